/*
 * Data-binding implementation for the grammar sub-question item. A static table gives each of the
 * ten id'd views its index in the bindings array, and the constructor casts those entries into the
 * superclass fields. Because the layout declares no variables, the rebind cycle does nothing but
 * clear its dirty flags.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GrammarSubordinatesItemNewBindingImpl extends GrammarSubordinatesItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 10 follow the order of the ids here; index 0 is left for the root
        // LinearLayout.
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.recyclerview1, 1);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.recyclerview2, 2);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.footer_view, 3);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.answer_tv, 4);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.answer_title_layout, 5);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.answer_title_tv, 6);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.answer_analysis_icon, 7);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.answer_analysis_tv, 8);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.recyclerview3, 9);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.view0, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GrammarSubordinatesItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GrammarSubordinatesItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; bindings[1], [2] and [9] become
        // recyclerview1, recyclerview2 and recyclerview3, in this order of arguments.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[1]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single non-zero flag is enough to make the first rebind pending.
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
        // Reports any id as set and stores nothing, since the layout has no variables to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; the flags are only reset, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
