/*
 * Binds the list_searchdistry_item_header layout, a RelativeLayout root with an ImageView, a
 * nested RelativeLayout and two TextViews, and exposes them as final fields. inflate builds the
 * tree and defers to bind, which validates each ID in field order before the private constructor
 * runs. As a result, any instance has all four references set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListSearchdistryItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delImv;

  /**
   * Typed as RelativeLayout, so the cast in bind fails with ClassCastException if del_layout is
   * some other container type.
   */
  @NonNull
  public final RelativeLayout delLayout;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView searchHistoryTv;

  private ListSearchdistryItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delImv, @NonNull RelativeLayout delLayout, @NonNull TextView delTv,
      @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.delImv = delImv;
    this.delLayout = delLayout;
    this.delTv = delTv;
    this.searchHistoryTv = searchHistoryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchdistryItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchdistryItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the header root for bind. A given
    // parent only supplies LayoutParams here and receives the view through addView below, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.list_searchdistry_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchdistryItemHeaderBinding bind(@NonNull View rootView) {
    ImageView delImv = (ImageView) rootView.findViewById(R.id.del_imv);
    if (delImv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("delImv"));
    }
    RelativeLayout delLayout = (RelativeLayout) rootView.findViewById(R.id.del_layout);
    if (delLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("delLayout"));
    }
    TextView delTv = (TextView) rootView.findViewById(R.id.del_tv);
    if (delTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("delTv"));
    }
    TextView searchHistoryTv = (TextView) rootView.findViewById(R.id.search_history_tv);
    if (searchHistoryTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("searchHistoryTv"));
    }

    // The root is cast to RelativeLayout only after all four children are found.
    return new ListSearchdistryItemHeaderBinding((RelativeLayout) rootView, delImv, delLayout,
        delTv, searchHistoryTv);
  }
}
