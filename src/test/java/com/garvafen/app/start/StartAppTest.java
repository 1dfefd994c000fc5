/*
 * Drives the app under Robolectric against a stub server that each test starts in setUp and stops
 * in tearDown. Most tests share one path through launchToHomeTab: start LaunchActivity, press 同意
 * in the privacy dialog, then follow to BLMainActivity. They wait with AppDriver.settle and
 * waitUntil for posted work and server replies. Then they check visible texts, the activities
 * started, the latest popup window and the requests the server recorded. The launch-ad tests start
 * LaunchActivity twice in one test, because the first start stores the ad and its picture under
 * AppContext storage for the second start to read.
 */
package com.garvafen.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.blactivity.BLBedtimeStoryListActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Starts the app as the start command does and checks that the home tab shows the server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

  /**
   * Set by setUp for the current test; assertions read its recorded requests and its base URL.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    // JUnit runs this after a failed test too, so no server outlives its test.
    server.stop();
  }

  /**
   * Takes 1 s for the privacy dialog to show, then 8 s after 同意 for the launch work to start the
   * next screen. AppDriver.follow returns the activity LaunchActivity started, or null when it
   * started none.
   */
  private static Activity launchToHomeTab() {
    Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppDriver.settle(1000);
    // pressInDialog returns false when no showing dialog has a 同意 button, and the test fails here.
    assertTrue("privacy dialog", AppDriver.pressInDialog("同意"));
    AppDriver.settle(8000);

    Activity main = AppDriver.follow(launch);
    assertNotNull("LaunchActivity started nothing", main);
    // An exact class match, so any other first screen fails the test even if it shows the same
    // texts.
    assertEquals(BLMainActivity.class, main.getClass());
    AppDriver.settle(5000);
    return main;
  }

  @Test
  public void launchGoesThroughPrivacyDialogToHomeTabWithServerData() {
    Activity main = launchToHomeTab();
    // The headline comes from a server reply, so the test polls for it instead of reading the
    // texts once right after settling.
    AppDriver.waitUntil(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("Read aloud 10 minutes a day"));
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("首页"));
    // a headline from the stand-in's index_summaryTop reply, shown by the home tab
    assertTrue(texts.toString(), texts.contains("Read aloud 10 minutes a day"));
    // The request list is matched as one string, so any recorded request mentioning index_config
    // passes.
    assertTrue("index_config reached the server", server.requests.toString().contains("index_config"));
    // the pop-up ad over the home tab (index_windowAd) shows its close image, whose tap closes it
    AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    android.widget.PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // Before layout the content view has no size, and onScreen would fail even for a close image
    // that will show.
    AppDriver.waitUntil(() -> ad.getContentView().isLaidOut());
    View close = ad.getContentView().findViewById(R.id.close_btn_img);
    assertTrue(close + " not on the screen", AppDriver.onScreen(close));
    close.performClick();
    // performClick runs the listener at once, so the dismiss has to have happened without any
    // settle.
    assertFalse("the ad still shows", ad.isShowing());
  }

  @Test
  public void homeTabEntryOpensItsScreenThroughTheRouter() {
    Activity main = launchToHomeTab();
    // The text view itself may have no listener; the loop below climbs to the first parent that
    // has one and clicks that.
    AppDriver.waitUntil(() -> AppDriver.findText(main.getWindow().getDecorView(), "Stories") != null);
    View entry = AppDriver.findText(main.getWindow().getDecorView(), "Stories");
    while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
    entry.performClick();
    // follow returns what the home tab's click started; the router only shows up here as the class
    // of that activity.
    Activity stories = AppDriver.follow(main);
    assertNotNull("the Stories entry (ARouter /blxk/treasure/story) opened nothing", stories);
    assertEquals(BLBedtimeStoryListActivity.class, stories.getClass());
    AppDriver.settle(3000);
    AppDriver.waitUntil(() -> AppDriver.visibleTexts(stories.getWindow().getDecorView()).contains("The Sleepy Little Owl"));
    List<String> texts = AppDriver.visibleTexts(stories.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("The Sleepy Little Owl"));
  }

  /**
   * The first start waits for the ad picture under either name, phone or pad. Storage permissions
   * are granted only afterwards, so that the second LaunchActivity can read the stored picture.
   */
  @Test
  public void launchAdStoredAtOneStartIsShownAtTheNextWithItsCountdownAndTap() {
    // the first start fetches index_startPage, stores its ad and downloads its picture; then the
    // user leaves the app
    launchToHomeTab().finish();
    AppDriver.waitUntil(() -> new java.io.File(AppContext.getInstance().storageRoot, "launch-phonics-camp.png").exists()
        || new java.io.File(AppContext.getInstance().storageRoot, "launch-phonics-camp-pad.png").exists()); // the ad's picture, phone or pad
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    // 1.5 s is enough for the skip button to show, and the launch must still be running, because
    // the ad's countdown holds it.
    AppDriver.settle(1500);
    TextView skip = launch.findViewById(R.id.btn_time);
    // Only the 跳过 prefix is checked, so the rest of the label may change as it counts down.
    assertTrue(skip.getText().toString(), skip.getText().toString().startsWith("跳过"));
    assertFalse("the ad's countdown has not let the start go on yet", launch.isFinishing());

    launch.findViewById(R.id.splash_img_1).performClick();
    AppDriver.settle(1500);
    assertTrue(launch.isFinishing());
    // the start goes on to the main screen, and the ad's link opens in the web page
    List<String> started = new ArrayList<>();
    // Each getNextStartedActivity call takes one queued intent, so the loop drains them all.
    // Implicit intents have no component and are skipped. Each entry reads class plus url extra,
    // so the main screen, started with no url, shows as "...BLMainActivity null".
    for (Intent next; (next = shadowOf(launch).getNextStartedActivity()) != null; ) {
      if (next.getComponent() != null) {
        started.add(next.getComponent().getClassName() + " " + next.getStringExtra("url"));
      }
    }
    assertTrue(started.toString(), started.contains(BLMainActivity.class.getName() + " null"));
    // The expected link is the server's base URL followed by h5/activity/phonics-camp, so the ad's
    // link is checked against the running server.
    assertTrue(started.toString(), started.contains(WebViewActivity.class.getName() + " "
        + server.baseUrl() + "h5/activity/phonics-camp"));
  }

  @Test
  public void launchClosedDuringItsAdCountdownStartsNothingLater() {
    AppContext.getInstance().putStringCache("start_page_ads_set_time", ""); // a start with no ad stored yet
    launchToHomeTab().finish();
    AppDriver.waitUntil(() -> new java.io.File(AppContext.getInstance().storageRoot, "launch-phonics-camp.png").exists()
        || new java.io.File(AppContext.getInstance().storageRoot, "launch-phonics-camp-pad.png").exists());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    org.robolectric.android.controller.ActivityController<LaunchActivity> controller =
        Robolectric.buildActivity(LaunchActivity.class).setup();
    Activity launch = controller.get();
    AppDriver.settle(1500);
    assertTrue(((TextView) launch.findViewById(R.id.btn_time)).getText().toString().startsWith("跳过"));
    // Drains the intents started so far, with an empty body because each call removes one. The
    // check after destroy then sees only what starts later.
    while (shadowOf(launch).getNextStartedActivity() != null) { }
    // the page goes (as at a rotation) while its ad counts down: its countdown starts nothing later
    controller.pause().stop().destroy();
    AppDriver.settle(5000);
    Intent next = shadowOf(launch).getNextStartedActivity();
    // null means the queue stayed empty through the 5 s after destroy.
    assertTrue(String.valueOf(next), next == null);
  }

  /**
   * Closes the pop-up ad with a finger tap and finishes the main screen. It then starts a new
   * BLMainActivity directly with the handStart extra "0", not through LaunchActivity.
   */
  @Test
  public void popUpAdClosedAtOneStartIsNotShownAgainAtTheNext() {
    Activity main = launchToHomeTab();
    AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    android.widget.PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    AppDriver.waitUntil(() -> ad.getContentView().isLaidOut());
    AppDriver.tap(ad.getContentView().findViewById(R.id.close_btn_img));
    main.finish();
    // the next start of the main screen shows the home tab without the same ad again
    Robolectric.buildActivity(BLMainActivity.class, new Intent().putExtra("handStart", "0")).setup();
    AppDriver.settle(5000);
    android.widget.PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // Passes when no newer popup appeared (latest is still the closed one), or when the newest
    // popup has no close_btn_img.
    assertTrue("the ad shows again", latest == ad || latest.getContentView().findViewById(R.id.close_btn_img) == null);
  }
}
