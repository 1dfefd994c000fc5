/*
 * Concrete binding for three_star_layout. It finds the six image views by id in one pass, hands
 * them to the parent constructor, and keeps a dirty flag that the rebind cycle sets and clears.
 * The layout has no variables or observed fields, so executeBindings does nothing beyond clearing
 * the flag.
 */
package com.example.basemoudle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;

public class ThreeStarLayoutBindingImpl extends ThreeStarLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Layout order; the root occupies index 0.
        sViewsWithIds.put(R.id.iv_second_star, 1);
        // Example: iv_first_star maps to slot 2, so bindings[2] is passed as ivFirstStar below.
        sViewsWithIds.put(R.id.iv_first_star, 2);
        sViewsWithIds.put(R.id.iv_third_star, 3);
        sViewsWithIds.put(R.id.iv_first_flipper, 4);
        sViewsWithIds.put(R.id.iv_second_flipper, 5);
        sViewsWithIds.put(R.id.iv_third_flipper, 6);
    }

    /**
     * invalidateAll in the constructor sets this to 1, and executeBindings clears it to 0;
     * hasPendingBindings is true for any non-zero value.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ThreeStarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ThreeStarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once the root is found, and setRootTag then stores this
        // binding on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to dirtyFlags and the read in hasPendingBindings all lock on this binding.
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
        // The layout declares no variables.
        return true;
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
