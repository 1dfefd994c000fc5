/*
 * Binds the edit-alert dialog layout. inflate inflates R.layout.edit_alert_dialog into a
 * LinearLayout root, and bind fetches its editable message field, two buttons and title by id. A
 * binding is created only when all four views exist; otherwise bind throws a NullPointerException
 * naming the first absent one.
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

public final class EditAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * An EditText, so the user's input is read from here, unlike the three TextView fields.
   */
  @NonNull
  public final EditText alertMessage;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive already checked non-null by bind; three of them are TextViews, so their order
   * must match the fields exactly.
   */
  private EditAlertDialogBinding(@NonNull LinearLayout root, @NonNull EditText alertMessage,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView title) {
    this.root = root;
    this.alertMessage = alertMessage;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.title = title;
  }

  @NonNull
  public static EditAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the inflated
    // view itself. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.edit_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks alertMessage, btnCancel, btnOk, then title; if only btnOk and title are absent, the
   * error names btnOk. The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static EditAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "alertMessage";
      EditText alertMessage = rootView.findViewById(R.id.alert_message);
      if (alertMessage == null) {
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

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new EditAlertDialogBinding((LinearLayout) rootView, alertMessage, btnCancel, btnOk,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
