/*
 * Declares the typed view references and the two bindable variables for the popup layout
 * new_presentation_popwindow_layout. A subclass passes the thirteen views into the constructor
 * once, and they stay fixed afterwards. The click listener and the popup data can be swapped at
 * any time through abstract setters that the subclass implements, with getters reading the
 * protected fields back. Static bind and inflate overloads supply DataBindingUtil's default
 * component when none is given and let ViewDataBinding create the binding for this layout id,
 * casting it to this type.
 */
package com.belsaren.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.ArchPathTextView;
import com.garvafen.commonlib.widget.LessonAndPresentationPW;
import com.belsaren.commonlib.R;

import app.tracking.ViewClickListener;

public abstract class PresentationPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  /**
   * Protected so the subclass setter can store it; getViewModel returns whatever is held here,
   * which starts as null unless a subclass assigns it.
   */
  @Bindable
  protected ViewClickListener viewModel;

  @NonNull
  public final TextView footText;

  @NonNull
  public final LinearLayout footLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ArchPathTextView pathText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ImageView midImg;

  @NonNull
  public final TextView midText;

  @NonNull
  public final TextView subText;

  /**
   * Second bindable variable, holding the data the popup displays; it is read back through
   * getPopupData and written by the subclass.
   */
  @Bindable
  protected LessonAndPresentationPW.PresentationViewModel popupData;

  @NonNull
  public final RelativeLayout midLayout;

  /**
   * Parameter order (close, top, middle, footer, path, then midImg) differs from the field order,
   * so a subclass must pass the views positionally in exactly this order.
   */
  protected PresentationPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImg, TextView topText, RelativeLayout topLayout, ImageView topImg,
      TextView midText, TextView subText, RelativeLayout midLayout, TextView footText,
      LinearLayout footLayout, TextView footerText, RelativeLayout footerLayout,
      ArchPathTextView pathText, ImageView midImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.footText = footText;
    this.footLayout = footLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.pathText = pathText;
    this.topLayout = topLayout;
    this.topText = topText;
    this.topImg = topImg;
    this.midImg = midImg;
    this.midText = midText;
    this.subText = subText;
    this.midLayout = midLayout;
  }

  public static PresentationPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresentationPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract: storing the listener and updating the views from it is left to the subclass.
   */
  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  public abstract void setPopupData(@Nullable LessonAndPresentationPW.PresentationViewModel popupData);

  @Nullable
  public LessonAndPresentationPW.PresentationViewModel getPopupData() {
    return popupData;
  }

  @Deprecated
  public static PresentationPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding the mapper creates for this layout extends this class;
    // otherwise a ClassCastException is thrown here.
    return (PresentationPopwindowBinding)bind(component, view, R.layout.new_presentation_popwindow_layout);
  }

  @Deprecated
  @NonNull
  public static PresentationPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PresentationPopwindowBinding)inflateInternal(inflater, R.layout.new_presentation_popwindow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresentationPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PresentationPopwindowBinding)inflateInternal(inflater, R.layout.new_presentation_popwindow_layout, null, false, component);
  }
}
