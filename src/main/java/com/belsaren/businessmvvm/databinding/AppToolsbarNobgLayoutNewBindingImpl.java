/*
 * Maps the toolbar layout into thirteen slots, with the root FrameLayout in slot 0 and the id
 * views in slots 1 to 12, and passes them to the abstract binding. No variables or observed values
 * are bound, so the dirty-flag cycle tracks only the single bit that invalidateAll sets.
 * executeBindings just clears that bit and writes to no view. A parent binding that includes this
 * layout calls invalidateAll, hasPendingBindings and the execute step on it.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

public class AppToolsbarNobgLayoutNewBindingImpl extends AppToolsbarNobgLayoutNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar contains no nested includes.
        sIncludes = null;
        // These slot numbers must match the casts in the constructor; for example, slot 3 is cast
        // to FontBoldTextView for toolbarTitleTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_left_img, 1);
        sViewsWithIds.put(R.id.toolbar_left_tv, 2);
        sViewsWithIds.put(R.id.toolbar_title_tv, 3);
        sViewsWithIds.put(R.id.toolbar_right_img, 4);
        sViewsWithIds.put(R.id.toolbar_right_tv, 5);
        sViewsWithIds.put(R.id.toolbar_refresh_img, 6);
        sViewsWithIds.put(R.id.collect_btn, 7);
        sViewsWithIds.put(R.id.share_btn, 8);
        sViewsWithIds.put(R.id.select_listview_layout, 9);
        sViewsWithIds.put(R.id.class_level_item_layout, 10);
        sViewsWithIds.put(R.id.class_level_tv, 11);
        sViewsWithIds.put(R.id.class_level_img, 12);
    }

    public AppToolsbarNobgLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: the root plus the twelve id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppToolsbarNobgLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[5]
            , (com.garvafen.commonlib.widget.FontBoldTextView) bindings[3]
            );
        // The root's binding tag is cleared after it has been captured.
        this.framelayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs, even though that pass only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view has an expression, so the pass only resets the flags; after it,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
