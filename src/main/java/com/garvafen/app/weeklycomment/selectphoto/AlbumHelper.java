/*
 * Reads every external image from MediaStore into albums keyed by bucket id, attaching to each
 * image its thumbnail path from a separate thumbnail query. The albums are cached and copies are
 * served until a refresh or clearAlbumHelper forces a new query. One shared instance comes from
 * getHelper, and init must supply a ContentResolver before the first build. Without one, the build
 * returns no albums and stays unbuilt, so a later call after init still queries. Images are read
 * newest-modified first, so albums are ordered by their newest picture and each album keeps that
 * order.
 */
package com.garvafen.app.weeklycomment.selectphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from MediaStore, grouped by album (bucket), for the picker. The
 * result is kept until a refresh is asked for or clearAlbumHelper is called.
 */
public class AlbumHelper {

    /**
     * Created on the first getHelper call and shared by every caller, so the cached albums outlive
     * any one screen.
     */
    private static AlbumHelper instance;

    private ContentResolver contentResolver;
    /**
     * Insertion order is the order in which each album's first, and therefore newest, image was
     * met in the sorted query.
     */
    private final LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
    /**
     * Set only after a query has actually run; while it is false, getImagesBucketList builds
     * again.
     */
    private boolean hasBuiltImagesBucketList = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first Context's resolver is kept, so later init calls change nothing.
        if (contentResolver == null) {
            contentResolver = context.getContentResolver();
        }
    }

    /**
     * The albums with their pictures, newest first; refresh reads MediaStore again.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuiltImagesBucketList) {
            buildImagesBucketList();
        }
        // A new list on each call, so callers can reorder it without touching the cache, though
        // the ImageBucket objects are shared.
        return new ArrayList<ImageBucket>(bucketList.values());
    }

    public void clearAlbumHelper() {
        bucketList.clear();
        hasBuiltImagesBucketList = false;
    }

    private HashMap<String, String> getThumbnails() {
        HashMap<String, String> thumbnails = new HashMap<String, String>();
        String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                null, null, null);
        // No cursor gives an empty map, and every image then gets a null thumbnailPath.
        if (cursor == null) {
            return thumbnails;
        }
        try {
            while (cursor.moveToNext()) {
                // Keys are made strings so they match the _ID string read in
                // buildImagesBucketList: IMAGE_ID 42 becomes "42".
                thumbnails.put("" + cursor.getInt(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return thumbnails;
    }

    private void buildImagesBucketList() {
        // Cleared first so a refresh replaces the albums instead of appending duplicate images.
        bucketList.clear();
        if (contentResolver == null) {
            return;
        }
        HashMap<String, String> thumbnails = getThumbnails();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String bucketId = cursor.getString(1);
                    String bucketName = cursor.getString(2);
                    String path = cursor.getString(3);
                    ImageBucket bucket = bucketList.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketName = bucketName;
                        bucket.imageList = new ArrayList<ImageItem>();
                        bucketList.put(bucketId, bucket);
                    }
                    // Incremented once per added item, so count always equals imageList's size.
                    bucket.count++;
                    ImageItem item = new ImageItem();
                    item.imageId = id;
                    item.imagePath = path;
                    // Null when MediaStore has no thumbnail row for this id; BitmapCache then
                    // decodes the full picture instead.
                    item.thumbnailPath = thumbnails.get(id);
                    bucket.imageList.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        hasBuiltImagesBucketList = true;
    }
}
