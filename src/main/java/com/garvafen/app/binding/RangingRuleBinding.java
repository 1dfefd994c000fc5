/*
 * Turns the view tree of R.layout.activity_ranging_rule into a view-binding object holding
 * twenty-five named children under a DrawerLayout root. inflate creates the tree and calls bind.
 * bind walks the twenty-five ids in a fixed order: the coordinator layout, six counts, five
 * dividers, six nums, then seven row layouts. The first id not found stops the walk and raises a
 * NullPointerException naming it. The binding holds only final references, so calling bind again
 * on the same root gives a new object over the same views.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class RangingRuleBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to DrawerLayout; it is private and reached through getRoot.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout rootView;

  /**
   * The first id bind looks up; if it is absent, nothing else is checked.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * count1Text to count6Text come from count1_tv to count6_tv. They are looked up in ascending
   * order right after the coordinator layout.
   */
  @androidx.annotation.NonNull
  public final TextView count1Text;

  @androidx.annotation.NonNull
  public final TextView count2Text;

  @androidx.annotation.NonNull
  public final TextView count3Text;

  @androidx.annotation.NonNull
  public final TextView count4Text;

  @androidx.annotation.NonNull
  public final TextView count5Text;

  @androidx.annotation.NonNull
  public final TextView count6Text;

  /**
   * Five dividers numbered from 0, whereas the count, num and row views are numbered from 1.
   */
  @androidx.annotation.NonNull
  public final View divideView0;

  @androidx.annotation.NonNull
  public final View divideView1;

  @androidx.annotation.NonNull
  public final View divideView2;

  @androidx.annotation.NonNull
  public final View divideView3;

  @androidx.annotation.NonNull
  public final View divideView4;

  /**
   * num1Text to num6Text come from num1_tv to num6_tv and are checked only after all five dividers
   * were found.
   */
  @androidx.annotation.NonNull
  public final TextView num1Text;

  @androidx.annotation.NonNull
  public final TextView num2Text;

  @androidx.annotation.NonNull
  public final TextView num3Text;

  @androidx.annotation.NonNull
  public final TextView num4Text;

  @androidx.annotation.NonNull
  public final TextView num5Text;

  @androidx.annotation.NonNull
  public final TextView num6Text;

  /**
   * Comes from R.id.rlayout, which has no number. rowLayout1 to rowLayout6 come from rlayout1 to
   * rlayout6, giving seven row layouts against six count and num pairs.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout1;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout2;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout3;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout4;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout5;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout6;

  private RangingRuleBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull TextView count1Text, @androidx.annotation.NonNull TextView count2Text,
      @androidx.annotation.NonNull TextView count3Text, @androidx.annotation.NonNull TextView count4Text,
      @androidx.annotation.NonNull TextView count5Text, @androidx.annotation.NonNull TextView count6Text,
      @androidx.annotation.NonNull View divideView0, @androidx.annotation.NonNull View divideView1,
      @androidx.annotation.NonNull View divideView2, @androidx.annotation.NonNull View divideView3,
      @androidx.annotation.NonNull View divideView4, @androidx.annotation.NonNull TextView num1Text,
      @androidx.annotation.NonNull TextView num2Text, @androidx.annotation.NonNull TextView num3Text,
      @androidx.annotation.NonNull TextView num4Text, @androidx.annotation.NonNull TextView num5Text,
      @androidx.annotation.NonNull TextView num6Text, @androidx.annotation.NonNull RelativeLayout rowLayout,
      @androidx.annotation.NonNull RelativeLayout rowLayout1,
      @androidx.annotation.NonNull RelativeLayout rowLayout2,
      @androidx.annotation.NonNull RelativeLayout rowLayout3,
      @androidx.annotation.NonNull RelativeLayout rowLayout4,
      @androidx.annotation.NonNull RelativeLayout rowLayout5,
      @androidx.annotation.NonNull RelativeLayout rowLayout6) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.count1Text = count1Text;
    this.count2Text = count2Text;
    this.count3Text = count3Text;
    this.count4Text = count4Text;
    this.count5Text = count5Text;
    this.count6Text = count6Text;
    this.divideView0 = divideView0;
    this.divideView1 = divideView1;
    this.divideView2 = divideView2;
    this.divideView3 = divideView3;
    this.divideView4 = divideView4;
    this.num1Text = num1Text;
    this.num2Text = num2Text;
    this.num3Text = num3Text;
    this.num4Text = num4Text;
    this.num5Text = num5Text;
    this.num6Text = num6Text;
    this.rowLayout = rowLayout;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RangingRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is detached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RangingRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout's own root is returned. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranging_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RangingRuleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id tracks the current lookup and missingId the name reported on failure. A break out of the
    // labelled block is the only path to the throw.
    int id;
    String missingId;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      // Names reported on failure follow the resource ids: a missing count1_tv is reported as
      // count1Tv, not count1Text.
      id = R.id.count1_tv;
      TextView count1Text = rootView.findViewById(id);
      if (count1Text == null) {
        missingId = "count1Tv";
        break missingId;
      }

      id = R.id.count2_tv;
      TextView count2Text = rootView.findViewById(id);
      if (count2Text == null) {
        missingId = "count2Tv";
        break missingId;
      }

      id = R.id.count3_tv;
      TextView count3Text = rootView.findViewById(id);
      if (count3Text == null) {
        missingId = "count3Tv";
        break missingId;
      }

      id = R.id.count4_tv;
      TextView count4Text = rootView.findViewById(id);
      if (count4Text == null) {
        missingId = "count4Tv";
        break missingId;
      }

      id = R.id.count5_tv;
      TextView count5Text = rootView.findViewById(id);
      if (count5Text == null) {
        missingId = "count5Tv";
        break missingId;
      }

      id = R.id.count6_tv;
      TextView count6Text = rootView.findViewById(id);
      if (count6Text == null) {
        missingId = "count6Tv";
        break missingId;
      }

      // divide_view0 is the eighth lookup. If it is missing, the coordinator layout and all six
      // count views were already found and are simply dropped.
      id = R.id.divide_view0;
      View divideView0 = rootView.findViewById(id);
      if (divideView0 == null) {
        missingId = "divideView0";
        break missingId;
      }

      id = R.id.divide_view1;
      View divideView1 = rootView.findViewById(id);
      if (divideView1 == null) {
        missingId = "divideView1";
        break missingId;
      }

      id = R.id.divide_view2;
      View divideView2 = rootView.findViewById(id);
      if (divideView2 == null) {
        missingId = "divideView2";
        break missingId;
      }

      id = R.id.divide_view3;
      View divideView3 = rootView.findViewById(id);
      if (divideView3 == null) {
        missingId = "divideView3";
        break missingId;
      }

      id = R.id.divide_view4;
      View divideView4 = rootView.findViewById(id);
      if (divideView4 == null) {
        missingId = "divideView4";
        break missingId;
      }

      id = R.id.num1_tv;
      TextView num1Text = rootView.findViewById(id);
      if (num1Text == null) {
        missingId = "num1Tv";
        break missingId;
      }

      id = R.id.num2_tv;
      TextView num2Text = rootView.findViewById(id);
      if (num2Text == null) {
        missingId = "num2Tv";
        break missingId;
      }

      // Worked case: if the tree lacks num3_tv but has every earlier id, lookups 1 to 14 succeed
      // and missingId becomes num3Tv. The exception message then reads Missing required view with
      // ID: num3Tv.
      id = R.id.num3_tv;
      TextView num3Text = rootView.findViewById(id);
      if (num3Text == null) {
        missingId = "num3Tv";
        break missingId;
      }

      id = R.id.num4_tv;
      TextView num4Text = rootView.findViewById(id);
      if (num4Text == null) {
        missingId = "num4Tv";
        break missingId;
      }

      id = R.id.num5_tv;
      TextView num5Text = rootView.findViewById(id);
      if (num5Text == null) {
        missingId = "num5Tv";
        break missingId;
      }

      id = R.id.num6_tv;
      TextView num6Text = rootView.findViewById(id);
      if (num6Text == null) {
        missingId = "num6Tv";
        break missingId;
      }

      // The unnumbered row layout is reported as rlayout, the same spelling as its resource id.
      id = R.id.rlayout;
      RelativeLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.rlayout1;
      RelativeLayout rowLayout1 = rootView.findViewById(id);
      if (rowLayout1 == null) {
        missingId = "rlayout1";
        break missingId;
      }

      id = R.id.rlayout2;
      RelativeLayout rowLayout2 = rootView.findViewById(id);
      if (rowLayout2 == null) {
        missingId = "rlayout2";
        break missingId;
      }

      id = R.id.rlayout3;
      RelativeLayout rowLayout3 = rootView.findViewById(id);
      if (rowLayout3 == null) {
        missingId = "rlayout3";
        break missingId;
      }

      id = R.id.rlayout4;
      RelativeLayout rowLayout4 = rootView.findViewById(id);
      if (rowLayout4 == null) {
        missingId = "rlayout4";
        break missingId;
      }

      id = R.id.rlayout5;
      RelativeLayout rowLayout5 = rootView.findViewById(id);
      if (rowLayout5 == null) {
        missingId = "rlayout5";
        break missingId;
      }

      id = R.id.rlayout6;
      // The last of the twenty-five lookups. A view found here under this id but of another class
      // fails with ClassCastException at the assignment rather than with the missing-view message.
      RelativeLayout rowLayout6 = rootView.findViewById(id);
      if (rowLayout6 == null) {
        missingId = "rlayout6";
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast throws ClassCastException if
      // rootView is not a DrawerLayout.
      return new RangingRuleBinding((DrawerLayout) rootView, coordinatorLayout, count1Text,
          count2Text, count3Text, count4Text, count5Text, count6Text, divideView0, divideView1,
          divideView2, divideView3, divideView4, num1Text, num2Text, num3Text, num4Text, num5Text,
          num6Text, rowLayout, rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5,
          rowLayout6);
    }
    // Only the first missing id is reported and later ids are not looked up, so supplying one
    // missing view may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
