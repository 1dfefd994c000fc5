/*
 * Binds the record_complete_head layout to eight typed child views under a LinearLayout root. One
 * of them is the project's MySeekBar. inflate builds the tree and forwards its root to bind. bind
 * looks up each child by ID in alphabetical order of field name, stopping at the first that is
 * absent. On success it hands all of them to the private constructor. On failure it throws with
 * the recorded name.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.MySeekBar;

public final class RecordCompleteHeadBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView currentTimeTv;

  @androidx.annotation.NonNull
  public final MySeekBar progressBar;

  @androidx.annotation.NonNull
  public final TextView recorderCompleteTipTv;

  /**
   * recorderOperationTv0, recorderOperationTv1, resetRecorderTv and totalTimeTv are all TextViews,
   * so their constructor arguments can be swapped without a compile error; keep parameter,
   * assignment and call order matched.
   */
  @androidx.annotation.NonNull
  public final TextView recorderOperationTv0;

  @androidx.annotation.NonNull
  public final TextView recorderOperationTv1;

  @androidx.annotation.NonNull
  public final TextView resetRecorderTv;

  @androidx.annotation.NonNull
  public final TextView totalTimeTv;

  @androidx.annotation.NonNull
  public final LinearLayout voicePlayHeadLayout;

  private RecordCompleteHeadBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView currentTimeTv, @androidx.annotation.NonNull MySeekBar progressBar,
      @androidx.annotation.NonNull TextView recorderCompleteTipTv,
      @androidx.annotation.NonNull TextView recorderOperationTv0,
      @androidx.annotation.NonNull TextView recorderOperationTv1,
      @androidx.annotation.NonNull TextView resetRecorderTv, @androidx.annotation.NonNull TextView totalTimeTv,
      @androidx.annotation.NonNull LinearLayout voicePlayHeadLayout) {
    this.rootView = rootView;
    this.currentTimeTv = currentTimeTv;
    this.progressBar = progressBar;
    this.recorderCompleteTipTv = recorderCompleteTipTv;
    this.recorderOperationTv0 = recorderOperationTv0;
    this.recorderOperationTv1 = recorderOperationTv1;
    this.resetRecorderTv = resetRecorderTv;
    this.totalTimeTv = totalTimeTv;
    this.voicePlayHeadLayout = voicePlayHeadLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecordCompleteHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecordCompleteHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent; attaching is
    // done manually below when requested.
    View root = inflater.inflate(R.layout.record_complete_head, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecordCompleteHeadBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "currentTimeTv";
      // The typed assignment casts findViewById's result, so a current_time_tv view of another
      // class throws ClassCastException here.
      TextView currentTimeTv = rootView.findViewById(R.id.current_time_tv);
      if (currentTimeTv == null) {
        break missingId;
      }

      // The recorded name follows the layout ID "progress" rather than the field name progressBar,
      // so a failure message says "progress".
      missingId = "progress";
      // The view under this ID must be a MySeekBar, or a subclass of it, for the assignment to
      // succeed.
      MySeekBar progressBar = rootView.findViewById(R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recorderCompleteTipTv";
      TextView recorderCompleteTipTv = rootView.findViewById(R.id.recorder_complete_tip_tv);
      if (recorderCompleteTipTv == null) {
        break missingId;
      }

      missingId = "recorderOperationTv0";
      TextView recorderOperationTv0 = rootView.findViewById(R.id.recorder_operation_tv0);
      if (recorderOperationTv0 == null) {
        break missingId;
      }

      missingId = "recorderOperationTv1";
      TextView recorderOperationTv1 = rootView.findViewById(R.id.recorder_operation_tv1);
      // If recorder_operation_tv1 is absent, the message ends in "recorderOperationTv1", and
      // reset_recorder_tv, total_time_tv and voice_play_head_layout are not searched.
      if (recorderOperationTv1 == null) {
        break missingId;
      }

      missingId = "resetRecorderTv";
      TextView resetRecorderTv = rootView.findViewById(R.id.reset_recorder_tv);
      if (resetRecorderTv == null) {
        break missingId;
      }

      missingId = "totalTimeTv";
      TextView totalTimeTv = rootView.findViewById(R.id.total_time_tv);
      if (totalTimeTv == null) {
        break missingId;
      }

      missingId = "voicePlayHeadLayout";
      LinearLayout voicePlayHeadLayout = rootView.findViewById(R.id.voice_play_head_layout);
      if (voicePlayHeadLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new RecordCompleteHeadBinding((LinearLayout) rootView, currentTimeTv, progressBar,
          recorderCompleteTipTv, recorderOperationTv0, recorderOperationTv1, resetRecorderTv,
          totalTimeTv, voicePlayHeadLayout);
    }
    // Reached only via a break, so missingId is always assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
