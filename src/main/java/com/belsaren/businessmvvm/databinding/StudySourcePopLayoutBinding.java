/*
 * Declares the binding type for the study-source pop layout. It exposes the layout's views as
 * final fields, holds the pop view model and the click listener as bindable state, and offers
 * static factories that inflate or bind the layout. The setters are abstract, so the concrete
 * binding returned by the factories decides how a new value reaches the views. The getters return
 * whatever was last stored.
 */
package com.belsaren.businessmvvm.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.basemoudle.widget.round.widget.RCImageView;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.widget.StudySourcePop;
import com.belsaren.businessmvvm.widget.flowview.FlowLayout2;

import app.tracking.ItemClickListener;

public abstract class StudySourcePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bgLayout;

  @NonNull
  public final RCImageView bottomBgView;

  @NonNull
  public final ConstraintLayout cancleLayout;

  @NonNull
  public final TextView clickBtn;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final FontTextView konwledgeList;

  @NonNull
  public final FontTextView konwledgeTv;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout sentencesList;

  @NonNull
  public final RecyclerView sentencesListRc;

  @NonNull
  public final FontTextView sentencesTv;

  @NonNull
  public final FontTextView titleTv;

  @NonNull
  public final ImageView topBgImg;

  @NonNull
  public final FlowLayout2 wordList;

  @NonNull
  public final FontTextView wordTitleTv;

  @Bindable
  protected StudySourcePop.SSpopUIVM mPopVm;

  /**
   * The concrete binding reads this field when the button is tapped, so a new listener takes
   * effect without a rebind.
   */
  @Bindable
  protected ItemClickListener mClick;

  protected StudySourcePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLayout, RCImageView bottomBgView, ConstraintLayout cancleLayout, TextView clickBtn,
      Group group3, Group group4, Group group5, FontTextView konwledgeList,
      FontTextView konwledgeTv, NestedScrollView scroll, RelativeLayout sentencesList,
      RecyclerView sentencesListRc, FontTextView sentencesTv, FontTextView titleTv,
      ImageView topBgImg, FlowLayout2 wordList, FontTextView wordTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = bgLayout;
    this.bottomBgView = bottomBgView;
    this.cancleLayout = cancleLayout;
    this.clickBtn = clickBtn;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.konwledgeList = konwledgeList;
    this.konwledgeTv = konwledgeTv;
    this.scroll = scroll;
    this.sentencesList = sentencesList;
    this.sentencesListRc = sentencesListRc;
    this.sentencesTv = sentencesTv;
    this.titleTv = titleTv;
    this.topBgImg = topBgImg;
    this.wordList = wordList;
    this.wordTitleTv = wordTitleTv;
  }

  public abstract void setPopVm(@Nullable StudySourcePop.SSpopUIVM popVm);

  @Nullable
  public StudySourcePop.SSpopUIVM getPopVm() {
    return mPopVm;
  }

  public abstract void setClick(@Nullable ItemClickListener click);

  @Nullable
  public ItemClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates study_source_pop_layout and attaches the result to root only when
    // attachToRoot is true; when it is not attached, LayoutInflater can still use root for layout
    // params.
    return ViewDataBinding.<StudySourcePopLayoutBinding>inflateInternal(inflater, R.layout.study_source_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudySourcePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudySourcePopLayoutBinding>inflateInternal(inflater, R.layout.study_source_pop_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of study_source_pop_layout, because
   * the lookup is keyed by that layout id.
   */
  public static StudySourcePopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySourcePopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (StudySourcePopLayoutBinding)bind(component, view, R.layout.study_source_pop_layout);
  }
}
