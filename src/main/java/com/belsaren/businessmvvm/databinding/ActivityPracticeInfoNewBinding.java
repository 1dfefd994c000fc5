/*
 * Holds typed references to twelve views of the activity_practice_info_new layout and a bindable
 * PracticeUIVM, giving callers one object to reach both the views and the model. A subclass
 * supplies the view references through the protected constructor and stores the model through
 * setPracticeInfo. The static inflate overloads create the view tree from the layout resource, and
 * the bind overloads wrap a view that is already inflated. The shorter overloads of each fill in
 * DataBindingUtil's default component and forward to the longer ones.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.PracticeUIVM;

public abstract class ActivityPracticeInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final FontTextView contentTv;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView infoBgIcon;

  @NonNull
  public final FontTextView infoBtn;

  @NonNull
  public final ImageView infoDownIcon;

  @NonNull
  public final FontTextView levTv;

  @NonNull
  public final FontTextView numTv;

  @NonNull
  public final FontTextView timeTv;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final FontTextView titleNameTv;

  @NonNull
  public final FontTextView toastNameTv;

  /**
   * Bindable model for this layout; only the subclass setter writes it, and getPracticeInfo reads
   * it back unchanged, so it is null until a model is set.
   */
  @Bindable
  protected PracticeUIVM mPracticeInfo;

  /**
   * The subclass passes in views it has already found, so every field is final and never
   * reassigned; _localFieldCount tells the base class how many observed values to reserve slots
   * for.
   */
  protected ActivityPracticeInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRl, FontTextView contentTv, EmptyLayout errorLayout, ImageView infoBgIcon,
      FontTextView infoBtn, ImageView infoDownIcon, FontTextView levTv, FontTextView numTv,
      FontTextView timeTv, LinearLayout titleBarLayout, FontTextView titleNameTv,
      FontTextView toastNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.errorLayout = errorLayout;
    this.infoBgIcon = infoBgIcon;
    this.infoBtn = infoBtn;
    this.infoDownIcon = infoDownIcon;
    this.levTv = levTv;
    this.numTv = numTv;
    this.timeTv = timeTv;
    this.titleBarLayout = titleBarLayout;
    this.titleNameTv = titleNameTv;
    this.toastNameTv = toastNameTv;
  }

  /**
   * Left abstract so the implementation can mark its dirty state and schedule a rebind, not just
   * assign the field.
   */
  public abstract void setPracticeInfo(@Nullable PracticeUIVM practiceInfo);

  @Nullable
  public PracticeUIVM getPracticeInfo() {
    return mPracticeInfo;
  }

  @NonNull
  public static ActivityPracticeInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPracticeInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the new tree is
    // also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, passing this layout's resource id so the base class builds
    // the matching binding type.
    return ViewDataBinding.<ActivityPracticeInfoNewBinding>inflateInternal(inflater, R.layout.activity_practice_info_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the tree is
    // detached.
    return ViewDataBinding.<ActivityPracticeInfoNewBinding>inflateInternal(inflater, R.layout.activity_practice_info_new, null, false, component);
  }

  public static ActivityPracticeInfoNewBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticeInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this view and layout id, and the result is cast to
    // this type.
    return (ActivityPracticeInfoNewBinding)bind(component, view, R.layout.activity_practice_info_new);
  }
}
