/*
 * Binds the picbook_message_foot_view layout, whose LinearLayout root holds one XRecyclerView.
 * bind looks that view up under foot_recycleview and throws a NullPointerException naming it if it
 * is absent.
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

public final class PicbookMessageFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final XRecyclerView footRecyclerView;

  private PicbookMessageFootViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull XRecyclerView footRecyclerView) {
    this.rootLayout = rootLayout;
    this.footRecyclerView = footRecyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PicbookMessageFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicbookMessageFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is done by hand
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.picbook_message_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicbookMessageFootViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The error names "footRecycleview", following the layout ID rather than the field name
      // footRecyclerView.
      missingId = "footRecycleview";
      XRecyclerView footRecyclerView = rootView.findViewById(R.id.foot_recycleview);
      if (footRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PicbookMessageFootViewBinding((LinearLayout) rootView, footRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
