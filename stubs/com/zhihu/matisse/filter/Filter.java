// Stand-in for Matisse's Filter (com.zhihu.matisse.filter, not served): base of the size/type filters
// given to SelectionCreator.addFilter. The picker asks each filter about every picked item and leaves out
// an item that one refuses, showing the cause's message; a filter passes items of kinds it doesn't constrain.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** The kinds of media this filter looks at; items of other kinds pass it. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item may not be picked, or null when it may. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
