/*
 * Binds the bl_read_pageview_word layout, whose root is a CardView, to eight child views: an inner
 * CardView, a RelativeLayout, four TextViews, an ImageView and a ThreeStarView from
 * com.garvafen.basemoudle.widget. Callers inflate through the two inflate methods or wrap an
 * existing root with bind. Each path ends in bind, which finds the children one by one and throws
 * NullPointerException naming the first absent id. Once built, the binding only hands out the
 * stored references; it sets no text or images itself.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ThreeStarView;

public final class ReadPageviewWordBinding implements ViewBinding {
  /**
   * The root card, kept private and returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final CardView rootCard;

  /**
   * Looked up by R.id.cardView; findViewById matches the view it is called on as well, so this
   * equals rootCard when the root has that id.
   */
  @androidx.annotation.NonNull
  public final CardView card;

  @androidx.annotation.NonNull
  public final RelativeLayout cardviewLayout;

  @androidx.annotation.NonNull
  public final TextView chNameText;

  @androidx.annotation.NonNull
  public final TextView enNameText;

  @androidx.annotation.NonNull
  public final TextView indexText;

  @androidx.annotation.NonNull
  public final TextView phoneText;

  @androidx.annotation.NonNull
  public final ImageView photoImage;

  /**
   * Typed as ThreeStarView; a view of another class under R.id.three_star_view fails the
   * assignment in bind with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ThreeStarView threeStarView;

  private ReadPageviewWordBinding(@androidx.annotation.NonNull CardView rootCard,
      @androidx.annotation.NonNull CardView card, @androidx.annotation.NonNull RelativeLayout cardviewLayout,
      @androidx.annotation.NonNull TextView chNameText, @androidx.annotation.NonNull TextView enNameText,
      @androidx.annotation.NonNull TextView indexText, @androidx.annotation.NonNull TextView phoneText,
      @androidx.annotation.NonNull ImageView photoImage,
      @androidx.annotation.NonNull ThreeStarView threeStarView) {
    this.rootCard = rootCard;
    this.card = card;
    this.cardviewLayout = cardviewLayout;
    this.chNameText = chNameText;
    this.enNameText = enNameText;
    this.indexText = indexText;
    this.phoneText = phoneText;
    this.photoImage = photoImage;
    this.threeStarView = threeStarView;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @androidx.annotation.NonNull
  public static ReadPageviewWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReadPageviewWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bl_read_pageview_word, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReadPageviewWordBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      CardView card = rootView.findViewById(R.id.cardView);
      if (card == null) {
        missingId = "cardView";
        break missingId;
      }
      RelativeLayout cardviewLayout = rootView.findViewById(R.id.cardview_layout);
      if (cardviewLayout == null) {
        missingId = "cardviewLayout";
        break missingId;
      }
      // Names in the exception follow layout ids: chNameText is reported as chNameTv, and
      // photoImage as photoImg.
      TextView chNameText = rootView.findViewById(R.id.ch_name_tv);
      if (chNameText == null) {
        missingId = "chNameTv";
        break missingId;
      }
      TextView enNameText = rootView.findViewById(R.id.en_name_tv);
      if (enNameText == null) {
        missingId = "enNameTv";
        break missingId;
      }
      TextView indexText = rootView.findViewById(R.id.index_tv);
      if (indexText == null) {
        missingId = "indexTv";
        break missingId;
      }
      TextView phoneText = rootView.findViewById(R.id.phone_tv);
      if (phoneText == null) {
        missingId = "phoneTv";
        break missingId;
      }
      ImageView photoImage = rootView.findViewById(R.id.photo_img);
      if (photoImage == null) {
        missingId = "photoImg";
        break missingId;
      }
      ThreeStarView threeStarView = rootView.findViewById(R.id.three_star_view);
      if (threeStarView == null) {
        missingId = "threeStarView";
        break missingId;
      }
      // rootView must be a CardView; the cast runs only after all eight lookups pass.
      return new ReadPageviewWordBinding((CardView) rootView, card, cardviewLayout, chNameText,
          enNameText, indexText, phoneText, photoImage, threeStarView);
    }
    // Reached only by a break; e.g. a layout lacking R.id.index_tv yields a message ending in
    // indexTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
