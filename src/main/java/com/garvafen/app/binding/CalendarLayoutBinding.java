/*
 * Collects the thirteen child views of the calendar_layout screen (month pager, list, loading
 * overlay and toolbar controls) behind typed public fields, with the RelativeLayout root reachable
 * through getRoot. Both inflate overloads funnel into bind, so every binding, however it is made,
 * has passed the same lookup of every ID. bind checks the IDs one by one in field order and aborts
 * on the first miss, so a layout missing several views reports only the earliest of them. The
 * fields are final, so they keep the views found at bind time even if the hierarchy later changes.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.EventRelativeLayout;
import com.garvafen.basemoudle.widget.SmileLoadingWidget;
import com.garvafen.basemoudle.widget.calendar.view.MonthPager;

public final class CalendarLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SmileLoadingWidget smileView;

  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView leftBackImg;

  @NonNull
  public final RecyclerView listItemRc;

  @NonNull
  public final EventRelativeLayout listLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final View loadingSeatView;

  @NonNull
  public final TextView monthDateTv;

  @NonNull
  public final ImageView monthLeftImg;

  @NonNull
  public final ImageView monthRightImg;

  @NonNull
  public final TextView todayBtn;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private CalendarLayoutBinding(@NonNull RelativeLayout root, @NonNull SmileLoadingWidget smileView,
      @NonNull MonthPager calendarView, @NonNull CoordinatorLayout content, @NonNull ImageView leftBackImg,
       @NonNull RecyclerView listItemRc, @NonNull EventRelativeLayout listLayout,
      @NonNull RelativeLayout loadingLayout, @NonNull View loadingSeatView, @NonNull TextView monthDateTv,
      @NonNull ImageView monthLeftImg, @NonNull ImageView monthRightImg, @NonNull TextView todayBtn,
       @NonNull RelativeLayout toolbarLayout) {
    this.root = root;
    this.smileView = smileView;
    this.calendarView = calendarView;
    this.content = content;
    this.leftBackImg = leftBackImg;
    this.listItemRc = listItemRc;
    this.listLayout = listLayout;
    this.loadingLayout = loadingLayout;
    this.loadingSeatView = loadingSeatView;
    this.monthDateTv = monthDateTv;
    this.monthLeftImg = monthLeftImg;
    this.monthRightImg = monthRightImg;
    this.todayBtn = todayBtn;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so attachment is decided by attachToParent below,
    // while the parent still supplies layout params for the root. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block naming the first required view that is missing.
    String missingId;
    // Each step records the name before its lookup, so the step that breaks out leaves missingId
    // naming exactly the view that failed. For example, a layout without today_btn leaves
    // "todayBtn", and the toolbar_layout check is skipped.
    missingId: {
      // The name reported for this view is "calendarSmileView", which follows its ID rather than
      // the smileView field.
      missingId = "calendarSmileView";
      SmileLoadingWidget smileView = rootView.findViewById(R.id.calendar_smile_view);
      if (smileView == null) {
        break missingId;
      }

      missingId = "calendarView";
      MonthPager calendarView = rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "content";
      CoordinatorLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "leftBackImg";
      ImageView leftBackImg = rootView.findViewById(R.id.left_back_img);
      if (leftBackImg == null) {
        break missingId;
      }

      missingId = "listItemRc";
      RecyclerView listItemRc = rootView.findViewById(R.id.list_item_rc);
      if (listItemRc == null) {
        break missingId;
      }

      missingId = "listLayout";
      EventRelativeLayout listLayout = rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      RelativeLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "loadingSeatView";
      View loadingSeatView = rootView.findViewById(R.id.loading_seat_view);
      if (loadingSeatView == null) {
        break missingId;
      }

      missingId = "monthDateTv";
      TextView monthDateTv = rootView.findViewById(R.id.month_date_tv);
      if (monthDateTv == null) {
        break missingId;
      }

      missingId = "monthLeftImg";
      ImageView monthLeftImg = rootView.findViewById(R.id.month_left_img);
      if (monthLeftImg == null) {
        break missingId;
      }

      missingId = "monthRightImg";
      ImageView monthRightImg = rootView.findViewById(R.id.month_right_img);
      if (monthRightImg == null) {
        break missingId;
      }

      missingId = "todayBtn";
      TextView todayBtn = rootView.findViewById(R.id.today_btn);
      if (todayBtn == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      RelativeLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null. The cast assumes the passed root
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new CalendarLayoutBinding((RelativeLayout) rootView, smileView, calendarView, content,
          leftBackImg, listItemRc, listLayout, loadingLayout, loadingSeatView, monthDateTv,
          monthLeftImg, monthRightImg, todayBtn, toolbarLayout);
    }
    // Thrown as a NullPointerException with the recorded name appended, for example "Missing
    // required view with ID: monthDateTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
