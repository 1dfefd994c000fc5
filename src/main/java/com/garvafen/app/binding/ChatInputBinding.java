/*
 * Binds the children of the layout_editview layout to typed public fields: buttons, image views,
 * text views, the message EditText, containers and a ViewPager. inflate creates the tree and
 * passes it to bind. bind looks up twenty-one required children by ID in a fixed order and stops
 * at the first one missing. The private constructor sets every field once and all fields are
 * final, so a binding always refers to the same views it was built with.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.weeklycomment.widgets.RecordButton;

public final class ChatInputBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final ImageView pictureBtn;

  /**
   * findViewById returns its generic type, so the view under btn_press_to_speak must be a
   * RecordButton. Any other class causes a ClassCastException in bind rather than a missing-view
   * error.
   */
  @NonNull
  public final RecordButton pressToSpeakBtn;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Button setModeKeyboardBtn;

  @NonNull
  public final Button setModeVoiceBtn;

  @NonNull
  public final ImageView takePictureBtn;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final LinearLayout editTextBody;

  @NonNull
  public final RelativeLayout editTextLayout;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final ImageView emoticonsCheckedImg;

  @NonNull
  public final ImageView emoticonsNormalImg;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout faceContainer;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView picturePhotoTv;

  @NonNull
  public final TextView pictureTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView videoTv;

  /**
   * Arguments are positional, and many share a type: four Buttons, five ImageViews, five
   * LinearLayouts and three TextViews. The compiler cannot catch two same-typed arguments that are
   * swapped, so the call in bind must list them in exactly this order.
   */
  private ChatInputBinding(@NonNull LinearLayout root, @NonNull Button moreBtn,
      @NonNull ImageView pictureBtn, @NonNull RecordButton pressToSpeakBtn,
      @NonNull Button sendBtn, @NonNull Button setModeKeyboardBtn, @NonNull Button setModeVoiceBtn,
      @NonNull ImageView takePictureBtn, @NonNull ImageView videoBtn,
      @NonNull LinearLayout editTextBody, @NonNull RelativeLayout editTextLayout,
      @NonNull EditText messageEdit, @NonNull ImageView emoticonsCheckedImg,
      @NonNull ImageView emoticonsNormalImg, @NonNull LinearLayout btnContainer,
      @NonNull LinearLayout faceContainer, @NonNull LinearLayout moreLayout,
      @NonNull TextView picturePhotoTv, @NonNull TextView pictureTv,
      @NonNull LinearLayout bottomLayout, @NonNull ViewPager viewPager,
      @NonNull TextView videoTv) {
    this.root = root;
    this.moreBtn = moreBtn;
    this.pictureBtn = pictureBtn;
    this.pressToSpeakBtn = pressToSpeakBtn;
    this.sendBtn = sendBtn;
    this.setModeKeyboardBtn = setModeKeyboardBtn;
    this.setModeVoiceBtn = setModeVoiceBtn;
    this.takePictureBtn = takePictureBtn;
    this.videoBtn = videoBtn;
    this.editTextBody = editTextBody;
    this.editTextLayout = editTextLayout;
    this.messageEdit = messageEdit;
    this.emoticonsCheckedImg = emoticonsCheckedImg;
    this.emoticonsNormalImg = emoticonsNormalImg;
    this.btnContainer = btnContainer;
    this.faceContainer = faceContainer;
    this.moreLayout = moreLayout;
    this.picturePhotoTv = picturePhotoTv;
    this.pictureTv = pictureTv;
    this.bottomLayout = bottomLayout;
    this.viewPager = viewPager;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that a non-null parent only supplies layout parameters;
   * addView then attaches the view. If attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first absent ID ends the search. If both btn_send and
   * video_tv are missing, only "btnSend" is reported.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.btn_more;
      idName = "btnMore";
      Button moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.btn_picture;
      idName = "btnPicture";
      ImageView pictureBtn = rootView.findViewById(id);
      if (pictureBtn == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      idName = "btnPressToSpeak";
      RecordButton pressToSpeakBtn = rootView.findViewById(id);
      if (pressToSpeakBtn == null) {
        break missingId;
      }

      id = R.id.btn_send;
      idName = "btnSend";
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      idName = "btnSetModeKeyboard";
      Button setModeKeyboardBtn = rootView.findViewById(id);
      if (setModeKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      idName = "btnSetModeVoice";
      Button setModeVoiceBtn = rootView.findViewById(id);
      if (setModeVoiceBtn == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      idName = "btnTakePicture";
      ImageView takePictureBtn = rootView.findViewById(id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = R.id.btn_video;
      idName = "btnVideo";
      ImageView videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      // The reported name is "editTextBodyLl", taken from the ID, while the field is editTextBody.
      // Search the layout by the ID form when an error names it.
      id = R.id.editTextBodyLl;
      idName = "editTextBodyLl";
      LinearLayout editTextBody = rootView.findViewById(id);
      if (editTextBody == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      idName = "edittextLayout";
      RelativeLayout editTextLayout = rootView.findViewById(id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      idName = "etSendmessage";
      EditText messageEdit = rootView.findViewById(id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_checked;
      idName = "ivEmoticonsChecked";
      ImageView emoticonsCheckedImg = rootView.findViewById(id);
      if (emoticonsCheckedImg == null) {
        break missingId;
      }

      id = R.id.iv_emoticons_normal;
      idName = "ivEmoticonsNormal";
      ImageView emoticonsNormalImg = rootView.findViewById(id);
      if (emoticonsNormalImg == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      idName = "llBtnContainer";
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.ll_face_container;
      idName = "llFaceContainer";
      LinearLayout faceContainer = rootView.findViewById(id);
      if (faceContainer == null) {
        break missingId;
      }

      // The ID "more" is bound to moreLayout, a LinearLayout. It is separate from moreBtn, which
      // is the Button found by btn_more.
      id = R.id.more;
      idName = "more";
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.picture_photo_tv;
      idName = "picturePhotoTv";
      TextView picturePhotoTv = rootView.findViewById(id);
      if (picturePhotoTv == null) {
        break missingId;
      }

      id = R.id.picture_tv;
      idName = "pictureTv";
      TextView pictureTv = rootView.findViewById(id);
      if (pictureTv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      idName = "rlBottom";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The ID vPager is reported as "vPager" and bound to the field viewPager. Its view must be
      // an androidx ViewPager or a subclass of it.
      id = R.id.vPager;
      idName = "vPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.video_tv;
      idName = "videoTv";
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups succeed. The cast requires rootView itself to be
      // a LinearLayout.
      return new ChatInputBinding((LinearLayout) rootView, moreBtn, pictureBtn, pressToSpeakBtn,
          sendBtn, setModeKeyboardBtn, setModeVoiceBtn, takePictureBtn, videoBtn, editTextBody,
          editTextLayout, messageEdit, emoticonsCheckedImg, emoticonsNormalImg, btnContainer,
          faceContainer, moreLayout, picturePhotoTv, pictureTv, bottomLayout, viewPager, videoTv);
    }
    // idName is assigned before every break, so the message always names the lookup that failed,
    // for example "Missing required view with ID: etSendmessage".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
