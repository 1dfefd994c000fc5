/*
 * Drives a RecyclerView whose rows are BaseBeanAdapter items, each of which creates and binds its
 * own view holder. A ChoiceCodec, here an ItemTypeRegistry, converts each item to an integer view
 * type and back. getItemViewType encodes the item, onCreateViewHolder decodes the type and asks
 * that instance to create the holder, and onBindViewHolder hands the holder to the item at that
 * position.
 */
package com.garvafen.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiItemAdapter extends RecyclerView.Adapter {
    public static String TAG = "com.garvafen.app.w.a.i8";

    private List<BaseBeanAdapter> items = new ArrayList<>();
    private ChoiceCodec typeFactory = new ItemTypeRegistry();


    /**
     * A null or empty list is ignored, so this cannot be used to clear the rows; the old items
     * stay.
     */
    public void setData(List<BaseBeanAdapter> newDates) {
        if (newDates != null && !newDates.isEmpty()) {
            items.clear();
            addItems(newDates);
        }
    }

    public void addItems(List<BaseBeanAdapter> newData) {
        if (newData != null && !newData.isEmpty()) {
            for (BaseBeanAdapter elements : newData) {
                // Null entries are skipped, and every item that is added is attached to this
                // adapter.
                if (elements == null) {
                    continue;
                }
                items.add(elements);
                elements.attachAdapter(this);
            }
            // Notifies only once, after the whole batch has been appended.
            notifyDataSetChanged();

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseBeanAdapter viewAble = items.get(position);

        return typeFactory.toCode(viewAble);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseBeanAdapter viewModel = items.get(position);
        viewModel.innerBindVH(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder comes from whatever instance fromCode returns for the code, not from a
        // particular list item.
        BaseBeanAdapter baseAdapter = typeFactory.fromCode(viewType);
        return baseAdapter.innerCreateVH(parent);
    }

}
