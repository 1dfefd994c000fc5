/*
 * Wraps the medal_popwindow_layout view tree, a RelativeLayout holding nine named children, and
 * gives callers typed references to them. Both inflate overloads build the tree and then go
 * through bind, so a binding exists only once every child has been found and cast. bind can also
 * take a tree inflated by other code, as long as its root is a RelativeLayout.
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

public final class MedalPopwindowLayoutBinding implements ViewBinding {
  /**
   * The same RelativeLayout that getRoot returns; every other field is a descendant of it, found
   * by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkPhoneDeleteimg;

  @NonNull
  public final TextView levMsgTv;

  @NonNull
  public final ImageView lightBgImv;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final ImageView logoImv;

  @NonNull
  public final RelativeLayout logoRl;

  @NonNull
  public final ImageView medalStarLeftImv;

  @NonNull
  public final ImageView medalStarRightImv;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Stores the references as they were found and does no checks of its own, which is why it stays
   * private behind bind.
   */
  private MedalPopwindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkPhoneDeleteimg, @NonNull TextView levMsgTv,
      @NonNull ImageView lightBgImv, @NonNull RelativeLayout loadingRelativeLayout,
      @NonNull ImageView logoImv, @NonNull RelativeLayout logoRl,
      @NonNull ImageView medalStarLeftImv, @NonNull ImageView medalStarRightImv,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.checkPhoneDeleteimg = checkPhoneDeleteimg;
    this.levMsgTv = levMsgTv;
    this.lightBgImv = lightBgImv;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.logoImv = logoImv;
    this.logoRl = logoRl;
    this.medalStarLeftImv = medalStarLeftImv;
    this.medalStarRightImv = medalStarRightImv;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns this layout's root. Attaching is done on the next
    // lines instead, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.medal_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the exception can report which one is missing.
    String missingId;
    // A break jumps past the return to the throw below, carrying the name that was set just before
    // the failed lookup.
    missingId: {
      missingId = "checkPhoneDeleteimg";
      // A view with this ID that is not an ImageView fails the cast with ClassCastException, which
      // escapes bind in place of the missing-view exception.
      ImageView checkPhoneDeleteimg = (ImageView) rootView.findViewById(R.id.check_phone_deleteimg);
      if (checkPhoneDeleteimg == null) {
        break missingId;
      }

      missingId = "levMsgTv";
      TextView levMsgTv = (TextView) rootView.findViewById(R.id.lev_msg_tv);
      if (levMsgTv == null) {
        break missingId;
      }

      missingId = "lightBgImv";
      ImageView lightBgImv = (ImageView) rootView.findViewById(R.id.light_bg_imv);
      if (lightBgImv == null) {
        break missingId;
      }

      missingId = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout =
          (RelativeLayout) rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingId = "logoImv";
      ImageView logoImv = (ImageView) rootView.findViewById(R.id.logo_imv);
      if (logoImv == null) {
        break missingId;
      }

      missingId = "logoRl";
      RelativeLayout logoRl = (RelativeLayout) rootView.findViewById(R.id.logo_rl);
      if (logoRl == null) {
        break missingId;
      }

      missingId = "medalStarLeftImv";
      ImageView medalStarLeftImv = (ImageView) rootView.findViewById(R.id.medal_star_left_imv);
      if (medalStarLeftImv == null) {
        break missingId;
      }

      missingId = "medalStarRightImv";
      ImageView medalStarRightImv = (ImageView) rootView.findViewById(R.id.medal_star_right_imv);
      if (medalStarRightImv == null) {
        break missingId;
      }

      // rl is the last lookup, so its name is reported only when all eight earlier views were
      // found.
      missingId = "rl";
      RelativeLayout rl = (RelativeLayout) rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the children, so a wrong root type shows up
      // only once all nine lookups have passed.
      return new MedalPopwindowLayoutBinding((RelativeLayout) rootView, checkPhoneDeleteimg, levMsgTv,
          lightBgImv, loadingRelativeLayout, logoImv, logoRl, medalStarLeftImv, medalStarRightImv,
          rl);
    }
    // For example, a tree without logo_imv produces the message Missing required view with ID:
    // logoImv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
