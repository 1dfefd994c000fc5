/*
 * Binds the plvideo_controller_layout layout, giving typed access to two TextViews, a SeekBar and
 * an ImageView under a RelativeLayout root. The inflate overloads load the layout and hand it to
 * bind, which resolves the four views in a fixed order and throws, naming the first one it cannot
 * find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PlvideoControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.current; totalText comes from R.id.total.
   */
  @NonNull
  public final TextView currentText;

  /**
   * Looked up by R.id.progress.
   */
  @NonNull
  public final SeekBar progressSeekBar;

  /**
   * Looked up by R.id.start_small.
   */
  @NonNull
  public final ImageView startSmallImage;

  @NonNull
  public final TextView totalText;

  private PlvideoControllerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentText, @NonNull SeekBar progressSeekBar,
      @NonNull ImageView startSmallImage, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.currentText = currentText;
    this.progressSeekBar = progressSeekBar;
    this.startSmallImage = startSmallImage;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plvideo_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvideoControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    String viewName;
    // Any null lookup breaks out of this block with viewName set to that view's name, e.g.
    // "startSmall" when R.id.start_small is missing.
    missingId: {
      id = R.id.current;
      viewName = "current";
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.progress;
      viewName = "progress";
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.start_small;
      viewName = "startSmall";
      ImageView startSmallImage = rootView.findViewById(id);
      if (startSmallImage == null) {
        break missingId;
      }

      id = R.id.total;
      viewName = "total";
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new PlvideoControllerLayoutBinding((RelativeLayout) rootView, currentText,
          progressSeekBar, startSmallImage, totalText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
