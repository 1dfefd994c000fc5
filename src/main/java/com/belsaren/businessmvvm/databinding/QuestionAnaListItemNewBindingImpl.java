/*
 * Fills the view fields of QuestionAnaListItemNewBinding from the inflated tree and otherwise does
 * no work, since nothing in the layout is bound to data. The dirty mask exists so that
 * hasPendingBindings reports true until the first executeBindings clears it.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionAnaListItemNewBindingImpl extends QuestionAnaListItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four child views are found by id and placed in slots 1 to 4. Slot 0 is the root
        // layout, which is found by tag.
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.andwer_content_tv, 1);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.analysis_img_imv, 2);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.analysis_video_imv, 3);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.video_action_imv, 4);
    }

    public QuestionAnaListItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 5 slots, the root plus the four ids above; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionAnaListItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // The root's marker tag is cleared once the root is located, and setRootTag then stores
        // this binding on it for later bind lookups.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask that invalidateAll set to 0x1; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
