/*
 * Data-binding class for a layout that has no variables or expressions, so it only maps views into
 * the fields declared by GrammerChivoxItemBinding. The constructor has mapBindings fill a 16-slot
 * array, casts each slot to the type the superclass expects, then marks everything dirty and
 * requests a rebind. The dirty-flag methods keep the binding-framework contract, but
 * executeBindings has nothing to apply beyond clearing the flags.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.record.R;

public class AnswerRecordBinding extends GrammerChivoxItemBinding {

    /**
     * Null because the layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root, so indices start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // This id comes from com.record.R while the rest use com.garvafen.app.R, so the ids are drawn
        // from two resource classes.
        sViewsWithIds.put(R.id.top_title_tv, 1);
        sViewsWithIds.put(com.garvafen.app.R.id.title_divide_line, 2);
        sViewsWithIds.put(com.garvafen.app.R.id.content_rc, 3);
        sViewsWithIds.put(com.garvafen.app.R.id.attention_line, 4);
        sViewsWithIds.put(com.garvafen.app.R.id.attention_layout, 5);
        sViewsWithIds.put(com.garvafen.app.R.id.attention_title_tv, 6);
        sViewsWithIds.put(com.garvafen.app.R.id.attention_answer_tv, 7);
        sViewsWithIds.put(com.garvafen.app.R.id.bottom_line, 8);
        sViewsWithIds.put(com.garvafen.app.R.id.mine_voice_layout, 9);
        sViewsWithIds.put(com.garvafen.app.R.id.play_left_tv, 10);
        sViewsWithIds.put(com.garvafen.app.R.id.play_mine_voice_imv, 11);
        sViewsWithIds.put(com.garvafen.app.R.id.grammer_threestar, 12);
        sViewsWithIds.put(com.garvafen.app.R.id.record_view, 13);
        sViewsWithIds.put(com.garvafen.app.R.id.record_remind_tv, 14);
        sViewsWithIds.put(com.garvafen.app.R.id.next_tv, 15);
    }

    public AnswerRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 mapped ids plus the root in slot 0; a slot whose id is not found in the
        // layout stays null, and the cast below passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AnswerRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, which is
        // why the indices jump; slot 0, the root, arrives as the NestedScrollView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.garvafen.basemoudle.widget.ThreeStarView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.garvafen.app.widget.RecordView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag the root view carried from the layout before setRootTag stores this
        // binding on root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Must run after the views are assigned, since it sets the dirty flag and schedules
        // executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because the framework may check or clear the flags from another thread
        // while this sets them.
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
    public boolean setVariable(int variableId, @Nullable Object variableValue)  {
        // No variables exist for this layout, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work here; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
