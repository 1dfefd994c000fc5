/*
 * Keeps at most one WaitDialog for an activity, and requests a username change behind it. Every
 * show method does nothing and returns null unless waitDialogShowing is already true, so callers
 * set the flag first, as changeUserName does. hideWaitDialog clears the flag and drops the dialog,
 * so the next show creates a new one. changeUserName sends the request and, on success, copies
 * game and profile fields from the reply into the logged-in user, saves it, and refreshes the main
 * screen if it exists.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.UserInfoBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import app.tracking.DialogUtils;

import okhttp3.Call;

public class WaitDialogController implements WaitDialogHandler {

    private Activity activity;
    private WaitDialog waitDialog;
    /**
     * Gate for all show methods; it is set to true only by callers, and set to false by
     * hideWaitDialog.
     */
    public boolean waitDialogShowing = false;

    public WaitDialogController(Activity activity) {
        this.activity = activity;
    }

    public ProgressBar getProgressBar() {
        return waitDialog != null && waitDialog.progressBar != null ? waitDialog.progressBar : null;
    }

    public TextView getMessageView() {
        return waitDialog != null && waitDialog.messageView != null ? waitDialog.messageView : null;
    }

    public TextView getHintView() {
        return waitDialog != null && waitDialog.messageView != null ? waitDialog.messageView : null;
    }

    @Override
    public void hideWaitDialog() {
        // The flag is cleared before dismiss. If dismiss throws, the exception is printed and
        // waitDialog keeps its reference, which the next show reuses.
        if (waitDialogShowing && waitDialog != null) {
            try {
                waitDialogShowing = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public void waitDialogBack(boolean isClickBack) {
        if (waitDialogShowing) {
            if (waitDialog != null) {
                // true locks the dialog (no outside-touch or back cancel), and false unlocks both.
                // Nothing changes when no dialog is showing.
                if (isClickBack) {
                    waitDialog.setCanceledOnTouchOutside(false);
                    waitDialog.setBackEnabled(false);

                } else {
                    waitDialog.setCanceledOnTouchOutside(true);
                    waitDialog.setBackEnabled(true);
                }
            }
        }
    }

    @Override
    public WaitDialog showWaitDialog(int messageId) {
        return showWaitDialog(activity.getString(messageId));
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        // An existing dialog is reused, with only its message replaced, and it is created through
        // showSizedWaitingDialog only when none exists.
        if (waitDialogShowing) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(activity, message);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }
    }

    public Button getButton() {
        return waitDialog != null && waitDialog.button != null ? waitDialog.button : null;
    }


    public void setButtonAction(String content, View.OnClickListener l) {
        if (waitDialog != null && waitDialog.button != null) {
            waitDialog.setButton(content, l);
        }
    }

    /**
     * Sets the text of the dialog's button, not its message, and only when the dialog has a
     * button.
     */
    public void setWaitMessage(String message) {
        if (waitDialog != null && waitDialog.button != null) {
            waitDialog.setButtonText(message);
        }
    }

    @Override
    public WaitDialog showWaitDialog(String message, boolean isCancelable) {
        // isCancelable applies only when a new dialog is created; a reused dialog keeps its
        // earlier setting.
        if (waitDialogShowing) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.createWaitingDialog(activity, message, isCancelable);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }
    }

    @Override
    public WaitDialog showWaitDialog(String message, Activity activity) {
        // The passed activity is used only to create the dialog; an existing dialog from the
        // field's activity is reused as is.
        if (waitDialogShowing) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(activity, message);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }
    }


    public void setWaitProgress(int progress) {
        if (waitDialog != null) {
            waitDialog.setProgress(progress);
        }
    }

    public void changeUserName(Object tag, String classId, int type, CommonDialog dialog) {
        // The flag must be set before showWaitDialog, or the show call returns null without
        // showing anything.
        waitDialogShowing = true;
        showWaitDialog("请求中，请稍后...");
        ServerApi.updateUsernameResponse(tag, classId, type, new ResponseCallback2() {
            @Override
            public void onError(Call request, Exception error) {
                LogUtils.log("ERP修改用户名onError", " ####### " + error.getMessage());
                hideWaitDialog();
                CommonBaseApplication.showShortBottomToast("请求失败，请稍后再试！");
            }

            @Override
            public void onResponse(String responseBody) {
                LogUtils.log("ERP修改用户名response", " ####### " + responseBody);
                // The dialog is hidden first on every response, whatever the result code.
                hideWaitDialog();
                try {
                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(responseBody);
                    // Code 0 dismisses the dialog and reparses the body as UserInfoBean. The user
                    // is updated only if that bean's string code also parses to 0. Any exception
                    // here, even after the dialog has closed, shows the generic failure toast and
                    // skips saveUser.
                    if (codeMessageBean.getCode() == 0) {
                        CommonBaseApplication.showShortBottomToast("请求成功");
                        dialog.dismiss();
                        UserInfoBean brushMasterBean = new Gson().fromJson(responseBody, UserInfoBean.class);
                        if (Integer.parseInt(brushMasterBean.getCode()) == 0) {
                            User user = AppContext.getInstance().getLoginUser();

                            user.setExp(String.valueOf(brushMasterBean.getData().getGame().getExp()));
                            user.setFull_exp(brushMasterBean.getData().getGame().getFull_exp());
                            user.setGame_level_name(brushMasterBean.getData().getGame().getName());
                            user.setGame_level(String.valueOf(brushMasterBean.getData().getGame().getLevel()));
                            user.setLevel_reward(brushMasterBean.getData().getGame().getLevel_reward());
                            user.setLevelup_condition(brushMasterBean.getData().getGame().getLevelup_condition());
                            user.setLevelup_tips(brushMasterBean.getData().getGame().getLevelup_tips());
                            user.setGold(String.valueOf(brushMasterBean.getData().getGold()));
                            user.setStudent_name(brushMasterBean.getData().getStudent_name());
                            user.setUpdate_student_name(brushMasterBean.getData().getUpdate_student_name());
                            user.setLevel_reward(brushMasterBean.getData().getGame().getLevel_reward());

                            // The flag is inverted: display_shop true is stored as "0", and false
                            // as "1".
                            if (brushMasterBean.getData().isDisplay_shop()) {
                                user.setDisplayShop("0");
                            } else {
                                user.setDisplayShop("1");
                            }
                            user.setStudentStatus("" + brushMasterBean.getData().getStudent_status());
                            user.setNeedUpdateInfo("" + brushMasterBean.getData().getNeed_update_info());
                            user.setDisplay_entity_goods(brushMasterBean.getData().getDisplay_entity_goods());
                            // The saved user is pushed to the main screen only when
                            // BLMainActivity.instance is set.
                            AppContext.getInstance().saveUser(user);
                            if (BLMainActivity.instance != null) {
                                BLMainActivity.instance.refreshBLHomeData();
                                BLMainActivity.instance.refreshBLMineData();
                            }
                        }

                    } else if (codeMessageBean.getCode() == 10028) {
                        dialog.dismiss();
                        CommonBaseApplication.showShortBottomToast(codeMessageBean.getMessage());
                    } else if (codeMessageBean.getCode() == 19992) {
                        dialog.dismiss();
                    } else {
                        CommonBaseApplication.showShortBottomToast(codeMessageBean.getMessage());
                    }

                } catch (Exception e) {
                    CommonBaseApplication.showShortBottomToast("请求失败，请稍后再试！");
                }
            }
        });
    }


}
