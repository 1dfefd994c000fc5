/*
 * Gives typed access to nineteen views of activity_publish_flea_layout under a RelativeLayout
 * root, among them four EditText inputs, an XRecyclerView, an EmptyLayout and a ScrollView.
 * inflate turns the layout into a view tree and passes it to bind. bind looks up each view by id
 * in declaration order and hands them all to the private constructor, or throws with the name of
 * the first id it cannot find. An instance holds only these references and never changes after
 * construction.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class PublishFleaBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreementTv;

  /**
   * Filled from drawer_layout, which must be a RelativeLayout or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView isreadTv;

  /**
   * Filled from issure_rlayout; if it is missing, it is reported as issureRlayout.
   */
  @NonNull
  public final RelativeLayout issureLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView originalConstantTv;

  @NonNull
  public final EditText originalTv;

  @NonNull
  public final EditText publishFleaContent;

  @NonNull
  public final EditText publishFleaTitle;

  @NonNull
  public final TextView publishTv;

  /**
   * Filled from the recyclerview id; the layout must declare an XRecyclerView there, not a plain
   * RecyclerView.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * Filled from rlayout; if it is missing, it is reported as rlayout, not mainLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView saleConstantTv;

  /**
   * Typed as a plain View, so a widget of any class at sale_divide_line satisfies the lookup.
   */
  @NonNull
  public final View saleDivideLine;

  @NonNull
  public final RelativeLayout saleLayout;

  @NonNull
  public final EditText saleTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Parameter order must match the argument order in bind. The four EditText and several TextView
   * parameters share types, so a swap would compile but wire the wrong views.
   */
  private PublishFleaBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreementTv,
      @NonNull RelativeLayout drawerLayout, @NonNull EmptyLayout errorLayout, @NonNull TextView isreadTv,
      @NonNull RelativeLayout issureLayout, @NonNull TextView locationTv,
      @NonNull TextView originalConstantTv, @NonNull EditText originalTv,
      @NonNull EditText publishFleaContent, @NonNull EditText publishFleaTitle, @NonNull TextView publishTv,
      @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout mainLayout,
      @NonNull TextView saleConstantTv, @NonNull View saleDivideLine, @NonNull RelativeLayout saleLayout,
      @NonNull EditText saleTv, @NonNull ScrollView scrollView, @NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.isreadTv = isreadTv;
    this.issureLayout = issureLayout;
    this.locationTv = locationTv;
    this.originalConstantTv = originalConstantTv;
    this.originalTv = originalTv;
    this.publishFleaContent = publishFleaContent;
    this.publishFleaTitle = publishFleaTitle;
    this.publishTv = publishTv;
    this.recyclerView = recyclerView;
    this.mainLayout = mainLayout;
    this.saleConstantTv = saleConstantTv;
    this.saleDivideLine = saleDivideLine;
    this.saleLayout = saleLayout;
    this.saleTv = saleTv;
    this.scrollView = scrollView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishFleaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishFleaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and added by hand afterwards, so bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_flea_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishFleaBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      // Each lookup assigns to a typed local, so a view of the wrong class at an id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.agreement_tv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        missingId = "agreementTv";
        break missingId;
      }

      id = R.id.drawer_layout;
      RelativeLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        missingId = "drawerLayout";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.isread_tv;
      TextView isreadTv = rootView.findViewById(id);
      if (isreadTv == null) {
        missingId = "isreadTv";
        break missingId;
      }

      id = R.id.issure_rlayout;
      RelativeLayout issureLayout = rootView.findViewById(id);
      if (issureLayout == null) {
        missingId = "issureRlayout";
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        missingId = "locationTv";
        break missingId;
      }

      id = R.id.original_constant_tv;
      TextView originalConstantTv = rootView.findViewById(id);
      if (originalConstantTv == null) {
        missingId = "originalConstantTv";
        break missingId;
      }

      id = R.id.original_tv;
      EditText originalTv = rootView.findViewById(id);
      if (originalTv == null) {
        missingId = "originalTv";
        break missingId;
      }

      id = R.id.publish_flea_content;
      EditText publishFleaContent = rootView.findViewById(id);
      if (publishFleaContent == null) {
        missingId = "publishFleaContent";
        break missingId;
      }

      id = R.id.publish_flea_title;
      EditText publishFleaTitle = rootView.findViewById(id);
      if (publishFleaTitle == null) {
        missingId = "publishFleaTitle";
        break missingId;
      }

      id = R.id.publish_tv;
      TextView publishTv = rootView.findViewById(id);
      if (publishTv == null) {
        missingId = "publishTv";
        break missingId;
      }

      // The id is recyclerview in lower case, and the reported name keeps that spelling.
      id = R.id.recyclerview;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      id = R.id.sale_constant_tv;
      TextView saleConstantTv = rootView.findViewById(id);
      if (saleConstantTv == null) {
        missingId = "saleConstantTv";
        break missingId;
      }

      id = R.id.sale_divide_line;
      View saleDivideLine = rootView.findViewById(id);
      if (saleDivideLine == null) {
        missingId = "saleDivideLine";
        break missingId;
      }

      id = R.id.sale_layout;
      RelativeLayout saleLayout = rootView.findViewById(id);
      if (saleLayout == null) {
        missingId = "saleLayout";
        break missingId;
      }

      id = R.id.sale_tv;
      EditText saleTv = rootView.findViewById(id);
      if (saleTv == null) {
        missingId = "saleTv";
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      // Reached only when all nineteen lookups return a view; the root must itself be a
      // RelativeLayout for the cast to succeed.
      return new PublishFleaBinding((RelativeLayout) rootView, agreementTv, drawerLayout,
          errorLayout, isreadTv, issureLayout, locationTv, originalConstantTv, originalTv,
          publishFleaContent, publishFleaTitle, publishTv, recyclerView, mainLayout, saleConstantTv,
          saleDivideLine, saleLayout, saleTv, scrollView, titleBarLayout);
    }
    // Example: if only publish_tv is absent, ten lookups pass, the eleventh sets missingId to
    // publishTv, and the message reads Missing required view with ID: publishTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
