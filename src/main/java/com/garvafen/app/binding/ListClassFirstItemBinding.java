/*
 * Binds the five child views of the list_class_first_item layout: two TextViews, an ImageView, a
 * RelativeLayout and an androidx RecyclerView under a RelativeLayout root. inflate creates the
 * tree and forwards it to bind. bind looks each view up by id and either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListClassFirstItemBinding implements ViewBinding {
  /**
   * bind casts the view passed in to RelativeLayout, so the layout's top element must be one.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView arrowRightImg;

  @androidx.annotation.NonNull
  public final TextView btnMore;

  @androidx.annotation.NonNull
  public final RelativeLayout openClassLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerview;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Private; bind has already checked every argument for null before calling it.
   */
  private ListClassFirstItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView arrowRightImg, @androidx.annotation.NonNull TextView btnMore,
      @androidx.annotation.NonNull RelativeLayout openClassLayout,
      @androidx.annotation.NonNull RecyclerView recyclerview, @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.arrowRightImg = arrowRightImg;
    this.btnMore = btnMore;
    this.openClassLayout = openClassLayout;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListClassFirstItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListClassFirstItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_class_first_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListClassFirstItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Each lookup sets missingId before searching. If title is the only missing view, the first
    // four lookups pass and the exception names "title".
    missingId: {
      missingId = "arrowRightImg";
      ImageView arrowRightImg = rootView.findViewById(R.id.arrow_right_img);
      if (arrowRightImg == null) {
        break missingId;
      }

      missingId = "btnMore";
      TextView btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "openClassLayout";
      RelativeLayout openClassLayout = rootView.findViewById(R.id.open_class_layout);
      if (openClassLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // recyclerview here is the androidx RecyclerView, whereas OrderNotitleListBinding types the
      // view under the same recyclerview id as XRecyclerView.
      return new ListClassFirstItemBinding((RelativeLayout) rootView, arrowRightImg, btnMore,
          openClassLayout, recyclerview, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
