/*
 * Wraps an inflated view tree in a view-binding object. inflate creates the tree and hands it to
 * bind, which looks up each child by id and either builds the binding or throws. The binding keeps
 * no state beyond the final view references. A binding can be made from any view tree whose root
 * is a RelativeLayout and which contains all twelve ids.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.DashView;

/**
 * Binds R.layout.garvafen_cm_detail_item: a RelativeLayout root holding texts, spacer views, a line
 * node and four DashView dividers.
 */
public final class CmDetailItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView createTimeText;

  @androidx.annotation.NonNull
  public final TextView goldText;

  @androidx.annotation.NonNull
  public final TextView introText;

  @androidx.annotation.NonNull
  public final View lineNode;

  @androidx.annotation.NonNull
  public final View seatViewBottom;

  @androidx.annotation.NonNull
  public final View seatViewTop;

  @androidx.annotation.NonNull
  public final DashView divider1;

  @androidx.annotation.NonNull
  public final DashView divider2;

  @androidx.annotation.NonNull
  public final DashView divider3;

  @androidx.annotation.NonNull
  public final DashView divider4;

  @androidx.annotation.NonNull
  public final RelativeLayout wholeLayout;

  private CmDetailItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout contentLayout,
      @androidx.annotation.NonNull TextView createTimeText, @androidx.annotation.NonNull TextView goldText,
      @androidx.annotation.NonNull TextView introText, @androidx.annotation.NonNull View lineNode,
      @androidx.annotation.NonNull View seatViewBottom, @androidx.annotation.NonNull View seatViewTop,
      @androidx.annotation.NonNull DashView divider1, @androidx.annotation.NonNull DashView divider2,
      @androidx.annotation.NonNull DashView divider3, @androidx.annotation.NonNull DashView divider4,
      @androidx.annotation.NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.createTimeText = createTimeText;
    this.goldText = goldText;
    this.introText = introText;
    this.lineNode = lineNode;
    this.seatViewBottom = seatViewBottom;
    this.seatViewTop = seatViewTop;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CmDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CmDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate always returns the layout's own root rather
    // than the parent, and attaching is done by hand below. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.garvafen_cm_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CmDetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is overwritten before each lookup and missingId holds the name to report. Breaking out of
    // the labelled block is the only route to the throw.
    int id;
    String missingId;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      // Reported names follow the resource ids, not the field names: this lookup reports
      // createTimeTv although the field is createTimeText.
      id = R.id.create_time_tv;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        missingId = "createTimeTv";
        break missingId;
      }

      id = R.id.gold_tv;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        missingId = "goldTv";
        break missingId;
      }

      id = R.id.intro_tv;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        missingId = "introTv";
        break missingId;
      }

      id = R.id.line_node;
      View lineNode = rootView.findViewById(id);
      if (lineNode == null) {
        missingId = "lineNode";
        break missingId;
      }

      id = R.id.seat_view_bottom;
      View seatViewBottom = rootView.findViewById(id);
      if (seatViewBottom == null) {
        missingId = "seatViewBottom";
        break missingId;
      }

      id = R.id.seat_view_top;
      View seatViewTop = rootView.findViewById(id);
      if (seatViewTop == null) {
        missingId = "seatViewTop";
        break missingId;
      }

      // The four DashView lookups use view_divider_1 to view_divider_4. A view that has the right
      // id but another class fails with ClassCastException at this assignment instead of producing
      // the missing-view message.
      id = R.id.view_divider_1;
      DashView divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        missingId = "viewDivider1";
        break missingId;
      }

      id = R.id.view_divider_2;
      DashView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        missingId = "viewDivider2";
        break missingId;
      }

      id = R.id.view_divider_3;
      DashView divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        missingId = "viewDivider3";
        break missingId;
      }

      id = R.id.view_divider_4;
      DashView divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        missingId = "viewDivider4";
        break missingId;
      }

      id = R.id.whole_layout;
      RelativeLayout wholeLayout = rootView.findViewById(id);
      if (wholeLayout == null) {
        missingId = "wholeLayout";
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CmDetailItemBinding((RelativeLayout) rootView, contentLayout, createTimeText,
          goldText, introText, lineNode, seatViewBottom, seatViewTop, divider1, divider2, divider3,
          divider4, wholeLayout);
    }
    // Reports only the first missing view in lookup order. For example, if content_layout exists
    // but create_time_tv does not, the message ends in createTimeTv and gold_tv and later ids are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
