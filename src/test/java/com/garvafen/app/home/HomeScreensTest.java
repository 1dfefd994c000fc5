package com.garvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.blactivity.BLBedTimeSearchActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.blactivity.BLMaterialContentListActivity;
import com.garvafen.app.view.blactivity.BLMaterialFolderActivity;
import com.youth.banner.Banner;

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
    AppDriver.settle(3000);
    return main;
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  /** Taps the view that shows the given text, or its nearest parent that takes taps. */
  private static void tap(Activity activity, String text) {
    View view = AppDriver.findText(activity.getWindow().getDecorView(), text);
    assertNotNull(text + " not shown in " + texts(activity), view);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    AppDriver.settle(500);
  }

  private static <T extends Activity> T follow(Activity from, Class<T> expected) {
    Activity next = AppDriver.follow(from);
    assertNotNull(expected.getSimpleName() + " not opened", next);
    assertEquals(expected, next.getClass());
    AppDriver.settle(2000);
    return expected.cast(next);
  }

  private String sent() {
    return server.requests.toString();
  }

  @Test
  public void navEntryOpensTheFoldersOfItsTypeAndAFolderItsMaterials() {
    Activity main = homeTab();
    tap(main, "Songs");
    Activity folders = follow(main, BLMaterialFolderActivity.class);
    List<String> texts = texts(folders);
    assertTrue(texts.toString(), texts.contains("ABC Songs") && texts.contains("Number Chants"));
    assertFalse(texts.toString(), texts.contains("Little Fox Cartoons"));

    tap(folders, "Number Chants");
    Activity list = follow(folders, BLMaterialContentListActivity.class);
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
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.contains("The Alphabet Song"));
    assertFalse(texts.toString(), texts.contains("Ten Little Fingers"));
  }

  @Test
  public void storySearchFindsByKeywordTwice() {
    Activity search = open(BLBedTimeSearchActivity.class, new Intent());
    List<String> texts = searchFor(search, "owl");
    assertTrue(texts.toString(), texts.contains("The Sleepy Little Owl"));
    assertFalse(texts.toString(), texts.contains("Goodnight, Moon Bear"));
    texts = searchFor(search, "moon");
    assertTrue(texts.toString(), texts.contains("Goodnight, Moon Bear"));
    assertFalse(texts.toString(), texts.contains("The Sleepy Little Owl"));
  }

  /** Types the keyword into the search box and presses the keyboard's search key. */
  private static List<String> searchFor(Activity search, String keyword) {
    EditText edit = search.findViewById(R.id.edit_content_tv);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppDriver.settle(2000);
    return texts(search);
  }
}
