/*
 * Shows the top card with the user's name and avatar beside a live-weather box for the current
 * city. The constructor finds the views, sizes the weather box from the screen width and applies
 * the app typeface. bind fills the user part from AppContext's login state and then calls
 * loadWeather. loadWeather runs an asynchronous WeatherSearch live query for LocationHelper's
 * city; its callback either shows the city, temperature and weather text and narrows the name area
 * by their widths, or shows a failure icon. Tapping that icon requests location permission or asks
 * BLMainActivity to refresh the location.
 */
package com.garvafen.app.home.cards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.util.LocationHelper;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;

import app.permission.PermissionManager;
import app.tracking.ImageLoader;

public class HeaderHolder extends CardHolder implements View.OnClickListener {
    private Context context;
    private int viewType;
    private ContentGridAdapter.GridItemListener listener;
    private HomeSummaryItem item;
    private int position;
    private ImageView avatar;
    private TextView nameText;
    /**
     * Kept from the constructor so the weather callback can shrink the name area's width after
     * each result.
     */
    private ViewGroup.LayoutParams nameLayoutParams;
    private RelativeLayout weatherLayout;
    private TextView cityText;
    private RelativeLayout cityWeatherLayout;
    private TextView temperatureText;
    private TextView weatherText;
    private ImageView weatherFailIcon;
    public HeaderHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener listener) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
        this.listener = listener;
        // All view lookups and sizing are skipped for a null itemView, leaving the fields null, so
        // bind needs a non-null itemView.
        if (null != itemView) {
            avatar = itemView.findViewById(R.id.head_img);
            nameText = itemView.findViewById(R.id.name_tv);
            weatherLayout = itemView.findViewById(R.id.weather_layout);
            cityText = itemView.findViewById(R.id.city_tv);
            cityWeatherLayout = itemView.findViewById(R.id.city_weather_layout);
            temperatureText = itemView.findViewById(R.id.temperature_tv);
            weatherText = itemView.findViewById(R.id.weather_tv);
            weatherFailIcon = itemView.findViewById(R.id.weather_fail_imv);
            nameLayoutParams = nameText.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = weatherLayout.getLayoutParams();
            // The weather box takes half of realScreenWidth less 23dp, and its texts get a further
            // 68dp less, for the temperature area.
            layoutParams.width = CommonBaseApplication.realScreenWidth / 2 - StringUtils2.dpToPx(BaseApplication.appContext, 23);
            // For realScreenWidth 1080 and 1dp = 3 px, the box is 1080 / 2 - 69 = 471 px, and the
            // city and weather texts cap at 471 - 204 = 267 px.
            int maxWidth = layoutParams.width - StringUtils2.dpToPx(BaseApplication.appContext, 68);
            cityText.setMaxWidth(maxWidth);
            weatherText.setMaxWidth(maxWidth);
            TypefaceManager.getInstance(context).applyTypeface(nameText);
            TypefaceManager.getInstance(context).applyTypeface(cityText);
            TypefaceManager.getInstance(context).applyTypeface(temperatureText);
            TypefaceManager.getInstance(context).applyTypeface(weatherText);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // Avatar and name taps report the card's adapter position and its view type; the weather
        // failure icon handles location instead.
        switch (v.getId()) {
            case R.id.head_img:
            case R.id.name_tv:
                if (listener != null) {
                    listener.onItemClick(v, position, item, viewType);
                }

                break;
            case R.id.weather_fail_imv:
                // Works through the static BLMainActivity.instance and does nothing if it is null
                // or finishing.
                Activity activity = BLMainActivity.instance;
                // Without the location permissions the tap only requests them; with them, it calls
                // getLocationMess on the activity.
                if (activity != null && !activity.isFinishing()) {
                    //判断该权限是否已经授权，若未授权，则提示用户开启
                    if (!PermissionManager.getInstance(BLMainActivity.instance).checkPermissions(PermissionManager.locationPermissions)) {
                        PermissionManager.getInstance(BLMainActivity.instance).requestSpecific(PermissionManager.locationPermissions);
                    } else {
                        BLMainActivity.instance.getLocationMess();
                    }
                }
                break;
        }
    }

    @Override
    public void bind(HomeSummaryItem item, int position) {
        this.position = position;
        this.item = item;
        // user stays null when AppContext reports no login, so the fixed placeholder name and an
        // empty avatar URL are used.
        User user;
        if (AppContext.getInstance().isLoggedIn()) {
            user = AppContext.getInstance().getLoginUser();
        } else {
            user = null;
        }
        String name;
        String avatarUrl;
        if (user != null) {
            name = user.getStudent_name();
            avatarUrl = user.getAvatar();
        } else {
            //未登录进来
            name = "未登录";
            avatarUrl = "";
        }
        // Click listeners are set on each bind; setting the same listener again replaces the
        // previous one.
        nameText.setOnClickListener(this);
        avatar.setOnClickListener(this);
        weatherFailIcon.setOnClickListener(this);
        nameText.setText(name);
        // An empty avatar URL shows header_default directly; otherwise ImageLoader loads the URL
        // with header_default in both drawable slots.
        if (StringUtils2.isEmptyString(avatarUrl)) {
            avatar.setImageResource(R.drawable.header_default);
        } else {
            ImageLoader.loadStyled(CommonBaseApplication.getInstance(), avatarUrl, R.drawable.header_default, R.drawable.header_default, avatar, 0);
        }
        // Weather is queried again on every bind, so each rebind of the header starts a new
        // asynchronous search.
        loadWeather();
    }

    /**
     * Reads the city from the LocationHelper singleton. With no city it shows the failure icon at
     * once; otherwise it starts an asynchronous live-weather query whose callback updates the
     * views later.
     */
    private void loadWeather() {
        String cityName = LocationHelper.getInstance().city;
        if (!StringUtils2.isEmptyString(cityName)) {
            WeatherSearchQuery mquery = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
            WeatherSearch mweathersearch = new WeatherSearch(BaseApplication.appContext);
            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

                }

                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
                    // Only result code 1000 with a non-null live result fills the weather views;
                    // any other code, or a missing result, hides the box and city and shows the
                    // failure icon.
                    if (rCode == 1000) {
                        if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                            LocalWeatherLive weatherlive = localWeatherLiveResult.getLiveResult();
                            // The name width is reset to the full screen width minus 24dp before
                            // the subtractions below, so repeated callbacks don't shrink it twice.
                            nameLayoutParams.width = CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 24);
                            if (!StringUtils2.isEmptyString(cityName)) {
                                weatherLayout.setVisibility(View.VISIBLE);
                                weatherFailIcon.setVisibility(View.GONE);
                                cityText.setVisibility(View.VISIBLE);
                                cityText.setText(cityName);
                                float mCityWidth = 0;
                                // City width is its text measured at a 12dp size plus 7dp of
                                // spacing; the weather text width below uses the same rule.
                                mCityWidth = StringUtils2.measureTextWidth(cityName, StringUtils2.dpToPx(BaseApplication.getInstance2(), 12))
                                        + StringUtils2.dpToPx(BaseApplication.getInstance2(), 7);
                                float mTemWidth = 0;
                                float mWeatherWidth = 0;
                                if (weatherlive != null) {
                                    if (!StringUtils2.isEmptyString(weatherlive.getTemperature() + "°C")) {
                                        temperatureText.setVisibility(View.VISIBLE);
                                        temperatureText.setText(weatherlive.getTemperature() + "°C");
                                        // A shown temperature reserves a fixed 68dp instead of a
                                        // measured width.
                                        mTemWidth = StringUtils2.dpToPx(BaseApplication.getInstance2(), 68);
                                    } else {
                                        temperatureText.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils2.isEmptyString(weatherlive.getWeather())) {
                                        weatherText.setVisibility(View.VISIBLE);
                                        weatherText.setText(weatherlive.getWeather());
                                        mWeatherWidth = StringUtils2.measureTextWidth(weatherlive.getWeather(), StringUtils2.dpToPx(BaseApplication.getInstance2(), 12)) + StringUtils2.dpToPx(BaseApplication.getInstance2(), 7);
                                    } else {
                                        weatherText.setVisibility(View.GONE);
                                    }
                                } else {
                                    temperatureText.setVisibility(View.GONE);
                                    weatherText.setVisibility(View.GONE);
                                }
                                // The name loses the temperature width and then only the larger of
                                // the city and weather widths, with each float truncated by the
                                // int cast; for 1dp = 3 px, a 1080 px screen, city measured at 90
                                // px and weather at 120 px: 1080 - 72 - 204 - (120 + 21) = 663 px.
                                nameLayoutParams.width -= (int) (mTemWidth);
                                if (mCityWidth > mWeatherWidth) {
                                    nameLayoutParams.width -= (int) (mCityWidth);
                                } else {
                                    nameLayoutParams.width -= (int) (mWeatherWidth);
                                }
                            } else {
                                weatherLayout.setVisibility(View.GONE);
                                cityText.setVisibility(View.GONE);
                                weatherFailIcon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            weatherLayout.setVisibility(View.GONE);
                            cityText.setVisibility(View.GONE);
                            weatherFailIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        weatherLayout.setVisibility(View.GONE);
                        cityText.setVisibility(View.GONE);
                        weatherFailIcon.setVisibility(View.VISIBLE);
                    }
                }
            });
            mweathersearch.setQuery(mquery);
            // The callback runs when the search completes, after bind has returned.
            mweathersearch.searchWeatherAsyn(); //异步搜索
        } else {
            weatherLayout.setVisibility(View.GONE);
            cityText.setVisibility(View.GONE);
            weatherFailIcon.setVisibility(View.VISIBLE);
        }
    }

}
