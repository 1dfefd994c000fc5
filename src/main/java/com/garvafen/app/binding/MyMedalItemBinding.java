/*
 * Binds the my_medal_list_item layout to three typed fields, keeping its RelativeLayout root for
 * getRoot. inflate builds the tree and forwards its root to bind. bind looks up medal_imv,
 * medal_num_tv and title_view in that order. It stops at the first one that is absent and throws
 * with that view's name.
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

public final class MyMedalItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView medalImv;

  @androidx.annotation.NonNull
  public final TextView medalNumTv;

  /**
   * titleView is held only as a View, so text or image methods need a cast by the caller.
   */
  @androidx.annotation.NonNull
  public final View titleView;

  private MyMedalItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView medalImv, @androidx.annotation.NonNull TextView medalNumTv,
      @androidx.annotation.NonNull View titleView) {
    this.rootView = rootView;
    this.medalImv = medalImv;
    this.medalNumTv = medalNumTv;
    this.titleView = titleView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyMedalItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyMedalItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because doing so would make it return the parent; the layout
    // root is needed for bind.
    View root = inflater.inflate(R.layout.my_medal_list_item, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyMedalItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "medalImv";
      ImageView medalImv = rootView.findViewById(R.id.medal_imv);
      // Breaking here leaves missingId as "medalImv", so the later lookups never run and the
      // message names this view.
      if (medalImv == null) {
        break missingId;
      }

      missingId = "medalNumTv";
      TextView medalNumTv = rootView.findViewById(R.id.medal_num_tv);
      if (medalNumTv == null) {
        break missingId;
      }

      missingId = "titleView";
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new MyMedalItemBinding((RelativeLayout) rootView, medalImv, medalNumTv, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
