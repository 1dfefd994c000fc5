/*
 * Concrete binding for the practice-answer layout: it maps the inflated view tree into the typed
 * fields, hosts the included toolbar binding and keeps errorLayout in step with the view model's
 * emptyStatus LiveData. setPracticeAnswer, invalidateAll and the LiveData change callback each
 * record a bit in mDirtyFlags; executeBindings later takes and clears all bits under the lock,
 * re-reads emptyStatus, re-registers its observer and passes the value to
 * BindingUtils.emptyLayoutStatus. Invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to the toolbar binding as well.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garvafen.basemoudle.utils.MutableValue;
import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;

public class ActivityPracticeAnswerNewBindingImpl extends ActivityPracticeAnswerNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 is the size of the bindings array, slots 0 to 22. Slot 1, the title bar, includes the
        // toolbar layout, whose binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"app_toolsbar_nobg_layout_new"}, new int[]{3}, new int[]{R.layout.app_toolsbar_nobg_layout_new});
        // Views looked up by id; each id gets a fixed slot from 4 to 22 that the constructor reads
        // back. Slots 0, 1 and 2 are found by their tags instead, which is why the constructor
        // clears tags on exactly those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlayout, 4);
        sViewsWithIds.put(R.id.title_divide_line, 5);
        sViewsWithIds.put(R.id.pcactice_answer_rl, 6);
        sViewsWithIds.put(R.id.circle_progress_layout, 7);
        sViewsWithIds.put(R.id.circle_progress, 8);
        sViewsWithIds.put(R.id.rate_title_tv, 9);
        sViewsWithIds.put(R.id.rate_num_tv, 10);
        sViewsWithIds.put(R.id.correct_num_tv1, 11);
        sViewsWithIds.put(R.id.answer_time_tv, 12);
        sViewsWithIds.put(R.id.analysis_tv, 13);
        sViewsWithIds.put(R.id.error_rl, 14);
        sViewsWithIds.put(R.id.error_imv, 15);
        sViewsWithIds.put(R.id.error_tv, 16);
        sViewsWithIds.put(R.id.error_num_tv, 17);
        sViewsWithIds.put(R.id.correct_rl, 18);
        sViewsWithIds.put(R.id.correct_imv, 19);
        sViewsWithIds.put(R.id.correct_tv, 20);
        sViewsWithIds.put(R.id.correct_num_tv, 21);
        sViewsWithIds.put(R.id.answer_btn, 22);
    }
    @NonNull
    private final DrawerLayout mboundView0;
    @Nullable
    private final AppToolsbarNobgLayoutNewBinding mboundView1;
    // bit 0: practiceAnswer.emptyStatus, bit 1: practiceAnswer, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityPracticeAnswerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 23 slots, including the nested toolbar
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityPracticeAnswerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for emptyStatus. Slot numbers must match the static
        // tables: bindings[13] is analysis_tv, bindings[2] is errorLayout and bindings[1] is the
        // title bar.
        super(bindingComponent, root, 1, (com.garvafen.commonlib.widget.FontTextView) bindings[13],
                (com.garvafen.commonlib.widget.FontTextView) bindings[22], (com.garvafen.commonlib.widget.FontTextView) bindings[12],
                (com.garvafen.basemoudle.widget.CircleProgressWidget) bindings[8], (android.widget.RelativeLayout) bindings[7],
                (android.widget.ImageView) bindings[19], (com.garvafen.commonlib.widget.FontTextView) bindings[21],
                (com.garvafen.commonlib.widget.FontTextView) bindings[11], (android.widget.RelativeLayout) bindings[18],
                (com.garvafen.commonlib.widget.FontTextView) bindings[20], (android.widget.ImageView) bindings[15],
                (com.garvafen.commonlib.widget.EmptyLayout) bindings[2], (com.garvafen.commonlib.widget.FontTextView) bindings[17],
                (android.widget.RelativeLayout) bindings[14], (com.garvafen.commonlib.widget.FontTextView) bindings[16],
                (android.widget.RelativeLayout) bindings[6], (com.garvafen.commonlib.widget.FontTextView) bindings[10],
                (com.garvafen.commonlib.widget.FontTextView) bindings[9], (android.widget.RelativeLayout) bindings[4],
                (android.widget.LinearLayout) bindings[1], (android.view.View) bindings[5]);
        // Clears the binding tags mapBindings read, so these views carry no leftover markers.
        this.errorLayout.setTag(null);
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppToolsbarNobgLayoutNewBinding) bindings[3];
        // Registers the toolbar binding as a child, so it is tied to this binding's rebinds.
        setContainedBinding(this.mboundView1);
        this.titleBarLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first bind, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone is enough because executeBindings tests
                // the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending when either this binding's flags or the toolbar's are
        // non-zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.practiceAnswer == variableId) {
            setPracticeAnswer((com.belsaren.businessmvvm.ui.viewmodel.PracticeResultUIVM) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout; a value of the wrong type for practiceAnswer throws ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPracticeAnswer(@Nullable com.belsaren.businessmvvm.ui.viewmodel.PracticeResultUIVM PracticeAnswer) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mPracticeAnswer = PracticeAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the @Bindable property before the rebind is requested.
        notifyPropertyChanged(BR.practiceAnswer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings registers emptyStatus under.
        switch (localFieldId) {
            case 0 :
                return onChangePracticeAnswerEmptyStatus((MutableValue<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePracticeAnswerEmptyStatus(MutableValue<Integer> PracticeAnswerEmptyStatus, int fieldId) {
        // Only a whole-object change (BR._all, as LiveData updates are reported) sets bit 0;
        // returning true makes the base class request a rebind.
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
        // LiveData registered in executeBindings delivers updates only with a lifecycle owner, so
        // the toolbar binding gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that lands during binding sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsaren.businessmvvm.ui.viewmodel.PracticeResultUIVM PracticeAnswer = mPracticeAnswer;
        int PracticeAnswerEmptyStatus = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> PracticeAnswerEmptyStatusGet = null;

        // 0x7 covers bits 0 to 2, so any cause re-reads the value. Example: after
        // setPracticeAnswer alone dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so the branch runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if (PracticeAnswer != null) {
                    // read PracticeAnswer.emptyStatus
                    PracticeAnswerEmptyStatusGet = PracticeAnswer.getEmptyStatus();
                }
                // Called even with null: registering null drops the observer held in slot 0, so a
                // replaced view model's LiveData stops triggering rebinds. safeUnbox below turns a
                // null model, LiveData or value into 0.
                updateLiveDataRegistration(0, PracticeAnswerEmptyStatusGet);

                // read androidx.databinding.ViewDataBinding.safeUnbox(PracticeAnswer.emptyStatus.getValue())
                PracticeAnswerEmptyStatus = ViewDataBinding.safeUnbox(PracticeAnswerEmptyStatusGet != null ? PracticeAnswerEmptyStatusGet.getValue() : null);
        }
        // Same mask as above, so errorLayout is updated on every pass that re-read the value.
        if ((dirtyFlags & 0x7L) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutStatus(this.errorLayout, PracticeAnswerEmptyStatus);
        }
        // Runs the toolbar's pending bindings after this binding's own, even when none of this
        // binding's bits were set.
        executeBindingsOn(mboundView1);
    }
}
