/*
 * Binds the layout R.layout.new_portrait_popwindow_layout. inflate creates the tree and passes it
 * to bind, which looks up five child views by ID. bind keeps them, with the root RelativeLayout,
 * in final fields set once by the private constructor. Because bind throws before constructing
 * when any lookup fails, every public field of a built binding is non-null.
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

/**
 * 头像弹窗
 */
public final class NewPortraitPopwindowLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView contentTv;

  @androidx.annotation.NonNull
  public final RelativeLayout layoutOne;

  @androidx.annotation.NonNull
  public final TextView okBtn;

  @androidx.annotation.NonNull
  public final ImageView photoImv;

  @androidx.annotation.NonNull
  public final TextView titleTv;

  /**
   * Arguments are assigned by position. Three of them are TextView, so swapping contentTv, okBtn
   * or titleTv at the call in bind would compile but store the wrong views.
   */
  private NewPortraitPopwindowLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull TextView contentTv, @androidx.annotation.NonNull RelativeLayout layoutOne,
      @androidx.annotation.NonNull TextView okBtn, @androidx.annotation.NonNull ImageView photoImv,
      @androidx.annotation.NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.contentTv = contentTv;
    this.layoutOne = layoutOne;
    this.okBtn = okBtn;
    this.photoImv = photoImv;
    this.titleTv = titleTv;
  }

  @androidx.annotation.NonNull
  public static NewPortraitPopwindowLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewPortraitPopwindowLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so bind always
    // receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_portrait_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static NewPortraitPopwindowLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Lookups run in field-name order and stop at the first null. If R.id.ok_btn is absent,
    // contentTv and layoutOne are found, missingId becomes "okBtn", and the break lands on the
    // throw below.
    String missingId;
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "layoutOne";
      RelativeLayout layoutOne = rootView.findViewById(R.id.layout_one);
      if (layoutOne == null) {
        break missingId;
      }

      missingId = "okBtn";
      TextView okBtn = rootView.findViewById(R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      missingId = "photoImv";
      ImageView photoImv = rootView.findViewById(R.id.photo_imv);
      if (photoImv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new NewPortraitPopwindowLayoutBinding((RelativeLayout) rootView, contentTv, layoutOne,
          okBtn, photoImv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
