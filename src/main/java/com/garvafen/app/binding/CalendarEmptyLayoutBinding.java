/*
 * Wraps the layout R.layout.lesson_calendar_empty_layout. inflate builds the tree and hands it to
 * bind, which finds four child views by ID and stores them in final fields along with the root
 * RelativeLayout. A binding exists only after all four lookups succeed, so its public fields are
 * never null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * 空课表布局
 */
public final class CalendarEmptyLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View bottomSeatView;

  @androidx.annotation.NonNull
  public final RelativeLayout calendarErrorLayout;

  @androidx.annotation.NonNull
  public final ImageView calendarImgErrorLayout;

  @androidx.annotation.NonNull
  public final TextView calendarTvErrorLayout;

  private CalendarEmptyLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull View bottomSeatView,
      @androidx.annotation.NonNull RelativeLayout calendarErrorLayout,
      @androidx.annotation.NonNull ImageView calendarImgErrorLayout,
      @androidx.annotation.NonNull TextView calendarTvErrorLayout) {
    this.rootLayout = rootLayout;
    this.bottomSeatView = bottomSeatView;
    this.calendarErrorLayout = calendarErrorLayout;
    this.calendarImgErrorLayout = calendarImgErrorLayout;
    this.calendarTvErrorLayout = calendarTvErrorLayout;
  }

  @androidx.annotation.NonNull
  public static CalendarEmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CalendarEmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand means bind always runs on the new tree.
    // When attachToParent is true, parent must be non-null. Because the root is added to parent
    // before bind runs, a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.lesson_calendar_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CalendarEmptyLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // A lookup that returns null breaks out of the labeled block, which skips the return.
    // missingId then holds the camelCase field name, not the resource name. For example, a tree
    // lacking R.id.calendar_tv_error_layout passes the first three lookups and then yields
    // "Missing required view with ID: calendarTvErrorLayout".
    String missingId;
    missingId: {
      missingId = "bottomSeatView";
      View bottomSeatView = rootView.findViewById(R.id.bottom_seat_view);
      if (bottomSeatView == null) {
        break missingId;
      }

      missingId = "calendarErrorLayout";
      RelativeLayout calendarErrorLayout = rootView.findViewById(R.id.calendar_error_layout);
      if (calendarErrorLayout == null) {
        break missingId;
      }

      missingId = "calendarImgErrorLayout";
      ImageView calendarImgErrorLayout = rootView.findViewById(R.id.calendar_img_error_layout);
      if (calendarImgErrorLayout == null) {
        break missingId;
      }

      missingId = "calendarTvErrorLayout";
      TextView calendarTvErrorLayout = rootView.findViewById(R.id.calendar_tv_error_layout);
      if (calendarTvErrorLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CalendarEmptyLayoutBinding((RelativeLayout) rootView, bottomSeatView,
          calendarErrorLayout, calendarImgErrorLayout, calendarTvErrorLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
