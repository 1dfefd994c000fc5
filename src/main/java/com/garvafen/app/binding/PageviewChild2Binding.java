/*
 * Wraps a one-image page layout: inflate builds the view tree, and bind finds the single image
 * view by id, throwing if it is absent, and keeps it with the root.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PageviewChild2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pageTwoImg;

  private PageviewChild2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView pageTwoImg) {
    this.rootView = rootView;
    this.pageTwoImg = pageTwoImg;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageviewChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageviewChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below when asked;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pageview_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageviewChild2Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // On a failed lookup the break carries this name to the throw, which gives "Missing required
      // view with ID: pageTwoImg".
      missingId = "pageTwoImg";
      ImageView pageTwoImg = rootView.findViewById(R.id.page_two_img);
      if (pageTwoImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PageviewChild2Binding((RelativeLayout) rootView, pageTwoImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
