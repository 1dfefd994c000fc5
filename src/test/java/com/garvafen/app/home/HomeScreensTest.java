package com.garvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.start.AppDriver;
import app.permission.PermissionManager;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.view.activity.ActionActivity;
import com.garvafen.app.view.activity.GameCanvasActivity;
import com.garvafen.app.view.activity.InviteCourtesyActivity;
import com.garvafen.app.view.activity.MyMuPDFActivity;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.app.view.activity.PublishFleaMarketActivity;
import com.garvafen.app.view.activity.SearchActivity;
import com.garvafen.app.view.activity.SettingNewInviteActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.blactivity.BLBedTimeSearchActivity;
import com.garvafen.app.view.blactivity.BLDynamicActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.blactivity.BLMaterialContentListActivity;
import com.garvafen.app.view.blactivity.BLMaterialFolderActivity;
import com.garvafen.app.view.fragment.HomeFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;


import stubserver.StubServer;

/**
 * Home tab, news, stories, materials, web pages and community: each screen started from its
 * caller on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    DeviceSurface.gone();
    // replies still on their way are handled in this test: posted later, they would run while
    // the next test sets up its application
    okhttp3.Dispatcher calls = com.garvafen.app.util.OkHttpManager.getInstance().getClient().dispatcher();
    until(() -> calls.runningCallsCount() == 0);
    AppDriver.settle(200);
    server.stop();
  }

  private static Activity open(Class<? extends Activity> cls, Intent intent) {
    intent.setClass(RuntimeEnvironment.getApplication(), cls);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  /** The home tab as LaunchActivity opens it for a new user. */
  private static Activity homeTab() {
    Activity main = open(BLMainActivity.class, new Intent().putExtra("isStartApp", true));
    shown(main, "Songs");
    return main;
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  /** Lets the app run until the condition holds (replies come from the stand-in's threads): AppDriver.waitUntil. */
  private static boolean until(java.util.function.BooleanSupplier condition) {
    return AppDriver.waitUntil(condition);
  }

  private static View shown(Activity activity, String text) {
    until(() -> AppDriver.findText(activity.getWindow().getDecorView(), text) != null);
    View view = AppDriver.findText(activity.getWindow().getDecorView(), text);
    assertNotNull(text + " not shown in " + texts(activity), view);
    return view;
  }

  private static void tap(Activity activity, String text) {
    AppDriver.tap(shown(activity, text));
  }

  /** Scrolls the list until the view with the text is wholly on screen. */
  private static View reveal(RecyclerView list, String text) {
    list.scrollToPosition(0);
    AppDriver.settle(300);
    for (int i = 0; i < 30; i++) {
      View view = AppDriver.findText(list, text);
      if (view != null) {
        int[] at = new int[2];
        int[] top = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(top);
        if (at[1] >= top[1] && at[1] + view.getHeight() <= top[1] + list.getHeight()) return view;
        list.scrollBy(0, at[1] < top[1] ? -list.getHeight() / 5 : list.getHeight() / 5);
      } else {
        list.scrollBy(0, list.getHeight() / 5);
      }
      AppDriver.settle(300);
    }
    fail(text + " not found in the list");
    return null;
  }

  private static Intent started(Activity from) {
    Intent next = AppDriver.nextStarted(from);
    assertNotNull("nothing opened", next);
    return next;
  }

  private static <T extends Activity> T follow(Activity from, Class<T> expected) {
    Activity next = AppDriver.follow(from);
    assertNotNull(expected.getSimpleName() + " not opened", next);
    assertEquals(expected, next.getClass());
    AppDriver.settle(2000);
    return expected.cast(next);
  }

  /** The last toast's words, passing over the empty toast UMConfigure shows from its own thread whenever it gets there. */
  private static String lastToast() {
    List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    for (int i = shown.size() - 1; i >= 0; i--) {
      View view = shown.get(i).getView() == null ? null : shown.get(i).getView().findViewById(R.id.title_tv);
      if (view != null) return ((TextView) view).getText().toString();
      if (i == shown.size() - 1 && !"".equals(ShadowToast.getTextOfLatestToast())) return ShadowToast.getTextOfLatestToast();
    }
    return "";
  }

  /** The requests of the given method that reached the stand-in. */
  private List<Map<String, String>> sent(String method) {
    AppDriver.awaitRequest(server, method, 0);
    List<Map<String, String>> found = new java.util.ArrayList<>();
    synchronized (server.requests) {
      for (Map<String, String> request : server.requests) {
        if (method.equals(request.get("method"))) found.add(request);
      }
    }
    return found;
  }

  @Test
  public void navEntryOpensTheFoldersOfItsTypeAndAFolderItsMaterials() {
    Activity main = homeTab();
    tap(main, "Songs");
    Activity folders = follow(main, BLMaterialFolderActivity.class);
    shown(folders, "ABC Songs");
    List<String> texts = texts(folders);
    assertTrue(texts.toString(), texts.contains("ABC Songs") && texts.contains("Number Chants"));
    assertFalse(texts.toString(), texts.contains("Little Fox Cartoons"));
    // the screen's title sits above its folders
    TextView title = folders.findViewById(R.id.toolbar_title_tv);
    assertEquals("Songs", title.getText().toString());
    int[] titleAt = new int[2];
    int[] gridAt = new int[2];
    title.getLocationInWindow(titleAt);
    folders.findViewById(R.id.recyclerview).getLocationInWindow(gridAt);
    assertTrue(titleAt[1] + " / " + gridAt[1], titleAt[1] + title.getHeight() <= gridAt[1]);

    tap(folders, "Number Chants");
    Activity list = follow(folders, BLMaterialContentListActivity.class);
    shown(list, "Ten Little Fingers");
    texts = texts(list);
    assertTrue(texts.toString(), texts.contains("Ten Little Fingers"));
    assertFalse(texts.toString(), texts.contains("The Alphabet Song"));
  }

  @Test
  public void bannerOpensTheMaterialsOfItsFolder() {
    Activity main = homeTab();
    Banner banner = main.findViewById(R.id.banner);
    banner.stop();
    banner.setCurrentItem(3, false); // the third banner (the loop puts a copy of the last first)
    AppDriver.settle(500);
    RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getViewPager2()).getChildAt(0);
    pages.findViewHolderForAdapterPosition(3).itemView.performClick();
    Activity list = follow(main, ShowMaterialListActivity.class);
    shown(list, "The Alphabet Song");
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.contains("The Alphabet Song"));
    assertFalse(texts.toString(), texts.contains("Ten Little Fingers"));
  }

  @Test
  public void storySearchFindsByKeywordTwice() {
    Activity search = open(BLBedTimeSearchActivity.class, new Intent());
    searchFor(search, " ", null);
    assertEquals("请输入关键字", lastToast());
    List<String> texts = searchFor(search, "owl", "The Sleepy Little Owl");
    assertTrue(texts.toString(), texts.contains("The Sleepy Little Owl"));
    assertFalse(texts.toString(), texts.contains("Goodnight, Moon Bear"));
    texts = searchFor(search, "moon", "Goodnight, Moon Bear");
    assertTrue(texts.toString(), texts.contains("Goodnight, Moon Bear"));
    assertFalse(texts.toString(), texts.contains("The Sleepy Little Owl"));
    // a keyword that finds nothing leaves none of the last keyword's rows
    texts = searchFor(search, "zebra", "暂无数据");
    assertFalse(texts.toString(), texts.contains("Goodnight, Moon Bear"));
  }

  /** The legacy home tab's search (SearchActivity without extras: index_search over every material). */
  @Test
  public void plainSearchFindsByKeyword() {
    Activity search = open(SearchActivity.class, new Intent());
    List<String> texts = searchFor(search, "farm", "Old MacDonald Had a Farm");
    assertTrue(texts.toString(), texts.contains("Old MacDonald Had a Farm"));
    assertFalse(texts.toString(), texts.contains("The Alphabet Song"));
    // the rows' swipe menus stay out of sight
    assertTrue(texts.toString(), Collections.disjoint(texts, List.of("删除", "置顶", "标为未读")));
    assertEquals("farm", sent("index_search").get(0).get("keyword"));
    // a keyword that finds nothing leaves no row of the song found before
    texts = searchFor(search, "zebra", "暂无数据");
    assertFalse(texts.toString(), texts.contains("Old MacDonald Had a Farm"));

    // a story found opens as the story list opens it
    searchFor(search, "moon", "Goodnight, Moon Bear");
    tap(search, "Goodnight, Moon Bear");
    Intent story = started(search);
    assertEquals(PictureBooksActivity.class.getName(), story.getComponent().getClassName());
    assertTrue(story.getBundleExtra("data").getString("url").contains("/h5/story/202"));
  }

  /** Types the keyword into the search box, presses the keyboard's search key and waits for the expected title. */
  private static List<String> searchFor(Activity search, String keyword, String expected) {
    try {
      Thread.sleep(600); // the search key drops a repeat within half a second
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    EditText edit = search.findViewById(R.id.edit_content_tv);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppDriver.settle(1000);
    if (expected != null) shown(search, expected);
    return texts(search);
  }

  @Test
  public void homeRowsOpenWhatIsTouched() {
    Activity main = homeTab();
    View home = shown(main, "News");
    while (!(home instanceof XRecyclerView)) home = (View) home.getParent();
    RecyclerView list = (RecyclerView) home;
    AppDriver.tap(reveal(list, "Read aloud 10 minutes a day"));
    Intent news = started(main);
    assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
    assertTrue(news.getStringExtra("url"), news.getStringExtra("url").endsWith("/h5/news/2"));

    AppDriver.tap(reveal(list, "Word Challenge"));
    assertEquals("Word Challenge", started(main).getStringExtra("title"));

    AppDriver.tap(reveal(list, "Where Is My Cat?"));
    Intent book = started(main);
    assertEquals(PictureBooksActivity.class.getName(), book.getComponent().getClassName());
    assertEquals(102, book.getBundleExtra("data").getInt("pictureBookId"));

    AppDriver.tap(reveal(list, "Number Chants"));
    Intent folder = started(main);
    assertEquals(BLMaterialContentListActivity.class.getName(), folder.getComponent().getClassName());
    assertEquals(22, folder.getIntExtra("dirId", 0));
  }

  /** As DeepLinkRouter opens /blxk/activities from a push message or the launch ad. */
  @Test
  public void activitiesOpenTheCurrentOneAndTellOfAnEndedOne() {
    DeepLinkRouter.getInstance().route("/blxk/activities", "", "", RuntimeEnvironment.getApplication());
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("/blxk/activities opened nothing", intent);
    Activity actions = open(ActionActivity.class, intent);
    until(() -> AppDriver.findText(actions.findViewById(R.id.recyclerview), "Summer Reading Week") != null); // the rows come 500 ms after the reply
    AppDriver.assertTitleBarAbove(actions, actions.findViewById(R.id.recyclerview));
    // two rows on the screen, each its picture at a row's height and its title, the ended one its end mark
    View reading = (View) AppDriver.findText(actions.findViewById(R.id.recyclerview), "Summer Reading Week").getParent();
    View contest = (View) AppDriver.findText(actions.findViewById(R.id.recyclerview), "Spring Speaking Contest").getParent();
    AppDriver.assertOnScreenApart(reading.findViewById(R.id.action_item_img), reading.findViewById(R.id.item_title_tv),
        contest.findViewById(R.id.action_item_img), contest.findViewById(R.id.item_title_tv), contest.findViewById(R.id.finish_show_img));
    AppDriver.tap(reveal(actions.findViewById(R.id.recyclerview), "Spring Speaking Contest"));
    assertEquals("此活动已结束！", lastToast());
    assertNull(shadowOf(actions).getNextStartedActivity());
    AppDriver.tap(reveal(actions.findViewById(R.id.recyclerview), "Summer Reading Week"));
    assertTrue(started(actions).getStringExtra("url").endsWith("/h5/activity/reading-week"));
    AppDriver.tap(actions.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the activities", actions.isFinishing());
  }

  /** As BLHomeFragment opens the "News" header (blxk://news). */
  @Test
  public void newsAndEventsTabsShowTheirFeeds() {
    Activity news = open(BLDynamicActivity.class, new Intent().putExtra("title", "News"));
    shown(news, "Summer reading club starts");
    tap(news, "星河活动");
    shown(news, "Storytelling week: read with a friend");
    assertFalse(sent("news_activity").isEmpty());
  }

  /** Notes the view of each AnimationDrawable the app starts, then starts it as Android does. */
  @Implements(AnimationDrawable.class)
  public static class StartedAnimations extends ShadowDrawable {
    static final List<Object> on = Collections.synchronizedList(new ArrayList<>());
    @RealObject private AnimationDrawable animation;

    @Implementation
    protected void start() {
      on.add(animation.getCallback());
      reflector(AnimationDrawableReflector.class, animation).start();
    }

    @ForType(AnimationDrawable.class)
    interface AnimationDrawableReflector {
      @Direct
      void start();
    }
  }

  /** The resource that the like icon of the list's row at the position was made from; 0 without the row. */
  private static int likedIcon(RecyclerView list, int position) {
    View row = list.getLayoutManager().findViewByPosition(position);
    return row == null ? 0 : shadowOf(((ImageView) row.findViewById(R.id.liked_img)).getDrawable()).getCreatedFromResId();
  }

  /** As DeepLinkRouter opens /blxk/tweets for a push of new class tweets. */
  @Test
  @Config(shadows = StartedAnimations.class)
  public void tweetLikeAnimatesAndStaysLiked() {
    StartedAnimations.on.clear();
    Activity tweets = open(com.garvafen.app.view.activity.BLDynamicActivity.class,
        new Intent().putExtra("isHasUnReadTweet", true));
    shown(tweets, "Please read one picture book at home this weekend.");
    assertEquals(1, sent("tweet_noticeRead").size());

    RecyclerView list = tweets.findViewById(R.id.recyclerview);
    View row = list.getLayoutManager().findViewByPosition(1); // below the refresh header
    ImageView likedImg = row.findViewById(R.id.liked_img);
    row.findViewById(R.id.like_layout).performClick();
    AppDriver.settle(1000);
    assertEquals("9001", sent("tweet_like").get(0).get("tweet_id"));
    // the like's reply starts the animation on the row's icon; the rows' rebinding it also asks for
    // (notifyDataSetChanged) sets the icon before or after that, as the looper takes them
    until(() -> StartedAnimations.on.contains(likedImg));
    // once the rows are bound again the row shows the like: the animation, or liked_icon over it
    until(() -> !list.hasPendingAdapterUpdates()
        && (likedIcon(list, 1) == R.anim.liked_anim || likedIcon(list, 1) == R.drawable.liked_icon));

    ((com.garvafen.app.view.activity.BLDynamicActivity) tweets).reloadAll();
    assertTrue(texts(tweets).toString(), until(() -> texts(tweets).stream().anyMatch(t -> t.contains("Tom，Lily"))
        && likedIcon(list, 1) == R.drawable.liked_icon));
  }

  private static Activity webPage(String url) {
    return open(WebViewActivity.class, new Intent().putExtra("url", url));
  }

  @Test
  public void pagePosterIsMadeForItsActivityOnly() throws Exception {
    Activity web = webPage(server.baseUrl() + "h5/activity/reading-week");
    AppDriver.bridge(web, 3, "{\"activityID\":\"9\",\"key\":\"stub-share-1001\"}");
    AppDriver.settle(1000);
    until(() -> "海报生成失败，请稍后重试!".equals(lastToast()));
    assertEquals("海报生成失败，请稍后重试!", lastToast());
    AppDriver.bridge(web, 3, "{\"activityID\":\"1\",\"key\":\"stub-share-1001\"}");
    until(() -> shadowOf(web).peekNextStartedActivity() != null); // the poster is saved two seconds after it is fetched
    Intent viewer = shadowOf(web).getNextStartedActivity();
    assertNotNull("the poster was not shown: " + lastToast(), viewer);
    assertTrue(viewer.getStringArrayListExtra("imgurls").get(0).endsWith(".png"));
    // then it is put into the album as the picture it is
    String name = new File(viewer.getStringArrayListExtra("imgurls").get(0)).getName();
    assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
        .anyMatch(sent -> "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(sent.getAction()))));
    try (android.database.Cursor album = web.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[] {"mime_type"}, "_display_name=?", new String[] {name}, null)) {
      assertTrue(name, album.moveToFirst());
      assertEquals("image/png", album.getString(0));
    }
    List<Map<String, String>> asked = sent("publicPraise_getShareImage");
    assertEquals(asked.toString(), "1", asked.get(asked.size() - 1).get("activity_id"));
  }

  /**
   * A SurfaceView's surface as a device gives one, which Robolectric's lacks: made once the view's window shows (before
   * the replies its screen asked for are handled), drawn on a bitmap, counting the frames posted; gone() takes away all
   * made, as closing their windows does.
   */
  @Implements(SurfaceView.class)
  public static class DeviceSurface extends ShadowSurfaceView {
    static final List<FakeSurfaceHolder> made = Collections.synchronizedList(new ArrayList<>());
    final java.util.concurrent.atomic.AtomicInteger frames = new java.util.concurrent.atomic.AtomicInteger();
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
      private final Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);

      @Override
      public Canvas lockCanvas() {
        return new Canvas(frame);
      }

      @Override
      public void unlockCanvasAndPost(Canvas canvas) {
        frames.incrementAndGet();
      }
    };

    @Implementation
    protected SurfaceHolder getHolder() {
      return holder;
    }

    @Implementation
    protected void onAttachedToWindow() {
      made.add(holder);
      holder.getCallbacks().forEach(callback -> callback.surfaceCreated(holder));
    }

    static void gone() {
      made.forEach(surface -> surface.getCallbacks().forEach(callback -> callback.surfaceDestroyed(surface)));
      made.clear();
    }
  }

  @Test
  @Config(shadows = {DeviceSurface.class, com.garvafen.app.picturebook.MaterialScreensTest.ShadowSpeedMediaPlayer.class}) // a device's player has a speed to set
  public void pageOpensTheLessonMapOfItsCourse() throws Exception {
    Activity web = webPage(server.baseUrl() + "h5/video-course/312");
    AppDriver.bridge(web, 34, "{\"video_course_id\":312,\"isCloseH5\":true}");
    Activity map;
    synchronized (server) { // the server answers nothing while held: its lessons come after the map's surface, as on a device
      map = follow(web, GameCanvasActivity.class);
    }
    assertTrue(web.isFinishing());
    until(() -> ((GameCanvasActivity) map).lessons.size() == 3);
    assertEquals("Counting Game", ((GameCanvasActivity) map).getTitleName());
    assertEquals(3, ((GameCanvasActivity) map).lessons.size());
    // the course's title lies at the top, beside back
    android.graphics.Rect back = new android.graphics.Rect(), title = new android.graphics.Rect();
    assertTrue(map.findViewById(R.id.back_img).getGlobalVisibleRect(back)
        && AppDriver.findText(map.getWindow().getDecorView(), "Counting Game").getGlobalVisibleRect(title));
    assertTrue(title + " not beside back at " + back, title.left >= back.right && title.top >= back.top && title.bottom <= back.bottom);
    // the map takes the screen under that bar; drawn on a device's surface, its loading ends and it goes on drawing, and
    // the first two lessons lie inside it where it draws and hit-tests them (onClickLesson)
    View lessonMap = map.findViewById(R.id.interactive_view);
    AppDriver.assertBarAboveContent(lessonMap, map.findViewById(R.id.back_img), AppDriver.findText(map.getWindow().getDecorView(), "Counting Game"));
    until(() -> AppDriver.findText(map.getWindow().getDecorView(), "加载中...") == null);
    DeviceSurface surface = Shadow.extract(lessonMap);
    int frames = surface.frames.get();
    until(() -> surface.frames.get() > frames);
    java.util.function.Function<String, Float> at = name -> ReflectionHelpers.getField(lessonMap, name);
    android.graphics.RectF first = null;
    for (int i = 0; i < 2; i++) {
      com.garvafen.app.bean.InteractiveLessonListBean lesson = ((GameCanvasActivity) map).lessons.get(i);
      String icon = lesson.getLesson_num() == lesson.getLast_lesson_num() ? "recordEnableEnlargeBmp" : "recordEnableBmp";
      float x = at.apply("recordListStartX") + at.apply("lessonSpeedX") + (at.apply("recordEnableBmpWidth") + at.apply("lessonSpace")) * i;
      android.graphics.RectF drawn = new android.graphics.RectF(x, at.apply(icon + "Y"), x + at.apply(icon + "Width"), at.apply(icon + "Y") + at.apply(icon + "Height"));
      assertTrue(lesson.getLesson() + " at " + drawn + " outside the map", new android.graphics.RectF(0, 0, lessonMap.getWidth(), lessonMap.getHeight()).contains(drawn));
      if (i == 0) first = drawn;
    }
    // a finger on Lesson 1 opens its pop-up, whose 课程学习 starts that lesson (the video is 20 s, its question at 3 s)
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(
        source.equals(org.robolectric.shadows.util.DataSource.toDataSource(server.baseUrl() + "media/lesson-31201.mp4"))
            ? 20000 : com.garvafen.app.start.HostAppContext.CLIP_MILLIS, 0));
    android.graphics.RectF one = first;
    java.util.function.Supplier<Activity> lesson = () -> {
      AppDriver.tap(lessonMap, one.centerX() / lessonMap.getWidth(), one.centerY() / lessonMap.getHeight());
      Intent opened = lessonStarted(map, "Lesson 1", "31201");
      Activity video = Robolectric.buildActivity(com.garvafen.app.view.activity.CourseVideoActivity.class, opened).setup().get();
      AppDriver.settle(3000); // past the scoring engine's own request (500 ms) and the lesson's reply
      return video;
    };
    // a new user has granted nothing: the lesson stays open with the system's request for the microphone and storage
    Activity refused = lesson.get();
    assertFalse("closed before the request was answered, toast: " + lastToast(), refused.isFinishing());
    assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(refused).peekNextStartedActivityForResult().intent.getAction());
    // denied, it closes with 请开启权限
    assertTrue(AppDriver.answerPermissionRequest(refused, false).containsAll(java.util.Arrays.asList(PermissionManager.audioStoragePermissions)));
    assertTrue(refused.isFinishing());
    assertEquals("请开启权限", lastToast());
    // opened again and granted, it downloads the question's files and plays the video to its question
    Thread.sleep(600); // ClickUtils drops a second tap on the same view within 500 ms
    Activity granted = lesson.get();
    AppDriver.answerPermissionRequest(granted, true);
    com.shuyu.gsyvideoplayer.GSYVideoPlayer player = granted.findViewById(R.id.courseVideoPlayer);
    until(() -> (server.baseUrl() + "media/lesson-31201.mp4").equals(player.getCurrentSource())
        && player.getCurrentState() == com.shuyu.gsyvideoplayer.GSYVideoPlayer.CURRENT_STATE_PLAYING);
    AppDriver.settle(4000);
    android.widget.PopupWindow question = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(question.isShowing());
    assertTrue(AppDriver.visibleTexts(question.getContentView()).containsAll(java.util.Arrays.asList("three", "four", "five")));
    // 重听 plays the question's audio from the copy the lesson downloaded
    AppDriver.tap(AppDriver.findText(question.getContentView(), "重听"));
    String audio = com.garvafen.app.videorecord.ui.activity.AudioNameUtils.md5(server.baseUrl() + "media/question-94001.mp3");
    assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(new File(com.garvafen.app.application.AppContext.getInstance().toefDir, audio).getAbsolutePath()),
        shadowOf(com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(granted).getMediaPlayer()).getDataSource());
    // the right pick closes the window and the answer reaches the server
    AppDriver.tap(AppDriver.findText(question.getContentView(), "five"));
    until(() -> !question.isShowing());
    Map<String, String> answer = AppDriver.awaitRequest(server, "videoCourseQuestion_answer", 0);
    assertEquals("31201", answer.get("video_course_lesson_id"));
    assertEquals("{\"94001\":[\"C\"]}", answer.get("user_answer"));

    // an ordinary course has no lessons of its own on a map
    Activity other = webPage(server.baseUrl() + "h5/video-course/301");
    AppDriver.bridge(other, 34, "{\"video_course_id\":301,\"isCloseH5\":true}");
    Activity none = follow(other, GameCanvasActivity.class);
    shown(none, "暂无数据");
    assertTrue(((GameCanvasActivity) none).lessons.isEmpty());
  }

  @Test
  public void lessonMapListOpensALessonByItsRow() throws Exception {
    Activity web = webPage(server.baseUrl() + "h5/video-course/312");
    AppDriver.bridge(web, 34, "{\"video_course_id\":312,\"isCloseH5\":true}");
    GameCanvasActivity map = follow(web, GameCanvasActivity.class);
    until(() -> map.lessons.size() == 3);
    java.util.function.BooleanSupplier rowShown = () -> AppDriver.onScreen(AppDriver.findText(map.getWindow().getDecorView(), "Count to Ten"));
    assertFalse("a row shows before 目录", rowShown.getAsBoolean());
    // 目录 shows the rows and close in the list's panel; close, and a finger on the mask around it, hide them
    AppDriver.tap(map.findViewById(R.id.list_img));
    AppDriver.assertInside(map.lessonListLayout, map.findViewById(R.id.close_btn), AppDriver.findText(map.lessonListLayout, "Count to Ten"));
    AppDriver.tap(map.findViewById(R.id.close_btn));
    assertFalse("a row shows after close", rowShown.getAsBoolean());
    AppDriver.tap(map.findViewById(R.id.list_img));
    AppDriver.tap(map.lessonListLayout0, 0.5f, 0.05f);
    assertFalse("a row shows after a tap on the mask", rowShown.getAsBoolean());
    // a locked row tells to finish the one before
    AppDriver.tap(map.findViewById(R.id.list_img));
    tap(map, "How Many Apples?");
    assertEquals("完成上一课节才能学习本课节哦~", lastToast());
    // an unlocked one opens its pop-up, whose 课程学习 starts that lesson and hides the list
    tap(map, "Count to Ten");
    lessonStarted(map, "Lesson 2", "31202");
    assertFalse("a row shows after 课程学习", rowShown.getAsBoolean());
  }

  /** The lesson pop-up over the map shows the lesson, and its 课程学习 starts CourseVideoActivity for it: what it started. */
  private static Intent lessonStarted(Activity map, String lesson, String lessonId) {
    View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    assertTrue(AppDriver.visibleTexts(popup).toString(), AppDriver.visibleTexts(popup).contains(lesson));
    AppDriver.tap(AppDriver.findText(popup, "课程学习"));
    Intent opened = started(map);
    assertEquals(com.garvafen.app.view.activity.CourseVideoActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(lessonId, opened.getStringExtra("lessonId"));
    return opened;
  }

  /** As the flea-market page's "edit" (bl_cam type 2) opens it. */
  @Test
  public void fleaMarketEditShowsTheGoodsAndSavesTheChange() throws Exception {
    Activity web = webPage(server.baseUrl() + "h5/flea_owns");
    AppDriver.bridge(web, 2, "{\"id\":\"7001\"}");
    Activity edit = follow(web, PublishFleaMarketActivity.class);
    AppDriver.settle(2000);
    EditText title = edit.findViewById(R.id.publish_flea_title);
    until(() -> title.getText().length() > 0);
    assertEquals("Picture book set (10 books)", title.getText().toString());

    EditText sale = edit.findViewById(R.id.sale_tv);
    sale.setText("150");
    edit.findViewById(R.id.publish_tv).performClick();
    AppDriver.settle(500);
    assertEquals("售价不得大于原价", lastToast());
    assertTrue(server.requests.toString(), AppDriver.lastRequest(server, "fleaMarket_edit") == null);

    sale.setText("");
    // a price typed with a point: the field takes the whole number that the screen reads
    sale.onCreateInputConnection(new EditorInfo()).commitText("5.5", 1);
    assertEquals("55", sale.getText().toString());
    title.setText("Picture book set");
    edit.findViewById(R.id.publish_tv).performClick();
    AppDriver.settle(1500);
    Map<String, String> saved = sent("fleaMarket_edit").get(0);
    assertEquals("7001", saved.get("id"));
    assertEquals("55", saved.get("discount_price"));
    assertEquals("upload/FleaMarket/flea-7001-1.png,upload/FleaMarket/flea-7001-2.png", saved.get("images"));
    assertTrue(until(edit::isFinishing));
  }

  /** As the flea-market page's 发布宝贝 button opens it (no extras). */
  @Test
  public void fleaMarketPublishUploadsThePhotoAndSendsItsKey() throws Exception {
    Activity publish = open(PublishFleaMarketActivity.class, new Intent());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissions);
    RecyclerView photos = publish.findViewById(R.id.recyclerview);
    photos.getLayoutManager().findViewByPosition(1).findViewById(R.id.photo_img).performClick(); // below the refresh header
    AppDriver.pickPhoto(publish, "toy_car.jpg", 400, 300);
    until(() -> !server.uploads.files.isEmpty());
    assertEquals(server.uploads.files.keySet().toString(), 1, server.uploads.files.size());
    String key = server.uploads.files.keySet().iterator().next();
    assertTrue("the upload was not answered", until(((PublishFleaMarketActivity) publish).uploader::isAllUploaded));

    ((EditText) publish.findViewById(R.id.publish_flea_title)).setText("Toy car");
    ((EditText) publish.findViewById(R.id.publish_flea_content)).setText("Red, runs well.");
    ((EditText) publish.findViewById(R.id.sale_tv)).setText("10");
    ((EditText) publish.findViewById(R.id.original_tv)).setText("30");
    publish.findViewById(R.id.publish_tv).performClick();
    AppDriver.settle(500);
    assertEquals("请选择您当前的位置！", lastToast());

    publish.findViewById(R.id.location_tv).performClick(); // the place picker answers
    shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, 1,
        new Intent().putExtra("loction", "Hangzhou"));
    publish.findViewById(R.id.publish_tv).performClick();
    AppDriver.settle(1500);
    Map<String, String> added = sent("fleaMarket_add").get(0);
    assertEquals(key, added.get("images"));
    assertEquals("Hangzhou", added.get("location"));
    assertTrue(until(publish::isFinishing));
  }

  /** As the Me tab's invite entry opens it. */
  @Test
  public void inviteCardsShowAndAPosterOfOneselfCanBeRemoved() {
    Activity invite = open(InviteCourtesyActivity.class, new Intent());
    shown(invite, "Invite a friend");
    ViewPager pager = invite.findViewById(R.id.viewpager);
    assertEquals(3, pager.getAdapter().getCount()); // the diagram, the user's poster, a system picture
    View close = null;
    for (int i = 0; i < pager.getChildCount(); i++) {
      View candidate = pager.getChildAt(i).findViewById(R.id.close_img);
      if (candidate.getVisibility() == View.VISIBLE) close = candidate; // only one's own poster can go
    }
    assertNotNull("no poster of one's own to remove", close);
    close.performClick();
    AppDriver.settle(300);
    assertTrue("no confirmation", AppDriver.pressInDialog("确定"));
    until(() -> "海报删除成功".equals(lastToast()));
    assertEquals("海报删除成功", lastToast());
    assertEquals(2, pager.getAdapter().getCount());
    assertTrue(sent("activityComprehensive_reducePicture").get(0).get("img_url").contains("/img/invite-custom-1.png"));
  }

  /** 制作封面 on the invite page: a poster of one's own photo is made, uploaded and listed. */
  @Test
  public void posterOfOneselfIsMadeUploadedAndListed() throws Exception {
    Activity invite = open(InviteCourtesyActivity.class, new Intent());
    AppDriver.settle(1000);
    tap(invite, "制作封面");
    Intent makerIntent = shadowOf(invite).getNextStartedActivityForResult().intent;
    assertEquals(SettingNewInviteActivity.class.getName(), makerIntent.getComponent().getClassName());
    ActivityController<SettingNewInviteActivity> controller = Robolectric.buildActivity(SettingNewInviteActivity.class, makerIntent).setup();
    SettingNewInviteActivity maker = controller.get();
    AppDriver.settle(1500);

    maker.findViewById(R.id.creat_btn_tv).performClick();
    assertEquals("请选择照片！", lastToast());

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissions);
    maker.findViewById(R.id.again_btn_tv).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_album).performClick();
    AppDriver.pickPhoto(maker, "me.jpg", 300, 400);
    AppDriver.settle(2000);
    Thread.sleep(600); // past the fast-click window of the same button
    maker.findViewById(R.id.creat_btn_tv).performClick();
    until(() -> !sent("activityComprehensive_plusPicture").isEmpty());
    String key = sent("activityComprehensive_plusPicture").get(0).get("img_url");
    assertTrue(key, server.uploads.files.containsKey(key) && key.startsWith("upload/invite/"));
    AppDriver.settle(500);
    assertTrue(until(maker::isFinishing));

    shadowOf(invite).receiveResult(makerIntent, 1001, shadowOf(maker).getResultIntent());
    ViewPager pager = invite.findViewById(R.id.viewpager);
    until(() -> pager.getAdapter().getCount() == 4);
    assertEquals(4, pager.getAdapter().getCount()); // the new poster joins the page's cards
  }

  /** The legacy home tab (HomeFragment, which no screen hosts any more) in a plain activity. */
  @Test
  public void legacyHomeTabShowsCloudsAndMovesItsBanners() throws Exception {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
    shown(host, "Phonics Cloud");
    Gallery banners = host.findViewById(R.id.ad_gallery);
    int first = banners.getSelectedItemPosition();
    until(() -> banners.getSelectedItemPosition() != first); // the banners move on by themselves every six seconds
    assertEquals(first + 1, banners.getSelectedItemPosition());
  }


  /** As the material list opens a worksheet (resource type 3) of the "Phonics Worksheets" folder. */
  @Test
  public void worksheetDownloadsItsPdfIsCollectedAndReportsTheStudyTime() throws Exception {
    AppDriver.logIn(); // collecting is for users who logged in
    Activity list = open(BLMaterialContentListActivity.class, new Intent()
        .putExtra("title", "Phonics Worksheets").putExtra("materialType", 5).putExtra("dirId", 52));
    tap(list, "Letter A Worksheet");
    until(() -> shadowOf(list).peekNextStartedActivity() != null); // the downloader looks for work every 500 ms
    ActivityController<MyMuPDFActivity> controller = Robolectric.buildActivity(MyMuPDFActivity.class, started(list)).setup();
    MyMuPDFActivity pdf = controller.get();
    byte[] file = java.nio.file.Files.readAllBytes(new java.io.File(pdf.getIntent().getData().getPath()).toPath());
    assertEquals("%PDF", new String(file, 0, 4, "US-ASCII"));
    assertTrue(texts(pdf).toString(), texts(pdf).contains("Letter A Worksheet"));

    java.lang.reflect.Field collectField = com.artifex.mupdfdemo.MuPDFActivity.class.getDeclaredField("collectBtn");
    collectField.setAccessible(true);
    View collect = (View) collectField.get(pdf); // the viewer's toolbar button, built in code
    assertEquals(View.VISIBLE, collect.getVisibility());
    collect.performClick();
    AppDriver.settle(1000);
    Map<String, String> collected = sent("user_addCollection").get(0);
    assertEquals("521", collected.get("material_id"));
    assertEquals("5", collected.get("material_type"));
    collect.performClick();
    AppDriver.settle(1000);
    assertEquals(1, sent("user_delCollection").size());

    controller.pause().stop().destroy();
    AppDriver.settle(1000);
    Map<String, String> report = sent("studyMaterial_performReport").get(0);
    assertEquals("0", report.get("class_id"));
  }

  /** What the page's script gets from the bridge's (blyxClient) method of the given name. */
  private static String bridgeGets(Activity web, String method) throws Exception {
    android.webkit.WebView view = web.findViewById(R.id.webview);
    Object client = shadowOf(view).getJavascriptInterface("blyxClient");
    java.lang.reflect.Method call = client.getClass().getMethod(method);
    call.setAccessible(true);
    return (String) call.invoke(client);
  }

  /** The page at the address loads in the screen's web view, as the screen's own page or a link followed on it. */
  private static void pageLoads(Activity web, String url) {
    android.webkit.WebView view = web.findViewById(R.id.webview);
    shadowOf(view).performSuccessfulPageLoadClientCallbacks();
    view.loadUrl(url);
    AppDriver.settle(500);
  }

  /** The user's token goes to the page the screen opened, not to another site that a link on it leads to. */
  @Test
  public void newWebPageGivesTheUserOnlyToItsOwnHost() throws Exception {
    AppDriver.logIn();
    String token = com.garvafen.app.application.AppContext.getInstance().getLoginUser().getAccesstoken();
    String page = server.baseUrl() + "h5/activity/reading-week";
    Activity web = open(com.garvafen.app.newstudy.NewWebViewActivity.class, new Intent().putExtra("url", page));
    pageLoads(web, page);
    assertTrue(bridgeGets(web, "getUserMessage"), bridgeGets(web, "getUserMessage").contains("\"access_token\":\"" + token + "\""));
    pageLoads(web, "http://news.example/article");
    assertFalse(bridgeGets(web, "getUserMessage").contains(token));
  }

  /** As the flea-market agreement opens in WebViewVideoActivity. */
  @Test
  public void videoWebPageGivesTheTokenOnlyToItsOwnHost() throws Exception {
    AppDriver.logIn();
    String token = com.garvafen.app.application.AppContext.getInstance().getLoginUser().getAccesstoken();
    String page = server.baseUrl() + "h5/activity/reading-week";
    Activity web = open(com.garvafen.app.view.activity.WebViewVideoActivity.class, new Intent().putExtra("url", page));
    pageLoads(web, page);
    assertEquals(token, bridgeGets(web, "getUserToken"));
    pageLoads(web, "http://news.example/article");
    assertEquals("", bridgeGets(web, "getUserToken"));
  }

  @Test
  public void webPageGivesTheUserOnlyToItsOwnHost() throws Exception {
    AppDriver.logIn();
    String token = com.garvafen.app.application.AppContext.getInstance().getLoginUser().getAccesstoken();
    String page = server.baseUrl() + "h5/activity/reading-week";
    Activity web = webPage(page);
    pageLoads(web, page);
    assertTrue(bridgeGets(web, "getUserMessage"), bridgeGets(web, "getUserMessage").contains("\"access_token\":\"" + token + "\""));
    pageLoads(web, "http://news.example/article");
    assertFalse(bridgeGets(web, "getUserMessage").contains(token));
  }

  /** The plain search with no material list behind it: a video found plays in the video player, itself. */
  @Test
  public void plainSearchPlaysAVideoFound() {
    Activity search = open(SearchActivity.class, new Intent());
    searchFor(search, "fox", "Little Fox at the Beach");
    tap(search, "Little Fox at the Beach");
    Intent next = started(search);
    assertEquals(com.garvafen.app.player.view.VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
    Activity video = Robolectric.buildActivity(com.garvafen.app.player.view.VideoPlayerActivity.class, next).setup().get();
    AppDriver.settle(1000);
    assertEquals("Little Fox at the Beach", ((TextView) video.findViewById(R.id.video_name)).getText().toString());
    assertEquals(server.baseUrl() + "h5/video/402.mp4", ((com.shuyu.gsyvideoplayer.GSYVideoPlayer) video.findViewById(R.id.video_player)).getCurrentSource());
  }
}
