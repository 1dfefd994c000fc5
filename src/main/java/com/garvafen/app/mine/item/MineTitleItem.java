/*
 * List item holding a single text, marked @NonNull at construction, and reporting view type 2.
 */
package com.garvafen.app.mine.item;

import androidx.annotation.NonNull;

import com.garvafen.app.list.item.ListItem;

public class MineTitleItem implements ListItem {
    private String text;

    public MineTitleItem(@NonNull String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getType() {
        return 2;
    }
}
