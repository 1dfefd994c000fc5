/*
 * Connects a StudySourceUIVM to the fragment's EmptyLayout. It observes the view model's loading
 * status and error-tip LiveData and passes their values through BindingUtils into that layout. All
 * state lives in the mDirtyFlags bit mask, guarded by synchronized(this). Setters and LiveData
 * change callbacks OR bits into it, and executeBindings takes and clears the mask in one step,
 * then refreshes only the parts whose bits are set. The constructor maps the view tree and ends
 * with invalidateAll, so the first pass runs every branch.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;

public class StudySourceFragmentSourceBindingImpl extends StudySourceFragmentSourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only item_rc is placed by id, into slot 2. The root and the EmptyLayout fill slots 0 and
        // 1.
        sViewsWithIds.put(R.id.item_rc, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StudySourceFragmentSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into an array of 3 slots, one more than the highest index
        // used (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StudySourceFragmentSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable fields this binding can track. Slot 0 holds
        // the error-tips LiveData and slot 1 the loading LiveData, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.fragmentEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x8 (flag 3), rather than OR-ing it in, still makes both mask
                // tests in executeBindings pass, because 0xd and 0xe both contain bit 3.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter or a LiveData change that
            // has not been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.ssfragmentVm, so the caller knows the variable
        // was not accepted. Passing an object that is not a StudySourceUIVM throws
        // ClassCastException at the cast.
        if (BR.ssfragmentVm == variableId) {
            setSsfragmentVm((com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsfragmentVm(@Nullable com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM Ssfragment) {
        this.mSsfragmentVm = Ssfragment;
        synchronized(this) {
            // Flag 2 is part of both 0xd and 0xe, so a new view model makes the next pass re-read
            // and re-register both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ssfragmentVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSsfragmentVmFragmentLoadingErrorTips((com.garvafen.basemoudle.utils.MutableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSsfragmentVmFragmentLoading((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSsfragmentVmFragmentLoadingErrorTips(com.garvafen.basemoudle.utils.MutableValue<java.lang.String> SsfragmentVmFragmentLoadingErrorTips, int fieldId) {
        // Only a whole-object notification (BR._all) marks flag 0 dirty. Any other property id is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsfragmentVmFragmentLoading(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> SsfragmentVmFragmentLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sShowErrorTipsMString = null;
        com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM ssfragmentVm = mSsfragmentVm;
        java.lang.Integer sIsShowErrorTipsMInteger = null;
        int sIsShowErrorTipsMInteger_1 = 0;
        androidx.lifecycle.LiveData<java.lang.String> ssfragmentVmFragmentLoadingErrorTips = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ssfragmentVmFragmentLoading = null;

        // 0xd combines flags 0, 2 and 3: tips changed, view model replaced, or full invalidate.
        // Example: after only setSsfragmentVm, dirtyFlags is 0x4, and 0x4 & 0xd is 4, so this
        // branch runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (ssfragmentVm != null) {
                    // read ssfragmentVm.fragmentLoadingErrorTips
                    ssfragmentVmFragmentLoadingErrorTips = ssfragmentVm.getFragmentLoadingErrorTips();
                }
                // Registration runs even when the LiveData is null. A null here unregisters
                // whatever slot 0 observed before, so an old view model's tips stop triggering
                // rebinds.
                updateLiveDataRegistration(0, ssfragmentVmFragmentLoadingErrorTips);


                if (ssfragmentVmFragmentLoadingErrorTips != null) {
                    // read ssfragmentVm.fragmentLoadingErrorTips.getValue()
                    sShowErrorTipsMString = ssfragmentVmFragmentLoadingErrorTips.getValue();
                }
        }
        // 0xe combines flags 1, 2 and 3 for the loading status. Example: after a loading change
        // alone, 0x2 & 0xe is 2, while 0x2 & 0xd is 0, so only this branch runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (ssfragmentVm != null) {
                    // read ssfragmentVm.fragmentLoading
                    ssfragmentVmFragmentLoading = ssfragmentVm.getFragmentLoading();
                }
                updateLiveDataRegistration(1, ssfragmentVmFragmentLoading);


                if (ssfragmentVmFragmentLoading != null) {
                    // read ssfragmentVm.fragmentLoading.getValue()
                    sIsShowErrorTipsMInteger = ssfragmentVmFragmentLoading.getValue();
                }


                // read safeUnbox(ssfragmentVm.fragmentLoading.getValue())
                sIsShowErrorTipsMInteger_1 = androidx.databinding.ViewDataBinding.safeUnbox(sIsShowErrorTipsMInteger);
        }
        // Views are updated only after both reads, and each update uses the same mask as its read.
        // A pass with only flag 0 set (0x1) leaves the status untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutStatus(this.fragmentEmpty, sIsShowErrorTipsMInteger_1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutTips(this.fragmentEmpty, sShowErrorTipsMString);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ssfragmentVm.fragmentLoadingErrorTips
        flag 1 (0x2L): ssfragmentVm.fragmentLoading
        flag 2 (0x4L): ssfragmentVm
        flag 3 (0x8L): null
    flag mapping end*/
}
