/*
 * Binds the views of the open_class_item layout to typed fields. inflate builds the tree and
 * passes it to bind, or bind runs directly on an existing tree. bind either returns an instance
 * with all eight child fields set or throws, naming the first absent view. The root is the
 * RelativeLayout given to bind and is returned by getRoot.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ElideTextView;

public final class OpenClassItemBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView ocItemBtn;

  @androidx.annotation.NonNull
  public final TextView ocItemDate;

  /**
   * The view under oc_item_elide must be an ElideTextView or a subclass of it, or the assignment
   * in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ElideTextView ocItemElide;

  @androidx.annotation.NonNull
  public final ImageView ocItemImg;

  @androidx.annotation.NonNull
  public final RelativeLayout ocItemLayout;

  @androidx.annotation.NonNull
  public final TextView ocItemPrice;

  @androidx.annotation.NonNull
  public final TextView ocItemPriceShow;

  @androidx.annotation.NonNull
  public final TextView ocItemTitle;

  /**
   * Private and unchecked; bind is the only caller and passes only non-null views.
   */
  private OpenClassItemBinding2(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull TextView ocItemBtn, @androidx.annotation.NonNull TextView ocItemDate,
      @androidx.annotation.NonNull ElideTextView ocItemElide, @androidx.annotation.NonNull ImageView ocItemImg,
      @androidx.annotation.NonNull RelativeLayout ocItemLayout, @androidx.annotation.NonNull TextView ocItemPrice,
      @androidx.annotation.NonNull TextView ocItemPriceShow, @androidx.annotation.NonNull TextView ocItemTitle) {
    this.root = root;
    this.ocItemBtn = ocItemBtn;
    this.ocItemDate = ocItemDate;
    this.ocItemElide = ocItemElide;
    this.ocItemImg = ocItemImg;
    this.ocItemLayout = ocItemLayout;
    this.ocItemPrice = ocItemPrice;
    this.ocItemPriceShow = ocItemPriceShow;
    this.ocItemTitle = ocItemTitle;
  }

  @androidx.annotation.NonNull
  public static OpenClassItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OpenClassItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attachment is done by hand below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.open_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a RelativeLayout at the top of the item layout, or the cast at the return
   * throws ClassCastException even when all ids resolve.
   */
  @androidx.annotation.NonNull
  public static OpenClassItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its binding name.
    int id;
    String missingName;
    missingId: {
      id = R.id.oc_item_btn;
      missingName = "ocItemBtn";
      TextView ocItemBtn = rootView.findViewById(id);
      if (ocItemBtn == null) {
        break missingId;
      }

      id = R.id.oc_item_date;
      missingName = "ocItemDate";
      TextView ocItemDate = rootView.findViewById(id);
      if (ocItemDate == null) {
        break missingId;
      }

      id = R.id.oc_item_elide;
      missingName = "ocItemElide";
      ElideTextView ocItemElide = rootView.findViewById(id);
      if (ocItemElide == null) {
        break missingId;
      }

      id = R.id.oc_item_img;
      missingName = "ocItemImg";
      ImageView ocItemImg = rootView.findViewById(id);
      if (ocItemImg == null) {
        break missingId;
      }

      id = R.id.oc_item_layout;
      missingName = "ocItemLayout";
      RelativeLayout ocItemLayout = rootView.findViewById(id);
      if (ocItemLayout == null) {
        break missingId;
      }

      id = R.id.oc_item_price;
      missingName = "ocItemPrice";
      TextView ocItemPrice = rootView.findViewById(id);
      if (ocItemPrice == null) {
        break missingId;
      }

      id = R.id.oc_item_price_show;
      missingName = "ocItemPriceShow";
      TextView ocItemPriceShow = rootView.findViewById(id);
      if (ocItemPriceShow == null) {
        break missingId;
      }

      id = R.id.oc_item_title;
      missingName = "ocItemTitle";
      TextView ocItemTitle = rootView.findViewById(id);
      if (ocItemTitle == null) {
        break missingId;
      }

      // Most arguments are TextViews, so the order must follow the constructor's parameter list; a
      // swap compiles but binds the wrong view.
      return new OpenClassItemBinding2((RelativeLayout) rootView, ocItemBtn, ocItemDate,
          ocItemElide, ocItemImg, ocItemLayout, ocItemPrice, ocItemPriceShow, ocItemTitle);
    }
    // If oc_item_price is absent, the message is "Missing required view with ID: ocItemPrice",
    // even if later views are also absent, because lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
