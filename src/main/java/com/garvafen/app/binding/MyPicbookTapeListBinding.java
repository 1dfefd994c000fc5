/*
 * Binds the my_picbook_tape_list layout, a RelativeLayout root with one ImageView and three
 * TextViews, star1Tv to star3Tv, as final fields. Both inflate overloads route to bind. bind
 * checks all four IDs before the private constructor stores them, so an instance never holds a
 * null view reference.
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

public final class MyPicbookTapeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picbookCoverImg;

  @NonNull
  public final TextView star1Tv;

  @NonNull
  public final TextView star2Tv;

  @NonNull
  public final TextView star3Tv;

  private MyPicbookTapeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picbookCoverImg, @NonNull TextView star1Tv, @NonNull TextView star2Tv,
      @NonNull TextView star3Tv) {
    this.rootView = rootView;
    this.picbookCoverImg = picbookCoverImg;
    this.star1Tv = star1Tv;
    this.star2Tv = star2Tv;
    this.star3Tv = star3Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPicbookTapeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPicbookTapeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root rather than parent. The root is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.my_picbook_tape_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPicbookTapeListBinding bind(@NonNull View rootView) {
    ImageView picbookCoverImg = (ImageView) rootView.findViewById(R.id.picbook_cover_img);
    if (picbookCoverImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("picbookCoverImg"));
    }
    TextView star1Tv = (TextView) rootView.findViewById(R.id.star1_tv);
    if (star1Tv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("star1Tv"));
    }
    TextView star2Tv = (TextView) rootView.findViewById(R.id.star2_tv);
    if (star2Tv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("star2Tv"));
    }
    TextView star3Tv = (TextView) rootView.findViewById(R.id.star3_tv);
    if (star3Tv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("star3Tv"));
    }

    // The RelativeLayout cast of the root comes after the four checks, so the missing-view errors
    // take precedence over a wrong root type.
    return new MyPicbookTapeListBinding((RelativeLayout) rootView, picbookCoverImg, star1Tv,
        star2Tv, star3Tv);
  }
}
