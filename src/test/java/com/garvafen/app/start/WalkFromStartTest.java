package com.garvafen.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.garvafen.app.R;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The walk of issue 89 on a 360 x 740 dp phone: from LaunchActivity through the privacy dialog to
 * BLMainActivity, over its pop-ups and its four tabs, and from the Me tab's guest header to
 * LoginActivity. On each screen every control the code uses that shows (a view with a click
 * listener, an input field) has a size and lies on the screen or in a scrolling parent, and the
 * walk goes on by finger taps (AppDriver.tap), which fail on a control that is hidden, covered or
 * too small.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromStartTest {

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
  public void everyControlOnTheWayFromTheStartToTheLoginScreenCanBeReached() {
    Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppDriver.settle(1000);
    Dialog privacy = ShadowDialog.getLatestDialog();
    assertTrue("privacy dialog", privacy != null && privacy.isShowing());
    assertReachable(privacy.getWindow().getDecorView(), "privacy dialog");
    assertReachable(launch.getWindow().getDecorView(), "LaunchActivity");
    assertTrue("同意 in the privacy dialog", AppDriver.pressInDialog("同意"));
    AppDriver.settle(8000);

    Activity main = AppDriver.follow(launch);
    assertNotNull("LaunchActivity started nothing", main);
    assertEquals(BLMainActivity.class, main.getClass());
    AppDriver.settle(5000);
    // the pop-ups over the first screen (window ad, sign-in, medal), each closed by its close image
    for (View popup = topPopup(); popup != null; popup = topPopup()) {
      assertReachable(popup, "pop-up over BLMainActivity");
      View close = popup.findViewById(R.id.close_btn_img) != null ? popup.findViewById(R.id.close_btn_img) : popup.findViewById(R.id.close_img);
      assertNotNull("a pop-up over BLMainActivity with no close image", close);
      AppDriver.tap(close);
    }
    View decor = main.getWindow().getDecorView();
    for (String tab : new String[] {"首页", "学习", "课程", "我的"}) {
      View title = AppDriver.findText(decor, tab);
      assertNotNull("tab title " + tab, title);
      AppDriver.tap(title);
      AppDriver.settle(1500);
      assertReachable(decor, "BLMainActivity, tab " + tab);
    }

    View guest = AppDriver.findText(decor, "Not logged in, tap to log in");
    assertNotNull("the Me tab's guest header", guest);
    AppDriver.tap(guest);
    Activity login = AppDriver.follow(main);
    assertNotNull("the guest header opened nothing", login);
    assertEquals(LoginActivity.class, login.getClass());
    assertReachable(login.getWindow().getDecorView(), "LoginActivity");
    AppDriver.tap(login.findViewById(R.id.phoneNum_edit));
    AppDriver.tap(login.findViewById(R.id.pwd_et));
    AppDriver.tap(login.findViewById(R.id.login_tv));
  }

  /** The newest window when it is a pop-up, or null. */
  private static View topPopup() {
    String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
    String last = names[names.length - 1];
    return last.startsWith("PopupWindow") ? WindowManagerGlobal.getInstance().getRootView(last) : null;
  }

  /**
   * Fails, naming each one, on a shown control (click listener or input field) or text under the
   * window's root that is 0 px wide or high, or shows nothing of its place with no scrolling parent,
   * and on a control with another view that takes touches over the middle of what shows of it.
   */
  private static void assertReachable(View root, String where) {
    List<String> faults = new ArrayList<>();
    collectFaults(root, root, faults);
    assertTrue(where + ": " + faults, faults.isEmpty());
  }

  private static void collectFaults(View root, View view, List<String> faults) {
    if (!view.isShown()) return;
    boolean control = view.hasOnClickListeners() || view instanceof EditText;
    boolean text = view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().trim().length() > 0;
    if (control || text) {
      android.graphics.Rect box = box(view), shown = new android.graphics.Rect();
      String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
          : view.getClass().getSimpleName() + "/" + view.getResources().getResourceEntryName(view.getId());
      if (view.getWidth() == 0 || view.getHeight() == 0) {
        faults.add(name + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
      } else if (!(view.getGlobalVisibleRect(shown) && !shown.isEmpty())) {
        if (!inScroller(view)) faults.add(name + " shows nothing of its place " + box + ": off the screen or cut off by its parent");
      } else if (control) {
        View top = touched(root, shown.centerX(), shown.centerY(), null);
        if (top != null && !within(top, view) && !within(view, top)) {
          faults.add(name + " is covered by " + top);
        }
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFaults(root, ((ViewGroup) view).getChildAt(i), faults);
    }
  }

  private static android.graphics.Rect box(View view) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
  }

  /** The last shown view in drawing order at the point that takes touches (clickable), as a finger there reaches it. */
  private static View touched(View view, int x, int y, View found) {
    if (!view.isShown() || !box(view).contains(x, y)) return found;
    if (view.isClickable() || view.hasOnClickListeners()) found = view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found = touched(((ViewGroup) view).getChildAt(i), x, y, found);
    }
    return found;
  }

  /** Whether the view is the given parent or lies inside it. */
  private static boolean within(View view, View parent) {
    for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      if (v == parent) return true;
    }
    return false;
  }

  /** Whether a parent scrolls (a list, pager, scroll view or web page), so the view can be brought on the screen. */
  private static boolean inScroller(View view) {
    for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
      View parent = (View) p;
      String name = parent.getClass().getName();
      if (parent instanceof android.widget.ScrollView || parent instanceof android.widget.HorizontalScrollView
          || parent instanceof android.widget.AbsListView || parent instanceof android.webkit.WebView
          || name.contains("RecyclerView") || name.contains("ViewPager") || name.contains("NestedScrollView")
          || parent.canScrollVertically(1) || parent.canScrollVertically(-1)
          || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) {
        return true;
      }
    }
    return false;
  }
}
