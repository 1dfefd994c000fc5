/*
 * Shows a horizontal strip of system names in which the item at selectedPosition is drawn in the
 * highlight colour and the rest in the default colour. setDatas and setSelectedPosition each
 * redraw every item. A tap stores the tapped position as the selection, reports it with the whole
 * list to the listener and redraws. Each item's left and right spacer widths are set on every
 * bind, so the strip gets its own gaps at the first and last items.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLAICourseNavBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.List;

/**
 * AI 课程顶部的横向体系导航条，选中项高亮，点击时回调所选位置。
 */
public class CourseNavAdapter extends RecyclerView.Adapter<CourseNavAdapter.NavViewHolder> {

    private List<BLAICourseNavBean.DataBean.ListBean> datas;
    private Context context;
    /**
     * Starts at 0, so the first item is highlighted before any tap or setSelectedPosition call; it
     * is not checked against the list size.
     */
    private int selectedPosition = 0;

    public CourseNavAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDatas(List<BLAICourseNavBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // datas stays null until setDatas is called, which gives an empty strip.
        return datas == null ? 0 : datas.size();
    }

    private OnItemSelectListener selectListener;

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, List<BLAICourseNavBean.DataBean.ListBean> dataList);
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bl_ai_course_nav_item, viewGroup, false);
        return new NavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavViewHolder viewHolder, int position) {
        // Every item gets wrap-content width and the strip's full height, replacing the layout
        // params from inflation.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewHolder.nameView.setText(datas.get(position).getSystem_name());
        if (selectedPosition == position) {
            viewHolder.nameView.setTextColor(Color.parseColor("#00A5FF"));
        } else {
            viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
        }

        // Leading gap is 30 for the first item and 36 for the others, and the trailing gap is 12
        // only after the last item, else 0. These numbers are passed through StringUtils2.dp2px
        // with the app context.
        if (position == 0) {
            viewHolder.leftSeatParams.width = StringUtils2.dp2px(BaseApplication.appContext, 30);
        } else {
            viewHolder.leftSeatParams.width = StringUtils2.dp2px(BaseApplication.appContext, 36);
        }
        if (position == datas.size() - 1) {
            viewHolder.rightSeatParams.width = StringUtils2.dp2px(BaseApplication.appContext, 12);
        } else {
            viewHolder.rightSeatParams.width = 0;
        }
        // position is captured at bind time. Without a listener a tap changes nothing, not even
        // the highlight.
        viewHolder.itemView.setOnClickListener(view -> {
            if (selectListener != null) {
                this.selectedPosition = position;
                selectListener.onItemSelected(position, datas);
                notifyDataSetChanged();
            }
        });
    }

    public class NavViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout.LayoutParams leftSeatParams;
        public LinearLayout.LayoutParams rightSeatParams;

        public NavViewHolder(View itemView) {
            super(itemView);
            // The spacer params are read once per holder and their widths are changed in
            // onBindViewHolder. The casts assume both spacers sit in a LinearLayout.
            leftSeatParams = (LinearLayout.LayoutParams) itemView.findViewById(R.id.left_seat_view).getLayoutParams();
            rightSeatParams = (LinearLayout.LayoutParams) itemView.findViewById(R.id.right_seat_view).getLayoutParams();
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            TypefaceManager.getInstance(context).applyTypeface(nameView);
        }
    }
}
