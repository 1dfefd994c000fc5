package com.garvafen.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.MyGoldActivity;
import com.garvafen.app.view.activity.MyMedalListActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Background jobs of a logged-in session (usage-time report, index messages, config refresh,
 * update check) and the coins and medals screens showing the stand-in's values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BackgroundJobsTest {

  private StubServer server;
  /** Main screens started by a test, destroyed after it so their timers stop. */
  private final List<ActivityController<BLMainActivity>> mains = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
    // LearnApi is a singleton that outlives one test here: forget the last index_message poll
    Field last = LearnApi.class.getDeclaredField("lastMessageTime");
    last.setAccessible(true);
    last.setLong(LearnApi.getInstance(), 0L);
  }

  private static void taskOnTop(String pkg, String cls) {
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(pkg, cls);
    ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACTIVITY_SERVICE);
    shadowOf(am).setTasks(Collections.singletonList(task));
  }

  @After
  public void tearDown() {
    for (ActivityController<BLMainActivity> main : mains) {
      main.pause().stop().destroy();
    }
    server.stop();
  }

  /** Logs in through the login screen, which then opens the main screen; returns that screen. */
  private ActivityController<BLMainActivity> loginToMain() {
    Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000000");
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
    login.findViewById(R.id.login_tv).performClick();
    AppDriver.settle(2000);
    Intent next = shadowOf(login).getNextStartedActivity();
    assertNotNull("login opened nothing", next);
    assertEquals(BLMainActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<BLMainActivity> main = Robolectric.buildActivity(BLMainActivity.class, next).setup();
    mains.add(main);
    AppDriver.settle(6000);
    return main;
  }

  private Map<String, String> request(String method) {
    synchronized (server.requests) {
      for (Map<String, String> r : server.requests) {
        if (method.equals(r.get("method"))) {
          return r;
        }
      }
    }
    return null;
  }

  private int count(String method) {
    int n = 0;
    synchronized (server.requests) {
      for (Map<String, String> r : server.requests) {
        if (method.equals(r.get("method"))) {
          n++;
        }
      }
    }
    return n;
  }

  @Test
  public void usageTimeCountedInAppIsReportedAtNextStart() {
    loginToMain();
    AppDriver.settle(10000); // the timer counts the time the app is in front
    // the user goes to the launcher: the timer keeps the time counted so far
    ActivityInfo launcher = new ActivityInfo();
    launcher.packageName = "com.example.launcher";
    ResolveInfo home = new ResolveInfo();
    home.activityInfo = launcher;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    taskOnTop("com.example.launcher", "com.example.launcher.Home");
    AppDriver.settle(5000);
    assertNull("reported before the next start", request("statistics_usingTime"));

    // the next start of the main screen reports it
    taskOnTop(RuntimeEnvironment.getApplication().getPackageName(), BLMainActivity.class.getName());
    mains.add(Robolectric.buildActivity(BLMainActivity.class).setup());
    AppDriver.settle(5000);
    Map<String, String> report = request("statistics_usingTime");
    assertNotNull(server.requests.toString(), report);
    assertTrue(report.toString(), Integer.parseInt(report.get("using_time")) > 0);
  }

  @Test
  public void indexMessagesFetchedAfterMainStarts() {
    loginToMain();
    assertNotNull(server.requests.toString(), request("index_message"));
  }

  @Test
  public void updateCheckAsksServerForVersion() {
    loginToMain();
    assertNotNull(server.requests.toString(), request("index_version"));
  }

  @Test
  public void configRefreshedWhenMainScreenResumes() {
    ActivityController<BLMainActivity> main = loginToMain();
    int before = count("index_config");
    main.pause().resume();
    AppDriver.settle(1000);
    assertEquals(server.requests.toString(), before + 1, count("index_config"));
  }

  @Test
  public void coinsScreenShowsGoldAndWaysToEarn() {
    // as the Me tab's coin entry opens it, with the user's gold
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGoldActivity.class)
        .putExtra("goldNum", "100");
    Activity gold = Robolectric.buildActivity(MyGoldActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    List<String> texts = AppDriver.visibleTexts(gold.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("100"));
    assertTrue(texts.toString(), texts.contains("Sign in every day"));
    assertTrue(texts.toString(), texts.contains("去签到"));
  }

  @Test
  public void medalScreenShowsMedalCounts() {
    // as the Me tab's medal entry opens it: a plain intent
    Activity medals = Robolectric.buildActivity(MyMedalListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyMedalListActivity.class)).setup().get();
    AppDriver.settle(2000);
    List<String> texts = AppDriver.visibleTexts(medals.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("我的勋章"));
    assertTrue(texts.toString(), texts.contains("已获得3个勋章"));
  }
}
