/*
 * Gives typed access to the seven child views of the list_visitors_word_item layout, under a
 * RelativeLayout root. The inflateLayout overloads inflate the layout and pass the root to
 * bindView. bindView checks the children one by one in a fixed order: two RelativeLayouts, a photo
 * image, a lock background image, a style text, a lock icon and a week name text. It builds the
 * binding only when all seven are found. The first id it cannot find stops the lookup with a
 * NullPointerException naming that id.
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

public final class ListVisitorsWordItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout gardenLayout;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final ImageView lockBgImg;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView weekNameTv;

  private ListVisitorsWordItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout gardenLayout, @NonNull RelativeLayout imgLayout,
      @NonNull ImageView photoImg, @NonNull ImageView lockBgImg, @NonNull TextView styleTv,
      @NonNull ImageView lockIcon, @NonNull TextView weekNameTv) {
    this.rootLayout = rootLayout;
    this.gardenLayout = gardenLayout;
    this.imgLayout = imgLayout;
    this.photoImg = photoImg;
    this.lockBgImg = lockBgImg;
    this.styleTv = styleTv;
    this.lockIcon = lockIcon;
    this.weekNameTv = weekNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListVisitorsWordItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static ListVisitorsWordItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call and done afterwards by addView, which fails if
    // attachToParent is true and parent is null.
    final View root = inflater.inflate(R.layout.list_visitors_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ListVisitorsWordItemBinding bindView(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block means a required view is missing.
    missingId: {
      id = R.id.garden_layout;
      RelativeLayout gardenLayout = rootView.findViewById(id);
      if (gardenLayout == null) {
        missingId = "gardenLayout";
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        missingId = "imgLayout";
        break missingId;
      }

      id = R.id.imv_photo;
      // The view under imv_photo must be an ImageView, because the typed assignment casts and
      // throws ClassCastException for any other type.
      ImageView photoImg = rootView.findViewById(id);
      if (photoImg == null) {
        missingId = "imvPhoto";
        break missingId;
      }

      id = R.id.islock_bg;
      ImageView lockBgImg = rootView.findViewById(id);
      if (lockBgImg == null) {
        missingId = "islockBg";
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = rootView.findViewById(id);
      if (styleTv == null) {
        missingId = "styleTv";
        break missingId;
      }

      id = R.id.suo_icon;
      // The suo_icon lookup is the sixth of seven checks, so a layout missing both this and
      // week_name_tv reports only suoIcon.
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        missingId = "suoIcon";
        break missingId;
      }

      id = R.id.week_name_tv;
      TextView weekNameTv = rootView.findViewById(id);
      if (weekNameTv == null) {
        missingId = "weekNameTv";
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other top view throws
      // ClassCastException here.
      return new ListVisitorsWordItemBinding((RelativeLayout) rootView, gardenLayout, imgLayout,
          photoImg, lockBgImg, styleTv, lockIcon, weekNameTv);
    }
    // Only the first missing id is reported; the checks after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
