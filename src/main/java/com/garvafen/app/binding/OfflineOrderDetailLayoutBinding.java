/*
 * Binds the views of the offline_order_detail_layout layout, whose top view must be a
 * DrawerLayout. The inflate overloads create the tree and call bind. bind finds 29 descendants by
 * ID in a fixed order and throws at the first one absent: thirteen TextViews, six RelativeLayouts,
 * three RecyclerViews, five plain Views, one CoordinatorLayout and one EmptyLayout. Found views go
 * through the private constructor into public final fields, and getRoot returns the top view. The
 * binding does nothing beyond holding these references.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OfflineOrderDetailLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after the cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView bottomOrderAttentionTv;

  @NonNull
  public final RelativeLayout bottomPayLayout;

  /**
   * Found under R.id.cancle_pay_tv.
   */
  @NonNull
  public final TextView cancelPayTv;

  @NonNull
  public final TextView changeToOfflineTv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so any view class under R.id.deliver4 satisfies the lookup.
   */
  @NonNull
  public final View deliver4;

  /**
   * Found under R.id.detail_classinf_layout. The view with that ID has to be a RecyclerView, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RecyclerView detailClassInfoRc;

  /**
   * Found under R.id.detail_orderinf_line.
   */
  @NonNull
  public final View orderInfoLine;

  /**
   * Found under R.id.detail_orderinf_tv.
   */
  @NonNull
  public final TextView orderInfoTv;

  @NonNull
  public final RelativeLayout detailTopLayout;

  @NonNull
  public final TextView detailTopTv;

  /**
   * Found under R.id.error_layout. Because it is typed as EmptyLayout, the view under that ID must
   * be of that class or a subclass.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RecyclerView orderInfoRc;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView orderPayPrice;

  @NonNull
  public final TextView orderPayPriceShow;

  @NonNull
  public final TextView orderRemarkContentTv;

  @NonNull
  public final RelativeLayout orderRemarkLayout;

  @NonNull
  public final TextView orderRemarkTv;

  @NonNull
  public final RecyclerView paidCheckRc;

  @NonNull
  public final View paidItemLine;

  @NonNull
  public final TextView paidItemTv;

  @NonNull
  public final View payInfoBottomView;

  /**
   * Found under R.id.rlayout.
   */
  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView toPayTv;

  @NonNull
  public final TextView topTitleInfoTv;

  @NonNull
  public final View topTitleLine;

  @NonNull
  public final TextView waringTv;

  /**
   * The 30 parameters are positional and many share a type, thirteen of them TextView. The
   * argument order at the call in bind must therefore match this list exactly; a swap would still
   * compile but put views into the wrong fields.
   */
  private OfflineOrderDetailLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView bottomOrderAttentionTv, @NonNull RelativeLayout bottomPayLayout,
      @NonNull TextView cancelPayTv, @NonNull TextView changeToOfflineTv,
      @NonNull RelativeLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View deliver4, @NonNull RecyclerView detailClassInfoRc,
      @NonNull View orderInfoLine, @NonNull TextView orderInfoTv,
      @NonNull RelativeLayout detailTopLayout, @NonNull TextView detailTopTv,
      @NonNull EmptyLayout errorLayout, @NonNull RecyclerView orderInfoRc,
      @NonNull RelativeLayout orderLayout, @NonNull TextView orderPayPrice,
      @NonNull TextView orderPayPriceShow, @NonNull TextView orderRemarkContentTv,
      @NonNull RelativeLayout orderRemarkLayout, @NonNull TextView orderRemarkTv,
      @NonNull RecyclerView paidCheckRc, @NonNull View paidItemLine, @NonNull TextView paidItemTv,
      @NonNull View payInfoBottomView, @NonNull RelativeLayout rLayout, @NonNull TextView toPayTv,
      @NonNull TextView topTitleInfoTv, @NonNull View topTitleLine, @NonNull TextView waringTv) {
    this.rootView = rootView;
    this.bottomOrderAttentionTv = bottomOrderAttentionTv;
    this.bottomPayLayout = bottomPayLayout;
    this.cancelPayTv = cancelPayTv;
    this.changeToOfflineTv = changeToOfflineTv;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.deliver4 = deliver4;
    this.detailClassInfoRc = detailClassInfoRc;
    this.orderInfoLine = orderInfoLine;
    this.orderInfoTv = orderInfoTv;
    this.detailTopLayout = detailTopLayout;
    this.detailTopTv = detailTopTv;
    this.errorLayout = errorLayout;
    this.orderInfoRc = orderInfoRc;
    this.orderLayout = orderLayout;
    this.orderPayPrice = orderPayPrice;
    this.orderPayPriceShow = orderPayPriceShow;
    this.orderRemarkContentTv = orderRemarkContentTv;
    this.orderRemarkLayout = orderRemarkLayout;
    this.orderRemarkTv = orderRemarkTv;
    this.paidCheckRc = paidCheckRc;
    this.paidItemLine = paidItemLine;
    this.paidItemTv = paidItemTv;
    this.payInfoBottomView = payInfoBottomView;
    this.rLayout = rLayout;
    this.toPayTv = toPayTv;
    this.topTitleInfoTv = topTitleInfoTv;
    this.topTitleLine = topTitleLine;
    this.waringTv = waringTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout that bind received, for example to pass as an activity's
    // content view.
    return rootView;
  }

  @NonNull
  public static OfflineOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree stays detached and the top view's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater create layout parameters of its type;
    // attaching happens just below, so the returned view is always the inflated top view.
    View root = inflater.inflate(R.layout.offline_order_detail_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains all 29 IDs and has a DrawerLayout on top. It only
   * searches the subtree below rootView and inflates nothing.
   */
  @NonNull
  public static OfflineOrderDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each missing view leaves the block with the name of its binding field.
    missingId: {
      // Order matters for the error. For example, if bottom_order_attention_tv and
      // bottom_pay_layout are found but R.id.cancle_pay_tv is not, the block exits with missingId
      // "canclePayTv" and the remaining 26 lookups never run.
      id = R.id.bottom_order_attention_tv;
      TextView bottomOrderAttentionTv = rootView.findViewById(id);
      if (bottomOrderAttentionTv == null) {
        missingId = "bottomOrderAttentionTv";
        break missingId;
      }

      id = R.id.bottom_pay_layout;
      RelativeLayout bottomPayLayout = rootView.findViewById(id);
      if (bottomPayLayout == null) {
        missingId = "bottomPayLayout";
        break missingId;
      }

      id = R.id.cancle_pay_tv;
      TextView cancelPayTv = rootView.findViewById(id);
      if (cancelPayTv == null) {
        missingId = "canclePayTv";
        break missingId;
      }

      id = R.id.change_to_offline_tv;
      TextView changeToOfflineTv = rootView.findViewById(id);
      if (changeToOfflineTv == null) {
        missingId = "changeToOfflineTv";
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      id = R.id.deliver4;
      View deliver4 = rootView.findViewById(id);
      if (deliver4 == null) {
        missingId = "deliver4";
        break missingId;
      }

      id = R.id.detail_classinf_layout;
      RecyclerView detailClassInfoRc = rootView.findViewById(id);
      if (detailClassInfoRc == null) {
        missingId = "detailClassinfLayout";
        break missingId;
      }

      id = R.id.detail_orderinf_line;
      View orderInfoLine = rootView.findViewById(id);
      if (orderInfoLine == null) {
        missingId = "detailOrderinfLine";
        break missingId;
      }

      id = R.id.detail_orderinf_tv;
      TextView orderInfoTv = rootView.findViewById(id);
      if (orderInfoTv == null) {
        missingId = "detailOrderinfTv";
        break missingId;
      }

      id = R.id.detail_top_layout;
      RelativeLayout detailTopLayout = rootView.findViewById(id);
      if (detailTopLayout == null) {
        missingId = "detailTopLayout";
        break missingId;
      }

      id = R.id.detail_top_tv;
      TextView detailTopTv = rootView.findViewById(id);
      if (detailTopTv == null) {
        missingId = "detailTopTv";
        break missingId;
      }

      id = R.id.error_layout;
      // Besides a null result, a view here of a class other than EmptyLayout fails with
      // ClassCastException rather than the missing-view message.
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.order_info_rc;
      RecyclerView orderInfoRc = rootView.findViewById(id);
      if (orderInfoRc == null) {
        missingId = "orderInfoRc";
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        missingId = "orderLayout";
        break missingId;
      }

      id = R.id.order_pay_price;
      TextView orderPayPrice = rootView.findViewById(id);
      if (orderPayPrice == null) {
        missingId = "orderPayPrice";
        break missingId;
      }

      id = R.id.order_pay_price_show;
      TextView orderPayPriceShow = rootView.findViewById(id);
      if (orderPayPriceShow == null) {
        missingId = "orderPayPriceShow";
        break missingId;
      }

      id = R.id.order_remark_content_tv;
      TextView orderRemarkContentTv = rootView.findViewById(id);
      if (orderRemarkContentTv == null) {
        missingId = "orderRemarkContentTv";
        break missingId;
      }

      id = R.id.order_remark_layout;
      RelativeLayout orderRemarkLayout = rootView.findViewById(id);
      if (orderRemarkLayout == null) {
        missingId = "orderRemarkLayout";
        break missingId;
      }

      id = R.id.order_remark_tv;
      TextView orderRemarkTv = rootView.findViewById(id);
      if (orderRemarkTv == null) {
        missingId = "orderRemarkTv";
        break missingId;
      }

      // Like the two other RecyclerView lookups, this one also fails if the view under this ID is
      // of another class.
      id = R.id.paid_check_rc;
      RecyclerView paidCheckRc = rootView.findViewById(id);
      if (paidCheckRc == null) {
        missingId = "paidCheckRc";
        break missingId;
      }

      id = R.id.paid_item_line;
      View paidItemLine = rootView.findViewById(id);
      if (paidItemLine == null) {
        missingId = "paidItemLine";
        break missingId;
      }

      id = R.id.paid_item_tv;
      TextView paidItemTv = rootView.findViewById(id);
      if (paidItemTv == null) {
        missingId = "paidItemTv";
        break missingId;
      }

      id = R.id.pay_info_bottom_view;
      View payInfoBottomView = rootView.findViewById(id);
      if (payInfoBottomView == null) {
        missingId = "payInfoBottomView";
        break missingId;
      }

      // The 25th of the 29 lookups; if only this view is absent, the message ends in rlayout after
      // 24 successful finds.
      id = R.id.rlayout;
      RelativeLayout rLayout = rootView.findViewById(id);
      if (rLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.to_pay_tv;
      TextView toPayTv = rootView.findViewById(id);
      if (toPayTv == null) {
        missingId = "toPayTv";
        break missingId;
      }

      id = R.id.top_title_info_tv;
      TextView topTitleInfoTv = rootView.findViewById(id);
      if (topTitleInfoTv == null) {
        missingId = "topTitleInfoTv";
        break missingId;
      }

      id = R.id.top_title_line;
      View topTitleLine = rootView.findViewById(id);
      if (topTitleLine == null) {
        missingId = "topTitleLine";
        break missingId;
      }

      // Last lookup; getting past it means all 29 views were found.
      id = R.id.waring_tv;
      TextView waringTv = rootView.findViewById(id);
      if (waringTv == null) {
        missingId = "waringTv";
        break missingId;
      }

      // The cast to DrawerLayout happens only here, so a wrong top view type surfaces after every
      // child check has passed.
      return new OfflineOrderDetailLayoutBinding((DrawerLayout) rootView, bottomOrderAttentionTv,
          bottomPayLayout, cancelPayTv, changeToOfflineTv, contentLayout, coordinatorLayout,
          deliver4, detailClassInfoRc, orderInfoLine, orderInfoTv, detailTopLayout, detailTopTv,
          errorLayout, orderInfoRc, orderLayout, orderPayPrice, orderPayPriceShow,
          orderRemarkContentTv, orderRemarkLayout, orderRemarkTv, paidCheckRc, paidItemLine,
          paidItemTv, payInfoBottomView, rLayout, toPayTv, topTitleInfoTv, topTitleLine, waringTv);
    }
    // Reached only through a break, so missingId names the first view in lookup order that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
