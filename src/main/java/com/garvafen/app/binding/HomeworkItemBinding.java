/*
 * Binds the adapter_homework_item layout, rooted in a LinearLayout, to seventeen typed view
 * fields, among them a CommentListView, an ExpandTextView and a ViewStub. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up every child by resource ID in a
 * fixed order and constructs the binding only after all of them are found; otherwise it throws,
 * naming the first one missing. The ViewStub is looked up like any other view, so bind must run
 * while the stub is still part of the hierarchy.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CommentListView;
import com.garvafen.app.homework.widgets.ExpandTextView;

/**
 * A view Binding object can inflate xml layout file into
 * java object.
 */
public final class HomeworkItemBinding implements ViewBinding {
  /**
   * The inflated LinearLayout, returned by getRoot under that type; the other fields are views
   * found beneath it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View bottomDivideView;

  @NonNull
  public final View bottomDivideView1;

  @NonNull
  public final View commentLine;

  @NonNull
  public final CommentListView commentList;

  @NonNull
  public final ExpandTextView contentTv;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout digCommentBody;

  @NonNull
  public final TextView fromSourceTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final ImageView snsBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout userHeadLayout;

  @NonNull
  public final TextView videoCancelTv;

  /**
   * Holds the stub itself, not the content it inflates. Once the stub is inflated it removes
   * itself from the hierarchy, so this field keeps pointing at the detached stub. The inflated
   * content is the view returned by the stub's inflate method.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeworkItemBinding(@NonNull LinearLayout root, @NonNull View bottomDivideView,
      @NonNull View bottomDivideView1, @NonNull View commentLine, @NonNull CommentListView commentList,
      @NonNull ExpandTextView contentTv, @NonNull TextView deleteBtn, @NonNull LinearLayout digCommentBody,
      @NonNull TextView fromSourceTv, @NonNull ImageView headImg, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameTv, @NonNull LinearLayout operationLayout, @NonNull ImageView snsBtn,
      @NonNull TextView timeTv, @NonNull LinearLayout userHeadLayout, @NonNull TextView videoCancelTv,
      @NonNull ViewStub viewStub) {
    this.root = root;
    this.bottomDivideView = bottomDivideView;
    this.bottomDivideView1 = bottomDivideView1;
    this.commentLine = commentLine;
    this.commentList = commentList;
    this.contentTv = contentTv;
    this.deleteBtn = deleteBtn;
    this.digCommentBody = digCommentBody;
    this.fromSourceTv = fromSourceTv;
    this.headImg = headImg;
    this.mainLayout = mainLayout;
    this.nameTv = nameTv;
    this.operationLayout = operationLayout;
    this.snsBtn = snsBtn;
    this.timeTv = timeTv;
    this.userHeadLayout = userHeadLayout;
    this.videoCancelTv = videoCancelTv;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only supplies LayoutParams,
    // and bind receives the item's own root.
    View root = inflater.inflate(R.layout.adapter_homework_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkItemBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field of the first one not found.
    String missingId;
    // Every lookup sets missingId first and breaks out of this block on null, which skips the
    // return and reaches the throw. If commentList and timeTv were both absent, commentList is
    // checked earlier, so the message would end with commentList.
    missingId: {
      missingId = "bottomDivideView";
      View bottomDivideView = rootView.findViewById(R.id.bottom_divide_view);
      if (bottomDivideView == null) {
        break missingId;
      }

      missingId = "bottomDivideView1";
      View bottomDivideView1 = rootView.findViewById(R.id.bottom_divide_view1);
      if (bottomDivideView1 == null) {
        break missingId;
      }

      missingId = "commentLine";
      View commentLine = rootView.findViewById(R.id.comment_line);
      if (commentLine == null) {
        break missingId;
      }

      missingId = "commentList";
      CommentListView commentList = rootView.findViewById(R.id.commentList);
      if (commentList == null) {
        break missingId;
      }

      missingId = "contentTv";
      ExpandTextView contentTv = rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "deleteBtn";
      TextView deleteBtn = rootView.findViewById(R.id.deleteBtn);
      if (deleteBtn == null) {
        break missingId;
      }

      missingId = "digCommentBody";
      LinearLayout digCommentBody = rootView.findViewById(R.id.digCommentBody);
      if (digCommentBody == null) {
        break missingId;
      }

      missingId = "fromSourceTv";
      TextView fromSourceTv = rootView.findViewById(R.id.from_source_tv);
      if (fromSourceTv == null) {
        break missingId;
      }

      missingId = "headImg";
      ImageView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      missingId = "mainLayout";
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "operationLayout";
      LinearLayout operationLayout = rootView.findViewById(R.id.operation_layout);
      if (operationLayout == null) {
        break missingId;
      }

      missingId = "snsBtn";
      ImageView snsBtn = rootView.findViewById(R.id.snsBtn);
      if (snsBtn == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "userHeadLayout";
      LinearLayout userHeadLayout = rootView.findViewById(R.id.user_head_layout);
      if (userHeadLayout == null) {
        break missingId;
      }

      missingId = "videoCancelTv";
      TextView videoCancelTv = rootView.findViewById(R.id.video_cancel_tv);
      if (videoCancelTv == null) {
        break missingId;
      }

      missingId = "viewStub";
      // If the stub was inflated before bind runs, it is no longer in the tree, this lookup
      // returns null, and bind throws naming viewStub.
      ViewStub viewStub = rootView.findViewById(R.id.viewStub);
      if (viewStub == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type raises a ClassCastException here
      // instead of the missing-view message.
      return new HomeworkItemBinding((LinearLayout) rootView, bottomDivideView, bottomDivideView1,
          commentLine, commentList, contentTv, deleteBtn, digCommentBody, fromSourceTv, headImg,
          mainLayout, nameTv, operationLayout, snsBtn, timeTv, userHeadLayout, videoCancelTv,
          viewStub);
    }
    // Only reachable through a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
