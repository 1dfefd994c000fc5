/*
 * Glide transformation that redraws a bitmap with rounded corners, taking the radius in dp and
 * converting it to pixels with the system display density.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {

	private static float radius = 0f;

	public GlideRoundTransform(Context context) {
		this(context, 4);
	}

	public GlideRoundTransform(Context context, int dp) {
		super(context);
		// For example, a density of 2.0 with 10 dp gives a radius of 20 pixels.
		this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// The requested outWidth and outHeight are not used; the result always has the source
		// bitmap's size.
		return roundCrop(pool, toTransform);
	}

	private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
		if (source == null)
			return null;

		// A same-sized ARGB_8888 bitmap is taken from Glide's pool when one is available, and a
		// new one is allocated otherwise.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// 画笔绑定Bitmap
		paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		// 画笔的抗锯齿效果
		paint.setAntiAlias(true);
		// The clamped shader paints the source pixels through a rounded rectangle that spans the
		// whole bitmap.
		RectF rectf = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectf, radius, radius, paint);
		return result;
	}

	@Override
	public String getId() {
		// Glide caches results by this id, so the rounded radius is part of it; a radius of 20.0
		// gives the class name followed by "20".
		return GlideRoundTransform.class.getName() + Math.round((radius));
	}
}
