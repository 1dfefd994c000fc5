/*
 * Holds typed references to the views of the my_boutique_class_detail_item layout: a
 * RelativeLayout root, three TextViews, a nested RelativeLayout and a plain View. Both inflate
 * overloads produce the root view and pass it to bind. bind looks up each child by id and either
 * builds the holder or throws, naming the first view it could not find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ClassDetailItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView btn;

  @androidx.annotation.NonNull
  public final TextView date;

  @androidx.annotation.NonNull
  public final RelativeLayout layout;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final View view;

  private ClassDetailItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView btn, @androidx.annotation.NonNull TextView date,
      @androidx.annotation.NonNull RelativeLayout layout, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull View view) {
    this.rootView = rootView;
    this.btn = btn;
    this.date = date;
    this.layout = layout;
    this.title = title;
    this.view = view;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ClassDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ClassDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params, and attachment is done below. If
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.my_boutique_class_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ClassDetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    // The labeled block works as a jump. Each failed lookup breaks out with missingId naming that
    // view and skips the return. Lookups run in a fixed order, so only the first absent view is
    // reported. For example, if oc_item_date is missing, the message ends in ocItemDate and the
    // title is never looked up.
    missingId: {
      missingId = "ocItemBtn";
      TextView btn = rootView.findViewById(R.id.oc_item_btn);
      if (btn == null) {
        break missingId;
      }

      missingId = "ocItemDate";
      TextView date = rootView.findViewById(R.id.oc_item_date);
      if (date == null) {
        break missingId;
      }

      missingId = "ocItemLayout";
      RelativeLayout layout = rootView.findViewById(R.id.oc_item_layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "ocItemTitle";
      TextView title = rootView.findViewById(R.id.oc_item_title);
      if (title == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the layout's top element is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ClassDetailItemBinding((RelativeLayout) rootView, btn, date, layout, title, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
