/*
 * Binds the three views of level_evaluation_week_item, rooted in a RelativeLayout, to final
 * fields; inflate creates the view and hands it to bind, which checks each ID in turn and either
 * builds the binding or throws naming the first absent view.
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

public final class LevelEvaluationWeekItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bookShelfImg;

  @NonNull
  public final ImageView weekBgImg;

  @NonNull
  public final TextView weekNameTv;

  private LevelEvaluationWeekItemBinding(@NonNull RelativeLayout root, @NonNull ImageView bookShelfImg,
      @NonNull ImageView weekBgImg, @NonNull TextView weekNameTv) {
    this.root = root;
    this.bookShelfImg = bookShelfImg;
    this.weekBgImg = weekBgImg;
    this.weekNameTv = weekNameTv;
  }

  @NonNull
  public static LevelEvaluationWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelEvaluationWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps bind working on the inflated item root instead
    // of the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.level_evaluation_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Works on an already inflated view as well; the root must be a RelativeLayout for the cast
   * below.
   */
  @NonNull
  public static LevelEvaluationWeekItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.book_shelf_img;
      ImageView bookShelfImg = rootView.findViewById(id);
      if (bookShelfImg == null) {
        missingId = "bookShelfImg";
        break missingId;
      }

      id = R.id.week_bg_img;
      ImageView weekBgImg = rootView.findViewById(id);
      if (weekBgImg == null) {
        missingId = "weekBgImg";
        break missingId;
      }

      id = R.id.week_name_tv;
      TextView weekNameTv = rootView.findViewById(id);
      if (weekNameTv == null) {
        missingId = "weekNameTv";
        break missingId;
      }

      // The cast runs only after all three lookups succeed.
      return new LevelEvaluationWeekItemBinding((RelativeLayout) rootView, bookShelfImg, weekBgImg,
          weekNameTv);
    }
    // For example, with week_bg_img missing the message ends in weekBgImg, and weekNameTv is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
