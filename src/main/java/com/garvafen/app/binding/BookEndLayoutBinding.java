/*
 * Wraps the book_end_layout view tree so callers reach its five child views through typed fields
 * instead of repeated lookups. Either inflate overload creates the tree and hands it to bind,
 * which resolves every child by ID and builds the object; bind can also be called directly on a
 * tree that is already inflated. All fields are final and set once, so a binding keeps the views
 * that were present when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BookEndLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backhomeBtn;

  @NonNull
  public final ImageView pictureBookBg;

  @NonNull
  public final TextView recordBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rereadBtn;

  private BookEndLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView backhomeBtn,
      @NonNull ImageView pictureBookBg, @NonNull TextView recordBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView rereadBtn) {
    this.rootView = rootView;
    this.backhomeBtn = backhomeBtn;
    this.pictureBookBg = pictureBookBg;
    this.recordBtn = recordBtn;
    this.recyclerView = recyclerView;
    this.rereadBtn = rereadBtn;
  }

  @NonNull
  public static BookEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookEndLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it, and attachment is
    // done by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.book_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookEndLayoutBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before it runs, so the first null breaks out with that name. For
    // example, if record_btn is absent, backhomeBtn and pictureBookBg are found, the message ends
    // in recordBtn, and recyclerview and reread_btn are never searched.
    missingId: {
      missingId = "backhomeBtn";
      TextView backhomeBtn = rootView.findViewById(R.id.backhome_btn);
      if (backhomeBtn == null) {
        break missingId;
      }

      missingId = "pictureBookBg";
      ImageView pictureBookBg = rootView.findViewById(R.id.picture_book_bg);
      if (pictureBookBg == null) {
        break missingId;
      }

      missingId = "recordBtn";
      TextView recordBtn = rootView.findViewById(R.id.record_btn);
      if (recordBtn == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rereadBtn";
      TextView rereadBtn = rootView.findViewById(R.id.reread_btn);
      if (rereadBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout,
      // even if every child was found.
      return new BookEndLayoutBinding((RelativeLayout) rootView, backhomeBtn, pictureBookBg,
          recordBtn, recyclerView, rereadBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
