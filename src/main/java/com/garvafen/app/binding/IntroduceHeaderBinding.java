/*
 * Gives typed access to the introduce-header layout: a RelativeLayout root holding a cover image,
 * a name, a gold icon and count, use-explain and use-range text views with their content views,
 * three divider lines and seatView. inflate loads R.layout.garvafen_cm_introduce_header_layout and
 * passes the root to bind. bind fetches all thirteen children by id in field order and throws,
 * naming the first absent one. Fields are final and assigned once, so a binding stays tied to the
 * views it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class IntroduceHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView coverImg;

  /**
   * The divider lines and seatView are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final ImageView goldImg;

  /**
   * A TextView; a count must be turned into a string before setText, since setText(int) treats an
   * int as a string resource id.
   */
  @NonNull
  public final TextView goldNumTv;

  @NonNull
  public final TextView introduceConstantTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View seatView;

  @NonNull
  public final TextView useExplainContentTv;

  @NonNull
  public final TextView useExplainTv;

  @NonNull
  public final TextView useRangeContentTv;

  @NonNull
  public final TextView useRangeTv;

  /**
   * Receives views already checked non-null by bind. Most arguments share the TextView or View
   * type, so the order must match exactly; swapped arguments of one type still compile.
   */
  private IntroduceHeaderBinding(@NonNull RelativeLayout root, @NonNull ImageView coverImg,
      @NonNull View dividerLine1, @NonNull View dividerLine2, @NonNull View dividerLine3,
      @NonNull ImageView goldImg, @NonNull TextView goldNumTv, @NonNull TextView introduceConstantTv,
      @NonNull TextView nameTv, @NonNull View seatView, @NonNull TextView useExplainContentTv,
      @NonNull TextView useExplainTv, @NonNull TextView useRangeContentTv, @NonNull TextView useRangeTv) {
    this.root = root;
    this.coverImg = coverImg;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.goldImg = goldImg;
    this.goldNumTv = goldNumTv;
    this.introduceConstantTv = introduceConstantTv;
    this.nameTv = nameTv;
    this.seatView = seatView;
    this.useExplainContentTv = useExplainContentTv;
    this.useExplainTv = useExplainTv;
    this.useRangeContentTv = useRangeContentTv;
    this.useRangeTv = useRangeTv;
  }

  @NonNull
  public static IntroduceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build params against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the inflated
    // view itself; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.garvafen_cm_introduce_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Runs thirteen lookups against rootView's subtree. For a layout lacking gold_img and name_tv,
   * goldImg is reported, because it is checked earlier. The root must be a RelativeLayout for the
   * cast in the return.
   */
  @NonNull
  public static IntroduceHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "coverImg";
      ImageView coverImg = rootView.findViewById(R.id.cover_img);
      if (coverImg == null) {
        break missingId;
      }

      missingId = "dividerLine1";
      View dividerLine1 = rootView.findViewById(R.id.divider_line1);
      if (dividerLine1 == null) {
        break missingId;
      }

      missingId = "dividerLine2";
      View dividerLine2 = rootView.findViewById(R.id.divider_line2);
      if (dividerLine2 == null) {
        break missingId;
      }

      missingId = "dividerLine3";
      View dividerLine3 = rootView.findViewById(R.id.divider_line3);
      if (dividerLine3 == null) {
        break missingId;
      }

      missingId = "goldImg";
      ImageView goldImg = rootView.findViewById(R.id.gold_img);
      if (goldImg == null) {
        break missingId;
      }

      missingId = "goldNumTv";
      TextView goldNumTv = rootView.findViewById(R.id.gold_num_tv);
      if (goldNumTv == null) {
        break missingId;
      }

      missingId = "introduceConstantTv";
      TextView introduceConstantTv = rootView.findViewById(R.id.introduce_constant_tv);
      if (introduceConstantTv == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "seatView";
      View seatView = rootView.findViewById(R.id.seat_view);
      if (seatView == null) {
        break missingId;
      }

      missingId = "useExplainContentTv";
      TextView useExplainContentTv = rootView.findViewById(R.id.use_explain_content_tv);
      if (useExplainContentTv == null) {
        break missingId;
      }

      missingId = "useExplainTv";
      TextView useExplainTv = rootView.findViewById(R.id.use_explain_tv);
      if (useExplainTv == null) {
        break missingId;
      }

      missingId = "useRangeContentTv";
      TextView useRangeContentTv = rootView.findViewById(R.id.use_range_content_tv);
      if (useRangeContentTv == null) {
        break missingId;
      }

      missingId = "useRangeTv";
      TextView useRangeTv = rootView.findViewById(R.id.use_range_tv);
      if (useRangeTv == null) {
        break missingId;
      }

      return new IntroduceHeaderBinding((RelativeLayout) rootView, coverImg, dividerLine1,
          dividerLine2, dividerLine3, goldImg, goldNumTv, introduceConstantTv, nameTv, seatView,
          useExplainContentTv, useExplainTv, useRangeContentTv, useRangeTv);
    }
    // missingId holds the name of the lookup that failed, because each assignment comes just
    // before its own null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
