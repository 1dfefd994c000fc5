/*
 * Gives typed access to the root RelativeLayout and four child views of the
 * bl_fragment_study_other layout: three ImageViews and one TextView. Inflation runs through the
 * inflate overloads into bind. bind resolves registerAuditionsImg, title, videoActionImv and
 * videoImg in that order and returns a binding only when all four are present, throwing on the
 * first one missing.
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

public final class StudyOtherFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView registerAuditionsImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoActionImv;

  @NonNull
  public final ImageView videoImg;

  private StudyOtherFragmentBinding(@NonNull RelativeLayout root, @NonNull ImageView registerAuditionsImg,
      @NonNull TextView title, @NonNull ImageView videoActionImv, @NonNull ImageView videoImg) {
    this.root = root;
    this.registerAuditionsImg = registerAuditionsImg;
    this.title = title;
    this.videoActionImv = videoActionImv;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyOtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so there are no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyOtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bl_fragment_study_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyOtherFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its binding field.
    int id;
    String missingId;
    // If video_action_imv is missing, registerAuditionsImg and title are found, videoImg is not
    // searched, and the message ends in "videoActionImv".
    missingId: {
      id = R.id.register_auditions_img;
      ImageView registerAuditionsImg = (ImageView) rootView.findViewById(id);
      if (registerAuditionsImg == null) {
        missingId = "registerAuditionsImg";
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.video_action_imv;
      ImageView videoActionImv = (ImageView) rootView.findViewById(id);
      if (videoActionImv == null) {
        missingId = "videoActionImv";
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = (ImageView) rootView.findViewById(id);
      if (videoImg == null) {
        missingId = "videoImg";
        break missingId;
      }

      // Each child is cast as it is found and the root is cast here, so a view of the wrong class
      // throws ClassCastException, not the missing-view error.
      return new StudyOtherFragmentBinding((RelativeLayout) rootView, registerAuditionsImg, title,
          videoActionImv, videoImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
