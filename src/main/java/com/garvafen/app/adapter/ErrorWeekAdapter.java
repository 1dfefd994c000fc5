/*
 * Backs a ListView of week entries, each shown as "name(count)" and coloured blue when its select
 * flag is set, grey otherwise. setWeekList swaps in a new list and triggers a redraw, and getView
 * reuses rows through a holder stored in the view's tag.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ErrorQuestionWeekListBean;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.List;

public class ErrorWeekAdapter extends BaseAdapter {
    private List<ErrorQuestionWeekListBean> weekList ;
    private Context context;

     public ErrorWeekAdapter(Context context, List<ErrorQuestionWeekListBean> weekList){
         this.context = context;
         this.weekList = weekList;
     }

    /**
     * Keeps the given list itself; notifyDataSetChanged makes the list view query getCount again
     * and rebind the visible rows.
     */
    public void setWeekList(List<ErrorQuestionWeekListBean> weekList){
         this.weekList = weekList;
         notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // weekList is dereferenced directly, so it must be non-null before the list view asks for
        // a count.
        return weekList.size();
    }

    @Override
    public Object getItem(int position) {
        return weekList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WeekViewHolder mViewHolder ;
        // A row is inflated only when no recycled view is offered; the holder goes into the tag so
        // later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.class_levenamel_item, null);
            mViewHolder = new WeekViewHolder();
            convertView.setTag(mViewHolder);
            mViewHolder.nameView = (TextView) convertView.findViewById(R.id.levelname_tv);
            mViewHolder.deliverView = convertView.findViewById(R.id.deliver);
        } else {
            mViewHolder = (WeekViewHolder) convertView.getTag();
        }

        // For example, week name "W3" with count 5 shows as "W3(5)".
        mViewHolder.nameView.setText(weekList.get(position).getWeekName() + "("+weekList.get(position).getCount()+")");
        TypefaceManager.getInstance(context).applyTypeface(mViewHolder.nameView);
        LogUtils.debug("position===1"+weekList.get(position).isSelect());
        // The colour is set in both branches because a recycled row may still carry the other
        // colour.
        boolean isSelect = weekList.get(position).isSelect();
        if (isSelect) {
            mViewHolder.nameView.setTextColor(Color.parseColor("#00A5FF"));
        } else {
            mViewHolder.nameView.setTextColor(Color.parseColor("#666666"));
        }

        return convertView;

    }

    /**
     * Holds the row's child views for reuse across binds.
     */
    static class WeekViewHolder {
        TextView nameView;
        View deliverView;
    }
}
