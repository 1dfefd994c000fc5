/*
 * Implements NewsBarItemBinding for a layout with eight identified views and no bound variables.
 * The constructor maps the view tree into a nine-slot array using sViewsWithIds, passes the slots
 * to the superclass, then marks everything dirty. executeBindings only clears the dirty flag, so a
 * rebind writes nothing to the views.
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

public class NewsItemBinding extends NewsBarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so view ids are numbered 1 to 8. That is why
        // mapBindings is asked for nine entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_image, 1);
        sViewsWithIds.put(R.id.news_image_frame, 2);
        sViewsWithIds.put(R.id.news_content_one_layout, 3);
        sViewsWithIds.put(R.id.title_one_tv, 4);
        sViewsWithIds.put(R.id.news_content_two_layout, 5);
        sViewsWithIds.put(R.id.title_two_tv, 6);
        sViewsWithIds.put(R.id.news_content_three_layout, 7);
        sViewsWithIds.put(R.id.title_three_tv, 8);
    }

    /**
     * The flag starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRootLayout;

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in numeric order. Slots 3, 7 and
        // 5 are the one, three and two content layouts; 1 and 2 are the image and its frame; then
        // 4, 8 and 6 are the one, three and two titles.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings. requestRebind runs
        // outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores no value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so execution only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
