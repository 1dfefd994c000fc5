package com.garvafen.commonlib.widget;

import android.content.Context;

import com.belsaren.commonlib.R;

/**
 * Waiting dialog (WaitDialog with the dialog_waiting style) used while chat files are saved or
 * uploaded.
 */
public class LoadingDialog extends WaitDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_waiting);
    }
}
