/*
 * Gives typed access to the seven child views of the notification layout, whose root is a
 * LinearLayout. Both inflate overloads inflate R.layout.notification and pass the root to bind.
 * bind looks up each child by ID and either builds the binding or throws, naming the first ID it
 * could not find. The fields are final, so once built the binding needs no further lookups.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView currentMusicText;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final ImageButton playAndPauseButton;

  @NonNull
  public final ImageView playTagIcon;

  @NonNull
  public final ImageButton preButton;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView currentMusicText, @NonNull ImageButton nextButton,
      @NonNull LinearLayout notificationLayout, @NonNull ImageButton playAndPauseButton,
      @NonNull ImageView playTagIcon, @NonNull ImageButton preButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.currentMusicText = currentMusicText;
    this.nextButton = nextButton;
    this.notificationLayout = notificationLayout;
    this.playAndPauseButton = playAndPauseButton;
    this.playTagIcon = playTagIcon;
    this.preButton = preButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the new root detached, with no container to resolve its
    // XML layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because LayoutInflater.inflate returns the parent, not the
    // layout root, when it attaches. Attaching separately keeps root pointing at the layout root
    // for bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks straight out of the labeled block to the throw, and missingId
    // still holds the name set just before that lookup. The lookups run in a fixed order, so only
    // the first absent ID is reported. If R.id.next is absent, the message ends in "next" and the
    // four later lookups never run.
    missingId: {
      missingId = "close";
      ImageView closeIcon = rootView.findViewById(R.id.close);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "currentmusic";
      TextView currentMusicText = rootView.findViewById(R.id.currentmusic);
      if (currentMusicText == null) {
        break missingId;
      }

      missingId = "next";
      ImageButton nextButton = rootView.findViewById(R.id.next);
      if (nextButton == null) {
        break missingId;
      }

      missingId = "notification";
      LinearLayout notificationLayout = rootView.findViewById(R.id.notification);
      if (notificationLayout == null) {
        break missingId;
      }

      missingId = "playandpause";
      ImageButton playAndPauseButton = rootView.findViewById(R.id.playandpause);
      if (playAndPauseButton == null) {
        break missingId;
      }

      missingId = "playtag";
      ImageView playTagIcon = rootView.findViewById(R.id.playtag);
      if (playTagIcon == null) {
        break missingId;
      }

      missingId = "pre";
      ImageButton preButton = rootView.findViewById(R.id.pre);
      if (preButton == null) {
        break missingId;
      }

      // This cast needs the view passed to bind to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, and only after every lookup has succeeded.
      return new NotificationBinding((LinearLayout) rootView, closeIcon, currentMusicText,
          nextButton, notificationLayout, playAndPauseButton, playTagIcon, preButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
