/*
 * Presenter for a form page. Submit reads four EditTexts, replaces empty teacher id, name, email
 * and phone with "", and hands all values to ProfileCompletePresenter.start together with the
 * activity and this presenter. It also listens to an AgeSelectDialog that onSaved opens, and shows
 * the chosen status in the view. Waiting dialogs are shown or hidden only when the activity
 * implements WaitDialogHandler. clearInput, showKeyboard and onSelected use the view without a
 * null check, so they must run between attach and detach.
 */
package com.garvafen.app.pay.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;

import com.garvafen.app.base.mvp.contract.EditContract;
import com.garvafen.app.playback.viewmodel.ProfileCompletePresenter;
import com.garvafen.basemoudle.dialog.AgeSelectDialog;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;

public class ReportPresenter implements EditContract.Presenter, AgeSelectDialog.AgeSelectListener {

    private EditContract.View2 view;

    private Activity activity;

    private ProfileCompletePresenter model = new ProfileCompletePresenter();

    @Override
    public void clearInput() {
        // Sends -1 to the view's onFailure, the same code that onRequestFailed uses.
        view.onFailure(-1);
    }

    @Override
    public void showKeyboard() {
        // Showing the keyboard is routed to the view's onFinish.
        view.onFinish();
    }

    @Override
    public void detach() {
        activity = null;
        view = null;
        model = null;
    }

    @Override
    public void submit(String teacherId, EditText nameInput, EditText etEmail, EditText etPhone, EditText etResult) {
        // All four EditTexts must be non-null, because each is read with getText().toString().
        String realName=nameInput.getText().toString();

        String email=etEmail.getText().toString();
        String phone=etPhone.getText().toString();
        String result=etResult.getText().toString();

        // empty values are sent as ""; the result field is passed through unchanged
        if (StringUtils2.isEmpty(teacherId))
        {
            teacherId="";
        }
        if (StringUtils2.isEmpty(realName)) realName="";
        if (StringUtils2.isEmpty(email))
        {
            email="";
        }
        if (StringUtils2.isEmpty(phone))
        {
            phone="";
        }
        // The presenter passes itself to the model as the listener, along with the activity.
        model.start(activity,this,teacherId,realName,email,phone,result);

    }



    @Override
    public void onSaved() {

        // The dialog is built on the stored activity, and this presenter receives its selection in
        // onSelected.
        AgeSelectDialog dialog = new AgeSelectDialog(activity);
        dialog.setSelectedGender(0);
        dialog.setSelectListener(this);
        dialog.show();
        // The button colour is set only after the dialog has been shown.
        dialog.setButtonTextColor(Color.parseColor("#333333"));

    }

    @Override
    public void onSaveSuccess() {
        // A successful save closes the view, which refreshes the Me tab and goes back.
        if (view != null) {
            view.close();
        }
    }

    /** 提交时显示等待框（宿主页面实现 WaitDialogHandler 时） */
    public void showLoading() {
        // A null activity fails the instanceof check, so this does nothing after detach.
        if (activity instanceof WaitDialogHandler) {
            ((WaitDialogHandler) activity).showWaitDialog();
        }
    }

    /** 保存请求失败：交给页面的 MvpCallback.onFailure（页面收起等待框） */
    public void onRequestFailed() {
        if (view != null) {
            view.onFailure(-1);
        }
    }

    public void hideLoading() {
        // Like showLoading, this is skipped when the activity is null or lacks WaitDialogHandler.
        if (activity instanceof WaitDialogHandler) {
            ((WaitDialogHandler) activity).hideWaitDialog();
        }
    }

    @Override
    public void attach(Activity activity, EditContract.View2 view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSelected(String status,String share_key, String msg) {
        // Logs status, share_key and msg joined together. Only status reaches the view.
        LogUtils.log("testaaaa",status+share_key+msg+"__");

        view.showMessage(status);
    }
}
