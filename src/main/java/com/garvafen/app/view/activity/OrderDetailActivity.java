/*
 * Shows one order's details. It reads the order number and type values from the launching intent
 * and asks the server for the order each time the screen resumes. It then fills the bound views
 * according to the page type, the order type and the goods type in the response. The static
 * instance field doubles as the tag for network requests, which onDestroy cancels before clearing
 * it, and no dialogs are shown once it is null. For orders with time left to pay, a
 * PaymentCountDownTimer counts down in the top banner and opens a timeout dialog when it ends. The
 * cancel button leads through a confirmation dialog and ConfirmCancelListener to cancelOrder,
 * which closes the screen when the server reports success.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OrderDetaiListlBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import android.os.CountDownTimer;
import app.tracking.DialogUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Set in onCreate and cleared in onDestroy. It is passed as the tag on ServerApi calls and to
     * cancelByTag, and a null value makes showConfirmDialog return without showing anything.
     * Because it is static, it refers to whichever instance ran onCreate most recently.
     */
    public static OrderDetailActivity instance;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.order_pay_price)
    TextView priceTv;
    /**
     * Receives the spannable currency label built for orders that are still payable; priceTv
     * beside it holds the amount.
     */
    @Bind(R.id.order_pay_price_show)
    TextView priceShow;
    @Bind(R.id.detail_top_tv)
    TextView topTv;
    @Bind(R.id.to_pay_tv)
    TextView payTv;
    @Bind(R.id.cancle_pay_tv)
    TextView cancleTv;
    @Bind(R.id.detail_orderinf_tv)
    TextView orderInfTv;
    @Bind(R.id.detail_classinf_tv)
    TextView classInfTv;
    @Bind(R.id.bottom_pay_layout)
    RelativeLayout bottomPayLayout;
    @Bind(R.id.paid_pay_price)
    TextView paidPriceTv;
    /**
     * Named differently from its id, paid_pay_price_show. showOrderPrice hides it when the order
     * is free.
     */
    @Bind(R.id.paid_pay_price_show)
    TextView showRMB;
    @Bind(R.id.paid_check_tv)
    TextView paidCheckTv;
    @Bind(R.id.paid_paid_tv)
    TextView paidTv;
    @Bind(R.id.detail_top_layout)
    RelativeLayout topLayout;
    @Bind(R.id.paid_layout)
    RelativeLayout paidLayout;
    @Bind(R.id.deliver4)
    View deliverF;
    @Bind(R.id.deliver6)
    View deliverS;
    /**
     * Overlays the content with loading, error or no-data states. Tapping it reruns
     * refreshOrderDetail.
     */
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.class_name_layout)
    RelativeLayout classNameLayout;
    @Bind(R.id.class_name_title_tv)
    TextView classNameTv;
    @Bind(R.id.class_name_content_tv)
    TextView classNameContentTv;
    @Bind(R.id.class_type_layout)
    RelativeLayout classTypeLayout;
    @Bind(R.id.class_type_content_tv)
    TextView classTypeContentTv;
    @Bind(R.id.class_type_title_tv)
    TextView classTypeTitleTv;
    @Bind(R.id.three_level_layout)
    RelativeLayout threeLevelLayout;
    @Bind(R.id.three_level_title_tv)
    TextView threeLevelTitleTv;
    @Bind(R.id.three_level_content_tv)
    TextView threeLevelContentTv;
    @Bind(R.id.four_date_layout)
    RelativeLayout fourDateLayout;
    @Bind(R.id.four_date_title_tv)
    TextView fourDateTitleTv;
    @Bind(R.id.four_date_content_tv)
    TextView fourDateContentTv;
    @Bind(R.id.five_date_layout)
    RelativeLayout fiveDateLayout;
    @Bind(R.id.five_date_title_tv)
    TextView fiveDateTitleTv;
    @Bind(R.id.five_date_content_tv)
    TextView fiveDateContentTv;
    @Bind(R.id.six_date_layout)
    RelativeLayout sixDateLayout;
    @Bind(R.id.six_date_title_tv)
    TextView sixDateTitleTv;
    @Bind(R.id.six_date_content_tv)
    TextView sixDateContentTv;
    @Bind(R.id.order_create_time_layout)
    RelativeLayout orderCrateDateLayout;
    @Bind(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;
    /**
     * These two dividers and rlShowLessonInfo are toggled together at the end of bindOrderDetail,
     * based on whether class information is present.
     */
    @Bind(R.id.divider_lesson_info)
    View dividerLessonInfo;
    @Bind(R.id.divider2_lesson_info)
    View divider2LessonInfo;
    @Bind(R.id.rl_show_lesson_info)
    RelativeLayout rlShowLessonInfo;
    @Bind(R.id.order_create_lesson_platform)
    TextView tvShowLessonPlatform;
    @Bind(R.id.order_create_lesson_acount)
    TextView tvShowLessonAcount;
    @Bind(R.id.order_create_lesson_pwd)
    TextView tvShowLessonPwd;

    @Bind(R.id.order_create_content_tv)
    TextView orderCreateDateContentTv;
    @Bind(R.id.order_paid_time_layout)
    RelativeLayout orderPaidTimeLayout;
    @Bind(R.id.order_paid_time_tv)
    TextView orderPaidTimeTv;
    @Bind(R.id.order_paid_content_tv)
    TextView orderPaidDateContentTv;
    @Bind(R.id.order_paid_type_layout)
    RelativeLayout orderPaidTypeLayout;
    @Bind(R.id.order_paid_type_tv)
    TextView orderPaidTypeTv;
    @Bind(R.id.order_paid_type_content_tv)
    TextView orderPaidTypeContentTv;
    @Bind(R.id.order_num_layout)
    RelativeLayout orderNumLayout;
    @Bind(R.id.order_num_tv)
    TextView orderNumTv;
    @Bind(R.id.order_num_content_tv)
    TextView orderNumContentTv;
    /**
     * Starts hidden in initData and becomes visible only after bindOrderDetail has filled the
     * page.
     */
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;

    @Bind(R.id.seven_date_layout)
    RelativeLayout sevenDateLayout;
    @Bind(R.id.seven_date_title_tv)
    TextView sevenTitleTv;
    @Bind(R.id.order_remark_tv)
    TextView remarkTv;
    @Bind(R.id.order_remark_layout)
    RelativeLayout orderRemarkLayout;
    @Bind(R.id.bottom_order_attention_tv)
    TextView orderATTv;
    @Bind(R.id.seven_date_content_tv)
    TextView sevenContentTv;


    /**
     * The paid-check rows are set only in bindOrderDetail's branch for page types other than 1.
     */
    @Bind(R.id.paid_check_one_layout)
    RelativeLayout paidCheckOneLayout;
    @Bind(R.id.paid_check_two_layout)
    RelativeLayout paidCheckTwoLayout;

    @Bind(R.id.paid_check_one_tv)
    TextView paidCheckOneTv;
    @Bind(R.id.paid_check_two_tv)
    TextView paidCheckTwoTv;

    @Bind(R.id.paid_check_one_content_tv)
    TextView paidCheckOneContentTv;
    @Bind(R.id.paid_check_two_content_tv)
    TextView paidCheckTwoContentTv;


    /**
     * Only one timer is kept. bindOrderDetail cancels the previous timer before starting a new
     * one, and onDestroy cancels and drops it so no tick reaches the views after the screen is
     * gone.
     */
    private PaymentCountDownTimer countDownTimer;
    /**
     * Remaining payment time in seconds. bindOrderDetail overwrites it with the server's
     * rest_time, and each onTick lowers it by one before formatting it.
     */
    private int restSeconds = 10;
    private String orderSn = "";

    /**
     * Keeps onFinish from opening the timeout dialog twice. Pressing the confirm button of either
     * dialog clears it again.
     */
    private boolean timeoutDialogShown = false;
    /**
     * Read from the type extra. In bindOrderDetail, 1 selects the layout with the payment
     * countdown, 2 the one with paid time and pay type, and 3 the one with cancellation text; 4
     * switches pageType to 2.
     */
    private int orderType;
    /**
     * Read from the goods_type extra (default -1). It is sent with the detail request and compared
     * with 8 and 13 for the cancel prompt and the banner. The rows describing the goods are chosen
     * from the goods type in the response instead.
     */
    private int goodsType;
    private int orderStatus;
    /**
     * 1 (the default) lays the page out from the server data; any other value takes the else
     * branch of bindOrderDetail.
     */
    private int pageType = 1;

    /**
     * Copies the intent extras into fields and wires the click listeners. It has to run after
     * ButterKnife.bind because it touches bound views. Missing extras fall back to 0 for type, -1
     * for goods_type and status, 1 for pagetype, and null for order_sn, as getStringExtra returns
     * null for an absent key.
     */
    private void initData() {
        // The content stays hidden while loading, so partly filled rows are never visible.
        contentLayout.setVisibility(View.GONE);
        restSeconds = 10;
        toolbarTitleTv.setText("订单详情");
        orderType = getIntent().getIntExtra("type", 0);
        orderSn = getIntent().getStringExtra("order_sn");
        goodsType = getIntent().getIntExtra("goods_type", -1);
        orderStatus = getIntent().getIntExtra("status", -1);
        pageType = getIntent().getIntExtra("pagetype", 1);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        payTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);

        // The overlay starts in the loading state and onResume then issues the request. Tapping
        // the overlay, for example after a network error, retries and shows the loading state
        // again.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        LinearLayoutManager showtagsManager = new LinearLayoutManager(this);
        showtagsManager.setOrientation(LinearLayoutManager.VERTICAL);
        mErrorLayout.setOnLayoutClickListener(view -> {
            refreshOrderDetail(true);
        });

    }

    /**
     * Only the TextViews listed in this array get the typeface from TypefaceManager. Others, such
     * as sevenContentTv, showRMB and the lesson-info rows, keep the font from the layout. A new
     * label that should match must be added here.
     */
    private void setCustomFonts() {
        TextView[] tvarray = {paidCheckOneContentTv, paidCheckTwoContentTv, paidCheckOneTv, paidCheckTwoTv, orderATTv, remarkTv, sevenTitleTv, toolbarTitleTv, priceTv, topTv, payTv, cancleTv, orderInfTv, classInfTv, paidPriceTv, paidCheckTv, paidTv, classNameTv, classNameContentTv, classTypeContentTv, classTypeTitleTv, threeLevelTitleTv, threeLevelContentTv, fourDateTitleTv, fourDateContentTv, fiveDateContentTv, fiveDateTitleTv, sixDateTitleTv, sixDateContentTv, orderCreateTimeTv, orderCreateDateContentTv, priceShow, orderPaidTimeTv, orderPaidDateContentTv, orderPaidTypeTv, orderPaidTypeContentTv, orderNumTv, orderNumContentTv};
        for (int i = 0; i < tvarray.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvarray[i]);

        }
    }

    /**
     * Returns the toolbar text. initData sets it to a fixed title, so after onCreate this value
     * does not change.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Handles the three views that initData registered. The pay button opens OrderPayActivity with
     * the same order_sn, the cancel button opens the confirmation dialog, and the left toolbar
     * image closes the screen. Pay and cancel also record an event whose label joins the current
     * goods-type and goods-name texts, so the label carries whatever those views show at the
     * moment of the tap.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.to_pay_tv:
                intent.setClass(OrderDetailActivity.this, OrderPayActivity.class);
                intent.putExtra("order_sn", orderSn);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "去支付(" + classTypeContentTv.getText().toString() + "-" + classNameContentTv.getText().toString() + ")");
                break;
            case R.id.cancle_pay_tv: {
                // Goods types 8 and 13 get a shorter prompt without a title. Other types also warn
                // that the place will be released and urge finishing payment.
                if (goodsType == 8 || goodsType == 13) {
                    showConfirmDialog("", "确认要取消该订单吗？", true);
                } else {
                    showConfirmDialog("确认要取消吗?", "取消订单,名额将被取消，请尽快完成支付", true);
                }
                ServerApi.saveUploadTokens("0", "0", "取消订单(" + classTypeContentTv.getText().toString() + "-" + classNameContentTv.getText().toString() + ")");
            }
            break;
            case R.id.toolbar_left_img:
                finish();
                break;

        }
    }

    /**
     * setContentView must come before ButterKnife.bind so the ids can be found. initData, the
     * lifecycle observer and setCustomFonts all need the bound fields. onPageStart reads the title
     * that initData has just set. No request is made here; the first load comes from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        getWindow().setBackgroundDrawable(null);
        StatusBarUtils.with(this).apply();

        instance = this;
        ButterKnife.bind(this);
        initData();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(OrderDetailActivity.this, true, Color.LTGRAY, true);
        // 统计事件打点
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    /**
     * The page-end event reads the same title as onPageStart. Cancelling the timer stops onTick
     * and onFinish from running against a finished screen. cancelByTag drops outstanding requests
     * tagged with instance, so it has to run before instance is set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止统计，提交事件
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        OkHttpManager.getInstance().cancelByTag(instance);
        instance = null;

    }

    /**
     * Reloads every time the screen comes back to the foreground, for instance after returning
     * from OrderPayActivity, so the status, prices and timer follow the latest server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshOrderDetail(true);
    }

    /**
     * A CountDownTimer calls onTick once per interval and onFinish when the total time has
     * elapsed. This inner class displays its own restSeconds counter rather than
     * millisUntilFinished, and it reaches topTv and the dialog flag of the enclosing activity.
     */
    class PaymentCountDownTimer extends CountDownTimer {

        public PaymentCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The message is 12 characters long, so the span from 0 to 12 colours all of it red.
            final SpannableString spannableString = new SpannableString("该订单已超时，请重新报名");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0909")), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topTv.setText(spannableString);
            // A null instance means the activity has been destroyed, so no dialog is attempted.
            // The flag keeps a second onFinish from stacking another dialog until the first is
            // confirmed.
            if (instance != null && !timeoutDialogShown) {
                timeoutDialogShown = true;
                showConfirmDialog("订单超时", "该订单已超时，请重新报名", false);
            }
        }

        /**
         * Lowers restSeconds first, then shows it as zero-padded minutes and seconds. For example,
         * 125 becomes 124, giving minute "02", second "04" and the text 剩余支付时间：02:04. After the
         * 7-character prefix, the red span runs from 7 to 8+2+2=12, exactly over "02:04". With 100
         * minutes or more, the minute string has 3 digits and the span end grows with
         * minute.length(), so it still ends at the last digit.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            restSeconds -= 1;
            String minute = String.valueOf(restSeconds / 60);
            String second = String.valueOf(restSeconds % 60);
            if (minute.length() < 2) {
                minute = "0" + minute;
            }
            if (second.length() < 2) {
                second = "0" + second;
            }
            final SpannableString spannableString = new SpannableString("剩余支付时间：" + minute + ":" + second);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0909")), 7, 8 + minute.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topTv.setText(spannableString);
        }
    }

    /**
     * Within this class it is invoked from ConfirmCancelListener. It shows a wait dialog, posts
     * the cancel request tagged with instance, and hides the dialog in both callbacks. A non-blank
     * reply with code 0 toasts success and finishes the screen; optInt yields 0 for a missing
     * code, which also takes that branch. A non-zero code toasts the server's message. A blank
     * reply, unparsable JSON or a transport error all toast the same retry message.
     */
    public void cancelOrder() {
        LogUtils.log("cancle", orderSn);
        _isVisible = true;
        showWaitDialog("正在取消...");
        ServerApi.cancelOrder(orderSn, instance, new ResponseCallback2() {
            @Override
            public void onResponse(String data) {
                hideWaitDialog();
                try {
                    LogUtils.log("cancle", orderSn + data);
                    if (!StringUtils2.isBlank(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        if (code == 0) {
                            CommonBaseApplication.showToast("取消成功");
                            finish();
                        } else {
                            CommonBaseApplication.showToast(message);
                        }
                    } else {
                        CommonBaseApplication.showToast("取消失败，请稍后重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonBaseApplication.showToast("取消失败，请稍后重试！");
                }
            }

            @Override
            public void onError(Call request, Exception e) {
                LogUtils.log("cancle", orderSn);
                LogUtils.log("onError=========", e.getMessage());
                CommonBaseApplication.showToast("取消失败，请稍后重试！");
                hideWaitDialog();

            }
        });
    }


    /**
     * Sends orderSn with goodsType and orderStatus converted to strings, so a missing extra goes
     * out as "-1". The reply is parsed with Gson. Code 0 with data hides the overlay and binds the
     * page, and code 0 without data shows the no-data state. Any other outcome, including a null
     * parse result or a JsonSyntaxException, shows the network-error state, which the user can tap
     * to retry.
     */
    public void requestOrderDetail() {
        ServerApi.orderInfo(orderSn, goodsType + "", orderStatus + "", instance, new ResponseCallback2() {
            @Override
            public void onError(Call request, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(final String response) {
                Gson gson = new Gson();
                try {
                    OrderDetaiListlBean orderDetaiListlBean = gson.fromJson(response, OrderDetaiListlBean.class);
                    if (orderDetaiListlBean != null) {
                        if (orderDetaiListlBean.getCode() == 0) {
                            if (orderDetaiListlBean.getData() != null) {
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                bindOrderDetail(orderDetaiListlBean);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            if (orderDetaiListlBean != null) {
                                // Both results of handleErrorCode end in NETWORK_ERROR. The call
                                // matters only for what it does itself with the code, message and
                                // raw response.
                                if (ServerApi.handleErrorCode(instance, orderDetaiListlBean.getCode(), orderDetaiListlBean.getMessage(), response)) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * With isShowLoading false, the current overlay state would be kept while refetching; both
     * calls in this class pass true. Without a connection, nothing is sent and the overlay
     * switches straight to the error state.
     */
    private void refreshOrderDetail(boolean isShowLoading) {
        if (isShowLoading) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            requestOrderDetail();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Positive button of the cancel dialog. It clears the timeout flag, requests cancellation only
     * when orderSn is not blank, dismisses the dialog, and records the confirm event with the
     * current goods-type and name texts.
     */
    class ConfirmCancelListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            LogUtils.log("cancle", orderSn);
            timeoutDialogShown = false;
            if (!StringUtils2.isBlank(orderSn)) {
                cancelOrder();
            }
            dialogInterface.dismiss();
            ServerApi.saveUploadTokens("0", "0", "确认取消(" + classTypeContentTv.getText().toString() + "-" + classNameContentTv.getText().toString() + ")");
        }
    }

    /**
     * Builds one of two dialogs, with the message taken from mess and the title set to null for
     * both. With isCancelType true it is the cancel prompt: header hidden, a "think again" button
     * that only logs and dismisses, and a confirm button handled by ConfirmCancelListener. With
     * false it is the timeout notice: a single button that finishes the activity. Because the back
     * key and outside touches are disabled, that button is the only way out.
     */
    private void showConfirmDialog(String title, String mess, boolean isCancelType) {
        if (instance == null) {
            return;
        }
        // widthMode is a static field, so the value set here applies to every CommonDialog created
        // afterwards, not only this one.
        CommonDialog.widthMode = 0;
        CommonDialog commonDialog = DialogUtils.createCommonDialog(instance);
        commonDialog.setTitle(null);
        commonDialog.setSubtitle(mess);
        commonDialog.setCanceledOnTouchOutside(false);
        ConfirmCancelListener cancelListener = new ConfirmCancelListener();
        if (isCancelType) {
            commonDialog.setHeaderVisibility(View.GONE);

            commonDialog.setNegativeButton("我再想想", (dialogInterface, i) -> {
                ServerApi.saveUploadTokens("0", "0", "我再想想(" + classTypeContentTv.getText().toString() + "-" + classNameContentTv.getText().toString() + ")");
                dialogInterface.dismiss();
            });
            commonDialog.setPositiveButton("确认取消", cancelListener);
        } else {
            commonDialog.setSinglePositiveButton("确定", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                timeoutDialogShown = false;
                finish();
                ServerApi.saveUploadTokens("0", "0", "确定(" + classTypeContentTv.getText().toString() + "-" + classNameContentTv.getText().toString() + ")");
            });
            commonDialog.setBackKeyEnabled(false);
        }
        commonDialog.show();
    }

    /**
     * Runs after each successful load. orderType 4 forces pageType 2. With pageType 1, orderType
     * picks the status rows and price display. Then the creation time, order number, goods name
     * and goods type are filled, and the goods type from the response decides how rows three to
     * six are labelled. Every other page type takes the else branch. In both branches, the
     * lesson-info rows appear only when the data has class information.
     */
    public void bindOrderDetail(OrderDetaiListlBean orderDetaiListlBean) {
        if (orderType == 4) {
            pageType = 2;
        }
        if (pageType == 1) {
            switch (orderType) {
                case 1:
                    paidLayout.setVisibility(View.GONE);
                    deliverF.setVisibility(View.GONE);
                    deliverS.setVisibility(View.GONE);
                    orderPaidTimeLayout.setVisibility(View.GONE);
                    orderPaidTypeLayout.setVisibility(View.GONE);
                    orderPaidTimeLayout.setVisibility(View.GONE);
                    // The label 课程价格 ¥ is six characters long, so the span from 5 to 6 picks out
                    // only the currency sign, colouring it red and shrinking it to 90%.
                    SpannableString oneiiiRealPrice = new SpannableString("课程价格 ¥");
                    oneiiiRealPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0909")), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
                    oneiiiRealPrice.setSpan(new RelativeSizeSpan(0.90f), 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceShow.setText(oneiiiRealPrice);
                    priceTv.setText("" + orderDetaiListlBean.getData().getOrder_price());
                    if (goodsType == 8 || goodsType == 13) {
                        topLayout.setVisibility(View.GONE);
                    } else if (orderDetaiListlBean.getData().getRest_time() > 0) {
                        restSeconds = orderDetaiListlBean.getData().getRest_time();
                        if (countDownTimer == null) {
                            countDownTimer = new PaymentCountDownTimer(restSeconds * 1000, 1000);
                            countDownTimer.start();
                        } else {
                            countDownTimer.cancel();
                            countDownTimer = new PaymentCountDownTimer(restSeconds * 1000, 1000);
                            countDownTimer.start();
                        }
                    } else {
                        // A rest time of zero or below shows the timeout dialog at once and puts a
                        // fixed orange message in the banner instead of starting a timer.
                        showConfirmDialog("订单超时", "该订单已超时，请重新报名", false);
                        topTv.setText("该订单已超时，请重新报名");
                        topTv.setTextColor(Color.parseColor("#EE873A"));
                    }
                    break;
                case 2:
                    paidTv.setText("实付金额");
                    topLayout.setVisibility(View.GONE);
                    bottomPayLayout.setVisibility(View.GONE);
                    // paid_at is in seconds. Multiplying by 1000L keeps the millisecond product in
                    // long arithmetic before formatting. A value of zero or below hides the
                    // paid-time row.
                    if (orderDetaiListlBean.getData().getPaid_at() > 0) {
                        String orderPayTime = StringUtils2.formatTimestamp(orderDetaiListlBean.getData().getPaid_at() * 1000L, "yyyy-MM-dd HH:mm:ss");
                        orderPaidDateContentTv.setText(orderPayTime);
                    } else {
                        orderPaidTimeLayout.setVisibility(View.GONE);
                    }
                    if (!StringUtils2.isBlank(orderDetaiListlBean.getData().getPay_type())) {
                        orderPaidTypeContentTv.setText(orderDetaiListlBean.getData().getPay_type());
                    } else {
                        orderPaidTypeLayout.setVisibility(View.GONE);
                    }
                    showOrderPrice(orderDetaiListlBean.getData().getOrder_price());
                    break;
                case 3:
                    paidTv.setText("应付金额");
                    bottomPayLayout.setVisibility(View.GONE);
                    orderPaidTimeLayout.setVisibility(View.GONE);
                    orderPaidTypeLayout.setVisibility(View.GONE);
                    // Status 2 and status 4 each get their own message; any other status gets the
                    // combined text.
                    if (orderDetaiListlBean.getData().getStatus() == 2) {
                        topTv.setText("您取消了该订单");
                    } else if (orderDetaiListlBean.getData().getStatus() == 4) {
                        topTv.setText("该订单超过15分钟已失效");
                    } else {
                        topTv.setText("您取消了该订单/超过15分钟失效");
                    }
                    topTv.setTextColor(Color.parseColor("#EE873A"));
                    showOrderPrice(orderDetaiListlBean.getData().getOrder_price());
                    break;
                default:
                    break;
            }

            //yyyy-MM-dd HH:mm:ss
            String careateDate = StringUtils2.formatTimestamp(orderDetaiListlBean.getData().getCreated_at() * 1000L, "yyyy-MM-dd HH:mm:ss");
            orderCreateDateContentTv.setText(careateDate);
            orderNumContentTv.setText(orderSn);
            classNameContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_name());
            classTypeContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_type());
            // Switches on the goods type in the response, which can differ from the intent's
            // goodsType. Type 21 labels rows three to five. Types 1 and 2 use rows three and four.
            // Type 8 uses rows three and four for level and lesson count. Any other type fills
            // rows three to six.
            switch (orderDetaiListlBean.getData().getGoods_type()) {
                case 21:
                    sixDateLayout.setVisibility(View.GONE);
                    threeLevelTitleTv.setText("购买课时");
                    threeLevelTitleTv.setTextColor(Color.parseColor("#999999"));
                    threeLevelContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getDuration());
                    fiveDateTitleTv.setText("适用人群");
                    fiveDateTitleTv.setTextColor(Color.parseColor("#999999"));
                    fiveDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getApplicable_people_info());
                    fourDateTitleTv.setText("上课时间");
                    fourDateTitleTv.setTextColor(Color.parseColor("#999999"));
                    fourDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getTime());
                    break;
                case 1:
                case 2:
                    fiveDateLayout.setVisibility(View.GONE);
                    sixDateLayout.setVisibility(View.GONE);
                    threeLevelTitleTv.setText("适用人群");
                    threeLevelTitleTv.setTextColor(Color.parseColor("#999999"));
                    threeLevelContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getApplicable_people_info());
                    fourDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getTime());
                    fourDateTitleTv.setText("上课时间");
                    fourDateTitleTv.setTextColor(Color.parseColor("#999999"));

                    break;
                case 8:
                    fiveDateLayout.setVisibility(View.GONE);
                    sixDateLayout.setVisibility(View.GONE);
                    threeLevelTitleTv.setText("课程级别");
                    threeLevelTitleTv.setTextColor(Color.parseColor("#999999"));
                    threeLevelContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getCourse_level());
                    fourDateTitleTv.setText("购买课节");
                    fourDateTitleTv.setTextColor(Color.parseColor("#999999"));
                    fourDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getLesson_num());
                    break;
                default:
                    threeLevelTitleTv.setText("课程级别");
                    threeLevelTitleTv.setTextColor(Color.parseColor("#999999"));
                    threeLevelContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getLevel_name());
                    fourDateTitleTv.setText("购买课时");
                    fourDateTitleTv.setTextColor(Color.parseColor("#999999"));
                    fourDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getDuration());
                    fiveDateTitleTv.setText("适用人群");
                    fiveDateTitleTv.setTextColor(Color.parseColor("#999999"));
                    fiveDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getApplicable_people_info());
                    sixDateTitleTv.setText("上课时间");
                    sixDateTitleTv.setTextColor(Color.parseColor("#999999"));
                    sixDateContentTv.setText(orderDetaiListlBean.getData().getGoods().getGoods_ext().getTime());
                    break;
            }
            // The content is revealed only after every row above has been set, so no partly filled
            // state is drawn.
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            // 线下班，显示占位文本
            contentLayout.setVisibility(View.VISIBLE);
            // None of the texts in this branch come from the response; they are fixed strings set
            // directly on the rows.
            topLayout.setVisibility(View.GONE);

            classInfTv.setText("线下班");
            // 名称
            classNameTv.setText("学费");
            classNameContentTv.setText("学费int");
            // 类型
            classTypeTitleTv.setText("教材费");
            classTypeContentTv.setText("教材费int");
            threeLevelTitleTv.setText("教辅费");
            threeLevelContentTv.setText("教辅费int");
            fourDateTitleTv.setText("优惠");
            fourDateContentTv.setText("优惠int");
            fiveDateTitleTv.setText("校区微信支付");
            fiveDateContentTv.setText("微信支付int");

            sevenTitleTv.setText("应付金额");
            sevenContentTv.setText("应付金额int");
            orderRemarkLayout.setVisibility(View.VISIBLE);

            orderCreateDateContentTv.setText("创建时间int");

            // orderType is overwritten with 2 here, so the switch below takes case 2 and the field
            // keeps 2 for later reloads. pageType stays unequal to 1, so those reloads come back
            // to this branch.
            orderType = 2;

            switch (orderType) {
                case 1:
                    LogUtils.log("test112334", "__333");
                    paidLayout.setVisibility(View.GONE);
                    remarkTv.setVisibility(View.VISIBLE);
                    orderPaidTimeTv.setText("订单编号");
                    orderPaidDateContentTv.setText("订单编号int");
                    orderATTv.setVisibility(View.GONE);
                    orderPaidTypeLayout.setVisibility(View.GONE);
                    bottomPayLayout.setVisibility(View.VISIBLE);
                    fiveDateLayout.setVisibility(View.GONE);
                    sixDateLayout.setVisibility(View.GONE);
                    orderRemarkLayout.setVisibility(View.VISIBLE);
                    sevenDateLayout.setVisibility(View.GONE);
                    orderNumLayout.setVisibility(View.GONE);
                    fourDateTitleTv.setText("应付金额");
                    fourDateContentTv.setText("应付金额int");
                    cancleTv.setVisibility(View.GONE);
                    break;
                case 2:
                    LogUtils.log("test112334", "__333");
                    paidLayout.setVisibility(View.VISIBLE);
                    remarkTv.setVisibility(View.VISIBLE);
                    orderATTv.setVisibility(View.GONE);
                    orderPaidTypeLayout.setVisibility(View.VISIBLE);
                    orderPaidTypeContentTv.setText("支付方式way");
                    orderPaidDateContentTv.setText("付款时间/222");
                    bottomPayLayout.setVisibility(View.GONE);
                    fiveDateLayout.setVisibility(View.VISIBLE);
                    sixDateLayout.setVisibility(View.GONE);
                    orderRemarkLayout.setVisibility(View.VISIBLE);
                    sevenDateLayout.setVisibility(View.GONE);
                    orderNumLayout.setVisibility(View.VISIBLE);
                    orderNumContentTv.setText("订单号int");
                    fourDateTitleTv.setText("优惠");
                    fourDateContentTv.setText("优惠int");
                    fiveDateTitleTv.setText("应付金额");
                    fiveDateContentTv.setText("应付金额int");
                    paidTv.setText("共计支付");
                    paidPriceTv.setText("$");

                    // Both paid-check rows are made visible in this case and given their own
                    // texts; the other cases leave them as the layout defines them.
                    paidCheckOneLayout.setVisibility(View.VISIBLE);
                    paidCheckTwoLayout.setVisibility(View.VISIBLE);
                    paidCheckOneContentTv.setText("wechat int");
                    paidCheckTwoContentTv.setText("转账 int");
                    break;
                case 4:
                    LogUtils.log("test112334", "__333");
                    paidLayout.setVisibility(View.VISIBLE);
                    remarkTv.setVisibility(View.VISIBLE);
                    orderATTv.setVisibility(View.GONE);
                    orderPaidTypeLayout.setVisibility(View.VISIBLE);
                    bottomPayLayout.setVisibility(View.GONE);
                    fiveDateLayout.setVisibility(View.VISIBLE);
                    sixDateLayout.setVisibility(View.GONE);
                    orderRemarkLayout.setVisibility(View.VISIBLE);
                    sevenDateLayout.setVisibility(View.GONE);
                    orderNumLayout.setVisibility(View.VISIBLE);
                    fourDateTitleTv.setText("优惠");
                    fiveDateTitleTv.setText("应付金额");
                    paidTv.setVisibility(View.GONE);
                    showRMB.setVisibility(View.GONE);
                    paidPriceTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // Applies to both page types. The platform, account and password rows and their two
        // dividers are shown only when class_information is present. Otherwise they are hidden, so
        // a reload without it also removes earlier values from view.
        OrderDetaiListlBean.DataBean.ClassInformationBean classInfo = orderDetaiListlBean.getData().getClass_information();
        if (classInfo != null) {
            tvShowLessonPlatform.setText(classInfo.getPlatform());
            tvShowLessonAcount.setText(classInfo.getUsername());
            tvShowLessonPwd.setText(classInfo.getPassword());

            dividerLessonInfo.setVisibility(View.VISIBLE);
            divider2LessonInfo.setVisibility(View.VISIBLE);
            rlShowLessonInfo.setVisibility(View.VISIBLE);
        } else {
            dividerLessonInfo.setVisibility(View.GONE);
            divider2LessonInfo.setVisibility(View.GONE);
            rlShowLessonInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The amount is formatted with String.valueOf, so 99.5 shows as "99.5" and 100 as "100.0",
     * enlarged to 1.2 times across the whole string. A price of zero or below instead shows 免费
     * (free) and hides the currency label and the pay-type row, even if bindOrderDetail filled
     * that row just before.
     */
    private void showOrderPrice(double prices) {
        String orderTotalPrice = String.valueOf(prices);
        SpannableString challengeSSS = new SpannableString(orderTotalPrice);
        challengeSSS.setSpan(new RelativeSizeSpan(1.2f), 0, orderTotalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (prices > 0) {
            paidPriceTv.setText(challengeSSS);
        } else {
            showRMB.setVisibility(View.GONE);
            paidPriceTv.setText("免费");
            orderPaidTypeLayout.setVisibility(View.GONE);
        }
    }
}
