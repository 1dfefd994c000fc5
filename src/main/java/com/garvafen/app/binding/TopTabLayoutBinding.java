/*
 * Maps the bl_top_tab_layout resource, rooted at a DrawerLayout, to typed fields for thirteen
 * child views. These include an XTabLayout, a ViewPager, an EmptyLayout and a
 * BLCustomUnRuleGridTextView. inflate builds the tree without attaching it through the inflater
 * and passes it to bind. bind looks each id up in a fixed order and throws, naming the first
 * missing one; otherwise it casts the root and calls the private constructor. The fields are
 * final, so the binding reflects the tree only as it was when bind ran.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.tablayout.XTabLayout;
import com.garvafen.commonlib.widget.BLCustomUnRuleGridTextView;
import com.garvafen.commonlib.widget.EmptyLayout;

import androidx.viewbinding.ViewBinding;

public final class TopTabLayoutBinding implements ViewBinding {
  /**
   * Held as DrawerLayout so getRoot returns it without a cast; bind's cast is what fixes that
   * type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView arrowDownImg;

  @NonNull
  public final RelativeLayout arrowDownLayout;

  @NonNull
  public final View arrowLayoutBg;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final RelativeLayout selectListBgLayout;

  @NonNull
  public final RelativeLayout selectListLayout;

  @NonNull
  public final BLCustomUnRuleGridTextView selectTextView;

  @NonNull
  public final View tabDivide;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View titleDivideLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded; the
   * constructor itself checks nothing.
   */
  private TopTabLayoutBinding(@NonNull DrawerLayout rootView, @NonNull ImageView arrowDownImg,
      @NonNull RelativeLayout arrowDownLayout, @NonNull View arrowLayoutBg, @NonNull EmptyLayout errorLayout,
      @NonNull RelativeLayout rLayout, @NonNull RelativeLayout selectListBgLayout,
      @NonNull RelativeLayout selectListLayout, @NonNull BLCustomUnRuleGridTextView selectTextView,
      @NonNull View tabDivide, @NonNull XTabLayout tabLayout, @NonNull LinearLayout titleBarLayout,
      @NonNull View titleDivideLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arrowDownImg = arrowDownImg;
    this.arrowDownLayout = arrowDownLayout;
    this.arrowLayoutBg = arrowLayoutBg;
    this.errorLayout = errorLayout;
    this.rLayout = rLayout;
    this.selectListBgLayout = selectListBgLayout;
    this.selectListLayout = selectListLayout;
    this.selectTextView = selectTextView;
    this.tabDivide = tabDivide;
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root DrawerLayout's layout_ attributes are not applied as layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is passed only so the inflater can build layout params. Attaching is done by hand
    // because inflating with attach set to true would return the parent rather than the
    // DrawerLayout that bind needs. With attachToRoot true, a null root throws
    // NullPointerException at addView.
    View view = inflater.inflate(R.layout.bl_top_tab_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TopTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id name first so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out with missingId naming that view and skips the constructor.
    // Success returns inside the block, so the throw below runs only on failure and names only the
    // first missing view.
    missingId: {
      missingId = "arrowDownImg";
      ImageView arrowDownImg = rootView.findViewById(R.id.arrow_down_img);
      if (arrowDownImg == null) {
        break missingId;
      }
      missingId = "arrowDownLayout";
      RelativeLayout arrowDownLayout = rootView.findViewById(R.id.arrow_down_layout);
      if (arrowDownLayout == null) {
        break missingId;
      }
      missingId = "arrowLayoutBg";
      View arrowLayoutBg = rootView.findViewById(R.id.arrow_layout_bg);
      if (arrowLayoutBg == null) {
        break missingId;
      }
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      // Reported names follow the ids, not the fields: rlayout and select_textview are reported as
      // "rlayout" and "selectTextview".
      missingId = "rlayout";
      RelativeLayout rLayout = rootView.findViewById(R.id.rlayout);
      if (rLayout == null) {
        break missingId;
      }
      missingId = "selectListBgLayout";
      RelativeLayout selectListBgLayout = rootView.findViewById(R.id.select_list_bg_layout);
      if (selectListBgLayout == null) {
        break missingId;
      }
      missingId = "selectListLayout";
      RelativeLayout selectListLayout = rootView.findViewById(R.id.select_list_layout);
      if (selectListLayout == null) {
        break missingId;
      }
      missingId = "selectTextview";
      BLCustomUnRuleGridTextView selectTextView = rootView.findViewById(R.id.select_textview);
      if (selectTextView == null) {
        break missingId;
      }
      missingId = "tabDivide";
      View tabDivide = rootView.findViewById(R.id.tab_divide);
      if (tabDivide == null) {
        break missingId;
      }
      missingId = "tabLayout";
      // The XTabLayout and ViewPager assignments cast the found views, so an id bound to another
      // class throws ClassCastException, not the missing-view error.
      XTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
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
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }
      // The root must be a DrawerLayout, or this cast throws ClassCastException after every child
      // lookup has succeeded.
      return new TopTabLayoutBinding((DrawerLayout) rootView, arrowDownImg, arrowDownLayout,
          arrowLayoutBg, errorLayout, rLayout, selectListBgLayout, selectListLayout, selectTextView,
          tabDivide, tabLayout, titleBarLayout, titleDivideLine, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
