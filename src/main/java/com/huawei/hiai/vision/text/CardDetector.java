/*
 * Runs card recognition on a frame through the vision service and turns the returned JSON into a
 * card object. detect checks the thread and the frame, and picks the bitmap to send from the
 * status that checkFrame returns. It then starts the service with prepare and sends the bitmap
 * with a Feature built from the engine type and the Gson-serialized configuration; any failure is
 * returned as result-code JSON from assemblerResultCode. convertResult reads the "common_text"
 * string of a successful result and deserializes it as the type chosen by the current
 * configuration's card type, so the configuration set through setCardConfiguration drives both the
 * request and the parsing.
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
import com.huawei.hiai.vision.visionkit.text.Card;
import com.huawei.hiai.vision.visionkit.text.CardConfiguration;
import com.huawei.hiai.vision.visionkit.text.IDCard;
import com.huawei.hiai.vision.visionkit.text.Passport;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDetector extends VisionBase {
    private static final String TAG = "CardDetector";
    /**
     * Holds the settings serialized into each request and the card type that both detect and
     * convertResult branch on; it starts as a default configuration and is replaced only by a
     * non-null argument to setCardConfiguration.
     */
    private CardConfiguration mCardConfiguration = new CardConfiguration();

    public CardDetector(Context context) {
        super(context);
    }

    /**
     * Returns null for a null object, a missing "common_text" key, a card type other than 0 or 1,
     * or a JSONException while reading the key. The card kind is taken from the configuration, not
     * from the JSON, so a passport result parsed while type 0 is set is deserialized as IDCard.
     */
    public Card convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "JSONObject is null");
            return null;
        }
        if (!result.has("common_text")) {
            CVLog.e(TAG, "convertResult no common card result ");
            return null;
        }
        Gson gson = getGson();
        try {
            String value = result.getString("common_text");

            // 将resultJson串化为Card类对象返回给Java侧, 当前仅仅是ID卡和护照
            if (value != null) {
                switch (this.mCardConfiguration.getCardType()) {
                    case 0:
                        return gson.fromJson(value, new TypeToken<IDCard>() {}.getType());
                    case 1:
                        return gson.fromJson(value, new TypeToken<Passport>() {}.getType());
                    default:
                        CVLog.d(TAG, "There is no card in the object(result)");
                        return null;
                }
            }
            CVLog.d(TAG, "There is no card in the object(result)");
        } catch (JSONException e) {
            CVLog.e(TAG, "get json string error: " + e.getMessage());

        }
        return null;
    }

    /**
     * Returns either the service's own JSON or a code object. Status 211 from checkFrame sends
     * frame.getTargetBitmap() and 210 sends frame.getBitmap(); any other status is returned as its
     * code before the service is touched.
     */
    public JSONObject detect(Frame frame, IVisionCallback callback) {
        CVLog.d(TAG, "Card detect");
        checkThread();
        if (frame == null) {
            CVLog.e(TAG, "Input frame is null");
            return assemblerResultCode(201);
        }

        Bitmap bitmap;
        int frameCheckStatus = checkFrame(frame);
        if (frameCheckStatus == 211) {
            bitmap = frame.getTargetBitmap();
        } else if (frameCheckStatus == 210) {
            bitmap = frame.getBitmap();
        } else {
            return assemblerResultCode(frameCheckStatus);
        }

        // The bitmap has been taken by this point, so every later exit calls recyclerBitmap with
        // the frame and the chosen bitmap before it returns.
        int serviceStatus = prepare();
        if (serviceStatus != 0) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + serviceStatus);
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(serviceStatus);
        }

        if (null == service) {
            CVLog.e(TAG, "null == service");
            recyclerBitmap(frame, bitmap);
            return assemblerResultCode(500);
        }

        AnnotateResult res = null;
        JSONObject resultJson = null;
        try {
            // only card type 1 is accepted for detection
            int type = mCardConfiguration.getCardType();
            // For example, a configuration with type 0 returns the -2 code without calling the
            // service, and the bitmap is still recycled first.
            if (type != 1) {
                recyclerBitmap(frame, bitmap);
                return assemblerResultCode(-2);
            }
            Gson gson = getGson();
            Feature feature = new Feature();
            feature.addDetectType(getEngineType());
            // The whole configuration, not only its type, is serialized with Gson as the request
            // parameters.
            feature.setParameters(gson.toJson(mCardConfiguration));

            // A null result falls out of the try to the shared exit below, which recycles the
            // bitmap and reports code 101, the same code used after a RemoteException or
            // JSONException.
            res = service.visionDetectTexts(bitmap, feature, callback);
            if(res != null){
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
        return mCardConfiguration.getEngineType();
    }

    /**
     * A null argument is logged and ignored, keeping the previous configuration; otherwise the
     * object itself is stored, so later changes the caller makes to it apply to the following
     * calls.
     */
    public void setCardConfiguration(CardConfiguration cardConfiguration) {
        if (cardConfiguration == null) {
            CVLog.e(TAG, "setCardConfiguration null == cardConfiguration");
            return;
        }
        this.mCardConfiguration = cardConfiguration;
    }
}
