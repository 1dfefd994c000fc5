package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MarketUtils {

    /**
     * 获得可用的应用市场包名列表
     */
    private static ArrayList<String> getOrderedMarketPackages(final Context context){

        ArrayList<String> marketPkgs = new ArrayList<String>();
        ArrayList<String> orderMarketPkgs = new ArrayList<String>();

        marketPkgs.add("com.tencent.android.qqdownloader");//应用宝
        marketPkgs.add("com.xiaomi.market");//小米
        marketPkgs.add("com.huawei.appmarket");//华为
        marketPkgs.add("com.oppo.market");//OPPO
        marketPkgs.add("com.bbk.appstore");//VIVO
        marketPkgs.add("com.meizu.mstore");//魅族
        marketPkgs.add("com.lenovo.leos.appstore");//联想
        marketPkgs.add("zte.com.market");//中兴
        marketPkgs.add("com.yulong.android.coolmart");//酷派
        marketPkgs.add("com.gionee.aora.market");//金立
        marketPkgs.add("com.sec.android.app.samsungapps");//三星
        marketPkgs.add("com.qihoo.appstore");//360
        marketPkgs.add("com.baidu.appsearch");//百度手机助手
        marketPkgs.add("com.wandoujia.phoenix2");//豌豆荚
        marketPkgs.add("com.hiapk.marketpho");//安卓大师
        marketPkgs.add("cn.goapk.market");//安智市场手机版
        marketPkgs.add("com.taobao.appcenter");//淘宝手机助手
        marketPkgs.add("com.android.vending");
        marketPkgs.add("com.taptap");


        if (context == null) {
            return orderMarketPkgs;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);

        LogUtils.log("infos", " -------------- " + (infos == null ? "null" : infos.size()));

        if (infos != null && infos.size() != 0) {
            for (int i = 0, N = infos.size(); i < N; ++i) {
                String packageName = "";
                try {
                    packageName = infos.get(i).activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(packageName)) {
                    orderMarketPkgs.add(packageName);
                }
            }

            marketPkgs.removeAll(orderMarketPkgs);
            orderMarketPkgs.addAll(marketPkgs);
        }

        return orderMarketPkgs;
    }

    /**
     * Builds a new list on each call, so callers may change it. The list order decides which store
     * wins when several names contain the brand.
     */
    private static ArrayList<String> getKnownMarketPackages(){

        ArrayList<String> marketPkgs = new ArrayList<String>();

        marketPkgs.add("com.tencent.android.qqdownloader");//应用宝
        marketPkgs.add("com.xiaomi.market");//小米
        marketPkgs.add("com.huawei.appmarket");//华为
        marketPkgs.add("com.oppo.market");//OPPO
        marketPkgs.add("com.bbk.appstore");//VIVO
        marketPkgs.add("com.meizu.mstore");//魅族
        marketPkgs.add("com.lenovo.leos.appstore");//联想
        marketPkgs.add("zte.com.market");//中兴
        marketPkgs.add("com.yulong.android.coolmart");//酷派
        marketPkgs.add("com.gionee.aora.market");//金立
        marketPkgs.add("com.sec.android.app.samsungapps");//三星
        marketPkgs.add("com.qihoo.appstore");//360
        marketPkgs.add("com.baidu.appsearch");//百度手机助手
        marketPkgs.add("com.wandoujia.phoenix2");//豌豆荚
        marketPkgs.add("com.hiapk.marketpho");//安卓大师
        marketPkgs.add("cn.goapk.market");//安智市场手机版
        marketPkgs.add("com.taobao.appcenter");//淘宝手机助手
        marketPkgs.add("com.android.vending");
        marketPkgs.add("com.taptap");

        return marketPkgs;
    }

    /**
     * 过滤列表中已安装的安装包列表
     */
    public static ArrayList<String> filterInstalledPackages(final Context context,
                                                            final ArrayList<String> packageNames) {

        ArrayList<String> marketPackages = new ArrayList<String>();

        // Returns an empty list, never null, for a null context or for a null or empty name list.
        if (context == null || packageNames == null || packageNames.size() == 0) {
            return marketPackages;
        }

        final PackageManager pm = context.getPackageManager();
        // PERMISSION_GRANTED is 0, so this queries with no extra flags.
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.PERMISSION_GRANTED);
        int count = packages.size();
        int pkgCount = packageNames.size();
        // The outer loop walks the requested names, so the result keeps their order. break stops
        // at the first installed match, so [a, b, a] with only a installed yields [a, a].
        for (int i = 0; i < pkgCount; ++i) {
            for (int j = 0; j < count; j++) {
                String packageName = "";
                String pkg = packageNames.get(i);
                PackageInfo packageInfo = packages.get(j);
                try {
                    packageName = packageInfo.packageName;
                    // The label is only logged. If loadLabel throws, packageName has already been
                    // read, so matching still goes on.
                    LogUtils.log("appName", " ---------------- " + packageInfo.applicationInfo.loadLabel(pm).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A package whose name could not be read is never matched.
                if (!TextUtils.isEmpty(packageName)) {

                    LogUtils.log("installPkg", " ---------------- " + packageName);
                    if (packageName.equals(pkg)) {
                        LogUtils.log("installPkg", " ---------------- " + packageName);
                        marketPackages.add(packageName);
                        break;
                    }
                }
            }
        }
        return marketPackages;
    }

    /**
     * 跳到指定应用市场的某个应用详情
     */
    public static void launchAppDetail(final Context context, final String appPackage, String marketPackage) {
        try {
            String brand = DeviceUtils2.getBrand(context);//手机品牌
            LogUtils.log("brand", " -------------- " + brand);

            // A null or empty appPackage opens nothing, and the fallback does not run either.
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }

            String brand1 = "";
            if (!StringUtils2.isEmpty(brand)) {
                // Only the spellings vivo and VIVO map to bbk, which matches com.bbk.appstore.
                // Other casings, such as Vivo, are lowercased to vivo and match nothing.
                if (brand.equals("vivo") || brand.equals("VIVO")) {
                    brand = "bbk";
                }
                brand1 = brand.toLowerCase(Locale.getDefault());
            }
            LogUtils.log("brand 000000 ", " -------------- " + brand1);


            // Lowercase brands are matched by substring. For example, HUAWEI gives huawei, which
            // picks com.huawei.appmarket, and samsung picks com.sec.android.app.samsungapps.
            ArrayList<String> orderMarketPkgs = getKnownMarketPackages();//需要跳转的包名集合
            if (orderMarketPkgs != null) {
                for (int i = 0, pkgCount = orderMarketPkgs.size() ; i < pkgCount ; ++i) {
                    String pkg = orderMarketPkgs.get(i);//需要判断是否存在包名
                    if (!StringUtils2.isEmpty(pkg)) {
                        if (pkg.contains(brand1)) {
                            // Overrides the caller's marketPackage. The caller's value is used
                            // only when no known store name contains the brand, as with honor.
                            marketPackage = pkg;
                            break;
                        }
                    }
                }
            }

            LogUtils.log("marketPkg", " -------------- " + marketPackage);


            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }

            // NEW_TASK lets the intent start from a non-Activity context such as an Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

            LogUtils.log("launchAppDetail Exception", " -------------- " + e.toString());
            // Reached when startActivity throws, for example when the targeted store is not
            // installed. The retry drops the store target.
            launchMarketFallback(context, appPackage);
            e.printStackTrace();
        }

    }

    private static void launchMarketFallback(final Context context, final String appPackage) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }


}
