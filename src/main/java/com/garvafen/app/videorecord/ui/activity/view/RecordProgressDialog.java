/*
 * A horizontal ProgressDialog preset with a fixed message and cancel rules.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 录制结束后拼接视频段时显示的进度框（0~100），可取消（取消时由页面停止拼接）。
 */
public class RecordProgressDialog extends ProgressDialog {

    public RecordProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Max 100 makes setProgress a percentage: 40 fills 40% of the bar.
        setMax(100);
        setMessage("视频处理中...");
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
