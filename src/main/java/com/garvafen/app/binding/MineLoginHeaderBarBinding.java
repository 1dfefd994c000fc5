/*
 * Binds the bl_item_mine_login_header_bar tree, a RelativeLayout root holding twenty-two named
 * child views: eight text views, six images, five nested RelativeLayouts, one LinearLayout and two
 * plain Views. The inflate overloads build the tree and pass it to bind, which looks up each child
 * by ID in a fixed order and stops at the first one it cannot find. Only a fully resolved tree
 * produces an instance, so once an object exists every public field is non-null and can be used
 * without checks.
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

public final class MineLoginHeaderBarBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same view that was passed to bind, not a
   * copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classConstantTv;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final ImageView editImg;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View editPointView;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView memberNameTv;

  /**
   * The Blcoin, Invite and Medal groups each follow the same shape: an icon, a RelativeLayout and
   * a text view, bound as three separate fields.
   */
  @NonNull
  public final ImageView myBlcoinIcon;

  @NonNull
  public final RelativeLayout myBlcoinLayout;

  @NonNull
  public final TextView myBlcoinTv;

  @NonNull
  public final ImageView myInviteIcon;

  @NonNull
  public final RelativeLayout myInviteLayout;

  @NonNull
  public final TextView myInviteTv;

  @NonNull
  public final LinearLayout myLimitsLayout;

  @NonNull
  public final ImageView myMedalIcon;

  @NonNull
  public final RelativeLayout myMedalLayout;

  @NonNull
  public final TextView myMedalTv;

  @NonNull
  public final TextView schoolAreaNameTv;

  @NonNull
  public final TextView schoolAreaTv;

  @NonNull
  public final RelativeLayout schoolMessageLayout;

  @NonNull
  public final ImageView settingImg;

  /**
   * Like editPointView, this is typed only as View, so its lookup accepts any view class with that
   * ID.
   */
  @NonNull
  public final View verticalDivideLine;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   * Arguments are positional, and a new field must be added here, in the assignments and in the
   * call inside bind, all in the same order.
   */
  private MineLoginHeaderBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView classConstantTv,
      @NonNull TextView classNameTv, @NonNull ImageView editImg, @NonNull View editPointView,
      @NonNull ImageView headerImg, @NonNull RelativeLayout headerLayout, @NonNull TextView memberNameTv,
      @NonNull ImageView myBlcoinIcon, @NonNull RelativeLayout myBlcoinLayout, @NonNull TextView myBlcoinTv,
      @NonNull ImageView myInviteIcon, @NonNull RelativeLayout myInviteLayout, @NonNull TextView myInviteTv,
      @NonNull LinearLayout myLimitsLayout, @NonNull ImageView myMedalIcon,
      @NonNull RelativeLayout myMedalLayout, @NonNull TextView myMedalTv, @NonNull TextView schoolAreaNameTv,
      @NonNull TextView schoolAreaTv, @NonNull RelativeLayout schoolMessageLayout,
      @NonNull ImageView settingImg, @NonNull View verticalDivideLine) {
    this.rootView = rootView;
    this.classConstantTv = classConstantTv;
    this.classNameTv = classNameTv;
    this.editImg = editImg;
    this.editPointView = editPointView;
    this.headerImg = headerImg;
    this.headerLayout = headerLayout;
    this.memberNameTv = memberNameTv;
    this.myBlcoinIcon = myBlcoinIcon;
    this.myBlcoinLayout = myBlcoinLayout;
    this.myBlcoinTv = myBlcoinTv;
    this.myInviteIcon = myInviteIcon;
    this.myInviteLayout = myInviteLayout;
    this.myInviteTv = myInviteTv;
    this.myLimitsLayout = myLimitsLayout;
    this.myMedalIcon = myMedalIcon;
    this.myMedalLayout = myMedalLayout;
    this.myMedalTv = myMedalTv;
    this.schoolAreaNameTv = schoolAreaNameTv;
    this.schoolAreaTv = schoolAreaTv;
    this.schoolMessageLayout = schoolMessageLayout;
    this.settingImg = settingImg;
    this.verticalDivideLine = verticalDivideLine;
  }

  @NonNull
  public static MineLoginHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLoginHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the header root rather than the parent, which
    // bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.bl_item_mine_login_header_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLoginHeaderBarBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below with a single
    // break. Lookups search the root and all its descendants, so a child nested inside
    // headerLayout or another container still resolves.
    missingId: {
      missingId = "classConstantTv";
      TextView classConstantTv = rootView.findViewById(R.id.class_constant_tv);
      if (classConstantTv == null) {
        break missingId;
      }

      missingId = "classNameTv";
      TextView classNameTv = rootView.findViewById(R.id.class_name_tv);
      if (classNameTv == null) {
        break missingId;
      }

      missingId = "editImg";
      ImageView editImg = rootView.findViewById(R.id.edit_img);
      if (editImg == null) {
        break missingId;
      }

      missingId = "editPointView";
      View editPointView = rootView.findViewById(R.id.edit_point_view);
      if (editPointView == null) {
        break missingId;
      }

      missingId = "headerImg";
      ImageView headerImg = rootView.findViewById(R.id.header_img);
      if (headerImg == null) {
        break missingId;
      }

      missingId = "headerLayout";
      // findViewById is generic, so if the view with this ID is not a RelativeLayout, the
      // assignment throws ClassCastException here instead of returning null.
      RelativeLayout headerLayout = rootView.findViewById(R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "memberNameTv";
      TextView memberNameTv = rootView.findViewById(R.id.member_name_tv);
      if (memberNameTv == null) {
        break missingId;
      }

      missingId = "myBlcoinIcon";
      ImageView myBlcoinIcon = rootView.findViewById(R.id.my_blcoin_icon);
      if (myBlcoinIcon == null) {
        break missingId;
      }

      missingId = "myBlcoinLayout";
      RelativeLayout myBlcoinLayout = rootView.findViewById(R.id.my_blcoin_layout);
      if (myBlcoinLayout == null) {
        break missingId;
      }

      missingId = "myBlcoinTv";
      TextView myBlcoinTv = rootView.findViewById(R.id.my_blcoin_tv);
      if (myBlcoinTv == null) {
        break missingId;
      }

      missingId = "myInviteIcon";
      ImageView myInviteIcon = rootView.findViewById(R.id.my_invite_icon);
      if (myInviteIcon == null) {
        break missingId;
      }

      missingId = "myInviteLayout";
      RelativeLayout myInviteLayout = rootView.findViewById(R.id.my_invite_layout);
      if (myInviteLayout == null) {
        break missingId;
      }

      missingId = "myInviteTv";
      TextView myInviteTv = rootView.findViewById(R.id.my_invite_tv);
      if (myInviteTv == null) {
        break missingId;
      }

      missingId = "myLimitsLayout";
      // If my_limits_layout is absent, the thirteen lookups before it have already succeeded and
      // their results are discarded; the exception names myLimitsLayout.
      LinearLayout myLimitsLayout = rootView.findViewById(R.id.my_limits_layout);
      if (myLimitsLayout == null) {
        break missingId;
      }

      missingId = "myMedalIcon";
      ImageView myMedalIcon = rootView.findViewById(R.id.my_medal_icon);
      if (myMedalIcon == null) {
        break missingId;
      }

      missingId = "myMedalLayout";
      RelativeLayout myMedalLayout = rootView.findViewById(R.id.my_medal_layout);
      if (myMedalLayout == null) {
        break missingId;
      }

      missingId = "myMedalTv";
      TextView myMedalTv = rootView.findViewById(R.id.my_medal_tv);
      if (myMedalTv == null) {
        break missingId;
      }

      missingId = "schoolAreaNameTv";
      TextView schoolAreaNameTv = rootView.findViewById(R.id.school_area_name_tv);
      if (schoolAreaNameTv == null) {
        break missingId;
      }

      missingId = "schoolAreaTv";
      TextView schoolAreaTv = rootView.findViewById(R.id.school_area_tv);
      if (schoolAreaTv == null) {
        break missingId;
      }

      missingId = "schoolMessageLayout";
      RelativeLayout schoolMessageLayout = rootView.findViewById(R.id.school_message_layout);
      if (schoolMessageLayout == null) {
        break missingId;
      }

      missingId = "settingImg";
      ImageView settingImg = rootView.findViewById(R.id.setting_img);
      if (settingImg == null) {
        break missingId;
      }

      missingId = "verticalDivideLine";
      // Last lookup; control reaches the constructor only after it succeeds.
      View verticalDivideLine = rootView.findViewById(R.id.vertical_divide_line);
      if (verticalDivideLine == null) {
        break missingId;
      }

      // The root cast follows the same rule as the typed lookups: a root that is not a
      // RelativeLayout throws ClassCastException.
      return new MineLoginHeaderBarBinding((RelativeLayout) rootView, classConstantTv, classNameTv,
          editImg, editPointView, headerImg, headerLayout, memberNameTv, myBlcoinIcon,
          myBlcoinLayout, myBlcoinTv, myInviteIcon, myInviteLayout, myInviteTv, myLimitsLayout,
          myMedalIcon, myMedalLayout, myMedalTv, schoolAreaNameTv, schoolAreaTv,
          schoolMessageLayout, settingImg, verticalDivideLine);
    }
    // Reached only through a break, and missingId is assigned before each break, so the message
    // always names the failing view, for example Missing required view with ID: settingImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
