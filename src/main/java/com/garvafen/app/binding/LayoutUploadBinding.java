/*
 * Binds the layout_upload layout, a LinearLayout root holding a TextView and a
 * CircularProgressBar, and checks that both views are non-null. inflate creates the tree
 * unattached, adds it to the parent only when asked, and passes it to bind. bind looks up
 * dialogLoadingText and then videoProgress, and throws a NullPointerException naming the first one
 * that is missing.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class LayoutUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLoadingText;

  @NonNull
  public final CircularProgressBar videoProgress;

  private LayoutUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogLoadingText,
      @NonNull CircularProgressBar videoProgress) {
    this.rootView = rootView;
    this.dialogLoadingText = dialogLoadingText;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      TextView dialogLoadingText = rootView.findViewById(R.id.dialog_loading_text);
      if (dialogLoadingText == null) {
        missingId = "dialogLoadingText";
        break missingId;
      }

      // The variable is typed as the library's CircularProgressBar, so if R.id.video_progress is
      // another view type, this assignment throws ClassCastException instead of returning null.
      CircularProgressBar videoProgress = rootView.findViewById(R.id.video_progress);
      if (videoProgress == null) {
        missingId = "videoProgress";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutUploadBinding((LinearLayout) rootView, dialogLoadingText, videoProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
