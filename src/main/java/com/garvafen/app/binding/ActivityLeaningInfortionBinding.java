/*
 * Wraps the inflated activity_leaning_infortion layout so callers get its root RelativeLayout and
 * four required child views as typed fields. Both inflate overloads build the view tree and hand
 * it to bind. bind looks each view up by resource ID and builds an instance only when all four are
 * found; otherwise it throws. The single-argument inflate passes a null parent and does not
 * attach, so the result is not added to any view group. Every field is set once, in the private
 * constructor.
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

public final class ActivityLeaningInfortionBinding implements ViewBinding {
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

  private ActivityLeaningInfortionBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout rlayout,
      @NonNull ImageView scrollIndicatorUpImv) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
    this.scrollIndicatorUpImv = scrollIndicatorUpImv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaningInfortionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaningInfortionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because inflate with attach true would return the parent, not
    // the inflated root; adding the view separately keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_leaning_infortion, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaningInfortionBinding bind(@NonNull View rootView) {
    // Each required lookup records its name first; a missing view breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.error_layout;
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      XRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlayout;
      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorUp_imv;
      missingId = "scrollIndicatorUpImv";
      ImageView scrollIndicatorUpImv = rootView.findViewById(id);
      if (scrollIndicatorUpImv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityLeaningInfortionBinding((RelativeLayout) rootView, errorLayout,
          recyclerview, rlayout, scrollIndicatorUpImv);
    }
    // Reached only through a break, so the message names the first missing field, for example
    // "Missing required view with ID: recyclerview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
