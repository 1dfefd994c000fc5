/*
 * Binds the views of the grammar_err_audio_details_pageview_adapter layout, whose root is a
 * CardView, to typed public final fields so callers reach each view without their own findViewById
 * calls. Callers either inflate the layout through one of the inflate overloads, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up twenty-three views in a
 * fixed order and builds the binding only when every one is found; the first absent ID stops the
 * lookups and raises an exception naming that field. All fields are set once in the private
 * constructor, so a binding describes one inflated hierarchy for its whole life.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.widget.ThreeStarView;

import pl.droidsonroids.gif.GifImageView;

public final class GrammarErrAudioDetailsBinding implements ViewBinding {
  /**
   * Holds the same object that was given to bind, cast to CardView; getRoot returns it.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView attentionAnswerTv;

  @NonNull
  public final RelativeLayout attentionLayout;

  @NonNull
  public final View attentionLine;

  @NonNull
  public final TextView attentionTitleTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout btnLayout;

  /**
   * Looked up by its own ID and kept apart from root; findViewById also tests the root view
   * itself, so this may be the same object as root if the root carries this ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView contentRc;

  @NonNull
  public final ThreeStarView grammerThreestar;

  @NonNull
  public final RelativeLayout mineVoiceLayout;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView onlyNextTv;

  @NonNull
  public final TextView playLeftTv;

  @NonNull
  public final GifImageView playMineVoiceImv;

  @NonNull
  public final RelativeLayout previousAndNextRl;

  @NonNull
  public final RelativeLayout previousAndOnlyRl;

  @NonNull
  public final TextView previousTv;

  @NonNull
  public final TextView recordRemindTv;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleDivideLine;

  @NonNull
  public final TextView topTitleTv;

  @NonNull
  public final View view;

  /**
   * Private so instances come only from bind, which passes only views it has already found
   * non-null; the constructor stores them without further checks.
   */
  private GrammarErrAudioDetailsBinding(@NonNull CardView root, @NonNull TextView attentionAnswerTv,
      @NonNull RelativeLayout attentionLayout, @NonNull View attentionLine, @NonNull TextView attentionTitleTv,
      @NonNull View bottomLine, @NonNull RelativeLayout btnLayout, @NonNull CardView cardView,
      @NonNull RecyclerView contentRc, @NonNull ThreeStarView grammerThreestar,
      @NonNull RelativeLayout mineVoiceLayout, @NonNull TextView nextTv, @NonNull TextView onlyNextTv,
      @NonNull TextView playLeftTv, @NonNull GifImageView playMineVoiceImv,
      @NonNull RelativeLayout previousAndNextRl, @NonNull RelativeLayout previousAndOnlyRl,
      @NonNull TextView previousTv, @NonNull TextView recordRemindTv, @NonNull RecordView recordView,
      @NonNull NestedScrollView scrollView, @NonNull View titleDivideLine, @NonNull TextView topTitleTv,
      @NonNull View view) {
    this.root = root;
    this.attentionAnswerTv = attentionAnswerTv;
    this.attentionLayout = attentionLayout;
    this.attentionLine = attentionLine;
    this.attentionTitleTv = attentionTitleTv;
    this.bottomLine = bottomLine;
    this.btnLayout = btnLayout;
    this.cardView = cardView;
    this.contentRc = contentRc;
    this.grammerThreestar = grammerThreestar;
    this.mineVoiceLayout = mineVoiceLayout;
    this.nextTv = nextTv;
    this.onlyNextTv = onlyNextTv;
    this.playLeftTv = playLeftTv;
    this.playMineVoiceImv = playMineVoiceImv;
    this.previousAndNextRl = previousAndNextRl;
    this.previousAndOnlyRl = previousAndOnlyRl;
    this.previousTv = previousTv;
    this.recordRemindTv = recordRemindTv;
    this.recordView = recordView;
    this.scrollView = scrollView;
    this.titleDivideLine = titleDivideLine;
    this.topTitleTv = topTitleTv;
    this.view = view;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static GrammarErrAudioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarErrAudioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout params, the view
    // is added below with addView, and bind receives the inflated root itself rather than the
    // parent that inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.grammar_err_audio_details_pageview_adapter, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point, so if bind throws for a missing ID the half-bound
    // view is still attached to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView stored at bind time, typed narrower than ViewBinding's View so callers
    // need no cast.
    return root;
  }

  @NonNull
  public static GrammarErrAudioDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name for the error message.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names only the
      // first, attentionAnswerTv before any later one.
      id = R.id.attention_answer_tv;
      TextView attentionAnswerTv = rootView.findViewById(id);
      if (attentionAnswerTv == null) {
        missingId = "attentionAnswerTv";
        break missingId;
      }

      id = R.id.attention_layout;
      RelativeLayout attentionLayout = rootView.findViewById(id);
      if (attentionLayout == null) {
        missingId = "attentionLayout";
        break missingId;
      }

      id = R.id.attention_line;
      View attentionLine = rootView.findViewById(id);
      if (attentionLine == null) {
        missingId = "attentionLine";
        break missingId;
      }

      id = R.id.attention_title_tv;
      TextView attentionTitleTv = rootView.findViewById(id);
      if (attentionTitleTv == null) {
        missingId = "attentionTitleTv";
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        missingId = "bottomLine";
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        missingId = "btnLayout";
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      id = R.id.content_rc;
      RecyclerView contentRc = rootView.findViewById(id);
      if (contentRc == null) {
        missingId = "contentRc";
        break missingId;
      }

      id = R.id.grammer_threestar;
      ThreeStarView grammerThreestar = rootView.findViewById(id);
      if (grammerThreestar == null) {
        missingId = "grammerThreestar";
        break missingId;
      }

      id = R.id.mine_voice_layout;
      RelativeLayout mineVoiceLayout = rootView.findViewById(id);
      if (mineVoiceLayout == null) {
        missingId = "mineVoiceLayout";
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        missingId = "nextTv";
        break missingId;
      }

      id = R.id.only_next_tv;
      TextView onlyNextTv = rootView.findViewById(id);
      if (onlyNextTv == null) {
        missingId = "onlyNextTv";
        break missingId;
      }

      id = R.id.play_left_tv;
      TextView playLeftTv = rootView.findViewById(id);
      if (playLeftTv == null) {
        missingId = "playLeftTv";
        break missingId;
      }

      id = R.id.play_mine_voice_imv;
      GifImageView playMineVoiceImv = rootView.findViewById(id);
      if (playMineVoiceImv == null) {
        missingId = "playMineVoiceImv";
        break missingId;
      }

      id = R.id.previous_and_next_rl;
      RelativeLayout previousAndNextRl = rootView.findViewById(id);
      if (previousAndNextRl == null) {
        missingId = "previousAndNextRl";
        break missingId;
      }

      id = R.id.previous_and_only_rl;
      RelativeLayout previousAndOnlyRl = rootView.findViewById(id);
      if (previousAndOnlyRl == null) {
        missingId = "previousAndOnlyRl";
        break missingId;
      }

      id = R.id.previous_tv;
      TextView previousTv = rootView.findViewById(id);
      if (previousTv == null) {
        missingId = "previousTv";
        break missingId;
      }

      id = R.id.record_remind_tv;
      TextView recordRemindTv = rootView.findViewById(id);
      if (recordRemindTv == null) {
        missingId = "recordRemindTv";
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        missingId = "recordView";
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      id = R.id.title_divide_line;
      View titleDivideLine = rootView.findViewById(id);
      if (titleDivideLine == null) {
        missingId = "titleDivideLine";
        break missingId;
      }

      // This ID comes from com.record.R rather than the app's R class, so the layout must give
      // this TextView the ID declared in that module.
      id = com.record.R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(id);
      if (topTitleTv == null) {
        missingId = "topTitleTv";
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; rootView is cast to CardView here, so
      // a root of any other type fails with ClassCastException even when every ID exists.
      return new GrammarErrAudioDetailsBinding((CardView) rootView, attentionAnswerTv,
          attentionLayout, attentionLine, attentionTitleTv, bottomLine, btnLayout, cardView,
          contentRc, grammerThreestar, mineVoiceLayout, nextTv, onlyNextTv, playLeftTv,
          playMineVoiceImv, previousAndNextRl, previousAndOnlyRl, previousTv, recordRemindTv,
          recordView, scrollView, titleDivideLine, topTitleTv, view);
    }
    // Runs only when a break left the block, so missingId is always assigned here; for example a
    // layout without R.id.record_view but with every earlier ID gives "Missing required view with
    // ID: recordView", the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
