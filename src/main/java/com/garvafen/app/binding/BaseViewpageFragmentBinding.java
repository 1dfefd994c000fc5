/*
 * Gives typed access to the root RelativeLayout and six child views of the base_viewpage_fragment
 * layout. Both inflate overloads build that view tree and pass its root to bind. bind finds each
 * child by resource id and either returns an instance whose fields all point into that one tree,
 * or throws before any instance exists. The fields are final, so a binding always refers to the
 * tree it was built from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;
import com.garvafen.commonlib.widget.EmptyLayout;

import androidx.viewbinding.ViewBinding;

public final class BaseViewpageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip pagerTabstrip;

  @NonNull
  public final LinearLayout tabTitleBg;

  @NonNull
  public final RelativeLayout titleLayout;

  private BaseViewpageFragmentBinding(@NonNull RelativeLayout root, @NonNull View dividerView,
      @NonNull EmptyLayout errorLayout, @NonNull ViewPager pager, @NonNull PagerSlidingTabStrip pagerTabstrip,
      @NonNull LinearLayout tabTitleBg, @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.dividerView = dividerView;
    this.errorLayout = errorLayout;
    this.pager = pager;
    this.pagerTabstrip = pagerTabstrip;
    this.tabTitleBg = tabTitleBg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout params, and attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_viewpage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewpageFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its binding field.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss: with pager absent, dividerView and
    // errorLayout are found, later views are never searched, and the message ends in "pager".
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        missingId = "dividerView";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        missingId = "pager";
        break missingId;
      }

      id = R.id.pager_tabstrip;
      PagerSlidingTabStrip pagerTabstrip = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (pagerTabstrip == null) {
        missingId = "pagerTabstrip";
        break missingId;
      }

      id = R.id.tab_title_bg;
      LinearLayout tabTitleBg = (LinearLayout) rootView.findViewById(id);
      if (tabTitleBg == null) {
        missingId = "tabTitleBg";
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }

      // The root must itself be a RelativeLayout and each child must match its cast, or
      // ClassCastException is thrown instead of the missing-view error.
      return new BaseViewpageFragmentBinding((RelativeLayout) rootView, dividerView, errorLayout,
          pager, pagerTabstrip, tabTitleBg, titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
