/*
 * Binds the inflated bl_activity_material_list_layout to typed references for six views under a
 * DrawerLayout root: a drawer layout, an EmptyLayout, an XRecyclerView, two containers and a
 * divider. inflate builds the tree and hands it to bind. bind looks each id up in order and throws
 * a NullPointerException naming the first missing one, so a built binding never holds a null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class BlActivityMaterialListLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final DrawerLayout root;

  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final EmptyLayout errorLayout;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerview;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  @androidx.annotation.NonNull
  public final View titleDivideLine;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private BlActivityMaterialListLayoutBinding(@androidx.annotation.NonNull DrawerLayout root,
      @androidx.annotation.NonNull DrawerLayout drawerLayout,
      @androidx.annotation.NonNull EmptyLayout errorLayout,
      @androidx.annotation.NonNull XRecyclerView recyclerview,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull LinearLayout titleBarLayout, @androidx.annotation.NonNull View titleDivideLine) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.recyclerview = recyclerview;
    this.contentLayout = contentLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BlActivityMaterialListLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it; the
   * inflater is told never to attach, so it returns the layout root that bind needs.
   */
  @androidx.annotation.NonNull
  public static BlActivityMaterialListLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bl_activity_material_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the cast that builds the binding throws ClassCastException
   * after the lookups have passed.
   */
  @androidx.annotation.NonNull
  public static BlActivityMaterialListLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "drawerLayout";
      // findViewById also checks rootView itself, so if the root carries this id, the field and
      // the root are the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      XRecyclerView recyclerview = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "rlayout";
      // The message uses the id name rlayout, not the field name contentLayout: "Missing required
      // view with ID: rlayout".
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "titleDivideLine";
      // No cast, so any view class is accepted here; only absence fails.
      View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
      if (titleDivideLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the return skips the throw below.
      return new BlActivityMaterialListLayoutBinding((DrawerLayout) rootView, drawerLayout,
          errorLayout, recyclerview, contentLayout, titleBarLayout, titleDivideLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
