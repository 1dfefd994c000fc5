// Stand-in for Matisse's SelectionSpec (com.zhihu.matisse.internal.entity, not served): the settings of
// the picker screen being opened, which SelectionCreator.forResult sets and MatisseActivity reads. Only
// the filters are kept here; the kind and count travel in the intent.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public final class SelectionSpec {

    public static List<Filter> filters = new ArrayList<>();

    private SelectionSpec() {
    }
}
