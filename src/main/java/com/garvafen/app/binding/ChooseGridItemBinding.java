/*
 * Binds the four views of the em_choose_griditem layout beneath a FrameLayout root: two text
 * views, a RecyclingImageView and a plain image view. Inflate always passes the new root to bind.
 * Bind resolves the views by id in declaration order and either builds the immutable holder or
 * throws for the first view it cannot find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.weeklycomment.widgets.videolist.widget.RecyclingImageView;

public final class ChooseGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chattingLengthIv;

  @NonNull
  public final TextView chattingSizeIv;

  @NonNull
  public final RecyclingImageView imageView;

  @NonNull
  public final ImageView videoIcon;

  private ChooseGridItemBinding(@NonNull FrameLayout rootView, @NonNull TextView chattingLengthIv,
      @NonNull TextView chattingSizeIv, @NonNull RecyclingImageView imageView,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.imageView = imageView;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so bind always receives the item root
    // itself. Passing attachToParent as true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.em_choose_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGridItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "chattingLengthIv";
      TextView chattingLengthIv = (TextView) rootView.findViewById(R.id.chatting_length_iv);
      if (chattingLengthIv == null) {
        break missingId;
      }

      missingId = "chattingSizeIv";
      TextView chattingSizeIv = (TextView) rootView.findViewById(R.id.chatting_size_iv);
      if (chattingSizeIv == null) {
        break missingId;
      }

      missingId = "imageView";
      // This casts to RecyclingImageView, so the layout must declare that class at this id. A
      // plain ImageView here raises ClassCastException.
      RecyclingImageView imageView = (RecyclingImageView) rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "videoIcon";
      ImageView videoIcon = (ImageView) rootView.findViewById(R.id.video_icon);
      if (videoIcon == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type. Any other root raises
      // ClassCastException here, after all lookups have succeeded.
      return new ChooseGridItemBinding((FrameLayout) rootView, chattingLengthIv, chattingSizeIv,
          imageView, videoIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
