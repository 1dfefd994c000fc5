/*
 * Gives typed access to the views of the infortion_header_item layout, whose root is a
 * RelativeLayout. The inflateLayout overloads inflate the layout and pass the root to bindView.
 * bindView looks up frame_layout, just_go_tv and last_time_tv in turn and builds the binding only
 * if each one is found. The first id it cannot find ends the lookup with a NullPointerException
 * that names it.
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

public final class InfortionHeaderItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Typed as RelativeLayout, so the view under the frame_layout id must be a RelativeLayout, or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView justGoTv;

  @NonNull
  public final TextView lastTimeTv;

  private InfortionHeaderItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout frameLayout, @NonNull TextView justGoTv, @NonNull TextView lastTimeTv) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.justGoTv = justGoTv;
    this.lastTimeTv = lastTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InfortionHeaderItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a parent.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static InfortionHeaderItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView, so a true attachToParent
    // with a null parent throws there.
    final View root = inflater.inflate(R.layout.infortion_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static InfortionHeaderItemBinding bindView(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block means a required view is missing.
    missingId: {
      id = R.id.frame_layout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        missingId = "frameLayout";
        break missingId;
      }

      id = R.id.just_go_tv;
      TextView justGoTv = rootView.findViewById(id);
      if (justGoTv == null) {
        missingId = "justGoTv";
        break missingId;
      }

      id = R.id.last_time_tv;
      TextView lastTimeTv = rootView.findViewById(id);
      if (lastTimeTv == null) {
        missingId = "lastTimeTv";
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout.
      return new InfortionHeaderItemBinding((RelativeLayout) rootView, frameLayout, justGoTv,
          lastTimeTv);
    }
    // The message reports the resource-id spelling, here the same as the field names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
