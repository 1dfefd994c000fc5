/*
 * Binds the grammar_pageview_item layout, whose views include a number area, three XRecyclerView
 * lists, answer and analysis sections, a footer and two dividers, into one object of final fields.
 * Callers either inflate the layout through the two inflate methods or hand an existing root to
 * bind, and both paths end in bind. bind looks up all twenty-two child views by id and only then
 * builds the object. A missing view stops the lookup at once with a NullPointerException, so no
 * half-filled binding is ever returned.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The root view is a CardView and is kept private; callers reach it through getRoot, while every
 * child view is a public final field.
 */
public final class GrammarPageviewItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CardView rootCard;

  @androidx.annotation.NonNull
  public final ImageView answerAnalysisIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout answerAnalysisLayout;

  @androidx.annotation.NonNull
  public final TextView answerAnalysisText;

  /**
   * answerTitle and answerTitleTv are two separate TextViews, from ids answer_title and
   * answer_title_tv.
   */
  @androidx.annotation.NonNull
  public final TextView answerTitle;

  @androidx.annotation.NonNull
  public final LinearLayout answerTitleLayout;

  @androidx.annotation.NonNull
  public final TextView answerTitleTv;

  @androidx.annotation.NonNull
  public final TextView answerTv;

  /**
   * Found by R.id.cardView inside the root; since findViewById also tests the view it is called
   * on, this is the root itself if the root carries that id.
   */
  @androidx.annotation.NonNull
  public final CardView card;

  /**
   * dividerBottom is the view with id view1 and dividerTop the one with id view0.
   */
  @androidx.annotation.NonNull
  public final View dividerBottom;

  @androidx.annotation.NonNull
  public final View dividerTop;

  @androidx.annotation.NonNull
  public final View footerLine;

  @androidx.annotation.NonNull
  public final RelativeLayout footerView;

  @androidx.annotation.NonNull
  public final TextView nextText;

  @androidx.annotation.NonNull
  public final RelativeLayout numLayout;

  @androidx.annotation.NonNull
  public final TextView numText;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * The three lists come from ids recyclerview1, recyclerview2 and recyclerview3, in that order.
   */
  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView1;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView2;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView3;

  /**
   * The RelativeLayout with id recyclerview_rl, distinct from the three lists themselves.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout recyclerViewLayout;

  @androidx.annotation.NonNull
  public final ImageView rightAnswerIcon;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance. Its parameter order differs from the
   * lookup order in bind, so a new view must be added to both this parameter list and the call at
   * the end of bind in matching positions.
   */
  private GrammarPageviewItemBinding(@androidx.annotation.NonNull CardView rootCard,
      @androidx.annotation.NonNull ImageView answerAnalysisIcon,
      @androidx.annotation.NonNull RelativeLayout answerAnalysisLayout,
      @androidx.annotation.NonNull TextView answerAnalysisText,
      @androidx.annotation.NonNull TextView answerTitle,
      @androidx.annotation.NonNull LinearLayout answerTitleLayout,
      @androidx.annotation.NonNull TextView answerTitleTv, @androidx.annotation.NonNull TextView answerTv,
      @androidx.annotation.NonNull CardView card, @androidx.annotation.NonNull View dividerBottom,
      @androidx.annotation.NonNull View dividerTop, @androidx.annotation.NonNull View footerLine,
      @androidx.annotation.NonNull RelativeLayout footerView, @androidx.annotation.NonNull TextView nextText,
      @androidx.annotation.NonNull RelativeLayout numLayout, @androidx.annotation.NonNull TextView numText,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull XRecyclerView recyclerView1,
      @androidx.annotation.NonNull XRecyclerView recyclerView2,
      @androidx.annotation.NonNull XRecyclerView recyclerView3,
      @androidx.annotation.NonNull RelativeLayout recyclerViewLayout,
      @androidx.annotation.NonNull ImageView rightAnswerIcon, @androidx.annotation.NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.answerAnalysisIcon = answerAnalysisIcon;
    this.answerAnalysisLayout = answerAnalysisLayout;
    this.answerAnalysisText = answerAnalysisText;
    this.answerTitle = answerTitle;
    this.answerTitleLayout = answerTitleLayout;
    this.answerTitleTv = answerTitleTv;
    this.answerTv = answerTv;
    this.card = card;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.footerLine = footerLine;
    this.footerView = footerView;
    this.nextText = nextText;
    this.numLayout = numLayout;
    this.numText = numText;
    this.progressBar = progressBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rightAnswerIcon = rightAnswerIcon;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    // Returns the view bind received, cast to CardView.
    return rootCard;
  }

  @androidx.annotation.NonNull
  public static GrammarPageviewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GrammarPageviewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.grammar_pageview_item, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GrammarPageviewItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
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
      // The name put in missingId follows the layout id, not the field: answerAnalysisText is
      // reported as answerAnalysisTv, and the same holds for nextText, numText, titleText and the
      // two dividers.
      TextView answerAnalysisText = rootView.findViewById(R.id.answer_analysis_tv);
      if (answerAnalysisText == null) {
        missingId = "answerAnalysisTv";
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
      // Lookup order decides which view is named when several are missing: only the first one
      // found missing is reported.
      CardView card = rootView.findViewById(R.id.cardView);
      if (card == null) {
        missingId = "cardView";
        break missingId;
      }
      View footerLine = rootView.findViewById(R.id.footer_line);
      if (footerLine == null) {
        missingId = "footerLine";
        break missingId;
      }
      RelativeLayout footerView = rootView.findViewById(R.id.footer_view);
      if (footerView == null) {
        missingId = "footerView";
        break missingId;
      }
      TextView nextText = rootView.findViewById(R.id.next_tv);
      if (nextText == null) {
        missingId = "nextTv";
        break missingId;
      }
      RelativeLayout numLayout = rootView.findViewById(R.id.num_layout);
      if (numLayout == null) {
        missingId = "numLayout";
        break missingId;
      }
      TextView numText = rootView.findViewById(R.id.num_tv);
      if (numText == null) {
        missingId = "numTv";
        break missingId;
      }
      // A plain ProgressBar here, unlike the XRecyclerView type of the three lists below; a view
      // of another type under this id fails at this assignment with ClassCastException.
      ProgressBar progressBar = rootView.findViewById(R.id.progressbar);
      if (progressBar == null) {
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
      RelativeLayout recyclerViewLayout = rootView.findViewById(R.id.recyclerview_rl);
      if (recyclerViewLayout == null) {
        missingId = "recyclerviewRl";
        break missingId;
      }
      ImageView rightAnswerIcon = rootView.findViewById(R.id.right_answer_icon);
      if (rightAnswerIcon == null) {
        missingId = "rightAnswerIcon";
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        missingId = "titleTv";
        break missingId;
      }
      // The dividers are looked up last, although the constructor takes them before footerLine;
      // the call below passes them by position, so their order there matters.
      View dividerTop = rootView.findViewById(R.id.view0);
      if (dividerTop == null) {
        missingId = "view0";
        break missingId;
      }
      View dividerBottom = rootView.findViewById(R.id.view1);
      if (dividerBottom == null) {
        missingId = "view1";
        break missingId;
      }
      // rootView must be a CardView, or the cast throws ClassCastException after all lookups have
      // succeeded.
      return new GrammarPageviewItemBinding((CardView) rootView, answerAnalysisIcon,
          answerAnalysisLayout, answerAnalysisText, answerTitle, answerTitleLayout, answerTitleTv,
          answerTv, card, dividerBottom, dividerTop, footerLine, footerView, nextText, numLayout,
          numText, progressBar, recyclerView1, recyclerView2, recyclerView3, recyclerViewLayout,
          rightAnswerIcon, titleText);
    }
    // Reached only through a break, with missingId set to the name of the first absent view, e.g.
    // "progressbar" when no view with R.id.progressbar exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
