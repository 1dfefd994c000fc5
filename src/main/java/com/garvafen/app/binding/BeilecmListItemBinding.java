/*
 * Holds typed references to the views of the beilecm_list_item layout, whose root is a
 * RelativeLayout. That root holds nine child views: six TextViews, one ImageView and two
 * RelativeLayouts. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up all nine views by id and throws if any of them is missing, so every field of a built instance
 * is non-null. getRoot returns the root that bind received.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BeilecmListItemBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cornerMarkStatusText;

  @androidx.annotation.NonNull
  public final ImageView coverImage;

  @androidx.annotation.NonNull
  public final RelativeLayout coverLayout;

  @androidx.annotation.NonNull
  public final TextView goldConstantText;

  @androidx.annotation.NonNull
  public final TextView goldNumText;

  @androidx.annotation.NonNull
  public final RelativeLayout itemLayout;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView takeCodeText;

  @androidx.annotation.NonNull
  public final TextView useButtonText;

  /**
   * The constructor is private and does no checks. bind calls it only after all nine lookups have
   * succeeded.
   */
  private BeilecmListItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView cornerMarkStatusText,
      @androidx.annotation.NonNull ImageView coverImage,
      @androidx.annotation.NonNull RelativeLayout coverLayout,
      @androidx.annotation.NonNull TextView goldConstantText,
      @androidx.annotation.NonNull TextView goldNumText,
      @androidx.annotation.NonNull RelativeLayout itemLayout,
      @androidx.annotation.NonNull TextView nameText,
      @androidx.annotation.NonNull TextView takeCodeText,
      @androidx.annotation.NonNull TextView useButtonText) {
    this.rootView = rootView;
    this.cornerMarkStatusText = cornerMarkStatusText;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.goldConstantText = goldConstantText;
    this.goldNumText = goldNumText;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.takeCodeText = takeCodeText;
    this.useButtonText = useButtonText;
  }

  @androidx.annotation.NonNull
  public static BeilecmListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BeilecmListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The root is then added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.beilecm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BeilecmListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is reused for each lookup in turn, and only missingName reaches the exception.
    int id;
    // name of the first required view that is absent
    String missingName;
    // Each lookup sets missingName first, and the first null jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.corner_mark_status_tv;
      // Reported names follow the id, not the field. For example, a missing corner_mark_status_tv
      // gives Missing required view with ID: cornerMarkStatusTv, even though the field is
      // cornerMarkStatusText.
      missingName = "cornerMarkStatusTv";
      TextView cornerMarkStatusText = rootView.findViewById(id);
      if (cornerMarkStatusText == null) {
        break missingId;
      }

      id = R.id.cover_img;
      missingName = "coverImg";
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      missingName = "coverLayout";
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.gold_constant_tv;
      missingName = "goldConstantTv";
      TextView goldConstantText = rootView.findViewById(id);
      if (goldConstantText == null) {
        break missingId;
      }

      id = R.id.gold_num_tv;
      missingName = "goldNumTv";
      TextView goldNumText = rootView.findViewById(id);
      if (goldNumText == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so this id would match the root if the root
      // carried item_layout.
      id = R.id.item_layout;
      missingName = "itemLayout";
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      missingName = "nameTv";
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.take_code_tv;
      missingName = "takeCodeTv";
      TextView takeCodeText = rootView.findViewById(id);
      if (takeCodeText == null) {
        break missingId;
      }

      id = R.id.use_button_tv;
      missingName = "useButtonTv";
      TextView useButtonText = rootView.findViewById(id);
      if (useButtonText == null) {
        break missingId;
      }

      // All nine lookups have passed by this point. This still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new BeilecmListItemBinding((RelativeLayout) rootView, cornerMarkStatusText, coverImage,
          coverLayout, goldConstantText, goldNumText, itemLayout, nameText, takeCodeText,
          useButtonText);
    }
    // This line is reached only by a break, so missingName is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
