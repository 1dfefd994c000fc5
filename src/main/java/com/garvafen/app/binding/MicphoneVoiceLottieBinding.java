/*
 * Data-binding class for a microphone layout with an image and an animation view, filling the
 * three view fields of MicPhoneBinding. mapBindings gathers the root and three id-mapped views
 * into a 4-slot array; the three mapped views go to the superclass, while the root stays in a
 * private field of this class. As with the other data bindings here, no variables exist, so
 * executeBindings only clears the dirty flag.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class MicphoneVoiceLottieBinding extends MicPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds slot 0, the root, which is separate from the view with id parent_clip_view in slot 1.
     */
    @NonNull
    private final RelativeLayout parentClipView;

    /**
     * All bits set at first, so a rebind is pending from construction.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.parent_clip_view, 1);
        sViewsWithIds.put(R.id.micphone_image, 2);
        sViewsWithIds.put(R.id.voice_lottie, 3);
    }

    public MicphoneVoiceLottieBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root at 0, then parent_clip_view, micphone_image and voice_lottie at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MicphoneVoiceLottieBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so slot 2 comes first and slot 1
        // second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Must be assigned after super returns, since fields of this class cannot be set before
        // the superclass constructor runs.
        this.parentClipView = (android.widget.RelativeLayout) bindings[0];
        this.parentClipView.setTag(null);
        setRootTag(root);
        // Called once the root field is set, so the scheduled pass sees a complete binding.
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
    public boolean setVariable(int variableId, @Nullable Object variableValue)  {
        boolean variableSet = true;
            // Accepts any id and reports it as set, storing nothing, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; nothing is bound to views.
            mDirtyFlags = 0;
        }
    }
}
