/*
 * Holds twenty-one child views of R.layout.bl_item_news in public final fields, two of them
 * androidx RecyclerViews with ids rcv_assign_homework_audio and rcv_assign_homework_pic_video.
 * Calling inflate builds the tree and then bind, while bind alone works on a tree that already
 * exists. bind looks up every id in a fixed order and creates the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first id not found. Most ids
 * match those bound by DynamicItemBinding, so both bindings can be built from layouts that share
 * those ids.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * Private and returned as a RelativeLayout by getRoot; bind's cast is what makes that type hold.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomContentLayout;

  @NonNull
  public final View bottomDivideView;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final ImageView likedArrowIcon;

  @NonNull
  public final View likedDivideView;

  @NonNull
  public final ImageView likedImg;

  @NonNull
  public final TextView likedNumTv;

  @NonNull
  public final ImageView likedSmallIcon;

  @NonNull
  public final TextView likedUserNameTv;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameTypeTv;

  /**
   * An androidx RecyclerView, unlike the XRecyclerView that DynamicItemBinding binds, so the view
   * with id rcv_assign_homework_audio in this layout must be an androidx RecyclerView or a
   * subclass.
   */
  @NonNull
  public final RecyclerView rcvAssignHomeworkAudio;

  @NonNull
  public final RecyclerView rcvAssignHomeworkPicVideo;

  @NonNull
  public final TextView timeTv;

  private ItemNewsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout bottomContentLayout, @NonNull View bottomDivideView, @NonNull TextView classTv,
      @NonNull TextView contentTv, @NonNull ImageView headImg, @NonNull ImageView ivTop,
      @NonNull RelativeLayout likeLayout, @NonNull ImageView likedArrowIcon,
      @NonNull View likedDivideView, @NonNull ImageView likedImg, @NonNull TextView likedNumTv,
      @NonNull ImageView likedSmallIcon, @NonNull TextView likedUserNameTv,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout messageLayout,
      @NonNull RelativeLayout nameLayout, @NonNull TextView nameTv, @NonNull TextView nameTypeTv,
      @NonNull RecyclerView rcvAssignHomeworkAudio, @NonNull RecyclerView rcvAssignHomeworkPicVideo,
      @NonNull TextView timeTv) {
    this.root = root;
    this.bottomContentLayout = bottomContentLayout;
    this.bottomDivideView = bottomDivideView;
    this.classTv = classTv;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.ivTop = ivTop;
    this.likeLayout = likeLayout;
    this.likedArrowIcon = likedArrowIcon;
    this.likedDivideView = likedDivideView;
    this.likedImg = likedImg;
    this.likedNumTv = likedNumTv;
    this.likedSmallIcon = likedSmallIcon;
    this.likedUserNameTv = likedUserNameTv;
    this.mainLayout = mainLayout;
    this.messageLayout = messageLayout;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.nameTypeTv = nameTypeTv;
    this.rcvAssignHomeworkAudio = rcvAssignHomeworkAudio;
    this.rcvAssignHomeworkPicVideo = rcvAssignHomeworkPicVideo;
    this.timeTv = timeTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root is
    // returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; a non-null parent still shapes the root's
    // layout params, and attaching, if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.bl_item_news, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes the new tree through the same lookups as a direct bind call, so a missing id surfaces
    // as the same NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Any null lookup breaks straight to the throw after this block; falling through to the return
    // means all twenty-one views were found.
    missingId: {
      // Assigning the name before the lookup is what lets the throw report it; moving this line
      // below the lookup would report the previous view's name instead.
      missingId = "bottomContentLayout";
      RelativeLayout bottomContentLayout = rootView.findViewById(R.id.bottom_content_layout);
      if (bottomContentLayout == null) {
        break missingId;
      }

      missingId = "bottomDivideView";
      View bottomDivideView = rootView.findViewById(R.id.bottom_divide_view);
      if (bottomDivideView == null) {
        break missingId;
      }

      missingId = "classTv";
      TextView classTv = rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "headImg";
      ImageView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "likeLayout";
      RelativeLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      missingId = "likedArrowIcon";
      ImageView likedArrowIcon = rootView.findViewById(R.id.liked_arrow_icon);
      if (likedArrowIcon == null) {
        break missingId;
      }

      missingId = "likedDivideView";
      View likedDivideView = rootView.findViewById(R.id.liked_divide_view);
      if (likedDivideView == null) {
        break missingId;
      }

      missingId = "likedImg";
      ImageView likedImg = rootView.findViewById(R.id.liked_img);
      if (likedImg == null) {
        break missingId;
      }

      missingId = "likedNumTv";
      TextView likedNumTv = rootView.findViewById(R.id.liked_num_tv);
      if (likedNumTv == null) {
        break missingId;
      }

      missingId = "likedSmallIcon";
      ImageView likedSmallIcon = rootView.findViewById(R.id.liked_small_icon);
      if (likedSmallIcon == null) {
        break missingId;
      }

      missingId = "likedUserNameTv";
      TextView likedUserNameTv = rootView.findViewById(R.id.liked_user_name_tv);
      if (likedUserNameTv == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "messageLayout";
      LinearLayout messageLayout = rootView.findViewById(R.id.message_layout);
      if (messageLayout == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "nameTypeTv";
      TextView nameTypeTv = rootView.findViewById(R.id.name_type_tv);
      if (nameTypeTv == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException on this
      // assignment, before the null check runs.
      missingId = "rcvAssignHomeworkAudio";
      RecyclerView rcvAssignHomeworkAudio = rootView.findViewById(R.id.rcv_assign_homework_audio);
      if (rcvAssignHomeworkAudio == null) {
        break missingId;
      }

      missingId = "rcvAssignHomeworkPicVideo";
      RecyclerView rcvAssignHomeworkPicVideo = rootView.findViewById(R.id.rcv_assign_homework_pic_video);
      if (rcvAssignHomeworkPicVideo == null) {
        break missingId;
      }

      // timeTv is a camelCase resource id, unlike the snake_case ids above; it is checked last, so
      // it is reported only after all twenty earlier lookups succeed.
      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup, so a root of the wrong
      // type fails here with ClassCastException.
      return new ItemNewsBinding((RelativeLayout) rootView, bottomContentLayout, bottomDivideView,
          classTv, contentTv, headImg, ivTop, likeLayout, likedArrowIcon, likedDivideView, likedImg,
          likedNumTv, likedSmallIcon, likedUserNameTv, mainLayout, messageLayout, nameLayout,
          nameTv, nameTypeTv, rcvAssignHomeworkAudio, rcvAssignHomeworkPicVideo, timeTv);
    }
    // If bottom_content_layout is absent, the message reads "Missing required view with ID:
    // bottomContentLayout", since that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
