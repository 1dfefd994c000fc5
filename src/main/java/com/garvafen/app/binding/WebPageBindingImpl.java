/*
 * A data-binding implementation for a web-page pop-up layout with a RelativeLayout root. The root
 * holds a CornersWebView, an EmptyLayout, a SpinKitView, two ImageViews, a TextView and two
 * RelativeLayouts. Construction maps nine slots with mapBindings, passes slots 1 to 8 to the
 * superclass in the order of its constructor's parameters, and keeps slot 0 as the root. No
 * variable or field is bound, so the binding methods only move dirtyFlags: to 1 after
 * invalidateAll and to 0 after executeBindings.
 */
package com.garvafen.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class WebPageBindingImpl extends AdvWebPopwindowBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, and the constructor reads the same numbers. For example,
        // close_btn_img goes in slot 8 and becomes the second view argument of the superclass.
        sViewsWithIds.put(R.id.rlayout_bg, 1);
        sViewsWithIds.put(R.id.btn_layout, 2);
        sViewsWithIds.put(R.id.middle_tv, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.error_layout, 5);
        sViewsWithIds.put(R.id.spin_kit, 6);
        sViewsWithIds.put(R.id.close_right_btn_img, 7);
        sViewsWithIds.put(R.id.close_btn_img, 8);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout3;

    public WebPageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 covers the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order, so the slots are read as 2,
        // 8, 7, 5, 3, 1, 6, 4. A slot holding a different view class fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.garvafen.commonlib.widget.EmptyLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
            , (com.garvafen.basemoudle.utils.CornersWebView) bindings[4]
            );
        // Slot 0 is the RelativeLayout root. Its tag is cleared after mapping.
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // This stores the binding on the root view, so it can later be retrieved from that view.
        setRootTag(root);
        // This starts with a pending rebind. executeBindings then only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets bit 0 alone, the only flag the class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
            // This accepts any variable id and ignores the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This never reports a change, because no observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clears the pending state. There are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
