/*
 * Binds the notification layout, a RelativeLayout holding an icon ImageView and two TextViews, and
 * exposes those children as final fields. inflate inflates the layout and delegates to bind, which
 * resolves the three children in order. bind then either throws naming the first missing one or
 * builds the binding through the private constructor. Since only bind creates instances, every
 * field holds a view that was present in the tree bind received.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private NotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLargeIcon = notificationLargeIcon;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  /**
   * The return type is narrowed to RelativeLayout so callers get the concrete root directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without receiving the view, and addView
    // attaches it only on request. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    String missingId;
    // For example, if notification_text is missing, missingId is "notificationText" at the break,
    // notification_title is not looked up, and the exception names notificationText.
    missingId: {
      missingId = "notificationLargeIcon";
      ImageView notificationLargeIcon = rootView.findViewById(R.id.notification_large_icon);
      if (notificationLargeIcon == null) {
        break missingId;
      }

      missingId = "notificationText";
      TextView notificationText = rootView.findViewById(R.id.notification_text);
      if (notificationText == null) {
        break missingId;
      }

      missingId = "notificationTitle";
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new NotificationViewBinding((RelativeLayout) rootView, notificationLargeIcon,
          notificationText, notificationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
