/*
 * Binds the new_book_end_layout layout and exposes its six child views: three TextViews, two
 * ImageViews and a RecyclerView under a RelativeLayout root. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind, and both paths
 * run the same ordered lookups. A binding is built only when all six views exist; otherwise bind
 * throws before the constructor runs.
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

public final class NewBookEndLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.backhome_btn. The other fields map to picture_book_bg, record_btn,
   * recyclerview, reread_btn and well_done_img.
   */
  @NonNull
  public final TextView backHomeButton;

  @NonNull
  public final ImageView pictureBookBackground;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rereadButton;

  @NonNull
  public final ImageView wellDoneImage;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private NewBookEndLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backHomeButton, @NonNull ImageView pictureBookBackground,
      @NonNull TextView recordButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView rereadButton, @NonNull ImageView wellDoneImage) {
    this.rootView = rootView;
    this.backHomeButton = backHomeButton;
    this.pictureBookBackground = pictureBookBackground;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.rereadButton = rereadButton;
    this.wellDoneImage = wellDoneImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBookEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBookEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with parent non-null, the inflater
    // still uses it to build layout params. Attachment happens only through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_book_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBookEndLayoutBinding bind(@NonNull View rootView) {
    int id;
    String viewName;
    // The first null lookup breaks to the throw and skips all later lookups, so only one missing
    // view is reported at a time.
    missingId: {
      id = R.id.backhome_btn;
      viewName = "backhomeBtn";
      TextView backHomeButton = rootView.findViewById(id);
      if (backHomeButton == null) {
        break missingId;
      }

      id = R.id.picture_book_bg;
      viewName = "pictureBookBg";
      ImageView pictureBookBackground = rootView.findViewById(id);
      if (pictureBookBackground == null) {
        break missingId;
      }

      id = R.id.record_btn;
      viewName = "recordBtn";
      TextView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      viewName = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reread_btn;
      viewName = "rereadBtn";
      TextView rereadButton = rootView.findViewById(id);
      if (rereadButton == null) {
        break missingId;
      }

      id = R.id.well_done_img;
      viewName = "wellDoneImg";
      ImageView wellDoneImage = rootView.findViewById(id);
      if (wellDoneImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a RelativeLayout.
      return new NewBookEndLayoutBinding((RelativeLayout) rootView, backHomeButton,
          pictureBookBackground, recordButton, recyclerView, rereadButton, wellDoneImage);
    }
    // For example, if R.id.reread_btn is absent, the first four lookups pass and the message reads
    // "Missing required view with ID: rereadBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
