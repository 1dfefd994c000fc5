/*
 * Fills a study-source list row from a StudyMaterialInitList and reports taps on the row to an
 * ItemClickListener. Setters record each change in the mDirtyFlags mask under synchronized(this)
 * and request a rebind. executeBindings then reads the item's material image, name and tag and
 * passes them to BindingUtils, and it attaches the shared click callback only on a full
 * invalidate. A tap goes from the root view's listener to _internalCallbackOnClick, which reads
 * the listener and item at that moment. No observable fields are tracked, so only the setters and
 * invalidateAll cause view updates.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList;
import com.belsaren.businessmvvm.generated.callback.OnClickListener;

import app.tracking.ItemClickListener;

public class StudySourceItemLayoutBindingImpl extends StudySourceItemLayoutBinding implements com.belsaren.businessmvvm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 4);
        // The background view and the arrow are looked up by id into slots 4 and 5. The root and
        // the three data-bearing views fill slots 0 to 3.
        sViewsWithIds.put(R.id.arrow_img, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StudySourceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StudySourceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceImg.setTag(null);
        this.sourceNameTv.setTag(null);
        this.sourceTagTv.setTag(null);
        setRootTag(root);
        // One callback with id 1 is created per binding and reused on every pass. The id comes
        // back as sourceId, but the handler never reads it.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone drives the listener attachment. Because the item branch tests 0x6,
                // which also contains bit 2, a full invalidate refreshes both.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.clickevent == variableId) {
            setClickevent((ItemClickListener) variable);
        }
        else if (BR.itemVm == variableId) {
            setItemVm((com.belsaren.businessmvvm.data.bean.StudyMaterialInitList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickevent(@Nullable ItemClickListener Clickevent) {
        this.mClickevent = Clickevent;
        synchronized(this) {
            // No mask in executeBindings tests flag 0. A new listener needs no view update,
            // because the click handler reads mClickevent at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickevent);
        super.requestRebind();
    }
    @Override
    public void setItemVm(@Nullable com.belsaren.businessmvvm.data.bean.StudyMaterialInitList ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVmMaterialTag = null;
        java.lang.String itemVmMaterialImage = null;
        com.belsaren.businessmvvm.data.bean.StudyMaterialInitList itemVm = mItemVm;
        java.lang.String itemVmMaterialMaterialName = null;
        com.belsaren.businessmvvm.data.bean.StudyMaterialitemData itemVmMaterial = null;

        // 0x6 covers flags 1 and 2. Example: after setItemVm, dirtyFlags is 0x2 and 0x2 & 0x6 is
        // 2, so the material fields are re-read. After setClickevent alone it is 0x1, and this
        // branch is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemVm != null) {
                    // read itemVm.material
                    itemVmMaterial = itemVm.getMaterial();
                }


                // A null item or a null material leaves all three strings null. BindingUtils then
                // receives nulls rather than the previous row's values.
                if (itemVmMaterial != null) {
                    // read itemVm.material.tag
                    itemVmMaterialTag = itemVmMaterial.getTag();
                    // read itemVm.material.image
                    itemVmMaterialImage = itemVmMaterial.getImage();
                    // read itemVm.material.materialName
                    itemVmMaterialMaterialName = itemVmMaterial.getMaterial_name();
                }
        }
        // The listener does not depend on the item, so it is attached only on a full invalidate,
        // not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.belsaren.businessmvvm.utils.BindingUtils.imageLoad(this.sourceImg, itemVmMaterialImage);
            com.belsaren.businessmvvm.utils.BindingUtils.fontTextset(this.sourceNameTv, itemVmMaterialMaterialName);
            com.belsaren.businessmvvm.utils.BindingUtils.fontTextset(this.sourceTagTv, itemVmMaterialTag);
        }
    }

    // forwards a click on the root view to the bound listener with the current item
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both fields are read when the tap happens. A null listener ignores the tap, while a null
        // item is still passed to a non-null listener.
        StudyMaterialInitList itemVm = mItemVm;
        ItemClickListener clickevent = mClickevent;
        if (clickevent != null) {
            clickevent.onClick(itemVm);
        }
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickevent
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
