/*
 * Creates the row holder for a view type, inflating its layout into the parent without attaching
 * it. Type -2 gets a divider holder. Type -1 and every other type get the empty-bar holder, so an
 * unknown type still yields a holder.
 */
package com.garvafen.app.list.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvafen.app.R;
import com.garvafen.app.list.item.DivideBarHolder;

public class ItemHolderFactory {
    /**
     * These are the values ColorItem and DividerItem return from getType.
     */
    public static final int TYPE_EMPTY = -1;
    public static final int TYPE_DIVIDER = -2;

    @interface ViewType {
    }

    public static BaseItemHolder create(ViewGroup parent, @ViewType int viewType, Context context) {
        BaseItemHolder baseItemHolder;
        View v;
        switch (viewType) {
            case TYPE_EMPTY:
                v = LayoutInflater.from(context).inflate(R.layout.bl_item_empty_bar, parent, false);
                baseItemHolder = new EmptyBarHolder(context, v, viewType);
                break;
            case TYPE_DIVIDER:
                v = LayoutInflater.from(context).inflate(R.layout.bl_item_divide_bar, parent, false);
                baseItemHolder = new DivideBarHolder(context, v, viewType);
                break;

            default:
                v = LayoutInflater.from(context).inflate(R.layout.bl_item_empty_bar, parent, false);
                baseItemHolder = new EmptyBarHolder(context, v, viewType);
                break;
        }
        return baseItemHolder;
    }
}
