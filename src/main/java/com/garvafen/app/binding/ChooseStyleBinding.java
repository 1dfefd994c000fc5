/*
 * Wraps a layout rooted in a ConstraintLayout and hands eight of its descendant views, three of
 * them ViewStubs, to the superclass constructor. Construction maps the view tree into an array,
 * links each stub proxy to this binding, then marks the binding dirty. executeBindings later
 * clears that mark and forwards rebinding to each stub that has already been inflated with a
 * binding. No variables or observable fields are bound here.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvafen.app.R;
import com.garvafen.app.widget.VideoShowView;

public class ChooseStyleBinding extends ToefSubjectWindowLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is pulled in through an include, so only the ids below need mapping.
        sIncludes = null;

        // Each value is the slot in the array built by mapBindings where that view lands; slot 0
        // is the root, which is why nine slots are requested for eight ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weight_layout, 1);
        sViewsWithIds.put(R.id.choose_style, 2);
        sViewsWithIds.put(R.id.choose_img_style, 3);
        sViewsWithIds.put(R.id.ending_style, 4);
        sViewsWithIds.put(R.id.chivox_style, 5);
        sViewsWithIds.put(R.id.chivox_bottom_video, 6);
        sViewsWithIds.put(R.id.hard_listening_btn, 7);
        sViewsWithIds.put(R.id.relisten_lottie, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChooseStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChooseStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 5 hold ViewStubs and are wrapped in proxies, while the other slots are
        // cast straight to their view types. A layout that puts one of these ids on a different
        // view type fails here with a ClassCastException.
        super(bindingComponent, root, 0, (VideoShowView)bindings[6]

, new ViewStubProxy((ViewStub) bindings[5])
, (RecyclerView) bindings[3]

, new ViewStubProxy((ViewStub) bindings[2])
, new ViewStubProxy((ViewStub) bindings[4])
, (RelativeLayout) bindings[7]
, (LottieAnimationView) bindings[8]
, (RelativeLayout) bindings[1]
 );
        // Each proxy is linked to this binding before any stub can be inflated.
        this.stubOne.setContainingBinding(this);
        this.stubTwo.setContainingBinding(this);
        this.stubThree.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag used while mapping the root is cleared, then setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones initial value, and queues the first bind.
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
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // under, so a change made on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and nothing is stored; no code in this class reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change report never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before forwarding, so an invalidateAll that arrives while the
            // stubs rebind sets it again and queues another pass.
            mDirtyFlags = 0;
        }
        // getBinding is null until its stub has been inflated, so stubs not yet shown are skipped.
        if (this.stubOne.getBinding() != null) {
            executeBindingsOn(this.stubOne.getBinding());
        }
        if (this.stubTwo.getBinding() != null) {
            executeBindingsOn(this.stubTwo.getBinding());
        }
        if (this.stubThree.getBinding() != null) {
            executeBindingsOn(this.stubThree.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
