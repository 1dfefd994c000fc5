/*
 * Keeps two use counters on a BitmapDrawable and recycles its bitmap once both are zero or below,
 * but only after it has been displayed at least once. Each setter changes its counter under the
 * object's lock and then calls recycleIfUnused, so every change re-checks the condition.
 */
package com.garvafen.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Recycles its bitmap once it has been displayed and is neither used by
 * any target nor displayed anymore.
 * 
 */
public class CountingBitmapDrawable extends BitmapDrawable {
	static final String TAG = "CountingBitmapDrawable";
	private int       targetCount = 0;
	private int       displayCount = 0;
	private boolean   hasDisplayed;

	public CountingBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	
	public void setTargetUsing(boolean using) {
		synchronized (this) {
			if (using) {
				++targetCount;
			} else {
				--targetCount;
			}
		}
		recycleIfUnused();
	}
	
	public void setDisplaying(boolean displaying) {
		synchronized (this) {
			if(displaying) {
				++displayCount;
				hasDisplayed = true;
			} else {
				--displayCount;
			}
		}
		recycleIfUnused();
	}
	
	private synchronized void recycleIfUnused() {
		// hasDisplayed keeps a bitmap that was never shown from being recycled when target counts
		// drop to zero.
		if (targetCount <= 0 && displayCount <= 0 && hasDisplayed && isBitmapValid()) {
			getBitmap().recycle();
		}
	}

	private synchronized boolean isBitmapValid() {
		Bitmap bitmap = this.getBitmap();
		return bitmap != null && !bitmap.isRecycled();
	}
}
