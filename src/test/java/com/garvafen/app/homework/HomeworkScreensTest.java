/*
 * Robolectric tests that drive the homework screens the way a user would, against a local server
 * that AppDriver starts fresh for every test. Each test builds an activity from the same intent
 * its caller would send, waits through AppDriver until the expected text shows, taps views, and
 * then checks what reached the server: form parameters through lastParams, or uploaded bytes
 * through server.uploads.files. The answer tests share one path: openAnswerScreen goes from a
 * task's detail to BLAssignmentCorrectActivity, the media is handed back as an activity result,
 * and submit presses 提交 and confirms. Uploads run asynchronously, so the media tests wait for
 * isAllUploaded before submitting.
 */
package com.garvafen.app.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cjt2325.cameralibrary.view.CustomCameraActivity;
import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.app.view.activity.BLAssignmentListsActivity;
import com.garvafen.app.view.activity.BLRecordAudioActivity;
import com.garvafen.app.view.activity.ClassAssignmentActivity;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.app.service.UploadHomeWorkService;
import com.garvafen.app.view.activity.SchoolAssignmentListActivity;
import com.garvafen.app.view.fragment.ClassAssignmentFragment;
import com.garvafen.app.view.fragment.ClassAssignmentViewPagerFragment;
import com.garvafen.app.newstudy.NewClassAssignmentActivity;
import com.garvafen.app.newstudy.fragment.NewClassAssignmentFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhihu.matisse.internal.entity.Item;
import com.garvafen.app.view.fragment.BLAssignmentViewPagerFragment;
import com.garvafen.app.tracking.DeepLinkRouter;

import app.permission.PermissionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

  /**
   * Created in setUp and stopped in tearDown, so each test sees only its own requests and uploads.
   * The upload count of three in the audio test relies on this.
   */
  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Collects the visible texts of the whole window through the decor view. Tests use the result
   * both as a wait condition and as the failure message.
   */
  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void assignmentTabsShowTheirOwnTasksAndARowOpensItsDetail() {
    // MyGoldAdapter opens it with a plain intent
    AppCompatActivity list = Robolectric.buildActivity(BLAssignmentListsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), BLAssignmentListsActivity.class)).setup().get();
    // Gives the list time to load. The waitUntil below still polls until all four tabs show their
    // rows.
    AppDriver.settle(3000);
    // each tab asks for its own status (unfinished 3, uncorrected 1, corrected 2, all 0) and shows what the stand-in narrowed
    Map<String, List<String>> tabs = new java.util.HashMap<>();
    // Each poll rebuilds the map from every child fragment, so the assertions after the wait see
    // the texts of the last pass. The tab fragments are children of the activity's first fragment,
    // which is the pager host.
    AppDriver.waitUntil(() -> {
      for (Fragment tab : list.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
        tabs.put(tab.getArguments().getString(BLAssignmentViewPagerFragment.KEY_LIST_TYPE), AppDriver.visibleTexts(tab.getView()));
      }
      return tabs.get("3").contains("Draw Your Family") && tabs.get("1").contains("My Toy Box")
          && tabs.get("2").contains("Sing the Colour Song") && tabs.get("0").contains("Sing the Colour Song");
    });
    // Each status tab must show its own task and must not show a task from a different status. The
    // all tab, keyed "0", must show all three.
    assertTrue(tabs.toString(), tabs.get("3").contains("Draw Your Family") && !tabs.get("3").contains("My Toy Box"));
    assertTrue(tabs.toString(), tabs.get("1").contains("My Toy Box") && !tabs.get("1").contains("Sing the Colour Song"));
    assertTrue(tabs.toString(), tabs.get("2").contains("Sing the Colour Song") && !tabs.get("2").contains("Draw Your Family"));
    assertTrue(tabs.toString(), tabs.get("0").containsAll(java.util.Arrays.asList("Draw Your Family", "My Toy Box", "Sing the Colour Song")));

    // a tap on the row opens the task's detail
    View row = AppDriver.findText(list.getWindow().getDecorView(), "Draw Your Family");
    // Climbs from the title's TextView up to the clt_assign row container, whose click opens the
    // detail.
    while (row.getId() != R.id.clt_assign) {
      row = (View) row.getParent();
    }
    // A height of zero would mean the row was never laid out, so a click on it would not prove
    // much.
    assertTrue("the row has no size", row.getHeight() > 0);
    row.performClick();
    // The list starts the detail for a result, so the shadow's for-result queue is read here
    // rather than the plain started-activity queue.
    Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
    assertEquals(BLAssignmentDetailsActivity.class.getName(), detail.getComponent().getClassName());
    // 7001 is the task titled "Draw Your Family", as openAnswerScreen confirms for the same id.
    assertEquals("7001", detail.getStringExtra("question_id"));
  }

  @Test
  public void correctedHomeworkOpensFromItsPushLinkWithTheTeachersComment() {
    // a push message's link: /blxk/new-work with the task and type=discuss
    DeepLinkRouter.getInstance().route("/blxk/new-work", "question_id=7002&type=discuss", "", RuntimeEnvironment.getApplication());
    // followRoute checks that the router started BLAssignmentDetailsActivity and builds it from
    // that very intent, so the link's question_id and type reach the screen.
    Activity details = followRoute(BLAssignmentDetailsActivity.class);
    AppDriver.waitUntil(() -> texts(details).contains("Lovely singing! Say purple once more."));
    List<String> texts = texts(details);
    assertTrue(texts.toString(), texts.contains("Lovely singing! Say purple once more."));
    assertTrue(texts.toString(), texts.contains("A+"));
    // The read request carries the id taken from the link's query string.
    assertEquals("7002", lastParams("workNew_newDiscussRead").get("question_id"));
    AppDriver.assertTitleBarAbove(details, details.findViewById(R.id.fl_base_view_content));
    // The toolbar's back image finishes the detail screen.
    AppDriver.tap(details.findViewById(R.id.toolbar_left_img));
    assertTrue("back left the task open", details.isFinishing());
  }

  @Test
  public void modifiedAnswerKeepsTheMediaUrlsOfTheServer() throws Exception {
    // 7003 is already answered, so the answer screen edits it and sends workNew_answerUpdate
    // rather than workNew_answer.
    Activity modify = openAnswerScreen("7003");
    submit(modify);
    Map<String, String> sent = lastParams("workNew_answerUpdate");
    // The update names the server's existing answer (7103), not the question id.
    assertEquals("7103", sent.get("answer_id"));
    // content is a JSON string. The image URL must come back exactly as the server gave it, with
    // nothing re-uploaded or rewritten.
    JSONObject content = new JSONObject(sent.get("content"));
    assertEquals("https://media.example/Upload/Homework/Image/2025/1206/7003.jpg",
        content.getJSONArray("images").getJSONObject(0).getString("url"));
    // Closing waits for the server's reply, so the test polls before asserting.
    AppDriver.waitUntil(modify::isFinishing);
    assertTrue("the screen closes after the server took it", modify.isFinishing());
  }

  @Test
  public void assignmentOpensAndTextAnswerReachesServer() throws Exception {
    Activity left = openAnswerScreen();
    AppDriver.tap(left.findViewById(R.id.toolbar_left_img)); // back, with nothing entered, closes the answer
    assertTrue("back left the answer open", left.isFinishing());
    // A second, fresh answer screen, because the first one was finished by back.
    Activity answer = openAnswerScreen();
    // findEditText returns the first shown, enabled EditText in depth-first order.
    EditText input = findEditText(answer.getWindow().getDecorView());
    assertNotNull(texts(answer).toString(), input);
    input.setText("Dad, Mum and me.");
    submit(answer);

    Map<String, String> sent = lastParams("workNew_answer");
    assertEquals("7001", sent.get("question_id"));
    // The typed text is checked with contains because content is a JSON document wrapping it.
    assertTrue(sent.toString(), sent.get("content").contains("Dad, Mum and me."));
    AppDriver.waitUntil(answer::isFinishing);
    assertTrue("the answer screen closes after the server took it", answer.isFinishing());
  }

  @Test
  public void photoAnswerUploadsAndSendsItsKey() throws Exception {
    Activity answer = openAnswerScreen();
    // Camera and storage permissions are granted before the picture button is tapped. The dialog
    // and the camera start are checked straight after that tap.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.cameraStoragePermissions);
    // the answer's picture button, then the camera in the source dialog
    answer.findViewById(R.id.iv_homework_pic).performClick();
    Dialog source = ShadowDialog.getLatestDialog();
    source.findViewById(R.id.tv_dialog_camera).performClick();
    Intent camera = shadowOf(answer).getNextStartedActivityForResult().intent;
    assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
    // the camera screen hands back the photo it took
    File photo = new File(answer.getCacheDir(), "camera_1.jpg");
    // A real 400 by 300 JPEG (all black) is written, so the file decodes as an image and the
    // uploaded bytes are not empty.
    ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    // The camera result carries the photo's path under takePicPath. receiveResult delivers it to
    // the answer screen as if the camera activity had returned.
    shadowOf(answer).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("takePicPath", photo.getPath()));
    // The upload starts after the result is handled and runs asynchronously, so the test polls the
    // server's upload map.
    AppDriver.waitUntil(() -> !server.uploads.files.isEmpty());
    assertEquals(server.uploads.files.keySet().toString(), 1, server.uploads.files.size());
    String key = server.uploads.files.keySet().iterator().next();
    // The key is the storage path, for example Upload/Homework/Image/x.jpg, and its stored byte
    // array must be non-empty.
    assertTrue(key, key.startsWith("Upload/Homework/Image/") && server.uploads.files.get(key).length > 0);

    AppDriver.waitUntil(((BLAssignmentCorrectActivity) answer)::isAllUploaded); // the answer sends only what is uploaded
    submit(answer);
    // the answer names the photo by the URL built from its key
    JSONObject content = new JSONObject(lastParams("workNew_answer").get("content"));
    // The sent URL is the host plus "/" plus the key, so the key Upload/Homework/Image/x.jpg
    // yields a URL ending in /Upload/Homework/Image/x.jpg.
    assertTrue(content.toString(), content.getJSONArray("images").getJSONObject(0).getString("url").endsWith("/" + key));
  }

  @Test
  public void audioAnswerUploadsTheRecordingAndSendsItsKey() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.audioStoragePermissions);
    // Reflection opens the recorder's private voiceFile field, so the test can write bytes into
    // the file the recorder is recording to.
    java.lang.reflect.Field output = BLRecordAudioActivity.class.getDeclaredField("voiceFile");
    output.setAccessible(true);
    // two answers, a new one and a changed one; in each the recorder records, resets (重录), records again and hands it in (提交).
    // The new answer takes two recordings and deletes one of the two, which leaves one; the changed one then leaves the recorder by 取消
    for (String question : new String[]{"7001", "7003"}) {
      Activity answer = openAnswerScreen(question);
      // Two passes per answer. 7001 hands in a recording both times; 7003 hands one in and then
      // cancels the second visit.
      for (String last : new String[]{"提交", question.equals("7001") ? "提交" : "取消"}) {
        AppDriver.tap(answer.findViewById(R.id.iv_homework_voice));
        Intent record = shadowOf(answer).getNextStartedActivityForResult().intent;
        // The recorder is built from the intent the answer screen started, so it gets whatever
        // extras the answer put there.
        Activity recorder = Robolectric.buildActivity(BLRecordAudioActivity.class, record).setup().get();
        assertTrue(texts(recorder).toString(), AppDriver.onScreen(AppDriver.findText(recorder.getWindow().getDecorView(), "点击开始录音")));
        // A 取消 pass records nothing. A 提交 pass records, taps 重录, records again and taps 提交, so two
        // recordings are started but only the second is handed in.
        for (String step : last.equals("取消") ? new String[0] : new String[]{"重录", last}) {
          AppDriver.tap(recorder.findViewById(R.id.hk_voice_start_img));
          // Robolectric's MediaRecorder writes nothing: the bytes a device's microphone would give go into its output file
          java.nio.file.Files.write(((File) output.get(recorder)).toPath(), new byte[4096]);
          // Real time has to pass between start and stop. 1100 ms makes the recording last at
          // least one second, which the time >= 1 check below needs.
          Thread.sleep(1100);
          AppDriver.tap(recorder.findViewById(R.id.hk_voice_stop_img));
          AppDriver.tap(AppDriver.findText(recorder.getWindow().getDecorView(), step));
        }
        if (last.equals("取消")) {
          AppDriver.tap(AppDriver.findText(recorder.getWindow().getDecorView(), last));
        }
        // The recorder finishes after 提交 or 取消. Its result code and intent are then passed back by
        // hand, because Robolectric does not link the two activities.
        AppDriver.waitUntil(recorder::isFinishing);
        shadowOf(answer).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
      }
      if (question.equals("7001")) {
        // findViewById returns the first delete_img in the tree. One of the two handed-in
        // recordings of 7001 goes away, and the check below expects exactly one audio entry.
        AppDriver.tap(answer.findViewById(R.id.delete_img));
      }
      submit(answer);
      // A new answer is read from workNew_answer, a changed one from workNew_answerUpdate.
      org.json.JSONArray audios = new JSONObject(lastParams(question.equals("7001") ? "workNew_answer" : "workNew_answerUpdate")
          .get("content")).getJSONArray("audio");
      assertEquals(audios.toString(), 1, audios.length());
      JSONObject audio = audios.getJSONObject(0);
      String key = audio.getString("url").replaceFirst("^https?://[^/]*/", "");
      assertTrue(audio.toString(), key.startsWith("Upload/Homework/Record/") && server.uploads.files.containsKey(key) && audio.getInt("time") >= 1);
    }
    // 7001 handed in two recordings and 7003 one, giving three uploads. A cancelled pass adds
    // none, and deleting from the answer does not remove an upload.
    assertEquals(server.uploads.files.keySet().toString(), 3, server.uploads.files.size());
  }

  @Test
  public void videoAnswerUploadsThePickedVideoAndSendsItsKey() throws Exception {
    Activity answer = openAnswerScreen();
    // Width above zero shows the three media buttons were laid out and can be tapped.
    for (int id : new int[]{R.id.iv_homework_pic, R.id.iv_homework_video, R.id.iv_homework_voice}) {
      assertTrue("answer button without a size", answer.findViewById(id).getWidth() > 0);
    }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissionsReversed);
    answer.findViewById(R.id.iv_homework_video).performClick();
    // The album entry of the source dialog opens the picker for a result.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_album).performClick();
    Intent picker = shadowOf(answer).getNextStartedActivityForResult().intent;
    // the picker hands back one video of the device, whose facts and middle frame MediaMetadataRetriever reads there
    File video = new File(answer.getCacheDir(), "family.mp4");
    // 200 KiB of zero bytes. Only the size and the registered metadata matter to the screen.
    java.nio.file.Files.write(video.toPath(), new byte[200 * 1024]);
    // Width 320, height 240 and duration 3000 ms are registered for this path.
    // ShadowMediaMetadataRetriever returns them when the screen queries that file.
    String[] facts = {"320", "240", "3000"};
    int[] keys = {android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
        android.media.MediaMetadataRetriever.METADATA_KEY_DURATION};
    for (int i = 0; i < keys.length; i++) {
      org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video.getPath(), keys[i], facts[i]);
    }
    // Frame times are in microseconds, so 1_500_000 is 1.5 s, the middle of the 3000 ms video.
    org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_500_000L,
        android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888));
    // Item with id 1, the video MIME type, the file's size and a duration of 3000 ms. Its uri
    // points at the cache file.
    Item item = new Item(1, "video/mp4", video.length(), 3000);
    item.uri = android.net.Uri.fromFile(video);
    // putParcelableArrayListExtra takes an ArrayList, so the one-item list is copied into one.
    java.util.ArrayList<Item> picked = new java.util.ArrayList<>(java.util.Collections.singletonList(item));
    shadowOf(answer).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection_item", picked));
    AppDriver.waitUntil(() -> !server.uploads.files.isEmpty());
    // key is the whole key set as text, for example [Upload/Homework/Record/x.mp4]. The checks
    // below search inside that text.
    String key = server.uploads.files.keySet().toString();
    assertTrue(key, key.contains(".mp4"));

    AppDriver.waitUntil(((BLAssignmentCorrectActivity) answer)::isAllUploaded); // the answer sends only what is uploaded
    submit(answer);
    JSONObject sent = new JSONObject(lastParams("workNew_answer").get("content")).getJSONArray("video").getJSONObject(0);
    // The sent URL with its host stripped must appear in that key-set text.
    assertTrue(sent.toString(), sent.getString("url").endsWith(".mp4") && key.contains(sent.getString("url").replaceFirst("^https?://[^/]*/", "")));
  }

  @Test
  public void schoolAssignmentRowOpensTheAssignmentWithTheClassAnswers() {
    // the extras the class screens put for a class's extension tasks
    AppDriver.logIn();
    // The extra names, including leveId, are the ones the class screens put.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolAssignmentListActivity.class)
        .putExtra("leveId", "1").putExtra("class_id", "301").putExtra("levelName", "Starter A");
    Activity list = Robolectric.buildActivity(SchoolAssignmentListActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(list).contains("Read the story The Little Red Hen aloud."));
    assertTrue(texts(list).toString(), texts(list).contains("Read the story The Little Red Hen aloud."));
    AppDriver.assertTitleBarAbove(list, list.findViewById(R.id.recyclerview));
    View row = AppDriver.findText(list.getWindow().getDecorView(), "Tell us about your pet. Send a photo or a short video.");
    // Climbs to the main_layout row whose click opens the assignment.
    while (row.getId() != R.id.main_layout) {
      row = (View) row.getParent();
    }
    assertTrue("the row has no size", row.getHeight() > 0);
    row.performClick();
    // AppDriver.follow builds the activity the list started.
    Activity assignment = AppDriver.follow(list);
    assertEquals(SchoolAssignmentActivity.class, assignment.getClass());
    AppDriver.settle(2000);
    // The assignment screen requests work_questionInfo with the row's question id, 8001.
    assertEquals("8001", lastParams("work_questionInfo").get("question_id"));
    AppDriver.waitUntil(() -> texts(assignment).contains("My cat is called Mimi."));
    List<String> texts = texts(assignment);
    assertTrue(texts.toString(), texts.contains("Tell us about your pet. Send a photo or a short video."));
    assertTrue(texts.toString(), texts.contains("My cat is called Mimi."));
    AppDriver.assertTitleBarAbove(assignment, assignment.findViewById(R.id.recyclerview));
    // a text answer has no video upload to cancel
    assertTrue(texts.toString(), !texts.contains("Video cancel"));

    // the user's own answer (to the story) opens its 删除/隐藏 menu
    row = AppDriver.findText(list.getWindow().getDecorView(), "Read the story The Little Red Hen aloud.");
    while (row.getId() != R.id.main_layout) {
      row = (View) row.getParent();
    }
    row.performClick();
    Activity story = AppDriver.follow(list);
    assertTrue(texts(story).toString(), AppDriver.waitUntil(() -> texts(story).contains("I read it with Mum.")));
    View own = AppDriver.findText(story.getWindow().getDecorView(), "I read it with Mum.");
    // Climbs until the subtree contains snsBtn, which puts `own` at the answer item that carries
    // its menu button.
    while (own.findViewById(R.id.snsBtn) == null) {
      own = (View) own.getParent();
    }
    View menu = own.findViewById(R.id.snsBtn);
    assertTrue("menu button without a size", menu.isShown() && menu.getWidth() > 0);
    menu.performClick();
    // The menu opens as a PopupWindow, read here through the application's shadow.
    View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    assertTrue(AppDriver.visibleTexts(popup).toString(), AppDriver.visibleTexts(popup).containsAll(java.util.Arrays.asList("删除", "隐藏")));
    AppDriver.findText(popup, "隐藏").performClick();
    AppDriver.settle(1000);
    // Hiding posts work_hideAnswer with the answer's id, 9001.
    assertEquals("9001", lastParams("work_hideAnswer").get("answer_id"));
  }

  @Test
  public void classAssignmentTabsEachShowTheirTasks() {
    // This screen reads the class id under classId, unlike SchoolAssignmentListActivity, which
    // reads class_id.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAssignmentActivity.class)
        .putExtra("classId", "301").putExtra("leveId", "1").putExtra("levelName", "Starter A");
    AppCompatActivity host = Robolectric.buildActivity(ClassAssignmentActivity.class, intent).setup().get();
    AppDriver.settle(3000);
    // The four tab titles must show on the host.
    assertTrue(texts(host).toString(), texts(host).containsAll(java.util.Arrays.asList("全部", "待完成", "已提交", "已点评")));
    Map<Integer, List<String>> tabs = new java.util.HashMap<>();
    String pet = "Tell us about your pet. Send a photo or a short video.";
    String story = "Read the story The Little Red Hen aloud.";
    // Tabs are keyed by their ARG_ASSIGNMENT_TYPE int. Polling goes on until the all, waiting and
    // commented tabs show their rows.
    AppDriver.waitUntil(() -> {
      for (Fragment tab : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
        tabs.put(tab.getArguments().getInt(ClassAssignmentViewPagerFragment.ARG_ASSIGNMENT_TYPE), AppDriver.visibleTexts(tab.getView()));
      }
      return tabs.get(ClassAssignmentViewPagerFragment.TYPE_ALL).containsAll(java.util.Arrays.asList(pet, story))
          && tabs.get(ClassAssignmentViewPagerFragment.TYPE_WAIT).contains(pet)
          && tabs.get(ClassAssignmentViewPagerFragment.TYPE_COMMENTED).contains(story);
    });
    assertTrue(tabs.toString(), tabs.get(ClassAssignmentViewPagerFragment.TYPE_ALL).containsAll(java.util.Arrays.asList(pet, story)));
    // The waiting tab holds the pet task but not the story, and the commented tab the reverse.
    assertTrue(tabs.toString(), tabs.get(ClassAssignmentViewPagerFragment.TYPE_WAIT).contains(pet) && !tabs.get(ClassAssignmentViewPagerFragment.TYPE_WAIT).contains(story));
    assertTrue(tabs.toString(), tabs.get(ClassAssignmentViewPagerFragment.TYPE_COMMENTED).contains(story) && !tabs.get(ClassAssignmentViewPagerFragment.TYPE_COMMENTED).contains(pet));
    // a tab hides its own title bar, back with it, under the screen's; its list takes the rest
    View all = ClassAssignmentFragment.allInstance.getView();
    assertFalse(all.findViewById(R.id.toolbar_left_img).isShown());
    AppDriver.assertTitleBarAbove(host, all.findViewById(R.id.recyclerview));
  }

  @Test
  public void newClassAssignmentsOpenFromTheirRouteWithTheirRows() {
    // ARouter starts the screen through the application. followRoute then checks the class and
    // builds it from that intent.
    ARouter.getInstance().build("/blxk/homeworknew").navigation(RuntimeEnvironment.getApplication());
    Activity host = followRoute(NewClassAssignmentActivity.class);
    AppDriver.waitUntil(() -> texts(host).contains("Read the story The Little Red Hen aloud."));
    List<String> texts = texts(host);
    assertTrue(texts.toString(), texts.contains("Read the story The Little Red Hen aloud."));
    // The class label is composed from 班级： and the class name.
    assertTrue(texts.toString(), texts.contains("班级：Starter A"));
    // fragmentAll is a static reference to the all tab, checked like the one on the class screen.
    View all = NewClassAssignmentFragment.fragmentAll.getView();
    assertFalse(all.findViewById(R.id.toolbar_left_img).isShown());
    AppDriver.assertTitleBarAbove(host, all.findViewById(R.id.recyclerview));
  }

  @Test
  public void queuedVideoAnswerIsUploadedByTheServiceAndReachesTheServer() throws Exception {
    AppDriver.logIn();
    // the extras SchoolAssignmentListActivity puts for a row
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolAssignmentActivity.class)
        .putExtra("class_id", "301").putExtra("levelName", "Starter A").putExtra("question_id", 8001);
    SchoolAssignmentActivity assignment = Robolectric.buildActivity(SchoolAssignmentActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    // ImportVideoActivity hands the chosen video to the screen, which queues it for the upload service
    File video = new File(assignment.getCacheDir(), "pet.mp4");
    java.nio.file.Files.write(video.toPath(), new byte[300 * 1024]);
    // Calls the screen's callback directly with the path, an empty second argument, 3000 ms and
    // the file size, as if a video had been chosen.
    assignment.onVideoSelected(video.getPath(), "", 3000, video.length());
    // The queue lives in AppContext as a JSON list and must hold exactly the one video.
    assertEquals(1, com.garvafen.basemoudle.utils.StringUtils2.jsonToList(AppContext.getInstance().getHomeworkVideo()).size());
    Intent queued = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(UploadHomeWorkService.class.getName(), queued.getComponent().getClassName());
    // Robolectric only records startService, so the service is built from the queued intent and
    // given one start command, with flags 0 and start id 1.
    Robolectric.buildService(UploadHomeWorkService.class, queued).create().startCommand(0, 1);
    // The service posts work_discuss only after its upload, so the test polls for that request.
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, "work_discuss") != null);
    // the screen sets no reply target (nothing in the tree opens its recorder), so the video goes out as a reply
    JSONObject content = new JSONObject(lastParams("work_discuss").get("content"));
    assertEquals(1, content.getInt("open_type"));
    String key = content.getString("content");
    // The uploaded bytes must match the file, 300 * 1024 = 307200 bytes.
    assertTrue(key, key.startsWith("Upload/Homework/Record/") && server.uploads.files.get(key).length == video.length());
  }

  /** Starts the screen that the app's router asked for last, which must be the expected one. */
  private static Activity followRoute(Class<? extends Activity> expected) {
    // Reads the application's queue, because the router starts screens from the application
    // context rather than from an activity.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(expected.getName(), next.getComponent().getClassName());
    // Building from the started intent keeps the extras the router put. The settle lets the
    // screen's first requests finish.
    Activity activity = Robolectric.buildActivity(expected, next).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  /** Presses 提交 and confirms, as a person does (the screen drops a tap within a second of the one that opened it). */
  private static void submit(Activity answer) throws InterruptedException {
    AppDriver.settle(1000);
    // A looper settle alone does not move the clock the screen compares against, so a real sleep
    // of 1100 ms follows it. The tap then goes to the parent of the 提交 text.
    Thread.sleep(1100);
    ((View) AppDriver.findText(answer.getWindow().getDecorView(), "提交").getParent()).performClick();
    AppDriver.settle(300);
    // pressInDialog reports whether an OK button was found and pressed. False means no confirm
    // dialog appeared.
    assertTrue("confirm dialog", AppDriver.pressInDialog("OK"));
    AppDriver.settle(1000);
  }

  /**
   * 7001 is the unfinished task, so the screen offers 开始作答.
   */
  private Activity openAnswerScreen() {
    return openAnswerScreen("7001");
  }

  /** Opens an assignment as its tab does and starts answering it: 7001 unfinished (开始作答), 7003 answered, uncorrected (修改作答). */
  private Activity openAnswerScreen(String question) {
    // Only 7003 counts as answered. Any other id opens as unfinished, with type "work".
    boolean answered = question.equals("7003");
    // the extras AssignmentListAdapter puts for a new-style task on the unfinished tab; the uncorrected tab puts no type
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLAssignmentDetailsActivity.class)
        .putExtra("question_id", question)
        .putExtra("is_answered", answered)
        .putExtra("type", answered ? null : "work");
    Activity details = Robolectric.buildActivity(BLAssignmentDetailsActivity.class, intent).setup().get();
    AppDriver.settle(2000);
    String button = answered ? "修改作答" : "开始作答";
    // The button text appears only once the detail has loaded, so the test polls for it.
    AppDriver.waitUntil(() -> AppDriver.findText(details.getWindow().getDecorView(), button) != null);
    assertTrue(texts(details).toString(), texts(details).contains(answered ? "My Toy Box" : "Draw Your Family"));
    // The detail loads through workNew_questionInfo, which must carry the requested id.
    assertEquals(question, lastParams("workNew_questionInfo").get("question_id"));

    // back and 任务详情 on top, the task's list and 开始作答 below
    AppDriver.assertTitleBarAbove(details, details.findViewById(R.id.fl_base_view_content));
    // assertOnScreenApart checks the task list and the submit bar both on the detail screen, and
    // the same check runs again on the answer screen.
    AppDriver.assertOnScreenApart(details.findViewById(R.id.rcv_assignment_details), details.findViewById(R.id.clt_homework_submit));
    AppDriver.tap(AppDriver.findText(details.getWindow().getDecorView(), button));
    Activity answer = AppDriver.follow(details);
    assertNotNull("the detail opened nothing", answer);
    // Both 开始作答 and 修改作答 open BLAssignmentCorrectActivity; the answered flag only changes which
    // request a submit sends.
    assertEquals(BLAssignmentCorrectActivity.class, answer.getClass());
    AppDriver.assertTitleBarAbove(answer, answer.findViewById(R.id.fl_base_view_content));
    AppDriver.assertOnScreenApart(answer.findViewById(R.id.rcv_assignment_details), answer.findViewById(R.id.clt_homework_submit));
    return answer;
  }

  /**
   * Waits until the method has been seen, then scans every request under the list's lock and keeps
   * the last match. With two workNew_answer requests, the newer one wins. The lock is needed
   * because the server appends from its own threads.
   */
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
    // On failure, the message lists every request the server received.
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }

  /**
   * Depth-first search over the view tree. A hidden or disabled EditText is skipped and the search
   * goes on to its siblings.
   */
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

  @Test
  public void assignmentScreensShowTheSameOnePagerAfterARotation() {
    // the three assignment screens as their callers open them, each with a row it shows once loaded
    ARouter.getInstance().build("/blxk/homeworknew").navigation(RuntimeEnvironment.getApplication());
    // The route's intent is captured here, then replayed through the controller below.
    Intent newClass = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    Intent classes = new Intent(RuntimeEnvironment.getApplication(), ClassAssignmentActivity.class)
        .putExtra("classId", "301").putExtra("leveId", "1").putExtra("levelName", "Starter A");
    // LinkedHashMap keeps the three screens in insertion order. Each controller is mapped to a row
    // that must show once that screen has loaded.
    Map<ActivityController<? extends Activity>, String> screens = new java.util.LinkedHashMap<>();
    screens.put(Robolectric.buildActivity(NewClassAssignmentActivity.class, newClass), "Read the story The Little Red Hen aloud.");
    screens.put(Robolectric.buildActivity(BLAssignmentListsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), BLAssignmentListsActivity.class)), "Draw Your Family");
    screens.put(Robolectric.buildActivity(ClassAssignmentActivity.class, classes), "Tell us about your pet. Send a photo or a short video.");
    for (Map.Entry<ActivityController<? extends Activity>, String> screen : screens.entrySet()) {
      Activity first = screen.getKey().setup().get();
      AppDriver.waitUntil(() -> texts(first).contains(screen.getValue()));
      AppDriver.settle(1000);
      // Snapshot of the visible texts before rotation, which include the selected pager page.
      List<String> before = texts(first);
      // rotation recreates the screen, and the system brings its pager back from the saved state
      Activity rotated = screen.getKey().recreate().get();
      // Polling waits for every earlier text. The equality check after it also fails on extra,
      // missing or reordered texts.
      AppDriver.waitUntil(() -> texts(rotated).containsAll(before));
      AppDriver.settle(1000);
      assertEquals(rotated.getClass().getSimpleName(), before, texts(rotated));
      // Each screen is torn down before the next one is built, so only one is alive at a time.
      screen.getKey().pause().stop().destroy();
    }
  }
}
