/*
 * An abstract data-binding base for the audio bottom layout. It holds three image views and a text
 * view plus two bindable variables, a view model and a click handler, whose setters subclasses
 * implement. Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout audio_bottom_all_layout. Each uses the default binding component when none is
 * given and casts the result to this type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.AudioBottomView;

public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * Stays null until a subclass setter assigns it. getViewModel returns it as is.
     */
    @Bindable
    protected AudioBottomView.AudioBottomVM viewModel;
    @Bindable
    protected AudioBottomView.OnABClickLogic click;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView text;

    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, TextView text) {
        // _localFieldCount tells ViewDataBinding how many observable local fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.text = text;
    }

    public abstract void setViewModel(@Nullable AudioBottomView.AudioBottomVM viewModelds);

    @Nullable
    public AudioBottomView.AudioBottomVM getViewModel() {
        return viewModel;
    }

    public abstract void setClick(@Nullable AudioBottomView.OnABClickLogic click);

    @Nullable
    public AudioBottomView.OnABClickLogic getClick() {
        return click;
    }

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent, no attachment and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attach false, the root is created without parent layout params
        // and left detached.
        return (ViewBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.audio_bottom_all_layout, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.audio_bottom_all_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ViewBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // type.
        return (ViewBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.audio_bottom_all_layout);
    }

    public static ViewBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
