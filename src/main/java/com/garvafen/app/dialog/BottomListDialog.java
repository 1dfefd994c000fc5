/*
 * Shows a dialog anchored to the bottom at full width that lists weeks in a vertical RecyclerView,
 * highlights the selected row and reports taps back by index. onCreate sets up the window and
 * calls initView, which finds the title, the close button and the list and attaches a layout
 * manager. showWeeks then builds a new WeekAdapter, attaches it and installs the tap handler.
 * recyclerView is only assigned during onCreate, so showWeeks must run after the dialog has been
 * created, or no adapter is attached. A tap moves the highlight and forwards the index, but the
 * tap handler does not dismiss the dialog.
 */
package com.garvafen.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.bean.StudyMaterialWeeksBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.interfacer.OnBackResultListener;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.record.R;

import java.util.List;

/**
 * 底部周次选择弹窗
 */

public class BottomListDialog extends Dialog {
    /**
     * Context from the constructor; initView uses it to load the list animation and build the
     * layout manager.
     */
    private Context context;
    private TextView titleTv;
    private TextView closeBtn;
    private RecyclerView recyclerView;

    /**
     * Binds each week's name into a row and colours the row by comparing its position with
     * selectedIndex. The index is read only while binding, so a change shows only after the rows
     * are bound again.
     */
    private class WeekAdapter extends BaseRecyclerAdapter<StudyMaterialWeeksBean.DataBean.WeekListBean> {

        private Context context;
        private int selectedIndex;

        public WeekAdapter(Context context, int selectedIndex) {
            super(context, com.garvafen.app.R.layout.bl_bottom_dialog_list_item_layout);
            this.context = context;
            this.selectedIndex = selectedIndex;
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, StudyMaterialWeeksBean.DataBean.WeekListBean item) {
            // The typeface is applied on every bind, so recycled row views get it as well.
            TextView name_tv = (TextView) holder.findView(com.garvafen.app.R.id.name_tv);
            TypefaceManager.getInstance(context).applyTypeface(name_tv);
            holder.setText(com.garvafen.app.R.id.name_tv, item.getName());

            // Only the row whose position equals selectedIndex gets the highlight colour, and
            // every other row is reset to the other colour. This keeps a recycled, previously
            // highlighted view from keeping its colour; with selectedIndex 2, rows 0, 1 and 3 all
            // get the non-highlight colour.
            if (position == selectedIndex) {
                holder.setTextColor2(com.garvafen.app.R.id.name_tv, Color.parseColor("#00A5FF"));
            } else {
                holder.setTextColor2(com.garvafen.app.R.id.name_tv, Color.parseColor("#333333"));
            }
        }

        /**
         * Only stores the index; callers must notify the adapter afterwards, as the tap handler in
         * showWeeks does.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * None of the constructors builds views; each keeps the context for initView, which runs from
     * onCreate.
     */
    public BottomListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BottomListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BottomListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Runs once from onCreate after setContentView, so the lookups resolve against the inflated
     * layout; the list is left without an adapter until showWeeks supplies one.
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.top_title_tv);
        closeBtn = (TextView) findViewById(R.id.close_btn);
        TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(closeBtn);
        TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(titleTv);
        TypefaceManager.getInstance(BaseApplication.getInstance2()).applyBold(titleTv);

        recyclerView = (RecyclerView) findViewById(R.id.item_recycleview);
        // The fade-in plays on the list itself, in addition to the window animations set in
        // onCreate.
        Animation animation = AnimationUtils.loadAnimation(context, com.garvafen.app.R.anim.publish_fade_in);
        recyclerView.startAnimation(animation);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses; no result is sent to any listener.
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(com.garvafen.app.R.layout.bl_bottom_list_dialog_layout);
        // The bottom gravity, together with full width and content height below, makes the window
        // sit as a sheet along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);

        // With no window background drawable, only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        getWindow().setWindowAnimations(com.garvafen.app.R.style.bottom_popwindow_anim_style);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // initView must follow setContentView, because it looks up views in the inflated layout.
        initView();
    }

    /**
     * A new adapter is created on each call, which replaces the earlier selection and click
     * handler; position is the row highlighted at first. The adapter uses the context parameter,
     * not the field. If onCreate has not run yet, recyclerView is null and the adapter is never
     * attached.
     */
    public void showWeeks(Context context, final List<StudyMaterialWeeksBean.DataBean.WeekListBean> weeks, int position, final OnBackResultListener listener) {
        final WeekAdapter adapter = new WeekAdapter(context, position);

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // With a null list, setData is skipped and every tap is ignored by the bounds check below.
        if (weeks != null) {
            adapter.setData(weeks);
        }

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Repeated taps on the same view id are dropped whenever ClickUtils.isFastClick
                // reports them as too fast.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }

                // The bounds check uses the list passed in, so with 5 weeks a position of 5 or
                // more is ignored.
                if (weeks != null && position < weeks.size()) {
                    adapter.setSelectedIndex(position);
                    // Rebinding every row repaints both the old and the new selection; the
                    // listener receives the same position index.
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.OnBackResult(position);
                    }
                }
            }
        });

    }

}
