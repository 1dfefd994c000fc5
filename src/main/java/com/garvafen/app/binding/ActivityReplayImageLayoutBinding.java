/*
 * Binds the inflated activity_replay_image_layout to typed references for its EditText,
 * XRecyclerView and two container layouts under a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind looks the four ids up in order and throws a NullPointerException naming
 * the first one absent, so a built binding holds no null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityReplayImageLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final EditText introduceContentTv;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerviewGridview;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityReplayImageLayoutBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull EditText introduceContentTv,
      @androidx.annotation.NonNull XRecyclerView recyclerviewGridview,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull LinearLayout titleBarLayout) {
    this.root = root;
    this.introduceContentTv = introduceContentTv;
    this.recyclerviewGridview = recyclerviewGridview;
    this.contentLayout = contentLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityReplayImageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it;
   * inflation itself never attaches, so the returned view is the layout's own root.
   */
  @androidx.annotation.NonNull
  public static ActivityReplayImageLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_replay_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; otherwise the final cast throws ClassCastException even
   * though every lookup passed.
   */
  @androidx.annotation.NonNull
  public static ActivityReplayImageLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "introduceContentTv";
      // A view with this id that is not an EditText throws ClassCastException instead of the
      // missing-view message.
      EditText introduceContentTv = (EditText) rootView.findViewById(R.id.introduce_content_tv);
      if (introduceContentTv == null) {
        break missingId;
      }

      missingId = "recyclerviewGridview";
      XRecyclerView recyclerviewGridview = (XRecyclerView) rootView.findViewById(R.id.recyclerview_gridview);
      if (recyclerviewGridview == null) {
        break missingId;
      }

      // The reported name comes from the id rlayout, not from the field contentLayout, so a
      // failure here reads "Missing required view with ID: rlayout".
      missingId = "rlayout";
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the return skips the throw below.
      return new ActivityReplayImageLayoutBinding((RelativeLayout) rootView, introduceContentTv,
          recyclerviewGridview, contentLayout, titleBarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
