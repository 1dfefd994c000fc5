/*
 * Gives typed access to the bottom pop dialog layout: a background RelativeLayout, a cancel text,
 * a LinearLayout content container, an XRecyclerView list and a plain View named
 * viewStatusBarPlace. inflate builds the tree from the layout resource and always hands it to
 * bind, while bind alone suits a tree that was inflated elsewhere. Both return an instance only
 * when all five children are found. The fields are final and set once by the private constructor,
 * so an instance keeps pointing at the same views for its whole life.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class BottomPopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final View viewStatusBarPlace;

  private BottomPopDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgLayout,
      @NonNull TextView cancelTv, @NonNull LinearLayout contentLayout, @NonNull XRecyclerView recyclerview,
      @NonNull View viewStatusBarPlace) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.cancelTv = cancelTv;
    this.contentLayout = contentLayout;
    this.recyclerview = recyclerview;
    this.viewStatusBarPlace = viewStatusBarPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to create layout params here. Adding the root is a separate step,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing one can be reported.
    String missingId;
    // The labeled block lets each failed check jump straight to the throw, while a complete set of
    // lookups falls through to the return inside it.
    missingId: {
      missingId = "bgLayout";
      RelativeLayout bgLayout = rootView.findViewById(R.id.bg_layout);
      if (bgLayout == null) {
        break missingId;
      }

      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      // Searches the root and all its descendants, so the list is found however deeply the layout
      // nests it.
      XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "viewStatusBarPlace";
      View viewStatusBarPlace = rootView.findViewById(R.id.view_status_bar_place);
      if (viewStatusBarPlace == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Argument order must follow the
      // constructor, since the two layouts and the plain View would still compile if swapped with
      // matching types.
      return new BottomPopDialogBinding((RelativeLayout) rootView, bgLayout, cancelTv, contentLayout, recyclerview, viewStatusBarPlace);
    }
    // For example, if both cancelTv and recyclerview are absent, the message names cancelTv,
    // because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
