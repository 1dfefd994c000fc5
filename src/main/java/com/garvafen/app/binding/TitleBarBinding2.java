/*
 * Data binding for a title bar layout that declares no variables and observes no fields. Its real
 * work is collecting the bar's views once and tracking whether a bind is pending. The public
 * constructor gathers the views into an eight-slot array through mapBindings. The private
 * constructor hands those slots to the superclass and then schedules a first bind. executeBindings
 * only clears the pending flag.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public class TitleBarBinding2 extends AdvPicPopwindowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tells mapBindings which array slot each view id fills. Slots 1 to 7 come from this table;
     * slot 0 is not listed and becomes rlayoutBg.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so a new binding reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rlayoutBg;

    static {
        sViewsWithIds.put(R.id.rlayout_bg, 1);
        sViewsWithIds.put(R.id.icon_imv, 2);
        sViewsWithIds.put(R.id.left_tv, 3);
        sViewsWithIds.put(R.id.right_tv, 4);
        sViewsWithIds.put(R.id.middle_tv, 5);
        sViewsWithIds.put(R.id.close_right_btn_img, 6);
        sViewsWithIds.put(R.id.close_btn_img, 7);
    }

    public TitleBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 plus the seven ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that executeBindings and invalidateAll use to
            // write them.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and the value is not stored.
        return true;
    }

    private TitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the table: 7 and 6 are the close images, 2 is the OvalImageView icon, 3,
        // 5 and 4 are the left, middle and right texts, and 1 is rlayout_bg.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[6], (OvalImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[1]);
        this.rlayoutBg = (RelativeLayout) bindings[0];
        this.rlayoutBg.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }
}
