/*
 * Shows a list of home summary items as cards in a RecyclerView. Each item's own type decides its
 * view type, and CardFactory builds a matching holder that is given the application context and
 * the shared click listener. Each holder then binds its item and position. setDataList swaps in a
 * new list and redraws everything. applySpanSize gives a GridLayoutManager a lookup that returns 4
 * spans for every position.
 */
package com.garvafen.app.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.home.cards.CardFactory;
import com.garvafen.app.home.cards.CardHolder;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;

import java.util.ArrayList;
import java.util.List;

public class ContentGridAdapter extends RecyclerView.Adapter<CardHolder> {

    /**
     * Starts as an empty list, so the adapter shows nothing until setDataList is called;
     * getItemCount counts a null list as zero items.
     */
    private List<HomeSummaryItem> dataList;

    private GridItemListener listener;

    public ContentGridAdapter(GridItemListener listener) {
        this.listener = listener;
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the end of the list fall back to view type 0 instead of throwing.
        if (position < dataList.size()) {
            return dataList.get(position).getType();
        }

        return 0;
    }

    public void setDataList(List<HomeSummaryItem> dataList) {
        // Keeps the caller's list reference, so later changes to that list show up only after
        // another notify call; notifyDataSetChanged rebinds every visible card.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.bind(dataList.get(position), position);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders get the application-wide context rather than the parent's, along with the
        // listener given to the constructor.
        return CardFactory.createHolder(parent, viewType, BaseApplication.appContext, listener);
    }

    /**
     * Every branch of the lookup returns 4, so on a four-span grid each card takes a full row.
     */
    public void applySpanSize(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                getItemViewType(position);
                if (position == 0) {
                    return 4;
                }
                if (position - 1 < dataList.size()) {
                    HomeSummaryItem item = dataList.get(position - 1);
                    item.getType();
                }
                return 4;
            }
        });
    }

    /**
     * Implemented by the screen that owns the adapter and handed to every holder through
     * CardFactory.
     */
    public interface GridItemListener {
        void onItemClick(View view, int adapterPosition, HomeSummaryItem data, int position);

        void onChildClick(View view);
    }
}
