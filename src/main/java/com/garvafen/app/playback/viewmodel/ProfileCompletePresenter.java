/*
 * Sends the profile fields to the server. On success it rebuilds the stored login user from the
 * returned data, carrying over the credentials held by the current user. start stores the
 * presenter and then calls submitInfo, whose callbacks drive the loading indicator, the toasts and
 * the success or failure calls on that presenter.
 */
package com.garvafen.app.playback.viewmodel;

import android.app.Activity;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.base.mvp.contract.EditContract;
import com.garvafen.app.pay.presenter.ReportPresenter;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCompletePresenter implements EditContract.Navigator {

    /**
     * Set only by start, and submitInfo reads it at once and again in its callbacks, so start must
     * run before any request.
     */
    private ReportPresenter view;

    @Override
    public void start(Activity mActivity, ReportPresenter presenter, String realname, String role, String gender, String course, String area) {
        this.view = presenter;
        submitInfo(mActivity, realname, role, gender, course, area);
    }

    private void submitInfo(Activity mActivity, String realname, String role, String gender, String course, String area) {
        view.showLoading();
        ServerApi.updateUserInfo(mActivity, realname, role, gender, course, area, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("完善信息 Error", " ======== " + e.getMessage());
                view.hideLoading();
                view.onRequestFailed();
                CommonBaseApplication.showToast("保存失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("完善信息 response", " ======== " + response);
                // The response is parsed with Gson into Result, and only a non-null result with
                // code 0 counts as success.
                Result result = new Gson().fromJson(response, Result.class);
                if (result != null && result.getCode() == 0) {
                    CommonBaseApplication.showToast("保存成功");
                    //解析数据中的user信息，保存
                    String userData = "";
                    // If the response has no "data" string, the exception is swallowed and
                    // parseUser receives an empty string.
                    try {
                        JSONObject o = new JSONObject(response);
                        userData = o.getString("data");
                    } catch (JSONException e) {
                    }
                    // The token, the two ea fields and the share key are copied from the current
                    // login user, so the saved user keeps them whatever the response contains.
                    String accesstoken = AppContext.getInstance().getLoginUser().getAccesstoken();
                    String ea_name = AppContext.getInstance().getLoginUser().getEa_name();
                    String ea_pwd = AppContext.getInstance().getLoginUser().getEa_pwd();
                    String appShareKey = AppContext.getInstance().getLoginUser().getAppShareKey();
                    User user = JsonParser.parseUser(userData);
                    user.setAccesstoken(accesstoken);
                    user.setEa_name(ea_name);
                    user.setEa_pwd(ea_pwd);
                    user.setAppShareKey(appShareKey);
                    // The token time is reset to the current epoch milliseconds, stored as a
                    // decimal string.
                    user.setGetTokenTime(System.currentTimeMillis() + "");
                    AppContext.getInstance().saveUser(user);

                    view.onSaveSuccess();
                } else {
                    LogUtils.debug("code", " ------------- " + (result != null ? result.getCode() : null));
                    // The toast shows the server message, or the fixed save-failed text when
                    // nothing was parsed. It is skipped when handleErrorCode returns true, and
                    // onRequestFailed runs in both cases.
                    if (result == null || !ServerApi.handleErrorCode(mActivity, result.getCode(), result.getMessage(), response)) {
                        CommonBaseApplication.showToast(result != null ? result.getMessage() : "保存失败");
                    }
                    view.onRequestFailed();
                }
                // Runs after both the success and the failure branch.
                view.hideLoading();
            }
        });
    }
}
