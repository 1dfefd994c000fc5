/*
 * Connects RegisterActivity's view fields to the views of its inflated layout and disconnects them
 * again. bind looks up each of 22 IDs in the given source, casts each view to its field's declared
 * type and assigns it to the target; unbind sets the same 22 fields back to null. The activity
 * reaches bind through ButterKnife.bind(this) after setContentView. The @Bind fields in
 * RegisterActivity must name the same IDs and types as this class.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * Generic in T, so the same binder also serves a target that is a subclass of RegisterActivity. It
 * holds no state of its own, so one instance can bind any number of targets.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line uses findRequiredView, which throws an exception quoting the given field
     * description when the ID is absent from source. A layout missing any of these views therefore
     * stops binding at that line. castView then casts the view to the field's type and fails the
     * same way if the layout declares a different view class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // View definitions.
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        // The whole toolbar container is bound as a RelativeLayout, so a layout that declares this
        // ID with another view class fails the cast here.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.phoneNumConstantTv = finder.castView(finder.findRequiredView(source, R.id.phoneNum_constant_tv, "field 'phoneNumConstantTv'"), R.id.phoneNum_constant_tv, "field 'phoneNumConstantTv'");
        // The phone and code EditTexts bound here are read by the activity's text watcher and
        // submit logic, so binding must finish before initView runs.
        target.phoneNumEdit = finder.castView(finder.findRequiredView(source, R.id.phoneNum_edit, "field 'phoneNumEdit'"), R.id.phoneNum_edit, "field 'phoneNumEdit'");
        target.pwdConstantTv = finder.castView(finder.findRequiredView(source, R.id.pwd_constant_tv, "field 'pwdConstantTv'"), R.id.pwd_constant_tv, "field 'pwdConstantTv'");
        target.pwdEt = finder.castView(finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'"), R.id.pwd_et, "field 'pwdEt'");
        target.invterPhoneConstantTv = finder.castView(finder.findRequiredView(source, R.id.invter_phone_constant_tv, "field 'invterPhoneConstantTv'"), R.id.invter_phone_constant_tv, "field 'invterPhoneConstantTv'");
        target.getIdentifyingCodeTv = finder.castView(finder.findRequiredView(source, R.id.get_identifying_code_tv, "field 'getIdentifyingCodeTv'"), R.id.get_identifying_code_tv, "field 'getIdentifyingCodeTv'");
        target.quitTv = finder.castView(finder.findRequiredView(source, R.id.quit_tv, "field 'quitTv'"), R.id.quit_tv, "field 'quitTv'");
        target.pwdLoginTv = finder.castView(finder.findRequiredView(source, R.id.pwd_login_tv, "field 'pwdLoginTv'"), R.id.pwd_login_tv, "field 'pwdLoginTv'");
        target.invterPhoneNumEdit = finder.castView(finder.findRequiredView(source, R.id.invter_phoneNum_edit, "field 'invterPhoneNumEdit'"), R.id.invter_phoneNum_edit, "field 'invterPhoneNumEdit'");
        target.agreementConstantOneTv = finder.castView(finder.findRequiredView(source, R.id.agreement_constant_one_tv, "field 'agreementConstantOneTv'"), R.id.agreement_constant_one_tv, "field 'agreementConstantOneTv'");
        target.agreementConstantTwoTv = finder.castView(finder.findRequiredView(source, R.id.agreement_constant_two_tv, "field 'agreementConstantTwoTv'"), R.id.agreement_constant_two_tv, "field 'agreementConstantTwoTv'");
        target.userAgreementTv = finder.castView(finder.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv'"), R.id.user_agreement_tv, "field 'userAgreementTv'");
        target.privacyAgreementTv = finder.castView(finder.findRequiredView(source, R.id.privacy_agreement_tv, "field 'privacyAgreementTv'"), R.id.privacy_agreement_tv, "field 'privacyAgreementTv'");
        // The hotline row is bound as a RelativeLayout because the activity uses the whole row,
        // not just its text, as the click target.
        target.callPhoneRlayout = finder.castView(finder.findRequiredView(source, R.id.call_phone_rlayout, "field 'callPhoneRlayout'"), R.id.call_phone_rlayout, "field 'callPhoneRlayout'");
        target.callPhoneTv = finder.castView(finder.findRequiredView(source, R.id.call_phone_tv, "field 'callPhoneTv'"), R.id.call_phone_tv, "field 'callPhoneTv'");
        target.callPhoneNumTv = finder.castView(finder.findRequiredView(source, R.id.call_phone_num_tv, "field 'callPhoneNumTv'"), R.id.call_phone_num_tv, "field 'callPhoneNumTv'");
    }

    /**
     * Clears exactly the fields that bind sets, in the same order, so adding a view to bind means
     * adding its reset here too. It only drops the references and removes no listeners.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.toolbar = null;
        target.phoneNumConstantTv = null;
        target.phoneNumEdit = null;
        target.pwdConstantTv = null;
        target.pwdEt = null;
        target.invterPhoneConstantTv = null;
        target.getIdentifyingCodeTv = null;
        target.quitTv = null;
        target.pwdLoginTv = null;
        target.invterPhoneNumEdit = null;
        target.agreementConstantOneTv = null;
        target.agreementConstantTwoTv = null;
        target.userAgreementTv = null;
        target.privacyAgreementTv = null;
        target.callPhoneRlayout = null;
        target.callPhoneTv = null;
        target.callPhoneNumTv = null;
    }
}
