/*
 * Holds typed references to the views of the my-order activity layout, rooted in a DrawerLayout: a
 * coordinator layout, an error layout, a content frame, a red circle text and a relative layout.
 * inflate creates the tree, using the parent only as a source of layout params, adds it to the
 * parent on request and then runs bind. bind checks the five ids in a fixed order and stops at the
 * first one that is absent, so a binding is only built with all five views present.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * Instances come only from bind, as the constructor is private.
 */
public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FrameLayout idContent;

  @NonNull
  public final TextView redCircle;

  @NonNull
  public final RelativeLayout rlayout;

  private MyOrderBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull FrameLayout idContent, @NonNull TextView redCircle,
      @NonNull RelativeLayout rlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.idContent = idContent;
    this.redCircle = redCircle;
    this.rlayout = rlayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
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

      missingId = "idContent";
      FrameLayout idContent = rootView.findViewById(R.id.id_content);
      if (idContent == null) {
        break missingId;
      }

      missingId = "redCircle";
      TextView redCircle = rootView.findViewById(R.id.red_circle);
      if (redCircle == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a DrawerLayout; any other root type throws
      // ClassCastException even after all five children were found.
      return new MyOrderBinding((DrawerLayout) rootView, coordinatorLayout, errorLayout, idContent,
          redCircle, rlayout);
    }
    // missingId holds the label set just before the failed lookup, e.g. "redCircle" when the first
    // three views exist but red_circle does not; later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
