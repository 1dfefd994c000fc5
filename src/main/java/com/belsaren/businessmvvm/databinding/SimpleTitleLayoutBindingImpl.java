/*
 * Implements the title bar binding. Seven of its views (the left, right and center images and
 * texts, plus both arrow images) each receive a click listener that forwards to one shared
 * handler. Each listener carries a source id from 1 to 7. A click calls back into
 * _internalCallbackOnClick, which reads mOnclick at that moment. Listeners are attached once, when
 * the 0x2 bit is set by invalidateAll. Later calls to setOnclick only replace mOnclick, and the
 * existing listeners pick up the new value.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.R;

public class SimpleTitleLayoutBindingImpl extends SimpleTitleLayoutBinding implements com.belsaren.businessmvvm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the three views without listeners are listed. Slots 0 to 7, the root and the
        // clickable views, are filled by mapBindings without an entry here.
        sViewsWithIds.put(R.id.left_guidline, 8);
        sViewsWithIds.put(R.id.right_guidline, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * The number in each field name differs from the source id it carries: mCallback3 to
     * mCallback9 hold ids 1 to 7, so mCallback7 carries 5 (leftTv).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SimpleTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized at 11, for indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SimpleTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each view. After this, the bound views
        // keep no tag set by this binding.
        this.centerArrowImg.setTag(null);
        this.centerTv.setTag(null);
        this.leftImg.setTag(null);
        this.leftTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightArrowImg.setTag(null);
        this.rightImg.setTag(null);
        this.rightTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.belsaren.businessmvvm.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, because the rebind it queues attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one that makes executeBindings attach the seven listeners.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.onclick returns false, and nothing changes.
        if (BR.onclick == variableId) {
            setOnclick((com.belsaren.businessmvvm.widget.TitleBarLayout.TitleBarOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable com.belsaren.businessmvvm.widget.TitleBarLayout.TitleBarOnClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Only bit 0x1 is set, so the resulting rebind does not reattach listeners. This is
            // not needed, because clicks read mOnclick when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered for property changes that BR.onclick changed.
        notifyPropertyChanged(BR.onclick);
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
        // Example: after construction the flags are 0x2, so the first pass attaches all seven
        // listeners. A later setOnclick leaves the flags at 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.centerArrowImg.setOnClickListener(mCallback5);
            this.centerTv.setOnClickListener(mCallback6);
            this.leftImg.setOnClickListener(mCallback3);
            this.leftTv.setOnClickListener(mCallback7);
            this.rightArrowImg.setOnClickListener(mCallback9);
            this.rightImg.setOnClickListener(mCallback4);
            this.rightTv.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids map as follows: 1 is leftImg, 2 rightImg, 3 centerArrowImg, 4 centerTv, 5
        // leftTv, 6 rightTv and 7 rightArrowImg.
        switch (sourceId) {
            // all seven title views forward to the same click handler
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // The handler is read into a local once, so the null check and the call use the
                // same value.
                com.belsaren.businessmvvm.widget.TitleBarLayout.TitleBarOnClick onclick = mOnclick;
                boolean onclickJavaLangObjectNull = false;
                onclickJavaLangObjectNull = (onclick) != (null);
                // With no handler set, the click is ignored.
                if (onclickJavaLangObjectNull) {
                    onclick.onClick(callbackArg_0);
                }
                break;
            }
            // Any id outside 1 to 7 is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
