/*
 * Binds a header bar layout with the data binding library, holding an avatar image, a name text
 * and a weather area with city, weather and temperature texts plus a failure image. It declares no
 * variables, so once the constructor has mapped the views and marked itself dirty, a rebind only
 * clears the dirty flag. The FrameLayout root is kept here as mboundView0, while the other eight
 * views go to the parent binding type.
 */
package com.garvafen.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public class WeatherHeaderBinding extends ItemHeaderBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 are filled from these ids and slot 0 holds the root, which is why nine slots
    // are requested below.
    sViewsWithIds.put(R.id.head_img, 1);
    sViewsWithIds.put(R.id.name_tv, 2);
    sViewsWithIds.put(R.id.weather_layout, 3);
    sViewsWithIds.put(R.id.city_weather_layout, 4);
    sViewsWithIds.put(R.id.city_tv, 5);
    sViewsWithIds.put(R.id.weather_tv, 6);
    sViewsWithIds.put(R.id.temperature_tv, 7);
    sViewsWithIds.put(R.id.weather_fail_imv, 8);
  }

  /**
   * -1 marks every bit dirty until invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public WeatherHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private WeatherHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the order of the parent constructor's parameters, not the numbering
      // above: 5, 4, 1, 2, 7, 8, 3, 6.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
  
              mDirtyFlags = 0x1L;
      }
      // requestRebind schedules executeBindings, which here only resets the flag.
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
          // Nothing is written into the views; clearing the flag makes hasPendingBindings return
          // false until the next invalidateAll.
          mDirtyFlags = 0;
      }
  }
}
