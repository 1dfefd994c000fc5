/*
 * Binds a course list item of twelve child views, made of eight TextViews, an ImageView, a divider
 * View and two inner RelativeLayouts, to typed final fields under a RelativeLayout root. Either
 * inflate overload loads the layout and passes the root to bind. bind looks the children up in a
 * fixed order and throws NullPointerException naming the first one missing. Only when all twelve
 * are found does the private constructor run, so no field of a returned instance is left unset.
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

public final class QualityCourseBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classHourEndTv;

  @NonNull
  public final TextView classHourTv;

  @NonNull
  public final TextView courseTagOneTv;

  @NonNull
  public final TextView courseTagTwoTv;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView goodcourseCoverImage;

  @NonNull
  public final RelativeLayout goodcourseLayout;

  @NonNull
  public final TextView goodcourseLevelTv;

  @NonNull
  public final TextView goodcourseNameTv;

  @NonNull
  public final RelativeLayout qualityItemLayout;

  @NonNull
  public final TextView saleTagOneTv;

  @NonNull
  public final TextView saleTagTwoTv;

  /**
   * Takes the references without checks because bind, its only caller, has already rejected every
   * null.
   */
  private QualityCourseBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView classHourEndTv,
      @NonNull TextView classHourTv, @NonNull TextView courseTagOneTv, @NonNull TextView courseTagTwoTv,
      @NonNull View divideLine, @NonNull ImageView goodcourseCoverImage,
      @NonNull RelativeLayout goodcourseLayout, @NonNull TextView goodcourseLevelTv,
      @NonNull TextView goodcourseNameTv, @NonNull RelativeLayout qualityItemLayout,
      @NonNull TextView saleTagOneTv, @NonNull TextView saleTagTwoTv) {
    this.rootView = rootView;
    this.classHourEndTv = classHourEndTv;
    this.classHourTv = classHourTv;
    this.courseTagOneTv = courseTagOneTv;
    this.courseTagTwoTv = courseTagTwoTv;
    this.divideLine = divideLine;
    this.goodcourseCoverImage = goodcourseCoverImage;
    this.goodcourseLayout = goodcourseLayout;
    this.goodcourseLevelTv = goodcourseLevelTv;
    this.goodcourseNameTv = goodcourseNameTv;
    this.qualityItemLayout = qualityItemLayout;
    this.saleTagOneTv = saleTagOneTv;
    this.saleTagTwoTv = saleTagTwoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityCourseBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityCourseBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view so that bind can search it.
    // The parent only supplies layout params and is attached to by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bl_item_quality_course_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityCourseBarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name.
    String missingId;
    missingId: {
      // Each generic lookup is cast to the local's declared type, so an ID bound to a view of
      // another class throws ClassCastException here instead of reaching the null check.
      TextView classHourEndTv = rootView.findViewById(R.id.class_hour_end_tv);
      if (classHourEndTv == null) {
        missingId = "classHourEndTv";
        break missingId;
      }

      TextView classHourTv = rootView.findViewById(R.id.class_hour_tv);
      if (classHourTv == null) {
        missingId = "classHourTv";
        break missingId;
      }

      TextView courseTagOneTv = rootView.findViewById(R.id.course_tag_one_tv);
      if (courseTagOneTv == null) {
        missingId = "courseTagOneTv";
        break missingId;
      }

      TextView courseTagTwoTv = rootView.findViewById(R.id.course_tag_two_tv);
      if (courseTagTwoTv == null) {
        missingId = "courseTagTwoTv";
        break missingId;
      }

      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        missingId = "divideLine";
        break missingId;
      }

      ImageView goodcourseCoverImage = rootView.findViewById(R.id.goodcourse_cover_image);
      if (goodcourseCoverImage == null) {
        missingId = "goodcourseCoverImage";
        break missingId;
      }

      // findViewById also matches the view it is called on, so if this ID were on the root, the
      // field and getRoot would return the same view.
      RelativeLayout goodcourseLayout = rootView.findViewById(R.id.goodcourse_layout);
      if (goodcourseLayout == null) {
        missingId = "goodcourseLayout";
        break missingId;
      }

      TextView goodcourseLevelTv = rootView.findViewById(R.id.goodcourse_level_tv);
      if (goodcourseLevelTv == null) {
        missingId = "goodcourseLevelTv";
        break missingId;
      }

      TextView goodcourseNameTv = rootView.findViewById(R.id.goodcourse_name_tv);
      if (goodcourseNameTv == null) {
        missingId = "goodcourseNameTv";
        break missingId;
      }

      // The same root-matching rule applies to quality_item_layout.
      RelativeLayout qualityItemLayout = rootView.findViewById(R.id.quality_item_layout);
      if (qualityItemLayout == null) {
        missingId = "qualityItemLayout";
        break missingId;
      }

      TextView saleTagOneTv = rootView.findViewById(R.id.sale_tag_one_tv);
      if (saleTagOneTv == null) {
        missingId = "saleTagOneTv";
        break missingId;
      }

      TextView saleTagTwoTv = rootView.findViewById(R.id.sale_tag_two_tv);
      if (saleTagTwoTv == null) {
        missingId = "saleTagTwoTv";
        break missingId;
      }

      // The root is cast to RelativeLayout after all twelve lookups; a different outer element
      // throws ClassCastException at this point.
      return new QualityCourseBarBinding((RelativeLayout) rootView, classHourEndTv, classHourTv,
          courseTagOneTv, courseTagTwoTv, divideLine, goodcourseCoverImage, goodcourseLayout,
          goodcourseLevelTv, goodcourseNameTv, qualityItemLayout, saleTagOneTv, saleTagTwoTv);
    }
    // Lookups stop at the first null. With sale_tag_one_tv and sale_tag_two_tv both absent, the
    // message ends in saleTagOneTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
