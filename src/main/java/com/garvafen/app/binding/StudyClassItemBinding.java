/*
 * Binds the item_study_class_layout resource to eighteen typed child views under a RelativeLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind finds each child by
 * ID in alphabetical order of field name. That order puts Four before One, Three and Two, and the
 * private constructor takes its arguments in the same sequence. The first absent view ends the
 * lookups and raises a NullPointerException that names it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class StudyClassItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView classMoreTv;

  @androidx.annotation.NonNull
  public final TextView classNameTv;

  /**
   * Eight fields are ImageViews: four imv fields and four lesson image fields. Since they share a
   * type, arguments swapped between them still compile, so the constructor parameters, the
   * assignments and the final new call must keep one order.
   */
  @androidx.annotation.NonNull
  public final ImageView imvFour;

  @androidx.annotation.NonNull
  public final ImageView imvOne;

  @androidx.annotation.NonNull
  public final ImageView imvThree;

  @androidx.annotation.NonNull
  public final ImageView imvTwo;

  /**
   * lessonFour, lessonOne, lessonThree, lessonTwo and lessonTitleRl are all RelativeLayouts and
   * carry the same swap risk as the ImageViews.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout lessonFour;

  @androidx.annotation.NonNull
  public final ImageView lessonFourImv;

  @androidx.annotation.NonNull
  public final RelativeLayout lessonOne;

  @androidx.annotation.NonNull
  public final ImageView lessonOneImv;

  @androidx.annotation.NonNull
  public final RelativeLayout lessonThree;

  @androidx.annotation.NonNull
  public final ImageView lessonThreeImv;

  @androidx.annotation.NonNull
  public final RelativeLayout lessonTitleRl;

  @androidx.annotation.NonNull
  public final RelativeLayout lessonTwo;

  @androidx.annotation.NonNull
  public final ImageView lessonTwoImv;

  /**
   * view1, view2 and view3 are held as plain Views, so callers can use only View methods on them
   * without a cast.
   */
  @androidx.annotation.NonNull
  public final View view1;

  @androidx.annotation.NonNull
  public final View view2;

  @androidx.annotation.NonNull
  public final View view3;

  private StudyClassItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView classMoreTv, @androidx.annotation.NonNull TextView classNameTv,
      @androidx.annotation.NonNull ImageView imvFour, @androidx.annotation.NonNull ImageView imvOne,
      @androidx.annotation.NonNull ImageView imvThree, @androidx.annotation.NonNull ImageView imvTwo,
      @androidx.annotation.NonNull RelativeLayout lessonFour,
      @androidx.annotation.NonNull ImageView lessonFourImv,
      @androidx.annotation.NonNull RelativeLayout lessonOne, @androidx.annotation.NonNull ImageView lessonOneImv,
      @androidx.annotation.NonNull RelativeLayout lessonThree,
      @androidx.annotation.NonNull ImageView lessonThreeImv,
      @androidx.annotation.NonNull RelativeLayout lessonTitleRl,
      @androidx.annotation.NonNull RelativeLayout lessonTwo, @androidx.annotation.NonNull ImageView lessonTwoImv,
      @androidx.annotation.NonNull View view1, @androidx.annotation.NonNull View view2,
      @androidx.annotation.NonNull View view3) {
    this.rootView = rootView;
    this.classMoreTv = classMoreTv;
    this.classNameTv = classNameTv;
    this.imvFour = imvFour;
    this.imvOne = imvOne;
    this.imvThree = imvThree;
    this.imvTwo = imvTwo;
    this.lessonFour = lessonFour;
    this.lessonFourImv = lessonFourImv;
    this.lessonOne = lessonOne;
    this.lessonOneImv = lessonOneImv;
    this.lessonThree = lessonThree;
    this.lessonThreeImv = lessonThreeImv;
    this.lessonTitleRl = lessonTitleRl;
    this.lessonTwo = lessonTwo;
    this.lessonTwoImv = lessonTwoImv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StudyClassItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StudyClassItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because the inflater would otherwise return the parent and bind
    // would search from the wrong view.
    View root = inflater.inflate(R.layout.item_study_class_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StudyClassItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "classMoreTv";
      // The typed assignment casts findViewById's result, so a class_more_tv view of another class
      // throws ClassCastException instead of reaching the missing-view message.
      TextView classMoreTv = rootView.findViewById(R.id.class_more_tv);
      if (classMoreTv == null) {
        break missingId;
      }

      missingId = "classNameTv";
      TextView classNameTv = rootView.findViewById(R.id.class_name_tv);
      if (classNameTv == null) {
        break missingId;
      }

      missingId = "imvFour";
      // imv_four is looked up before imv_one because lookups follow alphabetical field names, not
      // the number in the name.
      ImageView imvFour = rootView.findViewById(R.id.imv_four);
      if (imvFour == null) {
        break missingId;
      }

      missingId = "imvOne";
      ImageView imvOne = rootView.findViewById(R.id.imv_one);
      if (imvOne == null) {
        break missingId;
      }

      missingId = "imvThree";
      ImageView imvThree = rootView.findViewById(R.id.imv_three);
      if (imvThree == null) {
        break missingId;
      }

      missingId = "imvTwo";
      ImageView imvTwo = rootView.findViewById(R.id.imv_two);
      if (imvTwo == null) {
        break missingId;
      }

      missingId = "lessonFour";
      RelativeLayout lessonFour = rootView.findViewById(R.id.lesson_four);
      if (lessonFour == null) {
        break missingId;
      }

      missingId = "lessonFourImv";
      ImageView lessonFourImv = rootView.findViewById(R.id.lesson_four_imv);
      if (lessonFourImv == null) {
        break missingId;
      }

      missingId = "lessonOne";
      RelativeLayout lessonOne = rootView.findViewById(R.id.lesson_one);
      if (lessonOne == null) {
        break missingId;
      }

      missingId = "lessonOneImv";
      ImageView lessonOneImv = rootView.findViewById(R.id.lesson_one_imv);
      if (lessonOneImv == null) {
        break missingId;
      }

      missingId = "lessonThree";
      RelativeLayout lessonThree = rootView.findViewById(R.id.lesson_three);
      if (lessonThree == null) {
        break missingId;
      }

      missingId = "lessonThreeImv";
      // If lesson_three_imv is absent, the message ends in "lessonThreeImv", and the six lookups
      // after it, lessonTitleRl through view3, are never made.
      ImageView lessonThreeImv = rootView.findViewById(R.id.lesson_three_imv);
      if (lessonThreeImv == null) {
        break missingId;
      }

      missingId = "lessonTitleRl";
      RelativeLayout lessonTitleRl = rootView.findViewById(R.id.lesson_title_rl);
      if (lessonTitleRl == null) {
        break missingId;
      }

      missingId = "lessonTwo";
      RelativeLayout lessonTwo = rootView.findViewById(R.id.lesson_two);
      if (lessonTwo == null) {
        break missingId;
      }

      missingId = "lessonTwoImv";
      ImageView lessonTwoImv = rootView.findViewById(R.id.lesson_two_imv);
      if (lessonTwoImv == null) {
        break missingId;
      }

      missingId = "view1";
      // The IDs carry underscores (view_1) while the fields and recorded names do not (view1), so
      // error messages show the field-style name.
      View view1 = rootView.findViewById(R.id.view_1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view_2);
      if (view2 == null) {
        break missingId;
      }

      missingId = "view3";
      View view3 = rootView.findViewById(R.id.view_3);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast then requires a
      // RelativeLayout, or ClassCastException is thrown.
      return new StudyClassItemBinding((RelativeLayout) rootView, classMoreTv, classNameTv, imvFour,
          imvOne, imvThree, imvTwo, lessonFour, lessonFourImv, lessonOne, lessonOneImv, lessonThree,
          lessonThreeImv, lessonTitleRl, lessonTwo, lessonTwoImv, view1, view2, view3);
    }
    // Only a break reaches this line, so missingId holds the name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
