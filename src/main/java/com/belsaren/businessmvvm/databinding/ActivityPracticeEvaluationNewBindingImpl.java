/*
 * Concrete binding for the practice-evaluation layout: it maps six view slots into the fields,
 * hosts the included toolbar binding and drives errorLayout from the view model's emptyStatus
 * LiveData. Bit 0 of mDirtyFlags comes from the LiveData callback, bit 1 from
 * setPracticeEvaluation and bit 2 from invalidateAll, and executeBindings consumes and clears all
 * three at once. Invalidation, pending checks, lifecycle owner and execution are forwarded to the
 * toolbar binding too.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvafen.basemoudle.utils.MutableValue;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.PracticetEvaluationUIVM;

public class ActivityPracticeEvaluationNewBindingImpl extends ActivityPracticeEvaluationNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the coordinatorLayout that includes the toolbar, 2
        // errorLayout, 3 the toolbar binding, and 4 and 5 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"app_toolsbar_nobg_layout_new"}, new int[]{3}, new int[]{R.layout.app_toolsbar_nobg_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final AppToolsbarNobgLayoutNewBinding mboundView1;
    // bit 0: practiceEvaluation.emptyStatus, bit 1: practiceEvaluation, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityPracticeEvaluationNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPracticeEvaluationNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for emptyStatus; the casts must follow the slot layout
        // above.
        super(bindingComponent, root, 1, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1],
                (com.garvafen.commonlib.widget.EmptyLayout) bindings[2], (android.widget.RelativeLayout) bindings[4],
                (com.garvafen.basemoudle.widget.NoScrollViewPager) bindings[5]);
        // Clears the tags on slots 1, 2 and 0 that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppToolsbarNobgLayoutNewBinding) bindings[3];
        // Ties the toolbar binding to this binding's rebinds.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Forces the first bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending when either this binding's flags or the toolbar's are non-zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.practiceEvaluation == variableId) {
            setPracticeEvaluation((com.belsaren.businessmvvm.ui.viewmodel.PracticetEvaluationUIVM) variable);
        }
        else {
            // Any other id returns false; a wrong-typed value for practiceEvaluation throws
            // ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPracticeEvaluation(@Nullable PracticetEvaluationUIVM PracticeEvaluation) {
        this.mPracticeEvaluation = PracticeEvaluation;
        synchronized(this) {
            // Bit 1; the field itself is assigned outside the lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.practiceEvaluation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one executeBindings registers emptyStatus under.
                return onChangePracticeEvaluationEmptyStatus((MutableValue<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePracticeEvaluationEmptyStatus(MutableValue<Integer> PracticeEvaluationEmptyStatus, int fieldId) {
        // Only BR._all, the id LiveData changes arrive with, sets bit 0 and asks the base class to
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding needs the same owner for its LiveData to deliver updates.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes arriving mid-bind set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.belsaren.businessmvvm.ui.viewmodel.PracticetEvaluationUIVM PracticeEvaluation = mPracticeEvaluation;
        int PracticeEvaluationEmptyStatus = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> PracticeEvaluationEmptyStatusGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (PracticeEvaluation != null) {
                    // read PracticeEvaluation.emptyStatus
                    PracticeEvaluationEmptyStatusGet = PracticeEvaluation.getEmptyStatus();
                }
                // Registering null when there is no view model drops the old observer in slot 0.
                // safeUnbox then yields 0 for a null model, LiveData or value, so errorLayout gets
                // status 0.
                updateLiveDataRegistration(0, PracticeEvaluationEmptyStatusGet);

                // read androidx.databinding.ViewDataBinding.safeUnbox(PracticeEvaluation.emptyStatus.getValue())
                PracticeEvaluationEmptyStatus = ViewDataBinding.safeUnbox(PracticeEvaluationEmptyStatusGet != null ? PracticeEvaluationEmptyStatusGet.getValue() : null);
        }
        // Same mask as the read, so any set bit leads to an update of errorLayout.
        if ((dirtyFlags & 0x7L) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutStatus(this.errorLayout, PracticeEvaluationEmptyStatus);
        }
        // The toolbar's bindings run after this binding's own, whatever this binding's flags were.
        executeBindingsOn(mboundView1);
    }
}
