/*
 * Holds typed references to the user account activity's views: a DrawerLayout root with a title
 * bar and divider, an XRecyclerView list, an error layout, a bottom explanation text with its
 * line, and a relative layout. inflate builds the tree, with the parent only lending layout
 * params, attaches it on request and passes the root to bind. bind looks up the seven ids one
 * after another. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first absent view, so no binding exists with a null field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class UserAccountBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView bottomExplainTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View titleDivideLine;

  /**
   * Arguments follow the same order as the lookups in bind, which is alphabetical by field name;
   * several share the type View or TextView, so a swap would compile.
   */
  private UserAccountBinding(@NonNull DrawerLayout rootView, @NonNull TextView bottomExplainTv,
      @NonNull View bottomLine, @NonNull EmptyLayout errorLayout,
      @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rlayout,
      @NonNull LinearLayout titleBarLayout, @NonNull View titleDivideLine) {
    this.rootView = rootView;
    this.bottomExplainTv = bottomExplainTv;
    this.bottomLine = bottomLine;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bl_activity_user_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since the parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is named in the exception.
    String missingId;
    missingId: {
      missingId = "bottomExplainTv";
      TextView bottomExplainTv = rootView.findViewById(R.id.bottom_explain_tv);
      if (bottomExplainTv == null) {
        break missingId;
      }

      missingId = "bottomLine";
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      // This label follows the resource id, so a failure here reads "recyclerview" in lower case,
      // not the field name recyclerView.
      missingId = "recyclerview";
      XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "titleDivideLine";
      View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
      if (titleDivideLine == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout; a layout with another root type fails here with
      // ClassCastException after all seven lookups pass.
      return new UserAccountBinding((DrawerLayout) rootView, bottomExplainTv, bottomLine,
          errorLayout, recyclerView, rlayout, titleBarLayout, titleDivideLine);
    }
    // Only reached by a break; e.g. if bottom_explain_tv and bottom_line exist but error_layout
    // does not, the message ends in "errorLayout" and the remaining four ids are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
