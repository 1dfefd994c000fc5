/*
 * Binds the addgold_popwindow_layout resource to typed fields. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up eight child views by ID and throws at the
 * first one that is absent; otherwise it wraps the root and the children in one holder. Callers
 * reach the RelativeLayout root through getRoot and the children through the public final fields,
 * which bind has already checked for null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class AddGoldPopwindowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as RelativeLayout because bind casts the root to
   * that type.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView addGoldExplainTv;

  @androidx.annotation.NonNull
  public final ImageView closeImg;

  @androidx.annotation.NonNull
  public final TextView goldConstantTv;

  @androidx.annotation.NonNull
  public final TextView goldNumTv;

  @androidx.annotation.NonNull
  public final ImageView goldWindowBackground;

  @androidx.annotation.NonNull
  public final ImageView goldWindowGoldImg;

  @androidx.annotation.NonNull
  public final ImageView goldWindowTopImg;

  @androidx.annotation.NonNull
  public final RelativeLayout layoutOne;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AddGoldPopwindowBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView addGoldExplainTv, @androidx.annotation.NonNull ImageView closeImg,
      @androidx.annotation.NonNull TextView goldConstantTv, @androidx.annotation.NonNull TextView goldNumTv,
      @androidx.annotation.NonNull ImageView goldWindowBackground,
      @androidx.annotation.NonNull ImageView goldWindowGoldImg,
      @androidx.annotation.NonNull ImageView goldWindowTopImg,
      @androidx.annotation.NonNull RelativeLayout layoutOne) {
    this.root = rootView;
    this.addGoldExplainTv = addGoldExplainTv;
    this.closeImg = closeImg;
    this.goldConstantTv = goldConstantTv;
    this.goldNumTv = goldNumTv;
    this.goldWindowBackground = goldWindowBackground;
    this.goldWindowGoldImg = goldWindowGoldImg;
    this.goldWindowTopImg = goldWindowTopImg;
    this.layoutOne = layoutOne;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
   * must add getRoot() to a container itself.
   */
  @androidx.annotation.NonNull
  public static AddGoldPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AddGoldPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching is
    // always left to the addView below, so attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.addgold_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root rather than the parent, so its lookups search only this layout's
    // tree.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AddGoldPopwindowBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below and skip
    // construction. Only the first missing view, in the order listed, is reported.
    missingId: {
      missingId = "addGoldExplainTv";
      TextView addGoldExplainTv = rootView.findViewById(R.id.add_gold_explain_tv);
      if (addGoldExplainTv == null) {
        break missingId;
      }

      missingId = "closeImg";
      ImageView closeImg = rootView.findViewById(R.id.close_img);
      if (closeImg == null) {
        break missingId;
      }

      missingId = "goldConstantTv";
      TextView goldConstantTv = rootView.findViewById(R.id.gold_constant_tv);
      if (goldConstantTv == null) {
        break missingId;
      }

      missingId = "goldNumTv";
      TextView goldNumTv = rootView.findViewById(R.id.gold_num_tv);
      if (goldNumTv == null) {
        break missingId;
      }

      missingId = "goldWindowBackground";
      ImageView goldWindowBackground = rootView.findViewById(R.id.gold_window_background);
      if (goldWindowBackground == null) {
        break missingId;
      }

      missingId = "goldWindowGoldImg";
      ImageView goldWindowGoldImg = rootView.findViewById(R.id.gold_window_gold_img);
      if (goldWindowGoldImg == null) {
        break missingId;
      }

      missingId = "goldWindowTopImg";
      ImageView goldWindowTopImg = rootView.findViewById(R.id.gold_window_top_img);
      if (goldWindowTopImg == null) {
        break missingId;
      }

      missingId = "layoutOne";
      RelativeLayout layoutOne = rootView.findViewById(R.id.layout_one);
      if (layoutOne == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, so bind must get this layout's root and not an arbitrary
      // view.
      return new AddGoldPopwindowBinding((RelativeLayout) rootView, addGoldExplainTv, closeImg,
          goldConstantTv, goldNumTv, goldWindowBackground, goldWindowGoldImg, goldWindowTopImg,
          layoutOne);
    }
    // The message carries the field name, not the resource name: if close_img is absent, missingId
    // holds "closeImg" and the text reads "Missing required view with ID: closeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
