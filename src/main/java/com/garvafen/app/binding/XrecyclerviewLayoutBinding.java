/*
 * Wraps the xrecyclerview_layout layout, whose RelativeLayout root holds one required
 * XRecyclerView. inflate creates the tree and passes it to bind, which checks for that single
 * child and either returns the holder or throws naming recyclerview.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class XrecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView recyclerview;

  private XrecyclerviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XrecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XrecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens manually so bind gets this
    // layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xrecyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XrecyclerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that is not found
    String missingId;
    missingId: {
      id = R.id.recyclerview;
      XRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though the
      // child was found.
      return new XrecyclerviewLayoutBinding((RelativeLayout) rootView, recyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
