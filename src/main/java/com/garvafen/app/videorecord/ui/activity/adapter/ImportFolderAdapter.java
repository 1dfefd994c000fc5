/*
 * Lists video folders, each row showing a cover thumbnail, the folder name and its video count.
 * When the cover item has no thumbnail path in its label, a background ThumbnailLoader tries three
 * sources in order: a JPEG cached under the MD5 of the video path, the media store thumbnail
 * looked up with the item's timestamp as video id, and an FFmpeg frame capture into that cache
 * file. A found path is stored back into the label and ThumbnailUpdater applies it on the UI
 * thread. If every source fails, the item is marked hidden and gets the default image. The static
 * viewPaths map ties each ImageView to its latest requested path, so late results never land on a
 * recycled row.
 */
package com.garvafen.app.videorecord.ui.activity.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.model.ResourceItem;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.videorecord.ui.activity.ImportVideoFolderActivity;
import com.garvafen.basemoudle.utils.ViewUtil;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.yixia.camera.FFMpegUtils;
import com.yixia.camera.util.FileUtils;
import com.yixia.camera.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImportFolderAdapter extends BaseAdapter {

    private List<ImportVideoFolderActivity.VideoFolder> folders;
    Context                   context;
    File                      thumbnailDir;
    /**
     * Static and replaced by each new adapter, so all instances share the latest map; weak keys
     * let ImageViews that are gone drop out.
     */
    static Map<ImageView, String> viewPaths;
    /**
     * The loader reads only column 0, the thumbnail file path.
     */
    static final String[]         projection = new String[] { MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID };

    public ImportFolderAdapter(Context context) {
        this.context = context;
        folders = new ArrayList<ImportVideoFolderActivity.VideoFolder>();
        viewPaths = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
        thumbnailDir = AppContext.getThumbCacheDir();
        if (thumbnailDir != null && !thumbnailDir.exists()) {
            thumbnailDir.mkdirs();
        }
    }

    public int getCount() {
        return folders.size();
    }

    public Object getItem(int position) {
        return folders.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_import_image_folder, null);
        }
        ImportVideoFolderActivity.VideoFolder folder = (ImportVideoFolderActivity.VideoFolder) getItem(position);
        ImageView icon = (ImageView) ViewUtil.get(convertView, R.id.icon);
        TextView title = (TextView) ViewUtil.get(convertView, R.id.title);
        TextView count = (TextView) ViewUtil.get(convertView, R.id.count);
        // Without a name, or when hidden, no load is started and the icon keeps its current image.
        if (StringUtils.isNotEmpty(folder.name) && !folder.hidden) {
            loadThumbnail(icon, folder.cover);
        }
        icon.setTag(folder);
        title.setText(folder.folderName);
        count.setText("" + folder.videoCount);
        TypefaceManager.getInstance(context).applyTypeface(title);
        TypefaceManager.getInstance(context).applyTypeface(count);
        return convertView;
    }

    public void setFolders(List<ImportVideoFolderActivity.VideoFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public Uri pathToUri(String path) {
        return Uri.parse("file:///" + path);
    }

    private void loadThumbnail(ImageView imageView, ResourceItem imageItem) {
        if (thumbnailDir != null && imageItem != null && !StringUtils.isEmpty(imageItem.name)) {
            String path = imageItem.name;
            // Recorded before any load, so ThumbnailUpdater can tell whether this view still wants
            // this path when a result arrives.
            viewPaths.put(imageView, path);
            // A non-empty label is a thumbnail path found earlier, so it is shown at once without
            // a thread.
            if (StringUtils.isNotEmpty(imageItem.label)) {
                imageView.setImageURI(pathToUri(imageItem.label));
            } else {
                // Each call without a label starts its own thread; results reach the view only
                // through notifyUi.
                new Thread(new ThumbnailLoader(this, imageItem, imageView, path)).start();
            }
        }
    }

    class ThumbnailLoader implements Runnable {

        final ResourceItem    folder;
        final ImageView       imageView;
        final String          path;
        final ImportFolderAdapter adapter;

        ThumbnailLoader(ImportFolderAdapter adapter, ResourceItem folder, ImageView imageView, String path) {
            super();
            this.adapter = adapter;
            this.folder = folder;
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        public void run() {
            // The cache name is the 32-digit MD5 hex of the video path plus .jpg, so the same
            // video always maps to the same file.
            String hash = AudioNameUtils.md5(path);
            File file = new File(adapter.thumbnailDir, hash + ".jpg");
            if (FileUtils.checkFile(file)) {
                folder.label = file.getPath();
                notifyUi();
                return;
            } else {
                ContentResolver cr = adapter.context.getContentResolver();
                if (cr != null) {
                    // The item's timestamp field serves as the VIDEO_ID in this selection.
                    Cursor c = cr.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Thumbnails.VIDEO_ID + "="
                            + folder.timestamp, null, null);
                    if (null != c) {
                        if (c.getCount() == 0) {
                            // No thumbnail in the media store yet: let the system generate one, then query again
                            try {
                                Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, folder.timestamp, MediaStore.Video.Thumbnails.MINI_KIND, null);
                                // Only the side effect of creating the store entry matters, so the
                                // returned bitmap is recycled at once. Memory or other errors are
                                // ignored, and the re-query then simply finds nothing.
                                if (null != bitmap && !bitmap.isRecycled())
                                    bitmap.recycle();
                            } catch (OutOfMemoryError e) {
                            } catch (Exception e) {
                            }
                            // Closed before c is reassigned, so the first cursor is not left open.
                            c.close();
                            c = cr.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Thumbnails.VIDEO_ID + "="
                                    + folder.timestamp, null, null);
                        }
                        if (null != c && c.moveToFirst()) {
                            String thumbPath = c.getString(0);
                            // Closed as soon as the path is read; if the file check fails, the
                            // isClosed test below prevents a second close.
                            c.close();
                            if (FileUtils.checkFile(thumbPath)) {
                                folder.label = thumbPath;
                                notifyUi();
                                return;
                            }
                        }
                        if (c != null && !c.isClosed())
                            c.close();
                    }
                }
                // Interruption stops the loader without marking the item hidden or touching the
                // UI.
                if (Thread.currentThread().isInterrupted())
                    return;
                try {
                    // Writes a frame of the video into the cache file, passing the item's index as
                    // a string. The file is checked again because the boolean alone does not prove
                    // it exists.
                    boolean success = FFMpegUtils.captureThumbnails(path, file.getPath(), folder.index + "");
                    if (success) {
                        if (Thread.currentThread().isInterrupted())
                            return;
                        if (FileUtils.checkFile(file)) {
                            folder.label = file.getPath();
                            notifyUi();
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (Thread.currentThread().isInterrupted())
                return;
            // Reached when every source failed or threw; hidden makes ThumbnailUpdater show the
            // default image.
            folder.hidden = true;
            notifyUi();
        }

        private void notifyUi() {
            // The cast below requires the context to be an Activity; the view change itself is
            // deferred to ThumbnailUpdater on the main thread.
            if (folder == null || Thread.currentThread().isInterrupted() || adapter.context == null)
                return;
            ((Activity) adapter.context).runOnUiThread(new ThumbnailUpdater(this));
        }
    }

    class ThumbnailUpdater implements Runnable {

        final ThumbnailLoader loader;

        ThumbnailUpdater(ThumbnailLoader loader) {
            super();
            this.loader = loader;
        }

        @Override
        public void run() {
            // Skip if the view has been reused for another path meanwhile
            String viewPath = viewPaths.get(loader.imageView);
            // Hidden takes priority over a label; with neither set, the view is left as it is.
            if (viewPath != null && viewPath.equals(loader.path)) {
                if (loader.folder.hidden) {
                    loader.imageView.setImageResource(R.drawable.import_image_default);
                } else if (StringUtils.isNotEmpty(loader.folder.label)) {
                    loader.imageView.setImageURI(loader.adapter.pathToUri(loader.folder.label));
                }
            }
        }
    }
}
