// Stand-in for CameraLibrary's CustomCameraActivity (com.cjt2325.cameralibrary.view, the app's own
// screen in that library; not served). Instead of a camera preview of its own it asks the system camera
// (MediaStore.ACTION_IMAGE_CAPTURE) for a photo into the app's photo folder (AppContext.photoCropDir,
// made if missing, where the app's own capture paths put photos and which the poster screens clear
// once a poster is set), shared through the app's FileProvider (authority: package name +
// ".fileProvider"), and returns its path as the "takePicPath" extra.
package com.cjt2325.cameralibrary.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class CustomCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_PATH = "takePicPath";

    private String takePicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            takePicPath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        File dir = new File(com.garvafen.app.application.AppContext.getInstance().photoCropDir);
        dir.mkdirs();
        File photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        takePicPath = photo.getAbsolutePath();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, takePicPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && new File(takePicPath).exists()) {
            Intent result = new Intent();
            result.putExtra("takePicPath", takePicPath);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
