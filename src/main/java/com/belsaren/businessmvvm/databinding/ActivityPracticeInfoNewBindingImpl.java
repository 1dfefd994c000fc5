/*
 * Turns the practice info layout into a live binding: it finds the views, wraps the included
 * toolbar, and writes model data into two views. The material name from the practice bean's data
 * goes into titleNameTv, and the empty-status integer goes to errorLayout through
 * BindingUtils.emptyLayoutStatus. Changes are recorded as bits in mDirtyFlags. The setter sets
 * 0x4, the two observed values set 0x1 and 0x2, and invalidateAll sets 0x8. executeBindings takes
 * a copy of the flags and clears them under the lock, then updates only the views whose bits are
 * set. The toolbar binding is invalidated, checked and executed together with this one.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;

public class ActivityPracticeInfoNewBindingImpl extends ActivityPracticeInfoNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots: 0 to 3 are tagged views and the root, 4 holds the included
        // toolbar binding, and 5 to 13 are the id views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar layout is included inside the view at slot 1 (titleBarLayout), and its
        // binding is stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"app_toolsbar_nobg_layout_new"},
            new int[] {4},
            new int[] { R.layout.app_toolsbar_nobg_layout_new});
        // Views with an id but no expression are placed at fixed slots, so the constructor can
        // cast bindings[5] to bindings[13] to the right types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_bg_icon, 5);
        sViewsWithIds.put(R.id.info_down_icon, 6);
        sViewsWithIds.put(R.id.content_rl, 7);
        sViewsWithIds.put(R.id.num_tv, 8);
        sViewsWithIds.put(R.id.time_tv, 9);
        sViewsWithIds.put(R.id.lev_tv, 10);
        sViewsWithIds.put(R.id.content_tv, 11);
        sViewsWithIds.put(R.id.info_btn, 12);
        sViewsWithIds.put(R.id.toast_name_tv, 13);
    }
    /**
     * The root RelativeLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toolbar, taken from slot 4; this binding forwards invalidation,
     * pending checks, execution and lifecycle owner to it.
     */
    @Nullable
    private final com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding mboundView1;

    public ActivityPracticeInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 14-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPracticeInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed values, which use ids 0 and 1 in
        // onFieldChange and in updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[11]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[10]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[8]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[13]
            );
        // Each view found through its binding tag has that tag cleared once the view has been
        // captured.
        this.errorLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) bindings[4];
        // Registers the toolbar binding as contained in this one so that the two are linked.
        setContainedBinding(this.mboundView1);
        this.titleBarLayout.setTag(null);
        this.titleNameTv.setTag(null);
        setRootTag(root);
        // Starts fully invalid, so the first pass writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks, 0xd and 0xe, so a single bit makes the next pass
                // refresh the title and the error layout.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated as well, so the executeBindingsOn call at the end of
        // the pass has work to do.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set or the toolbar binding has
        // work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the practiceInfo id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.practiceInfo == variableId) {
            setPracticeInfo((com.belsaren.businessmvvm.ui.viewmodel.PracticeUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPracticeInfo(@Nullable com.belsaren.businessmvvm.ui.viewmodel.PracticeUIVM PracticeInfo) {
        // Bit 0x4 is part of both masks, so replacing the model makes the next pass read both
        // values again and register the new model's MutableValues.
        this.mPracticeInfo = PracticeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.practiceInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings observe under one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the bean MutableValue and id 1 is the empty-status MutableValue, matching
        // the slots registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePracticeInfoPracticeInfoBeanLiveData((com.garvafen.basemoudle.utils.MutableValue<com.belsaren.businessmvvm.data.bean.PracticeInfoBean>) object, fieldId);
            case 1 :
                return onChangePracticeInfoEmptyStatus((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePracticeInfoPracticeInfoBeanLiveData(com.garvafen.basemoudle.utils.MutableValue<com.belsaren.businessmvvm.data.bean.PracticeInfoBean> PracticeInfoPracticeInfoBeanLiveData, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks bit 0x1 and returns true; any other field
            // id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePracticeInfoEmptyStatus(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> PracticeInfoEmptyStatus, int fieldId) {
        switch (fieldId) {
            // Same rule as the bean, but it sets bit 0x2, so only the error layout is refreshed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String practiceInfoPracticeInfoBeanLiveDataDataMaterialName = null;
        com.belsaren.businessmvvm.data.bean.PracticeInfoBean practiceInfoPracticeInfoBeanLiveData = null;
        int practiceInfoEmptyStatusJavaLangObjectNull = 0;
        com.belsaren.businessmvvm.data.bean.PracticeInfoBean.DataBean practiceInfoPracticeInfoBeanLiveDataData = null;
        com.garvafen.basemoudle.utils.MutableValue<com.belsaren.businessmvvm.data.bean.PracticeInfoBean> practiceInfoPracticeInfoBeanLiveData1 = null;
        com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> practiceInfoEmptyStatus = null;
        java.lang.Integer practiceInfoEmptyStatusJavaLangObject = null;
        com.belsaren.businessmvvm.ui.viewmodel.PracticeUIVM practiceInfo = mPracticeInfo;

        // 0xf covers all four bits; when none is set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is bean, model or full invalidation. For example, flags 0x2 from an
            // emptyStatus change give 0x2 & 0xd = 0, so the title is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (practiceInfo != null) {
                    // read practiceInfo.PracticeInfoBeanLiveData
                    practiceInfoPracticeInfoBeanLiveData1 = practiceInfo.getPracticeInfoBeanLiveData();
                }
                // The current MutableValue is registered in slot 0, so its later changes reach
                // onFieldChange with local id 0.
                updateLiveDataRegistration(0, practiceInfoPracticeInfoBeanLiveData1);

                // A null at any step of the model, value, data and name chain leaves the name
                // null, and the title is then set to null.
                if (practiceInfoPracticeInfoBeanLiveData1 != null) {
                    // read practiceInfo.PracticeInfoBeanLiveData.getValue()
                    practiceInfoPracticeInfoBeanLiveData = practiceInfoPracticeInfoBeanLiveData1.getValue();
                }

                if (practiceInfoPracticeInfoBeanLiveData != null) {
                    // read practiceInfo.PracticeInfoBeanLiveData.getValue().data
                    practiceInfoPracticeInfoBeanLiveDataData = practiceInfoPracticeInfoBeanLiveData.getData();
                }

                if (practiceInfoPracticeInfoBeanLiveDataData != null) {
                    // read practiceInfo.PracticeInfoBeanLiveData.getValue().data.material_name
                    practiceInfoPracticeInfoBeanLiveDataDataMaterialName = practiceInfoPracticeInfoBeanLiveDataData.getMaterial_name();
                }
            }
            // Mask 0xe is status, model or full invalidation. For example, flags 0x2 give 0x2 &
            // 0xe = 0x2, so the status is read again.
            if ((dirtyFlags & 0xeL) != 0) {

                if (practiceInfo != null) {
                    // read practiceInfo.emptyStatus
                    practiceInfoEmptyStatus = practiceInfo.getEmptyStatus();
                }
                // The status MutableValue is registered in slot 1, so its changes set bit 0x2
                // through onFieldChange.
                updateLiveDataRegistration(1, practiceInfoEmptyStatus);

                if (practiceInfoEmptyStatus != null) {
                    // read practiceInfo.emptyStatus.getValue()
                    practiceInfoEmptyStatusJavaLangObject = practiceInfoEmptyStatus.getValue();
                }

                // a missing status value becomes 0
                practiceInfoEmptyStatusJavaLangObjectNull = safeUnbox(practiceInfoEmptyStatusJavaLangObject);
            }
        }
        // The status is computed in the block above under the same mask, so here it holds the
        // unboxed value, which is 0 when the value is missing.
        if ((dirtyFlags & 0xeL) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutStatus(this.errorLayout, practiceInfoEmptyStatusJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text setter receives the name as read, which may be null when any part of the
            // chain was missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameTv, practiceInfoPracticeInfoBeanLiveDataDataMaterialName);
        }
        // The toolbar binding runs after this binding's own views have been written.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): practiceInfo.PracticeInfoBeanLiveData
        flag 1 (0x2L): practiceInfo.emptyStatus
        flag 2 (0x4L): practiceInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
