/*
 * Caches the views of one notice row so NoticeAdapter can bind them through public fields. Every
 * view is looked up once in the constructor. The voice list also has pull-to-refresh turned off
 * and refreshComplete called on it here, once per holder.
 */
package com.garvafen.app.homework.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.util.MultiImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoticeViewHolder  extends RecyclerView.ViewHolder {

    public RelativeLayout mainLayout;
    public View topDivideView;
    public ImageView headImg;
    public TextView nameTv;
    public CircleVideoView videoView;
    public MultiImageView multiImageView;
    public MultiImageView multiVideoView;
    public XRecyclerView voiceRecyclerView;
    public TextView assignmentContentTv;
    public TextView timeTv;
    public TextView nameTypeTv;
    public TextView replayTv;
    public View seatView;
    public View seatDivideView;
    public TextView fromSourceTv;
    public View bottomDivideView;
    public TextView classNameTv;

    /**
     * Every id must exist in school_assignment_item_layout, the layout NoticeAdapter inflates for
     * this holder. The casts assume each id names a view of the declared widget type; otherwise a
     * ClassCastException is thrown when the holder is created.
     */
    public NoticeViewHolder(View itemView) {
        super(itemView);
        mainLayout = ((RelativeLayout)itemView.findViewById(R.id.main_layout));
        topDivideView = itemView.findViewById(R.id.top_divide_view);
        headImg = ((ImageView)itemView.findViewById(R.id.head_img));
        nameTv = ((TextView) itemView.findViewById(R.id.name_tv));
        nameTypeTv = ((TextView) itemView.findViewById(R.id.name_type_tv));
        timeTv = ((TextView) itemView.findViewById(R.id.timeTv));
        assignmentContentTv = ((TextView) itemView.findViewById(R.id.assignment_content_tv));
        multiImageView = ((MultiImageView) itemView.findViewById(R.id.multiImagView));
        multiVideoView =  (MultiImageView) itemView.findViewById(R.id.multiVideo);
        voiceRecyclerView = (XRecyclerView)itemView.findViewById(R.id.recyclerview_voice);
        // Binding an audio row turns pull-refresh off again and calls reset on this list, so these
        // creation-time settings are not the only place the list is configured.
        voiceRecyclerView.setPullRefreshEnabled(false);
        voiceRecyclerView.setIsEnableRefresh(false);
        voiceRecyclerView.refreshComplete();

        videoView = (CircleVideoView)itemView.findViewById(R.id.videoView);
        replayTv = ((TextView) itemView.findViewById(R.id.replay_tv));
        seatView = itemView.findViewById(R.id.seat_view);
        seatDivideView = itemView.findViewById(R.id.seat_divide_view);
        fromSourceTv = (TextView) itemView.findViewById(R.id.from_source_tv);
        bottomDivideView = itemView.findViewById(R.id.bottom_divide_view);
        classNameTv = (TextView) itemView.findViewById(R.id.class_name_tv);
    }
}
