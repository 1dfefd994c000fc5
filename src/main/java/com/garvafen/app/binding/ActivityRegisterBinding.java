/*
 * Gives typed access to the views of the activity_register layout. Its root is a DrawerLayout
 * holding 24 required views: text labels, three EditText inputs, relative layouts, plain divider
 * Views and a CoordinatorLayout. The inflate overloads create the layout and pass its root to
 * bind. bind finds each view by resource ID in a fixed order and either builds the binding from
 * all 24 or throws, naming the first one it could not find. Only bind calls the private
 * constructor, so a binding always holds every view non-null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Instances come only from bind; the public final fields are read directly and cannot be
 * reassigned.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull

  public final TextView agreementConstantOneTv;

  @NonNull

  public final TextView agreementConstantTwoTv;

  @NonNull

  public final TextView callPhoneNumTv;

  @NonNull

  public final RelativeLayout callPhoneRlayout;

  @NonNull

  public final TextView callPhoneTv;

  @NonNull

  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so any kind of view carrying delive_one satisfies the lookup.
   */
  @NonNull

  public final View deliveOne;

  @NonNull

  public final TextView getIdentifyingCodeTv;

  @NonNull

  public final TextView invterPhoneConstantTv;

  @NonNull

  public final RelativeLayout invterPhoneLayout;

  @NonNull

  public final EditText invterPhoneNumEdit;

  @NonNull

  public final View phoneDivideView;

  @NonNull

  public final RelativeLayout phoneLayout;

  @NonNull

  public final TextView phoneNumConstantTv;

  @NonNull

  public final EditText phoneNumEdit;

  @NonNull

  public final TextView privacyAgreementTv;

  @NonNull

  public final TextView pwdConstantTv;

  @NonNull

  public final View pwdDivideView;

  @NonNull

  public final EditText pwdEt;

  @NonNull

  public final RelativeLayout pwdLayout;

  @NonNull

  public final TextView pwdLoginTv;

  @NonNull

  public final TextView quitTv;

  @NonNull

  public final RelativeLayout rlayout;

  @NonNull

  public final TextView userAgreementTv;

  /**
   * Parameters follow the field names in alphabetical order, and bind passes them in the same
   * order. Many share the TextView or RelativeLayout type, so swapping two arguments would still
   * compile and silently store views under the wrong fields.
   */
  private ActivityRegisterBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView agreementConstantOneTv, @NonNull TextView agreementConstantTwoTv,
      @NonNull TextView callPhoneNumTv, @NonNull RelativeLayout callPhoneRlayout,
      @NonNull TextView callPhoneTv, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View deliveOne,
      @NonNull TextView getIdentifyingCodeTv, @NonNull TextView invterPhoneConstantTv,
      @NonNull RelativeLayout invterPhoneLayout, @NonNull EditText invterPhoneNumEdit,
      @NonNull View phoneDivideView, @NonNull RelativeLayout phoneLayout, @NonNull TextView phoneNumConstantTv,
      @NonNull EditText phoneNumEdit, @NonNull TextView privacyAgreementTv, @NonNull TextView pwdConstantTv,
      @NonNull View pwdDivideView, @NonNull EditText pwdEt, @NonNull RelativeLayout pwdLayout,
      @NonNull TextView pwdLoginTv, @NonNull TextView quitTv, @NonNull RelativeLayout rlayout,
      @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.agreementConstantOneTv = agreementConstantOneTv;
    this.agreementConstantTwoTv = agreementConstantTwoTv;
    this.callPhoneNumTv = callPhoneNumTv;
    this.callPhoneRlayout = callPhoneRlayout;
    this.callPhoneTv = callPhoneTv;
    this.coordinatorLayout = coordinatorLayout;
    this.deliveOne = deliveOne;
    this.getIdentifyingCodeTv = getIdentifyingCodeTv;
    this.invterPhoneConstantTv = invterPhoneConstantTv;
    this.invterPhoneLayout = invterPhoneLayout;
    this.invterPhoneNumEdit = invterPhoneNumEdit;
    this.phoneDivideView = phoneDivideView;
    this.phoneLayout = phoneLayout;
    this.phoneNumConstantTv = phoneNumConstantTv;
    this.phoneNumEdit = phoneNumEdit;
    this.privacyAgreementTv = privacyAgreementTv;
    this.pwdConstantTv = pwdConstantTv;
    this.pwdDivideView = pwdDivideView;
    this.pwdEt = pwdEt;
    this.pwdLayout = pwdLayout;
    this.pwdLoginTv = pwdLoginTv;
    this.quitTv = quitTv;
    this.rlayout = rlayout;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Inflating with attach true would make inflate
    // return the parent, so attaching is done by addView below and bind always receives the
    // DrawerLayout root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required lookup records its name first; a missing view breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field-name order. For example, if both agreement_constant_one_tv and
      // quit_tv are absent, only agreementConstantOneTv is reported, because the first break ends
      // the block.
      id = R.id.agreement_constant_one_tv;
      missingId = "agreementConstantOneTv";
      // findViewById is generic, so a view found under this ID but of another class fails with
      // ClassCastException at this assignment instead of producing null.
      TextView agreementConstantOneTv = rootView.findViewById(id);
      if (agreementConstantOneTv == null) {
        break missingId;
      }

      id = R.id.agreement_constant_two_tv;
      missingId = "agreementConstantTwoTv";
      TextView agreementConstantTwoTv = rootView.findViewById(id);
      if (agreementConstantTwoTv == null) {
        break missingId;
      }

      id = R.id.call_phone_num_tv;
      missingId = "callPhoneNumTv";
      TextView callPhoneNumTv = rootView.findViewById(id);
      if (callPhoneNumTv == null) {
        break missingId;
      }

      id = R.id.call_phone_rlayout;
      missingId = "callPhoneRlayout";
      RelativeLayout callPhoneRlayout = rootView.findViewById(id);
      if (callPhoneRlayout == null) {
        break missingId;
      }

      id = R.id.call_phone_tv;
      missingId = "callPhoneTv";
      TextView callPhoneTv = rootView.findViewById(id);
      if (callPhoneTv == null) {
        break missingId;
      }

      // The CoordinatorLayout is found under the DrawerLayout root like every other view; bind
      // checks only that the ID exists, not how the views are nested.
      id = R.id.coordinator_layout;
      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.delive_one;
      missingId = "deliveOne";
      View deliveOne = rootView.findViewById(id);
      if (deliveOne == null) {
        break missingId;
      }

      id = R.id.get_identifying_code_tv;
      missingId = "getIdentifyingCodeTv";
      TextView getIdentifyingCodeTv = rootView.findViewById(id);
      if (getIdentifyingCodeTv == null) {
        break missingId;
      }

      id = R.id.invter_phone_constant_tv;
      missingId = "invterPhoneConstantTv";
      TextView invterPhoneConstantTv = rootView.findViewById(id);
      if (invterPhoneConstantTv == null) {
        break missingId;
      }

      id = R.id.invter_phone_layout;
      missingId = "invterPhoneLayout";
      RelativeLayout invterPhoneLayout = rootView.findViewById(id);
      if (invterPhoneLayout == null) {
        break missingId;
      }

      // R.id constants are referenced directly, so renaming an ID such as invter_phoneNum_edit in
      // the layout stops this line compiling until it is updated to match.
      id = R.id.invter_phoneNum_edit;
      missingId = "invterPhoneNumEdit";
      EditText invterPhoneNumEdit = rootView.findViewById(id);
      if (invterPhoneNumEdit == null) {
        break missingId;
      }

      // Like deliveOne and pwdDivideView, this is typed as plain View, so the check is only that a
      // view with the ID exists.
      id = R.id.phone_divide_view;
      missingId = "phoneDivideView";
      View phoneDivideView = rootView.findViewById(id);
      if (phoneDivideView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      missingId = "phoneLayout";
      RelativeLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneNum_constant_tv;
      missingId = "phoneNumConstantTv";
      TextView phoneNumConstantTv = rootView.findViewById(id);
      if (phoneNumConstantTv == null) {
        break missingId;
      }

      id = R.id.phoneNum_edit;
      missingId = "phoneNumEdit";
      EditText phoneNumEdit = rootView.findViewById(id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_tv;
      missingId = "privacyAgreementTv";
      TextView privacyAgreementTv = rootView.findViewById(id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.pwd_constant_tv;
      missingId = "pwdConstantTv";
      TextView pwdConstantTv = rootView.findViewById(id);
      if (pwdConstantTv == null) {
        break missingId;
      }

      id = R.id.pwd_divide_view;
      missingId = "pwdDivideView";
      View pwdDivideView = rootView.findViewById(id);
      if (pwdDivideView == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      missingId = "pwdEt";
      EditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      missingId = "pwdLayout";
      RelativeLayout pwdLayout = rootView.findViewById(id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.pwd_login_tv;
      missingId = "pwdLoginTv";
      TextView pwdLoginTv = rootView.findViewById(id);
      if (pwdLoginTv == null) {
        break missingId;
      }

      id = R.id.quit_tv;
      missingId = "quitTv";
      TextView quitTv = rootView.findViewById(id);
      if (quitTv == null) {
        break missingId;
      }

      // R.id.rlayout is also looked up by ActivityLeaningInfortionBinding; IDs are shared across
      // layouts, and each bind searches only under the root it is given.
      id = R.id.rlayout;
      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      missingId = "userAgreementTv";
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a DrawerLayout. The 24 arguments
      // must keep the constructor's alphabetical order.
      return new ActivityRegisterBinding((DrawerLayout) rootView, agreementConstantOneTv,
          agreementConstantTwoTv, callPhoneNumTv, callPhoneRlayout, callPhoneTv, coordinatorLayout,
          deliveOne, getIdentifyingCodeTv, invterPhoneConstantTv, invterPhoneLayout,
          invterPhoneNumEdit, phoneDivideView, phoneLayout, phoneNumConstantTv, phoneNumEdit,
          privacyAgreementTv, pwdConstantTv, pwdDivideView, pwdEt, pwdLayout, pwdLoginTv, quitTv,
          rlayout, userAgreementTv);
    }
    // Reached only by a break, so missingId always holds the name set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
