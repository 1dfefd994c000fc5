/*
 * Builds and shows several full-screen popups over an Activity from one shared instance: a
 * phone-number login form with an SMS code countdown, a share-to-unlock prompt, server-driven
 * advertisement popups and an account-info notice. Each show method inflates a new layout into the
 * shared view and window fields, so window always refers to the popup shown last, and onClick
 * dismisses that one. Successful login and successful share both report the lockType set
 * beforehand to the callback registered with addCallback. Tapping the code button runs onClick,
 * which starts MyCountDownTimer and then gainSendMessageData; tapping the login button runs
 * codeLogin, which shows the wait dialog only after setting _isVisible.
 */
package com.garvafen.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AccountInfoBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.WindowAdvBean;
import com.garvafen.app.callback.IndexChangeCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.AdvertisementStandardPopWindow;
import com.garvafen.app.util.AdvertisementPicPopWindow;
import com.garvafen.app.util.AdvertisementPicsPopWindow;
import com.garvafen.app.util.AdvertisementWebPopWindow;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.WordPopupManager;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import app.tracking.DialogUtils;
import app.tracking.ShareDialogManager;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, touch and wait-dialog handler, so taps in the popups it builds go to
 * onClick below and loading state goes through the WaitDialog methods.
 */
public class CheckPhonePopWindow implements View.OnClickListener, View.OnTouchListener, WaitDialogHandler {

    /**
     * Created on first use by getPopInstance; because the same object is reused, field state
     * carries over from one popup to the next.
     */
    private static CheckPhonePopWindow instance;
    PopupWindow window;
    private View view;
    private TextView titleTv,subTitleTv;
    private TextView btn, coundownTv;
    private EditText inputEdit, checkCodeEdit, inviterInputEt;
    private MyCountDownTimer timer;
    /**
     * Seconds shown on the code button; decremented once per tick and set back to 59 whenever the
     * countdown stops.
     */
    private int time = 59;
    private String tel;
    /**
     * vailidate holds the SMS code typed for login; codeId is the "data" value saved after a
     * successful send.
     */
    private String vailidate,codeId;
    private Activity activity;
    /**
     * codeLogin skips a new request while this is true; both login callbacks set it back to false.
     */
    private boolean isLogining = false;
    private String materialId, materialType;
    private String jumpUrl;
    private WaitDialog _waitDialog;
    /**
     * Gates every wait-dialog method: show and hide do nothing while it is false, and
     * hideWaitDialog clears it again.
     */
    public boolean _isVisible = false;
    /**
     * Anchor view for the advertisement popups, set by windowAdv and read by instanceWindow.
     */
    private View showView;
    private ImageView advImg;

    /**
     * 获取CheckPhonePopWindow的实例对象
     *
     * @return CheckPhonePopWindow的实例对象
     */
    public static CheckPhonePopWindow getPopInstance() {
        // Double-checked creation: the outer test avoids taking the lock once the instance exists,
        // and the inner test stops a second thread that also saw null from creating another
        // instance.
        if (null == instance) {
            synchronized (WordPopupManager.class) {
                if (null == instance) {
                    instance = new CheckPhonePopWindow();
                }
            }
        }
        return instance;
    }

    /**
     * 手机号登录
     */
    public void codeLogin() {
        // Reads the login form fields, which are assigned only in showCheckWindow, so that popup
        // must have been built first.
        vailidate = checkCodeEdit.getText().toString();
        String teamCode = inviterInputEt.getText().toString();//填邀请码
        tel = inputEdit.getText().toString();
        // Checks run in this order: empty phone, phone format through StringUtils2.isPhoneNumber,
        // then empty code; the first failure shows its toast and returns without any request.
        if (StringUtils2.isEmpty(tel)) {
            CommonBaseApplication.showShortBottomToast("请输入手机号");
            return;
        }
        if (!StringUtils2.isPhoneNumber(tel)) {
            CommonBaseApplication.showShortBottomToast("请输入正确手机号！");
            return;
        }
        if (StringUtils2.isEmpty(vailidate)) {
            CommonBaseApplication.showShortBottomToast("验证码不能为空！");
            return;
        }
        if (isLogining) return;
        // Must be set before showWaitDialog, which shows nothing while the flag is false.
        _isVisible = true;

        showWaitDialog("登录中...");

        ServerApi.loginBySms(activity, tel, vailidate, teamCode, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("onFalied", e.toString());
                hideWaitDialog();
                isLogining = false;
                AppContext.getInstance().clearUserData();
                CommonBaseApplication.showStringResToast(R.string.tip_login_error_for_network);
            }

            @Override
            public void onResponse(String ing) {
                hideWaitDialog();
                isLogining = false;
                // Gson maps the whole body to Result to read code and message; success means a
                // non-null result whose code is 0.
                Result result = new Gson().fromJson(ing, Result.class);
                if (result != null && result.getCode() == 0) {
                    LogUtils.d("locksuccess", "success" + ing);
                    CommonBaseApplication.showStringResToast(R.string.sucess_login);
                    String json = "";
                    // The "data" object is read again as raw JSON text for JsonParser.parseUser;
                    // if it is missing, the JSONException is caught and json stays "".
                    try {
                        json = new JSONObject(ing).getString("data");
                    } catch (JSONException e) {

                    }
                    User jd = JsonParser.parseUser(json);
                    // Saves the time the token was fetched, as milliseconds in a string, together
                    // with the user.
                    jd.setGetTokenTime("" + System.currentTimeMillis());//记录token获取时刻
                    AppContext.getInstance().saveUser(jd);//保存登陆用户的详细资料到本地
                    // Tells the host which lock to release; lockType keeps its default of 0 unless
                    // setLockType was called first.
                    if (callback != null) {
                        callback.onIndexChanged(lockType);
                    }
                } else {
                    LogUtils.d("code", " ------------- " + (result != null ? result.getCode() : ing));
                    if (result == null) {
                        CommonBaseApplication.showStringResToast(R.string.tip_login_error_for_network);
                    } else if (!ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), ing)) {
                        String msg = result.getMessage();
                        CommonBaseApplication.showShortBottomToast(msg);
                    }
                    AppContext.getInstance().clearUserData();
                }
                // Runs after every parsed response, success or not; dismissing also fires the
                // dismiss listener from showCheckWindow, which stops any countdown.
                window.dismiss();
            }
        });
    }

    /**
     * Makes this object the click handler of the code button again, replacing the null listener
     * set on each tick or the one-off listener set by onFinish.
     */
    public void countdonwListener() {
        coundownTv.setOnClickListener(this);
    }

    /**
     * Stops the countdown if one is running (the timer is null once the popup has closed) and
     * restores the code button.
     */
    private void resetCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        // Resets to 59 so the next run starts its display at "59s".
        time = 59;
        coundownTv.setText("重新获取");
        countdonwListener();
    }

    /**
     * 发送验证码
     */
    public void gainSendMessageData() {
        // Sends a code to tel, which onClick has just read from the input; "3" and null are passed
        // unchanged. Every failure path calls resetCountdown so the button can be tapped again.
        ServerApi.sendSms(tel, "3", null, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {

                LogUtils.d("onError=========", e.getMessage());

                resetCountdown();
            }

            @Override
            public void onResponse(String string) {

                try {
                    LogUtils.d("checkphone", string);
                    JSONObject jsobj = new JSONObject(string);
                    int code = jsobj.optInt("code");
                    String messge = jsobj.optString("message");
                    if (code == 0) {
                        // getString throws if "data" is missing, which falls into the catch below
                        // and resets the countdown.
                        codeId = jsobj.getString("data");
                        LogUtils.d("checkphone", codeId);
                    } else if (ServerApi.handleErrorCode(activity, code, messge, string)) {
                        resetCountdown();
                    } else {
                        resetCountdown();
                        String msg = messge;
                        CommonBaseApplication.showShortBottomToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    resetCountdown();
                }
            }
        });

    }

    /**
     * 锁
     *
     * @param activity
     * @param view
     * @param materialId
     * @param materialType
     * @param count
     */
    @SuppressLint("WrongConstant")
    public void showCheckWindow(Activity activity, View view, int materialId, int materialType, String count) {
        // Both ids are stored as strings on the shared instance.
        this.materialId = String.valueOf(materialId);
        this.materialType = String.valueOf(materialType);
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Replaces any layout inflated before; from here on the form fields point into this new
        // view.
        this.view = inflater.inflate(R.layout.check_phone_window, null);
        TextView btn = (TextView) this.view.findViewById(R.id.unlocking_btn_tv);
        coundownTv = (TextView) this.view.findViewById(R.id.check_coundown_tv);
        inputEdit = (EditText) this.view.findViewById(R.id.check_input_et);
        checkCodeEdit = (EditText) this.view.findViewById(R.id.check_code_et);
        inviterInputEt = (EditText) this.view.findViewById(R.id.inviter_input_et);
        ImageView colseImg = (ImageView) this.view.findViewById(R.id.check_phone_deleteimg);
        TextView countTv = (TextView) this.view.findViewById(R.id.visitor_count_tv);
        TypefaceManager.getInstance(activity).applyTypeface(inputEdit);
        TypefaceManager.getInstance(activity).applyTypeface(checkCodeEdit);
        TextView[] textView = {btn, coundownTv,countTv};
        for (int i = 0; i < textView.length; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(textView[i]);
        }
        coundownTv.setOnClickListener(this);
        btn.setOnClickListener(this);
        colseImg.setOnClickListener(this);
        // Example: count "5" gives "新用户登录后即可解锁资源 (本次可解锁5条)"; indexOf returns the first match,
        // which is the inserted count when the fixed prefix does not contain it, and endIndex =
        // index + 1, so only that text is coloured.
        if (!StringUtils2.isEmpty(count)) {
            String tipText = "新用户登录后即可解锁资源 (本次可解锁" + count + "条)";
            int index = tipText.indexOf(count);
            int endIndex = index + count.length();

            SpannableStringBuilder style = new SpannableStringBuilder(tipText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ea4450"));
            style.setSpan(foregroundColorSpan, index, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            countTv.setText(style);
        } else {
            countTv.setVisibility(View.GONE);
        }
        // Created with focusable false, then made focusable before showAtLocation; a PopupWindow
        // has to be focusable for its EditText fields to receive keyboard input.
        window = new PopupWindow(this.view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
        window.setAnimationStyle(R.style.anim_popup_centerbar_style);
        window.setClippingEnabled(false);//设置为false可以超出屏幕
        // Semi-transparent black backdrop behind the form: alpha 0x60 out of 0xFF.
        ColorDrawable dw = new ColorDrawable(0x60000000);
        window.setBackgroundDrawable(dw);
        window.setFocusable(true);

        // The same attributes object is dimmed to 0.9 after showing and set back to 1 in the
        // dismiss listener.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.e("onDismiss");
                lp.alpha = 1;
                activity.getWindow().setAttributes(lp);
                // Only when a countdown exists: stop it and drop it, so the next valid tap creates
                // a new timer, then restore the first label and this object as the click handler.
                if (null != timer) {
                    time = 59;
                    timer.cancel();
                    timer = null;
                    coundownTv.setText("获取验证码");
                    countdonwListener();
                }
            }
        });
        // The full-screen layout is shown through the caller's view at the bottom gravity.
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.9f;
        activity.getWindow().setAttributes(lp);
        // ADJUST_PAN pans the content when the keyboard opens so the focused field stays visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    /**
     * 分享
     *
     * @param mActivity
     * @param parent
     * @param materialId
     * @param materialType
     * @param shareTitle
     * @param count
     */
    public void unlockSharePop(Activity mActivity, View parent, String desc, String url, String image, int materialId, int materialType, String shareTitle, String count) {
        // Only activity is stored; view and window are replaced by this popup, so later close taps
        // and dismiss calls act on it.
        this.activity = mActivity;

        LogUtils.d("showphonw", AppContext.getInstance().getPhoneNum());
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.popwindow_share_layout, null);
        TextView btn = (TextView) view.findViewById(R.id.pop_share_btn_tv);
        TextView titleTv = (TextView) view.findViewById(R.id.pop_share_title_tv);
        ImageView colseImg = (ImageView) view.findViewById(R.id.popshare_deleteimg);
        TextView countTv = (TextView) view.findViewById(R.id.popshare_count_tv);
        if (!StringUtils2.isEmpty(count)) {
            // Uses the same colouring method as the login tip but a shorter text and another
            // colour; with no count the line is hidden.
            String tipText = "(本次可解锁" + count + "条)";
            int index = tipText.indexOf(count);
            int endIndex = index + count.length();
            SpannableStringBuilder style = new SpannableStringBuilder(tipText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ee5d24"));
            style.setSpan(foregroundColorSpan, index, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            countTv.setText(style);
        } else {
            countTv.setVisibility(View.GONE);
        }

        TypefaceManager.getInstance(activity).applyTypeface(btn);
        TypefaceManager.getInstance(activity).applyTypeface(titleTv);
        TypefaceManager.getInstance(activity).applyTypeface(countTv);
        colseImg.setOnClickListener(this);
        // PopupWindow浮动下拉框布局
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setClippingEnabled(false);//设置为false可以超出屏幕
        ColorDrawable dw = new ColorDrawable(0x60000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.anim_popup_centerbar_style);
        // Unlike the login popup it is centred, the activity window is not dimmed, and the dismiss
        // listener does nothing.
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Closes the prompt first, then builds the share payload; target type 1000, share type 1
        // and the gold flag are passed through unchanged.
        btn.setOnClickListener(v -> {
            window.dismiss();

            BLShareContentBean shareContentBean = new BLShareContentBean();
            shareContentBean.setShareTargetType(1000);
            shareContentBean.setMaterialType(materialType);
            shareContentBean.setMaterialId(materialId);
            shareContentBean.setAddGold(true);
            shareContentBean.setShareTitle(shareTitle);
            shareContentBean.setShareContent(desc);
            shareContentBean.setShareContentUrl(url);
            shareContentBean.setShareIconUrl(image);
            shareContentBean.setShareType(1);
            ShareDialogManager.getInstance().showShareDialog(mActivity, shareContentBean, new ResultCallback() {
                @Override
                public void OnBackResult(Object var, Object id) {

                    // Counts as success when var is non-null and either value turns into a
                    // non-empty string; String.valueOf gives the text "null" for a null id, which
                    // is not empty.
                    if (var != null) {
                        if (!StringUtils2.isEmpty(String.valueOf(var)) || !StringUtils2.isEmpty(String.valueOf(id))) {

                            //share 成功后的回调
                            CommonBaseApplication.showShortBottomToast("解锁成功");
                            if (window != null) {
                                window.dismiss();
                            }
                            if (callback != null) {
                                callback.onIndexChanged(lockType);
                            }
                        }
                    }
                }

                // The three-argument result is not handled.
                @Override
                public void OnBackResult(boolean var, String imgPath, String mesg) {

                }
            });
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // On any touch the soft keyboard is toggled, and false is returned so the event still
        // reaches normal handling; activity must have been set by an earlier show method.
        InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        return false;
    }

    /**
     * One callback serves both login and share success; each call replaces the one stored before.
     */
    public void addCallback(IndexChangeCallback callback) {
        this.callback = callback;
    }

    IndexChangeCallback callback;

    /**
     * Returns the popup shown last, or null if none has been built yet.
     */
    public PopupWindow getWindowInstance() {
        return window;
    }


    /**
     * Saves the activity and anchor that instanceWindow reads, then parses the ad JSON and shows
     * the matching popups.
     */
    public void windowAdv(Activity activity, View view, String result) {
        this.activity = activity;

        showView = view;
        requestData(result);
    }


    /**
     * 解析广告json
     */
    public void requestData(String result) {
        // Empty input returns at once; any exception during parsing or display is caught and
        // ignored below.
        if (StringUtils2.isEmpty(result)) return;
        try {
            WindowAdvBean beans = new Gson().fromJson(result, WindowAdvBean.class);

            if (beans != null && beans.getCode() == 0) {
                if (beans.getData() == null || beans.getData().getList() == null || beans.getData().getList().size() <= 0)
                    return;
                // Goes from the last list entry to the first, so ads are opened in reverse list
                // order.
                for (int i = beans.getData().getList().size() - 1; i >= 0; i--) {
                    WindowAdvBean.DataBean.ListBean listBean = beans.getData().getList().get(i);
                    //show 广告
                    //查询
                    String stuId = "0";
                    if (AppContext.getInstance().isLoggedIn()) {
                        stuId = AppContext.getInstance().getLoginUser().getStudent_id();
                    }
                    // Key is the student id string joined with the ad id, for example "0" and 12
                    // give "012"; the ad is shown only when the lookup returns the fallback 3343
                    // passed here.
                    int num = AppContext.getInstance().getIntByKey(stuId + listBean.getId(), 3343);
                    if (num == 3343) {
                        //保存通知信息
                        AppContext.getInstance().saveIntByKey(stuId + listBean.getId(), listBean.getId());
                        instanceWindow(listBean);
                    }
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * 实例化对象
     */
    @SuppressLint("NewApi")
    private void instanceWindow(WindowAdvBean.DataBean.ListBean listBean) {

        LogUtils.d("listBean.getTemplate_type()", " *********************** " + listBean.getTemplate_type());
        LogUtils.d("listBean.getTitle()", " *********************** " + listBean.getName());
        // Template type picks the popup class: 1 standard, 2 single picture, 3 several pictures, 4
        // web; any other value shows nothing.
        switch (listBean.getTemplate_type()) {
            case 1:
                AdvertisementStandardPopWindow defaultPop = new AdvertisementStandardPopWindow();
                defaultPop.showPopwindow(activity, showView, listBean);
                break;
            case 2:
                AdvertisementPicPopWindow picPop = new AdvertisementPicPopWindow();
                picPop.showPopwindow(activity, showView, listBean);
                break;
            case 3:
                AdvertisementPicsPopWindow popWindow = new AdvertisementPicsPopWindow();
                popWindow.showPopwindow(activity, showView, listBean);
                break;
            case 4:
                AdvertisementWebPopWindow webPopWindow = new AdvertisementWebPopWindow();
                webPopWindow.showPopwindow(activity, showView, listBean);
                break;
            default:
                break;

        }
    }

    /**
     * Passed to the callback after a successful login or share; set through setLockType.
     */
    int lockType = 0;

    public void setLockType(int type) {
        this.lockType = type;
    }

    @Override
    public void onClick(View v) {
        // Both close icons dismiss whichever window is current.
        switch (v.getId()) {
            case R.id.check_phone_deleteimg:
            case R.id.popshare_deleteimg:
                window.dismiss();
                break;
            case R.id.unlocking_btn_tv:
                codeLogin();
                break;
            case R.id.check_coundown_tv:      //验证码倒计时获取
                tel = inputEdit.getText().toString();//电话号码
                // Local check before sending: 11 characters starting with "1". Each failure gets
                // its own toast, tested in order; for example "23800138000" has 11 characters but
                // fails the first-digit test.
                if (StringUtils2.isEmpty(tel) || tel.length() != 11 || !tel.subSequence(0, 1).equals("1")) {
                    if (StringUtils2.isEmpty(tel)) {
                        CommonBaseApplication.showShortBottomToast("请输入手机号");
                    } else if (tel.length() != 11) {
                        CommonBaseApplication.showShortBottomToast("请输入正确的手机号");
                    } else if (!tel.subSequence(0, 1).equals("1")) {
                        CommonBaseApplication.showShortBottomToast("手机号不合法");
                    }

                } else {
                    // A running timer is kept, not restarted; after a dismiss it is null, so a new
                    // one is created.
                    if (timer == null) {
                        // Runs 60 seconds in total with one tick per second.
                        timer = new MyCountDownTimer(60 * 1000, 1000);
                        timer.start();
                    }
                    gainSendMessageData();
                }
                break;
        }
    }

    /**
     * The button label comes from the shared time field, not from millisUntilFinished.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resets the count and sets the "重新获取" label with a one-off listener that restarts the
            // same timer and sends another code.
            time = 59;
            coundownTv.setText("重新获取");
            coundownTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timer != null)
                        timer.start();
                    gainSendMessageData();
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: the first tick shows "59s" and lowers time to 58; the click listener is
            // cleared on every tick so the button cannot be tapped mid-count.
            if (time > 0) {
                coundownTv.setText(time + "s");
            } else {
                onFinish();
            }
            coundownTv.setOnClickListener(null);
            time--;
        }
    }


    @Override
    public WaitDialog showWaitDialog() {
        // Uses the string resource R.string.loading through the int overload.
        return this.showWaitDialog(R.string.loading);
    }

    /**
     * 显示等待对话框
     *
     * @param message
     * @return
     */
    @Override
    public WaitDialog showWaitDialog(String message) {
        // One dialog is created and then reused; its message is updated on every call.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogUtils.showSizedWaitingDialog(activity, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    /**
     * 显示等待对话框
     *
     * @param resid
     * @return
     */
    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(activity.getString(resid));
    }

    /**
     * 显示等待对话框
     *
     * @param message
     * @param isCanceledOnTouchOutside
     * @return
     */
    @Override
    public WaitDialog showWaitDialog(String message, boolean isCanceledOnTouchOutside) {
        // isCanceledOnTouchOutside takes effect only when the dialog is first created; a reused
        // dialog keeps the setting it was created with.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogUtils.createWaitingDialog(activity, message, isCanceledOnTouchOutside);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(String message, Activity act) {
        // Returns null without showing any dialog.
        return null;
    }

    @Override
    public void waitDialogBack(boolean isCancel) {
        // isCancel true blocks closing by an outside tap and by the back key; false allows both.
        if (_isVisible) {
            if (_waitDialog != null) {
                if (isCancel) {
                    _waitDialog.setCanceledOnTouchOutside(false);
                    _waitDialog.setBackCancelable(false);
                } else {
                    _waitDialog.setCanceledOnTouchOutside(true);
                    _waitDialog.setBackCancelable(true);
                }
            }
        }
    }

    @Override
    public void hideWaitDialog() {
        // Clears the flag and the reference so the next show builds a new dialog.
        if (_isVisible) {
            if (_waitDialog != null) {
                try {
                    _isVisible = false;
                    _waitDialog.dismiss();
                    _waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds a centred notice from the account data; it does not set activity, so the typefaces
     * use the activity saved by an earlier popup.
     */
    public void accountInfoPop(Activity context, View view, AccountInfoBean accountInfoBean) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.account_info_dialogstyle, null);
        TextView titleTv = (TextView) this.view.findViewById(R.id.account_dialog_title);
        TextView attentionTv = (TextView) this.view.findViewById(R.id.account_dialog_attention);
        TextView contentTv = (TextView) this.view.findViewById(R.id.account_dialog_content);
        TextView checkBtn = (TextView) this.view.findViewById(R.id.account_dialog_check_btn);
        TypefaceManager.getInstance(activity).applyTypeface(titleTv);
        TypefaceManager.getInstance(activity).applyTypeface(attentionTv);
        TypefaceManager.getInstance(activity).applyTypeface(contentTv);
        TypefaceManager.getInstance(activity).applyTypeface(checkBtn);
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        titleTv.setText(accountInfoBean.getData().getTitle());
        SpannableString spannableString = null;
        try {
            // With two or more entries the first two are joined by "\n", and two spans are
            // coloured black, both clamped to the text length. Example: entries of 6 and 10
            // characters give 17 characters, with spans [0,3) and [6,12). The third entry goes
            // into attentionTv; with exactly two entries get(2) throws, which the catch below
            // logs.
            if (accountInfoBean.getData().getContent().size() > 1) {
                attentionTv.setVisibility(View.VISIBLE);
                String databean = accountInfoBean.getData().getContent().get(0) + "\n" + accountInfoBean.getData().getContent().get(1);
                LogUtils.d("contentsize", databean.length() + "--" + accountInfoBean.getData().getContent().get(0).length() + "--" + accountInfoBean.getData().getContent().get(1).length());
                spannableString = new SpannableString(databean);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 3 > spannableString.length() ? spannableString.length() : 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), accountInfoBean.getData().getContent().get(0).length() > spannableString.length() ? spannableString.length() : accountInfoBean.getData().getContent().get(0).length(), accountInfoBean.getData().getContent().get(0).length() + 6 > spannableString.length() ? spannableString.length() : accountInfoBean.getData().getContent().get(0).length() + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTv.setText(spannableString);
                attentionTv.setText(accountInfoBean.getData().getContent().get(2));

            } else if (accountInfoBean.getData().getContent().size() == 1) {

                contentTv.setText(accountInfoBean.getData().getContent().get(0));
            } else {
                // An empty list leaves the content text blank and only logs.
                LogUtils.e("数据错误");
            }

        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("数据错误");
        }
        // Unlike the other popups it sets no animation, no clipping change and no dimming.
        window = new PopupWindow(this.view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        window.setBackgroundDrawable(dw);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
