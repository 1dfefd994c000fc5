/*
 * Connects the settings screen's widget fields to the views in its inflated layout, and later
 * disconnects them. bind looks up each resource id through the ButterKnife Finder in the given
 * source, casts the view it finds to the field's declared type and stores it on the target. unbind
 * sets those same fields back to null. The two methods must stay in step with each other and with
 * the @Bind annotations on SettingActivity: every field bound here should also be cleared, and
 * each id must match its field's annotation. bind has to run after the layout is set, because the
 * lookups search the view tree of source.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter lets this binder accept SettingActivity or any subclass of it, so the same
 * field assignments work for both.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Performs 31 lookups in a fixed sequence. The first id that is not found stops binding with an
   * exception naming that field, so earlier fields are already set and later ones stay null.
   * source is whatever the Finder searches, here the activity passed by ButterKnife.bind(this).
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The same description string goes to both calls, so a missing view and a view of the wrong
    // type are both reported under the same field name.
    target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.myTeacherTv = finder.castView(finder.findRequiredView(source, R.id.my_teacher_tv, "field 'myTeacherTv'"), R.id.my_teacher_tv, "field 'myTeacherTv'");
    target.myTeacherRlayout = finder.castView(finder.findRequiredView(source, R.id.my_teacher_rlayout, "field 'myTeacherRlayout'"), R.id.my_teacher_rlayout, "field 'myTeacherRlayout'");
    target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"), R.id.phone_tv, "field 'phoneTv'");
    // Field and id names differ here: myAssistanceRelayout reads assistance_relayout, so renaming
    // either side means updating this pair by hand.
    target.myAssistanceRelayout = finder.castView(finder.findRequiredView(source, R.id.assistance_relayout, "field 'myAssistanceRelayout'"), R.id.assistance_relayout, "field 'myAssistanceRelayout'");
    target.feedbackRlayout = finder.castView(finder.findRequiredView(source, R.id.feedback_rlayout, "field 'feedbackRlayout'"), R.id.feedback_rlayout, "field 'feedbackRlayout'");
    target.feedbackTv = finder.castView(finder.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv'"), R.id.feedback_tv, "field 'feedbackTv'");
    target.classUpdateRlayout = finder.castView(finder.findRequiredView(source, R.id.class_update_rlayout, "field 'classUpdateRlayout'"), R.id.class_update_rlayout, "field 'classUpdateRlayout'");
    target.classUpdateTv = finder.castView(finder.findRequiredView(source, R.id.class_update_tv, "field 'classUpdateTv'"), R.id.class_update_tv, "field 'classUpdateTv'");
    // assistantTv reads assistance_tv; the field name and the id do not share a spelling, so
    // search by id when tracing this view.
    target.assistantTv = finder.castView(finder.findRequiredView(source, R.id.assistance_tv, "field 'assistantTv'"), R.id.assistance_tv, "field 'assistantTv'");
    target.myAboutUsRelayout = finder.castView(finder.findRequiredView(source, R.id.aboutus_relayout, "field 'myAboutUsRelayout'"), R.id.aboutus_relayout, "field 'myAboutUsRelayout'");
    target.aboutusTv = finder.castView(finder.findRequiredView(source, R.id.aboutus_tv, "field 'aboutusTv'"), R.id.aboutus_tv, "field 'aboutusTv'");
    target.encourageRlayout = finder.castView(finder.findRequiredView(source, R.id.encourage_rlayout, "field 'encourageRlayout'"), R.id.encourage_rlayout, "field 'encourageRlayout'");
    target.encourageTv = finder.castView(finder.findRequiredView(source, R.id.encourage_tv, "field 'encourageTv'"), R.id.encourage_tv, "field 'encourageTv'");
    target.userAgreementRelayout = finder.castView(finder.findRequiredView(source, R.id.user_agreement_relayout, "field 'userAgreementRelayout'"), R.id.user_agreement_relayout, "field 'userAgreementRelayout'");
    target.userAgreementTv = finder.castView(finder.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv'"), R.id.user_agreement_tv, "field 'userAgreementTv'");
    target.permissonRelayout = finder.castView(finder.findRequiredView(source, R.id.permisson_relayout, "field 'permissonRelayout'"), R.id.permisson_relayout, "field 'permissonRelayout'");
    target.permissonTv = finder.castView(finder.findRequiredView(source, R.id.permisson_tv, "field 'permissonTv'"), R.id.permisson_tv, "field 'permissonTv'");
    target.accountLogoutRelayout = finder.castView(finder.findRequiredView(source, R.id.account_logout_relayout, "field 'accountLogoutRelayout'"), R.id.account_logout_relayout, "field 'accountLogoutRelayout'");
    target.accountLogoutTv = finder.castView(finder.findRequiredView(source, R.id.account_logout_tv, "field 'accountLogoutTv'"), R.id.account_logout_tv, "field 'accountLogoutTv'");
    target.clearCacheRelayout = finder.castView(finder.findRequiredView(source, R.id.clear_cache_relayout, "field 'clearCacheRelayout'"), R.id.clear_cache_relayout, "field 'clearCacheRelayout'");
    target.clearCacheTv = finder.castView(finder.findRequiredView(source, R.id.clear_cache_tv, "field 'clearCacheTv'"), R.id.clear_cache_tv, "field 'clearCacheTv'");
    // cacheSizeTv is handed to AppContext for the cache size text in initViews, so it must be
    // bound before that method runs.
    target.cacheSizeTv = finder.castView(finder.findRequiredView(source, R.id.cache_size_tv, "field 'cacheSizeTv'"), R.id.cache_size_tv, "field 'cacheSizeTv'");
    target.phoneNumberTv = finder.castView(finder.findRequiredView(source, R.id.phone_number_tv, "field 'phoneNumberTv'"), R.id.phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberRlayout = finder.castView(finder.findRequiredView(source, R.id.phone_number_rlayout, "field 'phoneNumberRlayout'"), R.id.phone_number_rlayout, "field 'phoneNumberRlayout'");
    // quitRLayout maps to the short id quit_rl, unlike the other row layouts, which use an rlayout
    // or relayout suffix.
    target.quitRLayout = finder.castView(finder.findRequiredView(source, R.id.quit_rl, "field 'quitRLayout'"), R.id.quit_rl, "field 'quitRLayout'");
    target.quitTv = finder.castView(finder.findRequiredView(source, R.id.quit_tv, "field 'quitTv'"), R.id.quit_tv, "field 'quitTv'");
    target.priviteLayout = finder.castView(finder.findRequiredView(source, R.id.privite_relayout, "field 'priviteLayout'"), R.id.privite_relayout, "field 'priviteLayout'");
    target.priviteTv = finder.castView(finder.findRequiredView(source, R.id.privite_tv, "field 'priviteTv'"), R.id.privite_tv, "field 'priviteTv'");
  }

  /**
   * Clears every field that bind set, so after unbinding the activity no longer references those
   * views; any code that reads them afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.myTeacherTv = null;
    target.myTeacherRlayout = null;
    target.phoneTv = null;
    target.myAssistanceRelayout = null;
    target.feedbackRlayout = null;
    target.feedbackTv = null;
    target.classUpdateRlayout = null;
    target.classUpdateTv = null;
    target.assistantTv = null;
    target.myAboutUsRelayout = null;
    target.aboutusTv = null;
    target.encourageRlayout = null;
    target.encourageTv = null;
    target.userAgreementRelayout = null;
    target.userAgreementTv = null;
    target.permissonRelayout = null;
    target.permissonTv = null;
    target.accountLogoutRelayout = null;
    target.accountLogoutTv = null;
    target.clearCacheRelayout = null;
    target.clearCacheTv = null;
    target.cacheSizeTv = null;
    target.phoneNumberTv = null;
    target.phoneNumberRlayout = null;
    target.quitRLayout = null;
    target.quitTv = null;
    target.priviteLayout = null;
    target.priviteTv = null;
  }
}
