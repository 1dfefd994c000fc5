package com.belsaren.businessmvvm.widget.flowview.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsaren.businessmvvm.widget.flowview.FlowLayout2;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a FlowLayout2: every item is inflated from layoutResId and filled in convert.
 * setNewData replaces the items and rebuilds the layout it is attached to.
 */
public abstract class BaseFlowLayout2Adapter<T, VH extends BaseFlowLayout2ViewHolder> {

    private final int layoutResId;
    private final List<T> data = new ArrayList<T>();
    private FlowLayout2 flowLayout;

    public BaseFlowLayout2Adapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void convert(VH helper, int position, T item);

    public void setNewData(List<T> newData) {
        List<T> items = newData == null ? null : new ArrayList<T>(newData);
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public void notifyDataSetChanged() {
        if (flowLayout != null) {
            flowLayout.rebuild();
        }
    }

    /** Called by FlowLayout2.setAdapter */
    public void attach(FlowLayout2 layout) {
        this.flowLayout = layout;
    }

    @SuppressWarnings("unchecked")
    public View createItemView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) createViewHolder(view);
        convert(holder, position, data.get(position));
        return view;
    }

    /**
     * Makes the holder of the class that a subclass names as VH, through its (View) constructor,
     * so that its convert gets the type it declares; BaseFlowLayout2ViewHolder when VH is not
     * named by a class.
     */
    private BaseFlowLayout2ViewHolder createViewHolder(View view) {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseFlowLayout2Adapter.class) {
            type = type.getSuperclass();
        }
        Type vh = type.getGenericSuperclass() instanceof ParameterizedType
                ? ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1] : null;
        if (!(vh instanceof Class)) {
            return new BaseFlowLayout2ViewHolder(view);
        }
        try {
            Constructor<?> constructor = ((Class<?>) vh).getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (BaseFlowLayout2ViewHolder) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(vh + " has no (View) constructor", e);
        }
    }
}
