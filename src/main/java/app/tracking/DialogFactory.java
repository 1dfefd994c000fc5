/*
 * Static factory for the app's dialogs, each built with a fixed style resource. The waiting-dialog
 * overloads wrap construction in try/catch and print failures, so they can return null when the
 * constructor throws; callers must check before showing. The StringUtils2 used here is the
 * imported library class, which the explicit single-type import makes take precedence over the
 * same-package one.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.app.dialog.ConfirmDialog;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.belsaren.commonlib.R;

public class DialogFactory {
    public static CommonDialog createBaseDialog(Context context) {
        return new CommonDialog(context, R.style.TextAppearance_AppCompat);
    }

    /**
     * Confirm dialog of the legacy screens; set ConfirmDialog.showType / dialogType before calling.
     */
    public static ConfirmDialog createConfirmDialog(Context context) {
        return new ConfirmDialog(context);
    }

    /**
     * setCanceledOnTouchOutside(false) only stops outside taps; the back key can still cancel,
     * since cancelable is left at its default.
     */
    public static CommonDialog createNonCancelableDialog(Context context) {
        CommonDialog commonDialog = new CommonDialog(context, R.style.dialog_common);
        commonDialog.setCanceledOnTouchOutside(false);
        return commonDialog;
    }

    public static WaitDialog createWaitingDialog(Context context, int stringId) {
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(context, R.style.dialog_waiting);
            dialog.setMessageRes(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * An Activity argument with a String selects the Activity overload below, being the more
     * specific type, so this sizing is applied only for plain Context callers.
     */
    public static WaitDialog createWaitingDialog(Context context, String text) {
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(context, R.style.dialog_waiting);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams window_parm = window.getAttributes();
            // Window fixed at 240 by 88 dp, converted to pixels for this context.
            window_parm.height = StringUtils2.dpToPx(context, 88.0F);
            window_parm.width = StringUtils2.dpToPx(context, 240.0F);
            window.setAttributes(window_parm);

            dialog.setMessage(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public static WaitDialog createWaitingDialog(Activity activity, String text) {
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(activity, R.style.dialog_waiting);
            dialog.setMessage(text);
            dialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Uses dialog_common instead of dialog_waiting and passes the outside-touch flag to the
     * constructor.
     */
    public static WaitDialog createWaitingDialog(Context context, String text, boolean isTouchCanceled) {
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(context, R.style.dialog_common, isTouchCanceled);
            dialog.setMessage(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
