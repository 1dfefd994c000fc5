/*
 * Binds parent-note list rows. Each bind applies the shared typeface to three views, picks the row
 * icon from the title text, sets the title, and shows a spacer only on the first row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassParentNotesBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class ClassNoteAdapter extends BaseRecyclerAdapter<ClassParentNotesBean> {
    public ClassNoteAdapter(Context context){
        super(context,R.layout.list_class_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final ClassParentNotesBean item) {
        int[] ids = new int[]{R.id.name_tv, R.id.state_tv,R.id.red_circle};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = holder.findView(ids[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }
       // The match is case-sensitive over three spellings: "Week 3" and "WEEK 3" get the
       // parent-notes icon, while "wEEK 3" gets the lesson icon. A null title would throw here.
       if(item.getTitle().contains("Week")||item.getTitle().contains("week")||item.getTitle().contains("WEEK")){
           holder.setImageRes(R.id.imv_photo,R.drawable.parent_notes_icon);
       }else{
           holder.setImageRes(R.id.imv_photo,R.drawable.lesson_item_icon);
       }
        holder.setText(R.id.name_tv,item.getTitle());
        // Both branches set visibility because holders are recycled. Without the else, a holder
        // reused from the first row would keep its spacer at a later position.
        if(position==0){
            holder.setVisible(R.id.seat_view0,true);
        }else{
            holder.setVisible(R.id.seat_view0,false);
        }
    }
}
