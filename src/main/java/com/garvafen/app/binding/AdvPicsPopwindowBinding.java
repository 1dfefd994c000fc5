/*
 * Abstract data-binding holder for the adv_pics_popwindow_layout layout that keeps final
 * references to a banner, two images, a title text and a container, with static methods that
 * obtain an instance through the ViewDataBinding machinery. The overloads without a component
 * argument fetch DataBindingUtil's default component and pass it to the deprecated overloads that
 * take one. Every bind path therefore ends in ViewDataBinding.bind, and every inflate path ends in
 * inflateInternal, both with the same layout id.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.banner.CustomBanner;

public abstract class AdvPicsPopwindowBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CustomBanner banner;
    @androidx.annotation.NonNull
    public final ImageView firstImage;
    @androidx.annotation.NonNull
    public final ImageView secondImage;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    /**
     * Subclasses pass in the views found in the layout, and each final field is assigned once
     * here, so it keeps pointing at the view present when the binding was built; localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected AdvPicsPopwindowBinding(Object bindingComponent, View root, int localFieldCount
                    , CustomBanner banner
                    , ImageView firstImage
                    , ImageView secondImage
                    , TextView titleText
                    , RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.container = container;
    }

    public static AdvPicsPopwindowBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, which is null unless the app has installed one with
        // DataBindingUtil.setDefaultComponent.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvPicsPopwindowBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The result of ViewDataBinding.bind is typed only as ViewDataBinding, so the cast fails
        // with ClassCastException if the binding produced for this layout id is not of this type.
        return (AdvPicsPopwindowBinding)bind(bindingComponent, view, R.layout.adv_pics_popwindow_layout);
    }

    /**
     * static binding methods
     **/
    @androidx.annotation.NonNull
    public static AdvPicsPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AdvPicsPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent with attach false gives a detached view tree, so the caller must add
        // getRoot() to a window or container itself.
        return (AdvPicsPopwindowBinding)inflateInternal(inflater, R.layout.adv_pics_popwindow_layout, null, false, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static AdvPicsPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AdvPicsPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, the root still supplies layout parameters
        // for the inflated view but does not receive it as a child.
        return (AdvPicsPopwindowBinding)inflateInternal(inflater, R.layout.adv_pics_popwindow_layout, root, attachToRoot, bindingComponent);
    }
}
