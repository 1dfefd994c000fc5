/*
 * Binds the views of the students_manager_list_item layout to typed fields. Either inflate creates
 * the tree and passes it to bind, or bind is called on an existing tree. bind returns an instance
 * only if all six child views are present, and otherwise throws naming the first one missing in
 * lookup order. getRoot returns the RelativeLayout that bind received.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

public final class StudentsManagerListItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView officialRedCircle;

  @androidx.annotation.NonNull
  public final TextView phoneNumberTv;

  @androidx.annotation.NonNull
  public final TextView showEmTimeTv;

  @androidx.annotation.NonNull
  public final ImageView studentIconImg;

  @androidx.annotation.NonNull
  public final TextView usernameRemarkTv;

  /**
   * Private, so instances come only from bind, which has already rejected null views; this
   * constructor just stores them.
   */
  private StudentsManagerListItemBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull TextView officialRedCircle,
      @androidx.annotation.NonNull TextView phoneNumberTv, @androidx.annotation.NonNull TextView showEmTimeTv,
      @androidx.annotation.NonNull ImageView studentIconImg,
      @androidx.annotation.NonNull TextView usernameRemarkTv) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.officialRedCircle = officialRedCircle;
    this.phoneNumberTv = phoneNumberTv;
    this.showEmTimeTv = showEmTimeTv;
    this.studentIconImg = studentIconImg;
    this.usernameRemarkTv = usernameRemarkTv;
  }

  @androidx.annotation.NonNull
  public static StudentsManagerListItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StudentsManagerListItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for the root's layout params here; adding to parent happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.students_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the return throws ClassCastException even
   * when every id is found.
   */
  @androidx.annotation.NonNull
  public static StudentsManagerListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its binding name.
    int id;
    String missingName;
    missingId: {
      id = R.id.content_layout;
      missingName = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.official_red_circle;
      missingName = "officialRedCircle";
      TextView officialRedCircle = rootView.findViewById(id);
      if (officialRedCircle == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      missingName = "phoneNumberTv";
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.show_em_time_tv;
      missingName = "showEmTimeTv";
      TextView showEmTimeTv = rootView.findViewById(id);
      if (showEmTimeTv == null) {
        break missingId;
      }

      id = R.id.student_icon_img;
      missingName = "studentIconImg";
      ImageView studentIconImg = rootView.findViewById(id);
      if (studentIconImg == null) {
        break missingId;
      }

      id = R.id.username_remark_tv;
      missingName = "usernameRemarkTv";
      TextView usernameRemarkTv = rootView.findViewById(id);
      if (usernameRemarkTv == null) {
        break missingId;
      }

      // Four of the six arguments are TextViews, so their order must match the constructor
      // exactly; a swap would compile but bind the wrong views.
      return new StudentsManagerListItemBinding((RelativeLayout) rootView, contentLayout,
          officialRedCircle, phoneNumberTv, showEmTimeTv, studentIconImg, usernameRemarkTv);
    }
    // For example, if content_layout exists but official_red_circle does not, the message is
    // "Missing required view with ID: officialRedCircle", and the remaining lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
