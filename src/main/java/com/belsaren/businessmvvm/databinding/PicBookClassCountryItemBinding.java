/*
 * Declares the binding for the pic_book_class_country_item layout. It keeps typed references to
 * nine views, among them the avatar ImageView, the name text, three star text views and a divider
 * View, plus one bindable PicBookDetailListBeanItemData. getData returns the stored field. setData
 * is abstract so the subclass can mark the variable dirty and schedule a rebind. The static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given and
 * create the binding for this layout id.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.data.bean.PicBookDetailListBeanItemData;

public abstract class PicBookClassCountryItemBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView attentionTv;

  @NonNull
  public final RelativeLayout bgLayout;

  /**
   * Declared as a plain View, so callers get no TextView or ImageView methods on the divider.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final FontTextView nameTv;

  @NonNull
  public final RelativeLayout picbookMessageItemLayout;

  /**
   * The star fields are text views; the subclass fills starImgone, starImgtwo and starImgthree
   * from slots 6, 7 and 8.
   */
  @NonNull
  public final FontTextView starImgone;

  @NonNull
  public final FontTextView starImgthree;

  @NonNull
  public final FontTextView starImgtwo;

  /**
   * The row's item; binding reads only its avatar and username. Writing the field directly
   * bypasses the dirty flag, so use setData.
   */
  @Bindable
  protected PicBookDetailListBeanItemData mData;

  /**
   * Parameters follow the alphabetical order of the field names rather than slot order, so the
   * subclass casts each slot into its matching position.
   */
  protected PicBookClassCountryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView attentionTv, RelativeLayout bgLayout, View divideLine,
      ImageView headerImg, FontTextView nameTv, RelativeLayout picbookMessageItemLayout,
      FontTextView starImgone, FontTextView starImgthree, FontTextView starImgtwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionTv = attentionTv;
    this.bgLayout = bgLayout;
    this.divideLine = divideLine;
    this.headerImg = headerImg;
    this.nameTv = nameTv;
    this.picbookMessageItemLayout = picbookMessageItemLayout;
    this.starImgone = starImgone;
    this.starImgthree = starImgthree;
    this.starImgtwo = starImgtwo;
  }

  /**
   * Implementations store the item and request a rebind; null is allowed, and the next pass then
   * hands null avatar and name to their views.
   */
  public abstract void setData(@Nullable PicBookDetailListBeanItemData data);

  @Nullable
  public PicBookDetailListBeanItemData getData() {
    return mData;
  }

  @NonNull
  public static PicBookClassCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PicBookClassCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicBookClassCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pic_book_class_country_item and returns the binding attached to it.
    return ViewDataBinding.<PicBookClassCountryItemBinding>inflateInternal(inflater, R.layout.pic_book_class_country_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PicBookClassCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view, as a list adapter may attach it later.
    return ViewDataBinding.<PicBookClassCountryItemBinding>inflateInternal(inflater, R.layout.pic_book_class_country_item, null, false, component);
  }

  public static PicBookClassCountryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PicBookClassCountryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from pic_book_class_country_item.
    return (PicBookClassCountryItemBinding)bind(component, view, R.layout.pic_book_class_country_item);
  }
}
