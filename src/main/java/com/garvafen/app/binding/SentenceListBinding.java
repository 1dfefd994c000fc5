/*
 * Concrete data binding that extends StudySourcePopLayoutBinding. The public constructor has
 * mapBindings collect the root and sixteen id-tagged views into an array, and each slot is cast
 * and passed to the superclass constructor. No variables or observed fields are bound, so the
 * rebind cycle only tracks dirtyFlags. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class SentenceListBinding extends StudySourcePopLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layout, 1);
        sViewsWithIds.put(R.id.top_bg_img, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.sentences_list, 4);
        sViewsWithIds.put(R.id.sentences_list_rc, 5);
        sViewsWithIds.put(R.id.konwledge_list, 6);
        sViewsWithIds.put(R.id.word_list, 7);
        sViewsWithIds.put(R.id.word_title_tv, 8);
        sViewsWithIds.put(R.id.sentences_tv, 9);
        sViewsWithIds.put(R.id.konwledge_tv, 10);
        sViewsWithIds.put(R.id.group5, 11);
        sViewsWithIds.put(R.id.group3, 12);
        sViewsWithIds.put(R.id.group4, 13);
        sViewsWithIds.put(R.id.title_tv, 14);
        sViewsWithIds.put(R.id.bottom_bg_view, 15);
        sViewsWithIds.put(R.id.click_btn, 16);
    }

    public SentenceListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 slots hold the root at 0 plus the 16 ids mapped above. Example: the view with
        // R.id.sentences_list_rc lands in slot 5 and reaches the superclass as the RecyclerView
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SentenceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.garvafen.basemoudle.widget.round.widget.RCImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[6]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[9]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.belsaren.businessmvvm.widget.flowview.FlowLayout2) bindings[7]
            , (com.garvafen.commonlib.widget.FontTextView) bindings[8]
            );
        this.container.setTag(null);
        // setRootTag records this binding on root, so data-binding lookups by that view return it.
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts as all ones, so this is true until executeBindings has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true.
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
            // There is nothing to bind; clearing the flags is the only work, which makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
