/*
 * Binds a list whose rows alternate layouts: even positions fill the first layout and odd
 * positions the second. Each row has an image, a name and a separator line, which is hidden on the
 * row whose position + 1 equals lastPosition. Each image carries a TagBean that wraps its item.
 * Tapping the image opens ShowMaterialListActivity with that item's name and week, plus the
 * levelId given to the constructor.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.InfortionBean;
import com.garvafen.app.bean.TagBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.app.view.activity.ShowMaterialListActivity;

public class InfortionListAdapter extends BaseQuickAdapter<InfortionBean.DataBean.ListBean> implements View.OnClickListener {

    /**
     * Compared against position + 1 in convert and set by the caller through setLastPosition.
     * While it stays 0, no row hides its line.
     */
    private int lastPosition = 0;


    private String levelId;

    /**
     * 初始化资讯列表信息
     */
    public InfortionListAdapter(Context context, String levelId) {
        super(context, R.layout.infortion_list_adapter);
        this.levelId = levelId;
    }

    public void setLastPosition(int lastPosition) {

        this.lastPosition = lastPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, InfortionBean.DataBean.ListBean item) {
        final int[] TVIDS = {R.id.week_one_tv, R.id.week_two_tv};
        for (int i = 0; i < TVIDS.length; i++) {
            // The font is applied on every bind to both labels, whichever layout is visible.
            TypefaceManager.getInstance(context).applyFont((TextView) helper.getView(TVIDS[i]));
        }
        TagBean tagBean = new TagBean();
        tagBean.setListBean(item);
        if (position % 2 == 0) {
            helper.setVisible(R.id.layout_one, true)
                    .setVisible(R.id.layout_two, false)
                    .setImageUrl(R.id.week_one_imv, item.getImage(), R.drawable.week_error_icon, R.drawable.week_error_icon)
                    .setTagOnClickListener(R.id.week_one_imv, tagBean, this)
                    .setText(R.id.week_one_tv, item.getName());
            // With lastPosition 5, only position 4 hides its top line here. Other even rows show
            // the line again, which undoes a hide left on a recycled view.
            if ((position + 1) == lastPosition) {
                helper.setVisible(R.id.top_line_imv, false);
            } else {
                helper.setVisible(R.id.top_line_imv, true);
            }
        } else {
            helper.setVisible(R.id.layout_one, false)
                    .setVisible(R.id.layout_two, true)
                    .setImageUrl(R.id.week_two_imv, item.getImage(), R.drawable.week_error_icon, R.drawable.week_error_icon)
                    .setTagOnClickListener(R.id.week_two_imv, tagBean, this)
                    .setText(R.id.week_two_tv, item.getName());
            if ((position + 1) == lastPosition) {
                helper.setVisible(R.id.bottom_line_imv, false);
            } else {
                helper.setVisible(R.id.bottom_line_imv, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is expected to be the TagBean attached during binding. The extras below are
        // keyed exactly as written, including "leveId".
        TagBean tagBean = (TagBean) v.getTag();
        InfortionBean.DataBean.ListBean listBean = tagBean.getListBean();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.week_one_imv:
            case R.id.week_two_imv:
                intent.putExtra("method", "study_materialList");
                intent.putExtra("title", listBean.getName());
                intent.putExtra("isStudy", true);
                intent.putExtra("leveId", levelId);
                intent.putExtra("week", listBean.getWeek());
                intent.putExtra("statistics", true);
                intent.setClass(context, ShowMaterialListActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
