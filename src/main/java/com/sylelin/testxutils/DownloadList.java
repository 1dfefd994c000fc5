/*
 * Shows the download tasks that have not succeeded yet, with live progress for each one. onCreate
 * binds the views, gets the DownloadManager from DownloadService and builds the adapter. The
 * adapter splits the manager's task list into finished and unfinished lists, and only the
 * unfinished list becomes rows. Binding a row points the task's handler callback at that row's
 * holder through a weak reference, so download events call refresh() to redraw the row. When a
 * task reaches 100%, refresh() splits the lists again so the task drops out. A long press asks for
 * confirmation before the task goes to ConfirmClickListener.
 */
package com.sylelin.testxutils;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.dialog.ConfirmDialog;
import app.tracking.DialogFactory;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.lidroid.xutils.http.HttpHandler;
import com.sylelin.testxutils.download.DownloadCallback;
import com.sylelin.testxutils.download.DownloadManager;
import com.sylelin.testxutils.download.DownloadService;
import com.sylelin.testxutils.download.DownloadTask;
import com.sylelin.testxutils.download.RequestCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DownloadList extends BaseAppCompatActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Self reference used to build the confirm dialog and by the item holders' font setup; it is
     * cleared in onDestroy.
     */
    private DownloadList activity;
    /**
     * Backs the list rows one to one: the row position is the index here, for both getView and the
     * long-press handler.
     */
    private List<DownloadTask> downloadingList;
    /**
     * Row kinds that getView switches on: an unfinished-count header, a finished-count header with
     * a clean action, and a task row.
     */
    private static final int VIEW_TYPE_DOWNLOADING = 0;
    private static final int VIEW_TYPE_FINISHED = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    @Bind(R.id.act_download_list)
    ListView actDownloadList;

    /**
     * 空状态布局
     */
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * 标题控件
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        activity = this;
        // Both lists must exist before the adapter is built below, because the adapter's
        // constructor calls refreshLists, which clears and fills them.
        finishedList = new ArrayList<DownloadTask>();
        downloadingList = new ArrayList<DownloadTask>();
        // The manager is fetched only while the field is still null; the adapter constructor reads
        // it straight away, so this must stay before the adapter is created.
        if (null == downloadManager) {
            downloadManager = DownloadService.getDownloadManager(this);
        }
        actDownloadList = (ListView) findViewById(R.id.act_download_list);
        actDownloadList.setOnItemLongClickListener(this);
        adapter = new DownloadAdapter();
        actDownloadList.setAdapter(adapter);

        initToolbar();
        applyToolbarFonts();
        // 注册事件
        AppNavigator.getInstance().register(this, null);

    }

    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Leaves only the left image visible and routes its clicks to onClick, which closes the
     * screen.
     */
    private void initToolbar() {
        toolbarTitleTv.setText("正在下载");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
    }

    private void applyToolbarFonts() {
        TextView[] mTexts = new TextView[]{
                toolbarTitleTv, toolbarRightTv
        };
        for (int i = 0; i < mTexts.length; i++) {
            TypefaceManager.getInstance(this).applyFont(mTexts[i]);
        }
    }

    /**
     * Only the left toolbar image acts, by finishing the activity; any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * The position indexes downloadingList directly, since getCount is that list's size. A null
     * entry returns false, which leaves the long click unconsumed. Otherwise the method returns
     * true after the dialog is shown. Cancel has no listener and just closes the dialog, while
     * confirm passes the task to ConfirmClickListener.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadTask download = downloadingList.get(position);
        if (null == download) {
            return false;
        }
        ConfirmDialog dialog = DialogFactory.createConfirmDialog(this.activity);
        dialog.setMessage("确定要删除此下载任务吗？");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new ConfirmClickListener(this, download));
        dialog.show();
        return true;
    }

    /**
     *  ------------------------ADAPTER-----------------------------
     */

    List<DownloadTask> finishedList;
    /**
     * Holds the list returned by the manager; refreshLists rebuilds both visible lists from it.
     */
    List<DownloadTask> allDownloads;
    DownloadAdapter adapter;

    class DownloadAdapter extends BaseAdapter {

        /**
         * Depends on downloadManager and both lists already being set by onCreate.
         */
        public DownloadAdapter() {
            allDownloads = downloadManager.getDownloadList();
            refreshLists();
        }

        /**
         * Rebuilds both lists from allDownloads by inserting at the front, which reverses the
         * order. For example, with [A, B, C] where only B succeeded, the result is downloading [C,
         * A] and finished [B]. The empty layout then gets type 4 when unfinished tasks exist, and
         * otherwise type 3 with the no-download image and message. This method does not notify the
         * ListView itself; refresh() calls notifyDataSetChanged afterwards.
         */
        public void refreshLists() {
            finishedList.clear();
            downloadingList.clear();
            for (DownloadTask download : allDownloads) {
                if (download.getState() == HttpHandler.State.SUCCESS) {
                    finishedList.add(0, download);
                } else {
                    downloadingList.add(0, download);
                }
            }

            if (downloadingList != null && downloadingList.size() > 0) {
                mErrorLayout.setErrorType(4);
            } else {
                mErrorLayout.setErrorType(3);
                mErrorLayout.setErrorImag(R.drawable.no_download_icon);
                mErrorLayout.setErrorMessage("您还没有正在下载的资源哦~");
            }
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getCount() {
            // Only unfinished tasks count as rows, so finished ones never appear in the list.
            return downloadingList == null ? 0 : downloadingList.size();
        }

        @Override
        public Object getItem(int position) {
            // Callers read downloadingList by position instead of going through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // type is fixed to VIEW_TYPE_ITEM here, so each new view inflates list_download_item
            // and keeps a DownloadItemHolder in its tag.
            int type = VIEW_TYPE_ITEM;
            DownloadCallback holder = null;
            if (convertView == null) {
                switch (type) {
                    case VIEW_TYPE_DOWNLOADING: {
                        convertView = LayoutInflater.from(DownloadList.this).inflate(R.layout.activity_downloadlist_downloadingtab, null);
                        holder = new DownloadingTabHolder();
                        ((DownloadingTabHolder) holder).downloadingText = (TextView) convertView.findViewById(R.id.act_downloadlist_tv_ing);
                        break;
                    }
                    case VIEW_TYPE_FINISHED: {
                        convertView = LayoutInflater.from(DownloadList.this).inflate(R.layout.activity_downloadlist_downloadfinishtab, null);
                        holder = new FinishedTabHolder();
                        ((FinishedTabHolder) holder).finishedText = (TextView) convertView.findViewById(R.id.act_download_tv_finish);
                        ((FinishedTabHolder) holder).cleanText = (TextView) convertView.findViewById(R.id.act_download_tv_clean);
                        ((FinishedTabHolder) holder).cleanText.setOnClickListener(new CleanClickListener(this));
                        break;
                    }
                    case VIEW_TYPE_ITEM: {
                        convertView = View.inflate(DownloadList.this, R.layout.list_download_item, null);
                        holder = new DownloadItemHolder();
                        ((DownloadItemHolder) holder).label = (TextView) convertView.findViewById(R.id.download_label);
                        ((DownloadItemHolder) holder).stateText = (TextView) convertView.findViewById(R.id.download_state);
                        ((DownloadItemHolder) holder).progressBar = (ProgressBar) convertView.findViewById(R.id.download_pb);
                        ((DownloadItemHolder) holder).stopLayout = (RelativeLayout) convertView.findViewById(R.id.download_stop_layout);
                        ((DownloadItemHolder) holder).stopButton = (ImageView) convertView.findViewById(R.id.download_stop_btn);
                        ((DownloadItemHolder) holder).progressText = (TextView) convertView.findViewById(R.id.download_progress_tv);
                        ((DownloadItemHolder) holder).applyFonts();
                        break;
                    }
                    default: {
                        holder = null;
                        break;
                    }
                }
                // Storing the holder in the tag lets a recycled view skip the inflate and
                // findViewById steps on its next use.
                convertView.setTag(holder);
            } else {
                switch (type) {
                    case VIEW_TYPE_DOWNLOADING: {
                        holder = (DownloadingTabHolder) convertView.getTag();
                        break;
                    }
                    case VIEW_TYPE_FINISHED: {
                        holder = (FinishedTabHolder) convertView.getTag();
                        break;
                    }
                    case VIEW_TYPE_ITEM: {
                        holder = (DownloadItemHolder) convertView.getTag();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            switch (type) {
                case VIEW_TYPE_DOWNLOADING: {
                    ((DownloadingTabHolder) holder).downloadingText.setText("进行中(" + downloadingList.size() + ")");
                    break;
                }
                case VIEW_TYPE_FINISHED: {
                    ((FinishedTabHolder) holder).finishedText.setText("已完成(" + finishedList.size() + ")");
                    break;
                }
                case VIEW_TYPE_ITEM: {
                    /**
                     *  取得每一个下载项
                     */
                    if (position < downloadingList.size()) {
                        DownloadTask item = downloadingList.get(position);
                        // A recycled holder may have shown another task, so its task is replaced
                        // before binding; refresh() reads this field.
                        holder.setDownloadTask(item);
                        bindItem((DownloadItemHolder) holder, item, downloadManager);
                    }
                    break;
                }
                default: {
                    break;
                }
            }

            return convertView;
        }

        private void bindItem(DownloadItemHolder holder, DownloadTask item, DownloadManager downloadManager) {
            if (item != null) {
                holder.label.setText(item.getLabel());
                holder.stateText.setText(getStateText(item) + "");
                if (item.getFileLength() > 0) {
                    // Percent is progress × 100 / length; for example, 5242880 of 20971520 bytes
                    // gives 25. A zero or unknown length shows 0 instead of dividing by it.
                    holder.progressBar.setProgress((int) (item.getProgress() * 100 / item.getFileLength()));
                } else {
                    holder.progressBar.setProgress(0);
                }
                // Both sizes are shown in MB by dividing bytes by 1024 twice.
                holder.progressText.setText(item.getProgress() / 1024 / 1024 + "MB/" + item.getFileLength() / 1024 / 1024 + "MB");

                if (item.getState() == HttpHandler.State.LOADING || item.getState() == HttpHandler.State.WAITING) {
                    holder.stopButton.setImageResource(R.drawable.download_start_icon);
                } else {
                    holder.stopButton.setImageResource(R.drawable.download_pause_icon);
                }

                // A new listener is set on every bind so that it captures the task this recycled
                // view now shows.
                holder.stopLayout.setOnClickListener(new DeleteClickListener(this, item, downloadManager));
            }
            /**
             *  刷新状态
             */
            HttpHandler handler = item.getHandler();
            if (handler != null) {
                DownloadManager.DownloadHandler callBack = (DownloadManager.DownloadHandler) handler.getRequestCallBack();
                // A RequestCallback is installed only when the callback has none, so an existing
                // one is kept.
                if (callBack.getRequestCallback() == null) {
                    callBack.setRequestCallback(new RequestCallback());
                }
                // The weak reference keeps the callback from holding the holder and its views
                // alive after the row is gone. Resetting it on each bind moves events to whichever
                // task the reused view shows now.
                callBack.setCallbackReference(new WeakReference<DownloadCallback>(holder));
            }
        }

    }


    /**
     * Row holder that the download callback drives through refresh(), with views filled in by
     * getView.
     */
    private class DownloadItemHolder extends DownloadCallback {
        public void applyFonts() {
            TextView[] fontTextViews = new TextView[]{
                    label, stateText, progressText
            };
            for (int i = 0; i < fontTextViews.length; i++) {
                TypefaceManager.getInstance(activity).applyFont(fontTextViews[i]);
            }
        }

        public TextView label;
        public TextView stateText;
        public ProgressBar progressBar;
        public TextView progressText;
        public RelativeLayout stopLayout;
        public ImageView stopButton;

        @Override
        public void refresh() {
            if (downloadTask != null) {
                if (downloadTask.getFileLength() > 0) {
                    int progress = (int) (downloadTask.getProgress() * 100 / downloadTask.getFileLength());
                    if (progress >= 100) {
                        progressBar.setProgress(100);
                        progressText.setText(downloadTask.getFileLength() / 1024 / 1024 + "MB/" + downloadTask.getFileLength() / 1024 / 1024 + "MB");
                        adapter.refreshLists();
                    } else {
                        progressBar.setProgress(progress);
                        progressText.setText(downloadTask.getProgress() / 1024 / 1024 + "MB/" + downloadTask.getFileLength() / 1024 / 1024 + "MB");
                        stateText.setText(getStateText(downloadTask) + "");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    progressBar.setProgress(0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the self reference and unregistering undo what onCreate set up, so nothing
        // keeps the finished activity reachable.
        super.onDestroy();
        this.activity = null;
        // 注销
        AppNavigator.getInstance().unregister(this, null);
    }

    /**
     * Starts from "下载中", so any state not matched below also shows that text.
     */
    private String getStateText(DownloadTask t) {
        String state = "下载中";
        if (t.getState() == HttpHandler.State.LOADING) {
            state = "下载中";
        } else if (t.getState() == HttpHandler.State.CANCELLED) {
            state = "暂停中";
        } else if (t.getState() == HttpHandler.State.FAILURE) {
            state = "重试";
        } else if (t.getState() == HttpHandler.State.STARTED) {
            state = "开始";
        } else if (t.getState() == HttpHandler.State.SUCCESS) {
            state = "下载成功";
        } else if (t.getState() == HttpHandler.State.WAITING) {
            state = "等待中";
        }

        return state;
    }

    /**
     * Set once in onCreate and passed to bindItem for each row's DeleteClickListener.
     */
    DownloadManager downloadManager;

    /**
     * Holder for the unfinished-count header; its refresh does nothing because the header shows no
     * progress.
     */
    private class DownloadingTabHolder extends DownloadCallback {
        TextView downloadingText;

        @Override
        public void refresh() {

        }
    }

    /**
     * Holder for the finished-count header and its clean action; refresh is empty for the same
     * reason.
     */
    private class FinishedTabHolder extends DownloadCallback {
        TextView finishedText;
        TextView cleanText;

        @Override
        public void refresh() {

        }
    }

}
