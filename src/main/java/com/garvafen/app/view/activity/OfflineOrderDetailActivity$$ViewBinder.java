/*
 * Connects each @Bind-annotated view field of OfflineOrderDetailActivity to its view in the
 * inflated layout, and later clears those fields again. ButterKnife calls bind with a Finder and
 * the source to search, and calls unbind when the target no longer needs its views. Both methods
 * cover the same 26 fields, so a view field added to the activity must be added to both.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * Generic over T, so one binder serves the activity and any subclass. Fields are written directly,
 * which needs them to be non-private and declared in this same package, as the activity's are.
 */
public class OfflineOrderDetailActivity$$ViewBinder<T extends OfflineOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each value is taken by the cast on the next line before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is not in the source, instead of returning null. The
    // quoted text names the field in that failure message. A layout without toolbar_left_img stops
    // binding here, before any later field is set.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    // castView converts the view to the field's declared type, ImageView here. A view of another
    // class makes this call fail, with the id and the description in its message.
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    view = finder.findRequiredView(source, R.id.order_pay_price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.order_pay_price, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.detail_top_tv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.detail_top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.to_pay_tv, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.to_pay_tv, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.cancle_pay_tv, "field 'cancleTv'");
    target.cancleTv = finder.castView(view, R.id.cancle_pay_tv, "field 'cancleTv'");
    view = finder.findRequiredView(source, R.id.detail_orderinf_tv, "field 'orderInfTv'");
    target.orderInfTv = finder.castView(view, R.id.detail_orderinf_tv, "field 'orderInfTv'");
    view = finder.findRequiredView(source, R.id.top_title_info_tv, "field 'classInfTv'");
    target.classInfTv = finder.castView(view, R.id.top_title_info_tv, "field 'classInfTv'");
    view = finder.findRequiredView(source, R.id.bottom_pay_layout, "field 'bottomPayLayout'");
    target.bottomPayLayout = finder.castView(view, R.id.bottom_pay_layout, "field 'bottomPayLayout'");
    view = finder.findRequiredView(source, R.id.detail_top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.detail_top_layout, "field 'topLayout'");
    // deliverF is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.deliver4, "field 'deliverF'");
    target.deliverF = view;
    // mErrorLayout is an EmptyLayout, so the view under error_layout must be that widget class or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.order_pay_price_show, "field 'priceShow'");
    target.priceShow = finder.castView(view, R.id.order_pay_price_show, "field 'priceShow'");
    view = finder.findRequiredView(source, R.id.bottom_order_attention_tv, "field 'orderATTv'");
    target.orderATTv = finder.castView(view, R.id.bottom_order_attention_tv, "field 'orderATTv'");
    view = finder.findRequiredView(source, R.id.detail_classinf_layout, "field 'topInfoLayout'");
    target.topInfoLayout = finder.castView(view, R.id.detail_classinf_layout, "field 'topInfoLayout'");
    view = finder.findRequiredView(source, R.id.paid_item_tv, "field 'paidItemTv'");
    target.paidItemTv = finder.castView(view, R.id.paid_item_tv, "field 'paidItemTv'");
    // The RecyclerView fields (orderInfoRc here, topInfoLayout and checkInfoRC elsewhere) are cast
    // the same way as the text views. The activity attaches their adapters and layout managers
    // after binding.
    view = finder.findRequiredView(source, R.id.order_info_rc, "field 'orderInfoRc'");
    target.orderInfoRc = finder.castView(view, R.id.order_info_rc, "field 'orderInfoRc'");
    view = finder.findRequiredView(source, R.id.change_to_offline_tv, "field 'offLineTv'");
    target.offLineTv = finder.castView(view, R.id.change_to_offline_tv, "field 'offLineTv'");
    view = finder.findRequiredView(source, R.id.paid_check_rc, "field 'checkInfoRC'");
    target.checkInfoRC = finder.castView(view, R.id.paid_check_rc, "field 'checkInfoRC'");
    view = finder.findRequiredView(source, R.id.order_remark_layout, "field 'orderRemarkLayout'");
    target.orderRemarkLayout = finder.castView(view, R.id.order_remark_layout, "field 'orderRemarkLayout'");
    view = finder.findRequiredView(source, R.id.order_remark_tv, "field 'orderRemarkTv'");
    target.orderRemarkTv = finder.castView(view, R.id.order_remark_tv, "field 'orderRemarkTv'");
    view = finder.findRequiredView(source, R.id.order_remark_content_tv, "field 'remarkContentTv'");
    target.remarkContentTv = finder.castView(view, R.id.order_remark_content_tv, "field 'remarkContentTv'");
    view = finder.findRequiredView(source, R.id.waring_tv, "field 'waringTv'");
    target.waringTv = finder.castView(view, R.id.waring_tv, "field 'waringTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so the target no longer holds its views.
    // Code in the activity that reads these fields must not run after this.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRefreshImg = null;
    target.priceTv = null;
    target.topTv = null;
    target.payTv = null;
    target.cancleTv = null;
    target.orderInfTv = null;
    target.classInfTv = null;
    target.bottomPayLayout = null;
    target.topLayout = null;
    target.deliverF = null;
    target.mErrorLayout = null;
    target.contentLayout = null;
    target.priceShow = null;
    target.orderATTv = null;
    target.topInfoLayout = null;
    target.paidItemTv = null;
    target.orderInfoRc = null;
    target.offLineTv = null;
    target.checkInfoRC = null;
    target.orderRemarkLayout = null;
    target.orderRemarkTv = null;
    target.remarkContentTv = null;
    target.waringTv = null;
  }
}
