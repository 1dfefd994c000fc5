/*
 * Holds typed references to the settings activity layout's views: a DrawerLayout root with a
 * coordinator layout, an error layout and a relative layout. inflate creates the tree and
 * optionally attaches it, then hands the root to bind. bind finds the three views by id in order
 * and throws on the first absent one, naming it in the message. Each lookup searches only under
 * the root it is given, so the same ids used by other layouts do not clash.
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

/**
 * The private constructor is reached only from bind, after every lookup has succeeded.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RelativeLayout rlayout;

  private SettingBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull RelativeLayout rlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.rlayout = rlayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the third argument is false so that attaching
    // happens below, and only when asked for.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is named in the exception.
    String missingId;
    missingId: {
      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout, so a layout with another root type throws
      // ClassCastException here.
      return new SettingBinding((DrawerLayout) rootView, coordinatorLayout, errorLayout, rlayout);
    }
    // Thrown with the label of the first missing view, e.g. "rlayout" when the coordinator and
    // error layouts are present but rlayout is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
