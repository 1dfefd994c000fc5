/*
 * Gives typed access to the fourteen child views of the activity_b_l_music layout plus its
 * RelativeLayout root. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id in a fixed order and passes them all to the private constructor, or
 * throws on the first one it cannot find. Every field is final and set once, so a built instance
 * never holds a null view and never changes.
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
import com.garvafen.app.widget.AudioPlayerContentView;
import com.garvafen.basemoudle.widget.MySeekBar;

public final class AudioPlayerBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is the same object bind received, cast to RelativeLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioBlurBg;

  @NonNull
  public final AudioPlayerContentView audioCenterView;

  @NonNull
  public final ImageView audioListImg;

  @NonNull
  public final ImageView audioPlayerMode;

  @NonNull
  public final LinearLayout controlBtnLayout;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ibLast;

  @NonNull
  public final ImageView ibNext;

  @NonNull
  public final ImageView ibPlay;

  @NonNull
  public final RelativeLayout playRlayout;

  @NonNull
  public final MySeekBar progress;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView total;

  /**
   * Private, so bind is the only caller; it stores views that bind has already checked for null
   * and does no lookups of its own.
   */
  private AudioPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioBlurBg,
      @NonNull AudioPlayerContentView audioCenterView, @NonNull ImageView audioListImg,
      @NonNull ImageView audioPlayerMode, @NonNull LinearLayout controlBtnLayout,
      @NonNull RelativeLayout controlLayout, @NonNull TextView current, @NonNull ImageView ibLast,
      @NonNull ImageView ibNext, @NonNull ImageView ibPlay, @NonNull RelativeLayout playRlayout,
      @NonNull MySeekBar progress, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.audioBlurBg = audioBlurBg;
    this.audioCenterView = audioCenterView;
    this.audioListImg = audioListImg;
    this.audioPlayerMode = audioPlayerMode;
    this.controlBtnLayout = controlBtnLayout;
    this.controlLayout = controlLayout;
    this.current = current;
    this.ibLast = ibLast;
    this.ibNext = ibNext;
    this.ibPlay = ibPlay;
    this.playRlayout = playRlayout;
    this.progress = progress;
    this.titleBarLayout = titleBarLayout;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there are no layout params to build, so layout_ attributes on the layout's root
   * element are not applied and the root stays unattached until a caller adds it somewhere.
   */
  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root; with
    // true, inflate would return parent instead and bind would search the wrong tree. Passing
    // parent still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_b_l_music, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, record its name and leave the block to throw.
    int id;
    String missingId;
    // Lookups go in field order and the first miss ends the block. With both ibLast and total
    // absent, the exception reads "Missing required view with ID: ibLast" and total is never
    // searched.
    missingId: {
      id = R.id.audio_blur_bg;
      ImageView audioBlurBg = rootView.findViewById(id);
      if (audioBlurBg == null) {
        missingId = "audioBlurBg";
        break missingId;
      }

      id = R.id.audio_center_view;
      // findViewById takes its return type from the variable, so a view of some other class under
      // this id throws ClassCastException here instead of producing the missing-view message.
      AudioPlayerContentView audioCenterView = rootView.findViewById(id);
      if (audioCenterView == null) {
        missingId = "audioCenterView";
        break missingId;
      }

      id = R.id.audio_list_img;
      ImageView audioListImg = rootView.findViewById(id);
      if (audioListImg == null) {
        missingId = "audioListImg";
        break missingId;
      }

      id = R.id.audio_player_mode;
      ImageView audioPlayerMode = rootView.findViewById(id);
      if (audioPlayerMode == null) {
        missingId = "audioPlayerMode";
        break missingId;
      }

      id = R.id.control_btn_layout;
      LinearLayout controlBtnLayout = rootView.findViewById(id);
      if (controlBtnLayout == null) {
        missingId = "controlBtnLayout";
        break missingId;
      }

      id = R.id.control_layout;
      RelativeLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        missingId = "controlLayout";
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        missingId = "current";
        break missingId;
      }

      id = R.id.ib_last;
      ImageView ibLast = rootView.findViewById(id);
      if (ibLast == null) {
        missingId = "ibLast";
        break missingId;
      }

      id = R.id.ib_next;
      ImageView ibNext = rootView.findViewById(id);
      if (ibNext == null) {
        missingId = "ibNext";
        break missingId;
      }

      id = R.id.ib_play;
      ImageView ibPlay = rootView.findViewById(id);
      if (ibPlay == null) {
        missingId = "ibPlay";
        break missingId;
      }

      id = R.id.play_rlayout;
      RelativeLayout playRlayout = rootView.findViewById(id);
      if (playRlayout == null) {
        missingId = "playRlayout";
        break missingId;
      }

      id = R.id.progress;
      MySeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        missingId = "total";
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the bound root
      // itself to be a RelativeLayout.
      return new AudioPlayerBinding((RelativeLayout) rootView, audioBlurBg, audioCenterView,
          audioListImg, audioPlayerMode, controlBtnLayout, controlLayout, current, ibLast, ibNext,
          ibPlay, playRlayout, progress, titleBarLayout, total);
    }
    // Only a break reaches this line, so missingId is always assigned; the message carries the
    // view's name, not its numeric resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
