/*
 * Gives typed access to the views of the frame_activity layout: a CoordinatorLayout, a content
 * FrameLayout and a RelativeLayout under a DrawerLayout root. Both inflateLayout overloads inflate
 * the layout and pass the root to bindView. bindView finds the three children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. A binding exists only when all
 * the views are present and have the expected types.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class FrameActivityBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot as a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FrameActivityBinding(@NonNull DrawerLayout rootLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout relativeLayout) {
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FrameActivityBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static FrameActivityBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attaching happens in the next step, and
    // it needs a non-null parent when the flag is true.
    final View root = inflater.inflate(R.layout.frame_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static FrameActivityBinding bindView(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block means a required view is missing.
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      id = R.id.id_content;
      // The id_content view must be a FrameLayout, or the typed assignment throws
      // ClassCastException; if the view is absent, it is reported as idContent.
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        missingId = "idContent";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      // The root is cast to DrawerLayout here, so binding any view whose top is not a DrawerLayout
      // throws ClassCastException.
      return new FrameActivityBinding((DrawerLayout) rootView, coordinatorLayout, contentFrame,
          relativeLayout);
    }
    // Reached only through one of the breaks above, so missingId is always set before it is used
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
