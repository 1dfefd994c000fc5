/*
 * Resolves the ten child views of a content item layout into public final fields: text views,
 * image views, two RelativeLayout groups and an inner ConstraintLayout. Both inflate overloads
 * inflate the layout and hand the root to bind, which looks up each child by id in a fixed order
 * and throws naming the first one that is absent. The private constructor only stores bind's
 * result, so no instance can exist with an unresolved field. Code holding a binding therefore
 * never needs to null-check a child view. Nothing else is stored, so the object is just a typed
 * view holder for one inflated layout.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioAnimImv;

  @NonNull
  public final TextView audioDurationTv;

  @NonNull
  public final ImageView audioImv;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView picImg;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final ImageView videoActionImv;

  @NonNull
  public final ImageView videoImv;

  @NonNull
  public final RelativeLayout videoLayout;

  private ContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioAnimImv,
      @NonNull TextView audioDurationTv, @NonNull ImageView audioImv,
      @NonNull RelativeLayout audioLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView picImg, @NonNull TextView textTv, @NonNull ImageView videoActionImv,
      @NonNull ImageView videoImv, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.audioAnimImv = audioAnimImv;
    this.audioDurationTv = audioDurationTv;
    this.audioImv = audioImv;
    this.audioLayout = audioLayout;
    this.contentLayout = contentLayout;
    this.picImg = picImg;
    this.textTv = textTv;
    this.videoActionImv = videoActionImv;
    this.videoImv = videoImv;
    this.videoLayout = videoLayout;
  }

  /**
   * Narrowing the return type to ConstraintLayout gives callers the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied, so this overload suits
    // views the caller will attach or measure itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the parent build layout params for
    // the root, and the explicit addView attaches it. attachToParent true requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.gc_content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view just searched for.
    // For example, if pic_img is absent, missingId is "picImg", the four later lookups are
    // skipped, and the message reads "Missing required view with ID: picImg".
    missingId: {
      missingId = "audioAnimImv";
      ImageView audioAnimImv = rootView.findViewById(R.id.audio_anim_imv);
      if (audioAnimImv == null) {
        break missingId;
      }

      missingId = "audioDurationTv";
      TextView audioDurationTv = rootView.findViewById(R.id.audio_duration_tv);
      if (audioDurationTv == null) {
        break missingId;
      }

      missingId = "audioImv";
      ImageView audioImv = rootView.findViewById(R.id.audio_imv);
      if (audioImv == null) {
        break missingId;
      }

      missingId = "audioLayout";
      RelativeLayout audioLayout = rootView.findViewById(R.id.audio_layout);
      if (audioLayout == null) {
        break missingId;
      }

      missingId = "contentLayout";
      // Lookups are scoped to this root's subtree, so the same content_layout id used in other
      // layouts does not interfere here.
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "picImg";
      ImageView picImg = rootView.findViewById(R.id.pic_img);
      if (picImg == null) {
        break missingId;
      }

      missingId = "textTv";
      TextView textTv = rootView.findViewById(R.id.text_tv);
      if (textTv == null) {
        break missingId;
      }

      missingId = "videoActionImv";
      ImageView videoActionImv = rootView.findViewById(R.id.video_action_imv);
      if (videoActionImv == null) {
        break missingId;
      }

      missingId = "videoImv";
      ImageView videoImv = rootView.findViewById(R.id.video_imv);
      if (videoImv == null) {
        break missingId;
      }

      missingId = "videoLayout";
      RelativeLayout videoLayout = rootView.findViewById(R.id.video_layout);
      if (videoLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // even after all ten children were found.
      return new ContentItemBinding((ConstraintLayout) rootView, audioAnimImv, audioDurationTv,
          audioImv, audioLayout, contentLayout, picImg, textTv, videoActionImv, videoImv,
          videoLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
