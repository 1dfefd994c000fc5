/*
 * Runs text recognition on a frame through the vision service and converts the returned JSON into
 * a Text. checkFrame extends the base check with per-engine size limits, and for some engines it
 * writes the image size into the shared TextConfiguration. detect then picks the bitmap from that
 * status, starts the service with prepare, clamps the configured region of interest to the bitmap,
 * and sends the bitmap with the serialized configuration; failures return result-code JSON from
 * assemblerResultCode. Because checkFrame and detect both change the configuration object, the
 * values sent depend on checkFrame running first within the same detect call.
 */
package com.huawei.hiai.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;
import com.huawei.hiai.vision.visionkit.text.Text;
import com.huawei.hiai.vision.visionkit.text.TextConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class TextDetector extends VisionBase {
    private static final String TAG = "TextDetector";

    /**
     * Read by checkFrame, detect and getEngineType; checkFrame and detect write into it, so its
     * contents change across calls.
     */
    private TextConfiguration mTextConfiguration = new TextConfiguration();

    /**
     * Size limits in pixels: width up to 1440 for both limited engines, and height up to 15210 for
     * engine 196609 and up to 2560 for engine 196610.
     */
    private static final int DETECT_SCREEN_SHOT_MAXH = 15210;
    private static final int DETECT_SCREEN_SHOT_MAXW = 1440;
    private static final int DETECT_SCREEN_SHOT_MAX_GENERAL_H = 2560;

    // Public constructor
    public TextDetector(Context context) {
        super(context);
    }

    @Override
    public int checkFrame(Frame frame) {
        int result = super.checkFrame(frame);
        if (result == 201) {
            return result;
        }

        // A frame with no bitmap fails with 201 even when the base check passed.
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            CVLog.e(TAG, "bitmap is null");
            return 201;
        }

        int bmW = bitmap.getWidth();
        int bmH = bitmap.getHeight();

        switch (mTextConfiguration.getEngineType()) {
            case 196609: {
                // For example, a 1080x12000 bitmap passes with 210, while a 1600x2000 bitmap fails
                // with 200 because of its width.
                if (bmW > DETECT_SCREEN_SHOT_MAXW || bmH > DETECT_SCREEN_SHOT_MAXH) {
                    CVLog.e(TAG, String.format("bmW(%d)>DETECT_SCREEN_SHOT_MAXW(%d) || bmH(%d)>DETECT_SCREEN_SHOT_MAXH(%d)",
                            bmW, DETECT_SCREEN_SHOT_MAXW, bmH, DETECT_SCREEN_SHOT_MAXH));
                    return 200;
                }
                return 210;
            }
            // these engines receive the original image size
            case 196611:
            // The size recorded is that of frame.getBitmap(), before any target bitmap is chosen.
            // It is stored in the configuration that detect later serializes.
            case 196612: {
                mTextConfiguration.setOriImageWidth(bmW);
                mTextConfiguration.setOriImageHeight(bmH);
                return result;
            }
            case 196610: {
                // For example, 1080x2400 passes with 210 but 1080x3000 fails with 200, since the
                // height limit here is 2560.
                if (bmW > DETECT_SCREEN_SHOT_MAXW || bmH > DETECT_SCREEN_SHOT_MAX_GENERAL_H) {
                    CVLog.e(TAG, String.format("bmW(%d)>DETECT_SCREEN_SHOT_MAXW(%d) || bmH(%d)>DETECT_SCREEN_SHOT_MAXH(%d)",
                            bmW, DETECT_SCREEN_SHOT_MAXW, bmH, DETECT_SCREEN_SHOT_MAX_GENERAL_H));
                    return 200;
                }
                return 210;
            }
            // Other engine types keep the base result unchanged.
            default:
                return result;
        }
    }

    /**
     * Returns null for a null object, a missing "common_text" key, or a JSONException while
     * reading it; otherwise the string is deserialized as Text with Gson.
     */
    public Text convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "JSONObject is null");
            return null;
        }
        if (!result.has("common_text")) {
            CVLog.e(TAG, "convertResult no common text result ");
            return null;
        }
        Gson gson = getGson();
        try {
            String value = result.getString("common_text");

            // 将resultJson串化为Text类对象返回给Java侧
            if (value != null) {
                return gson.fromJson(value, new TypeToken<Text>() {}.getType());
            }
            CVLog.d(TAG, "There is no text in the object(result)");
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());
        }
        return null;
    }

    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "Text detect");
        checkThread();
        if (frame == null) {
            CVLog.e(TAG, "Input frame is null");
            return assemblerResultCode(201);
        }

        Bitmap bitmap;
        // This calls the overridden checkFrame, so engines 196609 and 196610 never reach status
        // 211 and never select the target bitmap.
        int frameCheckStatus = checkFrame(frame);
        if (frameCheckStatus == 211) {
            bitmap = frame.getTargetBitmap();
        } else if (frameCheckStatus == 210) {
            bitmap = frame.getBitmap();
        } else {
            return assemblerResultCode(frameCheckStatus);
        }


        // Size of the bitmap that will actually be sent, used below to clamp the region of
        // interest.
        int bmW = bitmap.getWidth();
        int bmH = bitmap.getHeight();

        int serviceStatus = prepare();
        if (serviceStatus != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + serviceStatus);
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(serviceStatus);
        }

        // Checked only after prepare succeeds; the bitmap is still recycled before code 500 is
        // returned.
        if (null == service) {
            CVLog.e(TAG, "null == service");
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(500);
        }

        AnnotateResult res = null;
        JSONObject resultJson = null;
        try {
            Gson gson = getGson();
            Feature feature = new Feature();
            feature.addDetectType(mTextConfiguration.getEngineType());
            // clamp the region of interest to the bitmap bounds
            Rect rect = mTextConfiguration.getROI();
            // Only right and bottom are clamped, and left and top stay as given. For example, a
            // ROI with right 2000 on a 1080-wide bitmap becomes right 1080.
            if (rect != null) {
                if (rect.right > bmW) {
                    rect.right = bmW;
                }
                if (rect.bottom > bmH) {
                    rect.bottom = bmH;
                }

                // Writing the clamped rectangle back puts the change into the configuration
                // serialized on the next line, where it also stays for later calls.
                mTextConfiguration.setROI(rect);
            }
            feature.setParameters(gson.toJson(mTextConfiguration));
            res = service.visionDetectTexts(bitmap, feature, callback);
            // A null result ends at the code 101 exit after the try, as a RemoteException or
            // JSONException does.
            if (res != null) {
                recyclerBitmap(frame, bitmap);
                resultJson = new JSONObject(res.getResult());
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
        return mTextConfiguration.getEngineType();
    }

    /**
     * A null argument is logged and the current configuration is kept. A non-null one is stored as
     * is, and checkFrame and detect will then write the image size and ROI into that same object.
     */
    public void setTextConfiguration(TextConfiguration textConfiguration) {
        if (textConfiguration == null) {
            CVLog.e(TAG, "setTextConfiguration null == textConfiguration");
            return;
        }
        this.mTextConfiguration = textConfiguration;
    }


}
