/*
 * Draws a list of Sentence names as centered lines, with the current line in larger red text at
 * the vertical center and the other lines spaced LINE_HEIGHT apart above and below it until they
 * would leave the view. startScrolling starts a background thread that moves currentIndex through
 * the list, wrapping to 0, and after each step posts an invalidate to a Handler created with the
 * view. The list starts with one default entry, so there is something to draw before setList is
 * called.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garvafen.app.bean.Sentence;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class VerticalScrollTextView extends TextView {

    public float scrollY;


    private float centerX;
    private float centerY;
    private int viewHeight;

    //行高 px
    private static final int LINE_HEIGHT = 40;

    private Paint textPaint;
    private Paint highlightPaint;
    private List<Sentence> sentences;

    public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public VerticalScrollTextView(Context context) {
        super(context);
        initPaints();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }


    private void initPaints() {
        setFocusable(true);

        // Always true in a constructor, so each new view starts with one default sentence at index
        // 0.
        if (sentences == null) {
            sentences = new ArrayList<Sentence>();
            //默认内容
            Sentence sentence = new Sentence(0, "暂时没有通知公告");
            sentences.add(0, sentence);
        }


        // common paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Paint text sizes are raw pixels, so 16 and 18 do not scale with screen density.
        textPaint.setTextSize(16);
        textPaint.setColor(0xff000000); // black
        textPaint.setTypeface(Typeface.SERIF);

        // highlighted paint
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xffff0000); // red
        highlightPaint.setTextSize(18);
        highlightPaint.setTypeface(Typeface.SANS_SERIF);

    }

    public int currentIndex = 0;

    /**
     * @param offset the new current index, or -1 to stop
     * @return the new index, or -1 if scrolling should stop
     */
    public long advanceIndex(final int offset) {
        // -1 is returned without touching currentIndex; any other value becomes the current line
        // and is returned unchanged.
        if (offset == -1) return -1;
        currentIndex = offset;
        return offset;
    }

    public List<Sentence> getList() {
        return sentences;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0x0efeffff);

        final Paint commonPaint = textPaint;
        final Paint highlightPaint = this.highlightPaint;
        commonPaint.setTextAlign(Paint.Align.CENTER);

        // -1 skips all lines, leaving only the tint.
        if (currentIndex == -1) return;
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(sentences.get(currentIndex).getName(), centerX, centerY, highlightPaint);

        float y = centerY;
        int i = currentIndex - 1;
        // Walks upward from the current line, for example with height 200 (centerY 100) lines go
        // at 60 and 20, then -20 stops the loop, so two lines show above.
        while (i >= 0) {
            y -= LINE_HEIGHT;
            if (y < 0) break; // out of bounds
            canvas.drawText(sentences.get(i).getName(), centerX, y, commonPaint);
            i--;
        }

        y = centerY;
        i = currentIndex + 1;
        while (i < sentences.size()) {
            y += LINE_HEIGHT;
            // Lines stop once their baseline would pass the bottom edge.
            if (y > viewHeight) break; // out of bounds
            canvas.drawText(sentences.get(i).getName(), centerX, y, commonPaint);
            i++;
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Center and height are kept for onDraw, which has nothing to center on until the first
        // layout.
        centerX = w * 0.5f;
        viewHeight = h;
        centerY = h * 0.5f;
    }

    public void setList(List<Sentence> sentences) {
        this.sentences = sentences;
    }


    /**
     * Created with no Looper argument, so it binds to the thread that constructs the view.
     */
    Handler handler = new Handler();

    Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public void startScrolling() {
        // Each call starts another thread with its own index and delay.
        new Thread(new ScrollRunnable()).start();
    }


    class ScrollRunnable implements Runnable {

        long delay = 1000L;
        int index = 0;

        @Override
        public void run() {
            while (true) {
                long advanced = advanceIndex(index);
                // The delay grows by the current index on each step, for example 1000, then 1001,
                // then 1003, then 1006 ms; index stays between 0 and size-1, so advanced is never
                // -1 and the loop keeps cycling.
                delay += advanced;
                handler.post(invalidateTask);
                if (advanced == -1) break;
                try {
                    Thread.sleep(delay);
                    index++;
                    // The list size is read on every step, so a list replaced through setList
                    // changes the point at which index wraps back to 0.
                    if (index == getList().size()) {
                        index = 0;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
