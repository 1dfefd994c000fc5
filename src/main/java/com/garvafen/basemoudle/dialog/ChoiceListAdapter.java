/*
 * Adapter for a dialog's choice list that renders each item's text with a chosen alignment, adds a
 * divider under every row except the last, and shows an optional radio button checked at the
 * selected index. Rows are inflated from list_cell_dialog, and their views are cached in a
 * ViewHolder stored as the view tag so recycled rows skip the lookups.
 */
package com.garvafen.basemoudle.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.TypefaceManager;
import com.example.basemoudle.R;

public class ChoiceListAdapter extends BaseAdapter {

    private CharSequence[] items;
    private int selectedIndex;
    private int gravity;
    private boolean showRadio = true;

    public boolean isShowRadio() {
        return showRadio;
    }

    public void setShowRadio(boolean showRadio) {
        this.showRadio = showRadio;
    }

    /**
     * gravity stays 0 here, so the text is centered.
     */
    public ChoiceListAdapter(CharSequence[] items,int selectedIndex){
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    /**
     * gravity 1 aligns text left, 2 aligns it right and anything else centers it; selectedIndex
     * stays 0, so with showRadio on the first row is checked.
     */
    public ChoiceListAdapter(CharSequence[] items,int gravity,int placeholder){
        this.items =items;
        this.gravity =gravity;
    }


    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position].toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_dialog, null, false);
            holder.titleTv = (TextView) view.findViewById(R.id.title_tv);
            TypefaceManager.getInstance(parent.getContext()).applyTypeface(holder.titleTv);
            holder.divider = view.findViewById(R.id.list_divider);
            holder.radio = (RadioButton) view.findViewById(R.id.rb_select);
            view.setTag(holder);
        }else {
            holder =(ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.titleTv.setVisibility(View.VISIBLE);
        // Gravity is set on every bind because a recycled row keeps the gravity it had before.
        if(gravity ==1){
            holder.titleTv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }else if(gravity ==2){
            holder.titleTv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        }else{
            holder.titleTv.setGravity(Gravity.CENTER);
        }
        holder.titleTv.setText(getItem(position));

        // Both branches are needed so a recycled row that was last does not keep its divider
        // hidden.
        if(position == getCount()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Visibility and check state are set on every bind so recycled rows drop their old radio
        // state.
        if (showRadio) {
            holder.radio.setVisibility(View.VISIBLE);
            if(selectedIndex== position){
               holder.radio.setChecked(true);
            }else{
               holder.radio.setChecked(false);
            }
        }else{
            holder.radio.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder{
        public TextView titleTv;
        public View divider;
        public RadioButton radio;
    }
}
