package com.garvafen.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsaren.businessmvvm.ui.activity.NewGrammarTreasureContentActivity;
import com.belsaren.businessmvvm.ui.activity.PracticeEvaluationActivity;
import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.BLDynamicActivity;
import com.garvafen.app.view.activity.ImproveMsgActivity;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.LeaningActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.MyPicBookTapeListActivity;
import com.garvafen.app.view.activity.ParentNotesWeekListActivity;
import com.garvafen.app.view.activity.PicBookStoryActivity;
import com.garvafen.app.view.activity.WordTypeActivity;
import com.garvafen.app.view.blactivity.BLBedtimeStoryListActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.blactivity.BLWordsStudyActivity;
import com.garvafen.app.view.fragment.PicBookTapeAllClassFragment;
import com.garvafen.app.view.fragment.WordTapeAllClassFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import stubserver.StubServer;

/**
 * Screens whose layouts the code could not use, driven with taps where a finger lands: the launch
 * skip button, a home-tab entry, the Me tab's guest header and rows with the common dialog, the
 * grammar finish and practice hand-in pop-ups, the profile's address dialog, the title bars above
 * lists, pagers and web pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    // a test that logged in leaves the next one a guest again
    AppContext.getInstance().logout();
    server.stop();
  }

  /** A finger's tap (AppDriver.tap) on a view that is shown and at least 40dp each way. */
  private static void tap(View view) {
    assertTrue(view + " is not shown", view.isShown());
    float dp = view.getResources().getDisplayMetrics().density;
    assertTrue(view + " is " + view.getWidth() / dp + "x" + view.getHeight() / dp + "dp",
        view.getWidth() >= 40 * dp && view.getHeight() >= 40 * dp);
    AppDriver.tap(view);
    AppDriver.settle(1500);
  }

  /** The text view with this text that is on the screen (a pager's other pages are not). */
  private static View text(View root, String text) {
    View view = onScreen(root, text);
    assertNotNull("\"" + text + "\" not shown: " + AppDriver.visibleTexts(root), view);
    return view;
  }

  /** Runs the app until the text shows: the stand-in's reply may be slow while the machine is busy. */
  private static View await(View root, String text) {
    AppDriver.waitUntil(() -> onScreen(root, text) != null);
    return text(root, text);
  }

  private static View onScreen(View view, String text) {
    if (view instanceof TextView && view.isShown()
        && text.contentEquals(((TextView) view).getText())
        && view.getGlobalVisibleRect(new Rect())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = onScreen(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the view that takes a finger put on the text: the text's own or that of what holds it. */
  private static void tapText(View root, String text) {
    View view = text(root, text);
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    tap(view);
  }

  private static View decor(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  private static PopupWindow latestPopup() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  @Test
  public void launchSkipButtonShowsOnlyWithAnAdAndItsTapGoesOn() {
    Activity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppDriver.settle(1000);
    assertTrue("privacy dialog", AppDriver.pressInDialog("同意"));
    AppDriver.settle(1500);
    // no ad stored yet: the splash shows no skip button to press
    assertFalse(first.findViewById(R.id.btn_time).isShown());
    AppDriver.settle(6500);
    assertEquals(BLMainActivity.class, AppDriver.follow(first).getClass());

    // the next start shows the ad the first one stored, with its skip button
    AppDriver.waitUntil(() -> new java.io.File(AppContext.getInstance().storageRoot, "launch-phonics-camp.png").exists()
        || new java.io.File(AppContext.getInstance().storageRoot, "launch-phonics-camp-pad.png").exists()); // the ad's picture, phone or pad
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppDriver.settle(1500);
    tap(second.findViewById(R.id.btn_time));
    assertTrue(second.isFinishing());
    assertEquals(BLMainActivity.class, AppDriver.follow(second).getClass());
  }

  @Test
  public void homeAndMeTabRowsOpenWhatTheySay() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLMainActivity.class);
    intent.putExtra("handStart", "0");
    Activity main = Robolectric.buildActivity(BLMainActivity.class, intent).setup().get();
    await(decor(main), "Stories");
    tapText(decor(main), "Stories");
    Activity stories = AppDriver.follow(main);
    assertNotNull("the home tab's Stories entry opened nothing", stories);
    assertEquals(BLBedtimeStoryListActivity.class, stories.getClass());

    tapText(decor(main), "我的");

    tapText(decor(main), "Not logged in, tap to log in");
    Activity login = AppDriver.follow(main);
    assertNotNull("the guest header opened nothing", login);
    assertEquals(LoginActivity.class, login.getClass());

    // the clear-cache row asks in the common dialog, which shows its message and two buttons only
    tapText(decor(main), "清除缓存");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("no dialog", dialog != null && dialog.isShowing());
    List<String> texts = AppDriver.visibleTexts(dialog.getWindow().getDecorView());
    assertEquals(texts.toString(), 3, texts.size());
    assertTrue(texts.toString(), texts.contains(main.getString(R.string.clean_cache_mes)));
    tapText(dialog.getWindow().getDecorView(), main.getString(R.string.cancel_text));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void practiceHandInAsksOnTheAnswerCardThenHandsIn() {
    // extras as PracticeActivity's "start" button puts them
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeEvaluationActivity.class)
        .putExtra("newMaterialId", "41")
        .putExtra("classId", "7")
        .putExtra("duration", 30);
    Activity paper = Robolectric.buildActivity(PracticeEvaluationActivity.class, intent).setup().get();
    await(decor(paper), "1/2");
    tap(paper.findViewById(com.belsaren.businessmvvm.R.id.toolbar_right_tv));

    PopupWindow card = latestPopup();
    assertTrue("no answer card", card != null && card.isShowing());
    View content = card.getContentView();
    assertTrue(AppDriver.visibleTexts(content).toString(),
        AppDriver.visibleTexts(content).contains("还有2道题未做,确认交卷?"));
    tap(content.findViewById(com.belsaren.businessmvvm.R.id.confirm_btn));
    assertFalse(card.isShowing());
    // the hand-in shows its loading pop-up while the paper goes to the server
    assertEquals("正在交卷...", ((TextView) latestPopup().getContentView()
        .findViewById(com.belsaren.businessmvvm.R.id.title_tv)).getText().toString());
  }

  @Test
  public void grammarPartFinishShowsItsLoadingAndOpensTheResult() {
    // extras as GrammarTreasureLessonActivity.dispenseJump puts them for category 1
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGrammarTreasureContentActivity.class)
        .putExtra("newMaterialId", "31")
        .putExtra("classId", "7")
        .putExtra("title", "Lesson 1")
        .putExtra("questionCategory", 1);
    Activity screen = Robolectric.buildActivity(NewGrammarTreasureContentActivity.class, intent).setup().get();
    await(decor(screen), "A. has");
    // the option is chosen at its round mark beside the text
    tap(((View) text(decor(screen), "A. has").getParent())
        .findViewById(com.belsaren.businessmvvm.R.id.choice_text_imv));
    tap(text(decor(screen), "下一题"));
    // the pager slides to the last question by an animation that needs drawn frames, which this
    // host does not draw: its views are pressed where they are
    ((View) AppDriver.findText(decor(screen), "B. are").getParent())
        .findViewById(com.belsaren.businessmvvm.R.id.choice_text_imv).performClick();
    AppDriver.settle(500);
    AppDriver.findText(decor(screen), "完成").performClick();
    AppDriver.settle(1500);
    PopupWindow loading = latestPopup();
    assertNotNull("no loading pop-up", loading);
    assertEquals("正在提交试题...", ((TextView) loading.getContentView()
        .findViewById(com.belsaren.businessmvvm.R.id.title_tv)).getText().toString());
    AppDriver.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertNotNull("the finish opened nothing", AppDriver.follow(screen));
  }

  @Test
  public void addressDialogListsTheAreasAndATapGoesOneLevelDown() {
    AppDriver.logIn();
    // as the Me tab's edit icon opens the profile
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImproveMsgActivity.class);
    intent.putExtra("isRegister", false);
    ImproveMsgActivity profile = Robolectric.buildActivity(ImproveMsgActivity.class, intent).setup().get();
    // the areas come from the stand-in (index_area); the profile keeps them once they are read
    AppDriver.waitUntil(() -> !profile.getCachedCityList().isEmpty());
    tap(profile.findViewById(R.id.address_edit));

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("no address dialog", dialog != null && dialog.isShowing());
    View root = dialog.getWindow().getDecorView();
    ViewGroup list = dialog.findViewById(R.id.recyclerview);
    assertTrue("the list shows no rows", list.getHeight() > 0 && list.getChildCount() > 1);
    tapText(root, "浙江省");
    assertEquals("浙江省", ((TextView) dialog.findViewById(R.id.ok_tv)).getText().toString());
    assertEquals("请选择", ((TextView) dialog.findViewById(R.id.ok2_tv)).getText().toString());
    assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.visibleTexts(root).contains("宁波市"));
  }

  /**
   * On a device a web page's renderer takes the frame that the page's parent lays out (WebView hands
   * setFrame on to it); Robolectric's stand-in renderer drops it, so a web page never gets its place
   * on the screen. This one sets it, through the access to AbsoluteLayout.setFrame that WebView
   * keeps for its renderer.
   */
  @Implements(WebView.class)
  public static class ShadowFramedWebView extends ShadowWebView {
    @RealObject private WebView real;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
      return ReflectionHelpers.callStaticMethod(WebView.class, "access$601", ClassParameter.from(WebView.class, real),
          ClassParameter.from(int.class, left), ClassParameter.from(int.class, top),
          ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
    }
  }

  private static Activity open(Class<? extends Activity> cls, Intent intent) {
    return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
  }

  /** Taps the row or button that shows the text and starts the screen it asks for. */
  private static Activity tapAndFollow(Activity from, String text) {
    await(decor(from), text);
    tapText(decor(from), text);
    Activity next = AppDriver.follow(from);
    assertNotNull("tapping " + text + " opened nothing", next);
    return next;
  }

  /**
   * Screens whose title bar lay below their list, pager or web page, each opened from its caller on
   * the stand-in's data: back, the title and the action the screen shows lie on the screen above
   * the content, which takes the rest of the screen; the ranking pages, under their host's bar,
   * show none of their own.
   */
  @Test
  @Config(shadows = ShadowFramedWebView.class)
  public void titleBarsLieAboveTheirListsPagesAndWebPages() {
    AppDriver.logIn();
    // class tweets, as DeepLinkRouter opens /blxk/tweets
    Activity tweets = open(BLDynamicActivity.class, new Intent().putExtra("isHasUnReadTweet", true));
    await(decor(tweets), "Please read one picture book at home this weekend.");
    AppDriver.assertTitleBarAbove(tweets, tweets.findViewById(R.id.recyclerview));
    // a teaching week's picture books
    Activity books = tapAndFollow(open(PicBookStoryActivity.class,
        new Intent().putExtra("leveId", "2").putExtra("classId", "31")), "Week 1 Picture Books");
    await(decor(books), "Tom Likes Apples");
    AppDriver.assertTitleBarAbove(books, books.findViewById(R.id.recyclerview));
    // my word recordings, as the Me tab opens them, with 排行榜; the rankings of the class
    Activity words = open(WordTypeActivity.class, new Intent().putExtra("isMyWordsRecording", true));
    await(decor(words), "Phonics Words");
    AppDriver.assertTitleBarAbove(words, words.findViewById(R.id.recyclerview), R.id.toolbar_right_tv);
    Activity wordRanking = tapAndFollow(words, "排行榜");
    await(decor(wordRanking), "Tom");
    AppDriver.assertTitleBarAbove(wordRanking, WordTapeAllClassFragment.instance.getView().findViewById(R.id.recyclerview));
    tap(wordRanking.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the ranking", wordRanking.isFinishing());
    // my dubbed picture books, as the Me tab's 绘本录音 opens them: the class selector lists the classes; their rankings
    Activity mine = open(MyPicBookTapeListActivity.class, new Intent());
    await(decor(mine), "Starter A Class");
    AppDriver.assertBarAboveContent(mine.findViewById(R.id.recyclerview), mine.findViewById(R.id.toolbar_left_img),
        mine.findViewById(R.id.select_listview_layout), mine.findViewById(R.id.toolbar_right_tv));
    tap(mine.findViewById(R.id.select_listview_layout));
    assertTrue("the class selector opened nothing", latestPopup() != null && latestPopup().isShowing()
        && AppDriver.visibleTexts(latestPopup().getContentView()).contains("Starter A Class"));
    latestPopup().dismiss();
    Activity bookRanking = tapAndFollow(mine, "排行榜");
    await(decor(bookRanking), "Tom");
    AppDriver.assertTitleBarAbove(bookRanking, PicBookTapeAllClassFragment.instance.getView().findViewById(R.id.recyclerview));
    tap(mine.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the recordings", mine.isFinishing());
    // a parent letter, a story's page and a weekly note of the 周清单 grid, each a web page
    Activity letter = tapAndFollow(open(ParentNotesWeekListActivity.class, new Intent().putExtra("classId", "301")),
        "Week 3 Parent Letter");
    AppDriver.assertTitleBarAbove(letter, letter.findViewById(R.id.webview));
    Activity story = tapAndFollow(open(BLBedtimeStoryListActivity.class, new Intent().putExtra("title", "Stories")),
        "The Sleepy Little Owl");
    AppDriver.assertTitleBarAbove(story, story.findViewById(R.id.webview), R.id.collect_btn, R.id.share_btn, R.id.toolbar_refresh_img);
    Activity leaning = open(LeaningActivity.class, new Intent().putExtra("title", "资料")
        .putExtra("levelName", "Starter").putExtra("leveId", "2").putExtra("classId", "12"));
    // the tab and the grid's cells are only as wide as their text, which this host measures narrow,
    // and the pager slides to the grid by an animation this host does not draw
    for (String text : new String[] {"周清单", "第2周"}) {
      AppDriver.waitUntil(() -> AppDriver.findText(decor(leaning), text) != null);
      View tab = AppDriver.findText(decor(leaning), text);
      while (!tab.hasOnClickListeners()) {
        tab = (View) tab.getParent();
      }
      tab.performClick();
      AppDriver.settle(1000);
    }
    AppDriver.assertTitleBarAbove(leaning, leaning.findViewById(R.id.id_content));
    Activity note = AppDriver.follow(leaning);
    AppDriver.assertTitleBarAbove(note, note.findViewById(R.id.webview));
    // the word study of the home tab's Daily Words, its levels as tabs over their pages
    Activity study = open(BLWordsStudyActivity.class,
        new Intent().putExtra("title", "Daily Words").putExtra("wordsRouter", "blxk://words"));
    await(decor(study), "Animals");
    AppDriver.assertTitleBarAbove(study, study.findViewById(R.id.viewPager));
  }
}
