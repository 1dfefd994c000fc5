/*
 * Sends three order requests and reports each result to an OrderContract.View2 from the request
 * callback. openOrder reads the payment result of an order, openOrderList loads an order's detail,
 * and openOrderWithPayment asks the server for the payment request to hand to the view. The
 * methods share no call order, and the only state kept is the last order detail that loaded.
 */
package com.garvafen.app.playback.viewmodel;

import android.app.Activity;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.base.mvp.contract.OrderContract;
import com.garvafen.app.bean.OfflineOrderDetailBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPaymentPresenter implements OrderContract.Navigator {

    /**
     * Replaced by each response that parses with code 0; a failed call leaves the previous value
     * in place.
     */
    private OfflineOrderDetailBean orderDetail;

    @Override
    public void openOrder(final Activity mActivity, final OrderContract.View2 view, final String orderId) {

        ServerApi.erpPaymentResults(orderId, mActivity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                view.showPayResult(2, "", "");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("onresponescheck=========", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Read before the code check, so a response without a "data" object throws
                    // JSONException and is reported as a failure even when its code is 0.
                    JSONObject jsonObjectdetail = jsonObject.getJSONObject("data");
                    if (jsonObject.optInt("code") == 0) {
                        // optInt and optString fall back to 0 and an empty string when a key is
                        // missing, so a code-0 response with sparse data still reaches
                        // showPayResult.
                        int check_pay_status = jsonObjectdetail.optInt("pay_status");
                        String pay_type = jsonObjectdetail.optString("pay_type");
                        String price = jsonObjectdetail.optString("totalAmount");
                        LogUtils.debug("onresponescheck222=========", pay_type + "____" + check_pay_status + "___" + jsonObject.optString("pay_status"));
                        view.showPayResult(check_pay_status, price, pay_type);
                    } else {
                        view.showPayResult(2, "", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showPayResult(2, "", "");
                }
            }
        });
    }

    @Override
    public void openOrderList(final Activity mActivity, final OrderContract.View2 view2, String pro_id) {
        LogUtils.debug("fee_task_id11111111", pro_id);
        view2.onFinish();
        ServerApi.orderErpInfo(pro_id, mActivity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                view2.onFailure(1);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("onresponse=========", response);
                // Called on every response before parsing, so on a bad response the view receives
                // onFailure(4) and then onFailure(1).
                view2.onFailure(4);
                Gson gson = new Gson();
                try {
                    OfflineOrderDetailBean bean = gson.fromJson(response, OfflineOrderDetailBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        orderDetail = bean;
                        view2.showDetail(orderDetail);
                    } else {
                        view2.onFailure(1);
                    }
                } catch (Exception e) {
                    LogUtils.debug("exception",e.toString());
                    view2.onFailure(1);
                }
            }
        });
    }

    @Override
    public void openOrderWithPayment(final Activity mActivity, final OrderContract.View2 view2, String order_no, int payWay, String app_type) {

        LogUtils.debug("testpaysdk33", payWay + "___" + order_no + "_-" + app_type);
        ServerApi.erpPay(order_no, payWay + "", app_type, mActivity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                view2.showHint("接口异常，请稍候再试");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("onresponsepaysdk=========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    // optString returns the JSON text of an object value, which is parsed again
                    // below. If "data" is not an object, that second parse throws and the
                    // parse-error hint is shown.
                    String data = jsonObject.optString("data");
                    if (code == 0) {
                        JSONObject jsonObjectDetail = new JSONObject(data);
                        String appPayRequest = jsonObjectDetail.optString("appPayRequest");
                        // Passes appPayRequest to showOrderId, or an empty string when the key is
                        // absent.
                        view2.showOrderId(appPayRequest);
                    } else {
                        view2.showHint(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view2.showHint("解析异常，请稍候再试");
                }
            }
        });
    }

}
