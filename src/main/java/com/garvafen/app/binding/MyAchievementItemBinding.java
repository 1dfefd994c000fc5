/*
 * Binds the my_achievement_item tree: a RelativeLayout root with an image, a nested RelativeLayout
 * named content, a count text and two plain Views. Inflation defers to bind, which checks the five
 * IDs in order. It builds the instance only when all of them exist and otherwise throws
 * NullPointerException naming the first one missing.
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

public final class MyAchievementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView achieveImg;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView showNumTv;

  /**
   * firstView is found under the ID view2 and secondView under view3; the field names do not match
   * the IDs, so search the layout by those IDs.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  private MyAchievementItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView achieveImg,
      @NonNull RelativeLayout content, @NonNull TextView showNumTv, @NonNull View firstView,
      @NonNull View secondView) {
    // The constructor only stores references; it is called solely from bind, after every argument
    // has been checked for null.
    this.rootView = rootView;
    this.achieveImg = achieveImg;
    this.content = content;
    this.showNumTv = showNumTv;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @NonNull
  public static MyAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root, not the parent, so bind can cast
    // it to RelativeLayout.
    View root = inflater.inflate(R.layout.my_achievement_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the single-argument overload passes false and never
      // reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAchievementItemBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "achieveImg";
      ImageView achieveImg = rootView.findViewById(R.id.achieve_img);
      if (achieveImg == null) {
        break missingId;
      }

      missingId = "content";
      // The lookup includes the root itself, so if the root carried the ID content, it would be
      // returned here.
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "showNumTv";
      TextView showNumTv = rootView.findViewById(R.id.show_num_tv);
      if (showNumTv == null) {
        break missingId;
      }

      // Failure messages use the ID's spelling, so a missing view2 is reported as view2, not
      // firstView.
      missingId = "view2";
      View firstView = rootView.findViewById(R.id.view2);
      if (firstView == null) {
        break missingId;
      }

      missingId = "view3";
      View secondView = rootView.findViewById(R.id.view3);
      if (secondView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new MyAchievementItemBinding((RelativeLayout) rootView, achieveImg, content,
          showNumTv, firstView, secondView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
