/*
 * Binds the list_multimedia_item_header layout to three typed fields plus its RelativeLayout root.
 * The inflate overloads create the tree and pass its root to bind. bind resolves each child by ID
 * in the same order as the constructor's parameters. If any child is absent it fails with a
 * NullPointerException that names it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MultimediaHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView downNumTv;

  /**
   * view and view0 are plain View references, so only View methods are available on them without a
   * cast.
   */
  @androidx.annotation.NonNull
  public final View view;

  @androidx.annotation.NonNull
  public final View view0;

  private MultimediaHeaderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView downNumTv, @androidx.annotation.NonNull View view,
      @androidx.annotation.NonNull View view0) {
    this.rootView = rootView;
    this.downNumTv = downNumTv;
    this.view = view;
    this.view0 = view0;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MultimediaHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultimediaHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root rather than the parent;
    // attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.list_multimedia_item_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MultimediaHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "downNumTv";
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // TextView; a view with this ID of another class throws ClassCastException here.
      TextView downNumTv = rootView.findViewById(R.id.down_num_tv);
      if (downNumTv == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "view0";
      View view0 = rootView.findViewById(R.id.view0);
      if (view0 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new MultimediaHeaderBinding((RelativeLayout) rootView, downNumTv, view, view0);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
