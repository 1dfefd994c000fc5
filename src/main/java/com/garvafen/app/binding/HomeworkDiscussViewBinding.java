/*
 * Exposes the eleven child views of the bl_item_homework_discuss_view layout as final fields: a
 * nested ConstraintLayout, app-compat text and image views, two RecyclerViews and two plain View
 * fields, all under a ConstraintLayout root. Callers usually go through inflate, which inflates
 * without attaching, adds the root to the parent on request, and hands it to bind. bind can also
 * wrap a root inflated elsewhere. Construction is all-or-nothing: bind returns an instance only
 * when every id resolves, and otherwise throws, naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class HomeworkDiscussViewBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; cltStuHomeworkDiscuss is looked up
   * separately by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltStuHomeworkDiscuss;

  @NonNull
  public final AppCompatTextView etAssignmentDetailsContent;

  @NonNull
  public final AppCompatImageView ivStuHomeworkExcellent;

  /**
   * rcvAudio and rcvPicVideo are bare RecyclerViews here. Whoever uses this binding must set a
   * layout manager and an adapter before they show anything.
   */
  @NonNull
  public final RecyclerView rcvAudio;

  @NonNull
  public final RecyclerView rcvPicVideo;

  @NonNull
  public final AppCompatTextView tvStuHomeworkDiscuss;

  @NonNull
  public final AppCompatTextView tvStuHomeworkName;

  @NonNull
  public final AppCompatTextView tvStuHomeworkScore;

  @NonNull
  public final AppCompatTextView tvStuHomeworkTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTopEt;

  /**
   * Takes twelve arguments in a fixed order, and bind passes them in the same sequence as its
   * lookups. Several share a type, so the compiler would not catch a swap.
   */
  private HomeworkDiscussViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltStuHomeworkDiscuss,
      @NonNull AppCompatTextView etAssignmentDetailsContent,
      @NonNull AppCompatImageView ivStuHomeworkExcellent, @NonNull RecyclerView rcvAudio,
      @NonNull RecyclerView rcvPicVideo, @NonNull AppCompatTextView tvStuHomeworkDiscuss,
      @NonNull AppCompatTextView tvStuHomeworkName, @NonNull AppCompatTextView tvStuHomeworkScore,
      @NonNull AppCompatTextView tvStuHomeworkTime, @NonNull View viewBottom, @NonNull View viewTopEt) {
    this.rootView = rootView;
    this.cltStuHomeworkDiscuss = cltStuHomeworkDiscuss;
    this.etAssignmentDetailsContent = etAssignmentDetailsContent;
    this.ivStuHomeworkExcellent = ivStuHomeworkExcellent;
    this.rcvAudio = rcvAudio;
    this.rcvPicVideo = rcvPicVideo;
    this.tvStuHomeworkDiscuss = tvStuHomeworkDiscuss;
    this.tvStuHomeworkName = tvStuHomeworkName;
    this.tvStuHomeworkScore = tvStuHomeworkScore;
    this.tvStuHomeworkTime = tvStuHomeworkTime;
    this.viewBottom = viewBottom;
    this.viewTopEt = viewTopEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkDiscussViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkDiscussViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; the root is never attached here.
    View root = inflater.inflate(R.layout.bl_item_homework_discuss_view, parent, false);
    // Because the root is added after inflation, a null parent is allowed only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkDiscussViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    // The eleven lookups run in declaration order and stop at the first miss, so a layout missing
    // several ids reports only the earliest. For example, absent rcv_audio and view_bottom give
    // "rcvAudio".
    missingId: {
      missingId = "cltStuHomeworkDiscuss";
      ConstraintLayout cltStuHomeworkDiscuss = rootView.findViewById(R.id.clt_stu_homework_discuss);
      if (cltStuHomeworkDiscuss == null) {
        break missingId;
      }

      missingId = "etAssignmentDetailsContent";
      // The result is assigned to an AppCompatTextView. If the layout held another view type under
      // this id, the assignment would throw ClassCastException instead of reporting a missing
      // view.
      AppCompatTextView etAssignmentDetailsContent = rootView.findViewById(R.id.et_assignment_details_content);
      if (etAssignmentDetailsContent == null) {
        break missingId;
      }

      missingId = "ivStuHomeworkExcellent";
      AppCompatImageView ivStuHomeworkExcellent = rootView.findViewById(R.id.iv_stu_homework_excellent);
      if (ivStuHomeworkExcellent == null) {
        break missingId;
      }

      missingId = "rcvAudio";
      RecyclerView rcvAudio = rootView.findViewById(R.id.rcv_audio);
      if (rcvAudio == null) {
        break missingId;
      }

      missingId = "rcvPicVideo";
      RecyclerView rcvPicVideo = rootView.findViewById(R.id.rcv_pic_video);
      if (rcvPicVideo == null) {
        break missingId;
      }

      missingId = "tvStuHomeworkDiscuss";
      AppCompatTextView tvStuHomeworkDiscuss = rootView.findViewById(R.id.tv_stu_homework_discuss);
      if (tvStuHomeworkDiscuss == null) {
        break missingId;
      }

      missingId = "tvStuHomeworkName";
      AppCompatTextView tvStuHomeworkName = rootView.findViewById(R.id.tv_stu_homework_name);
      if (tvStuHomeworkName == null) {
        break missingId;
      }

      missingId = "tvStuHomeworkScore";
      AppCompatTextView tvStuHomeworkScore = rootView.findViewById(R.id.tv_stu_homework_score);
      if (tvStuHomeworkScore == null) {
        break missingId;
      }

      missingId = "tvStuHomeworkTime";
      AppCompatTextView tvStuHomeworkTime = rootView.findViewById(R.id.tv_stu_homework_time);
      if (tvStuHomeworkTime == null) {
        break missingId;
      }

      missingId = "viewBottom";
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      missingId = "viewTopEt";
      View viewTopEt = rootView.findViewById(R.id.view_top_et);
      if (viewTopEt == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new HomeworkDiscussViewBinding((ConstraintLayout) rootView, cltStuHomeworkDiscuss,
          etAssignmentDetailsContent, ivStuHomeworkExcellent, rcvAudio, rcvPicVideo,
          tvStuHomeworkDiscuss, tvStuHomeworkName, tvStuHomeworkScore, tvStuHomeworkTime,
          viewBottom, viewTopEt);
    }
    // The message carries the field name, not the resource id name: for example
    // "tvStuHomeworkTime", not "tv_stu_homework_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
