/*
 * Builds the question stem item binding from a root view. Sixteen view ids get slots 1 to 16, the
 * library fills a seventeen-element array with the root in slot 0, and the private constructor
 * passes all seventeen to the superclass, which stores the root as rootLayout. No separate root
 * field is kept. Because there are no variables, one dirty bit is all the rebind cycle tracks:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * returns true while it is set, each under the binding's lock.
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

public class QuestionStemItemBindingImpl extends QuestionStemItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the indices used in the private constructor. Slot 0 stays
     * free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.view_view, 16);
    }

    /**
     * Begins at -1, meaning all dirty, until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public QuestionStemItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private QuestionStemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, view_view in slot 16 is
        // passed last, and video_imv in slot 6 is the fourteenth view argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[16]
        );
        // Works only after the superclass constructor has stored slot 0 in rootLayout. This call
        // clears the tag that mapping read.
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
        // No variables are stored. The call reports success for any id.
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
