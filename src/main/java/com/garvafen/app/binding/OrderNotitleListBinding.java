/*
 * Holds the four child views of the order_notitle_list layout: an EmptyLayout, an XRecyclerView, a
 * nested RelativeLayout and an ImageView under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind looks up the children by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class OrderNotitleListBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, and getRoot returns this reference.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  /**
   * Bound through the recyclerview id but typed as XRecyclerView, so the view with that id in this
   * layout must be of that class or bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final XRecyclerView recyclerview;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  @androidx.annotation.NonNull
  public final ImageView scrollIndicatorUpImv;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private OrderNotitleListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerview, @androidx.annotation.NonNull RelativeLayout rlayout,
      @androidx.annotation.NonNull ImageView scrollIndicatorUpImv) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
    this.scrollIndicatorUpImv = scrollIndicatorUpImv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OrderNotitleListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderNotitleListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens in the next step if asked.
    View root = inflater.inflate(R.layout.order_notitle_list, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderNotitleListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // If scrollIndicatorUp_imv is absent, the first three lookups pass and missingId is
    // "scrollIndicatorUpImv" at the break, so that name ends the exception message.
    missingId: {
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "scrollIndicatorUpImv";
      ImageView scrollIndicatorUpImv = rootView.findViewById(R.id.scrollIndicatorUp_imv);
      if (scrollIndicatorUpImv == null) {
        break missingId;
      }

      return new OrderNotitleListBinding((RelativeLayout) rootView, errorLayout, recyclerview,
          rlayout, scrollIndicatorUpImv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
