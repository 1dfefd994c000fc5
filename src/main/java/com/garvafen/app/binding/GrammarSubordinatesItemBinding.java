/*
 * Holds typed references to the views of the grammar_subordinates_item layout, so callers reach
 * them as fields instead of searching by id. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each of the fifteen child views in a fixed order and passes them, with
 * the root, to the private constructor. It throws as soon as one lookup comes back null. getRoot
 * returns the root that bind received, and all the references are final fields set once in the
 * constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class GrammarSubordinatesItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it is given to
   * RelativeLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView answerAnalysisIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout answerAnalysisLayout;

  @androidx.annotation.NonNull
  public final TextView answerAnalysisTv;

  @androidx.annotation.NonNull
  public final TextView answerTitle;

  @androidx.annotation.NonNull
  public final LinearLayout answerTitleLayout;

  @androidx.annotation.NonNull
  public final TextView answerTitleTv;

  @androidx.annotation.NonNull
  public final TextView answerTv;

  @androidx.annotation.NonNull
  public final RelativeLayout footerView;

  @androidx.annotation.NonNull
  public final RelativeLayout layout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerview1;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerview2;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerview3;

  @androidx.annotation.NonNull
  public final RelativeLayout recyclerviewRl;

  @androidx.annotation.NonNull
  public final ImageView rightAnswerIcon;

  /**
   * Typed as plain View, so the layout may use any view class under the view0 id without breaking
   * bind.
   */
  @androidx.annotation.NonNull
  public final View view0;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private GrammarSubordinatesItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView answerAnalysisIcon,
      @androidx.annotation.NonNull RelativeLayout answerAnalysisLayout,
      @androidx.annotation.NonNull TextView answerAnalysisTv, @androidx.annotation.NonNull TextView answerTitle,
      @androidx.annotation.NonNull LinearLayout answerTitleLayout,
      @androidx.annotation.NonNull TextView answerTitleTv, @androidx.annotation.NonNull TextView answerTv,
      @androidx.annotation.NonNull RelativeLayout footerView, @androidx.annotation.NonNull RelativeLayout layout,
      @androidx.annotation.NonNull XRecyclerView recyclerview1,
      @androidx.annotation.NonNull XRecyclerView recyclerview2,
      @androidx.annotation.NonNull XRecyclerView recyclerview3,
      @androidx.annotation.NonNull RelativeLayout recyclerviewRl, @androidx.annotation.NonNull ImageView rightAnswerIcon,
      @androidx.annotation.NonNull View view0) {
    this.rootView = rootView;
    this.answerAnalysisIcon = answerAnalysisIcon;
    this.answerAnalysisLayout = answerAnalysisLayout;
    this.answerAnalysisTv = answerAnalysisTv;
    this.answerTitle = answerTitle;
    this.answerTitleLayout = answerTitleLayout;
    this.answerTitleTv = answerTitleTv;
    this.answerTv = answerTv;
    this.footerView = footerView;
    this.layout = layout;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.recyclerviewRl = recyclerviewRl;
    this.rightAnswerIcon = rightAnswerIcon;
    this.view0 = view0;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call: the view bind received.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GrammarSubordinatesItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GrammarSubordinatesItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // attributes are resolved against it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.grammar_subordinates_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // the parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GrammarSubordinatesItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Labelled block: every failed lookup breaks out to the throw below, and only a complete set
    // of views reaches the return. For example, if answer_tv is absent, the first six lookups
    // succeed, missingId is "answerTv" when the break happens, and the exception message ends in
    // answerTv.
    missingId: {
      missingId = "answerAnalysisIcon";
      ImageView answerAnalysisIcon = rootView.findViewById(R.id.answer_analysis_icon);
      if (answerAnalysisIcon == null) {
        break missingId;
      }

      missingId = "answerAnalysisLayout";
      RelativeLayout answerAnalysisLayout = rootView.findViewById(R.id.answer_analysis_layout);
      if (answerAnalysisLayout == null) {
        break missingId;
      }

      missingId = "answerAnalysisTv";
      TextView answerAnalysisTv = rootView.findViewById(R.id.answer_analysis_tv);
      if (answerAnalysisTv == null) {
        break missingId;
      }

      missingId = "answerTitle";
      TextView answerTitle = rootView.findViewById(R.id.answer_title);
      if (answerTitle == null) {
        break missingId;
      }

      missingId = "answerTitleLayout";
      LinearLayout answerTitleLayout = rootView.findViewById(R.id.answer_title_layout);
      if (answerTitleLayout == null) {
        break missingId;
      }

      missingId = "answerTitleTv";
      TextView answerTitleTv = rootView.findViewById(R.id.answer_title_tv);
      if (answerTitleTv == null) {
        break missingId;
      }

      missingId = "answerTv";
      TextView answerTv = rootView.findViewById(R.id.answer_tv);
      if (answerTv == null) {
        break missingId;
      }

      missingId = "footerView";
      RelativeLayout footerView = rootView.findViewById(R.id.footer_view);
      if (footerView == null) {
        break missingId;
      }

      missingId = "layout";
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "recyclerview1";
      XRecyclerView recyclerview1 = rootView.findViewById(R.id.recyclerview1);
      if (recyclerview1 == null) {
        break missingId;
      }

      missingId = "recyclerview2";
      XRecyclerView recyclerview2 = rootView.findViewById(R.id.recyclerview2);
      if (recyclerview2 == null) {
        break missingId;
      }

      missingId = "recyclerview3";
      XRecyclerView recyclerview3 = rootView.findViewById(R.id.recyclerview3);
      if (recyclerview3 == null) {
        break missingId;
      }

      missingId = "recyclerviewRl";
      RelativeLayout recyclerviewRl = rootView.findViewById(R.id.recyclerview_rl);
      if (recyclerviewRl == null) {
        break missingId;
      }

      missingId = "rightAnswerIcon";
      ImageView rightAnswerIcon = rootView.findViewById(R.id.right_answer_icon);
      if (rightAnswerIcon == null) {
        break missingId;
      }

      missingId = "view0";
      View view0 = rootView.findViewById(R.id.view0);
      if (view0 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every constructor argument is
      // non-null.
      return new GrammarSubordinatesItemBinding((RelativeLayout) rootView, answerAnalysisIcon,
          answerAnalysisLayout, answerAnalysisTv, answerTitle, answerTitleLayout, answerTitleTv,
          answerTv, footerView, layout, recyclerview1, recyclerview2, recyclerview3, recyclerviewRl,
          rightAnswerIcon, view0);
    }
    // Lookups run in the order above, so when several ids are missing the message names only the
    // first one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
