/*
 * Collects the client's server calls as static methods. Each method fills a string map whose
 * "method" entry names the server operation, adds that operation's parameters (often only when
 * they are non-empty), and passes the map, a caller tag and a ResponseCallback2 to one of
 * ApiHelper's GET or POST helpers; some of these target ServerUrls.STUDENT_API_URL_BACKUP. Beyond
 * building requests, clearSession and handleErrorCode end the login state and reset the main
 * screen, reportUsingTime sends accumulated run time, and loadAppConfig caches the index
 * configuration and copies voice-scoring thresholds into SizeConfig. fetchTokenAndUpload gets an
 * upload token from the server and hands it to uploadFile, which stores a local file under a
 * generated key. Shared state lives in the AppContext singleton and in lastSyncTime, which spaces
 * out scheduleSync uploads.
 */
package com.garvafen.app.api;

import static app.config.ServerUrls.STUDENT_API_URL_BACKUP;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLChivoxScoreConfigBean;
import com.garvafen.app.bean.LauncherBean;
import com.garvafen.app.bean.MedalConfigBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.callback.BackResultHandler;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.service.UploadHomeWorkService;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AppDownloader;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.ServiceUtils;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.blfragment.BLMeFragment;
import com.garvafen.app.widget.ToastUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.RealmBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;
import com.garvafen.commonlib.bean.WebUrlBean;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import app.config.ServerUrls;
import app.config.SizeConfig;
import app.core.data.cache.CacheManager;
import app.tracking.BuryingPointManager;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;
import lib.core.base.util.ThreadPool;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and lastSyncTime is the only field, so callers invoke ServerApi.xxx(...)
 * directly and never create an instance. Most methods follow one pattern: build a fresh HashMap,
 * put the operation name under "method", add parameters, and hand the map to an ApiHelper helper
 * together with an Activity or other tag and the caller's callback.
 */
public class ServerApi {
    /**
     * Wall-clock time in milliseconds of the last upload started by scheduleSync. It starts at 0,
     * so the first non-forced call after launch passes the 12-second gap check as long as the
     * system clock is at least 12000 ms. It is written before the background upload runs, so the
     * gap is measured from when an upload was scheduled, not from when it finished.
     */
    private static long lastSyncTime = 0;

    /**
     * 签到奖励
     *
     * @param act
     */
    public static void signAward(Activity act, ResponseCallback2 rc) {
        // The map holds only the operation name, so this call sends no parameters of its own. The
        // sign_days and sign_up calls below are built the same way and differ only in that name.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "sign_award");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 签到天数
     *
     * @param act
     */
    public static void signDays(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "sign_days");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 签到
     *
     * @param act
     */
    public static void signUp(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "sign_up");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 分类获取分类列表
     */
    public static void wordsClassList(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "words_classList");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取悬浮窗广告
     */
    public static void windowAd(Activity act, ResponseCallback2 rc) {
        // When the device is offline the method returns without sending anything and rc is never
        // called. A caller that shows a loading state must not wait for this callback to clear it.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "index_windowAd");
            ApiHelper.postRequest(map, act, rc);
        }
    }

    /**
     * 登录接口
     *
     * @param username
     * @param act
     * @param rc
     */
    public static void login(String username, Activity act, String pwd, ResponseCallback2 rc) {
        // The password is put into the map exactly as the caller passes it, under "password", and
        // the request goes through getRequest rather than postRequest like most list queries in
        // this class.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_login");
        map.put("username", username);
        map.put("password", pwd);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 班级周清单
     *
     * @param classId
     * @param act
     * @param rc
     */
    public static void weeklyClassWeekly(String classId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "weekly_classWeekly");
        map.put("class_id", classId);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 提交反馈
     *
     * @param context
     * @param content 反馈内容
     * @param rc
     */
    public static void submitFeedback(String content, Activity context, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "feedback_index");
        // The student id is attached only when the logged-in user has a non-empty one.
        // getLoginUser() is dereferenced twice without a null check, so a login user object must
        // exist before this is called.
        if (!StringUtils2.isEmpty(AppContext.getInstance().getLoginUser().getStudent_id())) {
            map.put("id", AppContext.getInstance().getLoginUser().getStudent_id());
        }
        map.put("content", content);
        ApiHelper.getRequest(map, context, rc);
    }


    /**
     * 申请试听
     *
     * @param context
     * @param phone      电话号码
     * @param smsCode    短信验证码
     * @param stuName    姓名
     * @param stuBirth   学生生日
     * @param inviter_id 介绍人id 可不填
     * @param rc         回调
     */
    public static void applyAuditions(Activity context, String phone, String smsCode, String stuName,
                                      String stuBirth, String inviter_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_applyAuditions");
        map.put("tel", phone);
        map.put("code", smsCode);
        map.put("name", stuName);
        map.put("birthday", stuBirth);
        // The inviter is optional. An id that StringUtils2.isEmpty reports as empty is left out of
        // the map instead of being sent as an empty value.
        if (!StringUtils2.isEmpty(inviter_id)) {
            map.put("inviter", inviter_id);
        }
        ApiHelper.getRequest(map, context, rc);
    }

    /**
     * 游客获取单词分类
     *
     * @param phone
     * @param act
     * @param rc
     */
    public static void touristCategories(String phone, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "words_touristcate");
        // The phone number goes under "tel" here, while loginBySms and retrievePassword send
        // theirs under "phone"; the key depends on the operation, not on the kind of value.
        map.put("tel", phone);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 活动列表
     *
     * @param act
     * @param rc
     */
    public static void activityLists(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "activity_lists");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 对话记录
     *
     * @param eid
     * @param act
     * @param rc
     */
    public static void logChat(String eid, String msg, Activity act, ResponseCallback2 rc) {
        // Offline calls are dropped without invoking rc. The eid argument is sent under the key
        // "code" and the message text under "msg".
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "logs_chat");
            map.put("code", eid);
            map.put("msg", msg);
            ApiHelper.getRequest(map, act, rc);
        }
    }

    /**
     * 通用
     *
     * @param classId
     * @param method
     * @param act
     * @param rc
     */
    public static void classMethodRequest(String classId, String method,
                                          Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The caller supplies the operation name, and class_id is added only when non-empty. The
        // same method therefore serves both class-scoped operations and ones that take no class,
        // e.g. classId "" with method "x" sends only {method: "x"}.
        if (!StringUtils2.isEmpty(classId)) {
            map.put("class_id", classId);
        }
        map.put("method", method);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param act
     * @param rc
     */
    public static void updatePassword(String oldPwd, String newPwd,
                                      Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The old password travels as "oldpassword" and the new one as "password". Both are passed
        // through unchanged, so any checks such as confirmation matching must happen before this
        // call.
        map.put("method", "user_updatePwd");
        map.put("oldpassword", oldPwd);
        map.put("password", newPwd);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 短信验证码登录
     *
     * @param act     上下文
     * @param phone   手机号
     * @param code    短信验证码
     * @param inv_pho 邀请人
     * @param rc      回调函数
     */
    public static void loginBySms(Activity act, String phone, String code,
                                  String inv_pho, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // inv_pho is optional and is sent as "inviter" only when non-empty, using the same rule as
        // applyAuditions.
        map.put("method", "user_loginBySms");
        map.put("phone", phone);
        map.put("code", code);
        if (!StringUtils2.isEmpty(inv_pho)) {
            map.put("inviter", inv_pho);
        }
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 找回密码
     *
     * @param act
     * @param phone
     * @param code
     * @param new_password
     * @param rc
     */
    public static void retrievePassword(Activity act, String phone, String code, String new_password,
                                        ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Phone, SMS code and the new password are all required keys here. No emptiness check is
        // made, so empty strings are sent as they are.
        map.put("method", "user_retrievePassword");
        map.put("phone", phone);
        map.put("code", code);
        map.put("new_password", new_password);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 获取老版周清单
     *
     * @param classId
     * @param act
     * @param rc
     */
    public static void weeklyByClass(String classId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The class id is always put in the map, unlike classMethodRequest, which drops an empty
        // one.
        map.put("method", "weekly_byClass");
        map.put("class_id", classId);
        ApiHelper.postRequest(map, act, rc);
    }


    /**
     * 获取周清单详情
     *
     * @param weekly_send_id
     * @param act
     * @param rc
     */
    public static void loadWeekly(String weekly_send_id, Activity act, ResponseCallback2 rc) {

        Map<String, String> map = new HashMap<String, String>();
        // The only parameter is weekly_send_id. The same key names one weekly note in
        // weeklyNoticeListByFlag and weeklyReadState.
        map.put("method", "weekly_load");
        map.put("weekly_send_id", weekly_send_id);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取周清单列表
     *
     * @param offset 开始位置索引
     * @param num    每一页显示数量
     * @param act    Activity上下文
     * @param rc     回调函数
     */
    public static void weeklyNoticeList(Activity act, String offset, String num,
                                        ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Paging values are strings and are sent as given, with no validation or conversion.
        // offset is the start index and num is the page size, matching the other paged list calls
        // in this class.
        map.put("method", "weekly_noticeList");
        map.put("offset", offset);
        map.put("num", num);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 退出登录
     *
     * @param act
     * @param rc
     */
    public static void logout(String token, Activity act,
                              ResponseCallback2 rc) {
        // clearSession calls this from a delayed main-thread task with a null activity and an
        // empty callback, so rc must not rely on the activity being present.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_logout");
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 根据订单号获取服务器支付配置
     *
     * @param orderSn
     * @param act
     * @param rc
     */
    public static void getPayInfo(String orderSn, Activity act, ResponseCallback2 rc) {
        // Logs the order number before building the request. The payment configuration itself
        // arrives only through rc.
        LogUtils.debug("orderSn", " ----------- " + orderSn);
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "orderNew_payInfo");
        map.put("order_sn", orderSn);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 通用方法
     *
     * @param method
     * @param act
     * @param rc
     */
    public static void methodRequest(String method, Activity act, ResponseCallback2 rc) {
        // This is a generic helper for operations that take no parameters; the caller's method
        // string is the whole request body built here.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 修改头像
     *
     * @param fileName
     * @param act
     * @param rc
     */
    public static void uploadAvatar(String fileName, Activity act,
                                    ResponseCallback2 rc) {

        // Unlike windowAd, the offline branch shows a toast to the user, but rc is still never
        // invoked in that case.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "user_avatar");
            map.put("avatar", fileName);
            ApiHelper.getRequest(map, act, rc);
        } else {
            // The toast uses act as its context, so a caller passing a null activity while offline
            // reaches ToastUtils with null.
            ToastUtils.showToast(act, "网络异常，请检查网络后重试！");
        }

    }


    /**
     * 是否已签到
     *
     * @param act 对于本Activity上下文
     * @param rc  回调类
     */
    public static void isSigned(Activity act, ResponseCallback2 rc) {
        // Offline calls return silently and rc is never called, so a sign-in badge keeps whatever
        // state it had before.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "sign_isSign");
            ApiHelper.postRequest(map, act, rc);
        }
    }

    /**
     * 获取等级测试课程列表
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void gameLevelBooks(Activity act, ResponseCallback2 rc) {

        Map<String, String> map = new HashMap<String, String>();
        // This builds a POST with no parameters; the level test intro method below is built the
        // same way.
        map.put("method", "game_levelBooks");
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 获取等级测试介绍
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void gameLevelIntro(Activity act, ResponseCallback2 rc) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "game_levelIntro");
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 作业提醒列表
     *
     * @param act       上下文
     * @param offset    偏移量
     * @param pageCount 每页数量
     * @param rc        回调类
     */
    public static void newWorkNoticeList(Activity act, String offset, String pageCount,
                                         ResponseCallback2 rc) {
        // The offset and page size are logged before they are put in the map, which helps when
        // checking which page a list is requesting.
        Map<String, String> map = new HashMap<String, String>();
        LogUtils.debug("offset", " ============= " + offset);
        LogUtils.debug("num", " ============= " + pageCount);
        map.put("method", "work_noticeNewWorkList");
        map.put("offset", offset);
        map.put("num", pageCount);
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 刷新token
     *
     * @param act 本类上下文
     * @param rc  回调函数
     */
    public static void refreshToken(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name. It is a GET like login, so token renewal follows the
        // same request path as the other account calls.
        map.put("method", "user_refreshToken");
        ApiHelper.getRequest(map, act, rc);

    }

    /**
     * 获取翻转课堂课程
     *
     * @param act 本类上下文
     * @param rc  回调函数
     */
    public static void classroomSlide(Activity act, ResponseCallback2 rc) {

        Map<String, String> map = new HashMap<String, String>();
        // The slide and room-list calls for the classroom feature take no parameters and are
        // posted under their own operation names.
        map.put("method", "reversalClassroom_slide");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取翻转课堂房间列表
     *
     * @param act 上下文对象
     * @param rc  回调函数
     */
    public static void classroomRoomList(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "reversalClassroom_roomList");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 检测支付结果
     *
     * @param act     上下文
     * @param orderSn 订单编号
     * @param payType 支付类型
     * @param rc      回调函数
     */
    public static void paymentResults(Activity act, String orderSn, String payType, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The order number and payment type go out unchanged. This call uses getRequest, while the
        // shop payment in shopOrderPay uses postRequest.
        map.put("method", "orderNew_paymentResults");
        map.put("order_sn", orderSn);
        map.put("pay_type", payType);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 说说操作
     *
     * @param act     上下文
     * @param method  方法名
     * @param tweetId 说说ID
     * @param rc      回调函数
     */
    public static void tweetAction(Activity act, String method, String tweetId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The operation name comes from the caller, so this one method covers any tweet operation
        // that takes only tweet_id.
        map.put("method", method);
        map.put("tweet_id", tweetId);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 房间列表（我的房间）
     *
     * @param act        上下文
     * @param type       状态
     * @param levelId    等级
     * @param offset     偏移量
     * @param pageNumber 每页数量
     * @param rc         回调函数
     */
    public static void classroomRoomsByUser(Activity act, String type, String levelId, String offset, String pageNumber, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // levelId is sent as "activity_level_id", not "level_id". The num and offset keys carry
        // the paging values in the same way as the other list calls.
        map.put("method", "reversalClassroom_roomListByUser");
        map.put("type", type);
        map.put("activity_level_id", levelId);
        map.put("num", pageNumber);
        map.put("offset", offset);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取首页启动页
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void startPage(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // prefetchLaunchImages calls this with a null activity and parses the reply itself,
        // caching the launch list and downloading missing images.
        map.put("method", "index_startPage");
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 常规课程列表
     *
     * @param act        上下文
     * @param offset     偏移量
     * @param pageNumber 每页数量
     * @param rc         回调函数
     */
    public static void regularCourses(Activity act, String offset, String pageNumber, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This is the standard paged list shape: offset is the start index and num is the page
        // size, both sent as strings.
        map.put("method", "myCourse_regular");
        map.put("offset", offset);
        map.put("num", pageNumber);
        ApiHelper.postRequest(map, act, rc);
    }


    /**
     * 说说列表
     *
     * @param act        上下文
     * @param offset     偏移量
     * @param pageNumber 每页数量
     * @param rc         回调函数
     */
    public static void tweetLists(Activity act, String offset, String pageNumber, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "tweet_lists");
        map.put("offset", offset);
        map.put("num", pageNumber);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 作业提醒 --- 评论列表
     *
     * @param act       当前Activity上下文
     * @param offset    偏移量
     * @param pageCount 每页数量
     * @param rc        回调方法
     */
    public static void noticeCommentList(Activity act, String offset, String pageCount,
                                         ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "work_noticeCommentList");
        map.put("offset", offset);
        map.put("num", pageCount);
        ApiHelper.postRequest(map, act, rc);

    }


    /**
     * 修改答案的显示隐藏
     *
     * @param act          Activity上下文
     * @param answer_id    答案ID
     * @param show_closeId 操作类型
     * @param rc           回调接口
     */
    public static void toggleAnswerVisibility(Activity act, String answer_id, String show_closeId,
                                              ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // A show_closeId of "0" selects work_openAnswer and any other value selects
        // work_hideAnswer. A null show_closeId throws NullPointerException here, before any
        // request is built.
        if (show_closeId.equals("0")) {
            map.put("method", "work_openAnswer");
        } else {
            map.put("method", "work_hideAnswer");
        }
        map.put("answer_id", answer_id);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 查看关联评测
     *
     * @param act     上下文
     * @param eId     测评ID
     * @param classId 班级ID
     * @param rc      回调函数
     */
    public static void lookLinkEvaluation(Activity act, String eId, String classId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The evaluation id and the class id are both required keys, and neither is checked for
        // emptiness.
        map.put("method", "evaluation_lookLinkEvaluation");
        map.put("evaluation_id", eId);
        map.put("class_id", classId);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * @param order_sn order_sn
     * @param pay_type 支付方式
     * @param act      上下文
     * @param rc       回调函数
     */
    public static void pay(Activity act, String order_sn, String pay_type, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "orderNew_pay");
        map.put("order_sn", order_sn);
        // The empty-string concatenation turns a null pay_type into the text "null" instead of
        // throwing. A non-null value is sent unchanged.
        map.put("pay_type", "" + pay_type);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 官方列表
     *
     * @param offset        偏移量
     * @param page_quantity 数量
     * @param act           本类上下文
     * @param broadcast     回调函数
     */
    public static void officialLists(String offset, String page_quantity, Activity act, ResponseCallback2 broadcast) {

        Map<String, String> map = new HashMap<String, String>();
        // The callback parameter is named broadcast but is a plain ResponseCallback2, passed to
        // postRequest like rc in the other methods.
        map.put("method", "official_lists");
        map.put("offset", offset);
        map.put("num", page_quantity);
        ApiHelper.postRequest(map, act, broadcast);
    }

    /**
     * 获取支付订单详情
     *
     * @param orderSn      订单编号
     * @param goods_type
     * @param applicant_id
     * @param act          Activity上下文
     * @param rc           回调函数
     */
    public static void orderInfo(String orderSn, String goods_type, String applicant_id, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "order_info");
        map.put("order_sn", orderSn);
        map.put("goods_type", goods_type);
        // The applicant_id argument is sent under the "status" key, alongside order_sn and
        // goods_type.
        map.put("status", applicant_id);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 问题详情
     *
     * @param act         Activity上下文
     * @param question_id 问题ID
     * @param rc          回调函数
     */
    public static void questionInfo(Activity act, String question_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The question id is the only parameter. workAnswerList fetches that question's answers
        // with the same key but through getRequest.
        map.put("method", "work_questionInfo");
        map.put("question_id", question_id);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取本周测评列表
     *
     * @param act      Activity上下文
     * @param level_id 等级ID
     * @param class_id 课程ID
     * @param rc       回调函数
     */
    public static void teachWeekEvaluation(Activity act, String level_id, String class_id,
                                           ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // level_id and class_id are both sent even when empty, because no emptiness check is made.
        map.put("method", "evaluation_teachWeek");
        map.put("level_id", level_id);
        map.put("class_id", class_id);
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 分类获取单词本的分类
     */
    public static void wordsNoteWeek(String classId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The same operation name is reused by wordsCategory when isClass is true, but there the
        // id is sent as level_id instead of class_id.
        map.put("method", "words_wordsNoteWeek");
        map.put("class_id", classId);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取儿童乐园内容列表
     *
     * @param type   内容类型
     * @param offset 偏移量
     * @param num    每页获取个数
     * @param act    Activity上下文
     * @param rc     回调函数
     */
    public static void fairylandChild(String type, String offset, String num, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // type selects the content category on the server, and offset and num page through it. All
        // three are required strings.
        map.put("method", "fairyland_child");
        map.put("type", type);
        map.put("offset", offset);
        map.put("num", num);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 设置（收藏、分享、点赞）教学素材
     *
     * @param act            上下文对象
     * @param method         方法名称
     * @param materialType   素材类型
     * @param materialTypeId 素材类型ID
     * @param rc             回调函数
     */
    public static void materialAction(Activity act, String method, String materialType, String materialTypeId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The caller picks the operation (collect, share or like in the javadoc). The material
        // type and id keys are the same for all of them.
        map.put("method", method);
        map.put("material_type", materialType);
        map.put("material_id", materialTypeId);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 获取绘本详情
     *
     * @param act         Activity上下文
     * @param material_id 教学素材ID
     * @param rc          回调函数
     */
    public static void picbookInfo(Activity act, String material_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The material id is the only parameter and is sent with getRequest.
        map.put("method", "coursePicbook_info");
        map.put("material_id", material_id);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 取消报名
     *
     * @param classId 班级ID
     * @param act     上下文类
     * @param rc      回调类
     */
    public static void unsignWork(String classId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The class id is the only parameter; the request is sent with getRequest.
        map.put("method", "work_unsign");
        map.put("class_id", classId);
        ApiHelper.getRequest(map, act, rc);

    }


    /**
     * 等待列表
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void waitingWork(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends no parameters. deleteWaitingWork removes one entry from the same list by id.
        map.put("method", "index_waitWork");
        ApiHelper.postRequest(map, act, rc);

    }


    /**
     * 官方全部已读
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void readAllOfficial(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This marks every official message read in one request. readOfficial does the same for a
        // single id.
        map.put("method", "official_readAll");
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 将七牛转写后的文件转换成mp3格式
     *
     * @param old_file_name 转写后的音频文件名称。
     * @param new_file_name 新的mp3文件名称。
     * @param act           上下文
     * @param rc            回调方法
     */
    public static void audioPfop(String old_file_name, String new_file_name,
                                 Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The old and new file names are sent as "old" and "new". No file data is uploaded by this
        // call; only the names travel.
        map.put("method", "upload_audioPfop");
        map.put("old", old_file_name);
        map.put("new", new_file_name);
        ApiHelper.getRequest(map, act, rc);

    }


    /**
     * 取消订单
     *
     * @param orderSn 订单编号
     * @param act     Activity上下文
     * @param rc      回调函数
     */
    public static void cancelOrder(String orderSn, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The order number is the only parameter, sent with postRequest. The ERP cancel in
        // cancelErpOrder uses different keys.
        map.put("method", "order_cancel");
        map.put("order_sn", orderSn);
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 分享统计
     *
     * @param act           上下文对象
     * @param material_type 素材类型
     * @param material_id   素材ID
     * @param rc            回调函数
     */
    public static void shareStatistics(String material_type, String material_id, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Sharing is counted per material type and id, and both are always sent.
        map.put("method", "statistics_share");
        map.put("material_type", material_type);
        map.put("material_id", material_id);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 获取我的翻转课堂
     *
     * @param act          Activity上下文
     * @param offset       获取下标
     * @param pageQuantity 每页数量
     * @param rc           回调函数
     */
    public static void myClassroom(Activity act, String offset, String pageQuantity, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This is a paged list using the shared offset and num keys.
        map.put("method", "reversalClassroom_myClassroom");
        map.put("offset", offset);
        map.put("num", pageQuantity);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取词库单词分类
     *
     * @param act      Activity上下文
     * @param callback 回调函数
     */
    public static void wordsHeadCategories(Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name. wordsLists then fetches the words of one category.
        map.put("method", "wordsNew_wordsHeadCate");
        ApiHelper.postRequest(map, act, callback);
    }


    /**
     * 上传课堂行为数据
     *
     * @param behaviorCache 请求标记
     * @param callback      回调函数
     */
    public static void updateKewei(String behaviorCache, ResponseCallback2 callback) {
        // The request is skipped entirely when nobody is logged in, and the callback is not
        // called. behaviorCache is passed where most methods pass an Activity.
        if (AppContext.getInstance().isLoggedIn()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "user_updateKewei");
            ApiHelper.getRequest(map, behaviorCache, callback);
        }
    }


    /**
     * 获取我的勋章列表
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void medalIndex(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Medal data comes back only through rc. updateUserInfo separately reads medal state from
        // the cached index config, not from this call.
        map.put("method", "medal_index");
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 作业的评论列表
     *
     * @param act          Activity上下文
     * @param offset       偏移量
     * @param pagerCounter 每页个数
     * @param rc           回调函数
     */
    public static void workCommentList(Activity act, String offset, String pagerCounter, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Here num is put before offset; key order in a HashMap has no effect on the values sent.
        map.put("method", "work_commentList");
        map.put("num", pagerCounter);
        map.put("offset", offset);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 我的公开课程
     *
     * @param act          Activity上下文
     * @param offset       偏移量
     * @param pagerCounter 每页个数
     * @param rc           回调函数
     */
    public static void myPublicCourses(Activity act, String offset, String pagerCounter, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This is the standard paged list with the offset and num keys.
        map.put("method", "myCourse_myPublic");
        map.put("offset", offset);
        map.put("num", pagerCounter);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 视频继续听课
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void continueVideoCourse(Activity act, ResponseCallback2 rc) {
        // Offline calls are dropped silently, so any continue-study prompt stays hidden.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "videoCourse_continueStudy");
            ApiHelper.getRequest(map, act, rc);
        }
    }

    /**
     * 购物-支付
     *
     * @param act      Activity上下文
     * @param order_sn 订单号
     * @param pay_type 支付渠道
     * @param rc       回调函数
     */
    public static void shopOrderPay(Activity act, String order_sn, String pay_type, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Shop payment is a POST with order_sn and pay_type. The course payment in pay uses
        // getRequest with the same keys.
        map.put("method", "shopOrder_pay");
        map.put("order_sn", order_sn);
        map.put("pay_type", pay_type);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 搜索接口
     *
     * @param act          Activity上下文
     * @param keywords     关键字
     * @param offset       偏移量
     * @param pagerCounter 每页数量
     * @param rc           回调函数
     */
    public static void search(String keywords, String offset, String pagerCounter, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The keywords argument is sent under the singular key "keyword", together with the usual
        // paging keys.
        map.put("method", "index_search");
        map.put("keyword", keywords);
        map.put("offset", offset);
        map.put("num", pagerCounter);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * App听课-获取本周测评/回访记录
     *
     * @param classId 班级ID
     * @param rc      回调函数
     */
    public static void studyTeachWeek(String classId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The class id is required. The result covers both the week's evaluations and the
        // follow-up records.
        map.put("method", "study_teachWeek");
        map.put("class_id", classId);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 将用户录音进度提交至服务器进行记录
     *
     * @param act              Activity上下文
     * @param material_id      素材ID
     * @param dubbing_progress 配音进度
     * @param dubbing_index    提交数据时的下标
     * @param rc               回调函数
     */
    public static void updatePicbookDubbingProgress(Activity act, String material_id, String dubbing_progress, String dubbing_index, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The progress and the index are sent as strings exactly as given.
        // updateStudyDubbingProgress is the study-mode version of this call, which keys the
        // material as new_material_id.
        map.put("method", "coursePicbook_updateDubbingProgress");
        map.put("material_id", material_id);
        map.put("dubbing_progress", dubbing_progress);
        map.put("dubbing_index", dubbing_index);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 按订单号获取说说列表
     *
     * @param act      上下文对象
     * @param order_sn 订单号
     * @param rc       回调
     */
    public static void tweetListByOrder(Activity act, String order_sn, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This reuses the tweet_lists operation of tweetLists but filters by order_sn instead of
        // paging, and sends it through getRequest.
        map.put("method", "tweet_lists");
        map.put("order_sn", order_sn);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 获取翻转课堂主界面轮播图
     *
     * @param act 上下文对象
     * @param rc  回调函数
     */
    public static void classroomNav(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, to fetch the classroom carousel.
        map.put("method", "reversalClassroom_nav");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 重新测评
     *
     * @param act      本类上下文
     * @param eId      测评ID
     * @param class_id 课程ID
     * @param rc       回调类
     */
    public static void resetEvaluation(Activity act, String eId, String class_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "evaluation_resetEvaluation");
        map.put("evaluation_id", eId);
        map.put("class_id", class_id);
        // This is sent to the URL in ServerUrls.STUDENT_API_URL_BACKUP through postRequestWithUrl
        // rather than through plain postRequest. The other evaluation calls marked the same way
        // share that target.
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }

    /**
     * 获取classin帐号
     *
     * @param act 本类上下文
     * @param rc  回调函数
     */
    public static void classinAccount(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name and returns the account data through rc.
        map.put("method", "user_classinAccount");
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 获取某一订单列表
     *
     * @param status  订单商品类型ID
     * @param offset  偏移量
     * @param pageNum 每页数量
     * @param act     Activity上下文
     * @param rc      回调函数
     */
    public static void orderLists(String status, String offset, String pageNum, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The status argument selects which group of orders is returned.
        map.put("method", "order_lists");
        map.put("status", status);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 获取所有地区
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void indexArea(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, and the full region list comes back through rc.
        map.put("method", "index_area");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 提交用户绘本点读播放次数
     *
     * @param material_id 素材ID
     * @param rc          服务器回调函数
     */
    public static void picbookPlusPlayTimes(String material_id, Object tag, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "coursePicbook_plusPlayTimes");
        map.put("material_id", material_id);
        // The tag parameter is typed Object, so callers can pass something other than an Activity.
        ApiHelper.getRequest(map, tag, rc);
    }

    /**
     * 教学素材
     *
     * @param isCollect 是否已收藏
     * @param method    方法名称
     * @param id        课程ID
     * @param directory 目录ID
     * @param level_id  等级Id
     * @param class_id  班级ID
     * @param week      周次
     * @param act       Activity上下文
     * @param broadcast 回调函数
     */
    public static void courseCollection(boolean isCollect, String method, String id, String directory, String level_id, String class_id, String week, Activity act, ResponseCallback2 broadcast) {
        // The caller supplies the operation name. Every argument is logged first, which shows in
        // debug output exactly which filters were supplied.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        LogUtils.debug("isCollect", " *********** " + isCollect);
        LogUtils.debug("method", " *********** " + method);
        LogUtils.debug("id", " *********** " + id);
        LogUtils.debug("class_id", " *********** " + class_id);
        LogUtils.debug("dir_id", " *********** " + directory);
        LogUtils.debug("level_id", " *********** " + level_id);
        LogUtils.debug("week", " *********** " + week);
        // When isCollect is true none of the filters are added, so the request carries only the
        // method name. When false, each filter is added only if it is non-empty.
        if (!isCollect) {
            if (!StringUtils2.isEmpty(id)) {
                map.put("id", id);
            }
            if (!StringUtils2.isEmpty(directory)) {
                map.put("dir_id", directory);
            }
            if (!StringUtils2.isEmpty(level_id)) {
                map.put("level_id", level_id);
            }
            if (!StringUtils2.isEmpty(week)) {
                // A week of "0" is treated like an empty week and left out. For example week "3"
                // is sent as week=3, while week "0" adds nothing.
                if (!week.equals("0")) {
                    map.put("week", week);
                }
            }
            if (!StringUtils2.isEmpty(class_id)) {
                map.put("class_id", class_id);
            }
        }
        ApiHelper.postRequest(map, act, broadcast);
    }


    /**
     * 获取全民赞图片分享链接
     *
     * @param act         Activity上下文
     * @param activity_id 活动ID
     * @param key         校验标识
     * @param rc          回调函数
     */
    public static void publicPraiseShareImage(Activity act, String activity_id, String key, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // activity_id and key are both required for the share image request.
        map.put("method", "publicPraise_getShareImage");
        map.put("activity_id", activity_id);
        map.put("key", key);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 发送短信
     *
     * @param phone  手机号码
     * @param type   验证码类型
     * @param act    上下文对象
     * @param result
     */
    public static void sendSms(String phone, String type, Activity act, ResponseCallback2 result) {
        Map<String, String> map = new HashMap<String, String>();
        // The phone number is sent as "tel" and the code type as "type". The server decides which
        // SMS template applies from type.
        map.put("method", "sms_send");
        map.put("tel", phone);
        map.put("type", type);
        ApiHelper.postRequest(map, act, result);


    }

    /**
     * 获取配置的闯关资料
     *
     * @param act Activity上下文
     * @param rc  回调函数
     */
    public static void goldBooks(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, through getRequest.
        map.put("method", "game_goldBooks");
        ApiHelper.getRequest(map, act, rc);

    }

    /**
     * @param act 环聊上下文
     * @param msg 销毁的记录msg
     * @param rc  回调方法
     */
    public static void destroyChatRecord(Activity act, String msg, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The msg argument is sent as "msg_id". The operation name spelling is kept exactly as the
        // server expects it.
        map.put("method", "chattingRecords_destory");
        map.put("msg_id", msg);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 教学素材（动态、周清单、班级素材专用）
     *
     * @param class_id 班级ID
     * @param week     周次
     * @param act      Activity上下文
     * @param rc       回调函数
     */
    public static void picbookLists(Activity act, String class_id, String week, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // class_id and week are both required. Unlike courseCollection, a week of "0" is sent here
        // as it is.
        map.put("method", "coursePicbook_lists");
        map.put("class_id", class_id);
        map.put("week", week);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 问题列表
     *
     * @param act          Activity上下文
     * @param offset       偏移量
     * @param pagerCounter 每页获取个数
     * @param class_id     班级ID
     * @param type         问题类型
     * @param rc           回调函数
     */
    public static void questionList(Activity act, String offset, String pagerCounter, String class_id, String type, ResponseCallback2 rc) {
        // This debug line logs the type and class id before the request is built.
        LogUtils.debug("test_classassagment1112233", type + "___" + "111111+" + "+" + class_id);
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "work_questionList");
        map.put("type", type);
        // class_id is optional. Without it the question list is requested for the given type only,
        // still paged by offset and num.
        if (!StringUtils2.isEmpty(class_id)) {
            map.put("class_id", class_id);
        }
        map.put("offset", offset);
        map.put("num", pagerCounter);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取绘本配音作品列表(作品广场)
     *
     * @param classId      班级ID
     * @param pagerCounter 每页数量
     * @param offset       偏移量
     * @param act          Activity上下文
     * @param rc           回调函数
     */
    public static void dubbingListByClass(Activity act, String pagerCounter, String offset,
                                          String classId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The parameter order of this method (pagerCounter before offset) differs from most paged
        // calls in this class, so callers must pass the page size second.
        map.put("method", "coursePicbook_dubbingListByClass");
        map.put("class_id", classId);
        map.put("num", pagerCounter);
        map.put("offset", offset);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * @param act
     * @param broadcast
     */
    public static void dubbingClassList(Activity act, ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name. The list of classes it returns feeds
        // dubbingListByClass.
        map.put("method", "coursePicbook_dubbingClassList");
        ApiHelper.getRequest(map, act, broadcast);
    }


    /**
     * 获取视频问题分类列表
     *
     * @param act      Activity上下文
     * @param callback 回调函数
     */
    public static void videoQuestionCategories(Activity act,
                                               ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, through postRequest.
        map.put("method", "videoCourse_questionCategoryList");
        ApiHelper.postRequest(map, act, callback);
    }

    /**
     * 更新用户资料
     *
     * @param act          上下文对象
     * @param avatar       头像地址
     * @param student_name 用户名
     * @param gender       性别
     * @param address      地址
     * @param birthday     生日
     * @param result       回调函数
     */
    public static void updateUserInfo(Activity act, String avatar, String student_name,
                                      String gender, String address, String birthday,
                                      ResponseCallback2 result) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_updateInfo");

        // loadAppConfig must have cached the index config first, and clearSession removes it. With
        // nothing cached, or with no data or medal list in it, the parse or a getter yields null
        // and this throws before any request is made.
        String indexConfig = AppContext.getInstance().getIndexConfig();
        MedalConfigBean medalConfigBean = new Gson().fromJson(indexConfig, MedalConfigBean.class);
        // Only entries whose medal module is 2 matter. Each one overwrites is_get_medal, so the
        // last matching entry wins: entries [module 2 earned, module 2 not earned] give "0", the
        // reverse order gives "1".
        for (MedalConfigBean.DataBean.UserBaseMedalInfoBean baseMedalInfoBean : medalConfigBean.getData().getUser_base_medal_info()) {
            if (baseMedalInfoBean.getMedal_moudle() == 2) {
                if (baseMedalInfoBean.isIs_get_medal()) {
                    map.put("is_get_medal", "1");
                    continue;
                }
                map.put("is_get_medal", "0");
            }
        }
        // When no medal module 2 entry was found, is_get_medal defaults to "0".
        if (!map.containsKey("is_get_medal")) {
            map.put("is_get_medal", "0");
        }

        // Each profile field below is sent only when non-empty, so the server can update just the
        // fields that were filled in.
        if (!StringUtils2.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }

        if (!StringUtils2.isEmpty(student_name)) {

            // A non-empty student_name is sent only when the login user's isUpdateName() flag
            // allows it. Otherwise the name is dropped without notice while the other fields still
            // go out.
            if (AppContext.getInstance().getLoginUser().isUpdateName()) {
                map.put("student_name", student_name);
            }
        }
        if (!StringUtils2.isEmpty(gender)) {
            // Only the exact string "男" maps to sex "1". Every other non-empty gender text,
            // whatever it says, maps to "2".
            if (gender.equals("男")) {
                map.put("sex", "1");
            } else {
                map.put("sex", "2");
            }

        }
        if (!StringUtils2.isEmpty(address)) {
            map.put("address", address);
        }
        if (!StringUtils2.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        // The profile update goes out with getRequest once the map holds the medal flag and any
        // filled-in fields.
        ApiHelper.getRequest(map, act, result);

    }

    /**
     * 获取用户最近的课程安排
     *
     * @param act 上下文
     * @param rc  回调函数
     */
    public static void recentCourses(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name; allCourses fetches a date range instead.
        map.put("method", "classSchedule_recentCourse");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 优课用户的可购买时长属性
     *
     * @param act      上下文
     * @param levelId  等级ID
     * @param callback 回调函数
     */
    public static void qualityClassTimes(Activity act, String levelId, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "qualityClass_timesAttribute");
        // The level id is the only parameter here, while qualityClassAttribute below keys by
        // goods_id.
        map.put("level_id", levelId);
        ApiHelper.postRequest(map, act, callback);
    }

    /**
     * APP版本更新
     *
     * @param act
     * @param callback
     */
    public static void indexVersion(Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "index_version");
        // os_type is fixed at "2" for this client. logAppError and logWorkError send the same
        // value.
        map.put("os_type", "2");
        ApiHelper.postRequest(map, act, callback);
    }

    /**
     * @param activity_id 活动ID
     * @param act         上下文
     * @param rc          回调函数
     */
    public static void invitation(String activity_id, Activity act,
                                  ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The activity id is the only parameter, sent with postRequest.
        map.put("method", "activityComprehensive_invitation");
        map.put("activity_id", activity_id);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 班级单词本
     */
    public static void wordsNoteClass(Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This duplicates the true branch of wordsLevelOrClass, but takes an activity tag instead
        // of passing null.
        map.put("method", "words_wordsNoteClass");
        ApiHelper.postRequest(map, act, callback);
    }


    /**
     * 优课等级的属性接口
     *
     * @param act      上下文
     * @param goodsId  商品ID
     * @param callback 回调函数
     */
    public static void qualityClassAttribute(Activity act, String goodsId,
                                             ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "qualityClass_attribute");
        // The goods id is sent as "goods_id".
        map.put("goods_id", goodsId);
        ApiHelper.postRequest(map, act, callback);
    }



    /**
     * 获取章内(视频课列表)
     *
     * @param v_c_l_id
     * @param broadcast
     */
    public static void videoLessonInfo(String v_c_l_id, ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // The lesson id is sent as video_course_lesson_id. This call has no tag argument, so it
        // goes through postRequestNoTag.
        map.put("method", "videoCourseLesson_info");
        map.put("video_course_lesson_id", v_c_l_id);
        ApiHelper.postRequestNoTag(map, broadcast);
    }


    /**
     * 获取视频课做题结果详情
     *
     * @param v_c_l_id
     * @param broadcast
     */
    public static void videoLessonStudyResult(String v_c_l_id,
                                              ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // postRequest receives null where most methods pass an Activity, because this method takes
        // no context.
        map.put("method", "videoCourseLesson_studyResult");
        map.put("video_course_lesson_id", v_c_l_id);
        ApiHelper.postRequest(map, null, broadcast);
    }

    /**
     * 获取ERP支付结果
     *
     * @param act   上下文对象
     * @param feeId 费用ID
     * @param rc    回调函数
     */
    public static void erpPaymentResults(String feeId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The fee id is the only parameter. The payment is started by erpPay and its result is
        // read back here.
        map.put("method", "orderErp_paymentResults");
        map.put("fee_id", feeId);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 说说提醒已读
     *
     * @param act
     * @param callback
     */
    public static void tweetNoticeRead(Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, to mark tweet notices read.
        map.put("method", "tweet_noticeRead");
        ApiHelper.getRequest(map, act, callback);
    }

    /**
     * 近期优课列表
     *
     * @param act
     * @param callback
     */
    public static void excellentCourses(Activity act, String offset, String pagerCounter,
                                        ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This is the standard paged list with the offset and num keys.
        map.put("method", "myCourse_excellent");
        map.put("offset", offset);
        map.put("num", pagerCounter);
        ApiHelper.postRequest(map, act, callback);
    }

    /**
     * Ends the local session. If logged in, it first reports usage time and schedules a server
     * logout 500 ms later on the main looper; neither result is awaited. The local cleanup below
     * runs immediately whatever the login state. The main activity is then reset to its first tab,
     * if it is still open.
     */
    public static void clearSession(Context context) {
        if (AppContext.getInstance().isLoggedIn()) {
            // This runs before AppContext.logout() below, while isLoggedIn() still holds, so the
            // run time of the ending session is still sent.
            reportUsingTime();
            // The remote logout runs after a 500 ms delay on the main thread. Both callbacks are
            // empty, so a failed remote logout leaves no trace and never blocks the local cleanup.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    logout(AppContext.getInstance().getLoginUser().getAccesstoken(), null, new ResponseCallback2() {
                        @Override
                        public void onResponse(String response) {
                        }

                        @Override
                        public void onError(Call call, Exception error) {
                        }
                    });
                }
            }, 500);
        }
        // Local logout, directory clearing and the homework video reset run right away, before the
        // delayed remote logout fires.
        AppContext.getInstance().logout();
        AppContext.getInstance().clearDirs();
        AppContext.getInstance().setHomeworkVideo("");

        // The upload service is stopped only when it is reported running and its static instance
        // is set; a null instance is skipped.
        if (ServiceUtils.isServiceRunning(BaseApplication.appContext, "com.garvafen.app.service.UploadHomeWorkService")) {
            Service uploadHomeWorkService = UploadHomeWorkService.instance;
            if (uploadHomeWorkService != null) {
                uploadHomeWorkService.stopSelf();
            }
        }
        // Launch images are refetched after logout so the next start screen reflects the
        // logged-out state.
        prefetchLaunchImages(context);
        AppContext.getInstance().initBugly();
        AppContext.getInstance().setLoginTime("");
        // Clearing the cache and removing the "IndexConfig" property means updateUserInfo needs
        // loadAppConfig to run again before it can build a request.
        CacheManager.getInstance(BaseApplication.getInstance2()).clear();
        // handleErrorCode sets the login state to "passivity" before calling this method, and this
        // line then overwrites it with "initiative".
        AppContext.getInstance().setLoginState("initiative");
        AppContext.getInstance().removeProperty("TipsStatus");
        AppContext.getInstance().removeProperty("IndexConfig");
        // The "game_level_up" cache entry is reset to "0" rather than removed.
        AppContext.getInstance().putStringCache("game_level_up", "0");
        try {
            // The cast and every access to the activity's fields sit inside the try, so any
            // failure here only prints a stack trace. The session data above has already been
            // cleared by then.
            BLMainActivity blMainActivity = (BLMainActivity) AppNavigator.getInstance().getActivity(BLMainActivity.class);
            if (blMainActivity != null && !blMainActivity.isFinishing()) {
                // The main activity is taken out of the navigator before finishAll() and clear(),
                // then added back, so it ends up as the only activity registered again.
                AppNavigator.getInstance().removeActivity(BLMainActivity.class);
                AppNavigator.getInstance().finishAll();
                AppNavigator.getInstance().clear();
                AppNavigator.getInstance().addActivity(blMainActivity);
                AppNavigator.getInstance().setCurrentTab(blMainActivity.tabText[0]);
                blMainActivity.setCurrentTab(0);
                // Badges at positions 1 and 3 are cleared. The tab index 0 selected above is the
                // same one named by tabText[0].
                blMainActivity.navigationBar.clearBadge(1);
                blMainActivity.navigationBar.clearBadge(3);
                // The four data refreshes run only when the main activity is the navigator's
                // current activity; otherwise only the tab and badge state is reset.
                if (AppNavigator.getInstance().currentActivity() == blMainActivity) {
                    blMainActivity.refreshBLHomeData();
                    blMainActivity.refreshBLStudyData();
                    blMainActivity.refreshBLCourseData();
                    blMainActivity.refreshBLMineData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 闲置市场商品详情
     *
     * @param act       Activity上下文
     * @param id        商品ID
     * @param broadcast 回调函数
     */
    public static void fleaMarketInfo(Activity act, String id,
                                      ResponseCallback2 broadcast) {

        Map<String, String> map = new HashMap<String, String>();
        // This sends the item id under "id", through getRequest.
        map.put("method", "fleaMarket_info");
        map.put("id", id);
        ApiHelper.getRequest(map, act, broadcast);
    }

    /**
     * 连续在线时长统计接口
     *
     * @param duration 统计的时长
     * @param callback 回调函数
     */
    public static void continuousOnline(String duration, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // duration is sent as given, as a string. The call has no tag and uses postRequestNoTag.
        map.put("duration", duration);
        map.put("method", "statistics_continuityOnline");
        ApiHelper.postRequestNoTag(map, callback);
    }

    /**
     * 远程用户测评获取错题数量
     * 参数:无
     */
    public static void errorCountList(Activity activity, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, and the error counts come back through rc.
        map.put("method", "errorBook_errorCountList");
        ApiHelper.postRequest(map, activity, rc);
    }

    /**
     * 获取测评链接
     * 参数：evaluation_id(测评id),class_id(班级id)
     */
    public static void evaluationUrl(Activity activity, String id, String week, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "evaluation_getUrl");
        map.put("evaluation_id", id);
        // The week argument is sent as class_id, matching the parameter list in the javadoc above.
        map.put("class_id", week);
        ApiHelper.postRequest(map, activity, rc);
    }

    /**
     * 听课-完成配音
     *
     * @param act        上下文类
     * @param group_id   配音组id
     * @param avg_score  平均评分
     * @param star_level 星级评定
     * @param rc         回调类
     */
    public static void finishStudyDubbing(Activity act, String group_id, String avg_score, String star_level, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The score is sent as avg_score and the star level as stars. finishPicbookDubbing sends
        // the same keys under its own operation name.
        map.put("method", "studyCoursePicbook_finishDub");
        map.put("group_id", group_id);
        map.put("avg_score", avg_score);
        map.put("stars", star_level);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 提交用户听课模式绘本点读进度
     *
     * @param act              Activity上下文
     * @param new_material_id  素材ID
     * @param dubbing_progress 配音进度
     * @param dubbing_index    提交数据时的下标
     * @param rc               回调函数
     */

    public static void updateStudyDubbingProgress(Activity act, String new_material_id, String dubbing_progress, String dubbing_index, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "studyCoursePicbook_updateDubbingProgress");
        map.put("new_material_id", new_material_id);
        map.put("dubbing_progress", dubbing_progress);
        map.put("dubbing_index", dubbing_index);
        // null is passed as the tag even though an activity parameter exists.
        ApiHelper.getRequest(map, null, rc);
    }

    /**
     * 测评错题列表
     *
     * @param act     上下文
     * @param classId 班级ID
     * @param week    周次
     * @param rc      回调类
     */
    public static void evaluationErrorQuestions(Activity act, String offset, String num, String classId, String week, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "errorBook_evaluationErrorQuestionList");
        // week and class_id are each optional; with both empty only the method name is sent.
        if (!StringUtils2.isEmpty(week)) {
            map.put("week", week);
        }
        if (!StringUtils2.isEmpty(classId)) {
            map.put("class_id", classId);
        }
        ApiHelper.postRequest(map, act, rc);
    }


    /**
     * 获取勋章分享图片
     *
     * @param activity
     * @param medal_id
     * @param rc
     */
    public static void medalShareImage(Activity activity, String medal_id,
                                       ResponseCallback2 rc) {
        // Offline calls are dropped silently and rc is never called.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("medal_id", medal_id);
            map.put("method", "medal_shareImage");
            ApiHelper.postRequest(map, activity, rc);
        }
    }

    /**
     * 获取绘本配音音频
     *
     * @param act      Activity上下文
     * @param class_id 班级ID
     * @param ander_id 素材ID
     * @param rc       回调函数
     */
    public static void coursePicbookDubbingAudios(Activity act, String class_id, String ander_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "coursePicbook_getDubbingAudios");
        // The ander_id argument is sent as material_id.
        map.put("class_id", class_id);
        map.put("material_id", ander_id);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 获取测评答题结果
     *
     * @param act          Activity上下文
     * @param evaluationId 测评ID
     * @param state        班级ID
     * @param rc           回调函数
     */
    public static void answerResult(Activity act, String evaluationId, String state, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "evaluation_answerResult");
        map.put("evaluation_id", evaluationId);
        // The state argument is sent as class_id, and the request goes to the
        // STUDENT_API_URL_BACKUP target.
        map.put("class_id", state);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }

    /**
     * 删除等待中的作业
     *
     * @param waitingWorkId id
     * @param rc            回调类
     */
    public static void deleteWaitingWork(String waitingWorkId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "index_delWaitWork");
        map.put("id", waitingWorkId);
        // This has no tag and no context, so it can be called from code that holds no activity.
        ApiHelper.postRequestNoTag(map, rc);
    }


    /**
     * 提交用户付款账单
     *
     * @param fee_id    对账ID
     * @param type      支付渠道
     * @param stuRemark 学生备注
     * @param rc        回调类
     */
    public static void erpPay(String fee_id, String type, String stuRemark, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The student remark is always sent, even when empty.
        map.put("method", "orderErp_pay");
        map.put("fee_id", fee_id);
        map.put("type", type);
        map.put("stu_remark", stuRemark);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取ERP支付订单信息
     *
     * @param fee_task_id 对账ID
     * @param act         Activity上下文
     * @param rc          回调函数
     */
    public static void erpPayOrderInfo(String fee_task_id, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "orderErp_payOrderInfo");
        // The fee_task_id is the only parameter. orderErpInfo uses the same key with a different
        // operation.
        map.put("fee_task_id", fee_task_id);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 错题本远程课堂测评所属课程列表
     *
     * @param activity Activity上下文
     * @param rc       回调函数
     */
    public static void evaluationErrorClasses(Activity activity, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, through postRequest.
        map.put("method", "errorBook_evaluationErrorQuestionClassList");
        ApiHelper.postRequest(map, activity, rc);
    }


    /**
     * 获取测评分析
     *
     * @param act          Activity上下文
     * @param evaluationId 测评ID
     * @param state        班级ID
     * @param rc           回调函数
     */
    public static void evaluationAnalysis(Activity act, String evaluationId, String state, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "evaluation_answerAnalysis");
        map.put("evaluation_id", evaluationId);
        // state is sent as class_id, as in answerResult, and the request also goes to the
        // STUDENT_API_URL_BACKUP target.
        map.put("class_id", state);

        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }

    /**
     * 通用素材列表请求
     *
     * @param act         上下文
     * @param method      方法名称
     * @param classId     班级ID
     * @param material_id 素材ID
     * @param offset      偏移量
     * @param num         每页获取个数
     * @param rc          回调函数
     */
    public static void studyAnswerRequest(Activity act, String method, String classId, String material_id, String offset, String num, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        map.put("material_id", material_id);
        // Class scoping and paging exclude each other. classId "12" sends {method, material_id,
        // class_id}, while classId "" sends {method, material_id, offset, num}.
        if (!StringUtils2.isEmpty(classId)) {
            map.put("class_id", classId);
        } else {
            map.put("offset", offset);
            map.put("num", num);
        }
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 完成配音
     *
     * @param act        上下文类
     * @param group_id   配音组id
     * @param avg_score  平均评分
     * @param star_level 星级评定
     * @param rc         回调类
     */
    public static void finishPicbookDubbing(Activity act, String group_id, String avg_score, String star_level, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Same keys as finishStudyDubbing (group_id, avg_score, stars), but under the non-study
        // operation name.
        map.put("method", "coursePicbook_finishDub");
        map.put("group_id", group_id);
        map.put("avg_score", avg_score);
        map.put("stars", star_level);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 获取听课视频课做题结果
     *
     * @param broadcast
     */
    public static void studyVideoLessonInfoByMaterial(String new_material_id,
                                                      ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "studyVideoCourseLesson_studyResult");
        map.put("new_material_id", new_material_id);
        // postRequest receives a null tag because the method takes no context.
        ApiHelper.postRequest(map, null, broadcast);
    }


    /**
     * 视频课重新答题
     *
     * @param v_c_l_id
     * @param broadcast
     */
    public static void repeatVideoLesson(String v_c_l_id, ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // This uses postRequestNoTag with the same lesson key as videoLessonInfo.
        map.put("method", "videoCourseLesson_again");
        map.put("video_course_lesson_id", v_c_l_id);
        ApiHelper.postRequestNoTag(map, broadcast);
    }

    /**
     * 测评错题周次列表
     * 参数：class_id(班级id，可不传)
     */
    public static void picbookListsByDate(Activity activity, String class_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // class_id is optional. Without it the server gets only the operation name, which asks for
        // the week list across all classes.
        if (!StringUtils2.isEmpty(class_id)) {
            map.put("class_id", class_id);
        }
        map.put("method", "errorBook_evaluationErrorQuestionWeekList");
        ApiHelper.postRequest(map, activity, rc);
    }

    /**
     * ERP待付款订单信息
     *
     * @param fee_task_id 对账ID
     * @param act         Activity上下文
     * @param rc          回调函数
     */
    public static void orderErpInfo(String fee_task_id, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This reads pending ERP order details keyed by fee_task_id.
        map.put("method", "orderErp_orderInfo");
        map.put("fee_task_id", fee_task_id);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 设置佩戴勋章
     *
     * @param act          上下文
     * @param medal_moudle 模块号码
     * @param rc           回调函数
     */
    public static void setStudyMedal(Activity act, String medal_moudle, ResponseCallback2 rc) {
        // Offline calls are dropped silently. medal_moudle is sent as the module number string the
        // caller provides.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("medal_moudle", medal_moudle);
            map.put("method", "medal_setStudyMedal");
            ApiHelper.postRequest(map, act, rc);
        }
    }

    /**
     * 收藏素材
     *
     * @param materialType 收藏的素材类型
     * @param id           素材ID
     * @param act          上下文对象
     * @param rc           回调函数
     */
    public static void addCollection(String materialType, String id, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_addCollection");
        // material_type is optional, while material_id is always sent.
        if (!StringUtils2.isEmpty(materialType)) {
            map.put("material_type", materialType);
        }
        map.put("material_id", id);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 听课内(视频课列表)
     *
     * @param new_material_id
     * @param broadcast
     */
    public static void studyVideoLessonInfo(String new_material_id,
                                            ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // This uses postRequestNoTag; the study-mode lesson info is keyed by new_material_id.
        map.put("method", "studyVideoCourseLesson_info");
        map.put("new_material_id", new_material_id);
        ApiHelper.postRequestNoTag(map, broadcast);
    }


    /**
     * 我的课程-全部课程
     *
     * @param start_time
     * @param end_time
     * @param act        上下文
     * @param rc         回调函数
     */
    public static void allCourses(String start_time, String end_time, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // start_time and end_time are sent as "start" and "end", unchanged.
        map.put("method", "classSchedule_allCourse");
        map.put("start", start_time);
        map.put("end", end_time);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取测评详情
     *
     * @param act          上下文
     * @param evaluationId 测评ID
     * @param rc           回调函数
     */
    public static void evaluationInfo(Activity act, String evaluationId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The evaluation id is the only parameter, sent to the STUDENT_API_URL_BACKUP target.
        map.put("method", "evaluation_info");
        map.put("evaluation_id", evaluationId);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }

    /**
     * 语法课切换课程
     *
     * @param id 课程ID
     * @param rc 回调函数
     */
    public static void grammarLessonNext(String id, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The lesson id is sent as lesson_id. The object argument is passed as the tag.
        map.put("method", "grammarVideoCourse_next");
        map.put("lesson_id", id);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }


    /**
     * 视频课错题课次列表
     *
     * @param activity        Activity上下文
     * @param video_course_id 视频课课程ID
     * @param source          题目来源
     * @param lesson_num      版本ID
     * @param rc              回调函数
     */
    public static void errorVideoCourseLessonList(Activity activity, String video_course_id,
                                                  String source, String lesson_num, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // An empty course id is replaced with "0" rather than omitted, so the key is always
        // present; e.g. "" is sent as video_course_id=0.
        map.put("video_course_id", StringUtils2.isEmpty(video_course_id) ? "0" : video_course_id);
        // system_id is added only when lesson_num is non-empty.
        if (!StringUtils2.isEmpty(lesson_num)) {
            map.put("system_id", lesson_num);
        }
        map.put("method", "errorBook_videoCourseErrorQuestionLessonList");
        ApiHelper.postRequest(map, activity, rc);
    }

    /**
     * 取消收藏
     *
     * @param materialId 收藏素材id
     * @param act        上下文对象
     * @param rc         回调函数
     */
    public static void deleteCollection(String materialId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The materialId argument is sent under "id".
        map.put("method", "user_delCollection");
        map.put("id", materialId);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 提交用户退出听课播放时间
     *
     * @param new_meatrial_id 视频课章ID
     * @param color           播放时间
     * @param rc              回调类
     */
    public static void videoLessonOutStudy(String new_meatrial_id, String color, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // color carries the play time and is sent as play_time. new_meatrial_id is sent as
        // video_course_lesson_id.
        map.put("method", "videoCourseLesson_outStudy");
        map.put("video_course_lesson_id", new_meatrial_id);
        map.put("play_time", color);
        ApiHelper.postRequestNoTag(map, rc);
    }

    /**
     * 特定优课课程列表
     *
     * @param eoCourseId 优课课程ID
     * @param offset     偏移量
     * @param num        每页获取个数
     * @param act        上下文
     * @param rc         回调函数
     */
    public static void excellentCourseInfo(String eoCourseId, String offset, String num, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // eo_course_id selects the course, and offset and num page through its lessons.
        map.put("method", "myCourse_excellentInfo");
        map.put("eo_course_id", eoCourseId);
        map.put("offset", offset);
        map.put("num", num);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取测评错题详情
     *
     * @param activity Activity上下文
     * @param week     周次
     * @param class_id 测评课程ID
     * @param rc       回调函数
     */
    public static void evaluationErrorInfo(Activity activity, String week, String class_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // week and class_id are always sent, even when empty, unlike evaluationErrorQuestions,
        // which omits empty ones.
        map.put("method", "errorBook_evaluationErrorQuestionInfo");
        map.put("week", week);
        map.put("class_id", class_id);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, activity, rc);
    }

    /**
     * 获取本周绘本列表
     *
     * @param classId 班级ID
     * @param rc      回调函数
     */
    public static void picbookTeachWeek(String classId, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This uses postRequestNoTag, with the class id as the only parameter.
        map.put("method", "coursePicbook_teachWeek");
        map.put("class_id", classId);
        ApiHelper.postRequestNoTag(map, rc);
    }

    /**
     * 获取当前分类词库中对应的词
     *
     * @param isClass    是否为班级单词本
     * @param categoryId 单词本分类ID
     * @param act        Activity上下文
     * @param rc         回调函数
     */
    public static void wordsCategory(boolean isClass, String categoryId, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Both branches send the category id as level_id; only the operation name changes with
        // isClass.
        if (isClass) {
            map.put("method", "words_wordsNoteWeek");
            map.put("level_id", categoryId);
        } else {
            map.put("method", "words_logincate");
            map.put("level_id", categoryId);
        }
        ApiHelper.postRequest(map, act, rc);
    }


    /**
     * 取消ERP账单
     *
     * @param fee_task_id 对账ID
     * @param type        对账类型
     * @param cancelType  取消原因
     * @param act         Activity上下文
     * @param rc          回调函数
     */
    public static void cancelErpOrder(String fee_task_id, String type, String cancelType, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "orderErp_cancel");
        map.put("fee_task_id", fee_task_id);
        map.put("type", type);
        // cancel_reason is added only when a reason is given.
        if (!StringUtils2.isEmpty(cancelType)) {
            map.put("cancel_reason", cancelType);
        }

        ApiHelper.postRequest(map, act, rc);
    }


    /**
     * 获取语法课列表
     *
     * @param course_id 课程ID
     * @param rc        回调函数
     */
    public static void grammarLessonLists(String course_id, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The course id is sent as course_id to the STUDENT_API_URL_BACKUP target.
        map.put("method", "grammarVideoCourse_lessionLists");
        map.put("course_id", course_id);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }

    /**
     * 获取测评列表
     *
     * @param act          上下文
     * @param evaluationId 等级ID
     * @param state        班级ID
     * @param week         周次
     * @param rc           回调函数
     */
    public static void evaluationLists(Activity act, String evaluationId, String state, String week, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The evaluationId argument is sent as level_id and state as class_id, as the javadoc
        // describes.
        map.put("method", "evaluation_lists");
        map.put("level_id", evaluationId);
        map.put("class_id", state);
        map.put("week", week);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * tab下的标记状态
     *
     * @param tab_order 请求标记
     * @param rc        回调
     */
    public static void indexTab(String tab_order, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "index_tab");
        // tab_order is passed as the request tag and is not put in the map, so only the method
        // name is sent.
        ApiHelper.postRequest(map, tab_order, rc);
    }

    /**
     * 获取配音列表
     *
     * @param class_id        班级ID
     * @param new_material_id 素材ID
     * @param act             Activity上下文
     * @param rc              回调函数
     */
    public static void studyDubbingAudios(String class_id, String new_material_id, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "studyCoursePicbook_getDubbingAudios");
        map.put("class_id", class_id);
        map.put("new_material_id", new_material_id);
        // The act parameter is not forwarded; null goes to postRequest in its place.
        ApiHelper.postRequest(map, null, rc);
    }

    /**
     * 获取周清单列表
     *
     * @param offset    偏移量
     * @param pageCount 每页数量
     * @param act       本类上下文
     * @param rc        回调类
     */
    public static void weeklyNoticeListByFlag(boolean isQuickReplay, String classId, String offset, String pageCount, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        LogUtils.debug("isQuickReplay", " ******************** " + isQuickReplay);
        // isQuickReplay selects between the weekly list and one note's comment list.
        if (isQuickReplay) {
            map.put("method", "weekly_noticeList");
            // Paging is added only when both values are non-empty. If either is empty, neither key
            // is sent.
            if (!StringUtils2.isEmpty(offset) && !StringUtils2.isEmpty(pageCount)) {
                map.put("offset", offset);
                map.put("num", pageCount);
            }
            ApiHelper.postRequest(map, act, rc);
        } else {
            // the comments of one weekly note: classId carries the presenter's weekly_send_id
            map.put("method", "weekly_commentList");
            map.put("weekly_send_id", classId);
            // In this branch offset and num are always sent, even when empty.
            map.put("offset", offset);
            map.put("num", pageCount);
            ApiHelper.postRequest(map, act, rc);
        }
    }


    /**
     * 语法视频课 --- 根据题型获取不同的位置
     * 参数：new_material_id(教学素材ID),question_category(题目类型)
     */
    public static void grammarQuestionPosition(String id, String category, Object object,
                                               ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The material id is sent as new_material_id. grammarQuestionPositionByLesson is the
        // lesson-keyed form of the same lookup.
        map.put("method", "studyGrammarVideoCourseLesson_questionPosition");
        map.put("new_material_id", id);
        map.put("question_category", category);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }

    /**
     * 远程课提交测评结果
     *
     * @param act          Activity上下文
     * @param evaluationId 测评ID
     * @param classId      班级ID
     * @param timeLength   答题时长
     * @param answer       答案
     * @param rc           回调函数
     */
    public static void evaluationAnswerSubmit(Activity act, String evaluationId, String classId, String timeLength, String answer, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "evaluation_answerSubmit");
        map.put("evaluation_id", evaluationId);
        map.put("class_id", classId);
        map.put("time_length", timeLength);
        map.put("answer", answer);
        // The answer submission goes through getRequestWithUrl to the STUDENT_API_URL_BACKUP
        // target. The other evaluation reads use the POST form.
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }


    /**
     * 获取视频课课程列表有题目的课程错题
     *
     * @param activity Activity上下文
     * @param systemId
     * @param callback
     */
    public static void errorVideoCourseCourseList(Activity activity, String videoCourseId, String systemId, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // system_id is added only when non-empty; otherwise just the method name is sent.
        if (!StringUtils2.isEmpty(systemId)) {
            map.put("system_id", systemId);
        }
        map.put("method", "errorBook_videoCourseErrorQuestionCourseList");
        ApiHelper.postRequest(map, activity, callback);
    }

    /**
     * 听课 --- 绘本录音
     *
     * @param act           上下文
     * @param group_id      配音组id
     * @param audio_online  内容ID
     * @param audio_offline 配音音频
     * @param content       配音内容
     * @param score         分数
     * @param rc            回调类
     */
    public static void studyPicbookAddDubbing(Activity act, String group_id, String audio_online, String audio_offline, String content, String score, ResponseCallback2 rc) {
        // audio_online is sent as content_id and audio_offline as dubbing_audio. The null tag
        // means the act argument is not forwarded.
        String method = "studyCoursePicbook_addDub";
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        map.put("group_id", group_id);
        map.put("content_id", audio_online);
        map.put("dubbing_audio", audio_offline);
        map.put("dubbing_text", content);
        map.put("score", score);
        ApiHelper.getRequest(map, null, rc);
    }

    /**
     * 计算在线时长
     */
    public static void reportUsingTime() {


        // Total run time is the stored accumulated value plus, if a start timestamp is set, the
        // time elapsed since it. Example: stored 60000 ms with a start 90000 ms ago gives 150000
        // ms, which becomes 150 seconds below.
        long appRunTime = AppContext.getInstance().getAppRunTime();
        LogUtils.debug("appRunTime", " -- " + appRunTime);
        LogUtils.debug("AppContext.getInstance().appStartTime", " -- " + AppContext.getInstance().locationStartTime);
        long currentTime = 0;
        // A zero start time means no timer is running, so only the stored value counts.
        if (AppContext.getInstance().locationStartTime > 0) {
            currentTime = System.currentTimeMillis();
            appRunTime += currentTime - AppContext.getInstance().locationStartTime;
        }
        // Integer division truncates to whole seconds; anything under 1000 ms gives 0 and no
        // request is sent.
        int totalTime = (int) (appRunTime / 1000);
        LogUtils.debug("useingtime", String.valueOf(totalTime));

        if (totalTime > 0) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "statistics_usingTime");
            // 单次上报上限为一天
            map.put("using_time", totalTime <= 24 * 3600 ? totalTime + "" : 24 * 3600 + "");
            // null is passed as the tag. The callback inspects the reply code before resetting any
            // counters.
            ApiHelper.postRequest(map, null, new ResponseCallback2() {

                @Override
                public void onResponse(String response) {
                    LogUtils.debug("用户本次使用APP的时长返回值", " -- " + response);
                    LogUtils.debug("用户本次使用APP的时长为", " -- " + totalTime);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.optInt("code");
                        // The counters reset only on code 0. On any other code, a parse failure or
                        // a network error, the run time keeps accumulating and is sent again by
                        // the next call, still capped at one day.
                        if (code == 0) {
                            AppContext.getInstance().locationStartTime = 0;
                            AppContext.getInstance().setAppRunTime(0);
                            AppContext.getInstance().clearRunTime();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception error) {

                }
            });
        }
    }


    /**
     * 免费用户报名
     *
     * @param video_course_id 视频课ID
     */
    public static void freeUserRegister(String video_course_id, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The request goes through getRequestWithUrl to the STUDENT_API_URL_BACKUP target.
        map.put("method", "grammarVideoCourse_freeUserRegister");
        map.put("video_course_id", video_course_id);
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }


    /**
     * 作业提醒（学生清单） --- 评论
     * 参数：weekly_send_id(周清单ID),parent_comment_id(父评论ID),touser_id(被评论用户ID),content_type(评论类型),content(评论内容),content_attr(评论内容属性)
     *
     * @param activity 上下文
     * @param callback 服务器回调
     */
    public static void wordsNoteWeeklyComment(String weekly_send_id, String parent_comment_id, String
            touser_id, int content_type, String content, String content_attr, Activity activity, ResponseCallback2
                                                      callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "weekly_comment");
        map.put("weekly_send_id", weekly_send_id);
        // The parent comment id, target user id and content attributes are each optional.
        // weekly_send_id, content_type and content are always sent.
        if (!StringUtils2.isEmpty(parent_comment_id)) {
            map.put("parent_comment_id", parent_comment_id);
        }
        if (!StringUtils2.isEmpty(touser_id)) {
            map.put("touser_id", touser_id);
        }
        // The int content type becomes its decimal string, e.g. 2 becomes "2".
        map.put("content_type", "" + content_type);
        map.put("content", content);
        if (!StringUtils2.isEmpty(content_attr)) {
            map.put("content_attr", content_attr);
        }
        ApiHelper.getRequest(map, activity, callback);
    }

    /**
     * 获取测评题目列表
     *
     * @param act          上下文
     * @param evaluationId evaluation_id
     * @param rc           回调函数
     */
    public static void evaluationQuestions(Activity act, String evaluationId,
                                           ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The evaluation id is sent to the STUDENT_API_URL_BACKUP target through
        // postRequestWithUrl.
        map.put("method", "evaluation_listQuestions");
        map.put("evaluation_id", evaluationId);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }

    /**
     * 选课详情
     *
     * @param video_course_id 课程ID
     * @param object          本类上下文
     * @param rc              回调函数
     */
    public static void videoCourseShow(String video_course_id, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The course id is sent as video_course_id. object is the tag.
        map.put("method", "videoCourse_show");
        map.put("video_course_id", video_course_id);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }

    /**
     * 修正测评错题
     *
     * @param act               上下文
     * @param source            错题来源
     * @param evaluation_userId 测评用户答案ID
     * @param answer            修正答案
     * @param rc                回调函数
     */
    public static void repairEvaluationError(Activity act, String source, String evaluation_userId, String answer, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The evaluation_userId argument is sent as evaluation_user_answer_id, and the request
        // uses getRequestWithUrl.
        map.put("method", "errorBook_evaluationErrorQuestionRepair");
        map.put("evaluation_user_answer_id", evaluation_userId);
        map.put("repair_answer", answer);
        map.put("source", source);
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }

    /**
     * 视频听课 --- 整页答题
     *
     * @param video_course_lesson_id 视频课章ID
     * @param user_question_answers  用户答案
     * @param callback               回调函数
     */
    public static void videoCourseBatchAnswer(String video_course_lesson_id, String user_question_answers,
                                              ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // All of the page's answers travel as one string value; this method does not build or
        // check its format.
        map.put("method", "videoCourseQuestion_batchAnswer");
        map.put("video_course_lesson_id", video_course_lesson_id);
        map.put("user_question_answers", user_question_answers);
        ApiHelper.postRequestNoTag(map, callback);
    }

    /**
     * @param new_material_id 教学素材ID
     */
    public static void studyMaterialInfo(String new_material_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The new_material_id is the only parameter sent.
        map.put("method", "studyMaterial_info");
        map.put("new_material_id", new_material_id);
        ApiHelper.postRequest(map, "", rc);
    }

    /**
     * 语法课--- 重新作答
     *
     * @param video_course_id 视频课ID
     * @param lesson_id       视频课章ID
     * @param category        题目类型
     * @param callback        回调函数
     */
    public static void grammarAgain(String video_course_id, String lesson_id, String category, Object object, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // All three ids are sent unchanged through getRequestWithUrl.
        map.put("method", "grammarVideoCourse_again");
        map.put("video_course_id", video_course_id);
        map.put("video_course_lesson_id", lesson_id);
        map.put("question_category", category);
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, callback);

    }

    /**
     * 听课内 --- 提交退出播放时间
     *
     * @param msg_id
     * @param callback
     */
    public static void studyVideoLessonOutStudy(String msg_id, String endTime, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // msg_id is sent as new_material_id and endTime as play_time.
        map.put("method", "studyVideoCourseLesson_outStudy");
        map.put("new_material_id", msg_id);
        map.put("play_time", endTime);
        ApiHelper.postRequestNoTag(map, callback);
    }

    /**
     * 按班级获取课程列表
     *
     * @param type           班级ID
     * @param classOrRegular 方法名称
     * @param num
     * @param offset
     * @param act
     * @param callback
     */
    public static void courseListByClass(String type, String classOrRegular, String num, String offset, Activity act,
                                         ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // The type argument is the class id and is added only when non-empty.
        if (!StringUtils2.isEmpty(type)) {
            map.put("class_id", type);
        }
        // Paging is sent only for the operation coursePicbook_centerOrderByUser. A null
        // classOrRegular throws NullPointerException here before the request is sent.
        if (classOrRegular.equals("coursePicbook_centerOrderByUser")) {
            map.put("offset", offset);
            map.put("num", num);
        }
        map.put("method", classOrRegular);
        ApiHelper.postRequest(map, act, callback);
    }

    /**
     * 绘本配音排行（班级 coursePicbook_dubOrderByClass / 全国 coursePicbook_dubOrderByUser）
     *
     * @param act        上下文
     * @param method     排行的方法名称
     * @param classId    班级ID（全国排行传空）
     * @param materialId 绘本ID
     * @param offset     偏移量
     * @param num        每页数量
     * @param rc         回调函数
     */
    public static void materialRequest(Activity act, String method, String classId, String materialId,
                                       String offset, String num, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        // class_id is added only when non-empty, which is how the national ranking is requested.
        if (!StringUtils2.isEmpty(classId)) {
            map.put("class_id", classId);
        }
        map.put("material_id", materialId);
        map.put("offset", offset);
        map.put("num", num);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取语法课课次位置
     *
     * @param course_id 课程ID
     * @param rc        回调函数
     */
    public static void grammarLessonPosition(String course_id, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The course id is sent as course_id to the STUDENT_API_URL_BACKUP target.
        map.put("method", "grammarVideoCourse_lessionPosition");
        map.put("course_id", course_id);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }

    /**
     * 获取公共的七牛Token
     *
     * @param act 本类上下文
     * @param rc  回调函数
     */
    public static void prefetchUserUptoken(Context act, ResponseCallback2 rc) {
        // When offline, a toast is shown instead of a request. fetchTokenAndUpload checks
        // connectivity itself before calling this with a null context.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "user_getUptoken");
            ApiHelper.getRequest(map, act, rc);
        } else {
            ToastUtils.showToast(act, "网络异常，请检查网络后重试！");
        }
    }

    /**
     * 语法课 --- 根据题型获取位置
     *
     * @param new_material_id 课次ID
     * @param category        题目类型
     * @param callback
     */
    public static void grammarQuestionPositionByLesson(String new_material_id, String category, Object object, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // The id is sent as lesson_id here, whereas grammarQuestionPosition sends new_material_id.
        map.put("method", "grammarVideoCourse_questionPosition");
        map.put("lesson_id", new_material_id);
        map.put("question_category", category);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, callback);
    }


    /**
     * 听课 --- 提交绘本播放次数
     *
     * @param materialId
     * @param act
     * @param callback
     */
    public static void studyPicbookPlayTimes(String materialId, Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "studyCoursePicbook_plusPlayTimes");
        map.put("new_material_id", materialId);
        // The act argument is not forwarded; null is the tag.
        ApiHelper.getRequest(map, null, callback);

    }

    /**
     * 获取会话列表
     *
     * @param act      上下文
     * @param callback 回调函数
     */
    public static void chatList(Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_chatList");
        ApiHelper.getRequest(map, act, callback);
    }

    /**
     * 读取对话记录
     *
     * @param act             上下文
     * @param with_em_account 对话人的环信ID
     * @param time            时间
     * @param num             获取数量
     * @param rc              回调函数
     */
    public static void chat(Activity act, String with_em_account, String time, int num,
                            ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The int num becomes its decimal string. time is sent as given.
        map.put("method", "chattingRecords_chat");
        map.put("with_em_account", with_em_account);
        map.put("num", "" + num);
        map.put("time", time);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 听课内 --- 整页答题
     *
     * @param new_material_id       线上新教学素材id
     * @param user_question_answers 用户答案
     * @param callback
     */
    public static void studyBatchAnswer(String new_material_id, String user_question_answers, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This uses postRequestNoTag. All answers travel as the single user_question_answers
        // string.
        map.put("method", "studyVideoCourseLesson_batchAnswer");
        map.put("new_material_id", new_material_id);
        map.put("user_question_answers", user_question_answers);
        ApiHelper.postRequestNoTag(map, callback);

    }

    /**
     * 获取听课单词
     *
     * @param week_id     周次ID
     * @param moudle_type 模块类型
     * @param r_c_callbck 回调函数
     */
    public static void studyWordsLists(String week_id, String moudle_type,
                                       Activity act, ResponseCallback2 r_c_callbck) {
        Map<String, String> map = new HashMap<String, String>();
        // moudle_type and week_id are sent as given, and null is the tag.
        map.put("method", "studyWords_lists");
        map.put("moudle_type", moudle_type);
        map.put("week_id", week_id);
        ApiHelper.postRequest(map, null, r_c_callbck);
    }


    /**
     * 获取我的消息未读数
     *
     * @param c 回调函数
     */
    public static void unreadCount(ResponseCallback2 c) {
        LogUtils.debug("我的消息未读数接口", " ############## 请求");
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "index_unread");
        // The operation name itself is passed as the tag.
        ApiHelper.postRequest(map, "index_unread", c);
    }

    /**
     * 获取作业问题回答列表
     *
     * @param act         本类上下文
     * @param question_id 问题ID
     * @param rc          回调类
     */
    public static void workAnswerList(Activity act, String question_id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "work_answerList");
        map.put("question_id", question_id);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 作业提醒 --- 标记已读
     * 参数：question_id（作业ID）
     *
     * @param act         上下文类
     * @param question_id id
     * @param c           回调类
     */
    public static void markWeeklyRead(Activity act, String question_id, boolean isAll, ResponseCallback2 c) {
        Map<String, String> map = new HashMap<String, String>();
        // isAll sends work_noticeReadAll with no id; otherwise work_noticeRead carries
        // question_id.
        if (isAll) {
            map.put("method", "work_noticeReadAll");
        } else {
            map.put("method", "work_noticeRead");
            map.put("question_id", question_id);
        }
        ApiHelper.postRequest(map, act, c);
    }

    /**
     * 上传App运行出错日志
     *
     * @param error 错误日志
     * @param c     回调函数
     */
    public static void logAppError(String error,
                                   ResponseCallback2 c) {
        Map<String, String> map = new HashMap<String, String>();
        // The error text is sent under error_data along with the fixed os_type "2".
        map.put("method", "logs_appError");
        map.put("os_type", "2");
        map.put("error_data", error);
        ApiHelper.postRequestNoTag(map, c);
    }

    /**
     * 获取App初始化配置
     *
     * @param v_callback 回调函数
     */
    public static void indexConfig(ResponseCallback v_callback) {
        // This is the only call here using ResponseCallback and getRequestWithCode, whose callback
        // receives code, msg and data separately. Offline calls are dropped.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("method", "index_config");
            ApiHelper.getRequestWithCode(map, "index_config", v_callback);
        }
    }


    /**
     * 获取宝典列表
     *
     * @param act
     * @param type
     * @param directory
     * @param key_word
     * @param rc
     */
    public static void treasureLists(Activity act, String type, String directory, String key_word,
                                     ResponseCallback2 rc) {
        // type is sent as "id", directory as "dir_id" and key_word as "keyword", with no emptiness
        // checks.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "treasure_lists");
        map.put("id", type);
        map.put("dir_id", directory);
        map.put("keyword", key_word);
        ApiHelper.postRequest(map, act, rc);
    }


    /**
     * 获取后台配置参数
     */
    public static void loadAppConfig(final Activity activity) {

        // The activity is required because the success path sends a broadcast and prefetches
        // launch images with it.
        if (activity == null) return;

        ServerApi.indexConfig(new ResponseCallback() {

            @Override
            public void onSuccess(int code, String msg, String data) {
                // Only code 0 is processed; other codes leave every cached value unchanged.
                if (code == 0) {
                    try {
                        // The raw data string is cached before parsing, so updateUserInfo can read
                        // it even if a later step throws. The string itself holds a nested code
                        // and data object, and the inner data object carries the settings read
                        // below.
                        AppContext.getInstance().setIndexConfig(data);
                        Gson gson = new Gson();
                        JSONObject jsonobject = new JSONObject(data);
                        int code_ = jsonobject.optInt("code");
                        LogUtils.debug("jsonobjce", code_ + "+");
                        JSONObject jsonobject_ = jsonobject
                                .optJSONObject("data");
                        // If the inner data object is missing, jsonobject_ is null and toString()
                        // throws; the catch then skips all remaining steps, leaving only the cache
                        // write above done.
                        LogUtils.debug("jsonobjce2", jsonobject_.toString());
                        JSONObject codefig = jsonobject_
                                .optJSONObject("h5");
                        JSONObject voiceEvaluationConfig = jsonobject_
                                .optJSONObject("voice_evaluation_config");

                        String tab_final_set_time = jsonobject_
                                .optString("tab_final_set_time");
                        String start_page_ads_set_time = jsonobject_
                                .optString("start_page_ads_set_time");
                        String index_ad_set_time = jsonobject_
                                .optString("index_ad_set_time");
                        String study_style = jsonobject_
                                .optString("study_style");
                        String local_study_style = AppContext.getInstance().getCacheValue("study_style");
                        // The style is cached and a broadcast sent on first run or on change. For
                        // example cached "1" with server "2" fires it, while equal values do not.
                        if (StringUtils2.isEmpty(local_study_style) || !local_study_style.equals(study_style)) {
                            AppContext.getInstance().putStringCache("study_style", study_style);
                            activity.sendBroadcast(new Intent("GARVAFEN_LOGIN_STYLE_STATE"));
                            LogUtils.debug("study_style===", local_study_style + "&&&" + study_style);
                        }
                        String local_tab_final_set_time = AppContext.getInstance().getCacheValue("tab_final_set_time");
                        String local_start_page_ads_set_time = AppContext.getInstance().getCacheValue("start_page_ads_set_time");
                        AppContext.getInstance().getCacheValue("index_ad_set_time");
                        // A changed tab_final_set_time triggers loadTabs(). Values are compared as
                        // plain strings, not parsed as times.
                        if (StringUtils2.isEmpty(local_tab_final_set_time) || !local_tab_final_set_time.equals(tab_final_set_time)) {
                            AppContext.getInstance().loadTabs();
                        }

                        // A changed start_page_ads_set_time triggers a fresh launch image
                        // download.
                        if (StringUtils2.isEmpty(local_start_page_ads_set_time) || !local_start_page_ads_set_time.equals(start_page_ads_set_time)) {
                            prefetchLaunchImages(activity);
                        }
                        LogUtils.debug("test1234454", "11234445");
                        // The new timestamps are stored only after the comparisons above, so each
                        // change is acted on once.
                        AppContext.getInstance().putStringCache("tab_final_set_time", tab_final_set_time);
                        AppContext.getInstance().putStringCache("start_page_ads_set_time", start_page_ads_set_time);
                        AppContext.getInstance().putStringCache("index_ad_set_time", index_ad_set_time);
                        // The h5 settings are kept in memory on AppContext and also persisted
                        // through saveH5UrlData.
                        if (codefig != null && !StringUtils2.isEmpty(codefig.toString())) {
                            WebUrlBean webUrlBean = gson.fromJson(codefig.toString(), WebUrlBean.class);
                            if (webUrlBean != null) {
                                AppContext.getInstance().webUrlBean = webUrlBean;
                                AppContext.getInstance().saveH5UrlData(webUrlBean);
                            }
                        }

                        // Each group's warn_value goes to step 1 and its timeout to step 2. Star
                        // scores for stars 1, 2 and 3 go to steps 3, 4 and 5. The word group fills
                        // sizeStep*, the course_picbook group altSizeStep* and the video_course
                        // group thirdSizeStep*.
                        if (null != voiceEvaluationConfig && !StringUtils2.isEmpty(voiceEvaluationConfig.toString())) {
                            BLChivoxScoreConfigBean bean = gson.fromJson(voiceEvaluationConfig.toString(), BLChivoxScoreConfigBean.class);
                            if (bean != null) {
                                // A group is applied only when its star_rule list is present;
                                // otherwise that group's SizeConfig values keep their previous
                                // values.
                                if (bean.getWord() != null && bean.getWord().getStar_rule() != null) {
                                    SizeConfig.getInstance().sizeStep1 = bean.getWord().getWarn_value();
                                    SizeConfig.getInstance().sizeStep2 = bean.getWord().getTimeout();
                                    // Stars outside 1 to 3 are ignored. If a star appears twice,
                                    // the later entry's score overwrites the earlier one.
                                    for (int i = 0; i < bean.getWord().getStar_rule().size(); i++) {
                                        BLChivoxScoreConfigBean.WordBean.StarRuleBeanXX starRuleBeanX = bean.getWord().getStar_rule().get(i);
                                        if (starRuleBeanX != null) {
                                            if (starRuleBeanX.getStar() == 1) {
                                                SizeConfig.getInstance().sizeStep3 = starRuleBeanX.getScore();
                                            } else if (starRuleBeanX.getStar() == 2) {
                                                SizeConfig.getInstance().sizeStep4 = starRuleBeanX.getScore();
                                            } else if (starRuleBeanX.getStar() == 3) {
                                                SizeConfig.getInstance().sizeStep5 = starRuleBeanX.getScore();
                                            }
                                        }
                                    }
                                }
                                if (bean.getCourse_picbook() != null && bean.getCourse_picbook().getStar_rule() != null) {
                                    SizeConfig.getInstance().altSizeStep1 = bean.getCourse_picbook().getWarn_value();
                                    SizeConfig.getInstance().altSizeStep2 = bean.getCourse_picbook().getTimeout();
                                    for (int i = 0; i < bean.getCourse_picbook().getStar_rule().size(); i++) {
                                        BLChivoxScoreConfigBean.CoursePicbookBean.StarRuleBean starRuleBeanX = bean.getCourse_picbook().getStar_rule().get(i);
                                        if (starRuleBeanX != null) {
                                            if (starRuleBeanX.getStar() == 1) {
                                                SizeConfig.getInstance().altSizeStep3 = starRuleBeanX.getScore();
                                            } else if (starRuleBeanX.getStar() == 2) {
                                                SizeConfig.getInstance().altSizeStep4 = starRuleBeanX.getScore();
                                            } else if (starRuleBeanX.getStar() == 3) {
                                                SizeConfig.getInstance().altSizeStep5 = starRuleBeanX.getScore();
                                            }
                                        }
                                    }
                                }
                                if (bean.getVideo_course() != null && bean.getVideo_course().getStar_rule() != null) {
                                    SizeConfig.getInstance().thirdSizeStep1 = bean.getVideo_course().getWarn_value();
                                    SizeConfig.getInstance().thirdSizeStep2 = bean.getVideo_course().getTimeout();
                                    for (int i = 0; i < bean.getVideo_course().getStar_rule().size(); i++) {
                                        BLChivoxScoreConfigBean.VideoCourseBean.StarRuleBeanX starRuleBeanX = bean.getVideo_course().getStar_rule().get(i);
                                        if (starRuleBeanX != null) {
                                            if (starRuleBeanX.getStar() == 1) {
                                                SizeConfig.getInstance().thirdSizeStep3 = starRuleBeanX.getScore();
                                            } else if (starRuleBeanX.getStar() == 2) {
                                                SizeConfig.getInstance().thirdSizeStep4 = starRuleBeanX.getScore();
                                            } else if (starRuleBeanX.getStar() == 3) {
                                                SizeConfig.getInstance().thirdSizeStep5 = starRuleBeanX.getScore();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // If the profile fragment exists, its tab titles are refreshed from the
                        // new config.
                        if (BLMeFragment.instance != null)
                            BLMeFragment.instance.getTabTitle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }


            // Network errors are ignored and the previously cached configuration stays in use.
            @Override
            public void onError(Call call, Exception error) {


            }

        });

    }

    /**
     * Maps a server error code to an app-wide reaction and returns true when it was handled. It is
     * synchronized on the class, so concurrent error replies are processed one at a time. The
     * login state is set to "passivity" for every code, before the code is checked.
     */
    public static synchronized boolean handleErrorCode(Activity act, int code, String message,
                                                       String data) {
        try {
            LogUtils.debug("code", " ============ " + code);
            LogUtils.debug("message", " ============ " + message);
            LogUtils.debug("act", " ============ " + act);
            AppContext.getInstance().setLoginState("passivity");
            // Codes 20000 to 20002 end the session: local Realm tables and the cache are cleared,
            // then clearSession runs.
            if (code == 20001 || code == 20000 || code == 20002) {
                CommonBaseApplication.getInstance().onTokenInvalid();
                // The default Realm instance is opened, the two tables are emptied, and the
                // instance is closed once the cache is cleared.
                Realm realm = Realm.getDefaultInstance();
                RealmManager.getInstance(realm).deleteAll(RealmBean.class);
                RealmManager.getInstance(realm).deleteAll(RecallFailRealmBean.class);
                // act must be non-null in this branch. A null act makes getApplication() throw,
                // and the catch returns false.
                CacheManager.getInstance(act.getApplication()).clear();
                realm.close();
                clearSession(act);
                Log.e("onSwitchAccountDialog", "onSwitchAccountDialog-dealWithCode token 失效");
                return true;
            } else if (code == 20015 || code == 20016 || code == 20014) {
                AppNavigator.getInstance().showSwitchAccountDialog(act, message);
                Log.e("onSwitchAccountDialog", "onSwitchAccountDialog-dealWithCode");
                return true;
            } else if (code == 10014 || code == 10029) {
                // Version codes need a context for the downloader. Without one the method returns
                // false so the caller can handle the error itself.
                if (act == null) return false;
                // manualCheck is set to false before handleVersionJson, marking this version check
                // as server-triggered.
                AppDownloader.getInstance(act).manualCheck = false;
                AppDownloader.getInstance(act).handleVersionJson(data, code);
                return true;
            }

            // Any other code shows the server message as a toast and still returns true, so
            // callers treat it as handled.
            CommonBaseApplication.showShortBottomToast(message);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 绘本删除录音
     *
     * @param act        上下文
     * @param group_id   配音组id
     * @param audio_path 来源
     * @param rc         回调类
     */
    public static void deleteDubbing(Activity act, String group_id, String audio_path, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // audio_path is sent as "source", with the group id alongside.
        map.put("method", "coursePicbook_delDubbing");
        map.put("group_id", group_id);
        map.put("source", audio_path);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 活动中点赞
     *
     * @param act         上下文对象
     * @param activity_id 活动ID
     * @param img_url     用户头像
     * @param rc          回调函数
     */
    public static void plusPicture(
            Object act, String activity_id, String img_url, ResponseCallback2 rc) {
        // act is typed Object and passed as the tag, so non-Activity callers can use it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "activityComprehensive_plusPicture");
        map.put("activity_id", activity_id);
        map.put("img_url", img_url);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 获取视频课错题列表
     *
     * @param act             上下文
     * @param page_offset     偏移量
     * @param page_quantity   每页数量
     * @param video_course_id 视频课ID
     * @param course_order    课次ID
     * @param category        错题类型
     * @param rc              回调函数
     */
    public static void videoErrorQuestions(Activity act, String page_offset, String page_quantity,
                                           String video_course_id, String course_order, String category,
                                           ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "videoCourse_errorQuestionList");
        map.put("offset", page_offset);
        map.put("num", page_quantity);
        map.put("video_course_id", video_course_id);
        map.put("video_course_lesson_id", course_order);
        // question_category is added only when non-empty. Paging, course and lesson keys are
        // always sent.
        if (!StringUtils2.isEmpty(category)) {
            map.put("question_category", category);
        }
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 分享勋章统计
     *
     * @param medal_id 勋章id
     * @param type     类型
     * @param rc       回调函数
     */
    public static void medalShareStatistics(String medal_id, String type, ResponseCallback2 rc) {
        // Offline calls are dropped silently. This uses postRequestNoTag.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("medal_id", medal_id);
            map.put("type", type);
            map.put("method", "medal_shareStatistics");
            ApiHelper.postRequestNoTag(map, rc);
        }
    }


    /**
     * Records an upload as burying-point data: a fresh attribute array from the manager gets the
     * tokens at index 0, then it is stored with the local path and server URL. It is sent later by
     * scheduleSync.
     */
    public static void saveUploadTokens(String localPath,String serverUrl, String tokens) {
        BuryingPointManager instance = BuryingPointManager.Companion.getInstance();

        String[] access_token = instance.createAttributeArray();
        access_token[0] = tokens;
        instance.recordBuryingData(localPath,serverUrl,"0",access_token,0,0);
    }


    /**
     * Starts a background burying-point upload when logged in and either forced by now or 12000 ms
     * have passed. Example: last sync at 100000 ms, a non-forced call at 110000 is skipped, one at
     * 112000 runs.
     */
    public static void scheduleSync(boolean now) {
        // 非强制同步时至少间隔 12 秒
        if (AppContext.getInstance().isLoggedIn() && (now || System.currentTimeMillis() - lastSyncTime >= 12000)) {
            // The timestamp is set before the upload is queued, so a failing upload still blocks
            // non-forced retries for the next 12 seconds.
            lastSyncTime = System.currentTimeMillis();
            // The upload runs on the shared thread pool, so the caller's thread returns at once.
            ThreadPool.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    BuryingPointManager instance = BuryingPointManager.Companion.getInstance();
                    instance.uploadBuryingData();
                }
            });
        }
    }


    /**
     * 视频课提交答案
     *
     * @param video_course_lesson_id   视频课章ID
     * @param video_course_question_id 问题ID
     * @param user_answer              用户答案
     * @param score                    分数
     * @param user_answer_voice        用户回答语音地址
     * @param callback                 回调函数
     */
    public static void answerVideoQuestion(String video_course_lesson_id, String video_course_question_id,
                                           String user_answer, String score, String user_answer_voice,
                                           ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "videoCourseQuestion_answer");
        map.put("video_course_lesson_id", video_course_lesson_id);
        map.put("video_course_question_id", video_course_question_id);
        map.put("user_answer", user_answer);
        // score and voice address are optional. The lesson, question and answer are always sent.
        if (!StringUtils2.isEmpty(score)) {
            map.put("score", score);
        }
        if (!StringUtils2.isEmpty(user_answer_voice)) {
            map.put("user_answer_voice", user_answer_voice);
        }
        ApiHelper.postRequestNoTag(map, callback);
    }


    /**
     * Fetches the launch page list and caches it as JSON, then downloads each image that is not
     * already on disk. When offline nothing happens and the cached list stays.
     */
    public static void prefetchLaunchImages(final Context context) {
        if (NetworkUtils.isNetworkConnected()) {
            startPage(null, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception error) {
                    LogUtils.debug("onError=========", error.getMessage());
                }
                @Override
                public void onResponse(String loginLaunchers) {
                    LogUtils.debug("response", " ========== " + loginLaunchers);
                    Gson gson = new Gson();
                    // Only a reply with code 0 updates the cache; any other code leaves it
                    // unchanged.
                    int code = gson.fromJson(loginLaunchers, Result.class).getCode();
                    if (code == 0) {
                        List<LauncherBean> launchers = JsonParser.parseLaunchers(loginLaunchers);
                        // A non-empty list is cached and its images downloaded. An empty or null
                        // list caches the serialized empty list, so stale launch pages are
                        // replaced.
                        if (launchers != null && launchers.size() > 0) {
                            try {
                                String json = StringUtils2.toJson(launchers);
                                AppContext.getInstance().setStartPage(json);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            int length = launchers.size();

                            for (int i = 0; i < length; i++) {
                                // Tablets take the pad image and phones the phone image, as
                                // reported by NetworkUtils.isPad().
                                String imageName = NetworkUtils.isPad() ? launchers.get(i).getPad_img() : launchers.get(i).getPhone_img();
                                // Presence is checked by file name under storageRoot, so an image
                                // already saved under the same name is not downloaded again.
                                if (!FileUtils2.fileExists(AppContext.getInstance().storageRoot + FileUtils2.getFileName(imageName))) {
                                    // The URL is copied to a final local for the anonymous
                                    // Runnable. Each missing image is downloaded on its own
                                    // thread-pool task.
                                    final String url = imageName;
                                    ThreadPool.EXECUTOR.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImageUtils.download(context, url, AppContext.getInstance().storageRoot, null, null);
                                        }
                                    });
                                } else {
                                    LogUtils.debug("文件已存在", " == " + imageName);
                                }
                            }
                        } else {
                            try {
                                String json = StringUtils2.toJson(new ArrayList<Object>());
                                AppContext.getInstance().setStartPage(json);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * 获取七牛 token 并上传至七牛
     *
     * @param filePath 文件路径
     */
    public static void fetchTokenAndUpload(final Activity activity, final String filePath, final BackResultHandler callback) {
        // Gets an upload token from the server, then uploads filePath with it. Offline, it shows a
        // toast and returns without calling the callback.
        if (!NetworkUtils.isNetworkConnected()) {
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
            return;
        }
        ServerApi.prefetchUserUptoken(null, new ResponseCallback2() {
            @Override
            public void onResponse(String result) {
                LogUtils.debug("7牛token response====", "received");
                Gson gson = new Gson();
                try {
                    Result res = gson.fromJson(result, Result.class);
                    // A success code with a non-empty data object starts the upload. An empty "{}"
                    // object reports failure through the callback.
                    if (res != null && res.getCode() == 0) {
                        LogUtils.debug("7牛token获取成功 -- ", "7牛token获取成功");
                        // getJSONObject throws when "data" is absent; the catch below turns that
                        // into a failure callback.
                        JSONObject bean = new JSONObject(result).getJSONObject("data");

                        if (bean != null && !bean.toString().equals("{}")) {
                            String upQiNiuToken = bean.optString("upToken");
                            LogUtils.debug("upQiNiuToken", " ==== " + (StringUtils2.isEmpty(upQiNiuToken) ? "empty" : "received"));
                            uploadFile(upQiNiuToken, filePath, callback);
                        } else {
                            callback.OnBackResult(false, "文件上传失败", "");
                        }
                    } else if (res == null || !handleErrorCode(activity, res.getCode(), res.getMessage(), result)) {
                        LogUtils.debug("7牛token获取失败 -- ", res.getMessage());
                        callback.OnBackResult(false, "文件上传失败", "");
                    }
                } catch (Exception e) {
                    LogUtils.debug("7牛token获取失败 -- ", e.getMessage() + "");
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    callback.OnBackResult(false, "文件上传失败", "");
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                // Network errors report "文件上传失败" with an empty key to the callback.
                LogUtils.debug("7牛token获取失败onError=========", error.getMessage());
                callback.OnBackResult(false, "文件上传失败", "");
            }
        });
    }


    /**
     * 上传文件至七牛
     *
     * @param upQiNiuToken 七牛上传token
     * @param filePath     本地文件地址
     * @param callback     上传回调
     */
    public static void uploadFile(String upQiNiuToken, String filePath, final BackResultHandler callback) {
        // Offline calls show a toast and return without calling the callback.
        if (!NetworkUtils.isNetworkConnected()) {
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
            return;
        }
        LogUtils.debug("filePath", " ---- " + filePath);
        String fileName = filePath.replace("file://", "");
        LogUtils.debug("filePath00", " ---- " + fileName);
        // The suffix begins one character before the last dot. For "a/b.mp3" this gives "b.mp3". A
        // path with no dot gives "".
        String end = fileName.lastIndexOf(".") > 0 ? fileName.substring(fileName.lastIndexOf(".") - 1) : "";// 后缀名（含点号前一个字符）
        // The key is the fixed prefix, year, month-day, the current millis, a random long and the
        // suffix. Example: millis 1000, random 42, path "x/b.mp3" gives a key ending
        // "/100042b.mp3"; a random -42 gives "1000-42b.mp3".
        long date = System.currentTimeMillis();
        String year = StringUtils2.formatDate(date, "yyyy");
        String month_day = StringUtils2.formatDate(date, "MMdd");
        VideoUploadHelper.getUploadManager();
        Random random = new Random();
        long start = random.nextLong();
        String key = "upload/easemob/" + year + "/" + month_day + "/" + date + start + end;// 上传文件路径名称
        VideoUploadHelper.getUploadManager().put(fileName, key, upQiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject r) {
                LogUtils.debug("testcomplete", key + "__" + info + "__" + r);
                // On success the callback gets true and the stored key. On failure it gets false
                // with the library's error text and the same key.
                if (info.isOK()) {
                    LogUtils.debug(info.isOK() + "资源上传完毕 key", " *** " + key);
                    callback.OnBackResult(info.isOK(), "文件上传成功", key);
                } else {
                    callback.OnBackResult(info.isOK(), info.error, key);
                }

            }
        }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null,
                true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.debug("percent", "================" + percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Cancellation is never requested, so once started an upload runs to completion or
                // failure.
                return false;
            }
        }));
    }

    /**
     * 视频课章内(视频课列表)
     */
    public static void videoLessonLists(Object act, String v_c_id, ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // act is typed Object and passed straight through as the tag.
        map.put("method", "videoCourseLesson_lists");
        map.put("video_course_id", v_c_id);
        ApiHelper.postRequest(map, act, broadcast);
    }


    /**
     * 听课语法视频课 --- 获取题目列表
     *
     * @param id       教学素材ID
     * @param category 题目类型
     * @param rc       回调函数
     */
    public static void studyGrammarQuestionLists(String id, String category, Object object, ResponseCallback2 rc) {
        // The id is sent as new_material_id and the category as question_category, to the
        // STUDENT_API_URL_BACKUP target.
        String method = "studyGrammarVideoCourseLesson_questionLists";
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        map.put("new_material_id", id);
        map.put("question_category", category);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);


    }

    /**
     * 获取成绩分析
     *
     * @param video_course_id 视频课ID
     * @param lesson_order_id 视频课章ID
     * @param category        问题类型
     * @param object          本类上下文
     * @param rc              回调函数
     */
    public static void grammarCategoryInfo(String video_course_id, String lesson_order_id, String category, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The lesson_order_id argument is sent as video_course_lesson_id. This uses
        // getRequestWithUrl.
        map.put("method", "grammarVideoCourse_categoryInfo");
        map.put("video_course_id", video_course_id);
        map.put("video_course_lesson_id", lesson_order_id);
        map.put("question_category", category);
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);


    }


    /**
     * 词库列表统一接口
     *
     * @param cateId   分类ID
     * @param type     当前分类（1旧词库，其他为新词库）
     * @param act      上下文
     * @param callback 回调方法
     */
    public static void wordsLists(int type, String cateId, Activity act, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        LogUtils.debug("wordsType", " ================ " + type);
        LogUtils.debug("cateId", " ================ " + cateId);
        // Type 1 selects the words_lists operation and any other value selects wordsNew_lists.
        // Both send cate_id.
        if (type == 1) {
            map.put("method", "words_lists");
            map.put("cate_id", cateId);
        } else {
            map.put("method", "wordsNew_lists");
            map.put("cate_id", cateId);
        }
        ApiHelper.postRequest(map, act, callback);

    }

    /**
     * 语法宝典学习奖励（页面停留超过25分钟时领取）
     * The server method name is not known from the code; "grammar_studyReward" is a chosen name.
     *
     * @param act 上下文
     * @param rc  回调函数
     */
    public static void addGrammarStudyReward(Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This sends only the operation name, through postRequest.
        map.put("method", "grammar_studyReward");
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 语法课创建订单
     *
     * @param id 课程ID
     * @param rc 回调函数
     */
    public static void grammarCreateOrder(String id, Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The course id is sent as video_course_id through getRequestWithUrl.
        map.put("method", "grammarVideoCourse_createOrder");
        map.put("video_course_id", id);
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);
    }

    /**
     * 客服热线拨打统计
     */
    public static void hotline() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "statistics_hotline");
        // This is a fire-and-forget count; both callbacks only log, and null is the tag.
        ApiHelper.postRequest(map, null, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception error) {
                LogUtils.debug("onError=========", error.getMessage());
            }

            @Override
            public void onResponse(String hotline) {
                LogUtils.debug("onResponse=========", hotline);

            }
        });
    }


    /**
     * 听课语法课--- 提交答案
     *
     * @param video_course_lesson_id 教学素材ID
     * @param question_id            问题ID
     * @param user_answer            用户回答
     * @param score                  分数
     * @param errorScore             错误分数
     * @param callback               回调方法
     */
    public
    static void studyGrammarAnswer(String video_course_lesson_id, String question_id, String user_answer,
                                   String score, String errorScore, Object object,
                                   ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "studyGrammarVideoCourseLesson_answer");
        map.put("new_material_id", video_course_lesson_id);
        map.put("question_id", question_id);
        map.put("user_answer", user_answer);
        // score and error_score are optional and added only when non-empty.
        if (!StringUtils2.isEmpty(score)) {
            map.put("score", score);
        }
        if (!StringUtils2.isEmpty(errorScore)) {
            map.put("error_score", errorScore);
        }
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, callback);
    }

    /**
     * 统计用户位置
     *
     * @param longitude    经度
     * @param latitude     纬度
     * @param full_address 完整地址
     * @param province     省份
     * @param city         城市
     * @param area         县
     * @param r_c_callback 请求标记
     * @param r_c_callbacl 回调方法
     */
    public static void reportUserLocation(String longitude, String latitude, String full_address, String province,
                                          String city, String area, Object r_c_callback, ResponseCallback2 r_c_callbacl) {
        Map<String, String> map = new HashMap<String, String>();
        // All location parts are sent unchanged. r_c_callback is the tag and r_c_callbacl the real
        // callback.
        map.put("method", "statistics_userLocation");
        map.put("lon", longitude);
        map.put("lat", latitude);
        map.put("full_address", full_address);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        ApiHelper.getRequest(map, r_c_callback, r_c_callbacl);
    }


    /**
     * 修正视频课错题
     *
     * @param form                  错题来源
     * @param user_answer_record_id 答题记录ID
     * @param repair_answer         修正答案
     * @param repair_score          修改错题的分数
     */
    public static void repairVideoError(Activity act, String form, String user_answer_record_id, String repair_answer
            , String repair_score, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "errorBook_videoCourseErrorQuestionRepair");
        map.put("user_answer_record_id", user_answer_record_id);
        // source and repair_score are optional. The record id and the repaired answer are always
        // sent.
        if (!StringUtils2.isEmpty(form)) {
            map.put("source", form);
        }
        map.put("repair_answer", repair_answer);
        if (!StringUtils2.isEmpty(repair_score)) {
            map.put("repair_score", repair_score);
        }
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, act, rc);
    }


    /**
     * 单条官方已读
     *
     * @param id       ID
     * @param callback 请求标记
     */
    public static void readOfficial(String id, Object callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "official_read");
        map.put("id", id);
        // callback is the tag here; the real response handler is created inside and only logs the
        // result.
        ApiHelper.getRequest(map, callback, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception error) {
                LogUtils.log("redcountfaild");
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    boolean bl = json.optBoolean("data");
                    LogUtils.log("redcountsuccess");
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.log("redcountfaild");
                }
            }
        });
    }

    /**
     * 分享全民赞
     *
     * @param activity_id 分享的id
     * @param act         上下文
     */
    public static void sharePublicPraise(String activity_id, Activity act) {

        Map<String, String> map = new HashMap<String, String>();
        LogUtils.log("aaaaa");
        map.put("method", "publicPraise_share");
        map.put("activity_id", activity_id);
        // This fires the share request and discards the reply apart from logging it.
        ApiHelper.getRequest(map, act, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception error) {
                LogUtils.debug("onError=========", error.getMessage());
            }

            @Override
            public void onResponse(String sharePraise) {
                LogUtils.debug("onResponse=========", sharePraise);

            }
        });
    }

    /**
     * 提交单词本录音
     *
     * @param type         词库类型（1旧词库，其他为新词库）
     * @param levelId      等级ID
     * @param material_id  素材ID
     * @param wordsNoteUrl 用户wordsNoteUrl
     * @param score        分数
     * @param dubbing_text 文本
     * @param act          上下文
     * @param rc           回调函数
     */
    public static void wordsNoteSubmit(int type, String levelId, String material_id, String wordsNoteUrl,
                                       String score, String dubbing_text, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Type 1 sends words_wordsNote with level_id; any other type sends wordsNew_wordsNewNote
        // without a level. The remaining four keys are common to both.
        if (type == 1) {
            map.put("method", "words_wordsNote");
            map.put("level_id", levelId);
        } else {
            map.put("method", "wordsNew_wordsNewNote");
        }
        map.put("material_id", material_id);
        map.put("words_note_url", wordsNoteUrl);
        map.put("score", score);
        map.put("dubbing_text", dubbing_text);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 获取用户的单词列表
     *
     * @param type    分类（1旧版，其他为新版）
     * @param cateId  分类ID
     * @param offset  偏移量
     * @param num     每页数量
     * @param act     上下文
     * @param rc_back 回调
     */
    public static void wordsNoteList(int type, String cateId, String offset, String num,
                                     Activity act, ResponseCallback2 rc_back) {
        Map<String, String> map = new HashMap<String, String>();
        // Type 1 lists by cate_id without paging. Other types page with offset and num and send no
        // category.
        if (type == 1) {
            map.put("method", "words_wordsNoteListsByWeek");
            map.put("cate_id", cateId);
        } else {
            map.put("method", "wordsNew_wordsNewNoteList");
            map.put("offset", offset);
            map.put("num", num);
        }
        ApiHelper.postRequest(map, act, rc_back);

    }


    /**
     * 获取班级群聊记录
     *
     * @param act      上下文
     * @param class_id 班级ID
     * @param date     时间
     * @param remark   获取数量
     * @param rc_back  回调函数
     */
    public static void groupChat(Activity act, String class_id, String date, int remark,
                                 ResponseCallback2 rc_back) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "chattingRecords_groupchat");
        map.put("class_id", class_id);
        // The int remark is sent as num, the record count, next to the time.
        map.put("num", "" + remark);
        map.put("time", date);
        ApiHelper.postRequest(map, act, rc_back);
    }

    /**
     * 闲置市场添加/编辑商品
     *
     * @param title          商品标题
     * @param description    商品详情描述
     * @param images         图片资源地址
     * @param location       区域位置
     * @param original_price 原价
     * @param discount_price 折后价
     * @param activity       上下文
     * @param r_c_callback   回调函数
     */
    public static void saveFleaMarket(Activity activity, boolean isEdit, String flag,
                                      String title, String description, String images, String location, String original_price,
                                      String discount_price, ResponseCallback2 r_c_callback) {
        Map<String, String> map = new HashMap<String, String>();
        // When editing, flag is the item id sent as "id". When adding, no id is sent.
        if (isEdit) {
            map.put("method", "fleaMarket_edit");
            map.put("id", flag);
        } else {
            map.put("method", "fleaMarket_add");
        }
        map.put("title", title);
        map.put("description", description);
        map.put("images", images);
        map.put("location", location);
        map.put("original_price", original_price);
        map.put("discount_price", discount_price);
        ApiHelper.getRequest(map, activity, r_c_callback);
    }

    /**
     * 生成优课订单
     */
    public static void createQualityOrder(Activity activity, String levelId, String referId,
                                          ResponseCallback2 rc_back) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "qualityClass_createOrder");
        map.put("level_id", levelId);
        // reference is added only when a referrer id is given.
        if (!StringUtils2.isEmpty(referId)) {
            map.put("reference", referId);
        }
        ApiHelper.getRequest(map, activity, rc_back);
    }


    /**
     * 回答问题、发表评论
     *
     * @param act         上下文
     * @param answer      是否为回答
     * @param question_id 问题ID
     * @param is_secret   是否隐藏
     * @param answer_id   答案ID
     * @param content     评论内容
     * @param rc          回调
     */
    public static void submitWorkAnswer(Object act, boolean answer, String question_id,
                                        String is_secret, String answer_id, String content, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // answer true posts an answer with question_id and is_secret. false posts a discussion on
        // answer_id. content is sent in both cases.
        if (answer) {
            map.put("method", "work_answer");
            map.put("question_id", question_id);
            map.put("is_secret", is_secret);
        } else {
            map.put("method", "work_discuss");
            map.put("answer_id", answer_id);
        }
        map.put("content", content);
        LogUtils.debug("content", " ------- " + content);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 生成体验课订单
     *
     * @param act         上下文
     * @param activity_id 活动ID
     * @param referId     介绍人ID
     * @param birthday    生日
     * @param rc_back     回调函数
     */
    public static void createHappyTalkOrder(Activity act, String activity_id, String referId,
                                            String birthday, ResponseCallback2 rc_back) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "qualityClass_createHappyTalkOrder");
        map.put("activity_id", activity_id);
        // reference is optional, while birthday is always sent.
        if (!StringUtils2.isEmpty(referId)) {
            map.put("reference", referId);
        }
        map.put("birthday", birthday);
        ApiHelper.getRequest(map, act, rc_back);
    }


    /**
     * 删除回答或讨论
     *
     * @param act          上下文
     * @param id           答案ID或讨论ID
     * @param answer_or_no 1为回答，其他为讨论
     * @param rc           回调函数
     */
    public static void deleteAnswer(Activity act, String id, int answer_or_no, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // 1 deletes an answer by answer_id; any other value deletes a discussion by discuss_id.
        if (answer_or_no == 1) {
            map.put("method", "work_deleteAnswer");
            map.put("answer_id", id);
        } else {
            map.put("method", "work_deleteDiscuss");
            map.put("discuss_id", id);
        }
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 作业 --- 删除评论
     *
     * @param act 上下文
     * @param id  id
     * @param rc  回调函数
     */
    public static void deleteWorkComment(Activity act, String id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // The id is the only parameter, sent with postRequest.
        map.put("method", "work_delComment");
        map.put("id", id);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 清除配音
     *
     * @param class_id     班级ID
     * @param material_id  素材ID
     * @param r_c_callbacl 回调函数
     */
    public static void clearDubbing(String class_id, String material_id, ResponseCallback2 r_c_callbacl) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "coursePicbook_clearDubbing");
        map.put("class_id", class_id);
        map.put("material_id", material_id);
        // This uses postRequestNoTag with class and material ids.
        ApiHelper.postRequestNoTag(map, r_c_callbacl);
    }

    /**
     * 拓展任务上传错误日志统计
     *
     * @param error_data 错误信息
     */
    public static void logWorkError(String error_data) {
        Map<String, String> map = new HashMap<String, String>();
        LogUtils.debug("拓展任务上传失败error_data", " == " + error_data);
        map.put("method", "logs_appWorkError");
        map.put("error_data", error_data);
        map.put("os_type", "2");
        // Fire-and-forget error log with the fixed os_type "2"; the callbacks only log.
        ApiHelper.postRequestNoTag(map, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception error) {
                LogUtils.debug("onError=========", error.getMessage());
            }

            @Override
            public void onResponse(String result) {
                LogUtils.debug("onResponse=========", result);
            }
        });
    }


    /**
     * 获取班级单词本或等级列表
     *
     * @param type true获取班级单词本，false获取等级列表
     */
    public static void wordsLevelOrClass(boolean type, ResponseCallback2 c) {
        Map<String, String> map = new HashMap<String, String>();
        // true requests the class word books, false requests the level list. null is the tag.
        if (type) {
            map.put("method", "words_wordsNoteClass");
        } else {
            map.put("method", "words_getLevel");
        }
        ApiHelper.postRequest(map, null, c);
    }

    /**
     * 绘本录音
     *
     * @param act        上下文
     * @param group_id   配音组id
     * @param audio_path 内容ID
     * @param rc         回调类
     */
    public static void addPicbookDubbing(Activity act, String group_id, String audio_path, String content, String text, String score, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "coursePicbook_addDub");
        map.put("group_id", group_id);
        // audio_path is sent as content_id, content as dubbing_audio and text as dubbing_text.
        map.put("content_id", audio_path);
        map.put("dubbing_audio", content);
        map.put("dubbing_text", text);
        map.put("score", score);
        ApiHelper.getRequest(map, act, rc);
    }


    /**
     * 视频课列表
     */
    public static void videoCourseLists(Object act, ResponseCallback2 broadcast) {
        Map<String, String> map = new HashMap<String, String>();
        // act is passed straight through as the tag.
        map.put("method", "videoCourse_lists");
        ApiHelper.postRequest(map, act, broadcast);

    }


    /**
     * 标记已读
     * 参数：id（周清单记录id）
     */
    public static void weeklyReadState(Activity act, boolean isAll, String id, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // isAll marks every weekly note read; otherwise only the note named by weekly_send_id.
        if (isAll) {
            map.put("method", "weekly_readAll");
        } else {
            map.put("method", "weekly_read");
            map.put("weekly_send_id", id);
        }
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 单词本完成提交
     */
    public static void wordsWeekFinish(int type, String levelId, String score, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // Type 1 uses the old word-book finish operation, any other type the new one. levelId is
        // sent as cate_id in both.
        if (type == 1) {
            map.put("method", "words_wordsWeekFinish");
        } else {
            map.put("method", "wordsNew_wordsNewCateFinish");
        }
        map.put("cate_id", levelId);
        map.put("avg_score", score);
        ApiHelper.postRequestNoTag(map, rc);
    }

    /**
     * 活动中取消点赞
     *
     * @param act         上下文对象
     * @param activity_id 活动ID
     * @param img_url     用户头像
     * @param rc          回调函数
     */
    public static void reducePicture(Object act, String activity_id, String img_url, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // This mirrors plusPicture with the reducing operation name and the same keys.
        map.put("method", "activityComprehensive_reducePicture");
        map.put("activity_id", activity_id);
        map.put("img_url", img_url);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 活动分享
     *
     * @param activity_id        活动ID
     * @param random_str         随机字符串
     * @param share_channel_type 分享渠道
     * @param app_data           请求标记
     * @param rc                 回调
     */
    public static void shareActivity(String activity_id, String random_str, String share_channel_type, Object app_data, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "activityComprehensive_share");
        // All three values are sent unchanged; app_data is the tag.
        map.put("random_str", random_str);
        map.put("activity_id", activity_id);
        map.put("share_channel_type", share_channel_type);
        ApiHelper.postRequest(map, app_data, rc);
    }

    /**
     * 视频课错题-视频课搜索
     *
     * @param act             上下文
     * @param video_course_id 视频课ID
     * @param form            错题来源
     * @param new_material_id 素材ID
     * @param lesson_num      课次
     * @param category        错题类型
     * @param system_category 版本分类
     * @param rc              回调函数
     */
    public static void searchVideoErrorQuestions(Activity act, String video_course_id, String form,
                                                 String new_material_id, String lesson_num, String category, String system_category, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "errorBook_videoCourseErrorQuestionBySearch");
        map.put("source", form);
        // An empty category becomes "0". form "2" sends new_material_id; any other form sends
        // course and lesson, each defaulting to "0", plus an optional system_id. A null form
        // throws here.
        map.put("question_category", StringUtils2.isEmpty(category) ? "0" : category);
        if (form.equals("2")) {
            map.put("new_material_id", new_material_id);
        } else {
            map.put("video_course_id", StringUtils2.isEmpty(video_course_id) ? "0" : video_course_id);
            map.put("lesson_num", StringUtils2.isEmpty(lesson_num) ? "0" : lesson_num);
            if (!StringUtils2.isEmpty(system_category)) {
                map.put("system_id", system_category);
            }
        }
        ApiHelper.postRequest(map, act, rc);

    }

    /**
     * 获取视频课错题分类列表
     *
     * @param activity   Activity上下文
     * @param systemId   版本Id
     * @param lesson_num
     * @param db4Callback
     */
    public static void errorVideoCourseCategoryList(Activity activity, String video_course_id, String lesson_num, String category, String systemId, ResponseCallback2 db4Callback) {
        Map<String, String> map = new HashMap<String, String>();
        // Course and lesson ids default to "0" when empty, and source is always "0".
        map.put("video_course_id", StringUtils2.isEmpty(video_course_id) ? "0" : video_course_id);
        map.put("source", "0");
        map.put("lesson_num", StringUtils2.isEmpty(lesson_num) ? "0" : lesson_num);
        if (!StringUtils2.isEmpty(systemId)) {
            map.put("system_id", systemId);
        }
        map.put("method", "errorBook_videoCourseErrorQuestionCategoryList");
        ApiHelper.postRequest(map, activity, db4Callback);
    }

    /**
     * 语音评测异常上传
     *
     * @param error_code    错误码
     * @param error_message 错误信息
     */
    public static void logChivox(int error_code, String error_message) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "logs_chivox");
        map.put("error_code", "" + error_code);
        map.put("error_message", error_message);
        // The int code becomes its decimal string. The callbacks only log, and success is logged
        // separately only for code 0.
        ApiHelper.postRequestNoTag(map, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.log("chivoxlogs_success ********** " + response);
                try {
                    JSONObject bean = new JSONObject(response);
                    int code = bean.optInt("code");
                    if (code == 0) {
                        LogUtils.log("chivoxlogs_success_" + " ********** " + "上传成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                LogUtils.log("chivoxlogs_erro ********** " + error.toString());
            }
        });
    }

    /**
     * 用户名修改申请的处理结果
     *
     * @param act    上下文对象
     * @param id     ID
     * @param status 状态
     * @param rc     回调函数
     */
    public static void updateUsernameResponse(Object act, String id, int status, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "user_updateUsernameResponse");
        map.put("try_id", id);
        // The int status is sent as its decimal string, and id is sent as try_id.
        map.put("status","" + status);
        ApiHelper.getRequest(map,act,rc);
    }

    /**
     * 获取勋章列表
     *
     * @param act  上下文
     * @param type 获取的勋章类型
     * @param rc   回调函数
     */
    public static void medalLists(Object act,String type, ResponseCallback2 rc) {
        // Offline calls are dropped silently.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("medal_type", type);
            map.put("method", "medal_lists");
            ApiHelper.postRequest(map, act, rc);
        }
    }


    /**
     * 语法视频课 --- 获取题目列表
     *
     * @param id       视频课章ID
     * @param category 题目类型
     * @param rc       回调函数
     */
    public static void grammarQuestionLists(String id, String category,  Object object, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // id is sent as video_course_lesson_id, unlike studyGrammarQuestionLists, which sends
        // new_material_id.
        map.put("method", "grammarVideoCourse_questionLists");
        map.put("video_course_lesson_id", id);
        map.put("question_category", category);
        ApiHelper.postRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, rc);

    }

    /**
     * 语法视频课 --- 提交答案
     *
     * @param lesson_id   视频课章ID
     * @param ques_id     问题id
     * @param user_answer 用户回答
     * @param score       分数
     * @param error_score 失败分数
     * @param callback    回调函数
     */
    public static void grammarAnswer(String lesson_id, String ques_id, String user_answer,
                                     String score, String error_score, Object object,
                                     ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "grammarVideoCourse_answer");
        map.put("video_course_lesson_id", lesson_id);
        map.put("question_id", ques_id);
        map.put("user_answer", user_answer);
        // score and error_score are optional and sent only when non-empty.
        if (!StringUtils2.isEmpty(score)) {
            map.put("score", score);
        }
        if (!StringUtils2.isEmpty(error_score)) {
            map.put("error_score", error_score);
        }
        ApiHelper.getRequestWithUrl(STUDENT_API_URL_BACKUP, map, object, callback);
    }


    /**
     * 获取视频课错题（特定课次错题）
     *
     * @param act                    上下文
     * @param systemId               版本
     * @param source                 错题来源参数
     * @param form                   错题来源
     * @param new_material_id        素材ID
     * @param video_course_id        视频课ID
     * @param video_course_lesson_id 视频课章ID
     * @param lesson_num             课次
     * @param question_category      错题类型
     * @param rc                     回调函数
     */
    public static void videoErrorQuestionInfo(Activity act, String systemId, String source, String form,
                                              String new_material_id, String video_course_id, String video_course_lesson_id,
                                              String lesson_num, String question_category, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "errorBook_videoCourseErrorQuestionInfo");
        // source and question_category are optional. form then chooses which id keys join them.
        if (!StringUtils2.isEmpty(source)) {
            map.put("source", source);
        }
        if (!StringUtils2.isEmpty(question_category)) {
            map.put("question_category", question_category);
        }

        LogUtils.debug("system_id",  " ------------------- " + systemId);
        LogUtils.debug("video_course_id",  " ------------------- " + video_course_id);
        LogUtils.debug("video_course_lesson_id",  " ------------------- " + video_course_lesson_id);
        LogUtils.debug("lesson_num",  " ------------------- " + lesson_num);
        LogUtils.debug("question_category",  " ------------------- " + question_category);
        LogUtils.debug("source",  " ------------------- " + source);
        // form "0" adds system, course and lesson number; form "1" adds course, lesson id and
        // lesson number. Another value adds no id keys, and a null form throws
        // NullPointerException in the switch.
        switch (form) {
            case "0": {
                if (!StringUtils2.isEmpty(systemId)) {
                    map.put("system_id", systemId);
                }
                if (!StringUtils2.isEmpty(video_course_id)) {
                    map.put("video_course_id", video_course_id);
                }
                if (!StringUtils2.isEmpty(lesson_num)) {
                    map.put("lesson_num", lesson_num);
                }
            }
            break;
            case "1": {
                if (!StringUtils2.isEmpty(video_course_id)) {
                    map.put("video_course_id", video_course_id);
                }
                if (!StringUtils2.isEmpty(video_course_lesson_id)) {
                    map.put("video_course_lesson_id", video_course_lesson_id);
                }
                if (!StringUtils2.isEmpty(lesson_num)) {
                    map.put("lesson_num", lesson_num);
                }
            }
            break;
            case "2": {
                if (!StringUtils2.isEmpty(video_course_lesson_id)) {
                    map.put("new_material_id", new_material_id);
                }
            }
            break;

        }
        ApiHelper.postRequestWithUrl(ServerUrls.STUDENT_API_URL_BACKUP,map, act, rc);
    }


    /*****************************金币商城**************************/

    /**
     * APP商城列表
     *
     * @param act     上下文
     * @param isOrder 是订单
     * @param offset  偏移
     * @param num     分页
     * @param rc      回调函数
     */
    public static void shopList(Object act,boolean isOrder,int type, String offset, String num, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<>();
        // type 0 selects the plain shop and any other type the avatar shop. isOrder picks the
        // order list over the item index.
        if (type == 0) {
            map.put("method", isOrder  ? "shop_orderList" : "shop_index") ;
        } else {
            map.put("method", isOrder  ? "shopAvatar_orderList" : "shopAvatar_index") ;
        }
        map.put("offset", offset);
        map.put("num", num);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 获取我的金币/商城交易的所有记录
     *
     * @param act    上下文
     * @param isShop 是否为商城列表
     * @param offset 偏移
     * @param num    分页
     * @param rc     回调函数
     */
    public static void goldLogs(boolean isShop,String offset, String num, Activity act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // isShop picks shop transaction logs; otherwise the gold coin log. Both are paged.
        if(isShop)
        {
            map.put("method","gold_shopLogs" );
        }
        else
        {
            map.put("method","gold_goldLogs" );
        }
        map.put("offset", offset);
        map.put("num", num);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 商城物品详情
     *
     * @param goodsId 商品Id
     * @param act     上下文
     * @param rc      回调函数
     */
    public static void shopShow(String goodsId, Object act, ResponseCallback2 rc) {
        Map<String, String> map = new HashMap<String, String>();
        // goods_id is the only parameter, and act is the tag.
        map.put("method", "shop_show");
        map.put("goods_id", goodsId);
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * This forwards a caller-built map unchanged, so the caller must include the "method" entry
     * itself.
     */
    public static void sendRequest(Map<String, String> map, Object act, ResponseCallback2 rc) {
        ApiHelper.postRequest(map, act, rc);
    }

    /**
     * 提交每个单词语音评分结果
     *
     * @param materialId 素材ID
     * @param act        上下文
     * @param rc         回调函数
     */
    public static void studyWordsNote(String materialId, String wordsNoteUrl, String score,
                                      String dubbing_text, Activity act, ResponseCallback2 rc) {

        Map<String, String> map = new HashMap<String, String>();
        // Each word's recording URL, score and text are sent with new_material_id.
        map.put("method", "studyWords_wordsNote");
        map.put("new_material_id", materialId);
        map.put("words_note_url", wordsNoteUrl);
        map.put("score", score);
        map.put("dubbing_text", dubbing_text);
        ApiHelper.getRequest(map, act, rc);
    }

    /**
     * 视频听课 --- 提交答案
     *
     * @param new_material_id          新教学素材id
     * @param video_course_question_id 问题id
     * @param user_answer              用户回答
     * @param score                    分数
     * @param user_answer_voice        用户回答声音地址
     * @param callback                 回调函数
     */
    public static void studyVideoLessonAnswer(String new_material_id, String video_course_question_id, String user_answer,
                                              String score, String user_answer_voice, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "studyVideoCourseLesson_answer");
        map.put("new_material_id", new_material_id);
        map.put("video_course_question_id", video_course_question_id);
        map.put("user_answer", user_answer);
        // score and voice address are optional. This is the study-mode version of
        // answerVideoQuestion.
        if (!StringUtils2.isEmpty(score)) {
            map.put("score", score);
        }
        if (!StringUtils2.isEmpty(user_answer_voice)) {
            map.put("user_answer_voice", user_answer_voice);
        }
        ApiHelper.postRequestNoTag(map, callback);

    }

    /**
     * 听课内 --- 整页重新答题
     *
     * @param new_material_id
     * @param callback
     */
    public static void studyVideoLessonAgain(String new_material_id, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // This uses postRequestNoTag with new_material_id as the only parameter.
        map.put("method", "studyVideoCourseLesson_again");
        map.put("new_material_id", new_material_id);
        ApiHelper.postRequestNoTag(map, callback);

    }

    /**
     * 上报学习情况
     *
     * @param classId              班级id
     * @param new_material_id      新教学素材id
     * @param start_time           开始学习时间
     * @param end_time             结束学习时间
     * @param record_id            记录id
     * @param materialStatisticsId 素材统计id
     * @param callback             回调函数
     */
    public static void reportStudyPerformance(String classId, String new_material_id, String start_time, String end_time, String record_id, String materialStatisticsId, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        // Material id, start and end times and class id are always sent; record_id and
        // material_statistics_id are optional.
        map.put("method", "studyMaterial_performReport");
        map.put("new_material_id", new_material_id);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("class_id", classId);
        LogUtils.debug("class_id", " ---------------------- " + classId);
        LogUtils.debug("new_material_id", " ---------------------- " + new_material_id);
        if (!StringUtils2.isEmpty(record_id)) {
            map.put("record_id", record_id);
        }
        if (!StringUtils2.isEmpty(materialStatisticsId)) {
            map.put("material_statistics_id", materialStatisticsId);
        }
        ApiHelper.postRequestNoTag(map, callback);
    }

}
