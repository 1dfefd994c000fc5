package com.garvafen.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsaren.businessmvvm.ui.activity.StudySourceAvtivity;
import com.garvafen.app.newstudy.NewCourseVideoActivity;
import com.garvafen.app.player.view.AudioPlayerActivity;
import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;
import com.garvafen.basemoudle.widget.calendar.view.CalendarPageView;
import com.garvafen.basemoudle.widget.calendar.view.MonthPager;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.BoutiqueDetailsActivity;
import com.garvafen.app.view.activity.ChooseGoodClassActivity;
import com.garvafen.app.view.activity.OrderPayActivity;
import com.garvafen.app.view.activity.ErrorBookActivity;
import com.garvafen.app.view.activity.MyClassActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.activity.LeaningActivity;
import com.garvafen.app.view.activity.LessonCalendarActivity;
import com.garvafen.app.view.activity.ParentNotesWeekListActivity;
import com.garvafen.app.view.blactivity.BLClassDataOfNewActivity;
import com.garvafen.app.view.blactivity.BLClassLessonListOfNewActivity;
import com.garvafen.app.view.blactivity.BLClassMaterialActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.blactivity.ModuleBridgeActivity;
import com.garvafen.app.view.fragment.ClassRoutineFragment;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Courses: the course tab of the main screen and a course's lesson list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void courseTabShowsCoursesOfFirstSystem() throws InterruptedException {
    // the extras LaunchActivity.goToNextPage puts for a user who is not logged in
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLMainActivity.class)
        .putExtra("pagerPath", "启动页")
        .putExtra("isStartApp", true);
    Activity main = Robolectric.buildActivity(BLMainActivity.class, intent).setup().get();
    AppDriver.settle(3000);

    View root = main.getWindow().getDecorView();
    tap(root, "课程");
    AppDriver.waitUntil(() -> AppDriver.onScreen(AppDriver.findText(root, "Hello, Colors!")));
    // the course_nav tabs and the AI course systems show; a finger on a level, on a course tab's title,
    // then on a Premium category, opens its courses; a Premium row holds its cover, name, level and tag,
    // and a finger on it opens its course
    for (String name : new String[]{"AI Courses", "Starter"}) {
      assertTrue(texts(main).toString(), AppDriver.onScreen(AppDriver.findText(root, name)));
    }
    String[][] steps = {{"Level 1", "Animals Around Us"}, {"Level 2", "At the Supermarket"}, {"Premium Courses", "Phonics Fun 1"},
        {"Speaking", "Talk About Me", "201"}, {"Reading", "Story Time Readers", "301"}, {"AI Courses", "At the Supermarket"}};
    for (String[] step : steps) {
      tap(root, step[0]);
      AppDriver.waitUntil(() -> { // the course's card shows (its list scrolls to the rest)
        View course = AppDriver.findText(root, step[1]);
        return course != null && AppDriver.onScreen((View) course.getParent());
      });
      if (step.length > 2) {
        View name = AppDriver.findText(root, step[1]), row = (View) name.getParent().getParent();
        AppDriver.assertInside(row, row.findViewById(com.garvafen.app.R.id.aicourse_cover_image), row.findViewById(com.garvafen.app.R.id.cover_image_frame),
            row.findViewById(com.garvafen.app.R.id.iv_filleted_corner), name, row.findViewById(com.garvafen.app.R.id.aicourse_level_tv), row.findViewById(com.garvafen.app.R.id.course_tag_one_tv));
        Thread.sleep(600); // a person's moment between two rows: the app drops a second tap on a row within 500 ms (ClickUtils)
        AppDriver.tap(row);
        assertTrue(next(main, com.garvafen.app.view.activity.WebViewActivity.class).getStringExtra("url").contains("/h5/quality/" + step[2] + "?"));
      }
    }
  }

  @Test
  public void courseLessonListShowsLessons() {
    // the extras BLAICourseFragment puts for a course the user may open
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammarTreasureLessonActivity.class)
        .putExtra("title", "Hello, Colors!")
        .putExtra("url", server.baseUrl() + "h5/video-course/301")
        .putExtra("course_id", 301);
    Activity lessons = Robolectric.buildActivity(GrammarTreasureLessonActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(lessons).contains("Red and Blue"));

    List<String> texts = texts(lessons);
    assertTrue(texts.toString(), texts.contains("Hello, Colors!"));
    assertTrue(texts.toString(), texts.contains("Red and Blue"));
    assertEquals("301", lastParams("grammarVideoCourse_lessionLists").get("course_id"));
    // back, the course title and 课程介绍 in one row above the lesson cards, which take the rest;
    // the class and unit controls, which this screen does not use, do not show
    AppDriver.assertTitleBarAbove(lessons, lessons.findViewById(com.garvafen.app.R.id.viewPager), com.garvafen.app.R.id.toolbar_right_tv);
    for (int id : new int[] {com.garvafen.app.R.id.class_level_tv, com.garvafen.app.R.id.class_level_img, com.garvafen.app.R.id.list_menu_btn_layout}) {
      assertTrue(!lessons.findViewById(id).isShown());
    }
    AppDriver.tap(lessons.findViewById(com.garvafen.app.R.id.toolbar_right_tv));
    assertEquals("课程介绍", next(lessons, com.garvafen.app.view.activity.WebViewActivity.class).getStringExtra("title"));
  }


  /** The main screen as LaunchActivity opens it, switched to the given bottom tab. */
  private Activity mainOnTab(String tabName) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLMainActivity.class)
        .putExtra("pagerPath", "启动页")
        .putExtra("isStartApp", true);
    Activity main = Robolectric.buildActivity(BLMainActivity.class, intent).setup().get();
    AppDriver.settle(3000);
    tap(main.getWindow().getDecorView(), tabName);
    AppDriver.settle(3000);
    return main;
  }

  /** A finger on the text, or, where the text lies out of the list's view, on what shows of the row that takes the tap. */
  private static void tap(View root, String text) {
    AppDriver.waitUntil(() -> AppDriver.findText(root, text) != null);
    View view = AppDriver.findText(root, text);
    assertNotNull(text + " not shown: " + AppDriver.visibleTexts(root), view);
    View taker = view;
    while (!taker.hasOnClickListeners() && !taker.isClickable()) {
      assertTrue(text + " takes no tap", taker.getParent() instanceof View);
      taker = (View) taker.getParent();
    }
    AppDriver.tap(AppDriver.onScreen(view) ? view : taker);
    AppDriver.settle(700);
  }

  private static Intent next(Activity from, Class<?> expected) {
    Intent next = AppDriver.nextStarted(from);
    assertNotNull(expected.getSimpleName() + " was not started", next);
    assertEquals(expected.getName(), next.getComponent().getClassName());
    return next;
  }

  @Test
  public void studyTabHeaderEntriesOpenTheirScreens() {
    Activity main = mainOnTab("学习");
    View root = main.getWindow().getDecorView();
    tap(root, "错题本");
    next(main, ErrorBookActivity.class);
    // 家长信 lists the letters of the first class of the tab
    tap(root, "家长信");
    assertEquals("11", next(main, ParentNotesWeekListActivity.class).getStringExtra("classId"));
    // 资料 opens the class materials on the server's current class, shown as week cards
    tap(root, "资料");
    Intent data = next(main, BLClassMaterialActivity.class);
    Activity material = Robolectric.buildActivity(BLClassMaterialActivity.class, data).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(material).contains("Unit 3: Animals"));
    assertTrue(texts(material).toString(), texts(material).contains("Unit 3: Animals"));
    View back = material.findViewById(com.garvafen.app.R.id.toolbar_left_img);
    View classLevel = material.findViewById(com.garvafen.app.R.id.class_level_tv);
    View unitMenu = material.findViewById(com.garvafen.app.R.id.list_menu_btn_layout);
    AppDriver.assertBarAboveContent(material.findViewById(com.garvafen.app.R.id.viewPager), back, classLevel, unitMenu);
    // Phonics Starter, picked in the class list, shows its study types as a list, under the bar too
    tap(material.getWindow().getDecorView(), "Kids English A1");
    android.widget.ListView classes = com.garvafen.app.util.ClassLevelPopup.getInstance().getListView();
    View row = AppDriver.findText(classes, "Phonics Starter");
    classes.performItemClick(row, classes.getPositionForView(row), 0);
    androidx.recyclerview.widget.RecyclerView types = material.findViewById(com.garvafen.app.R.id.recyclerview);
    AppDriver.waitUntil(() -> AppDriver.sent(server, "study_types", "class_id", "12") && types.isShown() && types.getChildCount() > 1);
    AppDriver.assertBarAboveContent(types, back, classLevel, unitMenu);
    assertEquals("11", lastParams("studyMaterial_weeks").get("class_id"));
  }

  @Test
  public void classMaterialsOfAClassLeftSinceShowTheCurrentClass() {
    // the class picked there last time, remembered per student, is no longer in the class list
    String lastClass = "last_class_id_" + com.garvafen.app.application.AppContext.getInstance().getLoginUser().getStudent_id();
    com.garvafen.app.application.AppContext.getInstance().putStringCache(lastClass, "999");
    try {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLClassMaterialActivity.class);
      Activity material = Robolectric.buildActivity(BLClassMaterialActivity.class, intent).setup().get();
      AppDriver.settle(2000);
      AppDriver.waitUntil(() -> texts(material).contains("Unit 3: Animals"));
      assertTrue(texts(material).toString(), texts(material).contains("Unit 3: Animals"));
      assertEquals("11", lastParams("studyMaterial_weeks").get("class_id"));
    } finally {
      com.garvafen.app.application.AppContext.getInstance().putStringCache(lastClass, "");
    }
  }

  @Test
  public void classRowModuleOpensItsLessonList() {
    Activity main = mainOnTab("学习");
    tap(main.getWindow().getDecorView(), "课中学习");
    Intent lessons = next(main, BLClassLessonListOfNewActivity.class);
    assertEquals("课中学习", lessons.getStringExtra("title"));
    assertEquals("2", lessons.getStringExtra("moudleType"));
    assertEquals("11", lessons.getStringExtra("classId"));
    assertEquals("103", lessons.getStringExtra("weekId"));
  }

  @Test
  public void weekCardsOpenTheModuleOfTheShownWeek() {
    // the extra StudyClassAdapter's 更多 puts for the second class
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLClassDataOfNewActivity.class)
        .putExtra("showDefaultId", 12);
    Activity weeks = Robolectric.buildActivity(BLClassDataOfNewActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    assertEquals("12", lastParams("studyMaterial_weeks").get("class_id"));
    AppDriver.waitUntil(() -> texts(weeks).containsAll(java.util.Arrays.asList("Week 2: Short a", "Phonics Starter")));
    assertTrue(texts(weeks).toString(), texts(weeks).contains("Week 2: Short a"));
    assertTrue(texts(weeks).toString(), texts(weeks).contains("Phonics Starter"));
    androidx.viewpager.widget.ViewPager pager = weeks.findViewById(com.garvafen.app.R.id.viewPager);
    TextView count = weeks.findViewById(com.garvafen.app.R.id.course_num_infor_tv);
    TextView shown = weeks.findViewById(com.garvafen.app.R.id.current_course_progress_tv);
    View unitMenu = weeks.findViewById(com.garvafen.app.R.id.list_menu_btn_layout);
    View classLevel = weeks.findViewById(com.garvafen.app.R.id.class_level_tv);
    // back, the class selector and unit 列表 in one row at the top, the pager under them, the counters under it
    AppDriver.assertOnScreenApart(weeks.findViewById(com.garvafen.app.R.id.toolbar_left_img), classLevel,
        weeks.findViewById(com.garvafen.app.R.id.class_level_img), unitMenu, pager, count, shown);
    android.graphics.Rect page = new android.graphics.Rect(), bar = new android.graphics.Rect(), counter = new android.graphics.Rect();
    pager.getGlobalVisibleRect(page);
    unitMenu.getGlobalVisibleRect(bar);
    shown.getGlobalVisibleRect(counter);
    assertTrue(bar + " " + page + " " + counter, bar.bottom <= page.top && counter.top >= page.bottom);
    assertEquals("共计2个单元 2/2", count.getText() + " " + shown.getText());
    // each row of the shown week's card opens its module's lessons
    View card = pager.findViewWithTag(1);
    AppDriver.waitUntil(() -> pager.getScrollX() == card.getLeft()); // the pager settles on the week shown
    String[] modules = {"课前预习", "课中学习", "课后练习", "拓展资料"};
    for (int i = 0; i < modules.length; i++) {
      AppDriver.tap(AppDriver.findText(card, modules[i]));
      Intent lessons = next(weeks, BLClassLessonListOfNewActivity.class);
      assertEquals("202", lessons.getStringExtra("weekId"));
      assertEquals(String.valueOf(i + 1), lessons.getStringExtra("moudleType"));
    }
    // the unit menu lists the weeks; the first one picked, its card and its number show
    AppDriver.tap(unitMenu);
    assertTrue(AppDriver.pressInDialog("Week 1: Letters"));
    assertEquals(0, pager.getCurrentItem());
    assertEquals("1/2", shown.getText().toString());
    AppDriver.waitUntil(() -> pager.getScrollX() == 0);
    AppDriver.swipe(pager, -0.6f);
    assertEquals("2/2", shown.getText().toString());
    // the class selector switches to the other class, whose weeks show
    AppDriver.tap(classLevel);
    AppDriver.tap(AppDriver.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Kids English A1"));
    AppDriver.waitUntil(() -> "3/3".equals(shown.getText().toString()));
    assertEquals("11", lastParams("studyMaterial_weeks").get("class_id"));
  }

  @Test
  public void lessonListShowsMaterialsIntroAndHandsAudioToThePlayer() {
    // the extras StudyClassAdapter puts for 课前预习 of the first class
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLClassLessonListOfNewActivity.class)
        .putExtra("title", "课前预习").putExtra("moudleType", "1")
        .putExtra("classId", "11").putExtra("weekId", "103");
    Activity lessons = Robolectric.buildActivity(BLClassLessonListOfNewActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(lessons).containsAll(java.util.Arrays.asList("Animal Song", "Animals at the Zoo")));
    List<String> texts = texts(lessons);
    assertTrue(texts.toString(), texts.contains("Animal Song") && texts.contains("Animals at the Zoo"));
    assertTrue(texts.toString(), !texts.contains("Lesson 3: Zoo Animals"));
    AppDriver.assertTitleBarAbove(lessons, lessons.findViewById(com.garvafen.app.R.id.recyclerview), com.garvafen.app.R.id.toolbar_right_tv);

    tap(lessons.getWindow().getDecorView(), "单元介绍");
    AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
        && AppDriver.visibleTexts(latestPopup()).containsAll(java.util.Arrays.asList("lion", "monkey")));
    PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull("no unit intro", intro);
    assertTrue(AppDriver.visibleTexts(intro.getContentView()).containsAll(java.util.Arrays.asList("lion", "monkey")));
    intro.dismiss();

    tap(lessons.getWindow().getDecorView(), "Animal Song");
    Intent bridge = next(lessons, ModuleBridgeActivity.class);
    Activity bridgeScreen = Robolectric.buildActivity(ModuleBridgeActivity.class, bridge).setup().get();
    Intent player = next(bridgeScreen, AudioPlayerActivity.class);
    assertTrue(player.getBooleanExtra("isNewStudy", false));
    assertEquals(11, player.getIntExtra("classId", 0));
  }

  @Test
  public void studySourcePushLinkShowsTheModulesOfItsWeek() {
    // a push link to the newest materials of class 11, week 103
    DeepLinkRouter.getInstance().route("/blxk/study/newmaterial", "cid=11&nid=103", "", null);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(StudySourceAvtivity.class.getName(), intent.getComponent().getClassName());
    Activity source = Robolectric.buildActivity(StudySourceAvtivity.class, intent).setup().get();
    // the week and its first module come in two replies, on threads of their own: wait up to 30 s of real time
    AppDriver.waitUntil(() -> texts(source).contains("Animal Song"));
    List<String> texts = texts(source);
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Unit 3: Animals", "课前预习", "拓展资料")));
    // both materials of the module fit on the page
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Animal Song", "Animals at the Zoo")));
    assertEquals("1", lastParams("studyMaterial_materials").get("moudle_type"));
    assertEquals("103", lastParams("studyMaterial_materials").get("week_id"));
    // the second page asks for its own module
    tap(source.getWindow().getDecorView(), "课中学习");
    AppDriver.waitUntil(() -> "2".equals(lastParams("studyMaterial_materials").get("moudle_type")));
    assertEquals("2", lastParams("studyMaterial_materials").get("moudle_type"));
  }

  @Test
  public void studySourceScreenOutlivesAConfigurationChange() {
    DeepLinkRouter.getInstance().route("/blxk/study/newmaterial", "cid=11&nid=103", "", null);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<StudySourceAvtivity> source = Robolectric.buildActivity(StudySourceAvtivity.class, intent).setup();
    // a configuration change (e.g. dark mode switched on) recreates the screen, and the system its pages
    source.recreate();
    List<String> texts = texts(source.get());
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("课前预习", "拓展资料")));
  }

  @Test
  public void myClassesListEachKindAndOpenABoutiqueClass() {
    // 全部课程 on the Study tab opens it without extras
    Activity classes = Robolectric.buildActivity(MyClassActivity.class).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(classes).containsAll(java.util.Arrays.asList(
        "Kids English Level A1", "Phonics Starter Course", "Open Class: Story Time")));
    View root = classes.getWindow().getDecorView();
    List<String> texts = texts(classes);
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("常规课", "公开课", "精品课")));
    assertTrue(texts.toString(), texts.contains("Kids English Level A1") && texts.contains("Phonics Starter Course"));
    assertTrue(texts.toString(), texts.contains("Open Class: Story Time"));
    // the 常规课 tab hides its own title bar, back with it, under the screen's; its list takes the rest
    assertTrue(!ClassRoutineFragment.instance.getView().findViewById(com.garvafen.app.R.id.toolbar_left_img).isShown());
    AppDriver.assertBarAboveContent(ClassRoutineFragment.instance.getView().findViewById(com.garvafen.app.R.id.recyclerview));
    tap(root, "精品课");
    tap(root, "Phonics Fun 1");
    Intent details = next(classes, BoutiqueDetailsActivity.class);
    assertEquals(701, details.getIntExtra("classId", 0));
    Activity lessons = Robolectric.buildActivity(BoutiqueDetailsActivity.class, details).setup().get();
    AppDriver.settle(2000);
    assertEquals("701", lastParams("myCourse_excellentInfo").get("eo_course_id"));
    AppDriver.waitUntil(() -> texts(lessons).contains("Phonics Fun 1"));
    assertTrue(texts(lessons).toString(), texts(lessons).contains("Phonics Fun 1"));
    AppDriver.assertTitleBarAbove(lessons, lessons.findViewById(com.garvafen.app.R.id.recyclerview));
    AppDriver.tap(lessons.findViewById(com.garvafen.app.R.id.toolbar_left_img));
    assertTrue("back closes the lessons", lessons.isFinishing());
  }

  @Test
  public void leaningTabsShowRecordingsAndWeeklyNotesOfTheClass() {
    // the extras LevelContentPresenter puts for the 资料 type of a class
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaningActivity.class)
        .putExtra("title", "资料").putExtra("levelName", "Starter")
        .putExtra("leveId", "2").putExtra("classId", "12");
    Activity leaning = Robolectric.buildActivity(LeaningActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    View root = leaning.getWindow().getDecorView();
    assertTrue(texts(leaning).toString(), texts(leaning).containsAll(java.util.Arrays.asList("Starter", "资讯", "课文录音", "周清单")));
    assertEquals("2", lastParams("information_lists").get("level_id"));
    AppDriver.waitUntil(() -> texts(leaning).contains("Short a Words"));
    assertTrue(texts(leaning).toString(), texts(leaning).containsAll(java.util.Arrays.asList("Letters and Sounds", "Short a Words")));
    assertTrue(texts(leaning).toString(), !texts(leaning).contains("Hello Song"));
    tap(root, "课文录音");
    AppDriver.settle(1000);
    assertEquals("12", lastParams("study_recording").get("class_id"));
    AppDriver.waitUntil(() -> texts(leaning).contains("Recording: Short a"));
    List<String> texts = texts(leaning);
    assertTrue(texts.toString(), texts.contains("Recording: Short a") && !texts.contains("Recording: Animals"));
    // a recording tapped plays in the audio player, its name the title; after back, a second one
    playRecording(leaning, "Recording: Short a", "media/rec-8202.mp3").pause().stop().destroy();
    playRecording(leaning, "Recording: Letters A-E", "media/rec-8201.mp3").pause().stop().destroy();
    tap(root, "周清单");
    AppDriver.settle(1000);
    assertEquals("12", lastParams("weekly_classWeekly").get("class_id"));
  }

  @Test
  public void leaningNewsReloadWhenPulledAgain() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaningActivity.class)
        .putExtra("title", "资料").putExtra("levelName", "Starter")
        .putExtra("leveId", "2").putExtra("classId", "12");
    Activity leaning = Robolectric.buildActivity(LeaningActivity.class, intent).setup().get();
    AppDriver.waitUntil(() -> texts(leaning).contains("Short a Words"));
    AppDriver.settle(1000);
    int from;
    synchronized (server.requests) {
      from = server.requests.size();
    }
    View list = AppDriver.findText(leaning.getWindow().getDecorView(), "Short a Words");
    while (!(list instanceof com.jcodecraeer.xrecyclerview.XRecyclerView)) list = (View) list.getParent();
    // the first load ended its refresh, so a finger pulling the news down loads them again
    AppDriver.swipe(list, 0, 0.8f);
    assertNotNull("a second pull did not reload the news", AppDriver.awaitRequest(server, "information_lists", from));
  }

  /** Taps the recording and opens the player it starts, which plays it under its name. */
  private ActivityController<AudioPlayerActivity> playRecording(Activity list, String name, String path) {
    tap(list.getWindow().getDecorView(), name);
    ActivityController<AudioPlayerActivity> player =
        Robolectric.buildActivity(AudioPlayerActivity.class, next(list, AudioPlayerActivity.class)).setup();
    AppDriver.settle(1000);
    TextView title = player.get().findViewById(com.garvafen.app.R.id.toolbar_title);
    assertTrue(AppDriver.onScreen(title));
    assertEquals(name, title.getText().toString());
    GSYVideoPlayer audio = player.get().findViewById(com.garvafen.app.R.id.video_player);
    assertEquals(server.baseUrl() + path, audio.getCurrentSource());
    assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, audio.getCurrentState());
    return player;
  }

  @Test
  public void lessonCalendarShowsTheLessonsOfADay() {
    // 课程表 on the Study tab opens it without extras, on today
    Activity calendar = Robolectric.buildActivity(LessonCalendarActivity.class).setup().get();
    AppDriver.settle(3000);
    // the year of today, in seconds
    Map<String, String> asked = lastParams("classSchedule_allCourse");
    java.time.LocalDate today = java.time.LocalDate.now();
    assertEquals(today.withDayOfYear(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond(),
        Long.parseLong(asked.get("start")));
    // tap the Saturday of this week in the month page (weeks start on Sunday)
    CalendarDate seed = new CalendarDate();
    MonthPager pager = (MonthPager) calendar.findViewById(com.garvafen.app.R.id.calendar_view);
    CalendarPageView page = null;
    for (int i = 0; i < pager.getChildCount(); i++) {
      CalendarPageView child = (CalendarPageView) pager.getChildAt(i);
      if (child.rowOf(seed) >= 0 && child.getSeedDate().month == seed.month) {
        page = child;
      }
    }
    assertNotNull(page);
    float cell = page.getHeight() / (float) page.getRowCount();
    float x = page.getWidth() / 7f * 6.5f;
    float y = cell * (page.rowOf(seed) + 0.5f);
    page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    AppDriver.settle(1500);
    AppDriver.waitUntil(() -> texts(calendar).containsAll(java.util.Arrays.asList("Kids English Level A1 常规课", "09:00- 10:30")));
    List<String> texts = texts(calendar);
    assertTrue(texts.toString(), texts.contains("Kids English Level A1 常规课") && texts.contains("09:00- 10:30"));
    assertTrue(texts.toString(), !texts.contains("暂无课程～"));
  }

  @Test
  @Config(shadows = com.garvafen.app.picturebook.MaterialScreensTest.ShadowSpeedMediaPlayer.class) // a device's player has a speed to set
  public void videoLessonQuestionAnsweredReachesTheServer() throws InterruptedException {
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
        source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(source.equals(
            org.robolectric.shadows.util.DataSource.toDataSource(server.baseUrl() + "media/lesson-7101.mp4"))
            ? 20000 : com.garvafen.app.start.HostAppContext.CLIP_MILLIS, 0));
    // 课中学习 of the first class: the video lesson row opens /blxk/toefvideo
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLClassLessonListOfNewActivity.class)
        .putExtra("title", "课中学习").putExtra("moudleType", "2")
        .putExtra("classId", "11").putExtra("weekId", "103");
    Activity lessons = Robolectric.buildActivity(BLClassLessonListOfNewActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    // a new user's tap asks for the microphone and storage the lesson needs and opens nothing; granted, a tap opens it
    tap(lessons.getWindow().getDecorView(), "Lesson 3: Zoo Animals");
    assertEquals(null, AppDriver.nextStarted(lessons));
    assertTrue(AppDriver.answerPermissionRequest(lessons, true).containsAll(
        java.util.Arrays.asList(app.permission.PermissionManager.audioStoragePermissions)));
    Thread.sleep(600); // the app drops a second tap on the row within 500 ms (ClickUtils)
    tap(lessons.getWindow().getDecorView(), "Lesson 3: Zoo Animals");
    Intent video = next(lessons, NewCourseVideoActivity.class);
    Activity player = Robolectric.buildActivity(NewCourseVideoActivity.class, video).setup().get();
    AppDriver.settle(4000);
    AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
        && AppDriver.findText(latestPopup(), "开始学习") != null);
    PopupWindow start = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(AppDriver.visibleTexts(start.getContentView()).toString(), start.isShowing());
    tap(start.getContentView(), "开始学习");
    AppDriver.settle(4000);
    // at the first question's time the question window shows its options
    PopupWindow question = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(question.isShowing());
    assertTrue(AppDriver.visibleTexts(question.getContentView()).containsAll(java.util.Arrays.asList("lion", "cat", "dog")));
    // 重听 plays the question's audio again, from the copy the lesson downloaded
    tap(question.getContentView(), "重听");
    String audio = com.garvafen.app.videorecord.ui.activity.AudioNameUtils.md5(server.baseUrl() + "media/question-91001.mp3");
    assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(new java.io.File(com.garvafen.app.application.AppContext.getInstance().toefDir, audio).getAbsolutePath()),
        shadowOf(com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(player).getMediaPlayer()).getDataSource());
    // a wrong pick first, then the right one; the window closes and the answer is sent
    tap(question.getContentView(), "cat");
    AppDriver.settle(6000);
    assertTrue(question.isShowing());
    tap(question.getContentView(), "lion");
    AppDriver.settle(6000);
    AppDriver.waitUntil(() -> !question.isShowing());
    assertTrue(!question.isShowing());
    Map<String, String> answer = lastParams("studyVideoCourseLesson_answer");
    assertEquals("10321", answer.get("new_material_id"));
    assertEquals("{\"91001\":[\"A\"]}", answer.get("user_answer"));
    // the second question, then at the video's end the end page with its two buttons
    assertTrue(AppDriver.waitUntil(() -> AppDriver.findText(latestPopup(), "monkey") != null));
    tap(latestPopup(), "monkey");
    assertTrue(AppDriver.waitUntil(() -> AppDriver.findText(latestPopup(), "去炫耀") != null));
    assertTrue(AppDriver.visibleTexts(latestPopup()).contains("重新学习"));
    // its close closes it, and the lesson with it
    PopupWindow end = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    AppDriver.tap(end.getContentView().findViewById(com.garvafen.app.R.id.toef_ending_cancle_img));
    assertTrue(!end.isShowing() && player.isFinishing());
  }

  private static View latestPopup() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  @Test
  public void chooseGoodClassLaysOutBothLevelsAndOrdersTheChosenOne() {
    // the extra the course page's bridge call (bl_cam type 4) puts for quality class 106
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseGoodClassActivity.class)
        .putExtra("activityID", "106");
    Activity choose = Robolectric.buildActivity(ChooseGoodClassActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    assertEquals("106", lastParams("qualityClass_attribute").get("goods_id"));
    androidx.recyclerview.widget.RecyclerView levels = choose.findViewById(com.garvafen.app.R.id.lev_recyclerview);
    AppDriver.waitUntil(() -> levels.getChildCount() == 2);
    assertEquals(2, levels.getChildCount());
    View root = choose.getWindow().getDecorView();
    tap(root, "Level 2");
    assertTrue(texts(choose).toString(), texts(choose).contains("确认 ¥369.00"));
    tap(root, "确认 ¥369.00");
    AppDriver.settle(1000);
    assertEquals("1062", lastParams("qualityClass_createOrder").get("level_id"));
    AppDriver.waitUntil(() -> shadowOf(choose).peekNextStartedActivity() != null); // the order's reply opens the payment
    assertNotNull(next(choose, OrderPayActivity.class).getStringExtra("order_sn"));
  }

  private Map<String, String> lastParams(String method) {
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, method) != null);
    Map<String, String> found = null;
    synchronized (server.requests) {
      for (Map<String, String> r : server.requests) {
        if (method.equals(r.get("method"))) {
          found = r;
        }
      }
    }
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }

  @Test
  public void studySourcePageSwipedToWhileTheFirstModuleLoadsLeavesThatModuleOnItsPage() {
    DeepLinkRouter.getInstance().route("/blxk/study/newmaterial", "cid=11&nid=103", "", null);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    Activity source = Robolectric.buildActivity(StudySourceAvtivity.class, intent).setup().get();
    // the user swipes on to 课中学习 as soon as 课前预习 asks for its materials, before they are shown
    AppDriver.waitUntil(() -> AppDriver.sent(server, "studyMaterial_materials", "moudle_type", "1"));
    androidx.viewpager.widget.ViewPager pager = source.findViewById(com.belsaren.businessmvvm.R.id.moudel_vp);
    AppDriver.swipe(pager, -0.8f);
    assertEquals(1, pager.getCurrentItem());
    AppDriver.waitUntil(() -> texts(source).contains("Animal Words"));
    AppDriver.settle(1000);
    // 课前预习 keeps its own materials, 课中学习 shows its own
    List<String> texts = texts(source);
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Animal Song", "Animals at the Zoo", "Animal Words")));
  }
}
