/*
 * Wraps the views of the activity_assignment_message layout in one object with typed fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by ID in a fixed order, then either returns
 * a filled binding or throws naming the first child that is absent. The root is kept privately and
 * exposed through getRoot as a DrawerLayout, the type bind casts it to.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class ActivityAssignmentMessageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FrameLayout idContent;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View titleDivideLine;

  private ActivityAssignmentMessageBinding(@NonNull DrawerLayout root, @NonNull EmptyLayout errorLayout,
      @NonNull FrameLayout idContent, @NonNull RelativeLayout rlayout, @NonNull LinearLayout titleBarLayout,
      @NonNull View titleDivideLine) {
    this.root = root;
    this.errorLayout = errorLayout;
    this.idContent = idContent;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAssignmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the explicit addView below, so a true attachToParent with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_assignment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block naming the first required view that is missing.
    String missingId;
    missingId: {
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

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "titleDivideLine";
      View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
      if (titleDivideLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a DrawerLayout, so
      // bind only suits a root inflated from this layout.
      return new ActivityAssignmentMessageBinding((DrawerLayout) rootView, errorLayout, idContent,
          rlayout, titleBarLayout, titleDivideLine);
    }
    // Reached only through a break. For example, if id_content is absent, missingId holds
    // "idContent" and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
