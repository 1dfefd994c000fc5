/*
 * Concrete binding for item_num_grid_new, which has no bound variables or expressions, so a
 * binding pass only clears a single dirty bit. The public constructor asks mapBindings to walk the
 * inflated tree into a three-slot array, using the id table built in the static block, then hands
 * the slots to the base class. invalidateAll sets the one flag and schedules a rebind.
 * executeBindings resets that flag, and hasPendingBindings reports whether it is still set.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

public class ItemNumGridNewBindingImpl extends ItemNumGridNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots: the two text views go to slots 1 and 2, leaving slot 0 for
        // the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_grid_text, 1);
        sViewsWithIds.put(R.id.num_tv, 2);
    }

    public ItemNumGridNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, the root plus the two id-mapped text views; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNumGridNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; slot 1 becomes itemGridText, slot 2
        // numTv, and slot 0 rlayout.
        super(bindingComponent, root, 0
            , (com.garvafen.commonlib.widget.FontTextView) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root's tag is cleared once mapBindings has placed it, then setRootTag records this
        // binding on the root so a later bind on the same view can find it.
        this.rlayout.setTag(null);
        setRootTag(root);
        // Makes the first frame run executeBindings once even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses; assigning it replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while ignoring the value, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
