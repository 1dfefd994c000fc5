/*
 * Binds the homework_viewstub_videobody layout under a LinearLayout root and keeps twelve child
 * views in final fields, including the custom ExpandTextView and CircleVideoView types. inflate
 * creates the tree and hands it to bind; bind can also be applied to a tree inflated another way.
 * bind checks the views in field order and throws a NullPointerException naming the first absent
 * one, so a returned binding has no null fields.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class HomeworkViewstubVideobodyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancelTv;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  /**
   * Assigning findViewById's result to an ExpandTextView local checks the class at run time, so a
   * plain TextView under infor_tv throws ClassCastException in bind instead of failing later.
   */
  @androidx.annotation.NonNull
  public final ExpandTextView inforTv;

  @androidx.annotation.NonNull
  public final ImageView replayHeadImg;

  @androidx.annotation.NonNull
  public final View replayLineView;

  @androidx.annotation.NonNull
  public final View replayLineView0;

  @androidx.annotation.NonNull
  public final TextView replayNameTv;

  @androidx.annotation.NonNull
  public final TextView replayNameTypeTv;

  @androidx.annotation.NonNull
  public final TextView replayTimeTv;

  @androidx.annotation.NonNull
  public final ExpandTextView replayTv;

  @androidx.annotation.NonNull
  public final View seatView;

  /**
   * The same run-time class check applies here: the view under the id videoView has to be a
   * CircleVideoView.
   */
  @androidx.annotation.NonNull
  public final CircleVideoView videoView;

  /**
   * Private, so bind is the only caller, and it reaches this only after all twelve lookups have
   * succeeded.
   */
  private HomeworkViewstubVideobodyBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView cancelTv, @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull ExpandTextView inforTv, @androidx.annotation.NonNull ImageView replayHeadImg,
      @androidx.annotation.NonNull View replayLineView, @androidx.annotation.NonNull View replayLineView0,
      @androidx.annotation.NonNull TextView replayNameTv, @androidx.annotation.NonNull TextView replayNameTypeTv,
      @androidx.annotation.NonNull TextView replayTimeTv, @androidx.annotation.NonNull ExpandTextView replayTv,
      @androidx.annotation.NonNull View seatView, @androidx.annotation.NonNull CircleVideoView videoView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentLayout = contentLayout;
    this.inforTv = inforTv;
    this.replayHeadImg = replayHeadImg;
    this.replayLineView = replayLineView;
    this.replayLineView0 = replayLineView0;
    this.replayNameTv = replayNameTv;
    this.replayNameTypeTv = replayNameTypeTv;
    this.replayTimeTv = replayTimeTv;
    this.replayTv = replayTv;
    this.seatView = seatView;
    this.videoView = videoView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeworkViewstubVideobodyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeworkViewstubVideobodyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root, which bind needs. A non-null
    // parent still supplies layout params, and attachToParent true adds the root afterward, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.homework_viewstub_videobody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeworkViewstubVideobodyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Lookups stop at the first null. If both replay_head_img and seat_view are absent, only
    // replayHeadImg is reported and the later ids are never searched.
    missingId: {
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "inforTv";
      ExpandTextView inforTv = rootView.findViewById(R.id.infor_tv);
      if (inforTv == null) {
        break missingId;
      }

      missingId = "replayHeadImg";
      ImageView replayHeadImg = rootView.findViewById(R.id.replay_head_img);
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
      TextView replayNameTv = rootView.findViewById(R.id.replay_name_tv);
      if (replayNameTv == null) {
        break missingId;
      }

      missingId = "replayNameTypeTv";
      TextView replayNameTypeTv = rootView.findViewById(R.id.replay_name_type_tv);
      if (replayNameTypeTv == null) {
        break missingId;
      }

      // The id is spelled replay_timeTv, but the message uses the field name replayTimeTv.
      missingId = "replayTimeTv";
      TextView replayTimeTv = rootView.findViewById(R.id.replay_timeTv);
      if (replayTimeTv == null) {
        break missingId;
      }

      missingId = "replayTv";
      ExpandTextView replayTv = rootView.findViewById(R.id.replay_tv);
      if (replayTv == null) {
        break missingId;
      }

      missingId = "seatView";
      View seatView = rootView.findViewById(R.id.seat_view);
      if (seatView == null) {
        break missingId;
      }

      missingId = "videoView";
      CircleVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Runs only when all twelve views were found. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new HomeworkViewstubVideobodyBinding((LinearLayout) rootView, cancelTv, contentLayout,
          inforTv, replayHeadImg, replayLineView, replayLineView0, replayNameTv, replayNameTypeTv,
          replayTimeTv, replayTv, seatView, videoView);
    }
    // Only reachable through a break, so missingId is the name assigned just before the failed
    // lookup, for example Missing required view with ID: cancelTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
