/*
 * Gives typed access to the audio_item_list layout, whose root is a RelativeLayout, through five
 * final view fields. The inflate overloads inflate that layout and feed it to bind. bind resolves
 * each child by ID and builds the binding only when all five exist; otherwise it throws.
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
import com.garvafen.basemoudle.widget.OvalImageView;

public final class AudioItemListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView animImg;

  @androidx.annotation.NonNull
  public final OvalImageView audioPlayImg;

  @androidx.annotation.NonNull
  public final TextView audioPlayName;

  @androidx.annotation.NonNull
  public final RelativeLayout bgLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout visitorLockLayout;

  /**
   * Only bind calls this, with every view already checked to be non-null.
   */
  private AudioItemListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView animImg,
      @androidx.annotation.NonNull OvalImageView audioPlayImg,
      @androidx.annotation.NonNull TextView audioPlayName,
      @androidx.annotation.NonNull RelativeLayout bgLayout,
      @androidx.annotation.NonNull RelativeLayout visitorLockLayout) {
    this.rootView = rootView;
    this.animImg = animImg;
    this.audioPlayImg = audioPlayImg;
    this.audioPlayName = audioPlayName;
    this.bgLayout = bgLayout;
    this.visitorLockLayout = visitorLockLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AudioItemListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied as LayoutParams, and
    // the tree is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AudioItemListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build LayoutParams but is never attached to by the inflater. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.audio_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AudioItemListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    int id;
    String missingId;
    // A null lookup breaks to the throw below with missingId naming that view. For example, if
    // bg_layout is missing, animImg, audioPlayImg and audioPlayName are found first, and the
    // message ends in bgLayout.
    missingId: {
      id = R.id.anim_img;
      missingId = "animImg";
      ImageView animImg = rootView.findViewById(id);
      if (animImg == null) {
        break missingId;
      }

      id = R.id.audio_play_img;
      missingId = "audioPlayImg";
      // findViewById is generic, and its result is cast to OvalImageView on assignment. If a view
      // of another class has this ID, this line throws ClassCastException rather than returning
      // null.
      OvalImageView audioPlayImg = rootView.findViewById(id);
      if (audioPlayImg == null) {
        break missingId;
      }

      id = R.id.audio_play_name;
      missingId = "audioPlayName";
      TextView audioPlayName = rootView.findViewById(id);
      if (audioPlayName == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      missingId = "bgLayout";
      RelativeLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.visitor_lock_layout;
      missingId = "visitorLockLayout";
      RelativeLayout visitorLockLayout = rootView.findViewById(id);
      if (visitorLockLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new AudioItemListBinding((RelativeLayout) rootView, animImg, audioPlayImg,
          audioPlayName, bgLayout, visitorLockLayout);
    }
    // Only a failed lookup reaches this line. The message uses the name string, not the numeric
    // resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
