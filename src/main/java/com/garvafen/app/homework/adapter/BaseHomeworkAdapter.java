/*
 * Base for RecyclerView adapters of homework items: keeps the item list and a HomeworkCallback for
 * subclasses, which still supply holder creation, binding and item count.
 */
package com.garvafen.app.homework.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.homework.callback.HomeworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表适配器
 */
public abstract class  BaseHomeworkAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T>  datas;
    protected HomeworkCallback        callback;

    public BaseHomeworkAdapter() {
        this.datas = new ArrayList<>();
    }

    public void setCallback(HomeworkCallback callback) {
        this.callback = callback;
    }

    /**
     * Recreates an empty list if setDatas was given null, so callers never get null here.
     */
    public List<T> getDatas() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

}
