/*
 * Gives typed access to the root RelativeLayout and three child views of the
 * bl_item_mine_unlogin_header_bar layout: headerImg, headerLayout and unmemberNameTv. The inflate
 * overloads pass the inflated root to bind, which looks the three up in that order. bind builds
 * the instance only if all three are found, and otherwise throws with the first missing field's
 * name.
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

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class UnloginHeaderBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView unmemberNameTv;

  private UnloginHeaderBarBinding(@NonNull RelativeLayout root, @NonNull ImageView headerImg,
      @NonNull RelativeLayout headerLayout, @NonNull TextView unmemberNameTv) {
    this.root = root;
    this.headerImg = headerImg;
    this.headerLayout = headerLayout;
    this.unmemberNameTv = unmemberNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UnloginHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnloginHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true the view is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bl_item_mine_unlogin_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnloginHeaderBarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its binding field.
    int id;
    String missingId;
    // For example, with header_layout absent, headerImg is found, unmemberNameTv is never
    // searched, and the message ends in "headerLayout".
    missingId: {
      id = R.id.header_img;
      ImageView headerImg = (ImageView) rootView.findViewById(id);
      if (headerImg == null) {
        missingId = "headerImg";
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        missingId = "headerLayout";
        break missingId;
      }

      id = R.id.unmember_name_tv;
      TextView unmemberNameTv = (TextView) rootView.findViewById(id);
      if (unmemberNameTv == null) {
        missingId = "unmemberNameTv";
        break missingId;
      }

      // The root and the children must match their casts; a mismatch throws ClassCastException
      // instead of the missing-view error.
      return new UnloginHeaderBarBinding((RelativeLayout) rootView, headerImg, headerLayout,
          unmemberNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
