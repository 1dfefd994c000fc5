/*
 * Builds the player layout binding from a root view. The player and the cover view get slots 1 and
 * 2, and the library fills a three-element array whose slot 0 is the root RelativeLayout. The
 * private constructor passes the two views to the superclass. With no variables to bind, one dirty
 * bit is set by invalidateAll, cleared by executeBindings and checked by hasPendingBindings,
 * always under the binding's lock.
 */
package com.example.basemoudle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PlayerLayoutBindingImpl extends PlayerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.cover_view, 2);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public PlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cover_view in slot 2 is passed first, and player in slot 1 second, to match the
        // superclass parameters.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (PLVideoTextureView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag once mapping is done.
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

    /**
     * No variables are stored. The call reports success for any id.
     */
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
