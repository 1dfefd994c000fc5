/*
 * Drives a card-carousel effect for a ViewPager: while the user swipes, the card being left and
 * the card being approached trade elevation, and they also trade scale when expanded mode is on.
 * The constructor registers the instance as a page-change listener. onPageScrolled then reads card
 * views from the CardAdapter on each scroll frame. setExpanded animates only the current card when
 * the mode flips. lastOffset is carried from frame to frame to tell which way the swipe is going.
 */
package com.garvafen.app.newstudy.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.belsaren.businessmvvm.ui.adapter.CardAdapter;

public class CardPageChangeListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * When true, cards are scaled up to 1.1 in addition to the elevation change; when false, only
     * elevation follows the scroll.
     */
    private boolean expanded;

    private ViewPager viewPager;
    private CardAdapter cardAdapter;
    /**
     * Offset from the previous in-range scroll frame; onPageScrolled compares it with the new
     * offset to detect direction.
     */
    private float lastOffset;

    public CardPageChangeListener(ViewPager viewPager, CardAdapter cardAdapter) {
        this.viewPager = viewPager;
        // Only the page-change listener is registered here; transformPage is not attached to the
        // pager by this class.
        viewPager.addOnPageChangeListener(this);
        this.cardAdapter = cardAdapter;
    }

    public void setExpanded(boolean expanded) {
        // Animates only on an actual change of mode, so calling with the current value does
        // nothing; only the card at the current item is animated, and other cards are adjusted
        // later by onPageScrolled.
        if (this.expanded && !expanded) {
            final FrameLayout cardViewAt = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
            if (cardViewAt != null) {
                cardViewAt.animate().scaleY(1.0f);
                cardViewAt.animate().scaleX(1.0f);
            }
        }
        else if (!this.expanded && expanded) {
            final FrameLayout cardViewAt2 = cardAdapter.getCardViewAt(viewPager.getCurrentItem());
            if (cardViewAt2 != null) {
                cardViewAt2.animate().scaleY(1.1f);
                cardViewAt2.animate().scaleX(1.1f);
            }
        }
        this.expanded = expanded;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Elevation runs from base (far card) to 8×base (focused card). For example, a forward
        // swipe at offset 0.3 gives the current card scale 1.07 and elevation 5.9×base, and the
        // next card scale 1.03 and elevation 3.1×base.
        final float baseElevation = this.cardAdapter.getBaseElevation();
        int currentPosition;
        float realOffset;
        // a shrinking offset means the pager is moving back to the previous page
        if (this.lastOffset > positionOffset) {
            // On a backward swipe, position+1 is the card being left and realOffset is flipped, so
            // that 1.0 always means "fully on the target card".
            currentPosition = position + 1;
            realOffset = 1.0f - positionOffset;
        } else {
            realOffset = positionOffset;
            currentPosition = position;
            position++;
        }
        // Skips frames where either index is past the last card; lastOffset is then left
        // unchanged.
        if (position <= this.cardAdapter.getCount() - 1 && currentPosition <= this.cardAdapter.getCount() - 1) {
            final CardView cardViewAt = this.cardAdapter.getCardViewAt(currentPosition);
            if (cardViewAt != null) {
                if (this.expanded) {
                    final float scaleX = (float)(1.0f + (1.0f - realOffset) * 0.1);
                    cardViewAt.setScaleX(scaleX);
                    cardViewAt.setScaleY(scaleX);
                }
                cardViewAt.setCardElevation(baseElevation * 7.0f * (1.0f - realOffset) + baseElevation);
            }
            final CardView cardViewAt2 = this.cardAdapter.getCardViewAt(position);
            if (cardViewAt2 != null) {
                if (this.expanded) {
                    final float scaleY = (float)(realOffset * 0.1 + 1.0);
                    cardViewAt2.setScaleX(scaleY);
                    cardViewAt2.setScaleY(scaleY);
                }
                cardViewAt2.setCardElevation(baseElevation + 7.0f * baseElevation * realOffset);
            }
            this.lastOffset = positionOffset;
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
