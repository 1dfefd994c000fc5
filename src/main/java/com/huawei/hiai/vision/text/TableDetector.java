/*
 * Recognises table content in an image through the vision service and maps the returned JSON to a
 * Table. detect validates the frame and picks the bitmap from checkFrame's status. It then starts
 * the service with prepare and sends the bitmap with a Feature whose detect type and parameters
 * both come from the table configuration. Failures come back as result-code JSON from
 * assemblerResultCode, and convertResult deserializes the "table_content" string of a successful
 * result with Gson.
 */
package com.huawei.hiai.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;
import com.huawei.hiai.vision.visionkit.text.TableConfiguration;
import com.huawei.hiai.vision.visionkit.text.table.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别图像中的表格内容
 */
public class TableDetector extends VisionBase {
    private static final String TAG = "TableDetector";

    /**
     * Nothing in this class reassigns this field, so every request here uses the default
     * TableConfiguration.
     */
    private TableConfiguration mTableConfiguration = new TableConfiguration();

    // Public constructor
    public TableDetector(Context context) {
        super(context);
    }

    /**
     * Returns null for a null object, for a missing "table_content" key, and when reading the key
     * throws JSONException. No configuration is needed to choose the target type, which is always
     * Table.
     */
    public Table convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "JSONObject is null");
            return null;
        }
        if (!result.has("table_content")) {
            CVLog.e(TAG, "convertResult no common text result ");
            return null;
        }
        Gson gson = getGson();
        try {
            String value = result.getString("table_content");

            // 将resultJson串化为Table类对象返回给Java侧
            if (value != null) {
                return gson.fromJson(value, new TypeToken<Table>() {}.getType());
            }
            CVLog.d(TAG, "There is no text in the object(result)");
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        return null;
    }

    /**
     * 识别图像中的表格
     *
     * @param frame 待识别的图像数据
     * @param callback 监听识别进展的回调函数
     * @return 识别结果或错误码的JSON对象
     */
    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "Table detect");
        checkThread();
        // A frame without a bitmap is rejected here with code 201, before checkFrame runs.
        if (frame == null || frame.getBitmap() == null) {
            CVLog.e(TAG, "Input frame is n  ull");
            return assemblerResultCode(201);
        }

        Bitmap bitmap;
        int checkFrame = checkFrame(frame);
        if (checkFrame == 211) {
            bitmap = frame.getTargetBitmap();
        } else if (checkFrame == 210) {
            bitmap = frame.getBitmap();
        } else {
            return assemblerResultCode(checkFrame);
        }
        // Every exit after this point recycles the chosen bitmap before returning.
        int serviceStatus = prepare();
        if (serviceStatus != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + serviceStatus);
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(serviceStatus);
        }

        try {
            Gson gson = getGson();
            Feature feature = new Feature();
            // The detect type is read from the configuration directly; it is the same value that
            // getEngineType returns.
            feature.addDetectType(mTableConfiguration.getEngineType());
            feature.setParameters(gson.toJson(mTableConfiguration));
            AnnotateResult res = service.visionDetectTexts(bitmap, feature, callback);
            // A null result, a RemoteException and an unparsable result string all end at the code
            // 101 exit below.
            if (res != null) {
                recyclerBitmap(frame, bitmap);
                JSONObject resultJson = new JSONObject(res.getResult());
                return resultJson;
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }

        recyclerBitmap(frame, bitmap);
        return assemblerResultCode(101);
    }

    @Override
    public int getEngineType() {
        return mTableConfiguration.getEngineType();
    }

}
