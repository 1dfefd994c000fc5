/*
 * Shows the chapter map and a two-column chapter list for one course, both filled from the same
 * lesson list that loadLessons fetches. A failed load or an empty list leaves the error layout up,
 * and tapping it reloads. On success the title, adapter and map view are fed, and the loading
 * layout stays until the map calls onShow. Tapping an unlocked lesson in the list opens
 * PresentationPopup with a LessonDialogClickHandler, while a locked lesson only shows a toast. The
 * map reports through ToggleCallback whether the latest lesson is off screen, which shows or hides
 * the locate button, and that button scrolls the map to lastLessonPosition().
 */
package com.garvafen.app.view.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.LessonListAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.InteractiveLessonListBean;
import com.garvafen.app.callback.ToggleCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.PresentationPopup;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.widget.InteractiveGrammarView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * AI 互动语法课的课程地图（extra "video_course_id"）：InteractiveGrammarView 画出各章节，点章节弹出
 * “课程学习 / 学习报告”（LessonDialogClickHandler）。右上角“目录”打开章节列表（lessonListLayout0 是遮罩，
 * lessonListLayout 是列表面板）；最新章节不在屏幕上时显示“定位”按钮，点它滚到该章节。
 * screenWidth / screenHeight 是地图按屏幕大小排版用的尺寸。
 */
public class GameCanvasActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Static, and overwritten by every onCreate before the layout is inflated, so the values are
     * already set when the layout's views are created.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Replaced as a whole by each successful load; list clicks index into it with the adapter
     * position.
     */
    public List<InteractiveLessonListBean> lessons = new ArrayList<>();
    public RelativeLayout lessonListLayout0;
    public RelativeLayout lessonListLayout;

    private InteractiveGrammarView interactiveView;
    private EmptyLayout errorLayout;
    private TextView titleTv;
    private ImageView locationImg;
    private LessonListAdapter lessonListAdapter;
    private String videoCourseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        setContentView(R.layout.interactive_grammar_layout);

        // Read as an int extra and sent as a string, so a missing extra gives "0".
        videoCourseId = String.valueOf(getIntent().getIntExtra("video_course_id", 0));

        interactiveView = findViewById(R.id.interactive_view);
        errorLayout = findViewById(R.id.error_layout);
        titleTv = findViewById(R.id.title_tv);
        locationImg = findViewById(R.id.location_img);
        lessonListLayout0 = findViewById(R.id.lesson_list_layout0);
        lessonListLayout = findViewById(R.id.lesson_list_layout);
        XRecyclerView recyclerView = findViewById(R.id.recyclerview);

        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.list_img).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        lessonListLayout0.setOnClickListener(this);
        locationImg.setOnClickListener(this);
        // The locate button, the mask and the panel all start hidden; the map callback and the
        // list button decide when they appear.
        locationImg.setVisibility(View.GONE);
        lessonListLayout0.setVisibility(View.GONE);
        lessonListLayout.setVisibility(View.GONE);

        lessonListAdapter = new LessonListAdapter(this);
        lessonListAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // The adapter was filled from this same list in onResponse, so positions line up.
            InteractiveLessonListBean bean = lessons.get(position);
            if (bean.getIs_unlock()) {
                PresentationPopup.getInstance().showPresentationPopup(this, view, bean.getLesson(), bean.getTitle(), bean.getStudy_report_url(),
                        new LessonDialogClickHandler(this, bean, String.valueOf(bean.getVideo_leson_id()), bean.getLesson(), bean.getStudy_report_url()));
            } else {
                CommonBaseApplication.showCenterToastAlt("完成上一课节才能学习本课节哦~");
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(lessonListAdapter);

        // runOnUiThread lets the map call these from any thread, while the visibility changes
        // still happen on the UI thread.
        interactiveView.setLoadingCallback(new ToggleCallback() {
            @Override
            public void onToggle(boolean lessonOffScreen) {
                runOnUiThread(() -> locationImg.setVisibility(lessonOffScreen ? View.VISIBLE : View.GONE));
            }

            @Override
            public void onShow() {
                // The loading layout is hidden only once the map reports it is shown, not when the
                // response arrives.
                runOnUiThread(() -> errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT));
            }
        });
        // Tapping the error or empty layout retries the whole load.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLessons();
            }
        });
        loadLessons();
    }

    private void loadLessons() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ServerApi.videoLessonLists(this, videoCourseId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                List<InteractiveLessonListBean> list = JsonParser.parseInteractiveLessons(response);
                // A null parse result becomes an empty list, so the checks below never see null.
                lessons = list == null ? new ArrayList<InteractiveLessonListBean>() : list;
                // With no lessons the map is never fed, and the NODATA layout stays up.
                if (lessons.isEmpty()) {
                    errorLayout.setErrorType(EmptyLayout.NODATA);
                    return;
                }
                // The course name is taken from the first lesson.
                titleTv.setText(lessons.get(0).getVideo_course_name());
                lessonListAdapter.setData(lessons);
                // the map is laid out for the lessons it is given, so they come first
                interactiveView.setLessonData(lessons, false);
                interactiveView.initInteractiveData(GameCanvasActivity.this);
            }
        });
    }

    /**
     * 最新学到的章节（last_lesson_num，从 1 开始）的下标。
     */
    private int lastLessonPosition() {
        if (lessons.isEmpty()) {
            return 0;
        }
        // last_lesson_num is read from the first lesson, shifted to a 0-based index and clamped
        // into range. For example, 12 lessons with 15 give min(14, 11) = 11, and 0 gives max(0,
        // -1) = 0.
        int last = lessons.get(0).getLast_lesson_num() - 1;
        return Math.max(0, Math.min(last, lessons.size() - 1));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.list_img) {
            // The mask and the panel are always shown and hidden together; tapping the mask closes
            // both, the same as the close button.
            lessonListLayout0.setVisibility(View.VISIBLE);
            lessonListLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.close_btn || id == R.id.lesson_list_layout0) {
            lessonListLayout0.setVisibility(View.GONE);
            lessonListLayout.setVisibility(View.GONE);
        } else if (id == R.id.location_img) {
            interactiveView.toCurrentLocation(lastLessonPosition());
        }
    }

    @Override
    protected void onDestroy() {
        // Runs the map view's bitmap teardown before the activity itself is destroyed.
        interactiveView.recyclerAllBitmap();
        super.onDestroy();
    }

    @NotNull
    @Override
    public String getTitleName() {
        // titleTv is null if this runs before onCreate binds it. Until a load succeeds, the text
        // is whatever the layout holds.
        return titleTv == null ? "" : titleTv.getText().toString();
    }
}
