/*
 * Tracks whether this list can still scroll up or down, and asks its direct parent to allow or
 * block touch interception as the grandparent RecyclerView scrolls. Only the two-argument
 * constructor sets this up. On each scroll of this list, its own listener refreshes the two edge
 * flags and replaces the listener held on the grandparent. The grandparent's listener then reads
 * those shared flags together with the grandparent's dy.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.basemoudle.utils.LogUtils;

public class ChildPresenterRecycleview extends RecyclerView {

    public boolean isDisallow = true;
    /**
     * Edge flags are written by this list's scroll listener and read by the grandparent's
     * listener; isToTop starts true because an unscrolled list sits at its top edge.
     */
    private boolean isToBottm = false;
    private boolean isToTop = true;
    /**
     * The RecyclerView and listener from the last registration are kept so the next scroll of this
     * list can unregister them before adding a fresh listener.
     */
    private RecyclerView parentScrollTarget;
    private RecyclerView.OnScrollListener parentScrollListener;

    public ChildPresenterRecycleview(Context context) {
        super(context);
        LogUtils.logMessage("testmotionevent11111");
    }

    public ChildPresenterRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LogUtils.logMessage("testmotionevent111112222");
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The grandparent must be a RecyclerView, since it is cast directly; the direct
                // parent is the view whose interception gets toggled.
                RecyclerView parentView = (RecyclerView) ChildPresenterRecycleview.this.getParent().getParent();
                ViewParent currentP = ChildPresenterRecycleview.this.getParent();
                // The argument -1 tests the upward direction, so false here means the list is at
                // its top edge; the +1 check below tests the bottom edge the same way.
                if (recyclerView.canScrollVertically(-1)) {
                    LogUtils.logMessage("testmotionevent1111166");
                    isToTop = false;
                } else {
                    isToTop = true;
                    LogUtils.logMessage("testmotionevent1111177");
                }
                if (recyclerView.canScrollVertically(1)) {
                    LogUtils.logMessage("testmotionevent1111144");
                    isToBottm = false;
                } else {
                    LogUtils.logMessage("testmotionevent1111155");
                    isToBottm = true;
                }
                // The parent listener is replaced on every scroll callback of this list, so only
                // one stays registered on the parent.
                if (parentScrollTarget != null && parentScrollListener != null) {
                    parentScrollTarget.removeOnScrollListener(parentScrollListener);
                }
                parentScrollTarget = parentView;
                parentScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LogUtils.logWithTag("testmotionevent111117788", "" + isToTop + dx + "___" + dy);
                        // Branches are tried in order, so when the content fits and both flags are
                        // true, only the top-edge cases run: a grandparent dy of -5 allows
                        // interception and a dy of 5 blocks it. The bottom-edge cases apply only
                        // when isToTop is false, and a dy of 0 changes nothing.
                        if (dy < 0 && isToTop) {
                            currentP.requestDisallowInterceptTouchEvent(false);
                        } else if (dy > 0 && isToTop) {
                            LogUtils.logWithTag("testmotionevent11111778899", "" + isToTop + dx + "___" + dy);
                            currentP.requestDisallowInterceptTouchEvent(true);
                        } else if (dy < 0 && isToBottm) {
                            currentP.requestDisallowInterceptTouchEvent(true);
                        } else if (dy > 0 && isToBottm) {
                            currentP.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                };
                parentView.addOnScrollListener(parentScrollListener);
            }
        });
    }


    public ChildPresenterRecycleview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtils.logMessage("testmotionevent11111333");
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


}
