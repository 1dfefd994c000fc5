/*
 * Hosts a single ImageGridFragment directly in the window's content area; the activity inflates no
 * layout of its own.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garvafen.app.view.fragment.ImageGridFragment;

public class ImageGridActivity extends FragmentActivity {
    private static final String TAG = "ImageGridActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the tagged fragment by itself, so this
        // tag check keeps a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            ImageGridFragment fragment = new ImageGridFragment();
            transaction.add(android.R.id.content, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
