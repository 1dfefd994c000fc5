/*
 * Collects the views of the medal_share_popwindow_layout layout into final fields. The layout has
 * a RelativeLayout root, image views, two nested RelativeLayouts, a SpinKitView and one view typed
 * only as View. inflate builds the tree and bind looks up the eight children by id in a fixed
 * order. The first null lookup ends in a NullPointerException carrying that view's name; otherwise
 * the private constructor stores them all. getRoot returns the root passed to bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class MedalSharePopwindowLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout before storing it here.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under the check_phone_deleteimg id.
   * Callers needing image methods must cast.
   */
  @androidx.annotation.NonNull
  public final View checkPhoneDeleteimg;

  @androidx.annotation.NonNull
  public final RelativeLayout checkPhoneRl;

  @androidx.annotation.NonNull
  public final RelativeLayout loadingRelativeLayout;

  @androidx.annotation.NonNull
  public final ImageView medalDownloadImv;

  @androidx.annotation.NonNull
  public final ImageView medalShareFriendImv;

  @androidx.annotation.NonNull
  public final ImageView medalShareWechatImv;

  @androidx.annotation.NonNull
  public final ImageView photoBgImv;

  /**
   * Each findViewById result is cast to its field's type. If spin_kit belongs to a class other
   * than SpinKitView, bind fails with ClassCastException rather than the missing-id exception.
   */
  @androidx.annotation.NonNull
  public final SpinKitView spinKit;

  /**
   * Reached only from bind, after all eight references are known to be non-null.
   */
  private MedalSharePopwindowLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View checkPhoneDeleteimg,
      @androidx.annotation.NonNull RelativeLayout checkPhoneRl,
      @androidx.annotation.NonNull RelativeLayout loadingRelativeLayout,
      @androidx.annotation.NonNull ImageView medalDownloadImv,
      @androidx.annotation.NonNull ImageView medalShareFriendImv,
      @androidx.annotation.NonNull ImageView medalShareWechatImv,
      @androidx.annotation.NonNull ImageView photoBgImv, @androidx.annotation.NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.checkPhoneDeleteimg = checkPhoneDeleteimg;
    this.checkPhoneRl = checkPhoneRl;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.medalDownloadImv = medalDownloadImv;
    this.medalShareFriendImv = medalShareFriendImv;
    this.medalShareWechatImv = medalShareWechatImv;
    this.photoBgImv = photoBgImv;
    this.spinKit = spinKit;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MedalSharePopwindowLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to place getRoot where it is shown.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MedalSharePopwindowLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the parent, when given, shapes the root's layout params only.
    View root = inflater.inflate(R.layout.medal_share_popwindow_layout, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MedalSharePopwindowLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Labelled block used as an early exit: each null result breaks to the throw, with missingId
    // naming that view. For example, a missing loading_relative_layout gives a message ending in
    // loadingRelativeLayout, after the first two lookups succeed.
    missingId: {
      missingId = "checkPhoneDeleteimg";
      View checkPhoneDeleteimg = rootView.findViewById(R.id.check_phone_deleteimg);
      if (checkPhoneDeleteimg == null) {
        break missingId;
      }

      missingId = "checkPhoneRl";
      RelativeLayout checkPhoneRl = rootView.findViewById(R.id.check_phone_rl);
      if (checkPhoneRl == null) {
        break missingId;
      }

      missingId = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "medalDownloadImv";
      ImageView medalDownloadImv = rootView.findViewById(R.id.medal_download_imv);
      if (medalDownloadImv == null) {
        break missingId;
      }

      missingId = "medalShareFriendImv";
      ImageView medalShareFriendImv = rootView.findViewById(R.id.medal_share_friend_imv);
      if (medalShareFriendImv == null) {
        break missingId;
      }

      missingId = "medalShareWechatImv";
      ImageView medalShareWechatImv = rootView.findViewById(R.id.medal_share_wechat_imv);
      if (medalShareWechatImv == null) {
        break missingId;
      }

      missingId = "photoBgImv";
      ImageView photoBgImv = rootView.findViewById(R.id.photo_bg_imv);
      if (photoBgImv == null) {
        break missingId;
      }

      missingId = "spinKit";
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every argument is non-null.
      return new MedalSharePopwindowLayoutBinding((RelativeLayout) rootView, checkPhoneDeleteimg,
          checkPhoneRl, loadingRelativeLayout, medalDownloadImv, medalShareFriendImv,
          medalShareWechatImv, photoBgImv, spinKit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
