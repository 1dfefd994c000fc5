/*
 * Holds typed references to the views of the main activity layout: a DrawerLayout root holding an
 * error layout and a navigation bar. inflate builds the view tree and passes its root to bind.
 * bind looks up each required view by id and either returns a binding holding all of them or
 * throws. Callers reach the inflated root through getRoot.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.next.easynavigation.view.EasyNavigationBar;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final EasyNavigationBar navigationBar;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull EmptyLayout errorLayout, @NonNull EasyNavigationBar navigationBar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape the root's layout params without
    // attaching it; attaching is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bl_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is named in the exception.
    String missingId;
    missingId: {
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

      missingId = "navigationBar";
      EasyNavigationBar navigationBar = rootView.findViewById(R.id.navigationBar);
      if (navigationBar == null) {
        break missingId;
      }

      // rootView itself is cast to DrawerLayout, so a root of any other type throws
      // ClassCastException here; the drawer_layout lookup above may return the root itself, since
      // findViewById also checks the view it is called on.
      return new MainActivityBinding((DrawerLayout) rootView, drawerLayout, errorLayout,
          navigationBar);
    }
    // Reached only through a break, with missingId holding the label of the first null lookup,
    // e.g. "errorLayout" when the drawer was found but the error layout was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
