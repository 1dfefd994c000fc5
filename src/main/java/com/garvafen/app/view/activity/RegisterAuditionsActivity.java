/*
 * Screen where a user enters a phone number, SMS verification code, child name, birthday and
 * optional recommender to claim a trial lesson, registering at the same time when not logged in.
 * One onClick routes taps: the code button starts CodeCountDownTimer and then requestSmsCode, and
 * the submit button runs submitRegistration, which validates, shows the wait dialog and calls
 * ServerApi.applyAuditions. A successful reply stores the parsed User, loads the app config and
 * shows a dialog that closes the screen. The flags receiveOnly, submitting, codeCountingDown and
 * secondsLeft are shared by the click handlers, the network callbacks and the timer.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;

import app.tracking.DialogUtils;
import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every view given this listener in initView.
 */
public class RegisterAuditionsActivity extends BaseAppCompatActivity implements View.OnClickListener {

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
    @Bind(R.id.phoneNum_edit)
    EditText phoneNumEdit;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.get_identifying_code_tv)
    TextView getIdentifyingCodeTv;
    @Bind(R.id.name_edit)
    EditText namedxit;
    @Bind(R.id.age_tv)
    TextView ageTv;
    @Bind(R.id.register_auditions_tv)
    TextView registerAuditionsTv;
    @Bind(R.id.pwd_login_tv)
    TextView pwdLoginTv;
    @Bind(R.id.recommender_edit)
    EditText recommenderEdit;
    @Bind(R.id.auditions_head_img)
    ImageView auditionsHeadImg;

    /**
     * Built once in initAgePicker and shown each time the age view is tapped.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * Created on the first code request and restarted on later ones.
     */
    CodeCountDownTimer countDownTimer;
    /**
     * Set while applyAuditions is pending so repeated taps send no second request.
     */
    private boolean submitting = false;
    private WaitDialog waitDialog;
    /**
     * Gate checked by showWaitDialog; it must be true before the dialog can appear.
     */
    public boolean waitDialogShown = false;
    /**
     * String resource for the wait dialog, chosen in initView by receiveOnly.
     */
    private int waitMessageRes;
    public RegisterAuditionsActivity activity;
    /**
     * True from the start of the countdown until onFinish or a failed SMS reply resets it.
     */
    private boolean codeCountingDown = false;
    /**
     * Seconds shown on the code button; each tick lowers it by one.
     */
    private int secondsLeft = 59;
    /**
     * Read once when the activity is constructed; it picks the wording, the header image, the wait
     * message and where the success dialog leads.
     */
    private boolean receiveOnly = AppContext.getInstance().isLoggedIn();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @Bind view.
        setContentView(R.layout.activity_register_auditions);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        // Assigned before initView because click handlers and network calls use it as context.
        activity = this;
        initView();
        setCustomFonts();
        StatusBarUtils.applyLightStatusBar(this, true, 0xffcccccc, true);
        // Runs after initView, so the tracked title is the one receiveOnly chose; onDestroy
        // reports the end with the same text.
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }

    private void initView() {
        // In receive mode the password-login link stays hidden and gets no listener, so onClick
        // never sees it.
        if (receiveOnly) {
            toolbarTitleTv.setText("领取试听课");
            registerAuditionsTv.setText("领取试听课");
            auditionsHeadImg.setImageResource(R.drawable.auditions_head_bg);
            pwdLoginTv.setVisibility(View.GONE);
            waitMessageRes = R.string.progress_receive;
        } else {
            toolbarTitleTv.setText("注册并领取试听课");
            registerAuditionsTv.setText("领取并注册");
            auditionsHeadImg.setImageResource(R.drawable.auditions_register_head_bg);
            pwdLoginTv.setVisibility(View.VISIBLE);
            pwdLoginTv.setOnClickListener(this);
            waitMessageRes = R.string.progress_register;
        }

        toolbarLeftImg.setOnClickListener(this);
        getIdentifyingCodeTv.setOnClickListener(this);
        registerAuditionsTv.setOnClickListener(this);
        ageTv.setOnClickListener(this);
        // The picker exists before any tap on the age view can reach timePicker.show.
        initAgePicker();
    }

    private void goToLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Fields are checked in screen order and the first failure shows its toast and returns; the
     * recommender is never checked and may be empty.
     */
    private void submitRegistration() {
        String phone      = phoneNumEdit.getText().toString();
        String verifyCode = pwdEt.getText().toString();
        String childName  = namedxit.getText().toString();
        String birthday   = ageTv.getText().toString();
        String recommender= recommenderEdit.getText().toString();

        if (StringUtils2.isEmpty(phone)) {
            CommonBaseApplication.showToast("请输入手机号");
            return;
        }
        if (!StringUtils2.isPhoneNumber(phone)) {
            CommonBaseApplication.showToast("请输入正确的手机号码");
            return;
        }
        if (StringUtils2.isEmpty(verifyCode)) {
            CommonBaseApplication.showToast("请输入验证码");
            return;
        }
        if (StringUtils2.isEmpty(childName)) {
            CommonBaseApplication.showToast("请输入孩子姓名");
            return;
        }
        if (StringUtils2.isEmpty(birthday)) {
            CommonBaseApplication.showToast("请选择孩子生日");
            return;
        }
        // Checked after validation, so a rejected form never sets the flag; both callbacks clear
        // it.
        if (submitting) return;

        submitting  = true;
        // Must be set before showWaitDialog, which otherwise shows nothing.
        waitDialogShown = true;
        showWaitDialog(waitMessageRes);

        ServerApi.applyAuditions(activity, phone, verifyCode, childName, birthday, recommender, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("注册信息 Error", " ======== " + e.getMessage());
                hideWaitDialog();
                submitting = false;
                AppContext.getInstance().clearUserData();
            }

            @Override
            public void onResponse(String responeData) {
                LogUtils.log("注册信息 response", " ======== " + responeData);
                hideWaitDialog();
                submitting = false;

                // Gson supplies only the code and message through Result; "data" is read
                // separately as a raw string, and if that key is missing the exception is
                // swallowed and data keeps its initial value.
                Result result = new Gson().fromJson(responeData, Result.class);
                if (result != null && result.getCode() == 0) {
                    String data = "";
                    try {
                        JSONObject json = new JSONObject(responeData);
                        data = json.getString("data");
                    } catch (JSONException e) {}

                    // 解析并保存用户信息
                    User user = JsonParser.parseUser(data);
                    // The token time is stored as the current epoch milliseconds in text form.
                    user.setGetTokenTime(System.currentTimeMillis() + "");
                    AppContext.getInstance().saveUser(user);

                    // The config load is started before the success dialog appears.
                    ServerApi.loadAppConfig(RegisterAuditionsActivity.this);

                    // 弹出领取成功Dialog
                    showRegisterSuccessDialog();
                } else {
                    LogUtils.log("code", " ------------- " + (result == null ? null : result.getCode()));
                    // A reply that parses to no result shows no toast, as onError shows none.
                    if (result != null && !ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), responeData)) {
                        CommonBaseApplication.showToast(result.getMessage());
                    }
                    // Any non-success reply, handled or not, clears stored user data, as onError
                    // does.
                    AppContext.getInstance().clearUserData();
                }
            }
        });
    }

    /**
     * Validates the phone the same way submitRegistration does, then starts the 60000 ms countdown
     * with 1000 ms ticks before sending the request, so the button is locked while the request is
     * pending.
     */
    private void requestVerificationCode() {
        String phone = phoneNumEdit.getText().toString();
        if (StringUtils2.isEmpty(phone)) {
            CommonBaseApplication.showToast("请输入手机号");
            return;
        }
        if (!StringUtils2.isPhoneNumber(phone)) {
            CommonBaseApplication.showToast("请输入正确的手机号码");
            return;
        }

        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(60000, 1000);
        }
        countDownTimer.start();
        codeCountingDown = true;
        requestSmsCode(phone);
    }

    private void requestSmsCode(String ph) {
        // Every failure path below restores the button the way CodeCountDownTimer.onFinish does:
        // it cancels the timer, resets secondsLeft to 59, shows the retry label and clears
        // codeCountingDown.
        ServerApi.sendSms(ph, "4", activity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("获取验证码 onError", " == " + e.getMessage());
                countDownTimer.cancel();
                secondsLeft = 59;
                getIdentifyingCodeTv.setText("重新获取");
                codeCountingDown = false;
            }

            @Override
            public void onResponse(String responeData) {
                try {
                    LogUtils.log("获取验证码 response", " == " + responeData);
                    JSONObject json = new JSONObject(responeData);
                    // optInt returns 0 when "code" is absent, so such a reply counts as success
                    // and the countdown keeps running.
                    int code = json.optInt("code");
                    String errMsg = json.optString("message");
                    // A non-zero code that handleErrorCode reports handled resets the countdown so
                    // the user can retry at once; on success it keeps running.
                    if (code != 0 && ServerApi.handleErrorCode(activity, code, errMsg, responeData)) {
                        countDownTimer.cancel();
                        secondsLeft = 59;
                        getIdentifyingCodeTv.setText("重新获取");
                        codeCountingDown = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.log("获取验证码 JSONException", " == " + e.getMessage());
                    countDownTimer.cancel();
                    secondsLeft = 59;
                    getIdentifyingCodeTv.setText("重新获取");
                    codeCountingDown = false;
                }
            }
        });
    }

    private void initAgePicker() {
        Calendar now   = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end   = Calendar.getInstance();
        // Calendar months are zero-based, so 0 means the first month; the selectable range runs
        // from start to now, while end serves only as the date shown when the picker opens.
        start.set(2000, 0, 1);
        end  .set(2019, 0, 1);
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(RegisterAuditionsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date becomes the birthday that submitRegistration reads, so an
                // untouched age view fails its check.
                ageTv.setText(formatDate(date));
            }
        })
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(end)
                .setRangDate(start, now)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    /**
     * An inner class, so its callbacks write the activity's countdown fields and button directly.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            countDownTimer.cancel();
            secondsLeft = 59;
            getIdentifyingCodeTv.setText("重新获取");
            codeCountingDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (secondsLeft > 0) {
                getIdentifyingCodeTv.setText(secondsLeft + "s");
            } else {
                onFinish();
            }
            secondsLeft--;
        }
    }

    private void setCustomFonts() {
        // Runs after bind, since the arrays hold the bound views; the same typeface goes to five
        // text views and four edit texts.
        TextView[] tvs = {pwdLoginTv, registerAuditionsTv, getIdentifyingCodeTv, toolbarTitleTv, ageTv};
        for (TextView t : tvs)      TypefaceManager.getInstance(this).applyTypeface(t);
        EditText[] ets = {phoneNumEdit, pwdEt, namedxit, recommenderEdit};
        for (EditText e : ets)      TypefaceManager.getInstance(this).applyTypeface(e);
    }

    private void showRegisterSuccessDialog() {
        // widthMode is static, so this value stays set for CommonDialogs created later.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        // With outside touches and the back key disabled, the button below is the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackKeyEnabled(false);
        dialog.setMessageFromResource(R.string.tip_register_auditions);
        dialog.setButtonTextColors(R.color.work_dialog_btn_txtcolor, Color.parseColor("#00A5FF"));
        dialog.setSinglePositiveButton(getResources().getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only a new registration opens BLMainActivity with these extras; in receive mode
                // the screen just finishes.
                if (!receiveOnly) {
                    Intent intent = new Intent();
                    intent.setClass(RegisterAuditionsActivity.this.activity, BLMainActivity.class);
                    intent.putExtra("handStart", 0);
                    intent.putExtra("isvisitor", false);
                    startActivity(intent);
                }
                dialogInterface.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.age_tv:
                timePicker.show();
                break;
            case R.id.get_identifying_code_tv:
                // Taps during the countdown are dropped, so no second SMS request is sent.
                if (codeCountingDown) return;
                requestVerificationCode();
                break;
            case R.id.register_auditions_tv:
                // The network is checked before submitRegistration runs any of its form checks.
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络！");
                    return;
                }
                submitRegistration();
                break;
            case R.id.pwd_login_tv:
                goToLogin();
                break;
            default:
                break;
        }
    }

    @Override @NotNull
    public String getTitleName() {
        // Returns the visible title, which depends on receiveOnly.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
        // Requests are cancelled by the activity reference, so this must run before the field is
        // nulled.
        OkHttpManager.getInstance().cancelByTag(activity);
        activity = null;
    }

    private String formatDate(Date date) {
        // Makes a new formatter on each call; the pattern gives a four-digit year and a two-digit
        // month and day, joined by dashes.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    public WaitDialog showWaitDialog() {
        // Both shorter overloads end in showWaitDialog(String), so the waitDialogShown gate
        // applies to all three.
        return showWaitDialog(R.string.loading);
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        // Returns null without showing anything unless the gate is set; otherwise it creates the
        // dialog once, reuses it and updates its message.
        if (waitDialogShown) {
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
        // Clearing the flag and dropping the dialog means the next submission builds a new one; an
        // exception from dismiss is caught and printed.
        if (waitDialogShown && waitDialog != null) {
            try {
                waitDialogShown = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
