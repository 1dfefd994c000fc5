/*
 * Gives typed access to the views of the activity_download_list layout, whose top view must be a
 * DrawerLayout. Both inflateLayout overloads inflate the layout and pass the root to bindView.
 * bindView looks up the coordinator layout, the divider, the error EmptyLayout and the
 * RelativeLayout in that order, and builds the binding only once all four are found. The first
 * view it cannot find ends the lookup with a NullPointerException naming that id, so a binding is
 * never built with some views missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class ActivityDownloadListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as DrawerLayout so callers need no
   * cast.
   */
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divideView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityDownloadListBinding(@NonNull DrawerLayout rootLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divideView,
      @NonNull EmptyLayout errorLayout, @NonNull RelativeLayout relativeLayout) {
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divideView = divideView;
    this.errorLayout = errorLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDownloadListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is left detached.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it can still use parent to build layout params. The
    // view is added by hand afterwards, so a true flag with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityDownloadListBinding bindView(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block means a required view is missing.
    missingId: {
      id = R.id.coordinator_layout;
      // The generic findViewById casts on assignment, so a view under this id that is not a
      // CoordinatorLayout throws ClassCastException here rather than returning null.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      id = R.id.divide_view_line0;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        missingId = "divideViewLine0";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a DrawerLayout.
      return new ActivityDownloadListBinding((DrawerLayout) rootView, coordinatorLayout,
          divideView, errorLayout, relativeLayout);
    }
    // missingId holds the camel-cased resource id, which can differ from the field name:
    // divideView is reported as divideViewLine0.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
