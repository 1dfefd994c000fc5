/*
 * Holds typed references to the launch_layout views under a DrawerLayout root: a time label, a
 * DrawerLayout, a background RelativeLayout and an AutoHeightImageView. Inflation hands the root
 * to bind. bind finds each child by ID in order and builds the binding, or throws a
 * NullPointerException naming the first child not found.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.AutoHeightImageView;

public final class LaunchLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final TextView btnTime;

  /**
   * Found by the drawer_layout ID through findViewById, which also tests the root itself. If the
   * root carries that ID, this is the same object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout launchLayoutBg;

  @NonNull
  public final AutoHeightImageView splashImg1;

  private LaunchLayoutBinding(@NonNull DrawerLayout root, @NonNull TextView btnTime,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout launchLayoutBg,
      @NonNull AutoHeightImageView splashImg1) {
    this.root = root;
    this.btnTime = btnTime;
    this.drawerLayout = drawerLayout;
    this.launchLayoutBg = launchLayoutBg;
    this.splashImg1 = splashImg1;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static LaunchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and the parent is
    // null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.launch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block naming the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "btnTime";
      TextView btnTime = rootView.findViewById(R.id.btn_time);
      if (btnTime == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "launchLayoutBg";
      RelativeLayout launchLayoutBg = rootView.findViewById(R.id.launch_layout_bg);
      if (launchLayoutBg == null) {
        break missingId;
      }

      // Reported as "splashImg1", while the ID is splash_img_1.
      missingId = "splashImg1";
      AutoHeightImageView splashImg1 = rootView.findViewById(R.id.splash_img_1);
      if (splashImg1 == null) {
        break missingId;
      }

      // The root cast requires a DrawerLayout and throws ClassCastException otherwise.
      return new LaunchLayoutBinding((DrawerLayout) rootView, btnTime, drawerLayout, launchLayoutBg,
          splashImg1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
