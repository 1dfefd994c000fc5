/*
 * Wraps the lesson schedule item layout, with a RelativeLayout root, and exposes four TextViews
 * and an inner RelativeLayout as final fields. Both inflate overloads inflate the layout and call
 * bind, and bind can also take a view inflated elsewhere. bind resolves the children in
 * declaration order and throws a NullPointerException naming the first absent id. Otherwise it
 * constructs the binding through the private constructor, which only assigns fields. Every field
 * is therefore set once and is non-null for the life of the object.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class LessonScheduleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classSchoolTv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView lessonNameTv;

  @NonNull
  public final TextView lessonTimeTv;

  @NonNull
  public final TextView lessonTypeBtn;

  private LessonScheduleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classSchoolTv, @NonNull RelativeLayout contentLayout,
      @NonNull TextView lessonNameTv, @NonNull TextView lessonTimeTv,
      @NonNull TextView lessonTypeBtn) {
    this.rootView = rootView;
    this.classSchoolTv = classSchoolTv;
    this.contentLayout = contentLayout;
    this.lessonNameTv = lessonNameTv;
    this.lessonTimeTv = lessonTimeTv;
    this.lessonTypeBtn = lessonTypeBtn;
  }

  /**
   * The covariant RelativeLayout return type gives callers the root's concrete type directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, so the caller
    // must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attachment is done separately by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lesson_schdule_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonScheduleItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of the labelled block skips every remaining lookup and reaches the throw. For
    // example, a missing lesson_name_tv gives the message "Missing required view with ID:
    // lessonNameTv" without checking lesson_time_tv or lesson_type_btn.
    missingId: {
      missingId = "classSchoolTv";
      TextView classSchoolTv = rootView.findViewById(R.id.class_school_tv);
      if (classSchoolTv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      // The search covers only this root's subtree, so another layout reusing content_layout
      // cannot be picked up by mistake.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "lessonNameTv";
      TextView lessonNameTv = rootView.findViewById(R.id.lesson_name_tv);
      if (lessonNameTv == null) {
        break missingId;
      }

      missingId = "lessonTimeTv";
      TextView lessonTimeTv = rootView.findViewById(R.id.lesson_time_tv);
      if (lessonTimeTv == null) {
        break missingId;
      }

      missingId = "lessonTypeBtn";
      TextView lessonTypeBtn = rootView.findViewById(R.id.lesson_type_btn);
      if (lessonTypeBtn == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout at its root, or this cast throws
      // ClassCastException.
      return new LessonScheduleItemBinding((RelativeLayout) rootView, classSchoolTv, contentLayout,
          lessonNameTv, lessonTimeTv, lessonTypeBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
