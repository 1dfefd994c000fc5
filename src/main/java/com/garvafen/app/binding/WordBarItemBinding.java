/*
 * An abstract data-binding holder for a word bar item with two parallel slots, each a
 * RelativeLayout with an icon and a text. The factories resolve to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the layout bl_item_word_bar. They fill in the default binding
 * component when none is passed and cast the result to this class. The views themselves are handed
 * in through the constructor of a subclass.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class WordBarItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView secondText;

    protected WordBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstIcon, RelativeLayout firstLayout, TextView firstText,
            ImageView secondIcon, RelativeLayout secondLayout, TextView secondText) {
        // The super call must run first. The fields are final and assigned once, so the views
        // cannot be swapped after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
    }

    @NonNull
    public static WordBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent, no attachment and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WordBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (WordBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_word_bar, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WordBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Only the component varies across these overloads. The layout id is always
        // bl_item_word_bar.
        return (WordBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_word_bar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static WordBarItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // type.
        return (WordBarItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bl_item_word_bar);
    }

    public static WordBarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
