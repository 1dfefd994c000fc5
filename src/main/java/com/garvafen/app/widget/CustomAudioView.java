/*
 * Draws seven rounded vertical bars in a centred row, each reaching equally above and below the
 * vertical middle by its entry in a list of half-heights. dispatchDraw reads that list and ends by
 * calling invalidate, so the view keeps redrawing. The three public setters rewrite the list and
 * the paint colour, which the next frame picks up. A nonzero index passed to setAudioVoluming
 * switches drawing to a per-bar colour pattern.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomAudioView extends View {
    /**
     * Starting half-height of every bar in pixels; setAudioVolumed caps its input at the same 20.
     */
    private final float mLineHeight = 20;
    private final int LINE_WIDTH;
    private final int LINE_SPACE;
    private static final int COUNT_LINE = 7;
    private Paint mPaint;
    /**
     * Raw list holding Float half-heights; dispatchDraw casts each entry it reads.
     */
    private List mLineHeights;
    private int mIndex = 0;

    public CustomAudioView(Context context) {
        this(context, null);
    }

    public CustomAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LINE_WIDTH = getResources().getDimensionPixelSize(R.dimen.dp_4);
        LINE_SPACE = getResources().getDimensionPixelSize(R.dimen.dp_6);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(LINE_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(getResources().getColor(R.color.color_cccccc));

        mLineHeights = new ArrayList<>(COUNT_LINE);
        for (int index = 0; index < COUNT_LINE; index++) {
            mLineHeights.add(mLineHeight);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int centerHeight = getHeight() >> 1;
        int mWidth = LINE_WIDTH + LINE_SPACE;
        // Left edge of the first bar, centring the row: with bar width 4, gap 6 and view width
        // 100, the step is 10 and startX is (100 - 70 - 6) >> 1 = 12.
        int startX = (getWidth() - mWidth * COUNT_LINE - LINE_SPACE) >> 1;
        for (int index = 0; index < COUNT_LINE; index++) {
            int startPointX = startX + mWidth * index;
            if (mLineHeights != null) {
                // If the list holds fewer than seven entries, drawing stops at its end; entries
                // past the seventh are never drawn.
                if (mLineHeights != null && mLineHeights.size() <= index) {
                    break;
                }
                float height = (float) mLineHeights.get(index);
                if (height < 0) {
                    height = 0;
                }
                // With mIndex 0 the paint keeps whatever colour was last set. Otherwise bars are
                // coloured symmetrically: pairs 0/6, 1/5 and 2/4 each share a colour, and the
                // centre bar 3 has its own.
                if(mIndex!=0) {
                    if (index == 0 || index == 6) {
                        mPaint.setColor(getResources().getColor(R.color.color_4D00a5ff));
                    } else if (index == 1 || index == 5) {
                        mPaint.setColor(getResources().getColor(R.color.color_8000a5ff));
                    } else if (index == 2 || index == 4) {
                        mPaint.setColor(getResources().getColor(R.color.color_B300a5ff));
                    } else if (index == 3) {
                        mPaint.setColor(getResources().getColor(R.color.color_ff00a5ff));
                    }
                }
                // The line runs from centre minus height to centre plus height, so a half-height
                // of 20 draws a bar 40 pixels long.
                float startPointYTop = centerHeight - height;
                float startPointYBottom = centerHeight + height;
                canvas.drawLine(startPointX, startPointYTop, startPointX, startPointYBottom, mPaint);
                LogUtils.logMessage("dispatchDraw-height-" + height);
            }
        }
        // Requesting another draw from inside the draw pass keeps the bars redrawing every frame,
        // so setter changes show without a separate invalidate.
        invalidate();
    }

    public void setAudioPlaying() {
        if (mLineHeights != null && mLineHeights.size() > 0) {
            mLineHeights.clear();
        }
        mPaint.setColor(getResources().getColor(R.color.color_ff00a5ff));
        for (int i = 0; i < 7; i++) {
            // Each bar gets a random half-height in the range [0, 20), using a new Random per bar.
            mLineHeights.add(new Random().nextFloat() * 20);
        }
    }

    public void setAudioVolumed(float height) {
        if (mLineHeights != null && mLineHeights.size() > 0) {
            mLineHeights.clear();
        }
        for (int i = 0; i < 7; i++) {
            mLineHeights.add(height > 20 ? 20 : height);
        }
    }

    /**
     * Index 0 resets the seven drawn entries to 4 and appends height, leaving eight entries.
     * Indices 1 to 6 only append. From index 7 on, each call drops the oldest entry before
     * appending, so the first seven entries, the ones drawn, slide by one per call. The set calls
     * need at least seven entries, which init and every setter leave.
     */
    public void setAudioVoluming(int index, float height) {
        mIndex = index;
        if (index == 0) {
            //初始化
            for (int i = 0; i < COUNT_LINE; i++) {
                mLineHeights.set(i, 4f);
            }
        }
        mPaint.setColor(getResources().getColor(R.color.color_ff00a5ff));
        if (index >= COUNT_LINE) {
            mLineHeights.remove(0);
        }
        mLineHeights.add(height);
    }
}
