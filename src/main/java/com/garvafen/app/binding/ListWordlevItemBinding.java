/*
 * Binds the views of the list_wordlev_item layout, whose top view must be a RelativeLayout.
 * inflate builds the tree, and bind resolves seven descendants by ID in a fixed order, throwing
 * for the first one missing. The found views are placed in a binding whose fields stay fixed. The
 * view under R.id.imv_photo has to be an OvalImageView or a subclass, or the lookup fails with
 * ClassCastException.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public final class ListWordlevItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final RelativeLayout gardenLayout;

  /**
   * Looked up under R.id.imv_photo, not under an ID formed from this field's name.
   */
  @NonNull
  public final OvalImageView photoImg;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView practiceLockImg;

  @NonNull
  public final View seatView0;

  @NonNull
  public final View seatView1;

  /**
   * Arguments are positional. gardenLayout and itemLayout share a type, as do seatView0 and
   * seatView1, so swapping either pair at the call in bind would compile yet bind the wrong views.
   */
  private ListWordlevItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView classNameTv,
      @NonNull RelativeLayout gardenLayout, @NonNull OvalImageView photoImg,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView practiceLockImg,
      @NonNull View seatView0, @NonNull View seatView1) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.gardenLayout = gardenLayout;
    this.photoImg = photoImg;
    this.itemLayout = itemLayout;
    this.practiceLockImg = practiceLockImg;
    this.seatView0 = seatView0;
    this.seatView1 = seatView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWordlevItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the top view's XML layout parameters are dropped because there is
    // no parent to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWordlevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's own top view,
    // which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.list_wordlev_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already hold the inflated tree; bind only searches it and adds nothing to it.
   */
  @NonNull
  public static ListWordlevItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each missing view leaves the block with the name of its binding field.
    missingId: {
      id = R.id.class_name_tv;
      TextView classNameTv = rootView.findViewById(id);
      if (classNameTv == null) {
        missingId = "classNameTv";
        break missingId;
      }

      id = R.id.garden_layout;
      RelativeLayout gardenLayout = rootView.findViewById(id);
      if (gardenLayout == null) {
        missingId = "gardenLayout";
        break missingId;
      }

      id = R.id.imv_photo;
      OvalImageView photoImg = rootView.findViewById(id);
      if (photoImg == null) {
        missingId = "imvPhoto";
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        missingId = "itemLayout";
        break missingId;
      }

      id = R.id.practice_lock_img;
      ImageView practiceLockImg = rootView.findViewById(id);
      if (practiceLockImg == null) {
        missingId = "practiceLockImg";
        break missingId;
      }

      id = R.id.seat_view0;
      View seatView0 = rootView.findViewById(id);
      if (seatView0 == null) {
        missingId = "seatView0";
        break missingId;
      }

      // Last of the seven checks. If seat_view1 alone is missing, the message is "Missing required
      // view with ID: seatView1", after the other six lookups have succeeded.
      id = R.id.seat_view1;
      View seatView1 = rootView.findViewById(id);
      if (seatView1 == null) {
        missingId = "seatView1";
        break missingId;
      }

      // The top view is cast to RelativeLayout only here, after every lookup has passed.
      return new ListWordlevItemBinding((RelativeLayout) rootView, classNameTv, gardenLayout,
          photoImg, itemLayout, practiceLockImg, seatView0, seatView1);
    }
    // Reached only through a break, with missingId set by the failing check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
