/*
 * Binds the homework_viewstub_imgbody layout, a LinearLayout root with eleven required child
 * views, and hands them to callers as final fields. inflate builds the view tree and passes its
 * root to bind. bind resolves every ID in order, throws NullPointerException naming the first
 * missing one, and only then calls the private constructor. The instance keeps no state beyond
 * these references, which stay fixed for its lifetime.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.util.MultiImageView;

/**
 * Only bind creates instances, and it does so after every lookup succeeds, so all eleven fields of
 * a held binding are non-null.
 */
public final class HomeworkViewstubImgbodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpandTextView inforTv;

  @NonNull
  public final MultiImageView multiImagView;

  @NonNull
  public final ImageView replayHeadImg;

  /**
   * replayLineView, replayLineView0 and seatView are typed as plain View, so the layout may use
   * any widget for them without a cast failing in bind.
   */
  @NonNull
  public final View replayLineView;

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

  @NonNull
  public final View seatView;

  /**
   * Assigns the already-checked references as they are; callers cannot reach this except through
   * bind or inflate.
   */
  private HomeworkViewstubImgbodyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ExpandTextView inforTv,
      @NonNull MultiImageView multiImagView, @NonNull ImageView replayHeadImg,
      @NonNull View replayLineView, @NonNull View replayLineView0, @NonNull TextView replayNameTv,
      @NonNull TextView replayNameTypeTv, @NonNull TextView replayTimeTv,
      @NonNull ExpandTextView replayTv, @NonNull View seatView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inforTv = inforTv;
    this.multiImagView = multiImagView;
    this.replayHeadImg = replayHeadImg;
    this.replayLineView = replayLineView;
    this.replayLineView0 = replayLineView0;
    this.replayNameTv = replayNameTv;
    this.replayNameTypeTv = replayNameTypeTv;
    this.replayTimeTv = replayTimeTv;
    this.replayTv = replayTv;
    this.seatView = seatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkViewstubImgbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkViewstubImgbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind requires. A
    // non-null parent still shapes the root's LayoutParams, and the root is added to parent only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.homework_viewstub_imgbody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkViewstubImgbodyBinding bind(@NonNull View rootView) {
    LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentLayout"));
    }
    ExpandTextView inforTv = (ExpandTextView) rootView.findViewById(R.id.infor_tv);
    if (inforTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("inforTv"));
    }
    MultiImageView multiImagView = (MultiImageView) rootView.findViewById(R.id.multiImagView);
    if (multiImagView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("multiImagView"));
    }
    ImageView replayHeadImg = (ImageView) rootView.findViewById(R.id.replay_head_img);
    if (replayHeadImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayHeadImg"));
    }
    View replayLineView = rootView.findViewById(R.id.replay_line_view);
    if (replayLineView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayLineView"));
    }
    View replayLineView0 = rootView.findViewById(R.id.replay_line_view0);
    if (replayLineView0 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayLineView0"));
    }
    TextView replayNameTv = (TextView) rootView.findViewById(R.id.replay_name_tv);
    if (replayNameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayNameTv"));
    }
    TextView replayNameTypeTv = (TextView) rootView.findViewById(R.id.replay_name_type_tv);
    if (replayNameTypeTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayNameTypeTv"));
    }
    TextView replayTimeTv = (TextView) rootView.findViewById(R.id.replay_timeTv);
    if (replayTimeTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayTimeTv"));
    }
    ExpandTextView replayTv = (ExpandTextView) rootView.findViewById(R.id.replay_tv);
    if (replayTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("replayTv"));
    }
    View seatView = rootView.findViewById(R.id.seat_view);
    if (seatView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("seatView"));
    }

    // The root is cast to LinearLayout last, so a wrong root type surfaces only once every child
    // lookup has passed.
    return new HomeworkViewstubImgbodyBinding((LinearLayout) rootView, contentLayout, inforTv,
        multiImagView, replayHeadImg, replayLineView, replayLineView0, replayNameTv,
        replayNameTypeTv, replayTimeTv, replayTv, seatView);
  }
}
