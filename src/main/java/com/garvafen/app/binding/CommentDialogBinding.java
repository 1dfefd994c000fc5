/*
 * Binds the two text views of R.layout.dialog_comment, whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind. bind looks up copyTv and then deleteTv, and either returns
 * a binding holding both or throws a NullPointerException naming the first missing ID.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CommentDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView copyText;

  @androidx.annotation.NonNull
  public final TextView deleteText;

  private CommentDialogBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView copyText, @androidx.annotation.NonNull TextView deleteText) {
    this.rootLayout = rootLayout;
    this.copyText = copyText;
    this.deleteText = deleteText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CommentDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommentDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent.
    // addView then attaches the root when asked to, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommentDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup leaves the block with the name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.copyTv;
      missingName = "copyTv";
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      // Checked only after copyTv has been found, so when both views are missing the message names
      // copyTv.
      id = R.id.deleteTv;
      missingName = "deleteTv";
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new CommentDialogBinding((LinearLayout) rootView, copyText, deleteText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
