/*
 * Runs a per-frame loop that hands the view to its IRaindropCreator, moves every drop one step and
 * redraws them. fall starts the loop by posting the frame runnable, which reposts itself with
 * postOnAnimation while falling is true; stop and detaching end it. The raindrops list is shared:
 * others reach it through getRaindrops and initRaindrops, and deployRaindrops resets or removes
 * pieces that pass the bottom edge.
 */
package com.garvafen.app.widget.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.garvafen.app.widget.rain.raindrop.IRainDrop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 升级弹窗里下落的彩纸雨：fall() 后每帧让生成器补雨点、所有雨点下落一步并重画，stop() 停止。
 */
public class RainView extends View implements ISummoner {

    private final List<IRainDrop> raindrops = new ArrayList<>();
    private int maxRaindropCount;
    private IRaindropCreator creator;
    private boolean falling;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // This guard lets a frame that is already queued when falling turns false end without
            // reposting.
            if (!falling) {
                return;
            }
            // 生成器按测量宽度随机摆放雨点，未布局时先不补
            if (creator != null && getMeasuredWidth() > 0) {
                creator.injectRaindrops(RainView.this);
            }
            deployRaindrops();
            invalidate();
            postOnAnimation(this);
        }
    };

    public RainView(Context context) {
        super(context);
    }

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fall() {
        // A second call while falling returns here, so it does not start a second frame loop.
        if (falling) {
            return;
        }
        falling = true;
        post(frame);
    }

    @Override
    public void stop() {
        falling = false;
        removeCallbacks(frame);
        // Clearing the list means a later fall starts empty until drops are added again.
        raindrops.clear();
        invalidate();
    }

    @Override
    public void setMaxRaindropCount(int maxRaindropCount) {
        this.maxRaindropCount = maxRaindropCount;
    }

    @Override
    public int getMaxRaindropCount() {
        return maxRaindropCount;
    }

    @Override
    public List<IRainDrop> getRaindrops() {
        return raindrops;
    }

    @Override
    public void initRaindrops(List<IRainDrop> raindropList) {
        raindrops.clear();
        raindrops.addAll(raindropList);
    }

    @Override
    public void deployRaindrops() {
        // An explicit iterator lets non-looping drops be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<IRainDrop> it = raindrops.iterator();
        while (it.hasNext()) {
            IRainDrop raindrop = it.next();
            raindrop.move();
            if (shouldAbandon(raindrop)) {
                if (raindrop.isLoop()) {
                    raindrop.reset();
                } else {
                    it.remove();
                }
            }
        }
    }

    @Override
    public boolean shouldAbandon(IRainDrop raindrop) {
        // Compares the top-left y with the view height, so a drop is abandoned only once its top
        // edge is past the bottom; at height 800, y 801 is abandoned and y 800 is not.
        return raindrop.getPosition().y > getHeight();
    }

    @Override
    public void setRaindropCreator(IRaindropCreator creator) {
        this.creator = creator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (IRainDrop raindrop : raindrops) {
            raindrop.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlike stop, this keeps the drops, so calling fall after the view is attached again
        // resumes them where they were.
        falling = false;
        removeCallbacks(frame);
    }
}
