/*
 * Keeps a FontTextView's text in step with a nullable String sentence through ViewDataBinding's
 * dirty-flag cycle. setSentence stores the value, sets bit 0x1 in mDirtyFlags and requests a
 * rebind, while invalidateAll sets the flags to 0x2 and also requests one. executeBindings takes
 * and clears the flags under the object lock, then writes the text if either bit was set. No
 * observable fields are tracked, so only the setters and invalidateAll lead to updates.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvafen.commonlib.widget.FontTextView;

public class SentenceBindingImpl extends SentenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FontTextView sentenceTv;
    // runtime flag bit field
    private long mDirtyFlags = -1L;

    public SentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into an array, and entries 0 and 1 are read back
        // as the root layout and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sentenceTv = (FontTextView) bindings[1];
        this.sentenceTv.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind writes the current sentence, even if it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them, which drops a pending
                // 0x1; the text still updates because executeBindings tests both bits.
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
        // Only id 29 is accepted, and its value is cast to String, so a value of any other type
        // throws ClassCastException; every other id returns false.
        if (29 == variableId) {
            setSentence((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSentence(@Nullable String Sentence) {
        this.sentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String Sentence = this.sentence;

        // For example, after construction the flags are 0x2 and setSentence makes them 0x3. The
        // next executeBindings sees 0x3 & 0x3 != 0, sets the text and leaves the flags at 0, so a
        // further call does nothing until the flags are marked again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sentenceTv, Sentence);
        }
    }
}
