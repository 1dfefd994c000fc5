/*
 * Binds the em_recorder_activity layout under a LinearLayout root and keeps six of its child views
 * in final fields. inflate creates the tree and passes it to bind, which looks up each view by id
 * and throws a NullPointerException naming the first absent one. As a result, a constructed
 * binding has every field non-null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class EmRecorderActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Chronometer chronometer;

  /**
   * Found under the id mVideoView, and the failure message uses that id name, not the field name.
   */
  @androidx.annotation.NonNull
  public final VideoView videoView;

  @androidx.annotation.NonNull
  public final ImageView recorderStart;

  @androidx.annotation.NonNull
  public final ImageView recorderStop;

  @androidx.annotation.NonNull
  public final Button switchBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout title;

  /**
   * Private, so instances come only from bind after all six lookups have passed.
   */
  private EmRecorderActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Chronometer chronometer, @androidx.annotation.NonNull VideoView videoView,
      @androidx.annotation.NonNull ImageView recorderStart, @androidx.annotation.NonNull ImageView recorderStop,
      @androidx.annotation.NonNull Button switchBtn, @androidx.annotation.NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.videoView = videoView;
    this.recorderStart = recorderStart;
    this.recorderStop = recorderStop;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmRecorderActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmRecorderActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the layout root rather than parent.
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.em_recorder_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmRecorderActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Stops at the first null lookup in the order shown. If both recorder_stop and title are
    // absent, the message names recorderStop only.
    missingId: {
      missingId = "chronometer";
      Chronometer chronometer = rootView.findViewById(R.id.chronometer);
      if (chronometer == null) {
        break missingId;
      }

      // Search for mVideoView, not videoView, when matching this message to a failure.
      missingId = "mVideoView";
      VideoView videoView = rootView.findViewById(R.id.mVideoView);
      if (videoView == null) {
        break missingId;
      }

      missingId = "recorderStart";
      ImageView recorderStart = rootView.findViewById(R.id.recorder_start);
      if (recorderStart == null) {
        break missingId;
      }

      missingId = "recorderStop";
      ImageView recorderStop = rootView.findViewById(R.id.recorder_stop);
      if (recorderStop == null) {
        break missingId;
      }

      missingId = "switchBtn";
      Button switchBtn = rootView.findViewById(R.id.switch_btn);
      if (switchBtn == null) {
        break missingId;
      }

      missingId = "title";
      RelativeLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new EmRecorderActivityBinding((LinearLayout) rootView, chronometer, videoView,
          recorderStart, recorderStop, switchBtn, title);
    }
    // Only reached by a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
