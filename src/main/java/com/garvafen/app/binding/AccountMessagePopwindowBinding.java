/*
 * Wraps the popup layout's view tree and holds a typed reference to each of its eight required
 * children. The inflate overloads build the tree and hand its root to bind. bind looks up each
 * child by id in a fixed order. It either builds the holder or throws, naming the first child it
 * could not find. Every field is final, so the holder keeps the views that were found when it was
 * bound.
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

public final class AccountMessagePopwindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a RelativeLayout. bind therefore needs the
   * root view itself to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountInforTv;

  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final ImageView closeBtnImg;

  @NonNull
  public final TextView goLookBtn;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final ImageView photoImv;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final RelativeLayout rlayoutBg;

  private AccountMessagePopwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountInforTv, @NonNull TextView accountTitleTv,
      @NonNull ImageView closeBtnImg, @NonNull TextView goLookBtn,
      @NonNull RelativeLayout loadingRelativeLayout, @NonNull ImageView photoImv,
      @NonNull RelativeLayout photoLayout, @NonNull RelativeLayout rlayoutBg) {
    this.rootView = rootView;
    this.accountInforTv = accountInforTv;
    this.accountTitleTv = accountTitleTv;
    this.closeBtnImg = closeBtnImg;
    this.goLookBtn = goLookBtn;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.photoImv = photoImv;
    this.photoLayout = photoLayout;
    this.rlayoutBg = rlayoutBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountMessagePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMessagePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that its layout params apply to the root, while the call
    // still returns the root view rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.bl_account_message_popwindow_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMessagePopwindowBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its field name.
    String missingId;
    // The labelled block lets each failed lookup jump straight to the throw below. Reaching the
    // return inside means all eight views were found.
    missingId: {
      missingId = "accountInforTv";
      // findViewById searches rootView and its descendants. A view of the wrong type under this id
      // fails here with a ClassCastException instead of the missing-view error.
      TextView accountInforTv = (TextView) rootView.findViewById(R.id.account_infor_tv);
      if (accountInforTv == null) {
        break missingId;
      }

      missingId = "accountTitleTv";
      TextView accountTitleTv = (TextView) rootView.findViewById(R.id.account_title_tv);
      if (accountTitleTv == null) {
        break missingId;
      }

      missingId = "closeBtnImg";
      ImageView closeBtnImg = (ImageView) rootView.findViewById(R.id.close_btn_img);
      if (closeBtnImg == null) {
        break missingId;
      }

      missingId = "goLookBtn";
      TextView goLookBtn = (TextView) rootView.findViewById(R.id.go_look_btn);
      if (goLookBtn == null) {
        break missingId;
      }

      missingId = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "photoImv";
      ImageView photoImv = (ImageView) rootView.findViewById(R.id.photo_imv);
      if (photoImv == null) {
        break missingId;
      }

      missingId = "photoLayout";
      RelativeLayout photoLayout = (RelativeLayout) rootView.findViewById(R.id.photo_layout);
      if (photoLayout == null) {
        break missingId;
      }

      missingId = "rlayoutBg";
      RelativeLayout rlayoutBg = (RelativeLayout) rootView.findViewById(R.id.rlayout_bg);
      if (rlayoutBg == null) {
        break missingId;
      }

      // The cast needs the root view to be a RelativeLayout. Any other root type throws a
      // ClassCastException.
      return new AccountMessagePopwindowBinding((RelativeLayout) rootView, accountInforTv,
          accountTitleTv, closeBtnImg, goLookBtn, loadingRelativeLayout, photoImv, photoLayout,
          rlayoutBg);
    }
    // missingId holds the name set just before the failed lookup. For example, a layout without
    // close_btn_img passes the first two lookups and yields "Missing required view with ID:
    // closeBtnImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
