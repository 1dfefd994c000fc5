/*
 * Gives typed access to the root RelativeLayout and four child views of the
 * download_notification_show layout: an image, a ProgressBar and two TextViews. The inflate
 * overloads inflate that layout and hand its root to bind. bind resolves ivImage, pbDownload,
 * tvDownloadProgress and tvDownloadState in that order and builds the binding only if all four are
 * found; otherwise it throws, naming the first missing field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class DownloadNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadState;

  private DownloadNotificationBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImage,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadState) {
    this.root = root;
    this.ivImage = ivImage;
    this.pbDownload = pbDownload;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadState = tvDownloadState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.download_notification_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadNotificationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its binding field.
    int id;
    String missingId;
    // For example, a layout lacking tv_download_progress yields ivImage and pbDownload, skips
    // tvDownloadState, and throws with a message ending in "tvDownloadProgress".
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDownload == null) {
        missingId = "pbDownload";
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = (TextView) rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        missingId = "tvDownloadProgress";
        break missingId;
      }

      id = R.id.tv_download_state;
      TextView tvDownloadState = (TextView) rootView.findViewById(id);
      if (tvDownloadState == null) {
        missingId = "tvDownloadState";
        break missingId;
      }

      // Both the root and each child are cast, so a type mismatch throws ClassCastException rather
      // than the missing-view message.
      return new DownloadNotificationBinding((RelativeLayout) rootView, ivImage, pbDownload,
          tvDownloadProgress, tvDownloadState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
