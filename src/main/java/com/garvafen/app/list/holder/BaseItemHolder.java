/*
 * Base holder for list rows; each subclass draws one ListItem at a given position in bind.
 */
package com.garvafen.app.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.list.item.ListItem;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

    public BaseItemHolder(View v) {
        super(v);
    }

    public abstract void bind(ListItem item, int position);
}
