/*
 * Presenter that passes order requests to an OrderPaymentPresenter, together with the activity and
 * view stored by attach. The model exists from construction until detach. Attach only stores the
 * activity and view and does not rebuild the model.
 */
package com.garvafen.app.pay.presenter;

import android.app.Activity;

import com.garvafen.app.base.mvp.contract.OrderContract;
import com.garvafen.app.playback.viewmodel.OrderPaymentPresenter;
import com.garvafen.basemoudle.utils.LogUtils;

public class PaySdkPresenter implements OrderContract.Presenter {

    OrderPaymentPresenter model = new OrderPaymentPresenter();

    private Activity activity;

    private OrderContract.View2 view;

    @Override
    public void cancelOrder(String orderId) {
        // Cancelling sends the order id, activity and view to the model's openOrder.
        model.openOrder(activity, view, orderId);
    }

    @Override
    public void detach() {
        activity = null;
        view = null;
        model = null;
    }

    @Override
    public void attach(Activity activity, OrderContract.View2 view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void submitPayment(String orderId, int id, String couponId) {
        // Logs id, order id and coupon id under a fixed tag before passing them to the model.
        LogUtils.log("testpaysdk11",id+"___"+orderId+"_-"+couponId);
        model.openOrderWithPayment(activity, view, orderId, id, couponId);
    }

    @Override
    public void loadDetail(String orderId) {
        // Detail loading goes to the model's openOrderList.
        model.openOrderList(activity, view, orderId);
    }
}
