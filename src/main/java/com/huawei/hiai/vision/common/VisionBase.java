/*
 * Provides the common plumbing for detectors that talk to the vision service: binding, engine
 * start and stop, input checks and result-code handling. The static init stores a shared
 * HwVisionManager that prepareService, prepare, getVersionInfo and destroy dereference, so init
 * must run first. prepareService refreshes the instance's service field, and prepare, checkSupport
 * and getEngineInfo go through it before calling the service. release and subclass detection code
 * reuse whichever service was last stored. Status values travel as ints that assemblerResultCode
 * wraps into JSON under the resultCode key and getResultCode reads back.
 */
package com.huawei.hiai.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hiai.common.AIRuntimeException;
import com.huawei.hiai.vision.internal.HwVisionManager;
import com.huawei.hiai.vision.visionkit.IHwVisionService;
import com.huawei.hiai.vision.visionkit.IVisionCallback;
import com.huawei.hiai.vision.visionkit.common.BitmapUtils;
import com.huawei.hiai.vision.visionkit.common.CVLog;
import com.huawei.hiai.vision.visionkit.common.EngineInfo;
import com.huawei.hiai.vision.visionkit.common.Frame;
import com.huawei.hiai.vision.visionkit.common.Video;
import com.huawei.hiai.vision.visionkit.image.ImageResult;
import com.huawei.hiai.vision.visionkit.internal.AnnotateResult;
import com.huawei.hiai.vision.visionkit.internal.ErrorResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for vision detectors.
 */
public abstract class VisionBase {
    /**
     * Set on each prepareService call; it stays null until then, or after binding fails.
     */
    protected IHwVisionService service;
    private static final String TAG = "VisionBase";
    /**
     * Static, so one manager is shared by every detector instance and replaced on each init.
     */
    private static HwVisionManager mHwVisionManager;
    private Context mContext;
    protected static Gson mGson = new Gson();
    /**
     * Cache that getEngineInfo fills lazily.
     */
    protected EngineInfo mEngineInfo;
    protected static final int PICEL_LIMIT = 20000000;

    /**
     * VisionBase
     *
     * @param context context
     */
    protected VisionBase(Context context) {
        this.mContext = context;
        service = null;
        mEngineInfo = null;
    }

    private boolean checkInWorkThread() {
        return (Thread.currentThread()) != (Looper.getMainLooper().getThread());
    }

    public static void destroy() {
        mHwVisionManager.destroy();
    }

    /**
     * A null result string gives -1, and an empty string gives 0 if a bitmap came back and -1
     * otherwise. Any other string is parsed as JSON and its resultCode is read, with -1 on a parse
     * failure or a missing key.
     */
    private int getErrorCodeFromAnnotateResult(AnnotateResult annotateResult) {
        if (null == annotateResult.getResult()) {
            CVLog.e(TAG, "getErrorCodeFromAnnotateResult result is null ");
            return -1;
        } else if (annotateResult.getResult().length() == 0) {
            CVLog.w(TAG, "old engine version,please check your rom version ");
            if (null != annotateResult.getBitmap()) {
                return 0;
            } else {
                return -1;
            }
        } else {
            try {
                return getResultCode(new JSONObject(annotateResult.getResult()));
            } catch (JSONException e) {
                CVLog.e(TAG, "setSuperResolutionResult convert json error: " + e.getMessage());
                return -1;
            }
        }
    }

    /**
     * init
     *
     * @param context  context
     * @param callback callback
     */
    public static void init(Context context, ConnectionCallback callback) {
        // A null context fails fast with code 201 before the shared manager is touched.
        if (null == context) {
            throw new AIRuntimeException(201);
        }
        mHwVisionManager = HwVisionManager.getInstance();
        mHwVisionManager.init(context, callback);

    }

    /**
     * Builds a JSON object holding the given result code.
     *
     * @param status status code
     * @return result object
     */
    public JSONObject assemblerResultCode(int status) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", status);
        } catch (JSONException e) {
            CVLog.e(TAG, "setResultErrorCode " + e.getMessage());
        }

        return result;
    }

    /**
     * Null input gives an ImageResult with no bitmap and status -1; otherwise the bitmap is passed
     * through unscaled.
     */
    public ImageResult buildImageResult(AnnotateResult annotateResult) {
        if (annotateResult == null) {
            return new ImageResult(null, -1);
        } else {
            return new ImageResult(annotateResult.getBitmap(), getErrorCodeFromAnnotateResult(annotateResult));
        }
    }

    public int checkFrame(Frame frame) {
        // A frame is usable if it has a non-empty file path or a bitmap; for example, a frame with
        // only a path and no resize flag yields 210.
        if (null == frame || (TextUtils.isEmpty(frame.getFilePath()) && null == frame.getBitmap())) {
            CVLog.e(TAG, "Input frame or bitmap is null");
            return 201;
        }

        if (frame.isNeedResize()) {
            return 211;
        }
        return 210;
    }

    /**
     * check if support the version
     *
     * @param version hiai service version
     * @return true or false
     */
    protected boolean checkSupport(int version) {
        // Zero and negative versions are rejected without contacting the service.
        if (version <= 0) {
            CVLog.e(TAG, "illegal api version: " + version);
            return false;
        }
        CVLog.d(TAG, "checkSupport engine type:" + getEngineType() + "thread" + android.os.Process.myTid());
        // prepareService also enforces the work-thread rule, so this call can throw on the main
        // thread.
        int serviceStatus = prepareService();
        if (521 == serviceStatus) {
            CVLog.d(TAG, "checkSupport service is disconnected");
            return false;
        }

        try {
            return service.checkServerVersion(version);
        } catch (RemoteException e) {
            CVLog.e(TAG, "checkServerVersion exception: " + e.getMessage());
        }
        return false;
    }

    public void checkThread() {
        // detect and prepareService call this check; it throws instead of returning a code, so
        // main-thread use surfaces as an exception.
        if (checkInWorkThread() == false) {
            throw new AIRuntimeException("detect shoud do in work thread");
        }
    }

    public int checkVideo(Video video) {
        if (null == video || null == video.getPath()) {
            CVLog.e(TAG, "video file null");
            return 201;
        }
        return 210;
    }

    /**
     * getConfig
     *
     * @return bitmap config used for resized output
     */
    protected Bitmap.Config getConfig() {
        // buildImageResult(AnnotateResult, Frame) uses this as the config of the scaled-back
        // bitmap; subclasses may override it.
        return Bitmap.Config.ARGB_8888;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * get engine type
     *
     * @return engine type
     */
    public abstract int getEngineType();

    public EngineInfo getEngineInfo() {
        // Only a null cache triggers a lookup. A failed bind or a RemoteException leaves it null
        // so the next call tries again, while a successful value is reused for the life of the
        // instance.
        if (null == mEngineInfo) {
            int status = prepareService();
            if (0 == status) {
                try {
                    mEngineInfo = service.getEngineInfo(getEngineType());
                } catch (RemoteException e) {
                    CVLog.e(TAG, "get engine info, RemoteException: " + e.getMessage());
                }
            }
        }
        return mEngineInfo;
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * Reads the result code from a result object.
     *
     * @return result code, or -1 if unavailable
     */
    public int getResultCode(JSONObject resultObject) {
        // Each failure path (null object, missing key, non-integer value) yields -1.
        if (resultObject == null) {
            CVLog.e(TAG, "getResultCode object is null ");
            return -1;
        }

        if (!resultObject.has("resultCode")) {
            CVLog.e(TAG, "getResultCode no result code ");
            return -1;
        }

        try {
            return resultObject.getInt("resultCode");
        } catch (JSONException e) {
            CVLog.e(TAG, "getResultCode json error: " + e.getMessage());
        }
        return -1;
    }

    public String getVersionInfo() {
        return mHwVisionManager.getVersionInfo();
    }


    /**
     * Reports an error to the callback.
     *
     * @param errorCode error code
     * @param cb        IVisionCallback
     */
    public void onDetectedError(int errorCode, IVisionCallback cb) {
        if (null == cb) {
            CVLog.e(TAG, "onDetectedError cb is null");
            return;
        }
        ErrorResult result = new ErrorResult(errorCode);
        try {
            cb.onDetectedError(result);
        } catch (RemoteException e) {
            CVLog.e(TAG, "RemoteException " + e.getMessage());
        }
    }

    public int prepare() {

        int engineType = getEngineType();
        CVLog.d(TAG, "prepare() engine type:" + engineType + "thread" + android.os.Process.myTid());

        // A binding failure is reported as 521 before any engine call.
        int serviceStatus = prepareService();
        if (521 == serviceStatus) {
            return 521;
        }

        int currentServiceAPILevel = mHwVisionManager.getCurrentServerAPILevel();
        boolean startEngine = false;
        boolean isUseLoadEngine = false;
        int loadEngine = -1;
        // Service API level 2 and above uses loadEngine, which returns a status code; older
        // services offer only startEngine, which returns a boolean.
        if (2 <= currentServiceAPILevel) {
            isUseLoadEngine = true;
        } else {
            isUseLoadEngine = false;
        }

        try {
            if (isUseLoadEngine) {
                loadEngine = service.loadEngine(engineType);
            } else {
                startEngine = service.startEngine(engineType);
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "Start engine error: " + e.getMessage());
            return -1;
        }

        // loadEngine codes 0, 601 and -2 pass through unchanged, and any other code collapses to
        // -1; for example, a loadEngine result of 5 makes prepare return -1.
        if (isUseLoadEngine) {
            if (loadEngine == 0) {
                return 0;
            } else if (loadEngine == 601) {
                return 601;
            } else if (loadEngine == -2) {
                return -2;
            } else {
                return -1;
            }
        } else {
            return !startEngine ? -1 : 0;
        }
    }

    /**
     * Try bind hiai vision service.
     *
     * @return hiai service status
     */
    public int prepareService() {

        // The thread check runs before binding, so every caller of prepareService inherits the
        // main-thread exception.
        checkThread();

        // The service is read again from the manager on every call, so a reconnect is picked up
        // without recreating the detector.
        service = mHwVisionManager.getHwVisionService();
        if (null == service) {
            CVLog.e(TAG, "Bind service Failed.");
            return 521;
        } else {
            return 0;
        }
    }

    protected int getPicelLimit() {
        return PICEL_LIMIT;
    }

    /**
     * recycler inputbitmap
     *
     * @param frame frame
     * @param image bitmap
     */
    public void recyclerBitmap(Frame frame, Bitmap image) {
        // Only frames flagged for resizing have their image recycled, and only if that image is
        // non-null and not yet recycled.
        if (frame.isNeedResize() && image != null && !image.isRecycled()) {
            image.recycle();
        }
    }

    public int release() {
        int engineType = getEngineType();

        CVLog.d(TAG, "release() engine type:" + engineType + "thread" + android.os.Process.myTid());
        try {
            // release does not bind; it uses the service from the last prepareService call and
            // returns 521 if there was none.
            if (null != service) {
                boolean resultCode = service.stopEngine(engineType);
                if (!resultCode) {
                    return -1;
                } else {
                    return 0;
                }
            } else {
                CVLog.e(TAG, "Service disconnected : this.service is null ");
                return 521;
            }
        } catch (RemoteException e) {
            CVLog.e(TAG, "Stop engine error " + e.getMessage());
            // A RemoteException is reported as 521 too, the same code as a missing service.
            return 521;
        }
    }

    public ImageResult buildImageResult(AnnotateResult annotateResult, Frame frame) {
        if (null == annotateResult) {
            return new ImageResult(null, -1);
        }
        Bitmap outBitmap = annotateResult.getBitmap();
        if (frame.isNeedResize() && annotateResult.getBitmap() != null) {
            // Maps the output back to the input's size by dividing by the frame's scale, so with
            // scale 0.5 a 360x240 result becomes 720x480; frame must be non-null here.
            outBitmap = BitmapUtils.resizeBitmap(annotateResult.getBitmap(), (int) (annotateResult.getBitmap().getWidth() / frame.getScale()),
                    (int) (annotateResult.getBitmap().getHeight() / frame.getScale()), getConfig());
        }

        return new ImageResult(outBitmap, getErrorCodeFromAnnotateResult(annotateResult));
    }
}
