/*
 * A data-binding implementation in which construction calls mapBindings to walk the root and fill
 * a 15-slot array. Slot 0 is a ConstraintLayout and slots 1 to 14 are the views listed in
 * viewsWithIds; the superclass receives them as typed fields. A single dirtyFlags long, guarded by
 * synchronized(this), tracks pending work. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it without writing
 * to any view.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;

public class ToefEndingBindingImpl extends ToefEndingShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toef_ending_cancle_img, 1);
        viewsWithIds.put(R.id.toef_ending_star_layout, 2);
        viewsWithIds.put(R.id.grade_content_rc, 3);
        viewsWithIds.put(R.id.toef_ending_star_one_anibg, 4);
        viewsWithIds.put(R.id.toef_ending_star_one_halo, 5);
        viewsWithIds.put(R.id.toef_ending_star_one, 6);
        viewsWithIds.put(R.id.toef_ending_star_two_anibg, 7);
        viewsWithIds.put(R.id.toef_ending_star_two_halo, 8);
        viewsWithIds.put(R.id.toef_ending_star_two, 9);
        viewsWithIds.put(R.id.toef_ending_star_three_anibg, 10);
        viewsWithIds.put(R.id.toef_ending_star_three_halo, 11);
        viewsWithIds.put(R.id.toef_ending_star_three, 12);
        viewsWithIds.put(R.id.toef_ending_left_btn, 13);
        viewsWithIds.put(R.id.toef_ending_right_btn, 14);
    }

    public ToefEndingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: index 0 plus the 14 entries of viewsWithIds. A null includes means
        // mapBindings handles no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private ToefEndingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must match the number given to its ID in viewsWithIds. For example,
        // toef_ending_left_btn is 13, so bindings[13] is cast to TextView; a mismatch causes a
        // ClassCastException or a wrong field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            );
        // Clears the tag of the slot-0 ConstraintLayout once mapBindings has mapped it.
        this.constraintLayout.setTag(null);
        // Records this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value is replaced with 0x1
        // and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; this class uses the single bit 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take when they write
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 makes hasPendingBindings return false until the next
            // invalidateAll; nothing is written to any view.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
