/*
 * Shows the playlist of a video screen with a thumbnail and a name per row, highlighting the row
 * whose position equals the view model's play index. Each bind reads that index afresh, so the
 * highlight moves only once rows are rebound. smoothScrollToItem is a separate helper: it brings a
 * row to the top when the row is visible, and otherwise scrolls until it appears.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PlayingListAdapter extends BaseRecyclerAdapter<VideoPlayingBean> {
    private Context context;
    private TextView nameTv;
    /**
     * Supplies the current play index through getPlayIndex(); its value is cast to Integer and
     * unboxed on each bind.
     */
    private VideoPlayingViewModel positionProvider;

    public PlayingListAdapter(Context context,VideoPlayingViewModel positionProvider) {
        super(context, R.layout.playing_list_layout);
        this.context = context;
        this.positionProvider = positionProvider;
    }
    /**
     * Uses the layout positions of the first and last attached children as the visible range, and
     * picks the scroll method by where the target lies relative to them.
     */
    public void smoothScrollToItem(XRecyclerView recyclerView, int position) {
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // The child offset equals the distance from the first visible row. With first visible
            // 4 and target 6, child 2's top is used, and scrolling by it moves row 6 to the top
            // edge.
            int movePosition = position - firstVisibleItemPosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();

                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, VideoPlayingBean item) {
        // nameTv is overwritten on every bind, so it always refers to the row most recently bound.
        nameTv = (TextView) holder.findView(R.id.playing_list_nametv);
        holder.setText(R.id.playing_list_nametv, item.getVideoName());
        // The thumbnail is centre-cropped and then given 6-unit rounded corners; the same drawable
        // serves as placeholder and error image.
        Glide.with(context)
                .load(item.getImage())
                .asBitmap()
                .error(R.drawable.action_bg_icon)
                .placeholder(R.drawable.action_bg_icon)
                .transform(
                        new CenterCrop(context),
                        new RoundedCornerTransformation(context, 6, 0, context.getResources().getColor(R.color.transparent))
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.findView(R.id.show_img));

        View itemLayout = holder.findView(R.id.item_layout);
        // A null play index would throw here while unboxing; -1 or any value beyond the list
        // leaves every row in the grey style.
        if (position == (Integer) positionProvider.getPlayIndex().getValue()) {
            nameTv.setTextColor(Color.parseColor("#ffffff"));
            // The background is recoloured in place, so the item_layout background must be a
            // GradientDrawable; mutate() gives each row its own, as rows share the resource's state.
            GradientDrawable drawable = (GradientDrawable) itemLayout.getBackground().mutate();
            drawable.setColor(Color.parseColor("#00A5FF"));
        } else {
            nameTv.setTextColor(Color.parseColor("#333333"));
            GradientDrawable drawable = (GradientDrawable) itemLayout.getBackground().mutate();
            drawable.setColor(Color.parseColor("#F0F0F0"));
        }
    }
}
