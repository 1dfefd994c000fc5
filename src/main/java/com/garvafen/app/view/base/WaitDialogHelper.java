/*
 * Standalone holder of one wait dialog for code outside BaseFragment, with the same lazy create,
 * show and hide rules. setActivity must be called first: the dialog is built for that activity,
 * and the resource-id overload reads its string from it. The show methods act only while isShowing
 * is true, so callers set that flag before showing. hideWaitDialog clears it and drops the dialog
 * so the next show builds a fresh one.
 */
package com.garvafen.app.view.base;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.WaitDialog;

import app.tracking.DialogUtils;

public class WaitDialogHelper implements WaitDialogHandler {

    /**
     * Null until a show call creates it and again after hideWaitDialog; the getters return null
     * meanwhile.
     */
    private WaitDialog waitDialog;
    private Activity activity;
    /**
     * Gate for the show methods; only hideWaitDialog resets it.
     */
    public boolean isShowing = false;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ProgressBar getWaitDialogProgressBar() {
        ProgressBar progressBar = null;

        if (waitDialog != null) {
            if (waitDialog.progressBar != null) {
                progressBar = waitDialog.progressBar;
            }
        }
        return progressBar;
    }

    public TextView getWaitDialogMessage() {
        TextView hintView = null;

        if (waitDialog != null) {
            if (waitDialog.hintView != null) {
                hintView = waitDialog.hintView;
            }
        }
        return hintView;
    }


    public TextView getWaitDialogHintView() {
        TextView hintView = null;

        if (waitDialog != null) {
            if (waitDialog.hintView != null) {
                hintView = waitDialog.hintView;
            }
        }

        return hintView;
    }

    @Override
    public void hideWaitDialog() {
        // The flag is cleared before dismiss. If dismiss throws, the error is printed and the
        // dialog reference remains.
        if (isShowing && waitDialog != null) {
            try {
                isShowing = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public WaitDialog showWaitDialog() {
        // Goes through the int overload, so activity must already be set.
        return showWaitDialog(R.string.loading);
    }

    @Override
    public void waitDialogBack(boolean oneClickBack) {
        if (isShowing && waitDialog != null) {
            // True blocks cancelling by outside touch and by the back key; false allows both.
            // Nothing happens unless the dialog is showing.
            if (oneClickBack) {
                waitDialog.setCanceledOnTouchOutside(false);
                waitDialog.setBackCancelable(false);
            } else {
                waitDialog.setCanceledOnTouchOutside(true);
                waitDialog.setBackCancelable(true);
            }
        }
    }

    public Button getWaitDialogButton() {
        Button button = null;
        if (waitDialog != null) {
            if (waitDialog.actionButton != null) {
                button = waitDialog.actionButton;
            }
        }
        return button;
    }

    @Override
    public WaitDialog showWaitDialog(String message, boolean textCanBeSelected) {
        if (isShowing) {
            // textCanBeSelected matters only when a new dialog is created here; an existing one is
            // reused with only its text changed.
            if (waitDialog == null)
                waitDialog = DialogUtils.createWaitingDialog(activity,message ,textCanBeSelected);
            if (waitDialog != null) {
                waitDialog.setHintText(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }
    }

    @Override
    public WaitDialog showWaitDialog(String message, Activity activity) {
        // Ignores both arguments and always returns null.
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        // Throws if setActivity has not been called.
        String message = activity.getString(resid);
        return showWaitDialog(message);
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        if (isShowing) {
            if (waitDialog == null)
                waitDialog = DialogUtils.showSizedWaitingDialog(activity, message);
            if (waitDialog != null) {
                waitDialog.setHintText(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }
    }

    public void setWaitDialogButton(String buttonTitle, View.OnClickListener onClickListener) {
        if (waitDialog != null && waitDialog.actionButton != null) {
            waitDialog.setActionButton(buttonTitle, onClickListener);
        }
    }

    public void setWaitDialogMessage(String message) {
        // Applied only when the dialog has an action button.
        if (waitDialog != null && waitDialog.actionButton != null) {
            waitDialog.setContentText(message);
        }
    }

    public void setWaitDialogProgress(int progress) {
        if (waitDialog != null) {
            // Ignored while no dialog exists.
            waitDialog.setProgressValue(progress);
        }
    }
}
