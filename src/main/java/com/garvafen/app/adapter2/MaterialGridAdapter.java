/*
 * Shows list items in a RecyclerView grid. Each item's type is its view type, and
 * MineViewHolderFactory builds the matching holder with the owning activity and the shared
 * listener. setDataList swaps in a new list and redraws everything. applySpanSize gives the
 * GridLayoutManager a lookup that returns one span for every position.
 */
package com.garvafen.app.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.list.holder.BaseItemHolder;
import com.garvafen.app.list.item.ListItem;
import com.garvafen.app.mine.holder.MineViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class MaterialGridAdapter extends RecyclerView.Adapter<BaseItemHolder> {

    /**
     * Starts empty; getItemCount counts a null list as zero items.
     */
    private List<ListItem> dataList;

    private GridItemListener listener;

    private Activity activity;

    public MaterialGridAdapter(Activity activity, GridItemListener listener) {
        this.activity = activity;
        this.listener = listener;
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the end of the list fall back to view type 0.
        if (position < dataList.size()) {
            return dataList.get(position).getType();
        }

        return 0;
    }


    public void setDataList(List<ListItem> dataList){
        // Keeps the caller's list reference rather than a copy of its contents, and
        // notifyDataSetChanged rebinds every visible holder.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bind(dataList.get(position), position);
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory receives the activity rather than the parent's context, plus the same
        // listener for every holder.
        return MineViewHolderFactory.create(parent, viewType, activity, listener);
    }

    /**
     * Every branch returns 1, so each item fills one column of the grid.
     */
    public void applySpanSize(GridLayoutManager gridLayoutManager){
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                getItemViewType(position);
                if (position == 0){
                    return 1;
                }
                if ((position-1)<dataList.size()){
                    ListItem item = dataList.get(position-1);
                    item.getType();
                }
                return 1;
            }
        });
    }

    /**
     * Handed to every holder through the factory; onItemClick receives the adapter position, the
     * item and a separate position value.
     */
    public interface GridItemListener{
        void onItemClick(View view, int adapterPosition, ListItem listItem, int position);
        void onChildClick(View view);
    }
}
