/*
 * Detects place landmarks in a single image through the vision service, using a
 * PlaceLandMarkConfiguration that must be set beforehand. detect takes the bitmap that checkFrame
 * approves and starts the engine with prepare. It serializes the configuration with Gson as the
 * request parameters and returns the service's JSON answer. convertResult then reads the
 * "placeLandMarks" entry of that answer into a list of PlaceLandMark entities. Failures come back
 * as JSON result codes built by assemblerResultCode rather than as exceptions.
 */
package com.huawei.hiai.vision.image.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.image.entity.PlaceLandMark;
import com.huawei.hiai.vision.visionkit.image.entity.PlaceLandMarkConfiguration;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PlaceLandMarkDetector Class
 */
public class PlaceLandMarkDetector extends VisionBase {
    private static final String TAG = "PlaceLandMarkDetector";

    /**
     * config for placelandmark
     */
    private PlaceLandMarkConfiguration mConfiguration;

    /**
     * init function for PlaceLandMarkDetector
     *
     * @param context context from application or activity
     */
    public PlaceLandMarkDetector(Context context) {
        super(context);
    }

    /**
     * parse json string to entity
     *
     * @param result json object transform from string
     * @return entity for analog
     */
    public List<PlaceLandMark> convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "convertResult object is null ");
            return null;
        }
        // Both a null object and one without the "placeLandMarks" key give null, so callers cannot
        // tell these cases apart from the return value.
        if (!result.has("placeLandMarks")) {
            CVLog.e(TAG, "convertResult no placeLandMark result ");
            return null;
        }
        Gson gson = getGson();
        String singleResult = null;
        try {
            singleResult = result.getString("placeLandMarks");
            if (singleResult != null) {
                // The entry is a JSON array string; the TypeToken subclass keeps the
                // List<PlaceLandMark> element type, which a plain List class would lose to
                // erasure.
                List<PlaceLandMark> placeLandMarkList =
                        gson.fromJson(singleResult, new TypeToken<List<PlaceLandMark>>() {}.getType());
                return placeLandMarkList;
            }
            CVLog.d(TAG, "There is no value in the object(result)");
            return null;

        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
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
        int status = checkFrame(frame);
        // 211: use the adjusted target bitmap, 210: use the original bitmap
        if (status == 211) {
            mBitmap = frame.getTargetBitmap();
        } else if (status == 210) {
            mBitmap = frame.getBitmap();
        } else {
            return assemblerResultCode(status);
        }
        // On engine start failure the selected bitmap is handed to recyclerBitmap before the
        // status is returned.
        status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            recyclerBitmap(frame, mBitmap);
            return assemblerResultCode(status);
        }
        Gson gson = getGson();
        try {
            Feature feature = new Feature();
            // Same number as getEngineType returns; the configuration is sent as Gson JSON in the
            // Feature parameters.
            feature.addDetectType(131097);
            if (mConfiguration != null) {
                feature.setParameters(gson.toJson(mConfiguration));
            } else {
                CVLog.e(TAG, "mConfiguration IS NULL,please setPlaceLandMarkConfiguration");
                // A missing configuration is reported with code 200, after prepare has already
                // run.
                return assemblerResultCode(200);
            }
            AnnotateResult result = service.visionDetectImage(mBitmap, feature, callback);
            // The bitmap is handed to recyclerBitmap as soon as the service call returns, before
            // the answer is checked or parsed.
            recyclerBitmap(frame, mBitmap);
            if (result != null && result.getResult() != null) {
                JSONObject json = new JSONObject(result.getResult());
                return json;
            } else {
                CVLog.e(TAG, "detect error: result is null");
                return assemblerResultCode(101);
            }
        } catch (RemoteException e) {
            // A RemoteException from the call or a JSONException from parsing ends at the shared
            // recycle and 101 return below.
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        recyclerBitmap(frame, mBitmap);
        return assemblerResultCode(101);
    }

    /**
     * set configuration for placelandmark engine
     *
     * @param configuration The {@link PlaceLandMarkConfiguration} with wanted configuration information.
     */
    public void setPlaceLandMarkConfiguration(PlaceLandMarkConfiguration configuration) {
        // Must be called before detect; the object is stored as given and serialized only when
        // detect runs.
        this.mConfiguration = configuration;
    }

    @Override
    public int getEngineType() {
        return 131097;
    }
}
