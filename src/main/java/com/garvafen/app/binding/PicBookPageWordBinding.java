/*
 * Binds the pic_book_pageview_word layout to fourteen typed child views under a RelativeLayout
 * root. Some fields use project widget types such as DteTextView, RecordView and ThreeStarView,
 * and two use GifImageView from the android-gif-drawable library. Either inflate overload creates
 * the tree and passes its root to bind. bind fetches every child by ID in alphabetical order of
 * field name and passes them to the private constructor in the same order. If any child is absent,
 * bind throws a NullPointerException naming the first one not found.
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
import com.garvafen.app.util.DteTextView;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.widget.ThreeStarView;

import pl.droidsonroids.gif.GifImageView;

public final class PicBookPageWordBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the same view objects for its whole life.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout bottomBtnLayout;

  @androidx.annotation.NonNull
  public final DteTextView enNameTv;

  @androidx.annotation.NonNull
  public final View middleView;

  /**
   * pageOneImg and pageTwoImg share a type, as do playLeftTv and playRightTv and the two
   * GifImageView fields; swapping two of them in the constructor or the final new call would still
   * compile, so keep the three orders aligned.
   */
  @androidx.annotation.NonNull
  public final ImageView pageOneImg;

  @androidx.annotation.NonNull
  public final ImageView pageTwoImg;

  @androidx.annotation.NonNull
  public final RelativeLayout playLeftLayout;

  @androidx.annotation.NonNull
  public final TextView playLeftTv;

  @androidx.annotation.NonNull
  public final GifImageView playPicbookBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout playRightLayout;

  @androidx.annotation.NonNull
  public final TextView playRightTv;

  @androidx.annotation.NonNull
  public final GifImageView playTapeBtn;

  @androidx.annotation.NonNull
  public final RecordView tapeBtn;

  @androidx.annotation.NonNull
  public final LinearLayout tapeImvLayout;

  @androidx.annotation.NonNull
  public final ThreeStarView threeStarView;

  private PicBookPageWordBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout bottomBtnLayout,
      @androidx.annotation.NonNull DteTextView enNameTv, @androidx.annotation.NonNull View middleView,
      @androidx.annotation.NonNull ImageView pageOneImg, @androidx.annotation.NonNull ImageView pageTwoImg,
      @androidx.annotation.NonNull RelativeLayout playLeftLayout,
      @androidx.annotation.NonNull TextView playLeftTv, @androidx.annotation.NonNull GifImageView playPicbookBtn,
      @androidx.annotation.NonNull RelativeLayout playRightLayout,
      @androidx.annotation.NonNull TextView playRightTv, @androidx.annotation.NonNull GifImageView playTapeBtn,
      @androidx.annotation.NonNull RecordView tapeBtn, @androidx.annotation.NonNull LinearLayout tapeImvLayout,
      @androidx.annotation.NonNull ThreeStarView threeStarView) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.enNameTv = enNameTv;
    this.middleView = middleView;
    this.pageOneImg = pageOneImg;
    this.pageTwoImg = pageTwoImg;
    this.playLeftLayout = playLeftLayout;
    this.playLeftTv = playLeftTv;
    this.playPicbookBtn = playPicbookBtn;
    this.playRightLayout = playRightLayout;
    this.playRightTv = playRightTv;
    this.playTapeBtn = playTapeBtn;
    this.tapeBtn = tapeBtn;
    this.tapeImvLayout = tapeImvLayout;
    this.threeStarView = threeStarView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PicBookPageWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PicBookPageWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; with true the inflater
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.pic_book_pageview_word, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PicBookPageWordBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "bottomBtnLayout";
      // Each typed assignment casts findViewById's result, so a view under this ID of another
      // class throws ClassCastException rather than a missing-view error.
      RelativeLayout bottomBtnLayout = rootView.findViewById(R.id.bottom_btn_layout);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      missingId = "enNameTv";
      // This assignment requires the view under en_name_tv to be a DteTextView, not just a
      // TextView, or the cast fails.
      DteTextView enNameTv = rootView.findViewById(R.id.en_name_tv);
      if (enNameTv == null) {
        break missingId;
      }

      missingId = "middleView";
      View middleView = rootView.findViewById(R.id.middle_view);
      if (middleView == null) {
        break missingId;
      }

      missingId = "pageOneImg";
      ImageView pageOneImg = rootView.findViewById(R.id.page_one_img);
      if (pageOneImg == null) {
        break missingId;
      }

      missingId = "pageTwoImg";
      ImageView pageTwoImg = rootView.findViewById(R.id.page_two_img);
      if (pageTwoImg == null) {
        break missingId;
      }

      missingId = "playLeftLayout";
      RelativeLayout playLeftLayout = rootView.findViewById(R.id.play_left_layout);
      if (playLeftLayout == null) {
        break missingId;
      }

      missingId = "playLeftTv";
      TextView playLeftTv = rootView.findViewById(R.id.play_left_tv);
      if (playLeftTv == null) {
        break missingId;
      }

      missingId = "playPicbookBtn";
      // play_picbook_btn and play_tape_btn must be declared as GifImageView, or a subclass of it,
      // in the layout for these assignments to succeed.
      GifImageView playPicbookBtn = rootView.findViewById(R.id.play_picbook_btn);
      if (playPicbookBtn == null) {
        break missingId;
      }

      missingId = "playRightLayout";
      RelativeLayout playRightLayout = rootView.findViewById(R.id.play_right_layout);
      if (playRightLayout == null) {
        break missingId;
      }

      missingId = "playRightTv";
      TextView playRightTv = rootView.findViewById(R.id.play_right_tv);
      if (playRightTv == null) {
        break missingId;
      }

      missingId = "playTapeBtn";
      GifImageView playTapeBtn = rootView.findViewById(R.id.play_tape_btn);
      if (playTapeBtn == null) {
        break missingId;
      }

      missingId = "tapeBtn";
      // If tape_btn is absent, the break leaves missingId as "tapeBtn", and tape_imv_layout and
      // three_star_view are never searched.
      RecordView tapeBtn = rootView.findViewById(R.id.tape_btn);
      if (tapeBtn == null) {
        break missingId;
      }

      missingId = "tapeImvLayout";
      LinearLayout tapeImvLayout = rootView.findViewById(R.id.tape_imv_layout);
      if (tapeImvLayout == null) {
        break missingId;
      }

      missingId = "threeStarView";
      ThreeStarView threeStarView = rootView.findViewById(R.id.three_star_view);
      if (threeStarView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast then requires a
      // RelativeLayout.
      return new PicBookPageWordBinding((RelativeLayout) rootView, bottomBtnLayout, enNameTv,
          middleView, pageOneImg, pageTwoImg, playLeftLayout, playLeftTv, playPicbookBtn,
          playRightLayout, playRightTv, playTapeBtn, tapeBtn, tapeImvLayout, threeStarView);
    }
    // Only a break reaches this line, and missingId then holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
