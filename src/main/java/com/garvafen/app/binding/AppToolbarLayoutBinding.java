/*
 * Binds the app_toolsbar_layout view tree: a RelativeLayout root with nine required views and one
 * divider that may be absent. The required views are image views, text views and a
 * FontBoldTextView title. inflate creates the tree and passes it to bind. bind checks the nine
 * required IDs in order and throws, naming the first missing one; it looks up the divider last and
 * stores it even when null. Callers must null-check viewDivider00 before use, while every other
 * field is non-null.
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
import com.garvafen.commonlib.widget.FontBoldTextView;

public final class AppToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull

  public final ImageView collectBtn;

  @NonNull

  public final ImageView shareBtn;

  /**
   * findViewById also matches the view it is called on, so this field is the same object as
   * getRoot() if the root itself carries the toolbar ID.
   */
  @NonNull

  public final RelativeLayout toolbar;

  @NonNull

  public final ImageView toolbarLeftImg;

  @NonNull

  public final TextView toolbarLeftTv;

  @NonNull

  public final ImageView toolbarRefreshImg;

  @NonNull

  public final ImageView toolbarRightImg;

  @NonNull

  public final TextView toolbarRightTv;

  @NonNull

  public final FontBoldTextView toolbarTitleTv;

  /**
   * This is the only field that callers must check for null before use; its absence never makes
   * bind throw.
   */
  @Nullable
  public final View viewDivider00;

  private AppToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectBtn,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarLeftImg,
      @NonNull TextView toolbarLeftTv, @NonNull ImageView toolbarRefreshImg,
      @NonNull ImageView toolbarRightImg, @NonNull TextView toolbarRightTv,
      @NonNull FontBoldTextView toolbarTitleTv, @Nullable View viewDivider00) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
    this.toolbarLeftImg = toolbarLeftImg;
    this.toolbarLeftTv = toolbarLeftTv;
    this.toolbarRefreshImg = toolbarRefreshImg;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.viewDivider00 = viewDivider00;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the inflated root rather than the parent; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.app_toolsbar_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each required lookup records its name first; a missing view breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      // Required views are checked in this order, and the first one missing stops the block; a
      // layout lacking both collect_btn and share_btn reports only collectBtn.
      id = R.id.collect_btn;
      missingId = "collectBtn";
      ImageView collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      missingId = "shareBtn";
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_left_img;
      missingId = "toolbarLeftImg";
      ImageView toolbarLeftImg = rootView.findViewById(id);
      if (toolbarLeftImg == null) {
        break missingId;
      }

      id = R.id.toolbar_left_tv;
      missingId = "toolbarLeftTv";
      TextView toolbarLeftTv = rootView.findViewById(id);
      if (toolbarLeftTv == null) {
        break missingId;
      }

      id = R.id.toolbar_refresh_img;
      missingId = "toolbarRefreshImg";
      ImageView toolbarRefreshImg = rootView.findViewById(id);
      if (toolbarRefreshImg == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img;
      missingId = "toolbarRightImg";
      ImageView toolbarRightImg = rootView.findViewById(id);
      if (toolbarRightImg == null) {
        break missingId;
      }

      id = R.id.toolbar_right_tv;
      missingId = "toolbarRightTv";
      TextView toolbarRightTv = rootView.findViewById(id);
      if (toolbarRightTv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      missingId = "toolbarTitleTv";
      // The title's type is FontBoldTextView, so a view of another class under this ID fails the
      // implicit cast with ClassCastException.
      FontBoldTextView toolbarTitleTv = rootView.findViewById(id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The divider is optional in this layout, so it may be null.
      id = R.id.view_divider_00;
      // There is no null check, so a missing divider never reaches the throw below.
      View viewDivider00 = rootView.findViewById(id);

      // The cast requires a RelativeLayout root; viewDivider00 is passed as the last argument and
      // may be null.
      return new AppToolbarLayoutBinding((RelativeLayout) rootView, collectBtn, shareBtn, toolbar,
          toolbarLeftImg, toolbarLeftTv, toolbarRefreshImg, toolbarRightImg, toolbarRightTv,
          toolbarTitleTv, viewDivider00);
    }
    // Names the first missing required field, for example "Missing required view with ID:
    // shareBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
