/*
 * Holds direct references to nineteen views of one inflated item layout,
 * R.layout.school_assignment_item_layout, whose root is a RelativeLayout. Creation runs from
 * inflate to bind to the private constructor. bind looks up every ID in a fixed order and throws
 * on the first one missing, so a built instance has no null fields. The bound views mix plain
 * Views, framework widgets and the app's own MultiImageView and CircleVideoView types, plus an
 * XRecyclerView.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.util.MultiImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class AssignmentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so the item layout's
   * root must be a RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView assignmentContentTv;

  /**
   * The divider and seat fields are typed as plain View, so any view class can sit under these
   * IDs, and only View methods are available on them without a cast.
   */
  @androidx.annotation.NonNull
  public final View bottomDivideView;

  @androidx.annotation.NonNull
  public final View fromSourceDivideView;

  @androidx.annotation.NonNull
  public final TextView fromSourceTv;

  @androidx.annotation.NonNull
  public final ImageView headImg;

  @androidx.annotation.NonNull
  public final RelativeLayout mainLayout;

  @androidx.annotation.NonNull
  public final LinearLayout messageLayout;

  /**
   * Bound from R.id.multiImagView while multiVideo is bound from R.id.multiVideo; both fields
   * share the MultiImageView type, so only the field tells the two views apart.
   */
  @androidx.annotation.NonNull
  public final MultiImageView multiImageView;

  @androidx.annotation.NonNull
  public final MultiImageView multiVideo;

  @androidx.annotation.NonNull
  public final RelativeLayout nameLayout;

  @androidx.annotation.NonNull
  public final TextView nameTv;

  @androidx.annotation.NonNull
  public final TextView nameTypeTv;

  @androidx.annotation.NonNull
  public final XRecyclerView recyclerviewVoice;

  @androidx.annotation.NonNull
  public final TextView replayTv;

  @androidx.annotation.NonNull
  public final View seatDivideView;

  @androidx.annotation.NonNull
  public final View seatView;

  @androidx.annotation.NonNull
  public final TextView timeTv;

  @androidx.annotation.NonNull
  public final View topDivideView;

  @androidx.annotation.NonNull
  public final CircleVideoView videoView;

  /**
   * Stores arguments that bind has already checked for null. Their order must follow the call in
   * bind, because many neighbouring parameters share View or TextView types, and a swap would
   * compile but connect the wrong views.
   */
  private AssignmentItemBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull TextView assignmentContentTv,
      @androidx.annotation.NonNull View bottomDivideView, @androidx.annotation.NonNull View fromSourceDivideView,
      @androidx.annotation.NonNull TextView fromSourceTv, @androidx.annotation.NonNull ImageView headImg,
      @androidx.annotation.NonNull RelativeLayout mainLayout,
      @androidx.annotation.NonNull LinearLayout messageLayout,
      @androidx.annotation.NonNull MultiImageView multiImageView, @androidx.annotation.NonNull MultiImageView multiVideo,
      @androidx.annotation.NonNull RelativeLayout nameLayout, @androidx.annotation.NonNull TextView nameTv,
      @androidx.annotation.NonNull TextView nameTypeTv, @androidx.annotation.NonNull XRecyclerView recyclerviewVoice,
      @androidx.annotation.NonNull TextView replayTv, @androidx.annotation.NonNull View seatDivideView,
      @androidx.annotation.NonNull View seatView, @androidx.annotation.NonNull TextView timeTv,
      @androidx.annotation.NonNull View topDivideView, @androidx.annotation.NonNull CircleVideoView videoView) {
    this.root = root;
    this.assignmentContentTv = assignmentContentTv;
    this.bottomDivideView = bottomDivideView;
    this.fromSourceDivideView = fromSourceDivideView;
    this.fromSourceTv = fromSourceTv;
    this.headImg = headImg;
    this.mainLayout = mainLayout;
    this.messageLayout = messageLayout;
    this.multiImageView = multiImageView;
    this.multiVideo = multiVideo;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.nameTypeTv = nameTypeTv;
    this.recyclerviewVoice = recyclerviewVoice;
    this.replayTv = replayTv;
    this.seatDivideView = seatDivideView;
    this.seatView = seatView;
    this.timeTv = timeTv;
    this.topDivideView = topDivideView;
    this.videoView = videoView;
  }

  /**
   * Uses a covariant return to narrow ViewBinding's View to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() wherever it belongs.
   */
  @androidx.annotation.NonNull
  public static AssignmentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @androidx.annotation.NonNull
  public static AssignmentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent but
    // returns the item root itself, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.school_assignment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID in turn and stops at the first one that
   * returns null, so at most one missing view is named per failure.
   */
  @androidx.annotation.NonNull
  public static AssignmentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Any break leaves this block and falls through to the throw below; only the final return
    // exits normally.
    missingId: {
      missingId = "assignmentContentTv";
      TextView assignmentContentTv = rootView.findViewById(R.id.assignment_content_tv);
      if (assignmentContentTv == null) {
        break missingId;
      }

      missingId = "bottomDivideView";
      View bottomDivideView = rootView.findViewById(R.id.bottom_divide_view);
      if (bottomDivideView == null) {
        break missingId;
      }

      // The name reported for this lookup is the string fromSourcDivideView, matching the ID
      // from_sourc_divide_view rather than the field fromSourceDivideView, so that spelling is
      // what appears in the exception text.
      missingId = "fromSourcDivideView";
      View fromSourceDivideView = rootView.findViewById(R.id.from_sourc_divide_view);
      if (fromSourceDivideView == null) {
        break missingId;
      }

      missingId = "fromSourceTv";
      TextView fromSourceTv = rootView.findViewById(R.id.from_source_tv);
      if (fromSourceTv == null) {
        break missingId;
      }

      missingId = "headImg";
      ImageView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "messageLayout";
      LinearLayout messageLayout = rootView.findViewById(R.id.message_layout);
      if (messageLayout == null) {
        break missingId;
      }

      // As above, a failure here reports multiImagView, the ID's spelling, not the field name
      // multiImageView.
      missingId = "multiImagView";
      MultiImageView multiImageView = rootView.findViewById(R.id.multiImagView);
      if (multiImageView == null) {
        break missingId;
      }

      missingId = "multiVideo";
      MultiImageView multiVideo = rootView.findViewById(R.id.multiVideo);
      if (multiVideo == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "nameTypeTv";
      TextView nameTypeTv = rootView.findViewById(R.id.name_type_tv);
      if (nameTypeTv == null) {
        break missingId;
      }

      missingId = "recyclerviewVoice";
      XRecyclerView recyclerviewVoice = rootView.findViewById(R.id.recyclerview_voice);
      if (recyclerviewVoice == null) {
        break missingId;
      }

      missingId = "replayTv";
      TextView replayTv = rootView.findViewById(R.id.replay_tv);
      if (replayTv == null) {
        break missingId;
      }

      missingId = "seatDivideView";
      View seatDivideView = rootView.findViewById(R.id.seat_divide_view);
      if (seatDivideView == null) {
        break missingId;
      }

      missingId = "seatView";
      View seatView = rootView.findViewById(R.id.seat_view);
      if (seatView == null) {
        break missingId;
      }

      missingId = "timeTv";
      // This ID and multiImagView, multiVideo and videoView use camel case while the others use
      // underscores; the layout must keep each ID spelled exactly as referenced here.
      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "topDivideView";
      View topDivideView = rootView.findViewById(R.id.top_divide_view);
      if (topDivideView == null) {
        break missingId;
      }

      missingId = "videoView";
      CircleVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new AssignmentItemBinding((RelativeLayout) rootView, assignmentContentTv,
          bottomDivideView, fromSourceDivideView, fromSourceTv, headImg, mainLayout, messageLayout,
          multiImageView, multiVideo, nameLayout, nameTv, nameTypeTv, recyclerviewVoice, replayTv,
          seatDivideView, seatView, timeTv, topDivideView, videoView);
    }
    // For example, if only seat_view is absent, sixteen lookups succeed, the break skips the last
    // three, and the message ends with "seatView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
