/*
 * Binds the bl_item_homework_answer_view layout, a RelativeLayout root with a ConstraintLayout, a
 * bottom View and an included sub-layout. bind checks the views in field order; the included view
 * is wrapped in its own PicVideoAudioBinding before the last lookup runs. Inflation through either
 * inflate method always ends in bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class HomeworkAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cltContent;

  @NonNull
  public final PicVideoAudioBinding includeContent;

  @NonNull
  public final View viewBottom;

  private HomeworkAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cltContent, @NonNull PicVideoAudioBinding includeContent,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cltContent = cltContent;
    this.includeContent = includeContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and it must be non-null if attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.bl_item_homework_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAnswerBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    missingId: {
      missingId = "cltContent";
      ConstraintLayout cltContent = rootView.findViewById(R.id.clt_content);
      if (cltContent == null) {
        break missingId;
      }

      missingId = "includeContent";
      // Only the included layout's root view is found here; its inner views are resolved by
      // PicVideoAudioBinding.bindView.
      View includeContent = rootView.findViewById(R.id.include_content);
      if (includeContent == null) {
        break missingId;
      }
      // The nested binding is built before view_bottom is checked, so any failure inside bindView
      // surfaces ahead of a missing viewBottom.
      PicVideoAudioBinding binding_includeContent = PicVideoAudioBinding.bindView(includeContent);

      missingId = "viewBottom";
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; the nested binding, not the raw included view, is
      // what includeContent holds.
      return new HomeworkAnswerBinding((RelativeLayout) rootView, cltContent, binding_includeContent,
          viewBottom);
    }
    // Reached only by a break. For example, a missing view_bottom with the other two present
    // yields a message ending in viewBottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
