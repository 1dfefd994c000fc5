/*
 * Collects the twenty-six child views of the practice_analysis_pageview_adapter layout, whose root
 * is a CardView, into final fields so callers can read and update them without searching the tree
 * again. Construction goes through inflate, which builds the tree, optionally attaches it and
 * hands it to bind. bind resolves every ID in a fixed order and either returns a fully populated
 * binding or throws. All fields are assigned once in the private constructor, so one binding
 * always refers to exactly one inflated tree.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class PracticeAnalysisPageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot to satisfy ViewBinding; it is the same object that was
   * passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView root;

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
  public final RelativeLayout bottomButtonLayout;

  /**
   * Resolved from R.id.cardView. findViewById also checks the view it is called on, so this can be
   * the same object as root if the root itself carries that ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final RelativeLayout numLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView onlyNextTv;

  @NonNull
  public final RelativeLayout previousAndNextRl;

  @NonNull
  public final TextView previousTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView1, recyclerView2 and recyclerView3 come from three separate IDs and are resolved
   * independently of each other.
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
   * seatView, view, view0 and view1 are typed as plain View. bind accepts any widget class under
   * those IDs, and callers get only base View methods, such as visibility, without a cast.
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

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. Many
   * parameters share a type, so the argument order in the call in bind must match this list
   * exactly; a swap would still compile.
   */
  private PracticeAnalysisPageBinding(@NonNull CardView root, @NonNull ImageView answerAnalysisIcon,
      @NonNull RelativeLayout answerAnalysisLayout, @NonNull TextView answerAnalysisTv,
      @NonNull RelativeLayout answerRl, @NonNull TextView answerTitle, @NonNull LinearLayout answerTitleLayout,
      @NonNull TextView answerTitleTv, @NonNull TextView answerTv, @NonNull RelativeLayout bottomButtonLayout,
      @NonNull CardView cardView, @NonNull TextView nextTv, @NonNull RelativeLayout numLayout,
      @NonNull TextView numTv, @NonNull TextView onlyNextTv, @NonNull RelativeLayout previousAndNextRl,
      @NonNull TextView previousTv, @NonNull ProgressBar progressBar, @NonNull XRecyclerView recyclerView1,
      @NonNull XRecyclerView recyclerView2, @NonNull XRecyclerView recyclerView3,
      @NonNull ImageView rightAnswerIcon, @NonNull View seatView, @NonNull TextView titleTv, @NonNull View view,
      @NonNull View view0, @NonNull View view1) {
    this.root = root;
    this.answerAnalysisIcon = answerAnalysisIcon;
    this.answerAnalysisLayout = answerAnalysisLayout;
    this.answerAnalysisTv = answerAnalysisTv;
    this.answerRl = answerRl;
    this.answerTitle = answerTitle;
    this.answerTitleLayout = answerTitleLayout;
    this.answerTitleTv = answerTitleTv;
    this.answerTv = answerTv;
    this.bottomButtonLayout = bottomButtonLayout;
    this.cardView = cardView;
    this.nextTv = nextTv;
    this.numLayout = numLayout;
    this.numTv = numTv;
    this.onlyNextTv = onlyNextTv;
    this.previousAndNextRl = previousAndNextRl;
    this.previousTv = previousTv;
    this.progressBar = progressBar;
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
    return root;
  }

  @NonNull
  public static PracticeAnalysisPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeAnalysisPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is requested: parent is used only to build layout
    // params, and the explicit addView below attaches the root.
    View root = inflater.inflate(R.layout.practice_analysis_pageview_adapter, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeAnalysisPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Reaching the return means all twenty-six lookups succeeded. Checks run in this order, so if
    // both answerAnalysisIcon and answerRl are absent, only answerAnalysisIcon is reported.
    missingId: {
      // Each typed local gets an implicit cast from findViewById, so a view of the wrong class
      // under a matching ID throws ClassCastException rather than producing null.
      ImageView answerAnalysisIcon = rootView.findViewById(R.id.answer_analysis_icon);
      if (answerAnalysisIcon == null) {
        missingId = "answerAnalysisIcon";
        break missingId;
      }

      RelativeLayout answerAnalysisLayout = rootView.findViewById(R.id.answer_analysis_layout);
      if (answerAnalysisLayout == null) {
        missingId = "answerAnalysisLayout";
        break missingId;
      }

      TextView answerAnalysisTv = rootView.findViewById(R.id.answer_analysis_tv);
      if (answerAnalysisTv == null) {
        missingId = "answerAnalysisTv";
        break missingId;
      }

      RelativeLayout answerRl = rootView.findViewById(R.id.answer_rl);
      if (answerRl == null) {
        missingId = "answerRl";
        break missingId;
      }

      TextView answerTitle = rootView.findViewById(R.id.answer_title);
      if (answerTitle == null) {
        missingId = "answerTitle";
        break missingId;
      }

      LinearLayout answerTitleLayout = rootView.findViewById(R.id.answer_title_layout);
      if (answerTitleLayout == null) {
        missingId = "answerTitleLayout";
        break missingId;
      }

      TextView answerTitleTv = rootView.findViewById(R.id.answer_title_tv);
      if (answerTitleTv == null) {
        missingId = "answerTitleTv";
        break missingId;
      }

      TextView answerTv = rootView.findViewById(R.id.answer_tv);
      if (answerTv == null) {
        missingId = "answerTv";
        break missingId;
      }

      RelativeLayout bottomButtonLayout = rootView.findViewById(R.id.bottom_button_layout);
      if (bottomButtonLayout == null) {
        missingId = "bottomButtonLayout";
        break missingId;
      }

      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      TextView nextTv = rootView.findViewById(R.id.next_tv);
      if (nextTv == null) {
        missingId = "nextTv";
        break missingId;
      }

      RelativeLayout numLayout = rootView.findViewById(R.id.num_layout);
      if (numLayout == null) {
        missingId = "numLayout";
        break missingId;
      }

      TextView numTv = rootView.findViewById(R.id.num_tv);
      if (numTv == null) {
        missingId = "numTv";
        break missingId;
      }

      TextView onlyNextTv = rootView.findViewById(R.id.only_next_tv);
      if (onlyNextTv == null) {
        missingId = "onlyNextTv";
        break missingId;
      }

      RelativeLayout previousAndNextRl = rootView.findViewById(R.id.previous_and_next_rl);
      if (previousAndNextRl == null) {
        missingId = "previousAndNextRl";
        break missingId;
      }

      TextView previousTv = rootView.findViewById(R.id.previous_tv);
      if (previousTv == null) {
        missingId = "previousTv";
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progressbar);
      if (progressBar == null) {
        // The reported name follows the resource ID spelling progressbar, not the field name
        // progressBar. The three recyclerview checks below do the same, so match these strings
        // against the layout IDs.
        missingId = "progressbar";
        break missingId;
      }

      XRecyclerView recyclerView1 = rootView.findViewById(R.id.recyclerview1);
      if (recyclerView1 == null) {
        missingId = "recyclerview1";
        break missingId;
      }

      XRecyclerView recyclerView2 = rootView.findViewById(R.id.recyclerview2);
      if (recyclerView2 == null) {
        missingId = "recyclerview2";
        break missingId;
      }

      XRecyclerView recyclerView3 = rootView.findViewById(R.id.recyclerview3);
      if (recyclerView3 == null) {
        missingId = "recyclerview3";
        break missingId;
      }

      ImageView rightAnswerIcon = rootView.findViewById(R.id.right_answer_icon);
      if (rightAnswerIcon == null) {
        missingId = "rightAnswerIcon";
        break missingId;
      }

      View seatView = rootView.findViewById(R.id.seat_view);
      if (seatView == null) {
        missingId = "seatView";
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      View view0 = rootView.findViewById(R.id.view0);
      if (view0 == null) {
        missingId = "view0";
        break missingId;
      }

      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        missingId = "view1";
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root class throws
      // ClassCastException.
      return new PracticeAnalysisPageBinding((CardView) rootView, answerAnalysisIcon,
          answerAnalysisLayout, answerAnalysisTv, answerRl, answerTitle, answerTitleLayout,
          answerTitleTv, answerTv, bottomButtonLayout, cardView, nextTv, numLayout, numTv,
          onlyNextTv, previousAndNextRl, previousTv, progressBar, recyclerView1, recyclerView2,
          recyclerView3, rightAnswerIcon, seatView, titleTv, view, view0, view1);
    }
    // Reached only through a break. Throwing here makes a layout that drops or renames a required
    // ID fail at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
