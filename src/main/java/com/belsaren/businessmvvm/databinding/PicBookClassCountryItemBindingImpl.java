/*
 * Binds a PicBookDetailListBeanItemData to a list row, loading its avatar into the header image
 * and its username into the name text. setData records flag 0x1 and requests a rebind, while
 * invalidateAll records 0x2. executeBindings takes the flags under a lock, then reads and applies
 * both values whenever either bit is set. Views that carry ids but no expressions are found
 * through the id table built in the static block, so the constructor can hand all nine views to
 * the base class.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;

public class PicBookClassCountryItemBindingImpl extends PicBookClassCountryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are assigned by id; slots 0 to 2 are the root layout, the header image and
        // the name text, which the constructor reads as bindings 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layout, 3);
        sViewsWithIds.put(R.id.divide_line, 4);
        sViewsWithIds.put(R.id.attention_tv, 5);
        sViewsWithIds.put(R.id.star_imgone, 6);
        sViewsWithIds.put(R.id.star_imgtwo, 7);
        sViewsWithIds.put(R.id.star_imgthree, 8);
    }

    public PicBookClassCountryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each view passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PicBookClassCountryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garvafen.commonlib.widget.FontTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[6]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[8]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[7]
            );
        // Only the three views that carry bindings have their tags cleared; the id-mapped views
        // keep theirs.
        this.headerImg.setTag(null);
        this.nameTv.setTag(null);
        this.picbookMessageItemLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass applies the avatar and name even before setData is
        // called, when both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it shares the 0x3 mask with data, so a full rebind
                // does the same work as a data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with the setters and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if the value given for BR.data isn't a
        // PicBookDetailListBeanItemData.
        if (BR.data == variableId) {
            setData((com.belsaren.businessmvvm.data.bean.PicBookDetailListBeanItemData) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.belsaren.businessmvvm.data.bean.PicBookDetailListBeanItemData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing preserves a pending 0x2, so calling setData before the first frame still
            // leads to one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Taking and zeroing the flags under one lock means a setData during this pass sets
            // its bit again, and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local so both getters use the same item.
        com.belsaren.businessmvvm.data.bean.PicBookDetailListBeanItemData data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataUsername = null;

        // 0x3 covers data (0x1) and full rebind (0x2). For example, dirtyFlags 0x1 & 0x3 is 0x1,
        // so the item is read. A null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.username
                    dataUsername = data.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string, possibly null, goes to BindingUtils.imageCircleLoad, and the name
            // is set through the library's TextViewBindingAdapter.setText.
            com.belsaren.businessmvvm.utils.BindingUtils.imageCircleLoad(this.headerImg, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, dataUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
