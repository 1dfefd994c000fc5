/*
 * Gives typed access to the activity_search_new_layout hierarchy, whose root is a DrawerLayout,
 * through twelve final view fields. Each inflate overload inflates the layout and hands the result
 * to bind. bind can also wrap a view that was inflated elsewhere. bind looks up the views in a
 * fixed order and constructs the binding only after all twelve are found. If any one is absent, it
 * throws and no binding is created.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivitySearchNewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final DrawerLayout rootView;

  @androidx.annotation.NonNull
  public final XRecyclerView autoListview;

  @androidx.annotation.NonNull
  public final TextView cancelBtnTv;

  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final EditText editContentTv;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final ImageView ivClearSearch;

  @androidx.annotation.NonNull
  public final RelativeLayout nothingLlayout;

  @androidx.annotation.NonNull
  public final ImageView nothingSeacherIma;

  @androidx.annotation.NonNull
  public final TextView nothingStateTv;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final RelativeLayout searchEditLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this, once every argument has been found non-null. Each field is assigned
   * exactly once here.
   */
  private ActivitySearchNewBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull XRecyclerView autoListview,
      @androidx.annotation.NonNull TextView cancelBtnTv,
      @androidx.annotation.NonNull DrawerLayout drawerLayout,
      @androidx.annotation.NonNull EditText editContentTv,
      @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull ImageView ivClearSearch,
      @androidx.annotation.NonNull RelativeLayout nothingLlayout,
      @androidx.annotation.NonNull ImageView nothingSeacherIma,
      @androidx.annotation.NonNull TextView nothingStateTv,
      @androidx.annotation.NonNull XRecyclerView recyclerView,
      @androidx.annotation.NonNull RelativeLayout searchEditLayout,
      @androidx.annotation.NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.autoListview = autoListview;
    this.cancelBtnTv = cancelBtnTv;
    this.drawerLayout = drawerLayout;
    this.editContentTv = editContentTv;
    this.errorLayout = errorLayout;
    this.ivClearSearch = ivClearSearch;
    this.nothingLlayout = nothingLlayout;
    this.nothingSeacherIma = nothingSeacherIma;
    this.nothingStateTv = nothingStateTv;
    this.recyclerView = recyclerView;
    this.searchEditLayout = searchEditLayout;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySearchNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not converted into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySearchNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams. Attaching happens in the step below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySearchNewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    int id;
    String missingId;
    // A null lookup breaks out of this labeled block to the throw, with missingId naming that
    // view. For example, if edit_content_tv is absent, the lookups for autoListview, cancelBtnTv
    // and drawerLayout succeed, then the break leaves missingId as editContentTv.
    missingId: {
      id = R.id.auto_listview;
      missingId = "autoListview";
      XRecyclerView autoListview = rootView.findViewById(id);
      if (autoListview == null) {
        break missingId;
      }

      id = R.id.cancel_btn_tv;
      missingId = "cancelBtnTv";
      TextView cancelBtnTv = rootView.findViewById(id);
      if (cancelBtnTv == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      missingId = "drawerLayout";
      // findViewById searches the root itself as well as its children. If the root carries
      // R.id.drawerLayout, this returns the root, and drawerLayout and rootView then refer to the
      // same object.
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.edit_content_tv;
      missingId = "editContentTv";
      EditText editContentTv = rootView.findViewById(id);
      if (editContentTv == null) {
        break missingId;
      }

      id = R.id.error_layout;
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      missingId = "ivClearSearch";
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.nothing_llayout;
      missingId = "nothingLlayout";
      RelativeLayout nothingLlayout = rootView.findViewById(id);
      if (nothingLlayout == null) {
        break missingId;
      }

      id = R.id.nothing_seacher_ima;
      missingId = "nothingSeacherIma";
      ImageView nothingSeacherIma = rootView.findViewById(id);
      if (nothingSeacherIma == null) {
        break missingId;
      }

      id = R.id.nothing_state_tv;
      missingId = "nothingStateTv";
      TextView nothingStateTv = rootView.findViewById(id);
      if (nothingStateTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      // auto_listview and recyclerview are different IDs, so two separate XRecyclerView instances
      // must exist in the layout for both lookups to succeed.
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      missingId = "searchEditLayout";
      RelativeLayout searchEditLayout = rootView.findViewById(id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a DrawerLayout. Binding any other root type throws
      // ClassCastException even after every child lookup has succeeded.
      return new ActivitySearchNewBinding((DrawerLayout) rootView, autoListview, cancelBtnTv,
          drawerLayout, editContentTv, errorLayout, ivClearSearch, nothingLlayout, nothingSeacherIma,
          nothingStateTv, recyclerView, searchEditLayout, toolbar);
    }
    // Only a failed lookup reaches this line. The message holds the name string from missingId
    // rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
