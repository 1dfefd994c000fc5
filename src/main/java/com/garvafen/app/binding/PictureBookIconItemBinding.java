/*
 * Binds the list_picture_icon_item layout, exposing its eight child views and RelativeLayout root
 * as final fields. The inflate overloads create the tree and pass its root to bind, which resolves
 * each id in order. bind throws on the first miss and otherwise builds the instance through the
 * private constructor, so no field is ever null.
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

public final class PictureBookIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other View-typed fields accept any view class under their ids, since the lookup
   * casts only to View.
   */
  @NonNull
  public final View bookcoverBottomView;

  @NonNull
  public final View bookcoverLeftView;

  @NonNull
  public final DownProgressView downLoadingView;

  @NonNull
  public final RelativeLayout pictureBookBg;

  @NonNull
  public final ImageView pictureBookIcon;

  @NonNull
  public final RelativeLayout pictureBookLayout;

  @NonNull
  public final TextView pictureBookName;

  @NonNull
  public final View selectFrameView;

  /**
   * Only bind constructs instances, and it passes each view only after its null check.
   */
  private PictureBookIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookcoverBottomView, @NonNull View bookcoverLeftView,
      @NonNull DownProgressView downLoadingView, @NonNull RelativeLayout pictureBookBg,
      @NonNull ImageView pictureBookIcon, @NonNull RelativeLayout pictureBookLayout,
      @NonNull TextView pictureBookName, @NonNull View selectFrameView) {
    this.rootView = rootView;
    this.bookcoverBottomView = bookcoverBottomView;
    this.bookcoverLeftView = bookcoverLeftView;
    this.downLoadingView = downLoadingView;
    this.pictureBookBg = pictureBookBg;
    this.pictureBookIcon = pictureBookIcon;
    this.pictureBookLayout = pictureBookLayout;
    this.pictureBookName = pictureBookName;
    this.selectFrameView = selectFrameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBookIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBookIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the item root itself; with true it would
    // return parent and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.list_picture_icon_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBookIconItemBinding bind(@NonNull View rootView) {
    // On a missing view, record its name and leave the block to throw.
    int id;
    String missingId;
    // Lookups stop at the first null in field order: if pictureBookIcon and selectFrameView are
    // both missing, the message is "Missing required view with ID: pictureBookIcon".
    missingId: {
      id = R.id.bookcover_bottom_view;
      View bookcoverBottomView = rootView.findViewById(id);
      if (bookcoverBottomView == null) {
        missingId = "bookcoverBottomView";
        break missingId;
      }

      id = R.id.bookcover_left_view;
      View bookcoverLeftView = rootView.findViewById(id);
      if (bookcoverLeftView == null) {
        missingId = "bookcoverLeftView";
        break missingId;
      }

      id = R.id.down_loading_view;
      DownProgressView downLoadingView = rootView.findViewById(id);
      if (downLoadingView == null) {
        missingId = "downLoadingView";
        break missingId;
      }

      id = R.id.picture_book_bg;
      RelativeLayout pictureBookBg = rootView.findViewById(id);
      if (pictureBookBg == null) {
        missingId = "pictureBookBg";
        break missingId;
      }

      id = R.id.picture_book_icon;
      ImageView pictureBookIcon = rootView.findViewById(id);
      if (pictureBookIcon == null) {
        missingId = "pictureBookIcon";
        break missingId;
      }

      id = R.id.picture_book_layout;
      RelativeLayout pictureBookLayout = rootView.findViewById(id);
      if (pictureBookLayout == null) {
        missingId = "pictureBookLayout";
        break missingId;
      }

      id = R.id.picture_book_name;
      TextView pictureBookName = rootView.findViewById(id);
      if (pictureBookName == null) {
        missingId = "pictureBookName";
        break missingId;
      }

      id = R.id.select_frame_view;
      View selectFrameView = rootView.findViewById(id);
      if (selectFrameView == null) {
        missingId = "selectFrameView";
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new PictureBookIconItemBinding((RelativeLayout) rootView, bookcoverBottomView,
          bookcoverLeftView, downLoadingView, pictureBookBg, pictureBookIcon, pictureBookLayout,
          pictureBookName, selectFrameView);
    }
    // The message names the view by the string set before the break; the resource id looked up
    // last is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
