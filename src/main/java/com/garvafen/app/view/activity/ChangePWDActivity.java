/*
 * Runs the screen where a user resets a password with a phone number, an SMS verification code and
 * a new password. onCreate binds the views and wires the click and text listeners. Three watchers
 * keep the empty flags current and attach the submit listener only while all three inputs hold
 * text. Requesting a code starts a 60-second SmsCountDownTimer and sends the SMS request, and
 * every failure path cancels the timer and restores the button. Submitting validates the input,
 * encrypts the password, shows a wait dialog and calls the server, with the requesting flag
 * limiting this to one submission at a time.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CallBack;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.PasswordEncryptor;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import android.os.CountDownTimer;
import app.tracking.DialogUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePWDActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.phoneNum_constant_tv)
    TextView phoneNumConstantTv;
    @Bind(R.id.phoneNum_edit)
    EditText phoneNumEdit;
    @Bind(R.id.v_code_constant_tv)
    TextView vCodeConstantTv;
    @Bind(R.id.v_code_et)
    EditText vCodeEt;
    @Bind(R.id.pwd_constant_tv)
    TextView pwdConstantTv;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.get_identifying_code_tv)
    TextView getIdentifyingCodeTv;
    @Bind(R.id.quit_tv)
    TextView quitTv;
    @Bind(R.id.pwd_plaintext_layout)
    RelativeLayout pwdPlaintextLayout;//密码明文
    @Bind(R.id.pwd_plaintext_btn)
    ImageView pwdPlaintextBtn;//密码明文
    @Bind(R.id.call_phone_rlayout)
    RelativeLayout callPhoneRlayout;
    @Bind(R.id.call_phone_tv)
    TextView callPhoneTv;
    @Bind(R.id.call_phone_num_tv)
    TextView callPhoneNumTv;

    /**
     * Self-reference used where inner callbacks need the activity, such as the server calls and
     * resource lookups.
     */
    public ChangePWDActivity activity;    /**
     * 防止多次点击按钮向服务器重复发送相同的请求
     */
    private boolean requesting = false;

    /**
     * Created lazily by showWaitDialog and set back to null by hideWaitDialog, so each show after
     * a hide builds a new dialog.
     */
    private WaitDialog waitDialog;
    /**
     * Must be set true before showWaitDialog is called, or that method shows nothing and returns
     * null. hideWaitDialog clears it again.
     */
    public boolean waitDialogShowing = false;

    /**
     * While this is true, taps on the get-code button are ignored in onClick. onFinish and every
     * failure path of the SMS request set it back to false.
     */
    private boolean countingDown = false;//倒计时是否正在进行

    /**
     * Starts false to match the masked password input, and flips on each tap of the plaintext
     * toggle.
     */
    private boolean pwdVisible = false;//密码是否可见

    /**
     * The three empty flags start true because all three fields start blank. Each watcher updates
     * its own flag and then tests all three.
     */
    private boolean phoneEmpty=true;
    private boolean vCodeEmpty=true;
    private boolean pwdEmpty=true;
    /**
     * Holds the seconds label for the next timer tick. It counts down from 59 and is reset to 59
     * wherever the countdown is stopped.
     */
    private int countdownSeconds = 59;

    /**
     * Created on the first code request and reused afterwards. Each start restarts the same
     * 60-second run.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * The order matters here. ButterKnife.bind must run after setContentView and before initView
     * and setCustomFonts, because both use the bound fields. The page-start event reads the title
     * only after initView has set it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        activity = this;
        initView();
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        String name = toolbarTitleTv.getText().toString();
        AppNavigator.getInstance().onPageStart(this, name);
    }

    /**
     * Reports the page end under the same title text used at the start, so the two tracking events
     * pair up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String name = toolbarTitleTv.getText().toString();
        AppNavigator.getInstance().onPageEnd(this, name);
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    private void initView() {
        toolbarTitleTv.setText("修改密码");

        // The submit button gets no listener here; the text watchers attach it once all three
        // fields are filled.
        toolbarLeftImg.setOnClickListener(this);
        getIdentifyingCodeTv.setOnClickListener(this);
        pwdPlaintextLayout.setOnClickListener(this);

        callPhoneRlayout.setOnClickListener(this);

        //如果传入了手机号，则预先填入手机号输入框
        String oldNum = getIntent().getStringExtra("phoneNum");
        // The prefilled number is set before the watchers are added, so no watcher sees it and
        // phoneEmpty has to be cleared by hand. The cursor is placed after the last character.
        if (!StringUtils2.isEmpty(oldNum)) {
            phoneNumEdit.setText(oldNum);
            phoneNumEdit.setSelection(oldNum.length());
            phoneEmpty=false;
        }

        phoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils2.isEmpty(s.toString())) {
                    phoneEmpty=true;
                } else {
                    phoneEmpty=false;
                }

                // Removing the listener, not just changing the background, is what makes the
                // button inert while any field is blank. The same block appears in all three
                // watchers and must stay in step across them.
                if (phoneEmpty||vCodeEmpty||pwdEmpty) {
                    quitTv.setOnClickListener(null);
                    quitTv.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
                } else {
                    quitTv.setOnClickListener(ChangePWDActivity.this);
                    quitTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils2.isEmpty(s.toString())) {
                    vCodeEmpty=true;
                } else {
                    vCodeEmpty=false;
                }

                if (phoneEmpty||vCodeEmpty||pwdEmpty) {
                    quitTv.setOnClickListener(null);
                    quitTv.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
                } else {
                    quitTv.setOnClickListener(ChangePWDActivity.this);
                    quitTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.debug("onTextChanged===","s=="+s.toString().length()+"&&&count==="+count);
                // The plaintext toggle is shown only while the password field holds text.
                if (StringUtils2.isEmpty(s.toString())) {
                    pwdPlaintextLayout.setVisibility(View.GONE);
                    pwdEmpty=true;
                } else {
                    pwdPlaintextLayout.setVisibility(View.VISIBLE);
                    pwdEmpty=false;
                }

                if (phoneEmpty||vCodeEmpty||pwdEmpty) {
                    quitTv.setOnClickListener(null);
                    quitTv.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
                } else {
                    quitTv.setOnClickListener(ChangePWDActivity.this);
                    quitTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils rejects as too fast, tracked by view id, are dropped before any
        // action. This check comes on top of the countingDown and requesting guards.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;

            case R.id.get_identifying_code_tv:
                if (countingDown) {
                    return;
                }
                requestVerifyCode();
                break;

            case R.id.quit_tv:
                submitPassword();
                break;

            case R.id.pwd_plaintext_layout:
                // Each tap flips pwdVisible and changes the field's input type and the checkbox
                // icon together, so the icon tracks the current state.
                if (pwdVisible) {
                    pwdEt.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdPlaintextBtn.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox_normal_icon));
                    pwdVisible = false;
                } else {
                    pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdPlaintextBtn.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox_selected_icon));
                    pwdVisible = true;
                }
                break;
            case R.id.call_phone_rlayout:
                // Any audio that is playing is released before the hotline dialog opens.
                AudioPlayerManager.releaseAll();

                // widthMode is a static field on CommonDialog, so this value also applies to
                // dialogs created after this one.
                CommonDialog.widthMode = 0;
                final CommonDialog call = DialogUtils.createCommonDialog(ChangePWDActivity.this);
                call.setHtmlMessage( "<font color=\"#0078d7\">400-000-0000</font>");
                call.setCanceledOnTouchOutside(true);
                call.setNegativeButton("取消", null);
                // Cancel only closes the dialog; the positive button hands off to
                // DialPhoneListener.
                call.setPositiveButton("拨打电话", new DialPhoneListener());
                call.show();
                break;
        }
    }

    /**
     * 提交修改的密码
     */
    private void submitPassword() {
        // The checks run in a fixed order and stop at the first failure with a toast: phone
        // present, phone format, code present, password present, then length. For example, a
        // five-character password fails the 6–22 check, while lengths of 6 and 22 both pass.
        String phoneStr = phoneNumEdit.getText().toString();
        String vCodeStr = vCodeEt.getText().toString();
        String pwdStr = pwdEt.getText().toString();

        if (StringUtils2.isEmpty(phoneStr)) {
            CommonBaseApplication.showToast("请输入手机号");
            return;
        }

        if (!StringUtils2.isPhoneNumber(phoneStr)) {
            CommonBaseApplication.showToast("请输入正确手机号！");
            return;
        }

        if (StringUtils2.isEmpty(vCodeStr)) {
            CommonBaseApplication.showToast("请输入验证码！");
            return;
        }

        if (StringUtils2.isEmpty(pwdStr)) {
            CommonBaseApplication.showToast("请输入新密码！");
            return;
        }

        if (pwdStr.length() < 6 || pwdStr.length() > 22) {
            CommonBaseApplication.showToast("请输入6-22位的新密码");
            return;
        }

        // This check comes after validation, so bad input still gets its message while a
        // submission is pending.
        if (requesting) {
            return;
        }

        //加密新密码，加密失败时使用原文
        PasswordEncryptor.getInstance(BaseApplication.appContext);
        String encryPwd = PasswordEncryptor.encrypt(pwdStr);
        if (StringUtils2.isEmpty(encryPwd)) {
            encryPwd = pwdStr;
        }
        // Both flags are set before the call. requesting blocks a second submit, and
        // waitDialogShowing lets showWaitDialog actually display the dialog.
        requesting = true;
        waitDialogShowing = true;
        showWaitDialog(R.string.progress_commit);

        ServerApi.retrievePassword(activity, phoneStr, vCodeStr, encryPwd, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.debug("注册信息 response", " ======== " + response);
                hideWaitDialog();
                requesting = false;
                // If Gson returns null, the generic retry toast is shown. Code 0 means success and
                // closes the screen. Any other code goes first to ServerApi.handleErrorCode, and
                // the server's message is toasted only when that call returns false.
                CallBack result = new Gson().fromJson(response, CallBack.class);
                if (result !=null&&result.getCode() == 0) {
                    CommonBaseApplication.showToast("密码修改成功，请登录");
                    finish();
                } else if (result == null) {
                    CommonBaseApplication.showToast("请求失败，请重试");
                } else {
                    LogUtils.debug("code", " ------------- " + result.getCode());
                    if (ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response)) {
                        return;
                    }
                    CommonBaseApplication.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("注册信息 Error", " ======== " + e.getMessage());
                // A network failure clears the same state as a response does, so the user can
                // submit again.
                hideWaitDialog();
                requesting = false;
                CommonBaseApplication.showToast("请求失败，请重试");
            }
        });
    }

    /**
     * 请求发送验证码
     */
    private void requestVerifyCode() {
        // Validates the phone number the same way submitPassword does.
        String phoneStr = phoneNumEdit.getText().toString();

        if (StringUtils2.isEmpty(phoneStr)) {
            CommonBaseApplication.showToast("请输入手机号");
            return;
        }

        if (!StringUtils2.isPhoneNumber(phoneStr)) {
            CommonBaseApplication.showToast("请输入正确手机号");
            return;
        }

        if(null ==countDownTimer){
            // The timer runs for 60 000 ms with a tick every 1 000 ms, which gives one tick per
            // displayed second.
            countDownTimer= new SmsCountDownTimer(60 * 1000, 1 * 1000);
        }
        // The countdown starts before the request is sent, so the button locks at once; the
        // request's failure paths undo this.
        countDownTimer.start();
        countingDown=true;
        sendVerifyCodeRequest(phoneStr);
    }

    private void sendVerifyCodeRequest(String phoneStr) {
        ServerApi.sendSms(phoneStr, "10", activity, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.debug("获取验证码 response", " == " + response);
                    JSONObject responseObj = new JSONObject(response);
                    int code = responseObj.optInt("code");
                    String message = responseObj.optString("message");
                    // Only a nonzero code needs action; on code 0 the countdown keeps running. The
                    // reset that follows (cancel the timer, label back to 59, retry text,
                    // countingDown false) is repeated in the JSON error, network error and
                    // onFinish paths and must stay the same in all of them.
                    if (code != 0) {
                        if (!ServerApi.handleErrorCode(activity, code, message, response)) {
                            CommonBaseApplication.showToast(message);
                        }
                        countDownTimer.cancel();
                        countdownSeconds = 59;
                        getIdentifyingCodeTv.setText("重新获取");
                        countingDown = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug("获取验证码 JSONException", " == " + e.getMessage());
                    countDownTimer.cancel();
                    countdownSeconds = 59;
                    getIdentifyingCodeTv.setText("重新获取");
                    countingDown = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("获取验证码 onError", " == " + e.getMessage());
                countDownTimer.cancel();
                countdownSeconds = 59;
                getIdentifyingCodeTv.setText("重新获取");
                countingDown = false;
            }
        });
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
        // If waitDialogShowing is not set, nothing is shown and null is returned. The no-argument
        // and resource-id overloads both end here, so the same rule applies to them.
        if (waitDialogShowing) {
            if (waitDialog == null) {
                waitDialog = DialogUtils .showSizedWaitingDialog(this, message);
            }
            // The dialog is checked again after creation, so a null from DialogUtils means nothing
            // is shown and null is returned.
            if (waitDialog != null) {
                waitDialog.setMessageText(message);
                waitDialog.show();
            }

            return waitDialog;
        }

        return null;
    }

    @Override
    public void hideWaitDialog() {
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

    /**
     * Applies the shared typeface to the labels, the buttons and the phone and password inputs.
     * The code input, vCodeEt, is in neither list.
     */
    private void setCustomFonts() {
        TextView[] textViews={quitTv,getIdentifyingCodeTv,toolbarTitleTv,phoneNumConstantTv,vCodeConstantTv,pwdConstantTv,callPhoneTv,callPhoneNumTv};
        for(int i=0,size=textViews.length;i<size;i++){
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
        EditText[] editTexts={phoneNumEdit,pwdEt};
        for(int i=0,size=editTexts.length;i<size;i++){
            TypefaceManager.getInstance(this).applyTypeface(editTexts[i]);
        }
    }


    /**
     * Drives the get-code button label. Each tick shows the value of countdownSeconds and then
     * decrements it. CountDownTimer fires its first tick at start, so the label reads 59s, then
     * 58s, and so on.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // onFinish is also called from onTick once countdownSeconds reaches 0, so this reset
            // can run before the timer itself expires. The cancel call stops any further ticks in
            // that case.
            countDownTimer.cancel();
            countdownSeconds = 59;
            getIdentifyingCodeTv.setText("重新获取");
            countingDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (countdownSeconds > 0) {
                getIdentifyingCodeTv.setText(countdownSeconds + "s");
            } else {
                onFinish();
            }

            countdownSeconds--;
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. ServerApi.hotline is called after the dialer starts, and the dialog is then
     * dismissed.
     */
    class DialPhoneListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            startActivity(intent);
            ServerApi.hotline();
            dialog.dismiss();
        }
    }
}
