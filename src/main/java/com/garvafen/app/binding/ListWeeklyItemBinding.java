/*
 * Binds the weekly list item layout, rooted in a RelativeLayout, and exposes two TextViews, an
 * ImageView and two inner RelativeLayouts as final fields. The inflate overloads inflate the
 * layout and pass the root on to bind. bind looks up each child by id in a fixed order and either
 * throws naming the first missing view or calls the private constructor, which only stores the
 * references. The instance has no further state, and it is valid only for the view tree passed to
 * bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListWeeklyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final RelativeLayout gardenLayout;

  @NonNull
  public final ImageView imvPhoto;

  @NonNull
  public final TextView redCircle;

  @NonNull
  public final RelativeLayout rlayout;

  private ListWeeklyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView classNameTv,
      @NonNull RelativeLayout gardenLayout, @NonNull ImageView imvPhoto,
      @NonNull TextView redCircle, @NonNull RelativeLayout rlayout) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.gardenLayout = gardenLayout;
    this.imvPhoto = imvPhoto;
    this.redCircle = redCircle;
    this.rlayout = rlayout;
  }

  /**
   * Declaring RelativeLayout as the return type lets callers use the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWeeklyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent skips the root's XML layout params, so they must come from wherever
    // the view is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it generate the root's layout params, and addView
    // attaches afterwards. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_weekly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWeeklyItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break carries the name of the lookup that just failed to the throw. For example, if
    // red_circle is absent, missingId is "redCircle", the rlayout lookup is skipped, and only
    // redCircle is reported.
    missingId: {
      missingId = "classNameTv";
      TextView classNameTv = rootView.findViewById(R.id.class_name_tv);
      if (classNameTv == null) {
        break missingId;
      }

      missingId = "gardenLayout";
      RelativeLayout gardenLayout = rootView.findViewById(R.id.garden_layout);
      if (gardenLayout == null) {
        break missingId;
      }

      missingId = "imvPhoto";
      ImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
      if (imvPhoto == null) {
        break missingId;
      }

      missingId = "redCircle";
      TextView redCircle = rootView.findViewById(R.id.red_circle);
      if (redCircle == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // The cast assumes the bound view's root is a RelativeLayout, and a different type throws
      // ClassCastException here.
      return new ListWeeklyItemBinding((RelativeLayout) rootView, classNameTv, gardenLayout,
          imvPhoto, redCircle, rlayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
