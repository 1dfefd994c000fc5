/*
 * Declares the abstract data-binding base for study_source_pop_layout, whose final fields hold its
 * child views once a concrete subclass passes them to the protected constructor. The static bind
 * and inflate methods do not construct it directly; they go through ViewDataBinding's layout-id
 * based creation, which returns the concrete binding for that layout, and cast the result.
 * Overloads without a binding component use the default component from DataBindingUtil, and the
 * deprecated overloads take the component explicitly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.round.widget.RCImageView;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.widget.flowview.FlowLayout2;

/**
 * Abstract, so instances only come from a concrete subclass that is created for this layout.
 */
public abstract class StudySourcePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final FontTextView priceText;

  @NonNull
  public final FontTextView countText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FlowLayout2 tagLayout;

  @NonNull
  public final FontTextView footerText;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the view
   * arguments are stored exactly as given.
   */
  protected StudySourcePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RCImageView coverImage, ConstraintLayout container, TextView titleText,
      Group headerGroup, Group contentGroup, Group footerGroup, FontTextView nameText,
      FontTextView subtitleText, NestedScrollView scrollContainer, RelativeLayout headerLayout,
      RecyclerView recyclerList, FontTextView priceText, FontTextView countText, ImageView statusIcon,
      FlowLayout2 tagLayout, FontTextView footerText) {
    // Must run first in Java, so the base class keeps the root and component before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.coverImage = coverImage;
    this.container = container;
    this.titleText = titleText;
    this.headerGroup = headerGroup;
    this.contentGroup = contentGroup;
    this.footerGroup = footerGroup;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.scrollContainer = scrollContainer;
    this.headerLayout = headerLayout;
    this.recyclerList = recyclerList;
    this.priceText = priceText;
    this.countText = countText;
    this.statusIcon = statusIcon;
    this.tagLayout = tagLayout;
    this.footerText = footerText;
  }

  public static StudySourcePopLayoutBinding bind(@NonNull View view) {
    // Delegates with the component registered through DataBindingUtil as the default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySourcePopLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Creates the binding by this layout's id; the cast assumes the view was inflated from
    // study_source_pop_layout.
    return (StudySourcePopLayoutBinding)bind(_bindingComponent, view, R.layout.study_source_pop_layout);
  }

  @Deprecated
  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and creates its binding in one step, attaching to root
    // only when attachToRoot is true.
    return (StudySourcePopLayoutBinding)inflateInternal(inflater, R.layout.study_source_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passing null and false yields a detached tree with no layout parameters from a parent.
    return (StudySourcePopLayoutBinding)inflateInternal(inflater, R.layout.study_source_pop_layout, null, false, _bindingComponent);
  }
}
