package com.garvafen.app.application;

import com.garvafen.app.bean.BottomTabBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;

import io.realm.Realm;

import okhttp3.Call;

/**
 * Result of index_tab (special bottom-tab themes, e.g. for group-task periods): each theme with
 * five tabs is stored as a TabSpecialRealmBean, the lottie files of every theme are downloaded
 * into lottieDir/special/{id}/, and then AppContext.checkSpecialTabs picks the theme active now.
 * The Realm instance was opened by AppContext.loadTabs and is closed here.
 */
class TabConfigCallback extends ResponseCallback2 {

    private final AppContext appContext;
    private final Realm realm;

    TabConfigCallback(AppContext appContext, Realm realm) {
        this.appContext = appContext;
        this.realm = realm;
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.log("index_tab", "request failed");
        appContext.bottomTabsLoaded = true;
        closeRealm();
    }

    @Override
    public void onResponse(String response) {
        try {
            BottomTabBean bean = new Gson().fromJson(response, BottomTabBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                appContext.saveSpecialTabs(bean.getData().getList(), realm);
                // loadBottomTab handles one theme per call and sets bottomTabsLoaded after the last.
                appContext.bottomTabIndex = 0;
                appContext.bottomTabsLoaded = false;
                while (!appContext.bottomTabsLoaded) {
                    appContext.loadBottomTab(bean);
                }
            } else {
                appContext.bottomTabsLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            appContext.bottomTabsLoaded = true;
        } finally {
            closeRealm();
        }
        appContext.checkSpecialTabs();
    }

    private void closeRealm() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
