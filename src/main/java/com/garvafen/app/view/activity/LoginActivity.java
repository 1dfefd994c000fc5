/*
 * Runs the phone-and-password login screen. onCreate binds the views, and initView reads the
 * intent extras and wires the listeners. LoginInputWatcher keeps the clear icons and the login
 * button in step with the two fields. doLogin checks the input, encrypts the password and sends it
 * with ServerApi.login. On success the user is saved, and the screen either finishes back, reloads
 * an open WebViewActivity or restarts BLMainActivity. A title bar slides in and out by animating
 * the content's topMargin between 0 and -slideDistance. The static instance and the loggingIn and
 * waitDialogShowing flags are shared between these steps.
 */
package com.garvafen.app.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ApiHelper;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.BackKeyExitHandler;
import com.garvafen.app.util.AppDownloader;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.PasswordEncryptor;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.ViewMapUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import app.tracking.DialogUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener,WaitDialogHandler {

    protected final static String TAG = LoginActivity.class.getSimpleName();

    /**
     * Set in onCreate and set to null in onDestroy. Meanwhile it serves as the network cancel tag,
     * the source of drawables and the context passed to ServerApi after a response, and other
     * classes can reach the live screen through it.
     */
    public static LoginActivity instance = null;

    @Bind(R.id.login_content_layout)
    RelativeLayout loginContentLayout;

    @Bind(R.id.login_title_layout)
    RelativeLayout loginTitleLayout;

    @Bind(R.id.login_back_img)
    ImageView loginBackTmg;

    @Bind(R.id.login_title_tv)
    TextView loginTitleTv;

    @Bind(R.id.login_header_img)
    ImageView loginHeaderImg;

    @Bind(R.id.input_edt_layout)
    RelativeLayout inputEdtLayout;

    @Bind(R.id.phoneNum_constant_tv)
    TextView phoneNumConstantTv;

    @Bind(R.id.phoneNum_edit)
    EditText phoneNumEdit;

    @Bind(R.id.pwd_constant_tv)
    TextView pwdConstantTv;

    @Bind(R.id.pwd_et)
    EditText pwdEt;

    @Bind(R.id.login_tv)
    TextView loginTv;

    @Bind(R.id.phone_clear_img)
    ImageView phoneClearImg;

    @Bind(R.id.pw_clear_img)
    ImageView pwClearImg;

    @Bind(R.id.pwd_plaintext_layout)
    RelativeLayout pwdPlaintextLayout;

    @Bind(R.id.pwd_plaintext_btn)
    ImageView pwdPlaintextBtn;

    @Bind(R.id.call_phone_rlayout)
    RelativeLayout callPhoneRlayout;

    @Bind(R.id.call_phone_tv)
    TextView callPhoneTv;

    @Bind(R.id.call_phone_num_tv)
    TextView callPhoneNumTv;

    @Bind(R.id.forgetkey_tv)
    TextView forgetKeyTv;

    @Bind(R.id.freetry_tv)
    TextView freeTryTv;

    @Bind(R.id.login_titlebar_close_img)
    ImageView closeImg;

    @Bind(R.id.agreement_constant_one_tv)
    TextView agreementConstantOneTv;

    @Bind(R.id.agreement_constant_two_tv)
    TextView agreementConstantTwoTv;

    @Bind(R.id.user_agreement_tv)
    TextView userAgreementTv;

    @Bind(R.id.privacy_agreement_tv)
    TextView privacyAgreementTv;

    ImageView logoImg;

    /**
     * How many pixels the content moves up when the title bar shows. It is computed once in
     * initView and also used as the divisor for the title's alpha.
     */
    private int slideDistance;
    private RelativeLayout.LayoutParams contentLayoutParams;

    /**
     * Read from the "isStartApp" extra. When true, onKeyDown can require a second back press
     * before the screen closes.
     */
    private boolean isStartApp;

    private BackKeyExitHandler backPressHelper;

    /**
     * Gate for showWaitDialog: the dialog appears only while this is true, so doLogin sets it
     * first. hideWaitDialog sets it back to false.
     */
    public boolean waitDialogShowing = false;

    private boolean passwordVisible = false;


    private String fromAction = "";

    /**
     * Defaults to "0" and is replaced by the "handStart" extra when that is non-empty. It is
     * forwarded to RegisterActivity and to BLMainActivity.
     */
    private String handStart = "0";
    /**
     * From the "isBackPage" extra. After a successful login it makes the screen just finish
     * instead of calling navigateAfterLogin.
     */
    private boolean isBackPage = false;


    /**
     * Built on first show and set back to null on hide, so each show after a hide builds a new
     * dialog.
     */
    private WaitDialog waitDialog;


    /**
     * Cleared and then set to null in onDestroy; any use after destruction would hit a null map.
     */
    public Map<View, int[]> viewPositions = new HashMap<View, int[]>();


    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected boolean isUseStatusBar() {
        return true;
    }


    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * True from the moment a login request is sent until onError or onResponse runs. While it is
     * set, doLogin returns early, which keeps a second request from being sent.
     */
    private boolean loggingIn = false;

    /**
     * Captured in doLogin. The password field later holds the encrypted text when encryption
     * yields a value.
     */
    private String phoneNum;
    private String password;


    /**
     * setContentView must come before ButterKnife.bind, because binding finds views in the
     * inflated layout. initView and setCustomFonts come after bind because they use the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.login_layout);
        setCheckAppIsBackground(false);
        ButterKnife.bind(this);

        instance = this;

        initView();

        setCustomFonts();

        // Registers this screen with AppNavigator under the login title; onDestroy removes it with
        // the same title.
        AppNavigator.getInstance().pushActivityWithTitle(LoginActivity.this,"登录");


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().finishActivity(LoginActivity.this,"登录");
        // Cancels requests tagged with this activity. It must run before instance is set to null
        // below, or the tag passed would be null.
        OkHttpManager.getInstance().cancelByTag(instance);
        ViewMapUtils.clearViews(viewPositions);
        viewPositions.clear();
        viewPositions = null;
        instance = null;
        // AppDownloader.reset() is called as the screen is destroyed, after the navigator and
        // network cleanup above.
        AppDownloader.reset();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Finishes with no enter animation (0) for the next screen and activity_close_ani for this
     * one.
     */
    public void finishWithAnimation() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_ani);
    }

    public void initView() {

        // Both boolean extras default to false when the intent does not carry them.
        isStartApp = getIntent().getBooleanExtra("isStartApp", false);
        isBackPage = getIntent().getBooleanExtra("isBackPage", false);
        // The close icon finishes directly and is not routed through onClick, so the fast-click
        // check there does not apply to it.
        closeImg.setOnClickListener(v -> {
            LoginActivity.this.finish();
        });

        // getStringExtra returns null when the extra is absent; the check below then restores "0".
        handStart = getIntent().getStringExtra("handStart");

        if (StringUtils2.isEmpty(handStart)) {
            handStart = "0";
        }

        backPressHelper = new BackKeyExitHandler(this);

        // One watcher serves both fields because it reads both fields on every change rather than
        // the changed text alone.
        LoginInputWatcher inputWatcher = new LoginInputWatcher();
        phoneNumEdit.addTextChangedListener(inputWatcher);
        pwdEt.addTextChangedListener(inputWatcher);


        fromAction = getIntent().getStringExtra("fromAction");


        // 账号输入使用数字键盘
        phoneNumEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Focusing either field slides the title bar in when it is hidden.
        phoneNumEdit.setOnFocusChangeListener(new FocusChangeListener());
        pwdEt.setOnFocusChangeListener(new FocusChangeListener());


        loginTv.setOnClickListener(this);
        phoneClearImg.setOnClickListener(this);
        pwClearImg.setOnClickListener(this);
        callPhoneRlayout.setOnClickListener(this);
        pwdPlaintextLayout.setOnClickListener(this);

        forgetKeyTv.setOnClickListener(this);
        freeTryTv.setOnClickListener(this);

        userAgreementTv.setOnClickListener(this);
        privacyAgreementTv.setOnClickListener(this);

        // The button starts disabled; LoginInputWatcher enables it once either field has text.
        loginTv.setEnabled(false);
        loginBackTmg.setOnClickListener(this);

        // 初始化滑动距离
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        // Example: width 1080 px, 48 dp at density 3 = 144 px, status bar 72 px gives 1080*427/750
        // = 614 (integer division), then 614 - 144 - 72 = 398 px.
        slideDistance = CommonBaseApplication.realScreenWidth * 427 / 750 - StringUtils2.dpToPx(BaseApplication.appContext, 48.0F) - statusBarHeight;

        // 获取内容布局的LayoutParams
        contentLayoutParams = (RelativeLayout.LayoutParams) loginContentLayout.getLayoutParams();
        // 0 is the resting position; showTitleLayout animates it to -slideDistance and
        // hideTitleLayout back to 0.
        contentLayoutParams.topMargin = 0; // 初始 margin
        // 获取头部布局的LayoutParams
        RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) loginTitleLayout.getLayoutParams();
        // The title bar is made as tall as the status bar plus 48 dp, so in full-screen mode it
        // reaches up under the status bar.
        headerLayoutParams.height = statusBarHeight + StringUtils2.dpToPx(BaseApplication.appContext, 48.0F);
    }

    /**
     * Acts only when the title bar is GONE, so moving focus between the fields while the bar shows
     * does not restart the slide.
     */
    class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && loginTitleLayout.getVisibility() == View.GONE) {
                showTitleLayout(loginContentLayout);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Taps on the same view id that ClickUtils reports as too quick are dropped here.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // One Intent is built up front; only the cases that launch a screen fill it in.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.login_tv:
                doLogin();
                break;
            case R.id.phone_clear_img:
                phoneNumEdit.getText().clear();
                phoneNumEdit.requestFocus();
                break;
            case R.id.pw_clear_img:
                pwdEt.getText().clear();
                pwdEt.requestFocus();
                break;
            case R.id.pwd_plaintext_layout:
                // passwordVisible flips on each tap. When it was true, the input type is reset to
                // text with the password variation and the icon to checkbox_normal_icon. Otherwise
                // only the password variation flag is set and the icon becomes
                // checkbox_selected_icon.
                if(passwordVisible){
                    pwdEt.setInputType(InputType.TYPE_CLASS_TEXT |  InputType.TYPE_TEXT_VARIATION_PASSWORD );
                    pwdPlaintextBtn.setImageDrawable(instance.getResources().getDrawable(R.drawable.checkbox_normal_icon));

                    passwordVisible = false;


                }else{
                    pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdPlaintextBtn.setImageDrawable(instance.getResources().getDrawable(R.drawable.checkbox_selected_icon));

                    passwordVisible = true;
                }

                break;
            case R.id.call_phone_rlayout:

                AudioPlayerManager.releaseAll();

                // widthMode is static, so the value set here also stays in place for dialogs
                // created later elsewhere.
                CommonDialog.widthMode = 0;

                CommonDialog dialog = DialogUtils.createCommonDialog(LoginActivity.this);
                // The number shown here and the one dialed in CallPhoneListener are separate
                // literals, so both must change together.
                dialog.setHtmlMessage("<font color=\"#0078d7\">" + "400-000-0000" + "</font>");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("拨打电话", new CallPhoneListener());
                dialog.show();

                break;
            case R.id.forgetkey_tv:

                intent.setClass(this, ChangePWDActivity.class);

                String phoneNum = phoneNumEdit.getText().toString().trim();
                // The number is prefilled only when the trimmed text is 11 digits starting with 1:
                // "13800000000" qualifies, while a 10-digit entry does not. The extra carries the
                // untrimmed text.
                if (!StringUtils2.isEmpty(phoneNum) && StringUtils2.isDigits(phoneNum) && phoneNum.length() == 11 && phoneNum.startsWith("1")) {

                    intent.putExtra("phoneNum", phoneNumEdit.getText().toString());
                }
                startActivity(intent);

                break;

            case R.id.freetry_tv:
                intent.setClass(this, RegisterActivity.class);

                String LBKFlag = getIntent().getStringExtra("LBK");
                // With the LBK extra, the registration screen receives the server host joined with
                // index_url, and this screen finishes. startActivity below still runs after
                // finish().
                if (!StringUtils2.isEmpty(LBKFlag) && LBKFlag.equals("LBK")) {
                    String url = ApiHelper.getServerHost() + getIntent().getStringExtra("index_url");
                    intent.putExtra("LBK", LBKFlag);
                    intent.putExtra("index_url", url);
                    finish();
                }


                String phoneNum1 = phoneNumEdit.getText().toString().trim();
                if (!StringUtils2.isEmpty(phoneNum1) && StringUtils2.isDigits(phoneNum1) && phoneNum1.length() == 11 && phoneNum1.startsWith("1")) {

                    intent.putExtra("phoneNum", phoneNumEdit.getText().toString());
                }

                intent.putExtra("isBackPage", isBackPage);
                intent.putExtra("handStart", handStart);
                startActivity(intent);

                break;
            case R.id.login_back_img:
                //如果已经是显示标题的状态
                if (loginTitleLayout.getVisibility() == View.VISIBLE) {
                    hideTitleLayout(loginContentLayout);
                }
                break;
            case R.id.user_agreement_tv: { //用户服务协议
                String url = ApiHelper.getUserProtocolUrl();

                intent.setClass(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", url);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "用户服务协议");

            }
            break;
            case R.id.privacy_agreement_tv: { //隐私协议
                String url = ApiHelper.getPrivacyProtocolUrl();

                intent.setClass(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "隐私权政策");
                intent.putExtra("url", url);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "隐私协议");

            }
            break;
            default:
                break;
        }
    }

    private void doLogin() {
        // Validation runs first, so its toasts can show even while a request is in flight; the
        // loggingIn check only comes after the fields are read.
        if (!validateInput()) {
            return;
        }
        AudioPlayerManager.releaseAll();

        phoneNum = phoneNumEdit.getText().toString();
        password = pwdEt.getText().toString();
        if (loggingIn) return;

        //检查是否可以进行二次加密
        PasswordEncryptor.getInstance(BaseApplication.appContext);
        String encrypted = PasswordEncryptor.encrypt(password);
        if (StringUtils2.isEmpty(encrypted) == false) {
            password = encrypted;
        }
        loggingIn = true;
        // show wait progress
        waitDialogShowing = true;
        showWaitDialog(R.string.progress_login);
        ServerApi.login(phoneNum, LoginActivity.this,
                password,
                new ResponseCallback2() {
                    @Override
                    public void onError(Call call, Exception e) {
                            // On a network failure the flag is reset so the user can retry, the
                            // stored user data is cleared and a network error toast is shown.
                            LogUtils.d(TAG + "onFalied", e.toString());
                            hideWaitDialog();
                            loggingIn = false;
                            AppContext.getInstance().clearUserData();
                            CommonBaseApplication.showToast(getString(R.string.tip_login_error_for_network));
                    }

                    @Override
                    public void onResponse(String response) {
                        // Only the response length is logged, with 0 for a null response.
                        LogUtils.d(TAG + "succeed", " == " + (response == null ? 0 : response.length()));

                        hideWaitDialog();
                        String processName = AppContext.getProcessName();
                        // initSession runs only when the current process name equals the package
                        // name, that is, in the main process.
                        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
                            // 仅在主进程中执行
                            Log.i(">>>>>>", "oncreate" + processName);
                            AppContext.getInstance().initSession();
                        }
                        loggingIn = false;

                        // Code 0 means success. A non-null result with another code goes to
                        // handleErrorCode and shows the server message. A null result (Gson gives
                        // null for an empty string) shows the network error toast. The last two
                        // cases both clear the user data.
                        Result baseResult = new Gson().fromJson(response, Result.class);
                        if (baseResult != null && baseResult.getCode() == 0) {
                            // 保存当前的session
                            Date currendate = new Date(System.currentTimeMillis());
                            // The login time is stored as Date.toString() text, not as
                            // milliseconds.
                            String getSessionTime = currendate + "";
                            AppContext.getInstance().setLoginTime(getSessionTime);

                            String userData = "";
                            JSONObject jsonObject = null;
                            // If the response has no "data" string, the exception is swallowed and
                            // userData stays "", which is passed to parseUser as is.
                            try {
                                jsonObject = new JSONObject(response);
                                userData = jsonObject.getString("data");
                            } catch (JSONException e) {
                            }

                            // 友盟统计的登录上报
                            MobclickAgent.onProfileSignIn(phoneNum);
                            User user = JsonParser.parseUser(userData);

                            // save token expire
                            user.setGetTokenTime(System.currentTimeMillis() + "");

                            AppContext.getInstance().saveUser(user);
                            if (isBackPage) {

                                if (BLMainActivity.instance != null) {
                                    BLMainActivity.instance.refreshBLHomeData();
                                }

                                finish();
                            } else {
                                navigateAfterLogin();
                                // enter mainactivity
                            }
                            // Runs on both success paths. instance is still set here, because
                            // finish() only schedules destruction and onDestroy has not yet
                            // cleared it.
                            ServerApi.loadAppConfig(instance);
                        } else if (baseResult != null) {
                            LogUtils.d("code", " ------------- " + baseResult.getCode());
                            ServerApi.handleErrorCode(instance, baseResult.getCode(),
                                    baseResult.getMessage(), response);
                            CommonBaseApplication.showToast(baseResult
                                    .getMessage());

                            AppContext.getInstance().clearUserData();

                        } else {
                            CommonBaseApplication.showToast(getString(R.string.tip_login_error_for_network));
                            AppContext.getInstance().clearUserData();
                        }
                    }
                });
    }


    /**
     * Picks one of two paths by whether a WebViewActivity is alive. Both paths then broadcast the
     * user change, finish this screen and prefetch launch images.
     */
    private void navigateAfterLogin() {
        hideWaitDialog();
        CommonBaseApplication.showToast(getString(R.string.sucess_login));
        // 让登录按钮不可点击
        loginTv.setOnClickListener(null);
        // With no web page open, any existing main screen is closed and every other activity is
        // finished. The navigator stacks are cleared and a fresh BLMainActivity starts with
        // handStart.
        if (WebViewActivity.instance == null) {
            BLMainActivity sMainActivity = (BLMainActivity)AppNavigator.getInstance().findActivity(BLMainActivity.class);
            if(sMainActivity != null){
                AppNavigator.getInstance().finishActivity(sMainActivity,"登录");
                sMainActivity.finish();
            }
            // LoginActivity is excluded so this screen stays alive until its own finish() below.
            AppNavigator.getInstance().finishAllExcept(LoginActivity.class);
            AppNavigator.getInstance().clearActivityStack();
            AppNavigator.getInstance().clearTitleStack();
            Intent intent = new Intent();
            intent.setClass(this, BLMainActivity.class);
            intent.putExtra("handStart", this.handStart);
            startActivity(intent);
        } else {

            String LBKFlag = getIntent().getStringExtra("LBK");
            String url = ApiHelper.getServerHost() + getIntent().getStringExtra("index_url");
            // With the LBK extra, the open web page reloads the server host joined with index_url;
            // otherwise it is given an empty string.
            if (!StringUtils2.isEmpty(LBKFlag) && LBKFlag.equals("LBK")) {
                WebViewActivity.instance.reLoadLoginData(url);
            } else {
                WebViewActivity.instance.reLoadLoginData("");
            }
            // 刷新首页数据
            if (BLMainActivity.instance != null) {
                BLMainActivity.instance.refreshBLHomeData();
            }

        }

        // 发送用户变更广播
        sendBroadcast(new Intent("com.garvafen.app.action.USER_CHANGE"));
        AppContext.getInstance().initBugly();
        finish();

        ServerApi.prefetchLaunchImages(LoginActivity.this);
    }

    /**
     * Checks run in order: network, both fields empty, account empty, password empty. Only the
     * first failure is reported, with focus moved to the field concerned.
     */
    private boolean validateInput() {

        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToastById(R.string.tip_no_internet);
            return false;
        }

        String userName = phoneNumEdit.getText().toString();
        String pwd = pwdEt.getText().toString();


        // Both fields empty returns false with no toast; LoginInputWatcher keeps the button
        // disabled in that state anyway.
        if (StringUtils2.isEmpty(userName) && StringUtils2.isEmpty(pwd)) {

            return false;
        }
        if (StringUtils2.isEmpty(userName)) {
            CommonBaseApplication.showTipToast("请输入账号");
            phoneNumEdit.requestFocus();
            return false;
        }

        if (StringUtils2.isEmpty(pwd)) {
            CommonBaseApplication.showToastById(R.string.tip_please_input_pwd);
            pwdEt.requestFocus();
            return false;
        }

        return true;


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 检测按键  
        if (keyCode == KeyEvent.KEYCODE_DEL) {//删除键
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press while the title bar shows only slides it away and is consumed.
            if (loginTitleLayout.getVisibility() == View.VISIBLE) {
                hideTitleLayout(loginContentLayout);
                return true;
            }
            //如果是首次开启应用
            if (isStartApp) {
                //当前开启应用需要返回双击退出
                boolean isDoubleClickExit = AppContext.getInstance().getBoolean("GARVAFEN_KEY_DOUBLE_CLICK_EXIT", true);
                if (isDoubleClickExit) {
                    if (backPressHelper.handleBackKey(keyCode, event)) {
                        this.finish();
                    }
                    return true;
                }

            }
            // Outside the cases above, the screen finishes and the key still goes on to
            // super.onKeyDown.
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setCustomFonts() {
        // The same typeface goes to every label, the two inputs and the login button; only the
        // title is also made bold.
        TextView[] textViews = {callPhoneTv, callPhoneNumTv, forgetKeyTv, freeTryTv, phoneNumConstantTv, pwdConstantTv,agreementConstantOneTv,agreementConstantTwoTv,userAgreementTv,privacyAgreementTv, loginTitleTv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }

        TypefaceManager.getInstance(this).applyBold(loginTitleTv);

        EditText[] editTexts = {phoneNumEdit, pwdEt};
        for (int i = 0; i < editTexts.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(editTexts[i]);
        }


        TypefaceManager.getInstance(this).applyTypeface(loginTv);

    }

    /**
     * Drives the clear icons, the show-password toggle and the login button from the current text
     * of both fields.
     */
    class LoginInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // userIsEmpty and pwIsEmpty are true when the field holds at least one character.
            boolean userIsEmpty = phoneNumEdit.getText().length() > 0 ? true : false;
            boolean pwIsEmpty = pwdEt.getText().length() > 0 ? true : false;

            phoneClearImg.setVisibility(userIsEmpty ? View.VISIBLE : View.INVISIBLE);
            pwClearImg.setVisibility(pwIsEmpty ? View.VISIBLE : View.INVISIBLE);
            pwdPlaintextLayout.setVisibility(pwIsEmpty ? View.VISIBLE : View.INVISIBLE);


            // Either field having text enables the button. For example, phone "1" with an empty
            // password enables it, and validateInput then asks for the password.
            if (userIsEmpty || pwIsEmpty) {
                loginTv.setEnabled(true);
                loginTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
            } else {
                loginTv.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
                loginTv.setEnabled(false);
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Hides the keyboard, then animates the margin from -slideDistance back to 0, so the title's
     * alpha falls from 1 to 0. Only when the animation ends is the bar set to GONE and focus
     * cleared from both fields.
     */
    private void hideTitleLayout(final View view) {
        NetworkUtils.hideKeyboard(LoginActivity.this);

        ValueAnimator animator = createSlideAnimator(view, -slideDistance, 0);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                loginTitleLayout.setAlpha(0f);
                loginTitleLayout.setVisibility(View.GONE);
                phoneNumEdit.clearFocus();
                pwdEt.clearFocus();

            }
        });
        animator.start();
    }

    private void showTitleLayout(final View view) {
        // The bar is made visible at alpha 0 first so it fades in as the content slides up.
        loginTitleLayout.setVisibility(View.VISIBLE);
        loginTitleLayout.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createSlideAnimator(view, 0, -slideDistance);
        animator.start();
    }

    private ValueAnimator createSlideAnimator(final View view, int start, int end) {
        // ValueAnimator uses its default duration here, since none is set.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.topMargin = value;
                view.setLayoutParams(layoutParams);
                // The title's alpha follows the distance moved: with slideDistance 398 and value
                // -199, alpha is 0.5.
                float opLayout = Math.abs((float) value / slideDistance);
                loginTitleLayout.setAlpha(opLayout);
            }
        });
        return animator;
    }


    class CallPhoneListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {


            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself. ServerApi.hotline() is called after the dialer is started.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);

            startActivity(intent);
            ServerApi.hotline();
            dialog.dismiss();
        }
    }

    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        // Returns null while the flag is false. Otherwise it reuses the existing dialog and only
        // updates its message, or builds one on first use.
        if (waitDialogShowing) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(this, message);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        // Acts only when the flag is set and a dialog exists. An exception from dismiss is printed
        // rather than thrown, and the dialog is released.
        if (waitDialogShowing && waitDialog != null) {
            try {
                waitDialogShowing = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @NotNull
    @Override
    public String getTitleName() {
        // The same title string that onCreate and onDestroy pass to AppNavigator.
        return "登录";
    }
}
