/*
 * Connects ResetPassWordActivity's view fields to the views of its layout and later releases them.
 * bind gets a Finder and a source object. For every field it looks up the view by its resource id
 * with findRequiredView, casts it with castView to the field's declared type, and stores the
 * result directly in the target's package-visible field. unbind sets the same seventeen fields
 * back to null, so the activity no longer holds view references.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter lets this binder serve ResetPassWordActivity or any subclass, because it only
 * touches fields declared on ResetPassWordActivity.
 */
public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local variable is reused for every lookup. Each result is used by the cast on the
    // following line before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted field text when the id is absent from
    // the source, so a layout missing any of these ids stops binding at that field. The same text
    // goes to castView for its type-mismatch message.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.old_pwd_edit, "field 'oldPwdEdit'");
    target.oldPwdEdit = finder.castView(view, R.id.old_pwd_edit, "field 'oldPwdEdit'");
    view = finder.findRequiredView(source, R.id.old_pwd_clear_img, "field 'oldPwdClearImg'");
    target.oldPwdClearImg = finder.castView(view, R.id.old_pwd_clear_img, "field 'oldPwdClearImg'");
    view = finder.findRequiredView(source, R.id.old_pwd_plaintext_layout, "field 'oldPwdPlaintextLayout'");
    target.oldPwdPlaintextLayout = finder.castView(view, R.id.old_pwd_plaintext_layout, "field 'oldPwdPlaintextLayout'");
    view = finder.findRequiredView(source, R.id.old_pwd_plaintext_btn, "field 'oldPwdPlaintextBtn'");
    target.oldPwdPlaintextBtn = finder.castView(view, R.id.old_pwd_plaintext_btn, "field 'oldPwdPlaintextBtn'");
    view = finder.findRequiredView(source, R.id.new_pwd_edit, "field 'newPwdEdit'");
    target.newPwdEdit = finder.castView(view, R.id.new_pwd_edit, "field 'newPwdEdit'");
    view = finder.findRequiredView(source, R.id.new_pwd_clear_img, "field 'newPwdClearImg'");
    target.newPwdClearImg = finder.castView(view, R.id.new_pwd_clear_img, "field 'newPwdClearImg'");
    view = finder.findRequiredView(source, R.id.new_pwd_plaintext_layout, "field 'newPwdPlaintextLayout'");
    target.newPwdPlaintextLayout = finder.castView(view, R.id.new_pwd_plaintext_layout, "field 'newPwdPlaintextLayout'");
    view = finder.findRequiredView(source, R.id.new_pwd_plaintext_btn, "field 'newPwdPlaintextBtn'");
    target.newPwdPlaintextBtn = finder.castView(view, R.id.new_pwd_plaintext_btn, "field 'newPwdPlaintextBtn'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_edit, "field 'confirmPwdEdit'");
    target.confirmPwdEdit = finder.castView(view, R.id.confirm_pwd_edit, "field 'confirmPwdEdit'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_clear_img, "field 'confirmPwdClearImg'");
    target.confirmPwdClearImg = finder.castView(view, R.id.confirm_pwd_clear_img, "field 'confirmPwdClearImg'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_plaintext_layout, "field 'confirmPwdPlaintextLayout'");
    target.confirmPwdPlaintextLayout = finder.castView(view, R.id.confirm_pwd_plaintext_layout, "field 'confirmPwdPlaintextLayout'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_plaintext_btn, "field 'confirmPwdPlaintextBtn'");
    target.confirmPwdPlaintextBtn = finder.castView(view, R.id.confirm_pwd_plaintext_btn, "field 'confirmPwdPlaintextBtn'");
    // The OK layout and the OK TextView are bound separately because the activity dims the layout
    // while it enables or disables the TextView.
    view = finder.findRequiredView(source, R.id.ok_btn_layout, "field 'okBtnLayout'");
    target.okBtnLayout = finder.castView(view, R.id.ok_btn_layout, "field 'okBtnLayout'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above, in the same order. After this call the activity's view
    // fields are null and must not be used until bind runs again.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.oldPwdEdit = null;
    target.oldPwdClearImg = null;
    target.oldPwdPlaintextLayout = null;
    target.oldPwdPlaintextBtn = null;
    target.newPwdEdit = null;
    target.newPwdClearImg = null;
    target.newPwdPlaintextLayout = null;
    target.newPwdPlaintextBtn = null;
    target.confirmPwdEdit = null;
    target.confirmPwdClearImg = null;
    target.confirmPwdPlaintextLayout = null;
    target.confirmPwdPlaintextBtn = null;
    target.okBtnLayout = null;
    target.okBtn = null;
  }
}
