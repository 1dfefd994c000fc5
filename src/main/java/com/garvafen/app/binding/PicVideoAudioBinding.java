/*
 * Gives typed access to the views of the bl_layout_pic_video_audio layout: a content edit box,
 * three homework icons, two lists, two texts, a selection ConstraintLayout, a content LinearLayout
 * and a plain bottom view, all under a LinearLayout root. Both inflateLayout overloads inflate the
 * layout and pass its root to bindView. bindView runs eleven lookups in a fixed order and builds
 * the binding only when every one of them succeeds. The first view it cannot find stops the lookup
 * with a NullPointerException naming its id. A view of the wrong type stops it with a
 * ClassCastException from the typed assignment.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PicVideoAudioBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot as a LinearLayout; it is a different object from the
   * public contentLayout child.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout selectLayout;

  /**
   * The edit box is declared as AppCompatEditText, so the layout must use that class or a subclass
   * of it, not a plain EditText.
   */
  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final AppCompatImageView homeworkPicIv;

  @NonNull
  public final AppCompatImageView homeworkVideoIv;

  @NonNull
  public final AppCompatImageView homeworkVoiceIv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The two RecyclerViews are bound as found; their adapters and layout managers are not set in
   * this class.
   */
  @NonNull
  public final RecyclerView assignAudioRcv;

  @NonNull
  public final RecyclerView assignPicVideoRcv;

  @NonNull
  public final AppCompatTextView myAnswerTv;

  @NonNull
  public final AppCompatTextView showTimeTv;

  /**
   * Declared as a plain View, so this lookup accepts any view type under view_bottom_et.
   */
  @NonNull
  public final View bottomEtView;

  private PicVideoAudioBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout selectLayout, @NonNull AppCompatEditText contentEdit,
      @NonNull AppCompatImageView homeworkPicIv, @NonNull AppCompatImageView homeworkVideoIv,
      @NonNull AppCompatImageView homeworkVoiceIv, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView assignAudioRcv, @NonNull RecyclerView assignPicVideoRcv,
      @NonNull AppCompatTextView myAnswerTv, @NonNull AppCompatTextView showTimeTv,
      @NonNull View bottomEtView) {
    this.rootLayout = rootLayout;
    this.selectLayout = selectLayout;
    this.contentEdit = contentEdit;
    this.homeworkPicIv = homeworkPicIv;
    this.homeworkVideoIv = homeworkVideoIv;
    this.homeworkVoiceIv = homeworkVoiceIv;
    this.contentLayout = contentLayout;
    this.assignAudioRcv = assignAudioRcv;
    this.assignPicVideoRcv = assignPicVideoRcv;
    this.myAnswerTv = myAnswerTv;
    this.showTimeTv = showTimeTv;
    this.bottomEtView = bottomEtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PicVideoAudioBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without layout params from a
    // parent.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static PicVideoAudioBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation, and the view is attached
    // afterwards by addView. A true attachToParent therefore needs a non-null parent.
    final View root = inflater.inflate(R.layout.bl_layout_pic_video_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static PicVideoAudioBinding bindView(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block means a required view is missing.
    missingId: {
      // The lookups run in this order and each one can end the block. If both clt_select and
      // tv_show_time are missing, only cltSelect is reported.
      id = R.id.clt_select;
      ConstraintLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        missingId = "cltSelect";
        break missingId;
      }

      id = R.id.et_publish_homework_content;
      // The typed assignment casts, so an et_publish_homework_content view that is not an
      // AppCompatEditText throws ClassCastException instead of being reported missing.
      AppCompatEditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        missingId = "etPublishHomeworkContent";
        break missingId;
      }

      id = R.id.iv_homework_pic;
      // The three icon lookups expect AppCompatImageView, so a plain ImageView under any of these
      // ids makes binding fail with a ClassCastException.
      AppCompatImageView homeworkPicIv = rootView.findViewById(id);
      if (homeworkPicIv == null) {
        missingId = "ivHomeworkPic";
        break missingId;
      }

      id = R.id.iv_homework_video;
      AppCompatImageView homeworkVideoIv = rootView.findViewById(id);
      if (homeworkVideoIv == null) {
        missingId = "ivHomeworkVideo";
        break missingId;
      }

      id = R.id.iv_homework_voice;
      AppCompatImageView homeworkVoiceIv = rootView.findViewById(id);
      if (homeworkVoiceIv == null) {
        missingId = "ivHomeworkVoice";
        break missingId;
      }

      id = R.id.ll_content;
      // ll_content is a child LinearLayout; finding it does not depend on the root being a
      // LinearLayout, because findViewById searches the whole tree.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.rcv_assign_homework_audio;
      RecyclerView assignAudioRcv = rootView.findViewById(id);
      if (assignAudioRcv == null) {
        missingId = "rcvAssignHomeworkAudio";
        break missingId;
      }

      id = R.id.rcv_assign_homework_pic_video;
      RecyclerView assignPicVideoRcv = rootView.findViewById(id);
      if (assignPicVideoRcv == null) {
        missingId = "rcvAssignHomeworkPicVideo";
        break missingId;
      }

      id = R.id.tv_my_answer;
      AppCompatTextView myAnswerTv = rootView.findViewById(id);
      if (myAnswerTv == null) {
        missingId = "tvMyAnswer";
        break missingId;
      }

      id = R.id.tv_show_time;
      // tv_show_time must be an AppCompatTextView, like tv_my_answer, or the typed assignment
      // throws ClassCastException.
      AppCompatTextView showTimeTv = rootView.findViewById(id);
      if (showTimeTv == null) {
        missingId = "tvShowTime";
        break missingId;
      }

      id = R.id.view_bottom_et;
      // The last of the eleven checks; it fails only when the id is absent, because any view type
      // is accepted.
      View bottomEtView = rootView.findViewById(id);
      if (bottomEtView == null) {
        missingId = "viewBottomEt";
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or ClassCastException is
      // thrown after all eleven children are found.
      return new PicVideoAudioBinding((LinearLayout) rootView, selectLayout, contentEdit,
          homeworkPicIv, homeworkVideoIv, homeworkVoiceIv, contentLayout, assignAudioRcv,
          assignPicVideoRcv, myAnswerTv, showTimeTv, bottomEtView);
    }
    // Reached only by a break, so missingId always holds the name of the first id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
