/*
 * Exposes the thirteen child views of the homework_viewstub_audiobody layout under a LinearLayout
 * root. These are an animation image, a duration text view and two relative layouts for audio, an
 * inner LinearLayout, two ExpandTextView fields, a head image, name, type and time text views, and
 * two untyped views. Either inflate overload ends in bind. Bind searches by id in a fixed order
 * and builds the holder only when every view exists; otherwise it throws NullPointerException
 * naming the first missing field.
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
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class HomeworkAudioBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioAnimImg;

  @NonNull
  public final RelativeLayout audioBackgroundLayout;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final TextView audioWhenlongTv;

  /**
   * This is a LinearLayout inside the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The ExpandTextView fields require that class at infor_tv and replay_tv. A plain TextView there
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final ExpandTextView inforTv;

  @NonNull
  public final ImageView replayHeadImg;

  @NonNull
  public final View replayLineView;

  /**
   * This is bound to replay_line_view0, a different id from the replay_line_view used by
   * replayLineView. Both are kept as plain Views, so any widget type fits.
   */
  @NonNull
  public final View replayLineView0;

  @NonNull
  public final TextView replayNameTv;

  @NonNull
  public final TextView replayNameTypeTv;

  @NonNull
  public final TextView replayTimeTv;

  @NonNull
  public final ExpandTextView replayTv;

  /**
   * The constructor is private and bind is its only caller, so all thirteen arguments have already
   * been checked for null.
   */
  private HomeworkAudioBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioAnimImg,
      @NonNull RelativeLayout audioBackgroundLayout, @NonNull RelativeLayout audioLayout,
      @NonNull TextView audioWhenlongTv, @NonNull LinearLayout contentLayout,
      @NonNull ExpandTextView inforTv, @NonNull ImageView replayHeadImg,
      @NonNull View replayLineView, @NonNull View replayLineView0, @NonNull TextView replayNameTv,
      @NonNull TextView replayNameTypeTv, @NonNull TextView replayTimeTv,
      @NonNull ExpandTextView replayTv) {
    this.rootView = rootView;
    this.audioAnimImg = audioAnimImg;
    this.audioBackgroundLayout = audioBackgroundLayout;
    this.audioLayout = audioLayout;
    this.audioWhenlongTv = audioWhenlongTv;
    this.contentLayout = contentLayout;
    this.inforTv = inforTv;
    this.replayHeadImg = replayHeadImg;
    this.replayLineView = replayLineView;
    this.replayLineView0 = replayLineView0;
    this.replayNameTv = replayNameTv;
    this.replayNameTypeTv = replayNameTypeTv;
    this.replayTimeTv = replayTimeTv;
    this.replayTv = replayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAudioBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkAudioBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually when asked. This keeps bind's argument
    // the layout root instead of the parent. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.homework_viewstub_audiobody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAudioBodyBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // The thirteen lookups run in field order, and the first null breaks out with missingId still
    // naming that field. For example, if audio_layout is missing, the first two views are found,
    // the third check breaks, and the message ends in audioLayout.
    missingId: {
      missingId = "audioAnimImg";
      ImageView audioAnimImg = (ImageView) rootView.findViewById(R.id.audio_anim_img);
      if (audioAnimImg == null) {
        break missingId;
      }

      missingId = "audioBackgroundLayout";
      RelativeLayout audioBackgroundLayout = (RelativeLayout) rootView.findViewById(R.id.audio_background_layout);
      if (audioBackgroundLayout == null) {
        break missingId;
      }

      missingId = "audioLayout";
      RelativeLayout audioLayout = (RelativeLayout) rootView.findViewById(R.id.audio_layout);
      if (audioLayout == null) {
        break missingId;
      }

      missingId = "audioWhenlongTv";
      TextView audioWhenlongTv = (TextView) rootView.findViewById(R.id.audio_whenlong_tv);
      if (audioWhenlongTv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "inforTv";
      ExpandTextView inforTv = (ExpandTextView) rootView.findViewById(R.id.infor_tv);
      if (inforTv == null) {
        break missingId;
      }

      missingId = "replayHeadImg";
      ImageView replayHeadImg = (ImageView) rootView.findViewById(R.id.replay_head_img);
      if (replayHeadImg == null) {
        break missingId;
      }

      missingId = "replayLineView";
      View replayLineView = rootView.findViewById(R.id.replay_line_view);
      if (replayLineView == null) {
        break missingId;
      }

      missingId = "replayLineView0";
      View replayLineView0 = rootView.findViewById(R.id.replay_line_view0);
      if (replayLineView0 == null) {
        break missingId;
      }

      missingId = "replayNameTv";
      TextView replayNameTv = (TextView) rootView.findViewById(R.id.replay_name_tv);
      if (replayNameTv == null) {
        break missingId;
      }

      missingId = "replayNameTypeTv";
      TextView replayNameTypeTv = (TextView) rootView.findViewById(R.id.replay_name_type_tv);
      if (replayNameTypeTv == null) {
        break missingId;
      }

      missingId = "replayTimeTv";
      // The id here is replay_timeTv, in mixed case unlike the snake_case ids around it. Renaming
      // it in the layout must keep this reference in step.
      TextView replayTimeTv = (TextView) rootView.findViewById(R.id.replay_timeTv);
      if (replayTimeTv == null) {
        break missingId;
      }

      missingId = "replayTv";
      ExpandTextView replayTv = (ExpandTextView) rootView.findViewById(R.id.replay_tv);
      if (replayTv == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout. Any other root throws
      // ClassCastException after all lookups have passed.
      return new HomeworkAudioBodyBinding((LinearLayout) rootView, audioAnimImg,
          audioBackgroundLayout, audioLayout, audioWhenlongTv, contentLayout, inforTv,
          replayHeadImg, replayLineView, replayLineView0, replayNameTv, replayNameTypeTv,
          replayTimeTv, replayTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
