/*
 * Holds typed references to the views the login layout must contain, and builds them from a view
 * tree. Callers either use one of the two inflate methods, which both end in bind, or call bind on
 * a tree they already have. bind looks up each required id under the root and stops at the first
 * one that is absent by throwing. So a returned instance has every field non-null. Fields are
 * final and set once in the private constructor, and getRoot returns the same top view that bind
 * received.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

/**
 * Because it implements ViewBinding, code that accepts any binding can reach this layout's top
 * view through getRoot alone.
 */
public final class LoginBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the exact view object passed to bind, cast to RelativeLayout; it is private and
   * reached only through getRoot.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView agreementConstantOneTv;

  @androidx.annotation.NonNull
  public final TextView agreementConstantTwoTv;

  @androidx.annotation.NonNull
  public final TextView callPhoneNumTv;

  @androidx.annotation.NonNull
  public final RelativeLayout callPhoneRlayout;

  @androidx.annotation.NonNull
  public final TextView callPhoneTv;

  @androidx.annotation.NonNull
  public final TextView forgetkeyTv;

  @androidx.annotation.NonNull
  public final TextView freetryTv;

  @androidx.annotation.NonNull
  public final RelativeLayout inputEdtLayout;

  @androidx.annotation.NonNull
  public final ImageView loginBackImg;

  @androidx.annotation.NonNull
  public final RelativeLayout loginContentLayout;

  @androidx.annotation.NonNull
  public final ImageView loginHeaderImg;

  @androidx.annotation.NonNull
  public final RelativeLayout loginTitleLayout;

  @androidx.annotation.NonNull
  public final TextView loginTitleTv;

  @androidx.annotation.NonNull
  public final ImageView loginTitlebarCloseImg;

  @androidx.annotation.NonNull
  public final TextView loginTv;

  @androidx.annotation.NonNull
  public final RelativeLayout otherLoginLayout;

  @androidx.annotation.NonNull
  public final ImageView phoneClearImg;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; bind accepts any
   * widget class under this id.
   */
  @androidx.annotation.NonNull
  public final View phoneDivideView;

  @androidx.annotation.NonNull
  public final TextView phoneNumConstantTv;

  @androidx.annotation.NonNull
  public final EditText phoneNumEdit;

  @androidx.annotation.NonNull
  public final TextView privacyAgreementTv;

  @androidx.annotation.NonNull
  public final ImageView pwClearImg;

  @androidx.annotation.NonNull
  public final TextView pwdConstantTv;

  @androidx.annotation.NonNull
  public final EditText pwdEt;

  @androidx.annotation.NonNull
  public final ImageView pwdPlaintextBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout pwdPlaintextLayout;

  @androidx.annotation.NonNull
  public final View pwtDivideView;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  @androidx.annotation.NonNull
  public final TextView userAgreementTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing and only stores each reference in its matching field.
   */
  private LoginBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull TextView agreementConstantOneTv,
      @androidx.annotation.NonNull TextView agreementConstantTwoTv,
      @androidx.annotation.NonNull TextView callPhoneNumTv,
      @androidx.annotation.NonNull RelativeLayout callPhoneRlayout,
      @androidx.annotation.NonNull TextView callPhoneTv, @androidx.annotation.NonNull TextView forgetkeyTv,
      @androidx.annotation.NonNull TextView freetryTv, @androidx.annotation.NonNull RelativeLayout inputEdtLayout,
      @androidx.annotation.NonNull ImageView loginBackImg,
      @androidx.annotation.NonNull RelativeLayout loginContentLayout,
      @androidx.annotation.NonNull ImageView loginHeaderImg,
      @androidx.annotation.NonNull RelativeLayout loginTitleLayout,
      @androidx.annotation.NonNull TextView loginTitleTv,
      @androidx.annotation.NonNull ImageView loginTitlebarCloseImg, @androidx.annotation.NonNull TextView loginTv,
      @androidx.annotation.NonNull RelativeLayout otherLoginLayout,
      @androidx.annotation.NonNull ImageView phoneClearImg, @androidx.annotation.NonNull View phoneDivideView,
      @androidx.annotation.NonNull TextView phoneNumConstantTv, @androidx.annotation.NonNull EditText phoneNumEdit,
      @androidx.annotation.NonNull TextView privacyAgreementTv, @androidx.annotation.NonNull ImageView pwClearImg,
      @androidx.annotation.NonNull TextView pwdConstantTv, @androidx.annotation.NonNull EditText pwdEt,
      @androidx.annotation.NonNull ImageView pwdPlaintextBtn,
      @androidx.annotation.NonNull RelativeLayout pwdPlaintextLayout, @androidx.annotation.NonNull View pwtDivideView,
      @androidx.annotation.NonNull RelativeLayout rlayout, @androidx.annotation.NonNull TextView userAgreementTv) {
    this.root = root;
    this.agreementConstantOneTv = agreementConstantOneTv;
    this.agreementConstantTwoTv = agreementConstantTwoTv;
    this.callPhoneNumTv = callPhoneNumTv;
    this.callPhoneRlayout = callPhoneRlayout;
    this.callPhoneTv = callPhoneTv;
    this.forgetkeyTv = forgetkeyTv;
    this.freetryTv = freetryTv;
    this.inputEdtLayout = inputEdtLayout;
    this.loginBackImg = loginBackImg;
    this.loginContentLayout = loginContentLayout;
    this.loginHeaderImg = loginHeaderImg;
    this.loginTitleLayout = loginTitleLayout;
    this.loginTitleTv = loginTitleTv;
    this.loginTitlebarCloseImg = loginTitlebarCloseImg;
    this.loginTv = loginTv;
    this.otherLoginLayout = otherLoginLayout;
    this.phoneClearImg = phoneClearImg;
    this.phoneDivideView = phoneDivideView;
    this.phoneNumConstantTv = phoneNumConstantTv;
    this.phoneNumEdit = phoneNumEdit;
    this.privacyAgreementTv = privacyAgreementTv;
    this.pwClearImg = pwClearImg;
    this.pwdConstantTv = pwdConstantTv;
    this.pwdEt = pwdEt;
    this.pwdPlaintextBtn = pwdPlaintextBtn;
    this.pwdPlaintextLayout = pwdPlaintextLayout;
    this.pwtDivideView = pwtDivideView;
    this.rlayout = rlayout;
    this.userAgreementTv = userAgreementTv;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; with no parent, the
   * inflater has no container from which to build layout params for the root, so the root's layout
   * attributes are not applied.
   */
  @androidx.annotation.NonNull
  public static LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @androidx.annotation.NonNull
  public static LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent without adding it; this way inflate returns the layout's own root
    // rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    // addView runs before bind, so the binding is made on a tree already inside parent; bind
    // itself does not depend on whether the tree is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the stored reference rather than doing a new lookup, so it is the same object for
    // the whole life of the binding.
    return root;
  }

  /**
   * rootView must be the RelativeLayout at the top of the login layout: lookups search rootView
   * and its descendants, and the cast at the return throws ClassCastException for any other root
   * type, even when every id is found.
   */
  @androidx.annotation.NonNull
  public static LoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its binding name.
    int id;
    // missingName is overwritten before every lookup, so at a break it names the view that just
    // failed. For example, if the first two agreement views exist but call_phone_num_tv does not,
    // it holds "callPhoneNumTv".
    String missingName;
    // Any failed null check breaks past the return to the throw below; the only normal exit is
    // that return, so reaching the throw always means a view was missing.
    missingId: {
      id = R.id.agreement_constant_one_tv;
      missingName = "agreementConstantOneTv";
      // If a view exists under this id but is not a TextView, the implicit cast in this assignment
      // throws ClassCastException instead of taking the missing-view path; the same holds for
      // every lookup below.
      TextView agreementConstantOneTv = rootView.findViewById(id);
      if (agreementConstantOneTv == null) {
        break missingId;
      }

      id = R.id.agreement_constant_two_tv;
      missingName = "agreementConstantTwoTv";
      TextView agreementConstantTwoTv = rootView.findViewById(id);
      if (agreementConstantTwoTv == null) {
        break missingId;
      }

      id = R.id.call_phone_num_tv;
      missingName = "callPhoneNumTv";
      TextView callPhoneNumTv = rootView.findViewById(id);
      if (callPhoneNumTv == null) {
        break missingId;
      }

      id = R.id.call_phone_rlayout;
      missingName = "callPhoneRlayout";
      RelativeLayout callPhoneRlayout = rootView.findViewById(id);
      if (callPhoneRlayout == null) {
        break missingId;
      }

      id = R.id.call_phone_tv;
      missingName = "callPhoneTv";
      TextView callPhoneTv = rootView.findViewById(id);
      if (callPhoneTv == null) {
        break missingId;
      }

      id = R.id.forgetkey_tv;
      missingName = "forgetkeyTv";
      TextView forgetkeyTv = rootView.findViewById(id);
      if (forgetkeyTv == null) {
        break missingId;
      }

      id = R.id.freetry_tv;
      missingName = "freetryTv";
      TextView freetryTv = rootView.findViewById(id);
      if (freetryTv == null) {
        break missingId;
      }

      id = R.id.input_edt_layout;
      missingName = "inputEdtLayout";
      RelativeLayout inputEdtLayout = rootView.findViewById(id);
      if (inputEdtLayout == null) {
        break missingId;
      }

      id = R.id.login_back_img;
      missingName = "loginBackImg";
      ImageView loginBackImg = rootView.findViewById(id);
      if (loginBackImg == null) {
        break missingId;
      }

      id = R.id.login_content_layout;
      missingName = "loginContentLayout";
      RelativeLayout loginContentLayout = rootView.findViewById(id);
      if (loginContentLayout == null) {
        break missingId;
      }

      id = R.id.login_header_img;
      missingName = "loginHeaderImg";
      ImageView loginHeaderImg = rootView.findViewById(id);
      if (loginHeaderImg == null) {
        break missingId;
      }

      id = R.id.login_title_layout;
      missingName = "loginTitleLayout";
      RelativeLayout loginTitleLayout = rootView.findViewById(id);
      if (loginTitleLayout == null) {
        break missingId;
      }

      id = R.id.login_title_tv;
      missingName = "loginTitleTv";
      TextView loginTitleTv = rootView.findViewById(id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.login_titlebar_close_img;
      missingName = "loginTitlebarCloseImg";
      ImageView loginTitlebarCloseImg = rootView.findViewById(id);
      if (loginTitlebarCloseImg == null) {
        break missingId;
      }

      id = R.id.login_tv;
      missingName = "loginTv";
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.other_login_layout;
      missingName = "otherLoginLayout";
      RelativeLayout otherLoginLayout = rootView.findViewById(id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.phone_clear_img;
      missingName = "phoneClearImg";
      ImageView phoneClearImg = rootView.findViewById(id);
      if (phoneClearImg == null) {
        break missingId;
      }

      id = R.id.phone_divide_view;
      missingName = "phoneDivideView";
      View phoneDivideView = rootView.findViewById(id);
      if (phoneDivideView == null) {
        break missingId;
      }

      // The resource id is phoneNum_constant_tv, but the name recorded is the field name
      // phoneNumConstantTv; messages always carry the recorded name, not the resource name.
      id = R.id.phoneNum_constant_tv;
      missingName = "phoneNumConstantTv";
      TextView phoneNumConstantTv = rootView.findViewById(id);
      if (phoneNumConstantTv == null) {
        break missingId;
      }

      id = R.id.phoneNum_edit;
      missingName = "phoneNumEdit";
      EditText phoneNumEdit = rootView.findViewById(id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_tv;
      missingName = "privacyAgreementTv";
      TextView privacyAgreementTv = rootView.findViewById(id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.pw_clear_img;
      missingName = "pwClearImg";
      ImageView pwClearImg = rootView.findViewById(id);
      if (pwClearImg == null) {
        break missingId;
      }

      id = R.id.pwd_constant_tv;
      missingName = "pwdConstantTv";
      TextView pwdConstantTv = rootView.findViewById(id);
      if (pwdConstantTv == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      missingName = "pwdEt";
      EditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_plaintext_btn;
      missingName = "pwdPlaintextBtn";
      ImageView pwdPlaintextBtn = rootView.findViewById(id);
      if (pwdPlaintextBtn == null) {
        break missingId;
      }

      id = R.id.pwd_plaintext_layout;
      missingName = "pwdPlaintextLayout";
      RelativeLayout pwdPlaintextLayout = rootView.findViewById(id);
      if (pwdPlaintextLayout == null) {
        break missingId;
      }

      id = R.id.pwt_divide_view;
      missingName = "pwtDivideView";
      View pwtDivideView = rootView.findViewById(id);
      if (pwtDivideView == null) {
        break missingId;
      }

      id = R.id.rlayout;
      missingName = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      missingName = "userAgreementTv";
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Argument order must match the constructor's
      // parameters exactly: many share a type, so a swap would still compile but put the wrong
      // view in a field.
      return new LoginBinding((RelativeLayout) rootView, agreementConstantOneTv,
          agreementConstantTwoTv, callPhoneNumTv, callPhoneRlayout, callPhoneTv, forgetkeyTv,
          freetryTv, inputEdtLayout, loginBackImg, loginContentLayout, loginHeaderImg,
          loginTitleLayout, loginTitleTv, loginTitlebarCloseImg, loginTv, otherLoginLayout,
          phoneClearImg, phoneDivideView, phoneNumConstantTv, phoneNumEdit, privacyAgreementTv,
          pwClearImg, pwdConstantTv, pwdEt, pwdPlaintextBtn, pwdPlaintextLayout, pwtDivideView,
          rlayout, userAgreementTv);
    }
    // The message is the fixed prefix plus the recorded name, for example "Missing required view
    // with ID: forgetkeyTv". No later lookups run after a failure, so only the first absent view
    // in the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
