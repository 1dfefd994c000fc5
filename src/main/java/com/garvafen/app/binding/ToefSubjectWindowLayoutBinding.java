/*
 * Declares the typed view references for the toef_subject_window_layout data-binding layout,
 * together with the static methods that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, and bind ends in ViewDataBinding's bind.
 * Both return an instance typed as this abstract class. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvafen.app.R;
import com.garvafen.app.widget.VideoShowView;

/**
 * Abstract, so it is never constructed directly; instances come back from ViewDataBinding's
 * inflate and bind helpers.
 */
public abstract class ToefSubjectWindowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VideoShowView videoShowView;

  /**
   * A ViewStubProxy rather than a view; the stub's own layout exists only once the stub has been
   * inflated, so its contents may not be available yet.
   */
  @NonNull
  public final ViewStubProxy stubOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStubProxy stubTwo;

  @NonNull
  public final ViewStubProxy stubThree;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed local
   * fields from it.
   */
  protected ToefSubjectWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoShowView videoShowView, ViewStubProxy stubOne, RecyclerView recyclerView, ViewStubProxy stubTwo,
      ViewStubProxy stubThree, RelativeLayout topLayout, LottieAnimationView lottieView,
      RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoShowView = videoShowView;
    this.stubOne = stubOne;
    this.recyclerView = recyclerView;
    this.stubTwo = stubTwo;
    this.stubThree = stubThree;
    this.topLayout = topLayout;
    this.lottieView = lottieView;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static ToefSubjectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToefSubjectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal as given; the non-deprecated overloads pass
   * DataBindingUtil's default instead.
   */
  @NonNull
  @Deprecated
  public static ToefSubjectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToefSubjectWindowLayoutBinding>inflateInternal(inflater, R.layout.toef_subject_window_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToefSubjectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to place the root.
    return ViewDataBinding.<ToefSubjectWindowLayoutBinding>inflateInternal(inflater, R.layout.toef_subject_window_layout, null, false, component);
  }

  public static ToefSubjectWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToefSubjectWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind, which looks the binding up by this layout's ID
    // for the given view.
    return (ToefSubjectWindowLayoutBinding)bind(component, view, R.layout.toef_subject_window_layout);
  }
}
