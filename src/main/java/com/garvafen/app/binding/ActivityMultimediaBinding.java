/*
 * Gives typed access to the views of the activity_multimedia_layout layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the result to bind. bind can
 * also be called directly on a view that was inflated elsewhere. bind resolves seven child views
 * by resource ID and builds the instance only when every one is found; otherwise it throws. All
 * fields are final and set once in the private constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityMultimediaBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView backToHomeImg;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout listLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final ImageView scrollIndicatorUpImv;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  @androidx.annotation.NonNull
  public final View titleDivideLine;

  /**
   * Only bind calls this, and only after each argument has been checked to be non-null, which is
   * what backs the NonNull annotations on the public fields.
   */
  private ActivityMultimediaBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView backToHomeImg,
      @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull RelativeLayout listLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerView,
      @androidx.annotation.NonNull ImageView scrollIndicatorUpImv,
      @androidx.annotation.NonNull LinearLayout titleBarLayout, @androidx.annotation.NonNull View titleDivideLine) {
    this.rootView = rootView;
    this.backToHomeImg = backToHomeImg;
    this.errorLayout = errorLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.scrollIndicatorUpImv = scrollIndicatorUpImv;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMultimediaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater does not turn the root's layout_* attributes into
    // LayoutParams, and the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMultimediaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build LayoutParams that suit the
    // parent's type. Attaching is left to the step below. A true attachToParent therefore needs a
    // non-null parent, or addView has nothing to be called on.
    View root = inflater.inflate(R.layout.activity_multimedia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMultimediaBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    int id;
    String missingId;
    // This is a labeled block. A null lookup breaks to the throw below, and missingId still holds
    // the name set just before that lookup. For example, if error_layout is absent, backToHomeImg
    // is found first, and the message then ends in errorLayout.
    missingId: {
      id = R.id.back_to_home_img;
      missingId = "backToHomeImg";
      ImageView backToHomeImg = rootView.findViewById(id);
      if (backToHomeImg == null) {
        break missingId;
      }

      id = R.id.error_layout;
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      missingId = "listLayout";
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorUp_imv;
      missingId = "scrollIndicatorUpImv";
      ImageView scrollIndicatorUpImv = rootView.findViewById(id);
      if (scrollIndicatorUpImv == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_divide_line;
      missingId = "titleDivideLine";
      View titleDivideLine = rootView.findViewById(id);
      if (titleDivideLine == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on. The cast assumes rootView is the
      // RelativeLayout root of this layout; a root of any other type throws ClassCastException
      // here.
      return new ActivityMultimediaBinding((RelativeLayout) rootView, backToHomeImg, errorLayout,
          listLayout, recyclerView, scrollIndicatorUpImv, titleBarLayout, titleDivideLine);
    }
    // Only a failed lookup reaches this line. The message carries the name string held in
    // missingId, not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
