/*
 * A vertical LinearLayout with two TextViews: the content, capped at MAX_LINES lines, and a toggle
 * line under it. setText resets to the collapsed state and, once the content has been laid out,
 * shows the toggle only when the text runs past MAX_LINES lines. Tapping the toggle switches
 * between the full text and the capped view and swaps its label. Taps on the content go to the
 * registered listener or, when there is none, count as a click on this whole view.
 */
package com.garvafen.app.homework.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文本：内容超过 MAX_LINES 行时折叠，下方显示“全文”，点开后显示“收起”。
 * 内容里的 ClickableSpan（如昵称）可点击；点内容其他位置回调 OnTextClickListener。
 */
public class ExpandTextView extends LinearLayout {

    /** 折叠时显示的最大行数 */
    public static final int MAX_LINES = 6;

    private final TextView contentText;
    private final TextView toggleText;
    private boolean expanded = false;
    private OnTextClickListener textClickListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#353434"));
        contentText.setMaxLines(MAX_LINES);
        // LinkMovementMethod is what lets ClickableSpans inside the text react to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClickListener != null) {
                    textClickListener.onTextClick();
                } else {
                    // 没有设置文本点击回调时，当作点了整个控件
                    ExpandTextView.this.performClick();
                }
            }
        });
        addView(contentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        toggleText = new TextView(context);
        toggleText.setTextColor(Color.parseColor("#5B7CA6"));
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // Every new text starts collapsed, even if the previous text had been expanded.
        expanded = false;
        contentText.setMaxLines(MAX_LINES);
        contentText.setText(text);
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        // The check is posted because the line count is known only after layout; read right here,
        // getLineCount can still report zero, and the toggle would stay hidden.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // 排版后才知道行数，超过最大行数才显示“全文”
                toggleText.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Only the line cap and the label change. The toggle keeps its visibility, because setText
     * made it visible only for text longer than MAX_LINES.
     */
    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        toggleText.setText(expanded ? "收起" : "全文");
    }

    /**
     * 内容文字大小（像素）。
     */
    public void setContentTextSize(float px) {
        // Both lines get the same size so the toggle matches the content. The unit is raw pixels,
        // not sp, so callers must convert scaled sizes themselves.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * Passing null brings back the fallback in the content's click handler, which calls
     * performClick on this view.
     */
    public void setOnItemClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public interface OnTextClickListener {
        void onTextClick();
    }
}
