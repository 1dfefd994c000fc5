/*
 * Gives typed access to the twenty-four child views of the practice_err_details_pageview_adapter
 * layout, whose root is a CardView. Both inflate overloads inflate that layout and pass the root
 * to bind. bind looks up each child by resource ID in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * ID. Every field is final and non-null after construction, so callers such as a page adapter can
 * read the views directly with no further lookups.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class PracticeErrDetailsBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. It is kept apart from the public cardView field, which
   * bind fills by looking up R.id.cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView answerAnalysisIcon;

  @NonNull
  public final RelativeLayout answerAnalysisLayout;

  @NonNull
  public final TextView answerAnalysisTv;

  @NonNull
  public final RelativeLayout answerRl;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final LinearLayout answerTitleLayout;

  @NonNull
  public final TextView answerTitleTv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout inputButtonLayout;

  @NonNull
  public final TextView inputButtonTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView onlyNextTv;

  @NonNull
  public final RelativeLayout previousAndNextLayout;

  @NonNull
  public final TextView previousTv;

  /**
   * The three recycler fields are XRecyclerView instances from the imported library, not plain
   * RecyclerViews. Code that configures them can rely on that type.
   */
  @NonNull
  public final XRecyclerView recyclerView1;

  @NonNull
  public final XRecyclerView recyclerView2;

  @NonNull
  public final XRecyclerView recyclerView3;

  @NonNull
  public final ImageView rightAnswerIcon;

  /**
   * The seat view and the three fields named view, view0 and view1 are typed only as View. Callers
   * get no subtype-specific methods from them without a cast.
   */
  @NonNull
  public final View seatView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private PracticeErrDetailsBinding(@NonNull CardView rootView, @NonNull ImageView answerAnalysisIcon,
      @NonNull RelativeLayout answerAnalysisLayout, @NonNull TextView answerAnalysisTv,
      @NonNull RelativeLayout answerRl, @NonNull TextView answerTitle,
      @NonNull LinearLayout answerTitleLayout, @NonNull TextView answerTitleTv,
      @NonNull TextView answerTv, @NonNull CardView cardView,
      @NonNull RelativeLayout inputButtonLayout, @NonNull TextView inputButtonTv,
      @NonNull TextView nextTv, @NonNull TextView onlyNextTv,
      @NonNull RelativeLayout previousAndNextLayout, @NonNull TextView previousTv,
      @NonNull XRecyclerView recyclerView1, @NonNull XRecyclerView recyclerView2,
      @NonNull XRecyclerView recyclerView3, @NonNull ImageView rightAnswerIcon,
      @NonNull View seatView, @NonNull TextView titleTv, @NonNull View view, @NonNull View view0,
      @NonNull View view1) {
    this.rootView = rootView;
    this.answerAnalysisIcon = answerAnalysisIcon;
    this.answerAnalysisLayout = answerAnalysisLayout;
    this.answerAnalysisTv = answerAnalysisTv;
    this.answerRl = answerRl;
    this.answerTitle = answerTitle;
    this.answerTitleLayout = answerTitleLayout;
    this.answerTitleTv = answerTitleTv;
    this.answerTv = answerTv;
    this.cardView = cardView;
    this.inputButtonLayout = inputButtonLayout;
    this.inputButtonTv = inputButtonTv;
    this.nextTv = nextTv;
    this.onlyNextTv = onlyNextTv;
    this.previousAndNextLayout = previousAndNextLayout;
    this.previousTv = previousTv;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.rightAnswerIcon = rightAnswerIcon;
    this.seatView = seatView;
    this.titleTv = titleTv;
    this.view = view;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeErrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeErrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When it attaches, LayoutInflater.inflate returns
    // the parent, and bind would then receive the container instead of the CardView root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.practice_err_details_pageview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeErrDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block sends every failed lookup straight to the throw, with missingId still
    // holding the name assigned just before that lookup. Names are assigned before each lookup, so
    // the message always matches the ID that failed. Only the first absent ID is ever reported. If
    // both next_tv and title_tv were absent, the message would end in "nextTv" and title_tv would
    // never be checked.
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

      missingId = "answerRl";
      RelativeLayout answerRl = rootView.findViewById(R.id.answer_rl);
      if (answerRl == null) {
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

      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "inputButtonLayout";
      RelativeLayout inputButtonLayout = rootView.findViewById(R.id.input_button_layout);
      if (inputButtonLayout == null) {
        break missingId;
      }

      missingId = "inputButtonTv";
      TextView inputButtonTv = rootView.findViewById(R.id.input_button_tv);
      if (inputButtonTv == null) {
        break missingId;
      }

      missingId = "nextTv";
      TextView nextTv = rootView.findViewById(R.id.next_tv);
      if (nextTv == null) {
        break missingId;
      }

      missingId = "onlyNextTv";
      TextView onlyNextTv = rootView.findViewById(R.id.only_next_tv);
      if (onlyNextTv == null) {
        break missingId;
      }

      // This name comes from the resource ID previous_and_next_rl, not the field
      // previousAndNextLayout. Error messages use ID-style names, so search the layout for
      // previous_and_next_rl when this one appears.
      missingId = "previousAndNextRl";
      RelativeLayout previousAndNextLayout = rootView.findViewById(R.id.previous_and_next_rl);
      if (previousAndNextLayout == null) {
        break missingId;
      }

      missingId = "previousTv";
      TextView previousTv = rootView.findViewById(R.id.previous_tv);
      if (previousTv == null) {
        break missingId;
      }

      // The lowercase names here follow the resource IDs recyclerview1 to recyclerview3, not the
      // camel-cased field names.
      missingId = "recyclerview1";
      XRecyclerView recyclerView1 = rootView.findViewById(R.id.recyclerview1);
      if (recyclerView1 == null) {
        break missingId;
      }

      missingId = "recyclerview2";
      XRecyclerView recyclerView2 = rootView.findViewById(R.id.recyclerview2);
      if (recyclerView2 == null) {
        break missingId;
      }

      missingId = "recyclerview3";
      XRecyclerView recyclerView3 = rootView.findViewById(R.id.recyclerview3);
      if (recyclerView3 == null) {
        break missingId;
      }

      missingId = "rightAnswerIcon";
      ImageView rightAnswerIcon = rootView.findViewById(R.id.right_answer_icon);
      if (rightAnswerIcon == null) {
        break missingId;
      }

      missingId = "seatView";
      View seatView = rootView.findViewById(R.id.seat_view);
      if (seatView == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "view0";
      View view0 = rootView.findViewById(R.id.view0);
      if (view0 == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CardView. A different root type throws
      // ClassCastException here, after all twenty-four lookups have passed. The arguments must
      // stay in the constructor's parameter order, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new PracticeErrDetailsBinding((CardView) rootView, answerAnalysisIcon,
          answerAnalysisLayout, answerAnalysisTv, answerRl, answerTitle, answerTitleLayout,
          answerTitleTv, answerTv, cardView, inputButtonLayout, inputButtonTv, nextTv, onlyNextTv,
          previousAndNextLayout, previousTv, recyclerView1, recyclerView2, recyclerView3,
          rightAnswerIcon, seatView, titleTv, view, view0, view1);
    }
    // Reached only through a break. missingId holds the name assigned just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
