/*
 * Binds the views of the activity_feedback layout, whose top view must be a DrawerLayout. Both
 * inflate overloads build the tree from that layout and hand it to bind. bind finds seven child
 * views by resource ID and either returns a binding holding them or throws. The views are then
 * reached through the public final fields, and getRoot returns the top view, for example to pass
 * as an activity's content view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to DrawerLayout, so getRoot returns that same
   * object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout loginBtnLayout;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView textsizeTv;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityFeedbackBinding(@NonNull DrawerLayout rootView, @NonNull TextView commit,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText editText, @NonNull RelativeLayout loginBtnLayout,
      @NonNull RelativeLayout rLayout, @NonNull TextView textsizeTv) {
    this.rootView = rootView;
    this.commit = commit;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.editText = editText;
    this.loginBtnLayout = loginBtnLayout;
    this.rLayout = rLayout;
    this.textsizeTv = textsizeTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated tree stays detached, and the XML layout parameters of its
    // top view are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters of the
    // parent's type while still returning the inflated view itself; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly and
      // a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each missing view leaves the block with the name of its binding field.
    missingId: {
      // Lookups run in this order and stop at the first one that returns null. For example, if
      // commit is found but nothing carries R.id.coordinator_layout, the message ends in
      // coordinatorLayout and the five later lookups never run.
      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        missingId = "commit";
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

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        missingId = "editText";
        break missingId;
      }

      id = R.id.login_btn_layout;
      RelativeLayout loginBtnLayout = rootView.findViewById(id);
      if (loginBtnLayout == null) {
        missingId = "loginBtnLayout";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rLayout = rootView.findViewById(id);
      if (rLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.textsize_tv;
      TextView textsizeTv = rootView.findViewById(id);
      if (textsizeTv == null) {
        missingId = "textsizeTv";
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a DrawerLayout, even when all
      // seven children were found.
      return new ActivityFeedbackBinding((DrawerLayout) rootView, commit, coordinatorLayout,
          drawerLayout, editText, loginBtnLayout, rLayout, textsizeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
