/*
 * Detects shop signs in a single image through the vision service, using a ShopSignConfiguration
 * set beforehand with setShopSignConfiguration. detect takes the bitmap approved by checkFrame and
 * starts the engine. It sends the Gson-serialized configuration as Feature parameters to
 * visionDetectImage. It returns the JSON answer, or a result code from assemblerResultCode.
 * convertResult turns the "ShopSigns" entry of that answer into a list of ShopSign entities.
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
import com.huawei.hiai.vision.visionkit.image.entity.ShopSign;
import com.huawei.hiai.vision.visionkit.image.entity.ShopSignConfiguration;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ShopSignDetector Class
 */
public class ShopSignDetector extends VisionBase {
    private static final String TAG = "ShopSignDetector";

    /**
     * config for ShopSign
     */
    private ShopSignConfiguration mConfiguration;

    /**
     * init function for ShopSignDetector
     *
     * @param context context from application or activity
     */
    public ShopSignDetector(Context context) {
        super(context);
    }

    /**
     * parse json string to entity
     *
     * @param result json object transform from string
     * @return entity for analog
     */
    public List<ShopSign> convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "convertResult object is null ");
            return null;
        }
        // The key is "ShopSigns" with a capital S; a null object or a missing key gives null.
        if (!result.has("ShopSigns")) {
            CVLog.e(TAG, "convertResult no shopSign result ");
            return null;
        }
        Gson gson = getGson();
        String singleResult = null;
        try {
            singleResult = result.getString("ShopSigns");
            if (singleResult != null) {
                // TypeToken carries the List<ShopSign> element type to Gson, which a raw List
                // class would lose to erasure.
                List<ShopSign> shopSignList =
                        gson.fromJson(singleResult, new TypeToken<List<ShopSign>>() {}.getType());
                return shopSignList;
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
        // Statuses other than 210 and 211 return before prepare, with no bitmap chosen yet.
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
        // If prepare fails, the chosen bitmap is recycled before its status is returned.
        if (status != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + status);
            recyclerBitmap(frame, mBitmap);
            return assemblerResultCode(status);
        }
        Gson gson = getGson();
        try {
            Feature feature = new Feature();
            // Same value as getEngineType returns; the configuration is required and goes to the
            // service as JSON parameters.
            feature.addDetectType(131098);
            if (mConfiguration != null) {
                feature.setParameters(gson.toJson(mConfiguration));
            } else {
                CVLog.e(TAG, "mConfiguration IS NULL,please setShopSignConfiguration");
                // Code 200 marks a missing configuration; this check comes after prepare has run.
                return assemblerResultCode(200);
            }
            AnnotateResult result = service.visionDetectImage(mBitmap, feature, callback);
            // Recycled right after the service call, before the result is checked or parsed.
            recyclerBitmap(frame, mBitmap);
            if (result != null && result.getResult() != null) {
                JSONObject json = new JSONObject(result.getResult());
                return json;
            } else {
                CVLog.e(TAG, "detect error: result is null");
                return assemblerResultCode(101);
            }
        } catch (RemoteException e) {
            // Remote and JSON failures end at the shared recycle and 101 return below.
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }
        recyclerBitmap(frame, mBitmap);
        return assemblerResultCode(101);

    }

    /**
     * set configuration for shopsign engine
     *
     * @param configuration The {@link ShopSignConfiguration} with wanted configuration information.
     */
    public void setShopSignConfiguration(ShopSignConfiguration configuration) {
        // Stored as given; detect serializes it on every call, so later changes to the same object
        // affect the next request.
        this.mConfiguration = configuration;
    }

    @Override
    public int getEngineType() {
        return 131098;
    }
}
