/*
 * Holds typed references to the eight child views of the list_class_item layout, among them an
 * OvalImageView and two fields typed only as View. inflate builds the tree and passes it to bind.
 * bind looks up each id in a fixed order and throws, naming the first missing one; otherwise it
 * builds the binding around the RelativeLayout root.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class ListClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gardenLayout;

  @NonNull
  public final OvalImageView imvPhoto;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView redCircle;

  /**
   * seatView0 and seatView1 are typed as plain View, so any widget class under seat_view0 or
   * seat_view1 binds without a cast failure.
   */
  @NonNull
  public final View seatView0;

  @NonNull
  public final View seatView1;

  @NonNull
  public final TextView stateTv;

  private ListClassItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout gardenLayout,
      @NonNull OvalImageView imvPhoto, @NonNull RelativeLayout itemLayout, @NonNull TextView nameTv,
      @NonNull TextView redCircle, @NonNull View seatView0, @NonNull View seatView1, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.gardenLayout = gardenLayout;
    this.imvPhoto = imvPhoto;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.redCircle = redCircle;
    this.seatView0 = seatView0;
    this.seatView1 = seatView1;
    this.stateTv = stateTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed only so the inflater can build layout params. The view is attached by hand so
    // bind gets the item's own root, not the parent. With attachToRoot true, root must be non-null
    // or addView throws NullPointerException.
    View view = inflater.inflate(R.layout.list_class_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ListClassItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id name first so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out with missingId naming that view, skipping the constructor;
    // success returns inside, so only the first missing view is reported.
    missingId: {
      missingId = "gardenLayout";
      RelativeLayout gardenLayout = rootView.findViewById(R.id.garden_layout);
      if (gardenLayout == null) {
        break missingId;
      }
      missingId = "imvPhoto";
      // The assignment to OvalImageView casts the found view, so a different class under imv_photo
      // throws ClassCastException instead of the missing-view error.
      OvalImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
      if (imvPhoto == null) {
        break missingId;
      }
      missingId = "itemLayout";
      RelativeLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }
      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }
      missingId = "redCircle";
      TextView redCircle = rootView.findViewById(R.id.red_circle);
      if (redCircle == null) {
        break missingId;
      }
      missingId = "seatView0";
      View seatView0 = rootView.findViewById(R.id.seat_view0);
      if (seatView0 == null) {
        break missingId;
      }
      missingId = "seatView1";
      View seatView1 = rootView.findViewById(R.id.seat_view1);
      if (seatView1 == null) {
        break missingId;
      }
      missingId = "stateTv";
      TextView stateTv = rootView.findViewById(R.id.state_tv);
      if (stateTv == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListClassItemBinding((RelativeLayout) rootView, gardenLayout, imvPhoto, itemLayout,
          nameTv, redCircle, seatView0, seatView1, stateTv);
    }
    // A layout lacking red_circle, for instance, fails with "Missing required view with ID:
    // redCircle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
