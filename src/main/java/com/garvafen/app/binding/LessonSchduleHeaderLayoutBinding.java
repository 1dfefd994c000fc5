/*
 * Gives typed access to the views of the lesson_schdule_header_layout layout: an arrow image, an
 * arrow text and a left text inside a RelativeLayout root. The inflateLayout overloads inflate the
 * layout and pass the root to bindView. bindView looks up the three children in order and builds
 * the binding only when each is found with the expected type. The first id it cannot find ends the
 * lookup with a NullPointerException that names it.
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

public final class LessonSchduleHeaderLayoutBinding implements ViewBinding {
  /**
   * Private; it is reached only through getRoot, which is typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView arrowTv;

  @NonNull
  public final TextView leftTv;

  private LessonSchduleHeaderLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView arrowImg, @NonNull TextView arrowTv, @NonNull TextView leftTv) {
    this.rootLayout = rootLayout;
    this.arrowImg = arrowImg;
    this.arrowTv = arrowTv;
    this.leftTv = leftTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LessonSchduleHeaderLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static LessonSchduleHeaderLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. The view is attached by addView
    // afterwards, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.lesson_schdule_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static LessonSchduleHeaderLayoutBinding bindView(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block means a required view is missing.
    missingId: {
      id = R.id.arrow_img;
      // The typed assignment casts, so an arrow_img view that is not an ImageView throws
      // ClassCastException here instead of being reported as missing.
      ImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        missingId = "arrowImg";
        break missingId;
      }

      id = R.id.arrow_tv;
      TextView arrowTv = rootView.findViewById(id);
      if (arrowTv == null) {
        missingId = "arrowTv";
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        missingId = "leftTv";
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new LessonSchduleHeaderLayoutBinding((RelativeLayout) rootView, arrowImg, arrowTv,
          leftTv);
    }
    // missingId is always set on the way here, because the block can only be left through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
