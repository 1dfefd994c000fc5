/*
 * Drives the study-source pop. Five LiveData values from the pop view model set the title text and
 * the knowledge text and control the visibility of three view groups and the click button. A
 * single click callback forwards taps on that button to the current listener. Setters and LiveData
 * observers OR bits into mDirtyFlags and request a rebind; executeBindings then takes and clears
 * those bits, re-reads only the affected values, re-registers their observers under local field
 * ids 0 to 4, and writes the views. The click listener is attached only on a full refresh and
 * reads mClick at tap time instead of being rebound.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.businessmvvm.BR;

public class StudySourcePopLayoutBindingImpl extends StudySourcePopLayoutBinding implements com.belsaren.businessmvvm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The array has 17 slots: 0 to 6 hold tagged views, and 7
        // to 16 hold the views mapped here by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.bg_layout, 7);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.top_bg_img, 8);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.scroll, 9);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.sentences_list, 10);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.sentences_list_rc, 11);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.word_list, 12);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.word_title_tv, 13);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.sentences_tv, 14);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.konwledge_tv, 15);
        sViewsWithIds.put(com.belsaren.businessmvvm.R.id.bottom_bg_view, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public StudySourcePopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, so that every index up to 16 in the table above has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StudySourcePopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local observable fields, one per LiveData case in onFieldChange. Slot 0 is
        // the root cancleLayout, and slots 1 to 6 are the views written by executeBindings.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[7]
            , (com.garvafen.basemoudle.widget.round.widget.RCImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[14]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.belsaren.businessmvvm.widget.flowview.FlowLayout2) bindings[12]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[13]
            );
        // Only the views touched by binding expressions carried tags that need clearing.
        this.cancleLayout.setTag(null);
        this.clickBtn.setTag(null);
        this.group3.setTag(null);
        this.group4.setTag(null);
        this.group5.setTag(null);
        this.konwledgeList.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 1);
        // The callback is created before the first invalidate so that the full refresh can attach
        // it; its id 1 comes back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and the only one that reattaches the click
                // listener; it also lies in every read mask (0xa1 to 0xb0), so all five values are
                // read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two variables are accepted, popVm and click; any other id returns false.
        boolean variableSet = true;
        if (BR.popVm == variableId) {
            setPopVm((com.belsaren.businessmvvm.widget.StudySourcePop.SSpopUIVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((app.tracking.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopVm(@Nullable com.belsaren.businessmvvm.widget.StudySourcePop.SSpopUIVM PopVm) {
        this.mPopVm = PopVm;
        synchronized(this) {
            // 0x20 lies in all five read masks, so a new model causes every LiveData to be re-read
            // and moves each observer from the old model's fields to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.popVm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable app.tracking.ItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x40 is outside 0xbf and outside every write mask, so a new listener changes no
            // view; the click callback reads mClick when the button is tapped, which is enough.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches the slot passed to updateLiveDataRegistration for its LiveData: 0
        // for the title, 1 for sentencesShow, 2 for wordShow, 3 for the knowledge text and 4 for
        // konwledgeShow.
        switch (localFieldId) {
            case 0 :
                return onChangePopVmTitleData((com.garvafen.basemoudle.utils.MutableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePopVmSentencesShow((com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePopVmWordShow((com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePopVmKonwledgeData((com.garvafen.basemoudle.utils.MutableValue<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePopVmKonwledgeShow((com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopVmTitleData(com.garvafen.basemoudle.utils.MutableValue<java.lang.String> PopVmTitleData, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other field id returns false and
        // requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopVmSentencesShow(com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean> PopVmSentencesShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopVmWordShow(com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean> PopVmWordShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopVmKonwledgeData(com.garvafen.basemoudle.utils.MutableValue<java.lang.String> PopVmKonwledgeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopVmKonwledgeShow(com.garvafen.basemoudle.utils.MutableValue<java.lang.Boolean> PopVmKonwledgeShow, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during the view
            // writes set new bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> popVmTitleData = null;
        com.belsaren.businessmvvm.widget.StudySourcePop.SSpopUIVM popVm = mPopVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> popVmSentencesShow = null;
        java.lang.Boolean popVmWordShowGet = null;
        java.lang.String popVmKonwledgeDataGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> popVmKonwledgeShow = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> popVmWordShow = null;
        java.lang.Boolean popVmSentencesShowGet = null;
        java.lang.String popVmTitleDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> popVmKonwledgeData = null;
        int viewVISIBLEViewGONE = 0;
        java.lang.Boolean popVmKonwledgeShowGet = null;
        int viewVISIBLEViewGONE1 = 0;
        int viewVISIBLEViewGONE2 = 0;
        // wordShowBoolean is declared at method scope because the write step after the read blocks
        // uses it for clickBtn; the other booleans are needed only inside their blocks.
        boolean wordShowBoolean = false;

        // 0xbf is every bit through 0x80 except 0x40 (click), which is the one input that needs no
        // value read.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1, meaning full refresh, a new model or a title change. For
            // example, after only the title LiveData fires, dirtyFlags is 0x1, so this block and
            // the title write run and the other four are skipped.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (popVm != null) {
                        // read popVm.titleData
                        popVmTitleData = popVm.getTitleData();
                    }
                    // Passing null when the model or the field is missing unregisters any earlier
                    // observer held in slot 0.
                    updateLiveDataRegistration(0, popVmTitleData);

                    // read popVm.titleData.getValue()
                    popVmTitleDataGet = (popVmTitleData != null) ? popVmTitleData.getValue() : null;
            }

            if ((dirtyFlags & 0xa2L) != 0) {

                    if (popVm != null) {
                        // read popVm.sentencesShow
                        popVmSentencesShow = popVm.getSentencesShow();
                    }
                    updateLiveDataRegistration(1, popVmSentencesShow);

                    // read popVm.sentencesShow.getValue()
                    popVmSentencesShowGet = (popVmSentencesShow != null) ? popVmSentencesShow.getValue() : null;
                    // read safeUnbox(popVm.sentencesShow.getValue())
                    boolean sentencesShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popVmSentencesShowGet);
                // A null model or a null value unboxes to false, so group4 stays GONE until
                // sentencesShow holds true.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(sentencesShowBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read safeUnbox(popVm.sentencesShow.getValue()) ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = ((sentencesShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xa4L) != 0) {

                    if (popVm != null) {
                        // read popVm.wordShow
                        popVmWordShow = popVm.getWordShow();
                    }
                    // Slot 2 matches case 2; the unboxed value below later drives both group3 and
                    // clickBtn.
                    updateLiveDataRegistration(2, popVmWordShow);

                    // read popVm.wordShow.getValue()
                    popVmWordShowGet = (popVmWordShow != null) ? popVmWordShow.getValue() : null;
                    // read safeUnbox(popVm.wordShow.getValue())
                    wordShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popVmWordShowGet);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(wordShowBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read safeUnbox(popVm.wordShow.getValue()) ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE1 = ((wordShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xa8L) != 0) {

                    if (popVm != null) {
                        // read popVm.konwledgeData
                        popVmKonwledgeData = popVm.getKonwledgeData();
                    }
                    // When the model or the value is missing, the knowledge text written below is
                    // null.
                    updateLiveDataRegistration(3, popVmKonwledgeData);

                    // read popVm.konwledgeData.getValue()
                    popVmKonwledgeDataGet = (popVmKonwledgeData != null) ? popVmKonwledgeData.getValue() : null;
            }

            // 0xb0 = 0x80 | 0x20 | 0x10, meaning full refresh, a new model or a konwledgeShow
            // change.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (popVm != null) {
                        // read popVm.konwledgeShow
                        popVmKonwledgeShow = popVm.getKonwledgeShow();
                    }
                    updateLiveDataRegistration(4, popVmKonwledgeShow);

                    // read popVm.konwledgeShow.getValue()
                    popVmKonwledgeShowGet = (popVmKonwledgeShow != null) ? popVmKonwledgeShow.getValue() : null;
                    // read safeUnbox(popVm.konwledgeShow.getValue())
                    boolean konwledgeShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popVmKonwledgeShowGet);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(konwledgeShowBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read safeUnbox(popVm.konwledgeShow.getValue()) ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE2 = ((konwledgeShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa4L) != 0) {
            // Both the click button and group3 follow wordShow: the raw boolean goes to
            // BindingUtils.visible, and group3 gets VISIBLE or GONE.
            com.belsaren.businessmvvm.utils.BindingUtils.visible(this.clickBtn, wordShowBoolean);
            this.group3.setVisibility(viewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Set only on a full refresh; mCallback1 is final and reads mClick itself, so later
            // listener changes need no reattach.
            this.clickBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.group4.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // group5 follows konwledgeShow, just as group4 follows sentencesShow above.
            this.group5.setVisibility(viewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Receives null when the model or the value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.konwledgeList, popVmKonwledgeDataGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, popVmTitleDataGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        app.tracking.ItemClickListener click = mClick;



        // With no listener set, a tap does nothing; otherwise onClick is called with false.
        // sourceId is not checked because mCallback1, with id 1, is the only callback.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onClick(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popVm.titleData
        flag 1 (0x2L): popVm.sentencesShow
        flag 2 (0x4L): popVm.wordShow
        flag 3 (0x8L): popVm.konwledgeData
        flag 4 (0x10L): popVm.konwledgeShow
        flag 5 (0x20L): popVm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
        flag 8 (0x100L): popVm.sentencesShow.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): popVm.sentencesShow.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): popVm.wordShow.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): popVm.wordShow.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): popVm.konwledgeShow.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): popVm.konwledgeShow.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
