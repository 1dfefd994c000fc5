/*
 * Binds a choice-item layout to an item bean and a click handler, and forwards taps on the
 * container layout to that handler together with the current item. The setters store a value, set
 * a dirty bit under the instance lock and ask for a rebind. executeBindings later takes and clears
 * those bits, and on the initial pass it attaches one click listener to the container. That
 * listener is built with this binding as its ClickCallback. _internalCallbackOnClick reads item
 * and handler at tap time, so values set after binding take effect without reattaching anything.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class CorrectItemBinding extends ToefChooseItemLayoutBinding   implements com.garvafen.app.binding.callback.ViewClickDispatcher.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final ConstraintLayout constraintRoot;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickCallback;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2 to 4 come from this table, which
        // is why the private constructor reads indexes 2, 3 and 4 for the image, text and
        // snow-image views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.correct_img, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.ani_bg_snow_img, 4);
    }

    public CorrectItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View   root) {
        // mapBindings fills a 5-slot array. Slot 0 is the root and slot 1 the container layout;
        // neither is in sViewsWithIds, and the constructor clears both their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CorrectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View   root, Object[]   bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.containerLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.garvafen.app.binding.callback.ViewClickDispatcher(this, 1);
        // Sets bit 0x4 so that the first executeBindings pass attaches the click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so pending handler or item bits are dropped.
                // executeBindings only acts on 0x4, so nothing is lost.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 10 match the ids that setHandler and setItem pass to notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setHandler((com.garvafen.app.callback.ClickListener) variable);
        }
        else if (10 == variableId) {
            setItem((com.garvafen.app.bean.ToefChooseItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.garvafen.app.bean.ToefChooseItemBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 triggers a rebind, but executeBindings does not read it. The item reaches
            // the handler only through the field read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHandler(@androidx.annotation.Nullable com.garvafen.app.callback.ClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and zeroing the flags under the lock means that a setter running during
            // binding raises bits for the next pass instead of having them cleared here.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.containerLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garvafen.app.bean.ToefChooseItemBean item = this.item;
        com.garvafen.app.callback.ClickListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // With a null handler the tap is ignored. A null item is still passed to a non-null
        // handler unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
