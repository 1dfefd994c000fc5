/*
 * Binds the views of the bl_item_grideview_homework layout: a CircleProgress, an inner
 * ConstraintLayout, a ProcessImageView and two AppCompatImageViews. The inflate overloads create
 * the layout and defer to bind. bind locates and casts each child by ID, then constructs the
 * binding. If any lookup returns null, bind throws a NullPointerException naming the first such
 * view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.github.ring.CircleProgress;

public final class HomeworkGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress circleprogress;

  @NonNull
  public final ConstraintLayout cltItemPicVideo;

  @NonNull
  public final AppCompatImageView deleteImg;

  @NonNull
  public final ProcessImageView photoImg;

  @NonNull
  public final AppCompatImageView playBtnImg;

  private HomeworkGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress circleprogress, @NonNull ConstraintLayout cltItemPicVideo,
      @NonNull AppCompatImageView deleteImg, @NonNull ProcessImageView photoImg,
      @NonNull AppCompatImageView playBtnImg) {
    this.rootView = rootView;
    this.circleprogress = circleprogress;
    this.cltItemPicVideo = cltItemPicVideo;
    this.deleteImg = deleteImg;
    this.photoImg = photoImg;
    this.playBtnImg = playBtnImg;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout parameters because attachToRoot is false. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bl_item_grideview_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkGridItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are resolved in the order circleprogress, cltItemPicVideo, deleteImg, photoImg,
    // playBtnImg. If both delete_img and play_btn_img are absent, the message names deleteImg.
    missingId: {
      missingId = "circleprogress";
      // Both the ID and the reported name are all lowercase here, unlike the camel-case names used
      // for the other views.
      CircleProgress circleprogress = (CircleProgress) rootView.findViewById(R.id.circleprogress);
      if (circleprogress == null) {
        break missingId;
      }

      missingId = "cltItemPicVideo";
      // findViewById also matches the view it is called on, so if the root itself carried
      // clt_item_pic_video, this field and the root would be the same view.
      ConstraintLayout cltItemPicVideo = (ConstraintLayout) rootView.findViewById(R.id.clt_item_pic_video);
      if (cltItemPicVideo == null) {
        break missingId;
      }

      missingId = "deleteImg";
      AppCompatImageView deleteImg = (AppCompatImageView) rootView.findViewById(R.id.delete_img);
      if (deleteImg == null) {
        break missingId;
      }

      missingId = "photoImg";
      // ProcessImageView comes from the basemoudle package; the cast fails with ClassCastException
      // if the layout declares a plain image view at photo_img.
      ProcessImageView photoImg = (ProcessImageView) rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        break missingId;
      }

      missingId = "playBtnImg";
      AppCompatImageView playBtnImg = (AppCompatImageView) rootView.findViewById(R.id.play_btn_img);
      if (playBtnImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HomeworkGridItemBinding((ConstraintLayout) rootView, circleprogress,
          cltItemPicVideo, deleteImg, photoImg, playBtnImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
