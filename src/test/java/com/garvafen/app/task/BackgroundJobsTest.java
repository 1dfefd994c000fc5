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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.GarvafenCMActivity;
import com.garvafen.app.view.activity.GarvafenCMExchangeRecordActivity;
import com.garvafen.app.view.activity.GarvafenCMIntroduceActivity;
import com.garvafen.app.view.activity.GradeActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.MyAchievementActivity;
import com.garvafen.app.view.activity.MyGoldActivity;
import com.garvafen.app.view.activity.MyMedalListActivity;
import com.garvafen.app.view.activity.TitleIntroduceActivity;
import com.garvafen.app.view.blactivity.BLHeadCMActivity;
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
import java.util.Arrays;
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

  /** Logs in through the login screen; returns what it opens next. */
  private Intent login() {
    Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000000");
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
    login.findViewById(R.id.login_tv).performClick();
    AppDriver.settle(2000);
    return shadowOf(login).getNextStartedActivity();
  }

  /** Logs in through the login screen, which then opens the main screen; returns that screen. */
  private ActivityController<BLMainActivity> loginToMain() {
    Intent next = login();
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

  private static <T extends Activity> T start(Class<T> cls, Intent intent) {
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(2000);
    return activity;
  }

  private static List<String> texts(View view) {
    return AppDriver.visibleTexts(view);
  }

  /** Taps the list row showing the text. */
  private static void tapRow(Activity list, String text) {
    View row = AppDriver.findText(list.getWindow().getDecorView(), text);
    assertNotNull(text + " not shown: " + texts(list.getWindow().getDecorView()), row);
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    AppDriver.settle(1500);
  }

  private static PopupWindow latestPopup() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  @Test
  public void coinMallOpensFromCoinsScreenWithGoldAndAvatars() {
    login();
    Activity gold = start(MyGoldActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGoldActivity.class)
        .putExtra("goldNum", "100"));
    gold.findViewById(R.id.garvafen_mall_img).performClick();
    Activity mall = AppDriver.follow(gold);
    assertEquals(GarvafenCMActivity.class, mall.getClass());
    AppDriver.settle(1500);
    List<String> texts = texts(mall.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("100", "Smiling Panda", "Brave Lion")));
  }

  @Test
  public void avatarExchangeSpendsCoinsListsItAndRefusesTooDear() {
    login();
    // as the Me tab's 贝乐币商城 opens it
    Activity mall = start(GarvafenCMActivity.class, new Intent(RuntimeEnvironment.getApplication(), GarvafenCMActivity.class)
        .putExtra("title", "贝乐币商城"));
    tapRow(mall, "Brave Lion");
    TextView ok = latestPopup().getContentView().findViewById(R.id.ok_btn);
    assertEquals("确定", ok.getText().toString());
    ok.performClick();
    AppDriver.settle(2000);
    assertEquals("402", lastParams("shopAvatar_buy").get("goods_id"));
    assertTrue(texts(latestPopup().getContentView()).toString(), texts(latestPopup().getContentView()).contains("头像更换成功"));
    assertEquals("50", ((TextView) mall.findViewById(R.id.gold_num_tv)).getText().toString());
    latestPopup().dismiss();

    // 500 coins are more than the 50 left: the exchange button refuses
    tapRow(mall, "Golden Dragon");
    ok = latestPopup().getContentView().findViewById(R.id.ok_btn);
    assertEquals("贝乐币不足", ok.getText().toString());
    ok.performClick();
    AppDriver.settle(500);
    assertEquals("402", lastParams("shopAvatar_buy").get("goods_id"));
    latestPopup().dismiss();

    mall.findViewById(R.id.exchange_record_tv).performClick();
    Activity records = AppDriver.follow(mall);
    assertEquals(GarvafenCMExchangeRecordActivity.class, records.getClass());
    AppDriver.settle(2000);
    List<String> texts = texts(records.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Brave Lion", "使用中")));
  }

  @Test
  public void avatarShopExchangeListsAvatarUnderExchangedTab() {
    login();
    // as ImproveMsgActivity opens /blxk/head_shop
    Activity shop = start(BLHeadCMActivity.class, new Intent(RuntimeEnvironment.getApplication(), BLHeadCMActivity.class));
    AppDriver.settle(1000);
    tapRow(shop, "Smiling Panda");
    latestPopup().getContentView().findViewById(R.id.ok_btn).performClick();
    AppDriver.settle(2000);
    assertTrue(texts(latestPopup().getContentView()).toString(), texts(latestPopup().getContentView()).contains("头像更换成功"));
    latestPopup().getContentView().findViewById(R.id.ok_btn).performClick();
    AppDriver.settle(1500);
    // the second page of the pager is the 已兑换头像 tab
    List<RecyclerView> lists = new ArrayList<>();
    collectLists(shop.getWindow().getDecorView(), lists);
    assertTrue(lists.toString(), lists.size() >= 2);
    assertTrue(texts(lists.get(1)).toString(), texts(lists.get(1)).contains("Smiling Panda"));
  }

  private static void collectLists(View view, List<RecyclerView> into) {
    if (view instanceof RecyclerView) {
      into.add((RecyclerView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectLists(((ViewGroup) view).getChildAt(i), into);
      }
    }
  }

  @Test
  public void goodsExchangeSpendsCoins() {
    login();
    // as the mall's 益智学习 tab opens a goods item
    Activity goods = start(GarvafenCMIntroduceActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), GarvafenCMIntroduceActivity.class).putExtra("goodsId", 501));
    TextView button = goods.findViewById(R.id.bottom_button_tv);
    assertEquals("立即兑换", button.getText().toString());
    button.performClick();
    assertTrue("no confirmation", AppDriver.pressInDialog("OK"));
    AppDriver.settle(2000);
    assertEquals("501", lastParams("shop_buy").get("goods_id"));
    assertNotNull(lastParams("shop_newPaymentResults").get("order_sn"));
    assertEquals("40", AppContext.getInstance().getLoginUser().getGold());
  }

  @Test
  public void medalTypeOpensItsMedalsAndGrowthMedalsTheirStages() {
    Activity medals = start(MyMedalListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyMedalListActivity.class));
    tapRow(medals, "已获得3个勋章");
    Activity type1 = AppDriver.follow(medals);
    assertEquals(MyAchievementActivity.class, type1.getClass());
    assertEquals("1", lastParams("medal_lists").get("medal_type"));
    // a medal is its picture: both medals of the type are shown
    assertEquals(2, countShown(type1.getWindow().getDecorView(), R.id.achieve_img));

    AppDriver.settle(1500);
    tapRow(medals, "已获得2个勋章");
    Activity growth = AppDriver.follow(medals);
    assertEquals("6", lastParams("medal_lists").get("medal_type"));
    List<String> texts = texts(growth.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Starter stage", "Growing stage")));
    assertEquals(1, countShown(growth.getWindow().getDecorView(), R.id.achieve_img));
  }

  private static int countShown(View view, int id) {
    int n = view.getId() == id && view.isShown() ? 1 : 0;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        n += countShown(((ViewGroup) view).getChildAt(i), id);
      }
    }
    return n;
  }

  @Test
  public void myLevelListsWaysToGrowAndOpensTitles() {
    login();
    Activity grade = start(GradeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GradeActivity.class));
    assertTrue(texts(grade.getWindow().getDecorView()).toString(),
        texts(grade.getWindow().getDecorView()).contains("Read a picture book"));
    grade.findViewById(R.id.garvafen_mall_img).performClick();
    Activity titles = AppDriver.follow(grade);
    assertEquals(TitleIntroduceActivity.class, titles.getClass());
    assertTrue(texts(titles.getWindow().getDecorView()).toString(),
        texts(titles.getWindow().getDecorView()).contains("Little Reader"));
  }

  private Map<String, String> lastParams(String method) {
    Map<String, String> found = AppDriver.lastRequest(server, method);
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }
}
