/*
 * Binds the views of interactive_grammar_layout, rooted in a RelativeLayout, to typed final
 * fields. The inflate overloads inflate that layout and pass the result to bind, which looks up
 * thirteen views in a fixed order and throws on the first missing one, naming its field; only when
 * all are present does it build the binding through the private constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.InteractiveGrammarView;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class InteractiveGrammarBinding implements ViewBinding {
  /**
   * Holds the same object given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final OvalImageView backgroundImg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView inforImg;

  @NonNull
  public final InteractiveGrammarView interactiveView;

  @NonNull
  public final RelativeLayout lessonListLayout;

  /**
   * Found through its own ID, R.id.lesson_list_layout0, and is a separate view from
   * lessonListLayout unless the layout gives both the same view.
   */
  @NonNull
  public final RelativeLayout lessonListLayout0;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so instances come only from bind, which passes only views it has already found
   * non-null.
   */
  private InteractiveGrammarBinding(@NonNull RelativeLayout root, @NonNull ImageView backImg,
      @NonNull OvalImageView backgroundImg, @NonNull ImageView closeBtn, @NonNull EmptyLayout errorLayout,
      @NonNull ImageView inforImg, @NonNull InteractiveGrammarView interactiveView,
      @NonNull RelativeLayout lessonListLayout, @NonNull RelativeLayout lessonListLayout0,
      @NonNull ImageView listImg, @NonNull ImageView locationImg, @NonNull XRecyclerView recyclerview,
      @NonNull View titleBg, @NonNull TextView titleTv) {
    this.root = root;
    this.backImg = backImg;
    this.backgroundImg = backgroundImg;
    this.closeBtn = closeBtn;
    this.errorLayout = errorLayout;
    this.inforImg = inforImg;
    this.interactiveView = interactiveView;
    this.lessonListLayout = lessonListLayout;
    this.lessonListLayout0 = lessonListLayout0;
    this.listImg = listImg;
    this.locationImg = locationImg;
    this.recyclerview = recyclerview;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
  }

  @NonNull
  public static InteractiveGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the inflated root, not the parent; attaching is
    // done below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.interactive_grammar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the view has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * rootView may be any view whose hierarchy holds all thirteen IDs, but the root itself must be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static InteractiveGrammarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        missingId = "backImg";
        break missingId;
      }

      id = R.id.background_img;
      OvalImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        missingId = "backgroundImg";
        break missingId;
      }

      // Resolved from com.record.R rather than com.garvafen.app.R, so the layout must use the ID
      // defined in that module.
      id = com.record.R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        missingId = "closeBtn";
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      id = R.id.infor_img;
      ImageView inforImg = rootView.findViewById(id);
      if (inforImg == null) {
        missingId = "inforImg";
        break missingId;
      }

      id = R.id.interactive_view;
      InteractiveGrammarView interactiveView = rootView.findViewById(id);
      if (interactiveView == null) {
        missingId = "interactiveView";
        break missingId;
      }

      id = R.id.lesson_list_layout;
      RelativeLayout lessonListLayout = rootView.findViewById(id);
      if (lessonListLayout == null) {
        missingId = "lessonListLayout";
        break missingId;
      }

      id = R.id.lesson_list_layout0;
      RelativeLayout lessonListLayout0 = rootView.findViewById(id);
      if (lessonListLayout0 == null) {
        missingId = "lessonListLayout0";
        break missingId;
      }

      id = R.id.list_img;
      ImageView listImg = rootView.findViewById(id);
      if (listImg == null) {
        missingId = "listImg";
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = rootView.findViewById(id);
      if (locationImg == null) {
        missingId = "locationImg";
        break missingId;
      }

      id = R.id.recyclerview;
      XRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new InteractiveGrammarBinding((RelativeLayout) rootView, backImg, backgroundImg,
          closeBtn, errorLayout, inforImg, interactiveView, lessonListLayout, lessonListLayout0,
          listImg, locationImg, recyclerview, titleBg, titleTv);
    }
    // Reached only through a break, so missingId is set; for example a hierarchy lacking
    // R.id.title_tv but holding every earlier ID ends with "Missing required view with ID:
    // titleTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
