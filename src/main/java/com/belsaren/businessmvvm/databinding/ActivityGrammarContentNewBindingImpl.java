/*
 * Concrete binding for the grammar content layout. The constructor maps the view tree into a
 * six-slot array once, hands the typed views to the parent and links the included toolbar binding.
 * A bit mask records what must be re-applied; storing a view model, or a change of its emptyStatus
 * LiveData, sets a bit and asks for a rebind. executeBindings then takes and clears the mask under
 * a lock, re-reads emptyStatus and passes its integer value to BindingUtils.emptyLayoutStatus for
 * the error layout. It finally runs the toolbar binding.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.garvafen.basemoudle.utils.MutableValue;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureContentUIVM;
import com.belsaren.businessmvvm.utils.BindingUtils;

public class ActivityGrammarContentNewBindingImpl extends ActivityGrammarContentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final DrawerLayout mboundView0;
    @Nullable
    private final AppToolsbarNobgLayoutNewBinding mboundView1;

    static {
        // Slots: 0 drawer root, 1 coordinator layout, 2 error layout, 3 included toolbar binding,
        // 4 rlayout, 5 viewpager; the view in slot 1 holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"app_toolsbar_nobg_layout_new"}, new int[] {3}, new int[] {R.layout.app_toolsbar_nobg_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }

    public ActivityGrammarContentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGrammarContentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration slot 0, used for the emptyStatus LiveData.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[1]
            , (EmptyLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (NoScrollViewPager) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppToolsbarNobgLayoutNewBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies the error layout state and runs the
        // toolbar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone falls inside the 0x7 test in
                // executeBindings, so it forces the full refresh.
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.grammarTreasureContent == variableId) {
            setGrammarTreasureContent((GrammarTreasureContentUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrammarTreasureContent(@Nullable GrammarTreasureContentUIVM GrammarTreasureContent) {
        this.mGrammarTreasureContent = GrammarTreasureContent;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model; the emptyStatus LiveData is read again from it
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.grammarTreasureContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGrammarTreasureContentEmptyStatus((MutableValue<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrammarTreasureContentEmptyStatus(MutableValue<Integer> GrammarTreasureContentEmptyStatus, int fieldId) {
        // Only a whole-value change marks bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int grammarTreasureContentEmptyStatusGetValue = 0;
        LiveData<Integer> grammarTreasureContentEmptyStatus = null;
        com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureContentUIVM grammarTreasureContent = mGrammarTreasureContent;

        // 0x7 covers bits 0, 1 and 2; for example after setGrammarTreasureContent the mask is 0x2,
        // and 0x2 & 0x7 = 2, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (grammarTreasureContent != null) {
                    // read grammarTreasureContent.emptyStatus
                    grammarTreasureContentEmptyStatus = grammarTreasureContent.getEmptyStatus();
                }
                // Swaps the observer in slot 0 to the current LiveData, or drops it when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, grammarTreasureContentEmptyStatus);


                if (grammarTreasureContentEmptyStatus != null) {
                    // read grammarTreasureContent.emptyStatus.getValue()
                    grammarTreasureContentEmptyStatusGetValue = ViewDataBinding.safeUnbox(grammarTreasureContentEmptyStatus.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingUtils.emptyLayoutStatus(this.errorLayout, grammarTreasureContentEmptyStatusGetValue);
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grammarTreasureContent.emptyStatus
        flag 1 (0x2L): grammarTreasureContent
        flag 2 (0x4L): null
    flag mapping end*/
}
