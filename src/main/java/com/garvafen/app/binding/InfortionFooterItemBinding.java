/*
 * Gives typed access to the two views of the infortion_footer_item layout, an ImageView and a
 * FrameLayout. inflate builds the layout and calls bind, which looks both up by ID and constructs
 * the binding. A missing view makes bind throw.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class InfortionFooterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView frameFooterImg;

  @NonNull
  public final FrameLayout frameLayout;

  private InfortionFooterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView frameFooterImg,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameFooterImg = frameFooterImg;
    this.frameLayout = frameLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfortionFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfortionFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent, when passed, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.infortion_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfortionFooterItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "frameFooterImg";
      ImageView frameFooterImg = (ImageView) rootView.findViewById(R.id.frame_footer_img);
      if (frameFooterImg == null) {
        break missingId;
      }

      missingId = "frameLayout";
      // frameLayout is a child found by ID and is separate from the FrameLayout root unless the
      // root itself carries frame_layout, since findViewById also checks the view it is called on.
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type fails here.
      return new InfortionFooterItemBinding((FrameLayout) rootView, frameFooterImg, frameLayout);
    }
    // For example, with frame_footer_img absent the message reads "Missing required view with ID:
    // frameFooterImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
