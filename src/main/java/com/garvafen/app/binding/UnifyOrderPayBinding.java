/*
 * Gives typed access to the views of the unify_order_pay_layout layout, whose root is a
 * DrawerLayout. The inflate overloads create the tree and pass its root to bind, the only place an
 * instance is built. bind resolves thirty-seven required children one by one in alphabetical order
 * of field name. Each resolved view is kept in a local until all are found, and then they are
 * passed together to the private constructor. Any absent child makes bind throw, naming the first
 * missing field. The resulting object only holds references; configuring the two RecyclerViews,
 * text and click handling is up to the caller.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class UnifyOrderPayBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is distinct from the public drawerLayout field,
   * which comes from a separate id lookup below.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView alibabaIcon;

  @NonNull
  public final TextView alibabaTv;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView chooseAlibabaImv;

  @NonNull
  public final ImageView chooseWechatImv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Filled by looking up drawer_layout from the root. Because findViewById also checks the view it
   * is called on, this may be the root object itself if the root carries that id; otherwise it is
   * a nested DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView goPayTv;

  @NonNull
  public final TextView isReadAgTv;

  /**
   * Both RecyclerViews are only located here; nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView moneyInfoRecycleview;

  @NonNull
  public final ImageView oneTitleImg;

  @NonNull
  public final RelativeLayout oneTitleLayout;

  @NonNull
  public final TextView oneTitleTv;

  @NonNull
  public final RecyclerView paidInfoRecycleview;

  @NonNull
  public final RelativeLayout payBtnLayout;

  /**
   * The margin views, view0 and viewTwoTwo are typed as plain View, so any widget class in the
   * layout satisfies their lookups.
   */
  @NonNull
  public final View payInfoMarginView;

  @NonNull
  public final ImageView payInfoTitleImg;

  @NonNull
  public final RelativeLayout payInfoTitleLayout;

  @NonNull
  public final TextView payInfoTitleTv;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final TextView remarkLeftTv;

  @NonNull
  public final View remarkMarginView;

  @NonNull
  public final TextView remarkRightTv;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final RelativeLayout twoLayout;

  @NonNull
  public final View twoMarginView;

  @NonNull
  public final RelativeLayout twoOneLayout;

  @NonNull
  public final ImageView twoTitleImg;

  @NonNull
  public final TextView twoTitleTv;

  @NonNull
  public final RelativeLayout twoTwoLayout;

  @NonNull
  public final View view0;

  @NonNull
  public final View viewTwoTwo;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wechatTv;

  /**
   * Parameters follow the same alphabetical order as the fields and as the lookups in bind. Many
   * share a type (twelve RelativeLayout-or-TextView slots of each kind, several ImageViews and
   * Views). Reordering arguments in either place compiles silently but points fields at the wrong
   * views, so both lists must change together.
   */
  private UnifyOrderPayBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout agreementLayout, @NonNull TextView agreementTv,
      @NonNull ImageView alibabaIcon, @NonNull TextView alibabaTv, @NonNull ImageView arrowImg,
      @NonNull ImageView chooseAlibabaImv, @NonNull ImageView chooseWechatImv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull EmptyLayout errorLayout, @NonNull TextView goPayTv, @NonNull TextView isReadAgTv,
      @NonNull RecyclerView moneyInfoRecycleview, @NonNull ImageView oneTitleImg,
      @NonNull RelativeLayout oneTitleLayout, @NonNull TextView oneTitleTv,
      @NonNull RecyclerView paidInfoRecycleview, @NonNull RelativeLayout payBtnLayout,
      @NonNull View payInfoMarginView, @NonNull ImageView payInfoTitleImg,
      @NonNull RelativeLayout payInfoTitleLayout, @NonNull TextView payInfoTitleTv,
      @NonNull RelativeLayout remarkLayout, @NonNull TextView remarkLeftTv,
      @NonNull View remarkMarginView, @NonNull TextView remarkRightTv,
      @NonNull RelativeLayout rlayout, @NonNull RelativeLayout twoLayout,
      @NonNull View twoMarginView, @NonNull RelativeLayout twoOneLayout,
      @NonNull ImageView twoTitleImg, @NonNull TextView twoTitleTv,
      @NonNull RelativeLayout twoTwoLayout, @NonNull View view0, @NonNull View viewTwoTwo,
      @NonNull ImageView wechatIcon, @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.agreementTv = agreementTv;
    this.alibabaIcon = alibabaIcon;
    this.alibabaTv = alibabaTv;
    this.arrowImg = arrowImg;
    this.chooseAlibabaImv = chooseAlibabaImv;
    this.chooseWechatImv = chooseWechatImv;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.goPayTv = goPayTv;
    this.isReadAgTv = isReadAgTv;
    this.moneyInfoRecycleview = moneyInfoRecycleview;
    this.oneTitleImg = oneTitleImg;
    this.oneTitleLayout = oneTitleLayout;
    this.oneTitleTv = oneTitleTv;
    this.paidInfoRecycleview = paidInfoRecycleview;
    this.payBtnLayout = payBtnLayout;
    this.payInfoMarginView = payInfoMarginView;
    this.payInfoTitleImg = payInfoTitleImg;
    this.payInfoTitleLayout = payInfoTitleLayout;
    this.payInfoTitleTv = payInfoTitleTv;
    this.remarkLayout = remarkLayout;
    this.remarkLeftTv = remarkLeftTv;
    this.remarkMarginView = remarkMarginView;
    this.remarkRightTv = remarkRightTv;
    this.rlayout = rlayout;
    this.twoLayout = twoLayout;
    this.twoMarginView = twoMarginView;
    this.twoOneLayout = twoOneLayout;
    this.twoTitleImg = twoTitleImg;
    this.twoTitleTv = twoTitleTv;
    this.twoTwoLayout = twoTwoLayout;
    this.view0 = view0;
    this.viewTwoTwo = viewTwoTwo;
    this.wechatIcon = wechatIcon;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifyOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifyOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and attaches manually afterwards. This
    // keeps the returned view equal to this layout's root, which bind needs for its DrawerLayout
    // cast. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.unify_order_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifyOrderPayBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that is not found
    String missingId;
    // Each step assigns id and then searches the whole tree under rootView. A null result records
    // the field name and breaks out of the block, skipping all remaining lookups and the
    // constructor. With thirty-seven steps, a layout missing several views reports only the
    // alphabetically first one. For example, if both remark_layout and wechat_tv are absent, the
    // error names remarkLayout.
    missingId: {
      id = R.id.agreement_layout;
      // Assigning findViewById's generic result to a typed local inserts a cast. A layout element
      // whose class does not match the declared type throws ClassCastException here, before the
      // null check.
      RelativeLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        missingId = "agreementLayout";
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        missingId = "agreementTv";
        break missingId;
      }

      id = R.id.alibaba_icon;
      ImageView alibabaIcon = rootView.findViewById(id);
      if (alibabaIcon == null) {
        missingId = "alibabaIcon";
        break missingId;
      }

      id = R.id.alibaba_tv;
      TextView alibabaTv = rootView.findViewById(id);
      if (alibabaTv == null) {
        missingId = "alibabaTv";
        break missingId;
      }

      id = R.id.arrow_img;
      ImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        missingId = "arrowImg";
        break missingId;
      }

      id = R.id.choose_alibaba_imv;
      ImageView chooseAlibabaImv = rootView.findViewById(id);
      if (chooseAlibabaImv == null) {
        missingId = "chooseAlibabaImv";
        break missingId;
      }

      id = R.id.choose_wechat_imv;
      ImageView chooseWechatImv = rootView.findViewById(id);
      if (chooseWechatImv == null) {
        missingId = "chooseWechatImv";
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      // Unlike most lookups, this one may resolve to the root itself, since findViewById starts
      // with the view it is called on.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        missingId = "drawerLayout";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.go_pay_tv;
      TextView goPayTv = rootView.findViewById(id);
      if (goPayTv == null) {
        missingId = "goPayTv";
        break missingId;
      }

      id = R.id.is_read_ag_tv;
      TextView isReadAgTv = rootView.findViewById(id);
      if (isReadAgTv == null) {
        missingId = "isReadAgTv";
        break missingId;
      }

      // Field names keep the Recycleview spelling from the layout ids, so renaming the ids in the
      // layout renames these fields and breaks callers.
      id = R.id.money_info_recycleview;
      RecyclerView moneyInfoRecycleview = rootView.findViewById(id);
      if (moneyInfoRecycleview == null) {
        missingId = "moneyInfoRecycleview";
        break missingId;
      }

      id = R.id.one_title_img;
      ImageView oneTitleImg = rootView.findViewById(id);
      if (oneTitleImg == null) {
        missingId = "oneTitleImg";
        break missingId;
      }

      id = R.id.one_title_layout;
      RelativeLayout oneTitleLayout = rootView.findViewById(id);
      if (oneTitleLayout == null) {
        missingId = "oneTitleLayout";
        break missingId;
      }

      id = R.id.one_title_tv;
      TextView oneTitleTv = rootView.findViewById(id);
      if (oneTitleTv == null) {
        missingId = "oneTitleTv";
        break missingId;
      }

      id = R.id.paid_info_recycleview;
      RecyclerView paidInfoRecycleview = rootView.findViewById(id);
      if (paidInfoRecycleview == null) {
        missingId = "paidInfoRecycleview";
        break missingId;
      }

      id = R.id.pay_btn_layout;
      RelativeLayout payBtnLayout = rootView.findViewById(id);
      if (payBtnLayout == null) {
        missingId = "payBtnLayout";
        break missingId;
      }

      // Looked up as plain View, so this step can only fail by absence, never by a type mismatch.
      id = R.id.pay_info_margin_view;
      View payInfoMarginView = rootView.findViewById(id);
      if (payInfoMarginView == null) {
        missingId = "payInfoMarginView";
        break missingId;
      }

      id = R.id.pay_info_title_img;
      ImageView payInfoTitleImg = rootView.findViewById(id);
      if (payInfoTitleImg == null) {
        missingId = "payInfoTitleImg";
        break missingId;
      }

      id = R.id.pay_info_title_layout;
      RelativeLayout payInfoTitleLayout = rootView.findViewById(id);
      if (payInfoTitleLayout == null) {
        missingId = "payInfoTitleLayout";
        break missingId;
      }

      id = R.id.pay_info_title_tv;
      TextView payInfoTitleTv = rootView.findViewById(id);
      if (payInfoTitleTv == null) {
        missingId = "payInfoTitleTv";
        break missingId;
      }

      id = R.id.remark_layout;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        missingId = "remarkLayout";
        break missingId;
      }

      id = R.id.remark_left_tv;
      TextView remarkLeftTv = rootView.findViewById(id);
      if (remarkLeftTv == null) {
        missingId = "remarkLeftTv";
        break missingId;
      }

      id = R.id.remark_margin_view;
      View remarkMarginView = rootView.findViewById(id);
      if (remarkMarginView == null) {
        missingId = "remarkMarginView";
        break missingId;
      }

      id = R.id.remark_right_tv;
      TextView remarkRightTv = rootView.findViewById(id);
      if (remarkRightTv == null) {
        missingId = "remarkRightTv";
        break missingId;
      }

      // rlayout shares its id name with a view in other layouts, but lookups are scoped to this
      // tree only, so there is no cross-layout clash.
      id = R.id.rlayout;
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.two_layout;
      RelativeLayout twoLayout = rootView.findViewById(id);
      if (twoLayout == null) {
        missingId = "twoLayout";
        break missingId;
      }

      id = R.id.two_margin_view;
      View twoMarginView = rootView.findViewById(id);
      if (twoMarginView == null) {
        missingId = "twoMarginView";
        break missingId;
      }

      id = R.id.two_one_layout;
      RelativeLayout twoOneLayout = rootView.findViewById(id);
      if (twoOneLayout == null) {
        missingId = "twoOneLayout";
        break missingId;
      }

      id = R.id.two_title_img;
      ImageView twoTitleImg = rootView.findViewById(id);
      if (twoTitleImg == null) {
        missingId = "twoTitleImg";
        break missingId;
      }

      id = R.id.two_title_tv;
      TextView twoTitleTv = rootView.findViewById(id);
      if (twoTitleTv == null) {
        missingId = "twoTitleTv";
        break missingId;
      }

      id = R.id.two_two_layout;
      RelativeLayout twoTwoLayout = rootView.findViewById(id);
      if (twoTwoLayout == null) {
        missingId = "twoTwoLayout";
        break missingId;
      }

      // Id view0 maps to field view0 unchanged because it contains no underscore to convert.
      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        missingId = "view0";
        break missingId;
      }

      id = R.id.view_two_two;
      View viewTwoTwo = rootView.findViewById(id);
      if (viewTwoTwo == null) {
        missingId = "viewTwoTwo";
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        missingId = "wechatIcon";
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = rootView.findViewById(id);
      if (wechatTv == null) {
        missingId = "wechatTv";
        break missingId;
      }

      // Every local here is known to be non-null because each null check broke out earlier. The
      // root must be a DrawerLayout, or this cast throws ClassCastException after all lookups have
      // succeeded.
      return new UnifyOrderPayBinding((DrawerLayout) rootView, agreementLayout, agreementTv,
          alibabaIcon, alibabaTv, arrowImg, chooseAlibabaImv, chooseWechatImv, coordinatorLayout,
          drawerLayout, errorLayout, goPayTv, isReadAgTv, moneyInfoRecycleview, oneTitleImg,
          oneTitleLayout, oneTitleTv, paidInfoRecycleview, payBtnLayout, payInfoMarginView,
          payInfoTitleImg, payInfoTitleLayout, payInfoTitleTv, remarkLayout, remarkLeftTv,
          remarkMarginView, remarkRightTv, rlayout, twoLayout, twoMarginView, twoOneLayout,
          twoTitleImg, twoTitleTv, twoTwoLayout, view0, viewTwoTwo, wechatIcon, wechatTv);
    }
    // Reached only through a break, so missingId is always set. The message carries the field name
    // rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
