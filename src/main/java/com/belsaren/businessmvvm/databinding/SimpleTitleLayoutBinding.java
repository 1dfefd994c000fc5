/*
 * Exposes the ten views of the simple_title_layout title bar and one bindable click handler that
 * the layout uses. The static inflate and bind methods build the concrete binding through
 * ViewDataBinding for that layout id. Callers provide the handler through the abstract setOnclick,
 * and getOnclick reads back the stored handler.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.widget.TitleBarLayout;

public abstract class SimpleTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView centerArrowImg;

    @NonNull
    public final FontTextView centerTv;

    @NonNull
    public final Guideline leftGuidline;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final FontTextView leftTv;

    @NonNull
    public final ImageView rightArrowImg;

    @NonNull
    public final Guideline rightGuidline;

    @NonNull
    public final ImageView rightImg;

    @NonNull
    public final FontTextView rightTv;

    @Bindable
    protected TitleBarLayout.TitleBarOnClick mOnclick;

    /**
     * The arguments are stored in alphabetical parameter order. leftGuidline and rightGuidline
     * share a type, as do the three FontTextViews, so a swapped argument would compile but
     * misplace a view.
     */
    protected SimpleTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine, ImageView centerArrowImg, FontTextView centerTv, Guideline leftGuidline,
        ImageView leftImg, FontTextView leftTv, ImageView rightArrowImg, Guideline rightGuidline,
        ImageView rightImg, FontTextView rightTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.centerArrowImg = centerArrowImg;
        this.centerTv = centerTv;
        this.leftGuidline = leftGuidline;
        this.leftImg = leftImg;
        this.leftTv = leftTv;
        this.rightArrowImg = rightArrowImg;
        this.rightGuidline = rightGuidline;
        this.rightImg = rightImg;
        this.rightTv = rightTv;
    }

    @NonNull
    public static SimpleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. The root view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SimpleTitleLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.simple_title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SimpleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the title bar is returned detached and has no parent
        // layout params.
        return (SimpleTitleLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.simple_title_layout, null, false, component);
    }

    public static SimpleTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SimpleTitleLayoutBinding)ViewDataBinding.bind(component, view, R.layout.simple_title_layout);
    }

    /**
     * Implementations must store the handler and queue a rebind; passing null makes clicks on the
     * title views do nothing.
     */
    public abstract void setOnclick(@Nullable TitleBarLayout.TitleBarOnClick onclick);

    @Nullable
    public TitleBarLayout.TitleBarOnClick getOnclick() {
        // Returns the last value given to setOnclick, or null if it was never set.
        return mOnclick;
    }
}
