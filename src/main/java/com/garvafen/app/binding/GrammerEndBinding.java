/*
 * Declares the data binding base type for R.layout.grammer_end_layout, with nine of its views as
 * final public fields. Inflating goes through ViewDataBinding.inflateInternal, and binding an
 * existing view goes through ViewDataBinding.bind, each with that layout ID. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the protected
 * constructor is reached only from a subclass.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.GrammerFourEndView;
import com.garvafen.basemoudle.widget.ThreeStarView;

public abstract class GrammerEndBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final GrammerFourEndView fourEndView;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  /**
   * Set from its own constructor argument. This class does not tie it to the _root handed to
   * ViewDataBinding.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView scoreText;

  @androidx.annotation.NonNull
  public final ThreeStarView threeStarView;

  @androidx.annotation.NonNull
  public final TextView answerText;

  @androidx.annotation.NonNull
  public final TextView headerText;

  /**
   * Views arrive in parameter order (contentText, rootLayout, fourEndView, and so on), not in
   * field order. Four of them are TextViews, so a subclass that passed them in the wrong positions
   * would compile but bind the wrong views.
   */
  protected GrammerEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ConstraintLayout rootLayout, GrammerFourEndView fourEndView,
      TextView scoreText, ThreeStarView threeStarView, TextView answerText,
      TextView headerText, ImageView iconImage, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.fourEndView = fourEndView;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
    this.threeStarView = threeStarView;
    this.answerText = answerText;
    this.headerText = headerText;
  }

  @androidx.annotation.NonNull
  public static GrammerEndBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GrammerEndBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static GrammerEndBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Passes root and attachToRoot straight through, so any attaching is left to the inflation
    // inside inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.grammer_end_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static GrammerEndBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the root receives no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.grammer_end_layout, null, false, component);
  }

  public static GrammerEndBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammerEndBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns and throws ClassCastException if the
    // binding produced for the view has another type.
    return (GrammerEndBinding) bind(component, view, R.layout.grammer_end_layout);
  }
}
