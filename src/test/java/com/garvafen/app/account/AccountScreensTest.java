package com.garvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.permission.PermissionManager;
import com.cjt2325.cameralibrary.view.CustomCameraActivity;
import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.app.util.AccountInfoPopup;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.ChangePWDActivity;
import com.garvafen.app.view.activity.CityListActivity;
import com.garvafen.app.view.activity.DistrictsListActivity;
import com.garvafen.app.view.activity.FeedBackActivity;
import com.garvafen.app.view.activity.ImproveMsgActivity;
import com.garvafen.app.view.activity.InviteCourtesyActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.ProvinceListActivity;
import com.garvafen.app.view.activity.RegisterActivity;
import com.garvafen.app.view.activity.RegisterAuditionsActivity;
import com.garvafen.app.view.activity.ResetPassWordActivity;
import com.garvafen.app.view.activity.SettingActivity;
import com.garvafen.app.view.activity.SettingNewInviteActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.blactivity.BLHeadCMActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import okhttp3.Call;
import stubserver.StubServer;

/**
 * Login, SMS code, forgotten password and trial-lesson sign-up, the Me tab of a logged-in user, profile
 * and area pickers, the main screen's message pop-ups, log out, feedback and password change from
 * settings, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountScreensTest {

  private StubServer server;
  /** The main screens a test opened: each checks the running tasks every second until it is destroyed. */
  private final List<Activity> mains = new java.util.ArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    // the test's process ends: a main screen left running goes on checking the running tasks in
    // the next tests, at times finds none there and throws, and the crash reporter ends the JVM
    for (Activity main : mains) {
      androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }
    AppContext.getInstance().logout(); // the next test starts as a guest
    server.stop();
  }

  @Test
  public void loginScreenLogsInAndOpensMainScreen() {
    // a guest's Me tab: its header (未登录) opens the login screen
    Activity me = Robolectric.buildActivity(BLMainActivity.class, new Intent().putExtra("handStart", "0")).setup().get();
    mains.add(me);
    AppDriver.settle(3000);
    AppDriver.tap(AppDriver.findText(me.getWindow().getDecorView(), "我的"));
    AppDriver.tap(AppDriver.findText(me.getWindow().getDecorView(), "Not logged in, tap to log in"));
    Activity login = AppDriver.follow(me);
    assertEquals(LoginActivity.class, login.getClass());
    EditText phone = login.findViewById(R.id.phoneNum_edit);
    EditText password = login.findViewById(R.id.pwd_et);
    AppDriver.assertOnScreenApart(phone, password, login.findViewById(R.id.pwd_plaintext_layout),
        login.findViewById(R.id.login_tv), login.findViewById(R.id.user_agreement_tv));
    AppDriver.tap(phone);
    phone.setText("13800000006");
    // no password: the screen asks for one and sends nothing
    AppDriver.tap(login.findViewById(R.id.login_tv));
    assertEquals(login.getString(R.string.tip_please_input_pwd), toasts().get(toasts().size() - 1));
    assertNull(AppDriver.lastRequest(server, "user_login"));

    AppDriver.tap(phone);
    phone.setText("13800000007");
    AppDriver.tap(password);
    password.setText("secret1");
    // the toggle shows the password as typed
    assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    AppDriver.tap(login.findViewById(R.id.pwd_plaintext_layout));
    assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    AppDriver.tap(login.findViewById(R.id.login_tv));
    AppDriver.waitUntil(() -> AppContext.getInstance().isLogin());

    Map<String, String> sent = lastParams("user_login");
    assertEquals("13800000007", sent.get("username"));
    // the password travels RSA-encrypted with the key in assets/rsa_public_key.pem
    assertNotEquals("secret1", sent.get("password"));
    assertTrue(AppContext.getInstance().isLogin());
    assertEquals("13800000007", AppContext.getInstance().getLoginUser().getPhone());
    Activity main = AppDriver.follow(login);
    assertNotNull("login started nothing", main);
    mains.add(main);
    assertEquals(BLMainActivity.class, main.getClass());
  }

  @Test
  public void meTabShowsLoggedInUser() throws Exception {
    Activity main = openMeTab();
    List<String> texts = texts(main);
    // student_name of the stand-in's user
    assertTrue(texts.toString(), texts.contains("Lily"));
    assertTrue(texts.toString(), texts.contains("我的收藏"));
  }

  @Test
  public void logoutFromSettingsClearsSession() throws Exception {
    Activity main = openMeTab();
    // 签到 on the home tab earns coins before the logout
    closePopups();
    AppDriver.tap(AppDriver.findText(main.getWindow().getDecorView(), "首页"));
    AppDriver.waitUntil(() -> main.findViewById(R.id.home_sign_layout).isShown());
    AppDriver.tap(main.findViewById(R.id.home_sign_layout));
    AppDriver.waitUntil(() -> topPopup() != null);
    String gold = goldShown(main);
    assertEquals("105", gold); // the starting 100 and the sign-in's 5
    AppDriver.tap(main.findViewById(R.id.setting_img));
    Activity settings = AppDriver.follow(main);
    assertNotNull("settings not opened", settings);
    assertEquals(SettingActivity.class, settings.getClass());
    // each row says what it opens (帮助 opens nothing)
    assertTrue(texts(settings).toString(), texts(settings).containsAll(java.util.Arrays.asList(
        "修改密码", "帮助", "关于我们", "用户服务协议", "隐私权政策", "班级更新", "清除缓存")));

    AppDriver.tap(settings.findViewById(R.id.quit_tv));
    assertTrue("switch-account dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    // past the tabs' refresh 3 s after the logout (the Course tab's among them, never opened)
    AppDriver.settle(4000);

    assertTrue(settings.isFinishing());
    assertFalse(AppContext.getInstance().isLogin());
    // the stored user and its token are gone
    assertTrue(TextUtils.isEmpty(AppContext.getInstance().getLoginUser().getAccesstoken()));
    assertTrue(TextUtils.isEmpty(AppContext.getInstance().getLoginUser().getStudent_id()));

    // the same phone logs in again from the Me tab and finds the gold it had
    AppDriver.tap(AppDriver.findText(main.getWindow().getDecorView(), "我的"));
    AppDriver.tap(AppDriver.findText(main.getWindow().getDecorView(), "Not logged in, tap to log in"));
    Activity login = AppDriver.follow(main);
    AppDriver.tap(login.findViewById(R.id.phoneNum_edit));
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000008");
    AppDriver.tap(login.findViewById(R.id.pwd_et));
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret");
    AppDriver.tap(login.findViewById(R.id.login_tv));
    AppDriver.waitUntil(() -> AppContext.getInstance().isLogin());
    Activity again = AppDriver.follow(login);
    mains.add(again);
    assertEquals(gold, goldShown(again));
  }

  /** The gold the coins screen shows, opened from the Me tab's 星光币 once the pop-ups are closed; back closes it. */
  private static String goldShown(Activity main) {
    closePopups();
    AppDriver.tap(AppDriver.findText(main.getWindow().getDecorView(), "我的"));
    AppDriver.tap(main.findViewById(R.id.my_blcoin_layout));
    Activity coins = AppDriver.follow(main);
    String gold = ((TextView) coins.findViewById(R.id.bl_mine_coin_num_tv)).getText().toString();
    AppDriver.tap(coins.findViewById(R.id.toolbar_left_img));
    return gold;
  }

  @Test
  public void changePasswordFromSettingsKeepsLoginWithNewToken() throws Exception {
    logIn();
    // the Me tab's settings icon opens the settings with a plain intent
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    clickRow(settings, "修改密码");
    Activity reset = AppDriver.follow(settings);
    assertEquals(ResetPassWordActivity.class, reset.getClass());

    ((EditText) reset.findViewById(R.id.old_pwd_edit)).setText("secret");
    ((EditText) reset.findViewById(R.id.new_pwd_edit)).setText("secret2");
    ((EditText) reset.findViewById(R.id.confirm_pwd_edit)).setText("secret2");
    reset.findViewById(R.id.ok_btn).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(reset::isFinishing);

    Map<String, String> sent = lastParams("user_updatePwd");
    assertNotEquals("secret", sent.get("oldpassword"));
    assertNotEquals("secret2", sent.get("password"));
    assertTrue(reset.isFinishing());
    // the token in the stand-in's reply replaces the stored one
    assertEquals("stub-token-pwd", AppContext.getInstance().getLoginUser().getAccesstoken());
    assertTrue(AppContext.getInstance().isLogin());
  }

  @Test
  public void clearCacheFromSettingsEmptiesCache() throws Exception {
    // a picture the app cached earlier
    File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/cover.png");
    cached.getParentFile().mkdirs();
    Files.write(cached.toPath(), new byte[4096]);
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    TextView size = settings.findViewById(R.id.cache_size_tv);
    assertFalse("cache size shown", TextUtils.isEmpty(size.getText()));
    AppDriver.assertInside(settings.findViewById(R.id.clear_cache_relayout), size);

    AppDriver.tap(settings.findViewById(R.id.clear_cache_relayout));
    assertTrue("clear-cache dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    AppDriver.settle(1000);
    AppDriver.waitUntil(() -> size.getText().length() == 0); // the cache is cleared off the main thread
    assertFalse(cached.exists());
    assertEquals("", size.getText().toString());
    // the version shows in its row, at the end of the rows
    AppDriver.assertInside(AppDriver.scrollTo(settings.findViewById(R.id.phone_number_rlayout)), settings.findViewById(R.id.phone_number_tv));
    // back and the title 设置 at the top above the rows; back closes the settings
    AppDriver.assertTitleBarAbove(settings, (View) settings.findViewById(R.id.aboutus_relayout).getParent().getParent());
    AppDriver.tap(settings.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the settings", settings.isFinishing());
  }

  @Test
  public void userAgreementLoadsFromStandIn() {
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    clickRow(settings, "用户服务协议");
    Activity page = AppDriver.follow(settings);
    assertEquals(WebViewActivity.class, page.getClass());
    WebView web = ((WebViewActivity) page).mWebView;
    String url = shadowOf(web).getLastLoadedUrl();
    assertTrue(url, url.startsWith(server.baseUrl() + "h5/mobile/protocol/user?"));
  }

  @Test
  public void volumeKeyLeavesTheLoginScreenOpen() {
    Activity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    AppDriver.settle(500);
    View title = login.findViewById(R.id.login_title_layout);
    int shown = title.getVisibility();
    // a volume key is not the back key: the screen stays open as it was
    login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
    AppDriver.settle(1000);
    assertFalse(login.isFinishing());
    assertEquals(shown, title.getVisibility());
  }

  @Test
  public void smsLoginCodeKeepsItsCountdownAfterTheCodeIsSent() {
    Activity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    login.findViewById(R.id.freetry_tv).performClick();
    Activity register = AppDriver.follow(login);
    assertEquals(RegisterActivity.class, register.getClass());

    // a phone number too short: the screen checks it and sends nothing
    ((EditText) register.findViewById(R.id.phoneNum_edit)).setText("1380000");
    register.findViewById(R.id.get_identifying_code_tv).performClick();
    AppDriver.settle(500);
    assertFalse(server.requests.toString(), server.requests.toString().contains("sms_send"));

    ((EditText) register.findViewById(R.id.phoneNum_edit)).setText("13800000011");
    register.findViewById(R.id.get_identifying_code_tv).performClick();
    AppDriver.settle(2500);
    assertEquals("3", lastParams("sms_send").get("type"));
    TextView codeButton = register.findViewById(R.id.get_identifying_code_tv);
    assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("\\d+s"));

    ((EditText) register.findViewById(R.id.pwd_et)).setText("2468");
    register.findViewById(R.id.quit_tv).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> AppContext.getInstance().isLogin());
    assertEquals("2468", lastParams("user_loginBySms").get("code"));
    assertTrue(AppContext.getInstance().isLogin());
    assertEquals("13800000011", AppContext.getInstance().getLoginUser().getPhone());
  }

  @Test
  public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
    Activity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000012");
    login.findViewById(R.id.forgetkey_tv).performClick();
    Activity change = AppDriver.follow(login);
    assertEquals(ChangePWDActivity.class, change.getClass());
    assertEquals("13800000012", ((EditText) change.findViewById(R.id.phoneNum_edit)).getText().toString());

    change.findViewById(R.id.get_identifying_code_tv).performClick();
    AppDriver.settle(2500);
    assertEquals("10", lastParams("sms_send").get("type"));
    TextView codeButton = change.findViewById(R.id.get_identifying_code_tv);
    assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("\\d+s"));

    ((EditText) change.findViewById(R.id.v_code_et)).setText("1357");
    // a new password under six characters: the screen refuses it
    ((EditText) change.findViewById(R.id.pwd_et)).setText("abc");
    change.findViewById(R.id.quit_tv).performClick();
    AppDriver.settle(500);
    assertFalse(server.requests.toString(), server.requests.toString().contains("user_retrievePassword"));

    ((EditText) change.findViewById(R.id.pwd_et)).setText("newsecret");
    // a second tap, later than the screen's double-tap guard (500 ms of the wall clock)
    Thread.sleep(600);
    change.findViewById(R.id.quit_tv).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(change::isFinishing);
    Map<String, String> sent = lastParams("user_retrievePassword");
    assertEquals("1357", sent.get("code"));
    assertNotEquals("newsecret", sent.get("new_password"));
    assertTrue(change.isFinishing());
  }

  @Test
  public void trialLessonRegistrationLogsTheNewUserIn() {
    // nothing in this tree opens the screen; it is started as a plain screen of a guest
    Activity apply = Robolectric.buildActivity(RegisterAuditionsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), RegisterAuditionsActivity.class)).setup().get();
    ((EditText) apply.findViewById(R.id.phoneNum_edit)).setText("13800000013");
    apply.findViewById(R.id.get_identifying_code_tv).performClick();
    AppDriver.settle(2500);
    assertEquals("4", lastParams("sms_send").get("type"));
    TextView codeButton = apply.findViewById(R.id.get_identifying_code_tv);
    assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("\\d+s"));

    ((EditText) apply.findViewById(R.id.pwd_et)).setText("8642");
    ((EditText) apply.findViewById(R.id.name_edit)).setText("Tommy");
    // no birthday picked yet: the screen asks for one and sends nothing
    apply.findViewById(R.id.register_auditions_tv).performClick();
    AppDriver.settle(500);
    assertFalse(server.requests.toString(), server.requests.toString().contains("user_applyAuditions"));
    assertEquals("请选择孩子生日", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title_tv)).getText().toString());
    apply.findViewById(R.id.age_tv).performClick();
    assertTrue("birthday picker", AppDriver.pressInDialog("确定"));
    apply.findViewById(R.id.register_auditions_tv).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> AppContext.getInstance().isLogin());

    Map<String, String> sent = lastParams("user_applyAuditions");
    assertEquals("Tommy", sent.get("name"));
    assertTrue(sent.toString(), sent.get("birthday").matches("\\d{4}-\\d{2}-\\d{2}"));
    assertTrue(AppContext.getInstance().isLogin());
    assertEquals("Tommy", AppContext.getInstance().getLoginUser().getStudent_name());
    assertTrue("success dialog", AppDriver.pressInDialog(apply.getString(R.string.ok_text)));
    Activity main = AppDriver.follow(apply);
    mains.add(main);
    assertEquals(BLMainActivity.class, main.getClass());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatars are drawn as a device draws them
  public void profileEditFromTheMeTabSavesTheNewAvatarGenderAndAddress() throws Exception {
    Activity main = openMeTab();
    // the app's configuration, which the launch and login screens load
    ServerApi.loadAppConfig(main);
    AppDriver.settle(1000);
    AppDriver.tap(main.findViewById(R.id.edit_img));
    Activity edit = AppDriver.follow(main);
    assertEquals(ImproveMsgActivity.class, edit.getClass());
    // back, the title 个人信息 and 保存 lie at the top, above the fields
    android.graphics.Rect bar = new android.graphics.Rect(), field = new android.graphics.Rect();
    for (int part : new int[] {R.id.toolbar_left_img, AppDriver.findText(edit.getWindow().getDecorView(), "个人信息").getId(), R.id.toolbar_right_tv}) {
      for (int row : new int[] {R.id.photo_imv, R.id.name_edit, R.id.gender_edit, R.id.address_edit}) {
        assertTrue(edit.findViewById(part).getGlobalVisibleRect(bar) && edit.findViewById(row).getGlobalVisibleRect(field));
        assertTrue(bar + " not above " + field, bar.bottom <= field.top);
      }
    }
    // a finger on the avatar opens the picker: 从星果币商城选择 opens the avatar shop, 从相册选择 the picker
    AppDriver.tap(edit.findViewById(R.id.photo_imv));
    assertTrue(AppDriver.pressInDialog("从星果币商城选择"));
    assertEquals(BLHeadCMActivity.class, AppDriver.follow(edit).getClass());
    AppDriver.tap(edit.findViewById(R.id.photo_imv));
    assertTrue(AppDriver.pressInDialog("从相册选择"));
    AppDriver.pickPhoto(edit, "me.jpg", 300, 300, 0xFF0000);
    EditText gender = edit.findViewById(R.id.gender_edit);
    assertEquals("女", gender.getText().toString());

    gender.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    AppDriver.settle(500);
    ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
    AppDriver.settle(1000);
    assertEquals("男", gender.getText().toString());

    // the area picker: a province, one of its cities, then a district (index_area of the stand-in)
    assertTrue(AppDriver.waitUntil(() -> !((ImproveMsgActivity) edit).getCachedCityList().isEmpty()));
    EditText address = edit.findViewById(R.id.address_edit);
    address.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    AppDriver.settle(500);
    View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    for (String area : new String[] {"浙江省", "宁波市", "鄞州区"}) {
      clickRow(picker, area);
      AppDriver.settle(500);
    }
    assertEquals("浙江省-宁波市-鄞州区", address.getText().toString());
    AppDriver.tap(edit.findViewById(R.id.toolbar_right_tv));
    AppDriver.waitUntil(edit::isFinishing);

    assertEquals("1", lastParams("user_updateInfo").get("sex"));
    // the photo reached the storage stand-in, and the profile names it
    assertNotNull(server.uploads.files.get(lastParams("user_updateInfo").get("avatar")));
    assertEquals("浙江省-宁波市-鄞州区", lastParams("user_updateInfo").get("address"));
    assertEquals("1", AppContext.getInstance().getLoginUser().getSex());
    assertTrue(edit.isFinishing());

    // the Me header and the reopened profile show the saved photo; then a second photo, saved the same way
    AppDriver.waitUntil(() -> near(Color.RED, pixel(main.findViewById(R.id.header_img), 0.5f, 0.5f)));
    AppDriver.tap(main.findViewById(R.id.edit_img));
    Activity again = AppDriver.follow(main);
    AppDriver.waitUntil(() -> near(Color.RED, pixel(again.findViewById(R.id.photo_imv), 0.5f, 0.5f)));
    AppDriver.tap(again.findViewById(R.id.photo_imv));
    assertTrue(AppDriver.pressInDialog("从相册选择"));
    AppDriver.pickPhoto(again, "me2.jpg", 300, 300, 0x0000FF);
    AppDriver.tap(again.findViewById(R.id.toolbar_right_tv));
    AppDriver.waitUntil(again::isFinishing);
    AppDriver.waitUntil(() -> near(Color.BLUE, pixel(main.findViewById(R.id.header_img), 0.5f, 0.5f)));
    AppDriver.tap(main.findViewById(R.id.edit_img));
    Activity third = AppDriver.follow(main);
    AppDriver.waitUntil(() -> near(Color.BLUE, pixel(third.findViewById(R.id.photo_imv), 0.5f, 0.5f)));
  }

  /** The colour at the given shares of the view's width and height, drawn as the screen draws it. */
  private static int pixel(View view, float x, float y) {
    Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(shot));
    return shot.getPixel((int) (view.getWidth() * x), (int) (view.getHeight() * y));
  }

  @Test
  public void areaPickerGoesFromProvinceToCityToDistrict() {
    // PublishFleaMarketActivity opens it with the text of its location row
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProvinceListActivity.class);
    intent.putExtra("currentLocation", "选取位置");
    Activity provinces = Robolectric.buildActivity(ProvinceListActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(provinces).contains("浙江省"));
    List<String> texts = texts(provinces);
    assertTrue(texts.toString(), texts.contains("浙江省") && texts.contains("香港特别行政区"));
    assertFalse(texts.toString(), texts.contains("网络错误，点击重新加载"));
    AppDriver.assertTitleBarAbove(provinces, provinces.findViewById(R.id.recyclerview));

    clickRow(provinces, "浙江省");
    Activity cities = AppDriver.follow(provinces);
    assertEquals(CityListActivity.class, cities.getClass());
    assertTrue(texts(cities).toString(), texts(cities).contains("宁波市"));
    AppDriver.assertTitleBarAbove(cities, cities.findViewById(R.id.recyclerview));
    clickRow(cities, "宁波市");
    Activity districts = AppDriver.follow(cities);
    assertEquals(DistrictsListActivity.class, districts.getClass());
    assertTrue(texts(districts).toString(), texts(districts).contains("鄞州区"));
    AppDriver.assertTitleBarAbove(districts, districts.findViewById(R.id.recyclerview));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn as a device draws it
  public void inviteEntryMakesAPosterOfACameraPhotoUnderItsTitleBar() throws Exception {
    Activity main = openMeTab();
    AppDriver.tap(main.findViewById(R.id.my_invite_layout));
    Activity invite = AppDriver.follow(main);
    assertEquals(InviteCourtesyActivity.class, invite.getClass());
    AppDriver.waitUntil(() -> texts(invite).contains("制作封面"));
    AppDriver.tap(AppDriver.findText(invite.getWindow().getDecorView(), "制作封面"));
    Activity maker = AppDriver.follow(invite);
    assertEquals(SettingNewInviteActivity.class, maker.getClass());
    AppDriver.waitUntil(() -> texts(maker).contains("制作海报"));
    // the poster's parts scroll below the title bar
    AppDriver.assertTitleBarAbove(maker, (View) maker.findViewById(R.id.again_btn_tv).getParent().getParent());

    // Again, then Camera: the camera screen has the system camera take a red photo
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.cameraStoragePermissions);
    AppDriver.tap(maker.findViewById(R.id.again_btn_tv));
    assertTrue(AppDriver.pressInDialog("Camera"));
    Intent toCamera = shadowOf(maker).getNextStartedActivityForResult().intent;
    Activity camera = Robolectric.buildActivity(CustomCameraActivity.class, toCamera).setup().get();
    Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
    BufferedImage shot = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D paint = shot.createGraphics();
    paint.setColor(java.awt.Color.RED);
    paint.fillRect(0, 0, 600, 600);
    try (java.io.OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
      ImageIO.write(shot, "jpg", out);
    }
    shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    shadowOf(maker).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    AppDriver.waitUntil(() -> "重新上传".contentEquals(((TextView) maker.findViewById(R.id.again_btn_tv)).getText()));

    // 生成 uploads the card: the photo, the template (its corner), the QR code and the texts on it
    AppDriver.tap(maker.findViewById(R.id.creat_btn_tv));
    String key = AppDriver.awaitRequest(server, "activityComprehensive_plusPicture", 0).get("img_url");
    byte[] file = server.uploads.files.get(key);
    Bitmap poster = BitmapFactory.decodeByteArray(file, 0, file.length);
    View card = maker.findViewById(R.id.cardview_layout);
    assertTrue(near(Color.RED, posterPixels(poster, card, maker.findViewById(R.id.custom_img))[0]));
    Bitmap templet = ((BitmapDrawable) ((ImageView) maker.findViewById(R.id.invite_show_img)).getDrawable()).getBitmap();
    assertTrue(near(templet.getPixel(0, templet.getHeight() - 1), poster.getPixel(1, poster.getHeight() - 2)));
    int[] qr = posterPixels(poster, card, maker.findViewById(R.id.qrcode_img));
    assertTrue(java.util.Arrays.stream(qr).anyMatch(c -> near(c, Color.BLACK)) && java.util.Arrays.stream(qr).anyMatch(c -> near(c, Color.WHITE)));
    AppDriver.assertInside(card, maker.findViewById(R.id.des_one_tv), maker.findViewById(R.id.des_two_tv),
        maker.findViewById(R.id.des_three_tv), maker.findViewById(R.id.des_four_tv));
    // the texts beside the QR code end left of it, on the screen and in the poster, and meet no other text
    AppDriver.assertOnScreenApart(maker.findViewById(R.id.des_one_tv), maker.findViewById(R.id.des_two_tv),
        maker.findViewById(R.id.des_three_tv), maker.findViewById(R.id.des_four_tv));
    android.graphics.Rect code = posterRect(poster, card, maker.findViewById(R.id.qrcode_img));
    for (int id : new int[] {R.id.des_two_tv, R.id.des_three_tv, R.id.des_four_tv}) {
      View text = maker.findViewById(id);
      assertTrue(text + " runs under the QR code", AppDriver.onScreen(text) && posterRect(poster, card, text).right <= code.left
          && text.getRight() <= maker.findViewById(R.id.qrcode_img).getLeft());
    }
    // only the success toast: the photo folder the camera used is cleared
    AppDriver.waitUntil(maker::isFinishing);
    AppDriver.settle(500);
    assertTrue(toasts().toString(), toasts().contains("海报设置成功") && !toasts().toString().contains("失败"));

    // back on the invite page, the page shown is the new poster, before the user's older one, and it shows the photo
    shadowOf(invite).receiveResult(maker.getIntent(), shadowOf(maker).getResultCode(), shadowOf(maker).getResultIntent());
    androidx.viewpager.widget.ViewPager pager = invite.findViewById(R.id.viewpager);
    AppDriver.waitUntil(() -> pager.getAdapter().getCount() == 4 && pager.getCurrentItem() == 1);
    View page = ((com.garvafen.app.adapter.InviteCardPagerAdapter) pager.getAdapter()).getCardViewAt(pager.getCurrentItem());
    android.graphics.Rect photo = posterRect(poster, card, maker.findViewById(R.id.custom_img));
    ImageView shown = page.findViewById(R.id.invite_show_img);
    AppDriver.waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight() == poster.getHeight());
    // the whole poster shows, its top row to its bottom row, and the page's own QR code lies off it
    android.graphics.RectF drawn = new android.graphics.RectF(shown.getDrawable().getBounds());
    shown.getImageMatrix().mapRect(drawn);
    int[] at = new int[2];
    shown.getLocationInWindow(at);
    drawn.offset(at[0], at[1]);
    android.graphics.Rect whole = new android.graphics.Rect(), room = new android.graphics.Rect(), ours = new android.graphics.Rect();
    drawn.round(whole);
    assertTrue(shown.getGlobalVisibleRect(room));
    assertTrue(whole + " outside " + room, room.contains(whole));
    assertTrue(ours + " on " + whole, page.findViewById(R.id.qrcode_img).getGlobalVisibleRect(ours) && !android.graphics.Rect.intersects(ours, whole));
    assertTrue(near(Color.RED, pixel(shown, (drawn.left - at[0] + drawn.width() * photo.exactCenterX() / poster.getWidth()) / shown.getWidth(),
        (drawn.top - at[1] + drawn.height() * photo.exactCenterY() / poster.getHeight()) / shown.getHeight())));
  }

  /** The poster's pixels where the view lies on the captured card, the middle one first. */
  private static int[] posterPixels(Bitmap poster, View card, View view) {
    android.graphics.Rect r = posterRect(poster, card, view);
    int[] pixels = new int[r.width() * r.height() + 1];
    poster.getPixels(pixels, 1, r.width(), r.left, r.top, r.width(), r.height());
    pixels[0] = poster.getPixel(r.centerX(), r.centerY());
    return pixels;
  }

  /** Where the view lies on the captured card, in the poster's pixels. */
  private static android.graphics.Rect posterRect(Bitmap poster, View card, View view) {
    int[] at = new int[2];
    int[] from = new int[2];
    view.getLocationOnScreen(at);
    card.getLocationOnScreen(from);
    float scale = poster.getWidth() / (float) card.getWidth();
    int left = (int) ((at[0] - from[0]) * scale);
    int top = (int) ((at[1] - from[1]) * scale);
    return new android.graphics.Rect(left, top, left + (int) (view.getWidth() * scale), top + (int) (view.getHeight() * scale));
  }

  private static boolean near(int a, int b) {
    return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 60;
  }

  @Test
  public void mainScreenShowsTheNoticeCoinAwardsAndMedals() throws Exception {
    // singletons outlive one test here: forget the last index_message poll and the pop-ups that
    // an earlier test's main screen left open (a person closes them)
    Field last = LearnApi.class.getDeclaredField("lastMessageTime");
    last.setAccessible(true);
    last.setLong(LearnApi.getInstance(), 0L);
    for (Class<?> single : new Class<?>[] {AccountInfoPopup.class, TaskQueue.class}) {
      Field instance = single.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    Activity main = openMeTab();
    AppDriver.settle(3000);
    AppDriver.waitUntil(() -> popupTexts().containsAll(java.util.Arrays.asList("我上的课程", "Seven days in a row, well done!")));
    List<String> shown = popupTexts();
    assertTrue(shown.toString(), shown.contains("我上的课程"));
    assertTrue(shown.toString(), shown.contains("Seven days in a row, well done!"));
    // each coin award shown is marked read at the stand-in
    assertNotNull(lastParams("user_readgold"));
    // the coin award shows no dead placeholder words
    assertFalse(shown.toString(), shown.contains("Callback btntv") || shown.contains("Konw btntv"));
    assertTrue(main.getWindow().getDecorView().isShown());

    // the medal's pop-up: its picture (light_bg_imv behind it), words and show-off button on the screen
    View logo = popupView(R.id.logo_imv);
    View medal = (View) logo.getParent();
    AppDriver.assertOnScreenApart(logo, medal.findViewById(R.id.lev_msg_tv), medal.findViewById(R.id.check_phone_deleteimg));
    View light = medal.findViewById(R.id.light_bg_imv);
    android.graphics.Rect glow = new android.graphics.Rect(), picture = new android.graphics.Rect();
    assertTrue(light.getGlobalVisibleRect(glow) && logo.getGlobalVisibleRect(picture) && glow.contains(picture.centerX(), picture.centerY())
        && ((android.view.ViewGroup) medal).indexOfChild(light) < ((android.view.ViewGroup) medal).indexOfChild(logo));
    // show off: the share window shows the medal's share picture with its three buttons below it
    AppDriver.tap(medal.findViewById(R.id.check_phone_deleteimg));
    ImageView photo = (ImageView) popupView(R.id.photo_bg_imv);
    AppDriver.waitUntil(() -> photo.getDrawable() != null);
    View share = photo.getRootView();
    AppDriver.assertOnScreenApart(photo, share.findViewById(R.id.medal_download_imv), share.findViewById(R.id.medal_share_friend_imv),
        share.findViewById(R.id.medal_share_wechat_imv));
    assertTrue(share.findViewById(R.id.medal_share_wechat_imv).getTop() >= photo.getBottom());
    // 微信 hands the share service that picture
    AppDriver.tap(AppDriver.findText(share, "微信"));
    AppDriver.waitUntil(() -> ShareAction.last != null);
    assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.getPlatform());
    Bitmap shared = ((UMImage) ShareAction.last.getMedia().get(0)).asBitmap();
    assertEquals(photo.getDrawable().getIntrinsicWidth() + "x" + photo.getDrawable().getIntrinsicHeight(), shared.getWidth() + "x" + shared.getHeight());
    // download first asks for storage (the window closes), which the host grants; the next medal's share window saves it
    AppDriver.tap(AppDriver.findText(share, "下载"));
    assertTrue(AppDriver.pressInDialog("OK"));
    assertTrue(java.util.Arrays.equals(PermissionManager.storagePermissions, shadowOf(main).getLastRequestedPermission().requestedPermissions));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissions);
    AppDriver.waitUntil(() -> popupTexts().contains("Ten picture books read!"));
    AppDriver.tap(((View) popupView(R.id.logo_imv).getParent()).findViewById(R.id.check_phone_deleteimg));
    View share2 = popupView(R.id.photo_bg_imv).getRootView();
    AppDriver.waitUntil(() -> ((ImageView) share2.findViewById(R.id.photo_bg_imv)).getDrawable() != null);
    AppDriver.tap(AppDriver.findText(share2, "下载"));
    AppDriver.waitUntil(() -> toasts().contains("保存成功"));
    File saved = java.util.Arrays.stream(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
        .listFiles((dir, name) -> name.matches("img\\d+\\.png"))).max(java.util.Comparator.naturalOrder()).get();
    assertEquals(photo.getDrawable().getIntrinsicHeight(), BitmapFactory.decodeFile(saved.getPath()).getHeight());
    // a finger outside the picture and buttons closes the share window
    AppDriver.tap(share2.findViewById(R.id.check_phone_rl), 0.5f, 0.05f);
    assertFalse(share2.isShown());
    // the medals gone, a finger on the coin award's close button closes it
    View award = popupView(R.id.close_img).getRootView();
    assertNotNull(AppDriver.findText(award, "Three picture books read aloud"));
    AppDriver.tap(award.findViewById(R.id.close_img));
    assertFalse(popupTexts().toString(), popupTexts().contains("Three picture books read aloud"));
    // the next login brings the medals again: a finger on the dim layer closes the pop-up
    last.setLong(LearnApi.getInstance(), 0L);
    openMeTab();
    AppDriver.waitUntil(() -> popupTexts().contains("Seven days in a row, well done!"));
    View again = popupView(R.id.logo_imv);
    AppDriver.tap(((View) again.getParent()).findViewById(R.id.loading_relative_layout), 0.5f, 0.05f);
    assertFalse(again.isShown());
  }

  @Test
  public void logoutFromSettingsTellsTheServer() throws Exception {
    logIn();
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    settings.findViewById(R.id.quit_tv).performClick();
    AppDriver.settle(500);
    assertTrue("switch-account dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    AppDriver.settle(1500);
    assertNotNull(lastParams("user_logout"));
    assertFalse(AppContext.getInstance().isLogin());
  }

  @Test
  public void feedbackFromSettingsReachesTheServer() throws Exception {
    logIn();
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    settings.findViewById(R.id.feedback_rlayout).performClick();
    Activity feedback = AppDriver.follow(settings);
    assertEquals(FeedBackActivity.class, feedback.getClass());
    EditText text = feedback.findViewById(R.id.edit_text);
    // under ten characters the commit button stays off
    text.setText("Too short");
    assertFalse(feedback.findViewById(R.id.commit).isEnabled());
    text.setText("Please add more picture books about animals.");
    feedback.findViewById(R.id.commit).performClick();
    AppDriver.settle(2000);
    AppDriver.waitUntil(feedback::isFinishing);
    assertEquals("Please add more picture books about animals.", lastParams("feedback_index").get("content"));
    assertTrue(feedback.isFinishing());
  }

  @Test
  public void meTabShowsNoEndlessLoadingState() throws Exception {
    Activity main = openMeTab();
    List<String> texts = texts(main);
    assertTrue(texts.toString(), texts.contains("Lily"));
    assertFalse(texts.toString(), texts.contains("加载中..."));
  }

  /** A user logged in earlier starts the main screen and opens the Me tab. */
  private Activity openMeTab() throws Exception {
    logIn();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLMainActivity.class);
    intent.putExtra("handStart", "0");
    Activity main = Robolectric.buildActivity(BLMainActivity.class, intent).setup().get();
    mains.add(main);
    AppDriver.settle(3000);
    // the tab is the text's parent in the navigation bar
    ((View) AppDriver.findText(main.getWindow().getDecorView(), "我的").getParent())
        .performClick();
    AppDriver.settle(1500);
    return main;
  }

  /** Logs in at the stand-in and stores the user as LoginActivity does. */
  private void logIn() throws Exception {
    AtomicReference<String> reply = new AtomicReference<>();
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    ServerApi.login("13800000008", host, "secret", new ResponseCallback2() {
      @Override
      public void onError(Call call, Exception e) {
        reply.set("");
      }

      @Override
      public void onResponse(String response) {
        reply.set(response);
      }
    });
    AppDriver.waitUntil(() -> reply.get() != null);
    String data = new JSONObject(reply.get()).getString("data");
    AppContext.getInstance().saveUser(JsonParser.parseUser(data));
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
    assertNotNull(method + " not sent: " + server.requests, found);
    return found;
  }

  /** Taps the list row that shows the given text (the row view holding the click listener). */
  private static void clickRow(Activity activity, String text) {
    clickRow(activity.getWindow().getDecorView(), text);
  }

  private static void clickRow(View root, String text) {
    View row = AppDriver.findText(root, text);
    assertNotNull(text, row);
    while (!row.hasOnClickListeners()) row = (View) row.getParent();
    row.performClick();
  }

  /** The shown view with the id in the newest window that has one. */
  private static View popupView(int id) {
    View found = null;
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      View view = windows.getRootView(name).findViewById(id);
      if (view != null && view.isShown()) found = view;
    }
    assertNotNull(found);
    return found;
  }

  /** Closes the pop-ups over the screen, the top one first, as a person does: a medal's by a finger on its dim layer. */
  private static void closePopups() {
    for (View top = topPopup(); top != null; top = topPopup()) {
      View close = top.findViewById(R.id.close_btn_img) != null ? top.findViewById(R.id.close_btn_img) : top.findViewById(R.id.close_img);
      if (close != null) {
        AppDriver.tap(close);
      } else {
        AppDriver.tap(top.findViewById(R.id.loading_relative_layout), 0.5f, 0.05f); // a medal's dim layer, above its picture
      }
    }
  }

  /** The newest window when it is a pop-up, or null. */
  private static View topPopup() {
    String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
    return names[names.length - 1].startsWith("PopupWindow") ? WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]) : null;
  }

  /** The visible texts of every window on the screen (pop-ups included). */
  private static List<String> popupTexts() {
    List<String> texts = new java.util.ArrayList<>();
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      texts.addAll(AppDriver.visibleTexts(windows.getRootView(name)));
    }
    return texts;
  }

  /** The texts of the app's own toasts (CommonBaseApplication's) shown so far, oldest first. */
  private static List<String> toasts() {
    List<String> texts = new java.util.ArrayList<>();
    for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
      if (toast.getView() != null) texts.add(((TextView) toast.getView().findViewById(R.id.title_tv)).getText().toString());
    }
    return texts;
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void profileNewAvatarIsSavedAfterPickingTheStoredBirthday() throws Exception {
    logIn();
    String birthday = AppContext.getInstance().getLoginUser().getBirthday();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImproveMsgActivity.class);
    intent.putExtra("isRegister", false);
    Activity edit = Robolectric.buildActivity(ImproveMsgActivity.class, intent).setup().get();
    // the app's configuration, which the launch and login screens load
    ServerApi.loadAppConfig(edit);
    AppDriver.settle(1000);
    AppDriver.tap(edit.findViewById(R.id.photo_imv));
    assertTrue(AppDriver.pressInDialog("从相册选择"));
    AppDriver.pickPhoto(edit, "me.jpg", 300, 300, 0xFF0000);
    // the birthday picker opens on the stored date; 确定 keeps it
    AppDriver.tap(edit.findViewById(R.id.age_edit));
    AppDriver.settle(500);
    assertTrue(AppDriver.pressInDialog("确定"));
    AppDriver.settle(500);
    assertEquals(birthday, ((EditText) edit.findViewById(R.id.age_edit)).getText().toString());
    AppDriver.tap(edit.findViewById(R.id.toolbar_right_tv));
    // the new avatar is still saved
    assertNotNull(server.uploads.files.get(lastParams("user_updateInfo").get("avatar")));
  }

  @Test
  public void clearCacheKeepsTheUsersPhotosInTheCameraFolder() throws Exception {
    // a photo of the user's own and a recording of the app's, in the shared camera folder
    File camera = new File(AppContext.getInstance().dcimPath2);
    camera.mkdirs();
    File photo = new File(camera, "IMG_0001.jpg");
    Files.write(photo.toPath(), new byte[1024]);
    File recording = new File(camera, "1700000000000_record.mp4");
    Files.write(recording.toPath(), new byte[1024]);
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    AppDriver.tap(settings.findViewById(R.id.clear_cache_relayout));
    assertTrue("clear-cache dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    AppDriver.waitUntil(() -> !recording.exists()); // the cache is cleared off the main thread
    assertTrue("the user's photo is kept", photo.exists());
  }

  @Test
  public void logoutFromSettingsTellsTheServerTheUserLeft() throws Exception {
    logIn();
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    AppDriver.tap(settings.findViewById(R.id.quit_tv));
    assertTrue("switch-account dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    AppDriver.settle(1500);
    // the next login says that the last session ended by the user's own sign-out
    logIn();
    assertEquals("initiative", server.lastHeaders.get("Exittype").get(0));
  }

  @Test
  public void profileAvatarTooSmallIsLeftOutByThePicker() throws Exception {
    logIn();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImproveMsgActivity.class);
    intent.putExtra("isRegister", false);
    Activity edit = Robolectric.buildActivity(ImproveMsgActivity.class, intent).setup().get();
    ServerApi.loadAppConfig(edit);
    AppDriver.settle(1000);
    AppDriver.tap(edit.findViewById(R.id.photo_imv));
    assertTrue(AppDriver.pressInDialog("从相册选择"));
    // the picker screen asks the system picker, which hands back a 100×100 photo
    Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
    Activity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
    File photo = new File(edit.getCacheDir(), "tiny.jpg");
    ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().setData(FileProvider.getUriForFile(edit, edit.getPackageName() + ".fileProvider", photo)));
    shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    AppDriver.settle(500);
    assertTrue(ShadowToast.showedToast("图片太小，宽高不能小于320×320像素"));
    // the photo is not taken: 保存 has nothing to send
    AppDriver.tap(edit.findViewById(R.id.toolbar_right_tv));
    AppDriver.settle(1500);
    assertNull(AppDriver.lastRequest(server, "user_updateInfo"));
    assertTrue(server.uploads.files.isEmpty());
  }
}
