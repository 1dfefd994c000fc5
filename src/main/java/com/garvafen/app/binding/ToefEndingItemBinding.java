/*
 * Binds the three views of R.layout.toef_ending_item_layout, whose root is a ConstraintLayout.
 * Creation runs from inflate to bind to the private constructor. bind verifies each ID in order,
 * so a returned instance never holds a null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ToefEndingItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView endingItemGradeTv;

  /**
   * Bound as a RelativeLayout, so only ViewGroup and RelativeLayout methods are available on it
   * without a cast.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout endingItemIcon;

  @androidx.annotation.NonNull
  public final TextView endingItemTitleTv;

  private ToefEndingItemBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TextView endingItemGradeTv,
      @androidx.annotation.NonNull RelativeLayout endingItemIcon,
      @androidx.annotation.NonNull TextView endingItemTitleTv) {
    this.root = root;
    this.endingItemGradeTv = endingItemGradeTv;
    this.endingItemIcon = endingItemIcon;
    this.endingItemTitleTv = endingItemTitleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ToefEndingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToefEndingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the item's own root with layout params for
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.toef_ending_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToefEndingItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The first lookup that returns null breaks to the throw; for example, if ending_item_icon is
    // absent, ending_item_title_tv is never searched for and the message ends with
    // "endingItemIcon".
    missingId: {
      missingId = "endingItemGradeTv";
      TextView endingItemGradeTv = rootView.findViewById(R.id.ending_item_grade_tv);
      if (endingItemGradeTv == null) {
        break missingId;
      }

      missingId = "endingItemIcon";
      RelativeLayout endingItemIcon = rootView.findViewById(R.id.ending_item_icon);
      if (endingItemIcon == null) {
        break missingId;
      }

      missingId = "endingItemTitleTv";
      TextView endingItemTitleTv = rootView.findViewById(R.id.ending_item_title_tv);
      if (endingItemTitleTv == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ToefEndingItemBinding((ConstraintLayout) rootView, endingItemGradeTv,
          endingItemIcon, endingItemTitleTv);
    }
    // Only a break reaches here, so missingId always names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
