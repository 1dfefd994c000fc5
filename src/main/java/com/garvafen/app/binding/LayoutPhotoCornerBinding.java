/*
 * Binds the layout_photo_corner layout, a LinearLayout root holding a ColorFilterImageView and a
 * TextView, keeping both in final fields. inflate creates the tree and passes it to bind, which
 * throws a NullPointerException naming the first absent view, so a returned binding has no null
 * field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ColorFilterImageView;

public final class LayoutPhotoCornerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ColorFilterImageView photoImg;

  @androidx.annotation.NonNull
  public final TextView photoNum;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private LayoutPhotoCornerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ColorFilterImageView photoImg, @androidx.annotation.NonNull TextView photoNum) {
    this.rootView = rootView;
    this.photoImg = photoImg;
    this.photoNum = photoNum;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutPhotoCornerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutPhotoCornerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root. attachToParent true then adds
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutPhotoCornerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // photo_img is checked before photo_num, so a tree missing both reports photoImg. A view of
    // another class under photo_img throws ClassCastException when it is assigned.
    missingId: {
      missingId = "photoImg";
      ColorFilterImageView photoImg = rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        break missingId;
      }

      missingId = "photoNum";
      TextView photoNum = rootView.findViewById(R.id.photo_num);
      if (photoNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPhotoCornerBinding((LinearLayout) rootView, photoImg, photoNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
