/*
 * Concrete data binding for a RelativeLayout root that holds a background layout, a CustomBanner,
 * a text view and two close images, handed to the AdvPicsPopwindowBinding constructor in that
 * constructor's parameter order. It binds no variables and observes no fields, so mDirtyFlags is
 * its only state: construction and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class CustomBannerBinding extends AdvPicsPopwindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for
        // the root, so the five ids take slots 1 to 5 and the array needs six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlayout_bg, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.middle_tv, 3);
        sViewsWithIds.put(R.id.close_right_btn_img, 4);
        sViewsWithIds.put(R.id.close_btn_img, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Any nonzero value means a rebind is pending; invalidateAll in the constructor replaces this
     * -1 with 1 at once.
     */
    private long mDirtyFlags = -1L;

    public CustomBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters: banner 2, close_btn_img 5,
        // close_right_btn_img 4, middle_tv 3, rlayout_bg 1; the 0 is the local field count, since
        // no field is observed.
        super(bindingComponent, root, 0
            , (com.garvafen.basemoudle.banner.CustomBanner) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag because nothing
        // is bound.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
