/*
 * Gives typed access to the social_sns_popupwindow layout, a LinearLayout root holding one
 * required TextView. inflate builds the tree and passes its root to bind, which either returns a
 * binding holding both views or throws when the button id is missing.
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

public final class SocialSnsPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBtn;

  private SocialSnsPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentBtn) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
  }

  @NonNull
  public static SocialSnsPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSnsPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_sns_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSnsPopupwindowBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: a failed lookup throws at once, and the root
    // must also be a LinearLayout for the cast below to succeed.
    TextView commentBtn = rootView.findViewById(R.id.commentBtn);
    if (commentBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commentBtn"));
    }
    return new SocialSnsPopupwindowBinding((LinearLayout) rootView, commentBtn);
  }
}
