/*
 * Gives typed access to one row of world_order_list_item, a LinearLayout root with three TextViews
 * and one ImageView. inflate builds the row and passes its root to bind, which resolves the four
 * views in order and throws on the first missing one. When all are present the private constructor
 * stores them, so a row binding never holds a null view.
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

public final class WorldOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isReadWorldTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView photoImg;

  /**
   * Three TextView parameters share a type, so argument order here and in the call from bind must
   * match exactly.
   */
  private WorldOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isReadWorldTv, @NonNull TextView nameTv, @NonNull TextView numTv,
      @NonNull ImageView photoImg) {
    this.rootView = rootView;
    this.isReadWorldTv = isReadWorldTv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.photoImg = photoImg;
  }

  @NonNull
  public static WorldOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For rows, passing the list container as parent with attachToParent false lets the root keep
   * its layout width and height while leaving the adding to the container.
   */
  @NonNull
  public static WorldOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the row root, not the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.world_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldOrderListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingName;
    // Success falls through to the return; a null lookup breaks out with missingName naming the
    // missing view.
    missingId: {
      missingName = "isReadWorldTv";
      TextView isReadWorldTv = rootView.findViewById(R.id.is_read_world_tv);
      if (isReadWorldTv == null) {
        break missingId;
      }

      missingName = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingName = "numTv";
      TextView numTv = rootView.findViewById(R.id.num_tv);
      if (numTv == null) {
        break missingId;
      }

      missingName = "photoImg";
      ImageView photoImg = rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        break missingId;
      }

      return new WorldOrderListItemBinding((LinearLayout) rootView, isReadWorldTv, nameTv, numTv,
          photoImg);
    }
    // Example: if name_tv and photo_img are both absent, the message is "Missing required view
    // with ID: nameTv", because that check runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
