/*
 * Binds official message rows: a creation time formatted by DateUtil, a bold title, the body text
 * and an optional image. Typefaces are applied on every bind. The visibility of the image, the
 * body and view0 is then set from whether the image and content strings are empty, and the content
 * check runs last. dp2px converts density-independent pixels to pixels.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfficialMsgListBean;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.Date;

public class OfficialMsgAdapter extends BaseRecyclerAdapter<OfficialMsgListBean.DataBean.ListBean> {
    public OfficialMsgAdapter(Context context) {
        super(context, R.layout.official_msg_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final OfficialMsgListBean.DataBean.ListBean item) {
        int[] ids = new int[]{R.id.offical_content_tv, R.id.offical_content_title_tv};
        TextView offical_title_time = holder.findView(R.id.offical_title_time);
        TextView offical_title_tv = holder.findView(R.id.offical_content_title_tv);
        // created_at is in seconds
        offical_title_time.setText(DateUtil.formatDate(new Date(item.getCreated_at() * 1000), true));
        LogUtils.printDebug(item.getCreated_at()+"...vvvvv......");
        TypefaceManager.getInstance(mContext).applyTypeface(offical_title_time);
        for (int i = 0; i < ids.length; i++) {
            TextView tv = holder.findView(ids[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }

        TypefaceManager.getInstance(mContext).applyBold(offical_title_tv);
        holder.setText(R.id.offical_content_title_tv, item.getTitle()).setText(R.id.offical_content_tv, item.getContent());
        // With an image, the image is loaded into offical_content_img and shown. view0 is hidden
        // in both branches.
        if(!StringUtils2.isEmpty(item.getImage())){
            holder.setVisible(R.id.offical_content_tv, true).setVisible(R.id.view0, false).loadImageSimple(R.id.offical_content_img, item.getImage(), 0, 0).setVisible(R.id.offical_content_img, true);
        }else{
            holder.setVisible(R.id.offical_content_img, false).setVisible(R.id.view0, false);
        }
        // Runs after the image branch, so the body's final visibility depends only on its own
        // content. This overrides the show set in the image branch.
        if(!StringUtils2.isEmpty(item.getContent())) {
            holder.setVisible(R.id.offical_content_tv, true);
        }else {
            holder.setVisible(R.id.offical_content_tv, false);
        }
    }




    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
