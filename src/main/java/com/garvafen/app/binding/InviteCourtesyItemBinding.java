/*
 * Gives typed access to the views of the invite_courtesy_item layout, whose top view is a
 * CardView. Either inflate overload builds the tree from that layout and passes it to bind. bind
 * finds the twelve named child views one by one and stops with a NullPointerException naming the
 * first id it cannot find; otherwise it builds the binding through the private constructor. The
 * root and children sit in final fields, and getRoot hands back the root.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class InviteCourtesyItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the incoming view to CardView, so a root of a different
   * type fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final CardView rootView;

  /**
   * Looked up by id like the other children. Because findViewById also checks the view it is
   * called on, this is the root object itself when the root carries the cardView id, and otherwise
   * a nested card.
   */
  @androidx.annotation.NonNull
  public final CardView cardView;

  @androidx.annotation.NonNull
  public final RelativeLayout cardviewLayout;

  @androidx.annotation.NonNull
  public final ImageView closeImg;

  @androidx.annotation.NonNull
  public final RelativeLayout closeLayout;

  @androidx.annotation.NonNull
  public final TextView desFourTv;

  @androidx.annotation.NonNull
  public final TextView desOneTv;

  @androidx.annotation.NonNull
  public final TextView desThreeTv;

  @androidx.annotation.NonNull
  public final TextView desTwoTv;

  @androidx.annotation.NonNull
  public final FrameLayout inviteLayout;

  @androidx.annotation.NonNull
  public final ImageView inviteShowImg;

  @androidx.annotation.NonNull
  public final RelativeLayout messageContentLayout;

  @androidx.annotation.NonNull
  public final ImageView qrcodeImg;

  /**
   * Only bind calls this, after checking each view is non-null, so no field here holds null.
   */
  private InviteCourtesyItemBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull CardView cardView, @androidx.annotation.NonNull RelativeLayout cardviewLayout,
      @androidx.annotation.NonNull ImageView closeImg, @androidx.annotation.NonNull RelativeLayout closeLayout,
      @androidx.annotation.NonNull TextView desFourTv, @androidx.annotation.NonNull TextView desOneTv,
      @androidx.annotation.NonNull TextView desThreeTv, @androidx.annotation.NonNull TextView desTwoTv,
      @androidx.annotation.NonNull FrameLayout inviteLayout, @androidx.annotation.NonNull ImageView inviteShowImg,
      @androidx.annotation.NonNull RelativeLayout messageContentLayout,
      @androidx.annotation.NonNull ImageView qrcodeImg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardviewLayout = cardviewLayout;
    this.closeImg = closeImg;
    this.closeLayout = closeLayout;
    this.desFourTv = desFourTv;
    this.desOneTv = desOneTv;
    this.desThreeTv = desThreeTv;
    this.desTwoTv = desTwoTv;
    this.inviteLayout = inviteLayout;
    this.inviteShowImg = inviteShowImg;
    this.messageContentLayout = messageContentLayout;
    this.qrcodeImg = qrcodeImg;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static InviteCourtesyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static InviteCourtesyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.invite_courtesy_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static InviteCourtesyItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // missingId always holds the name of the lookup in progress, so breaking out of this block
    // tells the throw which view was absent. With close_img missing, the cardView and
    // cardviewLayout lookups succeed, then missingId is "closeImg" at the break.
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      missingId = "cardviewLayout";
      RelativeLayout cardviewLayout = rootView.findViewById(R.id.cardview_layout);
      if (cardviewLayout == null) {
        break missingId;
      }

      missingId = "closeImg";
      ImageView closeImg = rootView.findViewById(R.id.close_img);
      if (closeImg == null) {
        break missingId;
      }

      missingId = "closeLayout";
      RelativeLayout closeLayout = rootView.findViewById(R.id.close_layout);
      if (closeLayout == null) {
        break missingId;
      }

      // The des*Tv lookups run in the order four, one, three, two. That order decides which name
      // is reported when more than one of them is absent.
      missingId = "desFourTv";
      TextView desFourTv = rootView.findViewById(R.id.des_four_tv);
      if (desFourTv == null) {
        break missingId;
      }

      missingId = "desOneTv";
      TextView desOneTv = rootView.findViewById(R.id.des_one_tv);
      if (desOneTv == null) {
        break missingId;
      }

      missingId = "desThreeTv";
      TextView desThreeTv = rootView.findViewById(R.id.des_three_tv);
      if (desThreeTv == null) {
        break missingId;
      }

      missingId = "desTwoTv";
      TextView desTwoTv = rootView.findViewById(R.id.des_two_tv);
      if (desTwoTv == null) {
        break missingId;
      }

      missingId = "inviteLayout";
      FrameLayout inviteLayout = rootView.findViewById(R.id.invite_layout);
      if (inviteLayout == null) {
        break missingId;
      }

      missingId = "inviteShowImg";
      ImageView inviteShowImg = rootView.findViewById(R.id.invite_show_img);
      if (inviteShowImg == null) {
        break missingId;
      }

      missingId = "messageContentLayout";
      RelativeLayout messageContentLayout = rootView.findViewById(R.id.message_content_layout);
      if (messageContentLayout == null) {
        break missingId;
      }

      missingId = "qrcodeImg";
      ImageView qrcodeImg = rootView.findViewById(R.id.qrcode_img);
      if (qrcodeImg == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new InviteCourtesyItemBinding((CardView) rootView, cardView, cardviewLayout, closeImg,
          closeLayout, desFourTv, desOneTv, desThreeTv, desTwoTv, inviteLayout, inviteShowImg,
          messageContentLayout, qrcodeImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
