/*
 * Binds the views of the preview_pic_popwindow layout, whose top view is a LinearLayout, to typed
 * fields. inflate creates the tree and passes it to bind, or bind runs on a tree the caller
 * already has. bind returns an instance only when all seven child views are found, and otherwise
 * throws naming the first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PreviewPicPopwindowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout bgView;

  @androidx.annotation.NonNull
  public final FrameLayout framelayout;

  /**
   * A PhotoView, an ImageView subclass from the photoview library; it is looked up under the id
   * image, not under a name matching this field.
   */
  @androidx.annotation.NonNull
  public final PhotoView photoView;

  @androidx.annotation.NonNull
  public final ImageView picDownloadImg;

  @androidx.annotation.NonNull
  public final TextView picDownloadTv;

  @androidx.annotation.NonNull
  public final ImageView picShareImg;

  @androidx.annotation.NonNull
  public final TextView picShareTv;

  private PreviewPicPopwindowBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull RelativeLayout bgView, @androidx.annotation.NonNull FrameLayout framelayout,
      @androidx.annotation.NonNull PhotoView photoView, @androidx.annotation.NonNull ImageView picDownloadImg,
      @androidx.annotation.NonNull TextView picDownloadTv, @androidx.annotation.NonNull ImageView picShareImg,
      @androidx.annotation.NonNull TextView picShareTv) {
    this.root = root;
    this.bgView = bgView;
    this.framelayout = framelayout;
    this.photoView = photoView;
    this.picDownloadImg = picDownloadImg;
    this.picDownloadTv = picDownloadTv;
    this.picShareImg = picShareImg;
    this.picShareTv = picShareTv;
  }

  @androidx.annotation.NonNull
  public static PreviewPicPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PreviewPicPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.preview_pic_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException after all
   * lookups have passed.
   */
  @androidx.annotation.NonNull
  public static PreviewPicPopwindowBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its binding name.
    int id;
    String missingName;
    missingId: {
      id = R.id.bg_view;
      missingName = "bgView";
      RelativeLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      missingName = "framelayout";
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      // Unlike the other lookups, the recorded name here is "image", not the field name, so a
      // failure reads "Missing required view with ID: image".
      id = R.id.image;
      missingName = "image";
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.pic_download_img;
      missingName = "picDownloadImg";
      ImageView picDownloadImg = rootView.findViewById(id);
      if (picDownloadImg == null) {
        break missingId;
      }

      id = R.id.pic_download_tv;
      missingName = "picDownloadTv";
      TextView picDownloadTv = rootView.findViewById(id);
      if (picDownloadTv == null) {
        break missingId;
      }

      id = R.id.pic_share_img;
      missingName = "picShareImg";
      ImageView picShareImg = rootView.findViewById(id);
      if (picShareImg == null) {
        break missingId;
      }

      id = R.id.pic_share_tv;
      missingName = "picShareTv";
      TextView picShareTv = rootView.findViewById(id);
      if (picShareTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; arguments must follow the
      // constructor's parameter order.
      return new PreviewPicPopwindowBinding((LinearLayout) rootView, bgView, framelayout, photoView,
          picDownloadImg, picDownloadTv, picShareImg, picShareTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
