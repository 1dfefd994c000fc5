/*
 * Declares the typed binding for the study_source_sentences_item layout. It exposes one bindable
 * String and gives static entry points to inflate or bind that layout through the data binding
 * runtime. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call the runtime with the same layout resource.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class SentenceBinding extends ViewDataBinding {
  @Bindable
  protected String sentence;

  protected SentenceBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up or creates the binding for the view, and the cast requires it to map
    // this layout to a SentenceBinding subtype.
    return (SentenceBinding)bind(component, view, R.layout.study_source_sentences_item);
  }

  @NonNull
  public static SentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout under the given component, attaching to parent only when asked.
    return (SentenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.study_source_sentences_item, parent, attachToParent, component);
  }

  @NonNull
  public static SentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SentenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.study_source_sentences_item, null, false, component);
  }

  /**
   * Abstract, so each concrete binding decides how a new value is stored and pushed to the views.
   */
  public abstract void setSentence(@Nullable String sentence);

  @Nullable
  public String getSentence() {
    // Returns null until a value has been stored in the field.
    return sentence;
  }
}
