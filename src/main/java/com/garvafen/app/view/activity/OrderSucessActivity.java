/*
 * Shows the outcome of one order payment. onCreate reads order_sn and pay_type and calls
 * loadResult, which shows loading on the EmptyLayout and sends both values to
 * ServerApi.paymentResults. On a reply it hides the layout and inflates either the success
 * ViewStub or the failure ViewStub. A network error leaves the error layout up, and tapping it
 * runs loadResult again.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.widget.EmptyLayout;

import app.tracking.StatusBarUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Result of paying an order (OrderPayActivity, extras order_sn and pay_type): asks the server for the
 * payment result (orderNew_paymentResults) and shows the success part (amount, way of payment, go to
 * my orders / back home) or the failure part with the server's message.
 */
public class OrderSucessActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private EmptyLayout errorLayout;
    private String orderSn;
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sucess);
        StatusBarUtils.with(this).init();
        orderSn = getIntent().getStringExtra("order_sn");
        // pay_type defaults to 1 when it is absent. showSuccess labels 2 as WeChat and every other
        // value as Alipay.
        payType = getIntent().getIntExtra("pay_type", 1);
        errorLayout = findViewById(R.id.error_layout);
        errorLayout.setOnLayoutClickListener(v -> loadResult());
        loadResult();
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "支付结果";
    }

    private void loadResult() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // payType goes to the server as a string; for example, 2 becomes "2".
        ServerApi.paymentResults(this, orderSn, payType + "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("order_payment_result", response);
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.optJSONObject("data");
                    // Success needs both code 0 and a data object; code 0 without data still goes
                    // to the failure part.
                    if (json.optInt("code") == 0 && data != null) {
                        showSuccess(data);
                    } else {
                        // optString gives an empty text when the reply has no message.
                        showFail(json.optString("message"));
                    }
                } catch (Exception e) {
                    // An unparsable reply shows the failure part with an empty message.
                    showFail("");
                }
            }
        });
    }

    private void showSuccess(JSONObject data) {
        // A stub can be inflated only once: inflate replaces it in the layout, so this id no
        // longer finds it afterwards.
        ViewStub stub = findViewById(R.id.viewstub_order_sucess);
        stub.setLayoutResource(R.layout.order_sucess_layout);
        View view = stub.inflate();
        ((TextView) view.findViewById(R.id.pay_mode)).setText(payType == 2 ? "微信支付" : "支付宝支付");
        // order_amount is used only when the reply has no pay_amount.
        String amount = data.optString("pay_amount", data.optString("order_amount"));
        ((TextView) view.findViewById(R.id.pay_amount)).setText(amount);
        view.findViewById(R.id.look_order_tv).setOnClickListener(this);
        view.findViewById(R.id.back_home_tv).setOnClickListener(this);
    }

    private void showFail(String message) {
        ViewStub stub = findViewById(R.id.viewstub_order_fail);
        stub.setLayoutResource(R.layout.order_fail_layout);
        View view = stub.inflate();
        ((TextView) view.findViewById(R.id.order_abnormal_infor_tv)).setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_order_tv:
                startActivity(new Intent(this, MyOrderActivity.class));
                // Finishing here keeps this result screen from staying under the order list.
                finish();
                break;
            case R.id.back_home_tv:
                // CLEAR_TOP clears the activities above an existing BLMainActivity in the task.
                startActivity(new Intent(this, BLMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            default:
                break;
        }
    }
}
