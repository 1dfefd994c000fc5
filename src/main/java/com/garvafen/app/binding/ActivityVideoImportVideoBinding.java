/*
 * Gives typed access to the thirteen required child views of the activity_video_import_video
 * layout plus its RelativeLayout root. The inflate overloads create the tree and delegate to bind.
 * bind looks each child up by id in a fixed order and stops at the first one that is absent. Only
 * when every lookup succeeds does it call the private constructor, so a returned instance never
 * holds a null field. Instances are immutable holders; showing, hiding or filling the views is
 * left to the caller.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.videorecord.ui.activity.view.VideoSelectionView;
import com.garvafen.app.videorecord.ui.activity.view.VideoViewTouch;

public final class ActivityVideoImportVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cameraToolbar;

  @NonNull
  public final View cropView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView playController;

  @NonNull
  public final VideoViewTouch preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final RelativeLayout previewLayoutParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tipImportVideoSelect;

  @NonNull
  public final ImageView tipsMove;

  @NonNull
  public final TextView tipsMoveText;

  @NonNull
  public final RelativeLayout videoLoading;

  @NonNull
  public final VideoSelectionView videoSelectionView;

  /**
   * Arguments are stored positionally and several share a type (four TextViews, three
   * RelativeLayouts, two ImageViews). Swapping two same-typed arguments here or in bind still
   * compiles but wires a field to the wrong view.
   */
  private ActivityVideoImportVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cameraToolbar, @NonNull View cropView, @NonNull TextView message,
      @NonNull ImageView playController, @NonNull VideoViewTouch preview,
      @NonNull RelativeLayout previewLayout, @NonNull RelativeLayout previewLayoutParent,
      @NonNull ProgressBar progress, @NonNull TextView tipImportVideoSelect,
      @NonNull ImageView tipsMove, @NonNull TextView tipsMoveText,
      @NonNull RelativeLayout videoLoading, @NonNull VideoSelectionView videoSelectionView) {
    this.rootView = rootView;
    this.cameraToolbar = cameraToolbar;
    this.cropView = cropView;
    this.message = message;
    this.playController = playController;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.previewLayoutParent = previewLayoutParent;
    this.progress = progress;
    this.tipImportVideoSelect = tipImportVideoSelect;
    this.tipsMove = tipsMove;
    this.tipsMoveText = tipsMoveText;
    this.videoLoading = videoLoading;
    this.videoSelectionView = videoSelectionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoImportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoImportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attachToParent false, so the returned root is
    // this layout's view and not the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_import_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoImportVideoBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that is not found
    String missingId;
    // Lookups run in alphabetical order of field name, not in the order the views appear in the
    // layout. When several views are missing, the one reported is the alphabetically first. For
    // example, with both preview and progress absent, the message names preview.
    missingId: {
      id = R.id.camera_toolbar;
      LinearLayout cameraToolbar = rootView.findViewById(id);
      if (cameraToolbar == null) {
        missingId = "cameraToolbar";
        break missingId;
      }

      id = R.id.cropView;
      // Typed as plain View, so any widget class placed under cropView in the layout binds without
      // a cast failure.
      View cropView = rootView.findViewById(id);
      if (cropView == null) {
        missingId = "cropView";
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R. The layout must therefore
      // declare the message view with the platform id, or this lookup returns null and bind
      // throws.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        missingId = "message";
        break missingId;
      }

      id = R.id.play_controller;
      ImageView playController = rootView.findViewById(id);
      if (playController == null) {
        missingId = "playController";
        break missingId;
      }

      id = R.id.preview;
      // findViewById is generic, so assigning to a typed local inserts a cast. If the layout
      // declares preview as a class other than VideoViewTouch or a subclass, this line throws
      // ClassCastException before the null check runs.
      VideoViewTouch preview = rootView.findViewById(id);
      if (preview == null) {
        missingId = "preview";
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        missingId = "previewLayout";
        break missingId;
      }

      id = R.id.preview_layout_parent;
      RelativeLayout previewLayoutParent = rootView.findViewById(id);
      if (previewLayoutParent == null) {
        missingId = "previewLayoutParent";
        break missingId;
      }

      // Another platform id; the progress view must use android.R.id.progress, not an app-defined
      // id.
      id = android.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      id = R.id.tip_import_video_select;
      TextView tipImportVideoSelect = rootView.findViewById(id);
      if (tipImportVideoSelect == null) {
        missingId = "tipImportVideoSelect";
        break missingId;
      }

      id = R.id.tips_move;
      ImageView tipsMove = rootView.findViewById(id);
      if (tipsMove == null) {
        missingId = "tipsMove";
        break missingId;
      }

      id = R.id.tips_move_text;
      TextView tipsMoveText = rootView.findViewById(id);
      if (tipsMoveText == null) {
        missingId = "tipsMoveText";
        break missingId;
      }

      id = R.id.video_loading;
      RelativeLayout videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        missingId = "videoLoading";
        break missingId;
      }

      id = R.id.video_selection_view;
      VideoSelectionView videoSelectionView = rootView.findViewById(id);
      if (videoSelectionView == null) {
        missingId = "videoSelectionView";
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ActivityVideoImportVideoBinding((RelativeLayout) rootView, cameraToolbar, cropView,
          message, playController, preview, previewLayout, previewLayoutParent, progress,
          tipImportVideoSelect, tipsMove, tipsMoveText, videoLoading, videoSelectionView);
    }
    // Reached only through a break, so missingId is always assigned here. The message carries the
    // field name, not the numeric id held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
