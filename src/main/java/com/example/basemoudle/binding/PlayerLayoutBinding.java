/*
 * Keeps typed references to the video player view and the cover view of the player layout. A
 * binding comes from inflating that layout or from binding an existing root view. The
 * component-free overloads fill in DataBindingUtil's default component and call the overloads that
 * give ViewDataBinding this layout's id. Both view fields are final and set once by the
 * constructor.
 */
package com.example.basemoudle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public abstract class PlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View coverView;

  @NonNull
  public final PLVideoTextureView player;

  /**
   * Stores the player and cover views that a subclass found in the inflated tree.
   */
  protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverView, PLVideoTextureView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.player = player;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and with attachToRoot true it also becomes the parent.
    return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, R.layout.pld_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the tree detached.
    return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, R.layout.pld_player_layout, null, false, component);
  }

  public static PlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the player layout. The result is cast to this type.
    return (PlayerLayoutBinding)bind(component, view, R.layout.pld_player_layout);
  }
}
