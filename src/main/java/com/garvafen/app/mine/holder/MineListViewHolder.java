/*
 * Binds one settings-style row of the "mine" list from the bean inside a MineListItem: icon, name,
 * an optional arrow and an optional info text. Clicks on the row go to the shared GridItemListener
 * first; when the bean's item type is 3, the holder then opens a confirm dialog that clears the
 * cache. For that same type, bind shows the cache size fetched through AppContext instead of the
 * bean's info text, and the dialog passes inforText to the clearing call. Until bind has run, a
 * click hands the listener position 0 and null data.
 */
package com.garvafen.app.mine.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLMineListBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter2.MaterialGridAdapter;
import com.garvafen.app.list.holder.BaseItemHolder;
import com.garvafen.app.list.item.ListItem;
import com.garvafen.app.mine.item.MineListItem;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;

public class MineListViewHolder extends BaseItemHolder implements View.OnClickListener {

    private int itemType;
    private ListItem data;
    private MaterialGridAdapter.GridItemListener listener;
    private RelativeLayout itemLayout;
    private ImageView iconImg;
    private TextView nameText;
    private ImageView arrowImg;
    private TextView inforText;
    private int position;
    private RelativeLayout.LayoutParams inforParams;

    public MineListViewHolder(Context context, View itemView, int itemType, MaterialGridAdapter.GridItemListener listener) {
        super(itemView);
        this.itemType = itemType;
        this.listener = listener;
        if (itemView != null) {
            itemLayout = itemView.findViewById(R.id.list_item_layout);
            iconImg = itemView.findViewById(R.id.icon_img);
            nameText = itemView.findViewById(R.id.member_name_tv);
            arrowImg = itemView.findViewById(R.id.right_arrow_img);
            inforText = itemView.findViewById(R.id.infor_tv);
            // Kept so bind can change the info text's right margin without looking up its params
            // again.
            inforParams = (RelativeLayout.LayoutParams) inforText.getLayoutParams();
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(nameText);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(inforText);
            itemLayout.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks that come too close together on the same view id are dropped before anything else
        // runs.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.list_item_layout:
                // The cache dialog sits inside this check, so with no listener attached a type-3
                // row does nothing on click.
                if (this.listener != null) {
                    this.listener.onItemClick(v, position, data, itemType);
                    MineListItem mineListItem = (MineListItem) data;
                    if (mineListItem != null) {
                        BLMineListBean mineListBean = mineListItem.getBean();
                        if (mineListBean != null) {
                            // This is the same type-3 test as in bind, so the row that shows the
                            // cache size is the one that offers clearing.
                            if (mineListBean.getItemType() == 3) {
                                showClearCacheDialog();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void bind(ListItem data, int position) {
        this.position = position;
        this.data = data;
        MineListItem mineListItem = (MineListItem) data;
        if (mineListItem != null) {
            BLMineListBean mineListBean = mineListItem.getBean();
            if (mineListBean != null) {
                // Icon, name, arrow and info visibility are all reset from the bean, so a recycled
                // row shows no leftover state; only a null item or bean leaves the old values.
                iconImg.setImageResource(mineListBean.getResId());
                nameText.setText(mineListBean.getName());
                if (mineListBean.getIsShowArrow()) {
                    arrowImg.setVisibility(View.VISIBLE);
                } else {
                    arrowImg.setVisibility(View.GONE);
                }
                // The info text is shown only when the bean's info string is non-empty, even for
                // the cache row, whose displayed value comes from elsewhere.
                if (!StringUtils2.isEmpty(mineListBean.getInfor())) {
                    inforText.setVisibility(View.VISIBLE);
                    if (mineListBean.getItemType() == 3) {
                        AppContext.getInstance().refreshCacheSize(inforText);
                    } else {
                        inforText.setText(mineListBean.getInfor());
                    }
                    if (arrowImg.getVisibility() == View.VISIBLE) {
                        // With the arrow visible the text gets a 23dp right margin to sit beside
                        // it; with the arrow gone it sits flush at 0.
                        inforParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext, 23);
                    } else {
                        inforParams.rightMargin = 0;
                    }
                } else {
                    inforText.setVisibility(View.GONE);
                }

            }
        }


    }


    private void showClearCacheDialog() {
        // The dialog is attached to the current top activity from AppNavigator rather than to a
        // stored context. It is skipped when that activity is missing or finishing.
        final Activity topActivity = AppNavigator.getInstance().getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            // This static field on CommonDialog is set before creation so this dialog gets width
            // mode 0; being static, it stays in effect for later dialogs until changed.
            CommonDialog.widthMode =0;
            CommonDialog mCommonDialog = DialogUtils.createCommonDialog(topActivity);
            mCommonDialog.setTitle(null);
            mCommonDialog.setHeaderVisibility(View.GONE);
            mCommonDialog.setCanceledOnTouchOutside(true);
            mCommonDialog.setMessageFromResource(R.string.clean_cache_mes);
            mCommonDialog.setPositiveButton(R.string.ok_text, (dialog, which) -> {
                // Checked again because the button can be pressed long after the dialog opened.
                if (topActivity != null && !topActivity.isFinishing()) {
                    AppContext.clearCacheAsync(null, inforText);
                    if (topActivity instanceof BLMainActivity) {


                    } else {


                    }
                }
                // Dismissed whether or not the activity was still alive.
                dialog.dismiss();
            });
            mCommonDialog.setNegativeButton(R.string.cancel_text, null);
            mCommonDialog.show();

        }

    }
}
