/*
 * Builds the four end view binding from a root view. A static table assigns view7 and the four
 * show views slots 1 to 5, the library fills a six-element array with the root ConstraintLayout in
 * slot 0, and the private constructor passes the slots to the superclass in its parameter order.
 * With no bindable variables, one dirty bit drives rebinding: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it, each under the binding's
 * lock.
 */
package com.example.basemoudle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;

public class FourEndViewBindingImpl extends FourEndViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the indices that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view7, 1);
        sViewsWithIds.put(R.id.one_show_view, 2);
        sViewsWithIds.put(R.id.two_show_view, 3);
        sViewsWithIds.put(R.id.three_show_view, 4);
        sViewsWithIds.put(R.id.four_show_view, 5);
    }

    /**
     * Initial -1 marks everything dirty until invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public FourEndViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FourEndViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. four_show_view is in slot 5 but is passed first,
        // and view7 is in slot 1 but is passed last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag after the views have been mapped.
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
