/*
 * Connects the question_stem_item_new layout to the twenty fields of its abstract parent. A static
 * table maps nineteen view ids to slots 1 to 19 of a bindings array. mapBindings fills that array,
 * and the private constructor casts each slot and passes it in the parent's parameter order. No
 * variables are bound, so a rebind only clears the dirty flag.
 */
package com.belsaren.businessmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

public class QuestionStemItemNewBindingImpl extends QuestionStemItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array indexes, not layout positions seen by the user. The constructor
        // below depends on each one. For example, multiline_et at 17 must remain the
        // MultilineEditText that is cast from bindings[17].
        sViewsWithIds.put(R.id.text_layout, 1);
        sViewsWithIds.put(R.id.content_title_tv, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.video_layout, 4);
        sViewsWithIds.put(R.id.video_title_tv, 5);
        sViewsWithIds.put(R.id.video_imv, 6);
        sViewsWithIds.put(R.id.video_action_imv, 7);
        sViewsWithIds.put(R.id.audio_layout, 8);
        sViewsWithIds.put(R.id.audio_title_tv, 9);
        sViewsWithIds.put(R.id.audio_imv, 10);
        sViewsWithIds.put(R.id.audio_anim_imv, 11);
        sViewsWithIds.put(R.id.audio_duration_tv, 12);
        sViewsWithIds.put(R.id.img_layout, 13);
        sViewsWithIds.put(R.id.img_title_tv, 14);
        sViewsWithIds.put(R.id.img_imv, 15);
        sViewsWithIds.put(R.id.input_multiline_layout, 16);
        sViewsWithIds.put(R.id.multiline_et, 17);
        sViewsWithIds.put(R.id.input_fill_layout, 18);
        sViewsWithIds.put(R.id.recycler_view_input, 19);
    }

    public QuestionStemItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized at 20: index 0 is the root layout_2, which has no table entry, and 1
        // to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private QuestionStemItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters. audioAnimImv is first, so
        // bindings[11] is passed first, matching audio_anim_imv at 11. bindings[0] lands in
        // layout_2, the thirteenth view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[9]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[2]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garvafen.commonlib.widget.MultilineEditText) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[5]
            );
        // Clears the tag that mapBindings read from the root before setRootTag stores this binding
        // on it.
        this.layout_2.setTag(null);
        setRootTag(root);
        // Resets mDirtyFlags from all ones to 0x1 and queues the first executeBindings.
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
        // Reports any variableId as set while storing nothing.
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
            // Clearing the flags is the only work done, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
