/*
 * Builds and shows the username dialog on the main looper, where DeepLinkRouter.showModifyDialog
 * posts it. It reads and replaces the router's dialog and lastUrl fields, so a still-showing
 * dialog for the same url suppresses a new one, while a different url replaces it. The dialog
 * ignores outside touches and the back key, and its buttons hand this task to OkClickListener and
 * CancelClickListener.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;
import com.garvafen.commonlib.base.ActivityStackManager;

class ShowDialogTask implements Runnable {
    final DeepLinkRouter router;
    final String url;
    final Activity activity;
    final String content;

    ShowDialogTask(DeepLinkRouter deepLinkRouter, String url, Activity activity, String content) {
        this.router = deepLinkRouter;
        this.url = url;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {

        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();

        //已有对话框在显示时，同一url不重复弹出
        if (router.dialog != null && router.dialog.isShowing()) {
            LogUtils.log("dialog", " !=========== 不为空！");
            // An empty lastUrl never counts as a match, so the old dialog is replaced.
            if(!StringUtils2.isEmpty(router.lastUrl)&& router.lastUrl.equals(url)){
                return;
            }else{
                router.dialog.dismiss();
                router.dialog=null;
            }
        }

        //首选传入的Activity
        if (activity != null) {
            // A passed-in activity wins over the top one; with neither, nothing is shown.
            topActivity = activity;
        } else if (topActivity == null) {
            return;
        }

        // 页面已经finish时不显示
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        // Recorded before showing, so the next task compares its url against this one.
        router.lastUrl = url;
        CommonDialog.widthMode = 0;
        router.dialog = DialogUtils.createCommonDialog(topActivity);
        router.dialog.setHtmlMessage(content);
        router.dialog.setTitle(null);
        router.dialog.setHeaderVisibility(View.GONE);
        router.dialog.setCanceledOnTouchOutside(false);
        router.dialog.setBackKeyEnabled(false);
        router.dialog.setPositiveButton(R.string.ok_modify, new OkClickListener(this, topActivity));
        router.dialog.setNegativeButton(R.string.no_modify, new CancelClickListener(this, topActivity));
        router.dialog.show();

    }
}
