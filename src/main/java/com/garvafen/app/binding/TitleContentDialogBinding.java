/*
 * Binds the title-and-content dialog layout by mapping ten views by id into slots 1 to 10, with
 * the root in slot 0, and passing them to the UpdateAppPopwindowBinding superclass. It declares no
 * includes and no observable fields, so its binding pass only clears the dirty flag.
 */
package com.garvafen.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class TitleContentDialogBinding extends UpdateAppPopwindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a resource id to the slot that mapBindings fills; the constructor reads
        // the same slots when calling the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlayout_bg, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.le_title_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.lin_layout_rl, 6);
        sViewsWithIds.put(R.id.left_tv, 7);
        sViewsWithIds.put(R.id.view0, 8);
        sViewsWithIds.put(R.id.right_tv, 9);
        sViewsWithIds.put(R.id.middle_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public TitleContentDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TitleContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag marks it as handled after mapping.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit used here; executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as accepted, yet nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads data, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
