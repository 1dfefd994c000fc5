/*
 * Reports taps and long presses on list items by position.
 */
package com.garvafen.app.homework.callback;

public interface ItemClickListener {
    void onItemClick(int postion);
    boolean onItemLongClick(int postion);
}
