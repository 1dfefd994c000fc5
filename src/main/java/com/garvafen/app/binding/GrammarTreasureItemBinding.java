/*
 * Gives typed access to the six child views of the grammar_treasure_item layout. inflate builds
 * the tree and forwards it to bind, which fetches each view by id in turn and throws, naming the
 * first one it cannot find. Otherwise bind hands all of them, along with the RelativeLayout root,
 * to the private constructor.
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

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class GrammarTreasureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gtItemImg;

  @NonNull
  public final RelativeLayout gtItemLayout;

  @NonNull
  public final TextView gtItemLevel;

  @NonNull
  public final TextView gtItemProgress;

  @NonNull
  public final TextView gtItemStatus;

  @NonNull
  public final TextView gtItemTitle;

  private GrammarTreasureItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gtItemImg,
      @NonNull RelativeLayout gtItemLayout, @NonNull TextView gtItemLevel, @NonNull TextView gtItemProgress,
      @NonNull TextView gtItemStatus, @NonNull TextView gtItemTitle) {
    this.rootView = rootView;
    this.gtItemImg = gtItemImg;
    this.gtItemLayout = gtItemLayout;
    this.gtItemLevel = gtItemLevel;
    this.gtItemProgress = gtItemProgress;
    this.gtItemStatus = gtItemStatus;
    this.gtItemTitle = gtItemTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarTreasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarTreasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used only for layout params. The view is added manually so bind receives the
    // inflated item rather than the parent. A null root with attachToRoot true throws
    // NullPointerException at addView.
    View view = inflater.inflate(R.layout.grammar_treasure_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GrammarTreasureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id name first so a missing view can be reported.
    String missingId;
    // A failed lookup leaves the block with missingId naming that view; success returns from
    // inside, so the throw below runs only on failure.
    missingId: {
      missingId = "gtItemImg";
      ImageView gtItemImg = rootView.findViewById(R.id.gt_item_img);
      if (gtItemImg == null) {
        break missingId;
      }
      missingId = "gtItemLayout";
      RelativeLayout gtItemLayout = rootView.findViewById(R.id.gt_item_layout);
      if (gtItemLayout == null) {
        break missingId;
      }
      missingId = "gtItemLevel";
      TextView gtItemLevel = rootView.findViewById(R.id.gt_item_level);
      if (gtItemLevel == null) {
        break missingId;
      }
      missingId = "gtItemProgress";
      TextView gtItemProgress = rootView.findViewById(R.id.gt_item_progress);
      if (gtItemProgress == null) {
        break missingId;
      }
      missingId = "gtItemStatus";
      TextView gtItemStatus = rootView.findViewById(R.id.gt_item_status);
      if (gtItemStatus == null) {
        break missingId;
      }
      missingId = "gtItemTitle";
      TextView gtItemTitle = rootView.findViewById(R.id.gt_item_title);
      if (gtItemTitle == null) {
        break missingId;
      }
      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even when every child was found.
      return new GrammarTreasureItemBinding((RelativeLayout) rootView, gtItemImg, gtItemLayout,
          gtItemLevel, gtItemProgress, gtItemStatus, gtItemTitle);
    }
    // For example, a layout without gt_item_status fails with "Missing required view with ID:
    // gtItemStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
