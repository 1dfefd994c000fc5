/*
 * Binds the activity_homework_txt layout so callers reach its coordinator, drawer, text field and
 * relative layout through typed fields instead of repeated ID lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up the four children in a fixed order
 * and stops at the first absent one with a NullPointerException that names it. The root must be a
 * DrawerLayout, since bind casts it to one and getRoot returns it as one.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ActivityHomeworkTxtBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view handed to bind, not a child found by ID.
   */
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout rlayout;

  private ActivityHomeworkTxtBinding(@NonNull DrawerLayout rootLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText editText, @NonNull RelativeLayout rlayout) {
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.editText = editText;
    this.rlayout = rlayout;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHomeworkTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because, when it is true, the inflater returns the parent instead of
    // the layout's own root. Attaching is done by hand below, so bind always receives the layout
    // root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_homework_txt, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkTxtBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // findViewById also checks rootView itself, so this may be the root when the root carries
      // the drawer_layout ID.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a DrawerLayout.
      return new ActivityHomeworkTxtBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout, editText, rlayout);
    }
    // Reached only through a break, so missingId names the first null lookup. For example, if
    // coordinator_layout and drawer_layout exist but edit_text does not, the message ends in
    // "editText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
