/*
 * Runs the sign-in screen that uses a phone number and an SMS code. onCreate binds the views,
 * reads the launch extras in initView and registers the screen with AppNavigator under its toolbar
 * title. onClick routes taps to sending a code, submitting, opening the agreement pages or dialing
 * the hotline. sendVerifyCode starts a 60-second CodeCountdownTimer and requests a code, and every
 * failure resets the button through the shared codeSent and countdownSeconds fields. submitLogin
 * posts the phone, code and inviter number and saves the returned User on success. It then either
 * returns to the previous page or rebuilds the task around BLMainActivity in onRegisterSuccess.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import okhttp3.Call;

import android.os.CountDownTimer;
import app.tracking.DialogUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页（验证码登录页）
 */
public class RegisterActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.phoneNum_constant_tv)
    TextView phoneNumConstantTv;
    @Bind(R.id.phoneNum_edit)
    EditText phoneNumEdit;
    @Bind(R.id.pwd_constant_tv)
    TextView pwdConstantTv;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.invter_phone_constant_tv)
    TextView invterPhoneConstantTv;
    @Bind(R.id.get_identifying_code_tv)
    TextView getIdentifyingCodeTv;
    @Bind(R.id.quit_tv)
    TextView quitTv;
    @Bind(R.id.pwd_login_tv)
    TextView pwdLoginTv;
    @Bind(R.id.invter_phoneNum_edit)
    EditText invterPhoneNumEdit;
    @Bind(R.id.agreement_constant_one_tv)
    TextView agreementConstantOneTv;
    @Bind(R.id.agreement_constant_two_tv)
    TextView agreementConstantTwoTv;
    @Bind(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @Bind(R.id.privacy_agreement_tv)
    TextView privacyAgreementTv;
    @Bind(R.id.call_phone_rlayout)
    RelativeLayout callPhoneRlayout;
    @Bind(R.id.call_phone_tv)
    TextView callPhoneTv;
    @Bind(R.id.call_phone_num_tv)
    TextView callPhoneNumTv;

    /**
     * Created lazily by showWaitDialog and set back to null by hideWaitDialog, so each login
     * attempt gets a fresh dialog.
     */
    private WaitDialog waitDialog;
    /**
     * Set before the login request goes out and cleared in both callbacks. submitLogin returns
     * early while it is true, so repeated taps send only one request.
     */
    private boolean loginInProgress = false;
    /**
     * Gates both wait-dialog methods: showWaitDialog does nothing unless it is true, and
     * hideWaitDialog clears it, so a second hide is a no-op.
     */
    public boolean waitDialogActive = false;
    /**
     * True from the moment a code request starts until the countdown finishes or the request
     * fails. While it is true, taps on the get-code label are ignored.
     */
    private boolean codeSent = false;
    /**
     * Read from the isBackPage extra. On login success, true means refresh the home data and close
     * this screen instead of running onRegisterSuccess.
     */
    private boolean backPage = false;
    /**
     * Handed on to BLMainActivity as its handStart extra; it falls back to "0" when the extra is
     * missing or empty.
     */
    private String handStart = "0";
    /**
     * Seconds shown on the get-code label. Each timer tick decrements it, and every reset path
     * puts it back to 59.
     */
    private int countdownSeconds = 59;
    /**
     * Created on the first code request and reused afterwards; start() restarts the same instance.
     */
    CodeCountdownTimer countdownTimer;
    /**
     * Set to this in onCreate before initView runs. It is used as the Context for ServerApi calls
     * and for the LoginActivity intent.
     */
    public RegisterActivity activity;

    /**
     * Must run after ButterKnife.bind, since every line touches a bound view. The submit label
     * starts disabled with the grey background and is enabled only when a phoneNum extra prefills
     * the phone field. From then on, the shared watcher decides its state.
     */
    private void initView() {
        backPage = getIntent().getBooleanExtra("isBackPage", false);
        handStart = getIntent().getStringExtra("handStart");
        if (StringUtils2.isEmpty(handStart)) {
            handStart = "0";
        }

        quitTv.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
        quitTv.setEnabled(false);

        String phoneNum = getIntent().getStringExtra("phoneNum");
        if (!StringUtils2.isEmpty(phoneNum)) {
            //手机号码
            phoneNumEdit.setText(phoneNum);
            // Moves the cursor to the end of the prefilled number, so an 11-digit number leaves it
            // at position 11.
            phoneNumEdit.setSelection(phoneNum.length());

            quitTv.setEnabled(true);
            quitTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
        }
        LoginInputWatcher loginInputWatcher = new LoginInputWatcher();
        phoneNumEdit.addTextChangedListener(loginInputWatcher);
        pwdEt.addTextChangedListener(loginInputWatcher);
        // The title set here is also the key used to register and remove this activity with
        // AppNavigator in onCreate and onDestroy.
        toolbarTitleTv.setText("手机验证码登录");
        toolbarLeftImg.setOnClickListener(this);
        getIdentifyingCodeTv.setOnClickListener(this);
        pwdLoginTv.setOnClickListener(this);
        quitTv.setOnClickListener(this);
        callPhoneRlayout.setOnClickListener(this);
        userAgreementTv.setOnClickListener(this);
        privacyAgreementTv.setOnClickListener(this);
    }

    /**
     * One listener serves all seven clickable views registered in initView. The shared Intent is
     * only filled in for the two agreement cases.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.pwd_login_tv:
                //密码登录
                goToLogin();
                break;
            case R.id.get_identifying_code_tv:
                //获取验证码
                if (codeSent) {
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.quit_tv:
                //登录
                submitLogin();
                break;
            case R.id.call_phone_rlayout:
                //400客服电话
                AudioPlayerManager.releaseAll();
                CommonDialog.widthMode = 0;
                CommonDialog dialog = DialogUtils.createCommonDialog(this);
                dialog.setHtmlMessage("<font color=\"#0078d7\">400-555-0100</font>");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setNegativeButton("取消", null);
                // Dialing happens only from the positive button; the negative button is given no
                // listener.
                dialog.setPositiveButton("拨打电话", new RegisterActivity.CallPhoneClickListener());
                dialog.show();
                break;
            case R.id.user_agreement_tv:
                //用户服务协议
                String userServiceAgreementUrl = ApiHelper.getUserProtocolUrl();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", userServiceAgreementUrl);
                startActivity(intent);
                // Logged after startActivity returns; the privacy case below logs under a label
                // that differs from its page title.
                ServerApi.saveUploadTokens("0", "0", "用户服务协议");
                break;
            case R.id.privacy_agreement_tv:
                //隐私权政策
                String rivacyPolicyAgreementUrl = ApiHelper.getPrivacyProtocolUrl();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "隐私权政策");
                intent.putExtra("url", rivacyPolicyAgreementUrl);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "隐私协议");
                break;
        }
    }

    /**
     * 拨打400服务电话
     */
    class CallPhoneClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4005550100");
            intent.setData(data);
            RegisterActivity.this.startActivity(intent);
            ServerApi.hotline();
            dialog.dismiss();
        }
    }

    /**
     * Shared by the phone and code fields, so each edit re-checks both fields, not only the one
     * that changed.
     */
    class LoginInputWatcher implements TextWatcher {
        public LoginInputWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables submit when either field has text; for example, a filled phone with an empty
            // code enables it. submitLogin then catches the empty code with its own toast.
            boolean accountPlayValid = phoneNumEdit.getText().length() > 0;
            boolean pwdValid = pwdEt.getText().length() > 0;
            if (accountPlayValid || pwdValid) {
                quitTv.setEnabled(true);
                quitTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
            } else {
                quitTv.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
                quitTv.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * 跳转到登录页
     */
    private void goToLogin() {
        // Uses the activity field as the context, so it depends on onCreate having set it. This
        // screen stays open underneath the login screen.
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 请求发送验证码接口
     */
    private void sendVerifyCode() {
        // 手机号码
        String phoneNum = phoneNumEdit.getText().toString();
        // 验证手机号码
        if (StringUtils2.isEmpty(phoneNum)) {
            CommonBaseApplication.showErrorToast("请输入手机号");
            return;
        } else if (!StringUtils2.isMobile(phoneNum)) {
            CommonBaseApplication.showErrorToast("请输入正确手机号");
            return;
        }
        // Created only once, with 60 000 ms in total and a tick every 1 000 ms.
        if (countdownTimer == null) {
            countdownTimer = new CodeCountdownTimer(60 * 1000, 1000);
        }
        // The countdown and codeSent are set before the request is sent, so the button is locked
        // while the call is pending. The callbacks undo both on failure.
        countdownTimer.start();
        codeSent = true;
        requestVerifyCode(phoneNum);
    }


    /**
     * Reached only after a successful login when backPage is false. The path it takes depends on
     * whether WebViewActivity.instance is non-null.
     */
    private void onRegisterSuccess() {
        hideWaitDialog();
        CommonBaseApplication.showSuccessToast(getString(R.string.sucess_login));
        // Removing the listener keeps a second tap on submit from starting another login during
        // the transition.
        quitTv.setOnClickListener(null);
        // With no web page open, the main screen and any login screen are closed, every tracked
        // activity is finished, and a fresh BLMainActivity is started with handStart.
        if (WebViewActivity.instance == null) {
            //主页
            BLMainActivity blMainActivity = (BLMainActivity) AppNavigator.getInstance().findActivity(BLMainActivity.class);

            if (blMainActivity != null) {
                AppNavigator.getInstance().removeActivity(blMainActivity, toolbarTitleTv.getText().toString());
                blMainActivity.finish();
            }
            //登录activity
            AppNavigator.getInstance().finishActivityOfClass(LoginActivity.class);
            AppNavigator.getInstance().finishAllActivities();
            Intent intent = new Intent();
            intent.setClass(this, BLMainActivity.class);
            intent.putExtra("handStart", handStart);
            startActivity(intent);
        } else {
            String LBKStr = getIntent().getStringExtra("LBK");
            String indexUrl = getIntent().getStringExtra("index_url");
            LogUtils.log("LBK 123qwe", " ------------- " + LBKStr);
            LogUtils.log("indexUrl 123qwe", " ------------- " + indexUrl);
            // The web page reloads with index_url only when the LBK extra is exactly "LBK";
            // otherwise it reloads with an empty URL.
            if (!StringUtils2.isEmpty(LBKStr) && LBKStr.equals("LBK")) {
                WebViewActivity.instance.reLoadLoginData(indexUrl);
            } else {
                WebViewActivity.instance.reLoadLoginData("");
            }
        }
        // Sent on both paths, so receivers of this action learn of the user change whichever way
        // the login finished.
        sendBroadcast(new Intent("com.garvafen.app.action.USER_CHANGE"));
        AppContext.getInstance().initBugly();
        finish();
        ServerApi.prefetchLaunchImages(this);
    }

    /**
     * Validation runs in this order: phone empty, phone format, code empty, and only then the
     * in-progress check. The inviter number is sent as typed, even when empty.
     */
    private void submitLogin() {
        String invterNum = invterPhoneNumEdit.getText().toString();
        final String phoneNum = phoneNumEdit.getText().toString();
        final String pwd = pwdEt.getText().toString();

        if (StringUtils2.isEmpty(phoneNum)) {
            CommonBaseApplication.showErrorToast("请输入手机号");
            return;
        } else if (!StringUtils2.isMobile(phoneNum)) {
            CommonBaseApplication.showErrorToast("请输入正确手机号！");
            return;
        }

        if (StringUtils2.isEmpty(pwd)) {
            CommonBaseApplication.showErrorToast("验证码不能为空！");
            return;
        }

        if (loginInProgress) {
            return;
        }
        AudioPlayerManager.releaseAll();
        loginInProgress = true;
        // waitDialogActive must be set before showWaitDialog, which otherwise returns null without
        // showing anything.
        waitDialogActive = true;
        showWaitDialog(R.string.progress_login);
        ServerApi.loginBySms(activity, phoneNum, pwd, invterNum, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.log("注册信息 Error", " ======== " + e.getMessage());
                hideWaitDialog();
                loginInProgress = false;
                // A network failure clears stored user data through AppContext, the same as a
                // server error does below.
                AppContext.getInstance().clearUserData();
                CommonBaseApplication.showToast(R.string.tip_login_error_for_network);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("注册信息 response", " ======== " + response);
                hideWaitDialog();
                loginInProgress = false;
                Gson gson = new Gson();

                com.garvafen.app.bean.Result result = gson.fromJson(response, com.garvafen.app.bean.Result.class);
                // A null Result, which Gson returns for an empty body, shows the network toast. A
                // non-zero code goes first to handleErrorCode, and the server's message is shown
                // only when that returns false.
                if (result == null || result.getCode() != 0) {
                    LogUtils.log("code", " ------------- " + (result == null ? null : result.getCode()));
                    if (result == null) {
                        CommonBaseApplication.showToast(R.string.tip_login_error_for_network);
                    } else if (!ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response)) {
                        CommonBaseApplication.showErrorToast(result.getMessage());
                    }
                    AppContext.getInstance().clearUserData();
                } else {
                    CommonBaseApplication.showToast(R.string.sucess_login);
                    //newUserJSON.data
                    String newUserJSON = "";
                    try {
                        JSONObject res = new JSONObject(response);
                        // The user object is read again from the raw response's data field as a
                        // string, separately from the Gson Result parse above.
                        newUserJSON = res.getString("data");
                    } catch (JSONException e) {
                    }
                    User user = JsonParser.parseUser(newUserJSON);
                    // Stores the current time in epoch milliseconds, as a decimal string, as the
                    // token time.
                    user.setGetTokenTime(System.currentTimeMillis() + "");
                    AppContext.getInstance().saveUser(user);
                    ServerApi.loadAppConfig(activity);
                    // Any open LoginActivity is closed on both success paths.
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish();
                    }
                    if (backPage) {
                        if (BLMainActivity.instance != null) {
                            BLMainActivity.instance.refreshBLHomeData();
                        }
                        finish();
                    } else {
                        onRegisterSuccess();
                    }
                }
            }
        });
    }
    /**
     * Sends the code request with the fixed argument "3". The countdown started by sendVerifyCode
     * keeps running unless one of these callbacks resets it.
     */
    private void requestVerifyCode(String mobile) {
        ServerApi.sendSms(mobile, "3", activity, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.log("获取验证码 onError", " == " + e.getMessage());
                // Each failure path repeats the reset in CodeCountdownTimer.onFinish: stop the
                // timer, set the counter back to 59, show the retry text and clear codeSent.
                countdownTimer.cancel();
                countdownSeconds = 59;
                getIdentifyingCodeTv.setText("重新获取");
                codeSent = false;
            }

            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.log("获取验证码 response", " == " + response);
                    JSONObject json = new JSONObject(response);
                    // optInt yields 0 when "code" is missing, so a JSON body without it counts as
                    // success and leaves the countdown running.
                    int code = json.optInt("code");
                    String msg = json.optString("message");
                    // The button is reset only for an error code (non-zero) that handleErrorCode
                    // reports handled; on success the countdown keeps running.
                    if (code != 0 && ServerApi.handleErrorCode(activity, code, msg, response)) {
                        countdownTimer.cancel();
                        countdownSeconds = 59;
                        getIdentifyingCodeTv.setText("重新获取");
                        codeSent = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.log("获取验证码 JSONException", " == " + e.getMessage());
                    // A body that is not valid JSON is handled like a network error and unlocks
                    // the button.
                    countdownTimer.cancel();
                    countdownSeconds = 59;
                    getIdentifyingCodeTv.setText("重新获取");
                    codeSent = false;
                }
            }
        });
    }


    /**
     * Drives the label from the shared countdownSeconds field rather than from
     * millisUntilFinished.
     */
    class CodeCountdownTimer extends CountDownTimer {
        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the value, then decrements it: the first tick shows "59s", the next "58s", and
            // once the counter is 0 the tick runs onFinish.
            if (countdownSeconds > 0) {
                getIdentifyingCodeTv.setText(countdownSeconds + "s");
            } else {
                onFinish();
            }
            countdownSeconds--;
        }

        @Override
        public void onFinish() {
            // Cancels through the activity's field, which refers to this same timer instance.
            countdownTimer.cancel();
            countdownSeconds = 59;
            getIdentifyingCodeTv.setText("重新获取");
            codeSent = false;
        }
    }


    /**
     * Order matters: setContentView comes before ButterKnife.bind so the views exist, and activity
     * is set before initView. Registration with AppNavigator comes last because it reads the title
     * that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        StatusBarUtils.with(this)
                .setStatusBarColor(getResources().getColor(R.color.white))
                .apply();
        ButterKnife.bind(this);
        activity = this;
        initView();
        setCustomFonts();
        StatusBarUtils.applyBarStyle(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().addActivity(this, toolbarTitleTv.getText().toString());
    }

    private void setCustomFonts() {
        // Applies the shared typeface to the listed labels and, in the second loop, to the phone
        // and code fields.
        TextView tvs[] = new TextView[]{pwdLoginTv, quitTv, getIdentifyingCodeTv, toolbarTitleTv, phoneNumConstantTv, pwdConstantTv,
                invterPhoneConstantTv, agreementConstantOneTv, agreementConstantTwoTv, userAgreementTv, privacyAgreementTv, callPhoneTv,
                callPhoneNumTv};
        for (TextView tv : tvs) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
        EditText ets[] = new EditText[]{phoneNumEdit, pwdEt};
        for (EditText et : ets) {
            TypefaceManager.getInstance(this).applyTypeface(et);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar title set in initView, which is the same name used for AppNavigator
        // registration.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity under the title key, read again here, that onCreate registered it
        // with.
        AppNavigator.getInstance().removeActivity(this, toolbarTitleTv.getText().toString());
    }

    /**
     * The three overloads chain: with no text the loading string is used, a resource ID is
     * resolved to text, and the String version does the work.
     */
    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(this.getString(resid));
    }

    @Override
    public WaitDialog showWaitDialog(String text) {
        // Shows only while waitDialogActive is set. The dialog is created once per attempt, and
        // later calls only replace its message.
        if (waitDialogActive) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(this, text);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(text);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        // Clears the flag before dismissing, so a dismiss that throws still leaves the gate
        // closed; the exception is printed and swallowed.
        if (waitDialogActive) {
            if (waitDialog != null) {
                try {
                    waitDialogActive = false;
                    waitDialog.dismiss();
                    waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
