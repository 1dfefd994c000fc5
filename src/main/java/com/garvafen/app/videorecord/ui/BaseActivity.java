/*
 * Base activity for the video import and record screens. On creation it sends the user to the main
 * screen when the home action manager reports -1. It keeps one spinner progress dialog that is
 * built lazily and reused, and is released on stop. Static helpers write a MediaObject as JSON to
 * its own object file path and read it back, laying its parts end to end on one timeline.
 */
package com.garvafen.app.videorecord.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.garvafen.app.view.blactivity.BLMainActivity;
import com.google.gson.Gson;
import com.yixia.camera.model.MediaObject;
import com.yixia.camera.util.FileUtils;
import com.yixia.camera.util.Log;
import com.yixia.camera.util.StringUtils;

import app.tracking.HomeActionManager;

import java.io.File;
import java.io.FileOutputStream;

public class BaseActivity extends Activity {

    /**
     * Returns true only when the object is non-null, has a non-empty object file path, and the
     * JSON write finishes; any exception is logged and gives false. An existing file at that path
     * is overwritten.
     */
    public static boolean saveMediaObject(MediaObject mMediaObject) {
        try {
            if (mMediaObject != null && StringUtils.isNotEmpty(mMediaObject.getObjectFilePath())) {
                FileOutputStream fos = new FileOutputStream(
                        mMediaObject.getObjectFilePath());
                fos.write(new Gson().toJson(mMediaObject).getBytes());
                fos.flush();
                fos.close();
                return true;
            }
        } catch (Exception e) {
            Log.i("e", " == " + e.toString());
        }
        return false;
    }

    protected void startHomeActivity() {
        Intent intent = new Intent(this, BLMainActivity.class);
        // The main activity receives the extra "key_home_action" set to 9.
        intent.putExtra("key_home_action", 9);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The redirect does not finish this activity, so the subclass's onCreate still runs after
        // this returns.
        if (HomeActionManager.getInstance().getAction() == -1) {
            startHomeActivity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissProgressDialog();
        // Dropping the reference makes the next showProgressDialog call build a fresh dialog for
        // this activity.
        progressDialog = null;
    }

    /**
     * Reads the whole file as text, parses it with Gson and recomputes part times. A missing file,
     * bad JSON or a null parse result makes a call throw, and the method returns null.
     */
    protected static MediaObject readMediaObject(String path) {
        try {
            File file = new File(path);
            String sb = FileUtils.readFile(file);
            MediaObject mediaObj = new Gson().fromJson(sb.toString(),
                    MediaObject.class);
            mediaObj.getCurrentPart();
            refreshMediaPartTimes(mediaObj);
            return mediaObj;
        } catch (Exception e) {
            Log.e("VCamera", "readFile", e);
        }
        return null;
    }

    // 将各片段依次首尾相接排到同一时间轴上
    public static void refreshMediaPartTimes(MediaObject mediaObject) {
        if (mediaObject != null && mediaObject.getMedaParts() != null) {
            // Example: part durations 1000 and 2500 give the first part 0–1000 and the second
            // 1000–3500.
            int time = 0;
            for (MediaObject.MediaPart mediaPart : mediaObject.getMedaParts()) {
                mediaPart.startTime = time;
                mediaPart.endTime = (long) time + mediaPart.duration;
                time += mediaPart.duration;
            }
        }
    }

    /**
     * Created on the first show call and reused until onStop clears it.
     */
    protected ProgressDialog progressDialog;

    public ProgressDialog showProgressDialog(String title, String message) {
        return showProgressDialog(title, message, -1);
    }
    /**
     * r is a theme resource id used only when the dialog is first built. Later calls reuse the
     * existing dialog and ignore r. An empty title leaves any earlier title in place, but the
     * message is replaced on every call.
     */
    public ProgressDialog showProgressDialog(String title, String message,
                                             int r) {
        if (progressDialog == null) {
            if (r > 0)
                progressDialog = new ProgressDialog(this, r);
            else
                progressDialog = new ProgressDialog(this);
            progressDialog
                    .setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminate(true);
        }
        if (!StringUtils.isEmpty(title))
            progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }
    /**
     * The instance is kept so that the next show call reuses it.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
