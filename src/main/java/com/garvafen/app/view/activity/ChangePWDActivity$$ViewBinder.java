/*
 * Looks up each annotated view of the password-change screen by its resource id and stores it in
 * the matching field of the activity, then clears those fields again on unbind. bind must run
 * before the activity touches any of these view fields, since until then they are null. unbind
 * sets every field back to null, so the activity no longer holds its views. Both methods cover the
 * same fifteen fields, so a field added to one belongs in the other as well.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvafen.app.R;

/**
 * The type bound lets this binder serve the activity or any subclass of it. It writes straight
 * into the activity's fields, so those fields must stay visible within this package and cannot be
 * private.
 */
public class ChangePWDActivity$$ViewBinder<T extends ChangePWDActivity> implements ViewBinder<T> {
  /**
   * Each field is handled in two steps. The view is first fetched as required, so a layout lacking
   * any of these ids fails here with the quoted field name in the error. It is then cast to the
   * field's declared type. source is the root the finder searches, such as the activity itself.
   */
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.phoneNum_constant_tv, "field 'phoneNumConstantTv'");
    target.phoneNumConstantTv = finder.castView(view, R.id.phoneNum_constant_tv, "field 'phoneNumConstantTv'");
    view = finder.findRequiredView(source, R.id.phoneNum_edit, "field 'phoneNumEdit'");
    target.phoneNumEdit = finder.castView(view, R.id.phoneNum_edit, "field 'phoneNumEdit'");
    view = finder.findRequiredView(source, R.id.v_code_constant_tv, "field 'vCodeConstantTv'");
    target.vCodeConstantTv = finder.castView(view, R.id.v_code_constant_tv, "field 'vCodeConstantTv'");
    view = finder.findRequiredView(source, R.id.v_code_et, "field 'vCodeEt'");
    target.vCodeEt = finder.castView(view, R.id.v_code_et, "field 'vCodeEt'");
    view = finder.findRequiredView(source, R.id.pwd_constant_tv, "field 'pwdConstantTv'");
    target.pwdConstantTv = finder.castView(view, R.id.pwd_constant_tv, "field 'pwdConstantTv'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.get_identifying_code_tv, "field 'getIdentifyingCodeTv'");
    target.getIdentifyingCodeTv = finder.castView(view, R.id.get_identifying_code_tv, "field 'getIdentifyingCodeTv'");
    view = finder.findRequiredView(source, R.id.quit_tv, "field 'quitTv'");
    target.quitTv = finder.castView(view, R.id.quit_tv, "field 'quitTv'");
    view = finder.findRequiredView(source, R.id.pwd_plaintext_layout, "field 'pwdPlaintextLayout'");
    target.pwdPlaintextLayout = finder.castView(view, R.id.pwd_plaintext_layout, "field 'pwdPlaintextLayout'");
    view = finder.findRequiredView(source, R.id.pwd_plaintext_btn, "field 'pwdPlaintextBtn'");
    target.pwdPlaintextBtn = finder.castView(view, R.id.pwd_plaintext_btn, "field 'pwdPlaintextBtn'");
    view = finder.findRequiredView(source, R.id.call_phone_rlayout, "field 'callPhoneRlayout'");
    target.callPhoneRlayout = finder.castView(view, R.id.call_phone_rlayout, "field 'callPhoneRlayout'");
    view = finder.findRequiredView(source, R.id.call_phone_tv, "field 'callPhoneTv'");
    target.callPhoneTv = finder.castView(view, R.id.call_phone_tv, "field 'callPhoneTv'");
    view = finder.findRequiredView(source, R.id.call_phone_num_tv, "field 'callPhoneNumTv'");
    target.callPhoneNumTv = finder.castView(view, R.id.call_phone_num_tv, "field 'callPhoneNumTv'");
  }

  /**
   * Only the field references are dropped. Listeners the activity set on these views are left in
   * place, and the order of the assignments does not matter.
   */
  public void unbind(T target) {
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.phoneNumConstantTv = null;
    target.phoneNumEdit = null;
    target.vCodeConstantTv = null;
    target.vCodeEt = null;
    target.pwdConstantTv = null;
    target.pwdEt = null;
    target.getIdentifyingCodeTv = null;
    target.quitTv = null;
    target.pwdPlaintextLayout = null;
    target.pwdPlaintextBtn = null;
    target.callPhoneRlayout = null;
    target.callPhoneTv = null;
    target.callPhoneNumTv = null;
  }
}
