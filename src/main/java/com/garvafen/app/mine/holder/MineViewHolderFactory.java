/*
 * Maps a view type int to an inflated holder for the "mine" list: the four TYPE constants get
 * their own holders, -2 gets a divider row, and anything else gets an empty bar holder that keeps
 * the given type. Each holder is inflated against the parent without attaching, so the parent's
 * layout params apply while the list attaches the view itself. The four TYPE holders share the
 * same context and listener.
 */
package com.garvafen.app.mine.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.MaterialGridAdapter;
import com.garvafen.app.list.holder.BaseItemHolder;
import com.garvafen.app.list.holder.EmptyBarHolder;
import com.garvafen.app.list.holder.ItemHolderFactory;
import com.garvafen.app.list.item.DivideBarHolder;

public class MineViewHolderFactory extends ItemHolderFactory {

    public static final int TYPE_LOGIN_HEADER = 0;
    public static final int TYPE_UNLOGIN_HEADER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_MINE_LIST = 3;

    /**
     * Applied to create's type parameter; it declares no members and lists no allowed values.
     */
    @interface ViewType {
    }


    public static BaseItemHolder create(ViewGroup viewGroup, @ViewType int type, Context context, MaterialGridAdapter.GridItemListener listener) {
        switch (type) {
            // divider row
            case -2:
                // The divider holder is built with type -2 and no listener.
                return new DivideBarHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_divide_bar, viewGroup, false), -2);
            case TYPE_LOGIN_HEADER:
                return new MineLoginHeaderViewHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_mine_login_header_bar, viewGroup, false), TYPE_LOGIN_HEADER, listener);
            case TYPE_UNLOGIN_HEADER:
                return new MineUnloginHeaderViewHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_mine_unlogin_header_bar, viewGroup, false), TYPE_UNLOGIN_HEADER, listener);
            case TYPE_TITLE:
                return new MineTitleViewHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_mine_item_title_bar, viewGroup, false), TYPE_TITLE, listener);
            case TYPE_MINE_LIST:
                return new MineListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_mine_list_bar, viewGroup, false), TYPE_MINE_LIST, listener);
            default:
                // Unknown types such as 7 still get a holder, an empty bar tagged 7, rather than
                // causing a failure.
                return new EmptyBarHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_empty_bar, viewGroup, false), type);
        }

    }
}
