/*
 * Opens the share-to-unlock pop window for one word list entry, anchored on the activity's
 * recycler view. It passes a fixed share text together with the entry's share url, image url,
 * category id and material type. It first sets lock type 0 on the shared pop window instance, then
 * registers a callback that passes the entry to addToLockedWords with true on index 0.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.callback.IndexChangeCallback;
import com.garvafen.app.widget.CheckPhonePopWindow;

/**
 * 分享
 */
class ShareWordRunnable implements Runnable {
    final ClassWordListBean.DataBean.ListsBean bean;
    final ClassWordListActivity activity;

    ShareWordRunnable(ClassWordListActivity activity, ClassWordListBean.DataBean.ListsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        CheckPhonePopWindow.getPopInstance().setLockType(0);

        CheckPhonePopWindow.getPopInstance().unlockSharePop(activity, activity.mRecyclerView, "快来跟孩子一起看图识单词吧", bean.getShare_url(), bean.getImg_url(), bean.getCate_id(), bean.getMaterial_type(), "", "");
        CheckPhonePopWindow.getPopInstance().addCallback(new IndexChangeCallback() {
            @Override
            public void onIndexChanged(int currentIndex) {
                // Any index other than 0 leaves the locked words unchanged.
                if (currentIndex == 0) {
                    activity.addToLockedWords(bean, true);
                }
            }
        });
    }
}
