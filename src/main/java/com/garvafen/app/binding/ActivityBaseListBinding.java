/*
 * Inflates or wraps the activity_base_list layout, whose root is a DrawerLayout, and exposes its
 * twelve child views as final fields so callers can reach them without their own findViewById
 * calls. Both inflate overloads end in bind. bind looks up each child by ID, throws on the first
 * one that is absent, and only after that builds the instance through the private constructor. The
 * binding holds nothing beyond these references, which it never refreshes after construction.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The constructor is private and only bind calls it, so a held instance means every field below
 * refers to a view that was found under the root when bind ran.
 */
public final class ActivityBaseListBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView bottomButtonTv;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView homeSignImv;

  @NonNull
  public final RelativeLayout homeSignLayout;

  @NonNull
  public final RelativeLayout noMoneyLayout;

  @NonNull
  public final TextView noMoneyTv;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final ImageView scrollIndicatorUpImv;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View titleDivideLine;

  /**
   * Stores the references without checking them again, because bind has already rejected any
   * missing view before calling this.
   */
  private ActivityBaseListBinding(@NonNull DrawerLayout rootView, @NonNull TextView bottomButtonTv,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView homeSignImv,
      @NonNull RelativeLayout homeSignLayout, @NonNull RelativeLayout noMoneyLayout,
      @NonNull TextView noMoneyTv, @NonNull XRecyclerView recyclerview,
      @NonNull RelativeLayout rlayout, @NonNull ImageView scrollIndicatorUpImv,
      @NonNull SpinKitView spinKit, @NonNull LinearLayout titleBarLayout,
      @NonNull View titleDivideLine) {
    this.rootView = rootView;
    this.bottomButtonTv = bottomButtonTv;
    this.errorLayout = errorLayout;
    this.homeSignImv = homeSignImv;
    this.homeSignLayout = homeSignLayout;
    this.noMoneyLayout = noMoneyLayout;
    this.noMoneyTv = noMoneyTv;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
    this.scrollIndicatorUpImv = scrollIndicatorUpImv;
    this.spinKit = spinKit;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into LayoutParams, and
   * the root is attached nowhere.
   */
  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; a non-null parent is still used to build LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    TextView bottomButtonTv = (TextView) rootView.findViewById(R.id.bottom_button_tv);
    if (bottomButtonTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("bottomButtonTv"));
    }
    EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(R.id.error_layout);
    if (errorLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("errorLayout"));
    }
    ImageView homeSignImv = (ImageView) rootView.findViewById(R.id.home_sign_imv);
    if (homeSignImv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("homeSignImv"));
    }
    RelativeLayout homeSignLayout = (RelativeLayout) rootView.findViewById(R.id.home_sign_layout);
    if (homeSignLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("homeSignLayout"));
    }
    RelativeLayout noMoneyLayout = (RelativeLayout) rootView.findViewById(R.id.no_money_layout);
    if (noMoneyLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("noMoneyLayout"));
    }
    TextView noMoneyTv = (TextView) rootView.findViewById(R.id.no_money_tv);
    if (noMoneyTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("noMoneyTv"));
    }
    XRecyclerView recyclerview = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
    if (recyclerview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerview"));
    }
    RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
    if (rlayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rlayout"));
    }
    ImageView scrollIndicatorUpImv = (ImageView) rootView.findViewById(R.id.scrollIndicatorUp_imv);
    if (scrollIndicatorUpImv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("scrollIndicatorUpImv"));
    }
    SpinKitView spinKit = (SpinKitView) rootView.findViewById(R.id.spin_kit);
    if (spinKit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("spinKit"));
    }
    LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
    if (titleBarLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleBarLayout"));
    }
    // Fetched as a plain View, so a widget of any type with this ID passes, whereas the casts
    // above throw ClassCastException on a mismatched type.
    View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
    if (titleDivideLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("titleDivideLine"));
    }

    // The root cast runs only after all twelve lookups succeed, so a root that is not a
    // DrawerLayout throws ClassCastException instead of the missing-view error.
    return new ActivityBaseListBinding((DrawerLayout) rootView, bottomButtonTv, errorLayout,
        homeSignImv, homeSignLayout, noMoneyLayout, noMoneyTv, recyclerview, rlayout,
        scrollIndicatorUpImv, spinKit, titleBarLayout, titleDivideLine);
  }
}
