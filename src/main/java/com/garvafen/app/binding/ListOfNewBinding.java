/*
 * Binds the twelve required children of the list_of_new layout to typed public fields under a
 * DrawerLayout root. The children include the XRecyclerView, the EmptyLayout, the SpinKitView, a
 * title bar and several text and image views. inflate builds the tree and passes it to bind. bind
 * looks up each child by ID in a fixed order and either returns a binding holding all twelve or
 * throws at the first one missing.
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

public final class ListOfNewBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view passed to it to DrawerLayout, so the layout's
   * top element must be a DrawerLayout or bind throws ClassCastException.
   */
  @NonNull
  private final DrawerLayout root;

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
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView scrollIndicatorUpImv;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * titleDivideLine is typed as plain View, so any view class under title_divide_line is accepted.
   * Only its absence makes bind fail.
   */
  @NonNull
  public final View titleDivideLine;

  private ListOfNewBinding(@NonNull DrawerLayout root, @NonNull TextView bottomButtonTv,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView homeSignImv,
      @NonNull RelativeLayout homeSignLayout, @NonNull RelativeLayout noMoneyLayout,
      @NonNull TextView noMoneyTv, @NonNull XRecyclerView recyclerView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView scrollIndicatorUpImv,
      @NonNull SpinKitView spinKit, @NonNull LinearLayout titleBarLayout,
      @NonNull View titleDivideLine) {
    this.root = root;
    this.bottomButtonTv = bottomButtonTv;
    this.errorLayout = errorLayout;
    this.homeSignImv = homeSignImv;
    this.homeSignLayout = homeSignLayout;
    this.noMoneyLayout = noMoneyLayout;
    this.noMoneyTv = noMoneyTv;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollIndicatorUpImv = scrollIndicatorUpImv;
    this.spinKit = spinKit;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListOfNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that a non-null parent only provides layout parameters;
   * addView then attaches the view. If attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ListOfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_of_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing ID in the order below is the only one reported. For example, if error_layout
   * and spin_kit are both absent, the message names "errorLayout".
   */
  @NonNull
  public static ListOfNewBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.bottom_button_tv;
      idName = "bottomButtonTv";
      TextView bottomButtonTv = rootView.findViewById(id);
      if (bottomButtonTv == null) {
        break missingId;
      }

      id = R.id.error_layout;
      idName = "errorLayout";
      // findViewById casts to its generic type, so a view under error_layout that is not an
      // EmptyLayout causes a ClassCastException rather than a missing-view error.
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.home_sign_imv;
      idName = "homeSignImv";
      ImageView homeSignImv = rootView.findViewById(id);
      if (homeSignImv == null) {
        break missingId;
      }

      id = R.id.home_sign_layout;
      idName = "homeSignLayout";
      RelativeLayout homeSignLayout = rootView.findViewById(id);
      if (homeSignLayout == null) {
        break missingId;
      }

      id = R.id.no_money_layout;
      idName = "noMoneyLayout";
      RelativeLayout noMoneyLayout = rootView.findViewById(id);
      if (noMoneyLayout == null) {
        break missingId;
      }

      id = R.id.no_money_tv;
      idName = "noMoneyTv";
      TextView noMoneyTv = rootView.findViewById(id);
      if (noMoneyTv == null) {
        break missingId;
      }

      // The ID is all lower case (recyclerview) while the field is recyclerView. The error message
      // uses the ID form, "recyclerview".
      id = R.id.recyclerview;
      idName = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same rlayout ID is bound in the audio player binding. Each binding searches only
      // within its own root, so the two lookups do not interfere.
      id = R.id.rlayout;
      idName = "rlayout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorUp_imv;
      idName = "scrollIndicatorUpImv";
      ImageView scrollIndicatorUpImv = rootView.findViewById(id);
      if (scrollIndicatorUpImv == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      idName = "spinKit";
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // The same ID is a RelativeLayout in the audio player binding. Here the view under
      // title_bar_layout must be a LinearLayout for the cast to succeed.
      id = R.id.title_bar_layout;
      idName = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_divide_line;
      idName = "titleDivideLine";
      View titleDivideLine = rootView.findViewById(id);
      if (titleDivideLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The argument order must match the
      // constructor's parameter order.
      return new ListOfNewBinding((DrawerLayout) rootView, bottomButtonTv, errorLayout,
          homeSignImv, homeSignLayout, noMoneyLayout, noMoneyTv, recyclerView, contentLayout,
          scrollIndicatorUpImv, spinKit, titleBarLayout, titleDivideLine);
    }
    // idName is set before every break, so the message always names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
