/*
 * Turns app links into screen changes. normalizeUrl reduces a raw link to a path that starts with
 * "/", and extractQuery pulls out its query string. route then switches on that path, parses the
 * query (mostly by position, split on "&" and "="), and either opens a screen through ARouter or
 * an Intent or refreshes one already open. One shared instance from getInstance holds the username
 * dialog and the url it was shown for, which ShowDialogTask reads and replaces. showOrderNotice
 * and isDialogShowing use the order-notice dialog kept in ActivityStackManager instead.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.tracking.DialogUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.util.WordPopupManager;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.app.view.activity.BLDynamicActivity;
import com.garvafen.app.view.activity.GarvafenCMActivity;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.MyOrderActivity;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.fragment.WaitingPayFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.ActivityStackManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.belsaren.businessmvvm.ui.activity.StudySourceAvtivity;

import java.net.URLDecoder;

public class DeepLinkRouter {

    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static DeepLinkRouter instance;
    /**
     * ShowDialogTask creates, dismisses and nulls this dialog, and both of its buttons hand it to
     * WaitDialogController.
     */
    CommonDialog dialog;//修改用户名提示
    /**
     * Url of the last username dialog shown; while that dialog is still showing, ShowDialogTask
     * drops a new request with the same url.
     */
    String lastUrl;

    //弹出课程账单提示框
    public void showOrderNotice(final String url){
        // Shows a modal course-bill notice on whichever activity is on top when called; building
        // it inside runOnUiThread lets callers on any thread use this method.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looked up once when the runnable runs and captured by both buttons, each of
                // which clears every notification the app has posted.
                final NotificationManager notificationManager = (NotificationManager) ActivityStackManager.getInstance().getTopActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // widthMode is a static setting on CommonDialog, so it is set right before each
                // dialog is built; ShowDialogTask does the same.
                CommonDialog.widthMode = 0;
                // Stored in ActivityStackManager.switchAccountDialog rather than on this router,
                // which is why isDialogShowing reports on this dialog.
                ActivityStackManager.switchAccountDialog = DialogUtils.createCommonDialog(ActivityStackManager.getInstance().getTopActivity());
                ActivityStackManager.switchAccountDialog.setHtmlMessage(" 您收到了一条课程账单 请到“我的订单”查看并支付 ");
                ActivityStackManager.switchAccountDialog.setCanceledOnTouchOutside(false);
                ActivityStackManager.switchAccountDialog.setNegativeButton("稍候查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        notificationManager.cancelAll();
                    }
                });
                ActivityStackManager.switchAccountDialog.setPositiveButton("立即查看", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notificationManager.cancelAll();
                        // The top activity's name decides between reusing the open order screen
                        // and opening a new one; it is read again after logging.
                        String managername=ActivityStackManager.getInstance().getTopActivity().getLocalClassName();;
                        LogUtils.log("testmanagername",managername);
                        managername=ActivityStackManager.getInstance().getTopActivity().getLocalClassName();;
                        // Reuse needs both a live MyOrderActivity.instance and that activity on
                        // top; the screen then switches to its first tab and refreshes the
                        // waiting-pay list if that fragment exists.
                        if (MyOrderActivity.instance != null&& managername.contains("MyOrderActivity")) {
                            MyOrderActivity.instance.setCurrentTab(0);
                            if (WaitingPayFragment.instance!=null) {
                                WaitingPayFragment.instance.refreshDelayed();
                            }
                        }else{
                            // Otherwise any older order screen is finished first, so the route
                            // opens a single fresh one.
                            if (MyOrderActivity.instance != null) {
                                MyOrderActivity.instance.finish();
                            }
                            ARouter.getInstance().build("/blxk/home/order").navigation(ActivityStackManager.getInstance().getTopActivity());
                        }
                        dialog.dismiss();
                    }
                });
                ActivityStackManager.switchAccountDialog.show();
            }
        });
    }

    /**
     * Lazily creates the shared router on the first call and returns the same object afterwards.
     */
    public static DeepLinkRouter getInstance() {
        if (instance == null) {
            instance = new DeepLinkRouter();
        }
        return instance;
    }

    /**
     * Dispatches a normalized path plus its query string. A null context falls back to the
     * application context and an empty url to AppContext.pendingKey. defaultContent is used only
     * by the username route, when the link carries no content. Paths with no matching case are
     * ignored.
     */
    public void route(String url, String query, String defaultContent, Context context) {
        if(context==null) {
            context = AppContext.getInstance();
        }
        if(StringUtils2.isEmpty(url)){
            url=AppContext.getInstance().pendingKey;
        }

        LogUtils.log("aabcccc",query+"___"+url);

        //网页地址直接用webview打开
        if (url.startsWith("http") || url.startsWith("www")) {
            String webUrl = URLDecoder.decode(url);
            ARouter.getInstance().build("/blxk/webview").withString("url", webUrl).navigation(context);
            return;
        }

        switch (url) {
            case "/blxk/weekly": {

                // Reads pairs in any order. A pair containing weekly_send_id is parsed as an int;
                // otherwise a pair containing url is decoded. Missing keys leave the id at 0 and
                // the url empty, and the screen is still opened. Example:
                // "weekly_send_id=7&url=abc" gives id 7 and url "abc".
                String[] querys = query.split("&");
                int wseekly_id=0;
                String wseekly_url="";
                if (querys != null && querys.length > 0) {
                    for (int j = 0; j < querys.length; j++) {
                        if (querys[j].contains("weekly_send_id")) {
                            String strs[] = querys[j].split("=");
                            if (strs != null && strs.length > 1) {
                                wseekly_id = (int) Integer.parseInt(strs[1]);
                            }
                        } else if (querys[j].contains("url")) {//跳转路径
                            String strs[] = querys[j].split("=");
                            if (strs != null && strs.length > 1) {
                                wseekly_url = URLDecoder.decode(strs[1]);
                            }
                        }
                    }

                    Bundle args = new Bundle();
                    args.putInt("weekly_send_id",wseekly_id);
                    args.putString("weekly_url",wseekly_url);
                    ARouter.getInstance().build("/blxk/weekly").withBundle("data",args).navigation(context);
                }

                break;
            }
            case "/blxk/home": {

                // Clears every activity except the main one and selects its first tab, then starts
                // BLMainActivity with the MAIN action. FLAG_ACTIVITY_NEW_TASK is needed because
                // the start comes from the application context, not from an activity.
                AppNavigator.getInstance().finishAllExcept(BLMainActivity.class);
                if (BLMainActivity.instance != null) {
                    BLMainActivity.instance.setCurrentTab(0);
                }


                LogUtils.log("/blxk/home", " ******* 回首页");
                Intent intent0 = new Intent("android.intent.action.MAIN");
                ComponentName comp = new ComponentName(AppContext.getInstance().getApplicationContext().getPackageName(), BLMainActivity.class.getName());
                intent0.setComponent(comp);
                intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().getApplicationContext().startActivity(intent0);

                break;
            }

            case "/blxk/new-work": {
                // qid defaults to "-1" and type to empty. With "&", only the first two pairs are
                // read, and each may supply question_id or type in either order; for example,
                // "type=2&question_id=15" gives qid "15" and type "2".
                String qid = "-1";
                String assignment_type= "";
                if(StringUtils2.isEmpty(query)==false&&query.contains("&")) {
                    String[] query_n = query.split("&");
                    if (query_n!=null&&query_n[0].contains("=")&&query_n[1].contains("=")) {
                        String str[] = query_n[0].split("=");
                        if ((str != null) && !StringUtils2.isEmpty(str[0]) && StringUtils2.isSame(str[0],"question_id")) {// 获取qid
                            qid = str[1];
                        } else if ((str != null) && !StringUtils2.isEmpty(str[0]) && StringUtils2.isSame(str[0],"type")) {
                            assignment_type = str[1];
                        }
                        String st[] = query_n[1].split("=");
                        if ((st != null) && !StringUtils2.isEmpty(st[0]) && StringUtils2.isSame(st[0],"question_id")) {// 获取qid
                            qid = st[1];
                        } else if ((st != null) && !StringUtils2.isEmpty(st[0]) && StringUtils2.isSame(st[0],"type")) {
                            assignment_type = st[1];
                        }
                    }
                } else if(StringUtils2.isEmpty(query)==false&&query.contains("&")==false) {
                    String str[] = query.split("=");
                    qid = str[1];
                }
                //判断是否在答案详情页，有就不打开，只刷新
                Activity ansactivity = AppNavigator.getInstance().findActivity(BLAssignmentDetailsActivity.class);
                if (ansactivity!=null&&ansactivity instanceof BLAssignmentDetailsActivity&&ansactivity.isFinishing()==false) {
                    if (!StringUtils2.isEmpty(((BLAssignmentDetailsActivity) ansactivity).questionId) && StringUtils2.isSame(((BLAssignmentDetailsActivity) ansactivity).questionId, qid)) {
                        ((BLAssignmentDetailsActivity) ansactivity).showRefreshing();
                        break;
                    }
                }
                ARouter.getInstance().build("/blxk/new-work").withString("question_id", qid).withString("type",assignment_type).navigation(context);

                break;
            }

            case "/blxk/study/newmaterial": {
                //打开最新资料页
                if(!TextUtils.isEmpty(query)&&query.contains("&")) {
                    String[] query_n = query.split("&");
                    if (query_n[0]!=null&&query_n[0].contains("=") && query_n[1]!=null&&query_n[1].contains("=")) {
                        ActivityManager activityManager = (ActivityManager) AppContext.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                        // getRunningTasks(1) gives the most recent task. Its top activity's class
                        // name decides between handing the ids to the open study-source screen and
                        // opening a new one.
                        String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName().toString();
                        String cid = query_n[0].split("=")[1];
                        String nid = query_n[1].split("=")[1];
                        if (!TextUtils.isEmpty(runningActivity) && runningActivity.contains("StudySourceAvtivity")) {
                            Activity ansactivity = ActivityStackManager.getInstance().getTopActivity();
                            if (ansactivity!=null&&ansactivity.getClass().getName().contains("StudySourceAvtivity")&&ansactivity.isFinishing()==false) {
                                ((StudySourceAvtivity) ansactivity).setPushData(cid,nid);
                            }
                        } else {
                            // Any older study-source screen is closed first, so the new one
                            // carries the pushed ids.
                            if (AppNavigator.getInstance().findActivity(StudySourceAvtivity.class)!=null) {
                                AppNavigator.getInstance().finishActivityOfClass(StudySourceAvtivity.class);
                            }
                            ARouter.getInstance().build("/mvvm/studysource")
                                    .withInt("classid", Integer.parseInt(cid))
                                    .withString("weekid", nid)
                                    .navigation(context);
                        }
                    }
                }
                break;
            }

            // Passes the logged-in user's current gold value to the screen; nothing is read from
            // the query.
            case "/blxk/home/gold": {
                //打开当前知识币
                ARouter.getInstance().build("/blxk/home/gold")
                        .withString("goldNum",AppContext.getInstance().getLoginUser().getGold())
                        .navigation(context);

                break;
            }

            case "/blxk/tourist/words": {
                ARouter.getInstance().build("/blxk/tourist/words").navigation(context);

                break;
            }

            case "/blxk/best": {
                //打开币商城
                Intent intent1 = new Intent();
                intent1.putExtra("title", "星星币商城");
                intent1.setClass(context, GarvafenCMActivity.class);
                context.startActivity(intent1);

                break;
            }

            case "/blxk/official/news": {
                //跳系统消息活动页
                String[] mquery = query.split("&");
                String st1[] = mquery[0].split("=");
                String st2[] = mquery[1].split("=");
                int mid=Integer.parseInt(st1[1]);
                String mservice = URLDecoder.decode(st2[1]);
                ServerApi.readOfficial(""+mid,context);
                ARouter.getInstance().build("/blxk/webview").withString("url", mservice).navigation(context);

                break;
            }

            case "/blxk/tweets": {
                ActivityManager activityManager = (ActivityManager) AppContext.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName().toString();
                if (!TextUtils.isEmpty(runningActivity) && runningActivity.contains("BLDynamicActivity")) {
                    Activity ansactivity = ActivityStackManager.getInstance().getTopActivity();
                    if (ansactivity!=null&&ansactivity.getClass().getName().contains("BLDynamicActivity")&&ansactivity.isFinishing()==false) {
                        ((BLDynamicActivity) ansactivity).reloadAll();
                    }
                } else {
                    //打开动态页
                    if (AppNavigator.getInstance().findActivity(BLDynamicActivity.class)!=null) {
                        AppNavigator.getInstance().finishActivityOfClass(BLDynamicActivity.class);
                    }
                    ARouter.getInstance().build("/blxk/tweets")
                            .withBoolean("isHasUnReadTweet", true)
                            .navigation(context);
                }

                break;
            }

            case "/blxk/treasure/words": {
                ARouter.getInstance().build("/blxk/treasure/words").navigation(context);

                break;
            }
            // Three paths share this branch, so the path itself does not matter. The first value
            // picks the title ("1", "2" or "3"; any other value leaves it empty) and is also sent
            // as id; the second value is the directory id.
            case "/blxk/treasure/picbook":
            case "/blxk/treasure/songs":
            case "/blxk/treasure/classroom": {
                String[] quer = query.split("&");

                String st1[] = quer[0].split("=");
                String st2[] = quer[1].split("=");
                String method = st1[1];
                String dirid = st2[1];
                String mtitle = "";
                if(method.equals("1")){
                    mtitle="绘本";
                }else if(method.equals("2")){
                    mtitle="歌曲";
                }else if(method.equals("3")){
                    mtitle="云课堂";
                }

                ARouter.getInstance().build("/blxk/showmaterial").withString("dir_id", dirid)
                        .withString("id", method).withString("method", "treasure_lists").withString("title", mtitle).navigation(context);

                break;
            }
            // This route and the next two expect a single key=value query whose value is a
            // percent-decoded url for the web view; they differ only in the extras they pass.
            case "/blxk/treasure/beilestyle": {//风采H5页
                String[] query_n = query.split("=");
                String mservice = URLDecoder.decode(query_n[1]);
                ARouter.getInstance().build("/blxk/webview")
                        .withString("title", "星星风采")
                        .withString("url", mservice)
                        .withInt("sharetype", 0)
                        .navigation(context);
                break;
            }
            case "/blxk/fleamarket":{
                String[] query_n = query.split("=");
                String mservice = URLDecoder.decode(query_n[1]);
                ARouter.getInstance().build("/blxk/webview")
                        .withBoolean("isShowSendGoods", true)
                        .withString("url", mservice)
                        .navigation(context);
                break;
            }
            case "/blxk/videoclass":{
                String[] query_n = query.split("=");
                String mservice = URLDecoder.decode(query_n[1]);
                ARouter.getInstance().build("/blxk/webview")
                        .withString("url", mservice)
                        .withBoolean("isshowbar", true)
                        .navigation(context);
                break;
            }

            case "/blxk/activities":{//H5活动页
                ARouter.getInstance().build("/blxk/activities")
                        .navigation(context);
                break;
            }

            case "/blxk/resources/audio":{
                // Three pairs read by position, with keys not checked. The url goes under the
                // extra key "video_rul" as written, as in the video route below.
                String[] query_a = query.split("&");
                String st2[] = query_a[0].split("="); //视频地址：UTF-8 编码
                String st3[] = query_a[1].split("="); //视频名称：UTF-8 编码
                String st4[] = query_a[2].split("="); //视频图片：UTF-8 编码
                String vurl = URLDecoder.decode(st2[1]);
                String vname = URLDecoder.decode(st3[1]);
                String vimg = URLDecoder.decode(st4[1]);

                ARouter.getInstance().build("/blxk/resources/audio").withBoolean("isShowCollect", false)
                        .withBoolean("isH5ToVideo", true).withString("image", vimg)
                        .withString("video_rul", vurl).withString("name", vname).navigation(context);
                break;
            }

            case "/blxk/resources/video":{
                // Same as the audio route, but with only the url and name pairs.
                String[] query_a = query.split("&");
                String st2[] = query_a[0].split("=");
                String st3[] = query_a[1].split("=");
                String vurl = URLDecoder.decode(st2[1]);
                String vname = URLDecoder.decode(st3[1]);

                ARouter.getInstance().build("/blxk/resources/video").withBoolean("isShowCollect", false)
                        .withString("video_rul", vurl).withString("name", vname).navigation(context);
                break;
            }

            case "/blxk/home/addgold":{
                // Three positional values: class, gold amount and an id, all passed to the
                // add-gold popup.
                String[] query_a = query.split("&");
                String st2[] = query_a[0].split("=");
                String st3[] = query_a[1].split("=");
                String st4[] = query_a[2].split("=");

                final String mclass1=st2[1];
                final String mgold=st3[1];
                final String mgid=st4[1];
                // Posted to the context's main looper so the popup is built on the UI thread. When
                // it runs, it is skipped if there is no top activity or if the top activity is the
                // launch screen; otherwise it is anchored to the top activity's focused view.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable(){
                    public void run(){
                        if(null != ActivityStackManager.getInstance().getTopActivity() &&
                                !(LaunchActivity.instance != null && ActivityStackManager.getInstance().getTopActivity() == LaunchActivity.instance)){
                            WordPopupManager.showAddGoldPopup(ActivityStackManager.getInstance().getTopActivity(),
                                    ActivityStackManager.getInstance().getTopActivity().getCurrentFocus(),mgold,mclass1,mgid);
                        }
                    }
                });
                break;
            }

            case "/blxk/home/order":{
                break;
            }

            case "/blxk/users/username": {

                // Pairs are matched by substring in the order try_id, username, content. try_id
                // then goes to showModifyDialog as its url argument and username as msg, with a
                // null activity, so the dialog uses the top activity.
                String[] querys = query.split("&");

                if (querys != null && querys.length > 0) {
                    String try_id = "", username = "", content = "";
                    for (int j = 0; j < querys.length; j++) {
                        if (querys[j].contains("try_id")) {
                            String strs[] = querys[j].split("=");
                            if (strs != null && strs.length > 1) {
                                try_id = strs[1];
                            }
                        } else if (querys[j].contains("username")) {
                            String strs[] = querys[j].split("=");
                            if (strs != null && strs.length > 1) {
                                username = strs[1];
                            }
                        } else if (querys[j].contains("content")) {
                            String strs[] = querys[j].split("=");
                            if (strs != null && strs.length > 1) {
                                content = strs[1];
                            }
                        }
                    }
                    // Empty or missing content falls back to the caller's defaultContent.
                    if (StringUtils2.isEmpty(content)) {
                        content = defaultContent;
                    }

                    showModifyDialog(null, try_id, username, content);
                }
                break;
            }
            default:
                //不处理。
                break;

        }
    }

    public String normalizeUrl(String originUrl) {
        LogUtils.log("aabbcc11000",originUrl);
        String url = originUrl;
        if (!url.startsWith("http") && !url.startsWith("www")) {
            String str = url;
            try {
                // Splitting on "/info?" also drops "/info", so "/blxk/weekly/info?x=1" gives
                // "/blxk/weekly". With no match, the string is unchanged, which the equality check
                // below detects before falling back to "?".
                url = url.split("/info\\?")[0];
                LogUtils.log("aabbcc11",url);
                if (url.equals(str)) {//url中可能会带上?
                    if(str.contains("?")){
                        url = str.split("\\?")[0];
                        LogUtils.log("aabbcc11222",url);
                    }
                }
            } catch (Exception i) {
                if (str.contains("?")) {
                    url = str.split("\\?")[0];
                    LogUtils.log("aabbcc112223333", url);
                }
            }

            url = url.startsWith("/") ? url : "/" + url;
            url = url.replaceAll(":", "");
            url = url.replaceAll("//", "/");
        }
        return url;
    }

    /**
     * Returns the text after "/info?", or if that is absent the segment after the first "?", and
     * an empty string when neither is present; web links are returned whole. Example:
     * "/blxk/weekly/info?weekly_send_id=7" gives "weekly_send_id=7".
     */
    public String extractQuery(String originUrl) {
        String query = "";
        if (!originUrl.startsWith("http") && !originUrl.startsWith("www")) {
            try {
                // With no "/info?" the split yields a single element, so index 1 throws and the
                // catch falls back to "?".
                query = originUrl.split("/info\\?")[1];
            } catch (ArrayIndexOutOfBoundsException e) {
                if(originUrl.contains("?")) {
                    query = originUrl.split("\\?")[1];
                }else{
                    query = "";
                }
            }
        } else {
            query = originUrl;
        }
        return query;
    }

    /**
     * Returns true when the H5 url data is already cached or can be loaded now. Otherwise it shows
     * a retry toast, asks ServerApi to reload the app config and returns false, so the caller can
     * stop.
     */
    public boolean checkUserLoaded(Activity activity) {
        if (AppContext.getInstance().webUrlBean == null) {
            AppContext.getInstance().webUrlBean = AppContext.getInstance().getH5UrlData();

            if (AppContext.getInstance().webUrlBean == null) {
                CommonBaseApplication.showToast("请求失败，请重试");
                ServerApi.loadAppConfig(activity);
                return false;
            }
        }
        return true;
    }

    /**
     * Same failure handling for a single string: an empty value shows the retry toast, reloads the
     * config and returns false.
     */
    public boolean checkNotEmpty(String str,Activity activity) {
        LogUtils.log("fleaowns11122",str);
        if(StringUtils2.isEmpty(str)){
            CommonBaseApplication.showToast("请求失败，请重试");
            ServerApi.loadAppConfig(activity);
            return false;
        }
        return true;
    }

    /**
     * Does nothing unless a user is logged in. The dialog is built later on the main looper by
     * ShowDialogTask, so this may be called from any thread; a null activity makes the task use
     * the top activity.
     */
    public void showModifyDialog(final Activity activity, final String url, final String msg, final String content) {
        if (AppContext.getInstance().isLoggedIn()) {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ShowDialogTask(this, url, activity, content));

        }
    }

    /**
     * Reports only the order-notice dialog stored in ActivityStackManager, not the username dialog
     * held by this router.
     */
    public boolean isDialogShowing() {
        if (ActivityStackManager.switchAccountDialog != null) {
            return ActivityStackManager.switchAccountDialog.isShowing();
        } else {
            return false;
        }
    }

}
