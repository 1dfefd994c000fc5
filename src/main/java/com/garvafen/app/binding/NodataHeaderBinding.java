/*
 * Holds direct references to the two text views of the nodata_header_view layout, whose root is a
 * LinearLayout. Each inflate overload builds the tree and passes it to bind, which looks up both
 * IDs once and either returns a binding or throws with the name of the first absent view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class NodataHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nodataTip1Tv;

  @NonNull
  public final TextView nodataTip2Tv;

  private NodataHeaderBinding(@NonNull LinearLayout root, @NonNull TextView nodataTip1Tv,
      @NonNull TextView nodataTip2Tv) {
    this.root = root;
    this.nodataTip1Tv = nodataTip1Tv;
    this.nodataTip2Tv = nodataTip2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NodataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout params for the root,
    // and addView below does the attaching. Passing attachToParent true with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.nodata_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      TextView nodataTip1Tv = rootView.findViewById(R.id.nodata_tip1_tv);
      if (nodataTip1Tv == null) {
        missingId = "nodataTip1Tv";
        break missingId;
      }

      TextView nodataTip2Tv = rootView.findViewById(R.id.nodata_tip2_tv);
      if (nodataTip2Tv == null) {
        missingId = "nodataTip2Tv";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new NodataHeaderBinding((LinearLayout) rootView, nodataTip1Tv, nodataTip2Tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
