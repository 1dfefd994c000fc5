/*
 * Binds the bl_item_mine_list_bar layout, a RelativeLayout root, to five child views: two
 * ImageViews, two TextViews and a nested RelativeLayout. Both inflate overloads build the tree and
 * hand its root to bind. bind resolves each child by resource ID in declaration order, then
 * constructs the binding or throws for the first child it cannot find. Every call produces a
 * separate binding over its own views.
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

/**
 * A view Binding object can inflate xml layout file into
 * java object.
 */
public final class MineListBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView inforTv;

  @NonNull
  public final RelativeLayout listItemLayout;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final ImageView rightArrowImg;

  private MineListBarBinding(@NonNull RelativeLayout root, @NonNull ImageView iconImg,
      @NonNull TextView inforTv, @NonNull RelativeLayout listItemLayout, @NonNull TextView memberNameTv,
      @NonNull ImageView rightArrowImg) {
    this.root = root;
    this.iconImg = iconImg;
    this.inforTv = inforTv;
    this.listItemLayout = listItemLayout;
    this.memberNameTv = memberNameTv;
    this.rightArrowImg = rightArrowImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineListBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no LayoutParams from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineListBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. The parent, when given, only supplies LayoutParams, so
    // bind still receives this row's root.
    View root = inflater.inflate(R.layout.bl_item_mine_list_bar, parent, false);
    // Calling with attachToParent true and a null parent fails here, since addView is called on
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineListBarBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field of the first one not found.
    String missingId;
    // Each name is stored before its lookup, so a break carries the right name to the throw. If
    // both iconImg and rightArrowImg are absent, iconImg is checked first and is the one reported.
    missingId: {
      missingId = "iconImg";
      ImageView iconImg = rootView.findViewById(R.id.icon_img);
      if (iconImg == null) {
        break missingId;
      }

      missingId = "inforTv";
      TextView inforTv = rootView.findViewById(R.id.infor_tv);
      if (inforTv == null) {
        break missingId;
      }

      missingId = "listItemLayout";
      // findViewById also tests the view it is called on, so if the root carries list_item_layout,
      // listItemLayout and the root refer to the same view.
      RelativeLayout listItemLayout = rootView.findViewById(R.id.list_item_layout);
      if (listItemLayout == null) {
        break missingId;
      }

      missingId = "memberNameTv";
      TextView memberNameTv = rootView.findViewById(R.id.member_name_tv);
      if (memberNameTv == null) {
        break missingId;
      }

      missingId = "rightArrowImg";
      ImageView rightArrowImg = rootView.findViewById(R.id.right_arrow_img);
      if (rightArrowImg == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new MineListBarBinding((RelativeLayout) rootView, iconImg, inforTv, listItemLayout,
          memberNameTv, rightArrowImg);
    }
    // Reached only by a break out of the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
