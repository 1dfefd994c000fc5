/*
 * Gives typed access to the views of the activity_grammer_end_layout data-binding layout,
 * including two nested bindings for included layouts. Every static bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with that layout id. The data-binding component
 * decides which concrete subclass is created, and the result is cast to this type. The protected
 * constructor, which that subclass calls, stores the views and registers both included bindings as
 * children of this one.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding;

public abstract class GrammarEndActivityBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EmptyLayout emptyView;

    /**
     * Binding of an included layout; the constructor registers it with setContainedBinding.
     */
    @androidx.annotation.NonNull
    public final GrammerEndBinding titleBarBinding;

    @androidx.annotation.NonNull
    public final LinearLayout content;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final AppToolsbarNobgLayoutNewBinding toolbar;

    protected GrammarEndActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyLayout emptyView, GrammerEndBinding titleBarBinding, LinearLayout content,
        View divider, AppToolsbarNobgLayoutNewBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.titleBarBinding = titleBarBinding;
        // Marks this object as the containing binding of the included one, so rebind requests
        // raised inside the included layout are routed through this parent.
        setContainedBinding(this.titleBarBinding);
        this.content = content;
        this.divider = divider;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    public static GrammarEndActivityBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the app-wide default component, so it behaves like passing getDefaultComponent() to
        // the two-argument overload.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static GrammarEndActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GrammarEndActivityBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The view must be the root of activity_grammer_end_layout, because the binding class is
        // chosen by that layout id.
        return (GrammarEndActivityBinding)bind(component, view, R.layout.activity_grammer_end_layout);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GrammarEndActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (GrammarEndActivityBinding)inflateInternal(inflater, R.layout.activity_grammer_end_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static GrammarEndActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params come from the XML alone and the view is
        // returned unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GrammarEndActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return (GrammarEndActivityBinding)inflateInternal(inflater, R.layout.activity_grammer_end_layout, null, false, component);
    }
}
