package com.garvafen.app.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.app.view.activity.BLAssignmentListsActivity;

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

/** Homework (extension tasks): the assignment list, an assignment's detail and answering it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeworkScreensTest {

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
  public void assignmentListShowsServerAssignments() {
    // MyGoldAdapter opens it with a plain intent
    Activity list = Robolectric.buildActivity(BLAssignmentListsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), BLAssignmentListsActivity.class)).setup().get();
    AppDriver.settle(3000);
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.contains("Draw Your Family"));
    assertTrue(texts.toString(), texts.contains("Sing the Colour Song"));
    // each tab asks for its own list: unfinished 3, uncorrected 1, corrected 2, all 0
    List<String> statuses = new java.util.ArrayList<>();
    synchronized (server.requests) {
      for (Map<String, String> r : server.requests) {
        if ("workNew_questionList".equals(r.get("method"))) {
          statuses.add(r.get("status"));
        }
      }
    }
    assertTrue(statuses.toString(), statuses.containsAll(java.util.Arrays.asList("3", "1", "2", "0")));
  }

  @Test
  public void assignmentOpensAndTextAnswerReachesServer() throws Exception {
    // the extras AssignmentListAdapter puts for a new-style task on the unfinished tab
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLAssignmentDetailsActivity.class)
        .putExtra("question_id", "7001")
        .putExtra("is_answered", false)
        .putExtra("type", "work");
    Activity details = Robolectric.buildActivity(BLAssignmentDetailsActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    assertTrue(texts(details).toString(), texts(details).contains("Draw Your Family"));
    assertEquals("7001", lastParams("workNew_questionInfo").get("question_id"));

    View start = AppDriver.findText(details.getWindow().getDecorView(), "开始作答");
    assertNotNull(texts(details).toString(), start);
    ((View) start.getParent()).performClick();
    Activity answer = AppDriver.follow(details);
    assertNotNull("the detail opened nothing", answer);
    assertEquals(BLAssignmentCorrectActivity.class, answer.getClass());

    EditText input = findEditText(answer.getWindow().getDecorView());
    assertNotNull(texts(answer).toString(), input);
    input.setText("Dad, Mum and me.");
    // the screen drops a tap on the submit bar within a second of the tap that opened it (wall clock)
    Thread.sleep(1100);
    ((View) AppDriver.findText(answer.getWindow().getDecorView(), "提交").getParent()).performClick();
    AppDriver.settle(300);
    assertTrue("confirm dialog", AppDriver.pressInDialog("OK"));
    AppDriver.settle(1000);

    Map<String, String> sent = lastParams("workNew_answer");
    assertEquals("7001", sent.get("question_id"));
    assertTrue(sent.toString(), sent.get("content").contains("Dad, Mum and me."));
    assertTrue("the answer screen closes after the server took it", answer.isFinishing());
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

  private static EditText findEditText(View view) {
    if (view instanceof EditText && view.isShown() && view.isEnabled()) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
