/*
 * Holds references to the four child views of the list_beilegarden_item layout, whose root is a
 * RelativeLayout. inflate builds the tree from the layout and passes its root to bind. bind finds
 * each child by ID and builds the binding, or throws NullPointerException naming the first child
 * it could not find.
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

public final class ListBeilegardenItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gardenLayout;

  @NonNull
  public final ImageView imvPhoto;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemNumberTv;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private ListBeilegardenItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gardenLayout, @NonNull ImageView imvPhoto,
      @NonNull TextView itemNameTv, @NonNull TextView itemNumberTv) {
    this.rootView = rootView;
    this.gardenLayout = gardenLayout;
    this.imvPhoto = imvPhoto;
    this.itemNameTv = itemNameTv;
    this.itemNumberTv = itemNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBeilegardenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBeilegardenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is this layout's root, not the parent. A non-null
    // parent still supplies layout params, and attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.list_beilegarden_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBeilegardenItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the exception can report which one is missing.
    String missingId;
    // The lookup order decides which name is reported: if imvPhoto and itemNumberTv are both
    // absent, the exception names imvPhoto.
    missingId: {
      missingId = "gardenLayout";
      RelativeLayout gardenLayout = (RelativeLayout) rootView.findViewById(R.id.garden_layout);
      if (gardenLayout == null) {
        break missingId;
      }

      missingId = "imvPhoto";
      ImageView imvPhoto = (ImageView) rootView.findViewById(R.id.imv_photo);
      if (imvPhoto == null) {
        break missingId;
      }

      missingId = "itemNameTv";
      TextView itemNameTv = (TextView) rootView.findViewById(R.id.item_name_tv);
      if (itemNameTv == null) {
        break missingId;
      }

      missingId = "itemNumberTv";
      TextView itemNumberTv = (TextView) rootView.findViewById(R.id.item_number_tv);
      if (itemNumberTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ListBeilegardenItemBinding((RelativeLayout) rootView, gardenLayout, imvPhoto,
          itemNameTv, itemNumberTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
