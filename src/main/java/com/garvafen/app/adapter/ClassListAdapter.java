/*
 * Shows a list of class entries in a ListView-style adapter. Each row displays the class name in
 * the app typeface and is coloured by the entry's chosen flag. setClassList swaps in a whole new
 * list and triggers a redraw. getView reuses rows through a ViewHolder stored in the view tag.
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
import com.garvafen.app.bean.StudyIndexBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.List;

public class ClassListAdapter extends BaseAdapter {
    private Context context;
    private List<StudyIndexBean.DataBean.ClassListBean> classList;

    public ClassListAdapter(Context context, List<StudyIndexBean.DataBean.ClassListBean> classList) {
        this.context = context;
        this.classList = classList;
    }

    /**
     * Replaces the backing list and notifies observers, so the list view calls getCount again and
     * rebinds the visible rows.
     */
    public void setClassList(List<StudyIndexBean.DataBean.ClassListBean> classList) {
        this.classList = classList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classList.size();
    }

    @Override
    public Object getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so ids do not stay the same across list
        // replacements.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when no recycled view is supplied. The holder is stored as the
        // tag so later calls can reuse the views already found.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.class_levenamel_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.levelname_tv);
            holder.deliverView = convertView.findViewById(R.id.deliver);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(classList.get(position).getClass_name());
        TypefaceManager.getInstance(context).applyTypeface(holder.nameView);// 字体替换
        // Chosen classes get the blue highlight and others get grey. Both branches must set a
        // colour because a recycled row keeps whatever colour it had last.
        if (classList.get(position).isChoose()){
            holder.nameView.setTextColor(Color.parseColor("#00A5FF"));
        }else {
            holder.nameView.setTextColor(Color.parseColor("#666666"));
        }


        return convertView;
    }


    static class ViewHolder{
        TextView nameView;
        View deliverView;
    }
}
