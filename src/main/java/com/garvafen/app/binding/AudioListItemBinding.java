/*
 * Wraps the views of the audio_list_item_layout layout as a data-binding object. It exposes five
 * child views as final fields and two bindable variables, a list entry and a dialog callback,
 * which a concrete subclass receives through the abstract setters. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given, and cast the result to this type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.AudioListDialog;

public abstract class AudioListItemBinding extends ViewDataBinding {
  /**
   * Bindable entry shown in this row; it stays null until a subclass assigns it.
   */
  @Bindable
  protected AudioListDialog.AudioBottomListBean audioBottomListBean;

  /**
   * Bindable callback for the row; null until a subclass assigns it.
   */
  @Bindable
  protected AudioListDialog.AudioListDialogCallBack audioListDialogCallBack;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Takes child views that the caller has already resolved and stores them as they are, with no
   * null checks; the field count goes straight to ViewDataBinding.
   */
  protected AudioListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioIcon, View viewTop, View viewBottom, TextView audioTitle,
      TextView audioDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIcon = audioIcon;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.audioTitle = audioTitle;
    this.audioDuration = audioDuration;
  }

  /**
   * Implemented by the concrete binding. The getter below only reads the protected field, so an
   * implementation must assign that field for getAudioBottomListBean to return the new value.
   */
  public abstract void setAudioBottomListBean(@Nullable AudioListDialog.AudioBottomListBean audioBottomListBean);

  @Nullable
  public AudioListDialog.AudioBottomListBean getAudioBottomListBean() {
    return audioBottomListBean;
  }

  public abstract void setAudioListDialogCallBack(
      @Nullable AudioListDialog.AudioListDialogCallBack audioListDialogCallBack);

  @Nullable
  public AudioListDialog.AudioListDialogCallBack getAudioListDialogCallBack() {
    return audioListDialogCallBack;
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent passed with attachToRoot false lets the inflater derive layout params from it
    // without adding the row, which is the usual need inside list adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AudioListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.audio_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no layout params from any container.
    return (AudioListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.audio_list_item_layout, null, false, component);
  }

  public static AudioListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view's layout maps to this
    // binding class.
    return (AudioListItemBinding)bind(component, view, R.layout.audio_list_item_layout);
  }
}
