/*
 * Gives typed access to the views of the edit_alert_corner_dialog layout: an EditText, four
 * TextViews and a divider, under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind looks up each child by ID and builds the binding only when all six are found;
 * otherwise it throws naming the first one missing. Callers may also call bind directly on a tree
 * they inflated themselves.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class EditAlertCornerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText alertMessage;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final View buttonDivideView;

  @NonNull
  public final TextView tipsTv;

  private EditAlertCornerDialogBinding(@NonNull LinearLayout root, @NonNull EditText alertMessage,
      @NonNull TextView birthdayTv, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull View buttonDivideView, @NonNull TextView tipsTv) {
    this.root = root;
    this.alertMessage = alertMessage;
    this.birthdayTv = birthdayTv;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonDivideView = buttonDivideView;
    this.tipsTv = tipsTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditAlertCornerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAlertCornerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment happens through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_alert_corner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAlertCornerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block naming the first required view that is missing.
    String missingId;
    // Checks run in field order, so if both btn_ok and tips_tv are absent, the error names "btnOk"
    // and tips_tv is never looked up.
    missingId: {
      missingId = "alertMessage";
      EditText alertMessage = rootView.findViewById(R.id.alert_message);
      if (alertMessage == null) {
        break missingId;
      }

      missingId = "birthdayTv";
      TextView birthdayTv = rootView.findViewById(R.id.birthday_tv);
      if (birthdayTv == null) {
        break missingId;
      }

      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      TextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      // The name reported here follows the buttton_divide_view ID spelling rather than the field
      // name, so the error text reads "butttonDivideView".
      missingId = "butttonDivideView";
      View buttonDivideView = rootView.findViewById(R.id.buttton_divide_view);
      if (buttonDivideView == null) {
        break missingId;
      }

      missingId = "tipsTv";
      TextView tipsTv = rootView.findViewById(R.id.tips_tv);
      if (tipsTv == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given any other root type.
      return new EditAlertCornerDialogBinding((LinearLayout) rootView, alertMessage, birthdayTv,
          btnCancel, btnOk, buttonDivideView, tipsTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
