/*
 * Binds a registration form layout: four text fields, four labels, an image, two relative layouts
 * and a coordinator layout, all reached by id below a RelativeLayout root. inflate creates the
 * tree and hands its root to bind. bind checks the twelve children one by one in field order. If
 * any child is absent, it throws with that child's name. Otherwise it returns a holder whose final
 * fields keep each reference.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class RegisterAuditionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires this outermost view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageLayout;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView auditionsHeadImg;

  /**
   * Bound as a child found by id, not as the root. The root stays the RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView getIdentifyingCodeTv;

  /**
   * The holder keeps only the views. Any text entered stays in the EditText fields themselves.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final TextView pwdLoginTv;

  @NonNull
  public final EditText recommenderEdit;

  @NonNull
  public final TextView registerAuditionsTv;

  /**
   * Private, so a holder can only be created by bind, after all twelve lookups succeed.
   */
  private RegisterAuditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageLayout, @NonNull TextView ageTv,
      @NonNull ImageView auditionsHeadImg, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView getIdentifyingCodeTv, @NonNull EditText nameEdit,
      @NonNull EditText phoneNumEdit, @NonNull EditText pwdEt, @NonNull RelativeLayout pwdLayout,
      @NonNull TextView pwdLoginTv, @NonNull EditText recommenderEdit,
      @NonNull TextView registerAuditionsTv) {
    this.rootView = rootView;
    this.ageLayout = ageLayout;
    this.ageTv = ageTv;
    this.auditionsHeadImg = auditionsHeadImg;
    this.coordinatorLayout = coordinatorLayout;
    this.getIdentifyingCodeTv = getIdentifyingCodeTv;
    this.nameEdit = nameEdit;
    this.phoneNumEdit = phoneNumEdit;
    this.pwdEt = pwdEt;
    this.pwdLayout = pwdLayout;
    this.pwdLoginTv = pwdLoginTv;
    this.recommenderEdit = recommenderEdit;
    this.registerAuditionsTv = registerAuditionsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAuditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAuditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets its layout params size the root, while the return value
    // stays the root view itself.
    View root = inflater.inflate(R.layout.activity_register_auditions, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAuditionsBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its field name.
    String missingId;
    // missingId is reassigned before each lookup, so at any break it names the lookup that just
    // failed.
    missingId: {
      missingId = "ageLayout";
      RelativeLayout ageLayout = (RelativeLayout) rootView.findViewById(R.id.age_layout);
      if (ageLayout == null) {
        break missingId;
      }

      missingId = "ageTv";
      TextView ageTv = (TextView) rootView.findViewById(R.id.age_tv);
      if (ageTv == null) {
        break missingId;
      }

      missingId = "auditionsHeadImg";
      ImageView auditionsHeadImg = (ImageView) rootView.findViewById(R.id.auditions_head_img);
      if (auditionsHeadImg == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      // A view of another type under coordinator_layout throws a ClassCastException here, not the
      // missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "getIdentifyingCodeTv";
      TextView getIdentifyingCodeTv = (TextView) rootView.findViewById(R.id.get_identifying_code_tv);
      if (getIdentifyingCodeTv == null) {
        break missingId;
      }

      missingId = "nameEdit";
      EditText nameEdit = (EditText) rootView.findViewById(R.id.name_edit);
      if (nameEdit == null) {
        break missingId;
      }

      missingId = "phoneNumEdit";
      // The thrown message uses the field name phoneNumEdit, not the resource id.
      EditText phoneNumEdit = (EditText) rootView.findViewById(R.id.phoneNum_edit);
      if (phoneNumEdit == null) {
        break missingId;
      }

      missingId = "pwdEt";
      EditText pwdEt = (EditText) rootView.findViewById(R.id.pwd_et);
      if (pwdEt == null) {
        break missingId;
      }

      missingId = "pwdLayout";
      RelativeLayout pwdLayout = (RelativeLayout) rootView.findViewById(R.id.pwd_layout);
      if (pwdLayout == null) {
        break missingId;
      }

      missingId = "pwdLoginTv";
      TextView pwdLoginTv = (TextView) rootView.findViewById(R.id.pwd_login_tv);
      if (pwdLoginTv == null) {
        break missingId;
      }

      missingId = "recommenderEdit";
      EditText recommenderEdit = (EditText) rootView.findViewById(R.id.recommender_edit);
      if (recommenderEdit == null) {
        break missingId;
      }

      missingId = "registerAuditionsTv";
      TextView registerAuditionsTv = (TextView) rootView.findViewById(R.id.register_auditions_tv);
      if (registerAuditionsTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new RegisterAuditionsBinding((RelativeLayout) rootView, ageLayout, ageTv,
          auditionsHeadImg, coordinatorLayout, getIdentifyingCodeTv, nameEdit, phoneNumEdit, pwdEt,
          pwdLayout, pwdLoginTv, recommenderEdit, registerAuditionsTv);
    }
    // For example, with age_layout present but age_tv absent, the second lookup breaks and the
    // message ends in ageTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
