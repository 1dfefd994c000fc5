/*
 * Singleton that runs one H5 media upload at a time, keeping the page's activity, WebView, size
 * settings and JS callback name in shared fields set by init. Permission checks either request a
 * missing permission under its own code and stop, or launch the camera, picker or recorder;
 * progress resumes only when the host page calls back in. Images are decoded, optionally
 * center-cropped, saved as JPEG in the app temp folder and uploaded through ServerApi; videos
 * upload the cover first, then the video. On success callJs runs the stored callback in the
 * WebView with the uploaded keys as arguments.
 */
package com.garvafen.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.callback.BackResultHandler;
import com.garvafen.app.videorecord.ui.activity.MediaRecorderActivity;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.permission.PermissionManager;

import java.io.File;
import java.io.InputStream;

/**
 * H5 页面（WebViewActivity / NewWebViewActivity 的 JS 桥）上传图片或视频：
 * init 记下参数并让用户选择来源（拍照 / 相册，或录制视频），权限不够时按页面约定的请求码申请
 * （1013~1018，页面在 onRequestPermissionsResult 里再调回来）；
 * 拍照/相册结果（请求码 1 / 2）经 cropImage/handleImageResult 缩放裁剪成 H5 要求的宽高，
 * 录像结果（1008）经 submitVideoWithCover/handleVideoResult 传上七牛，
 * 上传成功后调用 H5 给的 JS 回调：图片 callback("七牛 key")，视频 callback("视频 key","封面 key",时长毫秒,大小)。
 */
public class MediaUploadHelper {

    /** 拍照 */
    public static final int REQUEST_CAMERA = 1;
    /** 相册 */
    public static final int REQUEST_ALBUM = 2;
    /** 录制视频 */
    public static final int REQUEST_RECORD_VIDEO = 1008;

    /**
     * Single shared instance: every field below belongs to whichever page called init last, so a
     * second init while an upload is in flight sends that upload's result to the new WebView and
     * callback.
     */
    private static final MediaUploadHelper instance = new MediaUploadHelper();

    /**
     * activity and webView are held until the next init replaces them; nothing here clears them.
     */
    private Activity activity;
    private WebView webView;
    /** 0 图片，1 视频 */
    private int type;
    /**
     * When true and both sizes are positive, cropImage center-crops to width x height; otherwise
     * the decoded bitmap is saved at its decoded size.
     */
    private boolean crop;
    private int width;
    private int height;
    /** 录像最长秒数 */
    private int maxLong;
    /**
     * Name of a page-side JavaScript function, inserted verbatim into a javascript: URL by callJs.
     */
    private String jsCallback;
    /** 拍照保存的文件 */
    private File photoFile;
    /** 裁剪好、待上传的图片 */
    private String pendingImagePath;

    public static MediaUploadHelper getInstance() {
        return instance;
    }

    public void init(Activity activity, WebView webView, int type, boolean crop, int width, int height,
                     int maxLong, String jsCallback) {
        this.activity = activity;
        this.webView = webView;
        this.type = type;
        this.crop = crop;
        this.width = width;
        this.height = height;
        this.maxLong = maxLong;
        this.jsCallback = jsCallback;
        // type 1 skips the chooser; every other value is handled as an image request.
        if (type == 1) {
            requestVideoRecord();
            return;
        }
        // Item 0 is the camera, any other index the album; cancel only dismisses and leaves the
        // stored fields as they are.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            requestTakePhoto();
                        } else {
                            requestAlbum();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public boolean hasPermission(String permission) {
        // False whenever no activity has been set.
        return activity != null
                && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestTakePhoto() {
        // Permissions are checked one at a time in a fixed order: a missing camera permission asks
        // with 1017, then missing storage with 1018, and the method stops after either request.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, PermissionManager.cameraStoragePermissions, 1017);
        } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, PermissionManager.storagePermissions, 1018);
        } else {
            takePhoto();
        }
    }

    private void requestAlbum() {
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, PermissionManager.storagePermissions, 1016);
        } else {
            pickImage();
        }
    }

    private void requestVideoRecord() {
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            // Video order is audio (1015), then camera (1014), then storage (1013); each request
            // asks for a PermissionManager group that can cover more than the single missing
            // permission.
            ActivityCompat.requestPermissions(activity, PermissionManager.audioStoragePermissions, 1015);
        } else if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, PermissionManager.cameraAudioStoragePermissions, 1014);
        } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, PermissionManager.storagePermissions, 1013);
        } else {
            startVideoRecord();
        }
    }

    /**
     * 打开相机拍照，结果以请求码 1 回到页面。
     */
    public void takePhoto() {
        if (activity == null) {
            return;
        }
        // The folder is created if missing; the timestamped name gives each capture its own file,
        // and photoFile is kept so cropImage(null) can find it later.
        File dir = new File(AppContext.getInstance().tempDir);
        dir.mkdirs();
        photoFile = new File(dir, "h5_photo_" + System.currentTimeMillis() + ".jpg");
        // From API 24 a file Uri handed to another app throws FileUriExposedException, so the
        // camera gets a FileProvider content Uri whose authority must match a declared provider;
        // the grant flags let the camera app write into it.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photoFile)
                : Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 打开相册选图，结果以请求码 2 回到页面。
     */
    public void pickImage() {
        if (activity == null) {
            return;
        }
        // Picks from external image media; the chosen item comes back as a content Uri in the
        // result.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openAlbum() {
        pickImage();
    }

    /**
     * 拍照（uri 为 null，用刚拍的文件）或相册（uri）返回后：裁剪成 H5 要的宽高并上传。
     */
    public void cropImage(Uri uri) {
        if (activity == null) {
            return;
        }
        Bitmap source = null;
        try {
            // A null uri means the camera path, whose photo is sample-decoded by compressFile to
            // limit memory; album images are decoded at full size from the content stream.
            if (uri == null) {
                if (photoFile != null) {
                    source = ImageUtils.compressFile(photoFile.getAbsolutePath());
                }
            } else {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                if (in != null) {
                    source = BitmapFactory.decodeStream(in);
                    // The stream is closed only after a normal decode; exceptions from opening or
                    // decoding go to the catch below.
                    in.close();
                }
            }
            if (source == null) {
                CommonBaseApplication.showShortBottomToast("图片读取失败");
                return;
            }
            // Example: a 2016x1512 source with crop on and width and height 300 becomes exactly
            // 300x300, scaled and center-cropped; with crop off it is saved at 2016x1512.
            Bitmap result = crop && width > 0 && height > 0
                    ? ThumbnailUtils.extractThumbnail(source, width, height) : source;
            String fileName = "h5_upload_" + System.currentTimeMillis() + ".jpg";
            // The .jpg name makes saveBitmap write JPEG at quality 100; the next line rebuilds the
            // same folder and name to record the path.
            ImageUtils.saveBitmap(result, AppContext.getInstance().tempDir, fileName);
            pendingImagePath = new File(AppContext.getInstance().tempDir, fileName).getAbsolutePath();
            resumeUpload();
        } catch (Exception e) {
            e.printStackTrace();
            CommonBaseApplication.showShortBottomToast("图片处理失败");
        }
    }

    public void handleImageResult(Uri uri) {
        cropImage(uri);
    }

    /**
     * 上传已裁剪好的图片，成功后回调 H5。
     */
    public void resumeUpload() {
        // The field is read, then cleared before uploading, so a second call such as
        // handleCaptureResult finds null and returns; a failed upload is not retried because the
        // path is already gone.
        final String path = pendingImagePath;
        if (activity == null || path == null) {
            return;
        }
        pendingImagePath = null;
        ServerApi.fetchTokenAndUpload(activity, path, new BackResultHandler() {
            @Override
            public void OnBackResult(boolean isSuccess, String msg, String key) {
                if (isSuccess) {
                    // The key is wrapped in double quotes to form one JS string argument, e.g. key
                    // abc gives callback("abc").
                    callJs("\"" + key + "\"");
                } else {
                    CommonBaseApplication.showShortBottomToast("图片上传失败");
                }
            }

            @Override
            public void OnBackResult(Object result) {
            }
        });
    }

    public void handleCaptureResult() {
        resumeUpload();
    }

    /**
     * 打开录像页（最长 maxLong 秒），结果以请求码 1008 回到页面。
     */
    public void startVideoRecord() {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MediaRecorderActivity.class);
        // The stored limit and a webview marker travel to the recorder as the extras maxlong and
        // parentFrom.
        intent.putExtra("maxlong", maxLong);
        intent.putExtra("parentFrom", "webview");
        activity.startActivityForResult(intent, REQUEST_RECORD_VIDEO);
    }

    public void startRecordVideo() {
        startVideoRecord();
    }

    /**
     * 先传封面再传视频，都成功后回调 H5。
     */
    public void submitVideoWithCover(final String videoPath, final String coverPath, final long durationMs, final long size) {
        if (activity == null || videoPath == null) {
            return;
        }
        // Without a cover the video uploads directly with an empty cover key.
        if (coverPath == null || coverPath.isEmpty()) {
            uploadVideo(videoPath, "", durationMs, size);
            return;
        }
        ServerApi.fetchTokenAndUpload(activity, coverPath, new BackResultHandler() {
            @Override
            public void OnBackResult(boolean isSuccess, String msg, String key) {
                // A failed cover upload does not stop the video; it continues with an empty cover
                // key, so only the video upload decides success.
                uploadVideo(videoPath, isSuccess ? key : "", durationMs, size);
            }

            @Override
            public void OnBackResult(Object result) {
            }
        });
    }

    public void handleVideoResult(String videoPath, String coverPath, long durationMs, long size) {
        submitVideoWithCover(videoPath, coverPath, durationMs, size);
    }

    private void uploadVideo(String videoPath, final String coverUrl, final long durationMs, final long size) {
        ServerApi.fetchTokenAndUpload(activity, videoPath, new BackResultHandler() {
            @Override
            public void OnBackResult(boolean isSuccess, String msg, String key) {
                if (isSuccess) {
                    // Example: video key v1, cover key c1, 15000 ms and 2048000 bytes give
                    // callback("v1","c1",15000,2048000); the numbers are unquoted JS literals.
                    callJs("\"" + key + "\",\"" + coverUrl + "\"," + durationMs + "," + size);
                } else {
                    CommonBaseApplication.showShortBottomToast("视频上传失败");
                }
            }

            @Override
            public void OnBackResult(Object result) {
            }
        });
    }

    private void callJs(final String args) {
        if (webView == null || jsCallback == null || jsCallback.isEmpty()) {
            return;
        }
        // Posting to the WebView lets callJs be called from any thread, since WebView methods must
        // run on the view's own thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // A javascript: URL runs the script in the currently loaded page, so the callback
                // must still exist there when the upload finishes.
                webView.loadUrl("javascript:" + jsCallback + "(" + args + ")");
            }
        });
    }
}
