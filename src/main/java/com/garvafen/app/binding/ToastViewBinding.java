/*
 * Binds R.layout.view_toast, a FrameLayout root with an icon ImageView and a title TextView, into
 * a view-binding object. inflate creates the tree and passes it to bind. bind looks up icon_iv and
 * then title_tv, and throws a NullPointerException naming the first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ToastViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  private ToastViewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView iconView, @androidx.annotation.NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToastViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToastViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout's own root is returned. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToastViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        missingId = "iconIv";
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleTv";
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ToastViewBinding((FrameLayout) rootView, iconView, titleView);
    }
    // If icon_iv is missing, the message ends in iconIv and title_tv is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
