/*
 * Inflates or wraps a popup layout rooted in a RelativeLayout and holds twenty of its views as
 * final fields. These include image views, a SpringProgressView, an ArchPathTextView, seven day
 * TextViews and the layouts around them. Both inflate overloads end in bind, which finds every
 * view by id in one fixed pass. bind either builds the binding with all twenty views present or
 * throws naming the first one missing, so a built instance has no null field.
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

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.SpringProgressView;
import com.garvafen.commonlib.widget.ArchPathTextView;

public final class SignPopwindowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final SpringProgressView circleView;

  @NonNull
  public final ImageView closeBtnImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView count4Tv;

  /**
   * day1 through day7 are seven separate fields, each found by its own id in bind, so code that
   * loops over the days has to list them itself.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final RelativeLayout goldLayout;

  @NonNull
  public final ImageView iconImv;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final RelativeLayout rlayout1;

  @NonNull
  public final RelativeLayout rlayoutBg;

  @NonNull
  public final LinearLayout signDayLayout;

  @NonNull
  public final ImageView topContentImg;

  @NonNull
  public final ArchPathTextView topContentTv;

  /**
   * Only bind calls this, once all twenty lookups have succeeded; the argument order must match
   * the field order used there.
   */
  private SignPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull SpringProgressView circleView, @NonNull ImageView closeBtnImg, @NonNull TextView contentTv,
      @NonNull TextView count4Tv, @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3,
      @NonNull TextView day4, @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7,
      @NonNull RelativeLayout goldLayout, @NonNull ImageView iconImv,
      @NonNull RelativeLayout loadingRelativeLayout, @NonNull RelativeLayout rlayout1,
      @NonNull RelativeLayout rlayoutBg, @NonNull LinearLayout signDayLayout, @NonNull ImageView topContentImg,
      @NonNull ArchPathTextView topContentTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.circleView = circleView;
    this.closeBtnImg = closeBtnImg;
    this.contentTv = contentTv;
    this.count4Tv = count4Tv;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.goldLayout = goldLayout;
    this.iconImv = iconImv;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.rlayout1 = rlayout1;
    this.rlayoutBg = rlayoutBg;
    this.signDayLayout = signDayLayout;
    this.topContentImg = topContentImg;
    this.topContentTv = topContentTv;
  }

  @NonNull
  public static SignPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params and attaching is done by hand below;
    // calling with attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sign_stute0_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing a view fails here exactly as a
    // direct bind call would.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static SignPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    String missingId;
    int id;
    // The labelled block lets each failed lookup jump straight to the throw, carrying the field
    // name in missingId, without nesting twenty checks.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        missingId = "bg";
        break missingId;
      }

      // The lookup is typed by the local variable, so an id that sits on a view of another type
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.circleView;
      SpringProgressView circleView = rootView.findViewById(id);
      if (circleView == null) {
        missingId = "circleView";
        break missingId;
      }

      id = R.id.close_btn_img;
      ImageView closeBtnImg = rootView.findViewById(id);
      if (closeBtnImg == null) {
        missingId = "closeBtnImg";
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        missingId = "contentTv";
        break missingId;
      }

      id = R.id.count4_tv;
      TextView count4Tv = rootView.findViewById(id);
      if (count4Tv == null) {
        missingId = "count4Tv";
        break missingId;
      }

      // The seven day lookups run in order from day1 to day7, so if several are missing the
      // message names the lowest-numbered one.
      id = R.id.day1;
      TextView day1 = rootView.findViewById(id);
      if (day1 == null) {
        missingId = "day1";
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = rootView.findViewById(id);
      if (day2 == null) {
        missingId = "day2";
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = rootView.findViewById(id);
      if (day3 == null) {
        missingId = "day3";
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = rootView.findViewById(id);
      if (day4 == null) {
        missingId = "day4";
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = rootView.findViewById(id);
      if (day5 == null) {
        missingId = "day5";
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = rootView.findViewById(id);
      if (day6 == null) {
        missingId = "day6";
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = rootView.findViewById(id);
      if (day7 == null) {
        missingId = "day7";
        break missingId;
      }

      // The lookups follow the constructor's argument order rather than the order of the views in
      // the layout.
      id = R.id.gold_layout;
      RelativeLayout goldLayout = rootView.findViewById(id);
      if (goldLayout == null) {
        missingId = "goldLayout";
        break missingId;
      }

      id = R.id.icon_imv;
      ImageView iconImv = rootView.findViewById(id);
      if (iconImv == null) {
        missingId = "iconImv";
        break missingId;
      }

      id = R.id.loading_relative_layout;
      RelativeLayout loadingRelativeLayout = rootView.findViewById(id);
      if (loadingRelativeLayout == null) {
        missingId = "loadingRelativeLayout";
        break missingId;
      }

      id = R.id.rlayout1;
      RelativeLayout rlayout1 = rootView.findViewById(id);
      if (rlayout1 == null) {
        missingId = "rlayout1";
        break missingId;
      }

      id = R.id.rlayout_bg;
      RelativeLayout rlayoutBg = rootView.findViewById(id);
      if (rlayoutBg == null) {
        missingId = "rlayoutBg";
        break missingId;
      }

      id = R.id.sign_day_layout;
      LinearLayout signDayLayout = rootView.findViewById(id);
      if (signDayLayout == null) {
        missingId = "signDayLayout";
        break missingId;
      }

      id = R.id.top_content_img;
      ImageView topContentImg = rootView.findViewById(id);
      if (topContentImg == null) {
        missingId = "topContentImg";
        break missingId;
      }

      // This is the last check; passing it means every local below is non-null.
      id = R.id.top_content_tv;
      ArchPathTextView topContentTv = rootView.findViewById(id);
      if (topContentTv == null) {
        missingId = "topContentTv";
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after every child was found.
      return new SignPopwindowBinding((RelativeLayout) rootView, bg, circleView, closeBtnImg,
          contentTv, count4Tv, day1, day2, day3, day4, day5, day6, day7, goldLayout, iconImv,
          loadingRelativeLayout, rlayout1, rlayoutBg, signDayLayout, topContentImg, topContentTv);
    }
    // Reached only by a break, so missingId always holds a field name such as "day3" and never a
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
