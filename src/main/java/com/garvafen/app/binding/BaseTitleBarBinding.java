/*
 * Abstract data-binding class for the bl_course_item_title_bar layout, exposing its title
 * TextView. The non-deprecated inflate and bind overloads pass DataBindingUtil's default component
 * to the deprecated overloads. Those in turn let ViewDataBinding inflate or bind the layout and
 * return the concrete binding it creates.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class BaseTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    /**
     * Subclasses pass in the title view they have already located, so it stays fixed for the
     * binding's lifetime.
     */
    protected BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight through to inflation, so when it is true the layout is
        // added to root as part of inflating.
        return ViewDataBinding.<BaseTitleBarBinding>inflateInternal(inflater, R.layout.bl_course_item_title_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseTitleBarBinding>inflateInternal(inflater, R.layout.bl_course_item_title_bar, null, false, component);
    }

    @Deprecated
    public static BaseTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that bind returns. The view is expected to come
        // from bl_course_item_title_bar.
        return (BaseTitleBarBinding)bind(component, view, R.layout.bl_course_item_title_bar);
    }
}
