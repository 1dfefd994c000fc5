package com.garvafen.app.picturebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsaren.businessmvvm.ui.activity.PicBookDetailActivity;
import com.garvafen.app.R;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.newstudy.NewBookPreview1Activity;
import com.garvafen.app.newstudy.NewPictureBooksTapeActivity;
import com.garvafen.app.newstudy.NewReadPicBookFinishActivity;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.picturebook.activity.BookEndActivity;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.picturebook.pageview.AudioPlayer;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.PicBookMaterialListActivity;
import com.garvafen.app.view.activity.MyPicBookTapeListActivity;
import com.garvafen.app.view.blactivity.BLClassLessonListOfNewActivity;
import com.garvafen.app.view.activity.PicBookStoryActivity;
import com.garvafen.app.view.activity.PicBookTapeRankingActivity;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.app.view.activity.PictureBooksTapeActivity;
import com.garvafen.app.view.activity.ReadPicBookFinishActivity;
import com.garvafen.app.view.activity.RecordPicbookMessageActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.fragment.PicBookTapeAllClassFragment;
import com.garvafen.app.view.fragment.PicBookTapeAllCountryFragment;
import com.garvafen.app.words.WordsScreensTest;
import com.garvafen.app.view.blactivity.BLBedTimeSearchActivity;
import com.garvafen.app.view.blactivity.BLBedtimeStoryListActivity;
import com.garvafen.app.view.blactivity.BLDynamicActivity;
import com.garvafen.app.view.blactivity.BLHeadCMActivity;
import com.garvafen.app.view.blactivity.BLMaterialContentListActivity;
import com.garvafen.app.view.blactivity.BLMaterialListSearchActivity;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.permission.PermissionManager;

import stubserver.StubServer;

/**
 * Picture books, materials and stories: each screen started as its caller starts it, showing the
 * stand-in server's items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = {WordsScreensTest.ShadowGifImageView.class, MaterialScreensTest.ShadowSpeedMediaPlayer.class},
    instrumentedPackages = "pl.droidsonroids.gif")
public class MaterialScreensTest {

  /**
   * A device's player has playback parameters to set a speed on (the reader's 慢读); Robolectric's
   * native stand-in answers null for them.
   */
  @Implements(MediaPlayer.class)
  public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams();

    @Implementation
    protected PlaybackParams getPlaybackParams() {
      return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
      this.params = params;
    }

    /** The volume last set: a device's player starts at full volume (Robolectric's reads 0). */
    float volume = 1f;

    /** What every player was given to play, in order. */
    static final List<String> played = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Implementation
    protected void setDataSource(String path) throws java.io.IOException {
      played.add(path);
      super.setDataSource(path);
    }

    @Implementation
    protected void setVolume(float left, float right) {
      super.setVolume(left, right);
      volume = left;
    }
  }

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
    // each test is a fresh start of the app: no download service, scoring-engine recording or
    // picture-book player of an earlier test runs
    DownloadMultipleService.instance = null;
    if (BookPreview1Activity.activityInstance != null) { // nor the page-turning thread of a reader left open
      androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(BookPreview1Activity.activityInstance);
    }
    AudioPlayer.instance = null;
    ChivoxInstance.getInstance(null).destroyChivox();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private static Activity open(Class<? extends Activity> cls, Intent intent) {
    intent.setClass(RuntimeEnvironment.getApplication(), cls);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  /** Clicks the list row that holds the given text, as a tap on it does. */
  private static void clickRow(View text) {
    View view = text;
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
  }

  /** As BLHomeFragment opens it for the "Stories" entry (blxk://treasure/stories) of the home tab. */
  @Test
  public void bedtimeStoryListShowsStories() {
    Activity list = open(BLBedtimeStoryListActivity.class, new Intent().putExtra("title", "Stories"));
    AppDriver.waitUntil(() -> texts(list).contains("The Sleepy Little Owl"));
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.contains("Stories"));
    assertTrue(texts.toString(), texts.contains("The Sleepy Little Owl"));
  }

  @Test
  public void bedtimeStorySearchShowsFoundStories() {
    Activity list = open(BLBedtimeStoryListActivity.class, new Intent().putExtra("title", "Stories"));
    list.findViewById(R.id.toolbar_right_img).performClick();
    Activity search = AppDriver.follow(list);
    assertNotNull("search not opened", search);
    assertEquals(BLBedTimeSearchActivity.class, search.getClass());

    List<String> texts = searchFor(search, "owl", "The Sleepy Little Owl");
    assertTrue(texts.toString(), texts.contains("The Sleepy Little Owl"));
    assertTrue(server.requests.toString(), server.requests.toString().contains("keyword=owl"));
  }

  /** Types the keyword into the search box, presses the keyboard's search key and waits for the expected text. */
  private static List<String> searchFor(Activity search, String keyword, String expected) {
    EditText edit = search.findViewById(R.id.edit_content_tv);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(search).contains(expected));
    return texts(search);
  }

  /** As BLHomeFragment opens a recommended folder ("ABC Songs", audio, dir 21). */
  private Activity openSongFolder() {
    return open(BLMaterialContentListActivity.class, new Intent()
        .putExtra("title", "ABC Songs").putExtra("materialType", 2).putExtra("dirId", 21));
  }

  @Test
  public void materialFolderShowsItsItems() {
    Activity folder = openSongFolder();
    AppDriver.waitUntil(() -> texts(folder).contains("The Alphabet Song"));
    List<String> texts = texts(folder);
    assertTrue(texts.toString(), texts.contains("ABC Songs"));
    assertTrue(texts.toString(), texts.contains("The Alphabet Song"));
    assertTrue(server.requests.toString(), server.requests.toString().contains("dir_id=21"));
  }

  @Test
  public void searchInMaterialFolderShowsResults() {
    Activity folder = openSongFolder();
    folder.findViewById(R.id.toolbar_right_img).performClick();
    Activity search = AppDriver.follow(folder);
    assertNotNull("search not opened", search);
    assertEquals(BLMaterialListSearchActivity.class, search.getClass());

    List<String> texts = searchFor(search, "chant", "Phonics Chant A to Z");
    assertTrue(texts.toString(), texts.contains("Phonics Chant A to Z") && !texts.contains("The Alphabet Song"));
    assertTrue(server.requests.toString(), server.requests.toString().contains("keyword=chant"));
    // a keyword that finds nothing leaves none of the last keyword's rows
    sleep(600); // the search key drops a repeat within 500 ms
    texts = searchFor(search, "zebra", "暂无数据");
    assertTrue(texts.toString(), texts.contains("暂无数据") && !texts.contains("Phonics Chant A to Z"));
  }

  /** As ImproveMsgActivity opens /blxk/head_shop (no extras). */
  @Test
  public void avatarShopShowsAvatars() {
    Activity shop = open(BLHeadCMActivity.class, new Intent());
    AppDriver.settle(2000); // the tabs are added 500 ms after start, the rows 500 ms after the reply
    AppDriver.waitUntil(() -> texts(shop).contains("Smiling Panda"));
    List<String> texts = texts(shop);
    assertTrue(texts.toString(), texts.contains("Smiling Panda"));
  }

  /** As BLHomeFragment opens the "News" header (blxk://news). */
  @Test
  public void newsListShowsNews() {
    Activity news = open(BLDynamicActivity.class, new Intent().putExtra("title", "News"));
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(news).contains("Summer reading club starts"));
    List<String> texts = texts(news);
    assertTrue(texts.toString(), texts.contains("Summer reading club starts"));
  }

  /** As BLMeFragment opens "我的收藏" (my collections). */
  @Test
  public void collectionsListShowsCollectedMaterials() {
    Activity list = open(ShowMaterialListActivity.class, new Intent()
        .putExtra("method", "user_getCollection").putExtra("isCollect", true)
        .putExtra("isShowCollect", false).putExtra("title", "我的收藏"));
    AppDriver.waitUntil(() -> texts(list).containsAll(List.of("Sam and the Big Red Ball", "绘本", "The Alphabet Song")));
    List<String> texts = texts(list);
    // the collected book is badged as a picture book
    assertTrue(texts.toString(), texts.containsAll(List.of("Sam and the Big Red Ball", "绘本", "The Alphabet Song")));
    // a first tap downloads the book's archive, the next opens the reader at its first page
    clickRow(AppDriver.findText(list.getWindow().getDecorView(), "Sam and the Big Red Ball"));
    startRequestedService();
    assertTrue("no mobile-data prompt", AppDriver.waitUntil(() -> AppDriver.pressInDialog("Continue")));
    assertTrue(AppDriver.waitUntil(() -> inRow(list, "Sam and the Big Red Ball", R.id.down_loading_view).getVisibility() == View.GONE));
    clickRow(AppDriver.findText(list.getWindow().getDecorView(), "Sam and the Big Red Ball"));
    Activity reader = AppDriver.follow(list);
    assertEquals(BookPreview1Activity.class, reader.getClass());
    assertTrue(texts(reader).toString(), texts(reader).contains("1/2"));
    assertOnScreen(reader.findViewById(R.id.main_pageWidget), texts(reader));
    // the row's swipe button cancels that one collection, and only its row goes
    View row = AppDriver.findText(list.getWindow().getDecorView(), "Sam and the Big Red Ball");
    while (row.findViewById(R.id.btnDelete) == null) {
      row = (View) row.getParent();
    }
    row.findViewById(R.id.btnDelete).performClick();
    assertTrue(AppDriver.waitUntil(() -> !texts(list).contains("Sam and the Big Red Ball")));
    assertEquals(1, new java.util.ArrayList<>(server.requests).stream().filter(r -> "user_delCollection".equals(r.get("method"))).count());
    assertTrue(texts(list).toString(), texts(list).contains("The Alphabet Song"));
  }

  /** As LevelContentPresenter opens the "picbook" entry of a level. */
  private Activity openPicBookStory() {
    return open(PicBookStoryActivity.class, new Intent().putExtra("leveId", "2").putExtra("classId", "31"));
  }

  @Test
  public void picBookStoryShowsTeachingWeeks() {
    Activity story = openPicBookStory();
    AppDriver.waitUntil(() -> texts(story).contains("Week 1 Picture Books"));
    List<String> texts = texts(story);
    assertTrue(texts.toString(), texts.contains("Week 1 Picture Books"));
  }

  @Test
  public void teachingWeekOpensItsPictureBooks() {
    Activity story = openPicBookStory();
    AppDriver.waitUntil(() -> AppDriver.findText(story.getWindow().getDecorView(), "Week 1 Picture Books") != null);
    View week = AppDriver.findText(story.getWindow().getDecorView(), "Week 1 Picture Books");
    assertNotNull(texts(story).toString(), week);
    clickRow(week);
    AppDriver.settle(500);

    Activity books = AppDriver.follow(story);
    assertNotNull("no picture-book list opened", books);
    assertEquals(PicBookMaterialListActivity.class, books.getClass());
    AppDriver.waitUntil(() -> texts(books).contains("Tom Likes Apples"));
    List<String> texts = texts(books);
    assertTrue(texts.toString(), texts.contains("Tom Likes Apples"));
  }

  /** The week's picture books, as a tap on a teaching week of PicBookStoryActivity opens them. */
  private Activity openWeekBooks() {
    Activity story = openPicBookStory();
    AppDriver.waitUntil(() -> AppDriver.findText(story.getWindow().getDecorView(), "Week 1 Picture Books") != null);
    View week = AppDriver.findText(story.getWindow().getDecorView(), "Week 1 Picture Books");
    assertNotNull(texts(story).toString(), week);
    clickRow(week);
    AppDriver.settle(500);
    Activity books = AppDriver.follow(story);
    assertNotNull("no picture-book list opened", books);
    AppDriver.waitUntil(() -> texts(books).containsAll(List.of("Tom Likes Apples", "A Big Red Bus")));
    return books;
  }

  /** The view with the given id in the list row that shows the given text. */
  private static View inRow(Activity activity, String text, int id) {
    View view = AppDriver.findText(activity.getWindow().getDecorView(), text);
    assertNotNull(text + " not in " + texts(activity), view);
    while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
    return view.findViewById(id);
  }

  /** The view of the fragment of the given class shown in the activity (inside other fragments too). */
  private static View fragment(Activity activity, Class<?> cls) {
    java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    while (!todo.isEmpty()) {
      Fragment f = todo.pop();
      if (cls.isInstance(f)) return f.getView();
      todo.addAll(f.getChildFragmentManager().getFragments());
    }
    throw new AssertionError("no " + cls.getSimpleName());
  }

  private static List<String> texts(View view) {
    return AppDriver.visibleTexts(view);
  }

  /** Creates the service the app asked the system to start, as a device does. */
  private static void startRequestedService() {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertNotNull("no service asked for", intent);
    Robolectric.buildService(DownloadMultipleService.class, intent).create().startCommand(0, 1);
  }

  /** Downloads a book from its row: the download view, the service, "Continue" on mobile data. */
  private static void download(Activity books, String title) {
    boolean running = DownloadMultipleService.instance != null;
    AppDriver.tap(inRow(books, title, R.id.down_loading_view));
    if (!running) startRequestedService();
    // the prompt and the download's end come from the service's thread: wait for them in real time
    assertTrue("no mobile-data prompt", AppDriver.waitUntil(() -> AppDriver.pressInDialog("Continue")));
    AppDriver.waitUntil(() -> inRow(books, title, R.id.picbook_soundplay_img).hasOnClickListeners());
  }

  @Test
  public void downloadedPictureBookPlaysItsPages() {
    Activity books = openWeekBooks();
    assertTrue(texts(books).toString(), texts(books).contains("A Big Red Bus"));
    // not downloaded yet: the listen button takes no tap
    assertFalse(inRow(books, "Tom Likes Apples", R.id.picbook_soundplay_img).hasOnClickListeners());

    download(books, "Tom Likes Apples");
    download(books, "A Big Red Bus");
    View listen = inRow(books, "Tom Likes Apples", R.id.picbook_soundplay_img);
    assertTrue("the book did not count as downloaded", listen.hasOnClickListeners());
    AppDriver.tap(listen);
    Activity preview = AppDriver.follow(books);
    assertEquals(BookPreview1Activity.class, preview.getClass());
    assertTrue(texts(preview).toString(), texts(preview).contains("1/2"));
    Intent end = readToTheEnd(preview, BookEndActivity.class);

    // on the end page, the week's other book, its cover and name on the screen, opens that book
    Activity endPage = Robolectric.buildActivity(BookEndActivity.class, end).setup().get();
    AppDriver.settle(1000);
    assertOnScreen(inRow(endPage, "A Big Red Bus", R.id.picture_book_icon), texts(endPage));
    assertOnScreen(AppDriver.findText(endPage.getWindow().getDecorView(), "A Big Red Bus"), texts(endPage));
    AppDriver.tap(inRow(endPage, "A Big Red Bus", R.id.picture_book_bg));
    assertEquals("A Big Red Bus", shadowOf(endPage).getNextStartedActivity().getBundleExtra("picbookBundle").getString("pictureBookTitle"));
    // Reread reads this book again: 自动翻页 (ticked) switches to manual turning; back on page 1, before page 2 was drawn, closes the reader
    endPage = Robolectric.buildActivity(BookEndActivity.class, end).setup().get();
    AppDriver.tap(endPage.findViewById(R.id.reread_btn));
    org.robolectric.android.controller.ActivityController<BookPreview1Activity> again =
        Robolectric.buildActivity(BookPreview1Activity.class, shadowOf(endPage).getNextStartedActivity()).setup();
    assertTrue(texts(again.get()).toString(), texts(again.get()).contains("Tom Likes Apples"));
    again.get().findViewById(R.id.picture_book_more_btn).performClick();
    TextView autoFlip = again.get().findViewById(R.id.picture_book_autoflip_btn);
    assertNotNull(autoFlip.getCompoundDrawables()[2]);
    autoFlip.performClick();
    assertNull(autoFlip.getCompoundDrawables()[2]);
    assertTrue(texts(again.get()).toString(), texts(again.get()).contains("1/2"));
    again.get().findViewById(R.id.back_btn).performClick();
    again.pause().stop().destroy();
  }

  /**
   * 更多 shows 慢读, 静音 and 自动翻页 on the screen apart from each other and the other controls, a
   * second tap hides them; ticked 慢读 and 静音 hold for the next clip; each page turns by itself
   * once read and the last leads to the end page.
   */
  private static Intent readToTheEnd(Activity preview, Class<?> end) {
    View more = preview.findViewById(R.id.picture_book_more_btn);
    more.performClick();
    AppDriver.settle(500);
    assertOnScreen(preview.findViewById(R.id.main_pageWidget), "the page, under the open menu");
    List<View> controls = new java.util.ArrayList<>();
    for (int id : new int[] {R.id.picture_book_name_tv, R.id.pageNumber, R.id.progress, R.id.picture_book_audioslow_btn,
        R.id.picture_book_audioswitch_btn, R.id.picture_book_autoflip_btn, R.id.picture_book_more_btn, R.id.picture_book_more_tv,
        R.id.picture_book_reread_btn, R.id.picture_book_reread_tv}) {
      controls.add(preview.findViewById(id));
    }
    AppDriver.assertOnScreenApart(controls.toArray(new View[0]));
    preview.findViewById(R.id.picture_book_audioslow_btn).performClick();
    assertEquals("已开启慢读", ShadowToast.getTextOfLatestToast());
    preview.findViewById(R.id.picture_book_audioswitch_btn).performClick();
    assertEquals("已开启静音", ShadowToast.getTextOfLatestToast());
    more.performClick();
    AppDriver.settle(500);
    assertFalse(preview.findViewById(R.id.picture_book_audioslow_btn).isShown());
    assertTrue(texts(preview).toString(), AppDriver.waitUntil(() -> texts(preview).contains("2/2")));
    // page 2's clip, then 重读's, play on new players: still slow and muted; the last page leads to the end page
    AppDriver.waitUntil(() -> AudioPlayer.instance.isPlaying());
    MediaPlayer next = AudioPlayer.instance.getMediaPlayer();
    preview.findViewById(R.id.picture_book_reread_btn).performClick();
    assertTrue(AppDriver.waitUntil(() -> AudioPlayer.instance.isPlaying()));
    for (MediaPlayer player : List.of(next, AudioPlayer.instance.getMediaPlayer())) {
      assertEquals(0.6f, player.getPlaybackParams().getSpeed(), 0.01f);
      assertEquals(0f, ((ShadowSpeedMediaPlayer) org.robolectric.shadow.api.Shadow.extract(player)).volume, 0f);
    }
    AppDriver.waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
    assertEquals(end.getName(), shadowOf(preview).peekNextStartedActivity().getComponent().getClassName());
    return shadowOf(preview).getNextStartedActivity();
  }

  /** A downloaded book's cover opens its detail: counts, the class ranking, then the national one. */
  @Test
  public void pictureBookDetailShowsCountsAndRankings() {
    Activity books = openWeekBooks();
    download(books, "Tom Likes Apples");
    AppDriver.tap(inRow(books, "Tom Likes Apples", R.id.pic_week_img));
    Activity detail = AppDriver.follow(books);
    assertEquals(RecordPicbookMessageActivity.class, detail.getClass());
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(detail).containsAll(List.of("总播放：12", "总配音：4", "Tom", "Amy")));
    List<String> texts = texts(detail);
    assertTrue(texts.toString(), texts.contains("总播放：12"));
    assertTrue(texts.toString(), texts.contains("总配音：4"));
    // classmates who finished this book, best first; Leo is in another class
    assertTrue(texts.toString() + server.requests, texts.indexOf("Tom") >= 0 && texts.indexOf("Tom") < texts.indexOf("Amy"));
    assertFalse(texts.toString(), texts.contains("Leo"));

    clickRow(AppDriver.findText(detail.getWindow().getDecorView(), "全国"));
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(detail).contains("Leo"));
    assertTrue(texts(detail).toString(), texts(detail).contains("Leo"));
  }

  /**
   * As BLMeFragment opens "绘本录音": the user's dubbed books of the first class; a row opens its
   * recording once downloaded, a swiped row's delete removes it; then the rankings' tabs and rules.
   */
  @Test
  public void myPictureBookRecordingsAndTheirRankings() {
    AppDriver.logIn();
    Activity mine = open(MyPicBookTapeListActivity.class, new Intent());
    AppDriver.waitUntil(() -> texts(mine).containsAll(List.of("Starter A Class", "My Red Kite", "A Big Red Bus")));
    List<String> texts = texts(mine);
    assertTrue(texts.toString(), texts.contains("Starter A Class"));
    assertTrue(texts.toString(), texts.contains("My Red Kite"));
    assertTrue(texts.toString(), texts.contains("A Big Red Bus"));
    // a first tap downloads the book, the next opens the recording
    AppDriver.tap(inRow(mine, "My Red Kite", R.id.swipe_content));
    startRequestedService();
    assertTrue("no mobile-data prompt", AppDriver.waitUntil(() -> AppDriver.pressInDialog("Continue")));
    AppDriver.waitUntil(() -> inRow(mine, "My Red Kite", R.id.down_loading_view).getVisibility() == View.GONE);
    sleep(600);
    AppDriver.tap(inRow(mine, "My Red Kite", R.id.swipe_content));
    Intent recording = shadowOf(mine).getNextStartedActivity();
    assertEquals(BookPreview1Activity.class.getName(), recording.getComponent().getClassName());
    assertTrue(recording.getBundleExtra("picbookBundle").getBoolean("isPlayDubbing"));
    // the other row, swiped open, deletes its recording
    AppDriver.swipe(inRow(mine, "A Big Red Bus", R.id.swipe_content), -0.6f);
    AppDriver.tap(inRow(mine, "A Big Red Bus", R.id.delete_layout));
    assertTrue("no prompt to delete", AppDriver.pressInDialog("OK"));
    assertNotNull(AppDriver.awaitRequest(server, "coursePicbook_delDubbing", 0));
    assertTrue(AppDriver.waitUntil(() -> !texts(mine).contains("A Big Red Bus") && texts(mine).contains("My Red Kite")));
    Activity reopened = open(MyPicBookTapeListActivity.class, new Intent()); // as the stand-in lists them now
    AppDriver.waitUntil(() -> texts(reopened).contains("My Red Kite"));
    assertFalse(texts(reopened).toString(), texts(reopened).contains("A Big Red Bus"));

    com.garvafen.app.api.ServerApi.loadAppConfig(reopened); // the app's configuration (the rules' page), which the launch screen loads
    AppDriver.waitUntil(() -> com.garvafen.app.application.AppContext.getInstance().getH5UrlData() != null);
    AppDriver.tap(AppDriver.findText(reopened.getWindow().getDecorView(), "排行榜"));
    Activity ranking = AppDriver.follow(reopened);
    assertEquals(PicBookTapeRankingActivity.class, ranking.getClass());
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(fragment(ranking, PicBookTapeAllClassFragment.class)).containsAll(List.of("Tom", "Kate", "Lily"))
        && texts(fragment(ranking, PicBookTapeAllCountryFragment.class)).contains("Leo"));
    // the dubbed-book counts, most first, the user among them: the class tab and the national one
    List<String> inClass = texts(fragment(ranking, PicBookTapeAllClassFragment.class));
    assertTrue(inClass.toString(), inClass.containsAll(java.util.Arrays.asList("Tom", "Kate", "Lily")) && !inClass.contains("Leo"));
    List<String> national = texts(fragment(ranking, PicBookTapeAllCountryFragment.class));
    assertTrue(national.toString(), national.contains("Leo"));
    assertRankingTabs(ranking, "Tom", "Leo");
    assertEquals(WebViewActivity.class, AppDriver.follow(ranking).getClass());
  }

  /**
   * 同班 and 全国 lie as tabs above the ranking's pager, and 排名规则 beside them; a finger on 全国
   * shows the national ranking (with the given name), on 同班 the class's; then 排名规则 is tapped.
   */
  public static void assertRankingTabs(Activity ranking, String inClass, String national) {
    View pager = ranking.findViewById(R.id.pager);
    View classTab = AppDriver.findText(pager.getRootView(), "同班"), countryTab = AppDriver.findText(pager.getRootView(), "全国");
    AppDriver.assertBarAboveContent(pager, classTab, countryTab, AppDriver.findText(pager.getRootView(), "排名规则"));
    for (View tab : new View[] {countryTab, classTab}) {
      AppDriver.tap(tab);
      AppDriver.waitUntil(() -> AppDriver.onScreen(AppDriver.findText(pager, national)) == (tab == countryTab));
      assertTrue(AppDriver.onScreen(AppDriver.findText(pager, tab == classTab ? inClass : national)));
    }
    AppDriver.tap(AppDriver.findText(pager.getRootView(), "排名规则"));
  }

  /** As BLMeFragment opens "我的收藏" (my collections). */
  private static Activity openCollections() {
    return open(ShowMaterialListActivity.class, new Intent()
        .putExtra("method", "user_getCollection").putExtra("isCollect", true)
        .putExtra("isShowCollect", false).putExtra("title", "我的收藏"));
  }

  /** The story's page, as a tap on its row of a new story list opens it. */
  private static Activity openStoryPage() {
    Activity stories = open(BLBedtimeStoryListActivity.class, new Intent().putExtra("title", "Stories"));
    AppDriver.waitUntil(() -> AppDriver.findText(stories.getWindow().getDecorView(), "The Sleepy Little Owl") != null);
    clickRow(AppDriver.findText(stories.getWindow().getDecorView(), "The Sleepy Little Owl"));
    Activity page = AppDriver.follow(stories);
    assertEquals(PictureBooksActivity.class, page.getClass());
    return page;
  }

  private static void assertOnScreen(View view, Object shown) {
    assertTrue(String.valueOf(shown), AppDriver.onScreen(view));
  }

  /**
   * Collecting a story on its page lists it in my collections, where it opens as its page; reopened
   * from the story list, its page shows it collected and un-collects it by the id it got.
   */
  @Test
  public void collectedStoryIsListedUntilUncollected() {
    AppDriver.logIn();
    openStoryPage().findViewById(R.id.collect_btn).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, "user_addCollection") != null);
    Activity collections = openCollections();
    AppDriver.waitUntil(() -> texts(collections).contains("The Sleepy Little Owl"));
    List<String> collected = texts(collections);
    assertTrue(collected.toString(), collected.contains("The Sleepy Little Owl") && !collected.contains("视频"));
    View story = AppDriver.findText(collections.getWindow().getDecorView(), "The Sleepy Little Owl");
    assertOnScreen(story, collected);
    clickRow(story);
    assertEquals(PictureBooksActivity.class, AppDriver.follow(collections).getClass());

    Activity page = openStoryPage();
    android.widget.ImageView collect = page.findViewById(R.id.collect_btn);
    assertOnScreen(collect, texts(page));
    assertEquals(R.drawable.collect_icon, shadowOf(collect.getDrawable()).getCreatedFromResId());
    collect.performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> AppDriver.sent(server, "user_delCollection", "id", "601"));
    assertTrue(server.requests.toString(), AppDriver.sent(server, "user_delCollection", "id", "601"));
    collected = texts(openCollections());
    assertFalse(collected.toString(), collected.contains("The Sleepy Little Owl"));
  }

  /** Taps a row of a study week's lesson list (the extras StudyClassAdapter puts) and starts what it opens. */
  public static Activity openFromLessonList(String moudleType, String row) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLClassLessonListOfNewActivity.class)
        .putExtra("title", "课后巩固").putExtra("moudleType", moudleType)
        .putExtra("classId", "11").putExtra("weekId", "103");
    Activity lessons = Robolectric.buildActivity(BLClassLessonListOfNewActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> AppDriver.findText(lessons.getWindow().getDecorView(), row) != null);
    View view = AppDriver.findText(lessons.getWindow().getDecorView(), row);
    assertNotNull(row + " not in " + texts(lessons), view);
    AppDriver.tap(view);
    Activity next = AppDriver.follow(lessons);
    assertNotNull("the " + row + " row opened nothing", next);
    AppDriver.settle(3000);
    return next;
  }

  /** The picture-book row of the study week opens /mvvm/picbookdetail. */
  private static Activity openStudyBookDetail() {
    Activity detail = openFromLessonList("4", "Zoo Picture Book");
    assertEquals(PicBookDetailActivity.class, detail.getClass());
    return detail;
  }

  /** Downloads the book on its detail screen: the download view, the service, "Continue" on mobile data. */
  private static void downloadStudyBook(Activity detail) {
    detail.findViewById(R.id.pic_down_view).performClick();
    startRequestedService();
    AppDriver.settle(2000);
    assertTrue("no mobile-data prompt", AppDriver.waitUntil(() -> AppDriver.pressInDialog("Continue")));
    AppDriver.settle(4000);
    AppDriver.waitUntil(() -> detail.findViewById(R.id.pic_down_view).getVisibility() == View.GONE); // the archive is there
  }

  @Test
  public void studyPictureBookDetailDownloadsAndPlaysTheBook() {
    Activity detail = openStudyBookDetail();
    AppDriver.settle(2000); // the tab's dubbers load after the book
    AppDriver.waitUntil(() -> texts(detail).containsAll(List.of("Zoo Picture Book", "总播放：15", "Zoe", "Max")));
    List<String> texts = texts(detail);
    assertTrue(texts.toString(), texts.contains("Zoo Picture Book"));
    assertTrue(texts.toString(), texts.contains("总播放：15"));
    // the class tab: the classmates who finished the book (Leo is in another class)
    assertTrue(texts.toString(), texts.contains("Zoe") && texts.contains("Max") && !texts.contains("Leo"));

    downloadStudyBook(detail);
    detail.findViewById(R.id.purevioce_img).performClick();
    Activity preview = AppDriver.follow(detail);
    assertEquals(NewBookPreview1Activity.class, preview.getClass());
    assertTrue(texts(preview).toString(), texts(preview).contains("1/2"));
    readToTheEnd(preview, com.garvafen.app.newstudy.NewBookEndActivity.class);
  }


  /** The record button of the dubbing page that shows the given text. */
  private static View recordButton(Activity tape, String text) {
    AppDriver.waitUntil(() -> AppDriver.findText(tape.getWindow().getDecorView(), text) != null);
    View view = AppDriver.findText(tape.getWindow().getDecorView(), text);
    assertNotNull(text + " not in " + texts(tape), view);
    while (!(view.getParent() instanceof ViewPager)) view = (View) view.getParent();
    return view.findViewById(R.id.tape_btn);
  }

  /** Records the dubbing page with the given text; returns the addDub request its upload led to. */
  private Map<String, String> dubPage(Activity tape, String text, String method) {
    int before = server.requests.size();
    sleep(600); // the record button drops a tap within 500 ms of the last one
    recordButton(tape, text).performClick();
    Map<String, String> dub = AppDriver.awaitRequest(server, method, before);
    assertNotNull(server.requests.subList(before, server.requests.size()).toString(), dub);
    assertTrue(server.uploads.files.keySet().toString(), server.uploads.files.containsKey(dub.get("dubbing_audio")));
    return dub;
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Dubbing a study book page by page: each page scored, uploaded and saved; the finish screen shows the score. */
  @Test
  public void studyPictureBookDubbingEndsOnTheFinishScreen() {
    AppDriver.logIn();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.audioStoragePermissionsReversed);
    Activity detail = openStudyBookDetail();
    downloadStudyBook(detail);
    detail.findViewById(R.id.record_img).performClick();
    Activity tape = AppDriver.follow(detail);
    assertEquals(NewPictureBooksTapeActivity.class, tape.getClass());
    AppDriver.settle(2000);

    int before = server.requests.size();
    assertTrue("record button before its recording", AppDriver.onScreen(recordButton(tape, "Look at the big lion.")));
    assertEquals("730101", dubPage(tape, "Look at the big lion.", "studyCoursePicbook_addDub").get("content_id"));
    View lion = (View) recordButton(tape, "Look at the big lion.").getParent();
    assertTitleBarAbovePage(tape, lion);
    String recording = AppDriver.lastRequest(server, "studyCoursePicbook_addDub").get("dubbing_audio");
    hearOriginalThenMine(tape, lion, "/p1.wav", recording.substring(recording.lastIndexOf('/')));
    // the last page, as a swipe turns to it, dubbed the same way; then the book's progress is full
    ((ViewPager) tape.findViewById(R.id.viewpager)).setCurrentItem(1);
    AppDriver.settle(1000);
    assertEquals("730102", dubPage(tape, "The monkey is very funny.", "studyCoursePicbook_addDub").get("content_id"));
    AppDriver.settle(3000);
    AppDriver.waitUntil(() -> AppDriver.sent(server, "studyCoursePicbook_updateDubbingProgress", "dubbing_progress", "100"));
    assertTrue(server.requests.toString(), AppDriver.sent(server, "studyCoursePicbook_updateDubbingProgress", "dubbing_progress", "100"));

    assertTrue("no prompt to hand the dubbing in", AppDriver.waitUntil(() -> AppDriver.pressInDialog("提交")));
    Activity finish = AppDriver.follow(tape);
    assertEquals(NewReadPicBookFinishActivity.class, finish.getClass());
    // the finish screen's score (the stand-in's scoring engine gives 0) and its star
    Map<String, String> done = AppDriver.awaitRequest(server, "studyCoursePicbook_finishDub", before);
    assertNotNull(done);
    assertEquals("0", done.get("avg_score"));
    assertEquals("1", done.get("stars"));
  }

  /** Dubbing goes on from a book's saved progress; a book is dubbed only once read to its end. */
  @Test
  public void pictureBookDubbingGoesOnFromItsProgressToTheFinishScreen() {
    AppDriver.logIn();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.audioStoragePermissionsReversed);
    Activity books = openWeekBooks();
    download(books, "Tom Likes Apples");
    AppDriver.tap(inRow(books, "Tom Likes Apples", R.id.picbook_record_img));
    assertNull("dubbing a book not read yet", AppDriver.follow(books));
    // read to its end (a tap on a page's right edge turns it; past the last one the end page opens), it is dubbed
    sleep(600);
    AppDriver.tap(inRow(books, "Tom Likes Apples", R.id.picbook_soundplay_img));
    Activity preview = AppDriver.follow(books);
    for (int turn = 0; turn < 2; turn++) {
      View page = preview.findViewById(R.id.main_pageWidget);
      for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, page.getWidth() * 0.9f, page.getHeight() / 2f, 0));
      }
      AppDriver.settle(500);
    }
    assertEquals(BookEndActivity.class, AppDriver.follow(preview).getClass());
    sleep(600);
    AppDriver.tap(inRow(books, "Tom Likes Apples", R.id.picbook_record_img));
    Intent dub = shadowOf(books).getNextStartedActivity();
    assertNotNull("dubbing a book read to its end", dub);
    assertEquals(PictureBooksTapeActivity.class.getName(), dub.getComponent().getClassName());

    download(books, "A Big Red Bus");
    sleep(600);
    AppDriver.tap(inRow(books, "A Big Red Bus", R.id.picbook_record_img));
    Activity tape = AppDriver.follow(books);
    assertEquals(PictureBooksTapeActivity.class, tape.getClass());
    AppDriver.settle(2000);
    // the page after the one dubbed before
    int before = server.requests.size();
    assertTrue("record button before its recording", AppDriver.onScreen(recordButton(tape, "We go to school by bus.")));
    assertTitleBarAbovePage(tape, (View) recordButton(tape, "We go to school by bus.").getParent());
    // the page before, as a swipe back turns to it: its clip, then the user's dubbing of it
    ViewPager pages = tape.findViewById(R.id.viewpager);
    pages.setCurrentItem(0, false);
    AppDriver.settle(1000);
    hearOriginalThenMine(tape, (View) recordButton(tape, "Look at the big red bus.").getParent(), "/p1.wav", "/70301.wav");
    pages.setCurrentItem(1, false);
    AppDriver.settle(1000);
    assertEquals("70302", dubPage(tape, "We go to school by bus.", "coursePicbook_addDub").get("content_id"));
    AppDriver.settle(3000);
    AppDriver.waitUntil(() -> AppDriver.sent(server, "coursePicbook_updateDubbingProgress", "dubbing_progress", "100"));
    assertTrue(server.requests.toString(), AppDriver.sent(server, "coursePicbook_updateDubbingProgress", "dubbing_progress", "100"));
    assertTrue("no prompt to hand the dubbing in", AppDriver.waitUntil(() -> AppDriver.pressInDialog("提交")));
    Activity finish = AppDriver.follow(tape);
    assertEquals(ReadPicBookFinishActivity.class, finish.getClass());
    // the finish screen's score: the page dubbed before (65) and this one (0 from the scoring stand-in)
    Map<String, String> done = AppDriver.awaitRequest(server, "coursePicbook_finishDub", before);
    assertNotNull(done);
    assertEquals("32", done.get("avg_score"));
    assertEquals("1", done.get("stars"));
    // the page shows the book's name, its stars and its buttons, each whole and a finger's size
    assertTrue(texts(finish).toString(), texts(finish).containsAll(List.of("A Big Red Bus", "播放配音", "再次配音", "分享")));
    for (int id : new int[] {R.id.star1_tv, R.id.star3_tv, R.id.picture_book_play_img, R.id.rerecording_btn_rl, R.id.picfinish_share_rl}) {
      View view = finish.findViewById(id);
      android.graphics.Rect shown = new android.graphics.Rect();
      assertTrue(view + " not whole on the screen", view.isShown() && view.getGlobalVisibleRect(shown)
          && shown.height() == view.getHeight() && view.getHeight() >= 40 * view.getResources().getDisplayMetrics().density);
    }
    // the one lit star and an unlit one look different
    org.junit.Assert.assertNotEquals(colour(finish, R.id.star1_tv), colour(finish, R.id.star3_tv));
  }

  /** Back and the title lie at the top of the screen, apart from the page's picture, 原声 and 我的 on the page below them. */
  private static void assertTitleBarAbovePage(Activity tape, View page) {
    AppDriver.assertOnScreenApart(tape.findViewById(R.id.toolbar_left_img), tape.findViewById(R.id.toolbar_title_tv),
        page.findViewById(R.id.page_one_img), page.findViewById(R.id.play_left_layout), page.findViewById(R.id.play_right_layout));
    AppDriver.assertTitleBarAbove(tape, tape.findViewById(R.id.viewpager));
  }

  /**
   * Taps the word 原声, which plays the page's clip; once it has played, taps 我的's picture, which
   * plays the user's recording (each named by the end of its path). Each word and picture lies on
   * the screen inside the layout that takes its tap.
   */
  private static void hearOriginalThenMine(Activity tape, View page, String clip, String recording) {
    View original = AppDriver.findText(page, "原声"), mine = AppDriver.findText(page, "我的");
    AppDriver.assertInside(page.findViewById(R.id.play_left_layout), original, page.findViewById(R.id.play_picbook_btn));
    AppDriver.assertInside(page.findViewById(R.id.play_right_layout), mine, page.findViewById(R.id.play_tape_btn));
    int from = ShadowSpeedMediaPlayer.played.size();
    AppDriver.tap(original);
    assertTrue(AppDriver.waitUntil(() -> ShadowSpeedMediaPlayer.played.subList(from, ShadowSpeedMediaPlayer.played.size()).stream().anyMatch(p -> p.endsWith(clip))));
    AppDriver.waitUntil(() -> shadowOf(AudioPlayer.instance.getMediaPlayer()).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    int next = ShadowSpeedMediaPlayer.played.size();
    AppDriver.tap(page.findViewById(R.id.play_tape_btn));
    assertTrue(AppDriver.waitUntil(() -> ShadowSpeedMediaPlayer.played.subList(next, ShadowSpeedMediaPlayer.played.size()).stream().anyMatch(p -> p.endsWith(recording))));
  }

  /** The colour in the middle of the picture that the image view shows. */
  private static int colour(Activity activity, int id) {
    android.graphics.drawable.Drawable star = ((android.widget.ImageView) activity.findViewById(id)).getDrawable();
    android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) star).getBitmap();
    return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
  }

  /** A page dubbed before keeps its dubbing when the user dubs a page before it. */
  @Test
  public void studyPictureBookDubbingKeepsALaterPageDubbedBefore() throws Exception {
    AppDriver.logIn();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.audioStoragePermissionsReversed);
    // the server has the book's second page dubbed, and not its first
    int group = ask("method=studyCoursePicbook_getDubbingAudios&new_material_id=10341&class_id=11").getInt("group_id");
    ask("method=studyCoursePicbook_addDub&group_id=" + group + "&content_id=730102&score=80&dubbing_audio="
        + java.net.URLEncoder.encode(server.baseUrl() + "files/dubbing/730102.wav", "UTF-8"));
    Activity detail = openStudyBookDetail();
    downloadStudyBook(detail);
    detail.findViewById(R.id.record_img).performClick();
    Activity tape = AppDriver.follow(detail);
    AppDriver.settle(2000);
    assertEquals("730101", dubPage(tape, "Look at the big lion.", "studyCoursePicbook_addDub").get("content_id"));
    // the second page, dubbed already: the book is handed in
    ((ViewPager) tape.findViewById(R.id.viewpager)).setCurrentItem(1);
    AppDriver.settle(1000);
    assertTrue("no prompt to hand the dubbing in", AppDriver.waitUntil(() -> AppDriver.pressInDialog("提交")));
    NewReadPicBookFinishActivity finish = (NewReadPicBookFinishActivity) AppDriver.follow(tape);
    // what its 播放配音 plays: the dubbing of both pages
    List<String> dubbed = new java.util.ArrayList<>();
    for (com.garvafen.app.bean.MyPicBookTapeListBean.DataBean.ListBean.DubListBean dub : finish.pictureBookList.get(0).getDub_list()) {
      dubbed.add(dub.getContent_id() + " " + dub.getDubbing_audio());
    }
    assertTrue(dubbed.toString(), dubbed.contains("730102 " + server.baseUrl() + "files/dubbing/730102.wav"));
    assertTrue(dubbed.toString(), dubbed.stream().anyMatch(d -> d.startsWith("730101 ")));
  }

  /** The data of the stand-in's reply to a request with the method and parameters in its query. */
  private org.json.JSONObject ask(String query) throws Exception {
    try (java.io.InputStream in = new java.net.URL(server.url() + "?" + query).openStream()) {
      return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("data");
    }
  }
}
