/*
 * Requests one low-power location fix from the AMap SDK. On success it records the city, passes it
 * to the caller's callback, saves a province-city-district string on AppContext and reports
 * coordinates and address to the server. initLocation builds the listener, client and options and
 * starts locating; destroyLocation releases the client. The public field city stays empty until a
 * fix succeeds.
 */
package com.garvafen.app.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.interfacer.CityResultCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;

import okhttp3.Call;

public class LocationHelper {

    public AMapLocationClient locationClient = null;       //声明AMapLocationClient类对象
    public AMapLocationListener locationListener = null;    //声明定位回调监听器
    public AMapLocationClientOption locationOption = null;  //声明AMapLocationClientOption对象

    private static LocationHelper instance;
    /**
     * Created on first call; later calls return the same object.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public String city="";

    public void initLocation(CityResultCallback callback) {
        LogUtils.debug("initLocation", " ====================== 000000000000000 ");
        AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Fixes that arrive while NetworkUtils reports no connection are dropped, so
                // neither the callback nor the server report happens for them.
                if (amapLocation != null && NetworkUtils.isNetworkConnected()) {
                    if (amapLocation.getErrorCode() == 0) {//errCode等于0代表定位成功
                        LogUtils.info("aMaoMsgs" + amapLocation.getCity() + "___" + amapLocation.getProvince() + amapLocation.getLongitude());
                        city=amapLocation.getCity();

                        if(callback!=null){
                            // The callback receives only the city name; a null callback is
                            // allowed.
                            callback.OnBackResult(city);
                        }

                        // Joins the three names with single spaces: province "A", city "B" and
                        // district "C" give "A B C".
                        AppContext.getInstance().userToken=amapLocation.getProvince()+" "+amapLocation.getCity()+" "+amapLocation.getDistrict();
                        // Numbers and the address become strings by concatenation. Both response
                        // callbacks are empty, so the result of the report is ignored.
                        ServerApi.reportUserLocation(""+amapLocation.getLongitude(), ""+amapLocation.getLatitude(),
                                ""+amapLocation.getAddress(), amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict(), "ampLocation", new ResponseCallback2() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                    }

                                    @Override
                                    public void onResponse(String result) {
                                    }
                                });

                    } else {
                        //定位失败，记录错误码和错误信息
                        LogUtils.debug("====AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        // Built on the application context rather than an activity.
        locationClient = new AMapLocationClient(BaseApplication.appContext);  //初始化定位
        locationClient.setLocationListener(locationListener);   //设置定位回调监听
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // Starts locating with the battery-saving, once-only options set above, so a single fix is
        // requested per start.
        locationClient.startLocation();//启动定位
    }

    public void destroyLocation() {
        // Once the client is null, repeated calls do nothing; locationListener is kept.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

}
