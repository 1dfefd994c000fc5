/*
 * Binds R.layout.activity_homework_reply_layout, whose root is a DrawerLayout, into a view-binding
 * object with seven child references. inflate builds the view tree and passes it to bind. bind
 * fetches each id in a fixed order and either returns the finished binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class HomeworkReplyLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to DrawerLayout; getRoot returns it.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout rootView;

  @androidx.annotation.NonNull
  public final View bottomView;

  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found through R.id.drawer_layout. Because findViewById also checks the view it is called on,
   * this is the root itself when the root carries that id.
   */
  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  @androidx.annotation.NonNull
  public final View view0;

  private HomeworkReplyLayoutBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull View bottomView,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull DrawerLayout drawerLayout, @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerView, @androidx.annotation.NonNull RelativeLayout rlayout,
      @androidx.annotation.NonNull View view0) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.rlayout = rlayout;
    this.view0 = view0;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeworkReplyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeworkReplyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout's own root comes back. A true attachToParent
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_homework_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeworkReplyLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out, skipping all later lookups and the
    // constructor call.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        missingId = "bottomView";
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        missingId = "drawerLayout";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      // The name reported on failure is recyclerview, matching the resource id rather than the
      // field name recyclerView.
      id = R.id.recyclerview;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        missingId = "view0";
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a DrawerLayout, even when every
      // child was found.
      return new HomeworkReplyLayoutBinding((DrawerLayout) rootView, bottomView, coordinatorLayout,
          drawerLayout, errorLayout, recyclerView, rlayout, view0);
    }
    // Only the first missing id appears in the message. If bottom_view is absent, the six later
    // ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
