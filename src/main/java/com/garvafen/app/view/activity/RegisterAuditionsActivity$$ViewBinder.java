/*
 * Wires RegisterAuditionsActivity's fourteen @Bind fields to their views and releases them again.
 * bind looks up each view by its id in the source, casts it to the field's declared type and
 * stores it on the target, so the layout must already be inflated. unbind sets every one of those
 * fields back to null.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class RegisterAuditionsActivity$$ViewBinder<T extends RegisterAuditionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field if the id is absent from the source,
    // and castView does the same if the view is not of the field's type. The field name in each
    // message is what a failed lookup reports.
    target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.phoneNumEdit = finder.castView(finder.findRequiredView(source, R.id.phoneNum_edit, "field 'phoneNumEdit'"), R.id.phoneNum_edit, "field 'phoneNumEdit'");
    target.pwdEt = finder.castView(finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'"), R.id.pwd_et, "field 'pwdEt'");
    target.getIdentifyingCodeTv = finder.castView(finder.findRequiredView(source, R.id.get_identifying_code_tv, "field 'getIdentifyingCodeTv'"), R.id.get_identifying_code_tv, "field 'getIdentifyingCodeTv'");
    target.namedxit = finder.castView(finder.findRequiredView(source, R.id.name_edit, "field 'namedxit'"), R.id.name_edit, "field 'namedxit'");
    target.ageTv = finder.castView(finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'"), R.id.age_tv, "field 'ageTv'");
    target.registerAuditionsTv = finder.castView(finder.findRequiredView(source, R.id.register_auditions_tv, "field 'registerAuditionsTv'"), R.id.register_auditions_tv, "field 'registerAuditionsTv'");
    target.pwdLoginTv = finder.castView(finder.findRequiredView(source, R.id.pwd_login_tv, "field 'pwdLoginTv'"), R.id.pwd_login_tv, "field 'pwdLoginTv'");
    target.recommenderEdit = finder.castView(finder.findRequiredView(source, R.id.recommender_edit, "field 'recommenderEdit'"), R.id.recommender_edit, "field 'recommenderEdit'");
    target.auditionsHeadImg = finder.castView(finder.findRequiredView(source, R.id.auditions_head_img, "field 'auditionsHeadImg'"), R.id.auditions_head_img, "field 'auditionsHeadImg'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the target's references to its views. Every field set in bind
    // is cleared here, so the two lists must change together.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.phoneNumEdit = null;
    target.pwdEt = null;
    target.getIdentifyingCodeTv = null;
    target.namedxit = null;
    target.ageTv = null;
    target.registerAuditionsTv = null;
    target.pwdLoginTv = null;
    target.recommenderEdit = null;
    target.auditionsHeadImg = null;
  }
}
