/*
 * Lists picture books in the shared multimedia row layout and opens the tapped book in
 * PictureBooksActivity. convert swaps the photo view for a dedicated icon view, labels every row
 * "绘本" and disables swiping. onClick reads the book back from the row's tag, builds a bundle with
 * a token-bearing URL and the book's ids, starts the activity and logs an analytics event.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PictureBookListBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.basemoudle.widget.SwipeMenuView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PictureBookListAdapter extends BaseQuickAdapter<PictureBookListBean.DataBean.ListBean> implements View.OnClickListener {


    public PictureBookListAdapter(Context mContext) {
        super(mContext, R.layout.list_multimedia_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, int position, PictureBookListBean.DataBean.ListBean item) {
        // imv_photo is hidden and picture_photo_icon shown instead, with picturebook_icon passed
        // for both drawable arguments.
        helper
                .setVisible(R.id.imv_photo,false)
                .setVisible(R.id.picture_photo_icon,true)
                .setImageUrl(R.id.picture_photo_icon, item.getImage(), R.drawable.picturebook_icon,R.drawable.picturebook_icon)
                .setText(R.id.format_tv,"绘本");
        helper
                .setText(R.id.item_name_tv, item.getName());

        SwipeMenuView layout = helper.getView(R.id.layout);

        // Swipe is always off here, even though the layout is the same one MaterialListAdapter
        // swipes.
        layout.setSwipeEnable(false);

        helper
                .setOnClickListener(R.id.swipe_content, item, this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.swipe_content:
                final PictureBookListBean.DataBean.ListBean materialInfo = (PictureBookListBean.DataBean.ListBean) v.getTag();
                String title = materialInfo.getName();
                String url = materialInfo.getUrl();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                // The URL is appendSeatParam's result followed by the login user's access token
                // and a version parameter, each joined with "&".
                bundle.putString("url", AppNavigator.getInstance().appendSeatParam(url) + "&token=" + AppContext.getInstance().getLoginUser().getAccesstoken()
                    + "&version=2.2.0");
                bundle.putInt("pictureBookId", materialInfo.getId());
                bundle.putInt("collection", materialInfo.getCollection());
                // The collect option is always requested as shown for picture books.
                bundle.putBoolean("isShowCollect",true);
                intent.putExtra("data", bundle);
                intent.setClass(context, PictureBooksActivity.class);
                context.startActivity(intent);

                Map<String, String> map = new HashMap<>();
                map.put("material_id", materialInfo.getId() + "");
                map.put("material_name", materialInfo.getName());
                // The reported type is fixed at "10", the open type that MaterialListAdapter
                // labels "绘本".
                map.put("material_type", "10");
                map.put("qiniu_id", "0");
                MobclickAgent.onEvent(context, "bl_studydatas", map);
                break;
            default:
                break;
        }
    }


}
