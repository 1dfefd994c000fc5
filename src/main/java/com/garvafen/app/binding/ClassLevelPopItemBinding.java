/*
 * Wraps the class_level_pop_item layout, a LinearLayout root with two plain Views and a ListView
 * under it, in a binding whose three view fields are checked non-null when it is created. inflate
 * builds the tree and always finishes in bind. bind can also be called on a tree inflated
 * elsewhere, and it fails with a NullPointerException naming the first absent field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ClassLevelPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancleView and topView are typed only as View, so a widget of any type with these ids
   * satisfies bind.
   */
  @NonNull
  public final View cancleView;

  @NonNull
  public final ListView classLevelListview;

  @NonNull
  public final View topView;

  private ClassLevelPopItemBinding(@NonNull LinearLayout rootView, @NonNull View cancleView,
      @NonNull ListView classLevelListview, @NonNull View topView) {
    this.rootView = rootView;
    this.cancleView = cancleView;
    this.classLevelListview = classLevelListview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassLevelPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassLevelPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_level_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassLevelPopItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      View cancleView = rootView.findViewById(R.id.cancle_view);
      if (cancleView == null) {
        missingId = "cancleView";
        break missingId;
      }

      ListView classLevelListview = rootView.findViewById(R.id.class_level_listview);
      if (classLevelListview == null) {
        missingId = "classLevelListview";
        break missingId;
      }

      View topView = rootView.findViewById(R.id.top_view);
      if (topView == null) {
        missingId = "topView";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassLevelPopItemBinding((LinearLayout) rootView, cancleView, classLevelListview,
          topView);
    }
    // The message names the field; for example, a missing R.id.top_view gives "Missing required
    // view with ID: topView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
