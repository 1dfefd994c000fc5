/*
 * A Glide bitmap transformation that redraws the image onto a same-sized ARGB_8888 bitmap with
 * rounded corners, optionally adding a stroked border. Radius and border width arrive in dp and
 * are converted with the system display density. transform delegates to roundBitmap, and getId
 * gives Glide a cache key that changes with radius, border width and colour.
 */
package com.garvafen.app.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garvafen.basemoudle.utils.LogUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornerTransformation extends BitmapTransformation {

    private Paint strokePaint;
    private float radius;
    private float borderWidth = 0.0f;

    public RoundedCornerTransformation(Context context) {
        // The default radius is 4 dp.
        this(context, 4);
    }

    public RoundedCornerTransformation(Context context, int radiusDp) {
        super(context);
        // Converts dp to pixels: at density 2.0, 4 dp gives an 8 px radius.
        this.radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Only this constructor creates strokePaint, and roundBitmap draws a border only when
     * strokePaint exists.
     */
    public RoundedCornerTransformation(Context context, float radiusDp, float borderWidthDp, int borderColor) {
        super(context);
        LogUtils.log("testglideround","444");
        this.radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;

        this.borderWidth = borderWidthDp * Resources.getSystem().getDisplayMetrics().density;
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setStrokeWidth(borderWidth);
    }

    @Override
    public String getId() {
        // The radius is rounded to whole pixels in the key; border width and colour are appended
        // only when a border was configured.
        return RoundedCornerTransformation.class.getName() + Math.round(radius)
                + (strokePaint != null ? "_" + borderWidth + "_" + strokePaint.getColor() : "");
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool,toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bmp) {
        LogUtils.log("testglideround","333");
        if (bmp == null) {
            return null;
        }

        // Reuses a pooled bitmap of matching size when one is available; otherwise allocates a new
        // one.
        Bitmap result = pool.get(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader fills whatever shape is drawn with the source pixels, so the rounded
        // rectangle acts as the mask.
        paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        if (strokePaint != null) {
            LogUtils.log("testglideround","11");
            // With a border, the image is inset 2 px on each side. The stroke is centred on its
            // path, so it is drawn on a rect inset by half its width to keep it inside the bitmap:
            // a 6 px border is inset 3 px.
            RectF border = new RectF(2, 2, bmp.getWidth() - 2, bmp.getHeight() - 2);
            canvas.drawRoundRect(border, radius, radius, paint);

            float strokeExtraWidth = borderWidth / 2;
            RectF rectf = new RectF(strokeExtraWidth, strokeExtraWidth, bmp.getWidth() - strokeExtraWidth, bmp.getHeight() - strokeExtraWidth);
            canvas.drawRoundRect(rectf, radius, radius, strokePaint);
        } else {
            LogUtils.log("testglideround","22");
            RectF rectF = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        return result;
    }

}
