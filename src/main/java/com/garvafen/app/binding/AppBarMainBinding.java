/*
 * Holds the root of the app bar layout. No children are looked up by id, so binding only checks
 * the root for null and casts it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AppBarMainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the RelativeLayout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time. Without this check, the cast would accept
    // null and produce a holder whose root is null. The check throws a NullPointerException named
    // rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppBarMainBinding((RelativeLayout) rootView);
  }
}
