/*
 * Data-binding class for a layout with a ConstraintLayout root and four views with IDs (a
 * TextView, a MicPhoneView, an ImageView and a ThreeStarView), which are handed to the
 * ToefSubjectChivoxStyleBinding superclass. The public constructor has ViewDataBinding.mapBindings
 * gather the views into a five-slot array, with slot 0 for the root, and the private constructor
 * unpacks it. No variables or observable fields are bound, so executeBindings only clears the
 * dirty flags that invalidateAll sets.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class MicRecordBinding extends ToefSubjectChivoxStyleBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each layout ID to its slot in the mapBindings array. Slot 0 is taken by the root,
        // so this table starts at 1, and the array size of 5 passed below must cover the highest
        // slot.
        sViewsWithIds.put(R.id.repeat_img, 1);
        sViewsWithIds.put(R.id.mic_phone_view, 2);
        sViewsWithIds.put(R.id.three_star_chivox, 3);
        sViewsWithIds.put(R.id.count_donw_tv, 4);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MicRecordBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MicRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: slot 4
        // (count_donw_tv) goes first, then 2, 1 and 3. The 0 is the number of observable local
        // fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.garvafen.app.widget.MicPhoneView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.garvafen.basemoudle.widget.ThreeStarView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping is done; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll and
        // executeBindings can run on different threads.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable  Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; all bits set until the first invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
