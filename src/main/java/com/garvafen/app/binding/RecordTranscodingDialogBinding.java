/*
 * Binds the dialog_record_transcoding layout, a LinearLayout root holding one ProgressWheel.
 * inflate builds the tree and passes its root to bind, which finds the wheel by ID and constructs
 * the binding, or throws if the wheel is absent.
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
import com.garvafen.app.widget.ProgressWheel;

/**
 * A view Binding object can inflate xml layout file into
 * java object.
 */
public final class RecordTranscodingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up through R.id.progress; bind fails unless the layout contains a view with that ID.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  private RecordTranscodingDialogBinding(@NonNull LinearLayout root,
      @NonNull ProgressWheel progressWheel) {
    this.root = root;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordTranscodingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTranscodingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies LayoutParams.
    // Attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.dialog_record_transcoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTranscodingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field of the first one not found.
    String missingId;
    missingId: {
      // The name reported here is progress, taken from the resource ID rather than the field name
      // progressWheel, so a failure message ends with progress.
      missingId = "progress";
      ProgressWheel progressWheel = rootView.findViewById(R.id.progress);
      if (progressWheel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecordTranscodingDialogBinding((LinearLayout) rootView, progressWheel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
