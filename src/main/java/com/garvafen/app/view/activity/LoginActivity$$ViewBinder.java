/*
 * Copies the login screen's views into the matching LoginActivity fields and clears them again.
 * bind looks up each of 25 ids with findRequiredView and casts the result with castView to the
 * field's declared type. unbind sets the same 25 fields back to null. ButterKnife.bind(this) in
 * LoginActivity.onCreate runs bind against the layout inflated just before it, so the ids must
 * exist in that layout.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type bound is T, so a subclass of LoginActivity is bound through this same class.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then assigns its
    // cast form to a field.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // put into that failure message to show which binding broke.
    view = finder.findRequiredView(source, R.id.login_content_layout, "field 'loginContentLayout'");
    // castView converts the found view to the target field's type. A layout element of a different
    // class makes this step fail with the same field name in the message.
    target.loginContentLayout = finder.castView(view, R.id.login_content_layout, "field 'loginContentLayout'");
    view = finder.findRequiredView(source, R.id.login_title_layout, "field 'loginTitleLayout'");
    target.loginTitleLayout = finder.castView(view, R.id.login_title_layout, "field 'loginTitleLayout'");
    // The message text spells the field exactly as loginBackTmg. Renaming the field in
    // LoginActivity means changing this text, the assignment and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.login_back_img, "field 'loginBackTmg'");
    target.loginBackTmg = finder.castView(view, R.id.login_back_img, "field 'loginBackTmg'");
    view = finder.findRequiredView(source, R.id.login_title_tv, "field 'loginTitleTv'");
    target.loginTitleTv = finder.castView(view, R.id.login_title_tv, "field 'loginTitleTv'");
    view = finder.findRequiredView(source, R.id.login_header_img, "field 'loginHeaderImg'");
    target.loginHeaderImg = finder.castView(view, R.id.login_header_img, "field 'loginHeaderImg'");
    view = finder.findRequiredView(source, R.id.input_edt_layout, "field 'inputEdtLayout'");
    target.inputEdtLayout = finder.castView(view, R.id.input_edt_layout, "field 'inputEdtLayout'");
    view = finder.findRequiredView(source, R.id.phoneNum_constant_tv, "field 'phoneNumConstantTv'");
    target.phoneNumConstantTv = finder.castView(view, R.id.phoneNum_constant_tv, "field 'phoneNumConstantTv'");
    view = finder.findRequiredView(source, R.id.phoneNum_edit, "field 'phoneNumEdit'");
    target.phoneNumEdit = finder.castView(view, R.id.phoneNum_edit, "field 'phoneNumEdit'");
    view = finder.findRequiredView(source, R.id.pwd_constant_tv, "field 'pwdConstantTv'");
    target.pwdConstantTv = finder.castView(view, R.id.pwd_constant_tv, "field 'pwdConstantTv'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.login_tv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.phone_clear_img, "field 'phoneClearImg'");
    target.phoneClearImg = finder.castView(view, R.id.phone_clear_img, "field 'phoneClearImg'");
    view = finder.findRequiredView(source, R.id.pw_clear_img, "field 'pwClearImg'");
    target.pwClearImg = finder.castView(view, R.id.pw_clear_img, "field 'pwClearImg'");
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
    view = finder.findRequiredView(source, R.id.forgetkey_tv, "field 'forgetKeyTv'");
    target.forgetKeyTv = finder.castView(view, R.id.forgetkey_tv, "field 'forgetKeyTv'");
    view = finder.findRequiredView(source, R.id.freetry_tv, "field 'freeTryTv'");
    target.freeTryTv = finder.castView(view, R.id.freetry_tv, "field 'freeTryTv'");
    // The id and field names differ here (login_titlebar_close_img becomes closeImg), so a search
    // by field name alone will not find this binding.
    view = finder.findRequiredView(source, R.id.login_titlebar_close_img, "field 'closeImg'");
    target.closeImg = finder.castView(view, R.id.login_titlebar_close_img, "field 'closeImg'");
    view = finder.findRequiredView(source, R.id.agreement_constant_one_tv, "field 'agreementConstantOneTv'");
    target.agreementConstantOneTv = finder.castView(view, R.id.agreement_constant_one_tv, "field 'agreementConstantOneTv'");
    view = finder.findRequiredView(source, R.id.agreement_constant_two_tv, "field 'agreementConstantTwoTv'");
    target.agreementConstantTwoTv = finder.castView(view, R.id.agreement_constant_two_tv, "field 'agreementConstantTwoTv'");
    view = finder.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv'");
    target.userAgreementTv = finder.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'");
    view = finder.findRequiredView(source, R.id.privacy_agreement_tv, "field 'privacyAgreementTv'");
    target.privacyAgreementTv = finder.castView(view, R.id.privacy_agreement_tv, "field 'privacyAgreementTv'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds the
   * views. A field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.loginContentLayout = null;
    target.loginTitleLayout = null;
    target.loginBackTmg = null;
    target.loginTitleTv = null;
    target.loginHeaderImg = null;
    target.inputEdtLayout = null;
    target.phoneNumConstantTv = null;
    target.phoneNumEdit = null;
    target.pwdConstantTv = null;
    target.pwdEt = null;
    target.loginTv = null;
    target.phoneClearImg = null;
    target.pwClearImg = null;
    target.pwdPlaintextLayout = null;
    target.pwdPlaintextBtn = null;
    target.callPhoneRlayout = null;
    target.callPhoneTv = null;
    target.callPhoneNumTv = null;
    target.forgetKeyTv = null;
    target.freeTryTv = null;
    target.closeImg = null;
    target.agreementConstantOneTv = null;
    target.agreementConstantTwoTv = null;
    target.userAgreementTv = null;
    target.privacyAgreementTv = null;
  }
}
