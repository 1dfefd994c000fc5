/*
 * Binds the grade_growup_item layout: three text views and an icon under a RelativeLayout root
 * become public final fields. The factory methods inflate the layout detached, attach it only on
 * request, and pass the root to bind. bind can also be used on a view inflated elsewhere.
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

public final class GradeGrowupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView growUpOne;

  @NonNull
  public final TextView growUpThree;

  @NonNull
  public final TextView growUpTwo;

  @NonNull
  public final ImageView myLevIcon;

  /**
   * Parameters come in field-name order (One, Three, Two), not numeric order. Swapping two
   * TextView arguments would still compile, so the order matters.
   */
  private GradeGrowupItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView growUpOne,
      @NonNull TextView growUpThree, @NonNull TextView growUpTwo, @NonNull ImageView myLevIcon) {
    this.rootView = rootView;
    this.growUpOne = growUpOne;
    this.growUpThree = growUpThree;
    this.growUpTwo = growUpTwo;
    this.myLevIcon = myLevIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeGrowupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeGrowupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grade_growup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeGrowupItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    // Views are checked in the order One, Three, Two, then the icon. If grow_up_three and
    // grow_up_two are both absent, the message names "growUpThree", because the first break wins.
    missingId: {
      missingId = "growUpOne";
      TextView growUpOne = rootView.findViewById(R.id.grow_up_one);
      if (growUpOne == null) {
        break missingId;
      }

      missingId = "growUpThree";
      TextView growUpThree = rootView.findViewById(R.id.grow_up_three);
      if (growUpThree == null) {
        break missingId;
      }

      missingId = "growUpTwo";
      TextView growUpTwo = rootView.findViewById(R.id.grow_up_two);
      if (growUpTwo == null) {
        break missingId;
      }

      missingId = "myLevIcon";
      ImageView myLevIcon = rootView.findViewById(R.id.my_lev_icon);
      if (myLevIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new GradeGrowupItemBinding((RelativeLayout) rootView, growUpOne, growUpThree,
          growUpTwo, myLevIcon);
    }
    // missingId is always assigned here, because every break follows an assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
