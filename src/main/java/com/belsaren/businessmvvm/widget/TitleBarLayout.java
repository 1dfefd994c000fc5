package com.belsaren.businessmvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belsaren.businessmvvm.databinding.SimpleTitleLayoutBinding;

/**
 * Title bar of the MVVM pages (layout simple_title_layout); taps on any of its views go to the
 * TitleBarOnClick set with setOnClick.
 */
public class TitleBarLayout extends FrameLayout {

    public interface TitleBarOnClick {
        void onClick(View view);
    }

    private SimpleTitleLayoutBinding binding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            binding = SimpleTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }

    public void setOnClick(TitleBarOnClick onClick) {
        if (binding != null) {
            binding.setOnclick(onClick);
        }
    }

    /** Text of the centre title (binding attribute simplecentertext) */
    public void setCenterText(String content) {
        if (binding != null) {
            binding.centerTv.setText(content);
        }
    }
}
