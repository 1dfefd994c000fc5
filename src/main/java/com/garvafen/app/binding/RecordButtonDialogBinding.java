/*
 * Binds the dialog_recordbutton_alert_dialog tree, a LinearLayout root with one image and two text
 * views, to typed fields. Inflation goes through bind, which checks the image, time and title IDs
 * in that order and either returns an instance or throws. bind can also be applied to a tree
 * inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class RecordButtonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogImage and the two text fields use shorter names than their resource IDs, which all begin
   * with zeffect_recordbutton_dialog_.
   */
  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTimeTv;

  @NonNull
  public final TextView dialogTitleTv;

  private RecordButtonDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogImage,
      @NonNull TextView dialogTimeTv, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogTimeTv = dialogTimeTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @NonNull
  public static RecordButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attachment happens below, and with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recordbutton_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordButtonDialogBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Error names are the resource IDs in camel case, so a missing image reports
      // zeffectRecordbuttonDialogImageview rather than dialogImage.
      missingId = "zeffectRecordbuttonDialogImageview";
      ImageView dialogImage = rootView.findViewById(R.id.zeffect_recordbutton_dialog_imageview);
      if (dialogImage == null) {
        break missingId;
      }

      missingId = "zeffectRecordbuttonDialogTimeTv";
      TextView dialogTimeTv = rootView.findViewById(R.id.zeffect_recordbutton_dialog_time_tv);
      if (dialogTimeTv == null) {
        break missingId;
      }

      missingId = "zeffectRecordbuttonDialogTitleTv";
      TextView dialogTitleTv = rootView.findViewById(R.id.zeffect_recordbutton_dialog_title_tv);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // All three children exist at this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new RecordButtonDialogBinding((LinearLayout) rootView, dialogImage, dialogTimeTv,
          dialogTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
