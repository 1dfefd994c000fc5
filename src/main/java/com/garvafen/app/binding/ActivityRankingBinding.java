/*
 * Binds the activity_ranking layout, giving callers typed references to its bottom name, number
 * and photo views, the three is* text views, an XRecyclerView, an EmptyLayout, and its
 * coordinator, relative and linear containers. inflate builds the tree and hands its root to bind.
 * bind resolves the eleven children in declaration order and throws a NullPointerException naming
 * the first absent one, so it never returns a partly filled binding. The root is cast to
 * DrawerLayout in bind and returned as one by getRoot. findViewById is generic, so a view of a
 * different class under one of these IDs fails with a ClassCastException at the assignment.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final TextView bottomNameTv;

  @NonNull
  public final TextView bottomNumTv;

  @NonNull
  public final ImageView bottomPhotoImg;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView isAllTv;

  @NonNull
  public final TextView isClassTv;

  @NonNull
  public final TextView isReadWorldTv;

  /**
   * Found under the recyclerview ID, the same ID RecycleviewViewstubBinding looks up in its own
   * layout.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final LinearLayout selectListviewLayout;

  private ActivityRankingBinding(@NonNull DrawerLayout rootLayout, @NonNull TextView bottomNameTv,
      @NonNull TextView bottomNumTv, @NonNull ImageView bottomPhotoImg,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout errorLayout,
      @NonNull TextView isAllTv, @NonNull TextView isClassTv, @NonNull TextView isReadWorldTv,
      @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rlayout,
      @NonNull LinearLayout selectListviewLayout) {
    this.rootLayout = rootLayout;
    this.bottomNameTv = bottomNameTv;
    this.bottomNumTv = bottomNumTv;
    this.bottomPhotoImg = bottomPhotoImg;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.isAllTv = isAllTv;
    this.isClassTv = isClassTv;
    this.isReadWorldTv = isReadWorldTv;
    this.recyclerView = recyclerView;
    this.rlayout = rlayout;
    this.selectListviewLayout = selectListviewLayout;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent.
    // Attaching happens below, which keeps bind's input the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // The labeled block sends every failed lookup to the single throw below. The block exits
    // normally only through the return at its end.
    missingId: {
      missingId = "bottomNameTv";
      TextView bottomNameTv = rootView.findViewById(R.id.bottom_name_tv);
      if (bottomNameTv == null) {
        break missingId;
      }

      missingId = "bottomNumTv";
      TextView bottomNumTv = rootView.findViewById(R.id.bottom_num_tv);
      if (bottomNumTv == null) {
        break missingId;
      }

      missingId = "bottomPhotoImg";
      ImageView bottomPhotoImg = rootView.findViewById(R.id.bottom_photo_img);
      if (bottomPhotoImg == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "isAllTv";
      TextView isAllTv = rootView.findViewById(R.id.is_all_tv);
      if (isAllTv == null) {
        break missingId;
      }

      missingId = "isClassTv";
      TextView isClassTv = rootView.findViewById(R.id.is_class_tv);
      if (isClassTv == null) {
        break missingId;
      }

      missingId = "isReadWorldTv";
      TextView isReadWorldTv = rootView.findViewById(R.id.is_read_world_tv);
      if (isReadWorldTv == null) {
        break missingId;
      }

      // The recorded name follows the layout ID, so a failure reads "recyclerview" rather than the
      // field name recyclerView.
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

      missingId = "selectListviewLayout";
      LinearLayout selectListviewLayout = rootView.findViewById(R.id.select_listview_layout);
      if (selectListviewLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a DrawerLayout.
      return new ActivityRankingBinding((DrawerLayout) rootView, bottomNameTv, bottomNumTv,
          bottomPhotoImg, coordinatorLayout, errorLayout, isAllTv, isClassTv, isReadWorldTv,
          recyclerView, rlayout, selectListviewLayout);
    }
    // Example: if bottom_name_tv exists but bottom_num_tv does not, missingId is "bottomNumTv" and
    // none of the later nine lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
