/*
 * Declares typed fields for a layout made of a constraint layout, a recycler view, two text views,
 * a relative layout and ten image views. Every bind and inflate call goes to ViewDataBinding with
 * this layout's id. The overloads without a component pass DataBindingUtil's default component
 * through, so every path ends in the deprecated bind or inflate forms. The constructor only stores
 * the views it is given and finds nothing by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;

public abstract class ToefEndingShowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final ImageView imageViewFourth;

  @NonNull
  public final ImageView imageViewFifth;

  @NonNull
  public final ImageView imageViewSixth;

  @NonNull
  public final ImageView imageViewSeventh;

  @NonNull
  public final ImageView imageViewEighth;

  @NonNull
  public final ImageView imageViewNinth;

  @NonNull
  public final ImageView imageViewTenth;


  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The fifteen views follow field declaration
   * order, so imageViewSecond comes after relativeLayout, not straight after imageViewFirst.
   * Arguments passed by position must keep this order.
   */
  protected ToefEndingShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RecyclerView recyclerView, ImageView imageViewFirst,
      TextView textViewFirst, TextView textViewSecond, RelativeLayout relativeLayout,
      ImageView imageViewSecond, ImageView imageViewThird, ImageView imageViewFourth,
      ImageView imageViewFifth, ImageView imageViewSixth, ImageView imageViewSeventh,
      ImageView imageViewEighth, ImageView imageViewNinth, ImageView imageViewTenth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.imageViewFirst = imageViewFirst;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.relativeLayout = relativeLayout;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.imageViewFourth = imageViewFourth;
    this.imageViewFifth = imageViewFifth;
    this.imageViewSixth = imageViewSixth;
    this.imageViewSeventh = imageViewSeventh;
    this.imageViewEighth = imageViewEighth;
    this.imageViewNinth = imageViewNinth;
    this.imageViewTenth = imageViewTenth;
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ToefEndingShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToefEndingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToefEndingShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding's bind helper and casts its result to this type.
    return (ToefEndingShowBinding)bind(component, view, R.layout.toef_ending_show_layout);
  }

  @Deprecated
  @NonNull
  public static ToefEndingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, and the result is cast to this type.
    return (ToefEndingShowBinding)inflateInternal(inflater, R.layout.toef_ending_show_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToefEndingShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument form, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToefEndingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return (ToefEndingShowBinding)inflateInternal(inflater, R.layout.toef_ending_show_layout, null, false, component);
  }
}
