/*
 * Connects the activity's view fields to the views of its inflated layout, and clears them again.
 * bind looks up each view id in source through the finder, casts the view to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null. Both methods cover
 * the same twenty-one fields, so a field added to one must also be added to the other.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter lets the binder serve any subclass of the activity, because it only touches
 * fields declared on SettingNewInviteActivity.
 */
public class SettingNewInviteActivity$$ViewBinder<T extends SettingNewInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view between its lookup and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    view = finder.findRequiredView(source, R.id.select_create_layout, "field 'selectCreateLayout'");
    target.selectCreateLayout = finder.castView(view, R.id.select_create_layout, "field 'selectCreateLayout'");
    view = finder.findRequiredView(source, R.id.templet_recyclerview, "field 'templetRecyclerview'");
    target.templetRecyclerview = finder.castView(view, R.id.templet_recyclerview, "field 'templetRecyclerview'");
    view = finder.findRequiredView(source, R.id.again_btn_tv, "field 'againBtnTv'");
    target.againBtnTv = finder.castView(view, R.id.again_btn_tv, "field 'againBtnTv'");
    view = finder.findRequiredView(source, R.id.creat_btn_tv, "field 'creatBtnTv'");
    target.creatBtnTv = finder.castView(view, R.id.creat_btn_tv, "field 'creatBtnTv'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.invite_show_img, "field 'inviteShowImg'");
    target.inviteShowImg = finder.castView(view, R.id.invite_show_img, "field 'inviteShowImg'");
    view = finder.findRequiredView(source, R.id.custom_img, "field 'customImg'");
    target.customImg = finder.castView(view, R.id.custom_img, "field 'customImg'");
    view = finder.findRequiredView(source, R.id.qrcode_img, "field 'qrcodeImg'");
    target.qrcodeImg = finder.castView(view, R.id.qrcode_img, "field 'qrcodeImg'");
    view = finder.findRequiredView(source, R.id.invite_layout, "field 'inviteLayout'");
    target.inviteLayout = finder.castView(view, R.id.invite_layout, "field 'inviteLayout'");
    view = finder.findRequiredView(source, R.id.cardview_layout, "field 'cardviewLayout'");
    target.cardviewLayout = finder.castView(view, R.id.cardview_layout, "field 'cardviewLayout'");
    view = finder.findRequiredView(source, R.id.message_content_layout, "field 'messageContentLayout'");
    target.messageContentLayout = finder.castView(view, R.id.message_content_layout, "field 'messageContentLayout'");
    view = finder.findRequiredView(source, R.id.des_one_tv, "field 'desOneTv'");
    target.desOneTv = finder.castView(view, R.id.des_one_tv, "field 'desOneTv'");
    view = finder.findRequiredView(source, R.id.des_two_tv, "field 'desTwoTv'");
    target.desTwoTv = finder.castView(view, R.id.des_two_tv, "field 'desTwoTv'");
    view = finder.findRequiredView(source, R.id.des_three_tv, "field 'desThreeTv'");
    target.desThreeTv = finder.castView(view, R.id.des_three_tv, "field 'desThreeTv'");
    view = finder.findRequiredView(source, R.id.des_four_tv, "field 'desFourTv'");
    target.desFourTv = finder.castView(view, R.id.des_four_tv, "field 'desFourTv'");
    // The quoted description names mErrorLayout while the id is error_layout; the description is
    // only the text used in a failure message.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.selectCreateLayout = null;
    target.templetRecyclerview = null;
    target.againBtnTv = null;
    target.creatBtnTv = null;
    target.tvTips = null;
    target.inviteShowImg = null;
    target.customImg = null;
    target.qrcodeImg = null;
    target.inviteLayout = null;
    target.cardviewLayout = null;
    target.messageContentLayout = null;
    target.desOneTv = null;
    target.desTwoTv = null;
    target.desThreeTv = null;
    target.desFourTv = null;
    target.mErrorLayout = null;
  }
}
