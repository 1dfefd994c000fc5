package com.garvafen.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsaren.commonlib.R;

/**
 * 列表/页面的状态层：加载中、网络错误（点击重试）、无数据，或隐藏。
 * 用 setErrorType 切换；错误和无数据状态下点击整个布局会回调 setOnLayoutClickListener 设置的监听。
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener, androidx.lifecycle.LifecycleObserver {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NETWORK_LOAD_FAILED = 5;

    private static final String DEFAULT_ERROR = "网络错误，点击重新加载";
    private static final String DEFAULT_NODATA = "暂无数据";
    private static final String DEFAULT_LOADING = "加载中...";

    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    private OnClickListener listener;
    private int mErrorState = HIDE_LAYOUT;
    private CharSequence errorMessage;
    private String noDataContent;
    private int errorImage;

    public EmptyLayout(Context context) {
        super(context);
        init(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(textView, lp);

        setOnClickListener(this);
        // hidden until a caller sets a state: callers that load show NETWORK_LOADING themselves
        setErrorType(HIDE_LAYOUT);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && (mErrorState == NETWORK_ERROR || mErrorState == NETWORK_LOAD_FAILED || mErrorState == NODATA)) {
            listener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** NETWORK_ERROR / NETWORK_LOADING / NODATA / HIDE_LAYOUT / NETWORK_LOAD_FAILED */
    public void setErrorType(int type) {
        setVisibility(VISIBLE);
        mErrorState = type;
        switch (type) {
            case NETWORK_ERROR:
            case NETWORK_LOAD_FAILED:
                progressBar.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(errorImage != 0 ? errorImage : R.drawable.no_intern_icon);
                textView.setText(errorMessage != null ? errorMessage : DEFAULT_ERROR);
                setClickable(true);
                break;
            case NETWORK_LOADING:
                progressBar.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
                textView.setText(DEFAULT_LOADING);
                setClickable(false);
                break;
            case NODATA:
                progressBar.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(errorImage != 0 ? errorImage : R.drawable.no_data_icon);
                textView.setText(noDataContent != null ? noDataContent : DEFAULT_NODATA);
                setClickable(true);
                break;
            case HIDE_LAYOUT:
            default:
                setVisibility(GONE);
                break;
        }
    }

    public int getErrorState() {
        return mErrorState;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    public void setErrorMessage(CharSequence msg) {
        errorMessage = msg;
        if (mErrorState == NETWORK_ERROR || mErrorState == NETWORK_LOAD_FAILED) {
            textView.setText(msg);
        }
    }

    public void setNoDataContent(String content) {
        noDataContent = content;
        if (mErrorState == NODATA) {
            textView.setText(content);
        }
    }

    /** 错误/无数据时显示的图片 */
    public void setErrorImag(int imgResource) {
        errorImage = imgResource;
        if (mErrorState == NETWORK_ERROR || mErrorState == NETWORK_LOAD_FAILED || mErrorState == NODATA) {
            imageView.setImageResource(imgResource);
        }
    }

    public void setEmptyLayoutBackGround(int resId) {
        setBackgroundResource(resId);
    }

    /** 清除自定义的提示文字和图片，恢复默认 */
    public void reset() {
        errorMessage = null;
        noDataContent = null;
        errorImage = 0;
    }
}
