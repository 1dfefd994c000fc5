/*
 * Binds the study-source screen's view model to its views. The pop view's visibility follows the
 * model's pop-show flag, the empty-state layout follows its empty-status value, and an included
 * title-bar binding is invalidated, checked and executed alongside. Setting the model, or a change
 * in either observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and refreshes only the views whose bits are set. Observers
 * are registered under local field ids 1 and 2, and onFieldChange routes those ids back to the
 * matching handler, so the two must stay in step.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.businessmvvm.BR;

public class StudySourceLayoutBindingImpl extends StudySourceLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has nine slots: indices 0 to 3 hold tagged views, 4 holds the included
        // title bar, and 5 to 8 hold views reached only by id. This count must match the 9 passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The title-bar layout is included inside the view at index 1, and its binding goes into
        // slot 4, which the constructor casts to AppToolsbarNobgLayoutNewBinding.
        sIncludes.setIncludes(1, 
            new String[] {"app_toolsbar_nobg_layout_new"},
            new int[] {4},
            new int[] {com.belsaren.businessmvvm.R.layout.app_toolsbar_nobg_layout_new});
        // These views have an id but no binding expression; each is mapped to its slot (5 to 8) so
        // mapBindings can place it in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.top_line, 5);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.tab_layout, 6);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.view_deliver, 7);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.moudel_vp, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public StudySourceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array in the slot order set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StudySourceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching cases 0 to 2 in onFieldChange;
        // each cast index must agree with the slot table above.
        super(bindingComponent, root, 3
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.belsaren.businessmvvm.widget.StudySourcePop) bindings[3]
            , (com.garvafen.basemoudle.widget.tablayout.XTabLayout) bindings[6]
            , (com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // The tags were needed only to locate these views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.emprty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ssPop.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it lies inside every mask checked in
                // executeBindings (0x1e, 0x1a, 0x1c), so all views are rebound; the included
                // binding is invalidated as well, and requestRebind schedules the pass.
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included title bar counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.ssvm, so a caller setting variables by id can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.ssvm == variableId) {
            setSsvm((com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsvm(@Nullable com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM Ssvm) {
        // Bit 0x8 falls in both masks 0x1a and 0x1c, so a new model causes both LiveData fields to
        // be re-read and their observers re-registered.
        this.mSsvm = Ssvm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ssvm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title bar gets the same owner, so its own LiveData bindings are observed
        // against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or 0 for the include; each
        // case marks its own dirty bit and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) object, fieldId);
            case 1 :
                return onChangeSsvmPopShow((com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSsvmEmptyStatus((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding TitleLayout, int fieldId) {
        // Only BR._all, the id sent when the whole observed object changes, marks the bit; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsvmPopShow(com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean> SsvmPopShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsvmEmptyStatus(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> SsvmEmptyStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive while views
            // are being updated set fresh bits and request another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM ssvm = mSsvm;
        java.lang.Boolean ssvmPopShowGet = null;
        java.lang.Integer ssvmEmptyStatusGet = null;
        int viewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ssvmPopShow = null;
        int ssvmEmptyStatusGet1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> ssvmEmptyStatus = null;

        // 0x1e covers popShow, emptyStatus, the model and full refresh; when none of these is set
        // there is nothing to read.
        if ((dirtyFlags & 0x1eL) != 0) {


                // 0x1a = 0x10 | 0x8 | 0x2. For example, when only popShow changes, dirtyFlags is
                // 0x2, so this block runs and the emptyStatus block (0x1c) is skipped.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (ssvm != null) {
                            // read ssvm.popShow
                            ssvmPopShow = ssvm.getPopShow();
                        }
                        // Registering a null LiveData drops the observer left on the previous
                        // model's field, so a replaced model no longer triggers rebinds.
                        updateLiveDataRegistration(1, ssvmPopShow);

                        // read ssvm.popShow.getValue()
                        ssvmPopShowGet = (ssvmPopShow != null) ? ssvmPopShow.getValue() : null;
                        // read safeUnbox(ssvm.popShow.getValue())
                        boolean ssvmPopShowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ssvmPopShowGet);
                    // A null model or a null value unboxes to false, so the pop view stays GONE
                    // until popShow holds true.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(ssvmPopShowGetBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read safeUnbox(ssvm.popShow.getValue()) ? View.VISIBLE : View.GONE
                        viewVISIBLEViewGONE = ((ssvmPopShowGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (ssvm != null) {
                            // read ssvm.emptyStatus
                            ssvmEmptyStatus = ssvm.getEmptyStatus();
                        }
                        // Slot 2 matches case 2 in onFieldChange; a missing model or value unboxes
                        // to 0.
                        updateLiveDataRegistration(2, ssvmEmptyStatus);

                        // read ssvm.emptyStatus.getValue()
                        ssvmEmptyStatusGet = (ssvmEmptyStatus != null) ? ssvmEmptyStatus.getValue() : null;

                        // read safeUnbox(ssvm.emptyStatus.getValue())
                        ssvmEmptyStatusGet1 = androidx.databinding.ViewDataBinding.safeUnbox(ssvmEmptyStatusGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Hands the status, 0 when it is missing, to BindingUtils.emptyLayoutStatus for the
            // empty-state view.
            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutStatus(this.emprty, ssvmEmptyStatusGet1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.ssPop.setVisibility(viewVISIBLEViewGONE);
        }
        // The included title bar is bound last on every pass, and executeBindingsOn runs its
        // bindings only if it has any pending.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): ssvm.popShow
        flag 2 (0x4L): ssvm.emptyStatus
        flag 3 (0x8L): ssvm
        flag 4 (0x10L): null
        flag 5 (0x20L): ssvm.popShow.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ssvm.popShow.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
