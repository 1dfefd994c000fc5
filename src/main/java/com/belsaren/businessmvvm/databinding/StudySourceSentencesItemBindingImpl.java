/*
 * Implements the sentence binding for a layout whose root is a ConstraintLayout holding one
 * FontTextView. Setting the sentence stores it, sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the dirty flags, clears them under the same lock, and
 * writes the text into the view only when a relevant bit is set. The constructor's invalidateAll
 * forces one full pass, and since no observable fields are tracked, onFieldChange never reports a
 * change.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.BR;

public class StudySourceSentencesItemBindingImpl extends StudySourceSentencesItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so bindings count as pending before the constructor's invalidateAll
   * narrows the flags; bit 0x1 marks the sentence and bit 0x2 a full invalidation, as the mapping
   * at the end lists.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final FontTextView mboundView1;

  public StudySourceSentencesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers the root and the text view, which mapBindings collects into the array
    // read by index below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StudySourceSentencesItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because the only variable is a plain String with nothing to observe.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FontTextView) bindings[1];
    this.mboundView1.setTag(null);
    // Records this binding on the root so a later bind call for the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than ORing into them; that is enough because
        // executeBindings' mask 0x3 also fires on 0x2 alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.sentence == variableId) {
        // Any value that is not a String makes this cast throw ClassCastException.
        setSentence((String) variable);
      }
      else {
        // Other variable ids are not applied, and false tells the caller so.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSentence(@Nullable String Sentence) {
    this.mSentence = Sentence;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of the bindable property are notified first; the rebind is only requested, not run
    // here.
    notifyPropertyChanged(BR.sentence);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and reset happen inside the lock, so a setSentence racing with this pass
        // keeps its bit for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String sentence = mSentence;
    // The mask checks both bits: right after construction the flags are 0x2, and 0x2 & 0x3 is
    // nonzero, so the text is set even while the sentence is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, sentence);
    }
  }
  /* flag mapping
      flag 0 (0x1L): sentence
      flag 1 (0x2L): null
    flag mapping end*/
}
