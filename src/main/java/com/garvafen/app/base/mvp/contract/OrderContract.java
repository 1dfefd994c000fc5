/*
 * Declares the order detail parts. A Navigator offers three ways to open an order screen. A
 * Presenter loads, pays for or cancels an order by course appointment id. A View2 shows the
 * detail, the order id, the pay result and hints. Each navigator call also takes the View2 that
 * results are reported to.
 */
package com.garvafen.app.base.mvp.contract;

import android.app.Activity;

import com.garvafen.app.bean.OfflineOrderDetailBean;
import com.garvafen.app.base.mvp.MvpCallback;
import com.garvafen.app.base.mvp.MvpPresenter;

public interface OrderContract {
    interface Navigator {
        void openOrder(Activity activity, View2 view, String orderId);
        void openOrderWithPayment(Activity activity, View2 view, String courseAppointmentId, int paySuccess, String orderId);
        void openOrderList(Activity activity, View2 view, String lessonId);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadDetail(String courseAppointmentId);
        void submitPayment(String courseAppointmentId, int paySuccess, String orderId);
        void cancelOrder(String courseAppointmentId);
    }

    interface View2 extends MvpCallback {
        void showDetail(OfflineOrderDetailBean detail);
        void showOrderId(String orderId);
        void showPayResult(int code, String courseAppointmentId, String message);
        void showHint(String hint);
    }
}
