/*
 * Shows the phone check pop window for one word list entry, anchored on the activity's recycler
 * view and using the shared pop window instance. It first sets lock type 0 on that instance, then
 * registers a callback that passes the entry to addToLockedWords with true when the window reports
 * index 0.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.callback.IndexChangeCallback;
import com.garvafen.app.widget.CheckPhonePopWindow;

/**
 * 显示校验弹框
 */
class CheckWindowRunnable implements Runnable {
    final ClassWordListBean.DataBean.ListsBean bean;
    final ClassWordListActivity activity;

    CheckWindowRunnable(ClassWordListActivity activity, ClassWordListBean.DataBean.ListsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        CheckPhonePopWindow.getPopInstance().setLockType(0);
        CheckPhonePopWindow.getPopInstance().showCheckWindow(activity, activity.mRecyclerView, bean.getCate_id(), bean.getMaterial_type(), "");
        CheckPhonePopWindow.getPopInstance().addCallback(new IndexChangeCallback() {
            @Override
            public void onIndexChanged(int currentIndex) {
                // Only index 0 updates the locked words; every other index is ignored.
                if (currentIndex == 0) {
                    activity.addToLockedWords(bean, true);
                }
            }
        });
    }
}
