/*
 * Binds the inflated activity_media_recorder layout to typed, final references for sixteen child
 * views plus the RelativeLayout root, so callers reach views without repeated lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each id in a fixed
 * order and either returns a binding holding every view or throws a NullPointerException naming
 * the first view not found. A built binding never holds a null view, and nothing in it changes
 * after construction.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.videorecord.ui.activity.view.ProgressView;
import com.garvafen.app.videorecord.ui.activity.view.SectionProgressBar;
import com.garvafen.app.videorecord.ui.activity.view.SquareGLSurfaceView;

/**
 * Holds the views of one inflated tree; a new tree needs a new binding from bind or inflate, since
 * the final references cannot be repointed.
 */
public final class ActivityMediaRecorderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout for
   * the ViewBinding contract.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final ImageView importVideoBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout importVideoLayout;

  @androidx.annotation.NonNull
  public final TextView localVideoTv;

  /**
   * Two preview surfaces are bound: this one is the SquareGLSurfaceView, and recordPreview below
   * is a plain SurfaceView; bind fails if either is absent.
   */
  @androidx.annotation.NonNull
  public final SquareGLSurfaceView preview;

  /**
   * A CheckBox, so besides clicks it carries a checked state that callers can read or set.
   */
  @androidx.annotation.NonNull
  public final CheckBox recordCameraLed;

  @androidx.annotation.NonNull
  public final ImageView recordCameraSwitcher;

  @androidx.annotation.NonNull
  public final TextView recordControllerTv;

  @androidx.annotation.NonNull
  public final ImageView recordFocusing;

  @androidx.annotation.NonNull
  public final SurfaceView recordPreview;

  @androidx.annotation.NonNull
  public final ProgressView recordProgress;

  @androidx.annotation.NonNull
  public final SectionProgressBar recordProgressbar;

  @androidx.annotation.NonNull
  public final TextView recordVideoMaxTimeTv;

  @androidx.annotation.NonNull
  public final TextView recordVideoTimeTv;

  @androidx.annotation.NonNull
  public final ImageView titleBack;

  @androidx.annotation.NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private so that bind is the only way in, which guarantees every argument has already passed
   * its null check.
   */
  private ActivityMediaRecorderBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull RelativeLayout bottomLayout,
      @androidx.annotation.NonNull ImageView importVideoBtn,
      @androidx.annotation.NonNull RelativeLayout importVideoLayout,
      @androidx.annotation.NonNull TextView localVideoTv,
      @androidx.annotation.NonNull SquareGLSurfaceView preview, @androidx.annotation.NonNull CheckBox recordCameraLed,
      @androidx.annotation.NonNull ImageView recordCameraSwitcher,
      @androidx.annotation.NonNull TextView recordControllerTv, @androidx.annotation.NonNull ImageView recordFocusing,
      @androidx.annotation.NonNull SurfaceView recordPreview, @androidx.annotation.NonNull ProgressView recordProgress,
      @androidx.annotation.NonNull SectionProgressBar recordProgressbar,
      @androidx.annotation.NonNull TextView recordVideoMaxTimeTv,
      @androidx.annotation.NonNull TextView recordVideoTimeTv, @androidx.annotation.NonNull ImageView titleBack,
      @androidx.annotation.NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.importVideoBtn = importVideoBtn;
    this.importVideoLayout = importVideoLayout;
    this.localVideoTv = localVideoTv;
    this.preview = preview;
    this.recordCameraLed = recordCameraLed;
    this.recordCameraSwitcher = recordCameraSwitcher;
    this.recordControllerTv = recordControllerTv;
    this.recordFocusing = recordFocusing;
    this.recordPreview = recordPreview;
    this.recordProgress = recordProgress;
    this.recordProgressbar = recordProgressbar;
    this.recordVideoMaxTimeTv = recordVideoMaxTimeTv;
    this.recordVideoTimeTv = recordVideoTimeTv;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams until a caller adds the view somewhere.
   */
  @androidx.annotation.NonNull
  public static ActivityMediaRecorderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @androidx.annotation.NonNull
  public static ActivityMediaRecorderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true the inflater would return the parent
    // instead of the layout root, and bind would search the wrong view; parent is still passed so
    // LayoutParams are built for it.
    View root = inflater.inflate(R.layout.activity_media_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root, or the cast that builds the binding throws
   * ClassCastException after all lookups have passed.
   */
  @androidx.annotation.NonNull
  public static ActivityMediaRecorderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each name is stored before its lookup, so at a break missingId still names the view whose
      // lookup just failed.
      missingId = "bottomLayout";
      // A view found under the id but of another class throws ClassCastException here, rather than
      // reaching the missing-view message.
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "importVideoBtn";
      ImageView importVideoBtn = (ImageView) rootView.findViewById(R.id.importVideo_btn);
      if (importVideoBtn == null) {
        break missingId;
      }

      missingId = "importVideoLayout";
      RelativeLayout importVideoLayout = (RelativeLayout) rootView.findViewById(R.id.importVideo_layout);
      if (importVideoLayout == null) {
        break missingId;
      }

      missingId = "localVideoTv";
      TextView localVideoTv = (TextView) rootView.findViewById(R.id.local_video_tv);
      if (localVideoTv == null) {
        break missingId;
      }

      missingId = "preview";
      SquareGLSurfaceView preview = (SquareGLSurfaceView) rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingId = "recordCameraLed";
      CheckBox recordCameraLed = (CheckBox) rootView.findViewById(R.id.record_camera_led);
      if (recordCameraLed == null) {
        break missingId;
      }

      missingId = "recordCameraSwitcher";
      ImageView recordCameraSwitcher = (ImageView) rootView.findViewById(R.id.record_camera_switcher);
      if (recordCameraSwitcher == null) {
        break missingId;
      }

      missingId = "recordControllerTv";
      TextView recordControllerTv = (TextView) rootView.findViewById(R.id.record_controller_tv);
      if (recordControllerTv == null) {
        break missingId;
      }

      missingId = "recordFocusing";
      ImageView recordFocusing = (ImageView) rootView.findViewById(R.id.record_focusing);
      if (recordFocusing == null) {
        break missingId;
      }

      missingId = "recordPreview";
      SurfaceView recordPreview = (SurfaceView) rootView.findViewById(R.id.record_preview);
      if (recordPreview == null) {
        break missingId;
      }

      missingId = "recordProgress";
      ProgressView recordProgress = (ProgressView) rootView.findViewById(R.id.record_progress);
      if (recordProgress == null) {
        break missingId;
      }

      missingId = "recordProgressbar";
      SectionProgressBar recordProgressbar = (SectionProgressBar) rootView.findViewById(R.id.record_progressbar);
      if (recordProgressbar == null) {
        break missingId;
      }

      missingId = "recordVideoMaxTimeTv";
      TextView recordVideoMaxTimeTv = (TextView) rootView.findViewById(R.id.record_video_max_time_tv);
      if (recordVideoMaxTimeTv == null) {
        break missingId;
      }

      missingId = "recordVideoTimeTv";
      TextView recordVideoTimeTv = (TextView) rootView.findViewById(R.id.record_video_time_tv);
      if (recordVideoTimeTv == null) {
        break missingId;
      }

      missingId = "titleBack";
      ImageView titleBack = (ImageView) rootView.findViewById(R.id.title_back);
      if (titleBack == null) {
        break missingId;
      }

      missingId = "titleLayout";
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the return skips the throw below.
      return new ActivityMediaRecorderBinding((RelativeLayout) rootView, bottomLayout,
          importVideoBtn, importVideoLayout, localVideoTv, preview, recordCameraLed,
          recordCameraSwitcher, recordControllerTv, recordFocusing, recordPreview,
          recordProgress, recordProgressbar, recordVideoMaxTimeTv, recordVideoTimeTv, titleBack,
          titleLayout);
    }
    // Example: if every view up to recordFocusing is found but R.id.record_preview is absent, the
    // message reads "Missing required view with ID: recordPreview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
