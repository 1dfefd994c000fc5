/*
 * Binds the publish_flea_gridview_item layout: a RelativeLayout root with an ImageView child and a
 * ProcessImageView child. inflate creates the tree and hands it to bind. bind looks up both
 * children by ID and returns the binding, or throws NullPointerException naming the child it did
 * not find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ProcessImageView;

public final class PublishFleaGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  /**
   * Typed as ProcessImageView, so the lookup in bind casts to that class, and a plain ImageView
   * with this ID would fail with ClassCastException.
   */
  @NonNull
  public final ProcessImageView photoImg;

  private PublishFleaGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteImg, @NonNull ProcessImageView photoImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.photoImg = photoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishFleaGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishFleaGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root comes back for bind. Setting attachToParent to
    // true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.publish_flea_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishFleaGridviewItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the exception can report which one is missing.
    String missingId;
    // deleteImg is looked up first, so when neither child exists the message names deleteImg.
    missingId: {
      missingId = "deleteImg";
      ImageView deleteImg = (ImageView) rootView.findViewById(R.id.delete_img);
      if (deleteImg == null) {
        break missingId;
      }

      missingId = "photoImg";
      ProcessImageView photoImg = (ProcessImageView) rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new PublishFleaGridviewItemBinding((RelativeLayout) rootView, deleteImg, photoImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
