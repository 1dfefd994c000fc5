/*
 * Extends Gallery into a banner pager whose pages may be ZoomImageView items, so a touch can
 * pinch-zoom, pan or double-tap-zoom the selected image before it turns into paging. The
 * two-argument constructor installs a touch listener for two-finger scaling and a GestureDetector
 * for double taps. onTouchEvent feeds that detector, tracks a second finger in isMultiTouch and,
 * on release, snaps the image back into place. For each drag step, onScroll picks between panning
 * the image and letting Gallery scroll, and onFling turns a fling into a one-item key step.
 * setCount must be given the item count, because below two items onFling and onScroll do not page.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.commonlib.base.CommonBaseApplication;

public class BannerGallery extends Gallery {
    /**
     * Set by ACTION_POINTER_2_DOWN and cleared on ACTION_UP; while it is set, onScroll skips the
     * branches that would pan the image or page past its edge.
     */
    private boolean isMultiTouch = false; //是否多指操作（放大缩小，拖动operate）
    /**
     * Reassigned from getSelectedView() by each handler before use, so it follows the page in view
     * at that event.
     */
    private ZoomImageView currentImageView;
    private float downX, downY, moveX, moveY;
    private BaseFragment fragment;
    private GestureDetector gestureDetector;
    /**
     * Item count from setCount; it stays 0 until that call, which leaves onFling returning false
     * and onScroll not paging.
     */
    private int count = 0;

    /**
     * 初始化构造方法
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public BannerGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化构造方法
     *
     * @param context
     * @param attrs
     */
    @SuppressLint("ClickableViewAccessibility")
    public BannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the detector and the pinch listener, so galleries built
        // with the other constructors get neither double-tap nor pinch zoom.
        gestureDetector = new GestureDetector(new BannerGallery.DoubleTapListener());
        setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: the finger distance that later moves are compared against, and
            // the image scale captured at ACTION_DOWN.
            float oldDist, oldImageScale;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                View selectedView = getSelectedView();

                if (selectedView instanceof ZoomImageView) {
                    currentImageView = (ZoomImageView) selectedView;
                    // Each new touch clears the baseline distance and records the scale the pinch
                    // will be relative to.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        oldDist = 0;
                        oldImageScale = currentImageView.getScale();
                    }

                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        int pointerCount = motionEvent.getPointerCount();
                        if (pointerCount == 2) {
                            float x = motionEvent.getX(0) - motionEvent.getX(1);
                            float y = motionEvent.getY(0) - motionEvent.getY(1);
                            float newDist = (float) Math.sqrt(x * x + y * y);
                            // The first two-finger move only records the baseline; scaling starts
                            // on the next move.
                            if (oldDist == 0) {
                                oldDist = newDist;
                            } else {
                                // The ratio applies to the scale at touch-down, not to the
                                // previous move, so steps do not compound: oldImageScale 1.2,
                                // oldDist 100 and newDist 150 give 1.2 * 1.5 = 1.8.
                                float newImageScale = oldImageScale * (newDist / oldDist);
                                // getX(1) + (getX(0) - getX(1)) works out to the first pointer's
                                // position, so the zoom pivots about that finger.
                                float pivotx = motionEvent.getX(1) + x;
                                float pivoty = motionEvent.getY(1) + y;
                                currentImageView.zoomToPoint(newImageScale, pivotx, pivoty, false);
                            }
                        }
                    }
                }

                // Returning false lets the event go on to onTouchEvent and Gallery's own handling.
                return false;
            }
        });
    }

    /**
     * 初始化构造方法
     *
     * @param context
     */
    public BannerGallery(Context context) {
        super(context);
    }

    // 解决滑动和View滑动冲突
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched before any parent arbitration, so children and this view see it
        // regardless of the outcome.
        boolean handled = super.dispatchTouchEvent(ev);
        curX = ev.getX();
        curY = ev.getY();

        // The drag origin is reset only on ACTION_DOWN; each later event is measured against it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = curX;
            startY = curY;

        }

        // Example: start (100, 100) and current (120, 200) give dx 20 and dy 100; dx is not above
        // 80, dx < dy, and 100 - 20 = 80 exceeds 30, so the drag counts as vertical.
        boolean moveRight = Math.abs(startX - curX) > 80;
        boolean leftRight = ((Math.abs(startX - curX)) < (Math.abs(startY - curY)));
        boolean upDown = ((Math.abs(startY - curY) - Math.abs(startX - curX)) > 30);

        // 竖向滑动，交给父控件处理
        if (!moveRight && leftRight && upDown) {
            setScrollState(true);
            this.requestDisallowInterceptTouchEvent(true);
            this.getParent().requestDisallowInterceptTouchEvent(false);

        } else {
            // Any drag that fails one of the three tests stays here, and the parent is asked not
            // to intercept.
            setScrollState(false);
            this.getParent().requestDisallowInterceptTouchEvent(true);
            this.requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }

    private void setScrollState(boolean scrollState) {
    }

    /**
     * Drag origin and latest point used only by dispatchTouchEvent.
     */
    private float curX, startX, curY, startY;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // With fewer than two items a fling does nothing here.
        if (count < 2) {
            return false;
        }
        int keyCode;
        // Only the x of the first and last events decides direction; the key press moves exactly
        // one item and ignores velocity.
        if (isFlingToRight(e1, e2)) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;  //left  手指向右滑动 显示前一个
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT; // right  手指向左滑动 显示后一个
        }
        setScrollState(true);
        onKeyDown(keyCode, null);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // distanceX is the previous x minus the current x, so a positive value means the finger
        // moved left.
        View selectedView = getSelectedView();
        if (count > 1 && selectedView instanceof ZoomImageView) {
            currentImageView = (ZoomImageView) selectedView;
            // Index 2 of the matrix values is the x translation and index 5 the y translation.
            float[] values = new float[9];
            Matrix matrix = currentImageView.getImageMatrix();
            matrix.getValues(values);

            float scaleRate = currentImageView.getScale();
            float imageWidth = currentImageView.getImageWidth();
            float imageHeight = currentImageView.getImageHeight();

            float imageCurrentWidth = imageWidth * scaleRate;  //图片放大后的宽度
            float imageCurrentHeight = imageHeight * scaleRate; //图片放大后的高度
            // If the scaled image is no larger than realScreenWidth by realScreenHeight, there is nothing
            // to pan, so the drag pages the Gallery.
            if ((int) imageCurrentWidth <= CommonBaseApplication.realScreenWidth && (int) imageCurrentHeight <= CommonBaseApplication.realScreenHeight) {//图片未超出屏幕，直接滑动
                super.onScroll(e1, e2, distanceX, distanceY);
                return false;
            }
            // translateX is where the image's left edge sits; adding the scaled width gives its
            // right edge.
            float translateX = values[2];
            float dragedX = translateX + imageCurrentWidth;// 图片右边缘的位置
            Rect imageWindowRect = new Rect();
            // The view's on-screen rectangle shows whether the page itself is offset, such as
            // mid-scroll between items.
            currentImageView.getGlobalVisibleRect(imageWindowRect);

            if (distanceX > 0) {
                // If the page is shifted right, the gallery keeps scrolling rather than the image
                // panning.
                if (imageWindowRect.left > 0) {
                    super.onScroll(e1, e2, distanceX, distanceY);
                } else if (dragedX < CommonBaseApplication.realScreenWidth) {
                    super.onScroll(e1, e2, distanceX, distanceY);
                } else if (!isMultiTouch) {
                    // dragedX is the image's right edge. Panning continues only while that edge
                    // would stay at or beyond realScreenWidth after the move; otherwise the Gallery
                    // pages.
                    float nextTranslateX = dragedX - distanceX;
                    if (nextTranslateX >= CommonBaseApplication.realScreenWidth) { // 在图片内部拖动
                        currentImageView.translate(-distanceX, -distanceY);
                    } else {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    }
                }
            } else if (distanceX < 0) {
                // Mirror of the leftward case: a page shifted left, or an image whose left edge is
                // already right of 0, lets the gallery scroll.
                if (imageWindowRect.right < CommonBaseApplication.realScreenWidth) {
                    super.onScroll(e1, e2, distanceX, distanceY);
                } else if (translateX > 0) {
                    super.onScroll(e1, e2, distanceX, distanceY);
                } else if (!isMultiTouch) {
                    // n is how far the left edge would remain past the screen's left after the
                    // move. Example: translateX -500 and distanceX -30 give 470, so the image
                    // pans; distanceX -600 gives -100 and pages.
                    float n = -translateX + distanceX;
                    if (n >= 0) { // 在图片内部拖动
                        currentImageView.translate(-distanceX, -distanceY);
                    } else {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    }
                }
            }
        } else if (count > 1 && Math.abs(distanceX) > Math.abs(distanceY)) {
            // 多个页面，且x轴移动长度大于y轴移动的长度才分发
            // 左右滑动
            setScrollState(false);

            super.onScroll(e1, e2, distanceX, distanceY);
        }
        // Always returns false; the work is done through super.onScroll or translate calls.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector is null unless the two-argument constructor ran.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = e.getX();
                moveY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                View view = getSelectedView();
                if (view instanceof ZoomImageView) {
                    currentImageView = (ZoomImageView) view;
                    float scale = currentImageView.getScale();
                    float imageWidth = currentImageView.getImageWidth();
                    float imageHeight = currentImageView.getImageHeight();
                    float currentHeight = imageHeight * currentImageView.getScale();
                    float[] values = new float[9];
                    currentImageView.getImageMatrix().getValues(values);
                    // Index 5 is the y translation, so translateY is the image top and
                    // translateYEnd its bottom.
                    float translateY = values[5];
                    float translateYEnd = currentHeight + translateY;
                    // On release the image snaps back vertically. A taller image has gaps above or
                    // below closed. A shorter one is pulled back when an edge has gone out past 0
                    // or realScreenHeight. Each snap animates over 200 ms.
                    if ((int) currentHeight > CommonBaseApplication.realScreenHeight) {
                        // Example for a tall image: height 3000, screen 2000 and translateY -1200
                        // put the bottom at 1800, so it scrolls down by 200 to meet the screen
                        // edge.
                        if (translateY > 0) {
                            currentImageView.animateScroll(-translateY, 200);
                        }
                        if (translateYEnd < CommonBaseApplication.realScreenHeight) {
                            currentImageView.animateScroll(CommonBaseApplication.realScreenHeight - translateYEnd, 200);
                        }
                    } else {
                        if (translateY < 0 && translateYEnd < CommonBaseApplication.realScreenHeight) {
                            currentImageView.animateScroll(-translateY, 200);
                        }
                        if (translateYEnd > CommonBaseApplication.realScreenHeight && translateY > 0) {
                            currentImageView.animateScroll(CommonBaseApplication.realScreenHeight - translateYEnd, 200);
                        }
                    }
                    // An image left below getScaleRate() is animated back to that scale around the
                    // point (realScreenWidth / 2, realScreenHeight / 2).
                    if (currentImageView.getScale() < currentImageView.getScaleRate()) {
                        currentImageView.animateZoom(currentImageView.getScaleRate(), CommonBaseApplication.realScreenWidth / 2,
                                CommonBaseApplication.realScreenHeight / 2, 200);
                    }
                }

                // Releasing ends the multi-touch state so the next single-finger drag can pan
                // again.
                isMultiTouch = false;
                setScrollState(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(true);
                break;
            // A second finger going down marks the gesture as multi-touch for onScroll.
            case MotionEvent.ACTION_POINTER_2_DOWN:// 双指按下
                isMultiTouch = true;
                break;

            default:
                break;
        }

        // Gallery's own handling always runs after this bookkeeping.
        return super.onTouchEvent(e);
    }

    /**
     * Auto-play step of HomeFragment: selects the given position directly. Gallery's animated move
     * reposts its step with no delay until its scroller's time is up, so a main looper that runs
     * everything due before its clock moves on never gets past it.
     */
    public void smoothScrollToNext(int position) {
        setSelection(position);
    }

    /**
     * Must be set to the number of banner items before paging works.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Double tap toggles zoom: above getScaleRate() it animates back to that rate, otherwise to
     * 1.0, both around the screen centre over 200 ms.
     */
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            View view = getSelectedView();
            if (view instanceof ZoomImageView) {
                currentImageView = (ZoomImageView) view;
                if (currentImageView.getScale() > currentImageView.getScaleRate()) {
                    currentImageView.animateZoom(currentImageView.getScaleRate(), CommonBaseApplication.realScreenWidth / 2,
                            CommonBaseApplication.realScreenHeight / 2, 200);
                } else {
                    currentImageView.animateZoom(1.0f, CommonBaseApplication.realScreenWidth / 2,
                            CommonBaseApplication.realScreenHeight / 2, 200);
                }
            }

            // Returning true marks the double tap as consumed by the detector.
            return true;
        }
    }

    /**
     * Compares only the x of the first and last events of the fling.
     */
    private boolean isFlingToRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }
}
