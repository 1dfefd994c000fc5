/*
 * Robolectric tests that drive the message tab, the official message list, chat, the weekly note
 * screens and the comment circle against a StubServer that setUp starts fresh and tearDown stops
 * for each test. Each test builds an activity, or hosts MessageListFragment in a plain
 * AppCompatActivity, then waits until server-fed texts appear. It then checks visible texts, view
 * sizes, the activity opened next and the parameters of the last request of a given method through
 * lastParams. Helpers find a view by its text and walk up its parents to the row that holds a
 * click listener or a button. The comment tests chain messageTab, which logs in first, and
 * replyToTeacher.
 */
package com.garvafen.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvafen.app.R;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.view.activity.ChatActivity;
import com.garvafen.app.view.activity.ClassWeekListActivity;
import com.garvafen.app.view.activity.OfficialMsgListActivity;
import com.garvafen.app.view.activity.ParentNotesActivity;
import com.garvafen.app.view.activity.ParentNotesWeekListActivity;
import com.garvafen.app.view.activity.VideoGridActivity;
import com.garvafen.app.view.fragment.MessageListFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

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

/** Messages & chat (official messages, chat with a teacher) and the weekly notes screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageScreensTest {

  /**
   * Owned by one test at a time; its requests go into failure messages, and its baseUrl prefixes
   * the WebView URLs that are checked.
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
   * setup() runs the activity through create, start and resume; the settle that follows lets the
   * first server answers land before the test reads the screen.
   */
  private <T extends Activity> T start(Class<T> cls, Intent intent) {
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(2000);
    return activity;
  }

  /**
   * Reads from the decor view, so the title bar's texts count as well as the content's.
   */
  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void officialMessageListShowsServerMessages() {
    // MessageListFragment opens it with a plain intent
    Activity activity = start(OfficialMsgListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), OfficialMsgListActivity.class));
    // The list fills from a server answer, so the test waits for it; the asserts below repeat the
    // check with the shown texts as message, so a failure prints what was on screen.
    AppDriver.waitUntil(() -> texts(activity).contains("New phonics lessons are ready"));
    List<String> texts = texts(activity);
    assertTrue(texts.toString(), texts.contains("消息中心"));
    assertTrue(texts.toString(), texts.contains("New phonics lessons are ready"));
    AppDriver.assertTitleBarAbove(activity, activity.findViewById(R.id.recyclerview));
    AppDriver.tap(activity.findViewById(R.id.toolbar_left_img));
    // isFinishing turns true only once the back image's click has finished the activity.
    assertTrue("back closes the messages", activity.isFinishing());
  }

  @Test
  public void messageTabShowsRowsConversationsAndUnreadOfficialDot() {
    // nothing in the app hosts the message tab: a plain host, as a tab bar would hold it
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // commitNow attaches the fragment at once, so its views exist before the settle and the
    // lookups below.
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new MessageListFragment()).commitNow();
    AppDriver.settle(2000);
    // Waits for the rows and the unread dot together, since each may come from a different answer;
    // checking either one alone could run before the other is set.
    AppDriver.waitUntil(() -> texts(host).containsAll(java.util.Arrays.asList("官方消息", "班级", "Miss Wang", "Starter A"))
        && host.findViewById(R.id.official_red_circle).getVisibility() == View.VISIBLE);
    List<String> texts = texts(host);
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("官方消息", "班级", "Miss Wang", "Starter A")));
    // A height above zero shows the row was laid out with a size, not merely put in the hierarchy.
    assertTrue("official row has no size", host.findViewById(R.id.official_msg_rlayout).getHeight() > 0);
    // one of the two official messages is unread
    assertEquals(View.VISIBLE, host.findViewById(R.id.official_red_circle).getVisibility());

    host.findViewById(R.id.official_msg_rlayout).performClick();
    // The activity the row's click started is taken from the host and checked by class.
    Activity official = AppDriver.follow(host);
    assertEquals(OfficialMsgListActivity.class, official.getClass());
  }

  @Test
  public void officialMessageShowsItsDate() {
    Activity activity = start(OfficialMsgListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), OfficialMsgListActivity.class));
    // created_at 1717200000 (seconds) is 1 June 2024 (UTC), a year other than this one
    AppDriver.waitUntil(() -> ((android.widget.TextView) activity.findViewById(R.id.offical_title_time)).length() > 0);
    String shown = ((android.widget.TextView) activity.findViewById(R.id.offical_title_time)).getText().toString();
    // The prefix pins only the year and a zero-padded month; the day and any time part are left
    // free.
    assertTrue(shown, shown.startsWith("2024-0"));
  }

  @Test
  public void videoPickerRecordCellShowsCameraAndWord() {
    // ChatFragment's Video item opens it with a plain intent
    Activity picker = start(VideoGridActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), VideoGridActivity.class));
    // The first child of the grid is taken as the record cell; if the grid has no children it is
    // null and the next assert fails.
    View cell = ((GridView) picker.findViewById(R.id.gridView)).getChildAt(0);
    assertNotNull("no record cell", cell);
    assertTrue(AppDriver.visibleTexts(cell).toString(), AppDriver.visibleTexts(cell).contains("拍摄"));
    assertNotNull(((ImageView) cell.findViewById(R.id.imageView)).getDrawable());
  }

  @Test
  public void chatSendsTextMessageIntoConversation() {
    // the extras MessageListFragment puts for a conversation row
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
    // The same id is used for getConversation below, so both must match.
    intent.putExtra(EaseConstant.EXTRA_USER_ID, "t42");
    intent.putExtra("userAvatar", "");
    intent.putExtra("nickName", "Miss Wang");
    Activity activity = start(ChatActivity.class, intent);
    assertTrue(texts(activity).toString(), texts(activity).contains("Miss Wang"));

    // findEditText searches this subtree depth first and returns the first EditText, taken here to
    // be the chat input.
    View root = activity.findViewById(R.id.id_content);
    EditText input = findEditText(root);
    assertNotNull("chat input", input);
    input.setText("Hello teacher");
    AppDriver.findText(root, "发送").performClick();
    AppDriver.settle(500);

    // The message sent through the screen must show up in the chat client's conversation for that
    // id; the cast below throws if the last message is not a text message.
    EMConversation conversation = EMClient.getInstance().chatManager().getConversation("t42");
    assertNotNull("conversation with t42", conversation);
    EMMessage last = conversation.getLastMessage();
    assertEquals("Hello teacher", ((EMTextMessageBody) last.getBody()).getMessage());
    // ChatFragment stamps the receiver on every message it sends
    assertEquals("t42", last.getStringAttribute("to_id", ""));
    assertTrue(texts(activity).toString(), texts(activity).contains("Hello teacher"));
  }

  @Test
  public void parentNotesWeekListShowsWeeklyNotesOfClass() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentNotesWeekListActivity.class);
    // Extras are strings here, and the request's class_id must echo this value.
    intent.putExtra("classId", "301");
    intent.putExtra("levelName", "Starter A");
    Activity activity = start(ParentNotesWeekListActivity.class, intent);
    AppDriver.waitUntil(() -> texts(activity).contains("Week 3 Parent Letter"));
    assertTrue(texts(activity).toString(), texts(activity).contains("Week 3 Parent Letter"));
    // lastParams waits until a weekly_byClass request arrives and returns its parameters.
    assertEquals("301", lastParams("weekly_byClass").get("class_id"));

    // the study tab's first class (11) gets its own letter, not class 301's
    intent.putExtra("classId", "11");
    // The same Intent is reused with only classId changed; a new activity is built, and lastParams
    // now returns the newer request.
    Activity other = start(ParentNotesWeekListActivity.class, intent);
    AppDriver.waitUntil(() -> texts(other).contains("Week 1 Letter for A1"));
    assertEquals("11", lastParams("weekly_byClass").get("class_id"));
    assertTrue(texts(other).toString(), texts(other).contains("Week 1 Letter for A1"));
    // The second screen must show only its own class's letter, so nothing carries over from the
    // first screen.
    assertTrue(texts(other).toString(), !texts(other).contains("Week 3 Parent Letter"));
  }

  @Test
  public void tappedWeeklyNoteOpensItsPageAndMarksItRead() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentNotesWeekListActivity.class);
    // No levelName extra here, unlike the previous test; the list must still load.
    intent.putExtra("classId", "301");
    Activity list = start(ParentNotesWeekListActivity.class, intent);
    Activity notes = tapRow(list, "Week 3 Parent Letter");
    assertEquals(ParentNotesActivity.class, notes.getClass());
    assertTrue(texts(notes).toString(), texts(notes).contains("Week 3 Parent Letter"));
    // the reply button lies in the bottom bar that the note page hides: it has nothing to open
    assertTrue(texts(notes).toString(), !texts(notes).contains("Btn replay comment"));
    // Opening a note sends weekly_read with that note's send id.
    assertEquals("5003", lastParams("weekly_read").get("weekly_send_id"));
    String url = shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl();
    // startsWith lets the URL carry a query after the note's path.
    assertTrue(url, url.startsWith(server.baseUrl() + "h5/weekly/5003"));
  }

  @Test
  public void classWeekListShowsWeeksOfClass() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassWeekListActivity.class);
    intent.putExtra("title", "Starter A");
    intent.putExtra("classId", "301");
    Activity activity = start(ClassWeekListActivity.class, intent);
    // Waits for both the week title and its sign-off status, because the assertions below check
    // both.
    AppDriver.waitUntil(() -> texts(activity).containsAll(java.util.Arrays.asList("Week 2 Class Notes", "待签收")));
    List<String> texts = texts(activity);
    assertTrue(texts.toString(), texts.contains("Week 2 Class Notes"));
    assertTrue(texts.toString(), texts.contains("待签收"));
    assertEquals("301", lastParams("weekly_classWeekly").get("class_id"));
    AppDriver.assertTitleBarAbove(activity, activity.findViewById(R.id.recyclerview));

    // a tapped week opens its notes page
    Activity notes = tapRow(activity, "Week 2 Class Notes");
    assertEquals(ParentNotesActivity.class, notes.getClass());
    String url = shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl();
    assertTrue(url, url.startsWith(server.baseUrl() + "h5/weekly/5102"));
    // The back tap goes to the week list, which is still open under the notes page.
    AppDriver.tap(activity.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the weeks", activity.isFinishing());
  }

  /**
   * Must match the served comment text exactly, because waits and commentRow look it up by this
   * text.
   */
  private static final String TEACHER = "Lily read very well this week. Please practise the new words at home.";

  /** The row of the comment showing the text: the view holding its reply button. */
  private static View commentRow(Activity circle, String text) {
    // The text must be shown, and some ancestor must hold snsBtn; the loop climbs one parent per
    // step until it finds that ancestor.
    View row = AppDriver.findText(circle.getWindow().getDecorView(), text);
    while (row.findViewById(R.id.snsBtn) == null) {
      row = (View) row.getParent();
    }
    return row;
  }

  /** The message tab (in a plain host, as a tab bar would hold it); its class row opens the comments waiting for a reply. */
  private static AppCompatActivity messageTab() {
    // Logs in before the fragment is hosted, then hosts it as
    // messageTabShowsRowsConversationsAndUnreadOfficialDot does.
    AppDriver.logIn();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new MessageListFragment()).commitNow();
    AppDriver.settle(2000);
    return host;
  }

  /** Opens the circle from the message tab's class row and presses the choice in the teacher comment's reply dialog. */
  private static Activity replyToTeacher(AppCompatActivity host, String choice) {
    // The class row opens the weekly comment circle, checked by class just below.
    host.findViewById(R.id.class_msg_rlayout).performClick();
    Activity circle = AppDriver.follow(host);
    assertEquals(com.garvafen.app.weeklycomment.activity.MainActivity.class, circle.getClass());
    AppDriver.settle(1000);
    AppDriver.waitUntil(() -> texts(circle).containsAll(java.util.Arrays.asList(TEACHER, "来源：Week 3 Parent Letter")));
    assertTrue(texts(circle).toString(), texts(circle).containsAll(java.util.Arrays.asList(TEACHER, "来源：Week 3 Parent Letter")));
    // A width above zero shows the reply button was laid out and can take the click.
    View button = commentRow(circle, TEACHER).findViewById(R.id.snsBtn);
    assertTrue("reply button without a size", button.getWidth() > 0);
    button.performClick();
    // pressInDialog returns whether the choice was found and pressed in the dialog that opened.
    assertTrue("reply dialog", AppDriver.pressInDialog(choice));
    return circle;
  }

  @Test
  public void commentCircleQuickReplyReachesServerAndShowsUnderTheComment() {
    AppCompatActivity host = messageTab();
    Activity circle = replyToTeacher(host, "立即回复");
    // The quick reply sends weekly_comment tied to the note, the parent comment and the user being
    // replied to.
    Map<String, String> sent = lastParams("weekly_comment");
    assertEquals("5003", sent.get("weekly_send_id"));
    assertEquals("6001", sent.get("parent_comment_id"));
    assertEquals("42", sent.get("touser_id"));

    // opened again, the list shows the reply under the comment
    circle.finish();
    host.findViewById(R.id.class_msg_rlayout).performClick();
    Activity again = AppDriver.follow(host);
    AppDriver.settle(1000);
    // Matches on the content the request actually sent, so the test does not depend on which
    // canned text the quick reply picks.
    AppDriver.waitUntil(() -> texts(again).toString().contains(sent.get("content")));
    assertTrue(texts(again).toString(), texts(again).toString().contains(sent.get("content")));
  }

  @Test
  public void commentReplyEditorRefusesAnEmptyReplyAndSendsATypedOne() {
    // the 回复 choice of the first comment's reply dialog opens the editor on it
    Activity circle = replyToTeacher(messageTab(), "回复");
    // The 回复 choice starts the editor from the circle.
    Activity editor = AppDriver.follow(circle);
    // getIntExtra falls back to 0, so a missing extra fails as 0 against 6001.
    assertEquals(6001, editor.getIntent().getIntExtra("commentId", 0));
    // the circle behind the editor holds that note's comments, not another note's
    assertTrue(texts(editor).toString(), AppDriver.waitUntil(() -> texts(editor).contains(TEACHER)));
    assertTrue(texts(editor).toString(), !texts(editor).contains("Please sign the letter when you have read it."));
    assertEquals("5003", lastParams("weekly_commentList").get("weekly_send_id"));
    // Send with the input still empty.
    AppDriver.findText(editor.getWindow().getDecorView(), "发送").performClick();
    View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
    // The toast uses a custom view; its title_tv comes from the common library's resources.
    assertEquals("评论内容不能为空...", ((android.widget.TextView) toast.findViewById(com.belsaren.commonlib.R.id.title_tv)).getText().toString());
    // Read right after the click with no wait: an empty reply must send no weekly_comment request.
    assertEquals(null, AppDriver.lastRequest(server, "weekly_comment"));

    ((EditText) editor.findViewById(R.id.et_sendmessage)).setText("We will practise every day.");
    AppDriver.findText(editor.getWindow().getDecorView(), "发送").performClick();
    AppDriver.settle(500);
    // The typed reply goes out as content under the same parent comment.
    Map<String, String> sent = lastParams("weekly_comment");
    assertEquals("6001", sent.get("parent_comment_id"));
    assertEquals("We will practise every day.", sent.get("content"));
    // the reply shows under the comment at once, on the screen
    assertTrue(texts(editor).toString(), AppDriver.waitUntil(
        () -> AppDriver.onScreen(containing(commentRow(editor, TEACHER), "We will practise every day."))));
  }

  @Test
  public void longPressOnACommentPictureOffersToSaveIt() {
    // CircleAdapter opens a comment's picture so; a finger held on it offers 保存图片
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Opens the pager on a single image URL served by the stub server, starting at index 0.
    com.garvafen.app.weeklycomment.activity.ImagePagerActivity.startImagePagerActivity(host,
        java.util.Arrays.asList(server.baseUrl() + "img/comment-photo.png"), 0, null, "照片", 0, 0, 0, false);
    Activity pager = AppDriver.follow(host);
    ImageView photo = pager.findViewById(R.id.image);
    // Waits until the image has loaded and been measured, so its visible rectangle is real.
    AppDriver.waitUntil(() -> photo.getDrawable() != null && photo.getHeight() > 0);
    android.graphics.Rect shown = new android.graphics.Rect();
    // getGlobalVisibleRect returns false when no part of the view is visible; the center of this
    // rectangle is where the finger goes.
    assertTrue(photo.getGlobalVisibleRect(shown));
    long t = android.os.SystemClock.uptimeMillis();
    // The events go through the root view, so the usual touch dispatch reaches the image.
    photo.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
    // Holds the finger about 1000 ms between down and up, longer than the platform's long-press
    // timeout.
    AppDriver.settle(1000);
    // The up event carries time t + 1000, matching the hold.
    photo.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
    AppDriver.settle(300);
    // The long press must have opened a dialog that offers 保存图片.
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue("no dialog after the long press", dialog != null && dialog.isShowing());
    assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), "保存图片"));
  }

  /** The shown text view under the view whose text holds the given text, or null. */
  private static View containing(View view, String text) {
    // Pre-order search: the view itself is checked first, and hidden text views are skipped
    // through isShown.
    if (view instanceof android.widget.TextView && view.isShown()
        && ((android.widget.TextView) view).getText().toString().contains(text)) {
      return view;
    }
    // The instanceof test in the loop condition skips the loop for views that are not groups.
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      View found = containing(((android.view.ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Clicks the list row showing the text and starts the screen it asks for. */
  private static Activity tapRow(Activity list, String text) {
    // The row may arrive later from the server, so the test waits for it to show before looking it
    // up again.
    AppDriver.waitUntil(() -> AppDriver.findText(list.getWindow().getDecorView(), text) != null);
    View row = AppDriver.findText(list.getWindow().getDecorView(), text);
    assertNotNull(text + " not shown", row);
    // Climbs from the text view to the first ancestor with a click listener, which is taken as the
    // row.
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    AppDriver.settle(300);
    // The activity that the row's click started is taken from the list and must exist.
    Activity next = AppDriver.follow(list);
    assertNotNull("the list opened nothing", next);
    return next;
  }

  /**
   * Waits until a request of this method is recorded, then reads it; if none arrives, the message
   * lists every recorded request.
   */
  private Map<String, String> lastParams(String method) {
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, method) != null);
    Map<String, String> found = AppDriver.lastRequest(server, method);
    assertNotNull(method + " did not reach the server: " + server.requests, found);
    return found;
  }

  /**
   * Depth-first and pre-order: returns the first EditText met, or null when the subtree holds
   * none.
   */
  private static EditText findEditText(View view) {
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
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
