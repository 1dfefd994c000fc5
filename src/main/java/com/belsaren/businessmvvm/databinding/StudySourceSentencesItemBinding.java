/*
 * Binds one sentence string to the study_source_sentences_item list-item layout. The parameterless
 * bind and inflate helpers fill in DataBindingUtil's default component and delegate to the
 * variants that take a component, which tie the view or inflater to that layout. The sentence
 * lives in the bindable field and is read back through the getter. Writing it is left to the
 * abstract setter, and the implementation below uses that setter to push the text into the view.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

public abstract class StudySourceSentencesItemBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setSentence; the getter returns it as is, and it may be null.
   */
  @Bindable
  protected String mSentence;

  protected StudySourceSentencesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static StudySourceSentencesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudySourceSentencesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public String getSentence() {
    return mSentence;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the text view is
   * updated on the next binding pass rather than at once.
   */
  public abstract void setSentence(@Nullable String sentence);

  @Deprecated
  public static StudySourceSentencesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout, using the given component
    // instead of the default one.
    return (StudySourceSentencesItemBinding)bind(component, view, R.layout.study_source_sentences_item);
  }

  @Deprecated
  @NonNull
  public static StudySourceSentencesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (StudySourceSentencesItemBinding)inflateInternal(inflater, R.layout.study_source_sentences_item, root, attachToRoot, component);
  }

  @NonNull
  public static StudySourceSentencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudySourceSentencesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the
    // layout's own parent layout params are not applied.
    return (StudySourceSentencesItemBinding)inflateInternal(inflater, R.layout.study_source_sentences_item, null, false, component);
  }
}
