/*
 * Wraps the inflated activity_choose_good_class layout, whose root must be a DrawerLayout, and
 * holds direct references to seventeen of its child views so callers need not call findViewById
 * themselves. Callers get an instance from either inflate overload, both of which end in bind, or
 * by calling bind on a view tree that is already inflated. bind resolves every view in a fixed
 * order and throws on the first one it cannot find, so a binding that gets built always has every
 * field set. All fields are final and are assigned only in the private constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class ActivityChooseGoodClassBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot. It is typed as
   * DrawerLayout because bind casts the root to that type.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Looked up by R.id.choose_lev_tv. Field names here differ from the id names, so search the
   * layout XML by the id used at each lookup in bind, not by the field name.
   */
  @NonNull
  public final TextView chooseLevText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divideView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Looked up by R.id.is_sure_btn1; the widget type is TextView.
   */
  @NonNull
  public final TextView isSureButton;

  @NonNull
  public final RelativeLayout issureLayout;

  @NonNull
  public final ImageView levImage;

  @NonNull
  public final RecyclerView levRecyclerView;

  @NonNull
  public final RelativeLayout levTitleLayout;

  @NonNull
  public final RelativeLayout listOneLayout;

  @NonNull
  public final EditText peopleEdit;

  @NonNull
  public final ImageView peopleImage;

  @NonNull
  public final RelativeLayout peopleLayout;

  @NonNull
  public final RelativeLayout peopleTitleLayout;

  @NonNull
  public final TextView peopleText;

  /**
   * Looked up by R.id.rlayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityChooseGoodClassBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView chooseLevText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View divideView, @NonNull EmptyLayout errorLayout, @NonNull TextView isSureButton,
      @NonNull RelativeLayout issureLayout, @NonNull ImageView levImage,
      @NonNull RecyclerView levRecyclerView, @NonNull RelativeLayout levTitleLayout,
      @NonNull RelativeLayout listOneLayout, @NonNull EditText peopleEdit,
      @NonNull ImageView peopleImage, @NonNull RelativeLayout peopleLayout,
      @NonNull RelativeLayout peopleTitleLayout, @NonNull TextView peopleText,
      @NonNull RelativeLayout contentLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.chooseLevText = chooseLevText;
    this.coordinatorLayout = coordinatorLayout;
    this.divideView = divideView;
    this.errorLayout = errorLayout;
    this.isSureButton = isSureButton;
    this.issureLayout = issureLayout;
    this.levImage = levImage;
    this.levRecyclerView = levRecyclerView;
    this.levTitleLayout = levTitleLayout;
    this.listOneLayout = listOneLayout;
    this.peopleEdit = peopleEdit;
    this.peopleImage = peopleImage;
    this.peopleLayout = peopleLayout;
    this.peopleTitleLayout = peopleTitleLayout;
    this.peopleText = peopleText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityChooseGoodClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGoodClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by the addView below, which keeps root equal to the layout's own root instead of the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_choose_good_class, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGoodClassBinding bind(@NonNull View rootView) {
    // id and viewName are reassigned before each lookup, so when a lookup fails they still
    // describe that view for the exception message.
    int id;
    String viewName;
    // Any null lookup breaks out of this labeled block to the throw below. Only a run in which all
    // seventeen views are found reaches the return inside it. If several views are missing, the
    // first one in this order is the one reported.
    missingId: {
      id = R.id.choose_lev_tv;
      viewName = "chooseLevTv";
      // findViewById searches rootView itself and all of its descendants, so a view may sit at any
      // depth.
      TextView chooseLevText = rootView.findViewById(id);
      if (chooseLevText == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      viewName = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divide_view;
      viewName = "divideView";
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      viewName = "errorLayout";
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.is_sure_btn1;
      viewName = "isSureBtn1";
      TextView isSureButton = rootView.findViewById(id);
      if (isSureButton == null) {
        break missingId;
      }

      id = R.id.issure_layout;
      viewName = "issureLayout";
      RelativeLayout issureLayout = rootView.findViewById(id);
      if (issureLayout == null) {
        break missingId;
      }

      id = R.id.lev_imv;
      viewName = "levImv";
      ImageView levImage = rootView.findViewById(id);
      if (levImage == null) {
        break missingId;
      }

      id = R.id.lev_recyclerview;
      viewName = "levRecyclerview";
      RecyclerView levRecyclerView = rootView.findViewById(id);
      if (levRecyclerView == null) {
        break missingId;
      }

      id = R.id.lev_title;
      viewName = "levTitle";
      RelativeLayout levTitleLayout = rootView.findViewById(id);
      if (levTitleLayout == null) {
        break missingId;
      }

      id = R.id.list_one;
      viewName = "listOne";
      RelativeLayout listOneLayout = rootView.findViewById(id);
      if (listOneLayout == null) {
        break missingId;
      }

      id = R.id.people_edit;
      viewName = "peopleEdit";
      EditText peopleEdit = rootView.findViewById(id);
      if (peopleEdit == null) {
        break missingId;
      }

      id = R.id.people_imv;
      viewName = "peopleImv";
      ImageView peopleImage = rootView.findViewById(id);
      if (peopleImage == null) {
        break missingId;
      }

      id = R.id.people_layout;
      viewName = "peopleLayout";
      RelativeLayout peopleLayout = rootView.findViewById(id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = R.id.people_title;
      viewName = "peopleTitle";
      RelativeLayout peopleTitleLayout = rootView.findViewById(id);
      if (peopleTitleLayout == null) {
        break missingId;
      }

      id = R.id.people_tv1;
      viewName = "peopleTv1";
      TextView peopleText = rootView.findViewById(id);
      if (peopleText == null) {
        break missingId;
      }

      id = R.id.rlayout;
      viewName = "rlayout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      viewName = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a DrawerLayout, even when
      // every lookup above succeeded.
      return new ActivityChooseGoodClassBinding((DrawerLayout) rootView, chooseLevText,
          coordinatorLayout, divideView, errorLayout, isSureButton, issureLayout, levImage,
          levRecyclerView, levTitleLayout, listOneLayout, peopleEdit, peopleImage, peopleLayout,
          peopleTitleLayout, peopleText, contentLayout, scrollView);
    }
    // The message carries the camel-cased id name rather than the field name. For example, a
    // missing R.id.is_sure_btn1 gives "Missing required view with ID: isSureBtn1".
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
