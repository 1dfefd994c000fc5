/*
 * Binds bl_fragment_study to typed fields. inflate creates the RelativeLayout tree, and bind
 * resolves an EmptyLayout and a ViewStub by ID, throwing with the field name of the first one
 * absent. The stub is held as a ViewStub, so callers inflate its content later through it rather
 * than getting the content view here.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class BlFragmentStudyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Once a ViewStub is inflated it removes itself from its parent. This field then still holds the
   * stub object, even though it is no longer in the tree.
   */
  @androidx.annotation.NonNull
  public final ViewStub studyContentViewStub;

  private BlFragmentStudyBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EmptyLayout emptyLayout, @androidx.annotation.NonNull ViewStub studyContentViewStub) {
    this.root = rootView;
    this.emptyLayout = emptyLayout;
    this.studyContentViewStub = studyContentViewStub;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BlFragmentStudyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BlFragmentStudyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets the inflater build LayoutParams for that
    // parent; adding the root is left to the check below.
    View root = inflater.inflate(R.layout.bl_fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BlFragmentStudyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "emptyLayout";
      EmptyLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "studyContentViewStub";
      ViewStub studyContentViewStub = rootView.findViewById(R.id.study_content_viewStub);
      if (studyContentViewStub == null) {
        break missingId;
      }

      // Both children were found here. The root is cast to RelativeLayout, and any other root type
      // throws ClassCastException.
      return new BlFragmentStudyBinding((RelativeLayout) rootView, emptyLayout,
          studyContentViewStub);
    }
    // The message names the field, "emptyLayout" or "studyContentViewStub", whichever lookup
    // failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
