/*
 * Keeps errorLayout in step with the emptyStatus LiveData of a PracticetAnalysisUIVM, and carries
 * rebinds and the lifecycle owner into the included toolbar binding. The views come from a 7-slot
 * mapBindings array. Changes to the view model or to emptyStatus only set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings clears those bits, re-registers the
 * observer and passes the int status to BindingUtils.emptyLayoutStatus.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.ui.viewmodel.PracticetAnalysisUIVM;
import com.belsaren.businessmvvm.utils.BindingUtils;

public class ActivityPracticeAnalysisNewBindingImpl extends ActivityPracticeAnalysisNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The seven slots are: 0 the root, 1 coordinatorLayout, 2 errorLayout, 3 the toolbar
        // include inside slot 1, and 4 to 6 the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"app_toolsbar_nobg_layout_new"},new int[]{3},new int[]{com.belsaren.businessmvvm.R.layout.app_toolsbar_nobg_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.rlayout, 4);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.message_title_tv, 5);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.viewpager, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final AppToolsbarNobgLayoutNewBinding mboundView1;

    public ActivityPracticeAnalysisNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 7-element bindings array in one walk over root, then delegates to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPracticeAnalysisNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, index 0, for emptyStatus; each cast must match the view
        // type at its slot.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garvafen.basemoudle.widget.NoScrollViewPager) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppToolsbarNobgLayoutNewBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Everything starts dirty, so errorLayout is set on the first pass, to 0 when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since executeBindings acts on any bit under mask 0x7.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending work for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only practiceAnalysis is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.practiceAnalysis == variableId) {
            setPracticeAnalysis((PracticetAnalysisUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes any LiveData bound in the toolbar follow the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePracticeAnalysisEmptyStatus((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePracticeAnalysisEmptyStatus(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> PracticeAnalysisEmptyStatus, int fieldId) {
        // Whole-object notifications set bit 0x1 and return true; any other fieldId does nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setPracticeAnalysis(@Nullable PracticetAnalysisUIVM PracticeAnalysis) {
        this.mPracticeAnalysis = PracticeAnalysis;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // With a null argument, the next pass unregisters the old emptyStatus observer and binds
        // 0.
        notifyPropertyChanged(BR.practiceAnalysis);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int practiceAnalysisEmptyStatusGet = 0;
        PracticetAnalysisUIVM mPracticeAnalysis = this.mPracticeAnalysis;
        LiveData<java.lang.Integer> practiceAnalysisEmptyStatus = null;

        // For example, a change in emptyStatus sets 0x1, and 0x1 & 0x7 = 1, so the value is read
        // again and re-applied.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mPracticeAnalysis != null) {
                    // read PracticeAnalysis.emptyStatus
                    practiceAnalysisEmptyStatus = mPracticeAnalysis.getEmptyStatus();
                }
                // Called even with null, so slot 0 always follows the current LiveData and a
                // discarded one stops causing rebinds.
                updateLiveDataRegistration(0, practiceAnalysisEmptyStatus);


                // A null LiveData value unboxes to 0 through safeUnbox.
                if (practiceAnalysisEmptyStatus != null) {
                    // read PracticeAnalysis.emptyStatus.getValue()
                    practiceAnalysisEmptyStatusGet = ViewDataBinding.safeUnbox(practiceAnalysisEmptyStatus.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingUtils.emptyLayoutStatus(this.errorLayout, practiceAnalysisEmptyStatusGet);
        }
        // The toolbar's bindings run after errorLayout has been updated.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): practiceAnalysis.emptyStatus
        flag 1 (0x2L): practiceAnalysis
        flag 2 (0x4L): null
    flag mapping end*/
}
