/*
 * Runs the class circle of weekly comments. CirclePresenter loads pages and hands each one to
 * update2loadData, which replaces the list on a reload or appends it otherwise. The reply target
 * is the CircleCommentInfo kept in commentConfig by updateEditTextBodyVisible. The target* helpers
 * read ids from the list row at its circlePosition when that index is in range, and otherwise fall
 * back to the ids taken from the intent. Typed text goes through sendTextComment, while media
 * arriving in onCreate or onNewIntent goes through publishMedia to a presenter upload request. The
 * static instance is set on create and cleared on destroy only if it still refers to this screen.
 */
package com.garvafen.app.weeklycomment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.weeklycomment.adapter.CircleAdapter;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.app.weeklycomment.mvp.contract.CircleContract;
import com.garvafen.app.weeklycomment.mvp.presenter.CirclePresenter;
import com.garvafen.app.weeklycomment.selectphoto.Bimp;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class circle of weekly comments: the comments (text, images, audio, video) of one weekly note, or
 * with isQuickReplay the comments waiting for the user's reply ("回复我的", from the message tab).
 * The list is paged by CirclePresenter; a reply is typed in the bottom editor. Extras: isQuickReplay,
 * title, weekly_send_id, and for a reply opened from another row commentType (0 public, 1 reply),
 * commentToUserId, commentId, currentCommentId, commentTouserName. A video from the recorder (path,
 * capture) or pictures from the picker (Bimp.drr) are posted to the weekly note.
 */
public class MainActivity extends BaseAppCompatActivity implements CircleContract.View, View.OnClickListener {

    /** The open circle screen, or null; passed to the server error handler. */
    public static MainActivity instance;

    /**
     * Released in onDestroy.
     */
    private CirclePresenter presenter;
    private CircleAdapter circleAdapter;
    private XRecyclerView recyclerView;
    private EmptyLayout errorLayout;
    private LinearLayout editTextBody;
    private EditText editText;

    private boolean isQuickReplay;
    /**
     * An empty string means no particular weekly note.
     */
    private String weeklySendId = "";
    /** Reply target given by the intent (used while no list row is the target). */
    private String currentCommentId = "";
    /**
     * Fallback author id for targetUserId; null when the extra is absent.
     */
    private String commentToUserId = "";
    /** The comment of the row whose reply button opened the screen; its reply shows under it. */
    private int commentId;
    /**
     * Assigned only when the editor is made visible; hiding the editor keeps the previous target
     * for later sends and media posts.
     */
    private CircleCommentInfo commentConfig;
    private TextView toolbarTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_comment);
        instance = this;

        Intent intent = getIntent();
        isQuickReplay = intent.getBooleanExtra("isQuickReplay", false);
        // getIntExtra defaults to 0, and 0 is turned into "", so a missing extra means no
        // particular note.
        weeklySendId = "" + intent.getIntExtra("weekly_send_id", 0);
        if ("0".equals(weeklySendId)) {
            weeklySendId = "";
        }
        String title = intent.getStringExtra("title");

        ImageView toolbarLeftImg = findViewById(R.id.toolbar_left_img);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        toolbarLeftImg.setOnClickListener(this);
        // Falls back to the default title when no title extra is given.
        toolbarTitleTv.setText(TextUtils.isEmpty(title) ? "班级圈" : title);

        editTextBody = findViewById(R.id.editTextBodyLl);
        editText = findViewById(R.id.et_sendmessage);
        Button sendBtn = findViewById(R.id.btn_send);
        sendBtn.setOnClickListener(this);

        presenter = new CirclePresenter(this);
        circleAdapter = new CircleAdapter(this);
        circleAdapter.setCirclePresenter(presenter, isQuickReplay);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until update2loadData learns from presenter.totalCount that more
        // rows exist.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(circleAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // loadType 1 reloads from the first page; 2 asks for the next page.
                presenter.loadData(isQuickReplay, 1, weeklySendId);
            }

            @Override
            public void onLoadMore() {
                presenter.loadData(isQuickReplay, 2, weeklySendId);
            }
        });

        errorLayout = findViewById(R.id.error_layout);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout shows the loading state and reloads from the first
                // page.
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.loadData(isQuickReplay, 1, weeklySendId);
            }
        });

        // Opened from the "reply" button of another row: the editor starts on that comment.
        if (intent.hasExtra("commentType")) {
            // Unlike weeklySendId, a missing extra here becomes "0", not "".
            currentCommentId = "" + intent.getIntExtra("currentCommentId", 0);
            commentToUserId = intent.getStringExtra("commentToUserId");
            commentId = intent.getIntExtra("commentId", 0);
            CircleCommentInfo config = new CircleCommentInfo();
            // 0 selects PUBLIC; any other value selects REPLY.
            config.commentType = intent.getIntExtra("commentType", 0) == 0
                    ? CircleCommentInfo.CommentType.PUBLIC : CircleCommentInfo.CommentType.REPLY;
            config.replyUserId = commentToUserId;
            config.replyUserName = intent.getStringExtra("commentTouserName");
            // This config gets no row position here; sendTextComment later finds the row by
            // matching commentId.
            updateEditTextBodyVisible(View.VISIBLE, config);
        }

        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The first page is requested before publishMedia, so media passed at launch is posted
        // while the list is still loading.
        presenter.loadData(isQuickReplay, 1, weeklySendId);
        publishMedia(intent);
    }

    @Override
    public String getTitleName() {
        // Returns the shown title, which is the default when no title extra was given.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only media is handled; other extras of the new intent are ignored, and getIntent still
        // returns the first intent.
        publishMedia(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
        }
        // Cleared only if no newer screen has already replaced this one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_left_img) {
            finish();
        } else if (id == R.id.btn_send) {
            sendTextComment();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open editor, and only a second press leaves the screen.
        if (editTextBody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, null);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sends the typed text (content type 9) to the comment the editor points at and shows it in the
     * list at once.
     */
    private void sendTextComment() {
        // Trimmed, so whitespace-only text counts as empty.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonBaseApplication.showShortBottomToast("评论内容不能为空...");
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
            return;
        }
        // Without a stored target, a fresh config is used, and the helpers fall back to the intent
        // ids when its position matches no row.
        CircleCommentInfo config = commentConfig != null ? commentConfig : new CircleCommentInfo();
        // The request goes out before the row lookup below, so it uses whatever target is known at
        // this point.
        presenter.publicCommentData(targetWeeklySendId(config), targetParentCommentId(config),
                targetUserId(config), WeeklyCommentBean.TYPE_TEXT, content, null);
        // When there is no row position, the loop searches for the row whose comment_id equals
        // commentId and stops at the first match (for example, id 57 in row 3 sets position 3). It
        // writes into commentConfig when one is stored.
        for (int i = 0; config.circlePosition < 0 && i < circleAdapter.getDatas().size(); i++) {
            if (circleAdapter.getDatas().get(i).getComment_id() == commentId) config.circlePosition = i;
        }
        // The reply is only echoed locally when a row is known; otherwise it appears after a
        // reload.
        if (config.circlePosition >= 0) {
            presenter.addComment(circleAdapter, content, config);
        }
        editText.setText("");
        // Hiding the editor does not clear commentConfig.
        updateEditTextBodyVisible(View.GONE, null);
    }

    /**
     * A recorded or imported video (extras path and capture) or the pictures picked in
     * ImageGridActivity (Bimp.drr) are uploaded and posted like a reply to the current target.
     */
    private void publishMedia(Intent intent) {
        CircleCommentInfo config = commentConfig != null ? commentConfig : new CircleCommentInfo();
        // A video takes precedence, and any picked pictures stay in Bimp.drr until a later call.
        String videoPath = intent.getStringExtra("path");
        if (!TextUtils.isEmpty(videoPath)) {
            String capture = intent.getStringExtra("capture");
            // File.length gives 0 for a file that does not exist.
            long size = new File(videoPath).length();
            presenter.getQiNiuToken(targetWeeklySendId(config), targetParentCommentId(config), targetUserId(config),
                    WeeklyCommentBean.TYPE_VIDEO, videoPath, 0, capture, size);
            return;
        }
        if (Bimp.drr.size() > 0) {
            // All picture paths go into one comma-separated string, for example "a.jpg,b.jpg".
            String content = TextUtils.join(",", Bimp.drr);
            // Cleared before the upload request so a later intent does not post the same pictures
            // again.
            Bimp.drr.clear();
            Bimp.max = 0;
            presenter.getQiNiuToken(targetWeeklySendId(config), targetParentCommentId(config), targetUserId(config),
                    WeeklyCommentBean.TYPE_IMG, content, 0, null, 0);
        }
    }

    /**
     * Returns null when circlePosition is outside the list, which makes callers use the intent
     * values.
     */
    private WeeklyCommentBean targetItem(CircleCommentInfo config) {
        List<WeeklyCommentBean> datas = circleAdapter.getDatas();
        if (config.circlePosition >= 0 && config.circlePosition < datas.size()) {
            return datas.get(config.circlePosition);
        }
        return null;
    }

    private String targetWeeklySendId(CircleCommentInfo config) {
        WeeklyCommentBean item = targetItem(config);
        // A row with weekly_send_id 42 gives "42".
        return item != null ? "" + item.getWeekly_send_id() : weeklySendId;
    }

    private String targetParentCommentId(CircleCommentInfo config) {
        WeeklyCommentBean item = targetItem(config);
        return item != null ? "" + item.getCurrent_comment_id() : currentCommentId;
    }

    /** The author of the comment (PUBLIC) or of the reply (REPLY) being answered. */
    private String targetUserId(CircleCommentInfo config) {
        WeeklyCommentBean item = targetItem(config);
        if (item == null) {
            return commentToUserId;
        }
        // For a REPLY whose commentPosition is inside the child list, the answer goes to that
        // child's author. Otherwise it goes to replyUserId when set, and else to the row's author.
        if (config.commentType == CircleCommentInfo.CommentType.REPLY && item.getChild() != null
                && config.commentPosition >= 0 && config.commentPosition < item.getChild().size()) {
            return item.getChild().get(config.commentPosition).getComment_user_id();
        }
        return TextUtils.isEmpty(config.replyUserId) ? item.getComment_user_id() : config.replyUserId;
    }

    // ------------------------------------------------------------------ CircleContract.View

    @Override
    public void update2DeleteCircle(String circleId) {
        // Removes every row whose comment_id, as text, equals circleId, including duplicates.
        Iterator<WeeklyCommentBean> it = circleAdapter.getDatas().iterator();
        while (it.hasNext()) {
            if (circleId.equals("" + it.next().getComment_id())) {
                it.remove();
            }
        }
        circleAdapter.notifyDataSetChanged();
    }

    /** Weekly comments show no likes, so there is nothing to redraw. */
    @Override
    public void update2AddFavorite(int circlePosition, UserIdentity addItem) {
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
    }

    @Override
    public void update2AddComment(int circlePosition, WeeklyCommentBean.ChildBean addItem) {
        List<WeeklyCommentBean> datas = circleAdapter.getDatas();
        // A null item or an out-of-range position is ignored without redrawing.
        if (addItem == null || circlePosition < 0 || circlePosition >= datas.size()) {
            return;
        }
        WeeklyCommentBean item = datas.get(circlePosition);
        // The child list is created the first time a reply is added.
        if (item.getChild() == null) {
            item.setChild(new ArrayList<WeeklyCommentBean.ChildBean>());
        }
        item.getChild().add(addItem);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        List<WeeklyCommentBean> datas = circleAdapter.getDatas();
        if (circlePosition < 0 || circlePosition >= datas.size() || datas.get(circlePosition).getChild() == null) {
            return;
        }
        Iterator<WeeklyCommentBean.ChildBean> it = datas.get(circlePosition).getChild().iterator();
        while (it.hasNext()) {
            // Removes every child with a matching id, not just the first.
            if (commentId.equals("" + it.next().getComment_id())) {
                it.remove();
            }
        }
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNewComment(WeeklyCommentBean item) {
        // The new comment goes at the top, and the empty layout is hidden because the list now has
        // at least one row.
        circleAdapter.getDatas().add(0, item);
        circleAdapter.notifyDataSetChanged();
        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CircleCommentInfo config) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextBody.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // The target is stored only when showing, so hiding with a null config keeps the last
            // target.
            commentConfig = config;
            String name = config != null ? config.replyUserName : null;
            // A name X gives the hint "回复X:"; with no name the hint is empty.
            editText.setHint(TextUtils.isEmpty(name) ? "" : "回复" + name + ":");
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void update2loadData(int loadType, List<WeeklyCommentBean> datas, int code, String msg) {
        // The spinner for the request's direction is stopped whatever the result.
        if (loadType == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        if (code == 0 && datas != null) {
            if (loadType == 1) {
                // A reload replaces the rows; any other load type appends to them.
                circleAdapter.setDatas(datas);
            } else {
                circleAdapter.getDatas().addAll(datas);
            }
            circleAdapter.notifyDataSetChanged();
            // With 20 rows and totalCount 35, load-more stays on; at 35 rows it turns off.
            recyclerView.setLoadingMoreEnabled(circleAdapter.getDatas().size() < presenter.totalCount);
            errorLayout.setErrorType(circleAdapter.getDatas().isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        } else {
            // On failure the rows already shown are kept, and the error layout only appears when
            // the list is empty.
            if (circleAdapter.getDatas().isEmpty()) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            if (!TextUtils.isEmpty(msg)) {
                CommonBaseApplication.showShortBottomToast(msg);
            }
        }
    }
}
