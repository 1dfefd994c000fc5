/*
 * Compresses videos with the Qiniu short-video transcoder and uploads files to Qiniu storage
 * through one static UploadManager, using an upload token fetched from the server. Constructing
 * the helper, normally via getInstance, builds that manager with resumable-upload records and a
 * record-key generator. getUploadManager builds one only if none exists. fetchUpToken and
 * uploadVideo write their results to instance fields when the asynchronous responses arrive, and
 * return those fields as they stand at the time of the call. compressVideo keeps its transcoder so
 * cancelCompress can stop it.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.pili.droid.shortvideo.PLAuthenticationResultCallback;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class VideoUploadHelper {

    /**
     * Written by the token response and the upload completion handler respectively; both start
     * empty.
     */
    private String upToken="",uploadedUrl="";
    private static UploadManager uploadManager;

    /**
     * Bitrates in bits per second; compressVideo uses index 6, which is 2,500,000.
     */
    public static final int[] bitrates = {500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = createUploadManager();
        }
        return uploadManager;
    }
    /**
     * Unlike createUploadManager, this always builds a new manager and replaces the static one, so
     * each constructor call resets it.
     */
    private static void initUploadManager() {
        FileRecorder fileRecorder = null;
        try {
            // If the recorder cannot be created, the exception is swallowed and a null recorder is
            // passed to the builder.
            fileRecorder = new FileRecorder(AppContext.getInstance().dcimPath2);
        } catch (Exception e) {
        }
        /*
         * key 生成规则
         * */
        KeyGenerator keyGen = new KeyGenerator() {
            // Record key is the upload key, "_._" and the reversed absolute path. Key "a" with
            // "/d/v.mp4" gives "a_._4pm.v/d/", so the same key and file reuse one progress record.
            public String gen(String key, File file) {
                // 不更新 key 的时候使用同一 recorder
                return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
            }
        };

        // Files above the 512 KiB threshold go up in 256 KiB chunks; a 2 MiB file is sent as 8
        // chunks.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  //分块上传时，每块的大小
                .putThreshhold(512 * 1024)      //启用分片上传阀值
                .connectTimeout(90)   // 链接超时
                .responseTimeout(60)       // 服务器响应超时
                .recorder(fileRecorder)
                .recorder(fileRecorder, keyGen)    // keyGen 上传时指定
                .zone(Zone.zone0)
                .build();

        uploadManager = new UploadManager(config);
    }

    /**
     * Same configuration as initUploadManager, but built only when no manager exists yet.
     */
    private static UploadManager createUploadManager() {
        if (uploadManager == null) {
            FileRecorder fileRecorder = null;
            try {
                fileRecorder = new FileRecorder(AppContext.getInstance().dcimPath2);
            } catch (Exception e) {
            }
            /*
             * key 生成规则
             * */
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    // 不更新 key 的时候使用同一 recorder
                    return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                }
            };

            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024)  //分块上传时，每块的大小
                    .putThreshhold(512 * 1024)      //启用分片上传阀值
                    .connectTimeout(90)   // 链接超时
                    .responseTimeout(60)       // 服务器响应超时
                    .recorder(fileRecorder)
                    .recorder(fileRecorder, keyGen)    // keyGen 上传时指定
                    .zone(Zone.zone0)
                    .build();

            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    private static VideoUploadHelper instance;

    public static VideoUploadHelper getInstance() {
        if (instance == null) {
            instance = new VideoUploadHelper();
        }
        return instance;
    }

    public VideoUploadHelper() {
        initUploadManager();
    }

    /**
     * 七牛云图片视频上传token获取
     */
    public String fetchUpToken(final Activity context) {

        // The request is sent with a null context; the Activity is used only to handle server
        // error codes.
        ServerApi.prefetchUserUptoken((Context) null, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("7牛token获取失败onError=========",e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                //解析后台返回数据
                Gson gson = new Gson();
                try {
                    Result result_data = gson.fromJson(result, Result.class);
                    if (result_data != null && result_data.getCode() == 0) {
                        // On code 0 the token is read from data.upToken. optString yields an empty
                        // string when that key is missing, and a response without a data object
                        // throws into the empty catch.
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        if (jsonObject2 != null && !jsonObject2.toString().equals("{}")) {
                            String Token = jsonObject2.optString("upToken");
                            upToken = Token;
                        }
                    } else {
                        if (result_data != null) {
                            ServerApi.handleErrorCode(context, result_data.getCode(),result_data.getMessage(),result);
                        }
                    }
                }catch (Exception e){
                };
            }
        });
        return upToken;
    }

    /**
     * 七牛文件上传
     */
    public String uploadVideo(final String upToken, final String filePath, final String targetPath) {
        // Spaces are removed from the target path, then a timestamp and ".wav" are appended: "my
        // rec" becomes "myrec" + formatCurrentTime() + ".wav".
        String cleanRecName= targetPath.replaceAll(" ","");

        getInstance();
        // Params come from buildUploadParams with a null key, so the map is empty. The progress
        // handler only logs, and the cancellation signal always answers false, so the upload is
        // never cancelled through it.
        getUploadManager().put(filePath,
                cleanRecName+ VerifyCodeTimer.formatCurrentTime()+".wav",
                upToken,
                (key, info, res) -> {
                    LogUtils.debug("7niupth===1",filePath+"==="+cleanRecName);
                    if (info.isOK()) {
                        LogUtils.debug("qiniuFilePathKey", " %%%%%%%%%% " + key);
                        // On success the stored value is the upload key, not a full address.
                        uploadedUrl=key;
                    } else {
                        LogUtils.debug("7niupth===1",String.valueOf(res));
                    }
                },
                new UploadOptions(buildUploadParams("","", null),
                null, true,
                    new UpProgressHandler() {//进度
                        public void progress(String key, double percent) {
                            LogUtils.debug("percent","================"+percent);
                        }
                    }
                    , new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                }

                ));
        return uploadedUrl;
    }

    /**
     * Adds a "key" entry only when customImageKey is non-empty per StringUtils2.isEmpty; with
     * null, as uploadVideo passes, the map is empty.
     */
    public static Map<String, String> buildUploadParams(String email, String from, String customImageKey) {

        Map<String, String> params = new HashMap<String, String>();
        //自定义 key
        if (!StringUtils2.isEmpty(customImageKey)) {
            params.put("key", customImageKey);
        }
        return params;
    }

    /**
     * Escapes backslash, slash, double quote and the five named control characters, and copies
     * every other character unchanged, e.g. a"b/c becomes a\"b\/c.
     */
    public static StringBuffer escapeJson(String target) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            switch (c) {
                case '\\':
                    buffer.append("\\\\");
                    break;
                case '/':
                    buffer.append("\\/");
                    break;
                case '\f':
                    buffer.append("\\f");
                    break;
                case '\b':
                    buffer.append("\\b");
                    break;
                case '\r':
                    buffer.append("\\r");
                    break;
                case '\t':
                    buffer.append("\\t");
                    break;
                case '\n':
                    buffer.append("\\n");
                    break;
                case '\"':
                    buffer.append("\\\"");
                    break;
                default:
                    buffer.append(target.charAt(i));
                    break;
            }
        }
        return buffer;
    }

    /**
     * Last transcoder created by compressVideo; cancelCompress acts only on this one.
     */
    private PLShortVideoTranscoder mShortVideoTranscoder;

    public interface VideoCompressListener{
        /**
         * Percent is a whole number from 0 to 100.
         */
        void onQiniuVideoCompressProgress(int percent);
        void onQiniuVideoCompressFail(int ErrorCode);
        void onQiniuVideoCompressSuc(String savedPath);
    }


    public void compressVideo(final Context context, String fromFilePath, String targetPath, final VideoCompressListener listener){
        LogUtils.debug("startCompressed","七牛压缩进行中-compressedFilePath-"+targetPath);
        mShortVideoTranscoder = new PLShortVideoTranscoder(context, fromFilePath, targetPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(fromFilePath);
        // extractMetadata returns strings; a file lacking width or height metadata makes parseInt
        // throw before transcoding starts.
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        // Height-to-width ratio. The shorter side is capped at 720 and the ratio kept: portrait
        // 1080x1920 (1.78) becomes 720x1280, and landscape 1920x1080 (0.5625) becomes 1280x720. A
        // square video is never scaled.
        float videoWHEcale=height/(float)width;
        //视频方向为竖屏，高大于宽
        if(videoWHEcale>1&&width>720){
            width=720;
            height=(int)(width*videoWHEcale);
        }else if(videoWHEcale<1&&height>720){
            height=720;
            width=(int)(height/videoWHEcale);
        }
        System.currentTimeMillis();
        int videoFrameRate=new PLMediaFile(fromFilePath).getVideoFrameRate();
        LogUtils.debug("videoFrameRate"," --------------------- "+videoFrameRate);
        // Frame rate is capped at 30 only when the source exceeds it.
        if(videoFrameRate>30){
            mShortVideoTranscoder.setMaxFrameRate(30);
        }

        mShortVideoTranscoder.transcode(width, height, bitrates[6], new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                listener.onQiniuVideoCompressSuc(s);
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // The listener hears the failure first. For code 8, authentication is then
                // queried, and init is run again when the result is not 1.
                listener.onQiniuVideoCompressFail(errorCode);
                if (errorCode == 8) {
                    PLShortVideoEnv.checkAuthentication(context, new PLAuthenticationResultCallback() {
                        @Override
                        public void onAuthorizationResult(int authorizationResult) {
                            LogUtils.debug("QiNiuUtil", "查询包名鉴权信息 **************** Authorized= " + authorizationResult);
                            if (authorizationResult != 1) {
                                // 重新鉴权
                                PLShortVideoEnv.init(CommonBaseApplication.getInstance());
                            }
                        }
                    });
                }
            }

            @Override
            public void onSaveVideoCanceled() {
                // Cancellation only logs; the listener is not told.
                LogUtils.debug("startCompressed","onSaveVideoCanceled-压缩取消了");
                //压缩取消
            }

            // The fraction is scaled and rounded, e.g. 0.456 reaches the listener as 46.
            @Override
            public void onProgressUpdate(float percentage) {
                //压缩进度回调
                listener.onQiniuVideoCompressProgress(Math.round(percentage*100));
            }
        });
    }

    public void cancelCompress(){
        // Does nothing if compressVideo was never called.
        if(mShortVideoTranscoder!=null)
            mShortVideoTranscoder.cancelTranscode();
    }
}
