/*
 * Gives typed access to the views of presentation_popwindow_layout, whose root must be a
 * RelativeLayout. Inflating and binding follow one path: inflate builds the tree without attaching
 * it, optionally adds it to the parent, then bind looks up twelve child views in a fixed order.
 * Any missing id stops the lookups and raises an exception naming that view. When all are found,
 * the private constructor stores them, so every public field of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.ArchPathTextView;

public final class PresentationPopwindowBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast; the cast in bind rejects any
   * other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView lessonLeanTv;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final TextView olonNextLessonTv;

  @NonNull
  public final LinearLayout presentationLeanLlayout;

  @NonNull
  public final TextView presentationLeanTv;

  @NonNull
  public final RelativeLayout rlayoutBg;

  /**
   * Declared as the custom ArchPathTextView, so the view with toast_tv in the layout must be that
   * class; the lookup result is cast to this type when assigned and fails otherwise.
   */
  @NonNull
  public final ArchPathTextView toastTv;

  @NonNull
  public final ImageView topContentImg;

  /**
   * Three parameters are ImageViews, four are TextViews and three are RelativeLayouts, so argument
   * order in bind has to match this list exactly; a mix-up would compile.
   */
  private PresentationPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView closeImg, @NonNull RelativeLayout contentLayout,
      @NonNull TextView contentTv, @NonNull TextView lessonLeanTv,
      @NonNull RelativeLayout loadingRelativeLayout, @NonNull TextView olonNextLessonTv,
      @NonNull LinearLayout presentationLeanLlayout, @NonNull TextView presentationLeanTv,
      @NonNull RelativeLayout rlayoutBg, @NonNull ArchPathTextView toastTv,
      @NonNull ImageView topContentImg) {
    this.rootView = rootView;
    this.bg = bg;
    this.closeImg = closeImg;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.lessonLeanTv = lessonLeanTv;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.olonNextLessonTv = olonNextLessonTv;
    this.presentationLeanLlayout = presentationLeanLlayout;
    this.presentationLeanTv = presentationLeanTv;
    this.rlayoutBg = rlayoutBg;
    this.toastTv = toastTv;
    this.topContentImg = topContentImg;
  }

  @NonNull
  public static PresentationPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's own root rather than the parent;
    // attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.presentation_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationPopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingName;
    // On success control reaches the return inside the block; a null lookup breaks out to the
    // throw with missingName naming the view just looked up.
    missingId: {
      missingName = "bg";
      ImageView bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingName = "closeImg";
      ImageView closeImg = rootView.findViewById(R.id.close_img);
      if (closeImg == null) {
        break missingId;
      }

      missingName = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingName = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingName = "lessonLeanTv";
      TextView lessonLeanTv = rootView.findViewById(R.id.lesson_lean_tv);
      if (lessonLeanTv == null) {
        break missingId;
      }

      missingName = "loadingRelativeLayout";
      RelativeLayout loadingRelativeLayout = rootView.findViewById(R.id.loading_relative_layout);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      missingName = "olonNextLessonTv";
      TextView olonNextLessonTv = rootView.findViewById(R.id.olon_next_lesson_tv);
      if (olonNextLessonTv == null) {
        break missingId;
      }

      missingName = "presentationLeanLlayout";
      LinearLayout presentationLeanLlayout = rootView.findViewById(R.id.presentation_lean_llayout);
      if (presentationLeanLlayout == null) {
        break missingId;
      }

      missingName = "presentationLeanTv";
      TextView presentationLeanTv = rootView.findViewById(R.id.presentation_lean_tv);
      if (presentationLeanTv == null) {
        break missingId;
      }

      missingName = "rlayoutBg";
      RelativeLayout rlayoutBg = rootView.findViewById(R.id.rlayout_bg);
      if (rlayoutBg == null) {
        break missingId;
      }

      missingName = "toastTv";
      ArchPathTextView toastTv = rootView.findViewById(R.id.toast_tv);
      if (toastTv == null) {
        break missingId;
      }

      missingName = "topContentImg";
      ImageView topContentImg = rootView.findViewById(R.id.top_content_img);
      if (topContentImg == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's top
      // element is any other type.
      return new PresentationPopwindowBinding((RelativeLayout) rootView, bg, closeImg,
          contentLayout, contentTv, lessonLeanTv, loadingRelativeLayout, olonNextLessonTv,
          presentationLeanLlayout, presentationLeanTv, rlayoutBg, toastTv, topContentImg);
    }
    // Example: if only close_img and toast_tv are absent, the second check fails first, giving
    // "Missing required view with ID: closeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
