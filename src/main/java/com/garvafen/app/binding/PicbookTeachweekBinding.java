/*
 * Binds the picbook_teachweek_item layout: inflate builds the tree, and bind finds its six child
 * views by id. bind then wraps them with the RelativeLayout root, or throws naming the first view
 * that is missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public final class PicbookTeachweekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gardenLayout;

  /**
   * Typed as OvalImageView, while the same imv_photo id is bound as a plain ImageView in
   * MyPicbookSwipeBinding; the implicit cast in bind only checks what this layout holds.
   */
  @NonNull
  public final OvalImageView imvPhoto;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Plain View, so the lookup accepts whatever view class the layout puts under this id.
   */
  @NonNull
  public final View seatView0;

  @NonNull
  public final View seatView1;

  /**
   * Private; bind is its sole caller and has already ruled out null for every argument.
   */
  private PicbookTeachweekBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gardenLayout, @NonNull OvalImageView imvPhoto,
      @NonNull RelativeLayout itemLayout, @NonNull TextView nameTv, @NonNull View seatView0,
      @NonNull View seatView1) {
    this.rootView = rootView;
    this.gardenLayout = gardenLayout;
    this.imvPhoto = imvPhoto;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.seatView0 = seatView0;
    this.seatView1 = seatView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicbookTeachweekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicbookTeachweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the item root rather than parent, which is what
    // bind needs; parent still decides the layout params type.
    View root = inflater.inflate(R.layout.picbook_teachweek_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicbookTeachweekBinding bind(@NonNull View rootView) {
    // On a missing view, record its name and leave the block to throw.
    int id;
    String missingId;
    // Checks run in field order, so with seatView0 and seatView1 both absent the exception names
    // seatView0 only.
    missingId: {
      id = R.id.garden_layout;
      RelativeLayout gardenLayout = rootView.findViewById(id);
      if (gardenLayout == null) {
        missingId = "gardenLayout";
        break missingId;
      }

      id = R.id.imv_photo;
      OvalImageView imvPhoto = rootView.findViewById(id);
      if (imvPhoto == null) {
        missingId = "imvPhoto";
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        missingId = "itemLayout";
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      id = R.id.seat_view0;
      View seatView0 = rootView.findViewById(id);
      if (seatView0 == null) {
        missingId = "seatView0";
        break missingId;
      }

      id = R.id.seat_view1;
      View seatView1 = rootView.findViewById(id);
      if (seatView1 == null) {
        missingId = "seatView1";
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new PicbookTeachweekBinding((RelativeLayout) rootView, gardenLayout, imvPhoto,
          itemLayout, nameTv, seatView0, seatView1);
    }
    // The message names the view, not its numeric id, and is built only from the label path that
    // assigned missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
