/*
 * Inflates or wraps a list layout rooted in a RelativeLayout and finds its four child views once,
 * exposing them as final fields. Both inflate overloads end in bind, which either returns a
 * binding with every field set or throws. The constructor is private and called only from bind
 * after all checks pass, so no field of a built instance is null.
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
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class NotitleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final ImageView scrollIndicatorUpImv;

  /**
   * Reached only from bind, after every view has been found.
   */
  private NotitleListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout errorLayout,
      @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout rlayout,
      @NonNull ImageView scrollIndicatorUpImv) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
    this.scrollIndicatorUpImv = scrollIndicatorUpImv;
  }

  @NonNull
  public static NotitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attaching is done by hand below.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notitle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static NotitleListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    String missingId;
    int id;
    // Lookups run in a fixed order, and the first view not found ends the block with its field
    // name.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.recyclerview;
      XRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.scrollIndicatorUp_imv;
      ImageView scrollIndicatorUpImv = rootView.findViewById(id);
      if (scrollIndicatorUpImv == null) {
        missingId = "scrollIndicatorUpImv";
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new NotitleListBinding((RelativeLayout) rootView, errorLayout, recyclerview, rlayout,
          scrollIndicatorUpImv);
    }
    // Reached only through a break, so missingId is always set; the message names the field, not
    // the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
