package com.garvafen.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.ServerUrls;
import app.tracking.HomeActionManager;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;
import com.garvafen.commonlib.base.CommonBaseApplication;
import stubserver.StubServer;

/**
 * Drives the app as a person would, for the start command and the start test: points the app at
 * the server stand-in, starts activities, presses what a person presses, lets time pass, and
 * reports what each screen shows.
 */
public final class AppDriver {

  private AppDriver() {}

  private static int port;

  /**
   * Starts the server stand-in on loopback and points the app's API settings at it. Every test of
   * a run gets the same port: objects that the app keeps for the life of its process (the MVVM
   * screens' Retrofit service) outlive a test here, as the JVM does.
   */
  public static StubServer startServer() throws Exception {
    StubServer server = StubServer.start(port);
    port = server.port();
    ServerUrls.STUDENT_API_URL = server.url();
    ServerUrls.STUDENT_API_URL_BACKUP = server.url();
    // base URL of the MVVM screens' Retrofit requests (NetRequestManager)
    System.setProperty("garvafen.api", server.baseUrl());
    // H5 host of the agreement, privacy and account pages (ApiHelper.getServerHost): the stand-in
    // serves them under /h5/
    System.setProperty("garvafen.h5", server.baseUrl() + "h5");
    // screens are opened as in a running app, which LaunchActivity has marked so; unmarked,
    // CommonBaseActivity sends every screen to the main page, as after the process was recycled
    HomeActionManager.getInstance().setAction(2);
    // and the screen size that LaunchActivity stores at every start (lists and pop-ups size by it)
    DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    CommonBaseApplication.realScreenWidth = screen.widthPixels;
    CommonBaseApplication.realScreenHeight = screen.heightPixels;
    return server;
  }

  /** Logs in as LoginActivity does: user_login to the stand-in, then the user of its reply is saved. */
  public static void logIn() {
    ServerApi.login("13800000001", null, "123456", new ResponseCallback2() {
      @Override
      public void onResponse(String response) {
        try {
          AppContext.getInstance().saveUser(JsonParser.parseUser(new JSONObject(response).getString("data")));
        } catch (JSONException e) {
          throw new IllegalStateException(e);
        }
      }

      @Override
      public void onError(Call call, Exception e) {
        throw new IllegalStateException(e);
      }
    });
    settle(1000);
    waitUntil(() -> AppContext.getInstance().isLogin());
  }

  /** Whether the stand-in got the method (its name trimmed) with the given parameter value. */
  public static boolean sent(StubServer server, String method, String key, String value) {
    synchronized (server.requests) {
      for (java.util.Map<String, String> r : server.requests) {
        if (method.equals(String.valueOf(r.get("method")).trim()) && value.equals(r.get(key))) return true;
      }
    }
    return false;
  }

  /**
   * Runs the main looper while real background work (HTTP calls) finishes, moving the clock on. Each
   * step is a frame a device draws, in which scrolling views move on (a pager to the page of the tab
   * tapped): this host draws none, so each window's views run their computeScroll here.
   */
  public static void settle(long millis) {
    long step = 100;
    for (long t = 0; t < millis; t += step) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
      for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) computeScrolls(root);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /**
   * Lets the app run (the stand-in answers on threads of its own) until done holds, for up to 30 s
   * of real time, however busy the machine; true once it came, and the test fails if it did not.
   */
  public static boolean waitUntil(java.util.function.BooleanSupplier done) {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("waited 30 s for what the next step needs; it did not come");
      }
      settle(100);
    }
    return true;
  }

  /** The parameters of the last request of the method that reached the stand-in, or null. */
  public static Map<String, String> lastRequest(StubServer server, String method) {
    Map<String, String> found = null;
    synchronized (server.requests) {
      for (Map<String, String> r : server.requests) {
        if (method.equals(r.get("method"))) {
          found = r;
        }
      }
    }
    return found;
  }

  /**
   * The first request of the method, from the request with the given index on, that reaches the
   * stand-in while the app runs for up to 30 s of real time; null if none does.
   */
  public static Map<String, String> awaitRequest(StubServer server, String method, int from) {
    for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() <= end; ) {
      synchronized (server.requests) {
        for (int j = from; j < server.requests.size(); j++) {
          if (method.equals(server.requests.get(j).get("method"))) return server.requests.get(j);
        }
      }
      settle(100);
    }
    return null;
  }

  /** Presses the visible view with the given text in the newest dialog; false when there is none. */
  public static boolean pressInDialog(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog == null || !dialog.isShowing()) {
      return false;
    }
    View view = findText(dialog.getWindow().getDecorView(), text);
    if (view == null) {
      return false;
    }
    tap(view);
    return true;
  }

  /**
   * A finger's tap on the middle of what shows of the view, handed to the root of the window it lies
   * in (the activity, dialog or pop-up): it reaches whatever there takes touches, so it fails for a
   * view that is hidden, off the screen or smaller than a fingertip (16dp), and goes to what covers it.
   * A text's width is not checked (an input field's is): this host, with no fonts, measures a text
   * narrower than a device.
   */
  public static void tap(View view) {
    tap(view, 0.5f, 0.5f);
  }

  /** A finger's tap at the given shares of the width and height of what shows of the view, as tap(view). */
  public static void tap(View view, float x, float y) {
    shadowOf(Looper.getMainLooper()).idle(); // a window just shown is laid out first
    Rect shown = shownPart(view);
    float dp = view.getResources().getDisplayMetrics().density;
    org.junit.Assert.assertTrue(view + " shows " + shown.width() / dp + "x" + shown.height() / dp + "dp, under a fingertip",
        (shown.width() >= 16 * dp || view instanceof TextView && !(view instanceof android.widget.EditText)) && shown.height() >= 16 * dp);
    View root = view.getRootView();
    long t = SystemClock.uptimeMillis();
    float px = shown.left + shown.width() * x, py = shown.top + shown.height() * y;
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
    settle(800);
  }

  /** What shows of the view, in its window; the test fails if nothing does. */
  private static Rect shownPart(View view) {
    Rect shown = new Rect();
    org.junit.Assert.assertTrue(view + " not on the screen", view.isShown() && view.getGlobalVisibleRect(shown));
    return shown;
  }

  /**
   * A finger drawn across what shows of the view, through the root of its window, from its right
   * towards its left (dx < 0, as a user swipes to the next page or opens a row's menu) or the other
   * way, over the given share of its width.
   */
  public static void swipe(View view, float dx) {
    swipe(view, dx, 0);
  }

  /** A finger drawn over the given shares of the view's width (dx) and height (dy < 0: upwards). */
  public static void swipe(View view, float dx, float dy) {
    Rect shown = shownPart(view);
    View root = view.getRootView();
    float x = dx < 0 ? shown.right - 20 : dx > 0 ? shown.left + 20 : shown.centerX();
    float y = dy < 0 ? shown.bottom - 20 : dy > 0 ? shown.top + 20 : shown.centerY();
    long t = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
          x + shown.width() * dx * i / 10f, y + shown.height() * dy * i / 10f, 0));
    }
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + shown.width() * dx, y + shown.height() * dy, 0));
    settle(800);
  }

  /**
   * Draws a finger up or down the scrolling view that holds the given one until the view lies wholly
   * on the screen (or the drags give out); returns the view.
   */
  public static View scrollTo(View view) {
    View scroller = view;
    do {
      scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
    } while (scroller != null && !scroller.canScrollVertically(1) && !scroller.canScrollVertically(-1));
    Rect shown = new Rect();
    for (int i = 0; i < 20 && scroller != null
        && !(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()); i++) {
      Rect box = new Rect();
      scroller.getGlobalVisibleRect(box);
      int[] at = new int[2];
      view.getLocationInWindow(at);
      swipe(scroller, 0, at[1] + view.getHeight() > box.bottom ? -0.4f : 0.4f);
    }
    return view;
  }

  private static void computeScrolls(View view) {
    view.computeScroll();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScrolls(((ViewGroup) view).getChildAt(i));
    }
  }

  /**
   * The photo picker (Matisse), which the activity started last for a result, hands back one new
   * photo of the given size, saved in the app's cache under the given name.
   */
  public static void pickPhoto(Activity activity, String name, int width, int height) throws java.io.IOException {
    pickPhoto(activity, name, width, height, 0);
  }

  /** The same, with a photo all of the given colour (0xRRGGBB). */
  public static void pickPhoto(Activity activity, String name, int width, int height, int rgb) throws java.io.IOException {
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    File photo = new File(activity.getCacheDir(), name);
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics paint = image.getGraphics();
    paint.setColor(new java.awt.Color(rgb));
    paint.fillRect(0, 0, width, height);
    javax.imageio.ImageIO.write(image, "jpg", photo);
    com.zhihu.matisse.internal.entity.Item picked = new com.zhihu.matisse.internal.entity.Item(1, "image/jpeg", photo.length(), 0);
    picked.uri = android.net.Uri.fromFile(photo);
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
        .putParcelableArrayListExtra("extra_result_selection_item", new ArrayList<>(List.of(picked))));
  }

  /**
   * Starts the activity that the given one asked for last, or returns null. The system's permission
   * request, which names no activity of the app, is passed over.
   */
  public static Activity follow(Activity from) {
    Intent next = nextStarted(from);
    if (next == null || next.getComponent() == null) {
      return null;
    }
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      Activity activity = Robolectric.buildActivity(cls, next).setup().get();
      settle(1000);
      return activity;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The page's script calls blyxClient.bl_cam(type, params) in WebViewActivity. */
  public static void bridge(Activity web, int type, String params) throws Exception {
    android.webkit.WebView view = web.findViewById(com.garvafen.app.R.id.webview);
    Object client = shadowOf(view).getJavascriptInterface("blyxClient");
    java.lang.reflect.Method call = client.getClass().getMethod("bl_cam", int.class, String.class);
    call.setAccessible(true);
    call.invoke(client, type, params);
    settle(500);
  }

  /** The next screen the activity started, past the system's permission request (BLMainActivity asks at start). */
  public static Intent nextStarted(Activity from) {
    Intent next = shadowOf(from).getNextStartedActivity();
    while (next != null && next.getComponent() == null && next.getPackage() != null && next.getPackage().contains("permissioncontroller")) {
      next = shadowOf(from).getNextStartedActivity();
    }
    return next;
  }

  /**
   * The user's answer in the system's permission dialog that the activity has open (a request made while one is open
   * the system cancels at once): what the dialog asks is granted or denied, and the result comes back to the activity
   * as the system hands it. Returns what was asked.
   */
  public static List<String> answerPermissionRequest(Activity activity, boolean grant) {
    Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
    List<org.robolectric.shadows.ShadowActivity.IntentForResult> started =
        org.robolectric.util.ReflectionHelpers.getField(instrumentation, "startedActivitiesForResults");
    Intent dialog = null;
    for (org.robolectric.shadows.ShadowActivity.IntentForResult each : started) { // the last dialog started is the open one
      if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(each.intent.getAction())) {
        dialog = each.intent;
      }
    }
    if (dialog == null) {
      throw new AssertionError("no permission dialog open");
    }
    String[] asked = dialog.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    int[] results = new int[asked.length];
    java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
    if (grant) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    } else {
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
    }
    shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    settle(500);
    return List.of(asked);
  }

  /**
   * Whether the view lies on the screen with a size, as a user sees it (a view laid out below the screen does not,
   * nor one hidden after a layout, which keeps its old place).
   */
  public static boolean onScreen(View view) {
    android.graphics.Rect shown = new android.graphics.Rect();
    return view != null && view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty();
  }

  /** Fails unless each view lies on the screen with a size and no two of them meet, as a user sees them. */
  public static void assertOnScreenApart(View... views) {
    List<android.graphics.Rect> shown = new ArrayList<>();
    for (View view : views) {
      android.graphics.Rect rect = new android.graphics.Rect();
      org.junit.Assert.assertTrue(view + " not on the screen", onScreen(view) && view.getGlobalVisibleRect(rect));
      for (android.graphics.Rect other : shown) {
        org.junit.Assert.assertFalse(view + " meets " + other, android.graphics.Rect.intersects(rect, other));
      }
      shown.add(rect);
    }
  }

  /**
   * Fails unless back and the title of the screen's title bar, and the given actions in it, lie on the
   * screen above the content, which takes the rest of the screen down to its bottom.
   */
  public static void assertTitleBarAbove(Activity activity, View content, int... actions) {
    waitUntil(() -> onScreen(content));
    List<View> bar = new ArrayList<>(List.of(activity.findViewById(com.garvafen.app.R.id.toolbar_left_img),
        activity.findViewById(com.garvafen.app.R.id.toolbar_title_tv)));
    for (int action : actions) bar.add(activity.findViewById(action));
    assertBarAboveContent(content, bar.toArray(new View[0]));
  }

  /**
   * Fails unless each view of a title bar lies on the screen with a size above the content, and the
   * content lies wholly on the screen below them, reaching the bottom of what holds it: it takes
   * the rest of the screen and scrolls in it instead of running past it.
   */
  public static void assertBarAboveContent(View content, View... bar) {
    android.graphics.Rect room = new android.graphics.Rect();
    org.junit.Assert.assertTrue(content + " not on the screen", onScreen(content) && content.getGlobalVisibleRect(room));
    org.junit.Assert.assertEquals(content + " runs past the screen", content.getHeight(), room.height());
    View holder = (View) content.getParent();
    org.junit.Assert.assertEquals(content + " leaves room below it", holder.getHeight() - holder.getPaddingBottom(), content.getBottom());
    for (View view : bar) {
      android.graphics.Rect rect = new android.graphics.Rect();
      org.junit.Assert.assertTrue(view + " not on the screen", onScreen(view) && view.getGlobalVisibleRect(rect));
      org.junit.Assert.assertTrue(view + " at " + rect + " is not above " + content + " at " + room, rect.bottom <= room.top);
    }
  }

  /** Each part lies on the screen inside the layout. */
  public static void assertInside(View layout, View... parts) {
    android.graphics.Rect outer = new android.graphics.Rect(), inner = new android.graphics.Rect();
    layout.getGlobalVisibleRect(outer);
    for (View part : parts) {
      org.junit.Assert.assertTrue(part + " not on the screen", onScreen(part) && part.getGlobalVisibleRect(inner));
      org.junit.Assert.assertTrue(inner + " outside " + outer, outer.contains(inner));
    }
  }

  public static View findText(View view, String text) {
    if (view instanceof TextView && view.isShown()
        && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The texts of the visible text views under the given view, in layout order. */
  public static List<String> visibleTexts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** Prints the activity and its visible texts, and saves the screen as a PNG; returns the file. */
  public static File report(Activity activity, File dir) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("== " + activity.getClass().getName());
    for (String text : visibleTexts(root)) {
      System.out.println("   " + text);
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("   [dialog] " + visibleTexts(dialog.getWindow().getDecorView()));
    }
    dir.mkdirs();
    File file = new File(dir, activity.getClass().getSimpleName() + ".png");
    int width = Math.max(root.getWidth(), 1);
    int height = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   screenshot: " + file.getPath());
    return file;
  }
}
