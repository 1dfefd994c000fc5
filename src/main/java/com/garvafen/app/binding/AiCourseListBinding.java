/*
 * Holds typed references to the views of the bl_ai_course_list layout, whose root is a
 * DrawerLayout. Both inflate methods end in bind, and callers with an existing view tree can call
 * bind directly. bind looks up all eleven child views by ID and throws if any is absent. The
 * constructor is private and is only called from bind, so every instance has all of its view
 * fields set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.BLCustomUnRuleGridTextView;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class AiCourseListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView aiCourseNavRv;

  @NonNull
  public final ImageView arrowDownImg;

  @NonNull
  public final RelativeLayout arrowDownLayout;

  @NonNull
  public final View arrowLayoutBg;

  @NonNull
  public final View divideLine;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final View navRvBg;

  @NonNull
  public final RelativeLayout selectListBgLayout;

  @NonNull
  public final RelativeLayout selectListLayout;

  @NonNull
  public final BLCustomUnRuleGridTextView selectTextview;

  @NonNull
  public final NoScrollViewPager viewPager;

  private AiCourseListBinding(@NonNull DrawerLayout rootView, @NonNull RecyclerView aiCourseNavRv,
      @NonNull ImageView arrowDownImg, @NonNull RelativeLayout arrowDownLayout,
      @NonNull View arrowLayoutBg, @NonNull View divideLine, @NonNull EmptyLayout errorLayout,
      @NonNull View navRvBg, @NonNull RelativeLayout selectListBgLayout,
      @NonNull RelativeLayout selectListLayout, @NonNull BLCustomUnRuleGridTextView selectTextview,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.aiCourseNavRv = aiCourseNavRv;
    this.arrowDownImg = arrowDownImg;
    this.arrowDownLayout = arrowDownLayout;
    this.arrowLayoutBg = arrowLayoutBg;
    this.divideLine = divideLine;
    this.errorLayout = errorLayout;
    this.navRvBg = navRvBg;
    this.selectListBgLayout = selectListBgLayout;
    this.selectListLayout = selectListLayout;
    this.selectTextview = selectTextview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AiCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bl_ai_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants. Any failed lookup breaks out of
   * the labelled block to the single throw at its end, so the constructor runs only after all
   * eleven lookups succeed.
   */
  @NonNull
  public static AiCourseListBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    missingId: {
      // missingId is set before each lookup, so at any break it holds the field name of the view
      // that was just sought.
      missingId = "aiCourseNavRv";
      RecyclerView aiCourseNavRv = rootView.findViewById(R.id.ai_course_nav_rv);
      if (aiCourseNavRv == null) {
        break missingId;
      }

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

      missingId = "divideLine";
      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "navRvBg";
      View navRvBg = rootView.findViewById(R.id.nav_rv_bg);
      if (navRvBg == null) {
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
      BLCustomUnRuleGridTextView selectTextview = rootView.findViewById(R.id.select_textview);
      if (selectTextview == null) {
        break missingId;
      }

      missingId = "viewPager";
      NoScrollViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a DrawerLayout; any other root type ends in
      // ClassCastException even when every child was found.
      return new AiCourseListBinding((DrawerLayout) rootView, aiCourseNavRv, arrowDownImg,
          arrowDownLayout, arrowLayoutBg, divideLine, errorLayout, navRvBg, selectListBgLayout,
          selectListLayout, selectTextview, viewPager);
    }
    // Reached only through a break. For example, if select_list_layout is absent but the eight
    // views checked before it exist, the message ends in selectListLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
