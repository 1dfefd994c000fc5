/*
 * Gathers the nineteen child views of the shop_exchange_popwindow_layout layout, whose root is a
 * RelativeLayout, into final fields. inflate builds the tree and optionally adds it to a parent,
 * then delegates to bind. bind resolves each ID once in a fixed order and either returns a binding
 * with every field non-null or throws naming the first view not found.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ShopExchangePopupBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeBtnImg;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView exchangeNumTv;

  @NonNull
  public final ImageView goldImv;

  @NonNull
  public final RelativeLayout goldLayout;

  @NonNull
  public final TextView goldNumTv;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  /**
   * okBtn and closeBtnImg are a TextView and an ImageView, so click handling relies on the
   * listener methods every View has.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView photoImv;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final TextView productDescription;

  /**
   * productDescriptionPoint, viewBg and viewDivideLineBottom are typed as plain View, so any
   * widget class under those IDs passes bind.
   */
  @NonNull
  public final View productDescriptionPoint;

  @NonNull
  public final TextView productDescriptionTitle;

  @NonNull
  public final RelativeLayout rlayoutBg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivideLineBottom;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must follow this
   * list, because several parameters share a type and a swap would still compile.
   */
  private ShopExchangePopupBinding(@NonNull RelativeLayout root, @NonNull ImageView closeBtnImg,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTv, @NonNull TextView exchangeNumTv,
      @NonNull ImageView goldImv, @NonNull RelativeLayout goldLayout, @NonNull TextView goldNumTv,
      @NonNull RelativeLayout loadingRelativeLayout, @NonNull TextView okBtn, @NonNull ImageView photoImv,
      @NonNull RelativeLayout photoLayout, @NonNull TextView productDescription,
      @NonNull View productDescriptionPoint, @NonNull TextView productDescriptionTitle,
      @NonNull RelativeLayout rlayoutBg, @NonNull ScrollView scrollView, @NonNull TextView titleTv,
      @NonNull View viewBg, @NonNull View viewDivideLineBottom) {
    this.root = root;
    this.closeBtnImg = closeBtnImg;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.exchangeNumTv = exchangeNumTv;
    this.goldImv = goldImv;
    this.goldLayout = goldLayout;
    this.goldNumTv = goldNumTv;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.okBtn = okBtn;
    this.photoImv = photoImv;
    this.photoLayout = photoLayout;
    this.productDescription = productDescription;
    this.productDescriptionPoint = productDescriptionPoint;
    this.productDescriptionTitle = productDescriptionTitle;
    this.rlayoutBg = rlayoutBg;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.viewBg = viewBg;
    this.viewDivideLineBottom = viewDivideLineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopExchangePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopExchangePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only shapes the root's layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shop_exchange_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopExchangePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // With several views absent, only the earliest in this check order is named; for example,
    // closeBtnImg is reported before titleTv.
    missingId: {
      ImageView closeBtnImg = rootView.findViewById(R.id.close_btn_img);
      if (closeBtnImg == null) {
        missingId = "closeBtnImg";
        break missingId;
      }

      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        missingId = "contentTv";
        break missingId;
      }

      TextView exchangeNumTv = rootView.findViewById(R.id.exchange_num_tv);
      if (exchangeNumTv == null) {
        missingId = "exchangeNumTv";
        break missingId;
      }

      ImageView goldImv = rootView.findViewById(R.id.gold_imv);
      if (goldImv == null) {
        missingId = "goldImv";
        break missingId;
      }

      RelativeLayout goldLayout = rootView.findViewById(R.id.gold_layout);
      if (goldLayout == null) {
        missingId = "goldLayout";
        break missingId;
      }

      TextView goldNumTv = rootView.findViewById(R.id.gold_num_tv);
      if (goldNumTv == null) {
        missingId = "goldNumTv";
        break missingId;
      }

      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        missingId = "loadingRelativeLayout";
        break missingId;
      }

      TextView okBtn = rootView.findViewById(R.id.ok_btn);
      if (okBtn == null) {
        missingId = "okBtn";
        break missingId;
      }

      ImageView photoImv = rootView.findViewById(R.id.photo_imv);
      if (photoImv == null) {
        missingId = "photoImv";
        break missingId;
      }

      RelativeLayout photoLayout = rootView.findViewById(R.id.photo_layout);
      if (photoLayout == null) {
        missingId = "photoLayout";
        break missingId;
      }

      TextView productDescription = rootView.findViewById(R.id.product_description);
      if (productDescription == null) {
        missingId = "productDescription";
        break missingId;
      }

      View productDescriptionPoint = rootView.findViewById(R.id.product_description_point);
      if (productDescriptionPoint == null) {
        missingId = "productDescriptionPoint";
        break missingId;
      }

      TextView productDescriptionTitle = rootView.findViewById(R.id.product_description_title);
      if (productDescriptionTitle == null) {
        missingId = "productDescriptionTitle";
        break missingId;
      }

      RelativeLayout rlayoutBg = rootView.findViewById(R.id.rlayout_bg);
      if (rlayoutBg == null) {
        missingId = "rlayoutBg";
        break missingId;
      }

      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      // Uses R.id.title_tv, the same ID the practice page layout uses. The lookup is scoped to
      // rootView, so only this tree's view is found.
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        missingId = "viewBg";
        break missingId;
      }

      View viewDivideLineBottom = rootView.findViewById(R.id.view_divide_line_bottom);
      if (viewDivideLineBottom == null) {
        missingId = "viewDivideLineBottom";
        break missingId;
      }

      // The cast requires the popup layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ShopExchangePopupBinding((RelativeLayout) rootView, closeBtnImg, contentLayout,
          contentTv, exchangeNumTv, goldImv, goldLayout, goldNumTv, loadingRelativeLayout, okBtn,
          photoImv, photoLayout, productDescription, productDescriptionPoint,
          productDescriptionTitle, rlayoutBg, scrollView, titleTv, viewBg, viewDivideLineBottom);
    }
    // Reached only after a break, so missingId always holds one of the names set above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
