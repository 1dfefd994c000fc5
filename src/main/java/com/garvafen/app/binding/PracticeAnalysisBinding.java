/*
 * Holds typed references to the views of the activity_practice_analysis layout, whose root is a
 * DrawerLayout. Both inflate overloads inflate the layout detached and then pass its root to bind.
 * bind looks up six required views by id in a fixed order and builds the holder only when it finds
 * all of them. The first lookup that returns null stops the search with a NullPointerException
 * naming that view, so a holder never has a null field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public final class PracticeAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child views it is not exposed as a public field.
   */
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final NoScrollViewPager viewPager;

  private PracticeAnalysisBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull TextView messageTitleTv, @NonNull RelativeLayout rlayout,
      @NonNull SpinKitView spinKit, @NonNull NoScrollViewPager viewPager) {
    this.rootLayout = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.messageTitleTv = messageTitleTv;
    this.rlayout = rlayout;
    this.spinKit = spinKit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // parameters from it, and attaching happens explicitly on the next line. When attachToParent
    // is true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_practice_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeAnalysisBinding bind(@NonNull View rootView) {
    // Name of the first required view that is looked up and not found.
    String missingId;
    // Each step stores the view's name before its lookup, so breaking out of this labeled block
    // leaves missingId holding the first absent view. For example, if error_layout is absent, the
    // message reads "Missing required view with ID: errorLayout" and the remaining ids are never
    // searched.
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

      missingId = "messageTitleTv";
      TextView messageTitleTv = rootView.findViewById(R.id.message_title_tv);
      if (messageTitleTv == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "spinKit";
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      missingId = "viewpager";
      // Assigning the generic findViewById result to NoScrollViewPager means a view of another
      // type under this id raises ClassCastException instead of the missing-view exception.
      NoScrollViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs rootView to be a DrawerLayout, so any other root type fails here even after
      // every lookup has succeeded.
      return new PracticeAnalysisBinding((DrawerLayout) rootView, coordinatorLayout, errorLayout,
          messageTitleTv, rlayout, spinKit, viewPager);
    }
    // Only a break reaches this line, because the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
