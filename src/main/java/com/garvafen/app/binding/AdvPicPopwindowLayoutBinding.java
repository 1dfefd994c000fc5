/*
 * Declares the data-binding holder for the adv_pic_popwindow_layout layout, exposing seven views
 * as final fields. Every static factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. Each one uses the default component from
 * DataBindingUtil unless the caller passes a component. Because the class is abstract, each object
 * these factories return is a subclass that supplies the views through the protected constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public abstract class AdvPicPopwindowLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView ivLeft;
    @androidx.annotation.NonNull
    public final ImageView ivRight;
    @androidx.annotation.NonNull
    public final OvalImageView ovalPic;
    @androidx.annotation.NonNull
    public final TextView titleTv;
    @androidx.annotation.NonNull
    public final TextView contentTv;
    @androidx.annotation.NonNull
    public final TextView confirmTv;
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    /**
     * Only subclasses can call this. The base class is initialised by super first, and the view
     * arguments are then stored exactly as given.
     */
    protected AdvPicPopwindowLayoutBinding(Object _bindingComponent, View _bindingRoot, int _localFieldCount,
            ImageView ivLeft, ImageView ivRight, OvalImageView ovalPic, TextView titleTv, TextView contentTv,
            TextView confirmTv, RelativeLayout container) {
        super(_bindingComponent, _bindingRoot, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ovalPic = ovalPic;
        this.titleTv = titleTv;
        this.contentTv = contentTv;
        this.confirmTv = confirmTv;
        this.container = container;
    }

    @androidx.annotation.NonNull
    public static AdvPicPopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AdvPicPopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged and fills in DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AdvPicPopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, 
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout id given here and binds it. That is why its result
        // can be returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adv_pic_popwindow_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AdvPicPopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Always inflates detached, with a null parent, using whichever component the caller
        // supplies.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adv_pic_popwindow_layout, null, false, component);
    }

    public static AdvPicPopwindowLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvPicPopwindowLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The cast holds only for a view inflated from adv_pic_popwindow_layout. The layout id is
        // passed so the library can choose the matching binding for that view.
        return (AdvPicPopwindowLayoutBinding) ViewDataBinding.bind(component, view, R.layout.adv_pic_popwindow_layout);
    }
}
