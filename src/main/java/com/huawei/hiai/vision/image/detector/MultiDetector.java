/*
 * Runs several image analyses in one service call. The caller first stores a
 * MultiDetectConfiguration. detect then needs that configuration (201 otherwise), an image that
 * passes checkFrame under a pixel ceiling, and a successful prepare. It maps each task name
 * through sFeatureMap into one Feature, sends the original bitmap to visionMultiDetect and returns
 * the service's JSON answer. convertResult turns one named part of that object into an entity by
 * reflectively calling convertResult on the class registered for that name in apiClzMap.
 */
package com.huawei.hiai.vision.image.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.huawei.hiai.vision.common.IResultConverter;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.image.detector.MultiDetectConfiguration;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiDetector extends VisionBase implements IResultConverter {

    private static final String TAG = "MultiDetector";

    /**
     * Pixel ceiling for checkFrame: 6400 * 1024 = 6,553,600 pixels, so a 4096 x 1600 image
     * (exactly 6,553,600) passes while 4096 x 1601 is rejected.
     */
    private static final int PICEL_LIMIT_MULTI = 6400 * 1024;

    // task name from the configuration -> detect type sent to the service
    private static final Map<String, Integer> sFeatureMap = new HashMap<String, Integer>() {
        {
            put("label", 131073);
            put("faces", 65537);
            put("common_text", 196609);
            put("aestheticsScore", 131074);
        }
    };

    /**
     * Set through setMultiDetectConfiguration; while it is null, detect returns code 201 before
     * the image is checked.
     */
    private MultiDetectConfiguration mConfig;

    /**
     * init function for MultiDetector
     *
     * @param context context from application or activity
     */
    public MultiDetector(Context context) {
        super(context);
    }

    /**
     * check if image is too large
     *
     * @param frame input image
     * @return status code
     */
    @Override
    public int checkFrame(Frame frame) {
        int status = super.checkFrame(frame);
        // only a frame accepted as is (210) can be used here, anything else is rejected with 200
        if (status != 210) {
            return 200;
        } else {
            // detect later sends only this original bitmap, because a 211 status from the base
            // check has already been turned into 200 above.
            Bitmap bitmap = frame.getBitmap();
            // The product of height and width is compared, so the limit is on pixel count rather
            // than on either side, and an image exactly at the limit is accepted.
            if (bitmap.getHeight() * bitmap.getWidth() > getPicelLimit()) {
                CVLog.e(TAG, "Image is too large than " + getPicelLimit());
                return 200;
            } else {
                return 210;
            }
        }

    }

    /**
     * parse json string to entity
     *
     * @param result json object transform from string
     * @param dataName each entity's dataName
     * @param <T> auto parameter
     *
     * @return entitys for analog
     */
    @Override
    public <T> T convertResult(JSONObject result, String dataName) {
        String singleResult = null;
        try {
            // A missing dataName key makes getString throw JSONException, which is caught below,
            // so the method returns null instead of failing.
            singleResult = result.getString(dataName);
            CVLog.d(TAG, "result : " + singleResult);
            if (singleResult != null) {
                JSONObject object = new JSONObject(singleResult);
                Class<?> clz = apiClzMap.get(dataName);
                // The class registered for dataName is built through its Context constructor, made
                // accessible so it need not be public. Its own convertResult(JSONObject) then
                // turns the parsed sub-object into the entity returned as T.
                Constructor constructor = clz.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                Object instance = constructor.newInstance(getContext());
                Method method = apiClzMap.get(dataName).getDeclaredMethod("convertResult", JSONObject.class);
                return (T) method.invoke(instance, object);
            } else {
                CVLog.w(TAG, dataName + " result is null");
                return null;
            }

        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
            return null;
        } catch (InstantiationException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
            return null;
        } catch (IllegalAccessException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
            return null;
        } catch (NoSuchMethodException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
            return null;
        } catch (InvocationTargetException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
            return null;
        }
    }

    /**
     * synchronous method for visual ability detect
     *
     * @param frame input image
     *
     * @return visual ability result for json
     */
    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "detect");
        checkThread();
        if (mConfig == null) {
            return assemblerResultCode(201);
        }
        int status;
        // Only 210 continues; checkFrame has already collapsed every other outcome into 200, which
        // is passed back as the result code.
        status = checkFrame(frame);
        if (status != 210) {
            return assemblerResultCode(status);
        }
        status = prepare();
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            return assemblerResultCode(status);
        }
        try {
            Feature feature = new Feature();
            CVLog.d(TAG, mConfig.getTaskList().toString());
            // Each configured task name becomes a detect type via sFeatureMap, so one request can
            // ask for any combination of the four mapped tasks.
            for (String s: mConfig.getTaskList()) {
                feature.addDetectType(sFeatureMap.get(s));
            }
            // The original bitmap, all collected detect types and the caller's callback go to
            // visionMultiDetect in a single call.
            AnnotateResult result = service.visionMultiDetect(frame.getBitmap(), feature, callback);
            if (result != null && result.getResult() != null) {
                JSONObject json = new JSONObject(result.getResult());
                return json;
            } else {
                CVLog.e(TAG, "get null result from service");
                return assemblerResultCode(101);
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        return assemblerResultCode(101);
    }

    /**
     * get configuration for MultiDetector engine
     *
     * @return the MultiDetectorConfiguration
     */
    public MultiDetectConfiguration getMultiDetectConfiguration() {
        return mConfig;
    }

    /**
     * set configuration for MultiDetector engine
     *
     * @param config The {@link MultiDetectConfiguration} with wanted configuration information.
     */
    public void setMultiDetectConfiguration(MultiDetectConfiguration config) {
        this.mConfig = config;
    }

    @Override
    public int getEngineType() {
        // Fixed engine type reported to VisionBase through this override.
        return 131075;
    }

    @Override
    protected int getPicelLimit() {
        return PICEL_LIMIT_MULTI;
    }
}
