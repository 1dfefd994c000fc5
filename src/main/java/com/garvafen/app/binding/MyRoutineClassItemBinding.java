/*
 * Binds the my_routine_class_item layout under a RelativeLayout root and keeps nine child views in
 * final fields. inflate creates the tree and passes its root to bind, which can also be used on a
 * tree inflated elsewhere. bind looks up each view in field order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding holds no nulls.
 * getRoot returns the top RelativeLayout.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MyRoutineClassItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.layout. It is a separate child of the root, not the root returned by getRoot.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout layout;

  @androidx.annotation.NonNull
  public final TextView ocItemBtn;

  @androidx.annotation.NonNull
  public final TextView ocItemDate;

  @androidx.annotation.NonNull
  public final ImageView ocItemImg;

  @androidx.annotation.NonNull
  public final RelativeLayout ocItemLayout;

  @androidx.annotation.NonNull
  public final TextView ocItemSchool;

  @androidx.annotation.NonNull
  public final TextView ocItemTitle;

  @androidx.annotation.NonNull
  public final TextView schoolItemBtn;

  /**
   * Declared as a TextView, so the assignment in bind throws ClassCastException if the view under
   * R.id.view is any other class.
   */
  @androidx.annotation.NonNull
  public final TextView view;

  /**
   * Private, so instances come only from bind, which calls this after all nine lookups succeed.
   */
  private MyRoutineClassItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout layout, @androidx.annotation.NonNull TextView ocItemBtn,
      @androidx.annotation.NonNull TextView ocItemDate, @androidx.annotation.NonNull ImageView ocItemImg,
      @androidx.annotation.NonNull RelativeLayout ocItemLayout, @androidx.annotation.NonNull TextView ocItemSchool,
      @androidx.annotation.NonNull TextView ocItemTitle, @androidx.annotation.NonNull TextView schoolItemBtn,
      @androidx.annotation.NonNull TextView view) {
    this.rootView = rootView;
    this.layout = layout;
    this.ocItemBtn = ocItemBtn;
    this.ocItemDate = ocItemDate;
    this.ocItemImg = ocItemImg;
    this.ocItemLayout = ocItemLayout;
    this.ocItemSchool = ocItemSchool;
    this.ocItemTitle = ocItemTitle;
    this.schoolItemBtn = schoolItemBtn;
    this.view = view;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyRoutineClassItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyRoutineClassItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent, which bind needs.
    // Attaching happens below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.my_routine_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyRoutineClassItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Lookups run in the order shown and stop at the first null. If both oc_item_img and
    // school_item_btn are absent, the message names ocItemImg and school_item_btn is never
    // searched.
    missingId: {
      missingId = "layout";
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "ocItemBtn";
      TextView ocItemBtn = rootView.findViewById(R.id.oc_item_btn);
      if (ocItemBtn == null) {
        break missingId;
      }

      missingId = "ocItemDate";
      TextView ocItemDate = rootView.findViewById(R.id.oc_item_date);
      if (ocItemDate == null) {
        break missingId;
      }

      missingId = "ocItemImg";
      ImageView ocItemImg = rootView.findViewById(R.id.oc_item_img);
      if (ocItemImg == null) {
        break missingId;
      }

      missingId = "ocItemLayout";
      RelativeLayout ocItemLayout = rootView.findViewById(R.id.oc_item_layout);
      if (ocItemLayout == null) {
        break missingId;
      }

      missingId = "ocItemSchool";
      TextView ocItemSchool = rootView.findViewById(R.id.oc_item_school);
      if (ocItemSchool == null) {
        break missingId;
      }

      missingId = "ocItemTitle";
      TextView ocItemTitle = rootView.findViewById(R.id.oc_item_title);
      if (ocItemTitle == null) {
        break missingId;
      }

      missingId = "schoolItemBtn";
      TextView schoolItemBtn = rootView.findViewById(R.id.school_item_btn);
      if (schoolItemBtn == null) {
        break missingId;
      }

      missingId = "view";
      TextView view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MyRoutineClassItemBinding((RelativeLayout) rootView, layout, ocItemBtn, ocItemDate,
          ocItemImg, ocItemLayout, ocItemSchool, ocItemTitle, schoolItemBtn, view);
    }
    // Only reachable by a break, so missingId holds the name set just before the failed lookup,
    // for example Missing required view with ID: layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
