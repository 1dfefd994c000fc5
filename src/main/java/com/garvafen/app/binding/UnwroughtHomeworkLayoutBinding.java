/*
 * Gives typed references to the three children of the unwrought_homework_layout tree: two
 * TextViews and an ImageView under a RelativeLayout root. Both inflate overloads end in bind,
 * which finds each child by ID in declaration order. It returns a binding only when all three are
 * present; otherwise it throws NullPointerException with the name of the first one that is absent.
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

public final class UnwroughtHomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkClickTv;

  @NonNull
  public final ImageView deleteWorkImv;

  @NonNull
  public final TextView homeworkWeekTv;

  /**
   * Only bind calls this, after its null checks, so each field holds a view that bind found.
   */
  private UnwroughtHomeworkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkClickTv, @NonNull ImageView deleteWorkImv,
      @NonNull TextView homeworkWeekTv) {
    this.rootView = rootView;
    this.checkClickTv = checkClickTv;
    this.deleteWorkImv = deleteWorkImv;
    this.homeworkWeekTv = homeworkWeekTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnwroughtHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnwroughtHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater hands back this layout's root for bind. Attaching happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.unwrought_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnwroughtHomeworkLayoutBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the exception can report which one is missing.
    String missingId;
    // If deleteWorkImv and homeworkWeekTv are both missing, the break after the second lookup
    // leaves missingId set to deleteWorkImv.
    missingId: {
      missingId = "checkClickTv";
      TextView checkClickTv = (TextView) rootView.findViewById(R.id.check_click_tv);
      if (checkClickTv == null) {
        break missingId;
      }

      missingId = "deleteWorkImv";
      ImageView deleteWorkImv = (ImageView) rootView.findViewById(R.id.delete_work_imv);
      if (deleteWorkImv == null) {
        break missingId;
      }

      missingId = "homeworkWeekTv";
      TextView homeworkWeekTv = (TextView) rootView.findViewById(R.id.homework_week_tv);
      if (homeworkWeekTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the top view of the tree is not a
      // RelativeLayout.
      return new UnwroughtHomeworkLayoutBinding((RelativeLayout) rootView, checkClickTv,
          deleteWorkImv, homeworkWeekTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
