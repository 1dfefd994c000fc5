/*
 * Binds the ten child views of the list_toefl_item layout, whose root is a RelativeLayout, to
 * final fields. inflate creates the tree and optionally adds it to a parent, then calls bind. bind
 * resolves each ID once, in order, and returns a binding only when all ten were found; otherwise
 * it throws with the first absent name.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public final class ToeflItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * OvalImageView comes from com.garvafen.basemoudle.widget. If the view under background_img is a
   * different class, the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final OvalImageView backgroundImg;

  @NonNull
  public final View bottomBackgroundView;

  /**
   * bottomBackgroundView, bottomDivideView and bottomSeatView are plain View, so any widget class
   * under those IDs is accepted.
   */
  @NonNull
  public final View bottomDivideView;

  @NonNull
  public final View bottomSeatView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView toeflTv;

  /**
   * Reachable only from bind. Several parameters are View or RelativeLayout, so the argument order
   * in bind must match this list or fields would silently swap.
   */
  private ToeflItemBinding(@NonNull RelativeLayout root, @NonNull OvalImageView backgroundImg,
      @NonNull View bottomBackgroundView, @NonNull View bottomDivideView, @NonNull View bottomSeatView,
      @NonNull TextView buttonTv, @NonNull RelativeLayout contentLayout, @NonNull TextView nameTv,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout titleLayout, @NonNull TextView toeflTv) {
    this.root = root;
    this.backgroundImg = backgroundImg;
    this.bottomBackgroundView = bottomBackgroundView;
    this.bottomDivideView = bottomDivideView;
    this.bottomSeatView = bottomSeatView;
    this.buttonTv = buttonTv;
    this.contentLayout = contentLayout;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.titleLayout = titleLayout;
    this.toeflTv = toeflTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToeflItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToeflItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_toefl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToeflItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Checks run in field order, so backgroundImg is reported first if several views are absent.
    missingId: {
      OvalImageView backgroundImg = rootView.findViewById(R.id.background_img);
      if (backgroundImg == null) {
        missingId = "backgroundImg";
        break missingId;
      }

      View bottomBackgroundView = rootView.findViewById(R.id.bottom_background_view);
      if (bottomBackgroundView == null) {
        missingId = "bottomBackgroundView";
        break missingId;
      }

      View bottomDivideView = rootView.findViewById(R.id.bottom_divide_view);
      if (bottomDivideView == null) {
        missingId = "bottomDivideView";
        break missingId;
      }

      View bottomSeatView = rootView.findViewById(R.id.bottom_seat_view);
      if (bottomSeatView == null) {
        missingId = "bottomSeatView";
        break missingId;
      }

      TextView buttonTv = rootView.findViewById(R.id.button_tv);
      if (buttonTv == null) {
        missingId = "buttonTv";
        break missingId;
      }

      // R.id.content_layout is shared with the shop popup layout; the search stays within
      // rootView, so only this item's view is returned.
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      RelativeLayout parentLayout = rootView.findViewById(R.id.parent_layout);
      if (parentLayout == null) {
        missingId = "parentLayout";
        break missingId;
      }

      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }

      TextView toeflTv = rootView.findViewById(R.id.toefl_tv);
      if (toeflTv == null) {
        missingId = "toeflTv";
        break missingId;
      }

      // The cast requires the item layout root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ToeflItemBinding((RelativeLayout) rootView, backgroundImg, bottomBackgroundView,
          bottomDivideView, bottomSeatView, buttonTv, contentLayout, nameTv, parentLayout,
          titleLayout, toeflTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
