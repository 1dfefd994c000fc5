/*
 * Binds the interactive_lesson_list_item layout, whose root is a RelativeLayout, to four child
 * views: a plain View, an inner RelativeLayout and two TextViews. inflate inflates without
 * attaching, adds the root to the parent on request and passes it to bind. bind looks up the
 * children in field order and either builds the binding or throws NullPointerException for the
 * first absent id.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class InteractiveLessonListItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  /**
   * A plain View with id bottom_seat_view; only its presence is checked.
   */
  @androidx.annotation.NonNull
  public final View bottomSeatView;

  /**
   * An inner RelativeLayout with id lesson_item_layout, distinct from the root returned by
   * getRoot.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout lessonItemLayout;

  @androidx.annotation.NonNull
  public final TextView lessonText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private InteractiveLessonListItemBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull View bottomSeatView,
      @androidx.annotation.NonNull RelativeLayout lessonItemLayout,
      @androidx.annotation.NonNull TextView lessonText, @androidx.annotation.NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomSeatView = bottomSeatView;
    this.lessonItemLayout = lessonItemLayout;
    this.lessonText = lessonText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static InteractiveLessonListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static InteractiveLessonListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout parameters but never attaches here. Attaching
    // only follows when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.interactive_lesson_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static InteractiveLessonListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      View bottomSeatView = rootView.findViewById(R.id.bottom_seat_view);
      if (bottomSeatView == null) {
        missingId = "bottomSeatView";
        break missingId;
      }
      RelativeLayout lessonItemLayout = rootView.findViewById(R.id.lesson_item_layout);
      if (lessonItemLayout == null) {
        missingId = "lessonItemLayout";
        break missingId;
      }
      // Reported as lessonTv, after the layout id, not as the field name lessonText.
      TextView lessonText = rootView.findViewById(R.id.lesson_tv);
      if (lessonText == null) {
        missingId = "lessonTv";
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        missingId = "titleTv";
        break missingId;
      }
      // A root other than RelativeLayout fails this cast with ClassCastException.
      return new InteractiveLessonListItemBinding((RelativeLayout) rootView, bottomSeatView,
          lessonItemLayout, lessonText, titleText);
    }
    // missingId holds the first absent name, e.g. titleTv when only R.id.title_tv is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
