/*
 * Inflates the error-book screen layout and exposes its EmptyLayout, XRecyclerView and title-bar
 * LinearLayout as final fields, so callers reach them without their own lookups. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called directly on
 * a view that is already inflated. bind is the only place the children are resolved, and the
 * private constructor only stores what bind found, so every field is set once and holds a view
 * that was actually present.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityErrorBookBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleBarLayout;

  private ActivityErrorBookBinding(@NonNull DrawerLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull XRecyclerView recyclerView,
      @NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * The return type is narrowed from View to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root, and addView then attaches it. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBookBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks to the throw with missingId already holding that view's name.
    // Lookups run in order, so only the first absent view is reported.
    missingId: {
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a DrawerLayout. Any other root type ends in
      // a ClassCastException rather than the missing-view message.
      return new ActivityErrorBookBinding((DrawerLayout) rootView, errorLayout, recyclerView,
          titleBarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
