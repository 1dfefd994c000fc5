/*
 * Binds a grammar screen whose layout has a toolbar on top. A static table tells the data binding
 * runtime which six views to collect, two of them nested layout bindings, and the constructor
 * hands them to the parent binding type. The class keeps no variables of its own, so its work is
 * bookkeeping. A bit set of dirty flags records when either nested binding changes or a full
 * refresh is asked for, and executeBindings clears those bits and then runs any pending work of
 * the two nested bindings. Refresh requests, pending checks and the lifecycle owner are all passed
 * down to both nested bindings.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvafen.app.BR;
import com.garvafen.app.R;

public class GrammerEndToolbarBinding extends GrammarEndActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots are reserved, matching the count given to mapBindings: slot 0 is the root, 1 the
    // linear layout, 2 and 3 the included layouts, 4 and 5 the views found only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The view in slot 1 hosts the toolbar layout, whose binding is stored in slot 2.
    sIncludes.setIncludes(
        1, new String[]{"app_toolsbar_nobg_layout_new"},
        new int[]{2}, new int[]{R.layout.app_toolsbar_nobg_layout_new});
    // The root in slot 0 hosts the content layout, whose binding is stored in slot 3.
    sIncludes.setIncludes(
        0, new String[]{"grammer_end_layout"},
        new int[]{3}, new int[]{R.layout.grammer_end_layout});
    // Views that have ids but no binding expressions get fixed slots 4 and 5, so the constructor
    // can cast them by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_divide_line, 4);
    sViewsWithIds.put(R.id.play_end_tip_parent, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public GrammerEndToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private GrammerEndToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, one per nested binding, and it must agree with
    // the cases 0 and 1 handled in onFieldChange.
    super(bindingComponent, root, 2
        , (com.garvafen.commonlib.widget.EmptyLayout) bindings[5]
        , (com.garvafen.app.binding.GrammerEndBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[4]
        , (com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tags removes the binding markers that the layout carried, now that the views
    // are mapped into fields.
    this.mboundView0.setTag(null);
    this.content.setTag(null);
    setRootTag(root);
    // Starts in the full-refresh state, so the first pass also refreshes both nested layouts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with only bit 0x4, the full-refresh bit, because the
        // field initializer runs before the constructor calls this method.
        mDirtyFlags = 0x4L;
    }
    titleBarBinding.invalidateAll();
    toolbar.invalidateAll();
    // requestRebind schedules executeBindings to run later rather than running it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x4 from invalidateAll, counts as pending before the nested
        // bindings are asked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both the id and the value, and reports true for any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 carries the AppToolsbarNobgLayoutNewBinding and case 1 the GrammerEndBinding; any
    // other id returns false and marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding) object, fieldId);
      case 1 :
        return onChangeGrammerLayout((com.garvafen.app.binding.GrammerEndBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBinding TitleLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; a change to a single field of the nested
    // binding returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGrammerLayout(com.garvafen.app.binding.GrammerEndBinding GrammerLayout, int fieldId) {
    // Same rule for the content binding, using bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the nested bindings run, so a change reported
      // during this pass leaves a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    // Runs the pending work of titleBarBinding first, then toolbar.
    ViewDataBinding.executeBindingsOn(titleBarBinding);
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TitleLayout
      flag 1 (0x2L): GrammerLayout
      flag 2 (0x4L): null
    flag mapping end*/
}
