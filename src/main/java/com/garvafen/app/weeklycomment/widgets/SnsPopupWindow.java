package com.garvafen.app.weeklycomment.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.weeklycomment.bean.ActionItem;

/**
 * Action menu of a class-circle row, opened from the row's "..." button (social_sns_popupwindow).
 * It holds one item, "评论" at index 0; a tap closes the menu and reports the item to the
 * OnItemClickListener.
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private final TextView commentBtn;
    private final ActionItem commentItem;
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.social_sns_popupwindow, null);
        commentBtn = contentView.findViewById(R.id.commentBtn);
        commentItem = new ActionItem("评论");
        commentBtn.setText(commentItem.mTitle);
        commentBtn.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Shows the menu to the left of the anchor; a second tap while it is showing closes it.
     */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        showAsDropDown(anchor, -width, -(anchor.getHeight() + height) / 2);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mItemClickListener != null && v == commentBtn) {
            mItemClickListener.onItemClick(commentItem, 0);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
