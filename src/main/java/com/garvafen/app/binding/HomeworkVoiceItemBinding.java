/*
 * Binds the bl_item_homework_voice layout, rooted in a ConstraintLayout, to six named child views:
 * two AppCompatTextViews, two AppCompatImageViews, a BLCustomSeekBar and an inner
 * ConstraintLayout. Both inflate methods inflate without attaching, optionally add the root to the
 * parent, and then call bind. bind resolves each child by id and throws NullPointerException
 * naming the first one it cannot find. The fields are final and set once by the private
 * constructor, so a binding always holds all six views.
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
import com.garvafen.app.widget.BLCustomSeekBar;

public final class HomeworkVoiceItemBinding implements ViewBinding {
  /**
   * Named rootView like the bind parameter; this is the layout's top ConstraintLayout, exposed
   * through getRoot.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView currentTimeText;

  @androidx.annotation.NonNull
  public final AppCompatImageView deleteImage;

  @androidx.annotation.NonNull
  public final AppCompatImageView statusImage;

  /**
   * Holds the BLCustomSeekBar with id progress, not an android ProgressBar.
   */
  @androidx.annotation.NonNull
  public final BLCustomSeekBar progressBar;

  /**
   * An inner ConstraintLayout with id voice_play_head_layout, separate from the root.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout playHeadLayout;

  @androidx.annotation.NonNull
  public final AppCompatTextView whenLongText;

  private HomeworkVoiceItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView currentTimeText,
      @androidx.annotation.NonNull AppCompatImageView deleteImage,
      @androidx.annotation.NonNull AppCompatImageView statusImage,
      @androidx.annotation.NonNull BLCustomSeekBar progressBar,
      @androidx.annotation.NonNull ConstraintLayout playHeadLayout,
      @androidx.annotation.NonNull AppCompatTextView whenLongText) {
    this.rootView = rootView;
    this.currentTimeText = currentTimeText;
    this.deleteImage = deleteImage;
    this.statusImage = statusImage;
    this.progressBar = progressBar;
    this.playHeadLayout = playHeadLayout;
    this.whenLongText = whenLongText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeworkVoiceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeworkVoiceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the attach happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bl_item_homework_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeworkVoiceItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      AppCompatTextView currentTimeText = rootView.findViewById(R.id.current_time_tv);
      if (currentTimeText == null) {
        missingId = "currentTimeTv";
        break missingId;
      }
      AppCompatImageView deleteImage = rootView.findViewById(R.id.delete_img);
      if (deleteImage == null) {
        missingId = "deleteImg";
        break missingId;
      }
      // The error name mirrors the layout id, so a missing statusImage is reported as
      // ivAudioStatus.
      AppCompatImageView statusImage = rootView.findViewById(R.id.iv_audio_status);
      if (statusImage == null) {
        missingId = "ivAudioStatus";
        break missingId;
      }
      // If the view under R.id.progress is not a BLCustomSeekBar, the assignment throws
      // ClassCastException rather than reporting it missing.
      BLCustomSeekBar progressBar = rootView.findViewById(R.id.progress);
      if (progressBar == null) {
        missingId = "progress";
        break missingId;
      }
      ConstraintLayout playHeadLayout = rootView.findViewById(R.id.voice_play_head_layout);
      if (playHeadLayout == null) {
        missingId = "voicePlayHeadLayout";
        break missingId;
      }
      AppCompatTextView whenLongText = rootView.findViewById(R.id.voice_whenlong_tv);
      if (whenLongText == null) {
        missingId = "voiceWhenlongTv";
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new HomeworkVoiceItemBinding((ConstraintLayout) rootView, currentTimeText, deleteImage,
          statusImage, progressBar, playHeadLayout, whenLongText);
    }
    // Runs only after a break, e.g. with a message ending in deleteImg when R.id.delete_img is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
