/*
 * Looks up every required child view of the activity_order_pay layout by id and holds them in
 * final fields, so callers reach each view without repeated searches. The inflate overloads
 * inflate the layout and hand the root to bind. bind searches the ids one at a time in a fixed
 * order and stops at the first one that is absent. Only when every lookup succeeds does it call
 * the private constructor, so any instance that exists has all of its fields set. If a lookup
 * fails, bind throws a NullPointerException that carries the name of the view that was not found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class OrderPayBinding implements ViewBinding {
  /**
   * This is the inflated root itself, cast in bind. It is kept apart from the looked-up fields and
   * returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Like every public view field below, it is assigned once in the constructor from a lookup in
   * bind that has already passed its null check, so it is never null on a built instance.
   */
  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView alibabaIcon;

  @NonNull
  public final TextView alibabaTv;

  @NonNull
  public final ImageView chooseAlibabaImv;

  @NonNull
  public final ImageView chooseClassImv;

  @NonNull
  public final RelativeLayout chooseClassRl;

  @NonNull
  public final ImageView choosePayImv;

  @NonNull
  public final RelativeLayout choosePayRl;

  @NonNull
  public final ImageView chooseWechatImv;

  @NonNull
  public final RelativeLayout classTimeLayout;

  @NonNull
  public final LinearLayout classTimeLlayout;

  @NonNull
  public final TextView classTimeTv;

  @NonNull
  public final TextView contentTv;

  /**
   * The CoordinatorLayout type is enforced when bind assigns the lookup result to this type, not
   * by a null check.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found by id rather than taken from the root. Because findViewById also matches the view it is
   * called on, this can be the same object as rootView if the root carries the drawer_layout id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Its type comes from the shared widget library, so bind requires the view under empty_layout to
   * be an EmptyLayout or a subclass.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final TextView goPayTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final RelativeLayout gotoTimeLayout;

  @NonNull
  public final TextView gotoTimeTv;

  @NonNull
  public final TextView isclassTimeTv;

  @NonNull
  public final TextView isreadTv;

  @NonNull
  public final TextView issureTimeTv;

  @NonNull
  public final TextView levTitleTv;

  @NonNull
  public final TextView levTv;

  @NonNull
  public final RelativeLayout payAlibabaLayout;

  @NonNull
  public final RelativeLayout payBtnLayout;

  @NonNull
  public final TextView payStyleTv;

  @NonNull
  public final RelativeLayout payWechatLayout;

  @NonNull
  public final RelativeLayout peopleLayout;

  @NonNull
  public final TextView peopleTitleTv;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final TextView showGotoTimeTv;

  @NonNull
  public final RelativeLayout showLevLayout;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final LinearLayout showViewLlayout;

  @NonNull
  public final RelativeLayout sureTimeLayout;

  @NonNull
  public final TextView sureTimeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * view0 through view6 are held as plain View, so bind accepts a view of any type under those
   * seven ids.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wechatTv;

  /**
   * Private, so instances come only from bind. The parameters run in the same order as the lookups
   * in bind and are stored unchanged.
   */
  private OrderPayBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout agreementLayout,
      @NonNull TextView agreementTv, @NonNull ImageView alibabaIcon, @NonNull TextView alibabaTv,
      @NonNull ImageView chooseAlibabaImv, @NonNull ImageView chooseClassImv,
      @NonNull RelativeLayout chooseClassRl, @NonNull ImageView choosePayImv,
      @NonNull RelativeLayout choosePayRl, @NonNull ImageView chooseWechatImv,
      @NonNull RelativeLayout classTimeLayout, @NonNull LinearLayout classTimeLlayout,
      @NonNull TextView classTimeTv, @NonNull TextView contentTv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull EmptyLayout emptyLayout, @NonNull TextView goPayTv, @NonNull TextView goodsPriceTv,
      @NonNull RelativeLayout gotoTimeLayout, @NonNull TextView gotoTimeTv,
      @NonNull TextView isclassTimeTv, @NonNull TextView isreadTv, @NonNull TextView issureTimeTv,
      @NonNull TextView levTitleTv, @NonNull TextView levTv,
      @NonNull RelativeLayout payAlibabaLayout, @NonNull RelativeLayout payBtnLayout,
      @NonNull TextView payStyleTv, @NonNull RelativeLayout payWechatLayout,
      @NonNull RelativeLayout peopleLayout, @NonNull TextView peopleTitleTv,
      @NonNull TextView peopleTv, @NonNull RelativeLayout rlayout,
      @NonNull TextView showGotoTimeTv, @NonNull RelativeLayout showLevLayout,
      @NonNull TextView showTimeTv, @NonNull LinearLayout showViewLlayout,
      @NonNull RelativeLayout sureTimeLayout, @NonNull TextView sureTimeTv,
      @NonNull TextView titleTv, @NonNull View view0, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull ImageView wechatIcon, @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.agreementTv = agreementTv;
    this.alibabaIcon = alibabaIcon;
    this.alibabaTv = alibabaTv;
    this.chooseAlibabaImv = chooseAlibabaImv;
    this.chooseClassImv = chooseClassImv;
    this.chooseClassRl = chooseClassRl;
    this.choosePayImv = choosePayImv;
    this.choosePayRl = choosePayRl;
    this.chooseWechatImv = chooseWechatImv;
    this.classTimeLayout = classTimeLayout;
    this.classTimeLlayout = classTimeLlayout;
    this.classTimeTv = classTimeTv;
    this.contentTv = contentTv;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.emptyLayout = emptyLayout;
    this.goPayTv = goPayTv;
    this.goodsPriceTv = goodsPriceTv;
    this.gotoTimeLayout = gotoTimeLayout;
    this.gotoTimeTv = gotoTimeTv;
    this.isclassTimeTv = isclassTimeTv;
    this.isreadTv = isreadTv;
    this.issureTimeTv = issureTimeTv;
    this.levTitleTv = levTitleTv;
    this.levTv = levTv;
    this.payAlibabaLayout = payAlibabaLayout;
    this.payBtnLayout = payBtnLayout;
    this.payStyleTv = payStyleTv;
    this.payWechatLayout = payWechatLayout;
    this.peopleLayout = peopleLayout;
    this.peopleTitleTv = peopleTitleTv;
    this.peopleTv = peopleTv;
    this.rlayout = rlayout;
    this.showGotoTimeTv = showGotoTimeTv;
    this.showLevLayout = showLevLayout;
    this.showTimeTv = showTimeTv;
    this.showViewLlayout = showViewLlayout;
    this.sureTimeLayout = sureTimeLayout;
    this.sureTimeTv = sureTimeTv;
    this.titleTv = titleTv;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.wechatIcon = wechatIcon;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so it returns the layout root and not the
    // parent, and bind always receives the view it expects.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because the root
    // is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report which view is missing.
    int id;
    // Holds the field name of the view whose lookup is in progress, and is reported by the throw
    // below if that lookup fails.
    String missingId;
    // Any break leaves this block and skips the constructor call, so control reaches the throw
    // only when a lookup has returned null.
    missingId: {
      // The first lookup. If it fails, none of the later ids are searched.
      id = R.id.agreement_layout;
      missingId = "agreementLayout";
      RelativeLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      missingId = "agreementTv";
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.alibaba_icon;
      missingId = "alibabaIcon";
      ImageView alibabaIcon = rootView.findViewById(id);
      if (alibabaIcon == null) {
        break missingId;
      }

      id = R.id.alibaba_tv;
      missingId = "alibabaTv";
      TextView alibabaTv = rootView.findViewById(id);
      if (alibabaTv == null) {
        break missingId;
      }

      // This lookup, like the others, is assigned to a declared subtype. A view that exists under
      // this id but has another type throws ClassCastException on assignment instead of taking the
      // missing-view path.
      id = R.id.choose_alibaba_imv;
      missingId = "chooseAlibabaImv";
      ImageView chooseAlibabaImv = rootView.findViewById(id);
      if (chooseAlibabaImv == null) {
        break missingId;
      }

      id = R.id.choose_class_imv;
      missingId = "chooseClassImv";
      ImageView chooseClassImv = rootView.findViewById(id);
      if (chooseClassImv == null) {
        break missingId;
      }

      id = R.id.choose_class_rl;
      missingId = "chooseClassRl";
      RelativeLayout chooseClassRl = rootView.findViewById(id);
      if (chooseClassRl == null) {
        break missingId;
      }

      id = R.id.choose_pay_imv;
      missingId = "choosePayImv";
      ImageView choosePayImv = rootView.findViewById(id);
      if (choosePayImv == null) {
        break missingId;
      }

      id = R.id.choose_pay_rl;
      missingId = "choosePayRl";
      RelativeLayout choosePayRl = rootView.findViewById(id);
      if (choosePayRl == null) {
        break missingId;
      }

      id = R.id.choose_wechat_imv;
      missingId = "chooseWechatImv";
      ImageView chooseWechatImv = rootView.findViewById(id);
      if (chooseWechatImv == null) {
        break missingId;
      }

      id = R.id.class_time_layout;
      missingId = "classTimeLayout";
      RelativeLayout classTimeLayout = rootView.findViewById(id);
      if (classTimeLayout == null) {
        break missingId;
      }

      id = R.id.class_time_llayout;
      missingId = "classTimeLlayout";
      // Must be a LinearLayout. A RelativeLayout with the same id would fail the assignment cast
      // and would not be reported as missing.
      LinearLayout classTimeLlayout = rootView.findViewById(id);
      if (classTimeLlayout == null) {
        break missingId;
      }

      id = R.id.class_time_tv;
      missingId = "classTimeTv";
      TextView classTimeTv = rootView.findViewById(id);
      if (classTimeTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      missingId = "drawerLayout";
      // If the root holds this id, the lookup returns the root and always passes.
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      missingId = "emptyLayout";
      // This lookup is the only one whose required type is a class from outside the Android
      // framework and AndroidX.
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.go_pay_tv;
      missingId = "goPayTv";
      TextView goPayTv = rootView.findViewById(id);
      if (goPayTv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      missingId = "goodsPriceTv";
      TextView goodsPriceTv = rootView.findViewById(id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.goto_time_layout;
      missingId = "gotoTimeLayout";
      RelativeLayout gotoTimeLayout = rootView.findViewById(id);
      if (gotoTimeLayout == null) {
        break missingId;
      }

      id = R.id.goto_time_tv;
      missingId = "gotoTimeTv";
      TextView gotoTimeTv = rootView.findViewById(id);
      if (gotoTimeTv == null) {
        break missingId;
      }

      id = R.id.isclass_time_tv;
      missingId = "isclassTimeTv";
      TextView isclassTimeTv = rootView.findViewById(id);
      if (isclassTimeTv == null) {
        break missingId;
      }

      id = R.id.isread_tv;
      missingId = "isreadTv";
      TextView isreadTv = rootView.findViewById(id);
      if (isreadTv == null) {
        break missingId;
      }

      id = R.id.issure_time_tv;
      missingId = "issureTimeTv";
      TextView issureTimeTv = rootView.findViewById(id);
      if (issureTimeTv == null) {
        break missingId;
      }

      id = R.id.lev_title_tv;
      missingId = "levTitleTv";
      TextView levTitleTv = rootView.findViewById(id);
      if (levTitleTv == null) {
        break missingId;
      }

      // Example: if a layout lacks lev_tv, the lookups up to levTitleTv pass, this one returns
      // null, and bind throws "Missing required view with ID: levTv" without searching any of the
      // later ids.
      id = R.id.lev_tv;
      missingId = "levTv";
      TextView levTv = rootView.findViewById(id);
      if (levTv == null) {
        break missingId;
      }

      id = R.id.pay_alibaba_layout;
      missingId = "payAlibabaLayout";
      RelativeLayout payAlibabaLayout = rootView.findViewById(id);
      if (payAlibabaLayout == null) {
        break missingId;
      }

      id = R.id.pay_btn_layout;
      missingId = "payBtnLayout";
      RelativeLayout payBtnLayout = rootView.findViewById(id);
      if (payBtnLayout == null) {
        break missingId;
      }

      id = R.id.pay_style_tv;
      missingId = "payStyleTv";
      TextView payStyleTv = rootView.findViewById(id);
      if (payStyleTv == null) {
        break missingId;
      }

      id = R.id.pay_wechat_layout;
      missingId = "payWechatLayout";
      RelativeLayout payWechatLayout = rootView.findViewById(id);
      if (payWechatLayout == null) {
        break missingId;
      }

      id = R.id.people_layout;
      missingId = "peopleLayout";
      RelativeLayout peopleLayout = rootView.findViewById(id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = R.id.people_title_tv;
      missingId = "peopleTitleTv";
      TextView peopleTitleTv = rootView.findViewById(id);
      if (peopleTitleTv == null) {
        break missingId;
      }

      id = R.id.people_tv;
      missingId = "peopleTv";
      TextView peopleTv = rootView.findViewById(id);
      if (peopleTv == null) {
        break missingId;
      }

      id = R.id.rlayout;
      missingId = "rlayout";
      // Here the id and the field share the same spelling, so the reported name matches the id as
      // written in the layout.
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.show_goto_time_tv;
      missingId = "showGotoTimeTv";
      TextView showGotoTimeTv = rootView.findViewById(id);
      if (showGotoTimeTv == null) {
        break missingId;
      }

      id = R.id.show_lev_layout;
      missingId = "showLevLayout";
      RelativeLayout showLevLayout = rootView.findViewById(id);
      if (showLevLayout == null) {
        break missingId;
      }

      id = R.id.show_time_tv;
      missingId = "showTimeTv";
      TextView showTimeTv = rootView.findViewById(id);
      if (showTimeTv == null) {
        break missingId;
      }

      id = R.id.show_view_llayout;
      missingId = "showViewLlayout";
      LinearLayout showViewLlayout = rootView.findViewById(id);
      if (showViewLlayout == null) {
        break missingId;
      }

      id = R.id.sure_time_layout;
      missingId = "sureTimeLayout";
      RelativeLayout sureTimeLayout = rootView.findViewById(id);
      if (sureTimeLayout == null) {
        break missingId;
      }

      id = R.id.sure_time_tv;
      missingId = "sureTimeTv";
      TextView sureTimeTv = rootView.findViewById(id);
      if (sureTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view0;
      missingId = "view0";
      // Declared as View, so only a null result can fail this lookup and the six after it.
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      missingId = "view1";
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      missingId = "view2";
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      missingId = "view3";
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      missingId = "view4";
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      missingId = "view5";
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      missingId = "view6";
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      missingId = "wechatIcon";
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null and control falls through to the
      // constructor.
      id = R.id.wechat_tv;
      missingId = "wechatTv";
      TextView wechatTv = rootView.findViewById(id);
      if (wechatTv == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout only after every child has been found. A layout with a
      // different root type therefore fails with ClassCastException here, not with the
      // missing-view exception.
      return new OrderPayBinding((DrawerLayout) rootView, agreementLayout, agreementTv, alibabaIcon,
          alibabaTv, chooseAlibabaImv, chooseClassImv, chooseClassRl, choosePayImv, choosePayRl,
          chooseWechatImv, classTimeLayout, classTimeLlayout, classTimeTv, contentTv,
          coordinatorLayout, drawerLayout, emptyLayout, goPayTv, goodsPriceTv, gotoTimeLayout,
          gotoTimeTv, isclassTimeTv, isreadTv, issureTimeTv, levTitleTv, levTv, payAlibabaLayout,
          payBtnLayout, payStyleTv, payWechatLayout, peopleLayout, peopleTitleTv, peopleTv, rlayout,
          showGotoTimeTv, showLevLayout, showTimeTv, showViewLlayout, sureTimeLayout, sureTimeTv,
          titleTv, view0, view1, view2, view3, view4, view5, view6, wechatIcon, wechatTv);
    }
    // missingId names the first absent view in lookup order. If only the second lookup fails, the
    // message ends in "agreementTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
