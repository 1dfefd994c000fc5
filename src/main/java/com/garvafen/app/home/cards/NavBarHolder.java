/*
 * Shows a horizontally scrolling row of nav entries inside a home card, with a progress strip
 * (progressLayout) whose left and right paddings shift as the row scrolls. The constructor finds
 * the views and gives the row a horizontal LinearLayoutManager. bind stores the position and item,
 * attaches a new NavAdapter built from the item's nav list, and replaces the scroll listener. The
 * NavAdapter constructor and onBindViewHolder read the holder's recyclerView, progressLayout,
 * spacing and clickListener, so bind needs a holder built with a non-null itemView. Entry taps
 * reach clickListener with type 3, while a frame_layout click passes the holder's viewType.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLHomeSummaryTopBean;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.home.summaryitem.NavItem;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;

import java.util.List;

public class NavBarHolder extends CardHolder implements View.OnClickListener {
    private Context context;
    private int position;
    /**
     * Item from the last bind; it is passed to clickListener with every click.
     */
    private HomeSummaryItem item;
    private RecyclerView recyclerView;

    /**
     * Listener added by the last bind, kept so the next bind can remove it.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Kept as a field because the scroll listener reads child count, item count and first visible
     * position from it.
     */
    private LinearLayoutManager layoutManager;


    private ContentGridAdapter.GridItemListener clickListener;
    private int viewType;

    /**
     * Set from getNavPosition in bind and read by NavAdapter.onBindViewHolder as the horizontal
     * spacing subtracted before the gaps are split.
     */
    private int spacing = 0;

    /**
     * Strip whose left and right padding mark which part of the nav row is on screen.
     */
    private RelativeLayout progressLayout;

    public NavBarHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener clickListener) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
        this.clickListener = clickListener;
        // With a null itemView every view field stays null, and bind cannot run on such a holder.
        if (itemView != null) {


            RelativeLayout mainContainer = itemView.findViewById(R.id.main_layout);
            // All four paddings of the main container are set to zero.
            mainContainer.setPadding(0, 0, 0, 0);


            recyclerView = (RecyclerView) itemView.findViewById(R.id.item_rv);
            // Focus is turned off for the nested row in both normal and touch mode.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);

            layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);

            recyclerView.setLayoutManager(layoutManager);

            progressLayout = itemView.findViewById(R.id.progress_layout);

        }
    }

    @Override
    public void onClick(View view) {
        //防止快速点击
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }

        // Only the frame_layout id leads to a callback, and it passes the holder's own viewType.
        if (view.getId() == R.id.frame_layout) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item, viewType);
            }
        }
    }

    @Override
    public void bind(final HomeSummaryItem item, final int position) {
        this.position = position;
        this.item = item;

        // The item must be a NavItem; any other HomeSummaryItem throws ClassCastException here.
        NavItem itemBean = (NavItem) item;

        spacing = itemBean.getNavPosition();

        // A new adapter is made on each bind; its constructor also scrolls to the start and resets
        // the strip when there are more than 4 entries.
        NavAdapter navAdapter = new NavAdapter(context, item);
        // Captured as final by the scroll listener below, so later setDatas calls do not change
        // the list it divides by.
        final List<BLHomeSummaryTopBean.DataBean.NavBean> navs = itemBean.getNavs();
        recyclerView.setAdapter(navAdapter);
        // The listener from the previous bind is removed before a new one is added, so a recycled
        // holder runs only the listener for its current nav list.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取LinearLayoutManager相关数据
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Width of the bar per nav entry; with a 350 px bar and 7 entries this is 50 px.
                // An empty nav list leaves the bar as it is.
                if (navs.isEmpty()) {
                    return;
                }
                int leng = (int) (progressLayout.getWidth()/navs.size());

                // Only rightward moves faster than 10 px per callback update the strip here.
                if (dx > 0) {
                    if (dx > 10) {
                        if (null != progressLayout) {
                            // At the end of the row the left padding covers all but 4 slots: with
                            // a 50 px slot, 8 entries, first visible 4 and 4 visible, 4 + 4 >= 8
                            // gives left padding 50 * (8 - 4) = 200 and right padding 0.
                            if (visibleItemCount + pastVisibleItemPosition >= totalItemCount) {
                                int emptyWidth = leng * (totalItemCount - 4);
                                progressLayout.setPadding(emptyWidth, 0, 0, 0);
                            } else {
                                // Mid-row: with a 50 px slot, 8 entries, first visible 2 and 4
                                // visible, left padding is 50 * 2 = 100 and right padding is 50 *
                                // (8 - 4 - 2) = 100.
                                int emptyWidth = leng * pastVisibleItemPosition;
                                int fullWidth = leng * (totalItemCount - visibleItemCount - pastVisibleItemPosition);
                                progressLayout.setPadding(emptyWidth, 0, fullWidth, 0);
                            }
                        }
                    }
                } else {
                    // 滚动速度较小(<10)时不更新进度条
                    if (null != progressLayout && dx < -10) {
                        // Back at the first entry the strip sits at the left: with 8 entries and a
                        // 50 px slot the right padding is 50 * (8 - 4) = 200.
                        if (pastVisibleItemPosition == 0) {
                            int emptyWidth = leng * (totalItemCount - 4);
                            progressLayout.setPadding(0, 0, emptyWidth, 0);
                        } else {
                            // 还有2边都要移动一部分
                            int emptyWidth = leng * pastVisibleItemPosition;
                            // This branch uses 4 where the rightward branch uses visibleItemCount:
                            // first visible 1, 8 entries and a 50 px slot give left 50 and right
                            // 50 * (8 - 1 - 4) = 150.
                            int full = leng * (totalItemCount - pastVisibleItemPosition - 4);
                            progressLayout.setPadding(emptyWidth, 0, full, 0);
                        }

                    }
                }
            }
        };
        // Added only after the old one is removed, so each bind leaves one listener from this
        // holder on the row.
        recyclerView.addOnScrollListener(scrollListener);

    }

    /**
     * Non-static inner adapter, so it reaches the holder's views, spacing and clickListener
     * directly.
     */
    public class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavItemHolder> {
        private Context context;

        private List<BLHomeSummaryTopBean.DataBean.NavBean> navItems;
        private HomeSummaryItem item;

        public NavAdapter(Context context, HomeSummaryItem item) {
            this.context = context;
            this.item = item;
            // The same list the holder's scroll listener captures as navs.
            navItems = ((NavItem) item).getNavs();



            // More than 4 entries shows the strip; a null list or 4 or fewer entries hides it.
            if (null != navItems && navItems.size() > 4) {
                if (null != recyclerView) {
                    // Starting at the first entry matches the initial strip padding set below,
                    // which places the strip at the left.
                    recyclerView.scrollToPosition(0);
                }

                // Slot width from a fixed 35 dp: if 35 dp is 105 px and there are 7 entries, leng
                // is 15 and the right padding is 15 * (7 - 4) = 45.
                int leng =(int)( StringUtils2.dpToPx(BaseApplication.appContext,35)/ navItems.size());
                int emptyWidth = leng * (navItems.size()-4);
                progressLayout.setVisibility(View.VISIBLE);

                progressLayout.setPadding(0, 0, emptyWidth, 0);
            } else {
                progressLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // A null list shows no entries.
            return null == navItems ? 0 : navItems.size();
        }

        /**
         * Replaces the list and redraws every row; the strip padding and the list held by the
         * scroll listener stay as they were.
         */
        public void setDatas(List<BLHomeSummaryTopBean.DataBean.NavBean> navItem) {

            this.navItems = navItem;
            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder(NavItemHolder holder, final int position) {

            // A quarter of the realScreenWidth value minus 40 dp, so four entries share that width.
            int width = (AppContext.getInstance().realScreenWidth - StringUtils2.dpToPx(context, 40)) / 4;

            // The title may use the entry width minus 10 dp.
            holder.titleView.setMaxWidth(width - StringUtils2.dpToPx(BaseApplication.appContext, 10));
            holder.titleView.setText(navItems.get(position).getTitle());
            // The same drawable is shown while loading and on error.
            ImageLoader.loadDrawableTarget(context, navItems.get(position).getImage(),
                    R.drawable.bl_round_corner_square, R.drawable.bl_round_corner_square,holder.icon);

            // At this point spacing still refers to the holder's field, since the local of the
            // same name is declared on the next line.
            int horizontalSpacing = spacing;
            // Left gap: with realScreenWidth 1080, 40 dp as 120 px and horizontalSpacing 300, it
            // is (1080 - 120 - 300) / 3 = 220; the first entry gets 20 dp instead.
            int spacing = (AppContext.getInstance().realScreenWidth - StringUtils2.dpToPx(context, 40) - horizontalSpacing) / 3;
            if (position == 0) {
                spacing = StringUtils2.dpToPx(context, 20);
            }

            // These params belong to the content layout itself, so the margins set here apply to
            // that view; they are set on each bind because holders are reused.
            holder.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.layoutParams.leftMargin = spacing;

            // Entries from index 4 on get a 20 dp right margin; the others are reset to 0 so a
            // reused holder drops an earlier margin.
            if(position > 3) {
                holder.layoutParams.rightMargin = StringUtils2.dpToPx(context, 20);
            } else {
                holder.layoutParams.rightMargin = 0;
            }

            // A new listener each bind captures this entry's position and sends the whole card
            // item with type 3.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //防止快速点击
                    if (ClickUtils.isFastClick(view.getId())) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onItemClick(view, position, item, 3);
                    }
                }
            });
        }

        @Override
        public NavItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_material_cate_bar, parent, false);
            return new NavItemHolder(view);
        }


        /**
         * layoutParams is the content layout's own params object, cached once so each bind can
         * edit its margins.
         */
        public class NavItemHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView titleView;
            private RelativeLayout contentLayout;

            private RelativeLayout.LayoutParams layoutParams;

            public NavItemHolder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(com.garvafen.app.R.id.image);
                titleView = (TextView) view.findViewById(com.garvafen.app.R.id.title_tv);

                contentLayout = (RelativeLayout) view.findViewById(com.garvafen.app.R.id.content_layout);
                TypefaceManager.getInstance(context).applyTypeface(titleView);

                layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            }

        }

    }
}
