package com.garvafen.app.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belsaren.businessmvvm.ui.activity.NewGrammarTreasureContentActivity;
import com.belsaren.businessmvvm.ui.activity.PracticeEvaluationActivity;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.ErrorBookActivity;
import com.garvafen.app.view.kmodule.GrammerPlayerAvtivity;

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

/** Grammar questions, the practice paper and the error book, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PracticeScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private static <T extends Activity> T open(Class<T> cls, Intent intent) {
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void grammarAnswerReachesServer() {
    // extras as GrammarTreasureLessonActivity.dispenseJump puts them for category 1
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGrammarTreasureContentActivity.class)
        .putExtra("newMaterialId", "31")
        .putExtra("classId", "7")
        .putExtra("title", "Lesson 1")
        .putExtra("questionCategory", 1);
    Activity screen = open(NewGrammarTreasureContentActivity.class, intent);
    View root = screen.getWindow().getDecorView();
    assertTrue(texts(screen).toString(), texts(screen).contains("She ___ a cat."));

    View option = AppDriver.findText(root, "A. has");
    assertNotNull(texts(screen).toString(), option);
    ((View) option.getParent()).findViewById(com.belsaren.businessmvvm.R.id.choice_text_imv).performClick();
    AppDriver.settle(300);
    AppDriver.findText(root, "下一题").performClick();
    AppDriver.settle(2000);

    Map<String, String> answer = null;
    for (Map<String, String> request : server.requests) {
      if ("grammarVideoCourse_answer".equals(request.get("method"))) {
        answer = request;
      }
    }
    assertNotNull(server.requests.toString(), answer);
    assertEquals("31", answer.get("new_material_id"));
    assertEquals("9101", answer.get("question_id"));
    assertEquals("{\"9101\":[\"A\"]}", answer.get("user_answer"));
  }

  @Test
  public void practicePaperShowsFirstQuestion() {
    // extras as PracticeActivity's "start" button puts them
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeEvaluationActivity.class)
        .putExtra("newMaterialId", "41")
        .putExtra("classId", "7")
        .putExtra("duration", 30);
    Activity screen = open(PracticeEvaluationActivity.class, intent);
    List<String> texts = texts(screen);
    assertTrue(texts.toString(), texts.contains("What colour is the sky?"));
    assertTrue(texts.toString(), texts.contains("A. Blue"));
    assertTrue(texts.toString(), texts.contains("1/2"));
  }

  @Test
  public void errorBookListsServerEntries() {
    Activity screen = open(ErrorBookActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ErrorBookActivity.class));
    List<String> texts = texts(screen);
    assertTrue(texts.toString(), texts.contains("Unit Tests"));
    assertTrue(texts.toString(), texts.contains("5道错题"));
  }

  @Test
  public void grammarVideoPartPlaysToItsEndAndReportsIt() {
    // extras as GrammarTreasureLessonActivity puts them for a lesson's video part
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammerPlayerAvtivity.class)
        .putExtra("newMaterialId", "31")
        .putExtra("classId", "7")
        .putExtra("title", "Lesson 1")
        .putExtra("videourl", server.baseUrl() + "video/lesson-31.mp4")
        .putExtra("questionid", "9101")
        .putExtra("isNew", true)
        .putExtra("questionCategory", 2);
    Activity player = open(GrammerPlayerAvtivity.class, intent);

    // at the video's end the part counts as watched: its answer goes to the server, the player closes
    Map<String, String> answer = null;
    for (Map<String, String> request : server.requests) {
      if ("studyGrammarVideoCourseLesson_answer".equals(request.get("method"))) {
        answer = request;
      }
    }
    assertNotNull(server.requests.toString(), answer);
    assertEquals("31", answer.get("new_material_id"));
    assertEquals("[\"9101:[A]\"]", answer.get("user_answer"));
    assertTrue("the player closes", player.isFinishing());
  }
}
