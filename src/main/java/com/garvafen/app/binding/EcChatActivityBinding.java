/*
 * Gives typed access to the chat screen layout: a DrawerLayout root holding a CoordinatorLayout,
 * an EmptyLayout named errorLayout, a FrameLayout content holder and a RelativeLayout. inflate
 * builds the tree from the layout resource and passes it to bind. bind checks the four children in
 * a fixed order and returns a binding only when each one exists; otherwise it throws, naming the
 * first one missing.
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
import com.garvafen.commonlib.widget.EmptyLayout;

public final class EcChatActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FrameLayout idContent;

  @NonNull
  public final RelativeLayout rlayout;

  private EcChatActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull FrameLayout idContent, @NonNull RelativeLayout rlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.idContent = idContent;
    this.rlayout = rlayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ec_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcChatActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing one can be reported.
    String missingId;
    // Every path out of this block either returns a full binding or breaks to the throw with
    // missingId already set.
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

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast happens last, so a missing
      // child is reported before a wrong root type would be.
      return new EcChatActivityBinding((DrawerLayout) rootView, coordinatorLayout, errorLayout, idContent, rlayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
