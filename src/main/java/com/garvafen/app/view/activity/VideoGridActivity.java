/*
 * Shows an ImageGridFragment filling the content view, and registers with AppNavigator for the
 * activity's lifetime.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.fragment.ImageGridFragment;

public class VideoGridActivity extends FragmentActivity{
	/**
	 * Also used as the fragment tag, so onCreate can find a fragment the manager has already
	 * restored.
	 */
	private static final String TAG = "VideoGridActivity";
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// add the grid fragment only once; it survives configuration changes
		if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(android.R.id.content, new ImageGridFragment(), TAG);
			transaction.commit();
		}
		// This runs on every create, including recreations, and is matched by the unregister with
		// the same null argument in onDestroy.
		AppNavigator.getInstance().register(this, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppNavigator.getInstance().unregister(this, null);
	}

}
