/*
 * Gives typed access to a weekly study card layout: a CardView root holding 27 child views, in
 * groups for four lessons, four loose images, a title row, a more link, a SpinKitView loader,
 * three plain Views and a week name text. inflate builds the tree from the item_study_week_layout
 * resource and always finishes by calling bind. bind can also wrap a tree that was inflated
 * elsewhere. bind checks all 27 IDs in a fixed alphabetical order and builds the binding only when
 * every one is found, so a single renamed or deleted ID in the layout makes every bind fail at run
 * time. All fields are final and set once, so a binding keeps the same views for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemStudyWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by the ID cardView. findViewById checks the view it is called on first, so if the
   * root carries that ID, this field and getRoot return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout cardviewContentLayout;

  @NonNull
  public final RelativeLayout cardviewLayout;

  @NonNull
  public final RelativeLayout classMoreLayout;

  @NonNull
  public final TextView classMoreTv;

  /**
   * The four loose images imvFour, imvOne, imvThree and imvTwo share one type, so a mix-up between
   * them in the constructor call would compile unnoticed.
   */
  @NonNull
  public final ImageView imvFour;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvThree;

  @NonNull
  public final ImageView imvTwo;

  /**
   * Each lesson number has three fields: a RelativeLayout container, an ImageView ending in Imv
   * and a TextView ending in Tv. Each is looked up by its own ID, and none is found through its
   * container.
   */
  @NonNull
  public final RelativeLayout lessonFour;

  @NonNull
  public final ImageView lessonFourImv;

  @NonNull
  public final TextView lessonFourTv;

  @NonNull
  public final RelativeLayout lessonOne;

  @NonNull
  public final ImageView lessonOneImv;

  @NonNull
  public final TextView lessonOneTv;

  @NonNull
  public final RelativeLayout lessonThree;

  @NonNull
  public final ImageView lessonThreeImv;

  @NonNull
  public final TextView lessonThreeTv;

  @NonNull
  public final RelativeLayout lessonTitleRl;

  @NonNull
  public final RelativeLayout lessonTwo;

  @NonNull
  public final ImageView lessonTwoImv;

  @NonNull
  public final TextView lessonTwoTv;

  /**
   * Typed as SpinKitView, so the view under spin_kit must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * view1, view2 and view3 are held only as View, so any view class with the matching ID passes
   * the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView weekNameTv;

  /**
   * Parameters follow alphabetical field order, not lesson order, so lesson groups arrive as Four,
   * One, Three, Two. Many neighbours share a type, such as the RelativeLayout lesson containers or
   * the ImageView icons, so when a field is added, its position must match in both this list and
   * the call in bind, or views will be swapped silently.
   */
  private ItemStudyWeekLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout cardviewContentLayout, @NonNull RelativeLayout cardviewLayout,
      @NonNull RelativeLayout classMoreLayout, @NonNull TextView classMoreTv, @NonNull ImageView imvFour,
      @NonNull ImageView imvOne, @NonNull ImageView imvThree, @NonNull ImageView imvTwo,
      @NonNull RelativeLayout lessonFour, @NonNull ImageView lessonFourImv, @NonNull TextView lessonFourTv,
      @NonNull RelativeLayout lessonOne, @NonNull ImageView lessonOneImv, @NonNull TextView lessonOneTv,
      @NonNull RelativeLayout lessonThree, @NonNull ImageView lessonThreeImv, @NonNull TextView lessonThreeTv,
      @NonNull RelativeLayout lessonTitleRl, @NonNull RelativeLayout lessonTwo, @NonNull ImageView lessonTwoImv,
      @NonNull TextView lessonTwoTv, @NonNull SpinKitView spinKit, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull TextView weekNameTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardviewContentLayout = cardviewContentLayout;
    this.cardviewLayout = cardviewLayout;
    this.classMoreLayout = classMoreLayout;
    this.classMoreTv = classMoreTv;
    this.imvFour = imvFour;
    this.imvOne = imvOne;
    this.imvThree = imvThree;
    this.imvTwo = imvTwo;
    this.lessonFour = lessonFour;
    this.lessonFourImv = lessonFourImv;
    this.lessonFourTv = lessonFourTv;
    this.lessonOne = lessonOne;
    this.lessonOneImv = lessonOneImv;
    this.lessonOneTv = lessonOneTv;
    this.lessonThree = lessonThree;
    this.lessonThreeImv = lessonThreeImv;
    this.lessonThreeTv = lessonThreeTv;
    this.lessonTitleRl = lessonTitleRl;
    this.lessonTwo = lessonTwo;
    this.lessonTwoImv = lessonTwoImv;
    this.lessonTwoTv = lessonTwoTv;
    this.spinKit = spinKit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.weekNameTv = weekNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card the parent's layout params without
    // adding it. When attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyWeekLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing one can be reported.
    String missingId;
    // Each failed lookup breaks out of this block to the throw. Only a run where all 27 succeed
    // reaches the return inside it.
    missingId: {
      missingId = "cardView";
      // The ID here is camel-cased while the other IDs use underscores, so a layout edit must keep
      // this exact spelling.
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "cardviewContentLayout";
      RelativeLayout cardviewContentLayout = rootView.findViewById(R.id.cardview_content_layout);
      if (cardviewContentLayout == null) {
        break missingId;
      }

      missingId = "cardviewLayout";
      RelativeLayout cardviewLayout = rootView.findViewById(R.id.cardview_layout);
      if (cardviewLayout == null) {
        break missingId;
      }

      missingId = "classMoreLayout";
      RelativeLayout classMoreLayout = rootView.findViewById(R.id.class_more_layout);
      if (classMoreLayout == null) {
        break missingId;
      }

      missingId = "classMoreTv";
      TextView classMoreTv = rootView.findViewById(R.id.class_more_tv);
      if (classMoreTv == null) {
        break missingId;
      }

      missingId = "imvFour";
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
      // Lesson lookups run alphabetically by field name, so lesson four is checked before lesson
      // one. A layout missing both lesson_one and lesson_four reports lessonFour.
      RelativeLayout lessonFour = rootView.findViewById(R.id.lesson_four);
      if (lessonFour == null) {
        break missingId;
      }

      missingId = "lessonFourImv";
      ImageView lessonFourImv = rootView.findViewById(R.id.lesson_four_imv);
      if (lessonFourImv == null) {
        break missingId;
      }

      missingId = "lessonFourTv";
      TextView lessonFourTv = rootView.findViewById(R.id.lesson_four_tv);
      if (lessonFourTv == null) {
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

      missingId = "lessonOneTv";
      TextView lessonOneTv = rootView.findViewById(R.id.lesson_one_tv);
      if (lessonOneTv == null) {
        break missingId;
      }

      missingId = "lessonThree";
      RelativeLayout lessonThree = rootView.findViewById(R.id.lesson_three);
      if (lessonThree == null) {
        break missingId;
      }

      missingId = "lessonThreeImv";
      ImageView lessonThreeImv = rootView.findViewById(R.id.lesson_three_imv);
      if (lessonThreeImv == null) {
        break missingId;
      }

      missingId = "lessonThreeTv";
      TextView lessonThreeTv = rootView.findViewById(R.id.lesson_three_tv);
      if (lessonThreeTv == null) {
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

      missingId = "lessonTwoTv";
      TextView lessonTwoTv = rootView.findViewById(R.id.lesson_two_tv);
      if (lessonTwoTv == null) {
        break missingId;
      }

      missingId = "spinKit";
      // Found by ID like the others. A layout without a spin_kit view fails the whole bind even
      // though the lesson views are all present.
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      missingId = "view1";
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

      missingId = "weekNameTv";
      TextView weekNameTv = rootView.findViewById(R.id.week_name_tv);
      if (weekNameTv == null) {
        break missingId;
      }

      // Arguments repeat the constructor's alphabetical order one for one. The cast to CardView
      // runs only after all 27 lookups pass, so a missing child is reported before a wrong root
      // type would be.
      return new ItemStudyWeekLayoutBinding((CardView) rootView, cardView, cardviewContentLayout,
          cardviewLayout, classMoreLayout, classMoreTv, imvFour, imvOne, imvThree, imvTwo,
          lessonFour, lessonFourImv, lessonFourTv, lessonOne, lessonOneImv, lessonOneTv,
          lessonThree, lessonThreeImv, lessonThreeTv, lessonTitleRl, lessonTwo, lessonTwoImv,
          lessonTwoTv, spinKit, view1, view2, view3, weekNameTv);
    }
    // missingId always holds the name set just before the failed lookup. For example, if only
    // weekNameTv is absent, the 26 earlier lookups succeed and the message ends with weekNameTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
