/*
 * Static helpers that show centered toasts. The String and resource-id overloads of showToast and
 * showLongToast all end in showToast(Context,int,String), which inflates toast_layout and writes
 * the text into its toast_name view. showToastImage instead keeps the default toast view, sets a
 * background on it and returns the toast.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvafen.app.R;

public class ToastUtils {
	/**
	 * 显示短时间的Toast
	 */
	public static void showToast(Context ctx, int resId) {
		showToast(ctx, Toast.LENGTH_SHORT, resId);
	}

	/**
	 * Shows an empty-text toast whose default view gets the given background; the view can be
	 * null, so the background is set only when one exists.
	 */
	public static Toast showToastImage(Context context, int resource) {
		Toast mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		View view = mToast.getView();
		if (view != null) view.setBackgroundResource(resource);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
		return mToast;
	}

	/**
	 * 在UI线程显示Toast
	 */
	public static void showToastOnUiThread(final Activity ctx, final String msg) {
		// A null activity shows nothing; otherwise the toast is shown through runOnUiThread, so a
		// background thread can call this.
		if (ctx != null)
			ctx.runOnUiThread(new Runnable() {
				public void run() {
					showToast(ctx, msg);
				}
			});
	}

	/**
	 * 显示长时间的Toast
	 */
	public static void showLongToast(Context ctx, int resId) {
		showToast(ctx, Toast.LENGTH_LONG, resId);
	}

	/**
	 * 显示长时间的Toast
	 */
	public static void showLongToast(Context ctx, String msg) {
		showToast(ctx, Toast.LENGTH_LONG, msg);
	}

	/**
	 * 显示短时间的Toast
	 */
	public static void showToast(Context ctx, String msg) {
		showToast(ctx, Toast.LENGTH_SHORT, msg);
	}

	/**
	 * 显示Toast
	 */
	public static void showToast(Context ctx, int duration, int resId) {
		// Resolves the string resource first, so both overload families share one code path.
		showToast(ctx, duration, ctx.getString(resId));
	}

	/**
	 * 显示Toast
	 */
	public static void showToast(Context ctx, int duration, String msg) {
		// makeText sets the duration, and setView then replaces its view with the custom layout,
		// whose TextView gets the message.
		Toast toast = Toast.makeText(ctx, msg, duration);
		View view = RelativeLayout.inflate(ctx, R.layout.toast_layout, null);
		TextView view_name = view.findViewById(R.id.toast_name);
		toast.setView(view);
		view_name.setText(msg);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
