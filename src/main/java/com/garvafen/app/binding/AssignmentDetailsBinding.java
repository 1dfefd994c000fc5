/*
 * Binds the bl_activity_assignment_details layout, whose root must be a RelativeLayout, to five
 * checked views: a ConstraintLayout, an EmptyLayout, an XRecyclerView, a RelativeLayout and an
 * AppCompatTextView. inflate inflates the layout without attaching it, adds the root to the parent
 * only if asked, then delegates to bind. bind resolves each id in order and throws a
 * NullPointerException naming the first missing field; otherwise it returns a binding whose fields
 * are never null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class AssignmentDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cltHomeworkSubmit;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final XRecyclerView rcvAssignmentDetails;

  /**
   * findViewById also checks the view it is called on, so this can be the root itself if the root
   * carries R.id.rl_base.
   */
  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private AssignmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cltHomeworkSubmit, @NonNull EmptyLayout errorLayout,
      @NonNull XRecyclerView rcvAssignmentDetails, @NonNull RelativeLayout rlBase,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.cltHomeworkSubmit = cltHomeworkSubmit;
    this.errorLayout = errorLayout;
    this.rcvAssignmentDetails = rcvAssignmentDetails;
    this.rlBase = rlBase;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root is checked and bound the same way whether
    // or not it is added; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.bl_activity_assignment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      ConstraintLayout cltHomeworkSubmit = rootView.findViewById(R.id.clt_homework_submit);
      if (cltHomeworkSubmit == null) {
        missingId = "cltHomeworkSubmit";
        break missingId;
      }

      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      XRecyclerView rcvAssignmentDetails = rootView.findViewById(R.id.rcv_assignment_details);
      if (rcvAssignmentDetails == null) {
        missingId = "rcvAssignmentDetails";
        break missingId;
      }

      RelativeLayout rlBase = rootView.findViewById(R.id.rl_base);
      if (rlBase == null) {
        missingId = "rlBase";
        break missingId;
      }

      AppCompatTextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AssignmentDetailsBinding((RelativeLayout) rootView, cltHomeworkSubmit,
          errorLayout, rcvAssignmentDetails, rlBase, tvSubmit);
    }
    // This line is reached only through a break and names the first missing field, for example
    // "Missing required view with ID: errorLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
