/*
 * Binds the view_video_selection layout, giving typed references to a SelectionView with left and
 * right seek images, a LinearLayout of thumbnails inside a HorizontalScrollViewEx, start, end and
 * selection time labels, a mode CheckBox and a RadioGroup holding two RadioButtons. inflate builds
 * the tree, and bind resolves the thirteen children in declaration order. bind throws a
 * NullPointerException naming the first absent ID. The root is cast to RelativeLayout.
 * SelectionView and HorizontalScrollViewEx come from the app's videorecord package, so the layout
 * must use those classes at the matching IDs, or the typed assignments fail with
 * ClassCastException.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.videorecord.ui.activity.view.HorizontalScrollViewEx;
import com.garvafen.app.videorecord.ui.activity.view.SelectionView;

public final class ViewVideoSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Found under backgroud_black; if it is missing, the error reports "backgroudBlack", not this
   * field's name.
   */
  @NonNull
  public final RadioButton backgroundBlack;

  /**
   * Looked up under backgroud_white and reported as "backgroudWhite" when absent.
   */
  @NonNull
  public final RadioButton backgroundWhite;

  @NonNull
  public final CheckBox changeVideoviewMode;

  @NonNull
  public final TextView endTime;

  /**
   * The field name differs from its ID: the view is found under radiogroup_background and reported
   * as "radiogroupBackground".
   */
  @NonNull
  public final RadioGroup backgroundGroup;

  @NonNull
  public final TextView selectionTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final RelativeLayout videoModeControllerLayout;

  @NonNull
  public final SelectionView videoSelection;

  @NonNull
  public final ImageView videoSelectionSeekLeft;

  @NonNull
  public final ImageView videoSelectionSeekRight;

  @NonNull
  public final LinearLayout videoThumbnails;

  @NonNull
  public final HorizontalScrollViewEx videoThumbnailsBackground;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private ViewVideoSelectionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RadioButton backgroundBlack, @NonNull RadioButton backgroundWhite,
      @NonNull CheckBox changeVideoviewMode, @NonNull TextView endTime,
      @NonNull RadioGroup backgroundGroup, @NonNull TextView selectionTime, @NonNull TextView startTime,
      @NonNull RelativeLayout videoModeControllerLayout, @NonNull SelectionView videoSelection,
      @NonNull ImageView videoSelectionSeekLeft, @NonNull ImageView videoSelectionSeekRight,
      @NonNull LinearLayout videoThumbnails,
      @NonNull HorizontalScrollViewEx videoThumbnailsBackground) {
    this.rootLayout = rootLayout;
    this.backgroundBlack = backgroundBlack;
    this.backgroundWhite = backgroundWhite;
    this.changeVideoviewMode = changeVideoviewMode;
    this.endTime = endTime;
    this.backgroundGroup = backgroundGroup;
    this.selectionTime = selectionTime;
    this.startTime = startTime;
    this.videoModeControllerLayout = videoModeControllerLayout;
    this.videoSelection = videoSelection;
    this.videoSelectionSeekLeft = videoSelectionSeekLeft;
    this.videoSelectionSeekRight = videoSelectionSeekRight;
    this.videoThumbnails = videoThumbnails;
    this.videoThumbnailsBackground = videoThumbnailsBackground;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent. Attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.view_video_selection, parent, false);
    // Passing true with a null parent fails, because addView is called on the parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // Any failed lookup breaks to the throw after the block. Only the return at the block's end
    // leaves it normally.
    missingId: {
      // Recorded names follow the layout IDs, so these first two keep the "backgroud" spelling of
      // their IDs.
      missingId = "backgroudBlack";
      RadioButton backgroundBlack = rootView.findViewById(R.id.backgroud_black);
      if (backgroundBlack == null) {
        break missingId;
      }

      missingId = "backgroudWhite";
      RadioButton backgroundWhite = rootView.findViewById(R.id.backgroud_white);
      if (backgroundWhite == null) {
        break missingId;
      }

      missingId = "changeVideoviewMode";
      CheckBox changeVideoviewMode = rootView.findViewById(R.id.change_videoview_mode);
      if (changeVideoviewMode == null) {
        break missingId;
      }

      missingId = "endTime";
      TextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      missingId = "radiogroupBackground";
      RadioGroup backgroundGroup = rootView.findViewById(R.id.radiogroup_background);
      if (backgroundGroup == null) {
        break missingId;
      }

      missingId = "selectionTime";
      TextView selectionTime = rootView.findViewById(R.id.selection_time);
      if (selectionTime == null) {
        break missingId;
      }

      missingId = "startTime";
      TextView startTime = rootView.findViewById(R.id.start_time);
      if (startTime == null) {
        break missingId;
      }

      missingId = "videoModeControllerLayout";
      RelativeLayout videoModeControllerLayout = rootView.findViewById(R.id.video_mode_controller_layout);
      if (videoModeControllerLayout == null) {
        break missingId;
      }

      missingId = "videoSelection";
      // A custom view type; a plain View at video_selection would fail the implicit cast with
      // ClassCastException.
      SelectionView videoSelection = rootView.findViewById(R.id.video_selection);
      if (videoSelection == null) {
        break missingId;
      }

      missingId = "videoSelectionSeekLeft";
      ImageView videoSelectionSeekLeft = rootView.findViewById(R.id.video_selection_seek_left);
      if (videoSelectionSeekLeft == null) {
        break missingId;
      }

      missingId = "videoSelectionSeekRight";
      ImageView videoSelectionSeekRight = rootView.findViewById(R.id.video_selection_seek_right);
      if (videoSelectionSeekRight == null) {
        break missingId;
      }

      missingId = "videoThumbnails";
      LinearLayout videoThumbnails = rootView.findViewById(R.id.video_thumbnails);
      if (videoThumbnails == null) {
        break missingId;
      }

      missingId = "videoThumbnailsBackground";
      // Another custom type; the layout must declare HorizontalScrollViewEx, or a subclass of it,
      // at this ID.
      HorizontalScrollViewEx videoThumbnailsBackground = rootView.findViewById(R.id.video_thumbnails_background);
      if (videoThumbnailsBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewVideoSelectionBinding((RelativeLayout) rootView, backgroundBlack,
          backgroundWhite, changeVideoviewMode, endTime, backgroundGroup, selectionTime,
          startTime, videoModeControllerLayout, videoSelection, videoSelectionSeekLeft,
          videoSelectionSeekRight, videoThumbnails, videoThumbnailsBackground);
    }
    // Example: if the radio buttons, checkbox and end_time exist but radiogroup_background does
    // not, the message ends in "radiogroupBackground" and the remaining eight lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
