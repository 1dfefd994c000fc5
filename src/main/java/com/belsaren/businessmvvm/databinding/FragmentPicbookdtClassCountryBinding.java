/*
 * Holds the RecyclerView of the fragment_picbookdt_class_country layout and two bindable
 * variables: an Integer page and a PicBookDetailDataVM stored as picccvm. Subclasses implement
 * both setters, and the getters return the stored fields as they are, so each is null until it is
 * set. The inflate overloads build the view tree from the layout resource, and the bind overloads
 * wrap an existing view. The shorter overloads fill in the default binding component.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM;

public abstract class FragmentPicbookdtClassCountryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rc;

  /**
   * Nullable boxed page value; getPage returns it as stored.
   */
  @Bindable
  protected Integer mPage;

  /**
   * Model for this layout; only the subclass setter writes it.
   */
  @Bindable
  protected PicBookDetailDataVM mPicccvm;

  /**
   * The subclass passes in the RecyclerView it found, and _localFieldCount reserves the slots for
   * observed values.
   */
  protected FragmentPicbookdtClassCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rc = rc;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind.
   */
  public abstract void setPage(@Nullable Integer page);

  @Nullable
  public Integer getPage() {
    return mPage;
  }

  /**
   * Abstract for the same reason as setPage.
   */
  public abstract void setPicccvm(@Nullable PicBookDetailDataVM picccvm);

  @Nullable
  public PicBookDetailDataVM getPicccvm() {
    return mPicccvm;
  }

  @NonNull
  public static FragmentPicbookdtClassCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPicbookdtClassCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicbookdtClassCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout's resource id.
    return ViewDataBinding.<FragmentPicbookdtClassCountryBinding>inflateInternal(inflater, R.layout.fragment_picbookdt_class_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPicbookdtClassCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPicbookdtClassCountryBinding>inflateInternal(inflater, R.layout.fragment_picbookdt_class_country, null, false, component);
  }

  public static FragmentPicbookdtClassCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicbookdtClassCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this view and layout id, and the result is cast to
    // this type.
    return (FragmentPicbookdtClassCountryBinding)bind(component, view, R.layout.fragment_picbookdt_class_country);
  }
}
