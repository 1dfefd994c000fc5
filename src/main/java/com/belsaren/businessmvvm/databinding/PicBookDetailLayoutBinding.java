/*
 * Gives typed access to the views of the pic_book_detail_layout resource and holds one bindable
 * PicBookDetailUIVM slot. Its static factories either inflate that layout or wrap a view already
 * inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the longer forms, which hand the layout id to
 * inflateInternal or to the inherited bind lookup. PicBookDetailLayoutBindingImpl fills the view
 * fields through the protected constructor and implements setPicdetVM, which is where view-model
 * values are pushed into the views.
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
import androidx.viewpager.widget.ViewPager;

import com.garvafen.basemoudle.widget.round.widget.RCImageView;
import com.garvafen.basemoudle.widget.tablayout.XTabLayout;
import com.garvafen.commonlib.widget.DownProgressView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.PicBookDetailUIVM;

public abstract class PicBookDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView bookImg;

  @NonNull
  public final RelativeLayout bookImgLayout;

  @NonNull
  public final View bookcoverBottomView;

  @NonNull
  public final View bookcoverLeftView;

  @NonNull
  public final FontTextView dubProgressTv;

  @NonNull
  public final FontTextView dubTimeTv;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final EmptyLayout fullEmptyLayout;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final DownProgressView picDownView;

  @NonNull
  public final FontTextView picNameTv;

  @NonNull
  public final FontTextView playTimeTv;

  @NonNull
  public final ImageView purevioceImg;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The included toolbar layout is held as its own binding rather than as a View, so its views are
   * reached through this object.
   */
  @NonNull
  public final AppToolsbarNobgLayoutNewBinding toolbar;

  @NonNull
  public final View topBgView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Last view model handed to setPicdetVM. It stays null until a caller sets one, and the getter
   * below returns it unchanged.
   */
  @Bindable
  protected PicBookDetailUIVM mPicdetVM;

  /**
   * _localFieldCount is how many observed sources the subclass tracks by slot number;
   * PicBookDetailLayoutBindingImpl passes 5. Each view argument is stored in the field of the same
   * name.
   */
  protected PicBookDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView bookImg, RelativeLayout bookImgLayout, View bookcoverBottomView,
      View bookcoverLeftView, FontTextView dubProgressTv, FontTextView dubTimeTv,
      EmptyLayout emptyLayout, EmptyLayout fullEmptyLayout, RelativeLayout iconLayout,
      DownProgressView picDownView, FontTextView picNameTv, FontTextView playTimeTv,
      ImageView purevioceImg, ImageView recordImg, XTabLayout tabLayout,
      RelativeLayout titleLayout, AppToolsbarNobgLayoutNewBinding toolbar, View topBgView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImg = bookImg;
    this.bookImgLayout = bookImgLayout;
    this.bookcoverBottomView = bookcoverBottomView;
    this.bookcoverLeftView = bookcoverLeftView;
    this.dubProgressTv = dubProgressTv;
    this.dubTimeTv = dubTimeTv;
    this.emptyLayout = emptyLayout;
    this.fullEmptyLayout = fullEmptyLayout;
    this.iconLayout = iconLayout;
    this.picDownView = picDownView;
    this.picNameTv = picNameTv;
    this.playTimeTv = playTimeTv;
    this.purevioceImg = purevioceImg;
    this.recordImg = recordImg;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    // Marks this binding as the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one instead of being scheduled separately.
    setContainedBinding(this.toolbar);
    this.topBgView = topBgView;
    this.viewPager = viewPager;
  }

  @Nullable
  public PicBookDetailUIVM getPicdetVM() {
    return mPicdetVM;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind. No view changes
   * until the bindings execute.
   */
  public abstract void setPicdetVM(@Nullable PicBookDetailUIVM picdetVM);

  @NonNull
  public static PicBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is a detached tree whose root gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PicBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PicBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated root, and attachToRoot true
    // also adds the root to it.
    return ViewDataBinding.<PicBookDetailLayoutBinding>inflateInternal(inflater, R.layout.pic_book_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PicBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PicBookDetailLayoutBinding>inflateInternal(inflater, R.layout.pic_book_detail_layout, null, false, component);
  }

  public static PicBookDetailLayoutBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from pic_book_detail_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PicBookDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PicBookDetailLayoutBinding)bind(component, view, R.layout.pic_book_detail_layout);
  }
}
