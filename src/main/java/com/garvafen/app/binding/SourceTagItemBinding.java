/*
 * Subclasses StudySourceItemLayoutBinding and fills it from a view tree through data binding's
 * mapBindings, using a fixed table that maps five view ids to array slots. mDirtyFlags records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. setVariable ignores its value and onFieldChange reports
 * no change, so executeBindings updates no view.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class SourceTagItemBinding extends StudySourceItemLayoutBinding{
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        // Ids map to slots 1 to 5 of the six-slot array that mapBindings returns. Slot 0 has no
        // entry here and is the one the constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.source_img, 2);
        sViewsWithIds.put(R.id.arrow_img, 3);
        sViewsWithIds.put(R.id.source_tag_tv, 4);
        sViewsWithIds.put(R.id.source_name_tv, 5);
    }

    public SourceTagItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The slot count of six covers the five table slots plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SourceTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments are not in slot order (3, 1, 0, 2, 5, 4), so changing the id table
        // means changing these indices too. For example, arrow_img at slot 3 is the first
        // ImageView passed.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (View)bindings[1], (ConstraintLayout)bindings[0], (ImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[4]);
        this.itemLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and asks for a first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance monitor guards mDirtyFlags, so these methods see a consistent value across
        // threads.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id and ignores the value, so setting a variable never marks
        // anything dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag without touching any view, so after this pass hasPendingBindings returns
        // false. The flag goes from -1, to 1 from invalidateAll, to 0 here.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
