/*
 * Declares the data-binding class for the app-update pop-up layout, exposing its title, content,
 * version, size and action text views plus button, progress, divider and background views. bind
 * and inflate pass the layout id to ViewDataBinding, which creates the concrete subclass
 * registered for that layout; the casts turn the result into this type. The class declares no
 * variables, so it only offers the view references.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class UpdateAppPopwindowBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View background;
    @androidx.annotation.NonNull
    public final LinearLayout buttonLayout;
    @androidx.annotation.NonNull
    public final TextView cancelText;
    @androidx.annotation.NonNull
    public final TextView confirmText;
    @androidx.annotation.NonNull
    public final TextView contentText;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final RelativeLayout progressLayout;
    @androidx.annotation.NonNull
    public final TextView sizeText;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView versionText;

    /**
     * Arguments arrive in a different order from the field declarations, starting with titleText
     * and ending with divider then background. A subclass must pass the views in this order,
     * because several share the TextView or View type and a swap would still compile.
     */
    protected UpdateAppPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView contentText, TextView cancelText, LinearLayout buttonLayout, TextView versionText, TextView sizeText, RelativeLayout progressLayout, TextView confirmText, View divider, View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.cancelText = cancelText;
        this.buttonLayout = buttonLayout;
        this.versionText = versionText;
        this.sizeText = sizeText;
        this.progressLayout = progressLayout;
        this.confirmText = confirmText;
        this.divider = divider;
        this.background = background;
    }

    public static UpdateAppPopwindowBinding bind(@androidx.annotation.NonNull View root) {
        // Uses the app-wide default component, which may be null, as the binding component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static UpdateAppPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateAppPopwindowBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        // The view tree must come from update_app_popwindow_layout, since the runtime looks up the
        // binding class by that layout id.
        return (UpdateAppPopwindowBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.update_app_popwindow_layout);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UpdateAppPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (UpdateAppPopwindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_app_popwindow_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UpdateAppPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UpdateAppPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passing null and false means the root gets no layout params from a parent and is left
        // for the caller to place.
        return (UpdateAppPopwindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_app_popwindow_layout, null, false, component);
    }
}
