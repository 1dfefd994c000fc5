/*
 * Holds typed references to the views of the activity_record layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up every view by id in a fixed order and builds one immutable instance through the private
 * constructor. Twenty-two views are required, and bind throws on the first one that is absent. The
 * twelve fields marked nullable are looked up without a check and stay null when the layout has no
 * view with that id. getRoot hands back the same root that bind received.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.videorecord.ui.activity.view.FocusIndicator;
import com.garvafen.app.videorecord.ui.activity.view.SectionProgressBar;
import com.garvafen.app.videorecord.ui.activity.view.VerticalSeekBar;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * This is the very View object that was passed to bind. The cast in bind gives it its concrete
   * type, so getRoot can return it as a RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final VerticalSeekBar adjustBrightness;

  @androidx.annotation.NonNull
  public final ImageView adjustBrightnessButton;

  @androidx.annotation.NonNull
  public final ImageView audioMixButton;

  @androidx.annotation.NonNull
  public final LinearLayout bottomControlPanel;

  /**
   * bind never checks this lookup, so the field is null whenever the bound layout has no
   * bottom_layout view. Callers must test it before use, as with every other field marked nullable
   * here.
   */
  @androidx.annotation.Nullable
  public final RelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final LinearLayout brightnessPanel;

  @androidx.annotation.NonNull
  public final LinearLayout btns;

  @androidx.annotation.NonNull
  public final ImageView captureFrameButton;

  @androidx.annotation.NonNull
  public final ImageView concat;

  @androidx.annotation.NonNull
  public final ImageView delete;

  @androidx.annotation.NonNull
  public final TextView fastSpeedText;

  @androidx.annotation.NonNull
  public final FocusIndicator focusIndicator;

  /**
   * This is found under the id importVideo_btn and may be null, like importVideoLayout,
   * speedLayout and localVideoText that follow.
   */
  @androidx.annotation.Nullable
  public final ImageView importVideoButton;

  @androidx.annotation.Nullable
  public final RelativeLayout importVideoLayout;

  /**
   * This is found under the id ll_speed, so the field name and the id do not match.
   */
  @androidx.annotation.Nullable
  public final LinearLayout speedLayout;

  @androidx.annotation.Nullable
  public final TextView localVideoText;

  @androidx.annotation.NonNull
  public final TextView normalSpeedText;

  /**
   * The type is plain View, so bind accepts a view of any class under the preview id and never
   * casts it further.
   */
  @androidx.annotation.NonNull
  public final View preview;

  /**
   * This is found under the id record, and a missing view is reported with the name record rather
   * than recordButton.
   */
  @androidx.annotation.NonNull
  public final ImageView recordButton;

  /**
   * This is optional, like recordCameraSwitcher and recordControllerText. All three may be null on
   * a layout that lacks them.
   */
  @androidx.annotation.Nullable
  public final CheckBox recordCameraLed;

  @androidx.annotation.Nullable
  public final ImageView recordCameraSwitcher;

  @androidx.annotation.Nullable
  public final TextView recordControllerText;

  /**
   * SectionProgressBar is this app's own view class. The findViewById result is assigned to it
   * through a generic return type, so a view of another class under this id fails in bind with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SectionProgressBar recordProgressBar;

  @androidx.annotation.Nullable
  public final TextView recordVideoMaxTimeText;

  @androidx.annotation.Nullable
  public final TextView recordVideoTimeText;

  @androidx.annotation.NonNull
  public final TextView recordingPercentage;

  @androidx.annotation.NonNull
  public final ImageView screenRotateButton;

  @androidx.annotation.NonNull
  public final TextView slowSpeedText;

  @androidx.annotation.NonNull
  public final TextView superFastSpeedText;

  @androidx.annotation.NonNull
  public final TextView superSlowSpeedText;

  @androidx.annotation.NonNull
  public final ImageView switchCamera;

  @androidx.annotation.NonNull
  public final ImageView switchFlash;

  @androidx.annotation.Nullable
  public final ImageView titleBack;

  @androidx.annotation.Nullable
  public final RelativeLayout titleLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores each
   * argument unchanged and does no checks of its own, so the null rules come entirely from bind.
   */
  private ActivityRecordBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull VerticalSeekBar adjustBrightness,
      @androidx.annotation.NonNull ImageView adjustBrightnessButton,
      @androidx.annotation.NonNull ImageView audioMixButton,
      @androidx.annotation.NonNull LinearLayout bottomControlPanel,
      @androidx.annotation.Nullable RelativeLayout bottomLayout,
      @androidx.annotation.NonNull LinearLayout brightnessPanel,
      @androidx.annotation.NonNull LinearLayout btns,
      @androidx.annotation.NonNull ImageView captureFrameButton,
      @androidx.annotation.NonNull ImageView concat,
      @androidx.annotation.NonNull ImageView delete,
      @androidx.annotation.NonNull TextView fastSpeedText,
      @androidx.annotation.NonNull FocusIndicator focusIndicator,
      @androidx.annotation.Nullable ImageView importVideoButton,
      @androidx.annotation.Nullable RelativeLayout importVideoLayout,
      @androidx.annotation.Nullable LinearLayout speedLayout,
      @androidx.annotation.Nullable TextView localVideoText,
      @androidx.annotation.NonNull TextView normalSpeedText,
      @androidx.annotation.NonNull View preview,
      @androidx.annotation.NonNull ImageView recordButton,
      @androidx.annotation.Nullable CheckBox recordCameraLed,
      @androidx.annotation.Nullable ImageView recordCameraSwitcher,
      @androidx.annotation.Nullable TextView recordControllerText,
      @androidx.annotation.NonNull SectionProgressBar recordProgressBar,
      @androidx.annotation.Nullable TextView recordVideoMaxTimeText,
      @androidx.annotation.Nullable TextView recordVideoTimeText,
      @androidx.annotation.NonNull TextView recordingPercentage,
      @androidx.annotation.NonNull ImageView screenRotateButton,
      @androidx.annotation.NonNull TextView slowSpeedText,
      @androidx.annotation.NonNull TextView superFastSpeedText,
      @androidx.annotation.NonNull TextView superSlowSpeedText,
      @androidx.annotation.NonNull ImageView switchCamera,
      @androidx.annotation.NonNull ImageView switchFlash,
      @androidx.annotation.Nullable ImageView titleBack,
      @androidx.annotation.Nullable RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adjustBrightness = adjustBrightness;
    this.adjustBrightnessButton = adjustBrightnessButton;
    this.audioMixButton = audioMixButton;
    this.bottomControlPanel = bottomControlPanel;
    this.bottomLayout = bottomLayout;
    this.brightnessPanel = brightnessPanel;
    this.btns = btns;
    this.captureFrameButton = captureFrameButton;
    this.concat = concat;
    this.delete = delete;
    this.fastSpeedText = fastSpeedText;
    this.focusIndicator = focusIndicator;
    this.importVideoButton = importVideoButton;
    this.importVideoLayout = importVideoLayout;
    this.speedLayout = speedLayout;
    this.localVideoText = localVideoText;
    this.normalSpeedText = normalSpeedText;
    this.preview = preview;
    this.recordButton = recordButton;
    this.recordCameraLed = recordCameraLed;
    this.recordCameraSwitcher = recordCameraSwitcher;
    this.recordControllerText = recordControllerText;
    this.recordProgressBar = recordProgressBar;
    this.recordVideoMaxTimeText = recordVideoMaxTimeText;
    this.recordVideoTimeText = recordVideoTimeText;
    this.recordingPercentage = recordingPercentage;
    this.screenRotateButton = screenRotateButton;
    this.slowSpeedText = slowSpeedText;
    this.superFastSpeedText = superFastSpeedText;
    this.superSlowSpeedText = superSlowSpeedText;
    this.switchCamera = switchCamera;
    this.switchFlash = switchFlash;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  /**
   * This is the same as inflate(inflater, null, false). The new hierarchy has no parent and is not
   * attached anywhere, so the caller must place getRoot() itself.
   */
  @androidx.annotation.NonNull
  public static ActivityRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. When attachToParent is true the root is
   * added by a separate addView call, which needs parent to be non-null or it throws
   * NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ActivityRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, LayoutInflater uses it only to create layout params for the root.
    // The view is not attached at this step.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing required view therefore still throws, but only after
    // the root has already been attached to parent.
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException. findViewById
   * searches rootView and its whole subtree. On success this returns a new binding. On the first
   * absent required view it throws NullPointerException naming that view. The optional lookups
   * never throw.
   */
  @androidx.annotation.NonNull
  public static ActivityRecordBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // name of the first required view that is absent
    String missingName;
    // A failed check jumps with break out of this labeled block to the single throw after it. The
    // block can only end by returning or by breaking, so the throw is reached only on a failure.
    missingId: {
      id = R.id.adjust_brightness;
      // missingName is set just before each required lookup, so after a break it names the view
      // that was just found missing. For example, if adjust_brightness is present but
      // adjust_brightness_button is not, the exception message is Missing required view with ID:
      // adjustBrightnessButton.
      missingName = "adjustBrightness";
      VerticalSeekBar adjustBrightness = rootView.findViewById(id);
      if (adjustBrightness == null) {
        break missingId;
      }

      id = R.id.adjust_brightness_button;
      missingName = "adjustBrightnessButton";
      ImageView adjustBrightnessButton = rootView.findViewById(id);
      if (adjustBrightnessButton == null) {
        break missingId;
      }

      id = R.id.audio_mix_button;
      missingName = "audioMixButton";
      ImageView audioMixButton = rootView.findViewById(id);
      if (audioMixButton == null) {
        break missingId;
      }

      id = R.id.bottom_control_panel;
      missingName = "bottomControlPanel";
      LinearLayout bottomControlPanel = rootView.findViewById(id);
      if (bottomControlPanel == null) {
        break missingId;
      }

      // This lookup is optional. There is no null check and missingName is left unchanged, so a
      // null here neither throws nor changes the name reported by a later failure.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);

      id = R.id.brightness_panel;
      missingName = "brightnessPanel";
      LinearLayout brightnessPanel = rootView.findViewById(id);
      if (brightnessPanel == null) {
        break missingId;
      }

      id = R.id.btns;
      missingName = "btns";
      LinearLayout btns = rootView.findViewById(id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.capture_frame_button;
      missingName = "captureFrameButton";
      ImageView captureFrameButton = rootView.findViewById(id);
      if (captureFrameButton == null) {
        break missingId;
      }

      id = R.id.concat;
      missingName = "concat";
      ImageView concat = rootView.findViewById(id);
      if (concat == null) {
        break missingId;
      }

      id = R.id.delete;
      missingName = "delete";
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fast_speed_text;
      missingName = "fastSpeedText";
      TextView fastSpeedText = rootView.findViewById(id);
      if (fastSpeedText == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      missingName = "focusIndicator";
      FocusIndicator focusIndicator = rootView.findViewById(id);
      if (focusIndicator == null) {
        break missingId;
      }

      // Four optional lookups follow in a row. Each result may be null and goes straight to the
      // constructor.
      id = R.id.importVideo_btn;
      ImageView importVideoButton = rootView.findViewById(id);

      id = R.id.importVideo_layout;
      RelativeLayout importVideoLayout = rootView.findViewById(id);

      id = R.id.ll_speed;
      LinearLayout speedLayout = rootView.findViewById(id);

      id = R.id.local_video_tv;
      TextView localVideoText = rootView.findViewById(id);

      id = R.id.normal_speed_text;
      missingName = "normalSpeedText";
      TextView normalSpeedText = rootView.findViewById(id);
      if (normalSpeedText == null) {
        break missingId;
      }

      // A required lookup can have any view class here, because the local is typed as View.
      id = R.id.preview;
      missingName = "preview";
      View preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // The name reported is record, which follows the id and not the field recordButton.
      id = R.id.record;
      missingName = "record";
      ImageView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // These three optional lookups keep missingName at "record". The next required check then
      // sets it again before it could be used.
      id = R.id.record_camera_led;
      CheckBox recordCameraLed = rootView.findViewById(id);

      id = R.id.record_camera_switcher;
      ImageView recordCameraSwitcher = rootView.findViewById(id);

      id = R.id.record_controller_tv;
      TextView recordControllerText = rootView.findViewById(id);

      id = R.id.record_progressbar;
      // The name reported is recordProgressbar, spelled after the id record_progressbar and not
      // after the field recordProgressBar.
      missingName = "recordProgressbar";
      SectionProgressBar recordProgressBar = rootView.findViewById(id);
      if (recordProgressBar == null) {
        break missingId;
      }

      // These are two optional time-text lookups, which may be null.
      id = R.id.record_video_max_time_tv;
      TextView recordVideoMaxTimeText = rootView.findViewById(id);

      id = R.id.record_video_time_tv;
      TextView recordVideoTimeText = rootView.findViewById(id);

      id = R.id.recording_percentage;
      missingName = "recordingPercentage";
      TextView recordingPercentage = rootView.findViewById(id);
      if (recordingPercentage == null) {
        break missingId;
      }

      id = R.id.screen_rotate_button;
      missingName = "screenRotateButton";
      ImageView screenRotateButton = rootView.findViewById(id);
      if (screenRotateButton == null) {
        break missingId;
      }

      id = R.id.slow_speed_text;
      missingName = "slowSpeedText";
      TextView slowSpeedText = rootView.findViewById(id);
      if (slowSpeedText == null) {
        break missingId;
      }

      id = R.id.super_fast_speed_text;
      missingName = "superFastSpeedText";
      TextView superFastSpeedText = rootView.findViewById(id);
      if (superFastSpeedText == null) {
        break missingId;
      }

      id = R.id.super_slow_speed_text;
      missingName = "superSlowSpeedText";
      TextView superSlowSpeedText = rootView.findViewById(id);
      if (superSlowSpeedText == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      missingName = "switchCamera";
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switch_flash;
      missingName = "switchFlash";
      ImageView switchFlash = rootView.findViewById(id);
      if (switchFlash == null) {
        break missingId;
      }

      // These are the last two lookups and both are optional. Once this point is reached, all 22
      // required views have been found.
      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);

      // Every required local is non-null here. Each optional one is passed exactly as found, null
      // or not. The cast of rootView is the only step left that can still fail.
      return new ActivityRecordBinding((RelativeLayout) rootView, adjustBrightness, adjustBrightnessButton, audioMixButton, bottomControlPanel, bottomLayout, brightnessPanel, btns, captureFrameButton, concat, delete, fastSpeedText, focusIndicator, importVideoButton, importVideoLayout, speedLayout, localVideoText, normalSpeedText, preview, recordButton, recordCameraLed, recordCameraSwitcher, recordControllerText, recordProgressBar, recordVideoMaxTimeText, recordVideoTimeText, recordingPercentage, screenRotateButton, slowSpeedText, superFastSpeedText, superSlowSpeedText, switchCamera, switchFlash, titleBack, titleLayout);
    }
    // This line is reached only through break missingId, so missingName always holds a name and
    // concat never receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
