/*
 * Binds a list of audio items to rows. The row whose position equals AppContext's currentPlayIndex
 * gets a running frame animation and a visible lock overlay, and every other row hides both. The
 * playing row's AnimationDrawable is kept for getPlayingDrawable. scrollToItem brings an index
 * into view and picks a smooth or an instant scroll by its distance from the attached children.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.OvalImageView;

import app.tracking.ImageLoader;

public class AudioPlayingAdapter extends BaseRecyclerAdapter<AudioPlayingBean> {
    /**
     * Set whenever the current row is bound, and not cleared when that row later binds as not
     * playing.
     */
    private AnimationDrawable playingDrawable;
    private Context context;

    public AudioPlayingAdapter(Context ctx) {
        super(ctx,R.layout.audio_item_list);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, AudioPlayingBean bean) {
        RelativeLayout visitorLockLayout = (RelativeLayout) holder.findView(R.id.visitor_lock_layout);
        final ImageView animImg = (ImageView) holder.findView(R.id.anim_img);
        // The image is reset on every bind, so the cast on the next line holds only if
        // audio_bottom_anim inflates to an AnimationDrawable.
        animImg.setImageResource(R.drawable.audio_bottom_anim);
        AnimationDrawable animationDrawable =(AnimationDrawable) animImg.getDrawable();
        // 当前index，当前播放的
        if (position == AppContext.getInstance().currentPlayIndex && !animationDrawable.isOneShot()) {
            // Starts only for the current row and only when the drawable loops; a one-shot
            // drawable falls to the else branch, so its row is hidden.
            animationDrawable.start();
            animImg.setVisibility(View.VISIBLE);
            visitorLockLayout.setVisibility(View.VISIBLE);
            this.playingDrawable = animationDrawable;
        } else {
            // 重置
            if (animationDrawable.isRunning()) {
                // A running animation is stopped only on non-current rows; a current row that
                // reached here through the one-shot test is just hidden.
                if (position != AppContext.getInstance().currentPlayIndex) {
                    animationDrawable.stop();
                }
            }
            animImg.setVisibility(View.GONE);
            visitorLockLayout.setVisibility(View.GONE);
        }

        OvalImageView imageView = (OvalImageView) holder
                .findView(R.id.audio_play_img);
        if(NetworkUtils.isLargeScreen()) {
            imageView.setRoundBorderRadius(16);
        } else {
            imageView.setRoundBorderRadius(28);
        }

        ImageLoader.loadDrawableTarget(mContext, bean.getImage(), 0, 0, imageView);

        // 重置
        if (position != AppContext.getInstance().currentPlayIndex) {
            // Only non-current rows are reset to zero padding; the current row keeps whatever
            // padding bg_layout already has.
            holder.findView(R.id.bg_layout).setPadding(0,0,0,0);
        }


        holder.setText(R.id.audio_play_name,bean.getAudioName());
    }

    public AnimationDrawable getPlayingDrawable() {
        return playingDrawable;
    }

    private boolean scrollPending;
    private int pendingPosition;

    public void refresh (){
        // Rebinds every row, which moves the animation and overlay to the row that
        // currentPlayIndex now names.
        this.notifyDataSetChanged();
    }

    /**
     * Compares targetIndex with the layout positions of the first and last attached children:
     * above the range, inside it, or below it, with 15 positions as the limit between a smooth
     * scroll and a jump.
     */
    public void scrollToItem(RecyclerView recyclerView, int targetIndex) {
        if (recyclerView == null || targetIndex < 0) {
            return;
        }
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (targetIndex < firstVisibleItem) {
            // Example: visible 20 to 27, target 10 gives 27 - 10 = 17, which is above 15, so it
            // jumps; target 14 gives 13, so it scrolls smoothly.
            if ((lastVisibleItem - targetIndex) <= 15) {
                recyclerView.smoothScrollToPosition(targetIndex);
            } else {
                recyclerView.scrollToPosition(targetIndex);
            }
        } else if (targetIndex <= lastVisibleItem) {
            // Child index relative to the first attached child; for example, first 20 and target
            // 23 give child 3.
            int movePosition = targetIndex - firstVisibleItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the child's top moves it to the top edge; a negative top scrolls
                // back up.
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            if ((targetIndex - firstVisibleItem) <= 15) {
                recyclerView.smoothScrollToPosition(targetIndex);
                pendingPosition = targetIndex;
                scrollPending = true;
            } else {
                recyclerView.scrollToPosition(targetIndex);
            }
        }
    }




}
