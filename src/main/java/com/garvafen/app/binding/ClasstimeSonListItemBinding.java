/*
 * Resolves the three named children of the classtime_son_list_item layout into final fields over a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each view by id and
 * fails fast with the name of the first one that is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ClasstimeSonListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView timeQuantumTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ClasstimeSonListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nameLayout, @NonNull TextView timeQuantumTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.timeQuantumTv = timeQuantumTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClasstimeSonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClasstimeSonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.classtime_son_list_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasstimeSonListItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    // A break leaves this labeled block with missingId holding the name assigned last. For
    // example, if name_layout is found but time_quantum_tv is not, the exception reads "Missing
    // required view with ID: timeQuantumTv".
    missingId: {
      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "timeQuantumTv";
      TextView timeQuantumTv = rootView.findViewById(R.id.time_quantum_tv);
      if (timeQuantumTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ClasstimeSonListItemBinding((RelativeLayout) rootView, nameLayout, timeQuantumTv,
          timeTv);
    }
    // Reached only through a break, so missingId always names a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
