/*
 * Data-binding class with no variables that fills the view fields declared by GrammerEndBinding.
 * mapBindings gathers the root and eight id-mapped views into a 9-slot array, the constructor
 * casts them into the superclass, and invalidateAll schedules a first pass that only resets the
 * dirty flags.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class GrammerBinding extends GrammerEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits set initially, so a pending binding is reported from the moment of construction.
     */
    private long mDirtyFlags = -1;

    static {
        // Indices start at 1 because mapBindings places the root in slot 0.
        sViewsWithIds.put(R.id.grammer_show_img, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.grammer_left_btn, 3);
        sViewsWithIds.put(R.id.grammer_right_btn, 4);
        sViewsWithIds.put(R.id.grammer_four_show_tv, 5);
        sViewsWithIds.put(R.id.grammer_four_end_view, 6);
        sViewsWithIds.put(R.id.grammer_four_threestar, 7);
        sViewsWithIds.put(R.id.grammer_bottom_tv, 8);
    }

    public GrammerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the eight ids below plus the root; any id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GrammerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as a ConstraintLayout; the other slots are ordered to match
        // the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garvafen.basemoudle.widget.GrammerFourEndView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.garvafen.basemoudle.widget.ThreeStarView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Removes the tag the root carried from the inflated layout before the binding tag is set
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so requestRebind sees a fully built binding.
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
    public boolean setVariable(int variableId, @Nullable Object variableValue)  {
        // Any variable id is accepted and reported as set without storing the value, because the
        // layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so executeBindings does nothing but reset the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
