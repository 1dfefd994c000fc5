/*
 * Used as an RxJava Function on response objects: it reacts to business codes in the body, then
 * hands the object on unchanged. The object is turned to JSON with Gson and read back as a
 * JSONObject to get code and message. Codes 20000 to 20002 wipe two local Realm tables and the
 * cache; 20014 to 20016 show a switch-account dialog with the server message; 10014 and 10029 go
 * to the static listener. Any exception is printed and swallowed.
 */
package app.http.error;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.ActivityStackManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.RealmBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;
import com.google.gson.Gson;

import app.core.data.cache.CacheManager;
import app.tracking.RealmManager;

import io.reactivex.functions.Function;

import io.realm.Realm;

import org.json.JSONObject;

public class AppDataErrorHandler implements Function {

    /**
     * Static, so one listener serves every instance and each setListener call replaces the
     * previous one.
     */
    private static ErrorListener listener;


    public static void setListener(ErrorListener listener) {
        AppDataErrorHandler.listener = listener;
    }

    @Override
    public Object apply(Object tData) {
        try {
            String json = new Gson().toJson(tData);
            JSONObject jsonObject = new JSONObject(json);
            LogUtils.log("testAppDataErrorHandler23",json);
            // optInt gives 0 when code is missing or not numeric, so such bodies match no branch
            // and pass through untouched.
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            LogUtils.log("handleUpdate", " ********************* " + code);
            if (code == 20001 || code == 20000 || code == 20002) {
                CommonBaseApplication.getInstance().releaseLoadingDialog();
                Realm realm = Realm.getDefaultInstance();
                RealmManager.getInstance(realm).removeAll(RealmBean.class);
                RealmManager.getInstance(realm).removeAll(RecallFailRealmBean.class);
                CacheManager.getInstance(CommonBaseApplication.getInstance()).clear();
                realm.close();

                ActivityStackManager.getInstance().onContextReady(CommonBaseApplication.getInstance());
                LogUtils.log("onSwitchAccountDialog", "onSwitchAccountDialog-AppDataErrorHandler token 失效了");

            } else if (code == 20015
                    || code == 20016
                    || code == 20014) {

                ActivityStackManager.getInstance().showSwitchAccountDialog(null, message);
                LogUtils.log("onSwitchAccountDialog", "onSwitchAccountDialog-AppDataErrorHandler");
            } else {
                if (code == 10014 || code == 10029) {
                    LogUtils.log("handleUpdate", " ********************* " + message);
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The input is returned whether or not handling succeeded.
        return tData;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }
}
