/*
 * Keeps three lookups, all filled by add from one list: layout id to case index, layout id to
 * name, and root tag to layout id. getDataBinder uses the first two to check the root tag and pick
 * the binding class, and getLayoutId uses the third. Entries in the static list and cases in the
 * switch are tied by index, so the two must change together.
 */
package com.garvafen.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.binding.AnswerRecordBinding;
import com.garvafen.app.binding.AudioBottomViewBinding;
import com.garvafen.app.binding.AudioListItemBindingImpl;
import com.garvafen.app.binding.ChivoxRecordBinding;
import com.garvafen.app.binding.ChooseStyleBinding;
import com.garvafen.app.binding.CorrectItemBinding;
import com.garvafen.app.binding.CustomBannerBinding;
import com.garvafen.app.binding.FrameBodyBinding;
import com.garvafen.app.binding.GrammerBinding;
import com.garvafen.app.binding.GrammarChivoxBinding;
import com.garvafen.app.binding.GrammerEndToolbarBinding;
import com.garvafen.app.binding.MicRecordBinding;
import com.garvafen.app.binding.MicphoneVoiceLottieBinding;
import com.garvafen.app.binding.PlayerBinding;
import com.garvafen.app.binding.RecordListBinding;
import com.garvafen.app.binding.SentenceBindingImpl;
import com.garvafen.app.binding.TitleBarBinding2;
import com.garvafen.app.binding.ToefChooseItemBinding;
import com.garvafen.app.binding.ToefEndingBindingImpl;
import com.garvafen.app.binding.VideoListItemBindingImpl;
import com.garvafen.app.binding.VideoPlayerBinding2;
import com.garvafen.app.binding.WordItemBinding;

import java.util.HashMap;

/**
 * Resolves the app module's data-binding layouts into their binding classes, the way the
 * data-binding compiler's mapper does: the layout id picks the entry and the root view must carry
 * the tag "layout/NAME_0". Layouts not listed here return null so the other mappers can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Index 0 stays unused because SparseIntArray.get returns 0 for ids that were never added, and
   * getDataBinder reads 0 as no entry.
   */
  private static final SparseIntArray LAYOUT_INDEX = new SparseIntArray();
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<String>();
  /**
   * Keys are full root tags, for example "layout/bl_item_word_bar_0" for bl_item_word_bar.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  /**
   * Writing all three tables in one call keeps them consistent: the tag is always built from the
   * same name that getDataBinder later checks against.
   */
  private static void add(int layoutId, int index, String name) {
    LAYOUT_INDEX.put(layoutId, index);
    LAYOUT_NAMES.put(layoutId, name);
    TAG_TO_LAYOUT.put("layout/" + name + "_0", layoutId);
  }

  static {
    // The index given here selects the switch case below. Example: adv_pic_popwindow_layout has
    // index 2, so a root tagged "layout/adv_pic_popwindow_layout_0" gets a TitleBarBinding2.
    add(R.layout.adv_pics_popwindow_layout, 1, "adv_pics_popwindow_layout");
    add(R.layout.adv_pic_popwindow_layout, 2, "adv_pic_popwindow_layout");
    add(R.layout.toef_ending_show_layout, 3, "toef_ending_show_layout");
    add(R.layout.audio_list_item_layout, 4, "audio_list_item_layout");
    add(R.layout.activity_grammer_end_layout, 5, "activity_grammer_end_layout");
    add(R.layout.grammer_end_layout, 6, "grammer_end_layout");
    add(R.layout.item_grammer_chivox_layout, 7, "item_grammer_chivox_layout");
    add(R.layout.bl_item_empty_bar, 8, "bl_item_empty_bar");
    add(R.layout.bl_item_word_bar, 9, "bl_item_word_bar");
    add(R.layout.audio_bottom_all_layout, 10, "audio_bottom_all_layout");
    add(R.layout.video_list_item_layout, 11, "video_list_item_layout");
    add(R.layout.toef_choose_image_item_layout, 12, "toef_choose_image_item_layout");
    add(R.layout.record_btn_view, 13, "record_btn_view");
    add(R.layout.activity_grammer_video_layout, 14, "activity_grammer_video_layout");
    add(R.layout.activity_grammer_chivox_layout, 15, "activity_grammer_chivox_layout");
    add(R.layout.video_show_pop_layout, 16, "video_show_pop_layout");
    add(R.layout.miphone_ani_layout, 17, "miphone_ani_layout");
    add(R.layout.toef_choose_item_layout, 18, "toef_choose_item_layout");
    add(R.layout.toef_subject_window_layout, 19, "toef_subject_window_layout");
    add(R.layout.toef_subject_chivox_style, 20, "toef_subject_chivox_style");
    add(R.layout.toef_subject_choose_style, 21, "toef_subject_choose_style");
    add(R.layout.study_source_sentences_item, 22, "study_source_sentences_item");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int index = LAYOUT_INDEX.get(layoutId);
    // This covers ids that were never added, which come back as 0.
    if (index <= 0) {
      return null;
    }
    Object tag = view.getTag();
    // A view with no tag throws RuntimeException; a tag for another name throws
    // IllegalArgumentException naming the layout and the tag received.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = LAYOUT_NAMES.get(layoutId);
    // The expected tag is rebuilt from the stored name, so it always matches the key that add put
    // into TAG_TO_LAYOUT.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Every index from 1 to 22 has a case. An added index without a case would pass the tag check
    // and still return null.
    switch (index) {
      case 1: return new CustomBannerBinding(component, view);
      case 2: return new TitleBarBinding2(component, view);
      case 3: return new ToefEndingBindingImpl(component, view);
      case 4: return new AudioListItemBindingImpl(component, view);
      case 5: return new GrammerEndToolbarBinding(component, view);
      case 6: return new GrammerBinding(component, view);
      case 7: return new AnswerRecordBinding(component, view);
      case 8: return new FrameBodyBinding(component, view);
      case 9: return new WordItemBinding(component, view);
      case 10: return new AudioBottomViewBinding(component, view);
      case 11: return new VideoListItemBindingImpl(component, view);
      case 12: return new ToefChooseItemBinding(component, view);
      case 13: return new ChivoxRecordBinding(component, view);
      case 14: return new VideoPlayerBinding2(component, view);
      case 15: return new GrammarChivoxBinding(component, view);
      case 16: return new PlayerBinding(component, view);
      case 17: return new MicphoneVoiceLottieBinding(component, view);
      case 18: return new CorrectItemBinding(component, view);
      case 19: return new ChooseStyleBinding(component, view);
      case 20: return new MicRecordBinding(component, view);
      case 21: return new RecordListBinding(component, view);
      case 22: return new SentenceBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags give 0, the same no-entry value that getDataBinder uses.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than _all gives null.
    return localId == BR._all ? "_all" : null;
  }
}
