/*
 * Gives typed access to the root RelativeLayout and eighteen child views of the
 * book_preview1_layout layout, among them a PageWidget, a MySeekBar and three ViewAnimators.
 * Inflation goes through the two inflate overloads into bind. bind searches the root tree for each
 * id in field order, casts each found view to its field type, and builds the instance only once
 * all eighteen are found. A missing view ends the search at once with a NullPointerException
 * naming its field, so one bind call reports at most one missing view. All fields are final and
 * are set once by the private constructor.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;
import com.garvafen.app.picturebook.pageview.MySeekBar;
import com.garvafen.app.picturebook.pageview.PageWidget;

import androidx.viewbinding.ViewBinding;

public final class BookPreview1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView autoFlipPlayBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final PageWidget mainPageWidget;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView pictureBookAudioslowBtn;

  @NonNull
  public final TextView pictureBookAudioswitchBtn;

  @NonNull
  public final TextView pictureBookAutoflipBtn;

  @NonNull
  public final ImageView pictureBookMoreBtn;

  @NonNull
  public final LinearLayout pictureBookMoreLayout;

  @NonNull
  public final TextView pictureBookNameTv;

  @NonNull
  public final ImageView pictureBookRereadBtn;

  @NonNull
  public final MySeekBar progress;

  /**
   * Like switcherBottom and switcherTitle, this is a ViewAnimator, which shows one child at a
   * time; this class only exposes it and never changes which child is shown.
   */
  @NonNull
  public final ViewAnimator rightControlSwitcher;

  @NonNull
  public final RelativeLayout rightControllayout;

  @NonNull
  public final ViewAnimator switcherBottom;

  @NonNull
  public final ViewAnimator switcherTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so every instance comes from bind, which has already null-checked all eighteen child
   * arguments; each argument goes to the field of the same name.
   */
  private BookPreview1Binding(@NonNull RelativeLayout root, @NonNull ImageView autoFlipPlayBtn,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLayout, @NonNull PageWidget mainPageWidget,
      @NonNull TextView pageNumber, @NonNull TextView pictureBookAudioslowBtn,
      @NonNull TextView pictureBookAudioswitchBtn, @NonNull TextView pictureBookAutoflipBtn,
      @NonNull ImageView pictureBookMoreBtn, @NonNull LinearLayout pictureBookMoreLayout,
      @NonNull TextView pictureBookNameTv, @NonNull ImageView pictureBookRereadBtn,
      @NonNull MySeekBar progress, @NonNull ViewAnimator rightControlSwitcher,
      @NonNull RelativeLayout rightControllayout, @NonNull ViewAnimator switcherBottom,
      @NonNull ViewAnimator switcherTitle, @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.autoFlipPlayBtn = autoFlipPlayBtn;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.mainPageWidget = mainPageWidget;
    this.pageNumber = pageNumber;
    this.pictureBookAudioslowBtn = pictureBookAudioslowBtn;
    this.pictureBookAudioswitchBtn = pictureBookAudioswitchBtn;
    this.pictureBookAutoflipBtn = pictureBookAutoflipBtn;
    this.pictureBookMoreBtn = pictureBookMoreBtn;
    this.pictureBookMoreLayout = pictureBookMoreLayout;
    this.pictureBookNameTv = pictureBookNameTv;
    this.pictureBookRereadBtn = pictureBookRereadBtn;
    this.progress = progress;
    this.rightControlSwitcher = rightControlSwitcher;
    this.rightControllayout = rightControllayout;
    this.switcherBottom = switcherBottom;
    this.switcherTitle = switcherTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookPreview1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; adding it to a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPreview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView so that
    // bind runs on the same root either way; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.book_preview1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPreview1Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its binding field.
    int id;
    String missingId;
    // For example, a missing bottomLayout means autoFlipPlayBtn and backBtn were found,
    // mainPageWidget through titleLayout were never searched, and the message ends in
    // "bottomLayout".
    missingId: {
      id = R.id.auto_flip_play_btn;
      ImageView autoFlipPlayBtn = (ImageView) rootView.findViewById(id);
      if (autoFlipPlayBtn == null) {
        missingId = "autoFlipPlayBtn";
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        missingId = "backBtn";
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "bottomLayout";
        break missingId;
      }

      // This id and pageNumber below are written in camelCase, unlike the others; the failure
      // message uses the field name, so it reads the same whatever the id's style.
      id = R.id.main_pageWidget;
      PageWidget mainPageWidget = (PageWidget) rootView.findViewById(id);
      if (mainPageWidget == null) {
        missingId = "mainPageWidget";
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = (TextView) rootView.findViewById(id);
      if (pageNumber == null) {
        missingId = "pageNumber";
        break missingId;
      }

      id = R.id.picture_book_audioslow_btn;
      TextView pictureBookAudioslowBtn = (TextView) rootView.findViewById(id);
      if (pictureBookAudioslowBtn == null) {
        missingId = "pictureBookAudioslowBtn";
        break missingId;
      }

      id = R.id.picture_book_audioswitch_btn;
      TextView pictureBookAudioswitchBtn = (TextView) rootView.findViewById(id);
      if (pictureBookAudioswitchBtn == null) {
        missingId = "pictureBookAudioswitchBtn";
        break missingId;
      }

      id = R.id.picture_book_autoflip_btn;
      TextView pictureBookAutoflipBtn = (TextView) rootView.findViewById(id);
      if (pictureBookAutoflipBtn == null) {
        missingId = "pictureBookAutoflipBtn";
        break missingId;
      }

      id = R.id.picture_book_more_btn;
      ImageView pictureBookMoreBtn = (ImageView) rootView.findViewById(id);
      if (pictureBookMoreBtn == null) {
        missingId = "pictureBookMoreBtn";
        break missingId;
      }

      id = R.id.picture_book_more_layout;
      LinearLayout pictureBookMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (pictureBookMoreLayout == null) {
        missingId = "pictureBookMoreLayout";
        break missingId;
      }

      id = R.id.picture_book_name_tv;
      TextView pictureBookNameTv = (TextView) rootView.findViewById(id);
      if (pictureBookNameTv == null) {
        missingId = "pictureBookNameTv";
        break missingId;
      }

      id = R.id.picture_book_reread_btn;
      ImageView pictureBookRereadBtn = (ImageView) rootView.findViewById(id);
      if (pictureBookRereadBtn == null) {
        missingId = "pictureBookRereadBtn";
        break missingId;
      }

      // The found view must be a MySeekBar or a subclass of it; any other view class with this id
      // makes the cast throw ClassCastException rather than the missing-view error.
      id = R.id.progress;
      MySeekBar progress = (MySeekBar) rootView.findViewById(id);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      id = R.id.right_control_switcher;
      ViewAnimator rightControlSwitcher = (ViewAnimator) rootView.findViewById(id);
      if (rightControlSwitcher == null) {
        missingId = "rightControlSwitcher";
        break missingId;
      }

      id = R.id.right_controllayout;
      RelativeLayout rightControllayout = (RelativeLayout) rootView.findViewById(id);
      if (rightControllayout == null) {
        missingId = "rightControllayout";
        break missingId;
      }

      id = R.id.switcher_bottom;
      ViewAnimator switcherBottom = (ViewAnimator) rootView.findViewById(id);
      if (switcherBottom == null) {
        missingId = "switcherBottom";
        break missingId;
      }

      id = R.id.switcher_title;
      ViewAnimator switcherTitle = (ViewAnimator) rootView.findViewById(id);
      if (switcherTitle == null) {
        missingId = "switcherTitle";
        break missingId;
      }

      // R.id.title_layout is also looked up by BaseViewpageFragmentBinding; there is no clash
      // because findViewById searches only under this rootView.
      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to RelativeLayout here, so a
      // root of another type throws ClassCastException only after all eighteen children were
      // found.
      return new BookPreview1Binding((RelativeLayout) rootView, autoFlipPlayBtn, backBtn,
          bottomLayout, mainPageWidget, pageNumber, pictureBookAudioslowBtn, pictureBookAudioswitchBtn,
          pictureBookAutoflipBtn, pictureBookMoreBtn, pictureBookMoreLayout, pictureBookNameTv,
          pictureBookRereadBtn, progress, rightControlSwitcher, rightControllayout, switcherBottom,
          switcherTitle, titleLayout);
    }
    // Reached only through a break, so missingId is always set here, and the message names the
    // field, as in "Missing required view with ID: switcherTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
