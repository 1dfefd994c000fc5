/*
 * Gives typed access to a layout made of a RelativeLayout root, two image views and a title text
 * view. A caller either calls inflate, which builds the tree from the layout resource and then
 * calls bind, or calls bind directly on a tree inflated elsewhere. bind finds each child once, and
 * an instance exists only when all three children are present.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionItemImg;

  @NonNull
  public final ImageView finishShowImg;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ActionItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionItemImg,
      @NonNull ImageView finishShowImg, @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.actionItemImg = actionItemImg;
    this.finishShowImg = finishShowImg;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until some code
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // without adding it yet. The add happens on the next step, and when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "actionItemImg";
      ImageView actionItemImg = rootView.findViewById(R.id.action_item_img);
      if (actionItemImg == null) {
        break missingId;
      }

      missingId = "finishShowImg";
      ImageView finishShowImg = rootView.findViewById(R.id.finish_show_img);
      if (finishShowImg == null) {
        break missingId;
      }

      missingId = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(R.id.item_title_tv);
      if (itemTitleTv == null) {
        break missingId;
      }

      return new ActionItemLayoutBinding((RelativeLayout) rootView, actionItemImg, finishShowImg,
          itemTitleTv);
    }
    // Reached only through a break, so missingId holds the first absent view in lookup order. For
    // example, a layout lacking both images reports actionItemImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
