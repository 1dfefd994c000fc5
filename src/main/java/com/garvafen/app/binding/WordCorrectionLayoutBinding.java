/*
 * Gives typed access to the word_correction_layout hierarchy, whose root is a RelativeLayout. It
 * holds three final view fields: an EmptyLayout, an XRecyclerView and a LinearLayout title bar.
 * Both inflate overloads end in bind, which resolves the three IDs in order and throws on the
 * first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class WordCorrectionLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private WordCorrectionLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerView,
      @androidx.annotation.NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WordCorrectionLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied as LayoutParams, and
    // the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WordCorrectionLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.word_correction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WordCorrectionLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    int id;
    String missingId;
    // A null lookup breaks to the throw with missingId naming that view. For example, if
    // title_bar_layout is absent, errorLayout and recyclerView are found first, and the exception
    // names titleBarLayout.
    missingId: {
      id = R.id.error_layout;
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new WordCorrectionLayoutBinding((RelativeLayout) rootView, errorLayout, recyclerView,
          titleBarLayout);
    }
    // Only a failed lookup reaches this line. The message uses the name string, not the numeric
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
