/*
 * Binds the homework popup layout R.layout.homework_sns_popupwindow, holding its LinearLayout root
 * and the commentBtn and digBtn text views. inflate creates the views and passes the root to bind,
 * which requires both ids to be present and throws otherwise.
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

public final class HomeworkSnsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final TextView digBtn;

  private HomeworkSnsPopupBinding(@NonNull LinearLayout root, @NonNull TextView commentBtn,
      @NonNull TextView digBtn) {
    this.root = root;
    this.commentBtn = commentBtn;
    this.digBtn = digBtn;
  }

  @NonNull
  public static HomeworkSnsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkSnsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. Attachment, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.homework_sns_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkSnsPopupBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // commentBtn is checked first, so if both buttons are missing the message names commentBtn.
    // The cast to LinearLayout means any other root type fails with ClassCastException.
    missingId: {
      missingId = "commentBtn";
      TextView commentBtn = rootView.findViewById(R.id.commentBtn);
      if (commentBtn == null) {
        break missingId;
      }

      missingId = "digBtn";
      TextView digBtn = rootView.findViewById(R.id.digBtn);
      if (digBtn == null) {
        break missingId;
      }

      return new HomeworkSnsPopupBinding((LinearLayout) rootView, commentBtn, digBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
