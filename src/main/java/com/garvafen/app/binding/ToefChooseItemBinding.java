/*
 * Connects an item layout to a ToefChooseItemBean and a ClickListener presenter, forwarding taps
 * on the container to the presenter. The constructor maps a seven-slot view array, hands the typed
 * children to the superclass, creates one click dispatcher and marks the binding dirty. Setters
 * and invalidateAll record bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, and only the full-invalidation bit causes
 * view work. The click path reads presenter and item at tap time, so setter calls take effect
 * without a rebind.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.callback.ClickListener;
import com.garvafen.app.binding.callback.ViewClickDispatcher;
import com.garvafen.basemoudle.widget.round.widget.RCImageView;

public class ToefChooseItemBinding extends ToefChooseImageItemBinding implements ViewClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps child ids to slots in the array built by mapBindings. Slots 0 and 1 are not listed
     * here; the constructor reads slot 0 as the root ConstraintLayout and slot 1 as a
     * ConstraintLayout handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toef_hor_choose_snow, 2);
        sViewsWithIds.put(R.id.content_img, 3);
        sViewsWithIds.put(R.id.correct_img, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.mongolia_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a presenter change, 0x2 an item change and 0x4 a full invalidation. The field
     * starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    public ToefChooseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToefChooseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes children in its own parameter order, so the slots are read as 3, 5,
        // 4, 1, 6, 2. Each cast must match the view type stored at that slot.
        super(bindingComponent, root, 0
            , (RCImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            );
        this.container.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bits.
                // executeBindings never tests those bits.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 4 and 10 are accepted. Any other id returns false and changes nothing.
        if (4 == variableId) {
            setPresenter((ClickListener) variable);
        }
        else if (10 == variableId) {
            setItem((ToefChooseItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ToefChooseItemBean Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId and the clicked view are unused. A null item is passed through as is, while a
        // null presenter makes the tap do nothing.
        boolean PresenterJavaLangObjectNull = false;
        ToefChooseItemBean Item = this.item;
        ClickListener Presenter = this.presenter;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {
            Presenter.onClick(Item);
        }
    }
}
