/*
 * Binds the item_advertisement layout, whose LinearLayout root holds one required ImageView.
 * inflate builds the tree, and bind fetches the image by id, throwing if it is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertisementImg;

  private ItemAdvertisementBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertisementImg) {
    this.rootView = rootView;
    this.advertisementImg = advertisementImg;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used only for layout params; with attachToRoot true it must be non-null, or addView
    // throws NullPointerException.
    View view = inflater.inflate(R.layout.item_advertisement, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup only the numeric id is held here; the name "advertisementImg" is built
    // after the block, on the failure path alone.
    missingId: {
      id = R.id.advertisement_img;
      ImageView advertisementImg = rootView.findViewById(id);
      if (advertisementImg == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new ItemAdvertisementBinding((LinearLayout) rootView, advertisementImg);
    }
    String missingId = "advertisementImg";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
