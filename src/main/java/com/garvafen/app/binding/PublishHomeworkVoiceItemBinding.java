/*
 * Holds typed references to the child views of the publish_homework_voice_item layout. inflate
 * creates the tree and passes it to bind, which resolves six children by id and throws a
 * NullPointerException naming the first one it cannot find, so a constructed binding never holds
 * null.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PublishHomeworkVoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final RelativeLayout deleteLayout;

  /**
   * Typed as plain View because its lookup in bind has no cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ImageView voiceAniImg;

  @NonNull
  public final RelativeLayout voiceLayout;

  @NonNull
  public final TextView voiceWhenlongTv;

  /**
   * Private so every instance comes from bind after all six lookups succeed.
   */
  private PublishHomeworkVoiceItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView deleteImg, @NonNull RelativeLayout deleteLayout, @NonNull View view1,
      @NonNull ImageView voiceAniImg, @NonNull RelativeLayout voiceLayout,
      @NonNull TextView voiceWhenlongTv) {
    this.rootLayout = rootLayout;
    this.deleteImg = deleteImg;
    this.deleteLayout = deleteLayout;
    this.view1 = view1;
    this.voiceAniImg = voiceAniImg;
    this.voiceLayout = voiceLayout;
    this.voiceWhenlongTv = voiceWhenlongTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublishHomeworkVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishHomeworkVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so root stays the item view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.publish_homework_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishHomeworkVoiceItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      // Setting the name before each lookup lets a break carry it to the throw; for example, if
      // voice_layout is absent, the first four checks pass and the error names voiceLayout.
      missingId = "deleteImg";
      ImageView deleteImg = (ImageView) rootView.findViewById(R.id.delete_img);
      if (deleteImg == null) {
        break missingId;
      }

      missingId = "deleteLayout";
      RelativeLayout deleteLayout = (RelativeLayout) rootView.findViewById(R.id.delete_layout);
      if (deleteLayout == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "voiceAniImg";
      ImageView voiceAniImg = (ImageView) rootView.findViewById(R.id.voice_ani_img);
      if (voiceAniImg == null) {
        break missingId;
      }

      missingId = "voiceLayout";
      RelativeLayout voiceLayout = (RelativeLayout) rootView.findViewById(R.id.voice_layout);
      if (voiceLayout == null) {
        break missingId;
      }

      missingId = "voiceWhenlongTv";
      TextView voiceWhenlongTv = (TextView) rootView.findViewById(R.id.voice_whenlong_tv);
      if (voiceWhenlongTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so an inflated root of another class throws
      // ClassCastException here.
      return new PublishHomeworkVoiceItemBinding((RelativeLayout) rootView, deleteImg, deleteLayout,
          view1, voiceAniImg, voiceLayout, voiceWhenlongTv);
    }
    // Reached only through a break out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
