/*
 * Ties the activity_grammer_video_layout layout to a data-binding object that exposes five of its
 * views as final fields: the linear layout, the relative layout, the title text view, the image
 * view and the PLDPlayer. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads cast whatever the base lookup returns. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.player.PLDPlayer;

public abstract class GrammerVideoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PLDPlayer player;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding, then keeps
     * each view reference it is given; a subclass supplies these once it has located the views.
     */
    protected GrammerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, RelativeLayout relativeLayout, TextView titleTv,
        ImageView imageView, PLDPlayer player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.titleTv = titleTv;
        this.imageView = imageView;
        this.player = player;
    }

    @NonNull
    public static GrammerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GrammerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<GrammerVideoBinding>inflateInternal(inflater, R.layout.activity_grammer_video_layout, null, false, component);
    }

    @NonNull
    public static GrammerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GrammerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false the parent only
        // shapes its layout parameters.
        return ViewDataBinding.<GrammerVideoBinding>inflateInternal(inflater, R.layout.activity_grammer_video_layout, root, attachToRoot, component);
    }

    public static GrammerVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GrammerVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding the base lookup produces for this view and layout id, cast to this
        // type; a binding of any other type there raises ClassCastException.
        return (GrammerVideoBinding)bind(component, view, R.layout.activity_grammer_video_layout);
    }
}
