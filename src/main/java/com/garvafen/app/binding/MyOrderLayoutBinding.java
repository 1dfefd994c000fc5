/*
 * Binds the my_order_layout view, giving typed access to its order image, title, content, price
 * and bottom texts, the pay, cancel and change-to-offline texts, two bottom layouts, a content
 * container and a divider. Both inflate overloads lead into bind. bind checks the twelve IDs in a
 * fixed order and raises a NullPointerException naming the first one that is missing. The root is
 * a RelativeLayout, the type bind casts to and getRoot returns. Every field is final and set once
 * in the private constructor, so a binding keeps the same view instances for as long as it exists.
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

public final class MyOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomLosetimeLayout;

  @NonNull
  public final RelativeLayout bottomPayLayout;

  @NonNull
  public final TextView canclePayTv;

  @NonNull
  public final TextView changeToOfflineTv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView orderBottomTv;

  @NonNull
  public final TextView orderContentTv;

  @NonNull
  public final ImageView orderImg;

  @NonNull
  public final TextView orderPriceShow;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final TextView toPayTv;

  /**
   * Typed as plain View, so any widget class found under view_divider_11 satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewDivider11;

  /**
   * Private, so every instance comes from bind with all twelve children already checked for null.
   */
  private MyOrderLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout bottomLosetimeLayout, @NonNull RelativeLayout bottomPayLayout,
      @NonNull TextView canclePayTv, @NonNull TextView changeToOfflineTv,
      @NonNull RelativeLayout contentLayout, @NonNull TextView orderBottomTv,
      @NonNull TextView orderContentTv, @NonNull ImageView orderImg, @NonNull TextView orderPriceShow,
      @NonNull TextView orderTitleTv, @NonNull TextView toPayTv, @NonNull View viewDivider11) {
    this.rootLayout = rootLayout;
    this.bottomLosetimeLayout = bottomLosetimeLayout;
    this.bottomPayLayout = bottomPayLayout;
    this.canclePayTv = canclePayTv;
    this.changeToOfflineTv = changeToOfflineTv;
    this.contentLayout = contentLayout;
    this.orderBottomTv = orderBottomTv;
    this.orderContentTv = orderContentTv;
    this.orderImg = orderImg;
    this.orderPriceShow = orderPriceShow;
    this.orderTitleTv = orderTitleTv;
    this.toPayTv = toPayTv;
    this.viewDivider11 = viewDivider11;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent.
    // Any attaching is done just below.
    View root = inflater.inflate(R.layout.my_order_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // Any failed lookup breaks out to the throw. Only a complete set of twelve views reaches the
    // constructor call.
    missingId: {
      missingId = "bottomLosetimeLayout";
      RelativeLayout bottomLosetimeLayout = rootView.findViewById(R.id.bottom_losetime_layout);
      if (bottomLosetimeLayout == null) {
        break missingId;
      }

      missingId = "bottomPayLayout";
      RelativeLayout bottomPayLayout = rootView.findViewById(R.id.bottom_pay_layout);
      if (bottomPayLayout == null) {
        break missingId;
      }

      missingId = "canclePayTv";
      TextView canclePayTv = rootView.findViewById(R.id.cancle_pay_tv);
      if (canclePayTv == null) {
        break missingId;
      }

      missingId = "changeToOfflineTv";
      TextView changeToOfflineTv = rootView.findViewById(R.id.change_to_offline_tv);
      if (changeToOfflineTv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "orderBottomTv";
      TextView orderBottomTv = rootView.findViewById(R.id.order_bottom_tv);
      if (orderBottomTv == null) {
        break missingId;
      }

      missingId = "orderContentTv";
      TextView orderContentTv = rootView.findViewById(R.id.order_content_tv);
      if (orderContentTv == null) {
        break missingId;
      }

      missingId = "orderImg";
      ImageView orderImg = rootView.findViewById(R.id.order_img);
      if (orderImg == null) {
        break missingId;
      }

      missingId = "orderPriceShow";
      TextView orderPriceShow = rootView.findViewById(R.id.order_price_show);
      // Each lookup is cast to the declared local type by generic inference. A different widget
      // class at this ID throws ClassCastException here, not a NullPointerException.
      if (orderPriceShow == null) {
        break missingId;
      }

      missingId = "orderTitleTv";
      TextView orderTitleTv = rootView.findViewById(R.id.order_title_tv);
      if (orderTitleTv == null) {
        break missingId;
      }

      missingId = "toPayTv";
      TextView toPayTv = rootView.findViewById(R.id.to_pay_tv);
      if (toPayTv == null) {
        break missingId;
      }

      missingId = "viewDivider11";
      View viewDivider11 = rootView.findViewById(R.id.view_divider_11);
      if (viewDivider11 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MyOrderLayoutBinding((RelativeLayout) rootView, bottomLosetimeLayout,
          bottomPayLayout, canclePayTv, changeToOfflineTv, contentLayout, orderBottomTv,
          orderContentTv, orderImg, orderPriceShow, orderTitleTv, toPayTv, viewDivider11);
    }
    // Example: if the first eleven views exist but view_divider_11 does not, the message ends in
    // "viewDivider11". If an earlier one is missing, later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
