/*
 * Binds the views of the achieve_popwindow_layout resource to typed final fields. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up four child views by ID in a
 * fixed order. It then either returns a binding that holds all of them or throws naming the first
 * one it could not find.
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

public final class AchievePopwindowBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView contentTv;

  @androidx.annotation.NonNull
  public final TextView goBtnTv;

  @androidx.annotation.NonNull
  public final ImageView iconImv;

  @androidx.annotation.NonNull
  public final RelativeLayout shareLayout;

  private AchievePopwindowBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView contentTv, @androidx.annotation.NonNull TextView goBtnTv,
      @androidx.annotation.NonNull ImageView iconImv,
      @androidx.annotation.NonNull RelativeLayout shareLayout) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.goBtnTv = goBtnTv;
    this.iconImv = iconImv;
    this.shareLayout = shareLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AchievePopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AchievePopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because inflating with attach set to true returns the
    // parent instead of the layout root; attaching by hand keeps root pointing at the layout that
    // bind expects.
    View root = inflater.inflate(R.layout.achieve_popwindow_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AchievePopwindowBinding bind(@androidx.annotation.NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Each step records the name before its lookup, so the throw below reports only the first
    // absent view and skips the later lookups; if icon_imv alone is absent, the message ends in
    // "iconImv".
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "goBtntv";
      TextView goBtnTv = rootView.findViewById(R.id.go_btntv);
      if (goBtnTv == null) {
        break missingId;
      }

      missingId = "iconImv";
      ImageView iconImv = rootView.findViewById(R.id.icon_imv);
      if (iconImv == null) {
        break missingId;
      }

      missingId = "shareLayout";
      RelativeLayout shareLayout = rootView.findViewById(R.id.share_layout);
      if (shareLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the caller passes a root that is not a LinearLayout.
      return new AchievePopwindowBinding((LinearLayout) rootView, contentTv, goBtnTv, iconImv,
          shareLayout);
    }
    // Reached only through a break, since the success path returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
