/*
 * Binds the recycleview_viewstub layout, a LinearLayout root holding one XRecyclerView. bind finds
 * it under the recyclerview ID and throws a NullPointerException naming that ID when it is
 * missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class RecycleviewViewstubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  private RecycleviewViewstubBinding(@NonNull LinearLayout rootLayout,
      @NonNull XRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecycleviewViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A requested attach is done
    // below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycleview_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewViewstubBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The error text uses "recyclerview", the ID's name, rather than the field name
      // recyclerView.
      missingId = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RecycleviewViewstubBinding((LinearLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
