/*
 * Binds a small layout with a RelativeLayout root, exposing an inner RelativeLayout and a TextView
 * as final fields. inflate inflates the layout and passes the root to bind, and bind also accepts
 * a view inflated elsewhere. bind checks both children in order and throws naming the first one
 * absent, or builds the instance through the private constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PracticeErrorPopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final TextView topContentTv;

  private PracticeErrorPopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingRelativeLayout, @NonNull TextView topContentTv) {
    this.rootView = rootView;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.topContentTv = topContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeErrorPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeErrorPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment is left to addView. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.practice_error_pop_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeErrorPopItemBinding bind(@NonNull View rootView) {
    String missingId;
    // If loading_relative_layout is missing, missingId is "loadingRelativeLayout" when the break
    // runs, so top_content_tv is never looked up and only the first view is reported.
    missingId: {
      missingId = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "topContentTv";
      TextView topContentTv = rootView.findViewById(R.id.top_content_tv);
      if (topContentTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new PracticeErrorPopItemBinding((RelativeLayout) rootView, loadingRelativeLayout,
          topContentTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
