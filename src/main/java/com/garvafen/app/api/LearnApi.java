/*
 * Builds request parameter maps for the learning backend and hands them to ApiHelper, with the
 * server operation named under the "method" key beside each call's own arguments. Each request
 * passes a tag and a ResponseCallback to postRequestWithCode or getRequestWithCode, and results
 * reach the caller only through that callback. Some methods are static, while the others need the
 * lazily created object from getInstance. fetchIndexMessage is the one method that reads a
 * response itself. It sends at most once per 30 seconds using lastMessageTime, parses the body
 * with Gson, and shows account, gold, rename and medal popups on the activity AppNavigator reports
 * as current; medals go through showMedals, which queues one job per medal on TaskQueue.
 */
package com.garvafen.app.api;

import android.app.Activity;
import android.view.View;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLIndexMessageBean;
import com.garvafen.app.bean.MyAchievementDataBean;
import com.garvafen.app.task2.IndexedJob;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.util.AccountInfoPopup;
import com.garvafen.app.util.MedalPopup;
import com.garvafen.app.util.WordPopupManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Individual Request Methods
 */
public class LearnApi {

    /**
     * Shared object created on demand by getInstance; the static methods never touch it.
     */
    private static LearnApi instance;
    /**
     * Wall-clock milliseconds of the last index_message request sent by fetchIndexMessage. It
     * starts at 0, so the first call on a fresh instance passes the 30-second check.
     */
    private long lastMessageTime;

    /**
     * Creates the instance on the first call and returns that same object afterwards. The throttle
     * state in lastMessageTime is shared only by callers that reach fetchIndexMessage through this
     * method.
     */
    public static LearnApi getInstance() {
        if (instance == null) {
            instance = new LearnApi();
        }
        return instance;
    }
    //获取周词单元接口
    public static void getStudyWeeks(String classId, ResponseCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("method", "studyMaterial_weeks");
        // The tag is a fixed label rather than a caller value, so every call of this method hands
        // ApiHelper the same tag.
        ApiHelper.postRequestWithCode(params, "周单元列表", callback);
    }

    public static void getStudyTypes(String classId, ResponseCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("method", "study_types");
        params.put("class_id", classId);
        ApiHelper.postRequestWithCode(params, "study_types",callback);

    }

    //签到调用
    public static void checkSignStatus(String uuid, ResponseCallback callback){
        // When the network check fails, no request is built and the callback is never invoked, so
        // a caller must not wait on it for a result.
        if(NetworkUtils.isNetworkAvailable())
        {
            Map<String, String> params = new HashMap<>();
            params.put("method", "sign_isSign");
            // The uuid argument is used only as the request tag; the parameter map carries nothing
            // but the method name.
            ApiHelper.postRequestWithCode(params, uuid, callback);
        }

    }

    public static void signUp(String uuid, ResponseCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("method", "sign_up");
        // As in checkSignStatus, uuid goes in as the tag, not as a parameter, but here there is no
        // network check before sending.
        ApiHelper.postRequestWithCode(params, uuid, callback);

    }
    /**
     * 将一条回复置为已读
     *
     * @param tag
     * @param classId
     * @param questionId
     * @param callback
     */
    // 阅读作业回复
    public void readNewWork(Object tag, String classId, String questionId, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "workNew_newWorkRead");
        params.put("class_id", classId);
        params.put("question_id", questionId);
        // This method goes through getRequestWithCode, as do updateAnswer, submitAnswer and
        // readNewDiscuss; most other methods here use postRequestWithCode.
        ApiHelper.getRequestWithCode(params, tag, callback);

    }

    /**
     * 更新作业回复
     *
     * @param tag
     * @param answerId
     * @param content
     * @param callback
     */
    public void updateAnswer(Object tag, String answerId, String content, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "workNew_answerUpdate");
        params.put("answer_id", answerId);
        params.put("content", content);
        // Both answer_id and content are put unchecked, so a null argument becomes a null map
        // value, which HashMap accepts.
        ApiHelper.getRequestWithCode(params, tag, callback);
    }

    /**
     * 首页未完成任务
     *
     * @param tag
     * @param callback
     */
    public void getSummaryBottom(String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "index_summaryBottom");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * 首页信息
     *
     * @param tag
     * @param callback
     */
    public void getSummaryTop(String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "index_summaryTop");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * 获取推荐课程分类
     *
     * @param tag
     * @param callback
     */
    public void getQualityClassTypes(String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "qualityClassType_lists");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * 获取单元介绍
     *
     * @param weekId
     * @param callback
     */
    public void getUnitIntro(String weekId, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("week_id", weekId);
        params.put("method", "studyMaterial_intro");
        // The week id is the only argument; the tag is a fixed label, as in getStudyWeeks.
        ApiHelper.postRequestWithCode(params, "单元介绍", callback);
    }

    /**
     * 获取个人信息
     *
     * @param tag
     * @param callback
     */
    public void getUserInfo(String tag, ResponseCallback callback) {
        // Two guards, network then login state. If either fails nothing is sent and the callback
        // is never called, so a logged-out user gets no response at all.
        if (NetworkUtils.isNetworkAvailable()) {
            if (AppContext.getInstance().isLoggedIn()) {
                Map<String, String> params = new HashMap<>();
                params.put("method", "user_info");
                ApiHelper.postRequestWithCode(params, tag, callback);
            }

        }


    }

    /**
     * 作业回复
     *
     * @param content
     * @param callback
     */
    public void submitAnswer(Object tag, String questionId,
                             String content, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "workNew_answer");
        params.put("question_id", questionId);
        params.put("content", content);
        // Sent with getRequestWithCode, so the answer content travels through the same path as
        // updateAnswer.
        ApiHelper.getRequestWithCode(params, tag, callback);
    }

    /**
     * 将一条讨论回复置为已读
     *
     * @param tag
     * @param classId
     * @param questionId
     * @param callback
     */
    public void readNewDiscuss(Object tag, String classId,
                               String questionId, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "workNew_newDiscussRead");
        params.put("class_id", classId);
        params.put("question_id", questionId);
        ApiHelper.getRequestWithCode(params, tag, callback);
    }

    /**
     * 获取首页 图片轮播
     *
     * @param tag
     * @param callback
     */
    public void getIndexSlides(String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "index_slide");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * 首页 系统课程分类列表
     *
     * @param tag
     * @param callback
     */
    public void getCourseNav(String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "course_nav");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * 获取问题列表
     *
     * @param tag
     * @param classId
     * @param status
     * @param keyword
     * @param callback
     */
    public void getQuestionList(Object tag, String offset, String num, String classId, String status, String keyword, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "workNew_questionList");
        params.put("status", status);
        // status, offset and num are always put. class_id and keyword are added only when
        // StringUtils2 reports them non-empty, so an empty filter is left out of the request
        // rather than sent blank.
        if (!StringUtils2.isEmpty(classId)) {
            params.put("class_id", classId);
        }
        if (!StringUtils2.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("offset", offset);
        params.put("num", num);
        ApiHelper.postRequestWithCode(params, tag, callback);
    }


    /**
     * Static and without arguments beyond the callback; a fixed label is used as the tag.
     */
    public static void getPublicityInfo(ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "study_publicityInfo");
        ApiHelper.postRequestWithCode(params, "宣传信息", callback);
    }

    /**
     * 获取社群列表
     *
     * @param offset
     * @param num
     * @param keyword
     * @param tag
     * @param callback
     */
    public void getTreasureStory(String offset, String num, String keyword, String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "treasure_story");
        // keyword is optional as in getQuestionList, while offset and num are put whatever their
        // value.
        if (!StringUtils2.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("offset", offset);
        params.put("num", num);
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * 获取资料列表
     *
     * @param weekId
     * @param moudleType
     * @param classId
     * @param callback
     */
    public static void getUnitMaterials(String weekId, String moudleType, String classId, ResponseCallback callback) {
        // All three arguments are put without checks and the tag is a fixed label, so concurrent
        // calls for different weeks share one tag.
        Map<String, String> params = new HashMap<>();
        params.put("week_id", weekId);
        params.put("moudle_type", moudleType);
        params.put("class_id", classId);
        params.put("method", "studyMaterial_materials");
        ApiHelper.postRequestWithCode(params, "资料列表", callback);
    }

    /**
     * 获取今日任务
     *
     * @param callback
     */
    public static void getTodayTasks(ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "study_todayTask");
        ApiHelper.postRequestWithCode(params, "今日学习任务", callback);
    }

    /**
     * 作业互答问题详情
     *
     * @param tag
     * @param questionId
     * @param callback
     */
    public void getQuestionInfo(Object tag, String questionId, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "workNew_questionInfo");
        params.put("question_id", questionId);
        ApiHelper.postRequestWithCode(params, tag, callback);
    }
    /**
     * 视频课程 系统课列表
     *
     * @param tag
     * @param callback
     */
    public void getVideoCourseSystems(String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "videoCourseSystem_lists");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }
    /**
     * 社群提供内容列表 (维宝库)
     *
     * @param offset
     * @param num
     * @param materialType
     * @param dirId
     * @param keyword
     * @param tag
     * @param callback
     */
    public void getTreasureList(String offset, String num, String materialType, String dirId, String keyword, String tag, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "treasure_lists");
        params.put("material_type", materialType);//内容分类
        // material_type is always sent, while dir_id is added only when non-empty.
        if (!StringUtils2.isEmpty(dirId)) {
            params.put("dir_id", dirId);//内容目录id
        }
        // offset and num go in only as a pair. For example, with offset "0" and num "", neither
        // key is sent.
        if (!StringUtils2.isEmpty(offset) && !StringUtils2.isEmpty(num)) {
            params.put("offset", offset);
            params.put("num", num);
        }
        // A non-empty keyword switches the whole call to getRequestWithCode; without one, the same
        // map goes through postRequestWithCode.
        if (!StringUtils2.isEmpty(keyword)) {
            params.put("keyword", keyword);//内容关键词
            ApiHelper.getRequestWithCode(params, tag, callback);
        } else {
            ApiHelper.postRequestWithCode(params, tag, callback);
        }
    }
    /**
     * 获取系列课程列表
     *
     * @param classType
     * @param offset
     * @param num
     */
    public void getQualityClassList(String classType, String offset, String num, String tag,ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "qualityClass_lists");
        params.put("class_type", classType);
        params.put("offset", offset);
        params.put("num", num);
        // class_type, offset and num are all put unchecked; paging is driven entirely by the
        // caller's strings.
        ApiHelper.postRequestWithCode(params, tag, callback);
    }
    /**
     * @method 获取新闻列表
     * @param type 0 最新资讯，1 通知和活动
     * @param offset 偏移量
     * @param num 获取数量
     */
    public void getNewsList(int type,String offset,String num,String tag,ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Any type other than 0 selects the activity list.
        if(type==0){
            params.put("method", "news_index");
        }else{
            params.put("method", "news_activity");
        }
        params.put("offset", offset);
        params.put("num", num);
        ApiHelper.postRequestWithCode(params, tag, callback);
    }
    /**
     * @method 获取词单列表
     * @param url blxk://words,blxk://word
     * @param cate_id 分类id
     * @param tag
     */
    public void getWords(String url,String cate_id,String tag,ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Throws NullPointerException if url is null. Any url other than the exact words scheme
        // selects the other method.
        if(url.equals("blxk://words")){
            params.put("method", "words_index");
        }else{
            params.put("method", "wordsNew_index");
        }
        params.put("cate_id", cate_id);
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    public static void getCourseNum(String url,String cate_id,Activity activity,ResponseCallback callback) {
        // The url argument is sent as start and cate_id as end, and the Activity object itself is
        // passed as the request tag.
        Map<String, String> params = new HashMap<>();
        params.put("method", "classSchedule_courseNum");
        params.put("start", url);
        params.put("end", cate_id);
        ApiHelper.postRequestWithCode(params, activity, callback);
    }

    public static void getStudyClasses(ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "study_index");
        // Static, no parameters besides the method name, and a fixed label as tag.
        ApiHelper.postRequestWithCode(params, "学习班级列表", callback);
    }

    /**
     * @method 获取视频课程列表
     * @param systemId
     * @param offset
     * @param num
     */
    public void getVideoCourses(String systemId, String offset, String num, String tag,ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "videoCourse_lists");
        params.put("system_id", systemId);
        params.put("offset", offset);
        params.put("num", num);
        // system_id, offset and num are put without emptiness checks, unlike the optional keys in
        // getTreasureList.
        ApiHelper.postRequestWithCode(params, tag, callback);
    }

    /**
     * function:获取个人账户信息
     */
    public void getUserAccount(String tag,ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "user_account");
        ApiHelper.postRequestWithCode(params, tag, callback);
    }
    /**
     * 轮序 index消息接口
     */
    public void fetchIndexMessage() {
        //如果网络ok，登录了，并且距离上次请求时间大于30秒。就去请求。
        if (NetworkUtils.isNetworkAvailable() && AppContext.getInstance().isLoggedIn()
        && AppContext.getInstance().isLoggedIn()
                && (System.currentTimeMillis() - lastMessageTime > 30000)) {
            // The timestamp is stored before the request is sent, so a failed or slow request
            // still blocks further calls for 30 seconds. Example: after a send, a call 20000 ms
            // later is skipped because 20000 is not greater than 30000, while a call 30001 ms
            // later sends. A call exactly 30000 ms later is also skipped, because the test is
            // strict.
            lastMessageTime = System.currentTimeMillis();

            Map<String, String> params = new HashMap<>();
            params.put("method", "index_message");

            // The tag is the literal method name, and this anonymous callback consumes the
            // response here instead of handing it to any caller.
            ApiHelper.postRequestWithCode(params, "index_message", new ResponseCallback() {
                @Override
                public void onSuccess(int code, String tag, String respanse) {
                    // Any non-zero code skips everything below; the body is not parsed at all.
                    if (code == 0) {
                        Gson gson = new Gson();
                        // Gson maps the raw body onto BLIndexMessageBean. Each block below checks
                        // its own section for null, so a response carrying only some sections
                        // shows only those popups.
                        BLIndexMessageBean bean = gson.fromJson(respanse, BLIndexMessageBean.class);
                        if (bean != null && bean.getData() != null) {
                            BLIndexMessageBean.DataBean.MyOnBean my_on = bean.getData().getMy_on();
                            if (my_on != null && !StringUtils2.isEmpty(my_on.getTitle())) {
                                String title = my_on.getTitle();
                                String text = "";

                                text = my_on.getContent();

                                if (!StringUtils2.isEmpty(title)) {
                                    // The activity is looked up at display time. A null or
                                    // finishing activity drops this popup without showing it.
                                    Activity activity = AppNavigator.getInstance().getActivity();
                                    if (activity != null && !activity.isFinishing()) {
                                        AccountInfoPopup.getInstance().showAccountPopup(activity, title, text, activity.getWindow().getDecorView());
                                    }
                                }
                            }

                            List<BLIndexMessageBean.DataBean.GoldBean> goldList = bean.getData().getGold();
                            // The number of gold popups is capped at 5. Example: with 8 entries,
                            // count becomes 5 and popups are requested for entries 0 to 4 only,
                            // while a null or empty list skips the loop.
                            if (goldList != null && goldList.size() > 0) {
                                int length = goldList.size();
                                if (length > 5) {
                                    length = 5;
                                }
                                final int count = length;
                                for (int i = 0; i < count; i++) {
                                    BLIndexMessageBean.DataBean.GoldBean listBean = goldList.get(i);
                                    LogUtils.d("listBean.getGold()=========///////",""+listBean.getGold());
                                    LogUtils.d("listBean.getIntro()=========///////",""+listBean.getIntro());
                                    // The activity is fetched again on every iteration, so each
                                    // gold popup attaches to whatever activity is current at that
                                    // moment.
                                    Activity activity = AppNavigator.getInstance().getActivity();
                                    if (activity != null && !activity.isFinishing()) {
                                        WordPopupManager.showAddGoldPopup(activity, activity.getWindow().getDecorView(), ""+listBean.getGold(), ""+listBean.getId(), listBean.getIntro());
                                    }
                                }
                            }

                            BLIndexMessageBean.DataBean.UpdateUsernameBean update_username = bean.getData().getUpdate_username();
                            if (update_username != null && !StringUtils2.isEmpty(update_username.getUsername())) {
                                // try_id is turned into a string by concatenating it with an empty
                                // string before being passed to the rename dialog.
                                String try_id = update_username.getTry_id() + "";
                                String username = update_username.getUsername();
                                String content = update_username.getContent();

                                Activity activity = AppNavigator.getInstance().getActivity();
                                if (activity != null && !activity.isFinishing()) {
                                    // The rename dialog is shown only when a username is present;
                                    // content is passed through unchecked.
                                    DeepLinkRouter.getInstance().showModifyDialog(activity, try_id, username, content);
                                }
                            }
                        }


                        // Medal handling sits outside the earlier bean and data null check, so it
                        // repeats that check itself before reading the medal section.
                        BLIndexMessageBean.DataBean.MedalBean medal = bean != null && bean.getData() != null ? bean.getData().getMedal() : null;
                        if (medal != null) {
                            List<BLIndexMessageBean.DataBean.MedalBean.ListBean> medalList = medal.getList();
                            if (medalList != null && medalList.size() > 0) {

                                //显示获取勋章
                                Activity activity = AppNavigator.getInstance().getActivity();
                                if (activity != null && !activity.isFinishing()) {

                                    //前往主线程显示
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Hands the whole medal list to showMedals, which
                                            // converts each entry and queues it instead of showing
                                            // it here.
                                            showMedals(activity, activity.getWindow().getDecorView(), medalList);
                                        }
                                    });

                                }

                            }
                        }
                    }
                }

                // Errors are ignored: there is no retry, and lastMessageTime is not reset, so the
                // next attempt still waits out the 30 seconds.
                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }
    }
    /**
     * Copies each index-message medal into the MyAchievementDataBean list type that
     * MedalPopup.show takes. It then queues one IndexedJob per medal on TaskQueue rather than
     * showing them at once, so when each popup appears depends on TaskQueue. An empty list queues
     * nothing.
     */
    private void showMedals(final Activity activity,final View view,List<BLIndexMessageBean.DataBean.MedalBean.ListBean> medals){
        for (int i = 0; i < medals.size(); i++) {
            // A new item is created on every iteration, so each anonymous job captures its own
            // medal and not the last one in the loop.
            MyAchievementDataBean.DataBean.ListBean listBeanItem = new MyAchievementDataBean.DataBean.ListBean();

            // Ten fields are copied one by one from the same source entry; a field added to one
            // bean but not mapped here will not reach the popup.
            listBeanItem.setCondition_doc(medals.get(i).getCondition_doc());
            listBeanItem.setCongratu_word(medals.get(i).getCongratu_word());
            listBeanItem.setImage_after(medals.get(i).getImage_after());
            listBeanItem.setImage_before(medals.get(i).getImage_before());
            listBeanItem.setMedal_id(medals.get(i).getMedal_id());
            listBeanItem.setMedal_moudle(medals.get(i).getMedal_moudle());
            listBeanItem.setMedal_name(medals.get(i).getMedal_name());
            listBeanItem.setMedal_type(medals.get(i).getMedal_type());
            listBeanItem.setShare_copy(medals.get(i).getShare_copy());
            listBeanItem.setUser_get_num(medals.get(i).getUser_get_num());
            IndexedJob task = new IndexedJob() {
                @Override
                public void perform() {
                    // A fresh MedalPopup is built per job. The activity and view captured are the
                    // ones current when the message arrived, even if the job runs later.
                    MedalPopup medalPopup = new MedalPopup();
                    //弹出获取勋章
                    medalPopup.show(activity, view, listBeanItem);
                }
            };
            // Only queued here; the perform method runs when TaskQueue reaches this job.
            TaskQueue.getInstance().enqueue(task);
        }
    }

    /**
     * 获取金币接口
     *
     * @param id
     * @param tag
     * @param callback
     */
    public void readGold(String id,Object tag,ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "user_readgold");
        params.put("id", id);

        // The gold entry id is sent under the id key; the gold popups in fetchIndexMessage receive
        // an entry id as well.
        ApiHelper.postRequestWithCode(params, tag, callback);
    }
    public void readGoldAsync(final String id) {
        // readGold runs on the shared ThreadPool executor instead of on the caller's thread.
        lib.core.base.util.ThreadPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Both callback methods are empty, so the caller of readGoldAsync never learns
                // whether the request succeeded or failed.
                readGold(id, "user_readgold", new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String tag, String respanse) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
            }
        });
    }
}
