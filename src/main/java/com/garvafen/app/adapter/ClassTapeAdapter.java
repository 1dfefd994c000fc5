/*
 * Shows class names as a tab strip backed by one ClassTapeListBean.DataBean, and marks the entry
 * whose index equals the bean's down position as selected. In fixed-width mode each row is sized
 * to an equal share of the screen width, with at most four rows per screen width. Otherwise rows
 * keep their layout width and only the first row shows a leading head view. setData swaps the
 * bean, recomputes spanCount and redraws every row. Taps pass the bound position and the whole
 * bean to the registered listener.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ClassTapeListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

public class ClassTapeAdapter extends RecyclerView.Adapter<ClassTapeAdapter.ViewHolder> {


    /**
     * Column count derived from the list size by setData: four or more items give 4, an empty list
     * gives 1, and any other size is used as is, so three items give 3.
     */
    int spanCount = 2;

    private Context context;
    private Boolean selectedFlag = false;
    private ClassTapeListBean.DataBean data;
    private OnItemClickListener listener;

    private boolean fixedWidth;//true 固定宽度显示

    public ClassTapeAdapter(Context context, ClassTapeListBean.DataBean data, boolean fixedWidth) {
        this.context = context;
        this.data = data;
        this.fixedWidth = fixedWidth;

        // Only fixed-width mode goes through setData here, so only then is spanCount recomputed
        // from the initial data; otherwise the bean is just stored and spanCount stays 2.
        if (fixedWidth) {
            if (data != null)
                setData(data);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean means no rows; a non-null bean is expected to carry a non-null list.
        return data == null ? 0 : data.getList().size();
    }

    public void setData(ClassTapeListBean.DataBean data) {
        this.data = data;
        if (data != null) {
            if (this.data.getList().size() >= 4)
                spanCount = 4;
            else if (this.data.getList().size() == 0)
                spanCount = 1;
            else
                spanCount = this.data.getList().size();
        }
        // Runs even when data is null, which clears the strip because getItemCount then returns 0.
        notifyDataSetChanged();
    }

    @Override
    public ClassTapeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.class_tape_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedFlag(Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(ClassTapeAdapter.ViewHolder holder, final int position) {
        if (fixedWidth) {
            // Uses the same mapping as spanCount, computed on each bind. A row is only bound when
            // the list has at least one item, so one branch always matches. Example: on a 1080 px
            // screen, four or more items give rows 270 px wide, and two items give 540 px.
            int constSpan = 0;
            if (data.getList().size() >= 4)
                constSpan = 4;
            else if (data.getList().size() == 3)
                constSpan = 3;
            else if (data.getList().size() == 2)
                constSpan = 2;
            else if (data.getList().size() == 1)
                constSpan = 1;
            AppContext.getInstance();
            int itemWidth = CommonBaseApplication.screenWidth / constSpan;
            int itemHeight = (int) (context.getResources().getDimension(R.dimen.tape_class_layout_height));
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemHeight);
            // New layout params are set on every bind so a recycled row picks up the current
            // width, and the name block is then centred in the row.
            holder.itemView.setLayoutParams(layoutParams);
            ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // In flexible mode only the first row shows the head view, while every row shows the
            // end view.
            if (position == 0)
                holder.headView.setVisibility(View.VISIBLE);
            else
                holder.headView.setVisibility(View.GONE);
            holder.endView.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(data.getList().get(position).getClass_name());

        // The selected row gets opaque white text and shows the marker image. Other rows get
        // translucent white text and hide the marker, so recycled rows are always reset.
        if (data.getDownDosition() == position) {//设置选中item的样式
            if (!selectedFlag) {
                holder.nameText.setTextColor(Color.parseColor("#ffffff"));
            } else holder.nameText.setTextColor(Color.parseColor("#ffffff"));
            holder.image.setVisibility(View.VISIBLE);
        } else {
            if (!selectedFlag) {
                holder.nameText.setTextColor(Color.parseColor("#90ffffff"));
            } else holder.nameText.setTextColor(Color.parseColor("#90ffffff"));
            holder.image.setVisibility(View.GONE);
        }
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; position is the value captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, data);
                }
            }
        });

        TypefaceManager.getInstance(this.context).applyTypeface(holder.nameText);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View headView, image;
        private RelativeLayout nameLayout;
        public TextView nameText;
        private View endView;

        public ViewHolder(View itemView) {
            super(itemView);

            headView = itemView.findViewById(R.id.head_view);
            nameLayout = (RelativeLayout) itemView.findViewById(R.id.class_name_layout);
            image = itemView.findViewById(R.id.item_image);
            nameText = (TextView) itemView.findViewById(R.id.item_name);

            // The typeface is applied once here using the outer adapter's context, and
            // onBindViewHolder applies it again on every bind.
            TypefaceManager.getInstance(context).applyTypeface(nameText);

            endView = itemView.findViewById(R.id.end_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ClassTapeListBean.DataBean data);
    }
}
