/*
 * Connects each view field of MyFragment to the widget with the matching id in the fragment's
 * inflated layout, and later clears those fields. bind looks up every id through the supplied
 * Finder with findRequiredView. It then casts the result to the field's declared type, passing
 * text that names the field so a missing or mistyped view can be reported by name. unbind sets the
 * same 25 fields to null. MyFragment calls ButterKnife.bind with its root view, which reaches this
 * class, so these field names and types must match MyFragment's declarations.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter is bounded by MyFragment, so target gives direct access to its
 * package-private fields; fields declared private in MyFragment could not be assigned here.
 */
public class MyFragment$$ViewBinder<T extends com.garvafen.app.view.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind; each line throws through the finder if
   * that view has no child with the id, so every id here must exist in the layout that getLayoutId
   * returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView takes its target type from the field, so a view in the layout whose type does not
    // fit the field fails here at bind time rather than on later use.
    target.imvPhoto = finder.castView((View) finder.findRequiredView(source, R.id.imv_photo, "field 'imvPhoto'"), R.id.imv_photo, "field 'imvPhoto'");
    target.usernameTv = finder.castView((View) finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'"), R.id.username_tv, "field 'usernameTv'");
    target.levelTv = finder.castView((View) finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'"), R.id.level_tv, "field 'levelTv'");
    target.shcoolAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.shcool_address_tv, "field 'shcoolAddressTv'"), R.id.shcool_address_tv, "field 'shcoolAddressTv'");
    target.rlayoutMy = finder.castView((View) finder.findRequiredView(source, R.id.rlayout_my, "field 'rlayoutMy'"), R.id.rlayout_my, "field 'rlayoutMy'");
    target.levelSelftestTv = finder.castView((View) finder.findRequiredView(source, R.id.level_selftest_tv, "field 'levelSelftestTv'"), R.id.level_selftest_tv, "field 'levelSelftestTv'");
    target.levelSelftestRlayout = finder.castView((View) finder.findRequiredView(source, R.id.level_selftest_rlayout, "field 'levelSelftestRlayout'"), R.id.level_selftest_rlayout, "field 'levelSelftestRlayout'");
    target.evaluationReportTv = finder.castView((View) finder.findRequiredView(source, R.id.evaluation_report_tv, "field 'evaluationReportTv'"), R.id.evaluation_report_tv, "field 'evaluationReportTv'");
    target.evaluationReportRlayout = finder.castView((View) finder.findRequiredView(source, R.id.evaluation_report_rlayout, "field 'evaluationReportRlayout'"), R.id.evaluation_report_rlayout, "field 'evaluationReportRlayout'");
    target.actyTv = finder.castView((View) finder.findRequiredView(source, R.id.acty_tv, "field 'actyTv'"), R.id.acty_tv, "field 'actyTv'");
    target.actyRlayout = finder.castView((View) finder.findRequiredView(source, R.id.acty_rlayout, "field 'actyRlayout'"), R.id.acty_rlayout, "field 'actyRlayout'");
    target.myTeacherTv = finder.castView((View) finder.findRequiredView(source, R.id.my_teacher_tv, "field 'myTeacherTv'"), R.id.my_teacher_tv, "field 'myTeacherTv'");
    target.myTeacherRlayout = finder.castView((View) finder.findRequiredView(source, R.id.my_teacher_rlayout, "field 'myTeacherRlayout'"), R.id.my_teacher_rlayout, "field 'myTeacherRlayout'");
    target.phoneTv = finder.castView((View) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"), R.id.phone_tv, "field 'phoneTv'");
    // Field and id names need not match: myPCityRelayout, myAssistanceRelayout and
    // myAboutUsRelayout come from pointcity_layout, assistance_relayout and aboutus_relayout, the
    // ids that onClick switches on.
    target.myPCityRelayout = finder.castView((View) finder.findRequiredView(source, R.id.pointcity_layout, "field 'myPCityRelayout'"), R.id.pointcity_layout, "field 'myPCityRelayout'");
    target.myAssistanceRelayout = finder.castView((View) finder.findRequiredView(source, R.id.assistance_relayout, "field 'myAssistanceRelayout'"), R.id.assistance_relayout, "field 'myAssistanceRelayout'");
    target.myAboutUsRelayout = finder.castView((View) finder.findRequiredView(source, R.id.aboutus_relayout, "field 'myAboutUsRelayout'"), R.id.aboutus_relayout, "field 'myAboutUsRelayout'");
    target.phoneNumberTv = finder.castView((View) finder.findRequiredView(source, R.id.phone_number_tv, "field 'phoneNumberTv'"), R.id.phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberRlayout = finder.castView((View) finder.findRequiredView(source, R.id.phone_number_rlayout, "field 'phoneNumberRlayout'"), R.id.phone_number_rlayout, "field 'phoneNumberRlayout'");
    target.settingTv = finder.castView((View) finder.findRequiredView(source, R.id.setting_tv, "field 'settingTv'"), R.id.setting_tv, "field 'settingTv'");
    target.mySettingRlayout = finder.castView((View) finder.findRequiredView(source, R.id.my_setting_rlayout, "field 'mySettingRlayout'"), R.id.my_setting_rlayout, "field 'mySettingRlayout'");
    target.aboutusTv = finder.castView((View) finder.findRequiredView(source, R.id.aboutus_tv, "field 'aboutusTv'"), R.id.aboutus_tv, "field 'aboutusTv'");
    target.assistanceTv = finder.castView((View) finder.findRequiredView(source, R.id.assistance_tv, "field 'assistanceTv'"), R.id.assistance_tv, "field 'assistanceTv'");
    target.pointcityTv = finder.castView((View) finder.findRequiredView(source, R.id.pointcity_tv, "field 'pointcityTv'"), R.id.pointcity_tv, "field 'pointcityTv'");
    // dragFrameLayout is the view with id rlayout; MyFragment.onResume passes it to
    // NetworkUtils.setStatusBarColor.
    target.dragFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'"), R.id.rlayout, "field 'dragFrameLayout'");
  }

  /**
   * Sets to null each field that bind assigned, in the same order, so the fragment stops holding
   * those views; any use of a field after this and before the next bind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imvPhoto = null;
    target.usernameTv = null;
    target.levelTv = null;
    target.shcoolAddressTv = null;
    target.rlayoutMy = null;
    target.levelSelftestTv = null;
    target.levelSelftestRlayout = null;
    target.evaluationReportTv = null;
    target.evaluationReportRlayout = null;
    target.actyTv = null;
    target.actyRlayout = null;
    target.myTeacherTv = null;
    target.myTeacherRlayout = null;
    target.phoneTv = null;
    target.myPCityRelayout = null;
    target.myAssistanceRelayout = null;
    target.myAboutUsRelayout = null;
    target.phoneNumberTv = null;
    target.phoneNumberRlayout = null;
    target.settingTv = null;
    target.mySettingRlayout = null;
    target.aboutusTv = null;
    target.assistanceTv = null;
    target.pointcityTv = null;
    target.dragFrameLayout = null;
  }
}
