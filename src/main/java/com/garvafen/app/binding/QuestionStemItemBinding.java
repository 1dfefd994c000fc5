/*
 * Holds typed references to twenty child views of the question_stem_item layout, plus its
 * RelativeLayout root. inflate inflates that layout detached, adds it to the parent if asked, and
 * hands the root to bind. bind runs twenty findViewById lookups in the order of its steps. Because
 * the constructor is private, bind is the only way to get a holder, and it builds one only when
 * every required view is present. A missing view ends the lookups at once with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.MultilineEditText;

public final class QuestionStemItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and stored only after bind has cast rootView to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field holds the view bind found under the matching id; the fields are final and
   * set once in the constructor, so they refer to the same views for the holder's whole lifetime.
   */
  @NonNull
  public final ImageView audioAnimImv;

  @NonNull
  public final TextView audioDurationTv;

  @NonNull
  public final ImageView audioImv;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final TextView audioTitleTv;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imgImv;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView imgTitleTv;

  @NonNull
  public final RelativeLayout inputFillLayout;

  @NonNull
  public final RelativeLayout inputMultilineLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final MultilineEditText multilineEt;

  @NonNull
  public final RecyclerView recyclerViewInput;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final ImageView videoActionImv;

  @NonNull
  public final ImageView videoImv;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * The arguments must arrive in the order bind passes them. Many parameters share a type, so
   * swapping two of them would still compile but store the wrong view.
   */
  private QuestionStemItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioAnimImv,
      @NonNull TextView audioDurationTv, @NonNull ImageView audioImv,
      @NonNull RelativeLayout audioLayout, @NonNull TextView audioTitleTv,
      @NonNull TextView contentTitleTv, @NonNull TextView contentTv, @NonNull ImageView imgImv,
      @NonNull RelativeLayout imgLayout, @NonNull TextView imgTitleTv,
      @NonNull RelativeLayout inputFillLayout, @NonNull RelativeLayout inputMultilineLayout,
      @NonNull RelativeLayout layout, @NonNull MultilineEditText multilineEt,
      @NonNull RecyclerView recyclerViewInput, @NonNull RelativeLayout textLayout,
      @NonNull ImageView videoActionImv, @NonNull ImageView videoImv,
      @NonNull RelativeLayout videoLayout, @NonNull TextView videoTitleTv) {
    this.rootLayout = rootView;
    this.audioAnimImv = audioAnimImv;
    this.audioDurationTv = audioDurationTv;
    this.audioImv = audioImv;
    this.audioLayout = audioLayout;
    this.audioTitleTv = audioTitleTv;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.imgImv = imgImv;
    this.imgLayout = imgLayout;
    this.imgTitleTv = imgTitleTv;
    this.inputFillLayout = inputFillLayout;
    this.inputMultilineLayout = inputMultilineLayout;
    this.layout = layout;
    this.multilineEt = multilineEt;
    this.recyclerViewInput = recyclerViewInput;
    this.textLayout = textLayout;
    this.videoActionImv = videoActionImv;
    this.videoImv = videoImv;
    this.videoLayout = videoLayout;
    this.videoTitleTv = videoTitleTv;
  }

  /**
   * Returns the root that bind received; no new lookup is done.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuestionStemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionStemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false; attaching is done
    // next, and a true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.question_stem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the views are looked up from the inflated root, not
    // from the parent.
    return bind(root);
  }

  @NonNull
  public static QuestionStemItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is looked up and not found.
    String missingId;
    // missingId is set before each lookup, so a break out of this labeled block leaves it naming
    // the first view not found, and the later views are not searched.
    missingId: {
      missingId = "audioAnimImv";
      ImageView audioAnimImv = rootView.findViewById(R.id.audio_anim_imv);
      if (audioAnimImv == null) {
        break missingId;
      }

      missingId = "audioDurationTv";
      TextView audioDurationTv = rootView.findViewById(R.id.audio_duration_tv);
      if (audioDurationTv == null) {
        break missingId;
      }

      missingId = "audioImv";
      ImageView audioImv = rootView.findViewById(R.id.audio_imv);
      if (audioImv == null) {
        break missingId;
      }

      missingId = "audioLayout";
      RelativeLayout audioLayout = rootView.findViewById(R.id.audio_layout);
      if (audioLayout == null) {
        break missingId;
      }

      missingId = "audioTitleTv";
      TextView audioTitleTv = rootView.findViewById(R.id.audio_title_tv);
      if (audioTitleTv == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If content_title_tv is missing, the five audio views
      // have already been found and the exception message ends with contentTitleTv.
      missingId = "contentTitleTv";
      TextView contentTitleTv = rootView.findViewById(R.id.content_title_tv);
      if (contentTitleTv == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "imgImv";
      ImageView imgImv = rootView.findViewById(R.id.img_imv);
      if (imgImv == null) {
        break missingId;
      }

      missingId = "imgLayout";
      RelativeLayout imgLayout = rootView.findViewById(R.id.img_layout);
      if (imgLayout == null) {
        break missingId;
      }

      missingId = "imgTitleTv";
      TextView imgTitleTv = rootView.findViewById(R.id.img_title_tv);
      if (imgTitleTv == null) {
        break missingId;
      }

      missingId = "inputFillLayout";
      RelativeLayout inputFillLayout = rootView.findViewById(R.id.input_fill_layout);
      if (inputFillLayout == null) {
        break missingId;
      }

      missingId = "inputMultilineLayout";
      RelativeLayout inputMultilineLayout = rootView.findViewById(R.id.input_multiline_layout);
      if (inputMultilineLayout == null) {
        break missingId;
      }

      missingId = "layout";
      // findViewById also checks rootView itself, so the root would match here if it carried this
      // id.
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "multilineEt";
      // The generic result of findViewById is assigned to MultilineEditText, so a view under
      // multiline_et of another type fails with ClassCastException rather than the missing-view
      // exception.
      MultilineEditText multilineEt = rootView.findViewById(R.id.multiline_et);
      if (multilineEt == null) {
        break missingId;
      }

      missingId = "recyclerViewInput";
      // The same type rule applies to this RecyclerView lookup; this class only takes the
      // reference and sets no adapter or layout manager on it.
      RecyclerView recyclerViewInput = rootView.findViewById(R.id.recycler_view_input);
      if (recyclerViewInput == null) {
        break missingId;
      }

      missingId = "textLayout";
      RelativeLayout textLayout = rootView.findViewById(R.id.text_layout);
      if (textLayout == null) {
        break missingId;
      }

      missingId = "videoActionImv";
      ImageView videoActionImv = rootView.findViewById(R.id.video_action_imv);
      if (videoActionImv == null) {
        break missingId;
      }

      missingId = "videoImv";
      ImageView videoImv = rootView.findViewById(R.id.video_imv);
      if (videoImv == null) {
        break missingId;
      }

      missingId = "videoLayout";
      RelativeLayout videoLayout = rootView.findViewById(R.id.video_layout);
      if (videoLayout == null) {
        break missingId;
      }

      missingId = "videoTitleTv";
      TextView videoTitleTv = rootView.findViewById(R.id.video_title_tv);
      if (videoTitleTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, and the cast further requires the
      // layout's top view to be a RelativeLayout.
      return new QuestionStemItemBinding((RelativeLayout) rootView, audioAnimImv, audioDurationTv,
          audioImv, audioLayout, audioTitleTv, contentTitleTv, contentTv, imgImv, imgLayout,
          imgTitleTv, inputFillLayout, inputMultilineLayout, layout, multilineEt, recyclerViewInput,
          textLayout, videoActionImv, videoImv, videoLayout, videoTitleTv);
    }
    // Only a break from the block gets here, because the success path returns inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
