/*
 * Binds the city_header_layout, whose root is a LinearLayout holding three required TextViews.
 * inflate inflates the layout and calls bind. bind checks the three views in the order
 * current_location_tv, select_city_tv, you_location_tv. It throws on the first one that is absent,
 * so a built instance never holds a null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CityHeaderLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as a LinearLayout for getRoot.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView currentLocationText;

  @androidx.annotation.NonNull
  public final TextView selectCityText;

  @androidx.annotation.NonNull
  public final TextView youLocationText;

  private CityHeaderLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView currentLocationText,
      @androidx.annotation.NonNull TextView selectCityText,
      @androidx.annotation.NonNull TextView youLocationText) {
    this.rootView = rootView;
    this.currentLocationText = currentLocationText;
    this.selectCityText = selectCityText;
    this.youLocationText = youLocationText;
  }

  @androidx.annotation.NonNull
  public static CityHeaderLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root has no parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CityHeaderLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. If attachToParent is true, the addView below needs a non-null
    // parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.city_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CityHeaderLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // name of the first required view that is absent
    String missingName;
    missingId: {
      id = R.id.current_location_tv;
      // Reported names follow the id style. For example, if select_city_tv is missing, the message
      // is Missing required view with ID: selectCityTv, and the two later lookups are never made.
      missingName = "currentLocationTv";
      TextView currentLocationText = rootView.findViewById(id);
      if (currentLocationText == null) {
        break missingId;
      }

      id = R.id.select_city_tv;
      missingName = "selectCityTv";
      TextView selectCityText = rootView.findViewById(id);
      if (selectCityText == null) {
        break missingId;
      }

      id = R.id.you_location_tv;
      missingName = "youLocationTv";
      TextView youLocationText = rootView.findViewById(id);
      if (youLocationText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the three
      // lookups.
      return new CityHeaderLayoutBinding((LinearLayout) rootView, currentLocationText,
          selectCityText, youLocationText);
    }
    // This is reached only through a break, with missingName naming the first view that was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
