/*
 * Binds one variable, a ToefChooseAdapter2, as the adapter of the recyclerView field it inherits
 * from ToefSubjectChooseBinding. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits under the object lock, and
 * applies the adapter if either bit was set. The lock keeps a change made during a rebind from
 * being lost.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordListBinding extends ToefSubjectChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // bit 0x1: viewModel changed, bit 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root for two tagged views. It returns them in an array
     * whose index 0 is the ScrollView and index 1 is the RecyclerView, matching the casts below.
     */
    public RecordListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        // Once the views are mapped, the tags used to find them are cleared, and the root is
        // tagged so the binding can be found from it later.
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-rebind bit, so the next executeBindings
                // reapplies the adapter even if no view model was ever set.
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
        // Only variable ID 1 is accepted. Any other ID leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setViewModel((com.garvafen.app.adapter.ToefChooseAdapter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvafen.app.adapter.ToefChooseAdapter2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // For example, flags 0 become 0x1 here, and 0x1 & 0x3 is nonzero, so the next
            // executeBindings sets the new adapter. That includes a null view model, which clears
            // the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is rebound because of a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setViewModel call
            // arriving after this point sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvafen.app.adapter.ToefChooseAdapter2 viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(viewModel);
        }
    }
}
