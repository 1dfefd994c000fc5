/*
 * Binds the bl_fragment_me layout, rooted in a RelativeLayout, to three child views: a
 * RelativeLayout, an EmptyLayout and an XRecyclerView. inflate builds the tree and passes its root
 * to bind. bind looks up the three views by ID in order and either constructs the binding or
 * throws, naming the first view it could not find.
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
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A view Binding object can inflate xml layout file into
 * java object.
 */
public final class MeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout blMineRoot;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final XRecyclerView recyclerview;

  private MeFragmentBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout blMineRoot,
      @NonNull EmptyLayout errorLayout, @NonNull XRecyclerView recyclerview) {
    this.root = root;
    this.blMineRoot = blMineRoot;
    this.errorLayout = errorLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached; a non-null parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.bl_fragment_me, parent, false);
    // A non-null parent is required here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field of the first one not found.
    String missingId;
    // The lookups stop at the first null. If errorLayout is missing, recyclerview is never
    // searched for, and the message names errorLayout.
    missingId: {
      missingId = "blMineRoot";
      // findViewById also checks the view it is called on, so if the root itself carries this ID,
      // blMineRoot and the root are the same object.
      RelativeLayout blMineRoot = rootView.findViewById(R.id.bl_mine_root);
      if (blMineRoot == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new MeFragmentBinding((RelativeLayout) rootView, blMineRoot, errorLayout,
          recyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
