/*
 * Concrete data binding for a layout whose root is a FrameLayout holding one Banner. It declares
 * no variables and observes no fields, so binding work reduces to one dirty bit. That bit is set
 * when the object is built and cleared by executeBindings.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.youth.banner.Banner;

public class BannerBinding extends BannerBarBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Puts the view with this id in slot 1 of the array that mapBindings builds. Slot 0 is
        // read as the root frame, which is why the array size passed below is 2.
        viewIdMap.put(R.id.banner, 1);
    }
    @androidx.annotation.NonNull
    private final FrameLayout rootFrame;

    public BannerBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, replacing the all-ones initializer, and requests a rebind.
        // hasPendingBindings therefore reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. executeBindings resets the flags to 0, and only
            // invalidateAll sets them again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
