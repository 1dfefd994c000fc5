/*
 * Gives typed access to fourteen child views of the my_picbook_swipe_layout layout and its
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind, which
 * resolves each id in turn. It throws on the first view it cannot find and otherwise builds an
 * instance through the private constructor. Several fields are bound from ids whose names differ
 * from the field, so the id or message string, not the field name, is what to match against the
 * layout.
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
import com.garvafen.basemoudle.widget.SwipeMenuView;
import com.garvafen.commonlib.widget.DownProgressView;

public final class MyPicbookSwipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View bookcoverBottomView;

  @NonNull
  public final View bookcoverLeftView;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final DownProgressView downLoadingView;

  @NonNull
  public final ImageView imvPhoto;

  /**
   * Bound from the id named layout, and a failed lookup reports "layout" rather than swipeMenu.
   */
  @NonNull
  public final SwipeMenuView swipeMenu;

  @NonNull
  public final TextView picbookDateTv;

  @NonNull
  public final TextView picbookTitleTv;

  @NonNull
  public final RelativeLayout pictureBookLayout;

  /**
   * The three star fields run one, three, two, and the constructor parameters and the argument
   * list in bind follow that same order. All three are ImageView, so an argument in the wrong
   * position would still compile and bind the wrong star.
   */
  @NonNull
  public final ImageView starImgOne;

  @NonNull
  public final ImageView starImgThree;

  @NonNull
  public final ImageView starImgTwo;

  @NonNull
  public final RelativeLayout swipeContent;

  /**
   * Looked up under the id swipe_layput, and the missing-view message uses that spelling too.
   */
  @NonNull
  public final RelativeLayout swipeLayout;

  /**
   * Only bind calls this, passing views it has already checked for null; nothing here touches the
   * view tree.
   */
  private MyPicbookSwipeBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookcoverBottomView, @NonNull View bookcoverLeftView,
      @NonNull RelativeLayout deleteLayout, @NonNull DownProgressView downLoadingView,
      @NonNull ImageView imvPhoto, @NonNull SwipeMenuView swipeMenu,
      @NonNull TextView picbookDateTv, @NonNull TextView picbookTitleTv,
      @NonNull RelativeLayout pictureBookLayout, @NonNull ImageView starImgOne,
      @NonNull ImageView starImgThree, @NonNull ImageView starImgTwo,
      @NonNull RelativeLayout swipeContent, @NonNull RelativeLayout swipeLayout) {
    this.rootView = rootView;
    this.bookcoverBottomView = bookcoverBottomView;
    this.bookcoverLeftView = bookcoverLeftView;
    this.deleteLayout = deleteLayout;
    this.downLoadingView = downLoadingView;
    this.imvPhoto = imvPhoto;
    this.swipeMenu = swipeMenu;
    this.picbookDateTv = picbookDateTv;
    this.picbookTitleTv = picbookTitleTv;
    this.pictureBookLayout = pictureBookLayout;
    this.starImgOne = starImgOne;
    this.starImgThree = starImgThree;
    this.starImgTwo = starImgTwo;
    this.swipeContent = swipeContent;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPicbookSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPicbookSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; parent
    // only supplies the type of layout params the root receives.
    View root = inflater.inflate(R.layout.my_picbook_swipe_layout, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPicbookSwipeBinding bind(@NonNull View rootView) {
    // On a missing view, record its name and leave the block to throw.
    int id;
    String missingId;
    // Each findViewById searches rootView and all its descendants. Checks run top to bottom and
    // stop at the first null, so only one missing view is named even if several are absent.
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

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        missingId = "deleteLayout";
        break missingId;
      }

      id = R.id.down_loading_view;
      DownProgressView downLoadingView = rootView.findViewById(id);
      if (downLoadingView == null) {
        missingId = "downLoadingView";
        break missingId;
      }

      id = R.id.imv_photo;
      ImageView imvPhoto = rootView.findViewById(id);
      if (imvPhoto == null) {
        missingId = "imvPhoto";
        break missingId;
      }

      id = R.id.layout;
      SwipeMenuView swipeMenu = rootView.findViewById(id);
      if (swipeMenu == null) {
        missingId = "layout";
        break missingId;
      }

      id = R.id.picbook_date_tv;
      TextView picbookDateTv = rootView.findViewById(id);
      if (picbookDateTv == null) {
        missingId = "picbookDateTv";
        break missingId;
      }

      id = R.id.picbook_title_tv;
      TextView picbookTitleTv = rootView.findViewById(id);
      if (picbookTitleTv == null) {
        missingId = "picbookTitleTv";
        break missingId;
      }

      id = R.id.picture_book_layout;
      RelativeLayout pictureBookLayout = rootView.findViewById(id);
      if (pictureBookLayout == null) {
        missingId = "pictureBookLayout";
        break missingId;
      }

      // The three star lookups report names such as "starImgone", following the ids rather than
      // the fields starImgOne, starImgTwo and starImgThree.
      id = R.id.star_imgone;
      ImageView starImgOne = rootView.findViewById(id);
      if (starImgOne == null) {
        missingId = "starImgone";
        break missingId;
      }

      id = R.id.star_imgthree;
      ImageView starImgThree = rootView.findViewById(id);
      if (starImgThree == null) {
        missingId = "starImgthree";
        break missingId;
      }

      id = R.id.star_imgtwo;
      ImageView starImgTwo = rootView.findViewById(id);
      if (starImgTwo == null) {
        missingId = "starImgtwo";
        break missingId;
      }

      id = R.id.swipe_content;
      RelativeLayout swipeContent = rootView.findViewById(id);
      if (swipeContent == null) {
        missingId = "swipeContent";
        break missingId;
      }

      id = R.id.swipe_layput;
      RelativeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        missingId = "swipeLayput";
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root itself must be a RelativeLayout
      // or this cast throws ClassCastException.
      return new MyPicbookSwipeBinding((RelativeLayout) rootView, bookcoverBottomView,
          bookcoverLeftView, deleteLayout, downLoadingView, imvPhoto, swipeMenu, picbookDateTv,
          picbookTitleTv, pictureBookLayout, starImgOne, starImgThree, starImgTwo, swipeContent,
          swipeLayout);
    }
    // missingId is set on every path that arrives here, since the only exits from the block other
    // than the return are breaks taken right after assigning it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
