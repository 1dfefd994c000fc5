/*
 * Binds the player_mode_pop_layout layout, a LinearLayout root with one TextView kept in a final
 * field. inflate creates the tree and passes it to bind, which throws a NullPointerException if
 * that TextView is absent, so a returned binding never holds null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PlayerModePopLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView contentTv;

  /**
   * Private, so bind is the only caller, after contenttv has been found.
   */
  private PlayerModePopLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PlayerModePopLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PlayerModePopLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root. attachToParent true then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_mode_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PlayerModePopLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // The reported name is the id spelling contenttv, not the field name contentTv.
      missingId = "contenttv";
      TextView contentTv = rootView.findViewById(R.id.contenttv);
      if (contentTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlayerModePopLayoutBinding((LinearLayout) rootView, contentTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
