package com.garvafen.app.widget;

import android.app.Activity;
import android.view.View;

import com.garvafen.commonlib.bean.BLShareContentBean;

import app.tracking.ShareDialogManager;

/**
 * Share panel for a web link: the link, its description and title go to the app's share dialog.
 */
public class SharePopWindow {
    private static SharePopWindow popInstance;

    public static SharePopWindow getPopInstance() {
        if (popInstance == null) {
            popInstance = new SharePopWindow();
        }
        return popInstance;
    }

    /**
     * The anchor is the button that was tapped; the dialog is shown over the activity.
     */
    public void showPopwindow(String content, String shareUrl, Activity activity, View anchor, String title) {
        BLShareContentBean bean = new BLShareContentBean();
        bean.setShareTitle(title);
        bean.setShareContent(content);
        bean.setShareContentUrl(shareUrl);
        bean.setShareType(1);
        ShareDialogManager.getInstance().showShareDialog(activity, bean, null);
    }
}
