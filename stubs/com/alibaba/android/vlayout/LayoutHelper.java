// Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout; the served vlayout builds on the old
// support RecyclerView, not androidx): describes how one adapter's section of a list is laid out. The app
// only passes helpers through to DelegateAdapter.Adapter.onCreateLayoutHelper.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
