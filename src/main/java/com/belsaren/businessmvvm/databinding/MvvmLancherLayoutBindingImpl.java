/*
 * Binds mvvm_lancher_layout to its two variables: the title bar shows the view model's bt3 name,
 * and each button passes its own name from the view model to the click handler. Setters record
 * which variable changed as a bit in mDirtyFlags (testvm 0x1, click 0x2, initial setup 0x4) and
 * request a rebind. executeBindings then takes and clears the flags under a lock and updates only
 * the views those bits affect. The constructor creates three click listeners once, with source ids
 * 1 to 3. All of them call back into _internalCallbackOnClick, which reads the current variables
 * at the moment of the click.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.BR;
import com.belsaren.businessmvvm.generated.callback.OnClickListener;

/**
 * Implements Listener so one method receives clicks from all three OnClickListener instances,
 * which it tells apart by source id.
 */
public class MvvmLancherLayoutBindingImpl extends MvvmLancherLayoutBinding implements com.belsaren.businessmvvm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table because every view used here is reached through bindings slots 0 to
        // 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public MvvmLancherLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout in 0, the title bar in 1, and bt1 to bt3 in 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MvvmLancherLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.belsaren.businessmvvm.widget.TitleBarLayout) bindings[1]
            );
        // The bound views' tags are cleared once mapBindings has placed them, and setRootTag then
        // records this binding on the root.
        this.bt1.setTag(null);
        this.bt2.setTag(null);
        this.bt3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Sets flag 0x4 so the first executeBindings attaches the listeners and fills the title
        // even while both variables are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 title mask and the 0x4 listener test, so a full
                // invalidate reapplies everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable isn't part of this
        // layout; a value of the wrong type throws ClassCastException in the cast.
        if (BR.testvm == variableId) {
            setTestvm((com.belsaren.businessmvvm.base.MvvmLancherActivity.LanucherVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.belsaren.businessmvvm.base.MvvmLancherActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestvm(@Nullable com.belsaren.businessmvvm.base.MvvmLancherActivity.LanucherVM Testvm) {
        this.mTestvm = Testvm;
        synchronized(this) {
            // OR-ing keeps bits already pending, so several setter calls before one frame lead to
            // a single pass that covers them all.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that testvm changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.testvm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.belsaren.businessmvvm.base.MvvmLancherActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x2 is set, but executeBindings tests no mask containing it; click is read only
            // when a button is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
            // Copying and zeroing the flags together under the lock means a setter running
            // mid-pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsaren.businessmvvm.base.MvvmLancherActivity.LanucherVM testvm = mTestvm;
        java.lang.String testvmBt3Name = null;

        // 0x5 is testvm (0x1) plus initial (0x4). For example, after setTestvm alone dirtyFlags is
        // 0x1, and 0x1 & 0x5 is nonzero, so the name is read and the title updated. Because 0x1 &
        // 0x4 is zero, the listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves the name null, and that null still goes to setCenterTx.
                if (testvm != null) {
                    // read testvm.bt3Name
                    testvmBt3Name = testvm.getBt3Name();
                }
        }
        // Listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bt1.setOnClickListener(mCallback10);
            this.bt2.setOnClickListener(mCallback11);
            this.bt3.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Hands the title bar and the bt3 name, which may be null, to
            // BindingUtils.setCenterTx.
            com.belsaren.businessmvvm.utils.BindingUtils.setCenterTx(this.titleLayout, testvmBt3Name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener got in the constructor; ids outside 1 to 3
        // do nothing.
        switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            // testvm
            com.belsaren.businessmvvm.base.MvvmLancherActivity.LanucherVM testvm = mTestvm;
            // click
            com.belsaren.businessmvvm.base.MvvmLancherActivity.ClickEvent click = mClick;
            // testvm.bt3Name
            java.lang.String testvmBt3Name = null;
            // click != null
            boolean clickJavaLangObjectNull = false;
            // testvm != null
            boolean testvmJavaLangObjectNull = false;



            // If click or testvm is null, the press is dropped silently; otherwise bt3 passes its
            // name, the same string the title shows, to btnCLick.
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {



                testvmJavaLangObjectNull = (testvm) != (null);
                if (testvmJavaLangObjectNull) {

                    testvmBt3Name = testvm.getBt3Name();

                    click.btnCLick(testvmBt3Name);
                }
            }
            break;
        }
        // bt2 passes getBt2Name to btnCLick under the same two null checks.
        case 2: {
            // localize variables for thread safety
            // testvm
            com.belsaren.businessmvvm.base.MvvmLancherActivity.LanucherVM testvm = mTestvm;
            // click
            com.belsaren.businessmvvm.base.MvvmLancherActivity.ClickEvent click = mClick;
            // testvm.bt2Name
            java.lang.String testvmBt2Name = null;
            // click != null
            boolean clickJavaLangObjectNull = false;
            // testvm != null
            boolean testvmJavaLangObjectNull = false;



            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {



                testvmJavaLangObjectNull = (testvm) != (null);
                if (testvmJavaLangObjectNull) {

                    testvmBt2Name = testvm.getBt2Name();

                    click.btnCLick(testvmBt2Name);
                }
            }
            break;
        }
        // bt1 passes getBt1Name to btnCLick under the same two null checks.
        case 1: {
            // localize variables for thread safety
            // testvm
            com.belsaren.businessmvvm.base.MvvmLancherActivity.LanucherVM testvm = mTestvm;
            // click
            com.belsaren.businessmvvm.base.MvvmLancherActivity.ClickEvent click = mClick;
            // testvm.bt1Name
            java.lang.String testvmBt1Name = null;
            // click != null
            boolean clickJavaLangObjectNull = false;
            // testvm != null
            boolean testvmJavaLangObjectNull = false;



            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {



                testvmJavaLangObjectNull = (testvm) != (null);
                if (testvmJavaLangObjectNull) {

                    testvmBt1Name = testvm.getBt1Name();

                    click.btnCLick(testvmBt1Name);
                }
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testvm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
