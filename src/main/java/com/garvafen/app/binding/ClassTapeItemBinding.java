/*
 * Gives typed access to the views of the class_tape_item layout: a name layout, a text label, an
 * image and two marker views. The inflate overloads build the layout and pass its root to bind.
 * bind finds every child by ID and calls the private constructor only once all five exist. A
 * missing child ends in a NullPointerException naming it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ClassTapeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout classNameLayout;

  @NonNull
  public final View endView;

  @NonNull
  public final View headView;

  @NonNull
  public final View itemImage;

  @NonNull
  public final TextView itemName;

  private ClassTapeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classNameLayout, @NonNull View endView, @NonNull View headView,
      @NonNull View itemImage, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.classNameLayout = classNameLayout;
    this.endView = endView;
    this.headView = headView;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassTapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassTapeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens through
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.class_tape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassTapeItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order (classNameLayout, endView, headView, itemImage, itemName), and
    // the first one that returns null is the name reported. Later views are not checked once one
    // is absent.
    missingId: {
      missingId = "classNameLayout";
      RelativeLayout classNameLayout = (RelativeLayout) rootView.findViewById(R.id.class_name_layout);
      if (classNameLayout == null) {
        break missingId;
      }

      missingId = "endView";
      View endView = rootView.findViewById(R.id.end_view);
      if (endView == null) {
        break missingId;
      }

      missingId = "headView";
      View headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "itemImage";
      // itemImage, endView and headView are fetched as plain View with no cast, so any widget type
      // carrying these IDs is accepted.
      View itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        break missingId;
      }

      missingId = "itemName";
      // The TextView cast throws ClassCastException if item_name is bound to a view of another
      // type.
      TextView itemName = (TextView) rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ClassTapeItemBinding((RelativeLayout) rootView, classNameLayout, endView, headView,
          itemImage, itemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
