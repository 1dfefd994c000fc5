/*
 * Base activity that turns runtime-permission results into one of two outcomes: a dialog sending
 * the user to this app's settings page, or the launch of a matching media picker or recorder. The
 * choice depends on how many results arrived and on the first permission name. One wait dialog is
 * shared by every show, hide and accessor method; `_isVisible` gates showing, hiding and back-key
 * changes. `onCreate` binds the audio view models to `AudioPlayerManager` before anything else
 * here runs. The class also makes system bars transparent and reports when the navigation bar
 * appears or disappears.
 */
package com.garvafen.app.view.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.garvafen.app.R;
import com.garvafen.app.filter.ImageSizeFilter;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.videorecord.ui.activity.MediaRecorderActivity;
import com.garvafen.app.view.activity.BLRecordAudioActivity;
import com.garvafen.app.widget.AudioBottomView;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseActivity;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.cjt2325.cameralibrary.view.CustomCameraActivity;
import com.umeng.message.PushAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.tracking.DialogUtils;
import app.tracking.HomeActionManager;

public abstract class BaseAppCompatActivity extends CommonBaseActivity implements WaitDialogHandler, ActivityCompat.OnRequestPermissionsResultCallback {
    protected final int mMaxAudioNum9 = 9;
    protected final int mMaxVideoNum9 = 9;
    /**
     * Not final, so a subclass can change the image cap that `openSysAlbum` passes to
     * `maxSelectable`; the video cap of 9 is fixed.
     */
    protected int mMaxPicNum20 = 20;
    /**
     * Passed to the video picker as `maxVideoDuration`.
     */
    private final long maxlong = 300;
    /**
     * Passed as `alreadySelectedCount` to the picker; callers update these counts before opening
     * it.
     */
    public int mSelectedPicNums = 0;
    public int mSelectedVideoNums = 0;
    /**
     * One dialog is reused by every `showWaitDialog` overload. It is created lazily on the first
     * visible show, and `hideWaitDialog` sets it back to null.
     */
    private WaitDialog _waitDialog;
    private boolean isCheckAppIsBackground = true;
    /**
     * Gates every show, hide and back-key change. While false, the show overloads return null and
     * `hideWaitDialog` does nothing. It is public so other code can set it.
     */
    public boolean _isVisible = false;
    private AudioPlayingViewModel mSharedViewModel;
    private AudioBottomView.AudioBottomVM appAudioBottomVM;


    /**
     * Returns true as soon as one entry equals -1 (`PackageManager.PERMISSION_DENIED`); for
     * example {0, -1, 0} stops at index 1. An empty array returns false.
     */
    protected boolean isDenied(@NonNull int[] grantResults) {
        boolean hasDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == -1) {//有一只禁止后返回true
                hasDenied = true;
                break;
            }
        }

        return hasDenied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Skips empty callbacks and callbacks whose first permission name is empty; later
            // checks read `permissions[0]` and sometimes `permissions[1]`.
            if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0 && !StringUtils2.isEmpty(permissions[0])) {
                boolean result = isDenied(grantResults);
                // Request codes 4, 5 and 6 are left to subclasses; every other code is dispatched
                // by result count.
                if (requestCode == 4 || requestCode == 5 || requestCode == 6) {// 这些请求码在此不处理
                } else {
                    // Four results mean the video-recording request: any denial shows the camera
                    // settings prompt, and all granted opens `openSysRecord`. Counts of 1, or
                    // above 4, fall through every branch and do nothing.
                    if (grantResults.length == 4) {
                        if (result) {
                            requestSettingPermissions("在设置-应用-示例应用-权限中开启相机权限，以正常使用在拓展任务功能中的相机录制。", R.string.setting_text, (dialog, which) -> {
                                openSetting();
                                dialog.dismiss();
                            }, getResources().getString(R.string.cancel_text), (dialog, which) -> {
                                dialog.dismiss();
                            });
                        } else {
                            openSysRecord();
                        }
                    } else if (grantResults.length == 3) {
                        if (result) {
                            if (StringUtils2.isEqual(permissions[0], Manifest.permission.RECORD_AUDIO) || StringUtils2.isEqual(permissions[1], Manifest.permission.RECORD_AUDIO)) {
                                requestSettingPermissions("在设置-应用-示例应用-权限中开启麦克风权限，以正常使用在拓展任务、班级动态、学习资料等模块中的语音录制和播放功能。", R.string.setting_text, (dialog, which) -> {
                                    openSetting();
                                    dialog.dismiss();
                                }, getResources().getString(R.string.cancel_text), (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            } else { //相机拍照权限
                                requestSettingPermissions("在设置-应用-示例应用-权限中开启相机权限，以正常使用在拓展任务、设置头像等功能中的相机拍照。", R.string.setting_text, (dialog, which) -> {
                                    openSetting();
                                    dialog.dismiss();
                                }, getResources().getString(R.string.cancel_text), (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            }
                        } else {
                            if (StringUtils2.isEqual(permissions[0], Manifest.permission.RECORD_AUDIO)) {
                                openSysAudio();
                            } else if (StringUtils2.isEqual(permissions[0], Manifest.permission.CAMERA)) {
                                openSysCamera();
                            }
                        }
                    } else if (grantResults.length == 2) {
                        if (result) {
                            if (StringUtils2.isEqual(permissions[0], Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                requestSettingPermissions("在设置-应用-示例应用-权限中开启存储空间权限，以正常使用在拓展任务、班级动态、设置头像等功能中的图片查看和选择能力。", R.string.setting_text, (dialog, which) -> {
                                    openSetting();
                                    dialog.dismiss();
                                }, getResources().getString(R.string.cancel_text), (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            } else {
                                requestSettingPermissions("在设置-应用-示例应用-权限中开启存储空间权限，以正常使用在拓展任务、班级动态、设置头像等功能中的视频查看和选择能力。", R.string.setting_text, (dialog, which) -> {
                                    openSetting();
                                    dialog.dismiss();
                                }, getResources().getString(R.string.cancel_text), (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            }
                        } else {
                            if (StringUtils2.isEqual(permissions[0], Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                openSysAlbum();
                            } else if (StringUtils2.isEqual(permissions[0], Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                openSysVideo();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are swallowed, so a malformed callback cannot crash the activity; the
            // user simply sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from `getAppViewModelProvider`. The playing model must exist
        // before it is bound to `AudioPlayerManager` on the next lines.
        mSharedViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
        appAudioBottomVM = getAppViewModelProvider().get(AudioBottomView.AudioBottomVM.class);
        AudioPlayerManager.getInstance(this).bindViewModel(mSharedViewModel, this);
        _isVisible = false;

        // `protectApp` runs only when `HomeActionManager` reports action -1.
        if (HomeActionManager.getInstance().getAction() == -1) {
            protectApp();
        }

        _isVisible = false;
        // Reports an app start to the Umeng push agent on every activity creation.
        PushAgent.getInstance(this).onAppStart();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /*跳转到系统设置权限页面*/
    protected void openSetting() {
        // Opens the system app-details screen for this package, so the user can grant the
        // permission that was denied; request code 3000.
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        localIntent.setData(uri);
        startActivityForResult(localIntent, 3000);
    }

    public void openSysAlbum() {
        try {
            // Image-only picker with at most `mMaxPicNum20` picks, 4 columns and originals
            // allowed. The size filter receives 320, 320 and 5120 * 1024 = 5,242,880. The result
            // arrives under code 1020.
            Matisse.from(this).choose(MimeType.ofImage()).countable(true).capture(false).captureStrategy(new CaptureStrategy(true, getApplicationContext().getPackageName() + ".fileProvider", "temp")).showSingleMediaType(false).maxSelectable(mMaxPicNum20).addFilter(new ImageSizeFilter(320, 320, 5120 * 1024)).spanCount(4).restrictOrientation(1).thumbnailScale(0.85f).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).theme(R.style.Matisse_Zhihu).imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine()).alreadySelectedCount(mSelectedPicNums).forResult(1020);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openSysAudio() {
        // Launches the in-app audio recorder and expects its result under request code 10.
        Intent intent = new Intent();
        intent.setClass(this, BLRecordAudioActivity.class);
        startActivityForResult(intent, 10);
    }

    protected void openSysCamera() {
        // Launches the custom camera and expects its result under request code 1.
        Intent intent = new Intent();
        intent.setClass(this, CustomCameraActivity.class);
        startActivityForResult(intent, 1);
    }

    protected void openSysRecord() {
        try {
            Intent intent = new Intent();
            // The extra is set to false before launch; the result comes back under 1007.
            intent.putExtra("isImportLocalVideo", false);
            intent.setClass(this, MediaRecorderActivity.class);
            startActivityForResult(intent, 1007);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openSysVideo() {
        try {
            // Video picker with at most 9 picks, 3 columns and originals disabled. It uses request
            // code 1007, the same code as `openSysRecord`, so one result handler receives both.
            Matisse.from(this).choose(MimeType.ofVideo()).countable(true).capture(false).captureStrategy(new CaptureStrategy(true, getApplicationContext().getPackageName() + ".fileProvider", "temp")).showSingleMediaType(false).maxSelectable(mMaxVideoNum9).addFilter(new ImageSizeFilter(320, 320, 5120 * 1024)).spanCount(3).restrictOrientation(1).thumbnailScale(0.85f).originalEnable(false).maxOriginalSize(10).maxVideoDuration(maxlong).autoHideToolbarOnSingleTap(true).theme(R.style.Matisse_Zhihu).imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine()).alreadySelectedCount(mSelectedVideoNums).forResult(1007);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WaitDialog showWaitDialog() {
        // Resolves the default loading text and goes through the String overload.
        return showWaitDialog(R.string.loading);

    }

    /**
     * 显示加载消息的等待框
     */
    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    public void progressLoading(int progress) {

        // Does nothing when no dialog is open.
        if (_waitDialog != null) {
            _waitDialog.setProgress(progress);
        }

    }

    /**
     * 显示加载消息的等待框
     */
    @Override
    public WaitDialog showWaitDialog(String message) {
        // The dialog is built only once. Later calls still reset the message and call `show`, so a
        // reused dialog displays the new text.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogUtils.showSizedWaitingDialog((Context) this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;

    }

    @Override
    public WaitDialog showWaitDialog(String message, Activity context) {
        if (_isVisible) {
            if (_waitDialog == null) {
                // The given activity is used as context only on first creation; an existing dialog
                // keeps its original context.
                _waitDialog = DialogUtils.showSizedWaitingDialog((Context) context, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;

    }


    /**
     * 显示加载信息的等待框
     */
    @Override
    public WaitDialog showWaitDialog(String message, boolean cancelable) {
        if (_isVisible) {
            if (_waitDialog == null) {
                // `cancelable` takes effect only when the dialog is created here; a dialog already
                // made by another overload keeps its earlier behaviour.
                _waitDialog = DialogUtils.createWaitingDialog(this, message, cancelable);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }


    /**
     * 隐藏加载消息的等待框
     */
    @Override
    public void hideWaitDialog() {
        // Also clears `_isVisible`. Show calls then return null until other code sets it true
        // again.
        if (_isVisible) {
            if (_waitDialog != null) {
                try {
                    _isVisible = false;
                    _waitDialog.dismiss();
                    _waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null whenever no dialog exists or it lacks a message view.
     */
    public TextView getDialogTextView() {
        if (_waitDialog != null) {
            if (_waitDialog.messageTextView != null) {
                return _waitDialog.messageTextView;
            }
        }
        return null;
    }

    public void setSystemBarTransparent() {
        // On API 21 and up the layout extends under a transparent status bar. On 19–20 the
        // translucent-status flag is used instead; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    public void waitDialogBack(boolean isBack) {
        if (_isVisible) {
            if (_waitDialog != null) {
                // true locks the dialog against back presses and outside touches; false unlocks
                // both.
                if (isBack) {
                    _waitDialog.setCanceledOnTouchOutside(false);
                    _waitDialog.setBackEnabled(false);
                } else {
                    _waitDialog.setCanceledOnTouchOutside(true);
                    _waitDialog.setBackEnabled(true);
                }
            }
        }
    }

    public Button getDialogOnlyBtn() {
        if (_waitDialog != null) {
            if (_waitDialog.onlyButton != null) {
                return _waitDialog.onlyButton;
            }
        }
        return null;
    }


    public void setTipsText(String msg) {
        if (_waitDialog != null) {
            // The tips text is applied only when the dialog has its single button.
            if (_waitDialog.onlyButton != null) {
                _waitDialog.setTipsText(msg);
            }
        }
    }

    /**
     * Returns the same message view as `getDialogTextView`.
     */
    public TextView getDialogProgressTextView() {
        if (_waitDialog != null) {
            if (_waitDialog.messageTextView != null) {
                return _waitDialog.messageTextView;
            }
        }
        return null;
    }

    public void setOnClickListener(String btnText, View.OnClickListener onClickListener) {
        if (_waitDialog != null) {
            // The button text and listener are applied only when the single button exists.
            if (_waitDialog.onlyButton != null) {
                _waitDialog.setButton(btnText, onClickListener);
            }
        }
    }

    public ProgressBar getDialogProgressBar() {
        if (_waitDialog != null) {
            if (_waitDialog.progressBar != null) {
                return _waitDialog.progressBar;
            }
        }
        return null;

    }

    public void setCheckAppIsBackground(boolean checkAppIsBackground) {
        isCheckAppIsBackground = checkAppIsBackground;
    }

    /**
     * Builds a settings-permission dialog that cannot be cancelled, dismissed by outside touch or
     * closed with a close icon. Because auto-dismiss is off, each click listener must dismiss the
     * dialog itself, as every caller above does.
     */
    protected void requestSettingPermissions(String msg, int res, DialogInterface.OnClickListener positiveClickListener, String cancelBtn, DialogInterface.OnClickListener cancelClickListener) {
        try {
            CommonDialog dlgMsg = null;
            // Static width mode is set before creation, so it applies to this dialog and to any
            // `CommonDialog` created later.
            CommonDialog.widthMode = 1;
            dlgMsg = DialogUtils.createCommonDialog(this);
            dlgMsg.setTitle("权限申请");
            dlgMsg.setShowDivider(false);
            dlgMsg.setMessageColor("#808080");
            String msgTip = msg;
            dlgMsg.setMessage(msgTip);
            dlgMsg.setCloseVisibility(View.GONE);
            dlgMsg.setCancelable(false);
            dlgMsg.setCanceledOnTouchOutside(false);
            dlgMsg.setAutoDismiss(false);
            dlgMsg.setPositiveButton(res, positiveClickListener);
            dlgMsg.setNegativeButton(cancelBtn, cancelClickListener);
            dlgMsg.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every global layout pass, not only when the navigation bar changes, so
     * implementations should tolerate repeated calls.
     */
    public interface NavigationListener {

        void onNavigationShown();
        void onNavigationHidden();
    }

    protected void setNavigationListener(View  view,NavigationListener navigationListener){
        if (view!=null&&navigationListener!=null){
            // The layout listener is never removed and stays attached for the view's lifetime. A
            // navigation bar height of 0 is treated as hidden.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (NetworkUtils.getNavigationBarHeight((Context) BaseAppCompatActivity.this) == 0) {
                       if (null!=navigationListener)
                           navigationListener.onNavigationHidden();
                    } else {
                        if (null!=navigationListener)
                            navigationListener.onNavigationShown();
                    }
                }
            });
        }
    }

    /**
     * The default listener only records the state in the static `NetworkUtils.navigationBarShown`,
     * which is shared by the whole process.
     */
    protected void setNavigationListener(View  view){
        setNavigationListener(view, new NavigationListener() {
            @Override
            public void onNavigationShown() {
                NetworkUtils.navigationBarShown=true;
            }

            @Override
            public void onNavigationHidden() {
                NetworkUtils.navigationBarShown=false;
            }
        });
    }



}
