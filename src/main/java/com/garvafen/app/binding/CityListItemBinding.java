/*
 * Binds the city_list_item layout, whose root is a RelativeLayout, by finding six child views once
 * and holding them in final fields. inflate creates the tree and forwards its root to bind, and
 * bind can also take a tree built elsewhere. Because bind throws before construction when any
 * lookup fails, a returned binding never carries a null field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CityListItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final View divideView0;

  @androidx.annotation.NonNull
  public final View divideView1;

  @androidx.annotation.NonNull
  public final View divideView2;

  @androidx.annotation.NonNull
  public final View emptyView0;

  @androidx.annotation.NonNull
  public final RelativeLayout nameLayout;

  @androidx.annotation.NonNull
  public final TextView nameTv;

  /**
   * Private, so bind is the only way in, and it calls this only after all six views have been
   * found.
   */
  private CityListItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View divideView0, @androidx.annotation.NonNull View divideView1,
      @androidx.annotation.NonNull View divideView2, @androidx.annotation.NonNull View emptyView0,
      @androidx.annotation.NonNull RelativeLayout nameLayout, @androidx.annotation.NonNull TextView nameTv) {
    this.rootView = rootView;
    this.divideView0 = divideView0;
    this.divideView1 = divideView1;
    this.divideView2 = divideView2;
    this.emptyView0 = emptyView0;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CityListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the row's root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CityListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the row itself rather than parent.
    // It is then added by hand only when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CityListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // The four spacer views are checked before nameLayout and nameTv. A row lacking both
    // empty_view0 and name_tv therefore fails with the name emptyView0.
    missingId: {
      missingId = "divideView0";
      View divideView0 = rootView.findViewById(R.id.divide_view0);
      if (divideView0 == null) {
        break missingId;
      }

      missingId = "divideView1";
      View divideView1 = rootView.findViewById(R.id.divide_view1);
      if (divideView1 == null) {
        break missingId;
      }

      missingId = "divideView2";
      View divideView2 = rootView.findViewById(R.id.divide_view2);
      if (divideView2 == null) {
        break missingId;
      }

      missingId = "emptyView0";
      View emptyView0 = rootView.findViewById(R.id.empty_view0);
      if (emptyView0 == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CityListItemBinding((RelativeLayout) rootView, divideView0, divideView1,
          divideView2, emptyView0, nameLayout, nameTv);
    }
    // Only reachable by a break, so missingId is the name of the lookup that returned null, for
    // example Missing required view with ID: divideView2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
