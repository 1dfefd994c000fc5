/*
 * Binds the views of the bl_layout_base layout to typed fields, so callers reach the drawer root,
 * the content frame, the title bar and its divider without repeated lookups. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each required child in turn
 * and builds the binding only when all are found. Otherwise it throws, naming the first absent
 * view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout flBaseViewContent;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View viewDividerTitle;

  private BaseLayoutBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout flBaseViewContent,
      @NonNull LinearLayout titleBarLayout, @NonNull View viewDividerTitle) {
    this.rootView = rootView;
    this.flBaseViewContent = flBaseViewContent;
    this.titleBarLayout = titleBarLayout;
    this.viewDividerTitle = viewDividerTitle;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent
    // still supplies layout parameters. The addView below attaches the view only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bl_layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup so that a break carries the name of the view just
    // searched for. For example, a layout lacking title_bar_layout ends with "Missing required
    // view with ID: titleBarLayout".
    missingId: {
      missingId = "flBaseViewContent";
      FrameLayout flBaseViewContent = (FrameLayout) rootView.findViewById(R.id.fl_base_view_content);
      if (flBaseViewContent == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "viewDividerTitle";
      View viewDividerTitle = rootView.findViewById(R.id.view_divider_title);
      if (viewDividerTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a DrawerLayout; any other root type raises
      // ClassCastException here instead of a missing-view error.
      return new BaseLayoutBinding((DrawerLayout) rootView, flBaseViewContent, titleBarLayout,
          viewDividerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
