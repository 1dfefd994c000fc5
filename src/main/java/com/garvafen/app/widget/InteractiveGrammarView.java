package com.garvafen.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.garvafen.app.bean.InteractiveLessonListBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.callback.DialogButtonListener;
import com.garvafen.app.callback.ToggleCallback;
import com.garvafen.app.gifhelper.GifFrameHelper;
import com.garvafen.app.util.PresentationPopup;
import com.garvafen.app.view.activity.CourseVideoActivity;
import com.garvafen.app.view.activity.GameCanvasActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import lib.core.base.util.ThreadPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses SurfaceView and acts as its own SurfaceHolder.Callback and thread body: the surface
 * callbacks below start and stop the loop in run(), which is where the surface canvas is locked
 * and posted.
 */
@SuppressLint("NewApi")
public class InteractiveGrammarView extends SurfaceView implements
        SurfaceHolder.Callback, Runnable {
    /**
     * Folder prefix inside the app assets for the PNG and GIF files this view loads;
     * getAssetsBitmap and AssetManager.open receive paths built from it.
     */
    String assetPath = "grammer_map/";
    /**
     * Programmatic constructor, doing the same setup as the XML constructor below. Registering the
     * callback here lets surfaceCreated start the render thread once the surface exists.
     */
    public InteractiveGrammarView(Context context) {
        super(context);
        sfh = getHolder();
        sfh.addCallback(this);
        // 实例化画笔并设置画笔颜色
        mPaint = new Paint();
        mPaint.setColor(android.graphics.Color.parseColor("#FF4081"));
        // 设置画笔的锯齿效果
        mPaint.setAntiAlias(true);

        // The stroke width and style of a fresh Paint are recorded here, so drawListData can
        // restore them after it strokes the ring and before it fills the dots and draws text.
        defaultStrokeWidth = mPaint.getStrokeWidth();
        defaultStyle = mPaint.getStyle();

        // Lets the view take focus so that key events reach onKeyDown.
        setFocusable(true);
    }

    /**
     * Supplies the canvases for both the loading screen and the map frames drawn by run().
     */
    private SurfaceHolder sfh;
    /**
     * One canvas field shared by the loading branch of run() and by drawAllMapLayer; both run on
     * the render thread and post it in a finally block.
     */
    private Canvas canvas;
    /**
     * Loop condition for run(): set true just before the thread starts in surfaceCreated, and
     * cleared in surfaceDestroyed so the loop exits after its current pass.
     */
    private boolean flag;
    /**
     * True once initInteractiveData has started; only then does run() advance showProgress.
     * setLessonData clears it when the scene has to be reloaded.
     */
    private boolean isInitData;
    /**
     * Activity passed to initInteractiveData; the lesson popup, the course video screen and the
     * report page are started from it.
     */
    private Activity mActivity;
    // 画笔
    private Paint mPaint;
    private Paint.Style defaultStyle;
    private float defaultStrokeWidth;
    /**
     * Scaled scene bitmaps made by initInteractiveData; the unscaled decodes are recycled there,
     * and these are recycled in recyclerAllBitmap.
     */
    private Bitmap grassLandBmp1, grassLandBmp2, grassLandBmp3, grassLandBmp4, mountainBmp1, mountainBmp2, mountainBmp3;
    private Bitmap treeBmp1, treeBmp2, treeBmp3, houseBmp, fenceShadowBmp, fenceLeftBmp, fenceRightBmp, windmillHouseBmp, grassBmp1, grassBmp2;
    /**
     * The X values move with the scroll and are wrapped by grassLogic and toLocationLogic; the Y
     * values are fixed at init so each tile sits on the view's bottom edge.
     */
    private float grassLand1_bmpX, grassLand1_bmpY, grassLand2_bmpX, grassLand2_bmpY, grassLand3_bmpX, grassLand3_bmpY, grassLand4_bmpX, grassLand4_bmpY;// 草地图片，草地开始位置X,Y坐标
    private float mountain1_bmpX, mountain2_bmpX, mountain3_bmpX;// 山一，山二，山三图片位置X
    /**
     * Fixed gaps between mountain x positions, measured once in initInteractiveData; the wrap
     * rules reuse them to re-place a mountain relative to its neighbour.
     */
    private float mountain1To2Spce, mountain2To3Spce;
    private int sunX, sunY;   //太阳的坐标
    private int sunRingX, sunRingY, sunRingWidth; //太阳光环的位置和宽度
    /**
     * Extra x offset for the sun and its ring. It grows by 0.6 of each scroll step and is reset to
     * 0 at the left end.
     */
    private float sunSpeedX;
    /**
     * Each tile width is stored one pixel less than its bitmap width, so neighbouring tiles
     * overlap by a pixel and no seam shows.
     */
    private int grassLandWidth1, grassLandWidth2, grassLandWidth3, grassLandWidth4;  //草地宽度
    /**
     * Sum of the four stored tile widths, computed in initInteractiveData.
     */
    private float grassLandWidth;
    /**
     * touchDownX is where the current gesture began and is used for tap detection and direction;
     * mLastDownX is the x of the previous event and is used for per-event deltas.
     */
    private float touchDownX;
    private float mLastDownX;
    /**
     * speedX is the per-frame scroll step in pixels, negative to move the scene left; speedA is
     * the friction that speedXLogic takes off it each frame.
     */
    private float speedX, speedA;
    private boolean slideLeft;     //true代表左滑
    private int slideState;     //0代表列表到达左端，1代表滑动整幅背景，2代表列表到达右端
    private int onTouchState = -1;     //0代表按下，1代表抬起，2代表拖动
    /**
     * grassLandX is the total scroll of the scene: 0 at the left end, negative once the user has
     * moved right through the map. lessonSpeedX carries the same value for the lesson row and is
     * added to each icon x.
     */
    private float grassLandX, lessonSpeedX;             //草地滑动距离
    /**
     * Set on the first map frame so that loadingCallback.onShow fires once.
     */
    private boolean isLoadComplete;
    /**
     * Screen height divided by 750, set in initInteractiveData; many decorations are sized as
     * their native width times scale plus or minus a fixed amount.
     */
    private float scale;                //图片的缩放比例

    /**
     * Runs on the thread pool once the loading screen closes. Each GIF is decoded once as a plain
     * bitmap only to build a scale ratio, then opened again as a stream for its GifFrameHelper.
     * The ratio reduces to the plain factor: width × (scale − 0.3) / width is scale − 0.3, for
     * example 0.7 for leaves and flowers when scale is 1.0, while the bird uses scale itself.
     */
    private void loadGifImage() {
        try {
            birdGifHelper = new GifFrameHelper();
            leafGifHelper = new GifFrameHelper();
            flower1GifHelper = new GifFrameHelper();
            flower2GifHelper = new GifFrameHelper();

            birdGifHelper.setIsNoCache(true);
            Bitmap assetsBitmap = getAssetsBitmap(getContext(), assetPath + "bird.gif");
            float birdScale = (assetsBitmap.getWidth() * (scale)) / assetsBitmap.getWidth();
            birdGifHelper.setScale(birdScale);
            birdGifHelper.setSourceUri(getContext().getAssets().open(assetPath + "bird.gif"));
            if (assetsBitmap != null) {
                assetsBitmap.recycle();
            }

            leafGifHelper.setIsNoCache(true);
            assetsBitmap = getAssetsBitmap(getContext(), assetPath + "tree_leaf.gif");
            float leafScale = (assetsBitmap.getWidth() * (scale - 0.3f)) / assetsBitmap.getWidth();
            leafGifHelper.setScale(leafScale);
            leafGifHelper.setSourceUri(getContext().getAssets().open(assetPath + "tree_leaf.gif"));
            if (assetsBitmap != null) {
                assetsBitmap.recycle();
            }

            flower1GifHelper.setIsNoCache(true);
            assetsBitmap = getAssetsBitmap(getContext(), assetPath + "flower_1.gif");
            float flower1ScaleX = (assetsBitmap.getWidth() * (scale - 0.3f)) / assetsBitmap.getWidth();
            flower1GifHelper.setScale(flower1ScaleX);
            flower1GifHelper.setSourceUri(getContext().getAssets().open(assetPath + "flower_1.gif"));
            if (assetsBitmap != null) {
                assetsBitmap.recycle();
            }

            flower2GifHelper.setIsNoCache(true);
            assetsBitmap = getAssetsBitmap(getContext(), assetPath + "flower_2.gif");
            float flower2Scale = (assetsBitmap.getWidth() * (scale - 0.3f)) / assetsBitmap.getWidth();
            flower2GifHelper.setScale(flower2Scale);
            flower2GifHelper.setSourceUri(getContext().getAssets().open(assetPath + "flower_2.gif"));
            if (assetsBitmap != null) {
                assetsBitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first frame of each helper seeds its bitmap field. cloudAutoAnimLigic advances a GIF
        // only when its seed is non-null, and the draw methods skip null frames, so the map
        // renders without these decorations until this finishes.
        leafGifBmp = leafGifHelper.getFrame();
        birdGifBmp = birdGifHelper.getFrame();
        flower1GifBmp = flower1GifHelper.getFrame();
        flower2GifBmp = flower2GifHelper.getFrame();
    }

    /**
     * Current frames of the decorative GIFs, replaced through nextFrame() on their own timers in
     * cloudAutoAnimLigic.
     */
    private Bitmap birdGifBmp, leafGifBmp, flower1GifBmp, flower2GifBmp;
    private GifFrameHelper birdGifHelper, leafGifHelper, flower1GifHelper, flower2GifHelper;
    /**
     * Timestamps of the last advance for each timed animation. They are compared with
     * System.currentTimeMillis() so each animation keeps its own rate whatever the loop speed.
     */
    private long lastFrameLoadingTime, lastFrameTime, lastFrameLeafTime, lastFrameFlowerTime, lastMushroomTime, lastEnlargeArcTime;
    private Bitmap sunBmp, sunRingBmp0, windmillGifBmp;

    /**
     * Created in initInteractiveData, but given their GIF source only on the first map frame, in
     * drawCloud and drawMountain.
     */
    private GifFrameHelper sunGifHelper, windmillGifHelper;

    /**
     * 草地滑动物理逻辑
     */
    private void grassLogic() {
        // Runs on each drag-mode frame. The step is cancelled while a rubber-band offset exists,
        // or while a left swipe meets the list end. endLessonX + lessonSpeedX is the on-screen
        // right edge of the last icon, and the end counts as reached once that edge is at or left
        // of screenWidth − recordListStartX (1200 − 90 = 1110 with a 90-px start).
        if (Math.abs(lessonDempX) > 0 || (slideLeft && Math.abs(lessonDempX) == 0 && endLessonX + (lessonSpeedX) <= (GameCanvasActivity.screenWidth - recordListStartX))) {
            speedX = 0;
        }

        // Parallax: grass takes the full step, mountains two thirds, clouds half and the sun 0.6,
        // so a step of −30 moves them by −30, −20, −15 and −18.
        grassLand1_bmpX += (speedX);
        grassLand2_bmpX += (speedX);
        grassLand3_bmpX += (speedX);
        grassLand4_bmpX += (speedX);

        mountain1_bmpX += (speedX * 2 / 3);
        mountain2_bmpX += (speedX * 2 / 3);
        mountain3_bmpX += (speedX * 2 / 3);

        cloudSlideLigic(speedX / 2);

        sunSpeedX += speedX * 0.6f;
        // grassLandX and lessonSpeedX accumulate the same scroll, which keeps the lesson row
        // locked to the ground.
        grassLandX += speedX;
        lessonSpeedX += speedX;
        // Scrolled past the left end: stop, zero the totals and put grass, mountains and clouds
        // back where initInteractiveData placed them, then let listDataDemp spring back any
        // overscroll.
        if (grassLandX >= 0) {
            speedX = 0;
            grassLandX = 0;
            sunSpeedX = 0;
            lessonSpeedX = 0;
            listDataDemp();

            grassLand1_bmpX = 0;
            grassLand2_bmpX = 0 + grassLandWidth1;
            grassLand3_bmpX = grassLand2_bmpX + grassLandWidth2;
            grassLand4_bmpX = grassLand3_bmpX + grassLandWidth3;

            mountain1_bmpX = 0;
            mountain2_bmpX = grassLand2_bmpX + getFloatFromDensity(getContext(), 45);
            mountain3_bmpX = grassLand4_bmpX + grassLandWidth4 - mountainBmp3.getWidth();
            initCloundXY();
        } else if (endLessonX + (lessonSpeedX) <= (GameCanvasActivity.screenWidth - recordListStartX)) {
            slideState = 2;
            listDataDemp();
        } else {
            // Middle of the map: recycle tiles. A tile that has moved more than its own width plus
            // half of the next tile's width off the left edge jumps to just after the last tile,
            // and one pushed past the right edge jumps in front of its neighbour. With stored
            // widths of 1199 px, tile 1 jumps once its x reaches −1199 − 599 = −1798 (integer
            // division).
            slideState = 1;
            if (grassLand1_bmpX <= -grassLandWidth1 - grassLandWidth2 / 2) {
                grassLand1_bmpX = grassLand4_bmpX + grassLandWidth4;
            } else if (grassLand1_bmpX > GameCanvasActivity.screenWidth + grassLandWidth4) {
                grassLand1_bmpX = grassLand2_bmpX - grassLandWidth1;
            }

            if (grassLand2_bmpX <= -grassLandWidth2 - grassLandWidth3 / 2) {
                grassLand2_bmpX = grassLand1_bmpX + grassLandWidth1;
            } else if (grassLand2_bmpX > GameCanvasActivity.screenWidth + grassLandWidth1) {
                grassLand2_bmpX = grassLand3_bmpX - grassLandWidth2;
            }

            if (grassLand3_bmpX <= -grassLandWidth3 - grassLandWidth4 / 2) {
                grassLand3_bmpX = grassLand2_bmpX + grassLandWidth2;
            } else if (grassLand3_bmpX > GameCanvasActivity.screenWidth + grassLandWidth2) {
                grassLand3_bmpX = grassLand4_bmpX - grassLandWidth3;
            }

            if (grassLand4_bmpX <= -grassLandWidth4 - grassLandWidth1 / 2) {
                grassLand4_bmpX = grassLand3_bmpX + grassLandWidth3;
            } else if (grassLand4_bmpX > GameCanvasActivity.screenWidth + grassLandWidth3) {
                grassLand4_bmpX = grassLand1_bmpX - grassLandWidth4;
            }
            /******************山图片逻辑***********************/
            if (mountain1_bmpX <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                // Mountain 1 leaving past −1.5 screen widths is moved to the right end of mountain
                // 3; past 2 screen widths it is placed mountain1To2Spce before mountain 2. The
                // other mountains follow the same band with their own neighbours.
                mountain1_bmpX = mountain3_bmpX + mountainBmp3.getWidth() - 1;
            } else if (mountain1_bmpX >= GameCanvasActivity.screenWidth * 2) {
                mountain1_bmpX = mountain2_bmpX - mountain1To2Spce;
            }

            if (mountain2_bmpX <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                mountain2_bmpX = mountain1_bmpX + mountain1To2Spce;
            } else if (mountain2_bmpX >= GameCanvasActivity.screenWidth * 2) {
                mountain2_bmpX = mountain3_bmpX - mountain2To3Spce;
            }

            if (mountain3_bmpX <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                mountain3_bmpX = mountain2_bmpX + mountain2To3Spce;
            } else if (mountain3_bmpX >= GameCanvasActivity.screenWidth * 2) {
                mountain3_bmpX = mountain1_bmpX - mountainBmp3.getWidth();
            }

            // Clouds move in groups of four. When a group's first cloud passes −1.5 screen widths,
            // the whole group is set one screen width after another group; past 2 screen widths it
            // is set one screen width before one.
            if (oneCloud1X <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                oneCloud1X = threeCloud1X + GameCanvasActivity.screenWidth;
                oneCloud2X = threeCloud2X + GameCanvasActivity.screenWidth;
                oneCloud3X = threeCloud3X + GameCanvasActivity.screenWidth;
                oneCloud4X = threeCloud4X + GameCanvasActivity.screenWidth;
            } else if (oneCloud1X >= GameCanvasActivity.screenWidth * 2) {
                oneCloud1X = twoCloud1X - GameCanvasActivity.screenWidth;
                oneCloud2X = twoCloud2X - GameCanvasActivity.screenWidth;
                oneCloud3X = twoCloud3X - GameCanvasActivity.screenWidth;
                oneCloud4X = twoCloud4X - GameCanvasActivity.screenWidth;
            }

            if (twoCloud1X <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                twoCloud1X = oneCloud1X + GameCanvasActivity.screenWidth;
                twoCloud2X = oneCloud2X + GameCanvasActivity.screenWidth;
                twoCloud3X = oneCloud3X + GameCanvasActivity.screenWidth;
                twoCloud4X = oneCloud4X + GameCanvasActivity.screenWidth;
            } else if (twoCloud1X >= GameCanvasActivity.screenWidth * 2) {
                twoCloud1X = threeCloud1X - GameCanvasActivity.screenWidth;
                twoCloud2X = threeCloud2X - GameCanvasActivity.screenWidth;
                twoCloud3X = threeCloud3X - GameCanvasActivity.screenWidth;
                twoCloud4X = threeCloud4X - GameCanvasActivity.screenWidth;
            }

            if (threeCloud1X <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                threeCloud1X = twoCloud1X + GameCanvasActivity.screenWidth;
                threeCloud2X = twoCloud2X + GameCanvasActivity.screenWidth;
                threeCloud3X = twoCloud3X + GameCanvasActivity.screenWidth;
                threeCloud4X = twoCloud4X + GameCanvasActivity.screenWidth;
            } else if (threeCloud1X >= GameCanvasActivity.screenWidth * 2) {
                threeCloud1X = oneCloud1X - GameCanvasActivity.screenWidth;
                threeCloud2X = oneCloud2X - GameCanvasActivity.screenWidth;
                threeCloud3X = oneCloud3X - GameCanvasActivity.screenWidth;
                threeCloud4X = oneCloud4X - GameCanvasActivity.screenWidth;
            }

        }
    }

    /**
     * Set in surfaceCreated from the screen height; it selects the mushroom sizes and offsets in
     * initInteractiveData.
     */
    private boolean lowerPhone;
    /**
     * True while the loading screen shows. Touches are refused, and run() draws the loading screen
     * instead of the map until both progress counters finish.
     */
    private boolean isLoading = true;
    /**
     * 图片加载进度显示
     */
    private int progress, showProgress;
    /*******加载loading界面****/
    private Bitmap loadingGifBmp;
    /**
     * Created in surfaceCreated while loading, and destroyed by run() when loading ends.
     */
    private GifFrameHelper loadingGifHelper;
    /**
     * Time of the last showProgress tick. progress holds the milestones written by
     * initInteractiveData (1 to 100); showProgress is stepped once per 40 ms up to 110 and shown
     * capped at 100, so the loading screen lasts at least about 4.4 s (110 × 40 ms) after
     * initInteractiveData starts.
     */
    private long loadSleepTime;
    /**
     * Size of a sample progress string, measured in surfaceCreated and used to centre the loading
     * text.
     */
    private float textWidth, textHeight;

    // 三组云朵的位置，每组四朵
    float oneCloud1X, oneCloud1Y, oneCloud2X, oneCloud2Y, oneCloud3X, oneCloud3Y, oneCloud4X, oneCloud4Y;
    float twoCloud1X, twoCloud1Y, twoCloud2X, twoCloud2Y, twoCloud3X, twoCloud3Y, twoCloud4X, twoCloud4Y;
    float threeCloud1X, threeCloud1Y, threeCloud2X, threeCloud2Y, threeCloud3X, threeCloud3Y, threeCloud4X, threeCloud4Y;

    /**
     * Places the first cloud group at fixed dp positions (larger on tablets) and copies it one and
     * two screen widths to the right, so the three groups span three screens. It is called at init
     * and whenever the scene snaps back to its left end, which discards any wrapping done in
     * between.
     */
    private void initCloundXY() {
        oneCloud1X = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 90 : 80);
        oneCloud1Y = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 60 : 30);
        oneCloud2X = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 320 : 260);
        oneCloud2Y = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 40 : 15);
        oneCloud3X = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 360 : 300);
        oneCloud3Y = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 210 : 90);
        oneCloud4X = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 570 : 470);
        oneCloud4Y = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 140 : 70);

        twoCloud1X = oneCloud1X + GameCanvasActivity.screenWidth;
        twoCloud1Y = oneCloud1Y;
        twoCloud2X = oneCloud2X + GameCanvasActivity.screenWidth;
        twoCloud2Y = oneCloud2Y;
        twoCloud3X = oneCloud3X + GameCanvasActivity.screenWidth;
        twoCloud3Y = oneCloud3Y;
        twoCloud4X = oneCloud4X + GameCanvasActivity.screenWidth;
        twoCloud4Y = oneCloud4Y;

        threeCloud1X = oneCloud1X + GameCanvasActivity.screenWidth * 2;
        threeCloud1Y = oneCloud1Y;
        threeCloud2X = oneCloud2X + GameCanvasActivity.screenWidth * 2;
        threeCloud2Y = oneCloud2Y;
        threeCloud3X = oneCloud3X + GameCanvasActivity.screenWidth * 2;
        threeCloud3Y = oneCloud3Y;
        threeCloud4X = oneCloud4X + GameCanvasActivity.screenWidth * 2;
        threeCloud4Y = oneCloud4Y;
    }

    /**
     * Scaled cloud images; clouds 1 to 3 of each group are drawn behind the sun and cloud 4 in
     * front of it.
     */
    private Bitmap cloudBmp1, cloudBmp2, cloudBmp3, cloudBmp4;
    /**
     * Lesson icons: enabled, locked, and the larger enabled icon used for the latest lesson.
     */
    private Bitmap recordListEnableBmp, recordListDisableBmp, recordListEnableEnlargeBmp;
    /**
     * These initialisers run while the heights are still 0, so each Y starts at half the screen
     * height; initInteractiveData recomputes them from the scaled icons to centre each icon
     * vertically.
     */
    private float recordEnableEnlargeBmpWidth, recordEnableEnlargeBmpHeight,
            recordEnableEnlargeBmpY = (GameCanvasActivity.screenHeight - recordEnableEnlargeBmpHeight) / 2F;
    private float recordEnableBmpWidth, recordEnableBmpHeight,
            recordEnableBmpY = (GameCanvasActivity.screenHeight - recordEnableBmpHeight) / 2F;
    private float recordDisableBmpWidth, recordDisableBmpHeight,
            recordDisableBmpY = (GameCanvasActivity.screenHeight - recordDisableBmpHeight) / 2F;
    /**
     * Left margin of the first lesson icon, 90 dp in pixels; the end-of-list test keeps the same
     * margin on the right.
     */
    private final float recordListStartX = getFloatFromDensity(getContext(), 90);
    /**
     * The initialiser sees a zero icon width, so the radius starts at about 5 dp;
     * initInteractiveData resets it to half of the enlarged icon width plus 10 dp.
     * enlargeArcOffset counts how far the pulsing ring has grown beyond that.
     */
    private float enlargeArcRadius = (recordEnableEnlargeBmpWidth + getFloatFromDensity(getContext(), 10)) / 2f, enlargeArcOffset;    //从弧宽度到外围的距离
    /**
     * Upper bound of the ring's pulse in pixels, for example 24 at density 3 on a phone.
     */
    private final float enlargeArcMaxOffset = getFloatFromDensity(getContext(), !NetworkUtils.isTablet() ? 8 : 10);
    /**
     * Dots between icons: 4 dp radius, 16 dp apart, drawn on a row at mid-screen height.
     */
    private float circleRadius = getFloatFromDensity(getContext(), 4), circleSpace = getFloatFromDensity(getContext(), 16),
            lessonCircleY = (GameCanvasActivity.screenHeight - circleRadius) / 2f;  //虚线圆点的半径和间距
    /**
     * Horizontal gap between neighbouring icons; added to an icon width, it gives the pitch used
     * in the x formulas.
     */
    private float lessonSpace = getFloatFromDensity(getContext(), 110);
    private int lessonTotalCount, lastLessonNum, unlockLessonNum, lastLessonPosition = -1, firstLockPosition = -1;  //总课程，最新一课课程Num，前期已解锁课程的数量，已解锁（最新一课）的位置,第一个未解锁的位置
    /**
     * Replaced wholesale by setLessonData; lessonTotalCount mirrors its size and bounds the draw
     * and hit-test loops.
     */
    private List<InteractiveLessonListBean> lessonList = new ArrayList<>();
    /**
     * run() clears autoLocation on its first drag-mode frame and calls toCurrentLocation(-1) once.
     */
    private boolean enlargeArcDirection = true, autoLocation = true;   //半径变化方向,自动滑动到最新解锁的一课
    /**
     * Used only to measure lesson names. initInteractiveData gives it the same 20 dp size that
     * drawListData sets on mPaint, so the measured width matches the drawn text.
     */
    private TextPaint textPaint = new TextPaint();
    /**
     * Both are taken from the first lesson in setLessonData and exposed for other classes.
     */
    public String lessonInforUrl;
    public String videoCourseName = "";

    //构造者
    public InteractiveGrammarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sfh = getHolder();
        sfh.addCallback(this);
        // 实例化画笔并设置画笔颜色
        mPaint = new Paint();
        mPaint.setColor(android.graphics.Color.parseColor("#FF4081"));
        // 设置画笔的锯齿效果
        mPaint.setAntiAlias(true);

        defaultStrokeWidth = mPaint.getStrokeWidth();
        defaultStyle = mPaint.getStyle();

        setFocusable(true);
    }

    //绘制每层地图
    private int windmillFanY, birdY, leafY;
    /**
     * Draws one map frame back to front: the sky colour, then drawMountain (clouds, sun,
     * mountains, trees, windmill), then drawGrassLand, then drawListData on top. Exceptions inside
     * are dropped, and the finally block posts the canvas whenever one was locked, so a failed
     * frame does not leave the surface locked.
     */
    private void drawAllMapLayer() {
        // 每次往后刷新先将屏幕清空
        try {
            canvas = sfh.lockCanvas();
            if (canvas != null)
            {
                // A fresh Paint for each frame drops the colour, stroke and typeface left over
                // from the previous frame's text and ring drawing.
                mPaint = new Paint();
                canvas.drawColor(Color.parseColor("#87d2fc"));

                drawMountain(canvas);
                drawGrassLand(canvas);
                drawListData(canvas);
            }
        } catch (Exception e) {

        } finally {
            if (canvas != null && sfh != null) {
                sfh.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Right edge of the last lesson icon with no scroll applied; adding lessonSpeedX gives its
     * on-screen position.
     */
    private float endLessonX;

    /**
     * 计算课程列表滑动后最后一条课程的末尾的位置
     */
    private void computeEndLessonX() {
        // firstLockPos is the index of the last unlocked lesson before the first locked one; with
        // no locked lesson it is the final index. When it is 0, only the first lesson is unlocked
        // and it is drawn enlarged, so the row is: start, one enlarged pitch, the remaining locked
        // pitches, then one locked icon width. With 5 lessons, firstLockPosition 1, start 90,
        // enlarged 200, locked 150 and gap 330: 90 + 530 + 480 × 3 + 150 = 2210.
        int firstLockPos = firstLockPosition - 1;
        if (firstLockPosition < 0) {
            firstLockPos = lessonTotalCount - 1;
        }
        if (firstLockPos == 0) {
            endLessonX = recordListStartX + (recordEnableEnlargeBmpWidth + lessonSpace) + (lessonSpace + recordDisableBmpWidth) * (lessonTotalCount - firstLockPosition - 1) + recordDisableBmpWidth;
        } else {
            // General case: firstLockPos normal pitches, one enlarged pitch unless lastLessonNum
            // is 0 or names the final lesson, the locked pitches after the first locked lesson,
            // then the final icon's width, taken as the enlarged width when an enlarged pitch was
            // counted. With 10 lessons, firstLockPosition 4 and the sizes above (normal 150): 90 +
            // 480 × 3 + 530 + 480 × 5 + 200 = 4660.
            int enlargeBmpNums = lastLessonNum == 0 ? 0 : 1;
            if (lessonTotalCount > 0 && lastLessonNum == lessonList.get(lessonTotalCount - 1).getLesson_num()) {
                enlargeBmpNums = 0;
            }
            int disableBmpNums = firstLockPos == lessonTotalCount - 1 ? 0 : lessonTotalCount - firstLockPosition - 1;
            endLessonX = recordListStartX + (recordEnableBmpWidth + lessonSpace) * firstLockPos + (recordEnableEnlargeBmpWidth + lessonSpace) * enlargeBmpNums + (lessonSpace + recordDisableBmpWidth) * disableBmpNums + (enlargeBmpNums == 0 ? recordDisableBmpWidth : recordEnableEnlargeBmpWidth);
        }
    }

    /**
     * Rubber-band overscroll added to the icons' drawn x while the row is pinned at an end; it is
     * positive after pulling right at the left end and negative after pulling left at the right
     * end.
     */
    private float lessonDempX;
    /**
     * Reference length in pixels for the resistance bands in listDataDemp and lessonDempDistance;
     * the offset itself is not clamped to it.
     */
    private final float lessonDempMax = 320;
    /**
     * Spring-back speed. listDataDemp grows it each frame and resets it to 0 once the offset is
     * gone; it starts at 20 before the first release.
     */
    private float lessonDempSpeedX = 20f;

    /**
     * 滑动阻力徽逻辑
     */
    private void listDataDemp() {
        // Acts only after the finger is lifted (onTouchState 1). While an offset remains, the
        // speed grows by an amount picked from bands of |lessonDempX| against 320, and the offset
        // moves toward 0. Starting at +100 with speed 0: 100 > 80 adds 10 (offset 90), 90 > 80
        // adds 10 (70), 70 > 64 adds 8 (42), then 1 twice (13, then −17 clamped to 0). The next
        // call resets the speed and sets onTouchState to −1.
        if (onTouchState == 1) {
            if (lessonDempX != 0) {
                if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 3 / 5) {
                    lessonDempSpeedX += (!slideLeft ? 20f : -20f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 3 / 4) {
                    lessonDempSpeedX += (!slideLeft ? 18f : -18f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 2 / 3) {
                    lessonDempSpeedX += (!slideLeft ? 16f : -16f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 1 / 2) {
                    lessonDempSpeedX += (!slideLeft ? 14f : -14f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 1 / 3) {
                    lessonDempSpeedX += (!slideLeft ? 12f : -12f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 1 / 4) {
                    lessonDempSpeedX += (!slideLeft ? 10f : -10f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 1 / 5) {
                    lessonDempSpeedX += (!slideLeft ? 8f : -8f);
                } else if (Math.abs(lessonDempX) > Math.abs(lessonDempMax) * 1 / 6) {
                    lessonDempSpeedX += (slideLeft ? -4f : 4f);
                } else {
                    lessonDempSpeedX += (slideLeft ? -1f : 1f);
                }
                lessonDempX -= lessonDempSpeedX;

                // After a right drag (slideLeft false) the offset is brought down to 0, and after
                // a left drag up to 0; the clamp stops it from crossing zero.
                if (!slideLeft && lessonDempX <= 0) {
                    lessonDempX = 0;
                } else if (slideLeft && lessonDempX >= 0) {
                    lessonDempX = 0;
                }
            } else {
                // Offset gone: reset the spring and leave the released state, so this method stops
                // acting until the next release.
                lessonDempSpeedX = 0;
                lessonDempX = 0;
                onTouchState = -1;
            }
        }
    }

    /**
     * Decodes one asset at full size into a new bitmap. Callers scale it with zoomBitmap, or read
     * its width, and then recycle it.
     */
    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();

        InputStream is = null;
        try {
            is = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeStream(is);
    }

    /**
     * Draws the lesson row in list order, assuming unlocked lessons come first. Each icon's x
     * comes from its index and the scroll total lessonSpeedX; lessonDempX is added only when
     * drawing, so the rubber band shifts icons, dots and names without changing the computed
     * layout. The latest lesson (lesson_num equal to lastLessonNum) gets the enlarged icon and a
     * pulsing ring.
     */
    private void drawListData(Canvas canvas) {
        for (int i = 0; i < lessonTotalCount; i++) {
            float bmpX;
            float bmpY;
            float bmpWidth;
            InteractiveLessonListBean lessonListBean = lessonList.get(i);
            String lessonName = lessonListBean.getLesson();
            float nameWidth = textPaint.measureText(lessonName);
            float circleY = lessonCircleY;
            // Six dots separate an icon from the next one.
            int circleNums = 6;
            if (lessonListBean.getIs_unlock()) {
                float bmpHeight;
                if (lessonListBean.getLesson_num() == lastLessonNum) {
                    bmpWidth = recordEnableEnlargeBmpWidth;
                    bmpHeight = recordEnableEnlargeBmpHeight;
                    bmpY = recordEnableEnlargeBmpY;
                } else {
                    bmpWidth = recordEnableBmpWidth;
                    bmpHeight = recordEnableBmpHeight;
                    bmpY = recordEnableBmpY;
                }
                // Unlocked icons after the latest lesson are pushed right by one enlarged pitch in
                // place of a normal one. With start 90, normal 150, enlarged 200 and gap 330,
                // index 3 after a latest lesson at index 1 sits at 90 + 480 × 2 + 530 = 1580,
                // which is 50 px (200 − 150) right of 90 + 480 × 3.
                if (lastLessonPosition != -1 && i > lastLessonPosition) {
                    bmpX = recordListStartX + (recordEnableBmpWidth + lessonSpace) * (i - 1) + (recordEnableEnlargeBmpWidth + lessonSpace) + lessonSpeedX;
                } else {
                    bmpX = recordListStartX + (recordEnableBmpWidth + lessonSpace) * i + lessonSpeedX;
                }
                if (lessonListBean.getLesson_num() == lastLessonNum) {
                    canvas.drawBitmap(recordListEnableEnlargeBmp, bmpX + lessonDempX, bmpY, mPaint);
                    //绘制外围弧
                    mPaint.setColor(Color.parseColor("#70ffffff"));
                    mPaint.setStrokeWidth(getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 3 : 2));
                    mPaint.setStyle(Paint.Style.STROKE);
                    // The ring's box is a square of side 2 × enlargeArcRadius, centred
                    // horizontally on the enlarged icon and vertically on the screen; sweeping 0
                    // to 360 degrees draws a full circle outline.
                    float arcLeft = bmpX - (enlargeArcRadius * 2 - recordEnableEnlargeBmpWidth) / 2 + lessonDempX;
                    float arcTop = (GameCanvasActivity.screenHeight - enlargeArcRadius * 2) / 2;
                    RectF rectF = new RectF(arcLeft, arcTop,
                            enlargeArcRadius * 2 + arcLeft,
                            enlargeArcRadius * 2 + arcTop);
                    canvas.drawArc(rectF, 0, 360, false, mPaint);
                } else {
                    canvas.drawBitmap(recordListEnableBmp, bmpX + lessonDempX, bmpY, mPaint);
                }
                // bmpY now points at the icon's bottom edge; the name is placed below it.
                bmpY += bmpHeight;

                //绘制间隔虚线
                if (i < lessonTotalCount - 1) {
                    // Dots follow each icon except the last, starting one spacing past the icon's
                    // right edge. The paint goes back to its default fill style first, because the
                    // ring left it stroked.
                    mPaint.setColor(Color.parseColor("#65a5c8"));
                    mPaint.setStrokeWidth(defaultStrokeWidth);
                    mPaint.setStyle(defaultStyle);
                    for (int j = 0; j < circleNums; j++) {
                        canvas.drawCircle(bmpX + bmpWidth + (circleSpace * (j + 1)) + lessonDempX, circleY, circleRadius, mPaint);
                    }
                }

            } else {
                // Holds 1 when lastLessonNum is non-zero, so one enlarged pitch is counted, and 0
                // otherwise.
                float lessonListStartX = lastLessonNum == 0 ? 0 : 1;
                // Locked icon x: unlockLessonNum − 1 normal pitches, the enlarged pitch, then one
                // locked pitch per earlier locked lesson. With 3 unlocked lessons and the sizes
                // above (locked 150), index 4 is 90 + 480 × 2 + 530 + 480 × 1 = 2060.
                bmpX = recordListStartX + (recordEnableBmpWidth + lessonSpace) * (unlockLessonNum - 1) + (recordEnableEnlargeBmpWidth + lessonSpace) * lessonListStartX +  (recordDisableBmpWidth + lessonSpace) * (i - unlockLessonNum) + lessonSpeedX;
                bmpY = recordDisableBmpY;
                bmpWidth = recordDisableBmpWidth;
                canvas.drawBitmap(recordListDisableBmp, bmpX + lessonDempX, bmpY, mPaint);
                bmpY += recordDisableBmpHeight;

                //绘制间隔虚线
                if (i < lessonTotalCount - 1) {
                    mPaint.setColor(Color.parseColor("#65a5c8"));
                    mPaint.setStrokeWidth(defaultStrokeWidth);
                    mPaint.setStyle(defaultStyle);
                    for (int j = 0; j < circleNums; j++) {
                        canvas.drawCircle(bmpX + bmpWidth + (circleSpace * (j + 1)) + lessonDempX, circleY, circleRadius, mPaint);
                    }
                }
            }
            //添加课程名字文字
            mPaint.setColor(android.graphics.Color.parseColor("#ffffff"));
            mPaint.setStrokeWidth(defaultStrokeWidth);
            mPaint.setStyle(defaultStyle);
            mPaint.setTextSize(getFloatFromDensity(getContext(), 20));
            if (TypefaceManager.getInstance(getContext()).getTypeface() != null) {
                mPaint.setTypeface(TypefaceManager.getInstance(getContext()).getTypeface());
            }
            // Centres the name under the icon using the width measured by textPaint; a 120-px name
            // under a 200-px icon starts 40 px in. The baseline sits 25 dp below the icon's
            // bottom.
            bmpX += (bmpWidth - nameWidth) / 2F;
            canvas.drawText(lessonName, bmpX + lessonDempX, bmpY + getFloatFromDensity(getContext(), 25), mPaint);
        }
    }

    /**
     * 蘑菇动画
     */
    private float mushroom1Y, mushroom2Y;
    /**
     * The mushroom x offsets are relative to grass tile 2. The Y values bob by one pixel per step
     * in cloudAutoAnimLigic, and the direction flags flip at each bound.
     */
    private float mushroom1Xoffset, mushroom2Xoffset;
    private boolean mushroomDirection1, mushroomDirection2;
    private Bitmap mushroomImgBmp1, mushroomImgBmp2;

    // 云朵自动飘动的偏移量和加速度
    private float clound1AutoSpeedx, clound2AutoSpeedx, clound3AutoSpeedx, clound4AutoSpeedx;
    /**
     * The clound*AutoSpeedx fields hold each cloud's drift offset in pixels, and these values the
     * per-frame change; clouds 1 and 2 start drifting right, clouds 3 and 4 left.
     */
    private float cloud1A = 0.5f, cloud2A = 0.3f, cloud3A = -0.3f, cloud4A = -0.5f;

    /**
     * Advances the scene's timed animations once per map frame, before drawAllMapLayer. The clouds
     * drift on every call and reverse at their bounds: cloud 1 moves 0.5 px per frame between 0
     * and 250 px (280 on tablets), so one pass takes 500 frames, about 10 s at the 20 ms frame
     * floor. The animations below run on their own millisecond timers.
     */
    private void cloudAutoAnimLigic() {
        if (clound1AutoSpeedx <= 0) {
            cloud1A = 0.5f;
        } else if (clound1AutoSpeedx >= (NetworkUtils.isTablet() ? 280 : 250)) {
            cloud1A = -0.5f;
        }
        if (clound2AutoSpeedx <= 0) {
            cloud2A = 0.3f;
        } else if (clound2AutoSpeedx >= (NetworkUtils.isTablet() ? 220 : 190)) {
            cloud2A = -0.3f;
        }
        //左右飘荡
        if (clound3AutoSpeedx >= 0) {
            cloud3A = -0.3f;
        } else if (clound3AutoSpeedx <= (NetworkUtils.isTablet() ? -190 : -160)) {
            cloud3A = 0.3f;
        }
        if (clound4AutoSpeedx >= 0) {
            cloud4A = -0.5f;
        } else if (clound4AutoSpeedx <= (NetworkUtils.isTablet() ? -350 : -300)) {
            cloud4A = 0.5f;
        }

        clound1AutoSpeedx += cloud1A;
        clound2AutoSpeedx += cloud2A;
        clound3AutoSpeedx += cloud3A;
        clound4AutoSpeedx += cloud4A;


        /*******************绘制太阳环*****************/
        if (sunGifHelper != null && birdGifHelper != null  &&
                sunRingBmp0 != null && birdGifBmp != null && System.currentTimeMillis() - lastFrameTime >= 50) {
            // The sun ring and the bird share a 50 ms timer. It runs only once both have a first
            // frame: the sun ring from drawCloud, the bird from loadGifImage.
            lastFrameTime = System.currentTimeMillis();
            if (sunGifHelper.getFrameCount() > 0)
                sunRingBmp0 = sunGifHelper.nextFrame();
            if (birdGifHelper.getFrameCount() > 0)
                birdGifBmp = birdGifHelper.nextFrame();
        }


        /*****************绘制鲜花****************/
        if ((flower1GifHelper != null && flower2GifHelper != null
                && flower1GifBmp != null && flower2GifBmp != null) && System.currentTimeMillis() - lastFrameFlowerTime >= 120) {
            // Flowers advance every 120 ms; flowerIndex counts 0 to 63 and wraps back to 0 along
            // with them.
            lastFrameFlowerTime = System.currentTimeMillis();
            if (flowerIndex >= 63) {
                flowerIndex = 0;
            } else {
                flowerIndex++;
            }
            if (flower1GifHelper.getFrameCount() > 0)
                flower1GifBmp = flower1GifHelper.nextFrame();
            if (flower2GifHelper.getFrameCount() > 0)
                flower2GifBmp = flower2GifHelper.nextFrame();
        }
        /*****************绘制风车****************/
        if (windmillGifHelper != null && windmillGifBmp != null && System.currentTimeMillis() - lastFrameWindmillFanTime >= 60) {
            // The windmill fan advances every 60 ms once drawMountain has loaded its first frame.
            lastFrameWindmillFanTime = System.currentTimeMillis();
            if (windmillGifHelper.getFrameCount() > 0)
                windmillGifBmp = windmillGifHelper.nextFrame();
        }

        /************绘制叶子****************/
        if (leafGifHelper != null && leafGifBmp != null && System.currentTimeMillis() - lastFrameLeafTime >= 50) {
            // Leaves advance every 50 ms once loadGifImage has produced their first frame.
            lastFrameLeafTime = System.currentTimeMillis();
            if (leafGifHelper.getFrameCount() > 0)
                leafGifBmp = leafGifHelper.nextFrame();
        }

        /*************绘制蘑菇**************/
        if (System.currentTimeMillis() - lastMushroomTime >= 120) {
            // Every 120 ms each mushroom moves 1 px. Mushroom 1 turns around above screenHeight −
            // height − 4 dp and below screenHeight − height + 1 dp; at density 3 that is a 15-px
            // range around its bottom-aligned start.
            lastMushroomTime = System.currentTimeMillis();

            if (mushroom1Y >= (GameCanvasActivity.screenHeight - mushroomImgBmp1.getHeight() + getFloatFromDensity(getContext(), 1))) {
                mushroomDirection1 = !mushroomDirection1;
            } else if (mushroom1Y <= (GameCanvasActivity.screenHeight - (mushroomImgBmp1.getHeight() + getFloatFromDensity(getContext(), 4)))) {
                mushroomDirection1 = !mushroomDirection1;
            }

            if (mushroomDirection1)
                mushroom1Y -= 1;
            else
                mushroom1Y += 1;

            // Mushroom 2 uses a symmetric ±2 dp band around its start.
            if (mushroom2Y >= (GameCanvasActivity.screenHeight - mushroomImgBmp2.getHeight() + getFloatFromDensity(getContext(), 2))) {
                mushroomDirection2 = !mushroomDirection2;
            } else if (mushroom2Y <= (GameCanvasActivity.screenHeight - (mushroomImgBmp2.getHeight() + getFloatFromDensity(getContext(), 2)))) {
                mushroomDirection2 = !mushroomDirection2;
            }

            if (mushroomDirection2)
                mushroom2Y -= 1;
            else
                mushroom2Y += 1;

        }
        /*****************绘制外围弧****************/
        if (System.currentTimeMillis() - lastEnlargeArcTime > (NetworkUtils.isTablet() ? 50 : 40)) {
            // Every 40 ms (50 on tablets) the ring grows or shrinks by 1 px, turning when the
            // offset reaches enlargeArcMaxOffset or 0. At density 3 on a phone that is 24 steps,
            // about one second each way.
            lastEnlargeArcTime = System.currentTimeMillis();
            if (enlargeArcDirection) {
                enlargeArcOffset += 1;
                enlargeArcRadius += 1;
                if (enlargeArcOffset >= enlargeArcMaxOffset) {
                    enlargeArcDirection = !enlargeArcDirection;
                }
            } else {
                enlargeArcOffset -= 1;
                enlargeArcRadius -= 1;
                if (enlargeArcOffset <= 0) {
                    enlargeArcDirection = !enlargeArcDirection;
                }
            }
        }
    }

    /**
     * 滑动状态下的地图云朵移动位置处理
     * @param distance
     */

    private void cloudSlideLigic(float distance) {
        // Shifts all twelve cloud x positions by the same amount; the scroll code passes half of
        // its step, which gives the clouds their slower parallax.
        oneCloud1X += distance;
        oneCloud2X += distance;
        oneCloud3X += distance;
        oneCloud4X += distance;

        twoCloud1X += distance;
        twoCloud2X += distance;
        twoCloud3X += distance;
        twoCloud4X += distance;

        threeCloud1X += distance;
        threeCloud2X += distance;
        threeCloud3X += distance;
        threeCloud4X += distance;
    }

    /**
     * Time of touch-down; on release it is replaced by the gesture's duration for the fling test.
     */
    private long touchTime;

    /**
     * Applies friction to speedX after grassLogic has used it. At 30 px per frame or more, the
     * deceleration keeps the value in speedA, which starts as speedX / 50 after the touch-down
     * reset; below 30 it comes from a table that shrinks with speed. A fling of −50 loses 1 per
     * frame until it drops below 30, then 1, 0.6, 0.4, 0.2, 0.1 and 0.05 per frame in turn, and
     * run() zeroes it below 1.
     */
    private void speedXLogic() {
        if (Math.abs(speedX) > 0) {
            if (speedA == 0)
                speedA = speedX / 50F;

            if (Math.abs(speedX) < 2) {
                speedA = 0.05f;
            } else if (Math.abs(speedX) < 4) {
                speedA = 0.1f;
            } else if (Math.abs(speedX) < 6) {
                speedA = 0.2f;
            } else if (Math.abs(speedX) < 10) {
                speedA = 0.4f;
            } else if (Math.abs(speedX) < 20) {
                speedA = 0.6f;
            } else if (Math.abs(speedX) < 30) {
                speedA = 1f;
            }

            if (speedX > 0) {
                speedX -= Math.abs(speedA);
            } else if (speedX < 0) {
                speedX += Math.abs(speedA);
            }
        } else {
            speedX = 0;
            speedA = 0;
        }
    }

    /**
     * 触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are refused while the loading screen shows. Returning false for the down event
        // also means the rest of that gesture is not delivered here.
        if (isLoading) {
            return false;
        }
        // 获取用户触摸移动的坐标信息
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling and assumes the middle state; the move handler
                // switches to a rubber-band state when the scene is already at an end.
                onTouchState = 0;
                touchTime = System.currentTimeMillis();
                speedX = 0;
                speedA = 0;
                slideState = 1;
                mLastDownX = event.getX();
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Release: onTouchState 1 lets listDataDemp start springing back any overscroll.
                onTouchState = 1;
                //滑动距离过短，判定为点击列表
                if (Math.abs(event.getX() - touchDownX) <= 10) {
                    onClickLesson(event.getX(), event.getY());
                } else {
                    // A quick swipe becomes a fling. speedX still holds the last move delta; if
                    // the gesture took under 500 ms and that delta is above 8 px, it is raised to
                    // ±50. A 300 ms swipe ending with a −12 px move starts a −50 fling that
                    // speedXLogic then slows.
                    touchTime = System.currentTimeMillis() - touchTime;
                    if (touchTime < 500 && Math.abs(speedX) > 8) {
                        if (Math.abs(speedX) < 50) {
                            speedX = (speedX > 0) ? 50 : -50f;
                        }
                    }
                }
                // Cleared so that the next gesture starts from its own down position.
                mLastDownX = 0;
                touchDownX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchState = 2;
                // distance is the change since the previous move event and drives the scroll;
                // slideDistance is the change since touch-down and only sets the direction.
                float distance = event.getX() - mLastDownX;
                float slideDistance = event.getX() - touchDownX;
                if (Math.abs(distance) > 0) {
                    slideLeft = slideDistance > 0 ? false : true;
                    // Left drag: once the list end is on screen, or a negative overscroll exists,
                    // the drag stretches the rubber band instead of scrolling. Otherwise speedX
                    // takes the delta, and grassLogic applies it on the next frame.
                    if (slideLeft) {
                        if ((endLessonX + (lessonSpeedX)) <= (GameCanvasActivity.screenWidth - recordListStartX) || lessonDempX < 0) {
                            slideState = 2;
                        }

                        if (slideState == 2) {
                            lessonDempDistance(distance);
                        } else {
                            speedX = distance;
                        }
                    } else {
                        // Right drag: at the map's left end (grassLandX 0), or with a positive
                        // overscroll, the delta goes to the rubber band.
                        if (grassLandX >= 0 || lessonDempX > 0) {
                            slideState = 0;
                        }
                        if (slideState == 0) {
                            lessonDempDistance(distance);
                        } else {
                            speedX = distance;
                        }
                    }
                }
                // mLastDownX follows each move event, even when the delta was 0.
                mLastDownX = x;
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Adds a fraction of the drag delta to the overscroll offset, chosen by how far the offset
     * already reaches against 320: a quarter up to about 107 px, a third up to 160, a half up to
     * 192, and four fifths beyond. A 40-px drag from rest adds 10 px.
     */
    private void lessonDempDistance(float distance) {
        if (Math.abs(lessonDempX) > lessonDempMax * 3 / 5) {
            lessonDempX += distance * 4 / 5;
        } else if (Math.abs(lessonDempX) > lessonDempMax * 3 / 4) {
            lessonDempX += distance * 3 / 4;
        } else if (Math.abs(lessonDempX) > lessonDempMax * 2 / 3) {
            lessonDempX += distance * 2 / 3;
        } else if (Math.abs(lessonDempX) > lessonDempMax * 1 / 2) {
            lessonDempX += distance * 1 / 2;
        } else if (Math.abs(lessonDempX) > lessonDempMax * 1 / 3) {
            lessonDempX += distance * 1 / 3;
        } else {
            lessonDempX += distance * 1 / 4;
        }
    }

    /**
     * 点击课程事件处理
     */
    private void onClickLesson(float clickX, float clickY) {
        // Hit-tests the tap against the lesson rectangles in list order and acts on the first
        // match. Unlocked lessons open PresentationPopup: its left button starts
        // CourseVideoActivity, and its right button opens the study report in WebViewActivity when
        // a URL exists. Locked lessons show a toast. Each action also passes a numeric code, the
        // course id and a label to ServerApi.saveUploadTokens.
        for (int i = 0; i < lessonTotalCount; i++) {
            final InteractiveLessonListBean lessonListBean = lessonList.get(i);
            if (lessonListBean.getIs_unlock()) {
                // A local that shadows the field: the top edge of the enlarged or the normal icon
                // for this lesson.
                float recordEnableBmpY;
                if (lessonListBean.getLesson_num() == lastLessonNum) {
                    recordEnableBmpY = recordEnableEnlargeBmpY;
                } else {
                    recordEnableBmpY = this.recordEnableBmpY;
                }
                // Here an unlocked icon's x is the start margin plus i normal pitches plus the
                // scroll total lessonSpeedX; the rubber-band offset is not included.
                float recordListStartX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * i + lessonSpeedX;

                if (lessonListBean.getLesson_num() == lastLessonNum) {
                    if (clickX >= recordListStartX && clickX <= recordListStartX + recordEnableEnlargeBmpWidth && clickY >= recordEnableBmpY && clickY <= recordEnableBmpY + recordEnableEnlargeBmpHeight) {
                        if (lessonList != null && lessonList.size() > 0) {
                            // Values captured as finals, so the popup's button callbacks use this
                            // lesson's id, name and report URL; the list itself is checked again
                            // when the left button is pressed.
                            final String lessonId = String.valueOf(this.lessonList.get(i).getVideo_leson_id());
                            final String lessonName = this.lessonList.get(i).getLesson();
                            final String studyReportUrl = this.lessonList.get(i).getStudy_report_url();
                            PresentationPopup.getInstance().showPresentationPopup(mActivity, this, lessonListBean.getLesson(), lessonListBean.getTitle(), studyReportUrl, new DialogButtonListener() {
                                @Override
                                public void onCloseClick() {

                                }

                                @Override
                                public void onLeftClick() {
                                    if (lessonList == null || lessonList.size() <= 0) {
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("lessonId", lessonId);
                                    intent.putExtra("lessonName", lessonName);
                                    intent.putExtra("video_course_id", "" + lessonListBean.getVideo_course_id());
                                    intent.setClass(mActivity, CourseVideoActivity.class);
                                    mActivity.startActivity(intent);

                                    ServerApi.saveUploadTokens("90", "" + lessonListBean.getVideo_course_id(), "课程学习(" + lessonListBean.getLesson() + ")");
                                }

                                @Override
                                public void onRightClick() {
                                    if (!StringUtils2.isEmpty(studyReportUrl)) {
                                        String lessonNameStr = lessonName + "学习报告";

                                        Intent toDetil = new Intent();
                                        toDetil.putExtra("url", studyReportUrl);
                                        toDetil.putExtra("isAutoTitle", false);
                                        toDetil.putExtra("title", lessonNameStr);
                                        toDetil.setClass(mActivity, WebViewActivity.class);
                                        mActivity.startActivity(toDetil);

                                        ServerApi.saveUploadTokens("89", "" + lessonListBean.getVideo_course_id(), "学习报告(" + lessonListBean.getLesson() + ")");
                                    }
                                }
                            });
                        }
                        // Code 87 is sent when the popup opens, before any button is pressed.
                        ServerApi.saveUploadTokens("87", "" + lessonListBean.getVideo_course_id(), "场景目录(" + lessonListBean.getLesson() + ")");

                        return;
                    }
                } else {
                    if (clickX >= recordListStartX && clickX <= recordListStartX + this.recordEnableBmpWidth && clickY >= recordEnableBmpY && clickY <= recordEnableBmpY + this.recordEnableBmpHeight) {
                        final String lessonId = String.valueOf(this.lessonList.get(i).getVideo_leson_id());
                        final String lessonName = this.lessonList.get(i).getLesson();
                        final String studyReportUrl = this.lessonList.get(i).getStudy_report_url();
                        PresentationPopup.getInstance().showPresentationPopup(mActivity, this, lessonListBean.getLesson(), lessonListBean.getTitle(), studyReportUrl, new DialogButtonListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onLeftClick() {
                                if (lessonList == null || lessonList.size() <= 0) {
                                    return;
                                }
                                ServerApi.saveUploadTokens("90", "" + lessonListBean.getVideo_course_id(), "课程学习(" + lessonListBean.getLesson() + ")");
                                Intent intent = new Intent();
                                intent.putExtra("lessonId", lessonId);
                                intent.putExtra("lessonName", lessonName);
                                intent.putExtra("video_course_id", "" + lessonListBean.getVideo_course_id());
                                intent.setClass(mActivity, CourseVideoActivity.class);
                                mActivity.startActivity(intent);
                            }

                            @Override
                            public void onRightClick() {
                                if (!StringUtils2.isEmpty(studyReportUrl)) {
                                    String lessonNameStr = lessonName + "学习报告";

                                    Intent toDetil = new Intent();
                                    toDetil.putExtra("url", studyReportUrl);
                                    toDetil.putExtra("isAutoTitle", false);
                                    toDetil.putExtra("title", lessonNameStr);
                                    toDetil.setClass(mActivity, WebViewActivity.class);
                                    mActivity.startActivity(toDetil);
                                    ServerApi.saveUploadTokens("89", "" + lessonListBean.getVideo_course_id(), "学习报告(" + lessonListBean.getLesson() + ")");
                                }
                            }
                        });
                        ServerApi.saveUploadTokens("87", "" + lessonListBean.getVideo_course_id(), "场景目录(" + lessonListBean.getLesson() + ")");

                        return;
                    }
                }
            } else {
                // Locked icon x: unlockLessonNum − 1 normal pitches, one enlarged pitch and one
                // locked pitch per earlier locked lesson, plus the scroll total.
                float recordListStartX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * (unlockLessonNum - 1) + (recordEnableEnlargeBmpWidth + lessonSpace) + (recordDisableBmpWidth + lessonSpace) * (i - unlockLessonNum) + lessonSpeedX;
                if (clickX >= recordListStartX && clickX <= recordListStartX + this.recordEnableBmpWidth && clickY >= recordDisableBmpY && clickY <= recordDisableBmpY + this.recordEnableBmpHeight) {

                    // A locked lesson only shows a hint and opens nothing.
                    CommonBaseApplication.showCenterToastAlt("完成上一课节才能学习本课节哦~");

                    return;
                }
            }
        }
    }

    /**
     * 获取从dp单位 转化成 px 单位
     *
     * @param context
     * @param value
     * @return 返回转换结果px
     */
    public static int getFloatFromDensity(Context context, float value) {
        // Returns an int pixel count: value × density, rounded to the nearest by adding 0.5 and
        // truncating. For example, 45 dp at density 2.625 gives 118.125 + 0.5, which truncates to
        // 118. A null context yields 0.
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 绘制云朵、太阳和小鸟
     */
    private void drawCloud(Canvas canvas) {
        // Draws clouds 1 to 3 of each group, then the sun ring and the sun, then cloud 4 of each
        // group so it passes in front of the sun, then the bird. Each cloud's drift offset is
        // added at draw time, on top of its scrolled x.
        canvas.drawBitmap(cloudBmp1, oneCloud1X + clound1AutoSpeedx, oneCloud1Y, mPaint);
        canvas.drawBitmap(cloudBmp2, oneCloud2X + clound2AutoSpeedx, oneCloud2Y, mPaint);
        canvas.drawBitmap(cloudBmp3, oneCloud3X + clound3AutoSpeedx, oneCloud3Y, mPaint);
        canvas.drawBitmap(cloudBmp1, twoCloud1X + clound1AutoSpeedx, twoCloud1Y, mPaint);
        canvas.drawBitmap(cloudBmp2, twoCloud2X + clound2AutoSpeedx, twoCloud2Y, mPaint);
        canvas.drawBitmap(cloudBmp3, twoCloud3X + clound3AutoSpeedx, twoCloud3Y, mPaint);
        canvas.drawBitmap(cloudBmp1, threeCloud1X + clound1AutoSpeedx, threeCloud1Y, mPaint);
        canvas.drawBitmap(cloudBmp2, threeCloud2X + clound2AutoSpeedx, threeCloud2Y, mPaint);
        canvas.drawBitmap(cloudBmp3, threeCloud3X + clound3AutoSpeedx, threeCloud3Y, mPaint);

        // 首次绘制时加载太阳光环gif
        if (sunRingBmp0 == null) {
            // The sun ring GIF is loaded on the first map frame, and the load is tried again on
            // later frames while no frame exists. Its width is the sun's plus 20 dp (30 on
            // tablets), and the scale is that width over the GIF's native width.
            try {
                sunGifHelper.setIsNoCache(true);
                sunRingWidth = sunBmp.getWidth() + getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 30 : 20);
                Bitmap assetsBitmap = getAssetsBitmap(getContext(), assetPath + "sun_ring.gif");
                float sunScale = (float) sunRingWidth / assetsBitmap.getWidth();
                sunGifHelper.setScale(sunScale);
                sunGifHelper.setSourceUri(getContext().getAssets().open(assetPath + "sun_ring.gif"));
                if (assetsBitmap != null) {
                    assetsBitmap.recycle();
                }
                sunRingBmp0 = sunGifHelper.getFrame();
                // Centres the ring on the sun, nudged up and left by 0.2 dp rounded: a 120-px sun
                // with a 180-px ring at density 3 gives sunX − 30 − 1.
                sunRingX = sunX - (sunRingWidth - sunBmp.getWidth()) / 2 - getFloatFromDensity(getContext(), 0.2f);
                sunRingY = sunY - (sunRingWidth - sunBmp.getHeight()) / 2 - getFloatFromDensity(getContext(), 0.2f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sunRingBmp0 != null) {
            canvas.drawBitmap(sunRingBmp0, sunRingX + sunSpeedX, sunRingY, mPaint);
        }
        canvas.drawBitmap(sunBmp, sunX + sunSpeedX, sunY, mPaint);

        canvas.drawBitmap(cloudBmp4, oneCloud4X + clound4AutoSpeedx, oneCloud4Y, mPaint);
        canvas.drawBitmap(cloudBmp4, twoCloud4X + clound4AutoSpeedx, twoCloud4Y, mPaint);
        canvas.drawBitmap(cloudBmp4, threeCloud4X + clound4AutoSpeedx, threeCloud4Y, mPaint);

        if (birdGifBmp != null) {
            // The bird is anchored 460 dp right of grass tile 3, so it scrolls and wraps with that
            // tile.
            int mBirdX = (int) grassLand3_bmpX + getFloatFromDensity(getContext(), 460);
            canvas.drawBitmap(birdGifBmp, mBirdX, birdY, mPaint);
        }
    }

    /**
     * 绘制山、树和风车层
     */
    private void drawMountain(Canvas canvas) {
        // Clouds and sun are drawn first so the mountains cover them. Each mountain's top is its
        // grass tile's top minus the mountain height plus a dp offset, so its foot is hidden
        // behind the grass that drawGrassLand draws later.
        drawCloud(canvas);
        canvas.drawBitmap(mountainBmp1, mountain1_bmpX, grassLand1_bmpY - mountainBmp1.getHeight() + getFloatFromDensity(getContext(), 120), mPaint);
        canvas.drawBitmap(mountainBmp2, mountain2_bmpX, grassLand2_bmpY - mountainBmp2.getHeight() + getFloatFromDensity(getContext(), 65), mPaint);
        canvas.drawBitmap(mountainBmp3, mountain3_bmpX, grassLand4_bmpY - mountainBmp3.getHeight() + getFloatFromDensity(getContext(), 137), mPaint);

        // Trees 1 and 2 stand on grass tiles 1 and 2 at fixed dp offsets, their bottoms 12 and 22
        // dp below the tile tops.
        canvas.drawBitmap(treeBmp1, grassLand1_bmpX + getFloatFromDensity(getContext(), 90), grassLand1_bmpY - treeBmp1.getHeight() + getFloatFromDensity(getContext(), 12), mPaint);
        canvas.drawBitmap(treeBmp2, grassLand2_bmpX + getFloatFromDensity(getContext(), 850), grassLand2_bmpY - treeBmp2.getHeight() + getFloatFromDensity(getContext(), 22), mPaint);

        // The windmill house stands 90 dp left of mountain 1's width, measured from tile 1's x,
        // and 20 dp (30 on tablets) below the tile top plus its own height.
        float windmillHouseY = grassLand1_bmpY - windmillHouseBmp.getHeight() + (NetworkUtils.isTablet() ? getFloatFromDensity(getContext(), 30) : getFloatFromDensity(getContext(), 20));
        canvas.drawBitmap(windmillHouseBmp, grassLand1_bmpX + mountainBmp1.getWidth() - getFloatFromDensity(getContext(), 90), windmillHouseY, mPaint);

        // 首次绘制时加载风车gif
        if (windmillGifBmp == null) {
            // The windmill fan GIF is loaded on the first map frame, sized 20 dp wider than the
            // house.
            try {
                windmillGifHelper.setIsNoCache(true);
                int windmillFanWidth = windmillHouseBmp.getWidth() + getFloatFromDensity(getContext(), 20);
                Bitmap assetsBitmap = getAssetsBitmap(getContext(), assetPath + "windmill_fan.gif");
                progress = 46;
                float windmillScale = (float) windmillFanWidth / assetsBitmap.getWidth();
                windmillGifHelper.setScale(windmillScale);
                windmillGifHelper.setSourceUri(getContext().getAssets().open(assetPath + "windmill_fan.gif"));
                if (assetsBitmap != null) {
                    assetsBitmap.recycle();
                }
                windmillGifBmp = windmillGifHelper.getFrame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (windmillGifBmp != null) {
            // Centres the fan horizontally over the house by shifting it left by half the width
            // difference.
            canvas.drawBitmap(windmillGifBmp, grassLand1_bmpX + mountainBmp1.getWidth() - getFloatFromDensity(getContext(), 90) - (windmillGifBmp.getWidth() - windmillHouseBmp.getWidth()) / 2, windmillFanY, mPaint);
        }
    }

    /**
     * 绘制草地层
     */
    private void drawGrassLand(Canvas canvas) {
        // Draws the four ground tiles; tiles 2 to 4 are drawn 1 px further left, so their edges
        // overlap the tile before.
        canvas.drawBitmap(grassLandBmp1, grassLand1_bmpX, grassLand1_bmpY, mPaint);
        canvas.drawBitmap(grassLandBmp2, grassLand2_bmpX - 1, grassLand2_bmpY, mPaint);
        canvas.drawBitmap(grassLandBmp3, grassLand3_bmpX - 1, grassLand3_bmpY, mPaint);
        canvas.drawBitmap(grassLandBmp4, grassLand4_bmpX - 1, grassLand4_bmpY, mPaint);


        //绘制树3
        Bitmap bitmap = treeBmp3;
        // Tree 3 sits 190 dp (360 on tablets) into tile 2, raised two thirds of tree 2's height
        // above tile 2's top; the leaf GIF is centred horizontally on it.
        float mTree3X = grassLand2_bmpX + getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 360 : 190);
        float mTree3Y = grassLand2_bmpY - treeBmp2.getHeight() * 2 / 3;
        canvas.drawBitmap(bitmap, mTree3X, mTree3Y, mPaint);

        /**********树叶逻辑**********/
        if (leafGifBmp != null) {
            int mLeafX = (int) grassLand2_bmpX + getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 360 : 190) +
                    (treeBmp3.getWidth() - leafGifBmp.getWidth()) / 2;
            canvas.drawBitmap(leafGifBmp, mLeafX, leafY, mPaint);
        }

        // The fence shadow is centred on the seam between tiles 1 and 2, 60 dp above the bottom;
        // the house is centred on the same seam, 8 dp further right.
        float fenceX = grassLand1_bmpX + grassLandWidth1 - (fenceShadowBmp.getWidth() >> 1);
        float fenceY = GameCanvasActivity.screenHeight - getFloatFromDensity(getContext(), 60);
        canvas.drawBitmap(fenceShadowBmp, fenceX, fenceY, mPaint);

        canvas.drawBitmap(houseBmp, grassLand1_bmpX + grassLandWidth1 - (houseBmp.getWidth() >> 1) + getFloatFromDensity(getContext(), 8), GameCanvasActivity.screenHeight - houseBmp.getHeight() - getFloatFromDensity(getContext(), 55), mPaint);

        // The left fence starts 6 dp into the shadow. The right fence follows the left fence plus
        // 5 dp plus 0.64 of the house width, the same span initInteractiveData used to size the
        // shadow.
        fenceX += getFloatFromDensity(getContext(), 6);
        fenceY = fenceY - fenceLeftBmp.getHeight() + getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 16 : 8);
        canvas.drawBitmap(fenceLeftBmp, fenceX, fenceY, mPaint);

        fenceX += getFloatFromDensity(getContext(), 5);
        fenceX += fenceLeftBmp.getWidth();
        fenceX += (houseBmp.getWidth() * 0.64f);

        canvas.drawBitmap(fenceRightBmp, fenceX, fenceY, mPaint);

        if (mushroomImgBmp1 != null) {
            canvas.drawBitmap(mushroomImgBmp1, grassLand2_bmpX + mushroom1Xoffset, mushroom1Y, mPaint);
        }
        if (mushroomImgBmp2 != null) {
            canvas.drawBitmap(mushroomImgBmp2, grassLand2_bmpX + mushroom2Xoffset, mushroom2Y, mPaint);
        }
        // Grass tufts, like the mushrooms and flowers, hang off tile 2's x, so they wrap with it.
        canvas.drawBitmap(grassBmp1, grassLand2_bmpX + getFloatFromDensity(getContext(), 890), GameCanvasActivity.screenHeight - grassBmp1.getHeight(), mPaint);
        canvas.drawBitmap(grassBmp2, grassLand2_bmpX + getFloatFromDensity(getContext(), 520), GameCanvasActivity.screenHeight - grassBmp2.getHeight(), mPaint);

        //绘制鲜花和草地
        if (flower1GifBmp != null && flower2GifBmp != null) {
            int mFlowerX = (int) grassLand2_bmpX + getFloatFromDensity(getContext(), 908);
            // Flower 2 is lifted by one and a half of its own height; flower 1 sits on the bottom
            // edge.
            int mFlowerY = GameCanvasActivity.screenHeight - flower2GifBmp.getHeight() - flower2GifBmp.getHeight() / 2;
            canvas.drawBitmap(flower1GifBmp, mFlowerX, GameCanvasActivity.screenHeight - flower1GifBmp.getHeight(), mPaint);
            canvas.drawBitmap(flower2GifBmp, mFlowerX + getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 170 : 80), mFlowerY, mPaint);
        }

    }

    /**
     * Counter that cloudAutoAnimLigic cycles from 0 to 63; reset in initInteractiveData.
     */
    private int flowerIndex = 0;
    private long lastFrameWindmillFanTime;

    /**
     * Total distance of the current scripted scroll; completeDistance is the sum of the steps
     * taken so far. Both are zeroed when the scroll ends.
     */
    private float scrollDistance;
    private float completeDistance;
    // 每一次计算滚动偏移量的间隔，毫秒数
    private static final float FLING_INTERVAL = 30;
    /**
     * Passes key events on unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    // 滚轮模式
    private final int SCROLL_MODE = 0;
    // 代表是滚轮模式还是滑动模式
    private int mMode = SCROLL_MODE;

    /**
     * False while a scroll started by ScrollerLoction is pending; computeScrollOffset returns at
     * once when it is true.
     */
    private boolean mFinished = true;
    /**
     * On-screen x of the target icon when the scroll began; reviseScrollerOffset branches on it.
     */
    private float mStartX;
    private boolean targetPosition = true;//true左滑动指定位置，false右滑动指定位置
    private float mDuration;        //动画执行的总时间
    private long mStartTime;
    /**
     * True while a scripted scroll runs. run() then zeroes speedX and drives the scene from
     * computeScrollOffset and toLocationLogic, and toCurrentLocation ignores new requests.
     */
    private boolean isToLocation;
    /**
     * Per-frame acceleration built by ScrollerLoction and used by the far-distance step in
     * computeScrollOffset.
     */
    private float locationSpeedA;
    private float toLocationX;                  //每次移动的距离
    private float toLocationDistance;   //定位需要移动的距离

    /**
     * 定位
     * @param from X轴起始位置
     * @param dx X移动总距离
     * @param duration 移动所需时间
     */
    public void ScrollerLoction(float from, float dx, float duration) {
        // Starts a scripted scroll of dx pixels over duration ms. The acceleration is 2·dx/t² in
        // pixels per second squared, scaled by FLING_INTERVAL/1000: dx −1200 over 2000 ms gives
        // −2400/4 = −600, times 0.03 = −18.
        mMode = SCROLL_MODE;
        mFinished = false;
        mDuration = duration;
        mStartTime = System.currentTimeMillis();

        mStartX = from;
        scrollDistance = dx;

        // A start at or past screenWidth minus the locked-icon width moves the content left; any
        // other start moves it right.
        targetPosition = mStartX >= GameCanvasActivity.screenWidth - recordDisableBmpWidth;
        float time = mDuration / 1000;      //持续时间转为秒
        locationSpeedA = scrollDistance * 2 / (time * time) * FLING_INTERVAL / 1000F;
        LogUtils.print("locationSpeedA ******************* " +locationSpeedA);
    }

    @Override
    public void run() {
        // Render loop: one pass per frame until surfaceDestroyed clears flag. While loading it
        // draws the loading screen; afterwards each pass animates, draws and moves the scene, then
        // reports whether the latest lesson is on screen.
        while (flag) {
            long start = System.currentTimeMillis();

            if (isLoading) {
                try {
                    canvas = sfh.lockCanvas();
                    if (canvas != null) {
                        // White background, the loading GIF centred about 30 dp above the middle
                        // and shifted 10 dp right, and the progress text near the GIF's bottom.
                        mPaint = new Paint();
                        canvas.drawColor(Color.parseColor("#ffffffff"));
                        float loadingGifHeight = loadingGifBmp != null ? loadingGifBmp.getHeight() : 0;
                        float loadingBmpY = (GameCanvasActivity.screenHeight - (loadingGifHeight + textHeight)) / 2 - getFloatFromDensity(getContext(), 30);
                        if (loadingGifBmp != null) {
                            canvas.drawBitmap(loadingGifBmp, (GameCanvasActivity.screenWidth - loadingGifBmp.getWidth() >> 1) + getFloatFromDensity(getContext(), 10), loadingBmpY, mPaint);
                        }

                        mPaint.setColor(Color.parseColor("#ff333333"));
                        if (TypefaceManager.getInstance(getContext()).getTypeface() != null) {
                            mPaint.setTypeface(TypefaceManager.getInstance(getContext()).getTypeface());
                        }
                        mPaint.setTextSize(getFloatFromDensity(getContext(), 17));
                        // The counter runs to 110 but the text stops at 100, so the screen holds
                        // at 100% for about 0.4 s (10 ticks of 40 ms).
                        String s = "加载进度：" + ((showProgress >= 100) ? 100 : showProgress) + "%";
                        canvas.drawText(s, (GameCanvasActivity.screenWidth - textWidth) / 2 + getFloatFromDensity(getContext(), 10), loadingBmpY + loadingGifHeight - getFloatFromDensity(getContext(), 25), mPaint);


                        // Loading ends only when the displayed count has reached 110 and
                        // initInteractiveData has reached 100. The loading GIF is freed, and the
                        // decorative GIFs are decoded on the thread pool, so the map draws while
                        // they load.
                        if (showProgress >= 110 && progress >= 100) {
                            isLoading = false;
                            if (loadingGifHelper != null) {
                                loadingGifHelper.destroy();
                                loadingGifHelper = null;
                            }
                            if (loadingGifBmp != null) {
                                loadingGifBmp.recycle();
                                loadingGifBmp = null;
                            }
                            ThreadPool.EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run() {
                                    loadGifImage();
                                }
                            });
                        }
                        // The displayed count ticks once per 40 ms, and only after
                        // initInteractiveData has started.
                        if (isInitData && System.currentTimeMillis() - loadSleepTime >= 40) {
                            loadSleepTime = System.currentTimeMillis();
                            if (showProgress < 110) {
                                showProgress++;
                            }
                        }

                        if (System.currentTimeMillis() - lastFrameLoadingTime >= 40) {
                            lastFrameLoadingTime = System.currentTimeMillis();
                            if (loadingGifHelper != null)
                                loadingGifBmp = loadingGifHelper.nextFrame();
                        }
                    }
                } catch (Exception e) {

                } finally {
                    if (canvas != null) {
                        sfh.unlockCanvasAndPost(canvas);
                    }

                }
            } else {
                cloudAutoAnimLigic();
                drawAllMapLayer();

                // onShow fires once, on the first map frame, so the callback has to be set by
                // then.
                if (!isLoadComplete) {
                    isLoadComplete = true;
                    loadingCallback.onShow();
                }
                // A scripted scroll overrides drag physics: the step is chosen and then applied in
                // the same frame.
                if (isToLocation) {
                    speedX = 0;
                    // 计算滑动位置
                    computeScrollOffset();
                    toLocationLogic();
                } else {
                    grassLogic();
                    speedXLogic();

                    // The first drag-mode frame scrolls to the latest lesson.
                    if (autoLocation) {
                        autoLocation = false;
                        toCurrentLocation(-1);
                    }

                    // Tiny leftover speeds are cut off so the scene comes to rest.
                    if (Math.abs(speedX) < 1) {
                        speedX = 0;
                    }
                }

                // Tells the callback whether the latest lesson icon is off screen, using the
                // normal pitch. With start 90 and pitch 480, lesson 5 sits at 2490 + lessonSpeedX
                // and counts as visible while that lies between −enlarged width and the screen
                // width. With no latest lesson (−1), false is reported.
                float lastLessonX = recordListStartX + (recordEnableBmpWidth + lessonSpace) * lastLessonPosition + lessonSpeedX;
                if (lastLessonPosition != -1 && !(lastLessonX > -recordEnableEnlargeBmpWidth && lastLessonX < GameCanvasActivity.screenWidth)) {
                    loadingCallback.onToggle(true);
                } else {
                    loadingCallback.onToggle(false);
                }
            }

            // Sleeps so that a pass takes at least 20 ms, capping the loop at about 50 frames per
            // second.
            long finish = System.currentTimeMillis() - start;
            if (finish < 20) {
                try {
                    Thread.sleep(20 - finish);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recycles the scaled scene bitmaps and the current GIF frames without clearing the fields, so
     * the render loop must have stopped first. The loading GIF is not included; run() frees it
     * when loading ends.
     */
    public void recyclerAllBitmap() {
        if (grassLandBmp1 != null) {
            grassLandBmp1.recycle();
        }
        if (grassLandBmp2 != null) {
            grassLandBmp2.recycle();
        }
        if (grassLandBmp3 != null) {
            grassLandBmp3.recycle();
        }
        if (grassLandBmp4 != null) {
            grassLandBmp4.recycle();
        }
        if (mountainBmp1 != null) {
            mountainBmp1.recycle();
        }
        if (mountainBmp2 != null) {
            mountainBmp2.recycle();
        }
        if (mountainBmp3 != null) {
            mountainBmp3.recycle();
        }
        if (treeBmp1 != null) {
            treeBmp1.recycle();
        }
        if (treeBmp2 != null) {
            treeBmp2.recycle();
        }
        if (treeBmp3 != null) {
            treeBmp3.recycle();
        }
        if (houseBmp != null) {
            houseBmp.recycle();
        }
        if (fenceShadowBmp != null) {
            fenceShadowBmp.recycle();
        }
        if (fenceLeftBmp != null) {
            fenceLeftBmp.recycle();
        }
        if (fenceRightBmp != null) {
            fenceRightBmp.recycle();
        }
        if (windmillHouseBmp != null) {
            windmillHouseBmp.recycle();
        }
        if (grassBmp1 != null) {
            grassBmp1.recycle();
        }
        if (grassBmp2 != null) {
            grassBmp2.recycle();
        }
        if (cloudBmp1 != null) {
            cloudBmp1.recycle();
        }
        if (cloudBmp2 != null) {
            cloudBmp2.recycle();
        }
        if (cloudBmp3 != null) {
            cloudBmp3.recycle();
        }
        if (cloudBmp4 != null) {
            cloudBmp4.recycle();
        }
        if (sunBmp != null) {
            sunBmp.recycle();
        }
        if (mushroomImgBmp1 != null) {
            mushroomImgBmp1.recycle();
        }
        if (mushroomImgBmp2 != null) {
            mushroomImgBmp2.recycle();
        }
        if (recordListEnableBmp != null) {
            recordListEnableBmp.recycle();
        }
        if (recordListEnableEnlargeBmp != null) {
            recordListEnableEnlargeBmp.recycle();
        }
        if (recordListDisableBmp != null) {
            recordListDisableBmp.recycle();
        }
        if (sunRingBmp0 != null) {
            sunRingBmp0.recycle();
        }
        if (windmillGifBmp != null) {
            windmillGifBmp.recycle();
        }
        if (birdGifBmp != null) {
            birdGifBmp.recycle();
        }
        if (leafGifBmp != null) {
            leafGifBmp.recycle();
        }
        if (flower1GifBmp != null) {
            flower1GifBmp.recycle();
        }
        if (flower2GifBmp != null) {
            flower2GifBmp.recycle();
        }
    }


    /**
     * 启动移动，开始移动
     *
     * @return
     */
    private boolean computeScrollOffset() {
        // Chooses this frame's scroll step, toLocationX. Returns false when no scroll is pending.
        if (mFinished) {
            return false;
        }
        // 已经过了多长时间
        float passTime = System.currentTimeMillis() - mStartTime;
        if (mMode == SCROLL_MODE) {
            // 剩余时间（秒）
            float remainTime = (mDuration - passTime) / 1000;
            // remainTime is in seconds and turns negative once the duration has passed.
            float vt = locationSpeedA * remainTime;

            // Fixed steps are chosen by the remaining distance, from 1 px when 10 or less remain
            // up to 150 px within two thirds of a screen, signed by targetPosition. On a 1200-px
            // screen, 700 remaining gives 150 and 300 gives 50. Farther away the step follows the
            // accelerated formula: with acceleration −18 and 2 s left, it is −36 + (−18 × 4 / 2) =
            // −72.
            if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= 10) {
                toLocationX = targetPosition ? -1 : 1;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= 15) {
                toLocationX = targetPosition ? -2 : 2;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= 30) {
                toLocationX = targetPosition ? -4 : 4;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= 60) {
                toLocationX = targetPosition ? -6 : 6;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 1 / 12) {
                toLocationX = targetPosition ? -10 : 10;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 1 / 10) {
                toLocationX = targetPosition ? -15 : 15;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 1 / 8) {
                toLocationX = targetPosition ? -20 : 20;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 1 / 5) {
                toLocationX = targetPosition ? -30 : 30;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 1 / 3) {
                toLocationX = targetPosition ? -50 : 50;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 1 / 2) {
                toLocationX = targetPosition ? -100 : 100;
            } else if (Math.abs(scrollDistance) - Math.abs(completeDistance) <= GameCanvasActivity.screenWidth * 2 / 3) {
                toLocationX = targetPosition ? -150 : 150;
            } else {
                // 匀加速运动
                toLocationX = vt + locationSpeedA * remainTime * remainTime / 2;
            }

            // Reaching the full distance finishes the scroll through reviseScrollerOffset; a step
            // pointing against the scroll direction ends the scroll where it stands.
            completeDistance += toLocationX;
            if (Math.abs(completeDistance) >= Math.abs(scrollDistance)) {
                reviseScrollerOffset();
                LogUtils.print("滑动距离超过需要移动的距离 111111111******************* ");
            } else if ((targetPosition && toLocationX >= 0) || (!targetPosition && toLocationX <= 0)) {
                scrollDistance = 0;
                mFinished = true;
                isToLocation = false;
                locationSpeedA = 0;
                completeDistance = 0;
            }
        }
        return true;
    }

    /**
     * 修正水平位移距离
     */
    private void reviseScrollerOffset() {
        // Replaces the last step with |completeDistance| − |toLocationDistance| when the two
        // differ (for example +40 after 1040 px done of a 1000-px target), then clears the scroll
        // state so run() returns to drag physics. Both branches clear the same state and differ
        // only in the comparison that picks the replacement.
        if (mStartX < GameCanvasActivity.screenWidth - recordDisableBmpWidth) {
            if (Math.abs(completeDistance) < Math.abs(scrollDistance)) {
                toLocationX = Math.abs(completeDistance) - Math.abs(toLocationDistance);
                completeDistance += toLocationX;
            } else if (Math.abs(completeDistance) > Math.abs(toLocationDistance)) {
                toLocationX = Math.abs(completeDistance) - Math.abs(toLocationDistance);
                completeDistance += toLocationX;
            }

            scrollDistance = 0;
            mFinished = true;
            isToLocation = false;
            locationSpeedA = 0;
            completeDistance = 0;
        } else {
            if (Math.abs(completeDistance) < Math.abs(toLocationDistance)) {
                toLocationX = Math.abs(completeDistance) - Math.abs(toLocationDistance);
                completeDistance += toLocationX;
            } else if (Math.abs(completeDistance) > Math.abs(toLocationDistance)) {
                toLocationX = Math.abs(completeDistance) - Math.abs(toLocationDistance);
                completeDistance += toLocationX;
            }
            scrollDistance = 0;
            mFinished = true;
            isToLocation = false;
            locationSpeedA = 0;
            completeDistance = 0;
        }
    }

    /**
     * Applies the scripted step with the same parallax, end detection and wrapping as grassLogic.
     * A leftward step is dropped once the list end is on screen.
     */
    private void toLocationLogic() {
        if (toLocationX < 0 && endLessonX + (lessonSpeedX) <= (GameCanvasActivity.screenWidth - recordListStartX)) {
            toLocationX = 0;
            return;
        }

        grassLand1_bmpX += (toLocationX);
        grassLand2_bmpX += (toLocationX);
        grassLand3_bmpX += (toLocationX);
        grassLand4_bmpX += (toLocationX);

        mountain1_bmpX += (toLocationX * 2 / 3);
        mountain2_bmpX += (toLocationX * 2 / 3);
        mountain3_bmpX += (toLocationX * 2 / 3);

        cloudSlideLigic(toLocationX / 2);

        sunSpeedX += toLocationX * 0.6f;
        grassLandX += toLocationX;
        lessonSpeedX += toLocationX;
        // Left end reached: the same reset as in grassLogic, also marking slideState 0.
        if (grassLandX >= 0) {
            slideState = 0;
            toLocationX = 0;
            grassLandX = 0;
            sunSpeedX = 0;
            lessonSpeedX = 0;
            listDataDemp();

            grassLand1_bmpX = 0;
            grassLand2_bmpX = 0 + grassLandWidth1;
            grassLand3_bmpX = grassLand2_bmpX + grassLandWidth2;
            grassLand4_bmpX = grassLand3_bmpX + grassLandWidth3;

            mountain1_bmpX = 0;
            mountain2_bmpX = grassLand2_bmpX + getFloatFromDensity(getContext(), 45);
            mountain3_bmpX = grassLand4_bmpX + grassLandWidth4 - mountainBmp3.getWidth();
            initCloundXY();
        } else if (endLessonX + (lessonSpeedX) <= (GameCanvasActivity.screenWidth - recordListStartX)) {
            slideState = 2;
            listDataDemp();
        } else {
            slideState = 1;
            if (grassLand1_bmpX <= -grassLandWidth1 - grassLandWidth2 / 2) {
                grassLand1_bmpX = grassLand4_bmpX + grassLandWidth4;
            } else if (grassLand1_bmpX > GameCanvasActivity.screenWidth + grassLandWidth4) {
                grassLand1_bmpX = grassLand2_bmpX - grassLandWidth1;
            }

            if (grassLand2_bmpX <= -grassLandWidth2 - grassLandWidth3 / 2) {
                grassLand2_bmpX = grassLand1_bmpX + grassLandWidth1;
            } else if (grassLand2_bmpX > GameCanvasActivity.screenWidth + grassLandWidth1) {
                grassLand2_bmpX = grassLand3_bmpX - grassLandWidth2;
            }

            if (grassLand3_bmpX <= -grassLandWidth3 - grassLandWidth4 / 2) {
                grassLand3_bmpX = grassLand2_bmpX + grassLandWidth2;
            } else if (grassLand3_bmpX > GameCanvasActivity.screenWidth + grassLandWidth2) {
                grassLand3_bmpX = grassLand4_bmpX - grassLandWidth3;
            }

            if (grassLand4_bmpX <= -grassLandWidth4 - grassLandWidth1 / 2) {
                grassLand4_bmpX = grassLand3_bmpX + grassLandWidth3;
            } else if (grassLand4_bmpX > GameCanvasActivity.screenWidth + grassLandWidth3) {
                grassLand4_bmpX = grassLand1_bmpX - grassLandWidth4;
            }
            /******************山图片逻辑***********************/
            if (mountain1_bmpX <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                mountain1_bmpX = mountain3_bmpX + mountainBmp3.getWidth() - 1;
            } else if (mountain1_bmpX >= GameCanvasActivity.screenWidth * 2) {
                mountain1_bmpX = mountain2_bmpX - mountain1To2Spce;
            }

            if (mountain2_bmpX <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                mountain2_bmpX = mountain1_bmpX + mountain1To2Spce;
            } else if (mountain2_bmpX >= GameCanvasActivity.screenWidth * 2) {
                mountain2_bmpX = mountain3_bmpX - mountain2To3Spce;
            }

            if (mountain3_bmpX <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                mountain3_bmpX = mountain2_bmpX + mountain2To3Spce;
            } else if (mountain3_bmpX >= GameCanvasActivity.screenWidth * 2) {
                mountain3_bmpX = mountain1_bmpX - mountainBmp3.getWidth();
            }
            if (oneCloud1X <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                oneCloud1X = threeCloud1X + GameCanvasActivity.screenWidth;
                oneCloud2X = threeCloud2X + GameCanvasActivity.screenWidth;
                oneCloud3X = threeCloud3X + GameCanvasActivity.screenWidth;
                oneCloud4X = threeCloud4X + GameCanvasActivity.screenWidth;
            } else if (oneCloud1X >= GameCanvasActivity.screenWidth * 2) {
                oneCloud1X = twoCloud1X - GameCanvasActivity.screenWidth;
                oneCloud2X = twoCloud2X - GameCanvasActivity.screenWidth;
                oneCloud3X = twoCloud3X - GameCanvasActivity.screenWidth;
                oneCloud4X = twoCloud4X - GameCanvasActivity.screenWidth;
            }

            if (twoCloud1X <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                twoCloud1X = oneCloud1X + GameCanvasActivity.screenWidth;
                twoCloud2X = oneCloud2X + GameCanvasActivity.screenWidth;
                twoCloud3X = oneCloud3X + GameCanvasActivity.screenWidth;
                twoCloud4X = oneCloud4X + GameCanvasActivity.screenWidth;
            } else if (twoCloud1X >= GameCanvasActivity.screenWidth * 2) {
                twoCloud1X = threeCloud1X - GameCanvasActivity.screenWidth;
                twoCloud2X = threeCloud2X - GameCanvasActivity.screenWidth;
                twoCloud3X = threeCloud3X - GameCanvasActivity.screenWidth;
                twoCloud4X = threeCloud4X - GameCanvasActivity.screenWidth;
            }

            if (threeCloud1X <= -GameCanvasActivity.screenWidth - GameCanvasActivity.screenWidth / 2) {
                threeCloud1X = twoCloud1X + GameCanvasActivity.screenWidth;
                threeCloud2X = twoCloud2X + GameCanvasActivity.screenWidth;
                threeCloud3X = twoCloud3X + GameCanvasActivity.screenWidth;
                threeCloud4X = twoCloud4X + GameCanvasActivity.screenWidth;
            } else if (threeCloud1X >= GameCanvasActivity.screenWidth * 2) {
                threeCloud1X = oneCloud1X - GameCanvasActivity.screenWidth;
                threeCloud2X = oneCloud2X - GameCanvasActivity.screenWidth;
                threeCloud3X = oneCloud3X - GameCanvasActivity.screenWidth;
                threeCloud4X = oneCloud4X - GameCanvasActivity.screenWidth;
            }

        }
    }

    /**
     * Scales to the given width, keeping the aspect ratio: sy works out to width / w, like sx, so
     * 1000×400 scaled to 1334 becomes about 1334×534. Returns null for a null input; the source is
     * left for the caller to recycle.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float width) {
        int w;
        int h;
        float height;
        Bitmap newbmp = null;
        if (bitmap != null) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
            height = h;
            float sx = width / w;
            float sy = height * width / w / height;
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy); // 长和宽放大缩小的比例
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        return newbmp;
    }

    /**
     * 初始化地图数据
     */
    public void initInteractiveData(Activity activity) {
        // Loads and lays out the whole scene on the calling thread, writing the progress
        // milestones that run() waits for. It reads getHeight(), so the view has to be laid out
        // first, and it ends with computeEndLessonX, so lesson data set earlier is measured here.
        this.mActivity = activity;
        // Resets both counters so the loading screen starts from zero; isInitData lets run() start
        // ticking.
        showProgress = 0;
        isInitData = true;
        lessonSpeedX = 0;
        progress = 1;
        // scale relates the screen height to 750 px: a 1080-px-tall screen gives 1.44.
        scale = ((float)GameCanvasActivity.screenHeight) / 750f;

        /************路径赋值*************/
        String grassLandBmpPath1 = assetPath+"grass_land_1.png";
        String grassLandBmpPath2 = assetPath+"grass_land_2.png";
        String grassLandBmpPath3 = assetPath+"grass_land_3.png";
        String grassLandBmpPath4 = assetPath+"grass_land_4.png";

        String mountainBmpPath1 = assetPath+"mountain_1.png";
        String mountainBmpPath2 = assetPath+"mountain_2.png";
        String mountainBmpPath3 = assetPath+"mountain_3.png";

        String treeBmpPath1 = assetPath+"tree_1.png";
        String treeBmpPath2 = assetPath+"tree_2.png";
        String treeBmpPath3 = assetPath+"tree_3.png";

        String houseBmpPath = assetPath+"house.png";
        String fenceShadowBmpPath = assetPath+"fence_shadow.png";
        String fenceLeftBmpPath = assetPath+"fence_left_img.png";
        String fenceRightBmpPath = assetPath+"fence_right_img.png";
        String windmillHouseBmpPath = assetPath+"windmill_house.png";

        String grassBmpPath1 = assetPath+"grass_1.png";
        String grassBmpPath2 = assetPath+"grass_2.png";

        String cloudBmp1Path = assetPath+"cloud_1.png";
        String cloudBmp2Path = assetPath+"cloud_2.png";
        String cloudBmp3Path = assetPath+"cloud_3.png";
        String cloudBmp4Path = assetPath+"cloud_4.png";

        String sunBmpPath = assetPath+"sun_icon.png";
        String candlesBmpPath = assetPath+"record_item_enable.png";
        String candlesDisableBmpPath = assetPath+"record_item_disable.png";
        String mushroomImgPath = assetPath+"mushroom_img.png";


        Bitmap bmp0 = getAssetsBitmap(getContext(), grassLandBmpPath1);
        Bitmap bmp1 = getAssetsBitmap(getContext(), grassLandBmpPath2);
        Bitmap bmp2 = getAssetsBitmap(getContext(), grassLandBmpPath3);
        Bitmap bmp3 = getAssetsBitmap(getContext(), grassLandBmpPath4);
        progress = 3;
        Bitmap bmp4 = getAssetsBitmap(getContext(), mountainBmpPath1);
        Bitmap bmp5 = getAssetsBitmap(getContext(), mountainBmpPath2);
        Bitmap bmp6 = getAssetsBitmap(getContext(), mountainBmpPath3);
        progress = 4;
        Bitmap bmp7 = getAssetsBitmap(getContext(), treeBmpPath1);
        Bitmap bmp8 = getAssetsBitmap(getContext(), treeBmpPath2);
        Bitmap bmp9 = getAssetsBitmap(getContext(), treeBmpPath3);
        progress = 6;
        Bitmap bmp10 = getAssetsBitmap(getContext(), houseBmpPath);
        Bitmap bmp11 = getAssetsBitmap(getContext(), fenceShadowBmpPath);
        fenceLeftBmp = getAssetsBitmap(getContext(), fenceLeftBmpPath);
        fenceRightBmp = getAssetsBitmap(getContext(), fenceRightBmpPath);

        Bitmap bmp12 = getAssetsBitmap(getContext(), windmillHouseBmpPath);
        progress = 7;
        Bitmap bmp13 = getAssetsBitmap(getContext(), grassBmpPath1);
        Bitmap bmp14 = getAssetsBitmap(getContext(), grassBmpPath2);
        progress = 8;
        Bitmap bmp15 = getAssetsBitmap(getContext(), cloudBmp1Path);
        Bitmap bmp16 = getAssetsBitmap(getContext(), cloudBmp2Path);
        Bitmap bmp17 = getAssetsBitmap(getContext(), cloudBmp3Path);
        Bitmap bmp18 = getAssetsBitmap(getContext(), cloudBmp4Path);

        progress = 10;
        Bitmap bmp19 = getAssetsBitmap(getContext(), sunBmpPath);

        progress = 12;
        Bitmap bmp20 = getAssetsBitmap(getContext(), candlesBmpPath);
        Bitmap bmp21 = getAssetsBitmap(getContext(), candlesDisableBmpPath);
        Bitmap bmp22 = getAssetsBitmap(getContext(), mushroomImgPath);

        progress = 14;
        // Tiles 1 to 3 are stretched to the screen width and tile 4 to half of it; each original
        // is recycled once its scaled copy exists.
        grassLandBmp1 = zoomBitmap(bmp0, GameCanvasActivity.screenWidth);
        grassLandBmp2 = zoomBitmap(bmp1, GameCanvasActivity.screenWidth);
        if (bmp0 != null) {
            bmp0.recycle();
        }
        if (bmp1 != null) {
            bmp1.recycle();
        }
        progress = 15;
        grassLandBmp3 = zoomBitmap(bmp2, GameCanvasActivity.screenWidth);
        grassLandBmp4 = zoomBitmap(bmp3, GameCanvasActivity.screenWidth >> 1);
        if (bmp2 != null) {
            bmp2.recycle();
        }
        if (bmp3 != null) {
            bmp3.recycle();
        }
        progress = 16;
        // Mountain 1 and tree 1 are sized as a share of the screen width (756/1334 and 148/1334);
        // the other decorations use their native width times scale plus an offset.
        mountainBmp1 = zoomBitmap(bmp4, (GameCanvasActivity.screenWidth) * 756 / 1334);
        mountainBmp2 = zoomBitmap(bmp5, bmp5.getWidth() * (scale + 1f));
        mountainBmp3 = zoomBitmap(bmp6, bmp6.getWidth() * (scale + 0.7f));
        if (bmp4 != null) {
            bmp4.recycle();
        }
        if (bmp5 != null) {
            bmp5.recycle();
        }
        if (bmp6 != null) {
            bmp6.recycle();
        }
        progress = 18;
        treeBmp1 = zoomBitmap(bmp7, (GameCanvasActivity.screenWidth) * 148 / 1334);
        treeBmp2 = zoomBitmap(bmp8, bmp8.getWidth() * (scale + 0.4F));
        treeBmp3 = zoomBitmap(bmp9, bmp9.getWidth() * (scale + 0.7f));
        if (bmp7 != null) {
            bmp7.recycle();
        }
        if (bmp8 != null) {
            bmp8.recycle();
        }
        if (bmp9 != null) {
            bmp9.recycle();
        }

        progress = 21;

        houseBmp = zoomBitmap(bmp10, bmp10.getWidth() * (scale + 0.8f));
        if (bmp10 != null) {
            bmp10.recycle();
        }

        progress = 22;
        // Both fences take the left fence's width times scale − 0.2. The shadow spans 0.64 of the
        // house plus two fences plus 19 dp, which covers the layout drawGrassLand uses with a
        // margin to spare.
        float fenceScale = scale - 0.2f;
        float fenceWidth = fenceLeftBmp.getWidth() * fenceScale;
        fenceLeftBmp = zoomBitmap(fenceLeftBmp, fenceWidth);
        fenceRightBmp = zoomBitmap(fenceRightBmp, fenceWidth);
        float fenceShadowWidth = houseBmp.getWidth() * 0.64f + fenceWidth * 2 + getFloatFromDensity(getContext(), 19);
        fenceShadowBmp = zoomBitmap(bmp11, fenceShadowWidth);
        if (bmp11 != null) {
            bmp11.recycle();
        }
        progress = 24;
        windmillHouseBmp = zoomBitmap(bmp12, bmp12.getWidth() * (scale + 0.65f));
        if (bmp12 != null) {
            bmp12.recycle();
        }
        progress = 26;
        grassBmp1 = zoomBitmap(bmp13, bmp13.getWidth() * (scale + 0.4F));
        grassBmp2 = zoomBitmap(bmp14, bmp14.getWidth() * (scale + 0.8f));
        if (bmp13 != null) {
            bmp13.recycle();
        }
        if (bmp14 != null) {
            bmp14.recycle();
        }

        progress = 29;
        cloudBmp1 = zoomBitmap(bmp15, bmp15.getWidth() * (scale + 0.9f));
        cloudBmp2 = zoomBitmap(bmp16, bmp16.getWidth() * (scale + 0.9f));
        cloudBmp3 = zoomBitmap(bmp17, bmp17.getWidth() * (scale + 0.9f));
        cloudBmp4 = zoomBitmap(bmp18, bmp18.getWidth() * (scale + 0.9f));
        if (bmp15 != null) {
            bmp15.recycle();
        }
        if (bmp16 != null) {
            bmp16.recycle();
        }

        if (bmp17 != null) {
            bmp17.recycle();
        }
        if (bmp18 != null) {
            bmp18.recycle();
        }

        progress = 31;
        sunBmp = zoomBitmap(bmp19, bmp19.getWidth() * scale);
        if (bmp19 != null) {
            bmp19.recycle();
        }
        progress = 34;
        // lowerPhone comes from surfaceCreated; if this runs before the surface exists, it is
        // still false.
        if (lowerPhone) {
            mushroomImgBmp1 = zoomBitmap(bmp22, bmp22.getWidth() * (scale - 0.5f));
            mushroomImgBmp2 = zoomBitmap(bmp22, bmp22.getWidth() * (scale - 0.3f));
        } else {
            mushroomImgBmp1 = zoomBitmap(bmp22, bmp22.getWidth() * (scale - 0.7f));
            mushroomImgBmp2 = zoomBitmap(bmp22, bmp22.getWidth() * (scale - 0.35f));
        }
        progress = 37;
        if (bmp22 != null) {
            bmp22.recycle();
        }
        progress = 39;
        // The enlarged icon is the enabled image at scale − 0.1. The normal enabled icon is scaled
        // to the locked image's target width, so normal and locked icons share one width and one
        // pitch.
        recordListEnableEnlargeBmp = zoomBitmap(bmp20, bmp20.getWidth() * (scale - 0.1f));
        progress = 42;
        recordListDisableBmp = zoomBitmap(bmp21, bmp21.getWidth() * (scale + 0.25f));
        recordListEnableBmp = zoomBitmap(bmp20, bmp21.getWidth() * (scale + 0.25f));
        if (bmp20 != null) {
            bmp20.recycle();
        }
        if (bmp21 != null) {
            bmp21.recycle();
        }
        progress = 45;
        recordEnableEnlargeBmpWidth = recordListEnableEnlargeBmp.getWidth();
        recordEnableEnlargeBmpHeight = recordListEnableEnlargeBmp.getHeight();
        recordEnableBmpWidth = recordListEnableBmp.getWidth();
        recordEnableBmpHeight = recordListEnableBmp.getHeight();
        recordDisableBmpWidth = recordListDisableBmp.getWidth();
        recordDisableBmpHeight = recordListDisableBmp.getHeight();
        progress = 48;
        // Now that the icon sizes are known, the ring radius and the icon Y positions replace the
        // values from their field initialisers.
        enlargeArcRadius = (recordEnableEnlargeBmpWidth + getFloatFromDensity(getContext(), 10)) / 2f;
        recordEnableEnlargeBmpY = (GameCanvasActivity.screenHeight - recordEnableEnlargeBmpHeight) / 2F;
        recordEnableBmpY = (GameCanvasActivity.screenHeight - recordEnableBmpHeight) / 2F;
        recordDisableBmpY = (GameCanvasActivity.screenHeight - recordDisableBmpHeight) / 2F;
        progress = 51;
        /**********草地图片**********/
        grassLandWidth1 = grassLandBmp1.getWidth() - 1;
        grassLandWidth2 = grassLandBmp2.getWidth() - 1;
        grassLandWidth3 = grassLandBmp3.getWidth() - 1;
        grassLandWidth4 = grassLandBmp4.getWidth() - 1;
        progress = 54;
        // The tiles are laid end to end from x 0 and aligned to the bottom of the view's height.
        grassLand1_bmpX = 0;
        grassLand2_bmpX = grassLand1_bmpX + grassLandWidth1;
        grassLand3_bmpX = grassLand2_bmpX + grassLandWidth2;
        grassLand4_bmpX = grassLand3_bmpX + grassLandWidth3;
        grassLand1_bmpY = getHeight() - grassLandBmp1.getHeight();
        grassLand2_bmpY = getHeight() - grassLandBmp2.getHeight();
        grassLand3_bmpY = getHeight() - grassLandBmp3.getHeight();
        grassLand4_bmpY = getHeight() - grassLandBmp4.getHeight();

        grassLandWidth = grassLandWidth1 + grassLandWidth2 + grassLandWidth3 + grassLandWidth4;
        progress = 57;
        /******************山图片逻辑***********************/
        mountain1_bmpX = 0;
        mountain2_bmpX = grassLand2_bmpX + getFloatFromDensity(getContext(), 45);
        mountain3_bmpX = grassLand4_bmpX + grassLandWidth4 - mountainBmp3.getWidth();

        // The gaps fixed here are reused when wrapping mountains.
        mountain1To2Spce = Math.abs(mountain2_bmpX - mountain1_bmpX);
        mountain2To3Spce = Math.abs(mountain3_bmpX - mountain2_bmpX);
        progress = 60;

        /***********gif动画--太阳环和风车***********/
        sunGifHelper = new GifFrameHelper();
        // The helpers exist from here on; drawCloud and drawMountain give them a source on the
        // first map frame.
        windmillGifHelper = new GifFrameHelper();
        progress = 62;
        sunX = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ?  700 : 512);
        sunY = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ?  60 : 40);
        progress = 64;
        birdY = getFloatFromDensity(getContext(), 100);
        progress = 68;
        // Fan Y is tile 1's top minus the house height plus 12 dp, the same base the house uses
        // with 20 or 30 dp.
        windmillFanY = (int) (grassLand1_bmpY - windmillHouseBmp.getHeight() + getFloatFromDensity(getContext(), 12));
        progress = 72;
        flowerIndex = 0;
        progress = 76;
        leafY = (int) grassLand2_bmpY - treeBmp2.getHeight() * 2 / 3 + getFloatFromDensity(getContext(), 9);
        progress = 80;
        /***********蘑菇动画***********/
        mushroom1Y = GameCanvasActivity.screenHeight - mushroomImgBmp1.getHeight();
        mushroom2Y = GameCanvasActivity.screenHeight - mushroomImgBmp2.getHeight();
        progress = 85;
        if (lowerPhone) {
            mushroom1Xoffset = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 546 : 546);
            mushroom2Xoffset = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 629 : 579);
        } else {
            mushroom1Xoffset = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 552 : 542);
            mushroom2Xoffset = getFloatFromDensity(getContext(), NetworkUtils.isTablet() ? 620 : 570);
        }
        progress = 88;
        lessonCircleY = (GameCanvasActivity.screenHeight - circleRadius) / 2;

        textPaint.setTextSize(getFloatFromDensity(getContext(), 20));
        progress = 98;
        initCloundXY();
        progress = 99;
        computeEndLessonX();

        // This value, together with showProgress reaching 110, lets run() leave the loading
        // screen.
        progress = 100;
    }


    /**
     * 获取宽和高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content (AT_MOST), a dimension falls back to 300 px; exact sizes keep the
        // measurement super produced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量failsafe
        int widthMeasureMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureValue = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureValue = View.MeasureSpec.getSize(heightMeasureSpec);

        // 下面部分的代码是为了处理在添加view到ViewGroup中时，如果设置了wrap_content属性，对这个view的width和height进行赋值
        // 期望最小宽度和高度
        if (widthMeasureMode == View.MeasureSpec.AT_MOST && heightMeasureMode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(300, 300);
        } else if (widthMeasureMode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(300, heightMeasureValue);
        } else if (heightMeasureMode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthMeasureValue, 300);
        }
    }

    /**
     * Surface状态改变
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {


    }

    /**
     * Surface被创建
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // lowerPhone is true for screen heights strictly between 650 and 850.
        if (Math.abs(GameCanvasActivity.screenHeight - 750) < 100) {
            lowerPhone = true;
        } else {
            lowerPhone = false;
        }

        // Measures a sample progress string at 20 dp for centring the loading text.
        mPaint.setTextSize(getFloatFromDensity(getContext(), 20));
        String loadingProgressText = "加载进度：10%";
        Rect bounds = new Rect();
        mPaint.getTextBounds(loadingProgressText, 0, loadingProgressText.length(), bounds);
        textHeight = bounds.height();
        textWidth = bounds.width();

        if (isLoading) {
            // The loading GIF is prepared only while loading and before initInteractiveData has
            // reached 100, sized 220 dp wide.
            if (progress < 100) {
                try {
                    loadingGifHelper = new GifFrameHelper();
                    loadingGifHelper.setIsNoCache(true);
                    String gifPath = assetPath + "loading_progress_img.gif";
                    Bitmap assetsBitmap = getAssetsBitmap(getContext(), gifPath);
                    float loadGifBmpScale = (float) getFloatFromDensity(getContext(), 220) / assetsBitmap.getWidth();
                    if (assetsBitmap != null) {
                        assetsBitmap.recycle();
                    }
                    loadingGifHelper.setScale(loadGifBmpScale);
                    loadingGifHelper.setSourceUri(getContext().getAssets().open(assetPath + "loading_progress_img.gif"));
                    loadingGifBmp = loadingGifHelper.getFrame();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // 开启线程
        flag = true;
        // A new thread starts on each surface creation; flag is set first so that its loop runs.
        th = new Thread(this);
        th.start();
    }

    /**
     * Surface被销毁
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 修改标记为
        flag = false;
    }

    private Thread th;
    /**
     * Receives onShow once when the map first draws, and onToggle on each map frame; set through
     * setLoadingCallback.
     */
    private ToggleCallback loadingCallback;

    /**
     * 初始化课程数据
     *
     * @param lessonDatas        课程数据
     * @param sceneBmpNeedReload
     */
    public void setLessonData(List<InteractiveLessonListBean> lessonDatas, boolean sceneBmpNeedReload) {
        // With sceneBmpNeedReload false, the view returns to the loading screen and the displayed
        // count stops until initInteractiveData runs again; that call also resets the counters and
        // recomputes endLessonX. With true, the scene stays and endLessonX is recomputed here.
        if (!sceneBmpNeedReload) {
            isInitData = false;
            isLoading = true;

        }
        // The derived positions are rebuilt from scratch for the new list.
        unlockLessonNum = 0;
        lastLessonPosition = -1;
        firstLockPosition = -1;
        lessonList = lessonDatas;
        lessonTotalCount = lessonList.size();

        // An empty list leaves lastLessonNum as it was.
        if (lessonList.size() > 0) {
            // The latest lesson number and the course info come from the first entry.
            lastLessonNum = lessonList.get(0).getLast_lesson_num();
            lessonInforUrl = lessonList.get(0).getVideo_course_introduction();
            videoCourseName = lessonList.get(0).getVideo_course_name();
            for (int i = 0; i < lessonList.size(); i++) {
                if (lessonList.get(i).getIs_unlock()) {
                    unlockLessonNum++;
                    // lastLessonPosition is the unlocked lesson whose number equals its own
                    // latest-lesson field; if several match, the last one wins.
                    if (lessonList.get(i).getLesson_num() == lessonList.get(i).getLast_lesson_num()) {
                        lastLessonPosition = i;
                    }
                    // Clears firstLockPosition only when the final lesson is unlocked. Otherwise it
                    // holds the first locked index found in this data set.
                    if (i == lessonList.size() - 1) {
                        firstLockPosition = -1;
                    }
                } else if (firstLockPosition == -1) {
                    firstLockPosition = i;
                }
            }
        }
        if(sceneBmpNeedReload)
        {
            computeEndLessonX();
        }
    }

    //滑动至当前阶段
    public void toCurrentLocation(int position) {
        // Ignored while a scripted scroll runs. −1 means the latest lesson; if there is none,
        // nothing happens.
        if (isToLocation) {
            return;
        }
        LogUtils.printWithTag("lastLessonPosition"," ==== "+ lastLessonPosition);
        LogUtils.printWithTag("lastLessonNum"," ==== "+ lastLessonNum);
        float currentX = 0;
        float nextX = 0;
        if (position == -1) {
            position = lastLessonPosition;
        }
        if (position == -1) {
            return;
        }

        InteractiveLessonListBean listBean = lessonList.get(position);
        LogUtils.printWithTag("lessonSpeedX"," ==== "+ lessonSpeedX);
        // currentX is the icon's on-screen x under the current scroll, using the pitch rules of
        // drawListData: normal pitches before the latest lesson, one enlarged pitch after it, and
        // locked pitches past the first locked lesson.
        currentX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * position + lessonSpeedX;
        if (listBean.getIs_unlock()) {
            LogUtils.printWithTag("bean.getLesson_num()"," ==== "+ listBean.getLesson_num());
            if (listBean.getLesson_num() == lastLessonNum) {
                currentX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * position + lessonSpeedX;
            } else {
                if (position < lastLessonPosition) {
                    currentX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * position + lessonSpeedX;
                } else if (position > lastLessonPosition) {
                    currentX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * (position - 1) + (recordEnableEnlargeBmpWidth + lessonSpace) + lessonSpeedX;
                }
            }
        } else {
            // For a locked lesson: if only the first lesson is unlocked, one enlarged pitch then
            // locked pitches; otherwise firstLock normal pitches, one enlarged pitch, then locked
            // pitches.
            int firstLock = this.firstLockPosition - 1;
            if (firstLock == 0) {
                currentX = this.recordListStartX + (recordEnableEnlargeBmpWidth + lessonSpace) + (recordDisableBmpWidth + lessonSpace) * (position - firstLockPosition) + lessonSpeedX;
            } else {
                currentX = this.recordListStartX + (this.recordEnableBmpWidth + lessonSpace) * firstLock + (recordEnableEnlargeBmpWidth + lessonSpace) + (recordDisableBmpWidth + lessonSpace) * (position - firstLockPosition) + lessonSpeedX;
            }
        }

        nextX = currentX;
        // Scrolls only when the icon is at or left of x 10, or starts past screenWidth − locked
        // width. The distance brings it back to recordListStartX: an icon at 1500 with start 90
        // needs −1410.
        if (nextX <= 10 || nextX > GameCanvasActivity.screenWidth - recordDisableBmpWidth) {
            float nextX2 = recordListStartX - nextX;
            float nextX3 = nextX + nextX2;         //滑动起始位置第一个课程的位置
            if (nextX3 > recordListStartX) {
                LogUtils.print(" *************** " + "修正一");
                toLocationDistance = nextX2 - (nextX3 - recordListStartX);
            } else if (nextX3 < recordListStartX) {
                LogUtils.print(" *************** " + "修正二");
                toLocationDistance = nextX2 + (recordListStartX - nextX3);
            } else {
                toLocationDistance = nextX2;
            }

            // For the last two lessons, the distance shrinks by one or two normal icon widths:
            // −1410 + 2 × 150 = −1110 for the final lesson.
            if (position == lessonTotalCount - 2) {
                LogUtils.print(" *************** " + "定位的位置时倒数第二个");
                toLocationDistance += recordEnableBmpWidth;
            } else if (position == lessonTotalCount - 1) {
                LogUtils.print(" *************** " + "定位的位置时倒数第一个");
                toLocationDistance += recordEnableBmpWidth * 2;
            }
            // A non-zero distance starts a 2000 ms scroll from the icon's current x.
            if (Math.abs(toLocationDistance) > 0) {
                isToLocation = true;
                ScrollerLoction(nextX, toLocationDistance, 2000);
            }
        }
    }

    /**
     * 设置初始化加载loadingView监听
     *
     * @param loadingCallback
     */
    public void setLoadingCallback(ToggleCallback loadingCallback) {
        // run() uses this callback from the first map frame on, so it has to be set before loading
        // ends.
        this.loadingCallback = loadingCallback;
    }
}
