/*
 * Holds typed references to six child views of R.layout.blactivity_class_material_layout, whose
 * root is a DrawerLayout. The inflate overloads build the tree and pass it to bind. bind looks up
 * each child by ID in a fixed order and throws a NullPointerException naming the first one that is
 * absent. Otherwise it wraps the root, cast to DrawerLayout, together with the found views.
 * Callers then reach the children through the final public fields and the root through getRoot.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ClassMaterialBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final DrawerLayout rootLayout;

  @androidx.annotation.NonNull
  public final EmptyLayout emptyLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout lessonListLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  @androidx.annotation.NonNull
  public final View titleDivideLine;

  /**
   * Called only from bind. The parameter positions must match the order in which the views are
   * passed there; the two RelativeLayout parameters could be swapped without a compile error.
   */
  private ClassMaterialBinding(@androidx.annotation.NonNull DrawerLayout rootLayout,
      @androidx.annotation.NonNull EmptyLayout emptyLayout,
      @androidx.annotation.NonNull RelativeLayout lessonListLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerView,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull LinearLayout titleBarLayout, @androidx.annotation.NonNull View titleDivideLine) {
    this.rootLayout = rootLayout;
    this.emptyLayout = emptyLayout;
    this.lessonListLayout = lessonListLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ClassMaterialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ClassMaterialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching is done separately by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.blactivity_class_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ClassMaterialBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup leaves the block with the name of the first missing view.
    int id;
    String missingName;
    // Every failed lookup breaks out of this block to the single throw below, skipping the return.
    missingId: {
      id = R.id.error_layout;
      missingName = "errorLayout";
      // The field emptyLayout is read from the ID error_layout, and the message for its absence
      // says errorLayout, so searching for the field name will not lead to the layout entry.
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.lesson_list_layout;
      missingName = "lessonListLayout";
      RelativeLayout lessonListLayout = rootView.findViewById(id);
      if (lessonListLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingName = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlayout;
      missingName = "rlayout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      missingName = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_divide_line;
      missingName = "titleDivideLine";
      View titleDivideLine = rootView.findViewById(id);
      if (titleDivideLine == null) {
        break missingId;
      }

      // The cast assumes the root element is a DrawerLayout. Any other root type raises
      // ClassCastException after all the children have been found.
      return new ClassMaterialBinding((DrawerLayout) rootView, emptyLayout, lessonListLayout,
          recyclerView, contentLayout, titleBarLayout, titleDivideLine);
    }
    // missingName holds the last value set before the break; for example, if only
    // title_divide_line is absent, the message ends with titleDivideLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
