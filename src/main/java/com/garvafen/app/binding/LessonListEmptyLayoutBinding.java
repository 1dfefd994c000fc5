/*
 * Binds the lesson_list_empty_layout layout, a RelativeLayout root holding one TextView, through
 * inflate and bind. bind throws if the text view is missing.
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

public final class LessonListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emTv;

  private LessonListEmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView emTv) {
    this.rootView = rootView;
    this.emTv = emTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if supplied, gives layout parameters only; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.lesson_list_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonListEmptyLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With only one required view, the exception can only ever report "emTv".
      missingId = "emTv";
      TextView emTv = (TextView) rootView.findViewById(R.id.em_tv);
      if (emTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LessonListEmptyLayoutBinding((RelativeLayout) rootView, emTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
