/*
 * Handles a click on the switch-account dialog, whichever button it is, since which is not
 * checked. It dismisses the app's loading dialog, empties the same two Realm tables and app cache
 * that dealWithCode clears for expired tokens, closes the Realm, dismisses the dialog and then
 * calls onContextReady with the stored activity.
 */
package com.garvafen.commonlib.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.bean.RealmBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;

import app.core.data.cache.CacheManager;
import app.tracking.RealmManager;

import io.realm.Realm;

class SwitchAccountClickListener implements DialogInterface.OnClickListener {
    final ActivityStackManager accountManager;
    final Activity activity;

    SwitchAccountClickListener(ActivityStackManager accountManager, Activity activity) {
        this.accountManager = accountManager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.d("onSwitchAccountDialog", " ============ onClick确定");
        CommonBaseApplication.getInstance().releaseLoadingDialog();

        // 清空本地Realm数据和缓存
        Realm realm = Realm.getDefaultInstance();
        RealmManager.getInstance(realm).deleteAll(RealmBean.class);
        RealmManager.getInstance(realm).deleteAll(RecallFailRealmBean.class);
        CacheManager.getInstance(activity.getApplication()).clear();
        realm.close();

        dialog.dismiss();
        // Runs last, so clearing and dismissal are finished before the stack manager acts on the
        // activity.
        accountManager.onContextReady(activity);
    }
}
