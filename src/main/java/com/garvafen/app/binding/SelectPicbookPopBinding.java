/*
 * Binds the select_picbook_pop layout, a LinearLayout root holding one required ListView. inflate
 * builds the tree and passes it to bind. bind returns a binding only when class_level_listview is
 * found; otherwise it throws, naming classLevelListview.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class SelectPicbookPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull

  public final ListView classLevelListview;

  private SelectPicbookPopBinding(@NonNull LinearLayout rootView,
      @NonNull  ListView classLevelListview) {
    this.rootView = rootView;
    this.classLevelListview = classLevelListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPicbookPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPicbookPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.select_picbook_pop, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPicbookPopBinding bind(@NonNull View rootView) {
    // Each required lookup records its name first; a missing view breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.class_level_listview;
      missingId = "classLevelListview";
      ListView classLevelListview = rootView.findViewById(id);
      if (classLevelListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SelectPicbookPopBinding((LinearLayout) rootView, classLevelListview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
