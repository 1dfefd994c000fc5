/*
 * Concrete binding for the grammar end layout. The constructor maps the view tree into an
 * eight-slot array, passes the typed views and the two included bindings to the parent, and
 * invalidates everything. A bit mask tracks pending work: storing a view model, a whole-value
 * change of its emptyStatus LiveData, or a change reported for either nested binding sets a bit.
 * executeBindings takes and clears the mask under a lock. It refreshes the empty layout from
 * emptyStatus only when bit 0, 3 or 4 is set, then always runs the title and content bindings.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garvafen.basemoudle.utils.MutableValue;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.GrammerEndUIVM;
import com.belsaren.businessmvvm.utils.BindingUtils;

public class ActivityGrammerEndLayoutNewBindingImpl extends ActivityGrammerEndLayoutNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots: 0 root, 1 title bar, 2 empty layout, 3 toolbar binding, 4 content binding, 5
        // divide line, 6 spinner container, 7 spinner; the root includes the content layout and
        // the title bar includes the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"grammer_end_layout_new"}, new int[] {4}, new int[] {R.layout.grammer_end_layout_new});
        sIncludes.setIncludes(1, new String[] {"app_toolsbar_nobg_layout_new"}, new int[] {3}, new int[] {R.layout.app_toolsbar_nobg_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_divide_line, 5);
        sViewsWithIds.put(R.id.spin_kit_layout, 6);
        sViewsWithIds.put(R.id.spin_kit, 7);
    }

    public ActivityGrammerEndLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGrammerEndLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for emptyStatus, 1 for titleLayout and 2 for showLayout,
        // matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (EmptyLayout) bindings[2]
            , (GrammerEndLayoutNewBinding) bindings[4]
            , (SpinKitView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (View) bindings[5]
            , (AppToolsbarNobgLayoutNewBinding) bindings[3]
            );
        this.emptyLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; it lies inside the 0x19 test, so the next pass
                // re-reads emptyStatus.
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        showLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, checked after this binding's own
        // mask.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (showLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.grammerendvm == variableId) {
            setGrammerendvm((GrammerEndUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrammerendvm(@Nullable GrammerEndUIVM Grammerendvm) {
        this.mGrammerendvm = Grammerendvm;
        synchronized(this) {
            // Bit 0x8 marks a new view model; its emptyStatus is read again on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.grammerendvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGrammerendvmEmptyStatus((MutableValue<Integer>) object, fieldId);
            case 1 :
                return onChangeTitleLayout((AppToolsbarNobgLayoutNewBinding) object, fieldId);
            case 2 :
                return onChangeShowLayout((GrammerEndLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrammerendvmEmptyStatus(MutableValue<Integer> GrammerendvmEmptyStatus, int fieldId) {
        // Only a whole-value change sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(AppToolsbarNobgLayoutNewBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0x19 mask, so on its own it refreshes no view state
                    // here; the nested binding is still executed at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLayout(GrammerEndLayoutNewBinding ShowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        showLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask together under the lock, so changes made while the
        // bindings run are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int grammerendvmEmptyStatusGetValue = 0;
        LiveData<Integer> grammerendvmEmptyStatus = null;
        com.belsaren.businessmvvm.ui.viewmodel.GrammerEndUIVM grammerendvm = mGrammerendvm;

        // 0x19 is bits 0, 3 and 4. A mask of 0x8 after setGrammerendvm gives 0x8 & 0x19 = 8 and
        // runs the block, while 0x4 from showLayout gives 0 and skips it.
        if ((dirtyFlags & 0x19L) != 0) {



                if (grammerendvm != null) {
                    // read grammerendvm.emptyStatus
                    grammerendvmEmptyStatus = grammerendvm.getEmptyStatus();
                }
                // Moves observer slot 0 onto the current LiveData, or clears it when there is
                // none.
                updateLiveDataRegistration(0, grammerendvmEmptyStatus);


                if (grammerendvmEmptyStatus != null) {
                    // read grammerendvm.emptyStatus.getValue()
                    grammerendvmEmptyStatusGetValue = ViewDataBinding.safeUnbox(grammerendvmEmptyStatus.getValue());
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingUtils.emptyLayoutStatus(this.emptyLayout, grammerendvmEmptyStatusGetValue);
        }
        // Runs after the local update, whether or not any local bit was set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(showLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grammerendvm.emptyStatus
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): showLayout
        flag 3 (0x8L): grammerendvm
        flag 4 (0x10L): null
    flag mapping end*/
}
