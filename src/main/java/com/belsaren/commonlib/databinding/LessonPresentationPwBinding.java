/*
 * Binds a popup layout to a PresentationViewModel kept in popupData, and sends clicks on five of
 * its views to a ViewClickListener kept in viewModel. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads just the LiveData whose bits are set, and re-registers observers on
 * them. It then writes text, visibility and click listeners to the views. Five ClickCallback
 * objects carry ids 1 to 5 and call back into _internalCallbackOnClick, which reads viewModel at
 * the moment of the click.
 */
package com.belsaren.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvafen.basemoudle.utils.MutableValue;
import com.belsaren.commonlib.BR;
import com.belsaren.commonlib.R;
import com.belsaren.commonlib.generated.callback.ClickCallback;

import app.tracking.ViewClickListener;

/**
 * The view fields and the popupData and viewModel fields are inherited from
 * PresentationPopwindowBinding. Implementing ClickCallback.ClickListener lets this binding's own
 * ClickCallback objects route clicks back here by id.
 */
public class LessonPresentationPwBinding extends PresentationPopwindowBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression are found by id. The value is the slot each takes
        // in the bindings array, so bg, rlayout_bg, center_layout and top_content_img land in
        // slots 9 to 12, after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 9);
        sViewsWithIds.put(R.id.rlayout_bg, 10);
        sViewsWithIds.put(R.id.center_layout, 11);
        sViewsWithIds.put(R.id.top_content_img, 12);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LessonPresentationPwBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 13-slot array, which the private constructor then casts
        // into the inherited view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LessonPresentationPwBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching slots 0 to 7 in
        // updateLiveDataRegistration and the cases in onFieldChange. Each cast depends on the slot
        // order: a view whose type differs from the cast fails with ClassCastException here.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garvafen.commonlib.widget.ArchPathTextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views, which leaves each
        // view's tag empty. midLayout is cleared here but gets no value later in this class.
        this.topText.setTag(null);
        this.midImg.setTag(null);
        this.midText.setTag(null);
        this.subText.setTag(null);
        this.midLayout.setTag(null);
        this.footText.setTag(null);
        this.footLayout.setTag(null);
        this.footerText.setTag(null);
        this.pathText.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them. 0x400 is part of every
                // mask in executeBindings, so it alone makes the pass re-read every LiveData,
                // write every view and attach the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the per-LiveData ones, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than popupData and viewModel, so the caller can tell that
        // the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.popupData == variableId) {
            setPopupData((com.garvafen.commonlib.widget.LessonAndPresentationPW.PresentationViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopupData(@Nullable com.garvafen.commonlib.widget.LessonAndPresentationPW.PresentationViewModel PopupData) {
        // 0x100 is part of every read mask, so a new popupData re-reads all eight LiveData and
        // moves every observer slot to the new object's LiveData. With null, every LiveData is
        // null: texts are cleared, and both loading and hint count as false.
        this.popupData = PopupData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.popupData);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row can share one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ViewClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in none of the masks in executeBindings, so a new viewModel changes no
            // view. Clicks still use it, because _internalCallbackOnClick reads the field when it
            // runs.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // case sets the bit of the LiveData held in that slot, and the slot number decides which
        // LiveData that is. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableValue<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFooter((MutableValue<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((MutableValue<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTag((MutableValue<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFlagA((MutableValue<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFlagB((MutableValue<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLabel((MutableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableValue<java.lang.String> ViewModelTitle, int fieldId) {
        // Slot 0 holds hintText. Only a whole-value change (BR._all) sets 0x1, so only the 0x501
        // block re-reads. Returning true makes the base class schedule a rebind; false ignores the
        // event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds titleText, so bit 0x2 re-reads it and rewrites subText.
     */
    private boolean onChangeViewModelSubtitle(MutableValue<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds contentText, so bit 0x4 re-reads it and rewrites footerText.
     */
    private boolean onChangeViewModelFooter(MutableValue<java.lang.String> ViewModelFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds footerText, so bit 0x8 re-reads it and rewrites pathText.
     */
    private boolean onChangeViewModelDescription(MutableValue<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds buttonText, so bit 0x10 re-reads it and rewrites midText.
     */
    private boolean onChangeViewModelTag(MutableValue<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds loadingVisible, so bit 0x20 recomputes topText's visibility.
     */
    private boolean onChangeViewModelFlagA(MutableValue<java.lang.Boolean> ViewModelFlagA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds hintVisible, so bit 0x40 recomputes the visibility of footText and footLayout.
     */
    private boolean onChangeViewModelFlagB(MutableValue<java.lang.Boolean> ViewModelFlagB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds subtitleText, so bit 0x80 re-reads it and rewrites topText's text.
     */
    private boolean onChangeViewModelLabel(MutableValue<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers a later pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popupDataHintTextValue = null;
        java.lang.String popupDataTitleTextValue = null;
        java.lang.String popupDataContentTextValue = null;
        java.lang.String popupDataFooterTextValue = null;
        java.lang.String popupDataButtonTextValue = null;
        java.lang.String popupDataSubtitleTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> popupDataHintText = null;
        androidx.lifecycle.LiveData<java.lang.String> popupDataTitleText = null;
        androidx.lifecycle.LiveData<java.lang.String> popupDataContentText = null;
        androidx.lifecycle.LiveData<java.lang.String> popupDataFooterText = null;
        androidx.lifecycle.LiveData<java.lang.String> popupDataButtonText = null;
        androidx.lifecycle.LiveData<java.lang.String> popupDataSubtitleText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> popupDataLoadingVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> popupDataHintVisible = null;
        boolean popupDataLoadingVisibleValue = false;
        boolean popupDataHintVisibleValue = false;
        int popupDataLoadingVisibleViewVISIBLEViewGONE = 0;
        int popupDataHintVisibleViewVISIBLEViewGONE = 0;
        int popupDataHintVisibleViewGONEViewVISIBLE = 0;
        // Read once into a local, so the whole pass works on one popupData even if setPopupData
        // runs meanwhile.
        com.garvafen.commonlib.widget.LessonAndPresentationPW.PresentationViewModel popupData = this.popupData;

        // 0x5ff is the union of the read masks below, each of which is 0x400 | 0x100 | one
        // LiveData bit. Example: only subtitleText changed, so the bits are 0x80. 0x80 & 0x580 is
        // nonzero while every other mask gives zero, so only subtitleText is read and only
        // topText's text is written.
        if ((dirtyFlags & 0x5ffL) != 0) {

                if ((dirtyFlags & 0x501L) != 0) {
                        // With popupData null the LiveData stays null, so the registration below
                        // clears slot 0 and the text value stays null.
                        if (popupData != null) {
                            // read popupData.hintText
                            popupDataHintText = popupData.getHintText();
                        }
                        // Moves observer slot 0 to the current LiveData, so its later value
                        // changes come back through onFieldChange with id 0.
                        updateLiveDataRegistration(0, popupDataHintText);

                        // read popupData.hintText.getValue()
                        if (popupDataHintText != null) {
                            popupDataHintTextValue = popupDataHintText.getValue();
                        }
                }
                if ((dirtyFlags & 0x502L) != 0) {
                        if (popupData != null) {
                            // read popupData.titleText
                            popupDataTitleText = popupData.getTitleText();
                        }
                        // Same pattern for slot 1. Every block registers even when popupData is
                        // null, so an old object's LiveData stops being observed.
                        updateLiveDataRegistration(1, popupDataTitleText);

                        // read popupData.titleText.getValue()
                        if (popupDataTitleText != null) {
                            popupDataTitleTextValue = popupDataTitleText.getValue();
                        }
                }
                if ((dirtyFlags & 0x504L) != 0) {
                        if (popupData != null) {
                            // read popupData.contentText
                            popupDataContentText = popupData.getContentText();
                        }
                        updateLiveDataRegistration(2, popupDataContentText);

                        // read popupData.contentText.getValue()
                        if (popupDataContentText != null) {
                            popupDataContentTextValue = popupDataContentText.getValue();
                        }
                }
                if ((dirtyFlags & 0x508L) != 0) {
                        if (popupData != null) {
                            // read popupData.footerText
                            popupDataFooterText = popupData.getFooterText();
                        }
                        updateLiveDataRegistration(3, popupDataFooterText);

                        // read popupData.footerText.getValue()
                        if (popupDataFooterText != null) {
                            popupDataFooterTextValue = popupDataFooterText.getValue();
                        }
                }
                if ((dirtyFlags & 0x510L) != 0) {
                        if (popupData != null) {
                            // read popupData.buttonText
                            popupDataButtonText = popupData.getButtonText();
                        }
                        updateLiveDataRegistration(4, popupDataButtonText);

                        // read popupData.buttonText.getValue()
                        if (popupDataButtonText != null) {
                            popupDataButtonTextValue = popupDataButtonText.getValue();
                        }
                }
                // Only the value of loadingVisible matters, not which object holds it; it drives
                // topText's visibility alone.
                if ((dirtyFlags & 0x520L) != 0) {
                        if (popupData != null) {
                            // read popupData.loadingVisible
                            popupDataLoadingVisible = popupData.getLoadingVisible();
                        }
                        updateLiveDataRegistration(5, popupDataLoadingVisible);

                        // read popupData.loadingVisible.getValue(), null counts as false
                        popupDataLoadingVisibleValue = ViewDataBinding.safeUnbox(popupDataLoadingVisible != null ? popupDataLoadingVisible.getValue() : null);
                    if((dirtyFlags & 0x520L) != 0) {
                        if(popupDataLoadingVisibleValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // true gives VISIBLE; false, or a null LiveData or value, gives GONE.
                    popupDataLoadingVisibleViewVISIBLEViewGONE = (popupDataLoadingVisibleValue) ? View.VISIBLE : View.GONE;
                }
                // One value drives two views in opposite ways.
                if ((dirtyFlags & 0x540L) != 0) {
                        if (popupData != null) {
                            // read popupData.hintVisible
                            popupDataHintVisible = popupData.getHintVisible();
                        }
                        updateLiveDataRegistration(6, popupDataHintVisible);

                        // read popupData.hintVisible.getValue(), null counts as false
                        popupDataHintVisibleValue = ViewDataBinding.safeUnbox(popupDataHintVisible != null ? popupDataHintVisible.getValue() : null);
                    if((dirtyFlags & 0x540L) != 0) {
                        if(popupDataHintVisibleValue) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // Example: hintVisible true gives footText VISIBLE and footLayout GONE. False
                    // or null gives footText GONE and footLayout VISIBLE, so exactly one of the
                    // two shows.
                    popupDataHintVisibleViewGONEViewVISIBLE = (popupDataHintVisibleValue) ? View.GONE : View.VISIBLE;
                    popupDataHintVisibleViewVISIBLEViewGONE = (popupDataHintVisibleValue) ? View.VISIBLE : View.GONE;
                }
                // subtitleText also feeds topText, so topText depends on slots 5 and 7 together.
                if ((dirtyFlags & 0x580L) != 0) {
                        if (popupData != null) {
                            // read popupData.subtitleText
                            popupDataSubtitleText = popupData.getSubtitleText();
                        }
                        updateLiveDataRegistration(7, popupDataSubtitleText);

                        // read popupData.subtitleText.getValue()
                        if (popupDataSubtitleText != null) {
                            popupDataSubtitleTextValue = popupDataSubtitleText.getValue();
                        }
                }
        }

        // Listeners are attached only on a full pass. The callbacks never change, so later passes
        // skip this step.
        if ((dirtyFlags & 0x400L) != 0) {
            this.topText.setOnClickListener(mCallback1);
            this.midImg.setOnClickListener(mCallback5);
            this.subText.setOnClickListener(mCallback2);
            this.footText.setOnClickListener(mCallback4);
            this.footerText.setOnClickListener(mCallback3);
        }
        // topText takes its visibility from loadingVisible but its text from subtitleText. Each
        // has its own mask, so either can update alone.
        if ((dirtyFlags & 0x520L) != 0) {
            this.topText.setVisibility(popupDataLoadingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            TextViewBindingAdapter.setText(this.topText, popupDataSubtitleTextValue);
        }
        // midText shows buttonText; a null value leaves the TextView empty.
        if ((dirtyFlags & 0x510L) != 0) {
            TextViewBindingAdapter.setText(this.midText, popupDataButtonTextValue);
        }
        // subText shows titleText.
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.subText, popupDataTitleTextValue);
        }
        // Both visibilities come from the hintVisible value computed in this pass.
        if ((dirtyFlags & 0x540L) != 0) {
            this.footText.setVisibility(popupDataHintVisibleViewVISIBLEViewGONE);
            this.footLayout.setVisibility(popupDataHintVisibleViewGONEViewVISIBLE);
        }
        // footText shows hintText, which is independent of whether hintVisible shows it.
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.footText, popupDataHintTextValue);
        }
        // footerText shows contentText.
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, popupDataContentTextValue);
        }
        // pathText shows footerText.
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.pathText, popupDataFooterTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every id runs the same null check and call. viewModel is read at click time, and a click
        // with no viewModel set does nothing.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = false;

        // Ids 1 to 5 come from the ClickCallback objects built in the constructor. Any other id
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = (viewModel) != (null);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = viewModel != null;

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull) {
                     viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = viewModel != null;

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull) {
                     viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = (viewModel) != (null);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = (viewModel) != (null);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popupData.hintText
        flag 1 (0x2L): popupData.titleText
        flag 2 (0x4L): popupData.contentText
        flag 3 (0x8L): popupData.footerText
        flag 4 (0x10L): popupData.buttonText
        flag 5 (0x20L): popupData.loadingVisible
        flag 6 (0x40L): popupData.hintVisible
        flag 7 (0x80L): popupData.subtitleText
        flag 8 (0x100L): popupData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L), flag 13 (0x2000L): popupData.hintVisible is false
        flag 12 (0x1000L), flag 14 (0x4000L): popupData.hintVisible is true
        flag 15 (0x8000L): popupData.loadingVisible is false
        flag 16 (0x10000L): popupData.loadingVisible is true
    flag mapping end*/
}
