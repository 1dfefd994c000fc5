/*
 * Holds typed references to the thirteen views of a word score popup layout rooted in a
 * RelativeLayout: background and top images, a close button, a loading overlay, word, phonetic and
 * score texts, a re-record button, a background layout and a star row with three star images.
 * inflate builds the tree, using the parent only for layout params, adds it to the parent when
 * asked and hands the root to bind. bind finds each view by id in a fixed sequence. It either
 * builds a binding holding all thirteen or throws a NullPointerException naming the first one
 * missing, so no binding ever holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class WordScorePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView closeBtnImg;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final TextView phoneticTv;

  @NonNull
  public final TextView rerecordingBtn;

  @NonNull
  public final RelativeLayout rlayoutBg;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final ImageView starOneImg;

  @NonNull
  public final ImageView starThreeImg;

  @NonNull
  public final ImageView starTwoImg;

  @NonNull
  public final ImageView topContentImg;

  @NonNull
  public final TextView wordTv;

  /**
   * Parameter order matches the lookup order in bind, where the stars come one, three, two;
   * swapping two arguments of the same type would still compile but would tie the wrong views to
   * the fields.
   */
  private WordScorePopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImg,
      @NonNull ImageView closeBtnImg, @NonNull RelativeLayout loadingRelativeLayout,
      @NonNull TextView phoneticTv, @NonNull TextView rerecordingBtn,
      @NonNull RelativeLayout rlayoutBg, @NonNull TextView scoreTv,
      @NonNull LinearLayout starLayout, @NonNull ImageView starOneImg,
      @NonNull ImageView starThreeImg, @NonNull ImageView starTwoImg,
      @NonNull ImageView topContentImg, @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.closeBtnImg = closeBtnImg;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.phoneticTv = phoneticTv;
    this.rerecordingBtn = rerecordingBtn;
    this.rlayoutBg = rlayoutBg;
    this.scoreTv = scoreTv;
    this.starLayout = starLayout;
    this.starOneImg = starOneImg;
    this.starThreeImg = starThreeImg;
    this.starTwoImg = starTwoImg;
    this.topContentImg = topContentImg;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static WordScorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordScorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_score_poplayout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordScorePopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is named in the exception.
    String missingId;
    missingId: {
      // The failure label is "bg", the id's name, not the field name backgroundImg, so an
      // exception for this view reads "Missing required view with ID: bg".
      missingId = "bg";
      ImageView backgroundImg = rootView.findViewById(R.id.bg);
      if (backgroundImg == null) {
        break missingId;
      }

      missingId = "closeBtnImg";
      ImageView closeBtnImg = rootView.findViewById(R.id.close_btn_img);
      if (closeBtnImg == null) {
        break missingId;
      }

      missingId = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "phoneticTv";
      TextView phoneticTv = rootView.findViewById(R.id.phonetic_tv);
      if (phoneticTv == null) {
        break missingId;
      }

      missingId = "rerecordingBtn";
      TextView rerecordingBtn = rootView.findViewById(R.id.rerecording_btn);
      if (rerecordingBtn == null) {
        break missingId;
      }

      missingId = "rlayoutBg";
      RelativeLayout rlayoutBg = rootView.findViewById(R.id.rlayout_bg);
      if (rlayoutBg == null) {
        break missingId;
      }

      missingId = "scoreTv";
      TextView scoreTv = rootView.findViewById(R.id.score_tv);
      if (scoreTv == null) {
        break missingId;
      }

      missingId = "starLayout";
      // starLayout is looked up on its own, and each star image is also searched from the root,
      // not from within starLayout.
      LinearLayout starLayout = rootView.findViewById(R.id.star_layout);
      if (starLayout == null) {
        break missingId;
      }

      missingId = "starOneImg";
      ImageView starOneImg = rootView.findViewById(R.id.star_one_img);
      if (starOneImg == null) {
        break missingId;
      }

      missingId = "starThreeImg";
      ImageView starThreeImg = rootView.findViewById(R.id.star_three_img);
      if (starThreeImg == null) {
        break missingId;
      }

      missingId = "starTwoImg";
      ImageView starTwoImg = rootView.findViewById(R.id.star_two_img);
      if (starTwoImg == null) {
        break missingId;
      }

      missingId = "topContentImg";
      ImageView topContentImg = rootView.findViewById(R.id.top_content_img);
      if (topContentImg == null) {
        break missingId;
      }

      missingId = "wordTv";
      TextView wordTv = rootView.findViewById(R.id.word_tv);
      if (wordTv == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException after
      // all lookups pass.
      return new WordScorePopupBinding((RelativeLayout) rootView, backgroundImg, closeBtnImg,
          loadingRelativeLayout, phoneticTv, rerecordingBtn, rlayoutBg, scoreTv, starLayout,
          starOneImg, starThreeImg, starTwoImg, topContentImg, wordTv);
    }
    // Only reached through a break; e.g. if every view up to scoreTv exists but star_layout does
    // not, the message ends in "starLayout" and the five later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
