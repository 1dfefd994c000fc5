/*
 * Gives typed references to the views of the activity_grammar_error layout, so callers can reach
 * them without repeated lookups. A binding comes from inflate, which builds the view tree from the
 * layout resource, or from bind, which takes a tree that is already inflated. Both paths end in
 * bind, which finds all fifteen child views by ID and passes them, with the root, to the private
 * constructor. The root must be a DrawerLayout and every child must exist with the expected type;
 * otherwise bind throws and returns no binding.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityGrammarErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as DrawerLayout rather
   * than as a plain View.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView classNameImg;

  @NonNull
  public final RelativeLayout classNameLayout;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView lessonImg;

  @NonNull
  public final RelativeLayout lessonLayout;

  @NonNull
  public final TextView lessonTv;

  @NonNull
  public final ImageView levNameImg;

  @NonNull
  public final RelativeLayout levNameLayout;

  @NonNull
  public final TextView levNameTv;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View view0;

  /**
   * Private, so instances come only from bind, which has already checked each child for null; the
   * constructor only stores the references.
   */
  private ActivityGrammarErrorBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView classNameImg, @NonNull RelativeLayout classNameLayout,
      @NonNull TextView classNameTv, @NonNull EmptyLayout errorLayout,
      @NonNull ImageView lessonImg, @NonNull RelativeLayout lessonLayout,
      @NonNull TextView lessonTv, @NonNull ImageView levNameImg,
      @NonNull RelativeLayout levNameLayout, @NonNull TextView levNameTv,
      @NonNull LinearLayout llayout, @NonNull XRecyclerView recyclerview,
      @NonNull RelativeLayout rlayout, @NonNull LinearLayout titleBarLayout, @NonNull View view0) {
    this.rootView = rootView;
    this.classNameImg = classNameImg;
    this.classNameLayout = classNameLayout;
    this.classNameTv = classNameTv;
    this.errorLayout = errorLayout;
    this.lessonImg = lessonImg;
    this.lessonLayout = lessonLayout;
    this.lessonTv = lessonTv;
    this.levNameImg = levNameImg;
    this.levNameLayout = levNameLayout;
    this.levNameTv = levNameTv;
    this.llayout = llayout;
    this.recyclerview = recyclerview;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to derive layout params from and
   * is left unattached.
   */
  @NonNull
  public static ActivityGrammarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityGrammarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root rather than the parent,
    // and that root is the tree bind must search; a non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_grammar_error, parent, false);
    // Attaching here, after inflation, appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere; each lookup
   * searches rootView and its descendants by ID.
   */
  @NonNull
  public static ActivityGrammarErrorBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the exception can report which one is missing.
    String missingId;
    // The labelled block is left by break only when a lookup returns null, which skips the return
    // inside it and reaches the throw below. Lookups stop at the first missing view, so if
    // lessonTv and recyclerview were both absent, only lessonTv would be reported.
    missingId: {
      missingId = "classNameImg";
      // Each result is cast to the widget type its field expects, so a view with the right ID but
      // another type fails here with ClassCastException instead of the NullPointerException below.
      ImageView classNameImg = (ImageView) rootView.findViewById(R.id.class_name_img);
      if (classNameImg == null) {
        break missingId;
      }

      missingId = "classNameLayout";
      RelativeLayout classNameLayout = (RelativeLayout) rootView.findViewById(R.id.class_name_layout);
      if (classNameLayout == null) {
        break missingId;
      }

      missingId = "classNameTv";
      TextView classNameTv = (TextView) rootView.findViewById(R.id.class_name_tv);
      if (classNameTv == null) {
        break missingId;
      }

      missingId = "errorLayout";
      EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      missingId = "lessonImg";
      ImageView lessonImg = (ImageView) rootView.findViewById(R.id.lesson_img);
      if (lessonImg == null) {
        break missingId;
      }

      missingId = "lessonLayout";
      RelativeLayout lessonLayout = (RelativeLayout) rootView.findViewById(R.id.lesson_layout);
      if (lessonLayout == null) {
        break missingId;
      }

      missingId = "lessonTv";
      TextView lessonTv = (TextView) rootView.findViewById(R.id.lesson_tv);
      if (lessonTv == null) {
        break missingId;
      }

      missingId = "levNameImg";
      ImageView levNameImg = (ImageView) rootView.findViewById(R.id.lev_name_img);
      if (levNameImg == null) {
        break missingId;
      }

      missingId = "levNameLayout";
      RelativeLayout levNameLayout = (RelativeLayout) rootView.findViewById(R.id.lev_name_layout);
      if (levNameLayout == null) {
        break missingId;
      }

      missingId = "levNameTv";
      TextView levNameTv = (TextView) rootView.findViewById(R.id.lev_name_tv);
      if (levNameTv == null) {
        break missingId;
      }

      missingId = "llayout";
      LinearLayout llayout = (LinearLayout) rootView.findViewById(R.id.llayout);
      if (llayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      XRecyclerView recyclerview = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      missingId = "view0";
      // view0 is kept as a plain View, so no cast is applied and a view of any type with this ID
      // is accepted.
      View view0 = rootView.findViewById(R.id.view0);
      if (view0 == null) {
        break missingId;
      }

      // The root itself is cast to DrawerLayout, so a tree whose top view is another type fails
      // here even after every child lookup has succeeded.
      return new ActivityGrammarErrorBinding((DrawerLayout) rootView, classNameImg, classNameLayout,
          classNameTv, errorLayout, lessonImg, lessonLayout, lessonTv, levNameImg, levNameLayout,
          levNameTv, llayout, recyclerview, rlayout, titleBarLayout, view0);
    }
    // The message carries the field name that was recorded last, not the resource ID name; for
    // example it says classNameImg rather than class_name_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
