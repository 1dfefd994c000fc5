/*
 * Runs label detection on a bitmap or a video through the vision service, using a
 * LabelConfiguration that is Gson-serialized into each request. The detect type comes from
 * getEngineType, which uses the configuration's first type or 131073 when none is set. When the
 * frame reports a scale other than 1, object rectangles in an image result are multiplied by its
 * inverse. Video label and theme calls send only the file path. stopDetect asks the service to
 * halt a video job using the configured first detect type. Errors come back as result-code JSON
 * rather than exceptions.
 */
package com.huawei.hiai.vision.image.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.common.Video;
import com.huawei.hiai.vision.visionkit.image.detector.Label;
import com.huawei.hiai.vision.visionkit.image.detector.LabelConfiguration;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * label detector
 */
public class LabelDetector extends VisionBase {
    private static final String TAG = "LabelDetector";

    /**
     * Kept non-null by setLabelConfiguration. Its first detect type drives getEngineType,
     * detectVideo's type check and stopDetect.
     */
    private LabelConfiguration mLabelConfiguration = new LabelConfiguration();

    /**
     * Constructor of LabelDetector
     *
     * @param context the context of the caller
     */
    public LabelDetector(Context context) {
        super(context);
    }

    /**
     * check input frame and call detector
     *
     * @param frame a reference to an instance of the Frame class
     * @return result of detection
     */
    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "detect");
        // Order matches the other detectors: thread check, frame check, engine start, service
        // call. Invalid frames and prepare failures only return their code; the callback is not
        // called here.
        checkThread();
        Bitmap bitmap = null;
        int checkStatus = checkFrame(frame);
        // Status 210 uses the frame's bitmap and 211 its target bitmap; any other status is
        // returned as the result code.
        switch (checkStatus) {
            case 210:
                bitmap = frame.getBitmap();
                break;
            case 211:
                bitmap = frame.getTargetBitmap();
                break;
            default:
                return assemblerResultCode(checkStatus);
        }

        int status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(status);
        }
        try {
            Feature feature = new Feature();
            feature.addDetectType(getEngineType());
            feature.setParameters(getGson().toJson(mLabelConfiguration));
            AnnotateResult annotateResult = service.visionDetectImage(bitmap, feature, callback);
            // The bitmap is released right after the service call, before the result is parsed or
            // scaled.
            recyclerBitmap(frame, bitmap);
            if (annotateResult == null || annotateResult.getResult() == null) {
                CVLog.e(TAG, "get null result from service");
                return assemblerResultCode(101);
            }

            // A scale of 1, or any value at or below 0, leaves coordinates as returned. Otherwise
            // they are multiplied by 1/scale: a scale of 0.5 gives ratio 2, and a rect left of 40
            // becomes 80.
            float scale = frame.getScale();
            if (scale != 1.0f && scale > 0.0f) {
                return scaleResult(new JSONObject(annotateResult.getResult()), 1.0f / scale);
            }
            return new JSONObject(annotateResult.getResult());
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        recyclerBitmap(frame, bitmap);
        return assemblerResultCode(101);
    }

    /**
     * Parses the label and scales every object rectangle in place. Only when resultCode is 0 does
     * it rebuild a JSON object from the scaled label. If the label can't be parsed, or resultCode
     * is missing or nonzero, the unscaled input object is returned.
     */
    private JSONObject scaleResult(JSONObject result, float ratio) {
        Label label = convertResult(result);
        if (label == null) {
            CVLog.e(TAG, "label is null, return original result");
            return result;
        }
        for (Rect rect : label.getObjectRects()) {
            // Compound assignment on the int fields casts the float product back to int, dropping
            // the fraction: 15 with ratio 1.5 gives 22.
            rect.top *= ratio;
            rect.left *= ratio;
            rect.right *= ratio;
            rect.bottom *= ratio;
        }
        int err = 0;
        try {
            err = result.getInt("resultCode");
        } catch (JSONException e) {
            CVLog.e(TAG, "resizeResult label result error: " + e.getMessage());
            return result;
        }
        if (err != 0) {
            return result;
        }
        CVLog.d(TAG, "scale result: " + ratio);
        JSONObject resultNew = new JSONObject();
        Gson gson = getGson();
        try {
            // The new object holds only resultCode and the re-serialized label, so any other key
            // in the service result is dropped.
            resultNew.put("resultCode", 0);
            resultNew.put("label", gson.toJson(label));
            return resultNew;
        } catch (JSONException e) {
            CVLog.e(TAG, "resizeResult label result error: " + e.getMessage());
        }
        return result;
    }

    /**
     * convert result
     *
     * @param result the json format result of detection
     * @return an instance of Label class
     */
    public Label convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "JSONObject is null");
            return null;
        }

        // Returns null for null input, a missing label key or a JSON error; otherwise the label
        // string is parsed with Gson.
        if (!result.has("label")) {
            CVLog.e(TAG, "convertResult no label result ");
            return null;
        }

        Gson gson = getGson();
        try {
            String value = result.getString("label");
            if (value != null) {
                return gson.fromJson(value, Label.class);
            } else {
                CVLog.d(TAG, "There is no label in the object(result)");
            }
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Get the detector type
     *
     * @return detect type
     */
    @Override
    public int getEngineType() {
        // Falls back to 131073 when the configuration lists no types. Only the first listed type
        // is used, so further types do not change the type sent.
        int type = 131073;
        List<Integer> types = mLabelConfiguration.getDetectTypes();
        if (types != null && types.size() > 0) {
            type = mLabelConfiguration.getDetectTypes().get(0);
        }
        return type;
    }

    /**
     * set LabelConfiguration
     *
     * @param labelConfiguration configuration of label detection
     */
    public void setLabelConfiguration(LabelConfiguration labelConfiguration) {
        // Null resets to a default configuration, keeping mLabelConfiguration non-null.
        if (labelConfiguration == null) {
            CVLog.d(TAG, "setLabelConfiguration labelConfiguration is null ");
            mLabelConfiguration = new LabelConfiguration();
        } else {
            mLabelConfiguration = labelConfiguration;
        }
    }

    /**
     * stop detect, only used for detectVideo
     *
     * @return true if success, otherwise false
     */
    public boolean stopDetect() {
        CVLog.i(TAG, "stopDetect");
        // Delegates with no video paths; the detect type still comes from the configuration.
        return stopDetect(null);
    }

    /**
     * detect video only
     *
     * @param video the video to be detected
     * @param callback a reference to an instance of the class {@link IVisionCallback}
     * @return detect the result of a video and slide show
     */
    public JSONObject detectVideo(Video video, IVisionCallback callback) {
        CVLog.i(TAG, "detect");
        checkThread();
        if (mLabelConfiguration == null) {
            CVLog.e(TAG, "configuration null");
            return assemblerResultCode(201);
        }

        // Video labelling is accepted only when the configuration's first detect type is 327691.
        // Any other type gives 200 before the video is checked.
        if (mLabelConfiguration.getDetectTypes().get(0) != 327691) {
            CVLog.e(TAG, "DetectType error!");
            return assemblerResultCode(200);
        }

        // checkVideo validates the single video; any status other than 210 is returned unchanged.
        int checkStatus = checkVideo(video);
        if (checkStatus != 210) {
            CVLog.e(TAG, "video invalid");
            return assemblerResultCode(checkStatus);
        }
        int status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            return assemblerResultCode(status);
        }
        try {
            Feature feature = new Feature();
            // The check above guarantees that getEngineType returns 327691 here.
            feature.addDetectType(getEngineType());
            Gson gson = new Gson();
            feature.setParameters(gson.toJson(mLabelConfiguration));
            AnnotateResult annotateResult = service.visionDetectVideo(video.getPath(), feature, callback);
            if (annotateResult == null || annotateResult.getResult() == null) {
                CVLog.e(TAG, "get null result from service");
                return assemblerResultCode(101);
            }
            return new JSONObject(annotateResult.getResult());
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        return assemblerResultCode(101);
    }

    /**
     * detect video theme only
     *
     * @param video the video to be detected
     * @param callback a reference to an instance of the class {@link IVisionCallback}
     * @return detect the result of a video theme
     */
    public JSONObject detectVideoTheme(Video video, IVisionCallback callback) {
        CVLog.i(TAG, "detect");
        checkThread();
        if (mLabelConfiguration == null) {
            CVLog.e(TAG, "configuration null");
            return assemblerResultCode(201);
        }

        int checkStatus = checkVideo(video);
        if (checkStatus != 210) {
            CVLog.e(TAG, "video invalid");
            return assemblerResultCode(checkStatus);
        }
        int status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            return assemblerResultCode(status);
        }
        try {
            Feature feature = new Feature();
            // Theme detection always sends type 327692, whatever types are configured, though the
            // configuration is still serialized as parameters.
            feature.addDetectType(327692);
            Gson gson = new Gson();
            feature.setParameters(gson.toJson(mLabelConfiguration));
            AnnotateResult annotateResult = service.visionDetectVideo(video.getPath(), feature, callback);
            if (annotateResult == null || annotateResult.getResult() == null) {
                CVLog.e(TAG, "get null result from service");
                return assemblerResultCode(101);
            }
            return new JSONObject(annotateResult.getResult());
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        return assemblerResultCode(101);
    }

    /**
     * stop detect video only
     *
     * @param videoPaths video path
     * @return true if success, otherwise false
     */
    public boolean stopDetect(String[] videoPaths) {
        // Checks only that a service binding exists; unlike the detect methods, it does not call
        // prepare.
        if (service == null) {
            CVLog.e(TAG, "service null");
            return false;
        }
        try {
            Feature feature = new Feature();
            // Uses the current configuration's first detect type. Changing the configuration
            // between detectVideo and stopDetect therefore changes the type sent.
            feature.addDetectType(mLabelConfiguration.getDetectTypes().get(0));
            return service.visionStopDetectVideo(videoPaths, feature);
        } catch (RemoteException e) {
            CVLog.e(TAG, "stop detect error: " + e.getMessage());
        }
        return false;
    }
}
