/*
 * Runs the settings screen. It shows the app version with a prefix chosen from the configured
 * server address, and routes row taps to web pages, other screens, a cache-clearing dialog, a
 * class update request or a logout confirmation. onCreate binds the views, fills and wires them in
 * initViews, sets fonts and the status bar, and reports the page start. onClick is the single
 * listener for all wired rows and filters out repeat taps. The activity field holds this instance
 * from onCreate until onDestroy, and the success dialog checks it before showing.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ApiHelper;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.RealmBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;
import com.garvafen.commonlib.widget.CommonDialog;

import app.config.ServerUrls;
import app.tracking.DialogUtils;
import app.tracking.RealmManager;

import io.realm.Realm;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.my_teacher_tv)
    TextView myTeacherTv;
    @Bind(R.id.my_teacher_rlayout)
    RelativeLayout myTeacherRlayout;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.assistance_relayout)
    RelativeLayout myAssistanceRelayout;
    @Bind(R.id.feedback_rlayout)
    RelativeLayout feedbackRlayout;
    @Bind(R.id.feedback_tv)
    TextView feedbackTv;
    @Bind(R.id.class_update_rlayout)
    RelativeLayout classUpdateRlayout;
    @Bind(R.id.class_update_tv)
    TextView classUpdateTv;
    @Bind(R.id.assistance_tv)
    TextView assistantTv;
    @Bind(R.id.aboutus_relayout)
    RelativeLayout myAboutUsRelayout;
    @Bind(R.id.aboutus_tv)
    TextView aboutusTv;
    @Bind(R.id.encourage_rlayout)
    RelativeLayout encourageRlayout;
    @Bind(R.id.encourage_tv)
    TextView encourageTv;
    @Bind(R.id.user_agreement_relayout)
    RelativeLayout userAgreementRelayout;
    @Bind(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @Bind(R.id.permisson_relayout)
    RelativeLayout permissonRelayout;
    @Bind(R.id.permisson_tv)
    TextView permissonTv;
    @Bind(R.id.account_logout_relayout)
    RelativeLayout accountLogoutRelayout;
    @Bind(R.id.account_logout_tv)
    TextView accountLogoutTv;
    @Bind(R.id.clear_cache_relayout)
    RelativeLayout clearCacheRelayout;
    @Bind(R.id.clear_cache_tv)
    TextView clearCacheTv;
    @Bind(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @Bind(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @Bind(R.id.phone_number_rlayout)
    RelativeLayout phoneNumberRlayout;
    @Bind(R.id.quit_rl)
    RelativeLayout quitRLayout;
    @Bind(R.id.quit_tv)
    TextView quitTv;
    @Bind(R.id.privite_relayout)
    RelativeLayout priviteLayout;
    @Bind(R.id.privite_tv)
    TextView priviteTv;
    /**
     * Set to this in onCreate and cleared in onDestroy; a null value tells a late network callback
     * that the screen is gone.
     */
    public SettingActivity activity;
    /**
     * Opened only in delRealmData, so it stays null unless the user confirmed logout; onDestroy
     * closes it only when it is set.
     */
    private Realm realm;


    /**
     * Shows a blocking error dialog whose Retry button runs checkClassUpdate again, which
     * re-checks the network first; Cancel simply closes it. msg is set as HTML, so server messages
     * passed in are rendered as markup.
     */
    private void showRetryDialog(String msg) {
        // widthMode is a static field shared by every CommonDialog user, so each dialog here sets
        // it right before creation to get the same width whatever ran earlier.
        CommonDialog.widthMode = 0;
        CommonDialog mDialog = DialogUtils.createCommonDialog(this);
        mDialog.setHtmlMessage(msg);
        mDialog.setTitle(null);
        mDialog.setHeaderVisibility(View.GONE);
        // Outside taps and the back key are both disabled, so the user has to choose Retry or
        // Cancel.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setBackKeyEnabled(false);
        mDialog.setPositiveButton(R.string.retry_text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkClassUpdate();
                dialog.dismiss();
            }
        });
        mDialog.setNegativeButton(R.string.cancel_text, null);
        mDialog.show();

    }

    /**
     * Empties the RealmBean and RecallFailRealmBean tables of the default Realm during logout, so
     * the next account starts with no local rows. The instance is kept in the field so that
     * onDestroy can close it.
     */
    private void delRealmData() {
        realm = Realm.getDefaultInstance();
        RealmManager.with(realm).deleteAll(RealmBean.class);
        //从数据库中删除此条数据
        RealmManager.with(realm).deleteAll(RecallFailRealmBean.class);
    }

    /**
     * scheduleSync runs as soon as this dialog is built, before the user answers and whether or
     * not they confirm.
     */
    private void onSwitchAccountDialog() {
        /**切换账号**/
        ServerApi.scheduleSync(true);
        CommonDialog.widthMode = 0;

        CommonDialog mDialog = DialogUtils.createCommonDialog(this);

        mDialog.setMessageFromResource(R.string.switch_account_text);
        mDialog.setTitle(null);
        mDialog.setHeaderVisibility(View.GONE);
        mDialog.setCanceledOnTouchOutside(true);
        // On confirm, playing audio is released and its floating view removed first; only then is
        // the old account's state torn down.
        mDialog.setPositiveButton(R.string.ok_text, (dialog1, which) -> {
            if (AudioPlayerManager.getInstance(activity).isPlaying()) {
                FloatViewManager.dismissFloatView();
                AudioPlayerManager.releaseAll();
            }

            // Order: session (it tells the server only while still logged in), login info, local
            // database, then per-user properties; finish() runs last, after everything for the old
            // account is gone.
            ServerApi.clearSession(SettingActivity.this);
            AppContext.getInstance().logout();
            delRealmData();
            AppContext.getInstance().removeProperty("initiative");
            AppContext.getInstance().removeProperty("TipsStatus");
            AppContext.getInstance().removeProperty("IndexConfig");
            // study_style and game_level_up are written with default values ("" and "0") instead
            // of being removed like the keys above.
            AppContext.getInstance().setProperty("study_style", "");
            AppContext.getInstance().setProperty("game_level_up", "0");
            finish();
            dialog1.dismiss();

        });
        mDialog.setNegativeButton(R.string.cancel_text, null);
        mDialog.show();

    }

    /**
     * Must run after ButterKnife.bind, since every field it touches is a bound view.
     */
    private void initViews() {
        toolbarTitleTv.setText("设置");
        toolbarRightImg.setVisibility(View.GONE);

        // 按服务器地址给版本号加环境前缀
        if (ServerUrls.STUDENT_API_URL.startsWith("https://app.school.example/")) {
            // Only the first matching prefix applies. For a version name of 2.5.0, the production
            // address gives V2.5.0, the test address gives UAT2.5.0, either fixed-port address
            // gives LT2.5.0, and any other address gives D2.5.0.
            phoneNumberTv.setText("V" + NetworkUtils.getVersionName());
        } else if (ServerUrls.STUDENT_API_URL.startsWith("https://apptest.school.example")) {
            phoneNumberTv.setText("UAT" + NetworkUtils.getVersionName());
        } else if (ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.10:8079") || ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.10:8078")) {
            phoneNumberTv.setText("LT" + NetworkUtils.getVersionName());
        } else {
            phoneNumberTv.setText("D" + NetworkUtils.getVersionName());
        }
        myTeacherRlayout.setOnClickListener(this);
        myAssistanceRelayout.setOnClickListener(this);
        myAboutUsRelayout.setOnClickListener(this);
        clearCacheRelayout.setOnClickListener(this);
        feedbackRlayout.setOnClickListener(this);
        classUpdateRlayout.setOnClickListener(this);
        quitTv.setOnClickListener(this);
        toolbarLeftImg.setOnClickListener(this);
        priviteLayout.setOnClickListener(this);
        // The encourage row is hidden and gets no click listener, so its id never reaches onClick;
        // the same holds for phoneNumberRlayout.
        encourageRlayout.setVisibility(View.GONE);
        userAgreementRelayout.setOnClickListener(this);
        permissonRelayout.setOnClickListener(this);
        accountLogoutRelayout.setOnClickListener(this);

        // Fills cacheSizeTv with the current cache size; showClearCacheDialog later passes the
        // same view so the figure can be updated after clearing.
        AppContext.getInstance().refreshCacheSize(cacheSizeTv);
    }

    @Override
    public void onClick(View v) {
        // Repeat taps are filtered per view id, so a quick double tap on one row cannot open two
        // screens or two dialogs.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // Branches that call setClass share this one Intent; the agreement, permission and
        // cancellation rows build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.aboutus_relayout://关于我们

                // The about link comes from cached config. If the in-memory copy is missing, it is
                // reloaded from getH5UrlData. If the copy or its about URL is still empty, the
                // user gets a toast, a config reload starts and nothing opens, so a later tap can
                // succeed.
                if (AppContext.getInstance().h5UrlData == null) {
                    AppContext.getInstance().h5UrlData = AppContext.getInstance().getH5UrlData();
                    if (AppContext.getInstance().h5UrlData == null) {
                        CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                        ServerApi.loadAppConfig(SettingActivity.this.activity);
                        return;
                    }
                }
                if (StringUtils2.isEmpty(AppContext.getInstance().h5UrlData.getAbout())) {
                    CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                    ServerApi.loadAppConfig(SettingActivity.this.activity);
                    return;
                }
                String about = AppContext.getInstance().h5UrlData.getAbout();

                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("url", about);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                // saveUploadTokens records the row's label after most actions; the back button and
                // the user agreement, permission and cancellation rows make no such call.
                ServerApi.saveUploadTokens("0", "0", "关于我们");
                break;
            case R.id.my_teacher_rlayout://修改密码
                intent.setClass(this, ResetPassWordActivity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "密码修改");
                break;
            case R.id.user_agreement_relayout://用户服务协议
                Intent h5AgreementIntent = new Intent(this, WebViewActivity.class);
                h5AgreementIntent.putExtra("url", ApiHelper.getUserProtocolUrl());
                h5AgreementIntent.putExtra("isAutoTitle", false);
                h5AgreementIntent.putExtra("title", "用户服务协议");
                startActivity(h5AgreementIntent);
                break;
            case R.id.permisson_relayout://使用规则权限说明
                Intent h52AgreementIntent = new Intent(this, WebViewActivity.class);
                h52AgreementIntent.putExtra("url", ApiHelper.getAppUserRoleUrl());
                h52AgreementIntent.putExtra("isAutoTitle", false);
                h52AgreementIntent.putExtra("title", "权限使用规则");
                startActivity(h52AgreementIntent);
                break;
            case R.id.account_logout_relayout://注销账号
                Intent accountLogoutIntent = new Intent(this, WebViewActivity.class);
                accountLogoutIntent.putExtra("url", ApiHelper.getAccountCancellationUrl());
                accountLogoutIntent.putExtra("isAutoTitle", false);
                accountLogoutIntent.putExtra("title", "账号注销");
                startActivity(accountLogoutIntent);
                break;
            case R.id.clear_cache_relayout://清除缓存
                showClearCacheDialog();
                ServerApi.saveUploadTokens("0", "0", "清除缓存");
                break;
            case R.id.feedback_rlayout://意见反馈
                intent.setClass(this, FeedBackActivity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "意见反馈");
                break;
            case R.id.class_update_rlayout://班级更新
                checkClassUpdate();
                ServerApi.saveUploadTokens("0", "0", "班级更新");
                break;
            case R.id.quit_tv://退出
                // Only opens the confirmation; the logout itself happens in that dialog's positive
                // button.
                onSwitchAccountDialog();
                ServerApi.saveUploadTokens("0", "0", "退出");
                break;
            case R.id.privite_relayout://隐私权政策
                String agreementContentUrl = ApiHelper.getPrivacyProtocolUrl();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "隐私权政策");
                intent.putExtra("url", agreementContentUrl);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "隐私协议");
                break;
        }

    }

    /**
     * Confirm clears the cache asynchronously and passes cacheSizeTv so the shown size can be
     * updated; Cancel or an outside tap leaves everything as it is.
     */
    private void showClearCacheDialog() {
        CommonDialog.widthMode = 0;
        CommonDialog mDialog = DialogUtils.createCommonDialog(this);
        mDialog.setTitle(null);
        mDialog.setHeaderVisibility(View.GONE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setMessageFromResource(R.string.clean_cache_mes);
        mDialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppContext.clearCacheAsync(SettingActivity.this, cacheSizeTv);
                dialog.dismiss();
            }
        });
        mDialog.setNegativeButton(R.string.cancel_text, null);
        mDialog.show();
    }

    /*班级更新*/
    private void checkClassUpdate() {
        // Without a network the request is never sent, and the retry dialog offers to try again.
        if (!NetworkUtils.isNetworkAvailable()) {
            showRetryDialog(getString(R.string.tip_no_internet));
            return;
        }

        // _isVisible belongs to the base class and is set before the wait dialog appears.
        _isVisible = true;
        this.showWaitDialog(getString(R.string.updateing_msg));
        // Code 0 shows the success dialog. Any other code goes first to handleErrorCode, and the
        // server message appears in the retry dialog only if that call returns false. A null parse
        // result shows the generic failure text. The wait dialog is hidden on every path that does
        // not throw.
        ServerApi.updateKewei("user_updateKewei", new ResponseCallback2() {
            @Override
            public void onError(Call OkHttpHelper, Exception ex) {
                LogUtils.debug("更新班级信息OnError", " ------- " + ex.getMessage());
                showRetryDialog(getString(R.string.class_update_fail));
                // onError covers transport failures, so it shows the generic class-update failure
                // text rather than a server message.
                SettingActivity.this.hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("更新班级信息response", " ------- " + response);
                try {

                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                    if (codeMessageBean != null) {
                        if (codeMessageBean.getCode() == 0) {
                            //班级更新成功
                            showUpdateSuccessDialog();
                        } else if (!ServerApi.handleErrorCode(activity, codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                            showRetryDialog(codeMessageBean.getMessage());
                        }
                    } else {
                        showRetryDialog(getString(R.string.class_update_fail));
                    }
                    SettingActivity.this.hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*更新成功的提示弹框*/
    private void showUpdateSuccessDialog() {
        //先判断当前界面是否存活
        if (activity == null || activity.isFinishing()) {
            // Returns quietly when the response arrives after the screen has started finishing or
            // has been destroyed, since a dialog cannot be attached to a finished window.
            return;
        }
        CommonDialog.widthMode = 0;
        CommonDialog mDialog = DialogUtils.createCommonDialog(this);
        mDialog.setHtmlMessage(getString(R.string.class_update_sucess));
        mDialog.setTitle(null);
        mDialog.setHeaderVisibility(View.GONE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setBackKeyEnabled(false);
        // This single button is the only way to close the dialog, because outside taps and the
        // back key are disabled.
        mDialog.setSinglePositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must follow setContentView so that the lookups find this layout's views.
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();

        // activity is set before initViews and any tap, so handlers that read it see this instance
        // rather than null.
        activity = this;
        initViews();
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // Reported under the title that initViews sets; onPageEnd and getTitleName read the same
        // text, so both ends of the page visit are logged under one name.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    /**
     * Applies the shared typeface to 16 text views, then bold to the cache size and version texts;
     * the bold calls come after the loop, so they are the last ones applied to those two views.
     */
    private void setCustomFonts() {
        TextView[] components = new TextView[]{
                phoneNumberTv,
                quitTv,
                myTeacherTv,
                phoneTv,
                feedbackTv,
                classUpdateTv,
                toolbarTitleTv,
                assistantTv,
                aboutusTv,
                encourageTv,
                clearCacheTv,
                cacheSizeTv,
                priviteTv,
                userAgreementTv,
                permissonTv,
                accountLogoutTv
        };
        for (TextView tv : components) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
        TypefaceManager.getInstance(this).applyBold(cacheSizeTv);
        TypefaceManager.getInstance(this).applyBold(phoneNumberTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same toolbar title as onPageStart, so the page record is closed under the name
        // it was opened with.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Cancels any OkHttp calls tagged with this activity, so pending requests are dropped once
        // the screen is destroyed.
        OkHttpManager.getInstance().cancelByTag(this);
        // realm is non-null only when logout ran delRealmData on this screen.
        if (realm != null) {
            realm.close();
        }
        // Cleared last, so the null check in showUpdateSuccessDialog skips any response that
        // arrives after destruction.
        activity = null;
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar title, the same name used for page tracking in onCreate and
        // onDestroy.
        return toolbarTitleTv.getText().toString();
    }
}
