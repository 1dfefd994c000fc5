/*
 * Shows the current page of a PageAdapter scaled to fit and centred, and turns pages on swipes,
 * side taps and calls from the reading screen. Every turn passes through nextPage or prevPage,
 * which honour locked and the page bounds, then turnTo, which sets currentPage, requests a redraw
 * and fires the listener callbacks. Moving forward from the last page keeps the page and reports
 * onPageChanging and onLastPage instead. setAdapter resets to page 0, and the adapter needs its
 * data set before the first draw.
 */
package com.garvafen.app.picturebook.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvafen.app.picturebook.adapter.PageAdapter;

/**
 * 绘本翻页控件：按比例居中显示 PageAdapter 的当前页；左右滑动或点左右两侧翻页，点中间回调
 * onCenterTapped/onTap（阅读页用来显示、隐藏按钮）。在最后一页继续往后翻时回调
 * onPageChanging/onLastPage（阅读页据此进入结束页）。翻页没有卷页动画，直接换页。
 * locked 为 true 时不响应翻页；animating 表示正在翻页（阅读页会把它清掉）。
 */
public class PageWidget extends View {

    /** 当前页（从 0 开始） */
    public int currentPage = 0;
    /** 为 true 时不翻页 */
    public boolean locked = false;
    /** 正在翻页 */
    public boolean animating = false;

    private PageAdapter adapter;
    private PageTurnListener listener;
    /**
     * Bitmap filtering smooths the scaled page.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final RectF dest = new RectF();
    private int pageWidth;
    private int pageHeight;
    private float downX;
    private float downY;
    /**
     * Set once a gesture has moved far enough sideways to count as a drag; reset on each
     * ACTION_DOWN.
     */
    private boolean dragging;

    public PageWidget(Context context) {
        super(context);
    }

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
        currentPage = 0;
        invalidate();
    }

    public void setOnPageTurnListener(PageTurnListener listener) {
        this.listener = listener;
    }

    /**
     * 页面显示区域大小（像素），0 表示用控件大小。
     */
    public void setPageSize(int width, int height) {
        this.pageWidth = width;
        this.pageHeight = height;
        invalidate();
    }

    public void setScreen(int width, int height) {
        setPageSize(width, height);
    }

    /**
     * 模拟从右下角拖动翻到下一页（自动翻页用），参数是拖动起止点。如同拖动，换页（及其回调）在调用方
     * 这次处理完之后才发生：阅读页在调用后清掉播放状态，等换页回调为新的一页重新设置。
     */
    public void setTurnBounds(int startX, int startY, int endX, int endY) {
        post(this::nextPage);
    }

    /**
     * Like setTurnBounds, it posts a single nextPage; the coordinates play no part in the turn.
     */
    public void simulateTurn(int startX, int startY, int endX, int endY) {
        post(this::nextPage);
    }

    /**
     * 先停在 page，再向前（backward 为 true）或向后翻一页。
     */
    public void turnToPage(int page, boolean backward) {
        // With no adapter or no pages nothing changes and no callback fires.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // The page is clamped before the turn, so with 10 pages turnToPage(3, false) ends on page
        // 4 and turnToPage(20, false) stays on 9 and reports the last page.
        currentPage = clamp(page);
        if (backward) {
            prevPage();
        } else {
            nextPage();
        }
        // Needed when the turn itself was blocked (locked or at an edge) but clamping still moved
        // currentPage.
        invalidate();
    }

    public void gotoPage(int page, boolean backward) {
        turnToPage(page, backward);
    }

    private int clamp(int page) {
        // With no pages only the lower bound applies.
        int count = adapter == null ? 0 : adapter.getCount();
        if (page < 0) {
            return 0;
        }
        if (count > 0 && page > count - 1) {
            return count - 1;
        }
        return page;
    }

    private void nextPage() {
        if (locked || adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Also true with zero pages, since 0 >= -1, so an empty adapter reports the last page with
        // a count of 0.
        if (currentPage >= count - 1) {
            if (listener != null) {
                // The new index is one past the last page and is not a real page.
                listener.onPageChanging(currentPage, currentPage + 1);
                listener.onLastPage(currentPage, count);
            }
            return;
        }
        turnTo(currentPage + 1);
    }

    private void prevPage() {
        if (locked || adapter == null || currentPage <= 0) {
            return;
        }
        turnTo(currentPage - 1);
    }

    private void turnTo(int page) {
        // animating is true only while onPageTurnStarted runs; it is cleared before the change
        // callbacks.
        animating = true;
        if (listener != null) {
            listener.onPageTurnStarted();
        }
        currentPage = page;
        // This only schedules a redraw; the new page is drawn on the next frame.
        invalidate();
        animating = false;
        if (listener != null) {
            int count = adapter.getCount();
            listener.onPageChanged(count, currentPage, true);
            listener.onPageTurned(count, currentPage, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted first so the view is white when there is no page to show.
        canvas.drawColor(Color.WHITE);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        Bitmap page = adapter.getPage(currentPage);
        if (page == null || page.isRecycled()) {
            return;
        }
        // A set page size is capped at the view size; 0 uses the whole view.
        float areaW = pageWidth > 0 ? Math.min(pageWidth, getWidth()) : getWidth();
        float areaH = pageHeight > 0 ? Math.min(pageHeight, getHeight()) : getHeight();
        // The smaller ratio fits the page inside the area, e.g. a 1400x800 page in 1080x1920
        // scales by 0.77 to about 1080x617, with top about 651.
        float scale = Math.min(areaW / page.getWidth(), areaH / page.getHeight());
        float w = page.getWidth() * scale;
        float h = page.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        dest.set(left, top, left + w, top + h);
        canvas.drawBitmap(page, (Rect) null, dest, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, cancel included, go to the View default, so a cancelled gesture turns no
        // page.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                if (listener != null) {
                    listener.onPageTouched();
                    listener.onUserAction();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag starts after 1/20 of the width sideways; it only notifies the listener
                // and does not move the page.
                if (!dragging && Math.abs(event.getX() - downX) > getWidth() / 20f) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragStart();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A swipe needs more than 1/8 of the width, 135 px on a 1080 px view; leftward
                // goes forward.
                if (Math.abs(dx) > getWidth() / 8f) {
                    if (dx < 0) {
                        nextPage();
                    } else {
                        prevPage();
                    }
                } else if (Math.abs(event.getY() - downY) < getHeight() / 8f) {
                    float x = event.getX();
                    // Taps in the left quarter go back and in the right quarter go forward, e.g. x
                    // < 270 or x > 810 on a 1080 px view; the middle half reports a centre tap.
                    if (x < getWidth() / 4f) {
                        prevPage();
                    } else if (x > getWidth() * 3 / 4f) {
                        nextPage();
                    } else if (listener != null) {
                        listener.onCenterTapped();
                        listener.onTap();
                    }
                }
                // Called on every release, swipes included, so click listeners and accessibility
                // see each gesture.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 翻页事件。两个阅读页各用一组名字，所以全部有空实现，按需覆盖：
     * onPageChanged/onPageTurned(总页数, 当前页, true) 换页完成；onPageChanging/onLastPage 在最后一页还要往后翻；
     * onPageTurnStarted 开始翻页；onPageTouched/onUserAction 手指按下；onDragStart 开始拖动；onCenterTapped/onTap 点中间。
     */
    public abstract static class PageTurnListener {
        public void onPageChanged(int pageCount, int currentPage, boolean changed) {
        }

        public void onPageTurned(int pageCount, int currentPage, boolean changed) {
        }

        public void onPageChanging(int currentIndex, int newIndex) {
        }

        public void onLastPage(int currentIndex, int pageCount) {
        }

        public void onPageTurnStarted() {
        }

        public void onPageTouched() {
        }

        public void onUserAction() {
        }

        public void onDragStart() {
        }

        public void onCenterTapped() {
        }

        public void onTap() {
        }
    }
}
