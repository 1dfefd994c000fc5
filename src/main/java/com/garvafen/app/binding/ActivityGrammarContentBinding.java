/*
 * Gives typed access to the views of the activity_grammar_content layout, so callers can skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves each required child by id, casts the root to DrawerLayout and returns an instance
 * whose fields never change afterwards. If any required child is absent, bind throws instead of
 * returning a partly filled object.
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
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class ActivityGrammarContentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private so that bind is the only way to get an instance, which means every field has already
   * passed its null check.
   */
  private ActivityGrammarContentBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull RelativeLayout rlayout, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.rlayout = rlayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout parameters come from it, but never attaches here, so
    // bind receives the layout's own root rather than the parent. Passing true for attachToParent
    // with a null parent fails on the addView call below.
    View root = inflater.inflate(R.layout.activity_grammar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarContentBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that is not found
    String missingId;
    // The labeled block lets the first failed lookup skip the constructor. For example, a layout
    // lacking error_layout stops right after coordinatorLayout is found and throws with
    // errorLayout named in the message.
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        missingId = "viewpager";
        break missingId;
      }

      // The layout's root must itself be a DrawerLayout, or this cast throws ClassCastException.
      return new ActivityGrammarContentBinding((DrawerLayout) rootView, coordinatorLayout,
          errorLayout, rlayout, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
