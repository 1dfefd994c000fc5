package com.garvafen.app.picturebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garvafen.app.R;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.PicBookMaterialListActivity;
import com.garvafen.app.view.activity.PicBookStoryActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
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

import java.util.List;

import stubserver.StubServer;

/**
 * Picture books, materials and stories: each screen started as its caller starts it, showing the
 * stand-in server's items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MaterialScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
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

    List<String> texts = searchFor(search, "owl");
    assertTrue(texts.toString(), texts.contains("The Sleepy Little Owl"));
    assertTrue(server.requests.toString(), server.requests.toString().contains("keyword=owl"));
  }

  /** Types the keyword into the search box and presses the keyboard's search key. */
  private static List<String> searchFor(Activity search, String keyword) {
    EditText edit = search.findViewById(R.id.edit_content_tv);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppDriver.settle(2000);
    return texts(search);
  }

  /** As BLHomeFragment opens a recommended folder ("ABC Songs", audio, dir 21). */
  private Activity openSongFolder() {
    return open(BLMaterialContentListActivity.class, new Intent()
        .putExtra("title", "ABC Songs").putExtra("materialType", 2).putExtra("dirId", 21));
  }

  @Test
  public void materialFolderShowsItsItems() {
    List<String> texts = texts(openSongFolder());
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

    List<String> texts = searchFor(search, "chant");
    assertTrue(texts.toString(), texts.contains("Phonics Chant A to Z") && !texts.contains("The Alphabet Song"));
    assertTrue(server.requests.toString(), server.requests.toString().contains("keyword=chant"));
  }

  /** As ImproveMsgActivity opens /blxk/head_shop (no extras). */
  @Test
  public void avatarShopShowsAvatars() {
    Activity shop = open(BLHeadCMActivity.class, new Intent());
    AppDriver.settle(2000); // the tabs are added 500 ms after start, the rows 500 ms after the reply
    List<String> texts = texts(shop);
    assertTrue(texts.toString(), texts.contains("Smiling Panda"));
  }

  /** As BLHomeFragment opens the "News" header (blxk://news). */
  @Test
  public void newsListShowsNews() {
    Activity news = open(BLDynamicActivity.class, new Intent().putExtra("title", "News"));
    AppDriver.settle(2000);
    List<String> texts = texts(news);
    assertTrue(texts.toString(), texts.contains("Summer reading club starts"));
  }

  /** As BLMeFragment opens "我的收藏" (my collections). */
  @Test
  public void collectionsListShowsCollectedMaterials() {
    Activity list = open(ShowMaterialListActivity.class, new Intent()
        .putExtra("method", "user_getCollection").putExtra("isCollect", true)
        .putExtra("isShowCollect", false).putExtra("title", "我的收藏"));
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.contains("Sam and the Big Red Ball"));
  }

  /** As LevelContentPresenter opens the "picbook" entry of a level. */
  private Activity openPicBookStory() {
    return open(PicBookStoryActivity.class, new Intent().putExtra("leveId", "2").putExtra("classId", "31"));
  }

  @Test
  public void picBookStoryShowsTeachingWeeks() {
    List<String> texts = texts(openPicBookStory());
    assertTrue(texts.toString(), texts.contains("Week 1 Picture Books"));
  }

  @Test
  public void teachingWeekOpensItsPictureBooks() {
    Activity story = openPicBookStory();
    View week = AppDriver.findText(story.getWindow().getDecorView(), "Week 1 Picture Books");
    assertNotNull(texts(story).toString(), week);
    clickRow(week);
    AppDriver.settle(500);

    Activity books = AppDriver.follow(story);
    assertNotNull("no picture-book list opened", books);
    assertEquals(PicBookMaterialListActivity.class, books.getClass());
    List<String> texts = texts(books);
    assertTrue(texts.toString(), texts.contains("Tom Likes Apples"));
  }
}
