/*
 * Builds and wraps the view tree of R.layout.activity_city. The inflate methods create the tree
 * and pass it to bind, which finds five child views by ID and stores them in final fields next to
 * the root DrawerLayout. Callers can also call bind directly on a tree they already have. In
 * either case a binding is only constructed after every lookup succeeds, so none of its public
 * fields is ever null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 城市界面
 */
public final class ActivityCityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to DrawerLayout; getRoot returns it.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout rootLayout;

  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found by ID under the root. If the root itself carries that ID, findViewById returns the root,
   * and this field is the same object as rootLayout.
   */
  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerview;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  private ActivityCityBinding(@androidx.annotation.NonNull DrawerLayout rootLayout,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull DrawerLayout drawerLayout, @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerview, @androidx.annotation.NonNull RelativeLayout rlayout) {
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
  }

  @androidx.annotation.NonNull
  public static ActivityCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; false stops the
    // inflater from attaching it, and addView does that below. With attachToParent true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ActivityCityBinding bind(@androidx.annotation.NonNull View rootView) {
    // The field name is recorded before each lookup, so a null result breaks out of the labeled
    // block and the throw reports the first view not found. For example, a tree without
    // R.id.drawer_layout passes the coordinatorLayout lookup, then throws "Missing required view
    // with ID: drawerLayout".
    String missingId;
    missingId: {
      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a DrawerLayout.
      return new ActivityCityBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout,
          errorLayout, recyclerview, rlayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
