/*
 * Declares the data binding base type for R.layout.item_grammer_chivox_layout, exposing sixteen of
 * its views as final public fields. Nothing here calls a constructor. Every inflate overload goes
 * through ViewDataBinding.inflateInternal with that layout ID, and bind goes through
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take an explicit
 * component. The class is abstract, so only a subclass can call the protected constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.widget.ThreeStarView;

import pl.droidsonroids.gif.GifImageView;

public abstract class GrammerChivoxItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout actionLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout bodyLayout;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final View footerView;

  @androidx.annotation.NonNull
  public final GifImageView gifView;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final RecyclerView listView;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final TextView noteText;

  @androidx.annotation.NonNull
  public final RecordView recordView;

  @androidx.annotation.NonNull
  public final TextView scoreText;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final ThreeStarView starView;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView wordText;

  /**
   * The parameters run titleText, bodyLayout, divider, and so on, which differs from the order in
   * which the fields are declared. A subclass must pass views in this parameter order: swapping
   * two of the same type, such as two TextViews, would compile and silently bind the wrong views.
   */
  protected GrammerChivoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RelativeLayout bodyLayout, View divider, TextView wordText, View line,
      RecyclerView listView, ThreeStarView starView,
      RelativeLayout actionLayout, TextView scoreText, TextView timeText, GifImageView gifView,
      TextView hintText, RecordView recordView,
      NestedScrollView scrollView, View footerView, TextView noteText) {
    // The first three arguments go unchanged to ViewDataBinding; this class does not use them
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.footerView = footerView;
    this.gifView = gifView;
    this.hintText = hintText;
    this.listView = listView;
    this.line = line;
    this.noteText = noteText;
    this.recordView = recordView;
    this.scoreText = scoreText;
    this.scrollView = scrollView;
    this.starView = starView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.wordText = wordText;
  }

  @androidx.annotation.NonNull
  public static GrammerChivoxItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the result matches calling the four-argument
    // overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GrammerChivoxItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static GrammerChivoxItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the layout by ID and returns the binding the library produces for
    // it. Its generic return type lets the value be returned here without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grammer_chivox_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static GrammerChivoxItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grammer_chivox_layout, null, false, component);
  }

  public static GrammerChivoxItemBinding bind(@androidx.annotation.NonNull View view) {
    // Delegates to the deprecated two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammerChivoxItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The protected ViewDataBinding.bind is declared to return the base type, hence the cast. If
    // the binding produced for the view is not of this type, the cast throws ClassCastException.
    return (GrammerChivoxItemBinding) bind(component, view, R.layout.item_grammer_chivox_layout);
  }
}
