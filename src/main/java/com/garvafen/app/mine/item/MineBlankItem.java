/*
 * List item with no data; it only reports view type 0.
 */
package com.garvafen.app.mine.item;

import com.garvafen.app.list.item.ListItem;

public class MineBlankItem implements ListItem {
    @Override
    public int getType() {
        return 0;
    }
}
