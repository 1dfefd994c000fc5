/*
 * Loads the amounts of a fee task and submits it for payment with the chosen channel. onCreate
 * reads fee_task_id, wires the two lists and the channel buttons, shows the default channel and
 * calls loadPayInfo. loadPayInfo fills the owed and paid lists and may replace feeId with the
 * server's fee_id. payType and feeId are the state that pay sends when go_pay_tv is tapped, and a
 * toast shows the server's answer.
 */
package com.garvafen.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.FeeInfoAdapter;
import com.garvafen.app.adapter.FeePayListAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OfflineOrderDetailBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import app.tracking.StatusBarUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Pays a school fee task in the app (MyOrderAdapter, OfflineOrderDetailActivity; extra fee_task_id):
 * loads what is owed and what is already paid (orderErp_payOrderInfo), lets the user pick WeChat or
 * Alipay and submits the bill (orderErp_pay). There is no payment service behind it here, so the
 * server's answer is shown and the fee stays unpaid.
 */
public class UnifyOrderPayActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /** Payment channels sent as "type" with orderErp_pay, numbered as in OrderPayActivity. */
    private static final int PAY_WECHAT = 2;
    private static final int PAY_ALIPAY = 1;

    private String feeTaskId;
    private String feeId;
    /**
     * Defaults to WeChat, so paying without tapping a channel sends 2.
     */
    private int payType = PAY_WECHAT;
    private EmptyLayout errorLayout;
    private ImageView chooseWechatImv;
    private ImageView chooseAlipayImv;
    private FeeInfoAdapter moneyInfoAdapter;
    private FeePayListAdapter paidInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unify_order_pay_layout);
        StatusBarUtils.with(this).init();
        feeTaskId = getIntent().getStringExtra("fee_task_id");
        // feeId starts as the task id. Paying before loadPayInfo returns, or after a reply without
        // fee_id, therefore uses the task id.
        feeId = feeTaskId;
        errorLayout = findViewById(R.id.error_layout);
        chooseWechatImv = findViewById(R.id.choose_wechat_imv);
        chooseAlipayImv = findViewById(R.id.choose_alibaba_imv);
        RecyclerView moneyInfoRc = findViewById(R.id.money_info_recycleview);
        moneyInfoRc.setLayoutManager(new LinearLayoutManager(this));
        moneyInfoAdapter = new FeeInfoAdapter(this);
        moneyInfoRc.setAdapter(moneyInfoAdapter);
        RecyclerView paidInfoRc = findViewById(R.id.paid_info_recycleview);
        paidInfoRc.setLayoutManager(new LinearLayoutManager(this));
        paidInfoAdapter = new FeePayListAdapter(this);
        paidInfoRc.setAdapter(paidInfoAdapter);
        // The icon and its selector image pick the same channel, as onClick groups them.
        findViewById(R.id.wechat_icon).setOnClickListener(this);
        findViewById(R.id.alibaba_icon).setOnClickListener(this);
        chooseWechatImv.setOnClickListener(this);
        chooseAlipayImv.setOnClickListener(this);
        findViewById(R.id.go_pay_tv).setOnClickListener(this);
        errorLayout.setOnLayoutClickListener(v -> loadPayInfo());
        // Called before loading so the default selection shows at once.
        showPayType();
        loadPayInfo();
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "订单支付";
    }

    private void loadPayInfo() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ServerApi.erpPayOrderInfo(feeTaskId, this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("unify_pay_info", response);
                try {
                    OfflineOrderDetailBean bean = new Gson().fromJson(response, OfflineOrderDetailBean.class);
                    // A missing bean, a non-zero code or absent data all end in the error layout,
                    // and tapping it loads again.
                    if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        return;
                    }
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // The reply is parsed a second time as plain JSON only to read data.fee_id.
                    // optString falls back to the task id when that key is absent.
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    feeId = data.optString("fee_id", feeTaskId);
                    // A null list leaves its adapter with whatever it already held.
                    if (bean.getData().getFee_info() != null) {
                        moneyInfoAdapter.setData(bean.getData().getFee_info());
                    }
                    if (bean.getData().getFee_pay() != null) {
                        paidInfoAdapter.setData(bean.getData().getFee_pay());
                    }
                } catch (Exception e) {
                    // Any exception from either parse shows the error layout.
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    private void showPayType() {
        chooseWechatImv.setSelected(payType == PAY_WECHAT);
        chooseAlipayImv.setSelected(payType == PAY_ALIPAY);
    }

    /** Submits the bill with the chosen channel; the fee is paid only when the server says so. */
    private void pay() {
        // The wait dialog is hidden in both callbacks, so it closes on error and on reply alike.
        showWaitDialog();
        // payType is sent as "2" or "1".
        ServerApi.erpPay(feeId, payType + "", "", this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                hideWaitDialog();
                CommonBaseApplication.showToast("接口异常，请稍候再试");
            }

            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    // Code 0 shows the toast saying no payment service is available; any other
                    // code shows the server's message.
                    CommonBaseApplication.showToast(json.optInt("code") == 0 ? "暂无可用的支付服务" : json.optString("message"));
                } catch (Exception e) {
                    CommonBaseApplication.showToast("解析异常，请稍候再试");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_icon:
            case R.id.choose_wechat_imv:
                // Choosing a channel only changes payType and the selection marks; nothing is sent
                // until go_pay_tv is tapped.
                payType = PAY_WECHAT;
                showPayType();
                break;
            case R.id.alibaba_icon:
            case R.id.choose_alibaba_imv:
                payType = PAY_ALIPAY;
                showPayType();
                break;
            case R.id.go_pay_tv:
                pay();
                break;
            default:
                break;
        }
    }
}
