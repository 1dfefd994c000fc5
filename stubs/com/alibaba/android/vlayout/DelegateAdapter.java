// Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout; the served vlayout builds on the
// old support RecyclerView, not androidx). The app only subclasses DelegateAdapter.Adapter: an androidx
// RecyclerView adapter that also names the LayoutHelper of its section.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public class DelegateAdapter {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
