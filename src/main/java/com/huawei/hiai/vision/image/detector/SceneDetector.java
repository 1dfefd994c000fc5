/*
 * Classifies the scene of a single image through the vision service, with no configuration. detect
 * selects the bitmap approved by checkFrame and starts the engine with prepare. It sends one
 * Feature with the scene detect type to visionDetectImage and returns the service's JSON answer.
 * On each return path after a bitmap is chosen, detect hands it to recyclerBitmap. convertResult
 * reads the "scene" entry of that answer into a single Scene object with Gson.
 */
package com.huawei.hiai.vision.image.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.image.detector.Scene;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SceneDetector Class
 */
public class SceneDetector extends VisionBase {
    private static final String TAG = "SceneDetector";

    /**
     * init function for SceneDetector
     *
     * @param context context from application or activity
     */
    public SceneDetector(Context context) {
        super(context);
    }

    /**
     * parse json string to entity
     *
     * @param result json object transform from string
     * @return entity for analog
     */
    public Scene convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "convertResult object is null ");
            return null;
        }
        // A null input or a missing "scene" key both yield null.
        if (!result.has("scene")) {
            CVLog.e(TAG, "convertResult no scene result ");
            return null;
        }
        Gson gson = getGson();
        try {
            String sceneStr = result.getString("scene");
            // The entry is parsed as one object, not as a list as in the landmark and shop sign
            // detectors.
            return gson.fromJson(sceneStr, Scene.class);
        } catch (JSONException e) {
            CVLog.e(TAG, "convertResult json error: " + e.getMessage());
            return null;
        }
    }

    /**
     * synchronous method for visual ability detect
     *
     * @param frame input image
     * @return visual ability result for json
     */
    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "detect");
        checkThread();
        Bitmap mBitmap;
        // Any status other than 210 or 211 is returned as is, before prepare runs and before any
        // bitmap is chosen.
        int status = checkFrame(frame);
        // 211: use the adjusted target bitmap, 210: use the original bitmap
        if (status == 211) {
            mBitmap = frame.getTargetBitmap();
        } else if (status == 210) {
            mBitmap = frame.getBitmap();
        } else {
            return assemblerResultCode(status);
        }
        status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            recyclerBitmap(frame, mBitmap);
            return assemblerResultCode(status);
        }
        try {
            Feature feature = new Feature();
            // Same number as getEngineType returns; no parameters are set, unlike the configured
            // detectors.
            feature.addDetectType(131081);
            AnnotateResult result = service.visionDetectImage(mBitmap, feature, callback);
            if (result != null && result.getResult() != null) {
                // The bitmap is recycled before the result string is parsed into the returned
                // JSONObject.
                recyclerBitmap(frame, mBitmap);
                return new JSONObject(result.getResult());
            } else {
                CVLog.e(TAG, "detect error: result is null");
                recyclerBitmap(frame, mBitmap);
                return assemblerResultCode(101);
            }
        } catch (RemoteException e) {
            // Remote or JSON failures fall through to the recycle and 101 return below.
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        recyclerBitmap(frame, mBitmap);
        return assemblerResultCode(101);
    }

    @Override
    public int getEngineType() {
        return 131081;
    }
}
