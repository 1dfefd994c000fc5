/*
 * A WebView that sends each scroll change to the listener set by setOnScrollChangeListener. It
 * picks one of three callbacks by where the page now sits. The bottom check comes first, so a page
 * short enough to fit on screen reports onScrollEnd even at the top.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling to a ScrollListener: onScrollStart when scrolled back to the
 * top, onScrollEnd when the bottom of the page is reached, onScrollChanged for any other position.
 */
public class MyWebView extends WebView {

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollStart(int l, int t, int oldl, int oldt);

        void onScrollEnd(int l, int t, int oldl, int oldt);
    }

    private ScrollListener scrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // getContentHeight is in CSS pixels; multiplying by getScale gives view pixels that can be
        // compared with getHeight and getScrollY.
        float contentHeight = getContentHeight() * getScale();
        // The 1 px tolerance absorbs rounding in the scaled height: content of 2000.4 with height
        // 1000 at scrollY 1000 counts as the end.
        if (contentHeight - (getHeight() + getScrollY()) <= 1) {
            scrollListener.onScrollEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            scrollListener.onScrollStart(l, t, oldl, oldt);
        } else {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
