package com.garvafen.app.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;

import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.start.HostAppContext;
import com.garvafen.app.newstudy.BLNewReadWorldActivity;
import com.garvafen.app.picturebook.MaterialScreensTest;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.ClassWordListActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.app.view.activity.MyWordListActivity;
import com.garvafen.app.view.activity.WordRankingActivity;
import com.garvafen.app.view.activity.RankingRuleActivity;
import com.garvafen.app.view.activity.WordDetailActivity;
import com.garvafen.app.view.activity.WordLevelListActivity;
import com.garvafen.app.view.activity.WordTypeActivity;
import com.garvafen.app.view.activity.WordWeekListActivity;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import com.garvafen.app.view.blactivity.BLWordsStudyActivity;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.permission.PermissionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import stubserver.StubServer;

/** The word screens, each started as its caller starts it, showing the stand-in server's words. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = WordsScreensTest.ShadowGifImageView.class,
    instrumentedPackages = "pl.droidsonroids.gif")
public class WordsScreensTest {

  /**
   * Stand-in for android-gif-drawable's native decoder, which does not load on the JVM: a resource
   * is set as a plain drawable, which is what GifImageView itself does for a resource that is not a
   * GIF (the reading screen's play buttons use animation-list drawables).
   */
  @Implements(GifImageView.class)
  public static class ShadowGifImageView extends ShadowView {
    @RealObject private GifImageView real;

    @Implementation
    protected void setImageResource(int resId) {
      real.setImageDrawable(ContextCompat.getDrawable(real.getContext(), resId));
    }
  }

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
    // each test is a fresh start of the app: no recording of an earlier test runs on the scoring engine
    ChivoxInstance.getInstance(null).destroyChivox();
  }

  @After
  public void tearDown() {
    AppContext.getInstance().logout(); // the next test starts as a guest
    server.stop();
  }

  /** As BLHomeFragment opens it for the "Daily Words" entry of index_summaryBottom. */
  private Activity openWordStudy() {
    return openWordStudy("Daily Words", "blxk://words");
  }

  /** As BLHomeFragment opens a words entry of index_summaryBottom, with its title and url. */
  private Activity openWordStudy(String title, String router) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLWordsStudyActivity.class)
        .putExtra("title", title)
        .putExtra("wordsRouter", router);
    Activity activity = Robolectric.buildActivity(BLWordsStudyActivity.class, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  /** As BLMeFragment opens it for "单词录音" (my word recordings), after a login. */
  private Activity openMyWordRecordings() {
    AppDriver.logIn();
    return openMyWordRecordingsLoggedIn();
  }

  private Activity openMyWordRecordingsLoggedIn() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordTypeActivity.class)
        .putExtra("isMyWordsRecording", true);
    Activity activity = Robolectric.buildActivity(WordTypeActivity.class, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  /** Taps the row that shows the given text and starts the screen that the tap asked for. */
  private static Activity tapAndFollow(Activity from, String text) {
    AppDriver.waitUntil(() -> AppDriver.findText(from.getWindow().getDecorView(), text) != null);
    View view = AppDriver.findText(from.getWindow().getDecorView(), text);
    assertNotNull(text + " not in " + texts(from), view);
    AppDriver.tap(view);
    Activity next = AppDriver.follow(from);
    assertNotNull("tapping " + text + " opened nothing", next);
    AppDriver.settle(1000);
    return next;
  }

  /** Logs in and opens the "Animals" word cards from the word study screen, as a tap does. */
  private Activity openWordCards() {
    AppDriver.logIn();
    Activity study = openWordStudy();
    AppDriver.waitUntil(() -> AppDriver.findText(study.getWindow().getDecorView(), "Animals") != null);
    AppDriver.tap(AppDriver.findText(study.getWindow().getDecorView(), "Animals"));
    Activity read = AppDriver.follow(study);
    AppDriver.answerPermissionRequest(read, true); // the scoring engine asks as the screen opens
    return read;
  }

  /** The card screen drops a tap within 500 ms of its last action (wall clock). */
  private static void pauseForTapGuard() {
    try {
      Thread.sleep(600);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }


  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void wordStudyShowsLevelTabsAndCategories() {
    Activity study = openWordStudy();
    AppDriver.waitUntil(() -> texts(study).containsAll(java.util.Arrays.asList("Level 1", "Animals")));
    List<String> texts = texts(study);
    // level tabs from words_index "dirs", categories of level 1 from its "list"
    assertTrue(texts.toString(), texts.contains("Level 1"));
    assertTrue(texts.toString(), texts.contains("Animals"));
  }

  @Test
  public void categoryOpensItsWordList() {
    Activity study = openWordStudy();
    AppDriver.waitUntil(() -> AppDriver.findText(study.getWindow().getDecorView(), "Animals") != null);
    View category = AppDriver.findText(study.getWindow().getDecorView(), "Animals");
    assertNotNull(texts(study).toString(), category);
    AppDriver.tap(category);

    Activity read = AppDriver.follow(study);
    assertNotNull("no word list opened", read);
    assertEquals(BLReadWordActivity.class, read.getClass());
    AppDriver.waitUntil(() -> texts(read).contains("cat"));
    List<String> texts = texts(read);
    assertTrue(texts.toString(), texts.contains("Animals"));
    assertTrue(texts.toString(), texts.contains("cat"));
    assertTrue(server.requests.toString(), server.requests.toString().contains("words_lists"));
  }

  @Test
  public void rankingShowsClassLeaders() {
    Activity types = openMyWordRecordings();
    View ranking = AppDriver.findText(types.getWindow().getDecorView(), "排行榜");
    assertNotNull(texts(types).toString(), ranking);
    ranking.performClick();

    Activity rank = AppDriver.follow(types);
    assertNotNull("no ranking opened", rank);
    assertEquals(WordRankingActivity.class, rank.getClass());
    AppDriver.settle(2000);
    AppDriver.waitUntil(() -> texts(rank).contains("Tom"));
    List<String> texts = texts(rank);
    // the class leader from words_orderByClass
    assertTrue(texts.toString(), texts.contains("Tom"));
    // the national leader from words_orderByUser under 全国; 排名规则 opens the rules
    MaterialScreensTest.assertRankingTabs(rank, "Tom", "Amy");
    assertEquals(RankingRuleActivity.class, AppDriver.follow(rank).getClass());
  }

  @Test
  public void myWordListShowsRecordedWords() {
    Activity types = openMyWordRecordings();
    AppDriver.waitUntil(() -> AppDriver.findText(types.getWindow().getDecorView(), "Phonics Words") != null);
    View phonics = AppDriver.findText(types.getWindow().getDecorView(), "Phonics Words");
    assertNotNull(texts(types).toString(), phonics);
    AppDriver.tap(phonics);

    Activity list = AppDriver.follow(types);
    assertNotNull("no word list opened", list);
    assertEquals(MyWordListActivity.class, list.getClass());
    AppDriver.waitUntil(() -> texts(list).contains("sun"));
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.contains("sun"));
  }

  /** My word list draws its word names at 20sp (text_size_20_px) on this xhdpi screen too. */
  @Test
  public void myWordListNamesKeepTheirTextSize() {
    Activity types = openMyWordRecordings();
    AppDriver.waitUntil(() -> AppDriver.findText(types.getWindow().getDecorView(), "Phonics Words") != null);
    AppDriver.tap(AppDriver.findText(types.getWindow().getDecorView(), "Phonics Words"));
    Activity list = AppDriver.follow(types);
    AppDriver.waitUntil(() -> texts(list).contains("sun"));
    TextView name = (TextView) AppDriver.findText(list.getWindow().getDecorView(), "sun");
    assertEquals(R.id.week_name_tv, name.getId());
    float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, list.getResources().getDisplayMetrics());
    assertEquals(size, name.getTextSize(), 0.5f);
  }

  @Test
  public void wordChallengeShowsChallengeCategoriesAndWords() {
    Activity study = openWordStudy("Word Challenge", "blxk://word");
    AppDriver.waitUntil(() -> texts(study).containsAll(java.util.Arrays.asList("Phonics", "Sky")));
    List<String> texts = texts(study);
    // the challenge bank's dirs as tabs and the categories of the first one
    assertTrue(texts.toString(), texts.contains("Phonics"));
    assertTrue(texts.toString(), texts.contains("Sky"));

    Activity read = tapAndFollow(study, "Sky");
    assertEquals(BLReadWordActivity.class, read.getClass());
    // the card's phonetic line, from the reference pronunciation the list carries
    AppDriver.waitUntil(() -> texts(read).containsAll(java.util.Arrays.asList("sun", "[sʌn]")));
    assertTrue(texts(read).toString(), texts(read).contains("sun") && texts(read).contains("[sʌn]"));
    assertTrue(server.requests.toString(), AppDriver.sent(server, "wordsNew_lists", "cate_id", "111"));
  }

  /** As DeepLinkRouter opens /blxk/treasure/words (no extras): word levels, a level's weeks, a week's words. */
  @Test
  public void wordLevelsOpenTheirWeeksAndWords() {
    Activity types = Robolectric.buildActivity(WordTypeActivity.class).setup().get();
    AppDriver.settle(3000);
    Activity levels = tapAndFollow(types, "Word Levels");
    assertEquals(WordLevelListActivity.class, levels.getClass());
    Activity weeks = tapAndFollow(levels, "Level 2");
    assertEquals(WordWeekListActivity.class, weeks.getClass());
    Activity read = tapAndFollow(weeks, "Week 2: Toys");
    AppDriver.waitUntil(() -> texts(read).contains("kite"));
    assertTrue(texts(read).toString(), texts(read).contains("kite"));
  }

  /** The recording lists show only the levels and weeks in which the user has recorded words. */
  @Test
  public void myRecordedLevelsShowOnlyRecordedWeeks() {
    Activity types = openMyWordRecordings();
    Activity levels = tapAndFollow(types, "Word Levels");
    AppDriver.waitUntil(() -> texts(levels).contains("Level 2"));
    assertTrue(texts(levels).toString(), texts(levels).contains("Level 2"));
    Activity weeks = tapAndFollow(levels, "Level 2");
    AppDriver.waitUntil(() -> texts(weeks).contains("Week 1: Food"));
    List<String> texts = texts(weeks);
    assertTrue(texts.toString(), texts.contains("Week 1: Food"));
    assertFalse(texts.toString(), texts.contains("Week 2: Toys"));
    Activity words = tapAndFollow(weeks, "Week 1: Food");
    assertEquals(MyWordListActivity.class, words.getClass());
    AppDriver.waitUntil(() -> texts(words).contains("apple"));
    assertTrue(texts(words).toString(), texts(words).contains("apple"));
  }

  /**
   * As DeepLinkRouter opens /blxk/tourist/words after a login: the phone kept at login goes with it.
   * A category opens its word cards: back and the title at the top, Next, Last and Play work, back closes.
   */
  @Test
  public void visitorWordsAreAskedWithThePhoneOfTheLogin() {
    AppDriver.logIn();
    Activity list = Robolectric.buildActivity(ClassWordListActivity.class).setup().get();
    AppDriver.settle(3000);
    AppDriver.waitUntil(() -> texts(list).contains("Animals"));
    assertTrue(texts(list).toString(), texts(list).contains("Animals"));
    assertTrue(server.requests.toString(), AppDriver.sent(server, "words_touristcate", "tel", "13800000001"));
    AppDriver.assertTitleBarAbove(list, list.findViewById(R.id.recyclerview));
    AppDriver.tap(AppDriver.findText(list.getWindow().getDecorView(), "Animals"));
    Activity detail = AppDriver.follow(list);
    assertEquals(WordDetailActivity.class, detail.getClass());
    ViewPager pager = detail.findViewById(R.id.viewpager);
    AppDriver.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
    AppDriver.assertBarAboveContent(pager, detail.findViewById(R.id.word_back_img), detail.findViewById(R.id.word_title),
        detail.findViewById(R.id.Play), detail.findViewById(R.id.last_btn), detail.findViewById(R.id.next_btn));
    assertTrue(texts(detail).toString(), texts(detail).contains("动物"));
    AppDriver.tap(detail.findViewById(R.id.next_btn));
    assertEquals(1, pager.getCurrentItem());
    AppDriver.tap(detail.findViewById(R.id.last_btn));
    assertEquals(0, pager.getCurrentItem());
    AppDriver.settle(1500); // the card plays its word a second after it is selected
    AppDriver.waitUntil(() -> !AudioPlayer.getInstance().playing);
    AudioPlayer.getInstance().currentUrl = null;
    AppDriver.tap(detail.findViewById(R.id.Play));
    assertTrue(AppDriver.waitUntil(() -> AudioPlayer.getInstance().playing && String.valueOf(AudioPlayer.getInstance().currentUrl).endsWith("/cat.wav")));
    AppDriver.tap(detail.findViewById(R.id.word_back_img));
    assertTrue("back closes the words", detail.isFinishing());
    AppDriver.tap(list.findViewById(R.id.toolbar_left_img));
    assertTrue("back closes the word list", list.isFinishing());
  }

  @Test
  public void visitorWordsWithoutNetworkOfferAReload() {
    shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    Activity list = Robolectric.buildActivity(ClassWordListActivity.class).setup().get();
    AppDriver.settle(1000);
    // not 加载中... for ever: the screen tells the network failed and a tap reloads
    assertTrue(texts(list).toString(), texts(list).contains("网络错误，点击重新加载"));
  }

  /** The first word's sounds as its card shows them, each in the colour of its score (red: poor, green: good). */
  private static String firstWordSounds(Activity read) {
    View index = AppDriver.findText(read.findViewById(R.id.viewpager), "1/2");
    TextView sounds = ((View) index.getParent()).findViewById(R.id.phone_tv);
    assertTrue("the first word's sounds not on the screen", AppDriver.onScreen(sounds));
    return Html.toHtml(new SpannableString(sounds.getText()), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
  }

  /**
   * Once the first word's sample has played, the user answers the scoring engine's request of the microphone
   * and storage, made as the screen opened: the answer alone records, scores and sends nothing. Returns the
   * first word's sounds as shown.
   */
  private String answerStartUpRequest(Activity read, boolean grant) {
    AppDriver.settle(HostAppContext.CLIP_MILLIS); // the word's sample plays first
    AppDriver.waitUntil(() -> !AudioPlayer.getInstance().playing); // a sample still playing turns a record toggle away
    String sounds = firstWordSounds(read);
    AppDriver.answerPermissionRequest(read, grant);
    AppDriver.settle(6000); // a recording ends by itself after 5 s and is scored
    assertFalse("a note sent with no tap: " + server.requests, server.requests.toString().contains("wordsNote"));
    assertEquals("scored with no tap", sounds, firstWordSounds(read));
    return sounds;
  }

  /**
   * Records the first word by a tap on record once the start-up request is answered; after a deny, the tap
   * asks again and the grant starts the recording. Returns the request that saved the recording.
   */
  private Map<String, String> recordFirstWord(Activity read, String method, boolean grant) {
    String sounds = answerStartUpRequest(read, grant);
    pauseForTapGuard();
    assertTrue("record button before the first recording", AppDriver.onScreen(read.findViewById(R.id.tape_view)));
    // the first word's card, its word and picture, apart from back, the title and the record button
    View card = read.findViewById(R.id.cardView);
    AppDriver.assertOnScreenApart(read.findViewById(R.id.toolbar_left_img), read.findViewById(R.id.toolbar_title_tv), read.findViewById(R.id.tape_view), card);
    AppDriver.assertOnScreenApart(card.findViewById(R.id.en_name_tv), card.findViewById(R.id.photo_img));
    ShadowActivity.PermissionsRequest asked = shadowOf(read).getLastRequestedPermission();
    AppDriver.tap(read.findViewById(R.id.tape_view));
    assertEquals("the tap asked for the permission", !grant, asked != shadowOf(read).getLastRequestedPermission());
    if (!grant) {
      assertEquals(List.of(PermissionManager.audioStoragePermissionsReversed), AppDriver.answerPermissionRequest(read, true));
    }
    Map<String, String> note = AppDriver.awaitRequest(server, method, 0);
    assertNotNull(server.requests.toString(), note);
    assertNotEquals("the word's score not shown", sounds, firstWordSounds(read));
    // a swipe, once scoring lets the pager move, brings the next word's card (the pager holds these two)
    ViewPager pager = read.findViewById(R.id.viewpager);
    View next = pager.getChildAt(1 - pager.indexOfChild(card));
    AppDriver.waitUntil(() -> {
      if (pager.getCurrentItem() == 0) AppDriver.swipe(pager, -2f / 3);
      return !AppDriver.onScreen(card) && AppDriver.onScreen(next.findViewById(R.id.en_name_tv)) && AppDriver.onScreen(next.findViewById(R.id.photo_img));
    });
    return note;
  }

  /** A word recorded on its card is uploaded, saved, and then listed among my recordings under its week. */
  @Test
  public void recordedWordIsListedInMyRecordings() {
    AppDriver.logIn();
    Activity read = tapAndFollow(openWordStudy(), "Colours");
    assertEquals("503", recordFirstWord(read, "words_wordsNote", true).get("material_id"));

    Activity levels = tapAndFollow(openMyWordRecordingsLoggedIn(), "Word Levels");
    Activity weeks = tapAndFollow(levels, "Level 1");
    AppDriver.waitUntil(() -> texts(weeks).contains("Week 2: Colours"));
    assertTrue(texts(weeks).toString(), texts(weeks).contains("Week 2: Colours"));
  }

  /**
   * A guest on Daily Words' Colours: the grant of the start-up request records nothing and opens no exit dialog,
   * a swipe brings the next word, and record asks for a login.
   */
  @Test
  public void guestGrantRecordsNothingAndWordsSwipeOn() {
    Activity read = tapAndFollow(openWordStudy(), "Colours");
    answerStartUpRequest(read, true);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("the exit dialog opened by itself", dialog == null || !dialog.isShowing());
    ViewPager pager = read.findViewById(R.id.viewpager);
    AppDriver.swipe(pager, -2f / 3);
    View decor = read.getWindow().getDecorView();
    assertTrue("the swipe did not bring the next word: " + texts(read),
        AppDriver.onScreen(AppDriver.findText(decor, "blue")) && !AppDriver.onScreen(AppDriver.findText(decor, "red")));
    pauseForTapGuard();
    AppDriver.tap(read.findViewById(R.id.tape_view));
    Intent login = AppDriver.nextStarted(read);
    assertEquals(LoginActivity.class.getName(), login == null ? null : login.getComponent().getClassName());
  }

  /** The words row of a study week's lesson list opens /blxk/wordtaping. */
  private static Activity openStudyWords() {
    Activity read = MaterialScreensTest.openFromLessonList("2", "Animal Words");
    assertEquals(BLNewReadWorldActivity.class, read.getClass());
    return read;
  }

  /** A word of the week is recorded, scored and uploaded, and the upload's key is saved with its score. */
  @Test
  public void newStudyWordRecordingIsUploadedAndKept() {
    AppDriver.logIn();
    Activity read = openStudyWords();
    AppDriver.waitUntil(() -> texts(read).contains("cat"));
    assertTrue(texts(read).toString(), texts(read).contains("cat"));
    Map<String, String> note = recordFirstWord(read, "studyWords_wordsNote", false);
    assertEquals("501", note.get("new_material_id"));
    assertTrue(server.uploads.files.keySet().toString(), server.uploads.files.containsKey(note.get("words_note_url")));
  }

  @Test
  public void sampleWordPlaysToItsEndThenRecordingStarts() {
    Activity read = openWordCards();
    View record = read.findViewById(R.id.tape_view);
    // the card plays its word's sample by itself; a tap on record meanwhile is turned away
    AppDriver.waitUntil(() -> AudioPlayer.getInstance().playing); // it starts half a second after the words come
    assertTrue("sample playing", AudioPlayer.getInstance().playing);
    pauseForTapGuard(); // past the screen's 500 ms between two actions
    AppDriver.tap(record);

    AppDriver.settle(HostAppContext.CLIP_MILLIS);
    assertFalse("sample ended", AudioPlayer.getInstance().playing);
    pauseForTapGuard();
    assertNull("recorded while the sample played", AppDriver.lastRequest(server, "words_wordsNote"));
    // in this host the recording's 5 s countdown runs out within the tap: it is scored and its note sent
    AppDriver.tap(record);
    assertNotNull("recorded", AppDriver.awaitRequest(server, "words_wordsNote", 0));
  }

  @Test
  public void wordRecordingUploadsAndSendsItsKey() {
    Activity read = openWordCards();
    AppDriver.waitUntil(() -> AudioPlayer.getInstance().playing); // it starts half a second after the words come
    AppDriver.settle(HostAppContext.CLIP_MILLIS);
    pauseForTapGuard();
    // the recording ends by itself after 5 s, is scored and uploaded
    AppDriver.tap(read.findViewById(R.id.tape_view));
    AppDriver.waitUntil(() -> AppDriver.lastRequest(server, "words_wordsNote") != null);
    Map<String, String> note = AppDriver.lastRequest(server, "words_wordsNote");
    assertNotNull(server.requests.toString(), note);
    // the recording reached the upload stand-in, and its key went to the API with the score
    assertEquals(server.uploads.files.keySet().toString(), 1, server.uploads.files.size());
    String key = server.uploads.files.keySet().iterator().next();
    assertTrue(key, key.startsWith("Upload/Words/"));
    assertEquals(key, note.get("words_note_url"));
  }
}
