package com.garvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.ResetPassWordActivity;
import com.garvafen.app.view.activity.SettingActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import stubserver.StubServer;

/** Login, the Me tab of a logged-in user, log out and password change from settings, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void loginScreenLogsInAndOpensMainScreen() {
    // BLMeFragment's guest row opens the login screen with a plain intent
    Activity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000007");
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
    login.findViewById(R.id.login_tv).performClick();
    AppDriver.settle(2000);

    Map<String, String> sent = lastParams("user_login");
    assertEquals("13800000007", sent.get("username"));
    // the password travels RSA-encrypted with the key in assets/rsa_public_key.pem
    assertNotEquals("secret1", sent.get("password"));
    assertTrue(AppContext.getInstance().isLogin());
    assertEquals("13800000007", AppContext.getInstance().getLoginUser().getPhone());
    Activity main = AppDriver.follow(login);
    assertNotNull("login started nothing", main);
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
    main.findViewById(R.id.setting_img).performClick();
    Activity settings = AppDriver.follow(main);
    assertNotNull("settings not opened", settings);
    assertEquals(SettingActivity.class, settings.getClass());

    settings.findViewById(R.id.quit_tv).performClick();
    AppDriver.settle(500);
    assertTrue("switch-account dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    // past the tabs' refresh 3 s after the logout (the Course tab's among them, never opened)
    AppDriver.settle(4000);

    assertTrue(settings.isFinishing());
    assertFalse(AppContext.getInstance().isLogin());
    // the stored user and its token are gone
    assertTrue(TextUtils.isEmpty(AppContext.getInstance().getLoginUser().getAccesstoken()));
    assertTrue(TextUtils.isEmpty(AppContext.getInstance().getLoginUser().getStudent_id()));
  }

  @Test
  public void changePasswordFromSettingsKeepsLoginWithNewToken() throws Exception {
    logIn();
    // the Me tab's settings icon opens the settings with a plain intent
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    settings.findViewById(R.id.my_teacher_rlayout).performClick();
    Activity reset = AppDriver.follow(settings);
    assertEquals(ResetPassWordActivity.class, reset.getClass());

    ((EditText) reset.findViewById(R.id.old_pwd_edit)).setText("secret");
    ((EditText) reset.findViewById(R.id.new_pwd_edit)).setText("secret2");
    ((EditText) reset.findViewById(R.id.confirm_pwd_edit)).setText("secret2");
    reset.findViewById(R.id.ok_btn).performClick();
    AppDriver.settle(2000);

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

    settings.findViewById(R.id.clear_cache_relayout).performClick();
    assertTrue("clear-cache dialog", AppDriver.pressInDialog(settings.getString(R.string.ok_text)));
    AppDriver.settle(1000);
    assertFalse(cached.exists());
    assertEquals("", size.getText().toString());
  }

  @Test
  public void userAgreementLoadsFromStandIn() {
    Activity settings = Robolectric.buildActivity(SettingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    settings.findViewById(R.id.user_agreement_relayout).performClick();
    Activity page = AppDriver.follow(settings);
    assertEquals(WebViewActivity.class, page.getClass());
    WebView web = ((WebViewActivity) page).mWebView;
    String url = shadowOf(web).getLastLoadedUrl();
    assertTrue(url, url.startsWith(server.baseUrl() + "h5/mobile/protocol/user?"));
  }

  /** A user logged in earlier starts the main screen and opens the Me tab. */
  private Activity openMeTab() throws Exception {
    logIn();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLMainActivity.class);
    intent.putExtra("handStart", "0");
    Activity main = Robolectric.buildActivity(BLMainActivity.class, intent).setup().get();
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
    for (int i = 0; i < 100 && reply.get() == null; i++) {
      AppDriver.settle(100);
    }
    String data = new JSONObject(reply.get()).getString("data");
    AppContext.getInstance().saveUser(JsonParser.parseUser(data));
  }

  private Map<String, String> lastParams(String method) {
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

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }
}
