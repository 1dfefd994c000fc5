/*
 * Fills one row of a select list. The label shows the entry of the view model's option list at
 * this row's selectedIndex, and its colour shows whether the view model's selected value equals
 * that index. A click on the row reports the index to the listener. Setters for the index, the
 * listener and the view model set bits in mDirtyFlags and schedule a rebind, while LiveData
 * changes arrive through onFieldChange. executeBindings takes the bits, re-reads what they cover,
 * re-registers the two LiveData observers and writes to the views.
 */
package com.belsaren.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvafen.basemoudle.utils.MutableValue;
import com.garvafen.commonlib.widget.SimpleSelectList;
import com.belsaren.commonlib.BR;
import com.belsaren.commonlib.R;
import com.belsaren.commonlib.generated.callback.ClickCallback;

import java.util.List;

public class SimpleSelectItemBindingImpl extends SimpleSelectItemBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only divider is found by id, into slot 2. The label and the root are found by their
        // tags, in slots 1 and 0.
        sViewsWithIds.put(R.id.divider, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SimpleSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 holds optionsList and 1 holds selected.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask, so the first pass computes the text and the colour and
                // attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is registered under BR.selectViewModel rather than BR.viewModel. Unknown
        // ids return false, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.selectedIndex == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((SimpleSelectList.SelectListener) variable);
        }
        else if (BR.selectViewModel == variableId) {
            setViewModel((SimpleSelectList.SelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
    }
    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            // 0x8 sits in both the text mask 0x69 and the colour mask 0x6a. The index picks the
            // option and is also compared with selected.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SimpleSelectList.SelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings. The click handler reads mListener when the
            // row is tapped, so a new listener takes effect without a pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SimpleSelectList.SelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in both masks, so a new view model re-reads optionsList and selected and
            // moves both observers to its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selectViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Both handlers act only on whole-value
        // changes (BR._all) and return true to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptionsList((MutableValue<List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((MutableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptionsList(MutableValue<List<java.lang.String>> ViewModelOptionsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableValue<java.lang.Integer> ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are taken and cleared under the lock, so changes during the pass
            // start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the text and the colour use the same index and view model throughout the
        // pass.
        java.lang.Integer selectedIndex = mSelectedIndex;
        java.lang.String viewModelOptionsListItem = null;
        SimpleSelectList.SelectViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelected = null;
        java.lang.Integer viewModelSelectedGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = 0;
        androidx.lifecycle.LiveData<List<java.lang.String>> viewModelOptionsList = null;
        List<java.lang.String> viewModelOptionsListGet = null;
        int labelTextAndroidColorViewDataBindingSafeUnboxAndroidColorSimple_un = 0;

        if ((dirtyFlags & 0x6bL) != 0) {

            // A null selectedIndex unboxes to 0, so such a row shows the first option.
            if ((dirtyFlags & 0x69L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = ViewDataBinding.safeUnbox(selectedIndex);

                if (viewModel != null) {
                    // read viewModel.optionsList
                    viewModelOptionsList = viewModel.getOptionsList();
                }
                // A null view model clears observer slot 0, leaving the text null.
                updateLiveDataRegistration(0, viewModelOptionsList);

                if (viewModelOptionsList != null) {
                    // read viewModel.optionsList.getValue()
                    viewModelOptionsListGet = viewModelOptionsList.getValue();
                }
                // Only an index below the list size is read; otherwise the text stays null.
                // Example: with options [A, B, C], index 1 gives B, while index 3 gives null and
                // the label is cleared.
                if (viewModelOptionsListGet != null && androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet < viewModelOptionsListGet.size()) {
                    // read viewModel.optionsList.getValue().get(safeUnbox(selectedIndex))
                    viewModelOptionsListItem = viewModelOptionsListGet.get(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet);
                }
            }

            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    // A null view model clears observer slot 1 and leaves selected null.
                    updateLiveDataRegistration(1, viewModelSelected);

                    // read viewModel.selected.getValue()
                    if (viewModelSelected != null) {
                        viewModelSelectedGet = viewModelSelected.getValue();
                    }

                    // value comparison of the boxed values
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = java.util.Objects.equals(viewModelSelectedGet, selectedIndex);
                    if((dirtyFlags & 0x6aL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // Objects.equals compares the boxed values, so two nulls count as equal.
                    // Example: selected 2 and index 2 pick simple_select_text_color, while
                    // selected 1 and index 2 pick simple_unselect_text_color.
                    labelTextAndroidColorViewDataBindingSafeUnboxAndroidColorSimple_un = getColorFromResource(labelText, (androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) ? R.color.simple_select_text_color : R.color.simple_unselect_text_color);
            }
        }

        // The colour and the text are written under separate masks, so a change of selected alone
        // (0x2) recolours the label without touching its text.
        if ((dirtyFlags & 0x6aL) != 0) {
            this.labelText.setTextColor(labelTextAndroidColorViewDataBindingSafeUnboxAndroidColorSimple_un);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelOptionsListItem);
        }
        // The listener is attached only on a full pass; the callback object never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the listener and the index at click time. The index is passed as set, so it may be
        // null, and with no listener the click does nothing.
        SimpleSelectList.SelectListener listener = mListener;
        java.lang.Integer selectedIndex = mSelectedIndex;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = (listener) != (null);

        if (androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull) {
            listener.onSelected(selectedIndex);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.optionsList
        flag 1 (0x2L): viewModel.selected
        flag 3 (0x8L): selectedIndex
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.selected is not selectedIndex
        flag 8 (0x100L): viewModel.selected is selectedIndex
    flag mapping end*/
}
