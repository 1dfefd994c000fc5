/*
 * Data-binding implementation for the class/country dubbing fragment layout: the root LinearLayout
 * takes slot 0 and the RecyclerView rc slot 1, setVariable routes the page and picccvm ids to
 * their setters, and each rebind only clears the dirty flags. Setting a variable stores it without
 * marking anything dirty, so binding never writes to a view.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM;

/**
 * Binding of fragment_picbookdt_class_country: the dubbing list (rc) and the variables page and
 * picccvm, which the layout holds for the fragment but binds into no view.
 */
public class FragmentPicbookdtClassCountryBindingImpl extends FragmentPicbookdtClassCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rc is the only view with an id and takes index 1 of the bindings array; index 0 is the
        // root.
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.rc, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPicbookdtClassCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and rc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPicbookdtClassCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id that is neither page nor picccvm, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (com.belsaren.businessmvvm.BR.page == variableId) {
            setPage((java.lang.Integer) variable);
        }
        else if (com.belsaren.businessmvvm.BR.picccvm == variableId) {
            setPicccvm((PicBookDetailDataVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable java.lang.Integer Page) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mPage = Page;
    }
    public void setPicccvm(@Nullable PicBookDetailDataVM Picccvm) {
        this.mPicccvm = Picccvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on a variable, so a rebind just resets the flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
