/*
 * Shows an order that is awaiting payment and takes it through Alipay or WeChat payment. onCreate
 * binds the views and calls initView, which reads the order number from the launching Intent and
 * calls loadOrderInfo. A successful response goes to showOrderInfo, which fills the screen, shows
 * the agreement row and starts CountDownPayTimer from the server's remaining seconds. The pay
 * button calls startPay, which requests payment data and passes it either to the Alipay SDK on a
 * worker thread (the result comes back through payHandler) or to the WeChat API (success comes
 * back through the PAY_SUCESS receiver). Both success paths open OrderSucessActivity and finish
 * this screen. The shared flags isOnError, isShowDialog and isPay allow only one load-error or
 * timeout dialog until a dialog button resets them.
 */
package com.garvafen.app.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.OrderInfoBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.pay.PayResult;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ServerUrls;
import app.tracking.DialogUtils;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener. onClick dispatches on the view ID for the toolbar back
 * icon, the two payment rows, the pay button and the two agreement texts.
 */
public class OrderPayActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy. showConfirmDialog uses it both to check that the
     * activity is still alive and as the dialog's context.
     */
    public static OrderPayActivity instance = null;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.pay_alibaba_layout)
    RelativeLayout payAlibabaLayout;
    @Bind(R.id.pay_wechat_layout)
    RelativeLayout payWeChatLayout;
    @Bind(R.id.show_time_tv)
    TextView showTimeTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.pay_style_tv)
    TextView payStyleTv;
    @Bind(R.id.alibaba_tv)
    TextView alibabaTv;
    @Bind(R.id.wechat_tv)
    TextView weChatTv;
    @Bind(R.id.choose_wechat_imv)
    ImageView chooseWeChatImv;
    @Bind(R.id.choose_alibaba_imv)
    ImageView chooseAlibabaImv;
    @Bind(R.id.pay_btn_layout)
    RelativeLayout payBtnLayout;
    @Bind(R.id.go_pay_tv)
    TextView goPayTv;
    @Bind(R.id.goods_price_tv)
    TextView priceTv;
    @Bind(R.id.agreement_layout)
    RelativeLayout agreementLayout;
    @Bind(R.id.isread_tv)
    TextView isreadTv;
    @Bind(R.id.agreement_tv)
    TextView agreementTv;
    @Bind(R.id.show_lev_layout)
    RelativeLayout showLevLayout;
    @Bind(R.id.lev_title_tv)
    TextView levTitleTv;
    @Bind(R.id.lev_tv)
    TextView levTv;
    @Bind(R.id.class_time_layout)
    RelativeLayout classTimeLayout;
    @Bind(R.id.class_time_tv)
    TextView classTimeTv;
    @Bind(R.id.isclass_time_tv)
    TextView isclassTimeTv;
    @Bind(R.id.sure_time_layout)
    RelativeLayout sureTimeLayout;
    @Bind(R.id.sure_time_tv)
    TextView sureTimeTv;
    @Bind(R.id.issure_time_tv)
    TextView issureTimeTv;
    @Bind(R.id.goto_time_layout)
    RelativeLayout gotoTimeLayout;
    @Bind(R.id.goto_time_tv)
    TextView gotoTimeTv;
    @Bind(R.id.show_goto_time_tv)
    TextView showGotoTimeTv;
    @Bind(R.id.people_layout)
    RelativeLayout peopleLayout;
    @Bind(R.id.people_title_tv)
    TextView peopleTitleTv;
    @Bind(R.id.people_tv)
    TextView peopleTv;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * These values are sent to the server as the pay_type string in startPay. startPay also
     * compares against them: 1 selects the Alipay SDK, and any other value selects WeChat.
     */
    private final int wechatPayType = 2; //微信支付
    private final int alipayPayType = 1; //支付宝支付
    /**
     * Read from the "type" Intent extra in initView, where it is only logged.
     */
    public int entryType; //入口类型
    /**
     * Stays 0 until showOrderInfo copies it from the server. Any value other than 8, including
     * that initial 0, selects the 15-minute warning in the leave dialog.
     */
    public int goodsType;  //标的物类型
    private String orderSn;
    /**
     * Holds the last type passed to startPay. Both success paths forward it as pay_type to
     * OrderSucessActivity.
     */
    private int payType = alipayPayType;
    /**
     * Exactly one of these two flags is true. The row handlers always flip them together, and the
     * pay button reads only isChooseAlibaba.
     */
    private boolean isChooseAlibaba = true;  //选中支付宝
    private boolean isChooseWeChat = false;  //选中微信
    /**
     * Checked only when the order has a non-empty agreement; tapping isreadTv toggles it.
     */
    private boolean isAgree = true;
    /**
     * Built once when the class loads, from ServerUrls. ORDER_PAY_URL exposes the same string as a
     * public constant.
     */
    private static String orderPayUrl = ServerUrls.STUDENT_API_URL + "?method=order_pay";
    public static final String ORDER_PAY_URL = orderPayUrl;
    private OrderInfoBean orderInfo;
    /**
     * Seconds left to pay, as returned by the server. CountDownPayTimer decrements it once per
     * tick to drive the countdown text.
     */
    private int restTime = 0;
    private String agreement;
    /**
     * isShowDialog keeps onFinish from showing the timeout dialog twice. isPay is set by startPay,
     * so a timeout after paying shows no dialog. isOnError lets only the first load or timeout
     * error open a dialog. The dialog buttons reset all three flags.
     */
    private boolean isShowDialog = false;
    private boolean isPay = false;
    private boolean isOnError = false;
    private String goodsTitle = "";
    public String params;



    /**
     * Returns the toolbar text that initView sets, which is "支付订单" once onCreate has run. Before
     * ButterKnife.bind the field is still null.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Must run after ButterKnife.bind because it uses bound views. It resets the dialog flags,
     * resolves orderSn, sets up the toolbar and the payment rows, and then starts loading the
     * order.
     */
    private void initView() {
        AppContext.getInstance().initWeixin();
        isShowDialog = false;
        isPay = false;
        isOnError = false;

        entryType = getIntent().getIntExtra("type", 0);
        params = getIntent().getStringExtra("params");

        LogUtils.debug("OrderPayActivity type ====== ", entryType + "");
        LogUtils.debug("OrderPayActivity params ====== ", params);

        // A non-empty params extra takes precedence over the order_sn extra. For params
        // {"order_sn":"A1"}, orderSn becomes "A1". If the key is absent, optString returns an
        // empty string. If params is not valid JSON, the exception is printed and orderSn stays
        // null.
        if (StringUtils2.isEmpty(params)) {
            orderSn = getIntent().getStringExtra("order_sn");

        } else {
            try {
                JSONObject json = new JSONObject(params);
                orderSn = json.optString("order_sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        LogUtils.debug("OrderPayActivity order_sn ====== ", orderSn);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setText("支付订单");

        toolbarLeftImg.setOnClickListener(this);
        payAlibabaLayout.setOnClickListener(this);
        payWeChatLayout.setOnClickListener(this);
        payBtnLayout.setOnClickListener(this);
        // The initial icons match the default flags, with Alipay selected and WeChat not.
        chooseWeChatImv.setImageDrawable(getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        chooseAlibabaImv.setImageDrawable(getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
        loadOrderInfo();

    }

    /**
     * Switches to the loading state, then requests the order info for orderSn. Every failure path
     * sets NETWORK_ERROR and, guarded by isOnError, opens a single non-cancelable dialog whose
     * button closes this screen.
     */
    private void loadOrderInfo() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ServerApi.getPayInfo(this.orderSn, OrderPayActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.print("onError=====" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (!isOnError) {
                    isOnError = true;
                    showConfirmDialog("提示", "订单异常请重试",false, "", "确定");
                }

            }

            @Override
            public void onResponse(String response) {
                LogUtils.print("onResponse=====" + response);

                Gson gson = new Gson();
                try {

                    // The loading layer is hidden before parsing starts. If parsing or
                    // showOrderInfo throws, for example because data is missing, the catch below
                    // switches back to the error state.
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    orderInfo = gson.fromJson(response, OrderInfoBean.class);
                    // Only code 0 counts as success; any other code shows the server's message
                    // instead.
                    if (orderInfo.getCode() == 0) {
                        showOrderInfo(orderInfo);

                    } else {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (!isOnError) {
                            isOnError = true;
                            showConfirmDialog("提示", orderInfo.getMessage(),false, "", "确定");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (!isOnError) {
                        isOnError = true;
                        showConfirmDialog("提示", "订单异常请重试",false, "", "确定");
                    }
                }


            }
        });

    }

    /**
     * Applies TypefaceManager's typeface to each text view in the list built here. A newly bound
     * TextView keeps the default font unless it is added to this list.
     */
    private void setCustomFonts() {

        ArrayList<TextView> arrayList = new ArrayList<TextView>();
        arrayList.add(isreadTv);
        arrayList.add(agreementTv);
        arrayList.add(levTitleTv);
        arrayList.add(levTv);
        arrayList.add(classTimeTv); //上课时间
        arrayList.add(isclassTimeTv);
        arrayList.add(sureTimeTv);
        arrayList.add(issureTimeTv);
        arrayList.add(gotoTimeTv);
        arrayList.add(showGotoTimeTv);
        arrayList.add(peopleTitleTv);
        arrayList.add(peopleTv);
        arrayList.add(priceTv); // 价格
        arrayList.add(goPayTv); //底部支付订单

        arrayList.add(toolbarTitleTv);
        arrayList.add(showTimeTv);
        arrayList.add(titleTv);
        arrayList.add(contentTv);

        arrayList.add(payStyleTv);
        arrayList.add(weChatTv);
        arrayList.add(alibabaTv);

        for (TextView textView:arrayList){
            TypefaceManager.getInstance(OrderPayActivity.this).applyTypeface(textView);
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.toolbar_left_img:
                // goodsType is still 0 before the order loads, so a back tap at that point gets
                // the 15-minute warning. Both variants are two-button dialogs whose confirm button
                // finishes this activity.
                if (goodsType != 8) {
                    showConfirmDialog("确认要离开吗?", "下单后15分钟未支付完成,订单将被取消,请尽快完成支付",true, "我再想想", "确认离开");
                } else {
                    showConfirmDialog("", "尚未完成支付，确认返回？",true,"我再想想", "确认离开");
                }
                break;
            case R.id.pay_alibaba_layout:
                // Tapping the row that is already selected returns without reporting anything.
                // Switching rows updates both flags and both icons together.
                if (isChooseAlibaba) {
                    return;
                } else {
                    isChooseAlibaba = true;
                    isChooseWeChat = false;
                    chooseWeChatImv.setImageDrawable(getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                    chooseAlibabaImv.setImageDrawable(getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                    ServerApi.saveUploadTokens("0", "0", "支付宝(" + goodsTitle + ")");
                }
                break;
            case R.id.pay_wechat_layout:
                if (isChooseWeChat) {
                    return;
                } else {
                    isChooseAlibaba = false;
                    isChooseWeChat = true;
                    chooseWeChatImv.setImageDrawable(getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                    chooseAlibabaImv.setImageDrawable(getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
                    ServerApi.saveUploadTokens("0", "0", "微信钱包(" + goodsTitle + ")");
                }
                break;
            case R.id.pay_btn_layout:
                // startPay sets _isVisible, so any later tap while it is set returns here before
                // the checks or the request.
                if (_isVisible) return;
                // The agreement check applies only when showOrderInfo received a non-empty
                // agreement; otherwise isAgree is ignored.
                if (!StringUtils2.isEmpty(agreement)) {
                    if (!isAgree) {
                        CommonBaseApplication.showShortBottomToast("请勾选并阅读“星河购课协议”");
                        return;
                    }
                }

                // For goods type 8, the report carries the goods ID instead of "0". orderInfo is
                // null until the load succeeds, which the first condition covers.
                if(orderInfo != null && orderInfo.getData().getGoods_type() == 8) {
                    ServerApi.saveUploadTokens("84", orderInfo.getData().getGoods_id(), "确认支付(" + goodsTitle + ")");
                } else {
                    ServerApi.saveUploadTokens("0", "0", "确认支付(" + goodsTitle + ")");
                }
                if (isChooseAlibaba) {
                    startPay(alipayPayType);
                } else {
                    startPay(wechatPayType);
                }

                break;
            case R.id.isread_tv:
                if (isAgree) {
                    isAgree = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.un_agree_icon);
                    // setCompoundDrawables draws using the drawable's own bounds. The bounds are
                    // therefore set to its minimum size first, or the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    isreadTv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    isAgree = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.is_agree_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    isreadTv.setCompoundDrawables(drawable, null, null, null);
                }
                ServerApi.saveUploadTokens("0", "0", "同意协议(" + goodsTitle + ")");
                break;
            case R.id.agreement_tv:
                // agreementTv only gets its listener when agreement is non-empty. This check
                // repeats that rule before the URL is opened in WebViewVideoActivity.
                if (StringUtils2.isEmpty(agreement)) return;

                Intent intent = new Intent();
                intent.setClass(this, WebViewVideoActivity.class);
                intent.putExtra("url", agreement);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "星河购课协议(" + goodsTitle + ")");
                break;

        }
    }


    /**
     * The order of steps matters here. The layout is set before ButterKnife.bind. instance is set
     * before initView, so dialogs from the order load can open. Fonts are applied after binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).init();
        instance = this;
        ButterKnife.bind(this);
        this.initView();
        StatusBarUtils.setStatusBarMode(OrderPayActivity.this, true, Color.LTGRAY, true);
        setCustomFonts();

        IntentFilter mfilter = new IntentFilter("PAY_SUCESS");
        // The receiver is registered with a permission string, so only broadcasters holding that
        // permission can deliver PAY_SUCESS. onDestroy unregisters it.
        registerReceiver(receiver, mfilter, "com.garvafen.receiver.receivebroadcast", null);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // This runs before instance is cleared, so the activity itself is passed as the tag to
        // cancel rather than null.
        OkHttpManager.getInstance().cancelByTag(instance);
        unregisterReceiver(receiver);
        instance = null;

        // Cancelling the timer stops onTick and onFinish from writing to the views of the
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, with the same dialogs as the toolbar back
        // icon. Returning true keeps the activity from finishing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (goodsType != 8) {
                showConfirmDialog("确认要离开吗?", "下单后15分钟未支付完成,订单将被取消,请尽快完成支付",true, "我再想想", "确认离开");
            }else {
                showConfirmDialog("", "尚未完成支付，确认返回？", true,"我再想想", "确认离开");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The two payment-row listeners are attached again on every resume, in addition to the
        // first attach in initView.
        payAlibabaLayout.setOnClickListener(this);
        payWeChatLayout.setOnClickListener(this);

    }

    /**
     * Only peopletext decides the style. "订单获取失败" gives no title and lets a touch outside cancel
     * the dialog; any other value gives an empty title and does not. The title argument becomes
     * the dialog body, and the single 确定 button has no listener.
     */
    public void showMsg(String peopletext, String title, String content) {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(OrderPayActivity.this);
        dialog.setContent(title);
        if (peopletext.equals("订单获取失败")) {
            dialog.setTitle(null);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setTitle("");
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setIconVisibility(View.GONE);

        dialog.setSingleButton("确定", null);
        dialog.show();
    }

    /**
     * 支付
     */

    private void startPay(final int type) {

        LogUtils.debug("testpaytype", "111__" + type);

        LogUtils.debug("order_sn", " === " + orderSn);
        LogUtils.debug("pay_type", " === " + type);
        // These fields are set before the request for three reasons. _isVisible locks the pay
        // button, isPay keeps a later timeout from opening a dialog, and payType reaches the
        // success screen. The type goes to the server as a string, for example "1" for Alipay.
        _isVisible = true;
        showWaitDialog("付款中，请稍后...");
        isPay = true;
        payType = type;
        ServerApi.pay(OrderPayActivity.this, orderSn, "" + type, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // A network error only hides the wait dialog; no message is shown.
                hideWaitDialog();
            }

            @Override
            public void onResponse(final String response) {

                LogUtils.debug("精品课获取支付的Charge response", " ========= " + response);
                try {
                    JSONObject object = new JSONObject(response);

                    LogUtils.print("paytest11");

                    final int code = object.optInt("code");
                    final String message = object.optString("message");

                    LogUtils.print("paytest1122"+code+"__"+message);

                    // Code 0 with non-empty payment data launches an SDK. An empty or missing data
                    // field shows the 订单获取失败 dialog instead.
                    if (code == 0) {
                        if (type == alipayPayType) {

                            // For Alipay, data is an order string that is passed unchanged to
                            // payV2.
                            final String data = object.optString("data");

                            if (!StringUtils2.isEmpty(data)) {
                                // payV2 runs on this new thread. Its result map is posted to
                                // payHandler on the main looper as message what 10, which equals
                                // SDK_PAY_FLAG, and the UI is updated there.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(OrderPayActivity.this );

                                        Map result = alipay.payV2(data,true);

                                        Message msg = new Message();
                                        msg.what = 10;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                            }

                        } else {
                            // For WeChat, data must be a JSON object. getString throws
                            // JSONException for any missing key; that lands in the catch below,
                            // which shows the failure dialog.
                            JSONObject data = object.optJSONObject("data");
                            if (data != null) {
                                PayReq payReq = new PayReq();
                                payReq.appId = data.getString("appid");
                                payReq.partnerId = data.getString("partnerid");
                                payReq.prepayId = data.getString("prepayid");
                                payReq.nonceStr = data.getString("noncestr");
                                payReq.timeStamp = data.getString("timestamp");
                                payReq.packageValue = data.getString("package");
                                payReq.sign = data.getString("sign");
                                payReq.extData         = "app data";
                                LogUtils.debug("正常调起支付", " =========== " + "正常调起支付");


                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(OrderPayActivity.this,
                                        "YOUR_WECHAT_APP_ID");
                                // sendReq only hands the request over. In this class, WeChat
                                // success is handled by the PAY_SUCESS receiver, which finishes
                                // this screen.
                                iwxapi.sendReq(payReq);
                            } else {
                                showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                            }

                        }
                        // Reached in both SDK branches right after launching, so the wait dialog
                        // closes before the payment result is known. payHandler and the receiver
                        // hide it again later.
                        hideWaitDialog();
                    } else {
                        // The return value of handleErrorCode chooses the dialog: true shows the
                        // fixed failure text, and false shows the server's message.
                        if (ServerApi.handleErrorCode(OrderPayActivity.instance, code, message, response)) {
                            LogUtils.print("paytest1133");

                            hideWaitDialog();
                            showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                        } else {
                            hideWaitDialog();
                            showMsg("", message, "");
                        }

                    }
                } catch (Exception e) {
                    // Any JSON parse error or missing WeChat key ends here with the failure
                    // dialog.
                    LogUtils.print("paytest1155");
                    e.printStackTrace();
                    hideWaitDialog();
                    showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                }

            }
        });
    }


    /**
     * On PAY_SUCESS, the receiver opens OrderSucessActivity with orderSn and payType, finishes
     * OrderDetailActivity if it is alive, and then finishes this screen. These are the same steps
     * as the status 9000 branch in payHandler.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (arg1.getAction().equals("PAY_SUCESS")) {
                hideWaitDialog();

                Intent intent = new Intent();
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("pay_type", payType);
                intent.setClass(OrderPayActivity.this, OrderSucessActivity.class);
                startActivity(intent);

                if (OrderDetailActivity.instance != null) {
                    OrderDetailActivity.instance.finish();
                }

                finish();
            }
        }

    };

    /**
     * 展示支付订单信息
     */
    private void showOrderInfo(OrderInfoBean bean) {
        //剩余支付时间
        restTime = bean.getData().getRest_time();
        // goodsType and goodsTitle are kept for later use. goodsType picks the leave-dialog text
        // and which rows are shown, and goodsTitle is appended to every saveUploadTokens label in
        // this class.
        goodsType = bean.getData().getGoods_type();
        goodsTitle = bean.getData().getGoods_title();
        //开始计时
        if (goodsType != 8) {
            // Goods type 8 gets no countdown. A running timer is cancelled before it is replaced;
            // otherwise two timers would both decrement restTime and write to showTimeTv. A
            // restTime of 900 gives a 900000 ms timer with 1000 ms ticks.
            if (countDownTimer == null) {
                countDownTimer = new CountDownPayTimer(restTime * 1000, 1000);
                countDownTimer.start();
            } else {
                countDownTimer.cancel();
                countDownTimer = new CountDownPayTimer(restTime * 1000, 1000);
                countDownTimer.start();
            }
        }
        //价格
        String price = "" + bean.getData().getGoods_price();

        SpannableString sstexst = new SpannableString("¥ " + price);
        // The span from index 0 to 1 covers only the ¥ sign and shrinks it to 80% of the price
        // text. For a price of 99.0 the full text is "¥ 99.0".
        sstexst.setSpan(new RelativeSizeSpan(0.8f), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);//用相对单位指定大小
        priceTv.setText(sstexst);
        priceTv.setTextColor(Color.parseColor("#ea0909"));

        SpannableString sstexst2 = new SpannableString("确认支付  ¥ " + price);
        sstexst2.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0909")), 4, 8 + price.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // goPayTv shows plain text, "确认支付 ¥ " followed by the price, in its default color.
        goPayTv.setText("确认支付 ¥ " + price);

        //所有内容
        contentTv.setText(bean.getData().getGoods_title());
        //协议
        agreement = bean.getData().getAgreement();
        // The agreement listeners are attached only when an agreement exists. With none, the row
        // is hidden and the pay button skips the isAgree check.
        if (!StringUtils2.isEmpty(agreement)) {
            agreementLayout.setVisibility(View.VISIBLE);
            agreementTv.setOnClickListener(this);
            isreadTv.setOnClickListener(this);
        } else {
            agreementLayout.setVisibility(View.GONE);
        }

        //各信息说明
        switch (goodsType) {
            // Types 1 and 2, and any type not listed, hide all five detail rows. Only types 8 and
            // 21 fill the level and lesson rows.
            case 1:
            case 2:
                classTimeLayout.setVisibility(View.GONE);
                sureTimeLayout.setVisibility(View.GONE);
                gotoTimeLayout.setVisibility(View.GONE);
                peopleLayout.setVisibility(View.GONE);
                showLevLayout.setVisibility(View.GONE);
                break;
            // Type 8 reuses the class-time row to show the number of lessons bought. It also hides
            // the countdown text, which matches the missing timer above.
            case 8:
                levTv.setText(bean.getData().getGoods_info().getCourse_level());
                isclassTimeTv.setText(bean.getData().getGoods_info().getLesson_num());
                classTimeTv.setText("购买课节");
                showTimeTv.setVisibility(View.GONE);
                sureTimeLayout.setVisibility(View.GONE);
                gotoTimeLayout.setVisibility(View.GONE);
                peopleLayout.setVisibility(View.GONE);
                break;
            // Type 21 keeps the level, duration and time rows. Non-empty dates are shown in red
            // above times_name in dark grey, on two lines; otherwise time_register is shown.
            case 21:
                sureTimeLayout.setVisibility(View.GONE);

                //升本等级
                levTv.setText(bean.getData().getGoods_info().getLevel_name());
                //课节时长
                isclassTimeTv.setText(bean.getData().getGoods_info().getDuration());
                if (!StringUtils2.isEmpty(bean.getData().getGoods_info().getDates())) {
                    showGotoTimeTv.setText(Html.fromHtml("<font color=\"#ea0909\">" + bean.getData().getGoods_info().getDates() + "</font>" + "<br />"
                            + "<font color=\"#333333\">" + bean.getData().getGoods_info().getTimes_name() + "</font>"));
                } else {
                    showGotoTimeTv.setText(bean.getData().getGoods_info().getTime_register());
                }

                // With an empty reference, the people row is still made visible but with empty
                // text; otherwise the row shows the reference.
                if (StringUtils2.isEmpty(bean.getData().getGoods_info().getReference())) {
                    peopleTv.setText("");
                    peopleLayout.setVisibility(View.VISIBLE);
                } else {
                    peopleTv.setText(bean.getData().getGoods_info().getReference());
                }
                break;
            default:     //其他类型
                classTimeLayout.setVisibility(View.GONE);
                sureTimeLayout.setVisibility(View.GONE);
                gotoTimeLayout.setVisibility(View.GONE);
                peopleLayout.setVisibility(View.GONE);
                showLevLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Null until showOrderInfo starts a timer; onDestroy cancels it and sets it back to null.
     */
    private CountDownPayTimer countDownTimer;

    /**
     * 倒计时的实现
     */
    class CountDownPayTimer extends CountDownTimer {
        /**
         * millisInFuture is restTime seconds times 1000, with a one-second interval, so each
         * onTick matches one decrement of restTime.
         */
        public CountDownPayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            SpannableString ss = new SpannableString("该订单已超时，请重新报名");
            // The span from 0 to 12 colors the whole 12-character message red.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0909")), 0, 12, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            showTimeTv.setText(ss);
            // The timeout dialog opens only when all of these hold: the activity is alive, it has
            // not been shown before (isShowDialog), startPay has not set isPay, and no error
            // dialog has set isOnError.
            if (instance != null) {
                if (!isShowDialog) {
                    isShowDialog = true;
                    if (!isPay) {
                        if (!isOnError) {
                            isOnError = true;
                            showConfirmDialog("订单超时", "该订单已超时，请重新报名",false, "", "确定");
                        }
                    }
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // restTime is decremented before formatting, so the first tick from 900 shows 899 as
            // "14:59". Minutes and seconds are padded to two digits; for example, 65 becomes
            // "01:05".
            restTime--;
            String mm = String.valueOf(restTime / 60);
            String ss = String.valueOf(restTime % 60);
            if (mm.length() < 2) mm = "0" + mm;
            if (ss.length() < 2) ss = "0" + ss;
            SpannableString ss1 = new SpannableString("剩余支付时间：" + mm + ":" + ss);
            // The red span starts after the 7-character prefix and ends at 8 plus the lengths of
            // both parts. For "01:05" that is 12, which covers the digits and the colon.
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0909")), 7, 8 + mm.length() + ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            showTimeTv.setText(ss1);
        }
    }

    /**
     * isCancel selects the form. True gives a titled two-button dialog; false gives an untitled
     * single-button dialog whose button also closes OrderDetailActivity. Both confirm paths reset
     * the three flags and finish this activity, and every button reports its label with
     * goodsTitle.
     */
    private void showConfirmDialog(String title, String content, boolean isCancel,final String cancelText, final String confirmText) {
        // The dialog needs a live activity as its context, so nothing is shown after onDestroy has
        // cleared instance.
        if (instance == null) return;
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(OrderPayActivity.instance);
        dialog.setContent(content);
        if (isCancel) {
            dialog.setTitle(title);
        } else {
            dialog.setTitle(null);
        }

        dialog.setCanceledOnTouchOutside(false);

        if (isCancel) {
            dialog.setIconVisibility(View.GONE);
            dialog.setRightButton(confirmText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (WebViewActivity.instance != null) {

                        if (WebViewActivity.instance.mWebView != null)
                            WebViewActivity.instance.mWebView.reload();   //刷新活动页面
                    }
                    //重置弹框标志
                    isShowDialog = false;

                    isPay = false;
                    isOnError = false;

                    dialog.dismiss();
                    OrderPayActivity.instance.finish();
                    ServerApi.saveUploadTokens("0", "0", confirmText+"("+ goodsTitle + ")");
                }
            });
            dialog.setLeftButton(cancelText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The cancel button only reports and dismisses the dialog; the user stays on
                    // this screen.
                    ServerApi.saveUploadTokens("0", "0", cancelText+"(" + goodsTitle + ")");

                    dialog.dismiss();
                }
            });

        } else {
            dialog.setIconVisibility(View.GONE);
            //点击确定通知
            dialog.setSingleButton(confirmText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //重置标志
                    isShowDialog = false;

                    isPay = false;
                    isOnError = false;
                    dialog.dismiss();
                    if (OrderDetailActivity.instance != null) {
                        OrderDetailActivity.instance.finish();
                    }
                    OrderPayActivity.instance.finish();
                    ServerApi.saveUploadTokens("0", "0", confirmText + "(" + goodsTitle + ")");
                }
            });
                // setBackCancelable(false) is applied only to the single-button form.
                dialog.setBackCancelable(false);

        }
        dialog.show();

    }

    /**
     * Matches msg.what 10, which the Alipay thread in startPay sets.
     */
    private static final int SDK_PAY_FLAG = 10;

    /**
     * Bound to the main looper, so the result from the worker thread can start activities and show
     * toasts.
     */
    private Handler payHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2, cast to Map<String, String> so
                    // PayResult can read it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.debug("pay_result_handler12", "__" + resultStatus+"___"+resultInfo+"__");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status 9000 runs the same success steps as the PAY_SUCESS receiver: open
                        // OrderSucessActivity with orderSn and payType, finish OrderDetailActivity
                        // if it is alive, and then finish this screen.
                        Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(OrderPayActivity.this, OrderSucessActivity.class);
                        intent.putExtra("order_sn", orderSn);
                        intent.putExtra("pay_type", payType);
                        startActivity(intent);
                        LogUtils.debug("pay_result_handler123", "__" + orderSn+"___"+payType+"__");

                        if (OrderDetailActivity.instance != null) {
                            OrderDetailActivity.instance.finish();
                        }

                        finish();

                    } else {

                        // Every status other than 9000 only shows a toast and keeps this screen
                        // open, so the user can pay again. 6004 and any unlisted status share the
                        // same message.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommonBaseApplication.showShortBottomToast("正在处理中！");
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            CommonBaseApplication.showShortBottomToast("订单支付失败！");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            CommonBaseApplication.showShortBottomToast("订单支付重复请求！");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            CommonBaseApplication.showShortBottomToast("支付已取消！");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            CommonBaseApplication.showShortBottomToast("网络连接出错！");
                        }else if (TextUtils.equals(resultStatus, "6004")) {
                            CommonBaseApplication.showShortBottomToast("支付失败！");
                        }else {
                            // 其他值就可以判断为支付失败
                            CommonBaseApplication.showShortBottomToast("支付失败！");

                        }

                    }
                    // Hides the wait dialog for every result, including after finish() in the
                    // success branch.
                    hideWaitDialog();

                    break;
                }
                default:
                    break;
            }
        }
    };

}
