/*
 * Binds the list_showweek_item layout, a RelativeLayout root with one TextView kept in a final
 * field. inflate creates the tree and passes it to bind. bind throws a NullPointerException if
 * show_week_tv is absent and a ClassCastException if the root is not a RelativeLayout, so a
 * returned binding is fully populated.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListShowweekItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView showWeekTv;

  /**
   * Private, so bind is the only caller, after show_week_tv has been found.
   */
  private ListShowweekItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView showWeekTv) {
    this.rootView = rootView;
    this.showWeekTv = showWeekTv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListShowweekItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListShowweekItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the item root itself. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.list_showweek_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListShowweekItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "showWeekTv";
      TextView showWeekTv = rootView.findViewById(R.id.show_week_tv);
      if (showWeekTv == null) {
        break missingId;
      }

      return new ListShowweekItemBinding((RelativeLayout) rootView, showWeekTv);
    }
    // Only reachable by the break above, so the message always ends in showWeekTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
