/*
 * Runs barcode detection on a frame through the remote vision service and turns its JSON answer
 * into Barcode objects. detect checks the calling thread and the frame, then prepares the engine
 * through the base class, which also fills the inherited service field. It then serializes the
 * current BarcodeConfiguration into a Feature, shrinks the image with decodeToThumbnail, and sends
 * the result to the service. decodeToThumbnail relies on resizeBitmapByScale and
 * ensureGLCompatibleBitmap, and both may recycle the bitmap they are given. convertResult is a
 * separate step that the caller applies to detect's JSON output.
 */
package com.huawei.hiai.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.barcode.Barcode;
import com.huawei.hiai.vision.visionkit.barcode.BarcodeConfiguration;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.Feature;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeDetector extends VisionBase {

    private static final String TAG = "BarcodeDetector";
    public static final int TARGET_SIZE = 720;
    /**
     * A thumbnail is rescaled only when the ratio of TARGET_SIZE to the longest side is at or
     * below this factor, so images whose longest side is under 1440 pixels pass through unscaled.
     */
    public static final double HALF = 0.5;
    private BarcodeConfiguration mBarcodeConfiguration;

    public BarcodeDetector(Context context) {
        super(context);
        mBarcodeConfiguration = new BarcodeConfiguration();
    }

    /**
     * Turns a downscale factor into an integer divisor: a power of two up to 8, then multiples of
     * 8. For scale 0.18, floor(1/0.18)=5 gives 4; for 0.09, floor(11.1)=11 gives 8; any scale of 1
     * or more gives 1.
     */
    private static int computeSampleSizeLarger(float scale) {
        int initialSize = (int) Math.floor(1.0 / scale);

        if (initialSize <= 1) {
            return 1;
        }

        return initialSize <= 8
                ? Integer.highestOneBit(initialSize)
                : (initialSize / 8) * 8;
    }

    private Bitmap decodeToThumbnail(Frame frame) {
        Bitmap thumbnail = null;
        // Source type 1 skips all resizing and format conversion and returns the frame's bitmap as
        // it is.
        if (frame.getImageSourceType() == 1) {
            return frame.getBitmap();
        }
        Bitmap bitmap = frame.getBitmap();
        int targetSize = TARGET_SIZE;
        // Source type 2 first gets a coarse integer downscale: 4000x3000 gives ratio 0.18 and
        // divisor 4, producing a 1000x750 bitmap and recycling the frame's bitmap.
        if (frame.getImageSourceType() == 2) {
            int maxSize = (int)((float)bitmap.getWidth() > (float)bitmap.getHeight()
                    ? (float)bitmap.getWidth()
                    : (float)bitmap.getHeight());
            float minScale = (float)targetSize / (float) maxSize;
            int size = computeSampleSizeLarger(minScale);
            bitmap = resizeBitmapByScale(bitmap, 1 / (float)size);
        }
        //build a small bitmap
        int maxSize = (int)((float)bitmap.getWidth() > (float)bitmap.getHeight()
                ? (float)bitmap.getWidth()
                : (float)bitmap.getHeight());
        // Continuing the example, 720/1000 = 0.72 is above HALF, so the 1000x750 bitmap is kept; a
        // 2000-pixel side would give 0.36 and be scaled down to 720.
        float scale = (float)targetSize / (float) maxSize;
        if (scale <= HALF) {
            thumbnail = resizeBitmapByScale(bitmap, scale);
        } else {
            thumbnail = bitmap;
        }

        thumbnail = ensureGLCompatibleBitmap(thumbnail);
        return thumbnail;
    }

    /**
     * Copies a bitmap without a config into an ARGB_8888 bitmap and recycles the original.
     *
     * @param bitmap bitmap
     * @return a bitmap with a known config
     */
    private static Bitmap ensureGLCompatibleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getConfig() != null) {
            return bitmap;
        }
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        CVLog.d(TAG, String.format("bitmap(%s) will be recycled [mWidth=%d, mHeight=%d]", bitmap, bitmap.getWidth(), bitmap
                        .getHeight()));
        bitmap.recycle();
        return newBitmap;
    }

    private static Bitmap resizeBitmapByScale(Bitmap bitmap, float scale) {

        if (bitmap == null) {
            CVLog.e(TAG, "resizeBitmapByScale: bitmap null");
            return null;
        }

        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        // When rounding leaves the size unchanged, the same bitmap is returned and not recycled,
        // so callers cannot assume they get a new object.
        if (width == bitmap.getWidth()
                && height == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.scale(scale, scale);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The source is recycled after drawing, so once a new bitmap is returned the caller must
        // not use the one it passed in.
        bitmap.recycle();
        return target;
    }

    /**
     * Parses the barcode list from a detection result.
     *
     * @param result result
     * @return barcode list, or null if absent
     */
    public List<Barcode> convertResult(JSONObject result) {
        if (result == null) {
            CVLog.e(TAG, "convertResult object is null ");
            return null;
        }

        if (!result.has("barcode")) {
            CVLog.e(TAG, "convertResult no barcode result ");
            return null;
        }

        Gson gson = getGson();

        try {
            // Gson reads the value under the barcode key as a JSON array of Barcode, and the
            // anonymous TypeToken keeps the generic element type at runtime.
            List<Barcode> list = (List<Barcode>) gson.fromJson(result.getString("barcode"),
                    new TypeToken<List<Barcode>>() {
                    }.getType());
            return list;
        } catch (JSONException e) {
            CVLog.e(TAG, "convertResult json error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Detects barcodes in the frame.
     *
     * @param frame frame
     * @param cb    cb
     * @return barcode result
     */
    public JSONObject detect(Frame frame, IVisionCallback cb) {

        CVLog.d(TAG, "detect");

        checkThread();

        int check = checkFrame(frame);

        // checkFrame returns 210 or 211 for a usable frame; any other code, such as 201 for a
        // missing image, goes back to the caller as a resultCode object.
        if (210 != check && 211 != check) {
            return assemblerResultCode(check);
        }
        // prepare also stores the bound service in the inherited field, and the
        // visionDetectBarcode call below depends on it.
        int prepare = prepare();

        if (0 != prepare) {
            CVLog.e(TAG, "Can't start engine, try restart app, status " + prepare);
            return assemblerResultCode(prepare);
        }
        AnnotateResult result;

        try {
            Gson gson = getGson();
            Feature feature = new Feature();
            // The stored configuration is serialized on every call, so changes made to that object
            // after setBarcodeConfiguration show up in later detections.
            feature.setParameters(gson.toJson(mBarcodeConfiguration));
            feature.addDetectType(262145);
            Bitmap bitmap = decodeToThumbnail(frame);
            result = service.visionDetectBarcode(bitmap, feature, cb);
            if (result != null && result.getResult() != null) {
                return new JSONObject(result.getResult());
            } else {
                CVLog.e(TAG, "detect error: result is null");
                return assemblerResultCode(101);
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "detect error: " + e.getMessage());
        } catch (JSONException e) {
            CVLog.e(TAG, "convert json error: " + e.getMessage());
        }

        // Reached only after a RemoteException or an unparsable result string; both fall back to
        // the same 101 code as an empty result.
        return assemblerResultCode(101);
    }

    /**
     * set configuration
     *
     * @param barcodeConfiguration configuration
     */
    public void setBarcodeConfiguration(BarcodeConfiguration barcodeConfiguration) {
        // A null argument resets the field to a default configuration instead of leaving it null,
        // so detect can always serialize it.
        if (null == barcodeConfiguration) {
            CVLog.d(TAG, "setBarcodeConfiguration barcodeConfiguration is null ");
            mBarcodeConfiguration = new BarcodeConfiguration();
        } else {
            mBarcodeConfiguration = barcodeConfiguration;
        }
    }

    /**
     * getEngineType
     *
     * @return barcode engine type
     */
    @Override
    public int getEngineType() {
        return 262145;
    }
}
