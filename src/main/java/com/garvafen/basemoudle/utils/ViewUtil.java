package com.garvafen.basemoudle.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View-holder lookup for list items: finds a child view once and keeps it in the item view's tag.
 */
public class ViewUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
