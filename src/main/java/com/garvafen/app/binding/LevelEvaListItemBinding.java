/*
 * Binds the views of the level_eva_list_item layout, whose top view must be a RelativeLayout. The
 * inflate overloads create the tree and pass it to bind. bind looks up seven descendants by ID,
 * stops at the first one absent, and otherwise stores them in a binding whose fields never change
 * afterwards.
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

public final class LevelEvaListItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept so getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView levelEvaLockImg;

  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View topView;

  private LevelEvaListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull RelativeLayout itemLayout,
      @NonNull RelativeLayout layout, @NonNull ImageView levelEvaLockImg,
      @NonNull RelativeLayout lockLayout, @NonNull TextView nameTv, @NonNull View topView) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.itemLayout = itemLayout;
    this.layout = layout;
    this.levelEvaLockImg = levelEvaLockImg;
    this.lockLayout = lockLayout;
    this.nameTv = nameTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelEvaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelEvaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the tree is attached in the next
    // step, never by the inflater.
    View root = inflater.inflate(R.layout.level_eva_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so the seven views may sit at any depth below
   * rootView.
   */
  @NonNull
  public static LevelEvaListItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each missing view leaves the block with the name of its binding field.
    missingId: {
      id = R.id.background_img;
      // The found view is cast to the declared type on assignment. A view with this ID that is not
      // an ImageView therefore throws ClassCastException here instead of being reported as
      // missing.
      ImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        missingId = "backgroundImg";
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        missingId = "itemLayout";
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        missingId = "layout";
        break missingId;
      }

      id = R.id.level_eva_lock_img;
      ImageView levelEvaLockImg = rootView.findViewById(id);
      if (levelEvaLockImg == null) {
        missingId = "levelEvaLockImg";
        break missingId;
      }

      // Example: with background_img, item_layout, layout and level_eva_lock_img all present but
      // nothing under R.id.lock_layout, the block is left here and the exception reads "Missing
      // required view with ID: lockLayout".
      id = R.id.lock_layout;
      RelativeLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        missingId = "lockLayout";
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        missingId = "topView";
        break missingId;
      }

      return new LevelEvaListItemBinding((RelativeLayout) rootView, backgroundImg, itemLayout,
          layout, levelEvaLockImg, lockLayout, nameTv, topView);
    }
    // Only the breaks above reach this line, so missingId is always assigned before it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
