/*
 * Wraps a header layout rooted in a RelativeLayout. inflate builds the view tree and bind looks up
 * gold_constant_tv, gold_num_tv and header_img under the given root; the private constructor only
 * stores what bind found. Nothing is cached, so each bind call runs three fresh lookups and
 * returns a new instance.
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

/**
 * View binding for garvafen_cm_detail_header_layout, exposing a header image and two gold-related
 * text views.
 */
public final class GarvafenCmDetailHeaderBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goldConstantTv;

  @NonNull
  public final TextView goldNumTv;

  @NonNull
  public final ImageView headerImg;

  private GarvafenCmDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goldConstantTv, @NonNull TextView goldNumTv, @NonNull ImageView headerImg) {
    this.rootView = rootView;
    this.goldConstantTv = goldConstantTv;
    this.goldNumTv = goldNumTv;
    this.headerImg = headerImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvafenCmDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarvafenCmDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false and added by hand, so the root still gets
    // LayoutParams built from parent and bind runs on the bare root. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.garvafen_cm_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvafenCmDetailHeaderBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      // Each lookup assigns to a typed local, so a view of the wrong class at an id throws
      // ClassCastException, not the missing-view error.
      id = R.id.gold_constant_tv;
      TextView goldConstantTv = rootView.findViewById(id);
      if (goldConstantTv == null) {
        missingId = "goldConstantTv";
        break missingId;
      }

      id = R.id.gold_num_tv;
      TextView goldNumTv = rootView.findViewById(id);
      if (goldNumTv == null) {
        missingId = "goldNumTv";
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = rootView.findViewById(id);
      if (headerImg == null) {
        missingId = "headerImg";
        break missingId;
      }

      // The cast requires the bound root itself to be a RelativeLayout.
      return new GarvafenCmDetailHeaderBinding((RelativeLayout) rootView, goldConstantTv, goldNumTv,
          headerImg);
    }
    // Example: if only gold_num_tv is absent, the first lookup passes, the second returns null,
    // and the message ends with goldNumTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
