package com.garvafen.app.dialog;

import android.content.Context;
import android.view.View;

import com.garvafen.commonlib.widget.CommonDialog;

/**
 * Confirm dialog of the legacy screens (Me tab, material list, download list): a message with a
 * negative and a positive button, built on the app's CommonDialog. Created through
 * app.tracking.DialogFactory.createConfirmDialog.
 */
public class ConfirmDialog extends CommonDialog {

    /**
     * Style of the next dialog, set by callers right before creating it. Static and shared: 0 is
     * the standard confirm dialog (title header, message, two buttons), the only one there is.
     */
    public static int showType;

    /**
     * Kind of the next dialog, set by callers right before creating it. Static and shared: 0 is a
     * plain confirmation, the only kind there is.
     */
    public static int dialogType;

    private String message;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        super.setMessage(message);
    }

    /**
     * Colour as a resolved colour int (e.g. from getResources().getColor). The message already
     * set is drawn again in that colour.
     */
    public void setMessageColor(int color) {
        setMessageColor(String.format("#%06X", 0xFFFFFF & color));
        if (message != null) {
            super.setMessage(message);
        }
    }

    /**
     * The dialog is dismissed and then the listener gets the tapped button.
     */
    public void setPositiveButton(int textId, final View.OnClickListener listener) {
        setPositiveButton(getContext().getString(textId), (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(positiveButton);
            }
        });
    }
}
