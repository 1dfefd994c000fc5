/*
 * Sends images and videos to the vision service for aesthetic scoring, video cover selection and
 * summarization, then turns the JSON the service returns into result objects. Each detection call
 * runs in the same order: checkThread, input validation (checkFrame for images, checkVideos for
 * videos), prepare to start the engine, and finally a service call. That call carries a Feature
 * holding a detect type and the Gson-serialized mAEModelConfiguration. Failures are not thrown to
 * the caller; they come back as a JSONObject built by assemblerResultCode. Error codes from
 * validation, prepare and caught exceptions also reach the callback through onDetectedError. The
 * convert methods are separate, and each parses a returned JSONObject when the caller asks for it.
 */
package com.huawei.hiai.vision.image.detector;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.RemoteException;
import android.util.Pair;

import com.google.gson.Gson;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.common.Video;
import com.huawei.hiai.vision.visionkit.image.detector.AEDetectVideoStatus;
import com.huawei.hiai.vision.visionkit.image.detector.AEModelConfiguration;
import com.huawei.hiai.vision.visionkit.image.detector.AEVideoResult;
import com.huawei.hiai.vision.visionkit.image.detector.AestheticsScore;
import com.huawei.hiai.vision.visionkit.image.detector.aestheticsmodel.AestheticVideoLiveCover;
import com.huawei.hiai.vision.visionkit.image.detector.aestheticsmodel.AestheticVideoSummerization;
import com.huawei.hiai.vision.visionkit.image.detector.aestheticsmodel.VideoUtils;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * get aescore for the input image
 */
public class AestheticsScoreDetector extends VisionBase {
    private static final String TAG = "AestheticsScoreDetector";

    /**
     * Inclusive bounds in pixels on the shorter side of each video, checked in checkVideos.
     * Because the shorter side is tested, portrait and landscape clips of the same size pass or
     * fail alike.
     */
    private static final int VIDEO_WIDTH_MIN = 144;

    private static final int VIDEO_WIDTH_MAX = 2160;

    /**
     * Caps the summed duration of all videos in one call. It is compared against the retriever's
     * duration metadata, which is in milliseconds, so 600 * 1000 is ten minutes.
     */
    private static final int VIDEO_LENGTH_LIMIT = 600 * 1000;

    /**
     * Detect type sent with image requests and reported by getEngineType; detect resets it to the
     * same value before each call.
     */
    private int mImageDetectType = 131074;

    /**
     * Serialized with Gson into the parameters of every image, video score and cover request.
     * setAEModelConfiguration replaces it and never leaves it null.
     */
    private AEModelConfiguration mAEModelConfiguration = new AEModelConfiguration();

    /**
     * constructor of AestheticsScoreDetector
     *
     * @param context the context of the caller
     */
    public AestheticsScoreDetector(Context context) {
        super(context);
    }

    /**
     * Get the detector type
     *
     * @return detect type
     */
    @Override
    public int getEngineType() {
        return mImageDetectType;
    }

    /**
     * detect the score
     *
     * @param frame a reference to an instance of the Frame class
     * @return the json format result of the aesthetic score
     */
    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "detect");
        mImageDetectType = 131074;
        return detectInner(frame, callback, mImageDetectType);
    }

    /**
     * Shared image path: checks the thread and frame, picks the bitmap, starts the engine, sends
     * the bitmap with the given type and configuration, and parses the service's result string.
     * Every failure returns a result-code object, never null.
     */
    private JSONObject detectInner(Frame frame, IVisionCallback callback, int type) {
        CVLog.d(TAG, "detectInner");
        checkThread();
        int checkStatus = checkFrame(frame);
        Bitmap bitmap = null;
        // A checkFrame status of 210 takes the frame's own bitmap and 211 its target bitmap. Any
        // other status is an error code, reported to the callback and returned unchanged.
        switch (checkStatus) {
            case 210:
                bitmap = frame.getBitmap();
                break;
            case 211:
                bitmap = frame.getTargetBitmap();
                break;
            default:
                onDetectedError(checkStatus, callback);
                return assemblerResultCode(checkStatus);
        }

        // A nonzero status from prepare is passed through as the result code. The bitmap is
        // released first because no request will use it.
        int status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            onDetectedError(status, callback);
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(status);
        }
        Gson gson = getGson();
        try {
            Feature feature = new Feature();
            feature.addDetectType(type);
            feature.setParameters(gson.toJson(mAEModelConfiguration));
            AnnotateResult annotateResult = service.visionDetectImage(bitmap, feature, callback);
            // The bitmap is released as soon as the service call returns, before the result is
            // inspected, so later branches must not touch it.
            recyclerBitmap(frame, bitmap);
            if (annotateResult == null || annotateResult.getResult() == null) {
                CVLog.e(TAG, "detectInner detect error: result is null");
                return assemblerResultCode(101);
            } else {
                return new JSONObject(annotateResult.getResult());
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        // Reached only after a RemoteException or JSONException; both map to code 101, which is
        // also reported through the callback.
        recyclerBitmap(frame, bitmap);
        onDetectedError(101, callback);
        return assemblerResultCode(101);
    }

    /**
     * checks count, total duration and size of the videos
     *
     * @param videos the videos to be checked
     * @return 210 if the videos are valid, otherwise an error code
     */
    @TargetApi(10)
    private int checkVideos(Video[] videos) {
        // No array or an empty one gives 201, and more than ten videos gives 200. The loop below
        // stops at the first failing video.
        if (videos == null || videos.length == 0) {
            CVLog.e(TAG, "getVideoCover no videos");
            return 201;
        }
        if (videos.length > 10) {
            CVLog.e(TAG, "getVideoCover too many videos, larger than 10");
            return 200;
        }
        long videoLengthSum = 0;
        for (Video video : videos) {
            if (video == null || video.getPath() == null) {
                CVLog.e(TAG, "Input frame or bitmap is null");
                return 201;
            }

            String videoLength;
            String width;
            String height;
            MediaMetadataRetriever retriever = null;
            // Duration, width and height come from each file's metadata, and any exception while
            // opening or reading gives 201. The finally block closes the descriptor helper and
            // releases the retriever on every path, including these early returns.
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(VideoUtils.getFileDescriptor(video.getPath(), getContext()));
                videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            } catch (IllegalArgumentException e) {
                CVLog.e(TAG, "IllegalArgumentException");
                return 201;
            } catch (Exception e) {
                CVLog.e(TAG, e.getMessage());
                return 201;
            } finally {
                VideoUtils.close();
                if (retriever != null) {
                    retriever.release();
                }
            }
            CVLog.v(TAG, "duration of the video selected, onActivityResult: " + videoLength);
            // A missing metadata value makes parseLong or parseInt throw, which maps to 200. The
            // running sum is checked after each video, so three clips of 250000 ms fail on the
            // third (750000 > 600000).
            try {
                videoLengthSum += Long.parseLong(videoLength);
                if (videoLengthSum > VIDEO_LENGTH_LIMIT) {
                    CVLog.e(TAG, "Video is too long than " + VIDEO_LENGTH_LIMIT);
                    return 200;
                }

                // The shorter side is tested against inclusive bounds: 1920x1080 gives 1080 and
                // passes, 3840x2160 gives 2160 and passes, 200x100 gives 100 and fails with 200.
                int min = Integer.parseInt(width) > Integer.parseInt(height)
                        ? Integer.parseInt(height)
                        : Integer.parseInt(width);
                if (min < VIDEO_WIDTH_MIN || min > VIDEO_WIDTH_MAX) {
                    CVLog.e(TAG, "Video is smaller than " + VIDEO_WIDTH_MIN + " or larger than " + VIDEO_WIDTH_MAX);
                    return 200;
                }
            } catch (NumberFormatException e) {
                CVLog.e(TAG, e.getMessage());
                return 200;
            }
        }
        // Every video passed; callers compare against 210 to continue.
        return 210;
    }

    /**
     * Object detect video
     *
     * @param video the video to be detected
     * @param callback a reference to an instance of the class {@link IVisionCallback}
     * @return JSONObject result, include "resultCode"
     */
    public JSONObject detectVideo(Video video, IVisionCallback callback) {
        // Wraps the single video in an array so it goes through the same checks as multi-video
        // requests, then sends only its path with a fixed detect type. The returned JSON can be
        // read with convertVideoScoreResult, which looks for an aestheticsScoreList key.
        CVLog.d(TAG, "detectVideo");
        checkThread();
        Video[] videos = {video};
        int checkStatus = checkVideos(videos);
        if (checkStatus != 210) {
            onDetectedError(checkStatus, callback);
            return assemblerResultCode(checkStatus);
        }
        int status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            onDetectedError(status, callback);
            return assemblerResultCode(status);
        }

        Gson gson = getGson();
        try {
            Feature feature = new Feature();
            feature.setParameters(gson.toJson(mAEModelConfiguration));
            feature.addDetectType(131092);
            AnnotateResult annotateResult = service.visionDetectVideoScore(video.getPath(), feature, callback);
            if (annotateResult == null || annotateResult.getResult() == null) {
                CVLog.e(TAG, "detectVideo detect error: result is null");
                return assemblerResultCode(101);
            } else {
                return new JSONObject(annotateResult.getResult());
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        onDetectedError(101, callback);
        return assemblerResultCode(101);
    }

    /**
     * stop detect video
     *
     * @param videos the video to be detected
     * @param type the feature of the videos
     * @return true if the detection was stopped, otherwise false
     */
    public boolean stopDetectVideo(Video[] videos, int type) {
        // Runs the same video checks as the detection calls and returns false on any failure. It
        // uses prepareService instead of prepare and reports nothing to a callback; the boolean is
        // the only outcome.
        int checkStatus = checkVideos(videos);
        if (checkStatus != 210) {
            return false;
        }

        int status = prepareService();
        if (status != 0) {
            return false;
        }
        try {
            Feature feature = new Feature();
            feature.addDetectType(type);
            // Paths are gathered in input order; checkVideos has already rejected null entries and
            // null paths.
            String[] videoPaths = new String[videos.length];
            for (int i = 0; i < videos.length; i++) {
                videoPaths[i] = videos[i].getPath();
            }
            return service.visionStopDetectVideo(videoPaths, feature);
        } catch (RemoteException e) {
            CVLog.e(TAG, "stopDetectVideo error: " + e.getMessage());
        }
        CVLog.e(TAG, "stopDetectVideo: does not supported now");
        return false;
    }

    /**
     * convert result
     *
     * @param result the json format result of detection
     * @return an instance of AestheticsScore class
     */
    public AestheticsScore convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "Input JSONObject is null");
            return null;
        }
        String stringTag = "aestheticsScoreList";
        // Fails with null only when neither key exists. When both exist, aestheticsScoreList is
        // preferred; otherwise aestheticsScore is used. Either string is parsed into a single
        // AestheticsScore.
        if (!result.has("aestheticsScoreList") && !result.has("aestheticsScore")) {
            CVLog.e(TAG, "convertResult no aesthetics score result ");
            return null;
        }
        if (!result.has("aestheticsScoreList")) {
            stringTag = "aestheticsScore";
        }

        Gson gson = getGson();
        try {
            String value = result.getString(stringTag);
            if (value != null) {
                return gson.fromJson(value, AestheticsScore.class);
            } else {
                CVLog.d(TAG, "There is no value in the object(result)");
            }
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        return null;
    }

    /**
     * convert result
     *
     * @param result the json format result of detection
     * @return an instance array of AestheticsScore class
     */
    public List<AestheticsScore> convertVideoScoreResult(JSONObject result) {
        // Never returns null: null input, a missing key or a JSON error all yield an empty
        // fixed-size list from Arrays.asList, so callers can iterate without a check.
        if (result == null) {
            CVLog.e(TAG, "Input JSONObject is null");
            return Arrays.asList(new AestheticsScore[0]);
        }

        if (!result.has("aestheticsScoreList")) {
            CVLog.e(TAG, "convertResult no AestheticsScore[] result ");
            return Arrays.asList(new AestheticsScore[0]);
        }

        Gson gson = getGson();
        try {
            String value = result.getString("aestheticsScoreList");
            if (value != null) {
                return Arrays.asList(gson.fromJson(value, AestheticsScore[].class));
            } else {
                CVLog.d(TAG, "There is no value in the object(result)");
            }
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        return Arrays.asList(new AestheticsScore[0]);
    }

    /**
     * convert detect video status
     *
     * @param result the json format result of detection
     * @return an instance of AEDetectVideoStatus class
     */
    public AEDetectVideoStatus convertDetectVideoStatusResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "Input JSONObject is null");
            return null;
        }

        // Both keys are required; if either is missing or not an int, getInt throws and the method
        // returns null.
        try {
            int processingStatus = result.getInt("processingStatus");
            int processPercent = result.getInt("processPercent");
            return new AEDetectVideoStatus(processingStatus, processPercent);
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        return null;
    }

    /**
     * set model configuration
     *
     * @param configuration aesthetics model configuration
     */
    public void setAEModelConfiguration(AEModelConfiguration configuration) {
        // A null argument installs a fresh default configuration rather than keeping the previous
        // one, so later requests always have something to serialize.
        if (configuration != null) {
            this.mAEModelConfiguration = configuration;
        } else {
            mAEModelConfiguration = new AEModelConfiguration();
            CVLog.w(TAG, "setAEModelConfiguration: configuration is null, using default value");
        }
    }

    /**
     * get video static cover
     *
     * @param video the video to be detected
     * @param callback the callback for getting aesthetics video cover
     * @return json result integrate the information of the cover
     * @see AestheticsScoreDetector#convertVideoSummaryResult(JSONObject)
     */
    public JSONObject getVideoStaticCover(Video video, IVisionCallback callback) {
        Video[] videos = {video};
        // Static and live covers validate a one-element array; the three wrappers differ only in
        // the detect type passed to getVideoCover.
        return getVideoCover(videos, callback, 131093);
    }

    /**
     * get video live cover
     *
     * @param video the video to be detected
     * @param callback the callback for getting aesthetics video cover
     * @return json result integrate the information of the cover
     * @see AestheticsScoreDetector#convertVideoSummaryResult(JSONObject)
     */
    public JSONObject getVideoLiveCover(Video video, IVisionCallback callback) {
        Video[] videos = {video};
        return getVideoCover(videos, callback, 131094);
    }

    /**
     * get video summerization
     *
     * @param videoArr the videos to be detected
     * @param callback the callback for getting aesthetics video cover
     * @return json result integrate the information of the summerization
     * @see AestheticsScoreDetector#convertVideoSummaryResult(JSONObject)
     */
    public JSONObject getVideoSummerization(Video[] videoArr, IVisionCallback callback) {
        // Summarization accepts up to ten videos, with their total duration capped by checkVideos.
        return getVideoCover(videoArr, callback, 131095);
    }

    /**
     * json result converted to AEVideoResult
     *
     * @param result json result
     * @return result of AEVideoResult
     */
    @TargetApi(5)
    public AEVideoResult convertVideoSummaryResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "Input JSONObject is null");
            return null;
        }
        // Needs at least one of the three keys. Each present key is converted on its own, so a
        // partial result gives an AEVideoResult with only those fields set.
        if (!result.has("videoStaticCover") && !result.has("videoLiveCover")
                && !result.has("videoSummerization")) {
            CVLog.e(TAG, "convertResult no AEVideoResult result ");
            return null;
        }

        Gson gson = getGson();
        AEVideoResult videoResult = new AEVideoResult();
        try {
            if (result.has("videoStaticCover")) {
                long videoStaticCover = result.getLong("videoStaticCover");
                videoResult.setVideoStaticCover(videoStaticCover);
            }
            if (result.has("videoLiveCover")) {
                // The live cover object is reduced to a Pair of its start and end frame
                // timestamps; if Gson parses null, the field stays unset.
                AestheticVideoLiveCover videoLiveCover =
                        gson.fromJson(result.getString("videoLiveCover"), AestheticVideoLiveCover.class);
                if (videoLiveCover != null) {
                    videoResult.setVideoLiveCover(new Pair<>(videoLiveCover.getStartFrameTimeStamp(),
                            videoLiveCover.getEndFrameTimeStamp()));
                }
            }

            // The summary key is read only when present, so a result carrying only a cover still
            // converts.
            if (result.has("videoSummerization")) {
                videoResult.setVideoSummerization(Arrays.asList(
                        gson.fromJson(result.getString("videoSummerization"), AestheticVideoSummerization[].class)));
            }
            return videoResult;
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        // Reached only after a JSONException; any fields already set on videoResult are discarded.
        return null;
    }

    /**
     * get cover of the videos
     *
     * @param videos the videos to be detected
     * @param callback the callback interface
     * @param type video type
     * @return the cover of the videos
     */
    private JSONObject getVideoCover(Video[] videos, IVisionCallback callback, int type) {
        // Common path for the static cover, live cover and summarization wrappers. It uses the
        // same thread check, video validation and engine start as detectVideo, then sends all
        // paths to the service in one call with the given type.
        CVLog.d(TAG, "getVideoCover");
        checkThread();

        int checkStatus = checkVideos(videos);
        if (checkStatus != 210) {
            onDetectedError(checkStatus, callback);
            return assemblerResultCode(checkStatus);
        }

        int status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            onDetectedError(status, callback);
            return assemblerResultCode(status);
        }

        // Paths are copied only after validation, which guarantees non-null videos and paths.
        String[] videoPaths = new String[videos.length];
        for (int i = 0; i < videos.length; i++) {
            videoPaths[i] = videos[i].getPath();
        }

        Gson gson = getGson();
        try {
            Feature feature = new Feature();
            feature.setParameters(gson.toJson(mAEModelConfiguration));
            feature.addDetectType(type);
            AnnotateResult annotateResult = service.visionGetVideoCover(videoPaths, feature, callback);
            if (annotateResult == null || annotateResult.getResult() == null) {
                CVLog.e(TAG, "getVideoCover detect error: result is null");
                return assemblerResultCode(101);
            } else {
                return new JSONObject(annotateResult.getResult());
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        onDetectedError(101, callback);
        return assemblerResultCode(101);
    }
}
