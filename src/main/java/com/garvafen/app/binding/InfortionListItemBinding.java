/*
 * Binds the list item layout whose root is a FrameLayout, exposing two image views, two text views
 * and an inner FrameLayout as final fields. inflate inflates the layout and delegates to bind,
 * while bind alone checks that each child exists and builds the instance through the private
 * constructor. Because the lookups run in a fixed order inside a labelled block, a layout missing
 * several views is reported by the first one only. The binding holds view references and no other
 * state.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class InfortionListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView frameHeadImg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView showBookWeekTv;

  @NonNull
  public final TextView showWeekTv;

  @NonNull
  public final ImageView weekBookImv;

  private InfortionListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView frameHeadImg,
      @NonNull FrameLayout frameLayout, @NonNull TextView showBookWeekTv,
      @NonNull TextView showWeekTv, @NonNull ImageView weekBookImv) {
    this.rootView = rootView;
    this.frameHeadImg = frameHeadImg;
    this.frameLayout = frameLayout;
    this.showBookWeekTv = showBookWeekTv;
    this.showWeekTv = showWeekTv;
    this.weekBookImv = weekBookImv;
  }

  /**
   * Returning FrameLayout instead of View spares callers a cast when they need frame-specific
   * behaviour on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfortionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout params unapplied, which matters if the view
    // is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfortionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params during inflation, and addView attaches the
    // root afterwards when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.infortion_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfortionListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // For example, if show_week_tv is missing, missingId is "showWeekTv" when the break runs,
    // week_book_imv is never looked up, and the exception names showWeekTv.
    missingId: {
      missingId = "frameHeadImg";
      ImageView frameHeadImg = rootView.findViewById(R.id.frame_head_img);
      if (frameHeadImg == null) {
        break missingId;
      }

      missingId = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "showBookWeekTv";
      TextView showBookWeekTv = rootView.findViewById(R.id.show_book_week_tv);
      if (showBookWeekTv == null) {
        break missingId;
      }

      missingId = "showWeekTv";
      TextView showWeekTv = rootView.findViewById(R.id.show_week_tv);
      if (showWeekTv == null) {
        break missingId;
      }

      missingId = "weekBookImv";
      ImageView weekBookImv = rootView.findViewById(R.id.week_book_imv);
      if (weekBookImv == null) {
        break missingId;
      }

      // This cast requires the root of the bound view to be a FrameLayout, and a different root
      // type throws ClassCastException here.
      return new InfortionListItemBinding((FrameLayout) rootView, frameHeadImg, frameLayout,
          showBookWeekTv, showWeekTv, weekBookImv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
