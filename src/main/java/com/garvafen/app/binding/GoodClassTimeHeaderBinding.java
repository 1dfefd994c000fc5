/*
 * Binds the good_class_time_header_layout, a LinearLayout root with one required TextView that is
 * looked up by ID and exposed as timeHeaderTv.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class GoodClassTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeHeaderTv;

  private GoodClassTimeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeHeaderTv) {
    this.rootView = rootView;
    this.timeHeaderTv = timeHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodClassTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodClassTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.good_class_time_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodClassTimeHeaderBinding bind(@NonNull View rootView) {
    // With a single required view, a plain null check is used instead of the labelled block the
    // larger bindings need.
    TextView timeHeaderTv = rootView.findViewById(R.id.time_header_tv);
    if (timeHeaderTv == null) {
      throw new NullPointerException("Missing required view with ID: "
              + "timeHeaderTv");
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new GoodClassTimeHeaderBinding((LinearLayout) rootView, timeHeaderTv);
  }
}
