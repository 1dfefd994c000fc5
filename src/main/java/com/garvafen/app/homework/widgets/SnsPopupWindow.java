/*
 * A popup menu of two text buttons inflated from a layout. Slot 0 always holds a fixed delete
 * item, and slot 1 starts as a hide item that setItem can replace. showAt opens the popup beside
 * an anchor, or closes it when it is already open. Any button tap dismisses the popup first and
 * then reports the chosen item and its slot to the listener, if one is set.
 */
package com.garvafen.app.homework.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.homework.comment.TitledIcon;

/**
 * 作业回答右侧“...”按钮弹出的操作菜单：第 0 项“删除”，第 1 项由 setItem 设定（“隐藏”/“可见”）。
 * 点某一项后关闭菜单并回调 OnItemSelectedListener(项, 下标)。
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private final TextView deleteBtn;
    private final TextView secondBtn;
    private final TitledIcon deleteItem;
    private TitledIcon secondItem;
    private OnItemSelectedListener listener;

    public SnsPopupWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.homework_sns_popupwindow, null);
        // The layout's commentBtn view serves as the delete button and digBtn serves as the second
        // item.
        deleteBtn = contentView.findViewById(R.id.commentBtn);
        secondBtn = contentView.findViewById(R.id.digBtn);
        deleteItem = new TitledIcon("删除");
        secondItem = new TitledIcon("隐藏");
        deleteBtn.setText(deleteItem.title);
        secondBtn.setText(secondItem.title);
        deleteBtn.setOnClickListener(this);
        secondBtn.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the window close it, and the
        // transparent background leaves the layout's own look.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置第 1 项的文字和图标。
     */
    public void setItem(String title, int iconResId) {
        // The item is rebuilt with the context so the icon resource becomes a Drawable. The
        // listener later receives this new object, not the initial one.
        secondItem = new TitledIcon(context, title, iconResId);
        secondBtn.setText(title);
        Drawable icon = secondItem.icon;
        if (icon != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the icon gets its
            // intrinsic size. A null icon clears the left drawable.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        secondBtn.setCompoundDrawables(icon, null, null, null);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 在按钮左侧弹出；已显示时再点则关闭。
     */
    public void showAt(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        View contentView = getContentView();
        // Before its first show the content has no size yet, so it is measured without limits to
        // find its width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // The negative x offset places the popup's right edge at the anchor's left edge. The y
        // offset centres it vertically on the anchor. For example, with a 40 px anchor and a 100
        // px popup the offset is -(140)/2 = -70, so the top sits at anchorTop+40-70 = anchorTop-30
        // and the centre falls at anchorTop+20, the anchor's centre.
        showAsDropDown(anchor, -width, -(anchor.getHeight() + height) / 2);
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, so the menu closes even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        // The tapped view is matched by object identity; the reported index is fixed per button, 0
        // or 1.
        if (v == deleteBtn) {
            listener.onItemSelected(deleteItem, 0);
        } else if (v == secondBtn) {
            listener.onItemSelected(secondItem, 1);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(TitledIcon item, int position);
    }
}
