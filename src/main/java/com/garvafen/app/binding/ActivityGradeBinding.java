/*
 * Gives typed access to the views of the activity_grade layout, whose root must be a DrawerLayout.
 * Either inflate overload builds the view tree and hands its root to bind, which looks up
 * seventeen child views in a fixed order. bind stops at the first missing one and throws.
 * Otherwise it passes the root and every child to the private constructor, so a binding exists
 * only when every view was found. The instance only holds references and keeps no other state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.GradeBarView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityGradeBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout so getRoot can return drawer methods to callers without a cast; bind's
   * cast is what enforces that type.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The public view fields are assigned once, by the private constructor, and bind calls that
   * constructor only after every lookup succeeded, so none of them is ever null on a live
   * instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView gradeBorderHead;

  @NonNull
  public final TextView gradeCheckNameTv;

  @NonNull
  public final TextView gradeExpTv;

  @NonNull
  public final TextView gradeExperienceTv;

  @NonNull
  public final GradeBarView gradeGradebarview;

  @NonNull
  public final TextView gradeGradelevelTv;

  @NonNull
  public final ImageView gradeImvPhoto;

  @NonNull
  public final TextView gradeIntroduceTv;

  @NonNull
  public final TextView gradeTitleTv;

  @NonNull
  public final ImageView growWayIv;

  @NonNull
  public final RelativeLayout heartRlayout;

  @NonNull
  public final LinearLayout introduceLl;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlayout;

  /**
   * Only stores its arguments. Six parameters are TextViews and three are ImageViews, so swapping
   * two of them in the call from bind would still compile while wiring the wrong widgets.
   */
  private ActivityGradeBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull ImageView gradeBorderHead, @NonNull TextView gradeCheckNameTv,
      @NonNull TextView gradeExpTv, @NonNull TextView gradeExperienceTv,
      @NonNull GradeBarView gradeGradebarview, @NonNull TextView gradeGradelevelTv,
      @NonNull ImageView gradeImvPhoto, @NonNull TextView gradeIntroduceTv,
      @NonNull TextView gradeTitleTv, @NonNull ImageView growWayIv,
      @NonNull RelativeLayout heartRlayout, @NonNull LinearLayout introduceLl,
      @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout rlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.gradeBorderHead = gradeBorderHead;
    this.gradeCheckNameTv = gradeCheckNameTv;
    this.gradeExpTv = gradeExpTv;
    this.gradeExperienceTv = gradeExperienceTv;
    this.gradeGradebarview = gradeGradebarview;
    this.gradeGradelevelTv = gradeGradelevelTv;
    this.gradeImvPhoto = gradeImvPhoto;
    this.gradeIntroduceTv = gradeIntroduceTv;
    this.gradeTitleTv = gradeTitleTv;
    this.growWayIv = growWayIv;
    this.heartRlayout = heartRlayout;
    this.introduceLl = introduceLl;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
  }

  /**
   * With no parent the root receives no layout params from a container and is not attached; the
   * caller places it, typically with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true LayoutInflater returns the parent instead of the
    // layout's own root, and bind needs that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_grade, parent, false);
    // Attaching needs a real parent: with a null parent and true, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a tree that is already inflated, so it also serves views inflated elsewhere;
   * findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static ActivityGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingName;
    // Each successful lookup falls through to the next one and finally to the return; a failed one
    // jumps past the return to the throw, and missingName still holds the name set just before it.
    missingId: {
      missingName = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingName = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingName = "gradeBorderHead";
      ImageView gradeBorderHead = rootView.findViewById(R.id.grade_border_head);
      if (gradeBorderHead == null) {
        break missingId;
      }

      missingName = "gradeCheckNameTv";
      TextView gradeCheckNameTv = rootView.findViewById(R.id.grade_check_name_tv);
      if (gradeCheckNameTv == null) {
        break missingId;
      }

      missingName = "gradeExpTv";
      TextView gradeExpTv = rootView.findViewById(R.id.grade_exp_tv);
      if (gradeExpTv == null) {
        break missingId;
      }

      missingName = "gradeExperienceTv";
      TextView gradeExperienceTv = rootView.findViewById(R.id.grade_experience_tv);
      if (gradeExperienceTv == null) {
        break missingId;
      }

      missingName = "gradeGradebarview";
      GradeBarView gradeGradebarview = rootView.findViewById(R.id.grade_gradebarview);
      if (gradeGradebarview == null) {
        break missingId;
      }

      missingName = "gradeGradelevelTv";
      TextView gradeGradelevelTv = rootView.findViewById(R.id.grade_gradelevel_tv);
      if (gradeGradelevelTv == null) {
        break missingId;
      }

      missingName = "gradeImvPhoto";
      ImageView gradeImvPhoto = rootView.findViewById(R.id.grade_imv_photo);
      if (gradeImvPhoto == null) {
        break missingId;
      }

      missingName = "gradeIntroduceTv";
      TextView gradeIntroduceTv = rootView.findViewById(R.id.grade_introduce_tv);
      if (gradeIntroduceTv == null) {
        break missingId;
      }

      missingName = "gradeTitleTv";
      TextView gradeTitleTv = rootView.findViewById(R.id.grade_title_tv);
      if (gradeTitleTv == null) {
        break missingId;
      }

      missingName = "growWayIv";
      ImageView growWayIv = rootView.findViewById(R.id.grow_way_iv);
      if (growWayIv == null) {
        break missingId;
      }

      missingName = "heartRlayout";
      RelativeLayout heartRlayout = rootView.findViewById(R.id.heart_rlayout);
      if (heartRlayout == null) {
        break missingId;
      }

      missingName = "introduceLl";
      LinearLayout introduceLl = rootView.findViewById(R.id.introduce_ll);
      if (introduceLl == null) {
        break missingId;
      }

      missingName = "recyclerview";
      XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingName = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      // The root passed in must really be a DrawerLayout; any other root type fails here with
      // ClassCastException even when all children were found.
      return new ActivityGradeBinding((DrawerLayout) rootView, coordinatorLayout, errorLayout,
          gradeBorderHead, gradeCheckNameTv, gradeExpTv, gradeExperienceTv, gradeGradebarview,
          gradeGradelevelTv, gradeImvPhoto, gradeIntroduceTv, gradeTitleTv, growWayIv,
          heartRlayout, introduceLl, recyclerview, rlayout);
    }
    // Example: if error_layout and recyclerview are both absent, the second check breaks first and
    // the message reads "Missing required view with ID: errorLayout"; the order of the checks, not
    // the order in the layout, decides the reported name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
