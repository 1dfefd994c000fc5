/*
 * Wraps one inflated item view and caches lookups of its children by id, so repeated getView and
 * setText calls skip findViewById.
 */
package com.belsaren.businessmvvm.widget.flowview.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * One item of a FlowLayout2: the inflated item view plus lookups of its child views.
 */
public class BaseFlowLayout2ViewHolder {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<View>();

    public BaseFlowLayout2ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, so it is searched again on every call. The cast to V is
        // unchecked, so a wrong type fails where the caller assigns the result.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseFlowLayout2ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
