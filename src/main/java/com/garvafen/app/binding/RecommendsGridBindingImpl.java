/*
 * A data-binding implementation for a three-cell recommendation grid. Its views are found once by
 * mapBindings and handed to the superclass constructor. The static table gives each view id a slot
 * in the bindings array. Slot 0 is left for the LinearLayout root, and the nine cell views fill
 * slots 1 to 9. setVariable and onFieldChange bind nothing, so the binding cycle only moves
 * dirtyFlags. invalidateAll sets it to 1 and asks for a rebind. hasPendingBindings reports whether
 * it is non-zero. executeBindings clears it without touching any view.
 */
package com.garvafen.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class RecommendsGridBindingImpl extends RecommendsGridBarBinding {

    /**
     * There are no included layouts, so mapBindings resolves only the ids mapped below.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number must stay below the array size of 10 passed to mapBindings. Slot 0 is
        // not used here because it belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommends_grid_one_layout, 1);
        sViewsWithIds.put(R.id.recommends_grid_one_icon, 2);
        sViewsWithIds.put(R.id.recommends_grid_one_tv, 3);
        sViewsWithIds.put(R.id.recommends_grid_two_layout, 4);
        sViewsWithIds.put(R.id.recommends_grid_two_icon, 5);
        sViewsWithIds.put(R.id.recommends_grid_two_tv, 6);
        sViewsWithIds.put(R.id.recommends_grid_three_layout, 7);
        sViewsWithIds.put(R.id.recommends_grid_three_icon, 8);
        sViewsWithIds.put(R.id.recommends_grid_three_tv, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecommendsGridBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecommendsGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: icon, layout, text for each cell,
        // with cells in the order one, two, three. That is why the slot numbers are not
        // sequential within a cell.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // bindings[0] is the root view found by mapBindings. Its tag is cleared once the lookup is
        // done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This records the binding on the root view so it can be found again from that view.
        setRootTag(root);
        // This marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so a plain assignment loses no other flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writers, so a value set on another
            // thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
            // This returns true for any id and does not keep the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the flag. No view is updated, because no expressions are bound.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
