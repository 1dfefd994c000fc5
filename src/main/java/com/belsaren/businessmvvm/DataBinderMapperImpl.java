/*
 * Resolves data binding objects for 25 layouts as an androidx DataBinderMapper, pairing a numeric
 * layout id with the tag string on the root view. Two static tables drive it.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout value into a local number from 1 to 25, which the
 * switch in getDataBinder uses. InnerLayoutIdLookup turns a tag such as
 * "layout/simple_title_layout_0" back into its R.layout value for getLayoutId. InnerBrLookup
 * serves convertBrIdToString, and collectDependencies returns further mappers. Every table is
 * filled in a static initializer and only read afterwards.
 */
package com.belsaren.businessmvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.databinding.ActivityGrammarContentNewBindingImpl;
import com.belsaren.businessmvvm.databinding.ActivityGrammerEndLayoutNewBindingImpl;
import com.belsaren.businessmvvm.databinding.ActivityGtLessonNewBindingImpl;
import com.belsaren.businessmvvm.databinding.ActivityPracticeAnalysisNewBindingImpl;
import com.belsaren.businessmvvm.databinding.ActivityPracticeAnswerNewBindingImpl;
import com.belsaren.businessmvvm.databinding.ActivityPracticeEvaluationNewBindingImpl;
import com.belsaren.businessmvvm.databinding.ActivityPracticeInfoNewBindingImpl;
import com.belsaren.businessmvvm.databinding.AppToolsbarNobgLayoutNewBindingImpl;
import com.belsaren.businessmvvm.databinding.FragmentPicbookdtClassCountryBindingImpl;
import com.belsaren.businessmvvm.databinding.GrammarSubordinatesItemNewBindingImpl;
import com.belsaren.businessmvvm.databinding.GrammerEndLayoutNewBindingImpl;
import com.example.basemoudle.binding.FourEndViewBindingImpl;
import com.belsaren.businessmvvm.databinding.ItemNumGridNewBindingImpl;
import com.belsaren.businessmvvm.databinding.MvvmLancherLayoutBindingImpl;
import com.belsaren.businessmvvm.databinding.PicBookClassCountryItemBindingImpl;
import com.belsaren.businessmvvm.databinding.PicBookDetailLayoutBindingImpl;
import com.belsaren.businessmvvm.databinding.QuestionAnaListItemNewBindingImpl;
import com.belsaren.businessmvvm.databinding.QuestionSelectItemNewBindingImpl;
import com.belsaren.businessmvvm.databinding.QuestionStemItemNewBindingImpl;
import com.belsaren.businessmvvm.databinding.SimpleTitleLayoutBindingImpl;
import com.belsaren.businessmvvm.databinding.StudySourceFragmentSourceBindingImpl;
import com.belsaren.businessmvvm.databinding.StudySourceItemLayoutBindingImpl;
import com.belsaren.businessmvvm.databinding.StudySourceLayoutBindingImpl;
import com.belsaren.businessmvvm.databinding.StudySourcePopLayoutBindingImpl;
import com.belsaren.businessmvvm.databinding.StudySourceSentencesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 25 layouts appears in three places that must agree: a LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder with its expected tag, and an
 * InnerLayoutIdLookup entry keyed by that same tag. Adding a layout means adding all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * in getDataBinder means the layout id is not handled here. The numbers follow the alphabetical
   * order of the layout names, with no gaps.
   */
  private static final int LAYOUT_ACTIVITYGRAMMARCONTENTNEW = 1;

  private static final int LAYOUT_ACTIVITYGRAMMERENDLAYOUTNEW = 2;

  private static final int LAYOUT_ACTIVITYGTLESSONNEW = 3;

  private static final int LAYOUT_ACTIVITYPRACTICEANALYSISNEW = 4;

  private static final int LAYOUT_ACTIVITYPRACTICEANSWERNEW = 5;

  private static final int LAYOUT_ACTIVITYPRACTICEEVALUATIONNEW = 6;

  private static final int LAYOUT_ACTIVITYPRACTICEINFONEW = 7;

  private static final int LAYOUT_APPTOOLSBARNOBGLAYOUTNEW = 8;

  private static final int LAYOUT_FRAGMENTPICBOOKDTCLASSCOUNTRY = 9;

  private static final int LAYOUT_GRAMMARSUBORDINATESITEMNEW = 10;

  private static final int LAYOUT_GRAMMERENDLAYOUTNEW = 11;

  private static final int LAYOUT_GRAMMERFOURENDVIEW = 12;

  private static final int LAYOUT_ITEMNUMGRIDNEW = 13;

  private static final int LAYOUT_MVVMLANCHERLAYOUT = 14;

  private static final int LAYOUT_PICBOOKCLASSCOUNTRYITEM = 15;

  private static final int LAYOUT_PICBOOKDETAILLAYOUT = 16;

  private static final int LAYOUT_QUESTIONANALISTITEMNEW = 17;

  private static final int LAYOUT_QUESTIONSELECTITEMNEW = 18;

  private static final int LAYOUT_QUESTIONSTEMITEMNEW = 19;

  private static final int LAYOUT_SIMPLETITLELAYOUT = 20;

  private static final int LAYOUT_STUDYSOURCEFRAGMENTSOURCE = 21;

  private static final int LAYOUT_STUDYSOURCEITEMLAYOUT = 22;

  private static final int LAYOUT_STUDYSOURCELAYOUT = 23;

  private static final int LAYOUT_STUDYSOURCEPOPLAYOUT = 24;

  private static final int LAYOUT_STUDYSOURCESENTENCESITEM = 25;

  /**
   * Maps an R.layout value to its local number; the initial capacity of 25 matches the 25 entries
   * put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Keyed by R.layout values, so getDataBinder can look up the id it is handed directly; an id
    // not put here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grammar_content_new, LAYOUT_ACTIVITYGRAMMARCONTENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grammer_end_layout_new, LAYOUT_ACTIVITYGRAMMERENDLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gt_lesson_new, LAYOUT_ACTIVITYGTLESSONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_analysis_new, LAYOUT_ACTIVITYPRACTICEANALYSISNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_answer_new, LAYOUT_ACTIVITYPRACTICEANSWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_evaluation_new, LAYOUT_ACTIVITYPRACTICEEVALUATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_info_new, LAYOUT_ACTIVITYPRACTICEINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolsbar_nobg_layout_new, LAYOUT_APPTOOLSBARNOBGLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picbookdt_class_country, LAYOUT_FRAGMENTPICBOOKDTCLASSCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grammar_subordinates_item_new, LAYOUT_GRAMMARSUBORDINATESITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grammer_end_layout_new, LAYOUT_GRAMMERENDLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grammer_four_end_view, LAYOUT_GRAMMERFOURENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_num_grid_new, LAYOUT_ITEMNUMGRIDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_lancher_layout, LAYOUT_MVVMLANCHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_book_class_country_item, LAYOUT_PICBOOKCLASSCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_book_detail_layout, LAYOUT_PICBOOKDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_ana_list_item_new, LAYOUT_QUESTIONANALISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_select_item_new, LAYOUT_QUESTIONSELECTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_stem_item_new, LAYOUT_QUESTIONSTEMITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_title_layout, LAYOUT_SIMPLETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_source_fragment_source, LAYOUT_STUDYSOURCEFRAGMENTSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_source_item_layout, LAYOUT_STUDYSOURCEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_source_layout, LAYOUT_STUDYSOURCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_source_pop_layout, LAYOUT_STUDYSOURCEPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_source_sentences_item, LAYOUT_STUDYSOURCESENTENCESITEM);
  }

  /**
   * Returns a new list on each call holding three mappers: the androidx base adapters mapper, an
   * instance of this class, and the mapper from com.belsaren.commonlib. The capacity of 3 matches
   * those entries.
   */
  @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.belsaren.businessmvvm.DataBinderMapperImpl());
      result.add(new com.belsaren.commonlib.DataBinderMapperImpl());
      return result;
    }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.simple_title_layout
   * gives local number 20, the view's tag must equal "layout/simple_title_layout_0", and a new
   * SimpleTitleLayoutBindingImpl is returned. A layoutId not in the table returns null without
   * reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0, which the check below treats as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views from other
      // layouts never reach the null-tag exception.
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to its layout, so this fails at once instead of
      // entering the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every local number from 1 to 25 has a case, and each case
      // either returns a binding or throws. Control therefore leaves this switch only by return or
      // exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGRAMMARCONTENTNEW: {
          // The expected string is the receiver of equals, so a tag that is not a String, or not
          // this exact text, fails the test and reaches the exception below; a non-String tag
          // never causes a ClassCastException here.
          if ("layout/activity_grammar_content_new_0".equals(tag)) {
            return new ActivityGrammarContentNewBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, showing which view carried the mismatched tag.
          throw new IllegalArgumentException("The tag for activity_grammar_content_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAMMERENDLAYOUTNEW: {
          if ("layout/activity_grammer_end_layout_new_0".equals(tag)) {
            return new ActivityGrammerEndLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grammer_end_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGTLESSONNEW: {
          if ("layout/activity_gt_lesson_new_0".equals(tag)) {
            return new ActivityGtLessonNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gt_lesson_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEANALYSISNEW: {
          if ("layout/activity_practice_analysis_new_0".equals(tag)) {
            return new ActivityPracticeAnalysisNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_analysis_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEANSWERNEW: {
          if ("layout/activity_practice_answer_new_0".equals(tag)) {
            return new ActivityPracticeAnswerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_answer_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEEVALUATIONNEW: {
          if ("layout/activity_practice_evaluation_new_0".equals(tag)) {
            return new ActivityPracticeEvaluationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_evaluation_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEINFONEW: {
          if ("layout/activity_practice_info_new_0".equals(tag)) {
            return new ActivityPracticeInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLSBARNOBGLAYOUTNEW: {
          if ("layout/app_toolsbar_nobg_layout_new_0".equals(tag)) {
            return new AppToolsbarNobgLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolsbar_nobg_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICBOOKDTCLASSCOUNTRY: {
          if ("layout/fragment_picbookdt_class_country_0".equals(tag)) {
            return new FragmentPicbookdtClassCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picbookdt_class_country is invalid. Received: " + tag);
        }
        case  LAYOUT_GRAMMARSUBORDINATESITEMNEW: {
          if ("layout/grammar_subordinates_item_new_0".equals(tag)) {
            return new GrammarSubordinatesItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grammar_subordinates_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_GRAMMERENDLAYOUTNEW: {
          if ("layout/grammer_end_layout_new_0".equals(tag)) {
            return new GrammerEndLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grammer_end_layout_new is invalid. Received: " + tag);
        }
        // Unlike the other cases, this one builds FourEndViewBindingImpl from
        // com.example.basemoudle.binding, though its layout and tag are registered in this class's
        // own tables.
        case  LAYOUT_GRAMMERFOURENDVIEW: {
          if ("layout/grammer_four_end_view_0".equals(tag)) {
            return new FourEndViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grammer_four_end_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMGRIDNEW: {
          if ("layout/item_num_grid_new_0".equals(tag)) {
            return new ItemNumGridNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_num_grid_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMLANCHERLAYOUT: {
          if ("layout/mvvm_lancher_layout_0".equals(tag)) {
            return new MvvmLancherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_lancher_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PICBOOKCLASSCOUNTRYITEM: {
          if ("layout/pic_book_class_country_item_0".equals(tag)) {
            return new PicBookClassCountryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pic_book_class_country_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PICBOOKDETAILLAYOUT: {
          if ("layout/pic_book_detail_layout_0".equals(tag)) {
            return new PicBookDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pic_book_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONANALISTITEMNEW: {
          if ("layout/question_ana_list_item_new_0".equals(tag)) {
            return new QuestionAnaListItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_ana_list_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONSELECTITEMNEW: {
          if ("layout/question_select_item_new_0".equals(tag)) {
            return new QuestionSelectItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_select_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONSTEMITEMNEW: {
          if ("layout/question_stem_item_new_0".equals(tag)) {
            return new QuestionStemItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_stem_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLETITLELAYOUT: {
          if ("layout/simple_title_layout_0".equals(tag)) {
            return new SimpleTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYSOURCEFRAGMENTSOURCE: {
          if ("layout/study_source_fragment_source_0".equals(tag)) {
            return new StudySourceFragmentSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_source_fragment_source is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYSOURCEITEMLAYOUT: {
          if ("layout/study_source_item_layout_0".equals(tag)) {
            return new StudySourceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_source_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYSOURCELAYOUT: {
          if ("layout/study_source_layout_0".equals(tag)) {
            return new StudySourceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_source_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYSOURCEPOPLAYOUT: {
          if ("layout/study_source_pop_layout_0".equals(tag)) {
            return new StudySourcePopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_source_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYSOURCESENTENCESITEM: {
          if ("layout/study_source_sentences_item_0".equals(tag)) {
            return new StudySourceSentencesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_source_sentences_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout value using InnerLayoutIdLookup. Example:
   * "layout/item_num_grid_new_0" returns R.layout.item_num_grid_new, while a null tag or any
   * string not in the map returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would also give 0 through the map, since no null key is put there. Returning
    // early skips the map and avoids loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block, so the map is filled on the
    // first non-null call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Takes an array of root views, but only views[0] is inspected. Every path that does not throw
   * returns null, because nothing follows the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown id skips the tag check and falls
    // to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view throws for any layout this mapper knows, as in the
      // single-view method. A non-null tag is not compared with anything.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name stored for a numeric variable id in InnerBrLookup. Example: 13 returns "page"
   * and 0 returns "_all". An id outside 0 to 26 returns null, as SparseArray.get does for missing
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a nested class, its static block runs when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 27 matches the ids 0 through 26 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // The ids here run up from 0 in the ASCII order of the names, so "itemVm" (uppercase V)
      // comes before "itemclick".
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickevent");
      sKeys.put(3, "content");
      sKeys.put(4, "data");
      sKeys.put(5, "event");
      sKeys.put(6, "grammarTreasureContent");
      sKeys.put(7, "grammarTreasureLesson");
      sKeys.put(8, "grammerendvm");
      sKeys.put(9, "index");
      sKeys.put(10, "itemVm");
      sKeys.put(11, "itemclick");
      sKeys.put(12, "onclick");
      sKeys.put(13, "page");
      sKeys.put(14, "picccvm");
      sKeys.put(15, "picdetVM");
      sKeys.put(16, "popVm");
      sKeys.put(17, "practiceAnalysis");
      sKeys.put(18, "practiceAnswer");
      sKeys.put(19, "practiceEvaluation");
      sKeys.put(20, "practiceInfo");
      sKeys.put(21, "presentionVM");
      sKeys.put(22, "sentence");
      sKeys.put(23, "simpleselectvm");
      sKeys.put(24, "ssfragmentVm");
      sKeys.put(25, "ssvm");
      sKeys.put(26, "testvm");
    }
  }

  /**
   * Reverses the lookup: tag string to R.layout value, read only by getLayoutId. Its tag strings
   * must match those tested in getDataBinder, or a layout id returned here would fail there with
   * IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same text the root view tag must
      // carry for the matching case in getDataBinder.
      sKeys.put("layout/activity_grammar_content_new_0", com.belsaren.businessmvvm.R.layout.activity_grammar_content_new);
      sKeys.put("layout/activity_grammer_end_layout_new_0", com.belsaren.businessmvvm.R.layout.activity_grammer_end_layout_new);
      sKeys.put("layout/activity_gt_lesson_new_0", com.belsaren.businessmvvm.R.layout.activity_gt_lesson_new);
      sKeys.put("layout/activity_practice_analysis_new_0", com.belsaren.businessmvvm.R.layout.activity_practice_analysis_new);
      sKeys.put("layout/activity_practice_answer_new_0", com.belsaren.businessmvvm.R.layout.activity_practice_answer_new);
      sKeys.put("layout/activity_practice_evaluation_new_0", com.belsaren.businessmvvm.R.layout.activity_practice_evaluation_new);
      sKeys.put("layout/activity_practice_info_new_0", com.belsaren.businessmvvm.R.layout.activity_practice_info_new);
      sKeys.put("layout/app_toolsbar_nobg_layout_new_0", com.belsaren.businessmvvm.R.layout.app_toolsbar_nobg_layout_new);
      sKeys.put("layout/fragment_picbookdt_class_country_0", com.belsaren.businessmvvm.R.layout.fragment_picbookdt_class_country);
      sKeys.put("layout/grammar_subordinates_item_new_0", com.belsaren.businessmvvm.R.layout.grammar_subordinates_item_new);
      sKeys.put("layout/grammer_end_layout_new_0", com.belsaren.businessmvvm.R.layout.grammer_end_layout_new);
      sKeys.put("layout/grammer_four_end_view_0", com.belsaren.businessmvvm.R.layout.grammer_four_end_view);
      sKeys.put("layout/item_num_grid_new_0", com.belsaren.businessmvvm.R.layout.item_num_grid_new);
      sKeys.put("layout/mvvm_lancher_layout_0", com.belsaren.businessmvvm.R.layout.mvvm_lancher_layout);
      sKeys.put("layout/pic_book_class_country_item_0", com.belsaren.businessmvvm.R.layout.pic_book_class_country_item);
      sKeys.put("layout/pic_book_detail_layout_0", com.belsaren.businessmvvm.R.layout.pic_book_detail_layout);
      sKeys.put("layout/question_ana_list_item_new_0", com.belsaren.businessmvvm.R.layout.question_ana_list_item_new);
      sKeys.put("layout/question_select_item_new_0", com.belsaren.businessmvvm.R.layout.question_select_item_new);
      sKeys.put("layout/question_stem_item_new_0", com.belsaren.businessmvvm.R.layout.question_stem_item_new);
      sKeys.put("layout/simple_title_layout_0", com.belsaren.businessmvvm.R.layout.simple_title_layout);
      sKeys.put("layout/study_source_fragment_source_0", com.belsaren.businessmvvm.R.layout.study_source_fragment_source);
      sKeys.put("layout/study_source_item_layout_0", com.belsaren.businessmvvm.R.layout.study_source_item_layout);
      sKeys.put("layout/study_source_layout_0", com.belsaren.businessmvvm.R.layout.study_source_layout);
      sKeys.put("layout/study_source_pop_layout_0", com.belsaren.businessmvvm.R.layout.study_source_pop_layout);
      // Last of the 25 entries, one for each LAYOUT_ constant.
      sKeys.put("layout/study_source_sentences_item_0", com.belsaren.businessmvvm.R.layout.study_source_sentences_item);
    }
  }
}
