/*
 * Builds the bottom list dialog binding from a root view. A static table gives each view id a
 * slot, the library fills a six-element array in which slot 0 is the root ConstraintLayout, and
 * the private constructor passes the slots to the superclass in its parameter order. The layout
 * has no bindable variables, so rebinding tracks a single dirty bit. invalidateAll sets the bit
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.example.basemoudle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.basemoudle.R;

public class BottomListDialogBindingImpl extends BottomListDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must match the indices that the private constructor reads. Slot 0 is left
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.top_title_tv, 2);
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.item_recycleview, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
    }

    /**
     * Starts at -1, which marks every bit dirty, until the constructor's invalidateAll narrows it
     * to the single bit 0x1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public BottomListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, close_btn
        // sits in slot 5 but is the second view argument.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
