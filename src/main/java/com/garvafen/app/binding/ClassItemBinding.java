/*
 * Binds a class list item layout with the data binding library but declares no variables, so it
 * only caches its views and keeps a dirty flag. The constructor maps views by id into a six-slot
 * array, hands them to the parent binding type and then marks everything dirty. executeBindings
 * only clears that flag, since there is nothing to write into the views.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class ClassItemBinding extends ClasslevListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so these
    // run 1 to 5 and the count passed below is 6.
    sViewsWithIds.put(R.id.level_tv, 1);
    sViewsWithIds.put(R.id.price_tv, 2);
    sViewsWithIds.put(R.id.all_class_tv, 3);
    sViewsWithIds.put(R.id.class_time_tv, 4);
    sViewsWithIds.put(R.id.select_img, 5);
  }

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ClassItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ClassItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered to fit the parent constructor's parameters: slots 3 and 4 first, the
      // root ConstraintLayout from slot 0 third, then slots 1, 2 and 5.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
          // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
          // invalidateAll runs again.
          mDirtyFlags = 0;
      }
  }
}
