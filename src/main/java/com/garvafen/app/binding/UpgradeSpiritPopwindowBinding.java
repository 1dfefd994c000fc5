/*
 * Holds typed references to eleven child views of the upgrade_spirit_popwindow_layout layout and
 * to its RelativeLayout root. inflate inflates that layout detached, adds it to the given parent
 * if asked, and passes the root to bind. bind looks up every view by id in a fixed order and calls
 * the private constructor only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing view.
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

public final class UpgradeSpiritPopwindowBinding implements ViewBinding {
  /**
   * Returned by getRoot and stored only after bind has cast rootView to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field is set once from bind's lookup and is never null once the holder exists.
   */
  @NonNull
  public final ImageView cbImv;

  @NonNull
  public final ImageView checkPhoneDeleteimg;

  @NonNull
  public final TextView lev1Tv;

  @NonNull
  public final TextView levContentTv;

  @NonNull
  public final TextView levMsgTv;

  @NonNull
  public final TextView levNameTv;

  @NonNull
  public final ImageView lightBgImv;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final ImageView logoImv;

  @NonNull
  public final RelativeLayout logoRl;

  @NonNull
  public final ImageView starBgImv;

  private UpgradeSpiritPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbImv,
      @NonNull ImageView checkPhoneDeleteimg, @NonNull TextView lev1Tv,
      @NonNull TextView levContentTv, @NonNull TextView levMsgTv, @NonNull TextView levNameTv,
      @NonNull ImageView lightBgImv, @NonNull RelativeLayout loadingRelativeLayout,
      @NonNull ImageView logoImv, @NonNull RelativeLayout logoRl, @NonNull ImageView starBgImv) {
    this.rootLayout = rootView;
    this.cbImv = cbImv;
    this.checkPhoneDeleteimg = checkPhoneDeleteimg;
    this.lev1Tv = lev1Tv;
    this.levContentTv = levContentTv;
    this.levMsgTv = levMsgTv;
    this.levNameTv = levNameTv;
    this.lightBgImv = lightBgImv;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.logoImv = logoImv;
    this.logoRl = logoRl;
    this.starBgImv = starBgImv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UpgradeSpiritPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeSpiritPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand on the next line,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.upgrade_spirit_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeSpiritPopwindowBinding bind(@NonNull View rootView) {
    // Name of the first required view that is looked up and not found.
    String missingId;
    // Each step names its view before the lookup, and breaking out of the labeled block carries
    // that name to the throw at the end. For example, if lev_msg_tv is absent, the views from
    // cb_imv to lev_content_tv have been found, the message ends with levMsgTv, and the last six
    // ids are never searched.
    missingId: {
      missingId = "cbImv";
      ImageView cbImv = rootView.findViewById(R.id.cb_imv);
      if (cbImv == null) {
        break missingId;
      }

      missingId = "checkPhoneDeleteimg";
      ImageView checkPhoneDeleteimg = rootView.findViewById(R.id.check_phone_deleteimg);
      if (checkPhoneDeleteimg == null) {
        break missingId;
      }

      missingId = "lev1Tv";
      TextView lev1Tv = rootView.findViewById(R.id.lev1_tv);
      if (lev1Tv == null) {
        break missingId;
      }

      missingId = "levContentTv";
      TextView levContentTv = rootView.findViewById(R.id.lev_content_tv);
      if (levContentTv == null) {
        break missingId;
      }

      missingId = "levMsgTv";
      TextView levMsgTv = rootView.findViewById(R.id.lev_msg_tv);
      if (levMsgTv == null) {
        break missingId;
      }

      missingId = "levNameTv";
      TextView levNameTv = rootView.findViewById(R.id.lev_name_tv);
      if (levNameTv == null) {
        break missingId;
      }

      missingId = "lightBgImv";
      ImageView lightBgImv = rootView.findViewById(R.id.light_bg_imv);
      if (lightBgImv == null) {
        break missingId;
      }

      missingId = "loadingRelativeLayout";
      // The generic findViewById result is assigned to RelativeLayout here, so a view of another
      // type under this id raises ClassCastException instead of the missing-view exception.
      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "logoImv";
      ImageView logoImv = rootView.findViewById(R.id.logo_imv);
      if (logoImv == null) {
        break missingId;
      }

      missingId = "logoRl";
      RelativeLayout logoRl = rootView.findViewById(R.id.logo_rl);
      if (logoRl == null) {
        break missingId;
      }

      missingId = "starBgImv";
      ImageView starBgImv = rootView.findViewById(R.id.star_bg_imv);
      if (starBgImv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. The argument order must match
      // the constructor's parameters, and several of those share a type.
      return new UpgradeSpiritPopwindowBinding((RelativeLayout) rootView, cbImv, checkPhoneDeleteimg,
          lev1Tv, levContentTv, levMsgTv, levNameTv, lightBgImv, loadingRelativeLayout, logoImv,
          logoRl, starBgImv);
    }
    // Only a break reaches this line, because a full set of views returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
