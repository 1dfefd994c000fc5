/*
 * Holds typed references to an inflated bottom pop-select dialog layout: its RelativeLayout root
 * and five child views. Callers either inflate the layout with one of the inflate overloads or
 * pass an existing view to bind. Both paths end in bind, which looks up each child by ID and
 * builds the holder only if every one is found. The fields are final, so each holder stays tied to
 * the single view tree it was built from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class DialogBottomPopSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout cltDialogBottom;

  @NonNull
  public final RelativeLayout rlDialogLayout;

  @NonNull
  public final TextView tvDialogAlbum;

  @NonNull
  public final TextView tvDialogCamera;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  private DialogBottomPopSelectBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout cltDialogBottom, @NonNull RelativeLayout rlDialogLayout,
      @NonNull TextView tvDialogAlbum, @NonNull TextView tvDialogCamera,
      @NonNull AppCompatTextView tvDialogCancel) {
    this.root = root;
    this.cltDialogBottom = cltDialogBottom;
    this.rlDialogLayout = rlDialogLayout;
    this.tvDialogAlbum = tvDialogAlbum;
    this.tvDialogCamera = tvDialogCamera;
    this.tvDialogCancel = tvDialogCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomPopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without adding the view;
    // the add happens explicitly below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bl_dialog_bottom_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPopSelectBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view: if
    // only tv_dialog_album is missing, it holds "tvDialogAlbum" and the later views are never
    // looked up.
    missingId: {
      missingId = "cltDialogBottom";
      ConstraintLayout cltDialogBottom = rootView.findViewById(R.id.clt_dialog_bottom);
      if (cltDialogBottom == null) {
        break missingId;
      }

      missingId = "rlDialogLayout";
      RelativeLayout rlDialogLayout = rootView.findViewById(R.id.rl_dialog_layout);
      if (rlDialogLayout == null) {
        break missingId;
      }

      missingId = "tvDialogAlbum";
      TextView tvDialogAlbum = rootView.findViewById(R.id.tv_dialog_album);
      if (tvDialogAlbum == null) {
        break missingId;
      }

      missingId = "tvDialogCamera";
      TextView tvDialogCamera = rootView.findViewById(R.id.tv_dialog_camera);
      if (tvDialogCamera == null) {
        break missingId;
      }

      missingId = "tvDialogCancel";
      AppCompatTextView tvDialogCancel = rootView.findViewById(R.id.tv_dialog_cancel);
      if (tvDialogCancel == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogBottomPopSelectBinding((RelativeLayout) rootView, cltDialogBottom,
          rlDialogLayout, tvDialogAlbum, tvDialogCamera, tvDialogCancel);
    }
    // Reached only through a break, so missingId always names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
