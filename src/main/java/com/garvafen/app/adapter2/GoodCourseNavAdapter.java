/*
 * Shows course navigation labels in a RecyclerView. setDatas supplies the items, and each bind
 * draws an item's name in one of two colors, depending on whether its position equals
 * selectedIndex, and sizes the spacer views around it. A tap records the tapped position as
 * selectedIndex, reports it with the whole list to the registered listener, and redraws every row
 * so the old and new selections both recolor. setSelectedIndex changes the highlight from outside
 * and likewise redraws all rows.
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
import com.garvafen.app.bean.BLGoodCourseNavBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.List;

public class GoodCourseNavAdapter extends RecyclerView.Adapter<GoodCourseNavAdapter.NavViewHolder> {

    private List<BLGoodCourseNavBean.DataBean.ListBean> datas;
    private Context context;
    /**
     * Position drawn in the selected color; starting at 0 means the first item is highlighted
     * before any tap.
     */
    private int selectedIndex = 0;

    public GoodCourseNavAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public List<BLGoodCourseNavBean.DataBean.ListBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is first called, counts as empty, so no rows are bound.
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<BLGoodCourseNavBean.DataBean.ListBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    private OnNavItemClickListener clickListener;

    public void setOnNavItemClickListener(OnNavItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnNavItemClickListener{
        void onItemClick(int position, List<BLGoodCourseNavBean.DataBean.ListBean> datas);
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bl_ai_course_nav_item, viewGroup, false);
        return new NavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavViewHolder viewHolder, int position) {
        // Each bound row gets fresh params with wrapped width and the full height of the list.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewHolder.nameView.setText(datas.get(position).getName());
        if(selectedIndex == position){
            // The first color marks the selected row and the second every other row; both branches
            // run because holders are reused across positions.
            viewHolder.nameView.setTextColor(Color.parseColor("#00A5FF"));
        }else{
            viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
        }

        // Spacer widths are set on every branch because a recycled holder keeps its previous
        // widths. The first item gets a 30dp left spacer and the others 36dp. Only the last item
        // gets a 12dp right spacer, so with three items the right spacer is nonzero only at
        // position 2.
        if(position == 0){
            viewHolder.leftSeatParams.width = StringUtils2.dp2px(BaseApplication.appContext, 30);
        }else{
            viewHolder.leftSeatParams.width = StringUtils2.dp2px(BaseApplication.appContext, 36);
        }
        if(position == getDatas().size()-1){
            viewHolder.rightSeatParams.width = StringUtils2.dp2px(BaseApplication.appContext, 12);
        }else{
            viewHolder.rightSeatParams.width = 0;
        }
        // With no listener registered, a tap does nothing, not even move the highlight. Otherwise
        // selectedIndex is updated before the callback runs, and all rows are redrawn after it.
        viewHolder.itemView.setOnClickListener(view->{
            if(clickListener!=null){
                this.selectedIndex = position;
                clickListener.onItemClick(position, datas);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Caches the spacer views' params so onBindViewHolder can change their widths in place. The
     * casts require the spacers' parent in the item layout to be a LinearLayout.
     */
    public class NavViewHolder extends RecyclerView.ViewHolder{
        public View leftSeatView;
        public View rightSeatView;
        public TextView nameView;
        public LinearLayout.LayoutParams leftSeatParams;
        public LinearLayout.LayoutParams rightSeatParams;
        public NavViewHolder(View itemView) {
            super(itemView);
            leftSeatView = itemView.findViewById(R.id.left_seat_view);
            leftSeatParams = (LinearLayout.LayoutParams) leftSeatView.getLayoutParams();
            rightSeatView = itemView.findViewById(R.id.right_seat_view);
            rightSeatParams = (LinearLayout.LayoutParams) rightSeatView.getLayoutParams();
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            TypefaceManager.getInstance(context).applyTypeface(nameView);
        }
    }
}
