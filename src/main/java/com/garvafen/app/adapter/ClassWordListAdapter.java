/*
 * Draws one category card per item, applying the app typeface, loading the card image and deciding
 * whether a lock overlay is shown. Lock state comes from two places: the logged-in user's student
 * status, and the lockedWords value held by the hosting ClassWordListActivity. The constructor
 * requires that activity as its context.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.view.activity.ClassWordListActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;

public class ClassWordListAdapter extends BaseRecyclerAdapter<ClassWordListBean.DataBean.ListsBean> {
    private ClassWordListActivity classWordActivity;

    public ClassWordListAdapter(Activity mContext) {
        super(mContext, R.layout.list_visitors_word_item);

        // Because of this cast, the adapter can only be built with ClassWordListActivity. Passing
        // any other activity throws ClassCastException.
        classWordActivity = (ClassWordListActivity) mContext;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, final ClassWordListBean.DataBean.ListsBean itemData) {
        int resIds[] = {R.id.week_name_tv, R.id.style_tv};

        for (int i = 0; i < resIds.length; i++) {
            TextView tv = (TextView) holder.findView(resIds[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);// 字体替换
        }
        ImageView imv_photo1 = (ImageView) holder.findView(R.id.imv_photo);
        ImageView islock_bg = (ImageView) holder.findView(R.id.islock_bg);

        // Builds the key for this category by formatting its category id into a string-resource
        // template. The key is then looked up in the activity's lockedWords.
        String classWordkey = String.format(mContext.getResources().getString(R.string.visitors_key_param), "" + itemData.getCate_id());//类别关键字
        LogUtils.d("lockKey", " ----- " + classWordkey);
        AppContext appContext = AppContext.getInstance();
        // A logged-in user whose student status is "1" sees every card unlocked. Otherwise a card
        // is unlocked only when its category key is contained in lockedWords. All other cases show
        // the lock background and the lock icon.
        if (appContext.isLoggedIn() && StringUtils2.isEqual(AppContext.getInstance().getLoginUser().getStudentStatus(), "1")) {
            islock_bg.setVisibility(View.GONE);
            holder.setVisible(R.id.suo_icon, false);
        } else if (!StringUtils2.isEmpty(classWordkey) && !StringUtils2.isEmpty(classWordActivity.lockedWords) && classWordActivity.lockedWords.contains(classWordkey)) {
            islock_bg.setVisibility(View.GONE);
            holder.setVisible(R.id.suo_icon, false);
        } else {
            islock_bg.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.suo_icon, true);
        }
        ImageLoader.loadStyled(mContext, itemData.getImg_url(), 0, R.drawable.suo_bg_icon, imv_photo1, 0);

        holder.setText(R.id.week_name_tv, itemData.getEnglish_name()).setText(R.id.style_tv, itemData.getChinese_name());
    }
}
