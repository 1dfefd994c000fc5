/*
 * Binds activity_practice_answer, whose root is a DrawerLayout, to 21 typed child fields. The
 * children mix TextViews, ImageViews, RelativeLayouts, a CircleProgressWidget, an EmptyLayout, a
 * LinearLayout and a plain View. Either inflate overload produces the tree and passes its root to
 * bind, which resolves the children one by one in field order. On the first null lookup, bind
 * throws NullPointerException naming that field, so a binding that is constructed always has every
 * field set. Callers use getRoot for the DrawerLayout and the final fields for the children.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.CircleProgressWidget;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class PracticeAnswerBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout, so getRoot's covariant return lets callers use DrawerLayout methods
   * without casting.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout root;

  @androidx.annotation.NonNull
  public final TextView analysisTv;

  @androidx.annotation.NonNull
  public final TextView answerBtn;

  @androidx.annotation.NonNull
  public final TextView answerTimeTv;

  @androidx.annotation.NonNull
  public final CircleProgressWidget circleProgress;

  @androidx.annotation.NonNull
  public final RelativeLayout circleProgressLayout;

  @androidx.annotation.NonNull
  public final ImageView correctImv;

  @androidx.annotation.NonNull
  public final TextView correctNumTv;

  /**
   * A separate view with its own ID, correct_num_tv1, not an alias of correctNumTv; bind requires
   * both to exist.
   */
  @androidx.annotation.NonNull
  public final TextView correctNumTv1;

  @androidx.annotation.NonNull
  public final RelativeLayout correctRl;

  @androidx.annotation.NonNull
  public final TextView correctTv;

  @androidx.annotation.NonNull
  public final ImageView errorImv;

  /**
   * Uses com.garvafen.commonlib.widget.EmptyLayout, the same type BlFragmentStudyBinding holds for
   * its empty_layout.
   */
  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final TextView errorNumTv;

  @androidx.annotation.NonNull
  public final RelativeLayout errorRl;

  @androidx.annotation.NonNull
  public final TextView errorTv;

  @androidx.annotation.NonNull
  public final RelativeLayout pcacticeAnswerRl;

  @androidx.annotation.NonNull
  public final TextView rateNumTv;

  @androidx.annotation.NonNull
  public final TextView rateTitleTv;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  @androidx.annotation.NonNull
  public final View titleDivideLine;

  /**
   * Many parameters share a type, such as the TextViews and RelativeLayouts. Swapping arguments at
   * the call in bind would still compile but wire the wrong views, so the order here and there
   * must stay in step.
   */
  private PracticeAnswerBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull TextView analysisTv, @androidx.annotation.NonNull TextView answerBtn,
      @androidx.annotation.NonNull TextView answerTimeTv,
      @androidx.annotation.NonNull CircleProgressWidget circleProgress,
      @androidx.annotation.NonNull RelativeLayout circleProgressLayout,
      @androidx.annotation.NonNull ImageView correctImv, @androidx.annotation.NonNull TextView correctNumTv,
      @androidx.annotation.NonNull TextView correctNumTv1,
      @androidx.annotation.NonNull RelativeLayout correctRl, @androidx.annotation.NonNull TextView correctTv,
      @androidx.annotation.NonNull ImageView errorImv, @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull TextView errorNumTv, @androidx.annotation.NonNull RelativeLayout errorRl,
      @androidx.annotation.NonNull TextView errorTv,
      @androidx.annotation.NonNull RelativeLayout pcacticeAnswerRl,
      @androidx.annotation.NonNull TextView rateNumTv, @androidx.annotation.NonNull TextView rateTitleTv,
      @androidx.annotation.NonNull RelativeLayout rlayout,
      @androidx.annotation.NonNull LinearLayout titleBarLayout,
      @androidx.annotation.NonNull View titleDivideLine) {
    this.root = rootView;
    this.analysisTv = analysisTv;
    this.answerBtn = answerBtn;
    this.answerTimeTv = answerTimeTv;
    this.circleProgress = circleProgress;
    this.circleProgressLayout = circleProgressLayout;
    this.correctImv = correctImv;
    this.correctNumTv = correctNumTv;
    this.correctNumTv1 = correctNumTv1;
    this.correctRl = correctRl;
    this.correctTv = correctTv;
    this.errorImv = errorImv;
    this.errorLayout = errorLayout;
    this.errorNumTv = errorNumTv;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.pcacticeAnswerRl = pcacticeAnswerRl;
    this.rateNumTv = rateNumTv;
    this.rateTitleTv = rateTitleTv;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PracticeAnswerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the returned root has no container
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PracticeAnswerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_practice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated DrawerLayout, so its lookups search only that tree.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PracticeAnswerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // The label and the variable share the name missingId but live in separate Java namespaces.
    // break missingId therefore targets the block, and the string is still readable after it.
    missingId: {
      missingId = "analysisTv";
      TextView analysisTv = rootView.findViewById(R.id.analysis_tv);
      if (analysisTv == null) {
        break missingId;
      }

      missingId = "answerBtn";
      TextView answerBtn = rootView.findViewById(R.id.answer_btn);
      if (answerBtn == null) {
        break missingId;
      }

      missingId = "answerTimeTv";
      TextView answerTimeTv = rootView.findViewById(R.id.answer_time_tv);
      if (answerTimeTv == null) {
        break missingId;
      }

      missingId = "circleProgress";
      // findViewById's generic return is cast at this assignment. A view with this ID of another
      // type would fail here with ClassCastException rather than yield null.
      CircleProgressWidget circleProgress = rootView.findViewById(R.id.circle_progress);
      if (circleProgress == null) {
        break missingId;
      }

      missingId = "circleProgressLayout";
      RelativeLayout circleProgressLayout = rootView.findViewById(R.id.circle_progress_layout);
      if (circleProgressLayout == null) {
        break missingId;
      }

      missingId = "correctImv";
      ImageView correctImv = rootView.findViewById(R.id.correct_imv);
      if (correctImv == null) {
        break missingId;
      }

      missingId = "correctNumTv";
      TextView correctNumTv = rootView.findViewById(R.id.correct_num_tv);
      if (correctNumTv == null) {
        break missingId;
      }

      missingId = "correctNumTv1";
      TextView correctNumTv1 = rootView.findViewById(R.id.correct_num_tv1);
      if (correctNumTv1 == null) {
        break missingId;
      }

      missingId = "correctRl";
      RelativeLayout correctRl = rootView.findViewById(R.id.correct_rl);
      if (correctRl == null) {
        break missingId;
      }

      missingId = "correctTv";
      TextView correctTv = rootView.findViewById(R.id.correct_tv);
      if (correctTv == null) {
        break missingId;
      }

      missingId = "errorImv";
      ImageView errorImv = rootView.findViewById(R.id.error_imv);
      if (errorImv == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "errorNumTv";
      TextView errorNumTv = rootView.findViewById(R.id.error_num_tv);
      if (errorNumTv == null) {
        break missingId;
      }

      missingId = "errorRl";
      RelativeLayout errorRl = rootView.findViewById(R.id.error_rl);
      if (errorRl == null) {
        break missingId;
      }

      missingId = "errorTv";
      TextView errorTv = rootView.findViewById(R.id.error_tv);
      if (errorTv == null) {
        break missingId;
      }

      missingId = "pcacticeAnswerRl";
      // The ID must match the layout's pcactice_answer_rl spelling exactly; the reported string
      // matches the field name.
      RelativeLayout pcacticeAnswerRl = rootView.findViewById(R.id.pcactice_answer_rl);
      if (pcacticeAnswerRl == null) {
        break missingId;
      }

      missingId = "rateNumTv";
      TextView rateNumTv = rootView.findViewById(R.id.rate_num_tv);
      if (rateNumTv == null) {
        break missingId;
      }

      missingId = "rateTitleTv";
      TextView rateTitleTv = rootView.findViewById(R.id.rate_title_tv);
      if (rateTitleTv == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "titleDivideLine";
      // This is the last check. titleDivideLine is a plain View, so a view of any type with this
      // ID passes.
      View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
      if (titleDivideLine == null) {
        break missingId;
      }

      // Reached only when all 21 lookups are non-null. The cast requires the root to be a
      // DrawerLayout and throws ClassCastException for any other type.
      return new PracticeAnswerBinding((DrawerLayout) rootView, analysisTv, answerBtn,
          answerTimeTv, circleProgress, circleProgressLayout, correctImv, correctNumTv,
          correctNumTv1, correctRl, correctTv, errorImv, errorLayout, errorNumTv, errorRl, errorTv,
          pcacticeAnswerRl, rateNumTv, rateTitleTv, rlayout, titleBarLayout, titleDivideLine);
    }
    // Example: if every view through errorRl exists but error_tv is missing, missingId was last
    // set to "errorTv" and the message ends with errorTv. Later views such as rateNumTv are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
