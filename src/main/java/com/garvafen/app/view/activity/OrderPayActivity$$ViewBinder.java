/*
 * Copies views from an inflated layout into the matching fields of an OrderPayActivity, so the
 * activity can use them without looking each one up itself. When the activity calls
 * ButterKnife.bind(this) in onCreate, ButterKnife runs bind with the activity as the target. bind
 * resolves each R.id value and assigns the cast view to its field, and unbind later sets the same
 * fields back to null. Both methods must cover the same fields, and each name and type here must
 * match the corresponding @Bind declaration in OrderPayActivity.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * The type parameter is T extends OrderPayActivity, so a subclass of the activity can use this
 * binder too. Fields are assigned directly, so they must not be private, and this class must stay
 * in the activity's package.
 */
public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one holder is reused for every lookup; each value only lasts from a findRequiredView
    // call to the cast on the following line.
    View view;
    // findRequiredView throws when the ID is not in the source view tree, and its message names
    // the field from the description string. A layout that drops any of these IDs therefore fails
    // at bind time rather than with a NullPointerException later.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    // castView casts the view to the declared field type. A layout element of another class, for
    // example a TextView where an ImageView field is expected, makes it throw with the same
    // description.
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // These two layouts are the rows the activity makes clickable to switch between the two
    // payment methods.
    view = finder.findRequiredView(source, R.id.pay_alibaba_layout, "field 'payAlibabaLayout'");
    target.payAlibabaLayout = finder.castView(view, R.id.pay_alibaba_layout, "field 'payAlibabaLayout'");
    view = finder.findRequiredView(source, R.id.pay_wechat_layout, "field 'payWeChatLayout'");
    target.payWeChatLayout = finder.castView(view, R.id.pay_wechat_layout, "field 'payWeChatLayout'");
    view = finder.findRequiredView(source, R.id.show_time_tv, "field 'showTimeTv'");
    target.showTimeTv = finder.castView(view, R.id.show_time_tv, "field 'showTimeTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.pay_style_tv, "field 'payStyleTv'");
    target.payStyleTv = finder.castView(view, R.id.pay_style_tv, "field 'payStyleTv'");
    view = finder.findRequiredView(source, R.id.alibaba_tv, "field 'alibabaTv'");
    target.alibabaTv = finder.castView(view, R.id.alibaba_tv, "field 'alibabaTv'");
    view = finder.findRequiredView(source, R.id.wechat_tv, "field 'weChatTv'");
    target.weChatTv = finder.castView(view, R.id.wechat_tv, "field 'weChatTv'");
    view = finder.findRequiredView(source, R.id.choose_wechat_imv, "field 'chooseWeChatImv'");
    target.chooseWeChatImv = finder.castView(view, R.id.choose_wechat_imv, "field 'chooseWeChatImv'");
    view = finder.findRequiredView(source, R.id.choose_alibaba_imv, "field 'chooseAlibabaImv'");
    target.chooseAlibabaImv = finder.castView(view, R.id.choose_alibaba_imv, "field 'chooseAlibabaImv'");
    view = finder.findRequiredView(source, R.id.pay_btn_layout, "field 'payBtnLayout'");
    target.payBtnLayout = finder.castView(view, R.id.pay_btn_layout, "field 'payBtnLayout'");
    view = finder.findRequiredView(source, R.id.go_pay_tv, "field 'goPayTv'");
    target.goPayTv = finder.castView(view, R.id.go_pay_tv, "field 'goPayTv'");
    // Here the ID and the field name differ: goods_price_tv fills priceTv. Renaming either side
    // means editing both of these lines and the matching @Bind in the activity.
    view = finder.findRequiredView(source, R.id.goods_price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.goods_price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.agreement_layout, "field 'agreementLayout'");
    target.agreementLayout = finder.castView(view, R.id.agreement_layout, "field 'agreementLayout'");
    view = finder.findRequiredView(source, R.id.isread_tv, "field 'isreadTv'");
    target.isreadTv = finder.castView(view, R.id.isread_tv, "field 'isreadTv'");
    view = finder.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv'");
    target.agreementTv = finder.castView(view, R.id.agreement_tv, "field 'agreementTv'");
    view = finder.findRequiredView(source, R.id.show_lev_layout, "field 'showLevLayout'");
    target.showLevLayout = finder.castView(view, R.id.show_lev_layout, "field 'showLevLayout'");
    view = finder.findRequiredView(source, R.id.lev_title_tv, "field 'levTitleTv'");
    target.levTitleTv = finder.castView(view, R.id.lev_title_tv, "field 'levTitleTv'");
    view = finder.findRequiredView(source, R.id.lev_tv, "field 'levTv'");
    target.levTv = finder.castView(view, R.id.lev_tv, "field 'levTv'");
    view = finder.findRequiredView(source, R.id.class_time_layout, "field 'classTimeLayout'");
    target.classTimeLayout = finder.castView(view, R.id.class_time_layout, "field 'classTimeLayout'");
    view = finder.findRequiredView(source, R.id.class_time_tv, "field 'classTimeTv'");
    target.classTimeTv = finder.castView(view, R.id.class_time_tv, "field 'classTimeTv'");
    view = finder.findRequiredView(source, R.id.isclass_time_tv, "field 'isclassTimeTv'");
    target.isclassTimeTv = finder.castView(view, R.id.isclass_time_tv, "field 'isclassTimeTv'");
    view = finder.findRequiredView(source, R.id.sure_time_layout, "field 'sureTimeLayout'");
    target.sureTimeLayout = finder.castView(view, R.id.sure_time_layout, "field 'sureTimeLayout'");
    view = finder.findRequiredView(source, R.id.sure_time_tv, "field 'sureTimeTv'");
    target.sureTimeTv = finder.castView(view, R.id.sure_time_tv, "field 'sureTimeTv'");
    view = finder.findRequiredView(source, R.id.issure_time_tv, "field 'issureTimeTv'");
    target.issureTimeTv = finder.castView(view, R.id.issure_time_tv, "field 'issureTimeTv'");
    view = finder.findRequiredView(source, R.id.goto_time_layout, "field 'gotoTimeLayout'");
    target.gotoTimeLayout = finder.castView(view, R.id.goto_time_layout, "field 'gotoTimeLayout'");
    view = finder.findRequiredView(source, R.id.goto_time_tv, "field 'gotoTimeTv'");
    target.gotoTimeTv = finder.castView(view, R.id.goto_time_tv, "field 'gotoTimeTv'");
    view = finder.findRequiredView(source, R.id.show_goto_time_tv, "field 'showGotoTimeTv'");
    target.showGotoTimeTv = finder.castView(view, R.id.show_goto_time_tv, "field 'showGotoTimeTv'");
    view = finder.findRequiredView(source, R.id.people_layout, "field 'peopleLayout'");
    target.peopleLayout = finder.castView(view, R.id.people_layout, "field 'peopleLayout'");
    view = finder.findRequiredView(source, R.id.people_title_tv, "field 'peopleTitleTv'");
    target.peopleTitleTv = finder.castView(view, R.id.people_title_tv, "field 'peopleTitleTv'");
    view = finder.findRequiredView(source, R.id.people_tv, "field 'peopleTv'");
    target.peopleTv = finder.castView(view, R.id.people_tv, "field 'peopleTv'");
    // EmptyLayout comes from the common library's widget package rather than the platform, which
    // is why it needs its own import. It is found and cast like the platform views.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  /**
   * unbind only drops the references. Any listeners the activity attached to these views are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    // Each line mirrors one assignment in bind. A field that is added to bind but not here would
    // keep its view referenced after unbind.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.payAlibabaLayout = null;
    target.payWeChatLayout = null;
    target.showTimeTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.payStyleTv = null;
    target.alibabaTv = null;
    target.weChatTv = null;
    target.chooseWeChatImv = null;
    target.chooseAlibabaImv = null;
    target.payBtnLayout = null;
    target.goPayTv = null;
    target.priceTv = null;
    target.agreementLayout = null;
    target.isreadTv = null;
    target.agreementTv = null;
    target.showLevLayout = null;
    target.levTitleTv = null;
    target.levTv = null;
    target.classTimeLayout = null;
    target.classTimeTv = null;
    target.isclassTimeTv = null;
    target.sureTimeLayout = null;
    target.sureTimeTv = null;
    target.issureTimeTv = null;
    target.gotoTimeLayout = null;
    target.gotoTimeTv = null;
    target.showGotoTimeTv = null;
    target.peopleLayout = null;
    target.peopleTitleTv = null;
    target.peopleTv = null;
    target.emptyLayout = null;
  }
}
