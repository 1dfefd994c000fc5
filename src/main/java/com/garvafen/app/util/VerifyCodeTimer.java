/*
 * Counts down a verification-code wait on a button or a text view, whichever constructor was used.
 * It keeps the view unclickable and shows the remaining seconds while counting, then restores its
 * text, clickability and look when the timer finishes. A static helper formats the current time as
 * a timestamp string.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.garvafen.app.R;

import java.text.SimpleDateFormat;

/**
 * 倒计时工具类
 */
public class VerifyCodeTimer extends CountDownTimer {
    private Activity activity;
    private Button button;
    private TextView textView;
    //countDownInterval -> 间隔 countDownInterval, 倒计时开始的时间 millisInFuture
    public VerifyCodeTimer(Activity activity,long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
        this.button=button;
    }

    public VerifyCodeTimer(Activity activity,long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
        this.textView=textView;
    }
    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        if(button!=null){
            button.setText("重新获取验证码");
            button.setClickable(true);
            button.setBackground(activity.getResources().getDrawable(R.drawable.shape_verifycode_btn));
        }
        if(textView!=null){
            textView.setText("重新发送验证码");
            textView.setClickable(true);
            textView.setTextColor(activity.getResources().getColor(R.color.main_title_color));
        }

    }

    /**
     * 时间间隔
     * @param millisUntilFinished
     */
    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        if(button!=null){
            button.setClickable(false);
            // Integer division truncates, so 59400 ms left shows as 59 seconds.
            button.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            button.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_duck_back));
            //设置不同的字体颜色  有什么需求 就选择那个就行了
            Spannable span = new SpannableString(button.getText().toString());//获取按钮的文字
            // Only the first two characters are colored red: "59" while two digits remain, and
            // "9秒" once one digit remains.
            span.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//跟字体颜色
            button.setText(span);
        }
        if(textView!=null){
            textView.setClickable(false);
            // For 59400 ms left, the text becomes "(59s)".
            textView.setText("(" + millisUntilFinished / 1000 + "s)");
            textView.setTextColor(activity.getResources().getColor(R.color.color_aeaeae));
            // The SpannableString carries no spans here, so the displayed text stays the same.
            SpannableString spannableString = new SpannableString(textView.getText().toString());
            textView.setText(spannableString);
        }

    }
    //获取当前时间
    public static String formatCurrentTime(){
        // Returns a 14-digit local time with year first and no separators. A new formatter is
        // built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(System.currentTimeMillis());
    }
}
