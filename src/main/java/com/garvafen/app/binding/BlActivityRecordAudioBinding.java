/*
 * Gives typed access to the bl_activity_record_audio layout, whose root is a ConstraintLayout,
 * through twelve final view fields. These include a CircleWaveView and two CustomAudioView
 * instances from the app's widget package. Callers reach bind either through the inflate overloads
 * or directly with a view that is already inflated. bind walks the IDs in a fixed order and stops
 * at the first one missing by throwing. It builds the binding only once all twelve have been
 * found.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.CircleWaveView;
import com.garvafen.app.widget.CustomAudioView;

public final class BlActivityRecordAudioBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final CircleWaveView cwvRecordAudioBg;

  @androidx.annotation.NonNull
  public final AppCompatImageView hkVoiceStartImg;

  @androidx.annotation.NonNull
  public final AppCompatImageView hkVoiceStopImg;

  @androidx.annotation.NonNull
  public final AppCompatTextView recordMilliseconTv;

  @androidx.annotation.NonNull
  public final AppCompatTextView recorderMinTv;

  @androidx.annotation.NonNull
  public final AppCompatTextView resetRecorderTv;

  /**
   * swv_record and swv_record2 are distinct IDs, so swvRecord and swvRecord2 always refer to two
   * separate CustomAudioView instances.
   */
  @androidx.annotation.NonNull
  public final CustomAudioView swvRecord;

  @androidx.annotation.NonNull
  public final CustomAudioView swvRecord2;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvCommitAudio;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvShowBtnTips;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvTitleCancel;

  @androidx.annotation.NonNull
  public final AppCompatTextView voiceRecorderTipTv;

  /**
   * Only bind calls this, and only after every argument has been found non-null. The twelve views
   * are then fixed for the life of the binding.
   */
  private BlActivityRecordAudioBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CircleWaveView cwvRecordAudioBg,
      @androidx.annotation.NonNull AppCompatImageView hkVoiceStartImg,
      @androidx.annotation.NonNull AppCompatImageView hkVoiceStopImg,
      @androidx.annotation.NonNull AppCompatTextView recordMilliseconTv,
      @androidx.annotation.NonNull AppCompatTextView recorderMinTv,
      @androidx.annotation.NonNull AppCompatTextView resetRecorderTv,
      @androidx.annotation.NonNull CustomAudioView swvRecord,
      @androidx.annotation.NonNull CustomAudioView swvRecord2,
      @androidx.annotation.NonNull AppCompatTextView tvCommitAudio,
      @androidx.annotation.NonNull AppCompatTextView tvShowBtnTips,
      @androidx.annotation.NonNull AppCompatTextView tvTitleCancel,
      @androidx.annotation.NonNull AppCompatTextView voiceRecorderTipTv) {
    this.rootView = rootView;
    this.cwvRecordAudioBg = cwvRecordAudioBg;
    this.hkVoiceStartImg = hkVoiceStartImg;
    this.hkVoiceStopImg = hkVoiceStopImg;
    this.recordMilliseconTv = recordMilliseconTv;
    this.recorderMinTv = recorderMinTv;
    this.resetRecorderTv = resetRecorderTv;
    this.swvRecord = swvRecord;
    this.swvRecord2 = swvRecord2;
    this.tvCommitAudio = tvCommitAudio;
    this.tvShowBtnTips = tvShowBtnTips;
    this.tvTitleCancel = tvTitleCancel;
    this.voiceRecorderTipTv = voiceRecorderTipTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BlActivityRecordAudioBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BlActivityRecordAudioBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build matching LayoutParams and never attaches the tree
    // itself. The addView below does that, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bl_activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BlActivityRecordAudioBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    int id;
    String missingId;
    // This is a labeled block. Each null lookup breaks straight to the throw, and missingId is
    // left naming that view. For example, if record_millisecon_tv is absent, the first three
    // lookups succeed and the exception names recordMilliseconTv. No later IDs are tried.
    missingId: {
      id = R.id.cwv_record_audio_bg;
      missingId = "cwvRecordAudioBg";
      // The generic findViewById result is cast to CircleWaveView on assignment. A view of another
      // class under this ID throws ClassCastException instead of producing null.
      CircleWaveView cwvRecordAudioBg = rootView.findViewById(id);
      if (cwvRecordAudioBg == null) {
        break missingId;
      }

      id = R.id.hk_voice_start_img;
      missingId = "hkVoiceStartImg";
      AppCompatImageView hkVoiceStartImg = rootView.findViewById(id);
      if (hkVoiceStartImg == null) {
        break missingId;
      }

      id = R.id.hk_voice_stop_img;
      missingId = "hkVoiceStopImg";
      AppCompatImageView hkVoiceStopImg = rootView.findViewById(id);
      if (hkVoiceStopImg == null) {
        break missingId;
      }

      id = R.id.record_millisecon_tv;
      missingId = "recordMilliseconTv";
      AppCompatTextView recordMilliseconTv = rootView.findViewById(id);
      if (recordMilliseconTv == null) {
        break missingId;
      }

      id = R.id.recorder_min_tv;
      missingId = "recorderMinTv";
      AppCompatTextView recorderMinTv = rootView.findViewById(id);
      if (recorderMinTv == null) {
        break missingId;
      }

      id = R.id.reset_recorder_tv;
      missingId = "resetRecorderTv";
      AppCompatTextView resetRecorderTv = rootView.findViewById(id);
      if (resetRecorderTv == null) {
        break missingId;
      }

      id = R.id.swv_record;
      missingId = "swvRecord";
      // As with the other custom views, a view of the wrong class under swv_record fails with
      // ClassCastException at this assignment rather than at the null check.
      CustomAudioView swvRecord = rootView.findViewById(id);
      if (swvRecord == null) {
        break missingId;
      }

      id = R.id.swv_record2;
      missingId = "swvRecord2";
      CustomAudioView swvRecord2 = rootView.findViewById(id);
      if (swvRecord2 == null) {
        break missingId;
      }

      id = R.id.tv_commit_audio;
      missingId = "tvCommitAudio";
      AppCompatTextView tvCommitAudio = rootView.findViewById(id);
      if (tvCommitAudio == null) {
        break missingId;
      }

      id = R.id.tv_show_btn_tips;
      missingId = "tvShowBtnTips";
      AppCompatTextView tvShowBtnTips = rootView.findViewById(id);
      if (tvShowBtnTips == null) {
        break missingId;
      }

      id = R.id.tv_title_cancel;
      missingId = "tvTitleCancel";
      AppCompatTextView tvTitleCancel = rootView.findViewById(id);
      if (tvTitleCancel == null) {
        break missingId;
      }

      id = R.id.voice_recorder_tip_tv;
      missingId = "voiceRecorderTipTv";
      AppCompatTextView voiceRecorderTipTv = rootView.findViewById(id);
      if (voiceRecorderTipTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type fails here even
      // after all twelve lookups have succeeded.
      return new BlActivityRecordAudioBinding((ConstraintLayout) rootView, cwvRecordAudioBg,
          hkVoiceStartImg, hkVoiceStopImg, recordMilliseconTv, recorderMinTv, resetRecorderTv,
          swvRecord, swvRecord2, tvCommitAudio, tvShowBtnTips, tvTitleCancel, voiceRecorderTipTv);
    }
    // Only a failed lookup reaches this line. The message holds the name string, not the numeric
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
