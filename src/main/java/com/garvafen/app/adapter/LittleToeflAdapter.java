/*
 * Shows rows of grouped items, where each row holds its own horizontally scrolling list run by
 * LittleToeflAdapter2 with that row's system name and item list.
 */
package com.garvafen.app.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LittleTOEFLBean;

import java.util.List;

public class LittleToeflAdapter extends BaseLoadMoreAdapter<LittleTOEFLBean.DataBean> {
    private int itemPaddingLeft;
    private int itemPaddingRight;
    private Activity activity;

    public LittleToeflAdapter(Activity activity, com.alibaba.android.vlayout.LayoutHelper helper) {
        super(activity, R.layout.toef_style_layout, helper);
        this.activity = activity;
    }

    public void setItemPadding(int paddingleft, int paddingright) {
        this.itemPaddingLeft = paddingleft;
        this.itemPaddingRight = paddingright;
    }

    @Override
    public void setData(List<LittleTOEFLBean.DataBean> data) {
        super.setData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LittleTOEFLBean.DataBean item) {
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous row's items or layout manager.
        RecyclerView rv = holder.findView(R.id.toef_style_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        LittleToeflAdapter2 adapter2 = new LittleToeflAdapter2(activity, item.getSystem_name());
        // The inner list learns this row's place among the rows, for its top margin and its
        // bottom filler.
        adapter2.setPositionInfo(position, data.size());
        rv.setAdapter(adapter2);
        // Items are handed over after setPositionInfo and setAdapter, so the inner adapter already
        // knows its row position when the items arrive.
        adapter2.setData(item.getList());
    }
}
