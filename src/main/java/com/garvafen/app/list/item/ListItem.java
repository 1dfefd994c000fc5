/*
 * Data for one list row; getType tells which holder layout should draw it.
 */
package com.garvafen.app.list.item;

public interface ListItem {

    int getType();
}
