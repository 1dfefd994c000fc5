/*
 * Singleton that shows one ShareDialog at a time over an activity it holds only weakly.
 * showShareDialog builds a new dialog each call, in its true mode when the target type is 112 or
 * the device is offline, and in its false mode otherwise. dismiss releases the dialog and drops
 * the activity reference, after which isShowing returns false.
 */
package app.tracking;

import android.app.Activity;
import android.content.DialogInterface;

import app.share.ShareDialog;

import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.bean.BLShareContentBean;

import java.lang.ref.WeakReference;

public class ShareDialogManager {

    private WeakReference<Activity> activityRef;
    private ShareDialog dialog;
    private static ShareDialogManager instance;

    public static ShareDialogManager getInstance() {
        if (instance == null) {
            instance = new ShareDialogManager();
        }
        return instance;
    }

    public void showShareDialog(Activity activity, BLShareContentBean bean, ResultCallback callback) {
        // Replaces any earlier activity reference, so isShowing and dismiss act on the latest
        // caller only.
        activityRef = new WeakReference<Activity>(activity);
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            boolean isNetwork = NetworkUtils.isNetworkConnected(activityRef.get());
            if (bean.getShareTargetType() == 112 || !isNetwork) {
                dialog = new ShareDialog(activityRef.get(), true);
            } else {
                dialog = new ShareDialog(activityRef.get(), false);
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.setShareContent(bean);
                dialog.setResultCallback(callback);
                // Every dismissal reports back through the callback with two empty strings.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (callback != null) {
                            callback.OnBackResult("", "");
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.release();

        }
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            // Clearing the reference makes isShowing return false even though the dialog field is
            // kept.
            activityRef.clear();
        }
    }

    public boolean isShowing() {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
