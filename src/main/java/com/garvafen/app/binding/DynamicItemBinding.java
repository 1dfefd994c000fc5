/*
 * Holds the twenty-two child views of R.layout.dynmic_item_layout in public final fields,
 * including a MultiImageView, an XRecyclerView and a CircleVideoView. An instance comes either
 * from inflate, which builds the tree and calls bind, or from bind alone on an existing tree. bind
 * checks each id in a fixed order and calls the private constructor only after all of them are
 * found. The first id not found raises a NullPointerException naming it, so a partly filled
 * binding is never returned. ItemNewsBinding binds the same ids except for the three media views,
 * and adds two RecyclerViews.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.util.MultiImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class DynamicItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its RelativeLayout type, which bind's cast guarantees.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomContentLayout;

  /**
   * Typed as plain View, so any class of view carrying bottom_divide_view passes the lookup; only
   * the presence check in bind applies to it.
   */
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
  public final MultiImageView multiImageView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameTypeTv;

  /**
   * Belongs to the XRecyclerView library rather than androidx, so the view with id
   * recyclerview_voice must be that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final XRecyclerView recyclerviewVoice;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CircleVideoView videoView;

  /**
   * Only bind calls this, after every argument has passed its null check, so none of the
   * twenty-two fields can hold null.
   */
  private DynamicItemBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout bottomContentLayout, @NonNull View bottomDivideView, @NonNull TextView classTv,
      @NonNull TextView contentTv, @NonNull ImageView headImg, @NonNull ImageView ivTop,
      @NonNull RelativeLayout likeLayout, @NonNull ImageView likedArrowIcon,
      @NonNull View likedDivideView, @NonNull ImageView likedImg, @NonNull TextView likedNumTv,
      @NonNull ImageView likedSmallIcon, @NonNull TextView likedUserNameTv,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout messageLayout,
      @NonNull MultiImageView multiImageView, @NonNull RelativeLayout nameLayout, @NonNull TextView nameTv,
      @NonNull TextView nameTypeTv, @NonNull XRecyclerView recyclerviewVoice, @NonNull TextView timeTv,
      @NonNull CircleVideoView videoView) {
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
    this.multiImageView = multiImageView;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.nameTypeTv = nameTypeTv;
    this.recyclerviewVoice = recyclerviewVoice;
    this.timeTv = timeTv;
    this.videoView = videoView;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a copy or wrapper, so callers can add
   * it to a parent or hand it to an adapter.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when a parent is given; the parent only supplies layout
    // params, and any attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dynmic_item_layout, parent, false);
    // A true flag with a null parent fails on the addView call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required id fails the same way
    // whether it was inflated here or passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static DynamicItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Every lookup that returns null breaks to the throw after this block; only if all twenty-two
    // succeed is the return statement reached.
    missingId: {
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
      // findViewById's result is cast to the local variable's type, so a view with id class_tv
      // that is not a TextView throws ClassCastException here rather than the missing-view error.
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

      // The reported name follows the id's spelling, multiImagView, not the field name, so a
      // failure here reads "Missing required view with ID: multiImagView".
      missingId = "multiImagView";
      MultiImageView multiImageView = rootView.findViewById(R.id.multiImagView);
      if (multiImageView == null) {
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

      missingId = "recyclerviewVoice";
      XRecyclerView recyclerviewVoice = rootView.findViewById(R.id.recyclerview_voice);
      if (recyclerviewVoice == null) {
        break missingId;
      }

      missingId = "timeTv";
      // timeTv and videoView are camelCase resource ids, unlike the snake_case ids above, so
      // renaming them in the layout means updating R.id.timeTv and R.id.videoView here.
      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "videoView";
      // Checked last, so it is reported only when all twenty-one earlier lookups have succeeded.
      CircleVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after every child is found; a root of
      // another type passes all lookups and then fails here with ClassCastException.
      return new DynamicItemBinding((RelativeLayout) rootView, bottomContentLayout,
          bottomDivideView, classTv, contentTv, headImg, ivTop, likeLayout, likedArrowIcon,
          likedDivideView, likedImg, likedNumTv, likedSmallIcon, likedUserNameTv, mainLayout,
          messageLayout, multiImageView, nameLayout, nameTv, nameTypeTv, recyclerviewVoice, timeTv,
          videoView);
    }
    // missingId holds the name set just before the failing lookup; if both class_tv and timeTv are
    // absent, the message names classTv, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
