/*
 * Binds the emptyStatus LiveData of a GrammarTreasureLessonUIVM to errorLayout, and carries
 * rebinds and the lifecycle owner into the included toolbar binding. A 31-slot array from
 * mapBindings supplies every view; the constructor hands the views to the parent and then
 * invalidates everything. Changes only set bits in mDirtyFlags under the object lock and request a
 * rebind. The bits are 0x1 for emptyStatus, 0x2 for the view model and 0x4 for a full refresh.
 * executeBindings then takes and clears the bits, re-reads emptyStatus, and passes the int to
 * BindingUtils.emptyLayoutStatus before rebinding the toolbar.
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
import com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureLessonUIVM;
import com.belsaren.businessmvvm.utils.BindingUtils;

public class ActivityGtLessonNewBindingImpl extends ActivityGtLessonNewBinding {

    /**
     * Its size of 31 must match the slot count the constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array; slots 4 to 30 are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 1 contains one include of app_toolsbar_nobg_layout_new, and that
        // include's binding object is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"app_toolsbar_nobg_layout_new"},new int[]{3},new int[]{com.belsaren.businessmvvm.R.layout.app_toolsbar_nobg_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.cardView, 4);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.cardview_layout, 5);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.scroll_layout, 6);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.english_tv, 7);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.chinese_tv, 8);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_list_layout_one, 9);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_one_img, 10);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_one_tv, 11);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_status_one_tv, 12);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_list_layout_two, 13);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_two_img, 14);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_two_tv, 15);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_status_two_tv, 16);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_list_layout_three, 17);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_three_img, 18);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_three_tv, 19);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_status_three_tv, 20);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_list_layout_four, 21);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_four_img, 22);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_title_four_tv, 23);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.part_status_four_tv, 24);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.bookmark_img, 25);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.error_book_tv, 26);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.lesson_num_tv, 27);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.error_book_line, 28);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.spin_kit_layout, 29);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.spin_kit, 30);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding of the included toolbar, from slot 3. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final AppToolsbarNobgLayoutNewBinding mboundView1;

    /**
     * mapBindings walks root once and fills 31 slots: 0 is the root, 1 and 2 are tagged views, 3
     * is the toolbar binding, and 4 to 30 are the views in sViewsWithIds.
     */
    public ActivityGtLessonNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGtLessonNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which emptyStatus uses. Each cast must
        // match the view type at its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[7]
            , (android.view.View) bindings[28]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[26]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[24]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[12]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[20]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[15]
            , (android.widget.ScrollView) bindings[6]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppToolsbarNobgLayoutNewBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        // Tags root with this binding so that it can later be looked up from the root view.
        setRootTag(root);
        // Everything starts dirty, so the first pass applies a status even if no view model is
        // ever set; in that case errorLayout gets 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because executeBindings reacts to
                // any bit under mask 0x7.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; the toolbar binding is
            // asked only when they are all clear.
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
        // Only the grammarTreasureLesson id is accepted, and the cast throws ClassCastException if
        // an object of another type is passed for it. Any other id returns false.
        if (BR.grammarTreasureLesson == variableId) {
            setGrammarTreasureLesson((GrammarTreasureLessonUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner, so any LiveData it binds is observed against the
        // same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGrammarTreasureLessonEmptyStatus((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets bit 0x1 and returns true, which signals that
     * a rebind is needed; any other fieldId is ignored.
     */
    private boolean onChangeGrammarTreasureLessonEmptyStatus(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> GrammarTreasureLessonEmptyStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setGrammarTreasureLesson(@Nullable GrammarTreasureLessonUIVM GrammarTreasureLesson) {
        this.mGrammarTreasureLesson = GrammarTreasureLesson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's grammarTreasureLesson property and then schedules a
        // pass. With a null argument, the next pass drops the emptyStatus observer and binds 0.
        notifyPropertyChanged(BR.grammarTreasureLesson);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the view model, its emptyStatus or that LiveData's value is null.
        int grammarTreasureLessonEmptyStatusGet = 0;
        GrammarTreasureLessonUIVM mGrammarTreasureLesson = this.mGrammarTreasureLesson;
        LiveData<java.lang.Integer> grammarTreasureLessonEmptyStatus = null;

        // Any of the three bits causes a re-read. For example, after setGrammarTreasureLesson the
        // flags are 0x2, and 0x2 & 0x7 = 2, so emptyStatus is fetched again from the new view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mGrammarTreasureLesson != null) {
                    // read GrammarTreasureLesson.emptyStatus
                    grammarTreasureLessonEmptyStatus = mGrammarTreasureLesson.getEmptyStatus();
                }
                // This runs even for null: it moves slot 0 to the current LiveData, or removes the
                // old observer when there is none, so a replaced view model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, grammarTreasureLessonEmptyStatus);


                // safeUnbox turns a null Integer into 0, so an unset status binds as 0 instead of
                // throwing.
                if (grammarTreasureLessonEmptyStatus != null) {
                    // read GrammarTreasureLesson.emptyStatus.getValue()
                    grammarTreasureLessonEmptyStatusGet = ViewDataBinding.safeUnbox(grammarTreasureLessonEmptyStatus.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingUtils.emptyLayoutStatus(this.errorLayout, grammarTreasureLessonEmptyStatusGet);
        }
        // The toolbar's pending bindings run within this pass, after errorLayout has been updated.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grammarTreasureLesson.emptyStatus
        flag 1 (0x2L): grammarTreasureLesson
        flag 2 (0x4L): null
    flag mapping end*/
}
