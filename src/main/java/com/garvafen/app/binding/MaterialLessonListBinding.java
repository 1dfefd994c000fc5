/*
 * Binds the bl_material_lesson_list layout, a RelativeLayout root with a bottom bar, two text
 * views, a menu button area with its image and a ViewPager. Either inflate method ends in bind,
 * which checks the six children in field order and throws for the first one it cannot find. The
 * private constructor is called only from bind, so a built instance has all six views set.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MaterialLessonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final TextView courseNumInforTv;

  @NonNull
  public final TextView currentCourseProgressTv;

  @NonNull
  public final RelativeLayout listMenuBtnLayout;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final ViewPager viewPager;

  private MaterialLessonListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBarLayout, @NonNull TextView courseNumInforTv,
      @NonNull TextView currentCourseProgressTv, @NonNull RelativeLayout listMenuBtnLayout,
      @NonNull ImageView menuIv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.courseNumInforTv = courseNumInforTv;
    this.currentCourseProgressTv = currentCourseProgressTv;
    this.listMenuBtnLayout = listMenuBtnLayout;
    this.menuIv = menuIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params for the root; attaching is done by addView, which
    // fails with NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.bl_material_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialLessonListBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    missingId: {
      // Reassigned before every lookup, so at a break it names the view that was just sought.
      missingId = "bottomBarLayout";
      RelativeLayout bottomBarLayout = rootView.findViewById(R.id.bottom_bar_layout);
      if (bottomBarLayout == null) {
        break missingId;
      }

      missingId = "courseNumInforTv";
      TextView courseNumInforTv = rootView.findViewById(R.id.course_num_infor_tv);
      if (courseNumInforTv == null) {
        break missingId;
      }

      missingId = "currentCourseProgressTv";
      TextView currentCourseProgressTv = rootView.findViewById(R.id.current_course_progress_tv);
      if (currentCourseProgressTv == null) {
        break missingId;
      }

      missingId = "listMenuBtnLayout";
      RelativeLayout listMenuBtnLayout = rootView.findViewById(R.id.list_menu_btn_layout);
      if (listMenuBtnLayout == null) {
        break missingId;
      }

      missingId = "menuIv";
      ImageView menuIv = rootView.findViewById(R.id.menu_iv);
      if (menuIv == null) {
        break missingId;
      }

      missingId = "viewPager";
      // Unlike the other IDs in this method, this one is looked up as R.id.viewPager.
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast means the root must be a RelativeLayout, or ClassCastException follows even after
      // all six lookups succeed.
      return new MaterialLessonListBinding((RelativeLayout) rootView, bottomBarLayout,
          courseNumInforTv, currentCourseProgressTv, listMenuBtnLayout, menuIv, viewPager);
    }
    // Example: with bottom_bar_layout and course_num_infor_tv present but
    // current_course_progress_tv absent, the message ends in currentCourseProgressTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
