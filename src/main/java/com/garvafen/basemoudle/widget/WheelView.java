/*
 * Vertical picker that draws, by hand, a LinearLayout of adapter item views that is never attached
 * as a child, shifted so currentItem sits in the centre row between two divider lines.
 * rebuildItems fills that layout with rows from currentItem - half to currentItem + half, using
 * plain placeholder Views outside the adapter's range. Dragging adds to scrollingOffset, and
 * scrollBy turns each half row of offset into a step of currentItem, rebuilding rows and notifying
 * change listeners. Lifting the finger resets the offset to 0, so the wheel rests on the current
 * item.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import lib.wheel.widget.adapters.BaseWheelTextAdapter;

/**
 * 竖直滚轮选择器：显示 visibleItems 行，中间一行是当前项。上下拖动逐项切换当前项，
 * 松手后停在最近的一项上。当前项变化时通知 WheelChangeListener，拖动开始/结束时通知 WheelScrollListener。
 */
public class WheelView extends View {

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private BaseWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private int itemHeight = 0;
    private int scrollingOffset = 0;
    private float lastTouchY;
    private boolean isScrolling;

    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Listeners are called in the order they were added, and each gets every event.
     */
    protected final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
    protected final List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(BaseWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        // When the new adapter has fewer items, the current index is pulled to its last item, or
        // to 0 for an empty adapter, before rows are built.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        scrollingOffset = 0;
        // Clearing itemHeight makes getItemHeight derive it from the view height or the 40dp
        // default until onSizeChanged sets it again.
        itemHeight = 0;
        rebuildItems();
        requestLayout();
        invalidate();
    }

    public BaseWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // The index is clamped into the adapter range, and listeners fire only when the clamped
        // value differs, so setting the current item again does nothing.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            rebuildItems();
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (WheelChangeListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (WheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (WheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /** 按当前项重建可见的几行（上下各多一行，拖动时露出来） */
    private void rebuildItems() {
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            // Placeholder rows are exactly View instances; only adapter-made views are kept as
            // convert views.
            if (child.getClass() != View.class) {
                old.add(child);
            }
        }
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // One extra row above and below the visible ones; with 5 visible items half is 3, so 7
        // rows from currentItem - 3 to currentItem + 3 are built.
        int half = visibleItems / 2 + 1;
        int k = 0;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Recycled views are handed out in order, and the cursor advances only when an adapter
            // row is made, so placeholder slots use none up.
            View convert = k < old.size() ? old.get(k) : null;
            View item = null;
            if (i >= 0 && i < viewAdapter.getItemsCount()) {
                item = viewAdapter.getItemView(i, convert, itemsLayout);
                k++;
            }
            if (item == null) {
                item = new View(getContext());
            }
            // Only views without a parent are added, so a returned view that already belongs to a
            // layout is not added twice.
            if (item.getParent() == null) {
                itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getItemHeight()));
            }
        }
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // Before layout the height is 0, so the 40dp default is used; with a height of 300 and 5
        // items, rows are 60 pixels.
        int h = getHeight() > 0 && visibleItems > 0 ? getHeight() / visibleItems : 0;
        if (h <= 0) {
            h = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Without an exact height, the wheel asks for visibleItems rows of 40dp each; the width is
        // taken from the spec in any mode.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density) * visibleItems;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Row height is set from the new size, and rows are rebuilt so their layout params use it.
        itemHeight = visibleItems > 0 ? h / visibleItems : h;
        rebuildItems();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int ih = getItemHeight();
        int half = visibleItems / 2 + 1;
        // The items layout has no parent, so it is measured and laid out here before each draw,
        // with unbounded height so every row fits.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Puts the current row, index half in the layout, at the vertical centre, plus the drag
        // offset; with a height of 300, rows of 60 and half 3, top is 150 - 30 - 180 = -60, so the
        // current row spans 120 to 180.
        float top = getHeight() / 2f - ih / 2f - half * ih + scrollingOffset;
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
        float center = getHeight() / 2f;
        // The two lines frame the centre row.
        canvas.drawLine(0, center - ih / 2f, getWidth(), center - ih / 2f, linePaint);
        canvas.drawLine(0, center + ih / 2f, getWidth(), center + ih / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            // Returning true when disabled or without an adapter still consumes the touch, so it
            // does not pass on to parents.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once the finger lands on
                    // the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling) {
                    isScrolling = true;
                    notifyScrollingListenersAboutStart();
                }
                // Only the delta since the previous event is passed, so the offset grows by the
                // finger's total movement.
                scrollBy((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped instead of animated, so the wheel jumps back to
                // the centred current item.
                scrollingOffset = 0;
                invalidate();
                if (isScrolling) {
                    isScrolling = false;
                    notifyScrollingListenersAboutEnd();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 手指移动 dy 像素：超过半行就切换到上一项/下一项 */
    private void scrollBy(int dy) {
        int ih = getItemHeight();
        scrollingOffset += dy;
        int count = viewAdapter.getItemsCount();
        int item = currentItem;
        // A downward drag past half a row steps to the previous item and removes one row height
        // from the offset; with rows of 60 and an offset of 70, the item drops by 1 and the offset
        // becomes 10. One event can cross several rows.
        while (scrollingOffset > ih / 2 && item > 0) {
            item--;
            scrollingOffset -= ih;
        }
        while (scrollingOffset < -ih / 2 && item < count - 1) {
            item++;
            scrollingOffset += ih;
        }
        // At the first or last item, offset pointing past that end is zeroed, so the wheel does
        // not move beyond its ends.
        if (item == 0 && scrollingOffset > 0 || item == count - 1 && scrollingOffset < 0) {
            scrollingOffset = 0;
        }
        // Listeners get one change per event with the old and new index, even when several rows
        // were crossed.
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            rebuildItems();
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }
}
