/*
 * Binds the message_parent_notes_item layout. inflate builds the RelativeLayout tree, and bind
 * fetches its five children by id in a fixed order, stopping at the first absent one with an
 * exception that names it. When all are found, bind wraps the root and children in final fields.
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

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class MessageParentNotesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRightImg;

  /**
   * bottomDivideLine and bottomSeatView are typed as plain View, so their lookups can fail only by
   * absence, never on class.
   */
  @NonNull
  public final View bottomDivideLine;

  @NonNull
  public final View bottomSeatView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private MessageParentNotesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRightImg, @NonNull View bottomDivideLine, @NonNull View bottomSeatView,
      @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.arrowRightImg = arrowRightImg;
    this.bottomDivideLine = bottomDivideLine;
    this.bottomSeatView = bottomSeatView;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageParentNotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageParentNotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params only. The view is attached manually so bind receives the item
    // rather than the parent, and a null root with attachToRoot true throws NullPointerException
    // at addView.
    View view = inflater.inflate(R.layout.message_parent_notes_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MessageParentNotesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id name first so a missing view can be reported.
    String missingId;
    // Each failed lookup leaves the block with missingId naming that view; success returns from
    // inside, so the throw runs only on failure.
    missingId: {
      missingId = "arrowRightImg";
      ImageView arrowRightImg = rootView.findViewById(R.id.arrow_right_img);
      if (arrowRightImg == null) {
        break missingId;
      }
      missingId = "bottomDivideLine";
      View bottomDivideLine = rootView.findViewById(R.id.bottom_divide_line);
      if (bottomDivideLine == null) {
        break missingId;
      }
      missingId = "bottomSeatView";
      View bottomSeatView = rootView.findViewById(R.id.bottom_seat_view);
      if (bottomSeatView == null) {
        break missingId;
      }
      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }
      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }
      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new MessageParentNotesItemBinding((RelativeLayout) rootView, arrowRightImg,
          bottomDivideLine, bottomSeatView, nameTv, timeTv);
    }
    // Example: a layout lacking time_tv fails with "Missing required view with ID: timeTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
