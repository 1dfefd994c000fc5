/*
 * Holds typed references to the child views of the order_sucess_layout layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree and passes its root to bind,
 * which finds each required child by id in a fixed order and hands them all to the private
 * constructor. If any child is absent, bind stops at the first gap and throws a
 * NullPointerException naming that view's field, so a binding object only exists when every
 * reference is non-null. The root is cast to RelativeLayout and returned from getRoot.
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

/**
 * Each field is final and assigned once in the constructor, from views that bind has already
 * checked for null.
 */
public final class OrderSucessLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView attentionContentTv;

  @NonNull
  public final TextView attentionTitleTv;

  @NonNull
  public final TextView backHomeTv;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView classAccount;

  @NonNull
  public final TextView classAccountTitle;

  @NonNull
  public final TextView classInfor;

  @NonNull
  public final TextView classInforTitle;

  @NonNull
  public final TextView classPassword;

  @NonNull
  public final TextView classPasswordTitle;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final RelativeLayout classTimeLayout;

  @NonNull
  public final TextView classTimeTitle;

  /**
   * The divider fields are typed as plain View because their lookups in bind use no cast, so any
   * view class under those ids is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView0;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  @NonNull
  public final View dividerView6;

  @NonNull
  public final TextView lookOrderTv;

  @NonNull
  public final RelativeLayout offlineAttentionLayout;

  @NonNull
  public final RelativeLayout orderHeaderLayout;

  @NonNull
  public final ImageView orderSucessIcon;

  @NonNull
  public final TextView passwordInforTv;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payMode;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private so that instances come only from bind, which makes sure each argument is non-null
   * before the call.
   */
  private OrderSucessLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView attentionContentTv, @NonNull TextView attentionTitleTv,
      @NonNull TextView backHomeTv, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView classAccount,
      @NonNull TextView classAccountTitle, @NonNull TextView classInfor,
      @NonNull TextView classInforTitle, @NonNull TextView classPassword,
      @NonNull TextView classPasswordTitle, @NonNull TextView classTime,
      @NonNull RelativeLayout classTimeLayout, @NonNull TextView classTimeTitle,
      @NonNull View dividerView, @NonNull View dividerView0, @NonNull View dividerView1,
      @NonNull View dividerView2, @NonNull View dividerView3, @NonNull View dividerView4,
      @NonNull View dividerView5, @NonNull View dividerView6, @NonNull TextView lookOrderTv,
      @NonNull RelativeLayout offlineAttentionLayout, @NonNull RelativeLayout orderHeaderLayout,
      @NonNull ImageView orderSucessIcon, @NonNull TextView passwordInforTv,
      @NonNull TextView payAmount, @NonNull TextView payMode, @NonNull RelativeLayout topLayout) {
    this.rootLayout = rootLayout;
    this.attentionContentTv = attentionContentTv;
    this.attentionTitleTv = attentionTitleTv;
    this.backHomeTv = backHomeTv;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.classAccount = classAccount;
    this.classAccountTitle = classAccountTitle;
    this.classInfor = classInfor;
    this.classInforTitle = classInforTitle;
    this.classPassword = classPassword;
    this.classPasswordTitle = classPasswordTitle;
    this.classTime = classTime;
    this.classTimeLayout = classTimeLayout;
    this.classTimeTitle = classTimeTitle;
    this.dividerView = dividerView;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.dividerView6 = dividerView6;
    this.lookOrderTv = lookOrderTv;
    this.offlineAttentionLayout = offlineAttentionLayout;
    this.orderHeaderLayout = orderHeaderLayout;
    this.orderSucessIcon = orderSucessIcon;
    this.passwordInforTv = passwordInforTv;
    this.payAmount = payAmount;
    this.payMode = payMode;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the inflated tree, which the caller can set as content or add to a
    // container.
    return rootLayout;
  }

  @NonNull
  public static OrderSucessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSucessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // the returned view is the inflated layout itself rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.order_sucess_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any child view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static OrderSucessLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its field name.
    String missingId;
    // The labeled block lets each failed check jump past the constructor call to the throw; the
    // block never falls through, because it ends in a return.
    missingId: {
      // missingId is set before each lookup, so when a break happens it holds the name of the view
      // that was just found missing.
      missingId = "attentionContentTv";
      // findViewById searches the whole subtree; if a view with this id has another type, the cast
      // throws ClassCastException instead of yielding null.
      TextView attentionContentTv = (TextView) rootView.findViewById(R.id.attention_content_tv);
      if (attentionContentTv == null) {
        // For example, if the layout lacks attention_title_tv, this check passes, the next one
        // sets missingId to attentionTitleTv and breaks, and no later view is looked up.
        break missingId;
      }

      missingId = "attentionTitleTv";
      TextView attentionTitleTv = (TextView) rootView.findViewById(R.id.attention_title_tv);
      if (attentionTitleTv == null) {
        break missingId;
      }

      missingId = "backHomeTv";
      TextView backHomeTv = (TextView) rootView.findViewById(R.id.back_home_tv);
      if (backHomeTv == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "buttonLayout";
      RelativeLayout buttonLayout = (RelativeLayout) rootView.findViewById(R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      missingId = "classAccount";
      TextView classAccount = (TextView) rootView.findViewById(R.id.class_account);
      if (classAccount == null) {
        break missingId;
      }

      missingId = "classAccountTitle";
      TextView classAccountTitle = (TextView) rootView.findViewById(R.id.class_account_title);
      if (classAccountTitle == null) {
        break missingId;
      }

      missingId = "classInfor";
      TextView classInfor = (TextView) rootView.findViewById(R.id.class_infor);
      if (classInfor == null) {
        break missingId;
      }

      missingId = "classInforTitle";
      TextView classInforTitle = (TextView) rootView.findViewById(R.id.class_infor_title);
      if (classInforTitle == null) {
        break missingId;
      }

      missingId = "classPassword";
      TextView classPassword = (TextView) rootView.findViewById(R.id.class_password);
      if (classPassword == null) {
        break missingId;
      }

      missingId = "classPasswordTitle";
      TextView classPasswordTitle = (TextView) rootView.findViewById(R.id.class_password_title);
      if (classPasswordTitle == null) {
        break missingId;
      }

      missingId = "classTime";
      TextView classTime = (TextView) rootView.findViewById(R.id.class_time);
      if (classTime == null) {
        break missingId;
      }

      missingId = "classTimeLayout";
      RelativeLayout classTimeLayout = (RelativeLayout) rootView.findViewById(R.id.class_time_layout);
      if (classTimeLayout == null) {
        break missingId;
      }

      missingId = "classTimeTitle";
      TextView classTimeTitle = (TextView) rootView.findViewById(R.id.class_time_title);
      if (classTimeTitle == null) {
        break missingId;
      }

      missingId = "dividerView";
      // There is no cast here, so only absence, never the view's class, can fail this lookup.
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "dividerView0";
      View dividerView0 = rootView.findViewById(R.id.divider_view_0);
      if (dividerView0 == null) {
        break missingId;
      }

      missingId = "dividerView1";
      View dividerView1 = rootView.findViewById(R.id.divider_view_1);
      if (dividerView1 == null) {
        break missingId;
      }

      missingId = "dividerView2";
      View dividerView2 = rootView.findViewById(R.id.divider_view_2);
      if (dividerView2 == null) {
        break missingId;
      }

      missingId = "dividerView3";
      View dividerView3 = rootView.findViewById(R.id.divider_view_3);
      if (dividerView3 == null) {
        break missingId;
      }

      missingId = "dividerView4";
      View dividerView4 = rootView.findViewById(R.id.divider_view_4);
      if (dividerView4 == null) {
        break missingId;
      }

      missingId = "dividerView5";
      View dividerView5 = rootView.findViewById(R.id.divider_view_5);
      if (dividerView5 == null) {
        break missingId;
      }

      missingId = "dividerView6";
      View dividerView6 = rootView.findViewById(R.id.divider_view_6);
      if (dividerView6 == null) {
        break missingId;
      }

      missingId = "lookOrderTv";
      TextView lookOrderTv = (TextView) rootView.findViewById(R.id.look_order_tv);
      if (lookOrderTv == null) {
        break missingId;
      }

      missingId = "offlineAttentionLayout";
      RelativeLayout offlineAttentionLayout = (RelativeLayout) rootView.findViewById(R.id.offline_attention_layout);
      if (offlineAttentionLayout == null) {
        break missingId;
      }

      missingId = "orderHeaderLayout";
      RelativeLayout orderHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.order_header_layout);
      if (orderHeaderLayout == null) {
        break missingId;
      }

      missingId = "orderSucessIcon";
      // The cast to ImageView means this id must belong to an ImageView or a subclass of it.
      ImageView orderSucessIcon = (ImageView) rootView.findViewById(R.id.order_sucess_icon);
      if (orderSucessIcon == null) {
        break missingId;
      }

      missingId = "passwordInforTv";
      TextView passwordInforTv = (TextView) rootView.findViewById(R.id.password_infor_tv);
      if (passwordInforTv == null) {
        break missingId;
      }

      missingId = "payAmount";
      TextView payAmount = (TextView) rootView.findViewById(R.id.pay_amount);
      if (payAmount == null) {
        break missingId;
      }

      missingId = "payMode";
      TextView payMode = (TextView) rootView.findViewById(R.id.pay_mode);
      if (payMode == null) {
        break missingId;
      }

      missingId = "topLayout";
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      // Only reached when all thirty lookups succeeded; the root itself is cast to RelativeLayout,
      // which throws ClassCastException if the inflated root has another type.
      return new OrderSucessLayoutBinding((RelativeLayout) rootView, attentionContentTv,
          attentionTitleTv, backHomeTv, bottomLayout, buttonLayout, classAccount,
          classAccountTitle, classInfor, classInforTitle, classPassword, classPasswordTitle,
          classTime, classTimeLayout, classTimeTitle, dividerView, dividerView0, dividerView1,
          dividerView2, dividerView3, dividerView4, dividerView5, dividerView6, lookOrderTv,
          offlineAttentionLayout, orderHeaderLayout, orderSucessIcon, passwordInforTv, payAmount,
          payMode, topLayout);
    }
    // Reached only through a break; concat appends the field name, giving for example "Missing
    // required view with ID: payMode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
