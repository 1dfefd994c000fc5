package com.garvafen.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.R;
import com.garvafen.app.service.MusicService;
import com.garvafen.app.start.AppDriver;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.util.AudioPlaybackState;
import com.garvafen.app.player.view.AudioPlayerActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.blactivity.BLMusicActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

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
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Players and material lists: each started as its caller starts it (the list row a user taps, the
 * push or ad link), on the stand-in's data; checks what the user sees and what plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerScreensTest {

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    server = AppDriver.startServer();
  }

  @After
  public void tearDown() {
    server.stop();
    // as in a fresh process, the next test has no recorder screen of this one
    com.garvafen.app.videorecord.ui.activity.MediaRecorderActivity.instance = null;
  }

  private static void login() {
    Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.phoneNum_edit)).setText("13800000000");
    ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
    login.findViewById(R.id.login_tv).performClick();
    AppDriver.waitUntil(() -> com.garvafen.app.application.AppContext.getInstance().isLogin());
    AppDriver.settle(500);
  }

  /** Runs the app until the screen shows the text (AppDriver.waitUntil). */
  private static Activity until(Activity activity, String text) {
    AppDriver.waitUntil(() -> AppDriver.findText(activity.getWindow().getDecorView(), text) != null);
    return activity;
  }

  private static Activity open(Class<? extends Activity> cls, Intent intent) {
    intent.setClass(RuntimeEnvironment.getApplication(), cls);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    AppDriver.settle(3000);
    return activity;
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(activity.getWindow().getDecorView());
  }

  /** Taps the row that shows the text, as a finger on it does: the click reaches the row's target. */
  private static void tapRow(Activity list, String text) {
    View view = AppDriver.findText(list.getWindow().getDecorView(), text);
    assertNotNull(text + " not shown: " + texts(list), view);
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    AppDriver.settle(1000);
  }

  /** The week's materials as a week card of the study tab opens them (WeekBookAdapter). */
  private static Activity openWeekMaterials() {
    return until(open(ShowMaterialListActivity.class, new Intent()
        .putExtra("title", "Week 1").putExtra("method", "study_materialList").putExtra("isStudy", true)
        .putExtra("leveId", "2").putExtra("classId", "12").putExtra("removeLock", true)
        .putExtra("week", 1).putExtra("statistics", true)), "Alphabet Poster");
  }

  private static GSYVideoPlayer player(Activity activity) {
    return activity.findViewById(R.id.video_player);
  }

  /** Routes a push or launch-ad link as UmengPushReceiver does, from a screen of the app. */
  private static Activity route(String path, String query) {
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    DeepLinkRouter.getInstance().route(path, query, "", home);
    Activity next = AppDriver.follow(home);
    assertNotNull(path + " opened nothing", next);
    AppDriver.settle(2000);
    return next;
  }

  @Test
  public void weekMaterialListShowsItsMaterialsWithTheirTypes() {
    login();
    Activity list = openWeekMaterials();
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.containsAll(List.of("Week 1", "Hello, Letters! (video)", "Sounds of A and B (video)",
        "Letter Chant", "ABC Rap", "视频", "音频")));
    assertFalse(texts.toString(), texts.contains("Short a Words (video)"));
    Map<String, String> sent = AppDriver.lastRequest(server, "study_materialList");
    assertEquals("2", sent.get("level_id"));
    assertEquals("1", sent.get("week"));
  }

  @Test
  public void classRecordingsListShowsTheClassRecordings() {
    login();
    // as a level's 课文录音 entry opens it (LevelContentPresenter)
    Activity list = open(ShowMaterialListActivity.class, new Intent()
        .putExtra("title", "课文录音").putExtra("method", "study_recording").putExtra("dir_id", "0")
        .putExtra("id", "2").putExtra("leveId", "2").putExtra("classId", "12").putExtra("removeLock", true));
    until(list, "Recording: Short a");
    List<String> texts = texts(list);
    assertTrue(texts.toString(), texts.containsAll(List.of("课文录音", "Recording: Letters A-E", "Recording: Short a")));
    assertFalse(texts.toString(), texts.contains("Recording: Animals"));
    assertEquals("12", AppDriver.lastRequest(server, "study_recording").get("class_id"));
    // a recording plays to its end; the user leaves and taps the other one within the second the
    // player waits before it moves on: the tapped one plays
    ActivityController<AudioPlayerActivity> first = playSong(list, "Recording: Short a", server.baseUrl() + "media/rec-8202.mp3");
    assertTrue(AppDriver.waitUntil(() -> player(first.get()).getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE));
    first.pause().stop().destroy();
    playSong(list, "Recording: Letters A-E", server.baseUrl() + "media/rec-8201.mp3");
  }

  /** Taps the song's row and opens the player it starts; checks that the player plays that song. */
  private ActivityController<AudioPlayerActivity> playSong(Activity list, String song, String url) {
    tapRow(list, song);
    Intent intent = shadowOf(list).getNextStartedActivity();
    assertNotNull("no player opened", intent);
    ActivityController<AudioPlayerActivity> screen = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
    AppDriver.settle(1000);
    Activity audio = screen.get();
    assertEquals(song, ((TextView) audio.findViewById(R.id.toolbar_title)).getText().toString());
    assertEquals(url, player(audio).getCurrentSource());
    assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player(audio).getCurrentState());
    return screen;
  }

  @Test
  public void songRowOpensAudioPlayerPlayingThatSongAndAfterItAnother() {
    login();
    Activity list = openWeekMaterials();
    String next = server.baseUrl() + "h5/audio/7104.mp3";
    ActivityController<AudioPlayerActivity> first = playSong(list, "Letter Chant", server.baseUrl() + "h5/audio/7103.mp3");
    // the song ends, the player moves on to the next one and the user leaves; that song's row plays it
    assertTrue(AppDriver.waitUntil(() -> next.equals(player(first.get()).getCurrentSource())
        && player(first.get()).getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING));
    first.pause().stop().destroy();
    ActivityController<AudioPlayerActivity> second = playSong(list, "ABC Rap", next);
    // the song ends and the user leaves before the player resumes, a second after the end
    assertTrue(AppDriver.waitUntil(() -> player(second.get()).getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE));
    second.pause().stop().destroy();
    AppDriver.settle(1500);
  }

  @Test
  public void videoRowOpensVideoPlayerWithTheListsVideos() throws Exception {
    // a paying student, whom the player offers collecting, and videos as long as a user's
    server.setUserPaying(true);
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
    login();
    Activity list = openWeekMaterials();
    tapRow(list, "Sounds of A and B (video)");
    // the device turns the screen as the player's manifest entry says (Robolectric does not)
    ComponentName screen = shadowOf(list).peekNextStartedActivity().getComponent();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, list.getPackageManager().getActivityInfo(screen, 0).screenOrientation);
    RuntimeEnvironment.setQualifiers("+land");
    Activity video = AppDriver.follow(list);
    assertNotNull("no player opened", video);
    assertEquals(server.baseUrl() + "h5/video/7102.mp4", player(video).getCurrentSource());
    ViewGroup playList = video.findViewById(R.id.play_list_rv);
    List<String> texts = AppDriver.visibleTexts(playList);
    assertTrue(texts.toString(), texts.containsAll(List.of("Hello, Letters! (video)", "Sounds of A and B (video)")));
    // the playing clip's card is the highlighted one
    View playing = (View) AppDriver.findText(playList, "Sounds of A and B (video)").getParent();
    View other = (View) AppDriver.findText(playList, "Hello, Letters! (video)").getParent();
    assertEquals(0xFF00A5FF, ((GradientDrawable) playing.getBackground()).getColor().getDefaultColor());
    assertEquals(0xFFF0F0F0, ((GradientDrawable) other.getBackground()).getColor().getDefaultColor());

    // the player, each row, the name and the collect button lie on the screen, none over another
    TextView name = video.findViewById(R.id.video_name);
    View collect = video.findViewById(R.id.video_collect_layout);
    AppDriver.assertOnScreenApart(player(video), other, playing, name, collect);
    assertEquals(0, name.getLayout().getEllipsisCount(0));
    // full screen hides the player's bar; a finger on the picture, left of the centre button, shows
    // it without pausing, and its full-screen button brings back the player beside the list, name and collect
    ImageView full = player(video).getFullscreenButton();
    AppDriver.tap(full);
    assertFalse(full.isShown());
    AppDriver.tap(player(video), 0.25f, 0.5f);
    assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player(video).getCurrentState());
    assertTrue(full.getDrawable() != null && full.getDrawable().getIntrinsicWidth() > 0);
    AppDriver.tap(full);
    AppDriver.assertOnScreenApart(player(video), other, playing, name, collect);

    tapRow(video, "Hello, Letters! (video)");
    assertEquals(server.baseUrl() + "h5/video/7101.mp4", player(video).getCurrentSource());
    assertEquals("Hello, Letters! (video)", name.getText().toString());
    // back to the list's second row
    tapRow(video, "Sounds of A and B (video)");
    assertEquals(server.baseUrl() + "h5/video/7102.mp4", player(video).getCurrentSource());
    assertEquals("Sounds of A and B (video)", name.getText().toString());
    ImageView star = video.findViewById(R.id.video_collect_img);
    collectThenCancel(collect, star, "7102");
    // the clip ends and the list (列表循环) moves on to its first clip: collect sends the clip that
    // plays, and uncollect then removes the record it made (the stand-in answers an unknown one with a failure)
    long cancelled = System.currentTimeMillis();
    GSYVideoManager.instance().getMediaPlayer().seekTo(599_000);
    AppDriver.waitUntil(() -> System.currentTimeMillis() - cancelled > 600 && "Hello, Letters! (video)".equals(name.getText().toString())
        && (server.baseUrl() + "h5/video/7101.mp4").equals(player(video).getCurrentSource()));
    collectThenCancel(collect, star, "7101");
  }

  @Test
  public void questionAndWebPageVideosShowTheirHiddenBarAgainOnATapOnThePicture() throws Exception {
    String url = server.baseUrl() + "h5/video/401.mp4";
    // the video of a question's analysis, as its row opens it (QuestionStemAnalysisAdapter)
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    ARouter.getInstance().build("/ease/easeUIVideoPlayerActivity").withString("localpath", url).withInt("playMode", 3)
        .withString("title", "视频").withBoolean("iswebclass", false).withBoolean("issave", true).navigation(home);
    barShowsAgain(com.garvafen.app.view.blactivity.ESVideoPlayerActivity.class, AppDriver.follow(home));
    // a web page's video, which its script opens through blyxClient.bl_cam(11, ...) (WebViewActivity)
    Activity web = route(server.baseUrl() + "h5/activity/reading-week", "");
    AppDriver.bridge(web, 11, "{\"videourl\": \"" + url + "\", \"title\": \"Little Fox\"}");
    barShowsAgain(com.garvafen.app.videoplayer.VideoPlayerActivity.class, AppDriver.follow(web));
  }

  /**
   * The full-screen button, which shows a picture, hides the player's bar, which stays hidden; a finger
   * on the picture shows it again, and one on the back arrow closes the screen.
   */
  private static void barShowsAgain(Class<? extends Activity> screen, Activity video) {
    assertEquals(screen, video.getClass());
    GSYVideoPlayer player = player(video);
    ImageView full = player.getFullscreenButton();
    assertTrue(full.getDrawable() != null && full.getDrawable().getIntrinsicWidth() > 0);
    AppDriver.tap(full);
    AppDriver.settle(3000);
    assertFalse(player.mBottomContainer.isShown());
    AppDriver.tap(player, 0.25f, 0.5f);
    assertTrue(player.mBottomContainer.isShown());
    AppDriver.tap(video.findViewById(R.id.ease_video_back_btn));
    assertTrue(video.isFinishing());
  }

  /**
   * Collects the playing video, which sends its material id and turns the star red, and after a
   * moment (ClickUtils drops a second tap within 500 ms) cancels it, which turns the star grey.
   */
  private void collectThenCancel(View collect, ImageView star, String materialId) {
    int before = server.requests.size();
    collect.performClick();
    Map<String, String> added = AppDriver.awaitRequest(server, "user_addCollection", before);
    assertNotNull("the tap did not collect the video", added);
    assertEquals(materialId, added.get("material_id"));
    AppDriver.waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.red_audio_collect);
    long tapped = System.currentTimeMillis();
    AppDriver.waitUntil(() -> System.currentTimeMillis() - tapped > 600);
    collect.performClick();
    assertNotNull("the second tap did not cancel it", AppDriver.awaitRequest(server, "user_delCollection", before));
    AppDriver.waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.video_uncollection_icon);
  }

  @Test
  public void pushLinkToOneVideoPlaysThatClip() {
    String url = server.baseUrl() + "h5/video/401.mp4";
    Activity video = route("/blxk/resources/video", "video_rul=" + URLEncoder.encode(url) + "&name=Little%20Fox");
    assertEquals(com.garvafen.app.player.view.VideoPlayerActivity.class, video.getClass());
    assertEquals("Little Fox", ((TextView) video.findViewById(R.id.video_name)).getText().toString());
    assertEquals(url, player(video).getCurrentSource());
    assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player(video).getCurrentState());
    // a second link plays its own clip
    String url2 = server.baseUrl() + "h5/video/402.mp4";
    Activity video2 = route("/blxk/resources/video", "video_rul=" + URLEncoder.encode(url2) + "&name=Big%20Bear");
    assertEquals("Big Bear", ((TextView) video2.findViewById(R.id.video_name)).getText().toString());
    assertEquals(url2, player(video2).getCurrentSource());
  }

  @Test
  public void adLinkToOneSongPlaysThatSong() {
    login();
    // a song of a list has played before the link comes
    Activity list = until(route("/blxk/treasure/songs", "method=2&dir_id=22"), "Ten Little Fingers");
    playSong(list, "Ten Little Fingers", server.baseUrl() + "h5/audio/303.mp3").pause().stop().destroy();
    String url = server.baseUrl() + "h5/audio/302.mp3";
    Activity audio = route("/blxk/resources/audio", "video_rul=" + URLEncoder.encode(url)
        + "&name=Phonics%20Chant&image=" + URLEncoder.encode(server.baseUrl() + "img/song-302.png"));
    assertEquals("Phonics Chant", ((TextView) audio.findViewById(R.id.toolbar_title)).getText().toString());
    assertEquals(url, player(audio).getCurrentSource());
    assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player(audio).getCurrentState());
    // the link says isShowCollect false: a clip outside the materials cannot be collected
    assertFalse(audio.findViewById(R.id.toolbar_right_img).isShown());
  }

  @Test
  public void guestOpensSecondSongOfTreasureSongsSwitchesItsModeAndPicksAnotherFromThePlayList() {
    Activity list = route("/blxk/treasure/songs", "method=2&dir_id=21");
    assertEquals(ShowMaterialListActivity.class, list.getClass());
    until(list, "Phonics Chant A to Z");
    assertTrue(texts(list).toString(), texts(list).containsAll(List.of("歌曲", "The Alphabet Song", "Phonics Chant A to Z")));
    tapRow(list, "Phonics Chant A to Z");
    Activity audio = AppDriver.follow(list);
    assertNotNull("the second song opened nothing", audio);
    assertEquals("Phonics Chant A to Z", ((TextView) audio.findViewById(R.id.toolbar_title)).getText().toString());
    assertEquals(server.baseUrl() + "h5/audio/302.mp3", player(audio).getCurrentSource());
    // the mode control switches the list's order to repeating the song, which then plays again at its end
    ListGSYVideoPlayer bar = (ListGSYVideoPlayer) player(audio);
    AppDriver.tap(bar.audioPlayModeImg);
    assertEquals("已切换至单曲循环模式", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title_tv)).getText().toString());
    assertEquals(R.drawable.audio_single_icon, shadowOf(bar.audioPlayModeImg.getBackground()).getCreatedFromResId());
    assertTrue(AppDriver.waitUntil(() -> bar.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE));
    assertTrue(AppDriver.waitUntil(() -> bar.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING));
    assertEquals(server.baseUrl() + "h5/audio/302.mp3", bar.getCurrentSource());
    AppDriver.tap(bar.audioPlayModeImg);
    assertEquals(R.drawable.audio_order_icon, shadowOf(bar.audioPlayModeImg.getBackground()).getCreatedFromResId());
    // the list control opens the play list with the folder's songs; a row plays its song, Close closes the list
    AppDriver.tap(bar.audioListImg);
    Dialog songs = ShadowDialog.getLatestDialog();
    assertTrue(AppDriver.visibleTexts(songs.getWindow().getDecorView()).toString(), AppDriver.pressInDialog("The Alphabet Song"));
    assertEquals(server.baseUrl() + "h5/audio/301.mp3", bar.getCurrentSource());
    assertEquals("The Alphabet Song", ((TextView) audio.findViewById(R.id.toolbar_title)).getText().toString());
    assertTrue(AppDriver.pressInDialog("Close"));
    assertFalse(songs.isShowing());
  }

  /** Opens the list of a push link (/blxk/treasure/songs) from the screen, as the front screen. */
  private static ActivityController<ShowMaterialListActivity> openList(Activity from, String query, String row) {
    DeepLinkRouter.getInstance().route("/blxk/treasure/songs", query, "", from);
    ActivityController<ShowMaterialListActivity> list =
        Robolectric.buildActivity(ShowMaterialListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    until(list.get(), row);
    return list;
  }

  /** Goes back from the front list screen to the one beneath, in Android's order. */
  private static void back(ActivityController<ShowMaterialListActivity> front, ActivityController<ShowMaterialListActivity> beneath) {
    front.pause();
    beneath.resume();
    front.stop().destroy();
    AppDriver.settle(1000);
  }

  /** Taps the list's search icon, searches the keyword and taps the found row; returns the screen it opens. */
  private static Activity searchAndOpen(Activity list, String keyword, String found) {
    list.findViewById(R.id.toolbar_right_img).performClick();
    Activity search = AppDriver.follow(list);
    EditText edit = search.findViewById(R.id.edit_content_tv);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    tapRow(until(search, found), found);
    Activity opened = AppDriver.follow(search);
    assertNotNull(found + " opened nothing", opened);
    return opened;
  }

  /** The list's back button, title and search icon lie on screen above the row that shows the text. */
  private static void titleBarAboveRows(Activity list, String row) {
    View first = AppDriver.findText(list.getWindow().getDecorView(), row);
    while (first.getParent() != list.findViewById(R.id.recyclerview)) {
      first = (View) first.getParent();
    }
    int[] rowAt = new int[2];
    first.getLocationOnScreen(rowAt);
    for (int id : new int[] {R.id.toolbar_left_img, R.id.toolbar_title_tv, R.id.toolbar_right_img}) {
      View view = list.findViewById(id);
      int[] at = new int[2];
      view.getLocationOnScreen(at);
      assertTrue(view.getResources().getResourceEntryName(id) + " at " + at[1] + " over the rows at " + rowAt[1],
          AppDriver.onScreen(view) && at[1] + view.getHeight() <= rowAt[1]);
    }
  }

  @Test
  public void payingUserSearchesAListAfterAListAboveItClosedAndOpensTheFoundVideoAndSong() {
    server.setUserPaying(true);
    login();
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    // the songs folder, over it the 云课堂 album 41, and over that another songs folder the user goes back from
    ActivityController<ShowMaterialListActivity> songs = openList(home, "method=2&dir_id=21", "Phonics Chant A to Z");
    titleBarAboveRows(songs.get(), "The Alphabet Song");
    songs.pause();
    ActivityController<ShowMaterialListActivity> album = openList(home, "method=3&dir_id=41", "Little Fox at the Beach");
    titleBarAboveRows(album.get(), "Little Fox at the Beach");
    album.pause();
    ActivityController<ShowMaterialListActivity> top = openList(home, "method=2&dir_id=22", "Ten Little Fingers");
    top.get().findViewById(R.id.toolbar_left_img).performClick();
    assertTrue("back did not close the list", top.get().isFinishing());
    back(top, album);
    Activity video = searchAndOpen(album.get(), "fox", "Little Fox at the Beach");
    assertEquals(server.baseUrl() + "h5/video/402.mp4", player(video).getCurrentSource());
    View name = video.findViewById(R.id.video_name);
    assertTrue(AppDriver.onScreen(name));
    assertEquals("Little Fox at the Beach", ((TextView) name).getText().toString());
    // back to the songs folder: its search opens the found song
    back(album, songs);
    Activity audio = searchAndOpen(songs.get(), "phonics", "Phonics Chant A to Z");
    View title = audio.findViewById(R.id.toolbar_title);
    assertTrue(AppDriver.onScreen(title));
    assertEquals("Phonics Chant A to Z", ((TextView) title).getText().toString());
    assertEquals(server.baseUrl() + "h5/audio/302.mp3", player(audio).getCurrentSource());
  }

  @Test
  public void songCollectedBeforeOpensCollectedAndItsTapUncollectsIt() {
    login();
    Activity list = until(route("/blxk/treasure/songs", "method=2&dir_id=21"), "The Alphabet Song");
    tapRow(list, "The Alphabet Song");
    Activity audio = AppDriver.follow(list);
    ImageView collect = audio.findViewById(R.id.toolbar_right_img);
    assertEquals(R.drawable.red_audio_collect, shadowOf(collect.getDrawable()).getCreatedFromResId());
    int before = server.requests.size();
    collect.performClick();
    Map<String, String> sent = AppDriver.awaitRequest(server, "user_delCollection", before);
    assertNotNull("the tap did not un-collect the song", sent);
    assertEquals("502", sent.get("id"));
  }

  @Test
  public void oldAudioPlayerPinsItsControlsToTheBottomAndPlays() {
    Activity audio = open(org.videolan.view.AudioPlayerActivity.class, new Intent()
        .putExtra("name", "The Alphabet Song").putExtra("video_rul", server.baseUrl() + "h5/audio/301.mp3")
        .putExtra("material_type", 2).putExtra("material_id", 301).putExtra("isShowCollect", false));
    assertTrue(texts(audio).toString(), texts(audio).contains("The Alphabet Song"));
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) audio.findViewById(R.id.ll_overlay).getLayoutParams();
    assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    audio.findViewById(R.id.ib_play).performClick();
    AppDriver.settle(1000);
    assertTrue(AudioPlaybackState.getInstance(null).playbackService.isPlaying());
  }

  @Test
  public void oldAudioPlayerUncollectsASongNotInThePlayingList() {
    Activity audio = open(org.videolan.view.AudioPlayerActivity.class, new Intent()
        .putExtra("name", "The Alphabet Song").putExtra("video_rul", server.baseUrl() + "h5/audio/301.mp3")
        .putExtra("material_type", 2).putExtra("material_id", 301).putExtra("collection_id", 502));
    ImageView collect = audio.findViewById(R.id.collect_btn);
    AppDriver.tap(collect);
    AppDriver.waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.audio_uncollect);
  }

  /** Opens the week's poster from its row and long-presses it, as a user saving it does. */
  private static Activity longPressPoster() {
    login();
    Activity list = openWeekMaterials();
    tapRow(list, "Alphabet Poster");
    Activity viewer = AppDriver.follow(list);
    assertNotNull("the picture opened nothing", viewer);
    View image = viewer.findViewById(android.R.id.content);
    while (!image.isLongClickable()) {
      image = ((ViewGroup) image).getChildAt(0);
    }
    image.performLongClick();
    AppDriver.settle(500);
    assertTrue("no save choice", AppDriver.pressInDialog("保存到本地相册"));
    return viewer;
  }

  @Test
  public void savingAPictureWithoutStorageAsksForIt() {
    Activity viewer = longPressPoster();
    // PermissionManager checked storage for the viewer, which the explanation's OK asks the system for
    assertTrue(AppDriver.pressInDialog("OK"));
    List<String> asked = List.of(shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
    assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked);
  }

  /** The music screen with storage granted, the service bound as on a device, on a material list's songs. */
  private static Activity openMusicScreen() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
    MusicService service = Robolectric.setupService(MusicService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
    login();
    // the play list of a material list, as its song rows leave it
    ((ShowMaterialListActivity) openWeekMaterials()).updateAudioPlayingList();
    return open(BLMusicActivity.class, new Intent());
  }

  @Test
  public void musicScreenWithStorageGrantedPlaysTheCurrentSong() {
    Activity music = openMusicScreen();
    assertEquals("ABC Rap", ((TextView) music.findViewById(R.id.tv_toolbar_title)).getText().toString());
    music.findViewById(R.id.ib_play).performClick();
    AppDriver.settle(2000);
    assertTrue(GSYVideoManager.instance().getMediaPlayer().isPlaying());
  }

  @Test
  public void musicScreenNextButtonPlaysTheNextSong() {
    Activity music = openMusicScreen();
    AppDriver.tap(music.findViewById(R.id.ib_play));
    AppDriver.settle(2000);
    // the song plays; the user taps next, which wraps round to the list's first song
    AppDriver.tap(music.findViewById(R.id.ib_next));
    AppDriver.settle(2000);
    assertEquals("Letter Chant", ((TextView) music.findViewById(R.id.tv_toolbar_title)).getText().toString());
    assertTrue(GSYVideoManager.instance().getMediaPlayer().isPlaying());
  }

  /** The text of the app's latest toast (its own view with the text in title_tv). */
  private static String toast() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.title_tv)).getText().toString();
  }

  /** A picture or video the user has on the device, in its media store, in DCIM/Camera. */
  private static String onTheDevice(android.net.Uri table, String name, String type) throws Exception {
    android.content.ContentValues values = new android.content.ContentValues();
    values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name);
    values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
    values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, type);
    values.put(android.provider.MediaStore.Video.VideoColumns.DURATION, 12000);
    android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
        .query(uri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
      c.moveToFirst();
      java.io.File file = new java.io.File(c.getString(0));
      file.getParentFile().mkdirs();
      java.nio.file.Files.write(file.toPath(), new byte[4096]);
      return file.getPath();
    }
  }

  @Test
  public void videoPickerHandsBackTheChosenVideo() throws Exception {
    onTheDevice(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "class-show.mp4", "video/mp4");
    String second = onTheDevice(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "sing-along.mp4", "video/mp4");
    Activity picker = open(com.garvafen.app.view.activity.ImageGridActivity.class, new Intent());
    android.widget.GridView grid = picker.findViewById(R.id.gridView);
    // the first cell records a new video, the others are the device's videos
    assertEquals(3, grid.getCount());
    grid.performItemClick(grid.getChildAt(0), 0, 0);
    Activity recorder = AppDriver.follow(picker);
    // the recorder shows the camera's preview, its record button and 取消, which leaves it
    assertTrue(texts(recorder).toString(), texts(recorder).contains("取消"));
    View preview = recorder.findViewById(R.id.preview);
    assertEquals(recorder.findViewById(android.R.id.content).getHeight(), preview.getHeight());
    float dp = preview.getResources().getDisplayMetrics().density;
    assertTrue(recorder.findViewById(R.id.iv_record).isShown() && recorder.findViewById(R.id.iv_record).getHeight() >= 40 * dp);
    recorder.findViewById(R.id.tv_cancel).performClick();
    assertTrue(recorder.isFinishing());
    grid.performItemClick(grid.getChildAt(2), 2, 2);
    assertEquals(1003, shadowOf(picker).getResultCode());
    java.util.ArrayList<?> items = (java.util.ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("extra_result_items");
    assertEquals(second, ((com.hyphenate.easeui.imagepicker.bean.VideoItem) items.get(0)).path);
  }

  @Test
  public void importScreenTakesAFoldersVideoToTheEditor() throws Exception {
    String video = onTheDevice(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "class-show.mp4", "video/mp4");
    String spaced = onTheDevice(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "sing along.mp4", "video/mp4");
    // nothing starts the import screens: the folder's videos open with the extras the folder list
    // puts (the folder list's video thumbnails need a media-store table the host lacks)
    String folder = new java.io.File(video).getParent();
    Activity select = open(com.garvafen.app.videorecord.ui.activity.ImportVideoSelectActivity.class, new Intent()
        .putExtra("folder", folder).putExtra("foldername", "Camera").putExtra("maxlong", 60000));
    assertTrue(texts(select).toString(), texts(select).contains("Camera"));
    android.widget.ListView rows = select.findViewById(R.id.folder_list);
    assertEquals(1, rows.getCount());
    Map<String, View> icons = new java.util.HashMap<>();
    for (int id : new int[]{R.id.icon1, R.id.icon2}) {
      View icon = rows.getChildAt(0).findViewById(id);
      assertTrue(icon.isShown() && icon.getWidth() > 0);
      icons.put(((com.garvafen.app.model.ResourceItem) icon.getTag()).name, icon);
    }
    // a name with a space is refused
    icons.get(spaced).performClick();
    assertEquals("您选择的视频的名称中含有空格，请修改名称后重新选择！", toast());
    assertEquals(null, shadowOf(select).getNextStartedActivity());
    icons.get(video).performClick();
    Activity preview = open(com.garvafen.app.videorecord.ui.activity.ImportVideoActivity.class,
        shadowOf(select).getNextStartedActivity());
    assertTrue(texts(preview).toString(), texts(preview).containsAll(List.of("预览", "确定")));
    preview.findViewById(R.id.titleRightTextView).performClick();
    Intent editor = shadowOf(preview).getNextStartedActivity();
    assertNotNull("confirm opened nothing", editor);
    assertEquals(video, editor.getStringExtra("path"));
  }

  @Test
  public void photoPickerHandsTheChosenPictureToTheFleaMarketPost() throws Exception {
    String photo = onTheDevice(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "class-photo.png", "image/png");
    String drawing = onTheDevice(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "drawing.png", "image/png");
    // as the flea-market post asks for pictures
    Activity picker = open(com.garvafen.app.weeklycomment.selectphoto.ImageGridActivity.class, new Intent()
        .putExtra("photoParent", "publish_flea").putExtra("totalLimitCount", 8));
    android.widget.GridView grid = picker.findViewById(R.id.gridview);
    assertEquals(2, grid.getCount());
    grid.getChildAt(0).findViewById(R.id.image).performClick();
    TextView done = picker.findViewById(R.id.toolbar_right_tv);
    assertEquals("Done(1/8)", done.getText().toString());
    done.performClick();
    assertEquals(1, com.garvafen.app.weeklycomment.selectphoto.Bimp.drr.size());
    assertTrue(List.of(photo, drawing).contains(com.garvafen.app.weeklycomment.selectphoto.Bimp.drr.get(0)));
    assertEquals(com.garvafen.app.view.activity.PublishFleaMarketActivity.class.getName(),
        shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void recorderFromHomeworkOpensAndTellsWhenNoSectionCanBeRecorded() {
    // as a homework answer's video choice opens it (SchoolAssignmentActivity.openRecorder)
    Activity recorder = open(com.garvafen.app.videorecord.ui.activity.MediaRecorderActivity.class, new Intent()
        .putExtra("parentFrom", "homework").putExtra("isShowLoad", true));
    recorder.findViewById(R.id.iv_record).performClick();
    // this host has no camera: the recorder begins no section and the screen says so
    assertEquals("无法开始视频段录制", toast());
    recorder.findViewById(R.id.iv_record).performClick();
    assertEquals("最小录制时长为1秒", toast());
  }

  @Test
  public void updatePopUpSaysWhatItsButtonsDo() {
    login();
    Activity main = Robolectric.buildActivity(com.garvafen.app.view.blactivity.BLMainActivity.class).setup().get();
    AppDriver.settle(3000);
    // a server's reply that asks for the new version first, as the app's callers hand it on
    String reply = "{\"code\": 10029, \"message\": \"请先更新\", \"data\": {\"code\": 99, \"version\": \"9.3\", \"update\": 0, "
        + "\"url\": \"" + server.baseUrl() + "files/garvafen.apk\", \"desc\": \"新的绘本配音\"}}";
    com.garvafen.app.api.ServerApi.handleErrorCode(main, 10029, "请先更新", reply);
    AppDriver.settle(500);
    android.widget.PopupWindow update = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    List<String> shown = AppDriver.visibleTexts(update.getContentView());
    assertTrue(shown.toString(), shown.containsAll(List.of("新的绘本配音", "取消", "下载")));
    AppDriver.findText(update.getContentView(), "取消").performClick();
    assertFalse(update.isShowing());
  }

  @Test
  public void shareDialogOffersWeChatAndReportsTheShare() {
    login();
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    com.garvafen.commonlib.bean.BLShareContentBean bean = new com.garvafen.commonlib.bean.BLShareContentBean();
    bean.setShareTitle("Letter Chant");
    bean.setShareContent("Sing along");
    bean.setShareContentUrl(server.baseUrl() + "h5/material/7103");
    bean.setShareType(1);
    List<Object> results = new java.util.ArrayList<>();
    app.tracking.ShareDialogManager.getInstance().showShareDialog(screen, bean, new com.garvafen.basemoudle.interfacer.ResultCallback() {
      @Override
      public void OnBackResult(Object code, Object platform) {
        results.add(code);
      }

      @Override
      public void OnBackResult(boolean status, String sid, String code) {
      }
    });
    AppDriver.settle(500);
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.wx_layout).performClick();
    AppDriver.settle(1500);
    // the share service here reports every share as cancelled
    assertEquals("分享取消了", toast());
    assertTrue(results.toString(), results.contains(2));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void musicScreenWithoutStorageAsksForItAndPlaysOnceGranted() {
    MusicService service = Robolectric.setupService(MusicService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
    login();
    ((ShowMaterialListActivity) openWeekMaterials()).updateAudioPlayingList();
    Activity music = open(BLMusicActivity.class, new Intent());
    String[] asked = shadowOf(music).getLastRequestedPermission().requestedPermissions;
    assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked));
    // the user allows it in the system's dialog
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    music.onRequestPermissionsResult(1, asked, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
    AppDriver.tap(music.findViewById(R.id.ib_play));
    AppDriver.settle(2000);
    assertTrue(GSYVideoManager.instance().getMediaPlayer().isPlaying());
  }

  @Test
  public void musicScreenLastButtonPlaysThePreviousSong() {
    Activity music = openMusicScreen();
    AppDriver.tap(music.findViewById(R.id.ib_play));
    AppDriver.settle(2000);
    AppDriver.tap(music.findViewById(R.id.ib_last));
    AppDriver.settle(2000);
    assertEquals("Letter Chant", ((TextView) music.findViewById(R.id.tv_toolbar_title)).getText().toString());
    assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(server.baseUrl() + "h5/audio/7103.mp3"),
        shadowOf(GSYVideoManager.instance().getMediaPlayer()).getDataSource());
  }

  @Test
  public void musicScreenCollectedSongUncollectsOnTheNextTap() {
    // the collect button shows for a paying student
    server.setUserPaying(true);
    Activity music = openMusicScreen();
    ImageView collect = music.findViewById(R.id.toolbar_right_img);
    AppDriver.tap(collect);
    AppDriver.waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.red_audio_collect);
    int before = server.requests.size();
    AppDriver.tap(collect);
    assertNotNull("the tap did not un-collect the song", AppDriver.awaitRequest(server, "user_delCollection", before));
  }

  @Test
  public void musicScreenPlayAndNextTappedBeforeTheServiceConnectsWaitForIt() {
    MusicService service = Robolectric.setupService(MusicService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
    login();
    ((ShowMaterialListActivity) openWeekMaterials()).updateAudioPlayingList();
    Activity music = open(BLMusicActivity.class, new Intent());
    // the storage question is still up, so the service is not bound yet when the user taps
    AppDriver.tap(music.findViewById(R.id.ib_play));
    AppDriver.tap(music.findViewById(R.id.ib_next));
    AppDriver.tap(music.findViewById(R.id.ib_last));
    String[] asked = shadowOf(music).getLastRequestedPermission().requestedPermissions;
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    music.onRequestPermissionsResult(1, asked, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
    AppDriver.tap(music.findViewById(R.id.ib_play));
    AppDriver.settle(2000);
    assertEquals("ABC Rap", ((TextView) music.findViewById(R.id.tv_toolbar_title)).getText().toString());
    assertTrue(GSYVideoManager.instance().getMediaPlayer().isPlaying());
  }

  @Test
  public void photoPickerShowsThePicturesOfTheAlbumChosen() throws Exception {
    // a picture in the camera's album, a newer one in the screenshots' album (bucket_id as a device sets it)
    Map<String, String> files = new java.util.HashMap<>();
    for (String album : new String[]{"DCIM/Camera", "Pictures/Screenshots"}) {
      android.content.ContentValues values = new android.content.ContentValues();
      values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
      values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, album);
      values.put(android.provider.MediaStore.Images.Media.BUCKET_ID, album.hashCode());
      values.put(android.provider.MediaStore.MediaColumns.DATE_MODIFIED, album.length());
      android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
          .query(uri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
        c.moveToFirst();
        files.put(album, c.getString(0));
        new java.io.File(c.getString(0)).getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new java.io.File(c.getString(0)));
      }
    }
    Activity picker = open(com.garvafen.app.weeklycomment.selectphoto.ImageGridActivity.class, new Intent()
        .putExtra("photoParent", "publish_flea").putExtra("totalLimitCount", 8));
    android.widget.GridView grid = picker.findViewById(R.id.gridview);
    assertEquals(2, grid.getCount());
    java.util.function.Supplier<String> first = () -> {
      android.graphics.drawable.Drawable shown = ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable();
      return shown == null ? null : shadowOf(((android.graphics.drawable.BitmapDrawable) shown).getBitmap()).getCreatedFromPath();
    };
    AppDriver.waitUntil(() -> first.get() != null && ((ImageView) grid.getChildAt(1).findViewById(R.id.image)).getDrawable() != null);
    assertEquals(files.get("Pictures/Screenshots"), first.get());
    // the user opens the album list from the picker and picks the camera's album
    AppDriver.tap(picker.findViewById(R.id.selected_pic_path_tv));
    Activity albums = AppDriver.follow(picker);
    AppDriver.tap(AppDriver.findText(albums.getWindow().getDecorView(), "DCIM(1)"));
    // the album list's result reaches the picker, as the system hands it back
    shadowOf(picker).receiveResult(new Intent(picker, com.garvafen.app.weeklycomment.selectphoto.SelectPhotoActivity.class),
        shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
    AppDriver.settle(1000);
    assertEquals(1, grid.getCount());
    // the recycled first cell, which showed the screenshot, now shows the album's picture
    assertEquals(files.get("DCIM/Camera"), first.get());
  }
}
