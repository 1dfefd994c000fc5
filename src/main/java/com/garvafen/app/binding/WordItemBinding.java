/*
 * A data-binding class for a layout with a LinearLayout root and two icon-and-text groups.
 * mapBindings places the ID'd views into a seven-slot array, and slots 1 to 6 go to the superclass
 * constructor. The class has no variables or observed fields, so its dirty-flag cycle only records
 * one pending rebind and then clears it.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class WordItemBinding extends WordBarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Maps each view ID to its slot in the array from mapBindings. Slot 0 is not listed here;
        // the constructor reads it as the root LinearLayout.
        viewsWithIds.put(R.id.garvafen_word_layout, 1);
        viewsWithIds.put(R.id.garvafen_word_icon, 2);
        viewsWithIds.put(R.id.garvafen_word_tv, 3);
        viewsWithIds.put(R.id.expand_word_layout, 4);
        viewsWithIds.put(R.id.expand_word_icon, 5);
        viewsWithIds.put(R.id.expand_word_tv, 6);
    }

    @NonNull
    private final LinearLayout rootLayout ;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public WordItemBinding(@Nullable DataBindingComponent bidingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six IDs listed above.
        this(bidingComponent, root, ViewDataBinding.mapBindings(bidingComponent, root, 7, includes, viewsWithIds));
    }
    private WordItemBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 2 comes
        // before slot 1, followed by 3, 5, 4 and 6.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout  = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout after mapping; setRootTag then records this binding on
        // the root view.
        this.rootLayout .setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it and calling requestRebind schedules a
                // later executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without writing to any view, because no variable is ever stored to
            // apply.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never marks this binding dirty.
        return false ;
    }


    /**
     * The all-ones starting value is replaced by 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
