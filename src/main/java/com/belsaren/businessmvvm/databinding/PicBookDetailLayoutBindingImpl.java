/*
 * Connects a PicBookDetailUIVM to the detail screen by watching four MutableValue properties of
 * the view model. When any of them or the view model itself changes, it writes new values into the
 * title, dub-time and play-time text views and the empty layout. All state lives in one bit mask,
 * mDirtyFlags, guarded by synchronized(this). Setters and change callbacks set bits and request a
 * rebind; executeBindings then takes and clears the mask and reads and writes only the parts whose
 * bits are set. The included toolbar binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this one.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;

public class PicBookDetailLayoutBindingImpl extends PicBookDetailLayoutBinding {

    /**
     * Describes the one included layout. The toolbar include sits inside the view at binding index
     * 1, and its binding takes slot 6 of the 20-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"app_toolsbar_nobg_layout_new"}, new int[] {6}, new int[] {com.belsaren.businessmvvm.R.layout.app_toolsbar_nobg_layout_new});
        // Maps view ids to the fixed slots 7 to 19 so the constructor can cast each slot to its
        // view type. Views with expressions or includes, in slots 0 to 6, are located by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.top_bg_view, 7);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.icon_layout, 8);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.purevioce_img, 9);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.record_img, 10);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.book_img_layout, 11);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.bookcover_bottom_view, 12);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.book_img, 13);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.bookcover_left_view, 14);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.dub_progress_tv, 15);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.pic_down_view, 16);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.viewPager, 17);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.tab_layout, 18);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.full_empty_layout, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PicBookDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 20-entry array, with one slot per
        // bound view or included binding, indexed as set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PicBookDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed sources, numbered as in onFieldChange: 0 sourceName, 1
        // toolbar, 2 tapTime, 3 emptyStatus, 4 playTime. Each later argument is a slot from the
        // mapped array cast to the field's type.
        super(bindingComponent, root, 5
            , (com.garvafen.basemoudle.widget.round.widget.RCImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[15]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[2]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[5]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garvafen.commonlib.widget.DownProgressView) bindings[16]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[3]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.garvafen.basemoudle.widget.tablayout.XTabLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // The marker tags that mapBindings used to find these views are cleared once the views are
        // located.
        this.dubTimeTv.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picNameTv.setTag(null);
        this.playTimeTv.setTag(null);
        this.titleLayout.setTag(null);
        // setRootTag stores this binding on the root view, which is what the static bind lookup
        // and DataBindingUtil.getBinding read back.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes every view even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings, so the next pass
                // rereads and rewrites all four targets.
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated as well, so both bindings refresh together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either this mask or the toolbar binding still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the picdetVM variable is recognised. Any other id leaves state untouched and
        // returns false, so the caller can tell it was not set.
        if (BR.picdetVM == variableId) {
            setPicdetVM((com.belsaren.businessmvvm.ui.viewmodel.PicBookDetailUIVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicdetVM(@Nullable com.belsaren.businessmvvm.ui.viewmodel.PicBookDetailUIVM PicdetVM) {
        // The 0x20 bit makes the next pass reread every property from the new object. That pass
        // also moves the observer registrations from the old view model's values to the new ones.
        this.mPicdetVM = PicdetVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies this binding's listeners that picdetVM changed, then schedules executeBindings.
        notifyPropertyChanged(BR.picdetVM);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its observed values follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each case casts the
        // object to the type registered in that slot and sets the matching dirty bit. Unknown
        // slots return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePicdetVMSourceName((com.garvafen.basemoudle.utils.MutableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) object, fieldId);
            case 2 :
                return onChangePicdetVMTapTime((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePicdetVMEmptyStatus((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePicdetVMPlayTime((com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicdetVMSourceName(com.garvafen.basemoudle.utils.MutableValue<java.lang.String> PicdetVMSourceName, int fieldId) {
        // Only a whole-object change (BR._all) counts. A change reported for a single property id
        // returns false and sets nothing, and the same rule holds for the four handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicdetVMTapTime(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> PicdetVMTapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicdetVMEmptyStatus(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> PicdetVMEmptyStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicdetVMPlayTime(com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> PicdetVMPlayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String picdetVMTapTimeInt = null;
        java.lang.Integer picdetVMPlayTimeGet = null;
        int picdetVMEmptyStatusUnbox = 0;
        java.lang.String picdetVMSourceNameGet = null;
        com.belsaren.businessmvvm.ui.viewmodel.PicBookDetailUIVM picdetVM = mPicdetVM;
        com.garvafen.basemoudle.utils.MutableValue<java.lang.String> picdetVMSourceName = null;
        java.lang.Integer picdetVMTapTimeGet = null;
        com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> picdetVMTapTime = null;
        com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> picdetVMEmptyStatus = null;
        java.lang.String picdetVMPlayTimeInt = null;
        java.lang.Integer picdetVMEmptyStatusGet = null;
        com.garvafen.basemoudle.utils.MutableValue<java.lang.Integer> picdetVMPlayTime = null;

        // 0x7d covers bits 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40, every bit that feeds a read below.
        // The toolbar bit 0x2 on its own skips all the reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 stands for sourceName (0x1), picdetVM (0x20) or invalidate all (0x40). For
            // example, a new sourceName value sets 0x1, so only this block and the picNameTv write
            // run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (picdetVM != null) {
                        // read picdetVM.sourceName
                        picdetVMSourceName = picdetVM.getSourceName();
                    }
                // Registers slot 0 on the current sourceName object, replacing any earlier one.
                // With no view model the slot is registered with null, which drops the observer.
                updateLiveDataRegistration(0, picdetVMSourceName);


                if (picdetVMSourceName != null) {
                    // read picdetVM.sourceName.getValue()
                    picdetVMSourceNameGet = picdetVMSourceName.getValue();
                }
            }
            // 0x64 stands for tapTime, picdetVM or invalidate all.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (picdetVM != null) {
                        // read picdetVM.tapTime
                        picdetVMTapTime = picdetVM.getTapTime();
                    }
                updateLiveDataRegistration(2, picdetVMTapTime);


                if (picdetVMTapTime != null) {
                    // read picdetVM.tapTime.getValue()
                    picdetVMTapTimeGet = picdetVMTapTime.getValue();
                }

                // Built by plain string concatenation. With resource text R and a value of 85 this
                // yields R followed by 85; a null value appends the characters null.
                picdetVMTapTimeInt = dubTimeTv.getResources().getString(R.string.pic_book_tap_all_percent) + picdetVMTapTimeGet;
            }
            // 0x68 stands for emptyStatus, picdetVM or invalidate all.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (picdetVM != null) {
                        // read picdetVM.emptyStatus
                        picdetVMEmptyStatus = picdetVM.getEmptyStatus();
                    }
                updateLiveDataRegistration(3, picdetVMEmptyStatus);


                // safeUnbox below returns 0 for a null Integer, so a missing view model or an
                // unset emptyStatus reaches emptyLayoutStatus as 0.
                if (picdetVMEmptyStatus != null) {
                    // read picdetVM.emptyStatus.getValue()
                    picdetVMEmptyStatusGet = picdetVMEmptyStatus.getValue();
                }


                // read ViewDataBinding.safeUnbox(picdetVM.emptyStatus.getValue())
                picdetVMEmptyStatusUnbox = ViewDataBinding.safeUnbox(picdetVMEmptyStatusGet);
            }
            // 0x70 stands for playTime, picdetVM or invalidate all. The text is built the same way
            // as the dub-time text above.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (picdetVM != null) {
                        // read picdetVM.playTime
                        picdetVMPlayTime = picdetVM.getPlayTime();
                    }
                updateLiveDataRegistration(4, picdetVMPlayTime);


                if (picdetVMPlayTime != null) {
                    // read picdetVM.playTime.getValue()
                    picdetVMPlayTimeGet = picdetVMPlayTime.getValue();
                }

                picdetVMPlayTimeInt = playTimeTv.getResources().getString(R.string.pic_book_tap_all_play) + picdetVMPlayTimeGet;
            }
        }

        // Writes come after all reads and use the same masks, so a view is touched only when one
        // of its inputs was dirty.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.dubTimeTv, picdetVMTapTimeInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.emptyLayoutStatus(this.emptyLayout, picdetVMEmptyStatusUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.picNameTv, picdetVMSourceNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.playTimeTv, picdetVMPlayTimeInt);
        }
        // Runs the toolbar's pending bindings on every pass, whether or not any bit of this mask
        // was set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picdetVM.sourceName
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): picdetVM.tapTime
        flag 3 (0x8L): picdetVM.emptyStatus
        flag 4 (0x10L): picdetVM.playTime
        flag 5 (0x20L): picdetVM
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
