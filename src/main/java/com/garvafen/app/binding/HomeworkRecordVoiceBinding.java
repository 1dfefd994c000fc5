/*
 * Holds direct references to the thirteen views of activity_homework_recordvoice_layout under a
 * RelativeLayout root. inflate builds the tree from that layout and hands it to bind. bind finds
 * each view by id in a fixed order and passes them all to the private constructor, or it stops at
 * the first one that is absent. An instance holds only these references and never changes after
 * construction.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.WaveformView;

public final class HomeworkRecordVoiceBinding implements ViewBinding {

  /**
   * The inflated root, returned by getRoot; it is kept private while the child views are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WaveformView recordAnimImg;

  @NonNull
  public final ImageView recordBgImg;

  @NonNull
  public final ImageView voiceStartImg;

  @NonNull
  public final TextView voiceStartTv;

  @NonNull
  public final ImageView voiceStopImg;

  @NonNull
  public final TextView voiceStopTv;

  @NonNull
  public final LinearLayout recordHeadLayout;

  @NonNull
  public final TextView recordMillisecondTv;

  @NonNull
  public final TextView recorderMinTv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Holds the stub found at bind time. Once a ViewStub is inflated it leaves the hierarchy, so
   * binding a tree whose stub is already inflated no longer finds a ViewStub at
   * voice_play_head_viewstub.
   */
  @NonNull
  public final ViewStub voicePlayHeadStub;

  @NonNull
  public final TextView voiceRecorderTipTv;

  /**
   * Arguments arrive in the order bind found them and are stored without checks. Swapping two
   * parameters of the same type would still compile but wire the wrong views.
   */
  private HomeworkRecordVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull WaveformView recordAnimImg, @NonNull ImageView recordBgImg,
      @NonNull ImageView voiceStartImg, @NonNull TextView voiceStartTv, @NonNull ImageView voiceStopImg,
      @NonNull TextView voiceStopTv, @NonNull LinearLayout recordHeadLayout,
      @NonNull TextView recordMillisecondTv, @NonNull TextView recorderMinTv,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout titleBarLayout,
      @NonNull ViewStub voicePlayHeadStub, @NonNull TextView voiceRecorderTipTv) {
    this.rootView = rootView;
    this.recordAnimImg = recordAnimImg;
    this.recordBgImg = recordBgImg;
    this.voiceStartImg = voiceStartImg;
    this.voiceStartTv = voiceStartTv;
    this.voiceStopImg = voiceStopImg;
    this.voiceStopTv = voiceStopTv;
    this.recordHeadLayout = recordHeadLayout;
    this.recordMillisecondTv = recordMillisecondTv;
    this.recorderMinTv = recorderMinTv;
    this.contentLayout = contentLayout;
    this.titleBarLayout = titleBarLayout;
    this.voicePlayHeadStub = voicePlayHeadStub;
    this.voiceRecorderTipTv = voiceRecorderTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand afterwards, so LayoutParams still come
    // from parent. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_homework_recordvoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkRecordVoiceBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by name.
    int id;
    // This holds the name put in the exception. It is set just before each break, so it is always
    // assigned when control reaches the throw.
    String missingId;
    // A failed lookup breaks out of the labeled block and jumps past the constructor call straight
    // to the throw; a full pass ends in return, so it never falls through.
    missingId: {
      id = R.id.hk_record_anim_img;
      WaveformView recordAnimImg = rootView.findViewById(id);
      if (recordAnimImg == null) {
        // Reported names follow the id, not the field: hkRecordAnimImg here, while the field is
        // recordAnimImg.
        missingId = "hkRecordAnimImg";
        break missingId;
      }

      id = R.id.hk_record_bg_img;
      ImageView recordBgImg = rootView.findViewById(id);
      if (recordBgImg == null) {
        missingId = "hkRecordBgImg";
        break missingId;
      }

      id = R.id.hk_voice_start_img;
      ImageView voiceStartImg = rootView.findViewById(id);
      if (voiceStartImg == null) {
        missingId = "hkVoiceStartImg";
        break missingId;
      }

      id = R.id.hk_voice_start_tv;
      TextView voiceStartTv = rootView.findViewById(id);
      if (voiceStartTv == null) {
        missingId = "hkVoiceStartTv";
        break missingId;
      }

      id = R.id.hk_voice_stop_img;
      ImageView voiceStopImg = rootView.findViewById(id);
      if (voiceStopImg == null) {
        missingId = "hkVoiceStopImg";
        break missingId;
      }

      id = R.id.hk_voice_stop_tv;
      TextView voiceStopTv = rootView.findViewById(id);
      if (voiceStopTv == null) {
        missingId = "hkVoiceStopTv";
        break missingId;
      }

      id = R.id.record_head_layout;
      LinearLayout recordHeadLayout = rootView.findViewById(id);
      if (recordHeadLayout == null) {
        missingId = "recordHeadLayout";
        break missingId;
      }

      // The id is record_millisecon_tv, so a missing view is reported as recordMilliseconTv.
      id = R.id.record_millisecon_tv;
      TextView recordMillisecondTv = rootView.findViewById(id);
      if (recordMillisecondTv == null) {
        missingId = "recordMilliseconTv";
        break missingId;
      }

      id = R.id.recorder_min_tv;
      TextView recorderMinTv = rootView.findViewById(id);
      if (recorderMinTv == null) {
        missingId = "recorderMinTv";
        break missingId;
      }

      // The rlayout view is exposed as contentLayout, but a missing one is still reported as
      // rlayout.
      id = R.id.rlayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      id = R.id.voice_play_head_viewstub;
      ViewStub voicePlayHeadStub = rootView.findViewById(id);
      if (voicePlayHeadStub == null) {
        missingId = "voicePlayHeadViewstub";
        break missingId;
      }

      id = R.id.voice_recorder_tip_tv;
      TextView voiceRecorderTipTv = rootView.findViewById(id);
      if (voiceRecorderTipTv == null) {
        missingId = "voiceRecorderTipTv";
        break missingId;
      }

      // Reached only when all thirteen lookups return a view. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new HomeworkRecordVoiceBinding((RelativeLayout) rootView, recordAnimImg,
          recordBgImg, voiceStartImg, voiceStartTv, voiceStopImg,
          voiceStopTv, recordHeadLayout, recordMillisecondTv, recorderMinTv,
          contentLayout, titleBarLayout, voicePlayHeadStub, voiceRecorderTipTv);
    }
    // Example: if only hk_voice_start_tv is absent, the first three lookups succeed, the fourth
    // sets missingId to hkVoiceStartTv, and the message reads Missing required view with ID:
    // hkVoiceStartTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
