/*
 * Shows a downloaded picture book one page at a time for dubbing, and reports the study start and
 * the dubbing progress to the server. requestPictureBookData first fetches the server's existing
 * dubbings. loadBookData then reads data.json under picBookPath, merges both by content id into
 * pictureBooks and calls setupAdapter to build the pager. Views exist only for pages unlocked so
 * far; the pager adapter posts to scrollHandler to lock paging, unlock it or unlock the next page,
 * and delayed tasks post to pageHandler, which moves pageIndex and reports progress. When the last
 * page is finished, a dialog offers to submit and opens NewReadPicBookFinishActivity with the
 * collected dub list.
 */
package com.garvafen.app.newstudy;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CoursePicbookBean;
import com.garvafen.app.bean.ListDataSave;
import com.garvafen.app.bean.MyPicBookTapeListBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.PictureBookBean;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.chivox.util.ChivoxTextUtils;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.newstudy.adapter.PictureBookPagerAdapter;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.NoScrollRightViewPager;
import com.garvafen.basemoudle.widget.ViewPager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.NewStudyPerformRealm;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;

import app.config.SizeConfig;
import app.tracking.BuryingPointManager;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/blxk/dubbingpic")
public class NewPictureBooksTapeActivity extends BaseAppCompatActivity implements View.OnClickListener, EventCallback {

    /**
     * Self reference passed to the audio players, Chivox and dialogs; onDestroy sets it to null
     * after its last use there.
     */
    public NewPictureBooksTapeActivity activity;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;


    @Bind(R.id.viewpager)
    NoScrollRightViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Folder of the unpacked book; initViews appends a separator so file names such as data.json
     * can be added directly.
     */
    private String picBookPath;
    private boolean pageDragging;
    /**
     * Highest page the learner has unlocked. onPageScrolled pulls the pager back when a scroll
     * goes past it while that page still has text without a dubbing; addNextPage and pageHandler
     * move it forward.
     */
    private int pageIndex;
    /**
     * Position last selected in the pager; onPageSelected compares against it to tell a real page
     * change from a repeat selection.
     */
    private int currentIndex;
    /**
     * Lower bound for the automatic report in onPageSelected; it follows pageIndex when
     * setupAdapter clamps and when addNextPage advances.
     */
    private int initialIndex;
    /**
     * Scratch index for skipEmptyPages; afterwards setupAdapter inflates views for pages 0 through
     * skipIndex.
     */
    private int skipIndex;
    /**
     * Static cached pool shared by every instance of this activity; here it only runs the 400 ms
     * delays before posting to pageHandler.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    private PictureBookPagerAdapter pagerAdapter;
    /**
     * Number of parsed pages, set in loadBookData and used for the toolbar counter and to pick the
     * single-page branch of checkFinish.
     */
    private int pageCount;

    private ListDataSave dataSave;

    private String classId;
    private int materialId;

    /**
     * Target folder for dubbing audio downloads, read from AppContext when the activity object is
     * constructed.
     */
    private final String audioBasePath = AppContext.getInstance().tapePicBooksDir;

    /**
     * True while paging is locked by scrollHandler message 0 or by the finish dialog; the toolbar
     * back arrow and the back key then do nothing.
     */
    private boolean scrollLocked = false;
    private CommonDialog finishDialog;
    /**
     * One inflated view per page reachable so far; it only grows, and the adapter is handed the
     * same list again after each addNextPage.
     */
    private List<View> pageViews = null;

    /**
     * Entries posted with scrollHandler message 2, kept unique by eName and saved under the key
     * failWorld.
     */
    public List<UrlBean> urlBeans = new ArrayList<>();
    /**
     * Existing dubbings from the server response; loadBookData matches them to pages by content
     * id, so this must be filled first.
     */
    private List<CoursePicbookBean> coursePicbooks = new ArrayList<>();
    /**
     * Pages in data.json order; a pager position is an index into this list.
     */
    private List<PictureBookBean> pictureBooks = new ArrayList<>();
    /**
     * Holds the dub list sent to the finish screen; loadBookData inserts an entry at
     * pictureBookIndex and onEvent reads and updates it.
     */
    public List<PicBookMateralListBean.DataBean.ListBean> pictureBookList = new ArrayList<>();

    /**
     * Never reassigned in this class, so the dub list is always read from and inserted at the
     * front of pictureBookList.
     */
    private int pictureBookIndex = 0;
    private int materialType;
    private String materialName;
    private String picbookImage;
    public Map<View, int[]> viewLocations = new HashMap<>();

    /**
     * Scratch index for addEmptyPages, starting at the newly unlocked page.
     */
    private int nextInflateIndex;
    /**
     * Set to -1 in onCreate and only passed on to the finish screen as is_allow_dubbing.
     */
    private int isAllowDubbing;
    private long startTime = 0;
    private Realm realm;

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is handled; it opens the leave confirmation unless paging is
        // locked.
        int id = view.getId();
        if (id == R.id.toolbar_left_img) {
            if (scrollLocked)
                return;
            confirmExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowDubbing = -1;
        setContentView(R.layout.activity_picture_books_tape);
        // Taken before initViews, because reportTimeLogic sends it and stores it with the local
        // record.
        startTime = System.currentTimeMillis();
        StatusBarUtils.with(this).setColor(this.getResources().getColor(R.color.white)).apply();
        // Opened before initViews so that reportTimeLogic can query it; onDestroy closes it.
        realm = Realm.getDefaultInstance();
        // Views must be bound before initViews, which registers listeners on them and configures
        // the pager.
        ButterKnife.bind(this);
        activity = this;
        initViews();
        setCustomFonts();

        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().trackEnter(this, materialName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Chivox engine started in initViews is torn down here.
        ChivoxInstance.getInstance(activity).destroyChivox();
        LogUtils.log("audio_player", "ondestory" + activity);


        AppNavigator.getInstance().trackExit(activity, materialName);

        // Any reportStudyPerformance response arriving after this point skips its insert, as the
        // Realm is closed.
        realm.close();

        // The picture-book player only gets its paused flag cleared. The other player is stopped
        // and released, and its static instance is dropped so the next screen builds a new one.
        com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).paused = false;
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        // Cleared last, because every call above passes activity.
        activity = null;
    }

    private void initViews() {
        // Releases audio players left by earlier screens before this page sets up its own.
        AudioPlayerManager.releaseAll();
        toolbarLeftImg.setOnClickListener(this);

        // Keeps one page on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // The launching intent must carry picbookBundle, or the getInt call throws. Its index key
        // gives the start page and seeds currentIndex, initialIndex and pageIndex alike.
        Bundle bundle = getIntent().getBundleExtra("picbookBundle");
        currentIndex = bundle.getInt("index", 0);
        initialIndex = currentIndex;
        pageIndex = currentIndex;
        LogUtils.log("nowIndex", " ################# " + pageIndex);
        classId = bundle.getString("classId");
        materialId = bundle.getInt("material_id");
        materialType = bundle.getInt("material_type");
        materialName = bundle.getString("material_name");
        picbookImage = bundle.getString("picbook_image");
        picBookPath = bundle.getString("pictureBookPath") + File.separator;

        // Runs once per open, before any page loads, and may send the study start to the server.
        reportTimeLogic();

        // Tapping the error layout retries the whole load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPictureBookData();
            }
        });
        ChivoxInstance.getInstance(activity).initAIEngine(SizeConfig.getInstance().altSizeStep1);

        // 读取绘本数据，设置Adapter
        requestPictureBookData();

        BuryingPointManager.Companion.getInstance().recordButtonClick("7", "" + materialId, "绘本配音页(name=" + materialName + ")");
    }

    private void setCustomFonts() {
        TextView[] viewsToSetCustomFonts = {toolbarTitleTv};
        for (TextView viewToSetCustomFonts : viewsToSetCustomFonts) {
            TypefaceManager.getInstance(this).applyTypeface(viewToSetCustomFonts);
        }
    }

    private void setupAdapter() {
        LogUtils.log("nowIndex", " ########### " + pageIndex);
        LogUtils.log("pictureBookBeanList.size()", " ########### " + pictureBooks.size());
        // Clamps a start index at or past the end to the last page. Example: index 9 with 6 pages
        // sets all three counters to 5.
        if (pictureBooks != null && pageIndex >= pictureBooks.size() - 1) {
            pageIndex = pictureBooks.size() - 1;
            currentIndex = pictureBooks.size() - 1;
            initialIndex = pictureBooks.size() - 1;
        }

        LayoutInflater inflater = LayoutInflater.from(NewPictureBooksTapeActivity.this);

        pageViews = new ArrayList<View>();
        // With no pages, a view is inflated but not added, so the adapter gets an empty list.
        if (pictureBooks.size() == 0) {
            inflater.inflate(R.layout.pic_book_pageview_word, null);
        } else {

            // The start page and every following text-less page are opened at once. Example: 5
            // pages, start 1, pages 1 and 2 without text and page 3 with text: skipIndex ends at
            // 3, and views for pages 0 to 3 are added.
            skipIndex = pageIndex;
            skipEmptyPages(inflater);

            for (int i = 0; i < skipIndex + 1; i++) {
                pageViews.add(inflater.inflate(R.layout.pic_book_pageview_word, null));

                String dubbingAudio = pictureBooks.get(i).getDubbing_audio();
                if (!StringUtils2.isEmpty(dubbingAudio)) {
                    // Recorded dubbings of the opened pages are downloaded into audioBasePath;
                    // pages without one are skipped.
                    FileDownloader.getInstance().downloadFile(dubbingAudio, audioBasePath);
                }
            }
        }

        // The adapter receives scrollHandler, through which it locks paging, unlocks it and asks
        // for the next page.
        pagerAdapter = new PictureBookPagerAdapter(activity, pageViews, pictureBooks, materialId + "", scrollHandler, picBookPath);
        pagerAdapter.setSaveListener(this);
        LogUtils.log("classId====read======" + classId);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentIndex);

    }

    private void addNextPage() {

        // Does nothing once pageIndex is at the last page. Otherwise the three counters move one
        // page forward together and are clamped to the last index.
        if (pictureBooks != null && pageIndex < pictureBooks.size() - 1) {
            currentIndex++;
            initialIndex = currentIndex;
            pageIndex = currentIndex;

            if (currentIndex >= pictureBooks.size() - 1) {
                pageIndex = pictureBooks.size() - 1;
                currentIndex = pictureBooks.size() - 1;
                initialIndex = pictureBooks.size() - 1;
            }
            LayoutInflater inflater = LayoutInflater.from(NewPictureBooksTapeActivity.this);
            pageViews.add(inflater.inflate(R.layout.pic_book_pageview_word, null));
            // One view is added for the new page. addEmptyPages then adds more while the pages
            // from there on have no text, so text-less pages after it become reachable at once.
            nextInflateIndex = pageIndex;

            addEmptyPages(inflater);


            // Downloads the dubbing of the page before the new pageIndex, not of the new page.
            // With pageIndex 4, it is page 3's dubbing.
            String dubbingAudio = pictureBooks.get(pageIndex - 1).getDubbing_audio();
            if (!StringUtils2.isEmpty(dubbingAudio)) {
                FileDownloader.getInstance().downloadFile(dubbingAudio, audioBasePath);
            }
            // The adapter is given the grown list and told to refresh so the new pages appear.
            pagerAdapter.setPageViews(pageViews);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.log("arg0", " === " + state + "pagetotla" + pageCount);
            // When the pager comes to rest, playback on both audio players is stopped, the counter
            // is updated and the finish check runs. During a drag or settle only pageDragging is
            // set.
            if (state == ViewPager.SCROLL_STATE_IDLE) {

                if (pagerAdapter != null) {
                    pagerAdapter.setStopPlayback(true);
                }

                LogUtils.log("当前的绘本配音页", " =================== " + (currentIndex + 1));
                AudioPlayer.getInstance().notifyCompletion();
                AudioPlayer.getInstance().stop();

                com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).stop();
                com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).paused = false;

                pageDragging = false;

                // Keeps the counter from reading past the page count, such as 7/6.
                if (currentIndex + 1 <= pageCount) {
                    toolbarTitleTv.setText((currentIndex + 1) + "/" + pageCount);
                }


                // With a single page checkFinish(true) is used, otherwise checkFinish(false); both
                // compare currentIndex + 1 to the count.
                if (pageCount == 1) {
                    checkFinish(true);
                } else {
                    checkFinish(false);
                }


            } else {
                pageDragging = true;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            LogUtils.log("test12344444", pageIndex + "____" + position + "__" + positionOffsetPixels);
            LogUtils.log("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels + "__");

            // Stops a forward swipe past pageIndex while that page still has text but no dubbing,
            // by putting the pager back on pageIndex. Example: pageIndex 2 has text and no audio,
            // and the scroll reports position 3: the pager returns to 2.
            if (position > pageIndex && !StringUtils2.isEmpty(pictureBooks.get(pageIndex).getContent()) &&
                    StringUtils2.isEmpty(pictureBooks.get(pageIndex).getDubbing_audio())) {

                mViewPager.setCurrentItem(pageIndex);

            } else if (StringUtils2.isEmpty(pictureBooks.get(position).getDubbing_audio()) && !StringUtils2.isEmpty(pictureBooks.get(position).getContent())) {

                // A text page without a dubbing that the scroll has reached becomes the current
                // item. A page with no text, or with a dubbing, lets the scroll continue.
                mViewPager.setCurrentItem(position);
            }

        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.log("testsize", position + "____" + currentIndex + "____" + pageIndex + "__" + pageCount);
            // A real page change ends playback from the previous page. The adapter's stop flag is
            // set, a still-playing picture-book player gets its completion callback, and both
            // players are stopped.
            if (position != currentIndex) {
                if (pagerAdapter != null) {
                    pagerAdapter.setStopPlayback(true);
                }

                if (com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).getCallback() != null
                        && com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).isPlaying()) {
                    com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).getCallback().onCompletion();
                }

                AudioPlayer.getInstance().notifyCompletion();
                AudioPlayer.getInstance().stop();
                com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).stop();
                com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).paused = false;

                LogUtils.log("aabbccee", "" + com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).getCallback());
            }

            // Positions up to pageIndex are accepted; for a selection beyond it, only currentIndex
            // is updated.
            if (position <= pageIndex) {
                LogUtils.log("index66666", "nowIndex===" + pageIndex + "size=====" + currentIndex + " ===arg0 " + position);
                mViewPager.setCurrentItem(position);
                // Reaching the frontier page when it has no text moves on by itself. After 400 ms
                // on the executor, pageHandler sets pageIndex one further and reports progress.
                // Pages before initialIndex never trigger this.
                if (position < pictureBooks.size() && StringUtils2.isEmpty(pictureBooks.get(position).getContent())
                        && position == pageIndex && position >= initialIndex) {

                    LogUtils.log("test123444445555", "555____");
                    executor.execute(new Runnable() {
                        public void run() {
                            try {
                                LogUtils.log("上报test123444445555", "444____");

                                Thread.sleep(400);

                                LogUtils.log("test123444445555", "2222____");


                                Message msg = pageHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = pageIndex + 1;
                                pageHandler.sendMessage(msg);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                LogUtils.log("test123444445555", "111____");

                            }
                        }
                    });
                }
            }

            // Updated last, so the comparison above still sees the previous position.
            currentIndex = position;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it shows the leave dialog, or does nothing while paging is
        // locked.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scrollLocked)
                return true;
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    @NotNull
    public String getTitleName() {
        return materialName;
    }

    @SuppressLint("SetTextI18n")
    private void loadBookData(int groupId) {

        // If data.json is missing or empty, the method returns without building the pager.
        // requestPictureBookData still sets the error layout to type 4 afterwards.
        String pictureBookJsonStr = FileUtils2.readFileFromDir(picBookPath, "data.json");

        LogUtils.log("pictureBookJsonStr =====" + pictureBookJsonStr);

        if (!TextUtils.isEmpty(pictureBookJsonStr)) {
            try {
                // Earlier pages are dropped so that a retry does not append duplicates.
                if (pictureBooks == null) {
                    pictureBooks = new ArrayList<>();
                } else {
                    pictureBooks.clear();
                }

                PicBookMateralListBean.DataBean.ListBean pictureBookBean = new PicBookMateralListBean.DataBean.ListBean();
                List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dubListBeans = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(pictureBookJsonStr);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PictureBookBean pictureBook = new PictureBookBean();
                        JSONObject jsonDitcell = jsonArray.optJSONObject(i);
                        JSONArray imgUrl = jsonDitcell.optJSONArray("images");
                        List<String> urlList = new ArrayList<>();
                        if (imgUrl != null && imgUrl.length() > 0) {
                            for (int j = 0; j < imgUrl.length(); j++) {
                                // Image and audio names are stored with their subfolder prefix;
                                // for example, a.png becomes images/a.png.
                                urlList.add("images/" + imgUrl.optString(j));
                            }
                        }
                        pictureBook.setImages(urlList);
                        JSONArray audios = jsonDitcell.optJSONArray("audios");
                        List<String> audioList = new ArrayList<>();
                        if (audios != null && audios.length() > 0) {
                            LogUtils.log("testaudioarray", audios.length() + "___");
                            for (int j = 0; j < audios.length(); j++) {
                                audioList.add("audios/" + audios.optString(j));
                            }
                            LogUtils.log("testaudioarray11", audioList.size() + "___");
                        }
                        pictureBook.setAudios(audioList);
                        // Text is stored only after ChivoxTextUtils.cleanText. A page whose stored
                        // content is empty is treated as having no text everywhere in this class.
                        String content = ChivoxTextUtils.cleanText(jsonDitcell.optString("content"));
                        pictureBook.setContent(content);
                        pictureBook.setContent_attr(jsonDitcell.optInt("content_attr"));
                        int contentId = jsonDitcell.optInt("content_id");
                        pictureBook.setContent_id(contentId);
                        pictureBook.setGroup_id(groupId);

                        // A server dubbing with the same content id fills in the page's audio,
                        // text and score, and is also copied into the dub list. Example: page
                        // content_id 12 matches server entry 12, so isPageFinished is true for
                        // that page. If several entries share an id, the last one's values stay on
                        // the page, but each one adds a dub list entry.
                        for (int j = 0; j < coursePicbooks.size(); j++) {
                            if (contentId == coursePicbooks.get(j).getContent_id()) {
                                LogUtils.log("test_dubbing_audio", coursePicbooks.get(j).getDubbing_audio());
                                pictureBook.setDubbing_audio(coursePicbooks.get(j).getDubbing_audio());
                                pictureBook.setDubbing_text(coursePicbooks.get(j).getDubbing_text());
                                pictureBook.setScore(coursePicbooks.get(j).getScore());

                                MyPicBookTapeListBean.DataBean.ListBean.DubListBean dubListBean = new MyPicBookTapeListBean.DataBean.ListBean.DubListBean();
                                dubListBean.setContent_id(pictureBook.getContent_id());
                                dubListBean.setDubbing_audio(pictureBook.getDubbing_audio());
                                dubListBean.setScore(pictureBook.getScore());
                                dubListBeans.add(dubListBean);

                            }
                        }
                        pictureBooks.add(pictureBook);
                    }
                    pictureBookBean.setDub_list(dubListBeans);
                    // The dub list is stored only when data.json holds at least one page.
                    pictureBookList.add(pictureBookIndex, pictureBookBean);
                }

            } catch (JSONException e) {
                // On a parse error, the pages parsed so far are kept and the screen is still built
                // from them.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pageCount = pictureBooks != null ? pictureBooks.size() : 0;
            setupAdapter();

            // Shows the 1-based position out of pageCount; for example, currentIndex 2 of 6 pages
            // gives 3/6. An index equal to pageCount shows the last page as N/N.
            if (currentIndex == pageCount) {
                toolbarTitleTv.setText(pageCount + "/" + pageCount);
                mViewPager.setCurrentItem(pageCount - 1);
            } else {
                toolbarTitleTv.setText((currentIndex + 1) + "/" + pageCount);
                mViewPager.setCurrentItem(currentIndex);
            }

            // A one-page book is checked here at once, rather than waiting for a page change.
            if (pageCount == 1) checkFinish(true);

        }
    }

    private void reportTimeLogic() {
        // Sends the study start once per material and student: a stored NewStudyPerformRealm with
        // this material id means it was already sent.
        int isHaveReport = 0;
        try {
            // If the query throws NoSuchFieldException, the flag stays 0 and the report is sent.
            RealmResults<NewStudyPerformRealm> newStudyPerformRealms = (RealmResults<NewStudyPerformRealm>) RealmManager.with(realm).findAllString(NewStudyPerformRealm.class, "studentId", AppContext.getInstance().getUserInfo().getStudent_id());
            LogUtils.log("test_realm_check1", newStudyPerformRealms.size() + "___");
            for (NewStudyPerformRealm r : newStudyPerformRealms) {
                LogUtils.log("test_realm_check2", r + "___" + r.getNew_material_id() + materialId);
                if (r.getNew_material_id() == materialId) {
                    isHaveReport = 1;
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (isHaveReport == 0) {
            ServerApi.reportStudyPerformance(classId + "", materialId + "", startTime + "", "", null, null, new ResponseCallback2() {
                @Override
                public void onError(Call request, Exception e) {

                    LogUtils.log("new_study_report_erro", e.toString());
                }

                @Override
                public void onResponse(String re) {

                    LogUtils.log("new_study_report_response", re);
                    try {
                        // On success, data.material_statistics_id is stored with student, material
                        // and startTime, so later opens skip the report; a missing id is stored as
                        // 0. A response without data throws JSONException, and nothing is stored.
                        JSONObject jsonObject = new JSONObject(re);
                        JSONObject data = jsonObject.getJSONObject("data");
                        int material_statistics_id = data.optInt("material_statistics_id");
                        LogUtils.log("new_study_report_response", material_statistics_id + "_");

                        NewStudyPerformRealm newStudyPerformRealm = new NewStudyPerformRealm();
                        newStudyPerformRealm.setStudentId(AppContext.getInstance().getUserInfo().getStudent_id());
                        newStudyPerformRealm.setNew_material_id(materialId);
                        newStudyPerformRealm.setStart_time(startTime);
                        newStudyPerformRealm.setMaterial_statistics_id(material_statistics_id + "");
                        if (!realm.isClosed()) {
                            RealmManager.with(realm).insert(newStudyPerformRealm);
                        }


                    } catch (JSONException e) {
                        LogUtils.log("new_study_report_response_error", e.toString() + "_");

                        e.printStackTrace();
                    }
                }
            });
        }

    }


    private void reportDubbingProgress(int index) {

        // Sends the percentage from computeProgress together with the page index; either outcome
        // is only logged.
        LogUtils.log("test_updatate_arg", "+" + materialId + "__" + computeProgress(index) + "__" + index);

        ServerApi.updateStudyDubbingProgress(activity, materialId + "",
                computeProgress(index) + "", index + "",
                new ResponseCallback2() {
                    @Override
                    public void onError(Call request, Exception e) {
                        LogUtils.log("上报失败======" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String re) {
                        LogUtils.log("上报成功======" + re);
                    }
                });
    }

    private void confirmExit() {
        onSwitchAccountDialog();
    }

    private void requestPictureBookData() {

        // Without a connection it only shows a toast and sets the error layout to type 1.
        // Otherwise the layout shows type 2 while the request runs.
        if (NetworkUtils.isConnected()) {
            mErrorLayout.setErrorType(2);
            LogUtils.log("test_getnew_study_dubbing", materialId + "___" + classId);
            ServerApi.studyDubbingAudios(classId + "", materialId + "",
                    this, new ResponseCallback2() {

                        @Override
                        public void onError(Call request, Exception e) {
                            CommonBaseApplication.showShortBottomToast("请求失败，请稍后重试");
                            mErrorLayout.setErrorType(1);
                        }

                        @Override
                        public void onResponse(String re) {
                            LogUtils.log("绘本录音读音 response", classId + "__" + materialId + " ======= " + re);
                            try {
                                JSONObject json = new JSONObject(re);
                                int code = json.optInt("code");
                                String message = json.optString("message");
                                if (code == 0) {
                                    // coursePicbooks must be set before loadBookData, which merges
                                    // it into the pages.
                                    coursePicbooks = JsonParser.parsePicbooks(re);
                                    JSONObject data = json.getJSONObject("data");
                                    int groupId = data.optInt("group_id");
                                    loadBookData(groupId);
                                    mErrorLayout.setErrorType(4);
                                } else if (ServerApi.handleErrorCode(NewPictureBooksTapeActivity.this, code, message, re)) {
                                    // When handleErrorCode returns true, no toast is shown here;
                                    // otherwise the server's message is shown.
                                    mErrorLayout.setErrorType(1);
                                } else {
                                    CommonBaseApplication.showShortBottomToast(message);
                                    mErrorLayout.setErrorType(1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonBaseApplication.showShortBottomToast("请求失败，请稍后重试");
                                mErrorLayout.setErrorType(1);
                            }
                        }
                    });
        } else {
            CommonBaseApplication.showShortBottomToast("网络异常,请将查网络");
            mErrorLayout.setErrorType(1);
        }
    }

    /**
     * Progress counts audio clips, not pages: the clips of the dubbed pages before index, out of
     * the clips of all pages.
     */
    private int computeProgress(int index) {
        int count = 0;
        int readCount = 0;
        for (int i = 0; i < pictureBooks.size(); i++) {
            count = count + pictureBooks.get(i).getAudios().size();
        }
        for (int i = 0; i < index; i++) {
            if (!StringUtils2.isEmpty(pictureBooks.get(i).getDubbing_audio())) {
                readCount = readCount + pictureBooks.get(i).getAudios().size();
            }
        }
        // Truncated percentage. Example: pages with 2, 3 and 5 clips, index 2, and only page 0
        // dubbed gives 2 * 100 / 10 = 20. If no page has clips, both counts are 0, and the
        // resulting float NaN casts to 0.
        return (int) ((float) (readCount * 100) / count);
    }

    private void skipEmptyPages(LayoutInflater inflater) {
        // Moves skipIndex forward while the page at it has no text, but never past the last page.
        if (skipIndex < pictureBooks.size() - 1 && StringUtils2.isEmpty(pictureBooks.get(skipIndex).getContent())) {
            skipIndex++;
            skipEmptyPages(inflater);
        }
    }

    /**
     * singlePage is true for a single-page book; both branches compare currentIndex to the last index.
     */
    private void checkFinish(boolean singlePage) {
        // Acts only when currentIndex is the last page and that page is finished. It then averages
        // the scores of the pages with text and shows the finish dialog.
        float avgScore = 0;
        int readCount = 0;
        if (singlePage) {

            if (pictureBooks.size() == currentIndex + 1) {
                if (isPageFinished(pictureBooks.get(currentIndex))) {

                    for (int i = 0; i < pictureBooks.size(); i++) {
                        PictureBookBean pictureBook = pictureBooks.get(i);
                        if (!StringUtils2.isEmpty(pictureBook.getContent())) {
                            readCount++;
                            avgScore += pictureBook.getScore();
                        }
                    }
                    // The sum is cast to int before dividing, so the mean is truncated: scores 81
                    // and 84 give 165 / 2 = 82. With no text pages the sum is 0 and size is at
                    // least 1, giving 0.
                    if (readCount == 0) {
                        avgScore = (int) avgScore / pictureBooks.size();

                    } else {
                        avgScore = (int) avgScore / readCount;
                    }
                    showFinishDialog((int) avgScore);
                }
            }

        } else {
            if (pictureBooks.size() == currentIndex + 1 && isPageFinished(pictureBooks.get(currentIndex))) {
                for (int i = 0; i < pictureBooks.size(); i++) {
                    PictureBookBean pictureBook = pictureBooks.get(i);
                    if (!StringUtils2.isEmpty(pictureBook.getContent())) {
                        readCount++;
                        avgScore += pictureBook.getScore();
                    }
                }
                if (readCount == 0) {
                    avgScore = (int) avgScore / pictureBooks.size();

                } else {
                    avgScore = (int) avgScore / readCount;
                }
                showFinishDialog((int) avgScore);
            }

        }

    }

    @Override
    public void onEvent(Object... values) {
        // Called by the adapter through the save listener. The values must be an Integer page, a
        // String path, an Integer content id and an Integer score, or the casts throw. The page
        // value is not used.
        int page = (int) values[0];
        String audioPath = (String) values[1];
        int contentId = (int) values[2];
        int score = (int) values[3];

        // Needs loadBookData to have stored an entry at pictureBookIndex; with none, get throws
        // IndexOutOfBoundsException.
        PicBookMateralListBean.DataBean.ListBean pictureBookBean = pictureBookList.get(pictureBookIndex);
        List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dubListBeans = pictureBookBean.getDub_list();
        if (dubListBeans == null) {
            dubListBeans = new ArrayList<>();
        }
        MyPicBookTapeListBean.DataBean.ListBean.DubListBean dubListBean = new MyPicBookTapeListBean.DataBean.ListBean.DubListBean();
        dubListBean.setContent_id(contentId);
        dubListBean.setDubbing_audio(audioPath);
        dubListBean.setScore(score);
        // The entry of the same content id is replaced; a page without one gets a new entry. The
        // list holds only dubbed pages, so its positions are not page numbers.
        int entry = dubListBeans.size();
        for (int i = 0; i < dubListBeans.size(); i++) {
            if (dubListBeans.get(i).getContent_id() == contentId) {
                entry = i;
            }
        }
        if (entry >= dubListBeans.size()) {
            dubListBeans.add(dubListBean);
        } else {
            dubListBeans.set(entry, dubListBean);
        }
        pictureBookBean.setDub_list(dubListBeans);
        pictureBookList.add(pictureBookIndex, pictureBookBean);
    }

    private boolean isPageFinished(PictureBookBean pictureBook) {
        // Only a text page without a dubbing audio counts as unfinished.
        if (StringUtils2.isEmpty(pictureBook.getContent())) {
            return true;
        } else if (!StringUtils2.isEmpty(pictureBook.getDubbing_audio())) {
            return true;
        }
        return false;
    }

    private void addEmptyPages(LayoutInflater inflater) {
        // Adds one view for each consecutive text-less page from nextInflateIndex, stopping before
        // the last index.
        if (nextInflateIndex < pictureBooks.size() - 1 && StringUtils2.isEmpty(pictureBooks.get(nextInflateIndex).getContent())) {
            pageViews.add(inflater.inflate(R.layout.pic_book_pageview_word, null));
            nextInflateIndex++;
            addEmptyPages(inflater);
        }
    }


    /**
     * Created on the thread that builds the activity, so message 1 is handled there, not on the
     * executor. msg.obj must be an Integer page index.
     */
    @SuppressLint("HandlerLeak")
    public Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                LogUtils.log("test123444445555", "333____");

                // Moves the frontier to the posted index, for example 3 when onPageSelected posts
                // from page 2. It then reports progress counting the dubbed pages before that
                // index.
                pageIndex = (int) msg.obj;
                LogUtils.log("index333", " === " + pageIndex);
                reportDubbingProgress(pageIndex);
            }
            super.handleMessage(msg);
        }


    };


    private void showFinishDialog(final float avgScore) {
        // Only one finish dialog shows at a time. While it is open, paging is locked and back
        // cannot dismiss it.
        if ((finishDialog == null || !finishDialog.isShowing())) {
            scrollLocked = true;
            mViewPager.setScrollble(false);
            CommonDialog.widthMode = 0;
            finishDialog = DialogUtils.createCommonDialog(activity);
            // A first back press is swallowed; repeats and other keys pass through.
            finishDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && arg2.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
            finishDialog.setHtmlMessage("您已完成整本绘本的配音，提交后可生成配音总成绩，是否提交?");
            finishDialog.setHeaderVisibility(View.GONE);
            finishDialog.setCancelable(false);
            finishDialog.setCanceledOnTouchOutside(false);
            finishDialog.setPositiveButton("提交",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mViewPager.setScrollble(true);
                            scrollLocked = false;
                            LogUtils.log("test_materialName11", "__" + materialName);

                            Intent intent = new Intent();
                            Bundle picbookBundle = new Bundle();
                            // The group id comes from page 0. The bundle mirrors the one this
                            // screen was started with, plus the average score and the dub list.
                            picbookBundle.putInt("group_id", pictureBooks.get(0).getGroup_id());
                            picbookBundle.putInt("avg_score", (int) (avgScore));
                            picbookBundle.putString("classId", classId);
                            picbookBundle.putString("material_name", materialName);
                            picbookBundle.putInt("material_id", materialId);
                            picbookBundle.putInt("material_type", materialType);
                            picbookBundle.putString("picbook_image", picbookImage);
                            picbookBundle.putString("pictureBookPath", picBookPath);
                            picbookBundle.putInt("pictureBookIndex", pictureBookIndex);
                            picbookBundle.putInt("is_allow_dubbing", isAllowDubbing);
                            // pictureBookList travels as a Serializable extra, and this activity
                            // finishes right after starting the next one.
                            picbookBundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                            intent.putExtra("picbookBundle", picbookBundle);
                            intent.setClass(activity, NewReadPicBookFinishActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                        }
                    });
            finishDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only unlocks paging; the dialog can show again at the next idle
                    // scroll state on the last page.
                    mViewPager.setScrollble(true);
                    scrollLocked = false;
                    dialog.dismiss();
                }
            });
            finishDialog.show();
        }
    }

    /**
     * 配音退出Dialog
     */
    private void onSwitchAccountDialog() {
        // Leave confirmation. The positive button runs FinishAfterDismissRunnable on the UI thread
        // with this activity and the dialog; cancel or a tap outside only closes the dialog.
        CommonDialog.widthMode = 0;
        final CommonDialog mCommonDialog = DialogUtils.createCommonDialog(this);
        mCommonDialog.setHtmlMessage("配音练习还未完成,确定离开?");
        mCommonDialog.setHeaderVisibility(View.GONE);
        mCommonDialog.setCanceledOnTouchOutside(true);
        mCommonDialog.setPositiveButton("确定", (dialog, which) -> runOnUiThread(new FinishAfterDismissRunnable(this, dialog)));
        mCommonDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        mCommonDialog.show();
    }

    /**
     * Handed to PictureBookPagerAdapter in setupAdapter; each message code below changes paging,
     * saved entries or reporting.
     */
    @SuppressLint("HandlerLeak")
    Handler scrollHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 0 locks paging and the back actions.
                case 0:
                    LogUtils.log("PIC_SCROW", "11111");
                    scrollLocked = true;
                    mViewPager.setScrollble(false);
                    break;
                // 1 unlocks paging. obj must be an Integer, and only obj 2 with arg1 0 unlocks the
                // next page through addNextPage.
                case 1:
                    LogUtils.log("PIC_SCROW", "2222");
                    scrollLocked = false;
                    mViewPager.setScrollble(true);
                    int result = (int) msg.obj;
                    int isDubbingAudio = msg.arg1;
                    LogUtils.log("isDubbingAudio", " =================== " + isDubbingAudio);
                    if (result == 2 && isDubbingAudio == 0) {
                        addNextPage();
                    }
                    break;
                // 8 cancels OkHttp requests tagged with this handler.
                case 8:
                    OkHttpManager.getInstance().cancelByTag(this);
                    break;
                // 2 upserts by eName. Trace with [a, b]: incoming b mismatches a, so isExist is
                // true, then matches b, so isExist is false; the entry is updated and nothing is
                // added. Incoming c mismatches both, isExist stays true and c is appended. An
                // empty list skips the loop, and the size check appends.
                case 2:
                    LogUtils.log("PIC_SCROW", "333");
                    UrlBean urlBean = (UrlBean) msg.obj;
                    boolean isExist = false;
                    for (int i = 0; i < urlBeans.size(); i++) {
                        UrlBean itemUrlBean = urlBeans.get(i);
                        if (itemUrlBean.geteName().equals(urlBean.geteName())) {
                            isExist = false;
                            itemUrlBean.seteName(urlBean.geteName());
                            itemUrlBean.setUrl(urlBean.getUrl());
                            itemUrlBean.setCateId(urlBean.getCateId());
                            itemUrlBean.setMaterialId(urlBean.getMaterialId());
                            itemUrlBean.setClassId(classId);
                            urlBeans.set(i, itemUrlBean);
                            break;
                        } else {
                            isExist = true;
                        }
                    }
                    if (urlBeans.size() < 1 || isExist) {
                        urlBean.setClassId(classId);
                        urlBeans.add(urlBean);
                    }
                    if (dataSave == null) {
                        dataSave = new ListDataSave(getApplicationContext(), "upWorld");
                    }
                    LogUtils.log("保存 urlBeans.size()", " ===&&=== " + urlBeans.size());
                    // The whole list is saved each time under failWorld, in the upWorld store
                    // created on first use.
                    dataSave.setDataList("failWorld", urlBeans);
                    break;
                // 4 unlocks paging and enables right scrolling.
                case 4:
                    LogUtils.log("PIC_SCROW", "4444");
                    scrollLocked = false;
                    mViewPager.setScrollble(true);
                    mViewPager.setScrollRightble(true);
                    break;
                // 5 unlocks paging but keeps right scrolling off.
                case 5:
                    LogUtils.log("PIC_SCROW", "5555");
                    scrollLocked = false;
                    mViewPager.setScrollble(true);
                    mViewPager.setScrollRightble(false);
                    break;
                // 6 shows the finish dialog with a score that must arrive as a Float.
                case 6:
                    LogUtils.log("PIC_SCROW", "666");
                    float score = ((float) msg.obj);
                    showFinishDialog(score);
                    break;
                // 7 schedules the same delayed progress report as onPageSelected, for the Integer
                // page index in obj.
                case 7:
                    LogUtils.log("PIC_SCROW", "7777");
                    final int index = (int) msg.obj;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(400);

                                Message msg = pageHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = index;
                                pageHandler.sendMessage(msg);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    break;
            }
        }
    };

}
