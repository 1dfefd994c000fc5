/*
 * Gives typed access to the three child views of the order_fail_layout tree: two TextViews and an
 * ImageView under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * finds each child by ID in a fixed order and either returns a complete binding or throws
 * NullPointerException naming the first one that is missing.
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

public final class OrderFailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactTeacherTv;

  @NonNull
  public final TextView orderAbnormalInforTv;

  @NonNull
  public final ImageView orderFailIcon;

  /**
   * Callers get instances only through bind, so every field here holds a view that bind found.
   */
  private OrderFailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactTeacherTv, @NonNull TextView orderAbnormalInforTv,
      @NonNull ImageView orderFailIcon) {
    this.rootView = rootView;
    this.contactTeacherTv = contactTeacherTv;
    this.orderAbnormalInforTv = orderAbnormalInforTv;
    this.orderFailIcon = orderFailIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the call returns the layout's root rather than the parent. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.order_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFailLayoutBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the exception can report which one is missing.
    String missingId;
    // The lookups run in the order contactTeacherTv, orderAbnormalInforTv, orderFailIcon; if the
    // first two were both absent, only contactTeacherTv would appear in the message.
    missingId: {
      missingId = "contactTeacherTv";
      TextView contactTeacherTv = (TextView) rootView.findViewById(R.id.contact_teacher_tv);
      if (contactTeacherTv == null) {
        break missingId;
      }

      missingId = "orderAbnormalInforTv";
      TextView orderAbnormalInforTv = (TextView) rootView.findViewById(R.id.order_abnormal_infor_tv);
      if (orderAbnormalInforTv == null) {
        break missingId;
      }

      missingId = "orderFailIcon";
      ImageView orderFailIcon = (ImageView) rootView.findViewById(R.id.order_fail_icon);
      if (orderFailIcon == null) {
        break missingId;
      }

      // Fails with ClassCastException if the top view of the tree is not a RelativeLayout.
      return new OrderFailLayoutBinding((RelativeLayout) rootView, contactTeacherTv,
          orderAbnormalInforTv, orderFailIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
