package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * Small popup list of actions (copy, share, recall...) shown next to the anchor view; a tap on an
 * item closes it and reports the item.
 */
public class ContextMenuPopup extends ListPopupWindow {

    private final Context context;

    public ContextMenuPopup(Context context) {
        super(context);
        this.context = context;
        setWidth((int) (120 * context.getResources().getDisplayMetrics().density));
    }

    public void setItems(List<String> items) {
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
    }

    /** true: a tap outside closes the popup */
    public void setOutsideTouchable(boolean touchable) {
        setModal(touchable);
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
    }
}
