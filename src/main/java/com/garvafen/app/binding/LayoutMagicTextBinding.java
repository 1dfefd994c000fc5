/*
 * Binds the layout_magic_text layout, a LinearLayout root holding two TextViews, contentText and
 * textPlus. inflate produces the tree, and bind checks both IDs before the private constructor
 * stores them with the root.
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

public final class LayoutMagicTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView textPlus;

  private LayoutMagicTextBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView textPlus) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.textPlus = textPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_magic_text, parent, false);
    // Requires a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicTextBinding bind(@NonNull View rootView) {
    TextView contentText = (TextView) rootView.findViewById(R.id.contentText);
    if (contentText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentText"));
    }
    TextView textPlus = (TextView) rootView.findViewById(R.id.textPlus);
    if (textPlus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textPlus"));
    }

    return new LayoutMagicTextBinding((LinearLayout) rootView, contentText, textPlus);
  }
}
