/*
 * Binds a layout whose root RelativeLayout holds a LinearLayout with an included toolbar layout,
 * plus child views found by id. The static tables tell mapBindings which slot of the ten-entry
 * bindings array each view fills, and the private constructor hands those slots to the superclass
 * before scheduling a first pass. Both invalidation and execution are forwarded to the included
 * toolbar binding, so that binding rebinds and reports pending work together with this one.
 */
package com.garvafen.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvafen.app.R;

public class GrammarChivoxBinding extends GrammerChivoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the LinearLayout hosting the include, 2 the included toolbar
        // binding, and 3 to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view in slot 1 contains one include of app_toolsbar_nobg_layout, whose
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_toolsbar_nobg_layout"},
            new int[] {2},
            new int[] {com.garvafen.app.R.layout.app_toolsbar_nobg_layout});
        // Each put maps a resource id to its slot, so mapBindings fills slots 3 to 9 from the
        // views carrying these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_divide_line, 3);
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(com.record.R.id.progress_tv, 5);
        sViewsWithIds.put(com.garvafen.app.R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.chivox_content_layout, 7);
        sViewsWithIds.put(com.garvafen.app.R.id.chivox_rcy, 8);
        sViewsWithIds.put(com.garvafen.app.R.id.emptyLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public GrammarChivoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GrammarChivoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included toolbar binding,
        // which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garvafen.basemoudle.widget.TouchRecycleview) bindings[8]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.belsaren.commonlib.databinding.AppToolbarNobgBinding) bindings[2]
            );
        // Clearing the tags on listLayout and the root marks them as handled, since mapBindings
        // reads layout tags to place views.
        this.listLayout.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set because invalidateAll touches headerBinding; the all-ones
        // initial flag value is replaced with 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a bit set by onModelChange is replaced by 0x4 until the next
        // execution clears it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to setBean; any other id returns false so the caller knows it was not
        // handled.
        if (11 == variableId) {
            setBean((com.garvafen.app.bean.GrammerChivoxBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.garvafen.app.bean.GrammerChivoxBean Bean) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.bean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar binding registered through the local field count of 1.
                return onModelChange((com.belsaren.commonlib.databinding.AppToolbarNobgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(com.belsaren.commonlib.databinding.AppToolbarNobgBinding ModelAppToolbarNobgBinding, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 sets bit 0x1 and returns true, marking this binding as needing a
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets a fresh bit.
            mDirtyFlags = 0;
        }
        // No view of this layout reads any value; the only work is running the toolbar binding's
        // pending bindings.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
