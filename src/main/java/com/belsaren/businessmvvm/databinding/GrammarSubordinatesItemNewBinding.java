/*
 * Abstract binding that holds final references to ten views of the item, which a subclass passes
 * in: the three XRecyclerView lists, the answer footer with its title, answer and analysis views,
 * and view0. The static inflate methods create it from R.layout.grammar_subordinates_item_new, and
 * the bind methods attach it to a view that was already inflated from that layout. The overloads
 * without a component argument fill in the default binding component.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

/**
 * Binding for grammar_subordinates_item_new (one sub-question of a grammar page: stem list, option
 * list and answer footer); it only resolves views and declares no bindable variables.
 */
public abstract class GrammarSubordinatesItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerAnalysisIcon;

  @NonNull
  public final TextView answerAnalysisTv;

  @NonNull
  public final LinearLayout answerTitleLayout;

  @NonNull
  public final TextView answerTitleTv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final XRecyclerView recyclerview1;

  @NonNull
  public final XRecyclerView recyclerview2;

  @NonNull
  public final XRecyclerView recyclerview3;

  @NonNull
  public final View view0;

  /**
   * Each view argument is stored unchanged in its public field; the parameter order is the order
   * in which the implementation's constructor passes the bound views.
   */
  protected GrammarSubordinatesItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerAnalysisIcon, TextView answerAnalysisTv, LinearLayout answerTitleLayout, TextView answerTitleTv, TextView answerTv, RelativeLayout footerView, XRecyclerView recyclerview1, XRecyclerView recyclerview2, XRecyclerView recyclerview3, View view0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerAnalysisIcon = answerAnalysisIcon;
    this.answerAnalysisTv = answerAnalysisTv;
    this.answerTitleLayout = answerTitleLayout;
    this.answerTitleTv = answerTitleTv;
    this.answerTv = answerTv;
    this.footerView = footerView;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.view0 = view0;
  }

  @NonNull
  public static GrammarSubordinatesItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, then delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrammarSubordinatesItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout and returns its binding; with attachToRoot true, the new view is
    // also added to root.
    return ViewDataBinding.<GrammarSubordinatesItemNewBinding>inflateInternal(inflater, R.layout.grammar_subordinates_item_new, root, attachToRoot, component);
  }

  public static GrammarSubordinatesItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammarSubordinatesItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from grammar_subordinates_item_new.
    return (GrammarSubordinatesItemNewBinding)bind(component, view, R.layout.grammar_subordinates_item_new);
  }
}
