/*
 * Builds the app's common, plain and waiting dialogs with fixed styles, and drives saving an image
 * into the public DCIM folder. saveImageWithPermission is the entry point: it opens a bottom
 * option sheet. Choosing save either asks for storage permission through a dialog with no
 * cancel-by-back, or hands the URL to downloadToDcim, which builds a timestamped path for an
 * ImageSaver. The same method registers a permission-result callback on ImageActivity that leads
 * to an app-settings dialog or to the same download. Static mode settings on CommonDialog and
 * BottomSelectDialog are assigned just before those dialogs are built.
 */
package app.tracking;

import com.garvafen.basemoudle.utils.StringUtils2;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;

import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.example.basemoudle.R;

import app.permission.PermissionManager;

import java.io.File;

import net.moyokoo.diooto.ImageActivity;

/**
 * 弹窗帮助类
 */
public class DialogUtils {
    /***
     * 通用提醒弹窗
     */
    public static CommonDialog createCommonDialog(Context context) {
        // Outside touches cannot dismiss it, but back-key cancelling is left at the dialog's
        // default; showPermissionDialog turns that off as well.
        CommonDialog dialog = new CommonDialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Does nothing when StringUtils2.isEmpty reports the URL empty or when the saver is null. The
     * file name is "img" plus the current milliseconds, so a call at millis 1234 targets
     * DCIM/img1234.jpg, and two calls in the same millisecond get the same path.
     */
    private static void downloadToDcim(String downLoadUrl, ImageSaver imgSaver, Activity context) {
        // 下载地址不为空时才保存
        if (!StringUtils2.isEmpty(downLoadUrl)) {
            // 保存到相册(DCIM)目录
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;

            // 以时间戳生成文件名
            String filePath = savePath + "img" + System.currentTimeMillis() + ".jpg";
            if (imgSaver != null) {
                imgSaver.startDownload(downLoadUrl, filePath, context);
            }
        }
    }

    /***
     * 普通提醒弹窗
     */
    public static CommonDialog createPlainDialog(Context context) {
        // Unlike createCommonDialog, this uses a text appearance style and leaves outside-touch
        // cancelling at its default.
        return new CommonDialog(context, R.style.TextAppearance_AppCompat);
    }

    /**
     * 创建显示指定资源文字的等待弹窗
     */
    public static WaitDialog showProgressDialog(Context context, int messageId) {
        // Returns null only if the constructor throws; if setMessageRes throws, the built dialog
        // is still returned. It is never shown here, so callers show it themselves and check for
        // null.
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(context, R.style.dialog_waiting);
            dialog.setMessageRes(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private static void openAppSettings(Activity activity) {
        // The "package" URI built from getPackageName points the system settings screen at this
        // app's details page; request code 0 goes to startActivityForResult.
        Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        mIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(mIntent, 0);
    }

    /**
     * Fixes the window to the sizes dp2px returns for 240 wide by 88 high; ImageSaver uses this
     * for its saving dialog. If getWindow or a later step throws, the dialog is still returned
     * without its size or message.
     */
    public static WaitDialog showSizedWaitingDialog(Context context, String message) {
        WaitDialog dialog = null;
        try {
            dialog = new WaitDialog(context, R.style.dialog_waiting);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = StringUtils2.dp2px(context, 88);
            params.width = StringUtils2.dp2px(context, 240);
            window.setAttributes(params);
            dialog.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Only the two buttons can close this dialog. okText is a string resource id while the cancel
     * label is a plain string; any exception is printed and no dialog appears.
     */
    private static void showPermissionDialog(Context activity, String msg, int okText, DialogInterface.OnClickListener okListener, String cancel, DialogInterface.OnClickListener cancelListener) {

        try {
            // 弹窗宽度模式
            CommonDialog.widthMode = 1;
            CommonDialog mDialogPermission = createCommonDialog(activity);
            mDialogPermission.setTitle("权限申请");
            mDialogPermission.setTitleLineVisible(false);
            mDialogPermission.setMessageColor("#808080");
            mDialogPermission.setMessage(msg);
            mDialogPermission.setMessageGravity(8);

            mDialogPermission.setCancelable(false);
            mDialogPermission.setCanceledOnTouchOutside(false);
            mDialogPermission.setCloseVisible(false);
            mDialogPermission.setPositiveButton(okText, okListener);
            mDialogPermission.setNegativeButton(cancel, cancelListener);
            mDialogPermission.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建显示指定文字、可取消的等待弹窗
     */
    public static WaitDialog showWaitingDialog(Activity activity, String info) {
        WaitDialog waitingDialog = null;
        try {
            waitingDialog = new WaitDialog(activity, R.style.dialog_waiting);
            waitingDialog.setMessage(info);
            waitingDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return waitingDialog;
    }

    /**
     * 创建显示指定文字的等待弹窗
     */
    public static WaitDialog createWaitingDialog(Context context, String info, boolean isOutsideCancelable) {
        WaitDialog waitingDialog = null;
        try {
            // Uses the common style rather than the waiting style and hands isOutsideCancelable to
            // the constructor.
            waitingDialog = new WaitDialog(context, R.style.dialog_common, isOutsideCancelable);
            waitingDialog.setMessage(info);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return waitingDialog;
    }

    /**
     * context must be an ImageActivity: otherwise the cast below throws ClassCastException, which
     * the outer catch prints after the sheet is already shown, so no permission callback is
     * registered. setMode is static and is set before construction.
     */
    public static void saveImageWithPermission(Activity context, String downLoadParentUrl, ImageSaver imgSaver) {
        try {
            BottomSelectDialog.setMode(0);
            BottomSelectDialog mBottomSelectDialog = new BottomSelectDialog(context);
            mBottomSelectDialog.show();
            mBottomSelectDialog.setDeleteText("保存到本地相册");
            mBottomSelectDialog.setOnOptionClickListener(new BottomSelectDialog.OnOptionClickListener() {
                @Override
                public void onClick(int type) {
                    // 3：保存到相册，2：取消
                    switch (type) {
                        case 3:
                            try {
                                PermissionManager mPermissionManager = PermissionManager.getInstance(context);
                                // Without storage permission the user gets an explanation dialog
                                // whose OK button asks PermissionManager to request the
                                // permissions and closes it. With permission already granted the
                                // download starts at once.
                                if (!mPermissionManager.checkPermissions(PermissionManager.storagePermissions)) {
                                    showPermissionDialog(context, "需要授权存储空间权限，以正常使用在拓展任务、班级动态中的图片保存功能", R.string.ok_text, (dialogInterface, i) -> {
                                        PermissionManager.getInstance(context).requestSpecific(PermissionManager.storagePermissions);
                                        dialogInterface.dismiss();
                                    }, null, null);
                                } else {
                                    //开始下载
                                    downloadToDcim(downLoadParentUrl, imgSaver, context);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case 2:
                            if (null != mBottomSelectDialog) {
                                mBottomSelectDialog.dismiss();
                            }
                            break;
                    }
                }

            });
            ImageActivity mImageActivity = (ImageActivity) context;
            // Set through a static setter on ImageActivity; the callback captures this context,
            // URL and saver.
            ImageActivity.setPermissionCallback(new ImageActivity.PermissionCallback() {

                @Override
                public void onResult(Object... args) {
                    // Acts only when args is non-null and its first element is a Boolean; any
                    // other shape is ignored.
                    if (null != args && args[0] instanceof Boolean) {
                        boolean isAllowed = (boolean) args[0];
                        if (isAllowed) {
                            // The settings button opens this app's details page and closes the
                            // dialog; the cancel button only closes it.
                            showPermissionDialog(context, "在设置-应用-示例应用-权限中开启存储空间权限，以正常使用在拓展任务、班级动态中的图片保存功能。", R.string.setting_text,
                                    (dialog, which) -> {
                                        openAppSettings(context);
                                        dialog.dismiss();
                                    },
                                    context.getResources().getString(R.string.cancel_text),
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                    });
                        } else {
                            //开始下载
                            downloadToDcim(downLoadParentUrl, imgSaver, context);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
