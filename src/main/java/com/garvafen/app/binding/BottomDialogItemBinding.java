/*
 * Binds a three-view list item, made of a divider, a RelativeLayout and a name TextView, so
 * callers get typed references from one lookup pass. inflate loads the layout and delegates to
 * bind, which checks the children in order and either throws for the first absent one or passes
 * all of them to the private constructor. The object stores only these final references and the
 * root.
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

public final class BottomDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final TextView nameTv;

  private BottomDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull RelativeLayout listLayout, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.listLayout = listLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added by hand when attachToParent is
    // true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.bottom_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name.
    String missingId;
    missingId: {
      // The order of the lookups decides which name the exception carries: with both divider_line
      // and name_tv absent, only dividerLine is reported.
      View dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        missingId = "dividerLine";
        break missingId;
      }

      RelativeLayout listLayout = rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        missingId = "listLayout";
        break missingId;
      }

      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      // Casting the root requires the layout's outer element to be a RelativeLayout, otherwise
      // ClassCastException is thrown after all three lookups pass.
      return new BottomDialogItemBinding((RelativeLayout) rootView, dividerLine, listLayout,
          nameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
