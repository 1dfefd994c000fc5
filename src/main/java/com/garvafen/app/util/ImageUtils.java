/*
 * Static helpers that set drawable resources on an ImageView, decode bitmaps from paths, resources
 * and storage, shrink them by power-of-two sampling, rescale them, write them to disk and fetch
 * remote images into a folder. The resource setters all go through setResource, and the path
 * decoders all end in decodeFile(path, options). loadThumbnail and compressFile share a two-pass
 * decode: a bounds-only pass, then sampleSize picks a factor, then the real decode. The public
 * download variants share the private download, which writes to a .tmp file and renames it, so an
 * interrupted transfer never sits under the final name. Network work is synchronous and runs on
 * the caller's thread.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.garvafen.app.callback.SelectionCallback;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具：给 ImageView 设置本地资源图、解码/缩放/保存 Bitmap、下载网络图片、Uri 转本地路径。
 */
public class ImageUtils {

    /** compressFile 压缩后长边不超过这个像素数 */
    private static final int COMPRESS_MAX_SIDE = 1280;

    // ------------------------------------------------------------ 资源图设置到 ImageView

    public static void setImage(Context context, ImageView imageView, int resId) {
        // The six public setters ignore context and behave identically, each forwarding to
        // setResource.
        setResource(imageView, resId);
    }

    public static void loadImage(Context context, ImageView imageView, int resId) {
        setResource(imageView, resId);
    }

    public static void loadDrawable(Context context, ImageView imageView, int resId) {
        setResource(imageView, resId);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        setResource(imageView, resId);
    }

    public static void setImageResource(Context context, ImageView imageView, int resId) {
        setResource(imageView, resId);
    }

    public static void setImageDrawable(Context context, ImageView imageView, int resId) {
        setResource(imageView, resId);
    }

    /**
     * 设置为 Drawable（不是 Bitmap），帧动画资源取回来仍是 AnimationDrawable。
     */
    private static void setResource(ImageView imageView, int resId) {
        // A null view is a no-op rather than a NullPointerException.
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(resId);
    }

    // ------------------------------------------------------------ 解码

    public static Bitmap decodeFile(String path) {
        return decodeFile(path, null);
    }

    public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        // An empty path returns null without touching the file system; with null options
        // BitmapFactory uses its defaults, ARGB_8888 at full size.
        if (StringUtils2.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * decodeBitmap and loadBitmap are aliases that end in the same null-on-empty-path check.
     */
    public static Bitmap decodeBitmap(String path) {
        return decodeFile(path, null);
    }

    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        return decodeFile(path, options);
    }

    public static Bitmap loadBitmap(String path) {
        return decodeFile(path, null);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        // There is no null guard, so a null context throws NullPointerException.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 以 RGB_565 读取资源图，比默认 ARGB_8888 省一半内存。
     */
    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // openRawResource throws Resources.NotFoundException for an unknown id before the try,
        // leaving nothing to close; the finally closes the stream even when decoding throws.
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取 rootDir 下的 childPath 文件，文件不存在返回 null。
     */
    public static Bitmap loadFromStorage(Context context, String rootDir, String childPath) {
        if (StringUtils2.isEmpty(childPath)) {
            return null;
        }
        // If rootDir is null, File treats childPath as a path on its own.
        File file = new File(rootDir, childPath);
        if (!file.exists()) {
            return null;
        }
        // A file that exists but is not a decodable image still yields null.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 按目标尺寸抽样解码后裁成 width x height 的缩略图。
     */
    public static Bitmap loadThumbnail(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This pass only reads the header into outWidth and outHeight and allocates no pixels; a
        // missing or undecodable file leaves a non-positive size, caught below.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        // Example: a 4000x3000 file with width 200 and height 150 compares against 200; sampleSize
        // doubles through 2, 4, 8 and 16 (4000/16 = 250 is still at least 200) and stops before 32
        // (125), so the decode is about 250x188.
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, Math.max(width, height));
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        // extractThumbnail scales and center-crops to exactly width x height;
        // OPTIONS_RECYCLE_INPUT recycles the sampled intermediate, so only the returned bitmap
        // stays alive.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 抽样解码大图，长边缩到 COMPRESS_MAX_SIDE 以内。
     */
    public static Bitmap compressFile(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        // Sampling only halves while the result stays at or above the limit, so a larger source
        // decodes with a long side between COMPRESS_MAX_SIDE and twice it; e.g. 4032x3024 gets
        // sample 2 and decodes to about 2016x1512.
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, COMPRESS_MAX_SIDE);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Returns the largest power of two that keeps longSide / sample at or above maxSide, or 1 when
     * the long side is under twice maxSide or maxSide is not positive; e.g. 2500 against 1280
     * gives 1, since 2500/2 = 1250. The loop always ends because the quotient drops toward 0 as
     * sample grows.
     */
    private static int sampleSize(int width, int height, int maxSide) {
        int sample = 1;
        int longSide = Math.max(width, height);
        while (maxSide > 0 && longSide / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    // ------------------------------------------------------------ 缩放

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Invalid input returns the original bitmap unchanged, whereas resizeBitmap returns null
        // for the same cases.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0 || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The float cast avoids integer division, which would give 0 for any shrink; the axes
        // scale independently, so 400x300 to 200x200 uses 0.5 and about 0.667 and changes the
        // aspect ratio.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ------------------------------------------------------------ 保存

    /**
     * 保存到 dir/fileName（目录不存在则创建）；.png 存 PNG，其他存 JPEG。写文件失败时抛出 IOException。
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
        // A null dir is a silent no-op; otherwise fileName is joined under it and the path
        // overload does the work.
        if (dir == null) {
            return;
        }
        saveBitmap(bitmap, new File(dir, fileName).getAbsolutePath());
    }

    public static void saveBitmap(Bitmap bitmap, String filePath) throws IOException {
        if (bitmap == null || StringUtils2.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if the folder still cannot be created,
        // FileOutputStream below throws FileNotFoundException, an IOException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The format depends only on a case-insensitive extension: photo.PNG is written as PNG,
        // anything else, .webp included, as JPEG. PNG ignores the quality value of 100.
        Bitmap.CompressFormat format = filePath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(format, 100, out);
            out.flush();
        } finally {
            // close in finally releases the file even when compress or flush throws.
            out.close();
        }
    }

    /**
     * 把网络图片下载到 dir/fileName（fileName 为空时用链接里的文件名），成功后回调 onSelected(0)。
     * 同步下载，须在子线程调用。失败时提示“图片保存失败”，不回调。
     */
    public static void saveImage(final Activity activity, String url, String dir, String fileName, SelectionCallback callback) {
        // download blocks on the network, so this method runs on the caller's thread; only the
        // failure toast is posted to the UI thread, and onSelected(0) also runs on the calling
        // thread.
        if (!download(url, dir, fileName)) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonBaseApplication.showShortBottomToast("图片保存失败");
                    }
                });
            }
            return;
        }
        if (callback != null) {
            callback.onSelected(0);
        }
    }

    /**
     * 同 saveImage，失败时不提示（用于后台预下载，如启动页广告图）。
     */
    public static void download(Context context, String url, String dir, String fileName, SelectionCallback callback) {
        // context is not used; a successful download with a null callback simply reports nothing.
        if (download(url, dir, fileName) && callback != null) {
            callback.onSelected(0);
        }
    }

    private static boolean download(String url, String dir, String fileName) {
        // An empty url or dir fails before any network or disk work.
        if (StringUtils2.isEmpty(url) || StringUtils2.isEmpty(dir)) {
            return false;
        }
        if (StringUtils2.isEmpty(fileName)) {
            // An empty fileName falls back to the name FileUtils2 derives from the url.
            fileName = FileUtils2.getFileName(url);
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, fileName);
        // The temp file sits in the same folder so renameTo stays on one file system, and the
        // final name appears only after the body is fully written.
        File temp = new File(folder, fileName + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are in milliseconds: 15 s to connect and 30 s for any single read; a
            // timeout throws and is handled by the catch below.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 fails here, before the temp file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            in = conn.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // Closed here so the data is on disk before the rename, then nulled so the finally
            // block does not close it a second time.
            out.close();
            out = null;
            // A failed rename returns false rather than throwing, so it counts as failure without
            // reaching the catch.
            return temp.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes any partial temp file; delete just returns false if none was created.
            temp.delete();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                // disconnect runs for every outcome, including the early non-200 return.
                conn.disconnect();
            }
        }
    }

    /**
     * 通知相册扫描该目录。
     */
    public static void refreshGallery(Context context, String dirPath) {
        FileUtils2.notifyMediaScanDir(context, dirPath);
    }

    // ------------------------------------------------------------ Uri -> 路径

    public static String getPathFromUri(Context context, Uri uri) {
        return StringUtils2.getPathFromUri(context, uri);
    }

    /**
     * 只处理 file:// Uri，其他返回 null（调用方再用带 Context 的版本查询）。
     */
    public static String getPathFromUri(Uri uri) {
        // getPathFromUri(Uri) and getAbsolutePath are plain aliases of getRealPath.
        return getRealPath(uri);
    }

    public static String getRealPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static String getAbsolutePath(Uri uri) {
        return getRealPath(uri);
    }

    /**
     * 查询媒体库里图片的本地路径。
     */
    public static String getAbsoluteImagePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; a null cursor, an empty result, a missing column
            // or any exception all end in null, and the cursor is closed in every case.
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
