/*
 * Holds typed references to the twelve child views of the list_item_import_video layout under a
 * LinearLayout root. The views form three numbered sets, and each set has an ImageView, a
 * RelativeLayout and two TextViews. The inflate overloads produce the root and pass it to bind.
 * bind resolves every id in a fixed order and either returns a holder with all references filled
 * or throws NullPointerException naming the first id it could not find. The references are set
 * once in the private constructor and never change afterward.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ImportVideoItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Each field is looked up from the id with the same name, so the digit suffix in the field
   * matches the digit in the resource id, e.g. icon2 comes from R.id.icon2.
   */
  @androidx.annotation.NonNull
  public final ImageView icon1;

  @androidx.annotation.NonNull
  public final ImageView icon2;

  @androidx.annotation.NonNull
  public final ImageView icon3;

  @androidx.annotation.NonNull
  public final RelativeLayout layout1;

  @androidx.annotation.NonNull
  public final RelativeLayout layout2;

  @androidx.annotation.NonNull
  public final RelativeLayout layout3;

  @androidx.annotation.NonNull
  public final TextView size1;

  @androidx.annotation.NonNull
  public final TextView size2;

  @androidx.annotation.NonNull
  public final TextView size3;

  @androidx.annotation.NonNull
  public final TextView whenlong1;

  @androidx.annotation.NonNull
  public final TextView whenlong2;

  @androidx.annotation.NonNull
  public final TextView whenlong3;

  /**
   * Only bind calls this, and only after all twelve lookups have returned non-null, so every
   * public field holds a view as annotated.
   */
  private ImportVideoItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView icon1, @androidx.annotation.NonNull ImageView icon2,
      @androidx.annotation.NonNull ImageView icon3, @androidx.annotation.NonNull RelativeLayout layout1,
      @androidx.annotation.NonNull RelativeLayout layout2, @androidx.annotation.NonNull RelativeLayout layout3,
      @androidx.annotation.NonNull TextView size1, @androidx.annotation.NonNull TextView size2,
      @androidx.annotation.NonNull TextView size3, @androidx.annotation.NonNull TextView whenlong1,
      @androidx.annotation.NonNull TextView whenlong2, @androidx.annotation.NonNull TextView whenlong3) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.size1 = size1;
    this.size2 = size2;
    this.size3 = size3;
    this.whenlong1 = whenlong1;
    this.whenlong2 = whenlong2;
    this.whenlong3 = whenlong3;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImportVideoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImportVideoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; the parent only supplies layout params. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.list_item_import_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImportVideoItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    // Each lookup sets missingId before searching, so a break carries the name of the view that
    // failed. For example, if only size2 is absent, the first eight lookups pass and missingId
    // becomes size2. The break then skips size3 through whenlong3 and the constructor, and the
    // thrown message ends in size2.
    missingId: {
      missingId = "icon1";
      ImageView icon1 = rootView.findViewById(R.id.icon1);
      if (icon1 == null) {
        break missingId;
      }

      missingId = "icon2";
      ImageView icon2 = rootView.findViewById(R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      missingId = "icon3";
      ImageView icon3 = rootView.findViewById(R.id.icon3);
      if (icon3 == null) {
        break missingId;
      }

      missingId = "layout1";
      RelativeLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingId = "layout2";
      RelativeLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        break missingId;
      }

      missingId = "layout3";
      RelativeLayout layout3 = rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        break missingId;
      }

      missingId = "size1";
      TextView size1 = rootView.findViewById(R.id.size1);
      if (size1 == null) {
        break missingId;
      }

      missingId = "size2";
      TextView size2 = rootView.findViewById(R.id.size2);
      if (size2 == null) {
        break missingId;
      }

      missingId = "size3";
      TextView size3 = rootView.findViewById(R.id.size3);
      if (size3 == null) {
        break missingId;
      }

      missingId = "whenlong1";
      TextView whenlong1 = rootView.findViewById(R.id.whenlong1);
      if (whenlong1 == null) {
        break missingId;
      }

      missingId = "whenlong2";
      TextView whenlong2 = rootView.findViewById(R.id.whenlong2);
      if (whenlong2 == null) {
        break missingId;
      }

      missingId = "whenlong3";
      TextView whenlong3 = rootView.findViewById(R.id.whenlong3);
      if (whenlong3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (three ImageViews, three RelativeLayouts, six TextViews), so a swap would still compile
      // but bind the wrong views. The cast requires the root to be a LinearLayout.
      return new ImportVideoItemBinding((LinearLayout) rootView, icon1, icon2, icon3, layout1,
          layout2, layout3, size1, size2, size3, whenlong1, whenlong2, whenlong3);
    }
    // The message names the view by the string set before its lookup, not by the integer resource
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
