/*
 * Holds the text view and the two side views of the bl_ai_course_nav_item layout, whose root is a
 * LinearLayout. inflate always inflates detached, adds the root to the parent only when asked, and
 * then passes it to bind for id lookup and checking.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CourseNavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View leftSeatView;

  @NonNull
  public final View rightSeatView;

  /**
   * Called only by bind, after it has checked that none of the three children is null.
   */
  private CourseNavItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull View leftSeatView, @NonNull View rightSeatView) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.leftSeatView = leftSeatView;
    this.rightSeatView = rightSeatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that adding to the parent happens in one place below; a
    // null parent combined with attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.bl_ai_course_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNavItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    // Lookup order decides which name is reported. If item_name and left_seat_view are both
    // absent, only "itemName" appears in the message.
    missingId: {
      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "leftSeatView";
      View leftSeatView = rootView.findViewById(R.id.left_seat_view);
      if (leftSeatView == null) {
        break missingId;
      }

      missingId = "rightSeatView";
      View rightSeatView = rootView.findViewById(R.id.right_seat_view);
      if (rightSeatView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // NullPointerException below.
      return new CourseNavItemBinding((LinearLayout) rootView, itemName, leftSeatView,
          rightSeatView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
