/*
 * Gives each adapter class a stable integer code. The first instance of a class is stored at the
 * next index and reused for later instances of that class, and fromCode returns that stored
 * instance.
 */
package com.garvafen.app.adapter;

import java.util.ArrayList;
import java.util.List;

public class ItemTypeRegistry implements ChoiceCodec {
    private List<BaseBeanAdapter> items = new ArrayList<>();

    @Override
    public int toCode(BaseBeanAdapter baseBeanAdapter) {
        Class<?> cls = baseBeanAdapter.getClass();
        // The search runs from the end, and a class that is not found is appended, so codes only
        // grow.
        for (int size = this.items.size() - 1; size > -1; size--) {
            if (this.items.get(size).getClass() == cls) {
                return size;
            }
        }
        this.items.add(baseBeanAdapter);
        return this.items.size() - 1;
    }

    @Override
    public BaseBeanAdapter fromCode(int i) {
        return this.items.get(i);
    }
}
