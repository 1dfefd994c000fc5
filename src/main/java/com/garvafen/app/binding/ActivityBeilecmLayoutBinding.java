/*
 * Wraps an inflated activity_beilecm_layout tree and keeps ten of its child views in final fields,
 * so each is looked up only once. inflate builds the tree and passes its root to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind throws a NullPointerException naming
 * the first absent view, so a returned binding holds no null fields. getRoot hands back the top
 * DrawerLayout.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class ActivityBeilecmLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its DrawerLayout type comes from the cast in bind, so a tree
   * with any other root class cannot produce a binding.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout rootView;

  @androidx.annotation.NonNull
  public final View dividerLine;

  /**
   * Assigning the result of findViewById to an EmptyLayout local checks the view's class at run
   * time, so a view of another type under error_layout throws ClassCastException in bind.
   */
  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final TextView exchangeRecordTv;

  @androidx.annotation.NonNull
  public final ImageView goldImg;

  @androidx.annotation.NonNull
  public final TextView goldNumTv;

  @androidx.annotation.NonNull
  public final FrameLayout idContent;

  @androidx.annotation.NonNull
  public final RelativeLayout introduceLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  @androidx.annotation.NonNull
  public final View titleDivideLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of the ten
   * views is null.
   */
  private ActivityBeilecmLayoutBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull View dividerLine, @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull TextView exchangeRecordTv, @androidx.annotation.NonNull ImageView goldImg,
      @androidx.annotation.NonNull TextView goldNumTv, @androidx.annotation.NonNull FrameLayout idContent,
      @androidx.annotation.NonNull RelativeLayout introduceLayout,
      @androidx.annotation.NonNull RelativeLayout rlayout, @androidx.annotation.NonNull LinearLayout titleBarLayout,
      @androidx.annotation.NonNull View titleDivideLine) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.errorLayout = errorLayout;
    this.exchangeRecordTv = exchangeRecordTv;
    this.goldImg = goldImg;
    this.goldNumTv = goldNumTv;
    this.idContent = idContent;
    this.introduceLayout = introduceLayout;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityBeilecmLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityBeilecmLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return parent instead of the layout root and bind would search the wrong view. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_beilecm_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityBeilecmLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Lookups run in field order and stop at the first null, so only one name is reported. If both
    // error_layout and gold_img are absent, the message ends in errorLayout and gold_img is never
    // searched for.
    missingId: {
      missingId = "dividerLine";
      View dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "exchangeRecordTv";
      TextView exchangeRecordTv = rootView.findViewById(R.id.exchange_record_tv);
      if (exchangeRecordTv == null) {
        break missingId;
      }

      missingId = "goldImg";
      ImageView goldImg = rootView.findViewById(R.id.gold_img);
      if (goldImg == null) {
        break missingId;
      }

      missingId = "goldNumTv";
      TextView goldNumTv = rootView.findViewById(R.id.gold_num_tv);
      if (goldNumTv == null) {
        break missingId;
      }

      missingId = "idContent";
      FrameLayout idContent = rootView.findViewById(R.id.id_content);
      if (idContent == null) {
        break missingId;
      }

      missingId = "introduceLayout";
      RelativeLayout introduceLayout = rootView.findViewById(R.id.introduce_layout);
      if (introduceLayout == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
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

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // passed view is not a DrawerLayout, for example when bind is handed one of the children.
      return new ActivityBeilecmLayoutBinding((DrawerLayout) rootView, dividerLine, errorLayout,
          exchangeRecordTv, goldImg, goldNumTv, idContent, introduceLayout, rlayout, titleBarLayout,
          titleDivideLine);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
