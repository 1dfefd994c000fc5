/*
 * Checks a logged-in session's background work and the coins, mall, medal and level screens
 * against a stub server that records each request as a map of its fields. Most tests first log in
 * through LoginActivity, via login or loginToMain. They then start screens directly or by taps,
 * and wait with AppDriver.settle or waitUntil. They assert on visible texts, started intents and
 * the recorded requests, read through request, count and lastParams. LearnApi and the tracking
 * manager are singletons that stay in the process between tests, so setUp resets them by
 * reflection. Main screens go into mains and are destroyed in tearDown, before the server stops.
 */
package com.garvafen.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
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
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.receiver.PhoneStateReceiver;
import com.garvafen.app.service.MyPushIntentService;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.GarvafenCMActivity;
import com.garvafen.app.view.activity.GarvafenCMDetailActivity;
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
import org.robolectric.shadows.ShadowNetworkInfo;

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

  /**
   * The current test's server; its requests and uploads are read by the helpers and assertions
   * below.
   */
  private StubServer server;
  /** Main screens started by a test, destroyed after it so their timers stop. */
  private final List<ActivityController<BLMainActivity>> mains = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
    // LearnApi is a singleton that outlives one test here: forget the last index_message poll
    Field last = LearnApi.class.getDeclaredField("lastMessageTime");
    last.setAccessible(true);
    // Writes 0 into the instance getInstance returns, so the next index_message poll is not
    // measured against an earlier test's time.
    last.setLong(LearnApi.getInstance(), 0L);
    // and the tracking singleton: a fresh process has no statistics upload of an earlier run in flight
    Field tracking = app.tracking.BuryingPointManager.class.getDeclaredField("instance");
    tracking.setAccessible(true);
    // A static field, hence the null target; setting it to null drops the instance an earlier test
    // left behind.
    tracking.set(null, null);
  }

  /**
   * Replaces the ActivityManager shadow's running tasks with a single task topped by the given
   * component. A query for running tasks then reports that component as the one in front.
   */
  private static void taskOnTop(String pkg, String cls) {
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(pkg, cls);
    ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACTIVITY_SERVICE);
    shadowOf(am).setTasks(Collections.singletonList(task));
  }

  @After
  public void tearDown() {
    // Takes each main screen through the full pause, stop, destroy order, so no later lifecycle
    // call is skipped.
    for (ActivityController<BLMainActivity> main : mains) {
      main.pause().stop().destroy();
    }
    // Stops the server only after the screens are destroyed.
    server.stop();
  }

  /** Logs in through the login screen; returns what it opens next. */
  private Intent login() {
    // The phone and password are typed into the fields, then login_tv is clicked. The screen's
    // next started intent is returned, or null when it started none.
    Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000000");
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
    login.findViewById(R.id.login_tv).performClick();
    AppDriver.settle(2000);
    // A fixed settle alone can end before the login reply on a slow machine, so isLogin is polled
    // as well.
    AppDriver.waitUntil(() -> AppContext.getInstance().isLogin()); // a busy machine answers later
    // Returns the first queued intent and removes it from the queue.
    return shadowOf(login).getNextStartedActivity();
  }

  /** Logs in through the login screen, which then opens the main screen; returns that screen. */
  private ActivityController<BLMainActivity> loginToMain() {
    // The returned intent is used as is to build the main screen, so whatever extras login put on
    // it reach BLMainActivity.
    Intent next = login();
    assertNotNull("login opened nothing", next);
    assertEquals(BLMainActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<BLMainActivity> main = Robolectric.buildActivity(BLMainActivity.class, next).setup();
    // Registered before settling, so tearDown destroys it even if a later assertion fails.
    mains.add(main);
    // 6 s lets the main screen's first requests (messages, version, config) reach the server.
    AppDriver.settle(6000);
    return main;
  }

  /**
   * Returns the first recorded request whose "method" field equals the name, or null. The list is
   * locked for the whole walk, because the server may append to it while the test reads.
   */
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

  /**
   * Counts the recorded requests with that method under the same lock, so a count taken before and
   * after an action gives the number of requests in between.
   */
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

  /**
   * The app counts 10 s in front, then sees a launcher as both the home app and the top task. No
   * report may be sent then. Once its own BLMainActivity is on top again, a new main screen has to
   * report a usage time above zero.
   */
  @Test
  public void usageTimeCountedInAppIsReportedAtNextStart() {
    loginToMain();
    AppDriver.settle(10000); // the timer counts the time the app is in front
    // the user goes to the launcher: the timer keeps the time counted so far
    ActivityInfo launcher = new ActivityInfo();
    launcher.packageName = "com.example.launcher";
    ResolveInfo home = new ResolveInfo();
    home.activityInfo = launcher;
    // Registers the launcher as the resolver of the HOME intent, so the package on top counts as
    // the home screen.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    taskOnTop("com.example.launcher", "com.example.launcher.Home");
    AppDriver.settle(5000);
    assertNull("reported before the next start", request("statistics_usingTime"));

    // the next start of the main screen reports it
    taskOnTop(RuntimeEnvironment.getApplication().getPackageName(), BLMainActivity.class.getName());
    mains.add(Robolectric.buildActivity(BLMainActivity.class).setup());
    AppDriver.settle(5000);
    Map<String, String> report = AppDriver.awaitRequest(server, "statistics_usingTime", 0);
    assertNotNull(server.requests.toString(), report);
    // parseInt throws on a missing or non-numeric using_time, which fails the test as an error.
    assertTrue(report.toString(), Integer.parseInt(report.get("using_time")) > 0);
  }

  @Test
  public void indexMessagesFetchedAfterMainStarts() {
    loginToMain();
    assertNotNull(server.requests.toString(), AppDriver.awaitRequest(server, "index_message", 0));
  }

  @Test
  public void updateCheckAsksServerForVersion() {
    loginToMain();
    assertNotNull(server.requests.toString(), AppDriver.awaitRequest(server, "index_version", 0));
  }

  @Test
  public void configRefreshedWhenMainScreenResumes() {
    ActivityController<BLMainActivity> main = loginToMain();
    int before = count("index_config");
    // One pause and resume must add exactly one index_config, so a resume that asks twice fails
    // the equality below.
    main.pause().resume();
    AppDriver.settle(1000);
    AppDriver.waitUntil(() -> count("index_config") > before);
    assertEquals(server.requests.toString(), before + 1, count("index_config"));
  }

  /**
   * Shows the gold (100) and the ways to earn, buys two avatars in the mall by finger taps, and
   * checks the records. Then it signs in through 去签到 and checks that the sign-in entry heads the
   * records above the exchange and the awards.
   */
  @Test
  public void coinsScreenShowsGoldAndWaysToEarn() {
    // the Me tab's 星光币 opens it, with the user's gold
    Activity main = loginToMain().get();
    AppDriver.tap(AppDriver.findText(main.getWindow().getDecorView(), "我的"));
    AppDriver.tap(main.findViewById(R.id.my_blcoin_layout));
    Activity gold = AppDriver.follow(main);
    assertEquals(MyGoldActivity.class, gold.getClass());
    AppDriver.waitUntil(() -> AppDriver.visibleTexts(gold.getWindow().getDecorView()).contains("Sign in every day"));
    List<String> texts = AppDriver.visibleTexts(gold.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("100"));
    assertTrue(texts.toString(), texts.contains("Sign in every day"));
    assertTrue(texts.toString(), texts.contains("去签到"));
    // back (the code hides the title) and the coins with 星果币明细 above the list, which takes the rest
    AppDriver.assertBarAboveContent(gold.findViewById(R.id.recyclerview), gold.findViewById(R.id.toolbar_left_img),
        gold.findViewById(R.id.bl_mine_coin_num_tv), gold.findViewById(R.id.money_detail_imv));
    // two exchanges in the mall by finger, then 星果币明细 lists both
    AppDriver.tap(gold.findViewById(R.id.garvafen_mall_img));
    Activity mall = AppDriver.follow(gold);
    AppDriver.tap(AppDriver.findText(mall.getWindow().getDecorView(), "个性头像"));
    // Each exchange taps the avatar, confirms with ok_btn, waits for 头像更换成功, then taps ok_btn
    // again to close the result popup before the next avatar.
    for (String avatar : Arrays.asList("Smiling Panda", "Brave Lion")) {
      AppDriver.waitUntil(() -> AppDriver.findText(mall.getWindow().getDecorView(), avatar) != null);
      AppDriver.tap(AppDriver.findText(mall.getWindow().getDecorView(), avatar));
      AppDriver.tap(latestPopup().getContentView().findViewById(R.id.ok_btn));
      AppDriver.waitUntil(() -> texts(latestPopup().getContentView()).contains("头像更换成功"));
      AppDriver.tap(latestPopup().getContentView().findViewById(R.id.ok_btn));
    }
    AppDriver.tap(mall.findViewById(R.id.toolbar_left_img));
    AppDriver.tap(gold.findViewById(R.id.money_detail_imv));
    Activity records = AppDriver.follow(gold);
    assertEquals(GarvafenCMDetailActivity.class, records.getClass());
    // Newest first: Brave Lion, bought second at 50, comes before Smiling Panda at 30. Only
    // membership is checked here, not order.
    List<String> log = Arrays.asList("兑换 Brave Lion", "-50", "兑换 Smiling Panda", "-30");
    AppDriver.waitUntil(() -> texts(records.getWindow().getDecorView()).containsAll(log));
    assertTrue(texts(records.getWindow().getDecorView()).toString(), texts(records.getWindow().getDecorView()).containsAll(log));
    // 去签到 still turns the main screen to its home tab and closes the coins screen
    AppDriver.tap(AppDriver.findText(gold.getWindow().getDecorView(), "去签到"));
    assertTrue("去签到 left the coins screen open", gold.isFinishing());
    AppDriver.settle(1000);
    assertFalse("the Me tab still shows", main.findViewById(R.id.my_blcoin_layout).isShown());
    // 签到 there: its +5 heads 星果币明细, above the exchanges and the awards the home tab announced, and the sign row reads 已签到
    AppDriver.waitUntil(() -> main.findViewById(R.id.home_sign_layout).isShown());
    AppDriver.tap(main.findViewById(R.id.home_sign_layout));
    // Signing in opens a popup, and its close_btn_img has to be tapped away before the Me tab can
    // be reached again.
    AppDriver.waitUntil(() -> latestPopup().getContentView().findViewById(R.id.close_btn_img) != null);
    AppDriver.tap(latestPopup().getContentView().findViewById(R.id.close_btn_img));
    AppDriver.tap(AppDriver.findText(main.getWindow().getDecorView(), "我的"));
    AppDriver.tap(main.findViewById(R.id.my_blcoin_layout));
    Activity signed = AppDriver.follow(main);
    AppDriver.waitUntil(() -> texts(signed.getWindow().getDecorView()).contains("已签到"));
    assertTrue(texts(signed.getWindow().getDecorView()).toString(), texts(signed.getWindow().getDecorView()).contains("已签到"));
    AppDriver.tap(signed.findViewById(R.id.money_detail_imv));
    Activity signLog = AppDriver.follow(signed);
    List<String> entries = Arrays.asList("每日签到", "兑换 Brave Lion", "Three picture books read aloud", "Homework handed in on time");
    AppDriver.waitUntil(() -> texts(signLog.getWindow().getDecorView()).containsAll(entries));
    List<String> listed = texts(signLog.getWindow().getDecorView());
    assertTrue(listed.toString(), listed.containsAll(entries) && listed.containsAll(Arrays.asList("+5", "+10")));
    // indexOf gives the first position of each text. The loop requires 每日签到 before 兑换 Brave Lion,
    // that before the reading award, and that before the homework award.
    for (int i = 1; i < entries.size(); i++) assertTrue(listed.toString(), listed.indexOf(entries.get(i - 1)) < listed.indexOf(entries.get(i)));
  }

  @Test
  public void medalScreenShowsMedalCounts() {
    // as the Me tab's medal entry opens it: a plain intent
    Activity medals = Robolectric.buildActivity(MyMedalListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyMedalListActivity.class)).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> AppDriver.visibleTexts(medals.getWindow().getDecorView()).contains("已获得3个勋章"));
    List<String> texts = AppDriver.visibleTexts(medals.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("我的勋章"));
    assertTrue(texts.toString(), texts.contains("已获得3个勋章"));
    // assertTitleBarAbove checks that the title bar lies above the list.
    AppDriver.assertTitleBarAbove(medals, medals.findViewById(R.id.recyclerview));
    AppDriver.tap(medals.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the medals", medals.isFinishing());
  }

  /**
   * Builds the activity through onCreate, start and resume, then lets posted work and replies run
   * for 2 s.
   */
  private static <T extends Activity> T start(Class<T> cls, Intent intent) {
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(2000);
    return activity;
  }

  /**
   * Short name for AppDriver.visibleTexts, which the assertions below call many times.
   */
  private static List<String> texts(View view) {
    return AppDriver.visibleTexts(view);
  }

  /** Taps the list row showing the text. */
  private static void tapRow(Activity list, String text) {
    AppDriver.waitUntil(() -> AppDriver.findText(list.getWindow().getDecorView(), text) != null);
    View row = AppDriver.findText(list.getWindow().getDecorView(), text);
    assertNotNull(text + " not shown: " + texts(list.getWindow().getDecorView()), row);
    // Climbs from the text view to the nearest parent with a click listener; the row is then
    // clicked directly, not by a finger tap.
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    AppDriver.settle(1500);
  }

  /**
   * The newest PopupWindow the application shadow has seen. It can be one that was already
   * dismissed when no newer popup has shown.
   */
  private static PopupWindow latestPopup() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  @Test
  public void coinMallOpensFromCoinsScreenWithGoldAndAvatars() {
    login();
    // Passes goldNum "100" as the coins screen's extra; the mall it opens must show the same 100
    // next to the avatars.
    Activity gold = start(MyGoldActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGoldActivity.class)
        .putExtra("goldNum", "100"));
    gold.findViewById(R.id.garvafen_mall_img).performClick();
    Activity mall = AppDriver.follow(gold);
    assertEquals(GarvafenCMActivity.class, mall.getClass());
    AppDriver.settle(1500);
    AppDriver.waitUntil(() -> texts(mall.getWindow().getDecorView()).containsAll(Arrays.asList("100", "Smiling Panda", "Brave Lion")));
    List<String> texts = texts(mall.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("100", "Smiling Panda", "Brave Lion")));
  }

  /**
   * Brave Lion is bought and must be sent as goods_id 402, leaving 50 coins in the header. Golden
   * Dragon at 500 is more than 50, so its button reads 贝乐币不足, and clicking it sends no new
   * shopAvatar_buy: the last one still carries 402. The exchange records then list Brave Lion as
   * 使用中.
   */
  @Test
  public void avatarExchangeSpendsCoinsListsItAndRefusesTooDear() {
    login();
    // as the Me tab's 贝乐币商城 opens it
    Activity mall = start(GarvafenCMActivity.class, new Intent(RuntimeEnvironment.getApplication(), GarvafenCMActivity.class)
        .putExtra("title", "贝乐币商城"));
    tapRow(mall, "Brave Lion");
    // the avatar's name shows beside its picture
    View popup = latestPopup().getContentView();
    assertEquals("Brave Lion", ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());
    // assertOnScreenApart checks that the picture and the name are both on the screen and apart
    // from each other.
    AppDriver.assertOnScreenApart(popup.findViewById(R.id.photo_imv), popup.findViewById(R.id.title_tv));
    TextView ok = latestPopup().getContentView().findViewById(R.id.ok_btn);
    assertEquals("确定", ok.getText().toString());
    ok.performClick();
    AppDriver.waitUntil(() -> texts(latestPopup().getContentView()).contains("头像更换成功"));
    AppDriver.settle(2000); // the coins left show 100 ms after the reply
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

    // Opens the exchange records from the mall header. follow returns the record screen the click
    // started.
    mall.findViewById(R.id.exchange_record_tv).performClick();
    Activity records = AppDriver.follow(mall);
    assertEquals(GarvafenCMExchangeRecordActivity.class, records.getClass());
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("Brave Lion", "使用中")));
    List<String> texts = texts(records.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Brave Lion", "使用中")));
  }

  /**
   * Buys Smiling Panda in the avatar shop, then finds it in the second RecyclerView in view-tree
   * order, which is taken to be the pager's 已兑换头像 page.
   */
  @Test
  public void avatarShopExchangeListsAvatarUnderExchangedTab() {
    login();
    // as ImproveMsgActivity opens /blxk/head_shop
    Activity shop = start(BLHeadCMActivity.class, new Intent(RuntimeEnvironment.getApplication(), BLHeadCMActivity.class));
    AppDriver.settle(1000);
    AppDriver.assertTitleBarAbove(shop, shop.findViewById(R.id.id_content));
    tapRow(shop, "Smiling Panda");
    latestPopup().getContentView().findViewById(R.id.ok_btn).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(latestPopup().getContentView()).contains("头像更换成功"));
    assertTrue(texts(latestPopup().getContentView()).toString(), texts(latestPopup().getContentView()).contains("头像更换成功"));
    latestPopup().getContentView().findViewById(R.id.ok_btn).performClick();
    AppDriver.settle(1500);
    // the second page of the pager is the 已兑换头像 tab
    List<RecyclerView> lists = new ArrayList<>();
    // The lists are cleared and collected again on each poll, so views from an earlier layout are
    // not counted.
    AppDriver.waitUntil(() -> {
      lists.clear();
      collectLists(shop.getWindow().getDecorView(), lists);
      return lists.size() >= 2 && texts(lists.get(1)).contains("Smiling Panda");
    });
    assertTrue(lists.toString(), lists.size() >= 2);
    assertTrue(texts(lists.get(1)).toString(), texts(lists.get(1)).contains("Smiling Panda"));
    AppDriver.tap(shop.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the avatar shop", shop.isFinishing());
  }

  /**
   * Walks depth first in child order and does not descend into a RecyclerView, so lists nested
   * inside list rows are not collected.
   */
  private static void collectLists(View view, List<RecyclerView> into) {
    if (view instanceof RecyclerView) {
      into.add((RecyclerView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectLists(((ViewGroup) view).getChildAt(i), into);
      }
    }
  }

  /**
   * Goods 501 is bought from the goods page. The buy and payment-result requests are checked, and
   * the user's gold has to fall from 100 to 40, a cost of 60. The mall's header must then show 40,
   * and the coin records -60.
   */
  @Test
  public void goodsExchangeSpendsCoins() {
    login();
    // the mall's 益智学习 tab lists the goods and opens one
    ActivityController<GarvafenCMActivity> mallScreen = Robolectric.buildActivity(GarvafenCMActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), GarvafenCMActivity.class).putExtra("title", "贝乐币商城")).setup();
    Activity mall = mallScreen.get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(mall.getWindow().getDecorView()).contains("益智学习"));
    assertTrue(texts(mall.getWindow().getDecorView()).toString(), texts(mall.getWindow().getDecorView()).contains("益智学习"));
    assertNotNull(server.requests.toString(), request("shop_index"));
    tapRow(mall, "Phonics Flash Cards");
    Activity goods = AppDriver.follow(mall);
    // The mall goes through pause and stop, as it would under the goods page, so that
    // restart().resume() later is a valid return to it.
    mallScreen.pause().stop();
    assertEquals(GarvafenCMIntroduceActivity.class, goods.getClass());
    assertEquals(501, goods.getIntent().getIntExtra("goodsId", 0));
    TextView button = goods.findViewById(R.id.bottom_button_tv);
    assertEquals("立即兑换", button.getText().toString());
    // The button's tag is null until the goods reply arrives, and tapping earlier would not reach
    // the confirmation dialog.
    AppDriver.waitUntil(() -> button.getTag() != null); // the goods' reply arms the button
    AppDriver.assertTitleBarAbove(goods, (View) goods.findViewById(R.id.recyclerview).getParent());
    AppDriver.tap(button);
    // pressInDialog returns false when no dialog shows an OK button, and the test fails here.
    assertTrue("no confirmation", AppDriver.pressInDialog("OK"));
    AppDriver.settle(2000);
    assertEquals("501", lastParams("shop_buy").get("goods_id"));
    assertNotNull(lastParams("shop_newPaymentResults").get("order_sn"));
    // Gold is read from the logged-in user kept in AppContext, which the payment reply updates
    // after the buy.
    AppDriver.waitUntil(() -> "40".equals(AppContext.getInstance().getLoginUser().getGold()));
    assertEquals("40", AppContext.getInstance().getLoginUser().getGold());
    // the success popup's OK goes back to the mall, whose header shows the 40 coins left
    latestPopup().getContentView().findViewById(R.id.ok_btn).performClick();
    assertTrue(goods.isFinishing());
    // Brings the mall back to the front so it can read the new gold into its header.
    mallScreen.restart().resume();
    TextView header = mall.findViewById(R.id.gold_num_tv);
    assertEquals("40", header.getText().toString());
    assertTrue(header + " not on the screen", AppDriver.onScreen(header));

    // the coins screen's records show the 60 coins spent
    Activity gold = start(MyGoldActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGoldActivity.class)
        .putExtra("goldNum", "40"));
    gold.findViewById(R.id.money_detail_imv).performClick();
    Activity records = AppDriver.follow(gold);
    boolean shown = AppDriver.waitUntil(() -> texts(records.getWindow().getDecorView()).contains("-60"));
    assertTrue(texts(records.getWindow().getDecorView()).toString(), shown);
    AppDriver.assertTitleBarAbove(records, records.findViewById(R.id.recyclerview));
    AppDriver.tap(records.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the coin records", records.isFinishing());
    // back closes the goods' page too
    tapRow(mall, "Story Sticker Book");
    Activity other = AppDriver.follow(mall);
    AppDriver.tap(other.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the goods", other.isFinishing());
  }

  /**
   * The first type row has to ask medal_lists with medal_type 1 and show two medal pictures. The
   * growth type has to ask with medal_type 6 and show its two stages, one medal picture and no
   * third stage on the screen.
   */
  @Test
  public void medalTypeOpensItsMedalsAndGrowthMedalsTheirStages() {
    Activity medals = start(MyMedalListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyMedalListActivity.class));
    tapRow(medals, "已获得3个勋章");
    Activity type1 = AppDriver.follow(medals);
    assertEquals(MyAchievementActivity.class, type1.getClass());
    assertEquals("1", lastParams("medal_lists").get("medal_type"));
    // a medal is its picture: both medals of the type are shown
    AppDriver.waitUntil(() -> countShown(type1.getWindow().getDecorView(), R.id.achieve_img) == 2);
    assertEquals(2, countShown(type1.getWindow().getDecorView(), R.id.achieve_img));
    // back and the medal type's name above its medals, which take the rest of the screen
    AppDriver.assertBarAboveContent(type1.findViewById(R.id.recyclerview), type1.findViewById(R.id.toolbar_left_img), type1.findViewById(R.id.title_name_tv));
    AppDriver.tap(type1.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the medals of the type", type1.isFinishing());

    // Lets the closed medal page finish before the next row is tapped in the list below it.
    AppDriver.settle(1500);
    tapRow(medals, "已获得2个勋章");
    Activity growth = AppDriver.follow(medals);
    AppDriver.waitUntil(() -> texts(growth.getWindow().getDecorView()).containsAll(Arrays.asList("Starter stage", "Growing stage")));
    assertEquals("6", lastParams("medal_lists").get("medal_type"));
    List<String> texts = texts(growth.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Starter stage", "Growing stage")));
    assertEquals(1, countShown(growth.getWindow().getDecorView(), R.id.achieve_img));
    // two stages, two tabs: no empty third one is left to tap (it asked for a third stage)
    assertFalse(AppDriver.onScreen(growth.findViewById(R.id.lev_three_rl)));
  }

  /**
   * Counts the views in the tree, the given root included, that carry the id and are shown.
   * isShown also needs every ancestor to be visible, so a hidden page's medals are not counted.
   */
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
    // Started with a plain intent after login; the level screen's list of ways to grow comes from
    // the server reply.
    Activity grade = start(GradeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GradeActivity.class));
    AppDriver.waitUntil(() -> texts(grade.getWindow().getDecorView()).contains("Read a picture book"));
    assertTrue(texts(grade.getWindow().getDecorView()).toString(),
        texts(grade.getWindow().getDecorView()).contains("Read a picture book"));
    // The level screen's garvafen_mall_img opens TitleIntroduceActivity, which is checked by class
    // below.
    grade.findViewById(R.id.garvafen_mall_img).performClick();
    Activity titles = AppDriver.follow(grade);
    assertEquals(TitleIntroduceActivity.class, titles.getClass());
    AppDriver.waitUntil(() -> texts(titles.getWindow().getDecorView()).contains("Little Reader"));
    assertTrue(texts(titles.getWindow().getDecorView()).toString(),
        texts(titles.getWindow().getDecorView()).contains("Little Reader"));
  }

  @Test
  public void pageVisitsAreKeptAndSentAsStatisticsLook() {
    ActivityController<BLMainActivity> main = loginToMain();
    // each time the user leaves the home page its visit is recorded; the tenth record sends them
    for (int i = 0; i < 10; i++) {
      main.pause().resume();
    }
    // the upload runs on the app's thread pool: give it time on a busy machine
    AppDriver.waitUntil(() -> request("statistics_look") != null);
    Map<String, String> look = request("statistics_look");
    // The failure message shows how many visits are still kept in the application's list, so an
    // upload that never ran can be told apart from one never triggered.
    assertNotNull("kept: " + com.garvafen.commonlib.base.CommonBaseApplication.getInstance().getBuryingPointList().size(), look);
    assertTrue(look.get("data"), look.get("data").contains("\"button\":\"首页\""));
  }

  @Test
  public void callStateReachesTheListenerOfTheReceiverAScreenRegisters() {
    // the call-state receiver works for whoever registers it with a listener; the system's
    // phone-state broadcast makes no listener-less one from the manifest
    Context app = RuntimeEnvironment.getApplication();
    // Sets the telephony shadow's state to RINGING. The broadcast below carries no extras, so the
    // test expects this RINGING value to reach the listener.
    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    List<Integer> states = new ArrayList<>();
    PhoneStateReceiver receiver = new PhoneStateReceiver();
    // states::add makes the listener record every state it is handed. The equality below also
    // fails if the state comes twice.
    receiver.setListener(states::add);
    app.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    AppDriver.settle(200);
    // The 200 ms settle lets the broadcast be delivered before the list is read.
    assertEquals(Collections.singletonList(TelephonyManager.CALL_STATE_RINGING), states);
  }

  @Test
  public void pushMessageShowsNotificationWhoseTapOpensTheApp() throws Exception {
    // the Umeng push service hands a message to the app's message service
    MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
    service.onMessage(RuntimeEnvironment.getApplication(), new Intent().putExtra("body",
        "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"New song\","
            + "\"text\":\"Sing along with Letter Chant\",\"ticker\":\"New song\",\"after_open\":\"go_custom\",\"custom\":\"\"},"
            + "\"extra\":{\"action\":\"{\\\"url\\\":\\\"blxk://resources/audio?video_rul=a&name=b&image=c\\\"}\"}}"));
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    // Exactly one notification, whose custom content view is inflated by apply so its title and
    // text views can be read.
    assertEquals(1, shown.size());
    View content = shown.get(0).contentView.apply(RuntimeEnvironment.getApplication(), null);
    assertEquals("New song", ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
    assertEquals("Sing along with Letter Chant", ((TextView) content.findViewById(R.id.notification_text)).getText().toString());
    // a tap while the app is not running starts it with the link kept for after the start
    shown.get(0).contentIntent.send();
    AppDriver.settle(500);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the tap opened nothing", started);
    assertEquals(com.garvafen.app.view.activity.LaunchActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("/blxk/resources/audio", AppContext.getInstance().pendingKey);
  }

  @Test
  public void wifiComingBackUploadsTheWordRecordingThatFailedBefore() throws Exception {
    loginToMain();
    // a word reading whose upload failed is kept for later, as the reading screens keep it
    java.io.File recording = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.wav");
    // A small 4-byte recording file is written; only its upload path is checked, not its contents.
    java.nio.file.Files.write(recording.toPath(), new byte[]{1, 2, 3, 4});
    UrlBean word = new UrlBean();
    word.seteName("apple");
    word.setUrl(recording.getPath());
    word.setCateId("3");
    word.setClassId("12");
    word.setMaterialId("901");
    word.setScore("80");
    word.setWordsType(1);
    // Stores the word under the failWorld key of the upWorld list, which is where the upload
    // retried below is read from.
    new com.garvafen.app.bean.ListDataSave(RuntimeEnvironment.getApplication(), "upWorld")
        .setDataList("failWorld", Collections.singletonList(word));
    // the system tells the receivers that Wi-Fi is connected again
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.garvafen.receiver.receivebroadcast");
    // Type 1 is ConnectivityManager.TYPE_WIFI. The network info goes into the broadcast's
    // networkInfo extra, and nothing is set on the ConnectivityManager.
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED);
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo", wifi));
    assertNotNull(server.requests.toString(), AppDriver.awaitRequest(server, "user_getUptoken", 0));
    // An upload under a path containing /apple/ shows that the stored word reached the upload step
    // after the upload token was asked for.
    AppDriver.waitUntil(() -> server.uploads.files.keySet().toString().contains("/apple/"));
    assertTrue(server.uploads.files.keySet().toString(), server.uploads.files.keySet().toString().contains("/apple/"));
  }

  /**
   * Logs in and taps the week's picture book in its material list, which asks the system for the
   * download service; the service is then started as the system starts it. Returns the list.
   */
  private Activity tapPictureBookOnWifi() {
    // The active network is set to Wi-Fi before login and the tap, so every network check the app
    // makes along the way reads Wi-Fi.
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    login();
    Activity list = start(com.garvafen.app.view.activity.ShowMaterialListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
        com.garvafen.app.view.activity.ShowMaterialListActivity.class)
        .putExtra("title", "Week 1").putExtra("method", "study_materialList").putExtra("isStudy", true)
        .putExtra("leveId", "2").putExtra("classId", "12").putExtra("removeLock", true).putExtra("week", 1));
    AppDriver.waitUntil(() -> AppDriver.findText(list.getWindow().getDecorView(), "Sam and the Big Red Ball") != null);
    View row = AppDriver.findText(list.getWindow().getDecorView(), "Sam and the Big Red Ball");
    assertNotNull("the list shows no picture book", row);
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    // Robolectric records startService calls without running the service, so the recorded intent
    // is taken and the service is created and started with it by hand.
    Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertNotNull("no download service asked for", service);
    Robolectric.buildService(com.garvafen.app.download.DownloadMultipleService.class, service).create().startCommand(0, 1);
    AppDriver.settle(2000);
    return list;
  }

  @Test
  public void downloadAsksToRetryWhenTheNetworkGoesAway() {
    tapPictureBookOnWifi();
    // the network goes: the download service's network receiver hears it from the system
    shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.garvafen.receiver.receivebroadcast");
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    AppDriver.settle(2000);
    // The latest dialog must contain both the no-internet and the retry texts, which are read from
    // the app's resources.
    android.app.Dialog retry = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNotNull(retry);
    List<String> texts = texts(retry.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.tip_no_internet)));
    assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.retry_text)));
  }

  /** The device's traffic counter, which the host does not keep: bytes received so far. */
  @org.robolectric.annotation.Implements(android.net.TrafficStats.class)
  public static class DeviceTraffic {
    /**
     * Static, so a test can set the counter before and while the service samples it; Robolectric
     * uses this shadow only where a test's Config names it.
     */
    static long received;

    @org.robolectric.annotation.Implementation
    protected static long getTotalRxBytes() {
      return received;
    }
  }

  @Test
  @Config(shadows = DeviceTraffic.class)
  public void netServiceBroadcastsTheReceiveRateEverySecond() {
    List<String> speeds = new ArrayList<>();
    // Registered before the service starts, so the first rate it sends is caught.
    RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        speeds.add(intent.getStringExtra("speed"));
      }
    }, new IntentFilter("com.weilian.fmscms.speed"));
    // The service starts from 100000 bytes received. Then 5 × 1024 = 5120 bytes arrive within a
    // second, 5120 / 1024 = 5, reported as "5kb/s". The next second adds only 512, under 1024, and
    // no broadcast follows, so the list holds exactly one entry.
    DeviceTraffic.received = 100000;
    Robolectric.buildService(com.garvafen.app.service.Net_Service.class).create().startCommand(0, 1);
    AppDriver.settle(100);
    // 5 KB arrive in the next second; a slower second (under 1 KB) is not reported
    DeviceTraffic.received += 5 * 1024;
    AppDriver.settle(1000);
    DeviceTraffic.received += 512;
    AppDriver.settle(1000);
    assertEquals(Collections.singletonList("5kb/s"), speeds);
  }

  private Map<String, String> lastParams(String method) {
    // Waits for at least one request of the method, then returns the last one recorded, so earlier
    // calls of the same method are ignored.
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, method) != null);
    Map<String, String> found = AppDriver.lastRequest(server, method);
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }

  @Test
  public void coinAwardGivenByANamedAdminIsShownAndMarkedRead() throws Exception {
    // the server names who gave the award, as in its sample reply ("admin_id":"admin")
    Field methods = StubServer.class.getDeclaredField("methods");
    methods.setAccessible(true);
    ((com.google.gson.JsonObject) methods.get(server)).getAsJsonObject("index_message").getAsJsonArray("gold")
        .get(0).getAsJsonObject().addProperty("admin_id", "admin");
    loginToMain();
    // The award with id 41 has to be marked read by a user_readgold request that carries that id.
    AppDriver.waitUntil(() -> AppDriver.sent(server, "user_readgold", "id", "41"));
    assertTrue(server.requests.toString(), AppDriver.sent(server, "user_readgold", "id", "41"));
  }

  @Test
  public void coinScreensClosedWithinHalfASecondDoNotCrash() {
    login();
    // the back key at once, before the fragment's add that both screens post for 500 ms after opening
    for (Class<? extends Activity> cls : Arrays.asList(GarvafenCMExchangeRecordActivity.class, BLHeadCMActivity.class)) {
      ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
      screen.get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
      assertTrue(cls.getSimpleName(), screen.get().isFinishing());
      // Destroys the screen and then settles 1 s, so the posted add runs after destroy; any
      // exception thrown there fails the test.
      screen.pause().stop().destroy();
      AppDriver.settle(1000);
    }
  }

  @Test
  public void coinScreensRecreatedOnRotationShowOnePager() {
    login();
    // rotation recreates each screen; the system brings its pager back from the saved state
    for (Class<? extends Activity> cls : Arrays.asList(GarvafenCMActivity.class, GarvafenCMExchangeRecordActivity.class, BLHeadCMActivity.class)) {
      ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
      AppDriver.settle(1000);
      // recreate() takes the screen through a config change with saved state, as rotation does.
      screen.recreate();
      AppDriver.settle(1000);
      // id_content must hold exactly one child after recreation, so a second pager added on top of
      // the restored one fails.
      assertEquals(cls.getSimpleName(), 1, ((ViewGroup) screen.get().findViewById(R.id.id_content)).getChildCount());
      screen.pause().stop().destroy();
    }
  }
}
