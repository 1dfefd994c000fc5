/*
 * Binds the select_city_list_item layout, a RelativeLayout root containing the cityNameTv TextView
 * and the nameLayout RelativeLayout. inflate delegates to bind, which checks both IDs before the
 * private constructor stores them with the root.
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

public final class SelectCityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityNameTv;

  @NonNull
  public final RelativeLayout nameLayout;

  private SelectCityListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityNameTv,
      @NonNull RelativeLayout nameLayout) {
    this.rootView = rootView;
    this.cityNameTv = cityNameTv;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attachToParent is passed as false. parent
    // only provides LayoutParams unless attachToParent is true, and then parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.select_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityListItemBinding bind(@NonNull View rootView) {
    TextView cityNameTv = (TextView) rootView.findViewById(R.id.city_name_tv);
    if (cityNameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("cityNameTv"));
    }
    RelativeLayout nameLayout = (RelativeLayout) rootView.findViewById(R.id.name_layout);
    if (nameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("nameLayout"));
    }

    // A root that is not a RelativeLayout throws ClassCastException here, after both child lookups
    // succeed.
    return new SelectCityListItemBinding((RelativeLayout) rootView, cityNameTv, nameLayout);
  }
}
