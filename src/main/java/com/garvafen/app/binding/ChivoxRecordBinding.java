/*
 * Concrete data binding that maps a root ConstraintLayout plus four child views by id and passes
 * those four to RecordBtnViewBinding. It has no variables and observes no fields, so its rebind
 * cycle only sets and clears a dirty flag. The constructor maps the views, tags the root and calls
 * invalidateAll, which marks the binding dirty and requests a rebind that executeBindings later
 * clears.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class ChivoxRecordBinding extends RecordBtnViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings runs; every
     * read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id is mapped to its slot in the array that mapBindings fills; slot 0 is left for
        // the root, which is why the array is sized 5 and the indexes here run from 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chivox_record_halo, 1);
        sViewsWithIds.put(R.id.toef_chivox_record_img, 2);
        sViewsWithIds.put(R.id.count_down_view, 3);
        sViewsWithIds.put(R.id.toef_chivox_loading_img, 4);
    }

    public ChivoxRecordBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChivoxRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order the superclass constructor lists its parameters (1, 3, 4,
        // 2), not in slot order; reordering either side hands a view to the wrong field or fails a
        // cast.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.garvafen.app.util.CountDownView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
