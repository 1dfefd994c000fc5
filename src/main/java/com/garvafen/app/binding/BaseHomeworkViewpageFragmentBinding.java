/*
 * Wraps the view tree of the base_homework_viewpage_fragment layout, whose root is a
 * RelativeLayout, in one object with a final field for each of eleven child views. Both inflate
 * overloads build the tree through LayoutInflater and hand its root to bind. bind looks the
 * children up by resource ID in a fixed order, then either constructs the binding or throws on the
 * first view it cannot find. Instances share no state, and each call returns a new binding over
 * the views it was given.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

/**
 * A view Binding object can inflate xml layout file into
 * java object.
 */
public final class BaseHomeworkViewpageFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot so that callers receive it
   * typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout homeworkTitleLayout;

  @NonNull
  public final TextView homeworkTitleTv;

  @NonNull
  public final View leftBottomView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip pagerTabstrip;

  @NonNull
  public final View rightBottomView;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final View viewDivider00;

  @NonNull
  public final TextView weeklyTitleTv;

  /**
   * Private, so bind is the only way to build an instance, and an instance exists only after every
   * view was found.
   */
  private BaseHomeworkViewpageFragmentBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout homeworkTitleLayout, @NonNull TextView homeworkTitleTv,
      @NonNull View leftBottomView, @NonNull ViewPager pager, @NonNull PagerSlidingTabStrip pagerTabstrip,
      @NonNull View rightBottomView, @NonNull TextView sendTv, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView titleLeftIcon, @NonNull View viewDivider00, @NonNull TextView weeklyTitleTv) {
    this.root = root;
    this.homeworkTitleLayout = homeworkTitleLayout;
    this.homeworkTitleTv = homeworkTitleTv;
    this.leftBottomView = leftBottomView;
    this.pager = pager;
    this.pagerTabstrip = pagerTabstrip;
    this.rightBottomView = rightBottomView;
    this.sendTv = sendTv;
    this.titleLayout = titleLayout;
    this.titleLeftIcon = titleLeftIcon;
    this.viewDivider00 = viewDivider00;
    this.weeklyTitleTv = weeklyTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseHomeworkViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout's root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHomeworkViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so a non-null parent only supplies
    // LayoutParams. Attaching happens below, and bind still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.base_homework_viewpage_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHomeworkViewpageFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field of the first one not found.
    String missingId;
    // Each step stores its name before its lookup, and a null result breaks out of this labeled
    // block, which skips the return and reaches the throw. For example, if both pager and sendTv
    // are absent, pager is checked first, so the message ends in pager.
    missingId: {
      missingId = "homeworkTitleLayout";
      LinearLayout homeworkTitleLayout = rootView.findViewById(R.id.homework_title_layout);
      if (homeworkTitleLayout == null) {
        break missingId;
      }

      missingId = "homeworkTitleTv";
      TextView homeworkTitleTv = rootView.findViewById(R.id.homework_title_tv);
      if (homeworkTitleTv == null) {
        break missingId;
      }

      missingId = "leftBottomView";
      View leftBottomView = rootView.findViewById(R.id.left_bottom_view);
      if (leftBottomView == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "pagerTabstrip";
      PagerSlidingTabStrip pagerTabstrip = rootView.findViewById(R.id.pager_tabstrip);
      if (pagerTabstrip == null) {
        break missingId;
      }

      missingId = "rightBottomView";
      View rightBottomView = rootView.findViewById(R.id.right_bottom_view);
      if (rightBottomView == null) {
        break missingId;
      }

      missingId = "sendTv";
      TextView sendTv = rootView.findViewById(R.id.send_tv);
      if (sendTv == null) {
        break missingId;
      }

      missingId = "titleLayout";
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "titleLeftIcon";
      ImageView titleLeftIcon = rootView.findViewById(R.id.title_left_icon);
      if (titleLeftIcon == null) {
        break missingId;
      }

      missingId = "viewDivider00";
      View viewDivider00 = rootView.findViewById(R.id.view_divider_00);
      if (viewDivider00 == null) {
        break missingId;
      }

      missingId = "weeklyTitleTv";
      TextView weeklyTitleTv = rootView.findViewById(R.id.weekly_title_tv);
      if (weeklyTitleTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new BaseHomeworkViewpageFragmentBinding((RelativeLayout) rootView,
          homeworkTitleLayout, homeworkTitleTv, leftBottomView, pager, pagerTabstrip,
          rightBottomView, sendTv, titleLayout, titleLeftIcon, viewDivider00, weeklyTitleTv);
    }
    // Reached only through a break, so missingId holds the name stored just before the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
