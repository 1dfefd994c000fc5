package com.garvafen.app.manager;

import android.app.Activity;
import android.content.Intent;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.LoginActivity;

/**
 * Account actions of the legacy Me tab.
 */
public class GroupActionUtils {

    private static GroupActionUtils instance;

    public static synchronized GroupActionUtils getInstance() {
        if (instance == null) {
            instance = new GroupActionUtils();
        }
        return instance;
    }

    /**
     * 切换账号: the current user is logged out and its session cleared, then the login screen is
     * opened in place of the calling activity.
     */
    public void switchAccount(Activity activity) {
        AppContext.getInstance().logout();
        ServerApi.clearSession(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("handStart", "2");
        intent.putExtra("isStartApp", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
