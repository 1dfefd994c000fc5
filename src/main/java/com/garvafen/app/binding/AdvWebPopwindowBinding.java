/*
 * Gives typed access to eight views of the adv_web_popwindow_layout layout: a title text view, top
 * and bottom images, two relative layouts, an empty-state layout, a spinner and a rounded-corner
 * web view. The class is abstract. Its inflate and bind overloads only choose a component and the
 * layout id, then hand off to ViewDataBinding, which builds the concrete binding and fills these
 * final fields through the constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.CornersWebView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class AdvWebPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout popView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final CornersWebView webView;

  /**
   * Parameters arrive in a different order from the field declarations (topImage comes before
   * emptyLayout here), so a subclass must pass views in this parameter order. Each field is
   * assigned once and never changes.
   */
  protected AdvWebPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView bottomImage, ImageView topImage,
      EmptyLayout emptyLayout, TextView titleText, RelativeLayout popView,
      SpinKitView loadingView, CornersWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomImage = bottomImage;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.popView = popView;
    this.topImage = topImage;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @NonNull
  public static AdvWebPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component is registered as the data binding default, with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvWebPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal. With a null parent, the root
    // receives no layout params from a parent.
    return ViewDataBinding.<AdvWebPopwindowBinding>inflateInternal(inflater, R.layout.adv_web_popwindow_layout, null, false, component);
  }

  @NonNull
  public static AdvWebPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvWebPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<AdvWebPopwindowBinding>inflateInternal(inflater, R.layout.adv_web_popwindow_layout, parent, attachToParent, component);
  }

  public static AdvWebPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvWebPopwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id through DataBindingUtil, and
    // the cast assumes the result is a subclass of this type.
    return (AdvWebPopwindowBinding)bind(component, view, R.layout.adv_web_popwindow_layout);
  }
}
