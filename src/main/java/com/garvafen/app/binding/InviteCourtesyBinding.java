/*
 * Binds a screen layout whose root is a DrawerLayout. It gives typed access to a title bar, a
 * pager, three text views, two relative layouts and an EmptyLayout. inflate creates the tree, adds
 * it to a parent if asked, and passes the root to bind. bind looks up the eight children in a
 * fixed order and throws with the field name of the first one that is absent. Otherwise it returns
 * a holder with final references to them.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class InviteCourtesyBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout, so bind succeeds only on a tree whose root is a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView buttonTv;

  /**
   * bind casts this view to EmptyLayout, so any other view type under error_layout fails with a
   * ClassCastException.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView explainDesTv;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final RelativeLayout worldRlayout;

  private InviteCourtesyBinding(@NonNull DrawerLayout rootView, @NonNull TextView buttonTv,
      @NonNull EmptyLayout errorLayout, @NonNull TextView explainDesTv,
      @NonNull RelativeLayout rlayout, @NonNull TextView ruleTv,
      @NonNull LinearLayout titleBarLayout, @NonNull ViewPager viewpager,
      @NonNull RelativeLayout worldRlayout) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.errorLayout = errorLayout;
    this.explainDesTv = explainDesTv;
    this.rlayout = rlayout;
    this.ruleTv = ruleTv;
    this.titleBarLayout = titleBarLayout;
    this.viewpager = viewpager;
    this.worldRlayout = worldRlayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCourtesyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCourtesyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the DrawerLayout itself. With true it would
    // return the parent instead, and bind would treat the parent as the screen's root.
    View root = inflater.inflate(R.layout.activity_invite_courtesy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCourtesyBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its field name.
    String missingId;
    // Each failed lookup breaks to the throw. Only getting through all eight lookups reaches the
    // return.
    missingId: {
      missingId = "buttonTv";
      TextView buttonTv = (TextView) rootView.findViewById(R.id.button_tv);
      if (buttonTv == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "explainDesTv";
      TextView explainDesTv = (TextView) rootView.findViewById(R.id.explain_des_tv);
      if (explainDesTv == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "ruleTv";
      TextView ruleTv = (TextView) rootView.findViewById(R.id.rule_tv);
      if (ruleTv == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      missingId = "worldRlayout";
      RelativeLayout worldRlayout = (RelativeLayout) rootView.findViewById(R.id.world_rlayout);
      if (worldRlayout == null) {
        break missingId;
      }

      // The cast to DrawerLayout throws a ClassCastException if the layout's root is any other
      // type.
      return new InviteCourtesyBinding((DrawerLayout) rootView, buttonTv, errorLayout,
          explainDesTv, rlayout, ruleTv, titleBarLayout, viewpager, worldRlayout);
    }
    // For example, a layout that has the first four views but lacks rule_tv reports ruleTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
