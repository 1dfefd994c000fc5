/*
 * Holds the image view and a second view of the garvafen_cm_introduce_item layout, together with
 * its root. Inflate hands the fresh root to bind, which finds both views by id or throws an
 * exception naming the first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * View binding for garvafen_cm_introduce_item; the root must be a RelativeLayout because bind casts
 * it.
 */
public final class GarvafenCmIntroduceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View seatView;

  private GarvafenCmIntroduceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull View seatView) {
    this.rootView = rootView;
    this.image = image;
    this.seatView = seatView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvafenCmIntroduceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarvafenCmIntroduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so bind receives this layout's root even when a
    // parent is given. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.garvafen_cm_introduce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvafenCmIntroduceItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "seatView";
      // This view is kept as a plain View with no cast, so any widget type at seat_view is
      // accepted.
      View seatView = rootView.findViewById(R.id.seat_view);
      if (seatView == null) {
        break missingId;
      }

      return new GarvafenCmIntroduceItemBinding((RelativeLayout) rootView, image, seatView);
    }
    // For example, if image is absent, the block breaks before seat_view is searched and the
    // message ends in image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
