package com.garvafen.app.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.businessmvvm.ui.activity.NewGrammarTreasureContentActivity;
import com.belsaren.businessmvvm.ui.activity.PracticeEvaluationActivity;
import com.belsaren.businessmvvm.ui.activity.PracticeResultActivity;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.activity.ErrorBookActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.activity.LevelEvaluatingActivity;
import com.garvafen.app.view.activity.PracticeActivity;
import com.garvafen.app.view.activity.PracticeContentActivity;
import com.garvafen.app.view.kmodule.GrammerChivoxActivity;
import com.garvafen.app.view.kmodule.GrammerChivoxNewActivity;
import com.garvafen.app.view.kmodule.GrammerPlayerAvtivity;
import com.garvafen.app.view.blactivity.BLClassLessonListOfNewActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Grammar course, practice papers, evaluations and the error book, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PracticeScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private static <T extends Activity> T open(Class<T> cls, Intent intent) {
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  private static Intent intent(Class<?> cls) {
    return new Intent(RuntimeEnvironment.getApplication(), cls);
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  /** Taps the view a user taps for the visible text: the text view or its nearest clickable parent. */
  private static void tap(Activity activity, String text) {
    AppDriver.waitUntil(() -> AppDriver.findText(activity.getWindow().getDecorView(), text) != null);
    View view = AppDriver.findText(activity.getWindow().getDecorView(), text);
    assertNotNull(text + " not in " + texts(activity), view);
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    tapView(AppDriver.scrollTo(view)); // a finger drawn up or down the page brings it into reach
  }

  /**
   * A finger on the view, after a pause: a person takes a moment between two taps, and the app drops
   * a second tap on the same view id within 500 ms of real time (ClickUtils).
   */
  private static void tapView(View view) {
    try {
      Thread.sleep(600);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    AppDriver.tap(view);
    AppDriver.settle(700); // 1.5 s after the finger, with the tap's own 800 ms: a clip the tap starts (2 s) still plays
  }

  /** Picks a choice option ("A. has"): its round button sits beside the option text. */
  private static void choose(Activity activity, String option, int buttonId) {
    AppDriver.waitUntil(() -> AppDriver.findText(activity.getWindow().getDecorView(), option) != null);
    View text = AppDriver.findText(activity.getWindow().getDecorView(), option);
    assertNotNull(option + " not in " + texts(activity), text);
    AppDriver.tap(AppDriver.scrollTo(((View) text.getParent()).findViewById(buttonId)));
  }

  /** The screen that the given one started last, once its data has come. */
  private static Activity next(Activity from) {
    AppDriver.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
    Activity next = AppDriver.follow(from);
    assertNotNull("nothing started from " + from, next);
    AppDriver.settle(3000);
    return next;
  }

  /** Checks that the screen shows the text, once its data has come. */
  private static void assertShows(Activity activity, String text) {
    AppDriver.waitUntil(() -> texts(activity).contains(text));
    assertTrue(texts(activity).toString(), texts(activity).contains(text));
  }

  /** Checks that the texts lie on the screen with a size, or on the page where it scrolls, as a user sees them. */
  private static void assertSeen(Activity activity, String... texts) {
    for (String text : texts) {
      View view = AppDriver.findText(activity.getWindow().getDecorView(), text);
      assertTrue(text + " not on the screen", view != null && AppDriver.onScreen(AppDriver.scrollTo(view)));
    }
  }

  /** Checks that the first star of the stars (view of the id) and the texts lie on the screen, each with a size. */
  private static void assertOnScreen(Activity activity, int stars, String... texts) {
    View star = activity.findViewById(stars).findViewById(com.example.basemoudle.R.id.iv_first_star);
    assertEquals("a squeezed star", star.getHeight(), star.getWidth());
    List<View> views = new java.util.ArrayList<>(List.of(star));
    for (String text : texts) views.add(AppDriver.findText(activity.getWindow().getDecorView(), text));
    for (View view : views) {
      assertTrue(view + " not on the screen", AppDriver.onScreen(view));
    }
  }

  /**
   * Checks that back and the white title 练习 (the view of the id) lie at the top of a paper's info, over its
   * header picture and above the info lines, and that a finger on back closes the info.
   */
  private static void assertBarOverHeaderCloses(Activity info, int title) {
    TextView name = info.findViewById(title);
    View back = info.findViewById(com.garvafen.app.R.id.toolbar_left_img);
    assertEquals("练习", name.getText().toString());
    assertEquals(android.graphics.Color.WHITE, name.getCurrentTextColor());
    AppDriver.assertInside(info.findViewById(com.garvafen.app.R.id.info_bg_icon), back, name);
    android.graphics.Rect bar = new android.graphics.Rect(), line = new android.graphics.Rect();
    info.findViewById(com.garvafen.app.R.id.content_tv).getGlobalVisibleRect(line);
    for (View view : List.of(back, name)) assertTrue(view + " below the info", view.getGlobalVisibleRect(bar) && bar.bottom <= line.top);
    tapView(back);
    assertTrue(info.isFinishing());
  }

  /** Checks that the word lies on the screen right after the count (view of the id), on its line. */
  private static void assertBeside(Activity activity, int count, String word) {
    View number = activity.findViewById(count), text = AppDriver.findText(activity.getWindow().getDecorView(), word);
    assertTrue(word + " not beside its count", AppDriver.onScreen(text) && text.getParent() == number.getParent()
        && text.getTop() == number.getTop() && text.getLeft() >= number.getRight() && text.getLeft() - number.getRight() < 48);
  }

  private int count(String method) {
    int count = 0;
    synchronized (server.requests) {
      for (Map<String, String> request : server.requests) {
        if (method.equals(request.get("method"))) {
          count++;
        }
      }
    }
    return count;
  }

  private Map<String, String> last(String method) {
    AppDriver.waitUntil(() -> count(method) > 0);
    Map<String, String> found = null;
    synchronized (server.requests) {
      for (Map<String, String> request : server.requests) {
        if (method.equals(request.get("method"))) {
          found = request;
        }
      }
    }
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }

  @Test
  public void oldGrammarPartReachesItsResult() {
    // the old lesson card's part 1; each question's options and 下一题/完成 lie on its page or below, where it scrolls
    Activity lessons = oldLessonList();
    tap(lessons, "课前预习");
    Activity screen = next(lessons);
    assertShows(screen, "She ___ a cat.");
    choose(screen, "A. has", com.garvafen.app.R.id.choice_text_imv);
    tap(screen, "下一题");
    choose(screen, "A. is", com.garvafen.app.R.id.choice_text_imv);
    tap(screen, "完成");

    Activity result = next(screen);
    assertEquals("{\"9102\":[\"A\"]}", last("grammarVideoCourse_answer").get("user_answer"));
    assertShows(result, "恭喜完成课前预习，本次得分");
    assertOnScreen(result, com.garvafen.app.R.id.grammer_four_threestar, "恭喜完成课前预习，本次得分", "重新答题", "继续学习");
    assertEquals("30101", last("grammarVideoCourse_categoryInfo").get("video_course_lesson_id"));
  }

  @Test
  public void mvvmGrammarPartReachesItsResult() {
    // extras as the MVVM GrammarTreasureLessonActivity.dispenseJump puts them for part 1
    Activity screen = lessonPart(NewGrammarTreasureContentActivity.class, 1);
    assertShows(screen, "She ___ a cat.");
    choose(screen, "A. has", com.belsaren.businessmvvm.R.id.choice_text_imv);
    tap(screen, "下一题");
    Map<String, String> answer = last("grammarVideoCourse_answer");
    assertEquals("31", answer.get("new_material_id"));
    assertEquals("{\"9101\":[\"A\"]}", answer.get("user_answer"));
    choose(screen, "A. is", com.belsaren.businessmvvm.R.id.choice_text_imv);
    tap(screen, "完成");
    Activity result = next(screen);
    assertShows(result, "恭喜完成课前预习，本次得分");
    assertOnScreen(result, com.belsaren.businessmvvm.R.id.grammer_four_threestar, "恭喜完成课前预习，本次得分", "重新答题", "继续学习");
    assertFalse(texts(result).toString(), texts(result).contains("加载中..."));
    // the lesson card now shows the part done and the wrong answer in its error book
    Activity lesson = mvvmLessonList();
    assertShows(lesson, "已完成");
    assertShows(lesson, "错题(3)");
  }

  @Test
  public void mvvmLessonCardShowsPartsAndOpensOne() {
    // extras as BLClassLessonListOfNewActivity puts them for a grammar video course material
    Activity lesson = mvvmLessonList();
    assertShows(lesson, "Lesson1");
    assertShows(lesson, "Red and Blue");
    assertShows(lesson, "错题(2)");
    assertShows(lesson, "课后练习");
    tap(lesson, "课前预习");
    Activity content = next(lesson);
    assertShows(content, "She ___ a cat.");
    // 视频学习 plays the video, and back over it closes it before the video's end
    tap(lesson, "视频学习");
    AppDriver.waitUntil(() -> Shadows.shadowOf(lesson).peekNextStartedActivity() != null);
    Activity player = AppDriver.follow(lesson);
    AppDriver.tap(player.findViewById(com.garvafen.app.R.id.video_back_btn));
    assertTrue(player.isFinishing());
    assertEquals(0, count("studyGrammarVideoCourseLesson_answer"));
  }

  @Test
  public void oldSpeakingPartReachesItsResult() {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // extras as the old lesson list's part 4 (openLessonByCategory) puts them
    Activity screen = open(GrammerChivoxActivity.class, intent(GrammerChivoxActivity.class)
        .putExtra("courseid", 301)
        .putExtra("lessonid", 30101)
        .putExtra("lessonNum", 1));
    assertShows(screen, "I like red.");
    assertEquals("30101", last("grammarVideoCourse_questionLists").get("video_course_lesson_id"));
    speakEveryPage(screen, "grammarVideoCourse_answer");
    Activity result = next(screen);
    assertEquals("9402", last("grammarVideoCourse_answer").get("question_id"));
    assertShows(result, "恭喜完成知识应用，本次得分");
    // 继续学习 tells the server the lesson goes on
    tap(result, "继续学习");
    assertEquals("30101", last("grammarVideoCourse_next").get("lesson_id"));
  }

  /** Records each of the two speaking pages until the part lets the child go on, then goes on. */
  private void speakEveryPage(Activity screen, String answerMethod) {
    RecyclerView pages = screen.findViewById(com.garvafen.app.R.id.chivox_content_rc);
    for (int page = 0; page < 2; page++) {
      int current = page;
      AppDriver.waitUntil(() -> pages.findViewHolderForAdapterPosition(current) != null);
      View card = pages.findViewHolderForAdapterPosition(page).itemView;
      // the record button shows its idle picture before the first recording
      assertTrue(AppDriver.onScreen(card.findViewById(com.garvafen.app.R.id.record_view)));
      // the speech stand-in scores 0: after five tries the part lets the child go on
      for (int attempt = 0; attempt < 5; attempt++) {
        com.garvafen.app.widget.RecordView record = card.findViewById(com.garvafen.app.R.id.record_view);
        tapView(record);
        // while it records, the hint tells the child to tap to stop, and the next button keeps its word
        if (record.isRecording()) {
          TextView hint = card.findViewById(com.garvafen.app.R.id.record_remind_tv);
          assertEquals("点击停止录音", hint.getText().toString());
          assertTrue(AppDriver.onScreen(hint));
          assertTrue(List.of("下一题", "完成").contains(((TextView) card.findViewById(com.garvafen.app.R.id.next_tv)).getText().toString()));
        }
        // the recording runs once the engine is up, and its countdown may end it before a second tap
        AppDriver.waitUntil(() -> ChivoxInstance.getInstance(screen).isEngineRunning() || !record.isRecording());
        if (record.isRecording()) {
          tapView(record);
        }
        // scored, and the record button back on once the stars' sound has played
        AppDriver.waitUntil(() -> !ChivoxInstance.getInstance(screen).isChivoxing() && record.isClickable());
      }
      // the page's sentence was scored, and 我的录音 plays the child's recording
      String sentence = page == 0 ? "I like red." : "The ball is blue.";
      assertEquals(sentence, ((TextView) card.findViewById(com.garvafen.app.R.id.attention_answer_tv)).getText().toString());
      tapView(card.findViewById(com.garvafen.app.R.id.mine_voice_layout));
      AppDriver.waitUntil(() -> AudioPlayer.getInstance().playing);
      assertTrue(AudioPlayer.getInstance().currentUrl, AudioPlayer.getInstance().currentUrl.endsWith(AudioNameUtils.md5(sentence) + ".wav"));
      // the part lets the child go on: its button takes a finger again
      View next = card.findViewById(com.garvafen.app.R.id.next_tv);
      AppDriver.waitUntil(next::isClickable);
      tapView(next);
      int answers = page + 1;
      AppDriver.waitUntil(() -> count(answerMethod) >= answers);
      // the answer sent is the scored sentence, word by word
      String answer = last(answerMethod).get("user_answer");
      for (String word : sentence.replace(".", "").split(" ")) assertTrue(answer, answer.contains("\"char\":\"" + word + "\""));
    }
  }

  @Test
  public void newStudySpeakingPartReachesItsResult() throws Exception {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // extras as the MVVM lesson screen's dispenseJump puts them for part 4
    Activity screen = lessonPart(GrammerChivoxNewActivity.class, 4);
    assertShows(screen, "1/2");
    speakEveryPage(screen, "studyGrammarVideoCourseLesson_answer");
    Activity result = next(screen);
    assertEquals("9402", last("studyGrammarVideoCourseLesson_answer").get("question_id"));
    assertShows(result, "恭喜完成知识应用，本次得分");
  }

  /** The MVVM lesson list of material 31. */
  private Activity mvvmLessonList() {
    return open(com.belsaren.businessmvvm.ui.activity.GrammarTreasureLessonActivity.class,
        intent(com.belsaren.businessmvvm.ui.activity.GrammarTreasureLessonActivity.class)
            .putExtra("newMaterialId", "31")
            .putExtra("title", "Hello, Colors!")
            .putExtra("classId", "7"));
  }

  /** A part of lesson 1 of material 31, with the extras the MVVM lesson list's dispenseJump puts. */
  private Activity lessonPart(Class<? extends Activity> cls, int questionCategory) {
    return open(cls, intent(cls)
        .putExtra("newMaterialId", "31")
        .putExtra("classId", "7")
        .putExtra("title", "Lesson1")
        .putExtra("questionCategory", questionCategory));
  }

  /** The old lesson list of course 301, as BLAICourseFragment opens it. */
  private Activity oldLessonList() {
    return open(GrammarTreasureLessonActivity.class, intent(GrammarTreasureLessonActivity.class)
        .putExtra("title", "Hello, Colors!")
        .putExtra("url", server.baseUrl() + "h5/video-course/301")
        .putExtra("course_id", 301));
  }

  @Test
  public void grammarVideoPartCompletesIntoItsResult() {
    Activity lessons = oldLessonList();
    // its card's 视频学习 part
    tap(lessons, "视频学习");
    Activity player = next(lessons);
    // at the video's end the part counts as watched: its answer goes out and the result opens
    Activity result = next(player);
    assertEquals("9201", last("grammarVideoCourse_answer").get("question_id"));
    assertShows(result, "恭喜完成视频学习，本次得分");
  }

  @Test
  public void oldGrammarPracticeShowsTheRightAnswer() {
    Activity lessons = oldLessonList();
    // its card's 课后练习 part
    tap(lessons, "课后练习");
    Activity practice = next(lessons);
    assertShows(practice, "The sky is ___.");
    AppDriver.assertTitleBarAbove(practice, practice.findViewById(com.garvafen.app.R.id.viewpager));
    // a wrong pick shows the right answer and its analysis
    choose(practice, "B. red", com.garvafen.app.R.id.choice_text_imv);
    assertShows(practice, "On a clear day the sky is blue.");
  }

  @Test
  public void errorBookListsServerEntries() {
    Activity screen = open(ErrorBookActivity.class, intent(ErrorBookActivity.class));
    assertShows(screen, "Unit Tests");
    AppDriver.assertTitleBarAbove(screen, screen.findViewById(com.garvafen.app.R.id.recyclerview));
    assertShows(screen, "2道错题");
    tap(screen, "Grammar Videos");
    Activity errors = next(screen);
    assertShows(errors, "Grammar Videos错题");
    AppDriver.assertTitleBarAbove(errors, errors.findViewById(com.garvafen.app.R.id.recyclerview));
    assertShows(errors, "第2题");
    assertEquals("1", last("errorBook_videoCourseErrorQuestionBySearch").get("system_id"));
  }

  @Test
  public void repairedPracticeErrorLeavesTheErrorBook() {
    Activity book = open(ErrorBookActivity.class, intent(ErrorBookActivity.class));
    tap(book, "Unit Tests");
    Activity errors = next(book);
    assertShows(errors, "第2题");
    AppDriver.assertTitleBarAbove(errors, errors.findViewById(com.garvafen.app.R.id.recyclerview));
    tap(errors, "第1题");
    Activity details = next(errors);
    assertShows(details, "Which number comes after nine?");
    AppDriver.assertTitleBarAbove(details, details.findViewById(com.garvafen.app.R.id.viewpager));
    tap(details, "下一题");
    assertSeen(details, "How many fingers are on one hand?");
    tap(details, "上一题");
    assertSeen(details, "Which number comes after nine?");

    choose(details, "B. ten", com.garvafen.app.R.id.choice_text_imv);
    AppDriver.settle(3000);
    assertEquals("{\"822\":[\"B\"]}", last("errorBook_evaluationErrorQuestionRepair").get("repair_answer"));
    // the repaired question is gone: the other wrong answer is all that is left
    assertShows(details, "How many fingers are on one hand?");
    Activity again = open(ErrorBookActivity.class, intent(ErrorBookActivity.class));
    assertShows(again, "1道错题");
  }

  @Test
  public void lessonErrorsOpenTheirDetails() {
    Activity lesson = mvvmLessonList();
    tap(lesson, "错题(2)");
    Activity errors = next(lesson);
    assertShows(errors, "第2题");
    // sent without the trailing space the old code gave the method name
    assertEquals("31", last("errorBook_videoCourseErrorQuestionBySearch").get("new_material_id"));
    tap(errors, "第1题");
    Activity details = next(errors);
    assertShows(details, "She ___ a cat.");
    AppDriver.assertTitleBarAbove(details, details.findViewById(com.garvafen.app.R.id.viewpager));
    tap(details, "下一题");
    assertSeen(details, "Bananas are ___.");
    tap(details, "上一题");
    assertSeen(details, "She ___ a cat.", "B. have");
    // a category without errors (视频学习) shows none of the other categories' rows
    tap(errors, "全部");
    View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    android.widget.ListView levels = popup.findViewById(com.garvafen.app.R.id.class_level_listview);
    View video = AppDriver.findText(popup, "视频学习");
    while (video.getParent() != levels) {
      video = (View) video.getParent();
    }
    levels.performItemClick(video, levels.getPositionForView(video), 0);
    assertShows(errors, "暂无数据");
    assertFalse(texts(errors).toString(), texts(errors).contains("第2题"));
  }

  @Test
  public void evaluationWeeksOpenTheirPapers() {
    // extras as LevelContentPresenter puts them for the "evaluation" study type
    Activity weeks = open(LevelEvaluatingActivity.class, intent(LevelEvaluatingActivity.class)
        .putExtra("leveId", "3")
        .putExtra("classId", "7"));
    assertShows(weeks, "Week 2 Practice");
    tap(weeks, "Week 1 Practice");
    Activity papers = next(weeks);
    assertShows(papers, "Unit 1 Colours");

    tap(papers, "Unit 2 Animals");
    AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garvafen.app.R.id.title_tv);
    assertEquals("该测评还未解锁", toast.getText().toString());
    tap(papers, "Unit 1 Colours");
    Activity practice = next(papers);
    assertShows(practice, "题目数量：2");
    // the info lies below its header picture, and 开始 starts the paper
    assertSeen(practice, "练习目标：Name the colours around you.", "适应人群：1", "题目数量：2");
    // none of the result's views shows on the info
    for (int id : new int[] {com.garvafen.app.R.id.answer_btn, com.garvafen.app.R.id.circle_progress,
        com.garvafen.app.R.id.error_rl, com.garvafen.app.R.id.correct_rl}) assertFalse(AppDriver.onScreen(practice.findViewById(id)));
    assertBarOverHeaderCloses(practice, com.garvafen.app.R.id.title_tv);
    tap(papers, "Unit 1 Colours");
    Activity again = next(papers);
    tap(again, "开始");
    assertShows(next(again), "What colour is the sky?");
  }

  @Test
  public void oldPracticeHandInShowsResultAndAnalysis() {
    // extras as LevelEvaluationListActivity puts them for a paper not done yet
    Activity info = open(PracticeActivity.class, intent(PracticeActivity.class)
        .putExtra("isDo", 0)
        .putExtra("evaluation_id", "51")
        .putExtra("class_id", "7")
        .putExtra("title", "Unit 1 Colours"));
    // the paper takes its duration from the info, once it has come
    AppDriver.waitUntil(() -> texts(info).contains("题目数量：2"));
    tap(info, "开始");
    Activity paper = next(info);
    assertShows(paper, "What colour is the sky?");
    AppDriver.assertTitleBarAbove(paper, paper.findViewById(com.garvafen.app.R.id.viewpager), com.garvafen.app.R.id.toolbar_right_tv);
    choose(paper, "A. Blue", com.garvafen.app.R.id.choice_text_imv);
    tap(paper, "下一题");
    tap(paper, "上一题");
    tap(paper, "下一题");
    choose(paper, "A. Two", com.garvafen.app.R.id.choice_text_imv);
    tap(paper, "交卷");
    AppDriver.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(com.garvafen.app.R.id.confirm_btn));
    Activity result = next(paper);
    assertEquals("{\"801\":[\"A\"],\"802\":[\"A\"]}", last("evaluation_answerSubmit").get("answer"));
    assertShows(result, "50%");
    assertSeen(result, "答题结果", "50%", "1/2\r\n答对题数");
    // back and 答题结果 form the bar at the top, above the result, and no dead Info shows
    View back = result.findViewById(com.garvafen.app.R.id.toolbar_left_img);
    android.graphics.Rect bar = new android.graphics.Rect(), part = new android.graphics.Rect();
    for (View top : List.of(back, AppDriver.findText(result.getWindow().getDecorView(), "答题结果"))) {
      for (int id : new int[] {com.garvafen.app.R.id.answer_btn, com.garvafen.app.R.id.circle_progress,
          com.garvafen.app.R.id.error_rl, com.garvafen.app.R.id.correct_rl}) {
        result.findViewById(id).getGlobalVisibleRect(part);
        assertTrue(top + " not above the result", top.getGlobalVisibleRect(bar) && bar.bottom <= part.top);
      }
    }
    assertFalse(AppDriver.onScreen(result.findViewById(com.garvafen.app.R.id.info_btn)));
    // 重新答题 asks before it clears the answers
    tap(result, "重新答题");
    assertTrue(AppDriver.waitUntil(() -> AppDriver.pressInDialog("取消")));
    // each row says what it counts beside its count, and a finger on it opens its analysis
    assertBeside(result, com.garvafen.app.R.id.error_num_tv, "错题");
    assertBeside(result, com.garvafen.app.R.id.correct_num_tv, "正确");
    tap(result, "错题");
    Activity analysis = next(result);
    assertShows(analysis, "How many legs has a cat?");
    AppDriver.assertTitleBarAbove(analysis, analysis.findViewById(com.garvafen.app.R.id.viewpager));
    assertFalse(texts(analysis).toString(), texts(analysis).contains("What colour is the sky?"));
    // the right answer and its explanation lie below the options, where the page scrolls to them
    assertSeen(analysis, "正确答案", "答案解析", "A cat has four legs.");
    AppDriver.tap(analysis.findViewById(com.garvafen.app.R.id.toolbar_left_img));
    assertTrue(analysis.isFinishing());
    tap(result, "正确");
    assertShows(next(result), "What colour is the sky?");
    tapView(back);
    assertTrue(result.isFinishing());
  }

  @Test
  public void mvvmPracticeHandInOpensItsResult() {
    // extras as the MVVM PracticeActivity's 开始练习 puts them
    Activity paper = open(PracticeEvaluationActivity.class, intent(PracticeEvaluationActivity.class)
        .putExtra("newMaterialId", "41")
        .putExtra("classId", "7")
        .putExtra("duration", 30));
    assertShows(paper, "1/2");
    choose(paper, "A. Blue", com.belsaren.businessmvvm.R.id.choice_text_imv);
    tap(paper, "下一题");
    choose(paper, "A. Two", com.belsaren.businessmvvm.R.id.choice_text_imv);
    tap(paper, "交卷");
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(com.belsaren.businessmvvm.R.id.confirm_btn).performClick();
    Activity result = next(paper);
    assertEquals("{\"801\":[\"A\"],\"802\":[\"A\"]}", last("evaluation_answerSubmit").get("answer"));
    assertShows(result, "50%");
  }

  @Test
  public void practiceResultShowsScoreAndResets() {
    // extras as BLClassLessonListOfNewActivity puts them for a finished practice
    Activity result = open(PracticeResultActivity.class, intent(PracticeResultActivity.class)
        .putExtra("newMaterialId", "43")
        .putExtra("classId", "7"));
    assertShows(result, "33%");
    assertShows(result, "03:05\r\n答题时间");
    tap(result, "重新答题");
    assertTrue(AppDriver.waitUntil(() -> AppDriver.pressInDialog("确定")));
    assertEquals("43", last("evaluation_resetEvaluation").get("new_material_id"));
    Activity info = next(result);
    assertShows(info, "题目数量：3");
  }

  @Test
  public void lessonListRowsOpenTheirPracticeAndGrammarCard() {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // the extras StudyClassAdapter puts for 课后练习 and 课中学习 of the first class's week
    Intent practice = intent(BLClassLessonListOfNewActivity.class)
        .putExtra("title", "课后练习").putExtra("moudleType", "3").putExtra("classId", "11").putExtra("weekId", "103");
    Activity papers = open(BLClassLessonListOfNewActivity.class, practice);
    tap(papers, "Unit 1 Colours");
    Activity info = next(papers);
    assertShows(info, "题目数量：2");
    assertSeen(info, "练习目标：Name the colours around you.", "对应周数：1", "题目数量：2");
    assertBarOverHeaderCloses(info, com.garvafen.app.R.id.toolbar_title_tv);
    tap(papers, "Unit 1 Colours");
    info = next(papers);
    tap(info, "开始");
    assertShows(next(info), "1/2");
    tap(papers, "Unit 3 Numbers");
    assertShows(next(papers), "33%");
    Activity lessons = open(BLClassLessonListOfNewActivity.class, new Intent(practice).putExtra("moudleType", "2"));
    tap(lessons, "Hello, Colors!");
    assertShows(next(lessons), "Red and Blue");
  }

  @Test
  public void practiceStartTappedOfflineStaysOnTheInfo() {
    server.stop(); // no network: the practice info does not come
    Activity info = open(com.belsaren.businessmvvm.ui.activity.PracticeActivity.class,
        intent(com.belsaren.businessmvvm.ui.activity.PracticeActivity.class)
            .putExtra("newMaterialId", "41").putExtra("classId", "7"));
    tap(info, "开始");
    assertTrue(Shadows.shadowOf(info).peekNextStartedActivity() == null && !info.isFinishing());
  }

  @Test
  public void oldPracticeHandInTappedOfflineStaysOnThePaper() {
    server.stop(); // no network: the paper's questions do not come
    // extras as the old PracticeActivity's 开始 puts them
    Activity paper = open(PracticeContentActivity.class, intent(PracticeContentActivity.class)
        .putExtra("evaluationId", "51").putExtra("classId", "7").putExtra("duration", 30)
        .putExtra("title", "测评").putExtra("practiceTitle", "Unit 1 Colours"));
    tapView(paper.findViewById(com.garvafen.app.R.id.toolbar_right_tv));
    assertTrue(Shadows.shadowOf(paper).peekNextStartedActivity() == null && !paper.isFinishing());
  }

  @Test
  public void grammarResultRightButtonTappedOfflineStaysOnTheResult() {
    server.stop(); // no network: the part's result does not come
    // extras as the MVVM content screen puts them when its part is done
    Activity result = lessonPart(com.belsaren.businessmvvm.ui.activity.GrammerEndActivity.class, 1);
    tapView(result.findViewById(com.belsaren.businessmvvm.R.id.grammer_right_btn));
    assertTrue(Shadows.shadowOf(result).peekNextStartedActivity() == null && !result.isFinishing());
  }

  @Test
  public void grammarVideoPartPlaysToItsEndAndReportsIt() {
    // extras as GrammarTreasureLessonActivity puts them for a lesson's video part
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammerPlayerAvtivity.class)
        .putExtra("newMaterialId", "31")
        .putExtra("classId", "7")
        .putExtra("title", "Lesson 1")
        .putExtra("videourl", server.baseUrl() + "h5/grammar/colors.mp4")
        .putExtra("questionid", "9201")
        .putExtra("isNew", true)
        .putExtra("questionCategory", 2);
    Activity player = open(GrammerPlayerAvtivity.class, intent);

    // at the video's end the part counts as watched: its answer goes to the server, the player closes
    Map<String, String> answer = last("studyGrammarVideoCourseLesson_answer");
    assertEquals("31", answer.get("new_material_id"));
    assertEquals("[\"9201:[A]\"]", answer.get("user_answer"));
    assertTrue("the player closes", AppDriver.waitUntil(player::isFinishing));
  }

  @Test
  public void speakingPartsClosedLeaveNoNetworkReceiverBehind() {
    long before = networkReceivers(); // the app's own, from its manifest
    // each speaking part opened with its callers' extras, then closed with its back arrow
    closeWithBackArrow(Robolectric.buildActivity(GrammerChivoxNewActivity.class, intent(GrammerChivoxNewActivity.class)
        .putExtra("newMaterialId", "31").putExtra("classId", "7").putExtra("title", "Lesson1").putExtra("questionCategory", 4)).setup());
    closeWithBackArrow(Robolectric.buildActivity(GrammerChivoxActivity.class, intent(GrammerChivoxActivity.class)
        .putExtra("courseid", 301).putExtra("lessonid", 30101).putExtra("lessonNum", 1)).setup());
    assertEquals(before, networkReceivers());
  }

  private static long networkReceivers() {
    return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
        .filter(r -> r.getBroadcastReceiver() instanceof com.garvafen.app.receiver.NetWorkChangeReceiver).count();
  }

  private static void closeWithBackArrow(org.robolectric.android.controller.ActivityController<? extends Activity> screen) {
    AppDriver.settle(3000);
    tapView(screen.get().findViewById(com.garvafen.app.R.id.toolbar_left_img));
    assertTrue(screen.get().isFinishing());
    screen.pause().stop().destroy();
  }
}
