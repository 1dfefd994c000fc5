/*
 * Inflates or wraps a header layout rooted in a RelativeLayout and holds twenty of its views as
 * final fields. These are a class RecyclerView with its container, and for each of a first, second
 * and third slot a layout, a name text, a ranking text and a dubtime text. The first slot has two
 * image views, a head image and a head title image, while the second and third have one head icon
 * each. Both inflate overloads end in bind, which finds every view by id in one fixed pass. bind
 * either builds the binding with every view present or throws naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class WorldOrderHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout classLlayout;

  @NonNull
  public final RecyclerView classRv;

  @NonNull
  public final TextView dubtimeTvFirst;

  @NonNull
  public final TextView dubtimeTvSecond;

  @NonNull
  public final TextView dubtimeTvThird;

  /**
   * Only the first slot has a second image; code that treats the three slots alike must handle
   * this extra field.
   */
  @NonNull
  public final ImageView firstHeadImg;

  @NonNull
  public final ImageView firstHeadTitleImg;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextView nameTvFirst;

  @NonNull
  public final TextView nameTvSecond;

  @NonNull
  public final TextView nameTvThird;

  @NonNull
  public final TextView rankingTextFirst;

  @NonNull
  public final TextView rankingTextSecond;

  @NonNull
  public final TextView rankingTextThird;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final ImageView secondHeadIcon;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ImageView thirdHeadIcon;

  @NonNull
  public final RelativeLayout thirdLayout;

  /**
   * Called only from bind after all twenty lookups succeed; the arguments follow the fields'
   * alphabetical order, not the slot order.
   */
  private WorldOrderHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classLlayout, @NonNull RecyclerView classRv, @NonNull TextView dubtimeTvFirst,
      @NonNull TextView dubtimeTvSecond, @NonNull TextView dubtimeTvThird, @NonNull ImageView firstHeadImg,
      @NonNull ImageView firstHeadTitleImg, @NonNull RelativeLayout firstLayout, @NonNull LinearLayout llayout,
      @NonNull TextView nameTvFirst, @NonNull TextView nameTvSecond, @NonNull TextView nameTvThird,
      @NonNull TextView rankingTextFirst, @NonNull TextView rankingTextSecond,
      @NonNull TextView rankingTextThird, @NonNull RelativeLayout rlayout, @NonNull ImageView secondHeadIcon,
      @NonNull RelativeLayout secondLayout, @NonNull ImageView thirdHeadIcon,
      @NonNull RelativeLayout thirdLayout) {
    this.rootView = rootView;
    this.classLlayout = classLlayout;
    this.classRv = classRv;
    this.dubtimeTvFirst = dubtimeTvFirst;
    this.dubtimeTvSecond = dubtimeTvSecond;
    this.dubtimeTvThird = dubtimeTvThird;
    this.firstHeadImg = firstHeadImg;
    this.firstHeadTitleImg = firstHeadTitleImg;
    this.firstLayout = firstLayout;
    this.llayout = llayout;
    this.nameTvFirst = nameTvFirst;
    this.nameTvSecond = nameTvSecond;
    this.nameTvThird = nameTvThird;
    this.rankingTextFirst = rankingTextFirst;
    this.rankingTextSecond = rankingTextSecond;
    this.rankingTextThird = rankingTextThird;
    this.rlayout = rlayout;
    this.secondHeadIcon = secondHeadIcon;
    this.secondLayout = secondLayout;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdLayout = thirdLayout;
  }

  @NonNull
  public static WorldOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done by hand below; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.world_order_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation reuses bind, so a missing view fails the same way whether the caller inflates or
    // binds an existing view.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, already cast.
    return rootView;
  }

  @NonNull
  public static WorldOrderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    String missingId;
    int id;
    // Each failed lookup breaks out of this block with the field name set, so the throw below is
    // the one failure exit.
    missingId: {
      // Lookups run in the fields' alphabetical order, so the first slot's views are checked
      // before the second's only where the names sort that way.
      id = R.id.class_llayout;
      RelativeLayout classLlayout = rootView.findViewById(id);
      if (classLlayout == null) {
        missingId = "classLlayout";
        break missingId;
      }

      id = R.id.class_rv;
      // The local's type drives the cast, so an id found on a view that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView classRv = rootView.findViewById(id);
      if (classRv == null) {
        missingId = "classRv";
        break missingId;
      }

      // The three dubtime texts are checked first to third; if several are missing the message
      // names the earliest in this order.
      id = R.id.dubtime_tv_first;
      TextView dubtimeTvFirst = rootView.findViewById(id);
      if (dubtimeTvFirst == null) {
        missingId = "dubtimeTvFirst";
        break missingId;
      }

      id = R.id.dubtime_tv_second;
      TextView dubtimeTvSecond = rootView.findViewById(id);
      if (dubtimeTvSecond == null) {
        missingId = "dubtimeTvSecond";
        break missingId;
      }

      id = R.id.dubtime_tv_third;
      TextView dubtimeTvThird = rootView.findViewById(id);
      if (dubtimeTvThird == null) {
        missingId = "dubtimeTvThird";
        break missingId;
      }

      id = R.id.first_head_img;
      ImageView firstHeadImg = rootView.findViewById(id);
      if (firstHeadImg == null) {
        missingId = "firstHeadImg";
        break missingId;
      }

      id = R.id.first_head_title_img;
      ImageView firstHeadTitleImg = rootView.findViewById(id);
      if (firstHeadTitleImg == null) {
        missingId = "firstHeadTitleImg";
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        missingId = "firstLayout";
        break missingId;
      }

      // The header contains both a LinearLayout under llayout and a RelativeLayout under rlayout;
      // they are separate views with separate ids.
      id = R.id.llayout;
      LinearLayout llayout = rootView.findViewById(id);
      if (llayout == null) {
        missingId = "llayout";
        break missingId;
      }

      id = R.id.name_tv_first;
      TextView nameTvFirst = rootView.findViewById(id);
      if (nameTvFirst == null) {
        missingId = "nameTvFirst";
        break missingId;
      }

      id = R.id.name_tv_second;
      TextView nameTvSecond = rootView.findViewById(id);
      if (nameTvSecond == null) {
        missingId = "nameTvSecond";
        break missingId;
      }

      id = R.id.name_tv_third;
      TextView nameTvThird = rootView.findViewById(id);
      if (nameTvThird == null) {
        missingId = "nameTvThird";
        break missingId;
      }

      id = R.id.ranking_text_first;
      TextView rankingTextFirst = rootView.findViewById(id);
      if (rankingTextFirst == null) {
        missingId = "rankingTextFirst";
        break missingId;
      }

      id = R.id.ranking_text_second;
      TextView rankingTextSecond = rootView.findViewById(id);
      if (rankingTextSecond == null) {
        missingId = "rankingTextSecond";
        break missingId;
      }

      id = R.id.ranking_text_third;
      TextView rankingTextThird = rootView.findViewById(id);
      if (rankingTextThird == null) {
        missingId = "rankingTextThird";
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        missingId = "rlayout";
        break missingId;
      }

      // The second and third slots have icons where the first has head images, so these lookups
      // use different ids from firstHeadImg.
      id = R.id.second_head_icon;
      ImageView secondHeadIcon = rootView.findViewById(id);
      if (secondHeadIcon == null) {
        missingId = "secondHeadIcon";
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        missingId = "secondLayout";
        break missingId;
      }

      id = R.id.third_head_icon;
      ImageView thirdHeadIcon = rootView.findViewById(id);
      if (thirdHeadIcon == null) {
        missingId = "thirdHeadIcon";
        break missingId;
      }

      // This is the last check; passing it means every local is non-null for the constructor call.
      id = R.id.third_layout;
      RelativeLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        missingId = "thirdLayout";
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after every child is found.
      return new WorldOrderHeaderBinding((RelativeLayout) rootView, classLlayout, classRv,
          dubtimeTvFirst, dubtimeTvSecond, dubtimeTvThird, firstHeadImg, firstHeadTitleImg,
          firstLayout, llayout, nameTvFirst, nameTvSecond, nameTvThird, rankingTextFirst,
          rankingTextSecond, rankingTextThird, rlayout, secondHeadIcon, secondLayout, thirdHeadIcon,
          thirdLayout);
    }
    // Reached only by a break, so missingId always names the first missing field; the resource id
    // itself is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
