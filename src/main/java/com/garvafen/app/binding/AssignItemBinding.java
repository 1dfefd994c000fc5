/*
 * Wraps one inflated row layout so callers reach its fourteen child views through typed final
 * fields instead of repeated lookups. Either inflate overload loads the layout and passes the new
 * root to bind. bind looks up each child by resource ID in a fixed order, stops at the first one
 * that is absent, and otherwise hands all of them to the private constructor. The references never
 * change after construction, and the object holds no other state.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class AssignItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose covariant return type gives callers a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assignLayout;

  @NonNull
  public final AppCompatImageView excellentIcon;

  @NonNull
  public final AppCompatTextView classTv;

  @NonNull
  public final AppCompatTextView classTwoTv;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView timeTwoTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvBeginCorrect;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvEndTimeTwo;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDivider;

  private AssignItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout assignLayout,
      @NonNull AppCompatImageView excellentIcon, @NonNull AppCompatTextView classTv,
      @NonNull AppCompatTextView classTwoTv, @NonNull AppCompatTextView scoreTv,
      @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView timeTwoTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView tvBeginCorrect, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvEndTimeTwo, @NonNull View viewBottom, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.assignLayout = assignLayout;
    this.excellentIcon = excellentIcon;
    this.classTv = classTv;
    this.classTwoTv = classTwoTv;
    this.scoreTv = scoreTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.timeTwoTv = timeTwoTv;
    this.titleTv = titleTv;
    this.tvBeginCorrect = tvBeginCorrect;
    this.tvEnd = tvEnd;
    this.tvEndTimeTwo = tvEndTimeTwo;
    this.viewBottom = viewBottom;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params
    // for the root, and attaching happens by hand below so that bind receives the layout's own
    // root rather than the parent, which inflate returns when it attaches. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bl_item_assignment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name.
    String missingId;
    // Every path that leaves this block by break has just set missingId, which is why the throw
    // after it compiles. The only way past the block without throwing is the return at its end.
    missingId: {
      // A view that has this ID but a different class fails here with ClassCastException rather
      // than at the null check, because the generic lookup is cast to the local's type.
      ConstraintLayout assignLayout = rootView.findViewById(R.id.clt_assign);
      if (assignLayout == null) {
        missingId = "cltAssign";
        break missingId;
      }

      AppCompatImageView excellentIcon = rootView.findViewById(R.id.iv_assign_excellent);
      if (excellentIcon == null) {
        missingId = "ivAssignExcellent";
        break missingId;
      }

      AppCompatTextView classTv = rootView.findViewById(R.id.tv_assign_class);
      if (classTv == null) {
        missingId = "tvAssignClass";
        break missingId;
      }

      AppCompatTextView classTwoTv = rootView.findViewById(R.id.tv_assign_class2);
      if (classTwoTv == null) {
        missingId = "tvAssignClass2";
        break missingId;
      }

      AppCompatTextView scoreTv = rootView.findViewById(R.id.tv_assign_score);
      if (scoreTv == null) {
        missingId = "tvAssignScore";
        break missingId;
      }

      AppCompatTextView statusTv = rootView.findViewById(R.id.tv_assign_status);
      if (statusTv == null) {
        missingId = "tvAssignStatus";
        break missingId;
      }

      AppCompatTextView timeTv = rootView.findViewById(R.id.tv_assign_time);
      if (timeTv == null) {
        missingId = "tvAssignTime";
        break missingId;
      }

      AppCompatTextView timeTwoTv = rootView.findViewById(R.id.tv_assign_time2);
      if (timeTwoTv == null) {
        missingId = "tvAssignTime2";
        break missingId;
      }

      AppCompatTextView titleTv = rootView.findViewById(R.id.tv_assign_title);
      if (titleTv == null) {
        missingId = "tvAssignTitle";
        break missingId;
      }

      AppCompatTextView tvBeginCorrect = rootView.findViewById(R.id.tv_begin_correct);
      if (tvBeginCorrect == null) {
        missingId = "tvBeginCorrect";
        break missingId;
      }

      // The reported name follows the ID, not the field, so a missing tv_end_time is reported as
      // tvEndTime even though the field is tvEnd.
      AppCompatTextView tvEnd = rootView.findViewById(R.id.tv_end_time);
      if (tvEnd == null) {
        missingId = "tvEndTime";
        break missingId;
      }

      AppCompatTextView tvEndTimeTwo = rootView.findViewById(R.id.tv_end_time2);
      if (tvEndTimeTwo == null) {
        missingId = "tvEndTime2";
        break missingId;
      }

      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        missingId = "viewBottom";
        break missingId;
      }

      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        missingId = "viewDivider";
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException even after all fourteen lookups succeed.
      return new AssignItemBinding((ConstraintLayout) rootView, assignLayout, excellentIcon,
          classTv, classTwoTv, scoreTv, statusTv, timeTv, timeTwoTv, titleTv, tvBeginCorrect, tvEnd,
          tvEndTimeTwo, viewBottom, viewDivider);
    }
    // Only the first absent view is named. If both tv_assign_class and view_divider were missing,
    // the message would end in tvAssignClass, because the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
