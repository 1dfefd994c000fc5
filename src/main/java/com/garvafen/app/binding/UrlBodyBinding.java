/*
 * Binds the viewstub_urlbody layout: a LinearLayout root with a LinearLayout named urlBody, a
 * TextView and an ImageView, all required. inflate builds the tree and hands it to bind. bind
 * checks the three IDs in order and throws, naming the first missing field; otherwise it builds a
 * binding whose fields are all non-null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class UrlBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull

  public final LinearLayout urlBody;

  @NonNull

  public final TextView urlContentTv;

  @NonNull

  public final ImageView urlImageIv;

  private UrlBodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout urlBody,
      @NonNull TextView urlContentTv, @NonNull ImageView urlImageIv) {
    this.rootView = rootView;
    this.urlBody = urlBody;
    this.urlContentTv = urlContentTv;
    this.urlImageIv = urlImageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, not the parent; any attaching is
    // done below.
    View root = inflater.inflate(R.layout.viewstub_urlbody, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlBodyBinding bind(@NonNull View rootView) {
    // Each required lookup records its name first; a missing view breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.urlBody;
      missingId = "urlBody";
      // findViewById also checks the root's own ID, so urlBody and getRoot() are the same object
      // if the root carries the urlBody ID.
      LinearLayout urlBody = rootView.findViewById(id);
      if (urlBody == null) {
        break missingId;
      }

      id = R.id.urlContentTv;
      missingId = "urlContentTv";
      TextView urlContentTv = rootView.findViewById(id);
      if (urlContentTv == null) {
        break missingId;
      }

      id = R.id.urlImageIv;
      missingId = "urlImageIv";
      ImageView urlImageIv = rootView.findViewById(id);
      if (urlImageIv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException.
      return new UrlBodyBinding((LinearLayout) rootView, urlBody, urlContentTv, urlImageIv);
    }
    // Reached only via a break; for example, a layout without urlImageIv yields "Missing required
    // view with ID: urlImageIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
