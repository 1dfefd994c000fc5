/*
 * A Glide bitmap transformation that turns each loaded bitmap into either a centre-cropped circle
 * or a full-size rounded rectangle, optionally stroked with a border. transform hands every bitmap
 * to roundBitmap, which draws the source through a BitmapShader onto a bitmap taken from Glide's
 * pool. getId turns the radius, the mode and the border into the cache key. The constructors take
 * radius and border width in dp and convert them to pixels once.
 */
package app.tracking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.garvafen.basemoudle.utils.LogUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Every setting lives in instance fields, so each instance keeps its own radius, mode and border.
 */
public class RoundedTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, used only by the rounded-rectangle branch.
     */
    private float radius;
    /**
     * false gives the cropped circle and true the rounded rectangle. Only the bordered
     * constructors change it, and it must not be null because roundBitmap unboxes it.
     */
    private Boolean circleMode = false;
    /**
     * Stays null for the two shorter constructors, in which case no border is drawn and getId
     * leaves out the border parts.
     */
    private Paint borderPaint;
    private float borderWidth;
    private static Path path;
    /**
     * The corner radius in dp used by the four-argument constructor.
     */
    private int defaultRadius = 10;

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        Bitmap bitmapNew;
        LogUtils.log("testaaaaaa1",circleMode+""+borderWidth);
        if(!circleMode){
            if (bitmap == null) {
                return null;
            }
            // The side is the shorter dimension minus half the border width, truncated. Example: a
            // 200x300 bitmap with a 6 px border gives 197, so cropCenterX is 1 and cropCenterY is
            // 51.
            int squareSize = (int) (Math.min(bitmap.getWidth(), bitmap.getHeight()) - borderWidth / 2);
            // 截取区域左上角的X轴坐标
            int cropCenterX = (bitmap.getWidth() - squareSize) / 2;
            // 截取区域左上角的Y轴坐标
            int cropCenterY = (bitmap.getHeight() - squareSize) / 2;
            // 截取正方形图像
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropCenterX, cropCenterY, squareSize, squareSize);

            // A null from the pool falls back to a freshly allocated bitmap of the same size.
            bitmapNew  = pool.get(squareSize, squareSize, Bitmap.Config.ARGB_8888);
            if (bitmapNew == null) {
                bitmapNew = Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmapNew);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(croppedBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            float r = squareSize /2f;
            // Filling the inscribed circle leaves the square's corners untouched by the shader,
            // which is what produces the round shape.
            canvas.drawCircle(r, r, r, paint);

            LogUtils.log("testaaaaaa2",borderPaint+"+__");
            if(borderPaint!=null){
                // The stroke is centred on its path, so shrinking the radius by half the width
                // keeps the whole border inside. Example: r = 98.5 and a 6 px border put the line
                // at 95.5, so the stroke spans 92.5 to 98.5.
                canvas.drawCircle(r, r, r-borderWidth/2, borderPaint);
            }
        }else{
            bitmapNew = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmapNew == null) {
                bitmapNew = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmapNew);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);

            if(borderPaint!=null){
                // This rectangle lies on the bitmap edge, so only the inner half of the border
                // stroke is visible.
                canvas.drawRoundRect(rectF, radius, radius, borderPaint);
            }

        }



        return bitmapNew;
    }

    public RoundedTransform(Context context) {
        // No border and a 4 dp radius.
        this(context, 4);
    }

    public RoundedTransform(Context context, int dp) {
        super(context);
        // Uses the system display density rather than the context's; example: density 3 and 4 dp
        // give a 12 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }



    /**
     * A bordered variant whose corner radius is the 10 dp default; w is the border width in dp.
     */
    public RoundedTransform(Context context, float w, int color, Boolean circleModes) {
        super(context);
        circleMode = circleModes;
        borderWidth=Resources.getSystem().getDisplayMetrics().density * w;
        radius = Resources.getSystem().getDisplayMetrics().density * defaultRadius;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);// 外框的颜色
        borderPaint.setStyle(Paint.Style.STROKE);// 外框的效果
        borderPaint.setStrokeWidth(borderWidth);//外框的宽度
    }

    /**
     * The same as the bordered constructor above, with the corner radius given in dp.
     */
    public RoundedTransform(Context context, float w, int color, Boolean circleModes, float cornerRadius ) {
        super(context);
        circleMode = circleModes;
        borderWidth= Resources.getSystem().getDisplayMetrics().density * w;
        radius = Resources.getSystem().getDisplayMetrics().density * cornerRadius;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);// 外框的颜色
        borderPaint.setStyle(Paint.Style.STROKE);// 外框的效果
        borderPaint.setStrokeWidth(borderWidth);//外框的宽度
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
       // outWidth and outHeight are not used, so the output size follows the source bitmap.
       return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // The cache key holds the rounded radius, plus mode, border width and color when bordered.
        String id = RoundedTransform.class.getName() + Math.round(radius);
        // Without a border, circleMode is always false, so leaving it out of the key cannot merge
        // two different modes. Because the radius is rounded, 11.6 px and 12.4 px share the key
        // ending in 12.
        if (borderPaint == null) {
            return id;
        }
        return id + "_" + circleMode + "_" + borderWidth + "_" + borderPaint.getColor();
    }
}
