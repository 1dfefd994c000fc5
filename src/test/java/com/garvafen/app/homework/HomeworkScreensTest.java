package com.garvafen.app.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cjt2325.cameralibrary.view.CustomCameraActivity;
import com.garvafen.app.R;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.app.view.activity.BLAssignmentListsActivity;

import app.permission.PermissionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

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
    Activity answer = openAnswerScreen();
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

  @Test
  public void photoAnswerUploadsAndSendsItsKey() throws Exception {
    Activity answer = openAnswerScreen();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.cameraStoragePermissions);
    // the answer's picture button, then the camera in the source dialog
    answer.findViewById(R.id.iv_homework_pic).performClick();
    Dialog source = ShadowDialog.getLatestDialog();
    source.findViewById(R.id.tv_dialog_camera).performClick();
    Intent camera = shadowOf(answer).getNextStartedActivityForResult().intent;
    assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
    // the camera screen hands back the photo it took
    File photo = new File(answer.getCacheDir(), "camera_1.jpg");
    ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    shadowOf(answer).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("takePicPath", photo.getPath()));
    for (int i = 0; i < 50 && server.uploads.files.isEmpty(); i++) {
      AppDriver.settle(100);
    }
    assertEquals(server.uploads.files.keySet().toString(), 1, server.uploads.files.size());
    String key = server.uploads.files.keySet().iterator().next();
    assertTrue(key, key.startsWith("Upload/Homework/Image/") && server.uploads.files.get(key).length > 0);

    AppDriver.settle(1000);
    Thread.sleep(1100);
    ((View) AppDriver.findText(answer.getWindow().getDecorView(), "提交").getParent()).performClick();
    AppDriver.settle(300);
    assertTrue("confirm dialog", AppDriver.pressInDialog("OK"));
    AppDriver.settle(1000);
    // the answer names the photo by the URL built from its key
    JSONObject content = new JSONObject(lastParams("workNew_answer").get("content"));
    assertTrue(content.toString(), content.getJSONArray("images").getJSONObject(0).getString("url").endsWith("/" + key));
  }

  /** Opens an assignment as the unfinished tab does and starts answering it. */
  private Activity openAnswerScreen() {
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
    return answer;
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
