/*
 * Binds the publish_homework_gridview_item layout: a RelativeLayout root with an ImageView and a
 * ProcessImageView. inflate builds the tree and bind looks up the two children by id, throwing a
 * NullPointerException that names the first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ProcessImageView;

public final class PublishHomeworkGridviewItemBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be one.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView deleteImg;

  @androidx.annotation.NonNull
  public final ProcessImageView photoImg;

  private PublishHomeworkGridviewItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView deleteImg, @androidx.annotation.NonNull ProcessImageView photoImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.photoImg = photoImg;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PublishHomeworkGridviewItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PublishHomeworkGridviewItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches the root here.
    View root = inflater.inflate(R.layout.publish_homework_gridview_item, parent, false);
    // A null parent combined with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PublishHomeworkGridviewItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // deleteImg is looked up first, so when both ids are absent the message names deleteImg.
    missingId: {
      missingId = "deleteImg";
      ImageView deleteImg = rootView.findViewById(R.id.delete_img);
      if (deleteImg == null) {
        break missingId;
      }

      missingId = "photoImg";
      ProcessImageView photoImg = rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new PublishHomeworkGridviewItemBinding((RelativeLayout) rootView, deleteImg, photoImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
