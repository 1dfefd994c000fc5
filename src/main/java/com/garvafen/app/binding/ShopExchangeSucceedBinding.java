/*
 * Gives typed access to the eleven child views of the shop_exchange_succeed_popwindow_layout
 * layout, whose root is a RelativeLayout. Both inflate overloads inflate that layout and pass the
 * root to bind. bind resolves each child by resource ID in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing ID. All fields are final, so
 * the view references fixed at construction stay valid for the life of the binding.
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

public final class ShopExchangeSucceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView exchangeCodeTv;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView photoImv;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productDescriptionTitle;

  /**
   * The field name differs from its resource ID, rlayout_bg. The error text from bind uses the
   * ID-style name rlayoutBg.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The parameters must stay in this order to match the positional call in bind. Most neighbours
   * share the type TextView or RelativeLayout, so a swap would compile and silently cross-wire the
   * fields.
   */
  private ShopExchangeSucceedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTv,
      @NonNull TextView exchangeCodeTv, @NonNull RelativeLayout loadingRelativeLayout,
      @NonNull TextView okBtn, @NonNull ImageView photoImv, @NonNull RelativeLayout photoLayout,
      @NonNull TextView productDescription, @NonNull TextView productDescriptionTitle,
      @NonNull RelativeLayout backgroundLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.exchangeCodeTv = exchangeCodeTv;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.okBtn = okBtn;
    this.photoImv = photoImv;
    this.photoLayout = photoLayout;
    this.productDescription = productDescription;
    this.productDescriptionTitle = productDescriptionTitle;
    this.backgroundLayout = backgroundLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopExchangeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopExchangeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because LayoutInflater.inflate returns the parent,
    // not the layout root, when it does. Attaching by hand keeps root as the RelativeLayout that
    // bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_exchange_succeed_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopExchangeSucceedBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw, and missingId keeps the name
    // assigned just before it. Lookups stop at the first null, so only that one ID is reported. If
    // photo_imv is absent, the message ends in "photoImv" and the later four lookups are skipped.
    missingId: {
      missingId = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "exchangeCodeTv";
      TextView exchangeCodeTv = rootView.findViewById(R.id.exchange_code_tv);
      if (exchangeCodeTv == null) {
        break missingId;
      }

      missingId = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "okBtn";
      TextView okBtn = rootView.findViewById(R.id.ok_btn);
      if (okBtn == null) {
        break missingId;
      }

      missingId = "photoImv";
      ImageView photoImv = rootView.findViewById(R.id.photo_imv);
      if (photoImv == null) {
        break missingId;
      }

      missingId = "photoLayout";
      RelativeLayout photoLayout = rootView.findViewById(R.id.photo_layout);
      if (photoLayout == null) {
        break missingId;
      }

      missingId = "productDescription";
      TextView productDescription = rootView.findViewById(R.id.product_description);
      if (productDescription == null) {
        break missingId;
      }

      missingId = "productDescriptionTitle";
      TextView productDescriptionTitle = rootView.findViewById(R.id.product_description_title);
      if (productDescriptionTitle == null) {
        break missingId;
      }

      // The reported name rlayoutBg follows the resource ID, not the backgroundLayout field it
      // fills.
      missingId = "rlayoutBg";
      RelativeLayout backgroundLayout = rootView.findViewById(R.id.rlayout_bg);
      if (backgroundLayout == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. Another root type throws
      // ClassCastException here, but only after all eleven lookups succeed.
      return new ShopExchangeSucceedBinding((RelativeLayout) rootView, contentLayout, contentTv,
          exchangeCodeTv, loadingRelativeLayout, okBtn, photoImv, photoLayout, productDescription,
          productDescriptionTitle, backgroundLayout, scrollView);
    }
    // Only a break reaches this line, so missingId is always one of the eleven names assigned
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
