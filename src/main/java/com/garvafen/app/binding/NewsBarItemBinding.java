/*
 * Declares typed view fields for the news-bar item layout R.layout.bl_item_garvafen_news_bar as an
 * abstract data-binding class; the concrete subclass is produced by the data-binding library. Each
 * static bind and inflate overload funnels into ViewDataBinding.bind or inflateInternal with a
 * binding component. When no component is given, DataBindingUtil's default component is used, and
 * each result is cast to this type.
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

public abstract class NewsBarItemBinding extends ViewDataBinding {


  @NonNull
  public final RelativeLayout firstLayout;


  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;



  /**
   * Subclasses pass in the views they found. localFieldCount goes to ViewDataBinding as the number
   * of observed fields it tracks.
   */
  protected NewsBarItemBinding(Object bindingComponent, View root, int localFieldCount,

      RelativeLayout firstLayout,
      RelativeLayout secondLayout,
      RelativeLayout thirdLayout,
      ImageView icon, View divider,
      TextView titleTv, TextView contentTv, TextView timeTv
  ) {
    super(bindingComponent, root, localFieldCount);
    this.firstLayout=firstLayout;
    this.secondLayout=secondLayout;
    this.thirdLayout=thirdLayout;

    this.icon = icon;
    this.divider = divider;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
  }

  /**
   * Uses the default component; view is expected to be the root inflated from this layout.
   */
  public static NewsBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for this layout id is of an
    // unrelated class.
    return (NewsBarItemBinding) ViewDataBinding.bind(component, view, R.layout.bl_item_garvafen_news_bar);
  }

  @Deprecated
  @NonNull
  public static NewsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the layout id fixes which
    // binding class is built.
    return (NewsBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_garvafen_news_bar, root, attachToRoot, component);
  }

  @NonNull
  public static NewsBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false keep the item detached, with its root layout_ attributes resolved
    // against no parent.
    return (NewsBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_garvafen_news_bar, null, false, component);
  }

}
