/*
 * Binds the four views of R.layout.viewstub_audiobody, whose root is a RelativeLayout. Creation
 * runs from inflate to bind to the private constructor. bind checks each ID in order and throws on
 * the first one missing, so a built instance holds no null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class AudioBodyBinding implements ViewBinding {
  /**
   * Obtained in bind by casting the view passed in, so the layout root must be a RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView audioAnimImg;

  @androidx.annotation.NonNull
  public final ImageView audioBackgroundImg;

  @androidx.annotation.NonNull
  public final TextView audioWhenlongTv;

  /**
   * Bound as an ExpandTextView; AssignmentItemBinding binds the same replay_tv ID as a plain
   * TextView. Both work because each bind searches only the tree under its own rootView.
   */
  @androidx.annotation.NonNull
  public final ExpandTextView replayTv;

  private AudioBodyBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageView audioAnimImg,
      @androidx.annotation.NonNull ImageView audioBackgroundImg,
      @androidx.annotation.NonNull TextView audioWhenlongTv, @androidx.annotation.NonNull ExpandTextView replayTv) {
    this.root = root;
    this.audioAnimImg = audioAnimImg;
    this.audioBackgroundImg = audioBackgroundImg;
    this.audioWhenlongTv = audioWhenlongTv;
    this.replayTv = replayTv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AudioBodyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AudioBodyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root matching layout params but returns
    // the root itself. addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewstub_audiobody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AudioBodyBinding bind(@androidx.annotation.NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // A null from any lookup breaks to the throw below. For example, a missing audio_whenlong_tv
    // stops the search before replay_tv is tried and reports "audioWhenlongTv".
    missingId: {
      missingId = "audioAnimImg";
      ImageView audioAnimImg = rootView.findViewById(R.id.audio_anim_img);
      if (audioAnimImg == null) {
        break missingId;
      }

      missingId = "audioBackgroundImg";
      ImageView audioBackgroundImg = rootView.findViewById(R.id.audio_background_img);
      if (audioBackgroundImg == null) {
        break missingId;
      }

      missingId = "audioWhenlongTv";
      TextView audioWhenlongTv = rootView.findViewById(R.id.audio_whenlong_tv);
      if (audioWhenlongTv == null) {
        break missingId;
      }

      missingId = "replayTv";
      ExpandTextView replayTv = rootView.findViewById(R.id.replay_tv);
      if (replayTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a RelativeLayout root.
      return new AudioBodyBinding((RelativeLayout) rootView, audioAnimImg, audioBackgroundImg,
          audioWhenlongTv, replayTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
