/*
 * Concrete binding for the toolbar layout, built by the module mapper once the root's tag matches.
 * It holds no variables or observed fields, so its work reduces to locating the root and twelve
 * id-tagged views, then clearing a single dirty flag.
 */
package com.belsaren.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.commonlib.R;

public class ToolbarNobgBindingImpl extends AppToolbarNobgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array mapBindings fills; slot 0 is reserved for the root, so
    // the numbers run 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_left_img, 1);
    sViewsWithIds.put(R.id.toolbar_left_tv, 2);
    sViewsWithIds.put(R.id.toolbar_title_tv, 3);
    sViewsWithIds.put(R.id.toolbar_right_img, 4);
    sViewsWithIds.put(R.id.toolbar_right_tv, 5);
    sViewsWithIds.put(R.id.toolbar_refresh_img, 6);
    sViewsWithIds.put(R.id.collect_btn, 7);
    sViewsWithIds.put(R.id.share_btn, 8);
    sViewsWithIds.put(R.id.select_listview_layout, 9);
    sViewsWithIds.put(R.id.class_level_item_layout, 10);
    sViewsWithIds.put(R.id.class_level_tv, 11);
    sViewsWithIds.put(R.id.class_level_img, 12);
  }

  /**
   * Starts at -1 so a binding counts as pending from construction; invalidateAll then sets bit 0
   * and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ToolbarNobgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the 12 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ToolbarNobgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.class_level_img was given slot 12, so bindings[12] becomes classLevelImg; a
    // slot changed in the table must change here too. The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.garvafen.commonlib.widget.FontBoldTextView) bindings[3]
        );
    // Clears the tag that getDataBinder matched once the views are mapped, then setRootTag records
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guards mDirtyFlags, which hasPendingBindings and executeBindings also read or write under
    // the same lock.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variable is stored; every id is reported as set.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views; clearing the flag is what makes hasPendingBindings
    // return false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
