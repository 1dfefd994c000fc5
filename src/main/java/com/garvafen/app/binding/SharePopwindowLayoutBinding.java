/*
 * Binds the layout R.layout.share_popwindow_layout, whose root is a LinearLayout. The inflate
 * overloads build the tree and pass it to bind. bind runs 29 findViewById lookups in a fixed order
 * and, only when all succeed, hands the results with the root to the private constructor. Most
 * views come in groups of three sharing a prefix (an ImageView, a RelativeLayout and a TextView)
 * for beileshare, circle, link, qq, sina, space and wx; eight more stand alone. A built binding
 * never holds a null field, and getRoot returns the view bind was given.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * 分享平台弹窗
 */
public final class SharePopwindowLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is not looked up by ID, so its own ID does
   * not matter here.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  /**
   * One of seven Img/Layout/Tv triples; the other six follow the same pattern with the circle,
   * link, qq, sina, space and wx prefixes.
   */
  @androidx.annotation.NonNull
  public final ImageView beileshareImg;

  @androidx.annotation.NonNull
  public final RelativeLayout beileshareLayout;

  @androidx.annotation.NonNull
  public final TextView beileshareTv;

  /**
   * Typed as plain View, like dividerLine, so only View methods are available on these two without
   * a cast.
   */
  @androidx.annotation.NonNull
  public final View bgView;

  @androidx.annotation.NonNull
  public final TextView cancelTv;

  @androidx.annotation.NonNull
  public final ImageView circleImg;

  @androidx.annotation.NonNull
  public final RelativeLayout circleLayout;

  @androidx.annotation.NonNull
  public final TextView circleTv;

  @androidx.annotation.NonNull
  public final View dividerLine;

  /**
   * layout1 and layoutLast are LinearLayouts like the root. If the root itself had either ID,
   * findViewById would return the root for that field.
   */
  @androidx.annotation.NonNull
  public final LinearLayout layout1;

  @androidx.annotation.NonNull
  public final LinearLayout layoutLast;

  @androidx.annotation.NonNull
  public final ImageView linkImg;

  @androidx.annotation.NonNull
  public final RelativeLayout linkLayout;

  @androidx.annotation.NonNull
  public final TextView linkTv;

  @androidx.annotation.NonNull
  public final ImageView nulTwo;

  @androidx.annotation.NonNull
  public final ImageView qqImg;

  @androidx.annotation.NonNull
  public final RelativeLayout qqLayout;

  @androidx.annotation.NonNull
  public final TextView qqTv;

  /**
   * Shares a prefix with shareTitle but, unlike the seven triples, has no matching ImageView.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout shareLayout;

  @androidx.annotation.NonNull
  public final TextView shareTitle;

  @androidx.annotation.NonNull
  public final ImageView sinaImg;

  @androidx.annotation.NonNull
  public final RelativeLayout sinaLayout;

  @androidx.annotation.NonNull
  public final TextView sinaTv;

  @androidx.annotation.NonNull
  public final ImageView spaceImg;

  @androidx.annotation.NonNull
  public final RelativeLayout spaceLayout;

  @androidx.annotation.NonNull
  public final TextView spaceTv;

  @androidx.annotation.NonNull
  public final ImageView wxImg;

  @androidx.annotation.NonNull
  public final RelativeLayout wxLayout;

  @androidx.annotation.NonNull
  public final TextView wxTv;

  /**
   * All 30 arguments are assigned by position, and most share one of three types. Swapping two
   * ImageView, RelativeLayout or TextView arguments compiles but stores a view in the wrong field,
   * so any change must keep this order matched with the call in bind.
   */
  private SharePopwindowLayoutBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ImageView beileshareImg,
      @androidx.annotation.NonNull RelativeLayout beileshareLayout,
      @androidx.annotation.NonNull TextView beileshareTv, @androidx.annotation.NonNull View bgView,
      @androidx.annotation.NonNull TextView cancelTv, @androidx.annotation.NonNull ImageView circleImg,
      @androidx.annotation.NonNull RelativeLayout circleLayout, @androidx.annotation.NonNull TextView circleTv,
      @androidx.annotation.NonNull View dividerLine, @androidx.annotation.NonNull LinearLayout layout1,
      @androidx.annotation.NonNull LinearLayout layoutLast, @androidx.annotation.NonNull ImageView linkImg,
      @androidx.annotation.NonNull RelativeLayout linkLayout, @androidx.annotation.NonNull TextView linkTv,
      @androidx.annotation.NonNull ImageView nulTwo, @androidx.annotation.NonNull ImageView qqImg,
      @androidx.annotation.NonNull RelativeLayout qqLayout, @androidx.annotation.NonNull TextView qqTv,
      @androidx.annotation.NonNull RelativeLayout shareLayout, @androidx.annotation.NonNull TextView shareTitle,
      @androidx.annotation.NonNull ImageView sinaImg, @androidx.annotation.NonNull RelativeLayout sinaLayout,
      @androidx.annotation.NonNull TextView sinaTv, @androidx.annotation.NonNull ImageView spaceImg,
      @androidx.annotation.NonNull RelativeLayout spaceLayout, @androidx.annotation.NonNull TextView spaceTv,
      @androidx.annotation.NonNull ImageView wxImg, @androidx.annotation.NonNull RelativeLayout wxLayout,
      @androidx.annotation.NonNull TextView wxTv) {
    this.rootLayout = rootLayout;
    this.beileshareImg = beileshareImg;
    this.beileshareLayout = beileshareLayout;
    this.beileshareTv = beileshareTv;
    this.bgView = bgView;
    this.cancelTv = cancelTv;
    this.circleImg = circleImg;
    this.circleLayout = circleLayout;
    this.circleTv = circleTv;
    this.dividerLine = dividerLine;
    this.layout1 = layout1;
    this.layoutLast = layoutLast;
    this.linkImg = linkImg;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.nulTwo = nulTwo;
    this.qqImg = qqImg;
    this.qqLayout = qqLayout;
    this.qqTv = qqTv;
    this.shareLayout = shareLayout;
    this.shareTitle = shareTitle;
    this.sinaImg = sinaImg;
    this.sinaLayout = sinaLayout;
    this.sinaTv = sinaTv;
    this.spaceImg = spaceImg;
    this.spaceLayout = spaceLayout;
    this.spaceTv = spaceTv;
    this.wxImg = wxImg;
    this.wxLayout = wxLayout;
    this.wxTv = wxTv;
  }

  @androidx.annotation.NonNull
  public static SharePopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is not in any view group and
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SharePopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater is told not to attach, and addView
    // below does it when asked. attachToParent true needs a non-null parent. Because addView comes
    // before bind, a failing bind leaves the root already added.
    View root = inflater.inflate(R.layout.share_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static SharePopwindowLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId is set to the field's camelCase name before every lookup. When a lookup returns
    // null, the break leaves the labeled block and the throw at the end reports that name.
    // Resource IDs use underscores, so a missing R.id.cancel_tv is reported as "cancelTv".
    String missingId;
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order, so with several
      // views missing only the first in this order is reported. If beileshare_img and wx_tv were
      // both absent, the message names beileshareImg and the other 28 lookups never run.
      missingId = "beileshareImg";
      ImageView beileshareImg = rootView.findViewById(R.id.beileshare_img);
      if (beileshareImg == null) {
        break missingId;
      }

      missingId = "beileshareLayout";
      RelativeLayout beileshareLayout = rootView.findViewById(R.id.beileshare_layout);
      if (beileshareLayout == null) {
        break missingId;
      }

      missingId = "beileshareTv";
      TextView beileshareTv = rootView.findViewById(R.id.beileshare_tv);
      if (beileshareTv == null) {
        break missingId;
      }

      missingId = "bgView";
      View bgView = rootView.findViewById(R.id.bg_view);
      if (bgView == null) {
        break missingId;
      }

      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "circleImg";
      ImageView circleImg = rootView.findViewById(R.id.circle_img);
      if (circleImg == null) {
        break missingId;
      }

      missingId = "circleLayout";
      RelativeLayout circleLayout = rootView.findViewById(R.id.circle_layout);
      if (circleLayout == null) {
        break missingId;
      }

      missingId = "circleTv";
      TextView circleTv = rootView.findViewById(R.id.circle_tv);
      if (circleTv == null) {
        break missingId;
      }

      missingId = "dividerLine";
      View dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // these IDs may sit at any depth of the layout.
      missingId = "layout1";
      LinearLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingId = "layoutLast";
      LinearLayout layoutLast = rootView.findViewById(R.id.layout_last);
      if (layoutLast == null) {
        break missingId;
      }

      missingId = "linkImg";
      ImageView linkImg = rootView.findViewById(R.id.link_img);
      if (linkImg == null) {
        break missingId;
      }

      missingId = "linkLayout";
      RelativeLayout linkLayout = rootView.findViewById(R.id.link_layout);
      if (linkLayout == null) {
        break missingId;
      }

      missingId = "linkTv";
      TextView linkTv = rootView.findViewById(R.id.link_tv);
      if (linkTv == null) {
        break missingId;
      }

      missingId = "nulTwo";
      ImageView nulTwo = rootView.findViewById(R.id.nul_two);
      if (nulTwo == null) {
        break missingId;
      }

      missingId = "qqImg";
      ImageView qqImg = rootView.findViewById(R.id.qq_img);
      if (qqImg == null) {
        break missingId;
      }

      missingId = "qqLayout";
      RelativeLayout qqLayout = rootView.findViewById(R.id.qq_layout);
      if (qqLayout == null) {
        break missingId;
      }

      missingId = "qqTv";
      TextView qqTv = rootView.findViewById(R.id.qq_tv);
      if (qqTv == null) {
        break missingId;
      }

      missingId = "shareLayout";
      RelativeLayout shareLayout = rootView.findViewById(R.id.share_layout);
      if (shareLayout == null) {
        break missingId;
      }

      missingId = "shareTitle";
      TextView shareTitle = rootView.findViewById(R.id.share_title);
      if (shareTitle == null) {
        break missingId;
      }

      missingId = "sinaImg";
      ImageView sinaImg = rootView.findViewById(R.id.sina_img);
      if (sinaImg == null) {
        break missingId;
      }

      missingId = "sinaLayout";
      RelativeLayout sinaLayout = rootView.findViewById(R.id.sina_layout);
      if (sinaLayout == null) {
        break missingId;
      }

      missingId = "sinaTv";
      TextView sinaTv = rootView.findViewById(R.id.sina_tv);
      if (sinaTv == null) {
        break missingId;
      }

      missingId = "spaceImg";
      ImageView spaceImg = rootView.findViewById(R.id.space_img);
      if (spaceImg == null) {
        break missingId;
      }

      missingId = "spaceLayout";
      RelativeLayout spaceLayout = rootView.findViewById(R.id.space_layout);
      if (spaceLayout == null) {
        break missingId;
      }

      missingId = "spaceTv";
      TextView spaceTv = rootView.findViewById(R.id.space_tv);
      if (spaceTv == null) {
        break missingId;
      }

      missingId = "wxImg";
      ImageView wxImg = rootView.findViewById(R.id.wx_img);
      if (wxImg == null) {
        break missingId;
      }

      missingId = "wxLayout";
      RelativeLayout wxLayout = rootView.findViewById(R.id.wx_layout);
      if (wxLayout == null) {
        break missingId;
      }

      // Last of the 29 lookups; getting past this check means every field has a non-null view.
      missingId = "wxTv";
      TextView wxTv = rootView.findViewById(R.id.wx_tv);
      if (wxTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups, so a wrong root type throws
      // ClassCastException only once every child ID has been found.
      return new SharePopwindowLayoutBinding((LinearLayout) rootView, beileshareImg, beileshareLayout,
          beileshareTv, bgView, cancelTv, circleImg, circleLayout, circleTv, dividerLine, layout1,
          layoutLast, linkImg, linkLayout, linkTv, nulTwo, qqImg, qqLayout, qqTv, shareLayout,
          shareTitle, sinaImg, sinaLayout, sinaTv, spaceImg, spaceLayout, spaceTv, wxImg, wxLayout,
          wxTv);
    }
    // Reached only by a break from the block above, since that block otherwise ends in return. The
    // message is the fixed prefix followed by the field name, e.g. "Missing required view with ID:
    // qqLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
