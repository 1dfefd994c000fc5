/*
 * A ListView adapter that shows level names from a list, colouring the selected level's name blue
 * and all others dark grey. setLevels replaces the list and redraws the rows. Row views are reused
 * through a holder kept in each view's tag, so the child views are looked up only once per
 * inflated row.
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
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.List;

public class LevelAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list whose size sets the row count; it must be non-null once the list view asks for
     * a count.
     */
    private List<OpenClassBean.DataBean.LevelBean> levels;

    public LevelAdapter(Context context,List<OpenClassBean.DataBean.LevelBean> levels){
        this.context=context;
        this.levels=levels;
    }
    /**
     * Swaps in the given list reference and notifies the list view so every visible row is bound
     * again.
     */
    public void setLevels(List<OpenClassBean.DataBean.LevelBean> levels){
        this.levels=levels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids follow positions and are not stable when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
           LevelViewHolder viewHolder=null;
           // A new row is inflated only when no view is offered for reuse; the holder is stored as
           // the tag so that later reuse can skip findViewById.
           if(convertView==null){
               convertView= LayoutInflater.from(context).inflate(R.layout.class_levenamel_item,null);
               viewHolder=new LevelViewHolder();
               convertView.setTag(viewHolder);
               viewHolder.levelNameTv=(TextView) convertView.findViewById(R.id.levelname_tv);
               viewHolder.deliverView=convertView.findViewById(R.id.deliver);
           }else{
               viewHolder= (LevelViewHolder) convertView.getTag();
           }

        viewHolder.levelNameTv.setText(levels.get(position).getActivity_level_name());
        TypefaceManager.getInstance(context).applyTypeface(viewHolder.levelNameTv);
           LogUtils.debug("position===1"+levels.get(position).getIsSelect());
        // The colour is set in both branches because a reused row may still carry the colour of
        // the level it showed before.
        if(levels.get(position).getIsSelect()){
            ((TextView)viewHolder.levelNameTv).setTextColor(Color.parseColor("#00A5FF"));
        }else{
            ((TextView)viewHolder.levelNameTv).setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

    /**
     * Caches a row's child views so getView can rebind a reused row without looking them up again.
     */
    static class LevelViewHolder{
        TextView levelNameTv;
        View deliverView;

    }
}
