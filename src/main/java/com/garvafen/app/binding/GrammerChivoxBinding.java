/*
 * Declares the data-binding class for the grammar screen layout, with named views, an included
 * toolbar binding and one bindable bean variable. Callers get an instance through bind or inflate,
 * which hand the layout id to ViewDataBinding so the data-binding runtime returns the matching
 * concrete subclass; the result is cast to this type. The views are fixed at construction, while
 * the bean is changed later through setBean, whose body is left to that subclass.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.basemoudle.widget.TouchRecycleview;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.commonlib.databinding.AppToolbarNobgBinding;

public abstract class GrammerChivoxBinding extends ViewDataBinding {

    /**
     * Returned as-is by getBean; nothing in this class assigns it, so it stays null until a
     * subclass does.
     */
    @Bindable
    protected GrammerChivoxBean bean;

    /**
     * Holds the bindRoot constructor argument; it shares its name with the static bind methods but
     * is only a view reference.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout bind;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final EmptyLayout emptyLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout errorLayout;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final LinearLayout listLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TouchRecycleview touchRecycleview;

    @androidx.annotation.NonNull
    public final AppToolbarNobgBinding headerBinding;

    protected GrammerChivoxBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bindRoot, TouchRecycleview touchRecycleview, EmptyLayout emptyLayout, RelativeLayout contentLayout, RelativeLayout errorLayout, TextView titleText, LinearLayout listLayout, View divider, AppToolbarNobgBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bind = bindRoot;
        this.touchRecycleview = touchRecycleview;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.divider = divider;
        this.headerBinding = headerBinding;
        // Links the included toolbar binding to this one, so rebind requests raised by the toolbar
        // binding go through this binding.
        setContainedBinding(this.headerBinding);
    }

    public static GrammerChivoxBinding bind(@androidx.annotation.NonNull View root) {
        // DataBindingUtil.getDefaultComponent supplies whatever component was set app-wide, which
        // may be null; the deprecated overloads take the component explicitly instead.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static GrammerChivoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static GrammerChivoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GrammerChivoxBinding bind(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object bindingComponent) {
        // Binds an already inflated view tree; the runtime picks the binding class by this layout
        // id, so root must come from activity_grammer_chivox_layout.
        return (GrammerChivoxBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_grammer_chivox_layout);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GrammerChivoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (GrammerChivoxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_grammer_chivox_layout, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GrammerChivoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and no attach, the same as the three-argument overload called
        // with null and false.
        return (GrammerChivoxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_grammer_chivox_layout, null, false, component);
    }

    public abstract void setBean(@androidx.annotation.Nullable GrammerChivoxBean grammerChivoxBean);

    @androidx.annotation.Nullable
    public GrammerChivoxBean getBean() {
        return this.bean;
    }
}
