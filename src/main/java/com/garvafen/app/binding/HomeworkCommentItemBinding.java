/*
 * Binds a comment row of eight child views, including an ExpandTextView, to typed final fields
 * beneath a LinearLayout root. inflate loads the layout and hands the new root to bind. bind looks
 * up each child by ID in a fixed order and throws NullPointerException naming the first one
 * absent. Only when all eight are found does it build the holder through the private constructor,
 * so every field of a returned instance is set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class HomeworkCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandTextView commentText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView replayHeadImage;

  @NonNull
  public final View replayLineView;

  @NonNull
  public final View replayLineView0;

  @NonNull
  public final TextView replayNameTv;

  @NonNull
  public final TextView replayNameTypeTv;

  @NonNull
  public final TextView replayTimeTv;

  /**
   * Assigns without null checks; bind is its only caller and has already verified every reference.
   */
  private HomeworkCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView commentText, @NonNull LinearLayout contentLayout,
      @NonNull ImageView replayHeadImage, @NonNull View replayLineView, @NonNull View replayLineView0,
      @NonNull TextView replayNameTv, @NonNull TextView replayNameTypeTv, @NonNull TextView replayTimeTv) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.contentLayout = contentLayout;
    this.replayHeadImage = replayHeadImage;
    this.replayLineView = replayLineView;
    this.replayLineView0 = replayLineView0;
    this.replayNameTv = replayNameTv;
    this.replayNameTypeTv = replayNameTypeTv;
    this.replayTimeTv = replayTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; the parent only contributes layout params. A true attachToParent with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.homework_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkCommentItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name.
    String missingId;
    missingId: {
      // The lookup casts to ExpandTextView, so a view with this ID of another class throws
      // ClassCastException rather than reaching the null check. The name reported on failure is
      // commentTv, taken from the ID, while the field is commentText.
      ExpandTextView commentText = rootView.findViewById(R.id.commentTv);
      if (commentText == null) {
        missingId = "commentTv";
        break missingId;
      }

      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      // As with the comment text, the message uses the ID-based name replayHeadImg, not the field
      // name replayHeadImage.
      ImageView replayHeadImage = rootView.findViewById(R.id.replay_head_img);
      if (replayHeadImage == null) {
        missingId = "replayHeadImg";
        break missingId;
      }

      View replayLineView = rootView.findViewById(R.id.replay_line_view);
      if (replayLineView == null) {
        missingId = "replayLineView";
        break missingId;
      }

      // Both line views are required; lacking either one fails binding, even though the other is
      // present.
      View replayLineView0 = rootView.findViewById(R.id.replay_line_view0);
      if (replayLineView0 == null) {
        missingId = "replayLineView0";
        break missingId;
      }

      TextView replayNameTv = rootView.findViewById(R.id.replay_name_tv);
      if (replayNameTv == null) {
        missingId = "replayNameTv";
        break missingId;
      }

      TextView replayNameTypeTv = rootView.findViewById(R.id.replay_name_type_tv);
      if (replayNameTypeTv == null) {
        missingId = "replayNameTypeTv";
        break missingId;
      }

      TextView replayTimeTv = rootView.findViewById(R.id.replay_timeTv);
      if (replayTimeTv == null) {
        missingId = "replayTimeTv";
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeworkCommentItemBinding((LinearLayout) rootView, commentText, contentLayout,
          replayHeadImage, replayLineView, replayLineView0, replayNameTv, replayNameTypeTv,
          replayTimeTv);
    }
    // Reports only the first missing view in lookup order, for example replayLineView when both
    // line views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
