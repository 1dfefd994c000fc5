/*
 * Gathers the nine named children of the activity_title_introduce layout under a RelativeLayout
 * root, among them an EmptyLayout, an XRecyclerView, a nested RelativeLayout and two
 * LinearLayouts. The inflate overloads inflate detached, attach the root to the parent only on
 * request, and pass it to bind. bind resolves each id in declaration order. It returns an instance
 * whose fields are all non-null, or throws with the name of the first view it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class TitleIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView introduceGradeTv;

  @NonNull
  public final TextView introduceTitleRightTv;

  @NonNull
  public final TextView introduceTitleTv;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final LinearLayout titleIheaderLayout;

  /**
   * Reached only from bind. The ten parameters follow the lookup order, and the three TextView and
   * two LinearLayout parameters could be swapped without a compile error, so the caller must keep
   * the order.
   */
  private TitleIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout errorLayout,
      @NonNull ImageView headImg, @NonNull TextView introduceGradeTv,
      @NonNull TextView introduceTitleRightTv, @NonNull TextView introduceTitleTv,
      @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout rlayout,
      @NonNull LinearLayout titleBarLayout, @NonNull LinearLayout titleIheaderLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.headImg = headImg;
    this.introduceGradeTv = introduceGradeTv;
    this.introduceTitleRightTv = introduceTitleRightTv;
    this.introduceTitleTv = introduceTitleTv;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.titleIheaderLayout = titleIheaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title_introduce, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIntroduceBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    // Checks run from errorLayout first to titleIheaderLayout last. For a layout lacking both
    // head_img and title_bar_layout, the message names "headImg".
    missingId: {
      missingId = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "headImg";
      ImageView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      missingId = "introduceGradeTv";
      TextView introduceGradeTv = rootView.findViewById(R.id.introduce_grade_tv);
      if (introduceGradeTv == null) {
        break missingId;
      }

      missingId = "introduceTitleRightTv";
      TextView introduceTitleRightTv = rootView.findViewById(R.id.introduce_title_right_tv);
      if (introduceTitleRightTv == null) {
        break missingId;
      }

      missingId = "introduceTitleTv";
      TextView introduceTitleTv = rootView.findViewById(R.id.introduce_title_tv);
      if (introduceTitleTv == null) {
        break missingId;
      }

      missingId = "recyclerview";
      // The view under this id must be assignable to XRecyclerView, or the assignment throws
      // ClassCastException rather than reporting a missing view.
      XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "rlayout";
      // rlayout is a RelativeLayout found by id beneath the root, while rootView is the view
      // passed in.
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "titleIheaderLayout";
      LinearLayout titleIheaderLayout = rootView.findViewById(R.id.title_iheader_layout);
      if (titleIheaderLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TitleIntroduceBinding((RelativeLayout) rootView, errorLayout, headImg,
          introduceGradeTv, introduceTitleRightTv, introduceTitleTv, recyclerview, rlayout,
          titleBarLayout, titleIheaderLayout);
    }
    // The labeled block ends here only through a break, so missingId always holds the name of a
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
