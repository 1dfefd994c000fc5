package com.garvafen.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Courses: the course tab of the main screen and a course's lesson list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void courseTabShowsCoursesOfFirstSystem() {
    // the extras LaunchActivity.goToNextPage puts for a user who is not logged in
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLMainActivity.class)
        .putExtra("pagerPath", "启动页")
        .putExtra("isStartApp", true);
    Activity main = Robolectric.buildActivity(BLMainActivity.class, intent).setup().get();
    AppDriver.settle(3000);

    View tab = AppDriver.findText(main.getWindow().getDecorView(), "课程");
    assertNotNull(texts(main).toString(), tab);
    while (!tab.hasOnClickListeners()) {
      tab = (View) tab.getParent();
    }
    tab.performClick();
    AppDriver.settle(4000);

    List<String> texts = texts(main);
    // course_nav tabs, the AI course systems, and a course the stand-in keeps for system_id 1
    assertTrue(texts.toString(), texts.contains("AI Courses"));
    assertTrue(texts.toString(), texts.contains("Starter"));
    assertTrue(texts.toString(), texts.contains("Hello, Colors!"));
  }

  @Test
  public void courseLessonListShowsLessons() {
    // the extras BLAICourseFragment puts for a course the user may open
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammarTreasureLessonActivity.class)
        .putExtra("title", "Hello, Colors!")
        .putExtra("url", server.baseUrl() + "h5/video-course/301")
        .putExtra("course_id", 301);
    Activity lessons = Robolectric.buildActivity(GrammarTreasureLessonActivity.class, intent).setup().get();
    AppDriver.settle(2000);

    List<String> texts = texts(lessons);
    assertTrue(texts.toString(), texts.contains("Hello, Colors!"));
    assertTrue(texts.toString(), texts.contains("Red and Blue"));
    assertEquals("301", lastParams("grammarVideoCourse_lessionLists").get("course_id"));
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
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }
}
