/*
 * Holds typed references to the views of the audio_player_content_view layout through the data
 * binding library: a TouchRecycleview list plus a top and a bottom view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding's static bind. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * concrete subclass, which the casts here assume.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.TouchRecycleview;

public abstract class AudioPlayerContentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TouchRecycleview recyclerView;

    @androidx.annotation.NonNull
    public final View bottomView;

    @androidx.annotation.NonNull
    public final View topView;

    /**
     * Only subclasses call this; the three views are stored once and never reassigned.
     */
    protected AudioPlayerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TouchRecycleview recyclerView
        , View bottomView
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
        this.topView = topView;
    }

    @androidx.annotation.NonNull
    public static AudioPlayerContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AudioPlayerContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AudioPlayerContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
        , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only if the binding created for this layout extends this class; otherwise
        // it throws ClassCastException.
        return (AudioPlayerContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.audio_player_content_view, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static AudioPlayerContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Passes a null root and false, so the returned root view has no parent.
        return (AudioPlayerContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.audio_player_content_view, null, false, bindingComponent);
    }

    public static AudioPlayerContentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioPlayerContentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Binds an already inflated view instead of inflating one; the layout id tells the library
        // which binding to build for that view.
        return (AudioPlayerContentBinding)bind(bindingComponent, view, R.layout.audio_player_content_view);
    }
}
