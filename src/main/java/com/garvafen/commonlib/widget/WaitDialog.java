/*
 * Builds the wait dialog's content in code and sets it in the constructor. The content is a
 * rounded, translucent black column holding a spinner, a hidden horizontal progress bar, a message
 * line and a hidden button. The many setter names funnel into setMessage, setProgress and
 * setButton, which show or hide those views. The back-key flag is read in onKeyDown on each key
 * press, so it can be changed while the dialog is showing.
 */
package com.garvafen.commonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待对话框：转圈 + 一行提示文字；上传时可显示进度条，部分页面还会显示一个按钮。
 * messageView / messageTextView / hintView 是同一个提示文字控件，
 * button / actionButton / onlyButton 是同一个按钮（调用 setButton 之前隐藏）。
 * setBackEnabled(false) 时返回键不关闭对话框。
 */
public class WaitDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView messageView;
    public TextView messageTextView;
    public TextView hintView;
    public Button button;
    public Button actionButton;
    public Button onlyButton;

    private boolean backEnabled = true;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public WaitDialog(Context context, int theme, boolean canceledOnTouchOutside) {
        super(context, theme);
        init(context);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private void init(Context context) {
        // 16 dp; at density 2.0 this is 32 px on every side.
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the black is about 80 % opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        ProgressBar loading = new ProgressBar(context);
        loading.setIndeterminate(true);
        root.addView(loading, new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));

        // The horizontal style draws a filling bar. A max of 100 makes the progress value a
        // percentage.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Takes no space until setProgress makes it visible.
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(dp(context, 160), LinearLayout.LayoutParams.WRAP_CONTENT);
        barLp.topMargin = dp(context, 8);
        root.addView(progressBar, barLp);

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.topMargin = dp(context, 8);
        root.addView(messageView, msgLp);
        // These are aliases, not copies: a change through any of the three names affects the one
        // view.
        messageTextView = messageView;
        hintView = messageView;

        button = new Button(context);
        // Hidden until setButton; setButtonText alone changes the label but does not show the
        // button.
        button.setVisibility(View.GONE);
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        actionButton = button;
        onlyButton = button;

        setContentView(root);
    }

    private static int dp(Context context, float value) {
        // Rounds to the nearest pixel: 36 dp at density 1.5 is 54.0, plus 0.5 gives 54.5, and the
        // cast gives 54.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ------------------------------------------------------------ 提示文字

    public void setMessage(String message) {
        // Null or empty text hides the line, so no blank gap is left. setText still runs, so the
        // old text is cleared either way.
        if (message == null || message.length() == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
        messageView.setText(message);
    }

    public void setMessageRes(int resId) {
        // getString throws Resources.NotFoundException if resId is not a string resource.
        setMessage(getContext().getString(resId));
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void updateMessage(String message) {
        setMessage(message);
    }

    public void setHintText(String message) {
        setMessage(message);
    }

    public void setContentText(String message) {
        setMessage(message);
    }

    public void setTipsText(String message) {
        setMessage(message);
    }

    // ------------------------------------------------------------ 进度

    /** 0-100，显示进度条 */
    public void setProgress(int progress) {
        // Any call shows the bar, and no method here hides it again. ProgressBar clamps values
        // outside 0 to 100.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public void setProgressValue(int progress) {
        setProgress(progress);
    }

    // ------------------------------------------------------------ 按钮

    public void setButton(String text, View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        // Replaces any earlier listener. With a null listener the button is visible but does
        // nothing when tapped.
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void setActionButton(String text, View.OnClickListener listener) {
        setButton(text, listener);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    // ------------------------------------------------------------ 返回键

    /** false：返回键不关闭对话框 */
    public void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
    }

    public void setBackCancelable(boolean cancelable) {
        setBackEnabled(cancelable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press keeps it from Dialog's default handling, which would cancel the
        // dialog. Every other key goes through as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && !backEnabled) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
