/*
 * Connects the question_select_item_new layout to its view fields. A static table maps fourteen
 * view ids to slots 1 to 14 of a bindings array. mapBindings fills that array from the inflated
 * tree, and the private constructor passes each slot, cast to its view type, to the parent
 * constructor. No variables or observables are bound here, so a rebind only clears the dirty flag
 * and never writes to a view.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

public class QuestionSelectItemNewBindingImpl extends QuestionSelectItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's index in the array that mapBindings returns. The private
        // constructor reads those same indexes, so changing one here without changing the matching
        // cast gives the wrong view to a field or fails the cast.
        sViewsWithIds.put(R.id.text_layout, 1);
        sViewsWithIds.put(R.id.choice_text_imv, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.audio_layout, 4);
        sViewsWithIds.put(R.id.choice_audio_imv, 5);
        sViewsWithIds.put(R.id.choice_audio_tv, 6);
        sViewsWithIds.put(R.id.audio_imv, 7);
        sViewsWithIds.put(R.id.audio_anim_imv, 8);
        sViewsWithIds.put(R.id.audio_duration_tv, 9);
        sViewsWithIds.put(R.id.img_layout, 10);
        sViewsWithIds.put(R.id.seat_top_view, 11);
        sViewsWithIds.put(R.id.img_imv, 12);
        sViewsWithIds.put(R.id.choice_img_tv, 13);
        sViewsWithIds.put(R.id.choice_img_imv, 14);
    }

    public QuestionSelectItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized at 15: index 0 is the root, which has no entry in sViewsWithIds, and
        // indexes 1 to 14 come from the table. sIncludes is null, so no included layouts are
        // bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuestionSelectItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.layout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x1 and schedules the first
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, since there is no field to hold a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings false again; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
