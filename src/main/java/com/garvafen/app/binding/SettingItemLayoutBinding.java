/*
 * Gives typed access to the settings screen's rows, their texts and its many divider views, all
 * held under the ScrollView root of setting_item_layout. The inflate overloads build the tree and
 * pass it to bind, which looks up all 45 child IDs one after another. It creates the binding only
 * if every one is present. The first ID found missing stops the search and is reported by name in
 * a NullPointerException, so later IDs are not checked. The fields are final and set once by the
 * private constructor, so each binding refers to exactly the tree it was bound from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Fields are public final so screens read the views directly; the divider fields typed View accept
 * any view class found at their ID, while row and text fields need RelativeLayout and TextView.
 */
public final class SettingItemLayoutBinding implements ViewBinding {
    /**
     * Typed ScrollView, so bind casts the given root to that class and fails for any other root.
     */
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    /**
     * - 账号退出分割线
     */
    @androidx.annotation.NonNull
    public final View dividerAccountLogout;

    /**
     * -关于我们
     */
    @androidx.annotation.NonNull
    public final RelativeLayout aboutusRelayout;

    /**
     * -关于我们内容
     */
    @androidx.annotation.NonNull
    public final TextView aboutusTv;

    /**
     * - 账号退出
     */
    @androidx.annotation.NonNull
    public final RelativeLayout accountLogoutRelayout;

    /**
     * - 账号退出内容
     */
    @androidx.annotation.NonNull
    public final TextView accountLogoutTv;

    /**
     * - 辅导
     */
    @androidx.annotation.NonNull
    public final RelativeLayout assistanceRelayout;

    /**
     * - 辅导内容
     */
    @androidx.annotation.NonNull
    public final TextView assistanceTv;

    /**
     * - 底部空白
     */
    @androidx.annotation.NonNull
    public final View bottomEmptyView;

    /**
     * - 缓存大小
     */
    @androidx.annotation.NonNull
    public final TextView cacheSizeTv;

    /**
     * - 班课更新
     */
    @androidx.annotation.NonNull
    public final RelativeLayout classUpdateRlayout;

    /**
     * - 班课更新内容
     */
    @androidx.annotation.NonNull
    public final TextView classUpdateTv;

    /**
     * -清除缓存
     */
    @androidx.annotation.NonNull
    public final RelativeLayout clearCacheRelayout;

    /**
     * -清除缓存内容
     */
    @androidx.annotation.NonNull
    public final TextView clearCacheTv;

    /**
     * - 鼓励
     */
    @androidx.annotation.NonNull
    public final RelativeLayout encourageRlayout;

    /**
     * - 鼓励内容
     */
    @androidx.annotation.NonNull
    public final TextView encourageTv;

    /**
     * - 反馈
     */
    @androidx.annotation.NonNull
    public final RelativeLayout feedbackRlayout;

    /**
     * -反馈内容
     */
    @androidx.annotation.NonNull
    public final TextView feedbackTv;

    /**
     * - 我的老师
     */
    @androidx.annotation.NonNull
    public final RelativeLayout myTeacherRlayout;

    /**
     * - 我的老师内容
     */
    @androidx.annotation.NonNull
    public final TextView myTeacherTv;

    /**
     * - 权限
     */
    @androidx.annotation.NonNull
    public final RelativeLayout permissonRelayout;

    /**
     * -权限内容
     */
    @androidx.annotation.NonNull
    public final TextView permissonTv;

    /**
     * - 电话
     */
    @androidx.annotation.NonNull
    public final RelativeLayout phoneNumberRlayout;

    /**
     * - 电话内容
     */
    @androidx.annotation.NonNull
    public final TextView phoneNumberTv;

    /**
     * -具体的电话
     */
    @androidx.annotation.NonNull
    public final TextView phoneTv;

    /**
     * - 隐私政策
     */
    @androidx.annotation.NonNull
    public final RelativeLayout priviteRelayout;

    /**
     * - 隐私政策内容
     */
    @androidx.annotation.NonNull
    public final TextView priviteTv;

    /**
     * - 退出背景
     */
    @androidx.annotation.NonNull
    public final View quitBottomBg;

    /**
     * - 退出
     */
    @androidx.annotation.NonNull
    public final RelativeLayout quitRl;

    /**
     * - 退出的内容
     */
    @androidx.annotation.NonNull
    public final TextView quitTv;

    /**
     * - 非会员退出
     */
    @androidx.annotation.NonNull
    public final RelativeLayout unmemberQuitLayout;

    /**
     * - 非会员退出
     */
    @androidx.annotation.NonNull
    public final TextView unmemberQuitTv;

    /**
     * - 用户协议
     */
    @androidx.annotation.NonNull
    public final RelativeLayout userAgreementRelayout;

    /**
     * - 用户协议内容
     */
    @androidx.annotation.NonNull
    public final TextView userAgreementTv;

    /**
     * - 分割线
     */
    @androidx.annotation.NonNull
    public final View viewDivider11;

    /**
     * - 分割线
     */
    @androidx.annotation.NonNull
    public final View viewDivider12;

    /**
     * Found in bind at view_setting_divider; as a plain View it accepts any view class at that ID.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDivider;

    /**
     * Bound from view_setting_divider_00, an ID separate from view_setting_divider_zero.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDivider00;

    /**
     * Bound from view_setting_divider_eight; like every field here, it is non-null once bind
     * returns.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerEight;

    /**
     * Looked up after the eight divider, so when both are missing the reported name is
     * viewSettingDividerEight.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerFive;

    /**
     * Bound from view_setting_divider_four, which bind checks right before the permission divider.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerFour;

    /**
     * -权限分割线
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerPermission;

    /**
     * Bound from view_setting_divider_six; its type is View, so no ClassCastException can arise
     * for it in bind.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerSix;

    /**
     * Bound from view_setting_divider_three, checked after the six divider rather than in numeric
     * order.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerThree;

    /**
     * Bound from view_setting_divider_two, one of the last IDs checked, so it is reached only when
     * every earlier view exists.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerTwo;

    /**
     * Bound from view_setting_divider_zero, the final lookup in bind; finding it means the
     * constructor runs.
     */
    @androidx.annotation.NonNull
    public final View viewSettingDividerZero;

    /**
     * Only copies its arguments; the parameters follow the field order, so a new view needs a
     * field, a parameter, an assignment and an argument in bind's constructor call, all in the
     * same position.
     */
    private SettingItemLayoutBinding(@androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull View dividerAccountLogout,
            @androidx.annotation.NonNull RelativeLayout aboutusRelayout,
            @androidx.annotation.NonNull TextView aboutusTv,
            @androidx.annotation.NonNull RelativeLayout accountLogoutRelayout,
            @androidx.annotation.NonNull TextView accountLogoutTv,
            @androidx.annotation.NonNull RelativeLayout assistanceRelayout,
            @androidx.annotation.NonNull TextView assistanceTv,
            @androidx.annotation.NonNull View bottomEmptyView, @androidx.annotation.NonNull TextView cacheSizeTv,
            @androidx.annotation.NonNull RelativeLayout classUpdateRlayout,
            @androidx.annotation.NonNull TextView classUpdateTv,
            @androidx.annotation.NonNull RelativeLayout clearCacheRelayout,
            @androidx.annotation.NonNull TextView clearCacheTv,
            @androidx.annotation.NonNull RelativeLayout encourageRlayout,
            @androidx.annotation.NonNull TextView encourageTv,
            @androidx.annotation.NonNull RelativeLayout feedbackRlayout,
            @androidx.annotation.NonNull TextView feedbackTv,
            @androidx.annotation.NonNull RelativeLayout myTeacherRlayout,
            @androidx.annotation.NonNull TextView myTeacherTv,
            @androidx.annotation.NonNull RelativeLayout permissonRelayout,
            @androidx.annotation.NonNull TextView permissonTv,
            @androidx.annotation.NonNull RelativeLayout phoneNumberRlayout,
            @androidx.annotation.NonNull TextView phoneNumberTv, @androidx.annotation.NonNull TextView phoneTv,
            @androidx.annotation.NonNull RelativeLayout priviteRelayout,
            @androidx.annotation.NonNull TextView priviteTv, @androidx.annotation.NonNull View quitBottomBg,
            @androidx.annotation.NonNull RelativeLayout quitRl, @androidx.annotation.NonNull TextView quitTv,
            @androidx.annotation.NonNull RelativeLayout unmemberQuitLayout,
            @androidx.annotation.NonNull TextView unmemberQuitTv,
            @androidx.annotation.NonNull RelativeLayout userAgreementRelayout,
            @androidx.annotation.NonNull TextView userAgreementTv,
            @androidx.annotation.NonNull View viewDivider11, @androidx.annotation.NonNull View viewDivider12,
            @androidx.annotation.NonNull View viewSettingDivider,
            @androidx.annotation.NonNull View viewSettingDivider00,
            @androidx.annotation.NonNull View viewSettingDividerEight,
            @androidx.annotation.NonNull View viewSettingDividerFive,
            @androidx.annotation.NonNull View viewSettingDividerFour,
            @androidx.annotation.NonNull View viewSettingDividerPermission,
            @androidx.annotation.NonNull View viewSettingDividerSix,
            @androidx.annotation.NonNull View viewSettingDividerThree,
            @androidx.annotation.NonNull View viewSettingDividerTwo,
            @androidx.annotation.NonNull View viewSettingDividerZero) {
        // Each assignment stores a reference to the live view in the tree, so changes made through
        // a field show on screen.
        this.rootView = rootView;
        this.dividerAccountLogout = dividerAccountLogout;
        this.aboutusRelayout = aboutusRelayout;
        this.aboutusTv = aboutusTv;
        this.accountLogoutRelayout = accountLogoutRelayout;
        this.accountLogoutTv = accountLogoutTv;
        this.assistanceRelayout = assistanceRelayout;
        this.assistanceTv = assistanceTv;
        this.bottomEmptyView = bottomEmptyView;
        this.cacheSizeTv = cacheSizeTv;
        this.classUpdateRlayout = classUpdateRlayout;
        this.classUpdateTv = classUpdateTv;
        this.clearCacheRelayout = clearCacheRelayout;
        this.clearCacheTv = clearCacheTv;
        this.encourageRlayout = encourageRlayout;
        this.encourageTv = encourageTv;
        this.feedbackRlayout = feedbackRlayout;
        this.feedbackTv = feedbackTv;
        this.myTeacherRlayout = myTeacherRlayout;
        this.myTeacherTv = myTeacherTv;
        this.permissonRelayout = permissonRelayout;
        this.permissonTv = permissonTv;
        this.phoneNumberRlayout = phoneNumberRlayout;
        this.phoneNumberTv = phoneNumberTv;
        this.phoneTv = phoneTv;
        this.priviteRelayout = priviteRelayout;
        this.priviteTv = priviteTv;
        this.quitBottomBg = quitBottomBg;
        this.quitRl = quitRl;
        this.quitTv = quitTv;
        this.unmemberQuitLayout = unmemberQuitLayout;
        this.unmemberQuitTv = unmemberQuitTv;
        this.userAgreementRelayout = userAgreementRelayout;
        this.userAgreementTv = userAgreementTv;
        this.viewDivider11 = viewDivider11;
        this.viewDivider12 = viewDivider12;
        this.viewSettingDivider = viewSettingDivider;
        this.viewSettingDivider00 = viewSettingDivider00;
        this.viewSettingDividerEight = viewSettingDividerEight;
        this.viewSettingDividerFive = viewSettingDividerFive;
        this.viewSettingDividerFour = viewSettingDividerFour;
        this.viewSettingDividerPermission = viewSettingDividerPermission;
        this.viewSettingDividerSix = viewSettingDividerSix;
        this.viewSettingDividerThree = viewSettingDividerThree;
        this.viewSettingDividerTwo = viewSettingDividerTwo;
        this.viewSettingDividerZero = viewSettingDividerZero;
    }

    /**
     * Returns ScrollView, narrowing the View return type of the ViewBinding interface, so callers
     * need no cast.
     */
    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SettingItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching; the root is left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SettingItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with false, so layout params come from the parent while attaching stays
        // under this method's control.
        View root = inflater.inflate(R.layout.setting_item_layout, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root even after it was added to parent, so a missing ID throws when the
        // view is already attached.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SettingItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the name of the view being looked up; reported if it is missing.
        String missingId;
        // Each lookup sets missingId first and then breaks out on null; e.g. with aboutus_tv
        // absent, the search stops there and the message reads "Missing required view with ID:
        // aboutusTv", with no later IDs tried.
        missingId: {
            // If this view is missing, the message ends in "DividerAccountLogout", the string
            // stored here.
            missingId = "DividerAccountLogout";
            // Searches rootView and all its descendants and returns the first view with this ID,
            // at whatever depth in the scroll content.
            View _dividerAccountLogout = rootView.findViewById(R.id._divider_account_logout);
            if (_dividerAccountLogout == null) {
                break missingId;
            }

            missingId = "aboutusRelayout";
            // Typed RelativeLayout, so a view of another class at this ID throws
            // ClassCastException on assignment instead of being reported as missing.
            RelativeLayout aboutusRelayout = rootView.findViewById(R.id.aboutus_relayout);
            if (aboutusRelayout == null) {
                break missingId;
            }

            missingId = "aboutusTv";
            // Typed TextView; subclasses of TextView placed at this ID also fit.
            TextView aboutusTv = rootView.findViewById(R.id.aboutus_tv);
            if (aboutusTv == null) {
                break missingId;
            }

            missingId = "accountLogoutRelayout";
            RelativeLayout accountLogoutRelayout = rootView.findViewById(R.id.account_logout_relayout);
            if (accountLogoutRelayout == null) {
                break missingId;
            }

            missingId = "accountLogoutTv";
            TextView accountLogoutTv = rootView.findViewById(R.id.account_logout_tv);
            if (accountLogoutTv == null) {
                break missingId;
            }

            missingId = "assistanceRelayout";
            // Each row layout and its text are looked up as a pair, row first, so a layout missing
            // both reports the row's name.
            RelativeLayout assistanceRelayout = rootView.findViewById(R.id.assistance_relayout);
            if (assistanceRelayout == null) {
                break missingId;
            }

            missingId = "assistanceTv";
            // A TextView at assistance_tv still passes if it sits outside assistance_relayout,
            // since each ID is searched from the root alone.
            TextView assistanceTv = rootView.findViewById(R.id.assistance_tv);
            if (assistanceTv == null) {
                break missingId;
            }

            missingId = "bottomEmptyView";
            // Typed View, so any view class at bottom_empty_view satisfies it; only its absence
            // can fail here.
            View bottomEmptyView = rootView.findViewById(R.id.bottom_empty_view);
            if (bottomEmptyView == null) {
                break missingId;
            }

            missingId = "cacheSizeTv";
            // cacheSizeTv is looked up alone, with no row layout checked next to it, just before
            // the class update pair.
            TextView cacheSizeTv = rootView.findViewById(R.id.cache_size_tv);
            if (cacheSizeTv == null) {
                break missingId;
            }

            missingId = "classUpdateRlayout";
            RelativeLayout classUpdateRlayout = rootView.findViewById(R.id.class_update_rlayout);
            if (classUpdateRlayout == null) {
                break missingId;
            }

            missingId = "classUpdateTv";
            // Each new assignment to missingId replaces the name stored before it, so only the
            // name of the step that breaks survives.
            TextView classUpdateTv = rootView.findViewById(R.id.class_update_tv);
            if (classUpdateTv == null) {
                break missingId;
            }

            missingId = "clearCacheRelayout";
            RelativeLayout clearCacheRelayout = rootView.findViewById(R.id.clear_cache_relayout);
            if (clearCacheRelayout == null) {
                break missingId;
            }

            missingId = "clearCacheTv";
            TextView clearCacheTv = rootView.findViewById(R.id.clear_cache_tv);
            if (clearCacheTv == null) {
                break missingId;
            }

            missingId = "encourageRlayout";
            // Reordering these blocks changes which name is reported when several views are
            // missing, but not whether bind succeeds.
            RelativeLayout encourageRlayout = rootView.findViewById(R.id.encourage_rlayout);
            if (encourageRlayout == null) {
                break missingId;
            }

            missingId = "encourageTv";
            TextView encourageTv = rootView.findViewById(R.id.encourage_tv);
            if (encourageTv == null) {
                break missingId;
            }

            missingId = "feedbackRlayout";
            RelativeLayout feedbackRlayout = rootView.findViewById(R.id.feedback_rlayout);
            if (feedbackRlayout == null) {
                break missingId;
            }

            missingId = "feedbackTv";
            // feedback_tv must resolve to a TextView; with a null result the block exits and the
            // exception names feedbackTv.
            TextView feedbackTv = rootView.findViewById(R.id.feedback_tv);
            if (feedbackTv == null) {
                break missingId;
            }

            missingId = "myTeacherRlayout";
            RelativeLayout myTeacherRlayout = rootView.findViewById(R.id.my_teacher_rlayout);
            if (myTeacherRlayout == null) {
                break missingId;
            }

            missingId = "myTeacherTv";
            // Every lookup starts from the same rootView and none depends on an earlier result, so
            // a view may sit anywhere in the tree.
            TextView myTeacherTv = rootView.findViewById(R.id.my_teacher_tv);
            if (myTeacherTv == null) {
                break missingId;
            }

            missingId = "permissonRelayout";
            RelativeLayout permissonRelayout = rootView.findViewById(R.id.permisson_relayout);
            if (permissonRelayout == null) {
                break missingId;
            }

            missingId = "permissonTv";
            TextView permissonTv = rootView.findViewById(R.id.permisson_tv);
            if (permissonTv == null) {
                break missingId;
            }

            missingId = "phoneNumberRlayout";
            RelativeLayout phoneNumberRlayout = rootView.findViewById(R.id.phone_number_rlayout);
            if (phoneNumberRlayout == null) {
                break missingId;
            }

            missingId = "phoneNumberTv";
            // phone_number_tv and phone_tv are separate IDs; both must exist, though only one row
            // layout is checked for them.
            TextView phoneNumberTv = rootView.findViewById(R.id.phone_number_tv);
            if (phoneNumberTv == null) {
                break missingId;
            }

            missingId = "phoneTv";
            // A missing phone_tv stops the search here with the name "phoneTv"; the two phone
            // lookups before it have already passed.
            TextView phoneTv = rootView.findViewById(R.id.phone_tv);
            if (phoneTv == null) {
                break missingId;
            }

            missingId = "priviteRelayout";
            RelativeLayout priviteRelayout = rootView.findViewById(R.id.privite_relayout);
            if (priviteRelayout == null) {
                break missingId;
            }

            missingId = "priviteTv";
            TextView priviteTv = rootView.findViewById(R.id.privite_tv);
            if (priviteTv == null) {
                break missingId;
            }

            missingId = "quitBottomBg";
            // quit_bottom_bg is typed View and is checked before the quit row and its text.
            View quitBottomBg = rootView.findViewById(R.id.quit_bottom_bg);
            if (quitBottomBg == null) {
                break missingId;
            }

            missingId = "quitRl";
            // quit_rl is typed RelativeLayout like the other row containers; its text is checked
            // right after.
            RelativeLayout quitRl = rootView.findViewById(R.id.quit_rl);
            if (quitRl == null) {
                break missingId;
            }

            missingId = "quitTv";
            TextView quitTv = rootView.findViewById(R.id.quit_tv);
            if (quitTv == null) {
                break missingId;
            }

            missingId = "unmemberQuitLayout";
            // A view at unmember_quit_layout that is not a RelativeLayout throws
            // ClassCastException here, before the unmember quit text is looked up.
            RelativeLayout unmemberQuitLayout = rootView.findViewById(R.id.unmember_quit_layout);
            if (unmemberQuitLayout == null) {
                break missingId;
            }

            missingId = "unmemberQuitTv";
            TextView unmemberQuitTv = rootView.findViewById(R.id.unmember_quit_tv);
            if (unmemberQuitTv == null) {
                break missingId;
            }

            missingId = "userAgreementRelayout";
            // userAgreementRelayout and its text are the last row pair; only divider views are
            // checked after them.
            RelativeLayout userAgreementRelayout = rootView.findViewById(R.id.user_agreement_relayout);
            if (userAgreementRelayout == null) {
                break missingId;
            }

            missingId = "userAgreementTv";
            TextView userAgreementTv = rootView.findViewById(R.id.user_agreement_tv);
            if (userAgreementTv == null) {
                break missingId;
            }

            missingId = "viewDivider11";
            // The numbered IDs map to camel-case names, e.g. view_divider_11 to viewDivider11, and
            // that name is what the message reports.
            View viewDivider11 = rootView.findViewById(R.id.view_divider_11);
            if (viewDivider11 == null) {
                break missingId;
            }

            missingId = "viewDivider12";
            View viewDivider12 = rootView.findViewById(R.id.view_divider_12);
            if (viewDivider12 == null) {
                break missingId;
            }

            missingId = "viewSettingDivider";
            View viewSettingDivider = rootView.findViewById(R.id.view_setting_divider);
            if (viewSettingDivider == null) {
                break missingId;
            }

            missingId = "viewSettingDivider00";
            // view_setting_divider_00 is checked before the eight divider, and both must exist
            // alongside view_setting_divider_zero.
            View viewSettingDivider00 = rootView.findViewById(R.id.view_setting_divider_00);
            if (viewSettingDivider00 == null) {
                break missingId;
            }

            missingId = "viewSettingDividerEight";
            View viewSettingDividerEight = rootView.findViewById(R.id.view_setting_divider_eight);
            if (viewSettingDividerEight == null) {
                break missingId;
            }

            missingId = "viewSettingDividerFive";
            // Divider lookups are typed View, so the only failure they can cause is a missing ID,
            // never a class mismatch.
            View viewSettingDividerFive = rootView.findViewById(R.id.view_setting_divider_five);
            if (viewSettingDividerFive == null) {
                break missingId;
            }

            missingId = "viewSettingDividerFour";
            View viewSettingDividerFour = rootView.findViewById(R.id.view_setting_divider_four);
            if (viewSettingDividerFour == null) {
                break missingId;
            }

            missingId = "viewSettingDividerPermission";
            // The permission divider is looked up between the four and six dividers, so its
            // failure leaves the later dividers unchecked.
            View viewSettingDividerPermission = rootView.findViewById(R.id.view_setting_divider_permission);
            if (viewSettingDividerPermission == null) {
                break missingId;
            }

            missingId = "viewSettingDividerSix";
            View viewSettingDividerSix = rootView.findViewById(R.id.view_setting_divider_six);
            if (viewSettingDividerSix == null) {
                break missingId;
            }

            missingId = "viewSettingDividerThree";
            View viewSettingDividerThree = rootView.findViewById(R.id.view_setting_divider_three);
            if (viewSettingDividerThree == null) {
                break missingId;
            }

            missingId = "viewSettingDividerTwo";
            View viewSettingDividerTwo = rootView.findViewById(R.id.view_setting_divider_two);
            if (viewSettingDividerTwo == null) {
                break missingId;
            }

            missingId = "viewSettingDividerZero";
            // Last lookup: reaching the return below means all 45 views are non-null.
            View viewSettingDividerZero = rootView.findViewById(R.id.view_setting_divider_zero);
            if (viewSettingDividerZero == null) {
                break missingId;
            }

            // The cast requires a ScrollView root; any other root class throws ClassCastException
            // here, even though every child was found.
            return new SettingItemLayoutBinding((ScrollView) rootView, _dividerAccountLogout,
                    aboutusRelayout, aboutusTv, accountLogoutRelayout, accountLogoutTv,
                    assistanceRelayout, assistanceTv, bottomEmptyView, cacheSizeTv,
                    classUpdateRlayout, classUpdateTv, clearCacheRelayout, clearCacheTv,
                    encourageRlayout, encourageTv, feedbackRlayout, feedbackTv, myTeacherRlayout,
                    myTeacherTv, permissonRelayout, permissonTv, phoneNumberRlayout, phoneNumberTv,
                    phoneTv, priviteRelayout, priviteTv, quitBottomBg, quitRl, quitTv,
                    unmemberQuitLayout, unmemberQuitTv, userAgreementRelayout, userAgreementTv,
                    viewDivider11, viewDivider12, viewSettingDivider, viewSettingDivider00,
                    viewSettingDividerEight, viewSettingDividerFive, viewSettingDividerFour,
                    viewSettingDividerPermission, viewSettingDividerSix, viewSettingDividerThree,
                    viewSettingDividerTwo, viewSettingDividerZero);
        }
        // Reached only through a break; concat appends the recorded name, so the message always
        // names exactly one view, the first that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
