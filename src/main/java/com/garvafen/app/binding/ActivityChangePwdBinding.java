/*
 * Binds the activity_change_pwd layout, whose root must be a DrawerLayout, to 21 views found under
 * that root, with one final field per view. Callers either inflate the layout through inflate,
 * which always ends in bind, or pass a root they inflated themselves to bind. bind looks each id
 * up in a fixed order and throws a NullPointerException naming the first field whose view is
 * absent, so a binding that is returned never holds a null field. getRoot hands back the
 * DrawerLayout that the lookups ran against.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding stays tied to the views it was built with and cannot be pointed at others.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView callPhoneNumTv;

  @NonNull
  public final RelativeLayout callPhoneRlayout;

  @NonNull
  public final TextView callPhoneTv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View deliveOne;

  @NonNull
  public final TextView getIdentifyingCodeTv;

  @NonNull
  public final View phoneDivideView;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneNumConstantTv;

  /**
   * One of three EditText fields, along with pwdEt and vCodeEt; the binding holds the views and
   * not their text, so read the text at the point of use.
   */
  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final TextView pwdConstantTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final ImageView pwdPlaintextBtn;

  @NonNull
  public final RelativeLayout pwdPlaintextLayout;

  @NonNull
  public final TextView quitTv;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final TextView vCodeConstantTv;

  @NonNull
  public final View vCodeDivideView;

  @NonNull
  public final EditText vCodeEt;

  @NonNull
  public final RelativeLayout vCodeLayout;

  /**
   * Takes every view already resolved and null-checked by bind, in field declaration order; it
   * does no checking of its own.
   */
  private ActivityChangePwdBinding(@NonNull DrawerLayout rootView, @NonNull TextView callPhoneNumTv,
      @NonNull RelativeLayout callPhoneRlayout, @NonNull TextView callPhoneTv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View deliveOne,
      @NonNull TextView getIdentifyingCodeTv, @NonNull View phoneDivideView,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView phoneNumConstantTv,
      @NonNull EditText phoneNumEdit, @NonNull TextView pwdConstantTv, @NonNull EditText pwdEt,
      @NonNull RelativeLayout pwdLayout, @NonNull ImageView pwdPlaintextBtn,
      @NonNull RelativeLayout pwdPlaintextLayout, @NonNull TextView quitTv, @NonNull RelativeLayout rlayout,
      @NonNull TextView vCodeConstantTv, @NonNull View vCodeDivideView, @NonNull EditText vCodeEt,
      @NonNull RelativeLayout vCodeLayout) {
    this.rootView = rootView;
    this.callPhoneNumTv = callPhoneNumTv;
    this.callPhoneRlayout = callPhoneRlayout;
    this.callPhoneTv = callPhoneTv;
    this.coordinatorLayout = coordinatorLayout;
    this.deliveOne = deliveOne;
    this.getIdentifyingCodeTv = getIdentifyingCodeTv;
    this.phoneDivideView = phoneDivideView;
    this.phoneLayout = phoneLayout;
    this.phoneNumConstantTv = phoneNumConstantTv;
    this.phoneNumEdit = phoneNumEdit;
    this.pwdConstantTv = pwdConstantTv;
    this.pwdEt = pwdEt;
    this.pwdLayout = pwdLayout;
    this.pwdPlaintextBtn = pwdPlaintextBtn;
    this.pwdPlaintextLayout = pwdPlaintextLayout;
    this.quitTv = quitTv;
    this.rlayout = rlayout;
    this.vCodeConstantTv = vCodeConstantTv;
    this.vCodeDivideView = vCodeDivideView;
    this.vCodeEt = vCodeEt;
    this.vCodeLayout = vCodeLayout;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams, so the
    // root's own layout attributes are not applied until something adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit parent without
    // adding the view; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView on null throws
      // NullPointerException; the root is added before bind runs, so if bind then throws, the root
      // stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    // The block exits only by the return at its end or by a break, so reaching the line after it
    // means one lookup failed and missingId is set.
    missingId: {
      // Lookups run in field order and stop at the first null; if both callPhoneNumTv and quitTv
      // are absent, only callPhoneNumTv is reported.
      TextView callPhoneNumTv = rootView.findViewById(R.id.call_phone_num_tv);
      if (callPhoneNumTv == null) {
        missingId = "callPhoneNumTv";
        break missingId;
      }

      RelativeLayout callPhoneRlayout = rootView.findViewById(R.id.call_phone_rlayout);
      if (callPhoneRlayout == null) {
        missingId = "callPhoneRlayout";
        break missingId;
      }

      TextView callPhoneTv = rootView.findViewById(R.id.call_phone_tv);
      if (callPhoneTv == null) {
        missingId = "callPhoneTv";
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this id passes; typed lookups such
      // as the TextView ones throw ClassCastException at assignment if the view found has another
      // type.
      View deliveOne = rootView.findViewById(R.id.delive_one);
      if (deliveOne == null) {
        missingId = "deliveOne";
        break missingId;
      }

      TextView getIdentifyingCodeTv = rootView.findViewById(R.id.get_identifying_code_tv);
      if (getIdentifyingCodeTv == null) {
        missingId = "getIdentifyingCodeTv";
        break missingId;
      }

      View phoneDivideView = rootView.findViewById(R.id.phone_divide_view);
      if (phoneDivideView == null) {
        missingId = "phoneDivideView";
        break missingId;
      }

      RelativeLayout phoneLayout = rootView.findViewById(R.id.phone_layout);
      if (phoneLayout == null) {
        missingId = "phoneLayout";
        break missingId;
      }

      TextView phoneNumConstantTv = rootView.findViewById(R.id.phoneNum_constant_tv);
      if (phoneNumConstantTv == null) {
        missingId = "phoneNumConstantTv";
        break missingId;
      }

      EditText phoneNumEdit = rootView.findViewById(R.id.phoneNum_edit);
      if (phoneNumEdit == null) {
        missingId = "phoneNumEdit";
        break missingId;
      }

      TextView pwdConstantTv = rootView.findViewById(R.id.pwd_constant_tv);
      if (pwdConstantTv == null) {
        missingId = "pwdConstantTv";
        break missingId;
      }

      EditText pwdEt = rootView.findViewById(R.id.pwd_et);
      if (pwdEt == null) {
        missingId = "pwdEt";
        break missingId;
      }

      RelativeLayout pwdLayout = rootView.findViewById(R.id.pwd_layout);
      if (pwdLayout == null) {
        missingId = "pwdLayout";
        break missingId;
      }

      ImageView pwdPlaintextBtn = rootView.findViewById(R.id.pwd_plaintext_btn);
      if (pwdPlaintextBtn == null) {
        missingId = "pwdPlaintextBtn";
        break missingId;
      }

      RelativeLayout pwdPlaintextLayout = rootView.findViewById(R.id.pwd_plaintext_layout);
      if (pwdPlaintextLayout == null) {
        missingId = "pwdPlaintextLayout";
        break missingId;
      }

      TextView quitTv = rootView.findViewById(R.id.quit_tv);
      if (quitTv == null) {
        missingId = "quitTv";
        break missingId;
      }

      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      TextView vCodeConstantTv = rootView.findViewById(R.id.v_code_constant_tv);
      if (vCodeConstantTv == null) {
        missingId = "vCodeConstantTv";
        break missingId;
      }

      View vCodeDivideView = rootView.findViewById(R.id.v_code_divide_view);
      if (vCodeDivideView == null) {
        missingId = "vCodeDivideView";
        break missingId;
      }

      EditText vCodeEt = rootView.findViewById(R.id.v_code_et);
      if (vCodeEt == null) {
        missingId = "vCodeEt";
        break missingId;
      }

      RelativeLayout vCodeLayout = rootView.findViewById(R.id.v_code_layout);
      if (vCodeLayout == null) {
        missingId = "vCodeLayout";
        break missingId;
      }

      // The cast assumes the layout root is a DrawerLayout; a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityChangePwdBinding((DrawerLayout) rootView, callPhoneNumTv, callPhoneRlayout,
          callPhoneTv, coordinatorLayout, deliveOne, getIdentifyingCodeTv, phoneDivideView,
          phoneLayout, phoneNumConstantTv, phoneNumEdit, pwdConstantTv, pwdEt, pwdLayout,
          pwdPlaintextBtn, pwdPlaintextLayout, quitTv, rlayout, vCodeConstantTv, vCodeDivideView,
          vCodeEt, vCodeLayout);
    }
    // The message carries the field name, not the resource name; for example, a missing
    // R.id.v_code_et gives "Missing required view with ID: vCodeEt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
