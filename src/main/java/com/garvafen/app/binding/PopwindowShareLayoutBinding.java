/*
 * Binds the layout R.layout.popwindow_share_layout. The two inflate overloads build the view tree
 * and end in bind, which looks up six child views by resource ID and passes them, with the root
 * RelativeLayout, to the private constructor. bind either returns a binding whose fields are all
 * non-null or throws NullPointerException naming the first view it could not find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * 分享弹窗
 */
public final class PopwindowShareLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  /**
   * Its resource ID R.id.imageView2 is already camelCase, so the same name appears in the lookup
   * and in any failure message.
   */
  @androidx.annotation.NonNull
  public final ImageView imageView2;

  @androidx.annotation.NonNull
  public final TextView popShareBtnTv;

  @androidx.annotation.NonNull
  public final TextView popShareTitleTv;

  @androidx.annotation.NonNull
  public final TextView popshareCountTv;

  @androidx.annotation.NonNull
  public final ImageView popshareDeleteimg;

  @androidx.annotation.NonNull
  public final LinearLayout sharePopLayout;

  /**
   * Arguments are assigned by position. The three TextViews share a type, as do the two
   * ImageViews, so a misordered call still compiles.
   */
  private PopwindowShareLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull TextView popShareBtnTv,
      @androidx.annotation.NonNull TextView popShareTitleTv, @androidx.annotation.NonNull TextView popshareCountTv,
      @androidx.annotation.NonNull ImageView popshareDeleteimg,
      @androidx.annotation.NonNull LinearLayout sharePopLayout) {
    this.rootLayout = rootLayout;
    this.imageView2 = imageView2;
    this.popShareBtnTv = popShareBtnTv;
    this.popShareTitleTv = popShareTitleTv;
    this.popshareCountTv = popshareCountTv;
    this.popshareDeleteimg = popshareDeleteimg;
    this.sharePopLayout = sharePopLayout;
  }

  @androidx.annotation.NonNull
  public static PopwindowShareLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopwindowShareLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The view is added before bind runs,
    // so if bind then throws, the root stays in parent.
    View root = inflater.inflate(R.layout.popwindow_share_layout, parent, false);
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
  public static PopwindowShareLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup first records its field name, and a null result breaks out of the labeled block.
    // For example, the throw reports "popshareCountTv" when R.id.popshare_count_tv is absent but
    // the three views before it are found.
    String missingId;
    missingId: {
      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "popShareBtnTv";
      TextView popShareBtnTv = rootView.findViewById(R.id.pop_share_btn_tv);
      if (popShareBtnTv == null) {
        break missingId;
      }

      missingId = "popShareTitleTv";
      TextView popShareTitleTv = rootView.findViewById(R.id.pop_share_title_tv);
      if (popShareTitleTv == null) {
        break missingId;
      }

      missingId = "popshareCountTv";
      TextView popshareCountTv = rootView.findViewById(R.id.popshare_count_tv);
      if (popshareCountTv == null) {
        break missingId;
      }

      missingId = "popshareDeleteimg";
      ImageView popshareDeleteimg = rootView.findViewById(R.id.popshare_deleteimg);
      if (popshareDeleteimg == null) {
        break missingId;
      }

      missingId = "sharePopLayout";
      LinearLayout sharePopLayout = rootView.findViewById(R.id.share_pop_layout);
      if (sharePopLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new PopwindowShareLayoutBinding((RelativeLayout) rootView, imageView2, popShareBtnTv,
          popShareTitleTv, popshareCountTv, popshareDeleteimg, sharePopLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
