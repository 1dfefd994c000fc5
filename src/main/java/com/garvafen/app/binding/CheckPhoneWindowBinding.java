/*
 * Holds direct references to the ten named views of the check_phone_window layout under a
 * RelativeLayout root: three text inputs, three text views, two images and two nested relative
 * layouts. Both inflate overloads end in bind. Bind looks up each view by id once and stops at the
 * first one that is absent. The resulting object is immutable and exposes only the found views and
 * the root.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CheckPhoneWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText checkCodeEt;

  @NonNull
  public final TextView checkCoundownTv;

  @NonNull
  public final EditText checkInputEt;

  @NonNull
  public final ImageView checkPhoneDeleteimg;

  @NonNull
  public final ImageView checkPhoneTimg;

  @NonNull
  public final EditText inviterInputEt;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView unlockingBtnTv;

  @NonNull
  public final TextView visitorCountTv;

  /**
   * The constructor is private, so every instance comes from bind, which has already ensured that
   * no argument is null.
   */
  private CheckPhoneWindowBinding(@NonNull RelativeLayout rootView, @NonNull EditText checkCodeEt,
      @NonNull TextView checkCoundownTv, @NonNull EditText checkInputEt,
      @NonNull ImageView checkPhoneDeleteimg, @NonNull ImageView checkPhoneTimg,
      @NonNull EditText inviterInputEt, @NonNull RelativeLayout middleLayout,
      @NonNull RelativeLayout popLayout, @NonNull TextView unlockingBtnTv,
      @NonNull TextView visitorCountTv) {
    this.rootView = rootView;
    this.checkCodeEt = checkCodeEt;
    this.checkCoundownTv = checkCoundownTv;
    this.checkInputEt = checkInputEt;
    this.checkPhoneDeleteimg = checkPhoneDeleteimg;
    this.checkPhoneTimg = checkPhoneTimg;
    this.inviterInputEt = inviterInputEt;
    this.middleLayout = middleLayout;
    this.popLayout = popLayout;
    this.unlockingBtnTv = unlockingBtnTv;
    this.visitorCountTv = visitorCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckPhoneWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is created without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckPhoneWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. The parent still
    // supplies layout params, while bind always receives the layout's own root rather than the
    // parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.check_phone_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckPhoneWindowBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Each lookup sets missingId before searching, so a break leaves it naming the view that
    // failed. For example, if check_code_et is found but check_coundown_tv is not, the block exits
    // at the second check and the message ends in checkCoundownTv.
    missingId: {
      missingId = "checkCodeEt";
      // If a view with this id exists but is not an EditText, the cast throws ClassCastException
      // instead of the NullPointerException below.
      EditText checkCodeEt = (EditText) rootView.findViewById(R.id.check_code_et);
      if (checkCodeEt == null) {
        break missingId;
      }

      missingId = "checkCoundownTv";
      TextView checkCoundownTv = (TextView) rootView.findViewById(R.id.check_coundown_tv);
      if (checkCoundownTv == null) {
        break missingId;
      }

      missingId = "checkInputEt";
      EditText checkInputEt = (EditText) rootView.findViewById(R.id.check_input_et);
      if (checkInputEt == null) {
        break missingId;
      }

      missingId = "checkPhoneDeleteimg";
      ImageView checkPhoneDeleteimg = (ImageView) rootView.findViewById(R.id.check_phone_deleteimg);
      if (checkPhoneDeleteimg == null) {
        break missingId;
      }

      missingId = "checkPhoneTimg";
      ImageView checkPhoneTimg = (ImageView) rootView.findViewById(R.id.check_phone_timg);
      if (checkPhoneTimg == null) {
        break missingId;
      }

      missingId = "inviterInputEt";
      EditText inviterInputEt = (EditText) rootView.findViewById(R.id.inviter_input_et);
      if (inviterInputEt == null) {
        break missingId;
      }

      missingId = "middleLayout";
      RelativeLayout middleLayout = (RelativeLayout) rootView.findViewById(R.id.middle_layout);
      if (middleLayout == null) {
        break missingId;
      }

      missingId = "popLayout";
      RelativeLayout popLayout = (RelativeLayout) rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      missingId = "unlockingBtnTv";
      TextView unlockingBtnTv = (TextView) rootView.findViewById(R.id.unlocking_btn_tv);
      if (unlockingBtnTv == null) {
        break missingId;
      }

      missingId = "visitorCountTv";
      TextView visitorCountTv = (TextView) rootView.findViewById(R.id.visitor_count_tv);
      if (visitorCountTv == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The root cast requires a
      // RelativeLayout at the top of the inflated layout.
      return new CheckPhoneWindowBinding((RelativeLayout) rootView, checkCodeEt, checkCoundownTv,
          checkInputEt, checkPhoneDeleteimg, checkPhoneTimg, inviterInputEt, middleLayout,
          popLayout, unlockingBtnTv, visitorCountTv);
    }
    // This line is reachable only through a break. The message reports the field name of the first
    // missing view, not its resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
