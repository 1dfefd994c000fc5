/*
 * Binds R.layout.bl_fragment_homework_list, whose root is a ConstraintLayout, to typed references
 * for three of its child views. inflate builds the tree and passes it to bind. bind looks up
 * clt_base_layout, error_layout and recyclerview in that order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it returns a binding holding the cast root and
 * the three views.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class HomeworkListBinding implements ViewBinding {
  /**
   * Both this and contentLayout are ConstraintLayouts. This one is the view handed to bind and
   * returned by getRoot, while contentLayout is the child found under the ID clt_base_layout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final EmptyLayout emptyLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView;

  private HomeworkListBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull EmptyLayout emptyLayout, @androidx.annotation.NonNull XRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static HomeworkListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeworkListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bl_fragment_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeworkListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup leaves the block with the name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.clt_base_layout;
      missingName = "cltBaseLayout";
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      missingName = "errorLayout";
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Uses the same ID and reported name as the list view lookup in ClassMaterialBinding, so a
      // message ending in recyclerview does not by itself show which layout failed.
      id = R.id.recyclerview;
      missingName = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new HomeworkListBinding((ConstraintLayout) rootView, contentLayout, emptyLayout,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
