/*
 * Holds typed, non-null references to the views of R.layout.book_start_layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up eight child ids in a fixed order and calls the constructor only when every lookup
 * succeeds. The first missing id ends the lookups with a NullPointerException that names it. The
 * root must itself be a RelativeLayout, and no field changes after construction.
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
import com.garvafen.commonlib.widget.DownProgressView;

public final class BookStartBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout rather than
   * as the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final DownProgressView downLoadingView;

  @NonNull
  public final ImageView pictureBookBg;

  @NonNull
  public final ImageView pictureBookCollectBtn;

  @NonNull
  public final ImageView pictureBookIcon;

  @NonNull
  public final TextView pictureBookNameTv;

  @NonNull
  public final ImageView pictureBookPlayIcon;

  @NonNull
  public final ImageView pictureBookShareBtn;

  private BookStartBinding(@NonNull RelativeLayout root, @NonNull ImageView backBtn,
      @NonNull DownProgressView downLoadingView, @NonNull ImageView pictureBookBg,
      @NonNull ImageView pictureBookCollectBtn, @NonNull ImageView pictureBookIcon,
      @NonNull TextView pictureBookNameTv, @NonNull ImageView pictureBookPlayIcon,
      @NonNull ImageView pictureBookShareBtn) {
    this.root = root;
    this.backBtn = backBtn;
    this.downLoadingView = downLoadingView;
    this.pictureBookBg = pictureBookBg;
    this.pictureBookCollectBtn = pictureBookCollectBtn;
    this.pictureBookIcon = pictureBookIcon;
    this.pictureBookNameTv = pictureBookNameTv;
    this.pictureBookPlayIcon = pictureBookPlayIcon;
    this.pictureBookShareBtn = pictureBookShareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to build layout params from,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag means a non-null parent is used only to build matching layout params for the
    // root; attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.book_start_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookStartBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // A break from this labelled block skips the return and lands on the throw. Lookups run top to
    // bottom, so if both pictureBookIcon and pictureBookShareBtn are absent, the message names
    // pictureBookIcon.
    missingId: {
      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "downLoadingView";
      DownProgressView downLoadingView = rootView.findViewById(R.id.down_loading_view);
      if (downLoadingView == null) {
        break missingId;
      }

      missingId = "pictureBookBg";
      ImageView pictureBookBg = rootView.findViewById(R.id.picture_book_bg);
      if (pictureBookBg == null) {
        break missingId;
      }

      missingId = "pictureBookCollectBtn";
      ImageView pictureBookCollectBtn = rootView.findViewById(R.id.picture_book_collect_btn);
      if (pictureBookCollectBtn == null) {
        break missingId;
      }

      missingId = "pictureBookIcon";
      ImageView pictureBookIcon = rootView.findViewById(R.id.picture_book_icon);
      if (pictureBookIcon == null) {
        break missingId;
      }

      missingId = "pictureBookNameTv";
      TextView pictureBookNameTv = rootView.findViewById(R.id.picture_book_name_tv);
      if (pictureBookNameTv == null) {
        break missingId;
      }

      missingId = "pictureBookPlayIcon";
      ImageView pictureBookPlayIcon = rootView.findViewById(R.id.picture_book_play_icon);
      if (pictureBookPlayIcon == null) {
        break missingId;
      }

      missingId = "pictureBookShareBtn";
      ImageView pictureBookShareBtn = rootView.findViewById(R.id.picture_book_share_btn);
      if (pictureBookShareBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new BookStartBinding((RelativeLayout) rootView, backBtn, downLoadingView, pictureBookBg,
          pictureBookCollectBtn, pictureBookIcon, pictureBookNameTv, pictureBookPlayIcon,
          pictureBookShareBtn);
    }
    // If back_btn is absent, for example, the message reads "Missing required view with ID:
    // backBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
