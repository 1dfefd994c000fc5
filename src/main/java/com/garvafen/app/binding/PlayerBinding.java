/*
 * Concrete data binding that maps a root ConstraintLayout and four child views by id and passes
 * all five, including a PLDPlayer, to VideoShowPopLayoutBinding's constructor. It has no variables
 * or observed fields, so its rebind cycle only sets the dirty flag in invalidateAll and clears it
 * in executeBindings.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.player.PLDPlayer;

public class PlayerBinding extends VideoShowPopLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings stays true until executeBindings first runs;
     * invalidateAll later sets it to 1, and all access is under the instance lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 of the mapped array holds the root, so these ids take slots 1 to 4 and
        // mapBindings is asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_layout, 1);
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.two_circle, 3);
        sViewsWithIds.put(R.id.one_circle, 4);
    }

    public PlayerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order 0, 4, 2, 1, 3; each view must match
        // the type declared there or its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[4]
                , (PLDPlayer) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[3]
                );
        // constraintRoot is inherited; its tag is cleared once mapping is done, and setRootTag
        // then records this binding on the root view.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
