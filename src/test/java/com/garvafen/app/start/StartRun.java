/*
 * Runs as a single JUnit test that StartApp launches by hand. It starts the stub server and boots
 * LaunchActivity, or the class named by start.activity with its extras. It then follows up to five
 * started screens and reports each into start.screens. The server is stopped in finally, so a
 * failing step still releases it.
 */
package com.garvafen.app.start;

import android.app.Activity;
import android.content.Intent;

import com.garvafen.app.view.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The start command's body (run by StartApp, not by the test suite): boots AppContext and
 * LaunchActivity, or the activity named by -Dstart.activity with -Dstart.extras=key=value,...,
 * against the server stand-in, goes on as a person would and reports each screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

  @Test
  public void start() throws Exception {
    StubServer server = AppDriver.startServer();
    // With no start.screens property, reports go under target/screens, relative to the working
    // directory.
    File dir = new File(System.getProperty("start.screens", "target/screens"));
    try {
      String name = System.getProperty("start.activity", "");
      Activity activity;
      if (name.isEmpty()) {
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppDriver.settle(1000);
        AppDriver.report(activity, dir);
        if (AppDriver.pressInDialog("同意")) {
          System.out.println("   pressed 同意 in the privacy dialog");
        }
        AppDriver.settle(8000);
      } else {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        // For "a=1,b=x" the extras are a="1" and b="x", all as strings. A pair with no '=' or
        // starting with '=' gives eq <= 0 and is skipped, so an unset property adds nothing.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
          int eq = pair.indexOf('=');
          if (eq > 0) {
            intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
          }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.settle(3000);
      }
      // At most five hops, ending early once follow returns null. On the LaunchActivity path the
      // first screen is reported twice, once before the dialog and once here.
      for (int i = 0; i < 5 && activity != null; i++) {
        AppDriver.report(activity, dir);
        activity = AppDriver.follow(activity);
        AppDriver.settle(3000);
      }
    } finally {
      server.stop();
    }
  }
}
