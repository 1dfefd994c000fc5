/*
 * Wraps one inflated screen layout whose root is a DrawerLayout and keeps a direct reference to
 * each of nineteen identified views inside it. Control runs from either inflate method to bind and
 * then to the private constructor. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree from R.layout.activity_improve_msg. bind finds each view
 * by ID and either returns a filled instance or throws. No instance can hold a null view, because
 * the constructor is reached only after bind has checked every lookup.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ActivityImproveMsgBinding implements ViewBinding {
  /**
   * Kept private and typed as DrawerLayout; bind produces it by casting the view it receives, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout root;

  /**
   * Every view field is public and final and is set only by the constructor, so callers can read
   * it directly but never reassign it; each one matches one ID that bind checks.
   */
  @androidx.annotation.NonNull
  public final EditText addressEdit;

  @androidx.annotation.NonNull
  public final EditText ageEdit;

  @androidx.annotation.NonNull
  public final TextView childrenAddressTv;

  @androidx.annotation.NonNull
  public final TextView childrenAgeTv;

  @androidx.annotation.NonNull
  public final TextView childrenGenderTv;

  @androidx.annotation.NonNull
  public final TextView childrenNameTv;

  @androidx.annotation.NonNull
  public final TextView childrenPhotoTv;

  @androidx.annotation.NonNull
  public final TextView classConstantTv;

  @androidx.annotation.NonNull
  public final TextView classContentTv;

  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final EditText genderEdit;

  @androidx.annotation.NonNull
  public final LinearLayout inputEdtLayout;

  @androidx.annotation.NonNull
  public final EditText nameEdit;

  @androidx.annotation.NonNull
  public final RelativeLayout nameLayout;

  @androidx.annotation.NonNull
  public final ImageView photoImv;

  @androidx.annotation.NonNull
  public final RelativeLayout photoRlayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlayout;

  @androidx.annotation.NonNull
  public final TextView schoolConstantTv;

  @androidx.annotation.NonNull
  public final TextView schoolContentTv;

  /**
   * Stores its arguments without checks, because bind is the only caller and has already ruled out
   * null for each one. The order must match the call in bind: many neighbouring parameters share
   * the TextView or EditText type, so a swap would still compile but bind the wrong view.
   */
  private ActivityImproveMsgBinding(@androidx.annotation.NonNull DrawerLayout root,
      @androidx.annotation.NonNull EditText addressEdit, @androidx.annotation.NonNull EditText ageEdit,
      @androidx.annotation.NonNull TextView childrenAddressTv,
      @androidx.annotation.NonNull TextView childrenAgeTv,
      @androidx.annotation.NonNull TextView childrenGenderTv,
      @androidx.annotation.NonNull TextView childrenNameTv,
      @androidx.annotation.NonNull TextView childrenPhotoTv,
      @androidx.annotation.NonNull TextView classConstantTv,
      @androidx.annotation.NonNull TextView classContentTv,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull EditText genderEdit,
      @androidx.annotation.NonNull LinearLayout inputEdtLayout,
      @androidx.annotation.NonNull EditText nameEdit, @androidx.annotation.NonNull RelativeLayout nameLayout,
      @androidx.annotation.NonNull ImageView photoImv, @androidx.annotation.NonNull RelativeLayout photoRlayout,
      @androidx.annotation.NonNull RelativeLayout rlayout,
      @androidx.annotation.NonNull TextView schoolConstantTv,
      @androidx.annotation.NonNull TextView schoolContentTv) {
    this.root = root;
    this.addressEdit = addressEdit;
    this.ageEdit = ageEdit;
    this.childrenAddressTv = childrenAddressTv;
    this.childrenAgeTv = childrenAgeTv;
    this.childrenGenderTv = childrenGenderTv;
    this.childrenNameTv = childrenNameTv;
    this.childrenPhotoTv = childrenPhotoTv;
    this.classConstantTv = classConstantTv;
    this.classContentTv = classContentTv;
    this.coordinatorLayout = coordinatorLayout;
    this.genderEdit = genderEdit;
    this.inputEdtLayout = inputEdtLayout;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.photoImv = photoImv;
    this.photoRlayout = photoRlayout;
    this.rlayout = rlayout;
    this.schoolConstantTv = schoolConstantTv;
    this.schoolContentTv = schoolContentTv;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, which Java allows as a covariant
   * return, so callers can use drawer methods without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container, and the
   * caller must attach getRoot() to a hierarchy itself.
   */
  @androidx.annotation.NonNull
  public static ActivityImproveMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and only shapes inflation.
   */
  @androidx.annotation.NonNull
  public static ActivityImproveMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // parent while returning the layout's own root rather than parent. That way bind always
    // receives the DrawerLayout, and attaching stays a separate explicit step.
    View root = inflater.inflate(R.layout.activity_improve_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already exists, searching rootView and its descendants for each ID in the
   * fixed order below. The first ID that is not found stops the search, so only one missing view
   * is reported even when several are absent.
   */
  @androidx.annotation.NonNull
  public static ActivityImproveMsgBinding bind(@androidx.annotation.NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Any failed lookup breaks straight out of this block to the throw after it; the return at the
    // block's end is the only normal exit.
    missingId: {
      missingId = "addressEdit";
      EditText addressEdit = rootView.findViewById(R.id.address_edit);
      if (addressEdit == null) {
        break missingId;
      }

      missingId = "ageEdit";
      EditText ageEdit = rootView.findViewById(R.id.age_edit);
      // Example: if address_edit is found but age_edit is not, missingId was just set to
      // "ageEdit", the break skips the remaining seventeen lookups, and the message reads "Missing
      // required view with ID: ageEdit".
      if (ageEdit == null) {
        break missingId;
      }

      missingId = "childrenAddressTv";
      TextView childrenAddressTv = rootView.findViewById(R.id.children_address_tv);
      if (childrenAddressTv == null) {
        break missingId;
      }

      missingId = "childrenAgeTv";
      TextView childrenAgeTv = rootView.findViewById(R.id.children_age_tv);
      if (childrenAgeTv == null) {
        break missingId;
      }

      missingId = "childrenGenderTv";
      TextView childrenGenderTv = rootView.findViewById(R.id.children_gender_tv);
      if (childrenGenderTv == null) {
        break missingId;
      }

      missingId = "childrenNameTv";
      TextView childrenNameTv = rootView.findViewById(R.id.children_name_tv);
      if (childrenNameTv == null) {
        break missingId;
      }

      missingId = "childrenPhotoTv";
      TextView childrenPhotoTv = rootView.findViewById(R.id.children_photo_tv);
      if (childrenPhotoTv == null) {
        break missingId;
      }

      missingId = "classConstantTv";
      TextView classConstantTv = rootView.findViewById(R.id.class_constant_tv);
      if (classConstantTv == null) {
        break missingId;
      }

      missingId = "classContentTv";
      TextView classContentTv = rootView.findViewById(R.id.class_content_tv);
      if (classContentTv == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "genderEdit";
      EditText genderEdit = rootView.findViewById(R.id.gender_edit);
      if (genderEdit == null) {
        break missingId;
      }

      missingId = "inputEdtLayout";
      LinearLayout inputEdtLayout = rootView.findViewById(R.id.input_edt_layout);
      if (inputEdtLayout == null) {
        break missingId;
      }

      missingId = "nameEdit";
      EditText nameEdit = rootView.findViewById(R.id.name_edit);
      if (nameEdit == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "photoImv";
      ImageView photoImv = rootView.findViewById(R.id.photo_imv);
      if (photoImv == null) {
        break missingId;
      }

      missingId = "photoRlayout";
      RelativeLayout photoRlayout = rootView.findViewById(R.id.photo_rlayout);
      if (photoRlayout == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "schoolConstantTv";
      TextView schoolConstantTv = rootView.findViewById(R.id.school_constant_tv);
      if (schoolConstantTv == null) {
        break missingId;
      }

      missingId = "schoolContentTv";
      TextView schoolContentTv = rootView.findViewById(R.id.school_content_tv);
      if (schoolContentTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the layout root is a
      // DrawerLayout.
      return new ActivityImproveMsgBinding((DrawerLayout) rootView, addressEdit, ageEdit,
          childrenAddressTv, childrenAgeTv, childrenGenderTv, childrenNameTv, childrenPhotoTv,
          classConstantTv, classContentTv, coordinatorLayout, genderEdit, inputEdtLayout, nameEdit,
          nameLayout, photoImv, photoRlayout, rlayout, schoolConstantTv, schoolContentTv);
    }
    // Reached only through a break, so missingId holds the name set just before the lookup that
    // failed; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
