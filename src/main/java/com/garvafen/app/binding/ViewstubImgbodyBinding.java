/*
 * Binds a small layout whose LinearLayout root holds a MultiImageView and an ExpandTextView.
 * inflate builds the tree and passes its root to bind. bind finds the two children by id and
 * throws, naming the first one that is absent, or returns the holder.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.util.MultiImageView;

public final class ViewstubImgbodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView multiImagView;

  @NonNull
  public final ExpandTextView replayTv;

  private ViewstubImgbodyBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView multiImagView, @NonNull ExpandTextView replayTv) {
    this.rootView = rootView;
    this.multiImagView = multiImagView;
    this.replayTv = replayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubImgbodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubImgbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards, so bind gets the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.viewstub_imgbody, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubImgbodyBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its field name.
    String missingId;
    missingId: {
      missingId = "multiImagView";
      // The custom types are cast directly, so a view of another class under this id throws a
      // ClassCastException.
      MultiImageView multiImagView = (MultiImageView) rootView.findViewById(R.id.multiImagView);
      if (multiImagView == null) {
        break missingId;
      }

      missingId = "replayTv";
      ExpandTextView replayTv = (ExpandTextView) rootView.findViewById(R.id.replay_tv);
      if (replayTv == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ViewstubImgbodyBinding((LinearLayout) rootView, multiImagView, replayTv);
    }
    // If only replay_tv is absent, the first lookup passes and the message ends in replayTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
