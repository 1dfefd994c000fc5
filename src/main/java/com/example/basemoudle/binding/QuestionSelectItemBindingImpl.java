/*
 * Builds the question select item binding from a root view. A static table gives fourteen view ids
 * slots 1 to 14, the library fills a fifteen-element array whose slot 0 is the root, and the
 * private constructor passes all fifteen to the superclass, including the root as rootLayout. No
 * root field is kept here, because the inherited rootLayout serves. With no variables, a single
 * dirty bit drives rebinding: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings checks it, all under the binding's lock.
 */
package com.example.basemoudle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;

public class QuestionSelectItemBindingImpl extends QuestionSelectItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must match the indices read in the private constructor. Slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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

    /**
     * Starts at -1 so every bit is dirty until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public QuestionSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private QuestionSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, choice_img_imv in slot 14
        // is the seventh view argument, and the root in slot 0 is the thirteenth.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[14]
                , (TextView) bindings[13]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[0]
                , (View) bindings[11]
                , (RelativeLayout) bindings[1]
        );
        // rootLayout can be used here only because the superclass constructor has already assigned
        // it from slot 0. This call clears the tag that mapping read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored. Any id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
