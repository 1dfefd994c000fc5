package com.garvafen.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 *
 * Description: 加载图片的基类。
 */
public abstract class ImageWorker {
	private static final String TAG = "ImageWorker";
	private static final int FADE_IN_TIME = 200;

	private ImageCache imageCache;
	private Bitmap loadingBitmap;
	private boolean fadeIn = true;
	private boolean exitTasksEarly = false;
	protected boolean pauseWork = false;
	private final Object pauseWorkLock = new Object();

	protected Resources resources;

	private static final int TASK_CLEAR_CACHE = 0;
	private static final int TASK_INIT_CACHE = 1;
	private static final int TASK_FLUSH_CACHE = 2;
	private static final int TASK_CLOSE_CACHE = 3;

	protected ImageWorker(Context context) {
		resources = context.getResources();
	}

	/**
	 * Runs the cache task with the flush request.
	 */
	public void flushCache() {
		new CacheAsyncTask().execute(TASK_FLUSH_CACHE);
	}

	protected ImageCache getImageCache() {
		return imageCache;
	}
	//==========================  将加载图片的任务放到线程池  ===============================
	public static final Executor THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(2);

	private static class AsyncDrawable extends BitmapDrawable {
		private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapWorkerTaskReference = new WeakReference<ImageWorker.BitmapWorkerTask>(bitmapWorkerTask);
		}

		public BitmapWorkerTask getBitmapWorkerTask() {
			return bitmapWorkerTaskReference.get();
		}
	}
	/**
	 * Background task that processes a bitmap off the UI thread so the
	 * main UI thread is not blocked.
	 */
	private class BitmapWorkerTask extends AsyncTask<Void, Void, BitmapDrawable> {
		private Object data;
		private final WeakReference<ImageView> imageViewReference;

		/**
		 * Constructor
		 *
		 * @param data The data to convert to a bitmap
		 * @param imageView The ImageView used to convert a bitmap
		 */
		public BitmapWorkerTask(Object data, ImageView imageView) {
			this.data = data;
			imageViewReference = new WeakReference<ImageView>(imageView);
		}

		/**
		 * The actual call to children to process the bitmap
		 *
		 * @param params dummy params
		 */
		@Override
		protected BitmapDrawable doInBackground(Void... params) {
			final String dataString = String.valueOf(data);
			Bitmap bitmap = null;
			BitmapDrawable drawable = null;

			// Wait here if work is paused and the task is not cancelled
			synchronized (pauseWorkLock) {
				// The loop re-checks both conditions after every wake-up. setPauseWork(false) and
				// onCancelled both call notifyAll, so a paused task either resumes or leaves once
				// it is cancelled. An interrupt is swallowed and the wait simply repeats.
				while (pauseWork && !isCancelled()) {
					try {
						pauseWorkLock.wait();
					} catch (InterruptedException e) {}
				}
			}

			// If this task has not been cancelled, the ImageView that was originally bound to
			// this task is still bound to it and the "exit early" flag is not set, then process
			// the bitmap

			if (!isCancelled() && getAttachedImageView() != null && !exitTasksEarly) {
				bitmap = processBitmap(data);
			}
			if (bitmap != null) {
				// VersionUtils.isNewApi() chooses between a plain BitmapDrawable and a
				// CountingBitmapDrawable. Whichever is built is the object stored in the cache
				// under String.valueOf(data).
				if (VersionUtils.isNewApi()) {
					drawable = new BitmapDrawable(resources, bitmap);
				} else {
					drawable = new CountingBitmapDrawable(resources, bitmap);
				}
				if (imageCache != null) {
					imageCache.addToCache(dataString, drawable);
				}
			}

			return drawable;
		}

		/**
		 * Once the image is processed, associates it to the imageView
		 */
		@Override
		protected void onPostExecute(BitmapDrawable value) {
			// If cancel was called on this task or the "exit early" flag is set then we're done
			if (isCancelled() || exitTasksEarly) {
				value = null;
			}
			final ImageView imageView = getAttachedImageView();
			if (value != null && imageView != null) {
				setImageDrawableWithFade(imageView, value);
			}
		}

		@Override
		protected void onCancelled(BitmapDrawable value) {
			super.onCancelled(value);
			// This wakes any task still waiting in the pause loop, so the cancelled task can see
			// isCancelled() and return.
			synchronized (pauseWorkLock) {
				pauseWorkLock.notifyAll();
			}
		}

		/**
		 * Returns the ImageView associated with this task as long as the ImageView's task still
		 * points to this task as well. Returns null otherwise.
		 */
		private ImageView getAttachedImageView() {
			final ImageView imageView = imageViewReference.get();
			final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

			if (this == bitmapWorkerTask) {
				return imageView;
			}

			return null;
		}
	}

	/**
	 * Pauses or resumes the worker tasks. Resuming notifies the pause lock so that
	 * waiting tasks can continue.
	 *
	 * @param pauseWork true if work should stop, false if it should continue
	 */
	public void setPauseWork(boolean pauseWork) {
		synchronized (pauseWorkLock) {
			this.pauseWork = pauseWork;
			// Waiters are woken only on resume. Pausing just sets the flag, and tasks check it
			// before they decode.
			if (!this.pauseWork) {
				pauseWorkLock.notifyAll();
			}
		}
	}

	/**
	 * The main processing method. This actually processes the image off of the UI thread so
	 * it does not block the thread. Children must override this.
	 *
	 * @param data The data to process
	 * @return The processed bitmap
	 */
	protected abstract Bitmap processBitmap(Object data);

	/**
	 * Runs cache requests in the background; only the clear request is handled.
	 *
	 */
	protected class CacheAsyncTask extends AsyncTask<Object, Void, Void> {

		/**
		 * The main processing method called on the background thread.
		 * 
		 * @param params
		 *            The first element is the cache request code.
		 */
		@Override
		protected Void doInBackground(Object... params) {

			// The first parameter must be an Integer task code, or the cast throws. Only
			// TASK_CLEAR_CACHE has a case here.
			switch ((Integer) params[0]) {
				case TASK_CLEAR_CACHE: {
					clearCacheInternal();
				}
			}
			return null;
		}
	}

	/**
	 * Set to true (default) to fade the processed image in over the loading bitmap.
	 * 
	 * @param fadeIn
	 *            true if it should be faded in.
	 */
	public void setFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	/**
	 * Cancel any pending work attached to the provided ImageView.
	 * 
	 * @param imageView
	 */
	public static void cancelWork(ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
		if (bitmapWorkerTask != null) {
			bitmapWorkerTask.cancel(true);
		}
	}

	/**
	 * Checks if another running task should be cancelled.
	 * 
	 * @param data The data comparing to
	 * @param imageView The ImageView to check against
	 */
	public static boolean cancelPotentialWork(Object data, ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final Object bitmapData = bitmapWorkerTask.data;
			// A task with null data, or data that does not equal the new data, is cancelled. Equal
			// data keeps the running task and returns false, so no duplicate task is started.
			if (bitmapData == null || !bitmapData.equals(data)) {
				bitmapWorkerTask.cancel(true);
			} else {
				// The same work is already in progress.
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was cancelled.
		return true;
	}

	/**
	 * The task is found through the view's current drawable. Any drawable other than an
	 * AsyncDrawable, or a null view, means no task.
	 */
	private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			// The AsyncDrawable holds its task through a WeakReference, so this can still return
			// null once the task has been collected.
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}

		return null;
	}

	/**
	 * Called when the processing is complete and the final bitmap should be set on the
	 * ImageView.
	 * 
	 * @param imageView
	 * @param drawable
	 */
	private void setImageDrawableWithFade(final ImageView imageView, final Drawable drawable) {
		if (fadeIn) {
			// Fade in from transparent
			final Drawable[] layers = new Drawable[2];
			layers[0] = new ColorDrawable(android.R.color.transparent);
			layers[1] = drawable;

			final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);

			// The loading bitmap is set as the background so it shows under the transparent first
			// layer while the image fades in over FADE_IN_TIME ms.
			imageView.setBackgroundDrawable(new BitmapDrawable(resources, loadingBitmap));
			imageView.setImageDrawable(transitionDrawable);
			transitionDrawable.startTransition(FADE_IN_TIME);
		} else {
			imageView.setImageDrawable(drawable);
		}
	}

	/**
	 * Sets the loading image that is displayed while the image data itself is being
	 * processed in the background thread. If this is never called or the loading
	 * bitmap is null nothing will be shown.
	 * 
	 * @param bitmap
	 *            The loading bitmap.
	 */
	public void setLoadingImage(Bitmap bitmap) {
		loadingBitmap = bitmap;
	}

	/**
	 * Sets the loading image that is displayed while the image data itself is being
	 * processed in the background thread. If this is never called or the loading
	 * bitmap is null nothing will be shown.
	 * 
	 * @see #setLoadingImage(android.graphics.Bitmap)
	 * 
	 * @param resId
	 *            The resource identifier.
	 */
	public void setLoadingImage(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(resources, resId);
	}

	/**
	 * Sets up the ImageCache and runs the cache task with the init request.
	 * 
	 * @param cacheParams
	 *            The cache parameters to use for the image cache.
	 */
	public void initCache(FragmentManager fragment, ImageCache.ImageCacheParams cacheParams) {
		imageCache = ImageCache.getInstance(fragment, cacheParams);
		new CacheAsyncTask().execute(TASK_INIT_CACHE);
	}

	/**
	 * If set to true, running tasks will not process their bitmap and no result
	 * will be set on the ImageView. Also resumes paused work.
	 * 
	 * @param exitTasksEarly
	 *            True to let tasks exit early.
	 */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
		// Paused tasks are woken so they can see the exitTasksEarly flag and finish instead of
		// waiting forever.
		setPauseWork(false);
	}

	/**
	 * Runs the cache task with the close request.
	 */
	public void closeCache() {
		new CacheAsyncTask().execute(TASK_CLOSE_CACHE);
	}

	public void loadImage(Object data, ImageView imageView) {

		// Null data is ignored. The view keeps whatever drawable it already had.
		if (data == null) {
			return;
		}

		BitmapDrawable value = null;

		if (imageCache != null) {
			// The memory cache is keyed by String.valueOf(data), the same key doInBackground uses
			// when it adds a result.
			value = imageCache.getFromMemoryCache(String.valueOf(data));
		}

		if (value != null) {
			// Bitmap found in memory cache
			imageView.setImageDrawable(value);
		} else if (cancelPotentialWork(data, imageView)) {
			final BitmapWorkerTask task = new BitmapWorkerTask(data, imageView);
			// The placeholder drawable carries the task, so cancelPotentialWork and
			// getAttachedImageView can find it from the ImageView later.
			final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
			imageView.setImageDrawable(asyncDrawable);

			// The task runs on a shared fixed pool of 2 threads, so at most two decodes run at
			// once across all workers.
			task.executeOnExecutor(THREAD_POOL_EXECUTOR);
		}
	}
	
	/**
	 * Runs the cache task that clears the image cache.
	 */
	public void clearCache() {
		new CacheAsyncTask().execute(TASK_CLEAR_CACHE);
	}

	protected void clearCacheInternal() {
		if (imageCache != null) {
			imageCache.clearCache();
		}
	}
	
}
