/*
 * Binds account entries to list rows, each row showing a title and up to five labelled fields, and
 * lets the user copy the username, password or login URL. convert hides each label and value pair
 * whose field is empty. For the three copyable values it stores the value as the view's tag and
 * registers the adapter as click listener. onClick passes such a view to showCopyBubble, which
 * reads the tag back and shows a small popup above the view whose button writes that text to the
 * clipboard, so copying depends on convert having set the tag first.
 */
package com.garvafen.app.adapter2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.bean.BLUserAccountBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

public class UserAccountAdapter extends BaseRecyclerAdapter<BLUserAccountBean.DataBean.ListBean>implements View.OnClickListener {

    public UserAccountAdapter(Context mContext) {
        // The row layout passed here must contain every view id that convert and onClick look up.
        super(mContext, R.layout.bl_user_account_list_item);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports for this view id are ignored before any bubble
        // is shown.
        if (ClickUtils.isFastClick(v.getId())) return;
        // Only the three copyable value views reach showCopyBubble, and they are also the only
        // views convert registers this listener on.
        switch (v.getId()) {
            case R.id.account_name_tv:
            case R.id.pwd_name_tv:
            case R.id.login_website_tv:
                showCopyBubble(v);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLUserAccountBean.DataBean.ListBean item) {
        TextView tv;
        // Every text view in the row gets the shared typeface on each bind, and the title is made
        // bold after this loop so the bold setting is applied last.
        int[] tvIds = new int[]{R.id.account_title_tv, R.id.account_name_constant_tv, R.id.account_name_tv, R.id.pwd_name_constant_tv, R.id.pwd_name_tv,
                R.id.pwd_explain_tv, R.id.validity_time_constant_tv, R.id.validity_time_tv, R.id.login_website_constant_tv,
                R.id.login_website_tv, R.id.login_mode_constant_tv, R.id.login_mode_tv};
        for (int i = 0; i < tvIds.length; i++) {
            tv = (TextView) holder.findView(tvIds[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }

        TypefaceManager.getInstance(mContext).applyBold((TextView) holder.findView(R.id.account_title_tv));

        // Visibility is set in both branches because holders are recycled: a row reused at
        // position 0 must show the top spacer, and a row moved elsewhere must hide it again.
        if (position == 0) {
            holder.setVisible(R.id.top_view, true);
        } else {
            holder.setVisible(R.id.top_view, false);
        }

        holder.setText(R.id.account_title_tv, item.getAccount_title());

        // The same pattern repeats for each field: an empty value hides label and value, otherwise
        // both are shown and filled, so a recycled row never keeps a field from its previous item.
        if (StringUtils2.isEmpty(item.getUsername())) {
            holder.setVisible(R.id.account_name_constant_tv, false);
            holder.setVisible(R.id.account_name_tv, false);
        } else {
            holder.setVisible(R.id.account_name_constant_tv, true);
            holder.setVisible(R.id.account_name_tv, true);
            holder.setText(R.id.account_name_constant_tv, "登录账号：");
            holder.setText(R.id.account_name_tv, item.getUsername());
            tv = (TextView) holder.findView(R.id.account_name_tv);
            // The tag carries the exact text that the bubble copies later.
            tv.setTag(item.getUsername());
            tv.setOnClickListener(this);
        }

        if (StringUtils2.isEmpty(item.getPassword())) {
            holder.setVisible(R.id.pwd_name_constant_tv, false);
            holder.setVisible(R.id.pwd_name_tv, false);
            holder.setVisible(R.id.pwd_explain_tv, false);
        } else {
            holder.setVisible(R.id.pwd_name_constant_tv, true);
            holder.setVisible(R.id.pwd_name_tv, true);
            holder.setText(R.id.pwd_name_constant_tv, "初始密码：");
            holder.setText(R.id.pwd_name_tv, item.getPassword());
            // The hint is only considered when a password exists; with no password the hint view
            // is hidden above whatever the hint holds.
            if (StringUtils2.isEmpty(item.getPassword_hint())) {
                holder.setVisible(R.id.pwd_explain_tv, false);
            } else {
                holder.setVisible(R.id.pwd_explain_tv, true);
                holder.setText(R.id.pwd_explain_tv, item.getPassword_hint());
            }
            tv = (TextView) holder.findView(R.id.pwd_name_tv);
            tv.setTag(item.getPassword());
            tv.setOnClickListener(this);
        }

        // The expiry date and login mode fields are display only and get no tag or listener.
        if (StringUtils2.isEmpty(item.getMax_date())) {
            holder.setVisible(R.id.validity_time_constant_tv, false);
            holder.setVisible(R.id.validity_time_tv, false);
        } else {
            holder.setVisible(R.id.validity_time_constant_tv, true);
            holder.setVisible(R.id.validity_time_tv, true);
            holder.setText(R.id.validity_time_constant_tv, "有效期至：");
            holder.setText(R.id.validity_time_tv, item.getMax_date());
        }

        if (StringUtils2.isEmpty(item.getLogin_url())) {
            holder.setVisible(R.id.login_website_constant_tv, false);
            holder.setVisible(R.id.login_website_tv, false);
        } else {
            holder.setVisible(R.id.login_website_constant_tv, true);
            holder.setVisible(R.id.login_website_tv, true);
            holder.setText(R.id.login_website_constant_tv, "登录网址：");
            holder.setText(R.id.login_website_tv, item.getLogin_url());
            tv = (TextView) holder.findView(R.id.login_website_tv);
            tv.setTag(item.getLogin_url());
            tv.setOnClickListener(this);
        }

        if (StringUtils2.isEmpty(item.getLogin_way())) {
            holder.setVisible(R.id.login_mode_constant_tv, false);
            holder.setVisible(R.id.login_mode_tv, false);
        } else {
            holder.setVisible(R.id.login_mode_constant_tv, true);
            holder.setVisible(R.id.login_mode_tv, true);
            holder.setText(R.id.login_mode_constant_tv, "登录方式：");
            holder.setText(R.id.login_mode_tv, item.getLogin_way());
        }
    }


    /**
     * 显示复制气泡
     */
    private void showCopyBubble(View anchor) {
        // 创建气泡样式的 View
        View bubbleView = LayoutInflater.from(mContext).inflate(R.layout.custom_copy_bubble_layout, null);

        // 创建 PopupWindow
        final PopupWindow popupWindow = new PopupWindow(bubbleView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // 设置背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // 测量视图大小
        bubbleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = bubbleView.getMeasuredWidth();
        int popupHeight = bubbleView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The bubble is centred over the anchor and nudged 5dp left, and its top sits two thirds
        // of its own height plus 3dp above the anchor, so its lower part overlaps the anchor's
        // top. For example, an anchor at (100, 500) with width 200 and a 120 by 90 bubble at
        // density 3 gives x = 100 + 100 - 60 - 15 = 125 and y = 500 - 60 - 9 = 431.
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2 - StringUtils2.dip2px(BaseApplication.appContext, 5.0F);
        int y = location[1] - popupHeight * 2 / 3 - StringUtils2.dip2px(BaseApplication.appContext, 3.0F);

        // 显示气泡
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        popupWindow.update();

        TextView copyTv = bubbleView.findViewById(R.id.item_copy_tv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(copyTv);

        // 设置文本
        copyTv.setText("复制");
        // The copied text is read once when the bubble opens, so it matches the view that was
        // tapped even if the row is rebound afterwards.
        String copyText = (String) anchor.getTag();

        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理复制事件
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, copyText);
                clipboard.setPrimaryClip(clip);

                CommonBaseApplication.showShortBottomToast("已复制到剪切板");

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
