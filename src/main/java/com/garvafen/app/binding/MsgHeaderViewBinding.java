/*
 * Binds the views of the fragment_msg_headerview layout to typed fields: four message groups, plus
 * an error text, a title layout and other containers. The inflate overloads create the layout and
 * pass its root to bind. bind fetches twenty children by ID in a fixed order, casting each to its
 * declared type. It builds the binding only when all are present, and otherwise throws naming the
 * first missing one. Callers then read and update the public fields directly.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MsgHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The class, homework and official groups each share one shape: an ImageView, a RelativeLayout,
   * a message TextView and a red-circle TextView.
   */
  @NonNull
  public final ImageView classMsgImv;

  @NonNull
  public final RelativeLayout classMsgRlayout;

  @NonNull
  public final TextView classMsgTv;

  @NonNull
  public final TextView classRedCircle;

  /**
   * The dynamic group differs from the other three groups: its image and text are named
   * dynamicIconImg and dynamicNameTv, not the Imv/Tv pattern.
   */
  @NonNull
  public final ImageView dynamicIconImg;

  @NonNull
  public final TextView dynamicNameTv;

  @NonNull
  public final TextView dynamicRedCircle;

  @NonNull
  public final RelativeLayout dynamicRlayout;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final ImageView homeworkMsgImv;

  @NonNull
  public final RelativeLayout homeworkMsgRlayout;

  @NonNull
  public final TextView homeworkMsgTv;

  @NonNull
  public final TextView homeworkRedCircle;

  @NonNull
  public final ImageView officialMsgImv;

  @NonNull
  public final RelativeLayout officialMsgRlayout;

  @NonNull
  public final TextView officialMsgTv;

  @NonNull
  public final TextView officialRedCircle;

  /**
   * rlayout is a child located by ID and is a different field from rootView, though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Typed as plain View, so any widget at view0 is accepted without a cast.
   */
  @NonNull
  public final View view0;

  /**
   * Many adjacent parameters share a type (TextView, RelativeLayout, ImageView), so swapped
   * arguments still compile and silently bind views to the wrong fields. The call in bind must
   * match this order exactly.
   */
  private MsgHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView classMsgImv,
      @NonNull RelativeLayout classMsgRlayout, @NonNull TextView classMsgTv,
      @NonNull TextView classRedCircle, @NonNull ImageView dynamicIconImg, @NonNull TextView dynamicNameTv,
      @NonNull TextView dynamicRedCircle, @NonNull RelativeLayout dynamicRlayout,
      @NonNull TextView errorMsgTv, @NonNull ImageView homeworkMsgImv,
      @NonNull RelativeLayout homeworkMsgRlayout, @NonNull TextView homeworkMsgTv,
      @NonNull TextView homeworkRedCircle, @NonNull ImageView officialMsgImv,
      @NonNull RelativeLayout officialMsgRlayout, @NonNull TextView officialMsgTv,
      @NonNull TextView officialRedCircle, @NonNull RelativeLayout rlayout,
      @NonNull LinearLayout titleLayout, @NonNull View view0) {
    this.rootView = rootView;
    this.classMsgImv = classMsgImv;
    this.classMsgRlayout = classMsgRlayout;
    this.classMsgTv = classMsgTv;
    this.classRedCircle = classRedCircle;
    this.dynamicIconImg = dynamicIconImg;
    this.dynamicNameTv = dynamicNameTv;
    this.dynamicRedCircle = dynamicRedCircle;
    this.dynamicRlayout = dynamicRlayout;
    this.errorMsgTv = errorMsgTv;
    this.homeworkMsgImv = homeworkMsgImv;
    this.homeworkMsgRlayout = homeworkMsgRlayout;
    this.homeworkMsgTv = homeworkMsgTv;
    this.homeworkRedCircle = homeworkRedCircle;
    this.officialMsgImv = officialMsgImv;
    this.officialMsgRlayout = officialMsgRlayout;
    this.officialMsgTv = officialMsgTv;
    this.officialRedCircle = officialRedCircle;
    this.rlayout = rlayout;
    this.titleLayout = titleLayout;
    this.view0 = view0;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The explicit addView below does the attaching; a parent passed without attachToParent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_msg_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgHeaderViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Twenty lookups run in alphabetical field order, each resetting missingId first. If
    // homework_msg_tv and view0 are both absent, the break at homeworkMsgTv fires first and the
    // message names homeworkMsgTv.
    missingId: {
      missingId = "classMsgImv";
      ImageView classMsgImv = (ImageView) rootView.findViewById(R.id.class_msg_imv);
      if (classMsgImv == null) {
        break missingId;
      }

      missingId = "classMsgRlayout";
      RelativeLayout classMsgRlayout = (RelativeLayout) rootView.findViewById(R.id.class_msg_rlayout);
      if (classMsgRlayout == null) {
        break missingId;
      }

      missingId = "classMsgTv";
      TextView classMsgTv = (TextView) rootView.findViewById(R.id.class_msg_tv);
      if (classMsgTv == null) {
        break missingId;
      }

      missingId = "classRedCircle";
      // Red-circle views are cast to TextView, so the layout must declare a TextView subtype at
      // each red-circle ID, or ClassCastException follows.
      TextView classRedCircle = (TextView) rootView.findViewById(R.id.class_red_circle);
      if (classRedCircle == null) {
        break missingId;
      }

      missingId = "dynamicIconImg";
      ImageView dynamicIconImg = (ImageView) rootView.findViewById(R.id.dynamic_icon_img);
      if (dynamicIconImg == null) {
        break missingId;
      }

      missingId = "dynamicNameTv";
      TextView dynamicNameTv = (TextView) rootView.findViewById(R.id.dynamic_name_tv);
      if (dynamicNameTv == null) {
        break missingId;
      }

      missingId = "dynamicRedCircle";
      TextView dynamicRedCircle = (TextView) rootView.findViewById(R.id.dynamic_red_circle);
      if (dynamicRedCircle == null) {
        break missingId;
      }

      missingId = "dynamicRlayout";
      RelativeLayout dynamicRlayout = (RelativeLayout) rootView.findViewById(R.id.dynamic_rlayout);
      if (dynamicRlayout == null) {
        break missingId;
      }

      missingId = "errorMsgTv";
      TextView errorMsgTv = (TextView) rootView.findViewById(R.id.error_msg_tv);
      if (errorMsgTv == null) {
        break missingId;
      }

      missingId = "homeworkMsgImv";
      ImageView homeworkMsgImv = (ImageView) rootView.findViewById(R.id.homework_msg_imv);
      if (homeworkMsgImv == null) {
        break missingId;
      }

      missingId = "homeworkMsgRlayout";
      RelativeLayout homeworkMsgRlayout = (RelativeLayout) rootView.findViewById(R.id.homework_msg_rlayout);
      if (homeworkMsgRlayout == null) {
        break missingId;
      }

      missingId = "homeworkMsgTv";
      TextView homeworkMsgTv = (TextView) rootView.findViewById(R.id.homework_msg_tv);
      if (homeworkMsgTv == null) {
        break missingId;
      }

      missingId = "homeworkRedCircle";
      TextView homeworkRedCircle = (TextView) rootView.findViewById(R.id.homework_red_circle);
      if (homeworkRedCircle == null) {
        break missingId;
      }

      missingId = "officialMsgImv";
      ImageView officialMsgImv = (ImageView) rootView.findViewById(R.id.official_msg_imv);
      if (officialMsgImv == null) {
        break missingId;
      }

      missingId = "officialMsgRlayout";
      RelativeLayout officialMsgRlayout = (RelativeLayout) rootView.findViewById(R.id.official_msg_rlayout);
      if (officialMsgRlayout == null) {
        break missingId;
      }

      missingId = "officialMsgTv";
      TextView officialMsgTv = (TextView) rootView.findViewById(R.id.official_msg_tv);
      if (officialMsgTv == null) {
        break missingId;
      }

      missingId = "officialRedCircle";
      TextView officialRedCircle = (TextView) rootView.findViewById(R.id.official_red_circle);
      if (officialRedCircle == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "titleLayout";
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "view0";
      // The last lookup has no cast; reaching the constructor means all twenty children were
      // found.
      View view0 = rootView.findViewById(R.id.view0);
      if (view0 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root cast to RelativeLayout;
      // a different root type throws ClassCastException here.
      return new MsgHeaderViewBinding((RelativeLayout) rootView, classMsgImv, classMsgRlayout,
          classMsgTv, classRedCircle, dynamicIconImg, dynamicNameTv, dynamicRedCircle, dynamicRlayout,
          errorMsgTv, homeworkMsgImv, homeworkMsgRlayout, homeworkMsgTv, homeworkRedCircle,
          officialMsgImv, officialMsgRlayout, officialMsgTv, officialRedCircle, rlayout, titleLayout,
          view0);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
