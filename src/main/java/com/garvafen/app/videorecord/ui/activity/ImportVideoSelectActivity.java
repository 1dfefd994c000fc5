/*
 * Shows the videos of one folder as a grid inside a ListView, using the folder path and name
 * passed in the "folder" and "foldername" extras. loadVideos queries MediaStore for paths starting
 * with the folder path. It keeps rows whose parent directory equals that folder ignoring case,
 * that are readable, pass FileUtils.checkFile and last at least 500 ms. Each kept video becomes a
 * ResourceItem carrying its rotation; the items are sorted by size and split into
 * COLUMN_COUNT-wide VideoRow groups for the adapter. Loading runs once, from onCreate through
 * initViews. Result 1010 from request 1011 is sent on as 1009 with the four video extras, which
 * the folder screen catches on its request 1010.
 */
package com.garvafen.app.videorecord.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.model.ResourceItem;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.videorecord.ui.BaseActivity;
import com.garvafen.app.videorecord.ui.activity.adapter.ImportVideoAdapter;
import com.garvafen.basemoudle.utils.ConvertUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.yixia.camera.util.DeviceUtils;
import com.yixia.camera.util.FileUtils;
import com.yixia.camera.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ImportVideoSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView titleRightTextView;
    private TextView titleLeftView;
    private TextView titleTextView;
    private ImageView titleRightView;
    protected View loadingView;
    protected TextView noDataView;
    private ListView videoList;
    private RelativeLayout backLayout;
    private ArrayList<VideoRow> rows;
    private ImportVideoAdapter adapter;
    private String folderPath;
    private String folderName;
    /**
     * Pixel width of one grid cell, computed in initViews and given to the adapter.
     */
    private int columnWidth;
    public ImportVideoSelectActivity() {
    }

    /**
     * One list row holding up to COLUMN_COUNT videos, filled by loadVideos.
     */
    public static final class VideoRow {
        public List<ResourceItem> videos;
        public String title;
        public long modifiedTime;
    }


    /**
     * Counts the rows each list needs, rounding up: 7 items at 3 columns give 2 + 1 = 3 rows. Null
     * lists count as zero.
     */
    private static int countRows(HashMap<String, ArrayList<ResourceItem>> map) {
        int count = 0;
        for (ArrayList<ResourceItem> list : map.values()) {
            if (list != null) {
                count += (list.size() / COLUMN_COUNT);
                if (list.size() % COLUMN_COUNT != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    private void initViews() {
        parentFrom = getIntent().getStringExtra("parentFrom");
        int maxLong = getIntent().getIntExtra("maxlong", 0);
        // Subtracts COLUMN_COUNT + 1 gaps of 5 dp from the screen width and splits the rest
        // evenly. At 1080 px and a density of 3, (1080 − 15 × 4) / 3 = 340 px.
        columnWidth = (DeviceUtils.getScreenWidth(this) - ConvertUtils.dip2px(this, 5.0F) * (COLUMN_COUNT + 1)) / COLUMN_COUNT;
        loadingView = findViewById(R.id.loading);
        noDataView = (TextView) findViewById(R.id.nodata);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);

        titleTextView = (TextView) findViewById(R.id.titleText);
        titleTextView.setText(folderName);

        titleRightView = (ImageView) findViewById(R.id.titleRight);
        titleRightTextView = (TextView) findViewById(R.id.titleRightTextView);

        titleLeftView = (TextView) findViewById(R.id.titleLeft);

        videoList = (ListView) findViewById(R.id.folder_list);
        videoList.setOnItemClickListener(this);
        adapter = new ImportVideoAdapter(this, columnWidth, maxLong);
        videoList.setAdapter(adapter);
        // folderPath and folderName must already be set, as onCreate does before calling
        // initViews.
        rows = loadVideos();
        LogUtils.debug("videoList.size()", " oooooooooooooo " + rows.size());
        adapter.setGroups(rows);
    }

    /**
     * -1 means no date bound. After loadVideos it holds the smallest modification time among the
     * videos that passed the file checks, so a later call would return only older videos.
     */
    private long lastModified = -1;

    private ArrayList<VideoRow> loadVideos() {
        // For example, a bound of 1500 gives "date_modified < 1500"; with -1 the selection is
        // empty and all dates match.
        String selection = MediaStore.Video.Media.DATE_MODIFIED + " < " + lastModified;
        if (lastModified <= -1) {
            selection = "";
        }
        String[] selectionArgs = null;
        if (StringUtils.isNotEmpty(folderPath)) {
            if (StringUtils.isNotEmpty(selection)) {
                selection += " AND ";
            }
            // LIKE with folderPath followed by % also matches subfolders and sibling folders that
            // share the prefix, such as /sdcard/Movies2. The parent-directory comparison below
            // narrows the results to this folder alone.
            selection += MediaStore.Video.Media.DATA + " like ?";
            selectionArgs = new String[]{folderPath + "%"};
        }
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        HashMap<String, ArrayList<ResourceItem>> itemMap = new HashMap<String, ArrayList<ResourceItem>>();
        List<ResourceItem> images = new ArrayList<ResourceItem>();
        if (cursor != null) {
            LogUtils.debug("duration", " ======== 00000000");

            int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int modifiedColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);

            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                LogUtils.debug("duration", " ======== 111111111111 == " + path);
                if (StringUtils.isNotEmpty(path)) {
                    File file = new File(path);
                    if (!file.canRead()) {
                        continue;
                    }
                    String parent = file.getParent();
                    LogUtils.debug("duration", " ======== 222222222");

                    // folderPath must be non-null here. Comparing in lower case matches the folder
                    // screen's case-insensitive grouping.
                    if (parent.toLowerCase(Locale.CHINESE).equals(folderPath.toLowerCase(Locale.CHINESE))) {
                        LogUtils.debug("duration", " ======== 3333333333");

                        long id = cursor.getLong(idColumn);
                        long modifiedTime = cursor.getLong(modifiedColumn);
                        int duration = cursor.getInt(durationColumn);

                        long size = 0L;

                        try {
                            // The file length in bytes, left at 0 if reading it fails.
                            size = file.length();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.debug("video size Exception", " ======== " + e.getMessage());
                        }

                        LogUtils.debug("duration", " ======== 44444444 == " + path);
                        // @ 屏蔽 miaopai/theme 目录下的视频.
                        if (path.contains("miaopai/theme")) {
                            continue;
                        }

                        LogUtils.debug("duration", " ======== 5555555555");
                        int mediaRotation = 0;
                        // Rotation is read only on API 17 and above. The retriever is released in
                        // finally whether or not reading succeeded.
                        if (DeviceUtils.hasJellyBeanMr1()) {
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            try {
                                mmr.setDataSource(path);
                                String deg = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                mediaRotation = ConvertUtils.parseInt(deg, 0);
                            } catch (Exception e) {
                            } finally {
                                try {
                                    mmr.release();
                                } catch (Exception e) {
                                }
                            }

                        }

                        if (!FileUtils.checkFile(path)) {
                            continue;
                        }

                        // The bound moves before the duration filter, so short clips dropped below
                        // still count toward it.
                        if (lastModified == -1 || modifiedTime < lastModified) {
                            lastModified = modifiedTime;
                        }

                        LogUtils.debug("duration", " ======== " + duration);

                        // MediaStore durations are in milliseconds, so clips under half a second
                        // are skipped.
                        if (duration < 500) {
                            continue;
                        }

                        ResourceItem item = new ResourceItem(path, modifiedTime, duration);
                        item.timestamp = id;
                        item.index = mediaRotation;
                        // The item's modifiedTime field is overwritten with the file size in
                        // bytes, which the next log prints as the video size.
                        item.modifiedTime = size;

                        LogUtils.debug("video.size", " ======== " + item.modifiedTime);

                        images.add(item);

                    }
                }
            }
            cursor.close();
        }

        countRows(itemMap);

        // Largest size first, and equal sizes keep their query order because Collections.sort is
        // stable. For example, sizes 5, 9, 2 become 9, 5, 2.
        Collections.sort(images, new Comparator<ResourceItem>() {
            @Override
            public int compare(ResourceItem t1, ResourceItem t2) {
                if (t1.size == t2.size) {
                    return 0;
                }
                return t1.size < t2.size ? 1 : -1;
            }
        });

        ArrayList<VideoRow> videoRows = new ArrayList<VideoRow>();

        VideoRow videoRow = null;
        LogUtils.debug("images.size()", " oooooooooooooo " + images.size());
        // A new row starts whenever i % COLUMN_COUNT is 0, so 7 videos form rows of 3, 3 and 1. No
        // videos give an empty list.
        for (int i = 0; i < images.size(); i++) {
            int mod = i % COLUMN_COUNT;
            if (mod == 0) {
                videoRow = new VideoRow();
                videoRow.videos = new ArrayList<ResourceItem>();
                videoRows.add(videoRow);
            }
            if (videoRow != null && videoRow.videos != null) {
                videoRow.videos.add(images.get(i));
            }
        }

        return videoRows;
    }

    private void applyTextStyle() {
        TextView[] textViews = {noDataView, titleTextView, titleRightTextView, titleLeftView};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_import_video_selection);
        // Set by the folder screen's tap handler; both must be in place before initViews runs.
        folderPath = getIntent().getStringExtra("folder");
        folderName = getIntent().getStringExtra("foldername");
        instance = this;
        initViews();
        applyTextStyle();
        // Paired with leavePage in onDestroy, both tagged with the folder name.
        AppNavigator.getInstance().enterPage(this, folderName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().leavePage(this, folderName);
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Read from the "parentFrom" extra in initViews.
     */
    public String parentFrom = "";

    // 1011 -> 1010
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1010 from request 1011 is relayed upward as 1009, which the folder screen handles
        // on its request 1010. Missing strings become null and missing longs become 0.
        if (requestCode == 1011 && resultCode == 1010) {
            if (data == null) {
                return;
            }
            final String source = data.getStringExtra("mSourcePath");
            final String thumbPath = data.getStringExtra("thumbPath");

            final long whenlong = data.getLongExtra("mVideoWhenlong", 0l);
            final long videoSize = data.getLongExtra("mVideoSize", 0l);
            Intent intent = new Intent();
            intent.putExtra("mSourcePath", source);
            intent.putExtra("thumbPath", thumbPath);
            intent.putExtra("mVideoWhenlong", whenlong);
            intent.putExtra("mVideoSize", videoSize);
            setResult(1009, intent);
            finish();
        }
    }


    /**
     * Points at the live activity from onCreate until onDestroy.
     */
    public static ImportVideoSelectActivity instance;

    /**
     * Columns read by loadVideos; their indexes are looked up by name.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA
    };

    /**
     * Sets the grid width, the row chunking in loadVideos and the rounding in countRows.
     */
    private static final int COLUMN_COUNT = 3;
}
