/*
 * Lists the device folders that hold readable videos, built again from a MediaStore query on each
 * resume, and opens the selection screen for the tapped folder. loadVideoFolders groups rows by
 * lower-cased parent directory, counts the videos in each group, takes the first row as the cover,
 * drops empty groups and sorts them by name. A tap guard, reset in onResume, keeps a double tap
 * from launching twice. Results are relayed upward: request 200 with RESULT_OK forwards its data,
 * request 201 goes back, and request 1010 returning 1009 is sent on as 1008 with the same four
 * video extras. The static instance field points at the live activity between onCreate and
 * onDestroy.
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
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.model.NamedItem;
import com.garvafen.app.model.ResourceItem;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.videorecord.ui.BaseActivity;
import com.garvafen.app.videorecord.ui.activity.adapter.ImportFolderAdapter;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ImportVideoFolderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected View titleLayout;
    protected TextView titleTextView;
    protected TextView titleLeftView;
    protected TextView noDataView;
    protected ImageView titleRightView;
    protected View loadingView;
    private ListView folderList;
    private ArrayList<VideoFolder> folders;
    private ImportFolderAdapter adapter;
    /**
     * Read from the "fromMulti" extra; it picks request code 200 or 201 for the selection screen.
     */
    private boolean fromMulti;
    private static final int REQUEST_IMPORT_SELECT = 200;
    private static final int REQUEST_IMPORT_BACK = 201;
    /**
     * Set on the first tap and cleared in onResume, so further taps are ignored until this screen
     * is shown again.
     */
    private boolean itemClicked = false;
    /**
     * Set from the "parentFrom" extra; the value "videoFile" routes taps through request 1010.
     */
    public String parentFrom = "";
    /**
     * Read from the "maxlong" extra (0 when absent) and passed on to the selection screen under
     * the same key.
     */
    private int maxLong;


    /**
     * loadVideoFolders sets the inherited timestamp to the media id of the folder's first video
     * and the inherited name to that video's path. folderPath keeps the directory's original
     * spelling.
     */
    public static final class VideoFolder extends NamedItem {
        public String folderName;
        public ResourceItem cover;
        public String folderPath;
        public int videoCount = 0;
    }

    /**
     * Reads the rotation in degrees only on API 17 and above. If the metadata is missing,
     * unparsable or throws, the rotation stays 0. The media id goes into timestamp and the
     * rotation into index.
     */
    private ResourceItem createVideoItem(long id, String path, long modifiedTime, long duration) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int mediaRotation = 0;
        if (DeviceUtils.hasJellyBeanMr1()) {
            try {
                mmr.setDataSource(path);
                String deg = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                mediaRotation = ConvertUtils.parseInt(deg, 0);
            } catch (Exception e) {
            }

        }
        try {
            // Release is attempted even when no data source was set, and its failures are ignored.
            mmr.release();
        } catch (Exception e) {
        }
        ResourceItem result = new ResourceItem(path, modifiedTime, duration);
        result.timestamp = id;
        result.index = mediaRotation;
        return result;
    }

    private void initViews() {
        parentFrom = getIntent().getStringExtra("parentFrom");
        this.maxLong = getIntent().getIntExtra("maxlong", 0);
        folderList = (ListView) findViewById(R.id.folder_list);
        // The adapter must already exist, which onCreate ensures by creating it before calling
        // initViews.
        folderList.setAdapter(adapter);
        loadingView = findViewById(R.id.loading);
        noDataView = (TextView) findViewById(R.id.nodata);
        titleLayout = findViewById(R.id.title_layout);
        titleTextView = (TextView) findViewById(R.id.titleText);
        View leftView = findViewById(R.id.titleLeft);
        if (leftView instanceof TextView) {
            titleLeftView = (TextView) leftView;
        }
        View rightView = findViewById(R.id.titleRight);
        if (rightView instanceof ImageView) {
            titleRightView = (ImageView) rightView;
        }
        // titleLeftView is assigned above only when the titleLeft view is a TextView, so the
        // layout must supply one.
        titleLeftView.setOnClickListener(this);
        folderList.setOnItemClickListener(this);
        folderList.setSelector(R.drawable.import_folder_selector);
        titleTextView.setText(R.string.record_camera_import_video_folder_title);
    }

    private void applyTextStyle() {
        TextView[] textViews = {noDataView, titleTextView, titleLeftView};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_import_image_folder);
        fromMulti = getIntent().getBooleanExtra("fromMulti", false);
        // The adapter is created before initViews, which attaches it to the list.
        adapter = new ImportFolderAdapter(this);
        instance = this;
        initViews();
        applyTextStyle();
        // Paired with leavePage in onDestroy.
        AppNavigator.getInstance().enterPage(this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().leavePage(this, null);
        if (folders != null) {
            folders.clear();
            folders = null;
        }
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms tapping after returning from the selection screen.
        itemClicked = false;
        try {
            // Reloads on every resume so that videos added or removed elsewhere show up. On an
            // exception the previous list and adapter contents stay as they were.
            folders = (ArrayList<VideoFolder>) loadVideoFolders();
            adapter.setFolders(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClicked) {
            return;
        }
        itemClicked = true;
        // position indexes the folders list handed to the adapter in onResume.
        VideoFolder itemFolder = folders.get(position);
        if (itemFolder != null && StringUtils.isNotEmpty(itemFolder.folderPath)) {

            // Starts from this screen's own extras, so values such as fromMulti and parentFrom
            // reach the selection screen, then adds the folder path, display name and maxlong.
            Bundle extras = getIntent().getExtras();
            if (extras == null) extras = new Bundle();

            extras.putString("folder", itemFolder.folderPath);
            extras.putString("foldername", itemFolder.folderName);
            extras.putInt("maxlong", this.maxLong);

            // In this branch the selection screen returns through request 1010, which
            // onActivityResult relays upward.
            if (!StringUtils.isEmpty(parentFrom) && parentFrom.equals("videoFile")) {
                Intent toSource = new Intent();
                toSource.putExtra("parentFrom", "videoFile");
                toSource.putExtras(extras);
                toSource.setClass(ImportVideoFolderActivity.this, ImportVideoSelectActivity.class);
                startActivityForResult(toSource, 1010);
                return;
            }

            Intent intent = new Intent(this, ImportVideoSelectActivity.class);
            intent.putExtras(extras);
            if (fromMulti) {
                startActivityForResult(intent, REQUEST_IMPORT_SELECT);
            } else {
                startActivityForResult(intent, REQUEST_IMPORT_BACK);
            }
        }
    }

    // 1010 -> 1009
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("requestCode Result2", " ============= 0000000000 == " + requestCode);
        LogUtils.debug("resultCode Result2", " ============= 0000000000 == " + resultCode);
        // A RESULT_OK from request 200 forwards the selection screen's data and closes this
        // screen; from request 201 it just goes back.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMPORT_SELECT) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == REQUEST_IMPORT_BACK) {
                onBackPressed();
            }
        } else if (requestCode == 1010 && resultCode == 1009) {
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
            setResult(1008, intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Asks for every external video, newest first by modification date. The Images constant names
     * the same date_modified column as the Video one. Only readable files with a non-empty path
     * are counted.
     */
    protected List<VideoFolder> loadVideoFolders() throws Exception {
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        HashMap<String, VideoFolder> folderMap = new HashMap<String, VideoFolder>();
        if (cursor != null) {
            // Column indexes are looked up by name, so the order in PROJECTION does not matter.
            int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int modifiedColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                long modifiedTime = cursor.getLong(modifiedColumn);
                int duration = cursor.getInt(durationColumn);
                String path = cursor.getString(dataColumn);

                if (StringUtils.isNotEmpty(path)) {
                    File file = new File(path);
                    if (file.canRead() == false) {
                        continue;
                    }
                    String parent = file.getParent();
                    // Grouping by the lower-cased path merges folders that differ only in letter
                    // case. For example, /sdcard/DCIM/Camera and /sdcard/dcim/camera share one
                    // entry, and folderPath keeps whichever spelling came first.
                    String key = parent.toLowerCase(Locale.CHINESE);
                    if (StringUtils.isEmpty(parent) || StringUtils.isEmpty(parent)) {
                        continue;
                    }
                    VideoFolder folder = null;
                    // Because rows arrive newest first, the first video seen for a folder becomes
                    // its cover and its id becomes the folder's timestamp.
                    if (folderMap.containsKey(key) == false) {
                        folder = new VideoFolder();
                        folder.timestamp = id;
                        folder.folderPath = parent;
                        folder.folderName = FileUtils.getName(parent);
                        folder.name = path;
                        folder.cover = createVideoItem(id, path, modifiedTime, duration);
                        folderMap.put(key, folder);
                    } else {
                        folder = folderMap.get(key);
                        if (folder.cover == null) {
                            folder.cover = createVideoItem(id, path, modifiedTime, duration);
                        }
                    }
                    if (folder != null) {
                        // Each readable video counts once toward its folder, including the one
                        // that created the entry.
                        folder.videoCount++;
                    }
                    LogUtils.debug("iFolder--", folder.videoCount + "");
                }
            }
            cursor.close();
        }
        // The map values are distinct objects, so copying through a set changes nothing but their
        // order before sorting.
        HashSet<VideoFolder> folderSet = new HashSet<VideoFolder>(folderMap.values());
        List<VideoFolder> folderList = new ArrayList<VideoFolder>(folderSet);

        // Drops folders whose count is zero.
        Iterator<VideoFolder> iter = folderList.iterator();
        while (iter.hasNext()) {
            VideoFolder folder = iter.next();
            if (folder.videoCount != 0) {
                continue;
            }
            iter.remove();
        }

        // String.compareTo is case-sensitive, so "Movies" sorts before "camera".
        Collections.sort(folderList, new Comparator<VideoFolder>() {
            @Override
            public int compare(VideoFolder f1, VideoFolder f2) {
                return f1.folderName.compareTo(f2.folderName);
            }
        });
        return folderList;
    }

    /**
     * Public projection of the file path and media id.
     */
    public static final String[] PROJECTION_DATA = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};

    /**
     * Columns read by loadVideoFolders.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA
    };

    /**
     * SQL selection that matches stored paths ending in .gif.
     */
    public static final String GIF_SELECTION = MediaStore.Video.Media.DATA + " like '%.gif'";

    public static ImportVideoFolderActivity instance;
}
