/*
 * Holds typed references to the views of the banner header layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from
 * R.layout.banner_header_class_item and hand it to bind. bind finds fourteen child views by ID in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Otherwise it builds the binding around the root, cast to RelativeLayout. Every
 * reference is final and set once in the private constructor, so an instance stays tied to the one
 * tree it was built from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.util.BannerGallery;
import com.garvafen.basemoudle.widget.BannerScrollPoints;

/**
 * Implements ViewBinding, so getRoot is the entry point for the whole tree. The public fields are
 * the children, each typed to the widget class that its lookup in bind expects.
 */
public final class BannerHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final BannerGallery bannerGallery;

  @androidx.annotation.NonNull
  public final BannerScrollPoints scrollPoints;

  @androidx.annotation.NonNull
  public final ImageView errorIcon;

  @androidx.annotation.NonNull
  public final View frameView;

  @androidx.annotation.NonNull
  public final RelativeLayout bannerLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout progressLayout;

  @androidx.annotation.NonNull
  public final View deliverView;

  @androidx.annotation.NonNull
  public final FrameLayout galleryLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout grammarClassLayout;

  @androidx.annotation.NonNull
  public final View grayView;

  @androidx.annotation.NonNull
  public final RecyclerView navRecyclerView;

  @androidx.annotation.NonNull
  public final RelativeLayout pictureBookLayout;

  @androidx.annotation.NonNull
  public final TextView pointsPagerText;

  @androidx.annotation.NonNull
  public final View topDivideView;

  /**
   * Private, so instances come only from bind. The parameter positions must line up with the
   * argument order in the call at the end of bind; several parameters share the type View or
   * RelativeLayout, so a swap would still compile.
   */
  private BannerHeaderBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull BannerGallery bannerGallery,
      @androidx.annotation.NonNull BannerScrollPoints scrollPoints,
      @androidx.annotation.NonNull ImageView errorIcon, @androidx.annotation.NonNull View frameView,
      @androidx.annotation.NonNull RelativeLayout bannerLayout,
      @androidx.annotation.NonNull RelativeLayout progressLayout, @androidx.annotation.NonNull View deliverView,
      @androidx.annotation.NonNull FrameLayout galleryLayout,
      @androidx.annotation.NonNull RelativeLayout grammarClassLayout, @androidx.annotation.NonNull View grayView,
      @androidx.annotation.NonNull RecyclerView navRecyclerView,
      @androidx.annotation.NonNull RelativeLayout pictureBookLayout,
      @androidx.annotation.NonNull TextView pointsPagerText, @androidx.annotation.NonNull View topDivideView) {
    this.rootLayout = rootLayout;
    this.bannerGallery = bannerGallery;
    this.scrollPoints = scrollPoints;
    this.errorIcon = errorIcon;
    this.frameView = frameView;
    this.bannerLayout = bannerLayout;
    this.progressLayout = progressLayout;
    this.deliverView = deliverView;
    this.galleryLayout = galleryLayout;
    this.grammarClassLayout = grammarClassLayout;
    this.grayView = grayView;
    this.navRecyclerView = navRecyclerView;
    this.pictureBookLayout = pictureBookLayout;
    this.pointsPagerText = pointsPagerText;
    this.topDivideView = topDivideView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @androidx.annotation.NonNull
  public static BannerHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BannerHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards lets the parent supply
    // layout params while the returned root stays the inflated view rather than the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.banner_header_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BannerHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup leaves the block with the name of the first missing view.
    int id;
    // Holds the name reported in the exception. Each step sets it before its lookup, so at a break
    // it names the view that failed; for example, if ad_gallery is found but adv_scrollPoints is
    // not, the message ends with advScrollPoints.
    String missingName;
    // The labeled block lets one throw at its end serve every lookup, because each break skips the
    // return and jumps straight to that throw.
    missingId: {
      id = R.id.ad_gallery;
      missingName = "adGallery";
      // findViewById searches the whole subtree under rootView, not only its direct children, so a
      // nested view with this ID also satisfies the check.
      BannerGallery bannerGallery = rootView.findViewById(id);
      if (bannerGallery == null) {
        break missingId;
      }

      id = R.id.adv_scrollPoints;
      missingName = "advScrollPoints";
      BannerScrollPoints scrollPoints = rootView.findViewById(id);
      if (scrollPoints == null) {
        break missingId;
      }

      id = R.id.banner_error_icon;
      missingName = "bannerErrorIcon";
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.banner_frame_view;
      missingName = "bannerFrameView";
      View frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      missingName = "bannerLayout";
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.class_nav_viewpager_progress_layout;
      missingName = "classNavViewpagerProgressLayout";
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.deliver0;
      missingName = "deliver0";
      View deliverView = rootView.findViewById(id);
      if (deliverView == null) {
        break missingId;
      }

      id = R.id.frame_gallery_layout;
      missingName = "frameGalleryLayout";
      FrameLayout galleryLayout = rootView.findViewById(id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.grammar_class_layout;
      missingName = "grammarClassLayout";
      RelativeLayout grammarClassLayout = rootView.findViewById(id);
      if (grammarClassLayout == null) {
        break missingId;
      }

      id = R.id.gry_view;
      missingName = "gryView";
      View grayView = rootView.findViewById(id);
      if (grayView == null) {
        break missingId;
      }

      id = R.id.nav_rv;
      missingName = "navRv";
      RecyclerView navRecyclerView = rootView.findViewById(id);
      if (navRecyclerView == null) {
        break missingId;
      }

      id = R.id.picture_book_layout;
      missingName = "pictureBookLayout";
      RelativeLayout pictureBookLayout = rootView.findViewById(id);
      if (pictureBookLayout == null) {
        break missingId;
      }

      id = R.id.points_pager_tv;
      missingName = "pointsPagerTv";
      TextView pointsPagerText = rootView.findViewById(id);
      if (pointsPagerText == null) {
        break missingId;
      }

      id = R.id.top_divide_view;
      missingName = "topDivideView";
      View topDivideView = rootView.findViewById(id);
      if (topDivideView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A root of any other type
      // fails here with ClassCastException, even though all the children were found.
      return new BannerHeaderBinding((RelativeLayout) rootView, bannerGallery, scrollPoints,
          errorIcon, frameView, bannerLayout, progressLayout, deliverView, galleryLayout,
          grammarClassLayout, grayView, navRecyclerView, pictureBookLayout, pointsPagerText,
          topDivideView);
    }
    // Reached only through a break. The message carries the camel-case name held in missingName,
    // not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
