/*
 * Gives typed access to the five views of the audio list dialog layout through the data binding
 * library: a title line and title text, a RecyclerView, a bottom view and an empty-state text. The
 * static bind and inflate entry points all end in the library's bind or inflateInternal with this
 * same layout resource. Each casts the result to this abstract type, so the object the library
 * builds for that layout has to be a subclass of it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;

/**
 * Subclasses supply the views through the constructor; each field is final and set once, so it
 * points at the same view for the binding's whole life.
 */
public abstract class AudioListDialogBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTv;

  protected AudioListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleLine, TextView titleTv, RecyclerView recyclerView, View bottomView,
      TextView emptyTv) {
    // The binding component, root and local field count go to the superclass unchanged, and only
    // then are the five views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLine = titleLine;
    this.titleTv = titleTv;
    this.recyclerView = recyclerView;
    this.bottomView = bottomView;
    this.emptyTv = emptyTv;
  }

  public static AudioListDialogBinding bind(@NonNull View view) {
    // The two-argument bind below is called with the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AudioListDialogBinding)bind(component, view, R.layout.audio_list_dialog_layout);
  }

  @Deprecated
  @NonNull
  public static AudioListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one library call with this layout's id; root and
    // attachToRoot are handed on unchanged.
    return (AudioListDialogBinding)inflateInternal(inflater, R.layout.audio_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AudioListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the returned binding's root view is not attached to
    // any parent.
    return (AudioListDialogBinding)inflateInternal(inflater, R.layout.audio_list_dialog_layout, null, false, component);
  }
}
