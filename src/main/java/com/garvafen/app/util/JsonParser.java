/*
 * Turns JSON response strings from the server into bean objects, with one static method per
 * response shape. Most methods walk the tree with org.json; a few hand nested parts to Gson or
 * fastjson. Fields are mostly read with opt* getters, so a missing field becomes 0, "" or false.
 * Required keys are read with get*, which throws JSONException; each method catches that and
 * returns an empty list, an empty or partly filled bean, or null. The reply and discussion parsers
 * share one pattern: read content.open_type (default 9), then branch into text, media or
 * comma-separated photo handling that rebuilds relative photo paths with a host prefix. Some
 * methods read the logged-in user from AppContext, and the class keeps no state besides a log tag.
 */
package com.garvafen.app.util;

import android.util.Log;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GarvafenCMDetailBean;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.bean.CityBean;
import com.garvafen.app.bean.ClassListBean;
import com.garvafen.app.bean.ClassParentNotesBean;
import com.garvafen.app.bean.ClassTitleBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.CommonBean;
import com.garvafen.app.bean.ContinuityOnlineBean;
import com.garvafen.app.bean.CoursePicbookBean;
import com.garvafen.app.bean.DynmicListBean;
import com.garvafen.app.bean.ErrorQuestionWeekListBean;
import com.garvafen.app.bean.GoodClassBean;
import com.garvafen.app.bean.GrammarTreasureLessonBean;
import com.garvafen.app.bean.GrammarTreasureListBean;
import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.app.bean.HomeListBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.bean.InteractiveLessonListBean;
import com.garvafen.app.bean.InviteCourtesyBean;
import com.garvafen.app.bean.LauncherBean;
import com.garvafen.app.bean.LessonCalendarBean;
import com.garvafen.app.bean.LessonScheduleBean;
import com.garvafen.app.bean.LevelEvaluationWeekBean;
import com.garvafen.app.bean.LevelEvaluationlistBean;
import com.garvafen.app.bean.MessageUnReadBean;
import com.garvafen.app.bean.MyBoutiqueClassDetailBean;
import com.garvafen.app.bean.MyBoutiqueClassListBean;
import com.garvafen.app.bean.MyGoldBean;
import com.garvafen.app.bean.MyOpenClassListBean;
import com.garvafen.app.bean.MyRoutineClassListBean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.bean.OrderListBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.bean.WordExamBean;
import com.garvafen.app.bean.WordLevListBean;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.bean.WorkNoticeCommentListBean;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.bean.User;
import com.google.gson.Gson;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json工具
 */
public class JsonParser {

    /**
     * Log tag used by the methods that log under a generic name; the other methods pass their own
     * literal tags to Log.e instead.
     */
    private static String logTag = "JsonUtils";


    /**
     * 解析出登录返回的数据
     * @param json 登录的json串
     * @return 用户信息的类
     */
    /**
     * 同 parseUserData。
     */
    public static User parseUser(String json) {
        // Delegates unchanged, so both entry points apply the same token fallback and flag mapping
        // described in parseUserData.
        return parseUserData(json);
    }

    /**
     * Builds a User from a flat login or profile object. Every field read uses opt*, so only the
     * JSONObject constructor can throw; on invalid JSON the caught exception leaves a new User
     * with no fields set. Ids and flags such as sex, student_id, student_status and
     * need_update_info are read with optInt and stored as strings, so a missing key becomes "0",
     * not "".
     */
    public static User parseUserData(String json){
        User user = new User();
        try {
            LogUtils.debug("parseUserData", " ############### ");
            JSONObject dataJson = new JSONObject(json);
            // The token time is the current epoch milliseconds at parse time, stored as a string,
            // not a value from the response.
            user.setGetTokenTime(System.currentTimeMillis()+"");
            user.setStudent_name(dataJson.optString("student_name"));
            user.setUpdate_student_name(dataJson.optString("update_student_name"));
            user.setAvatar(dataJson.optString("avatar"));
            user.setSex(dataJson.optInt("sex")+"");
            user.setStudent_id(dataJson.optInt("student_id")+"");
            user.setSchool(dataJson.optString("school"));
            String accessToken = dataJson.optString("accesstoken");
            user.setSchool_type(dataJson.optString("school_type"));

            // An absent or empty accesstoken keeps the token of the user already logged in, so a
            // profile refresh without a token does not clear it; this branch expects AppContext to
            // already hold a login user.
            if (!StringUtils2.isEmpty(accessToken)) {
                user.setAccesstoken(accessToken);
            } else {
                user.setAccesstoken(AppContext.getInstance().getLoginUser().getAccesstoken());
            }

            user.setLevel(dataJson.optString("level"));
            user.setPhone(dataJson.optString("phone"));
            user.setGold(dataJson.optString("gold"));
            LogUtils.debug("parseUserData getAccesstoken", " ############### " + !StringUtils2.isEmpty(user.getAccesstoken()));
            // 经验字段的解析
            JSONObject gameDic = dataJson.optJSONObject("game");
            // The game block is optional; when it is absent the level, experience, reward and
            // level-up fields are left unset rather than cleared.
            if (gameDic != null) {
                // The game level is read as an int and stored as text, so a missing level becomes
                // "0".
                user.setGame_level(gameDic.optInt("level") + "");
                user.setGame_level_name(gameDic.optString("name"));
                user.setFull_exp(gameDic.optString("full_exp"));
                user.setExp(gameDic.optString("exp"));
                user.setLevel_reward(gameDic.optString("level_reward"));
                user.setLevelup_tips(gameDic.optString("levelup_tips"));
                user.setLevelup_condition(gameDic.optString("levelup_condition"));
            }
            user.setAddress(dataJson.optString("address"));
            user.setAge(dataJson.optString("age"));
            // The flag is inverted into a string code: display_shop true stores "0", while false
            // or a missing key stores "1". Code reading getDisplayShop must use this mapping.
            if (dataJson.optBoolean("display_shop")) {
                user.setDisplayShop("0");
            } else {
                user.setDisplayShop("1");
            }

            user.setStudentStatus(dataJson.optInt("student_status")+"");
            user.setNeedUpdateInfo(dataJson.optInt("need_update_info")+"");
            // update_name and display_entity_goods default to false when the keys are missing.
            user.setUpdateName(dataJson.optBoolean("update_name", false));
            user.setBirthday(dataJson.optString("birthday"));
            user.setAppShareKey(dataJson.optString("app_share_key"));
            user.setSchool_type(dataJson.optString("school_type"));
            user.setDisplay_entity_goods(dataJson.optBoolean("display_entity_goods", false));

            // 环信账号密码
            JSONObject huanxinObj = dataJson.optJSONObject("huanxin");
            // The huanxin account name and password are copied only when that object is present;
            // otherwise those fields stay unset.
            if(huanxinObj != null) {
                user.setEa_name(huanxinObj.optString("name"));
                user.setEa_pwd(huanxinObj.optString("password"));
            }
        } catch (JSONException ex) {
            Log.e("解析返回", "解析返回的json失败", ex);
        }
        return user;
    }


    /**
     * 解析出returnCode和message
     *
     * @param json 服务器返回的json数据
     * @return CodeMessageBean
     */
    public static CodeMessageBean parseResultCode(String json) {
        // Reads only the envelope's code and message. A missing code reads as 1, not 0, so a
        // response without a code does not look like the "0" success code used elsewhere. On any
        // failure a fresh CodeMessageBean with default fields replaces the partly filled one.
        CodeMessageBean resultBeanResult = new CodeMessageBean();
        try {
            JSONObject feedBackJson = new JSONObject(json);
            int code = feedBackJson.optInt("code",1);
            resultBeanResult.setCode(code);
            String msg = feedBackJson.optString("message");
            resultBeanResult.setMessage(msg);
        } catch (JSONException ex) {
            Log.e(logTag, "解析Result json失败", ex);
            resultBeanResult = new CodeMessageBean();
        } catch (Exception ex) {
            // 外界异常
            Log.e(logTag, "解析Result json失败", ex);
            resultBeanResult = new CodeMessageBean();
        }
        return resultBeanResult;
    }

    /**
     * 解析出广告页
     *
     * @param json 服务器返回的json数据
     * @return List<LauncherBean>
     */
    public static List<LauncherBean> parseLaunchers(String json) {
        // Expects data.list of launch screens. Both levels are read with get*, so a missing data
        // object or list throws, and the catch swaps any beans collected so far for an empty list.
        // start, end, time, id and show_type are read with optInt, so missing values become 0.
        List<LauncherBean> list = new ArrayList<LauncherBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONObject obj = bannerObj.getJSONObject("data");
            JSONArray jsonArray = obj.getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    LauncherBean launcherBean = new LauncherBean();
                    launcherBean.setName(dataObj.optString("name"));
                    launcherBean.setPad_img(dataObj.optString("pad_img"));
                    launcherBean.setPhone_img(dataObj.optString("phone_img"));
                    launcherBean.setId(dataObj.optInt("id"));
                    launcherBean.setTime(dataObj.optInt("time"));
                    launcherBean.setEnd(dataObj.optInt("end"));
                    launcherBean.setStart(dataObj.optInt("start"));
                    launcherBean.setUrl(dataObj.optString("url"));
                    launcherBean.setShow_type(dataObj.optInt("show_type"));
                    list.add(launcherBean);
                }
            }
        } catch (JSONException ex) {

            // 外界异常
            list = new ArrayList<LauncherBean>();
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Unlike the launcher parser, a missing or non-object data yields an empty list without an
     * exception, because optJSONObject is used. Once data exists, the plural "lists" array is
     * required. Both catches, the second for any other exception, return a fresh empty list.
     */
    public static List<WordExamBean> parseWordExams(String json) {
        List<WordExamBean> list = new ArrayList<WordExamBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONObject obj = bannerObj.optJSONObject("data");
            if (obj != null) {
                // getJSONArray throws when lists is absent, which ends in the first catch.
                JSONArray jsonArray = obj.getJSONArray("lists");

                if (jsonArray != null && jsonArray.length() > 0) {
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        if (dataObj != null) {
                            WordExamBean wordExamBean = new WordExamBean();
                            wordExamBean.setCate_id(dataObj.optInt("cate_id"));
                            wordExamBean.setCatalog_name(dataObj.optString("catalog_name"));
                            wordExamBean.setNext_is_words(dataObj.optInt("next_is_words"));
                            wordExamBean.setImg_url(dataObj.optString("img_url"));
                            wordExamBean.setMaterial_type(dataObj.optInt("material_type"));
                            wordExamBean.setShare_url(dataObj.optString("share_url"));
                            list.add(wordExamBean);
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            // 外界异常
            Log.e(logTag, "解析Result json失败", ex);
            list = new ArrayList<WordExamBean>();
        } catch (Exception ex) {
            // 外界异常
            Log.e(logTag, "解析Result json失败", ex);
            list = new ArrayList<WordExamBean>();
        }
        return list;
    }

    /**
     * Expects data to be a top-level array of levels. If data is an object or is missing,
     * getJSONArray throws and the result is an empty list.
     */
    public static List<WordLevListBean.DataBean> parseWordLevels(String json) {
        List<WordLevListBean.DataBean> list = new ArrayList<WordLevListBean.DataBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONArray jsonArray = bannerObj.getJSONArray("data");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    WordLevListBean.DataBean msgBean = new WordLevListBean.DataBean();

                    JSONObject data = jsonArray.getJSONObject(i);
                    if (data != null) {
                        msgBean.setLevel_id(data.optInt("level_id"));
                        msgBean.setLevel_name(data.optString("level_name"));
                        msgBean.setImage(data.optString("image"));
                        list.add(msgBean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<WordLevListBean.DataBean>();
        }
        return list;
    }

    /**
     * 我的单词录音的班级级别（words_wordsNoteClass）：与 parseWordLevels 同一份 "data" 数组，
     * level_id 和 level_name 填进通用的级别 bean。
     */
    public static List<OpenClassBean.DataBean.LevelBean> parseClassLevels(String json) {
        List<OpenClassBean.DataBean.LevelBean> list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    if (data != null) {
                        OpenClassBean.DataBean.LevelBean bean = new OpenClassBean.DataBean.LevelBean();
                        // level_id and level_name go into the activity_level fields, so this bean
                        // type serves as a generic id/name pair. The other LevelBean parsers below
                        // fill the same two fields from other keys.
                        bean.setActivity_level_id(data.optInt("level_id"));
                        bean.setActivity_level_name(data.optString("level_name"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        }
        return list;
    }

    /**
     * Reads data.list of word entries, turning numeric ids into strings through optInt, so a
     * missing id becomes "0". dubbing_text is read with getString, so a single entry without it
     * throws, and the catch then returns an empty list for the whole response.
     */
    public static List<WordsListBean> parseWordsList(String json) {
        List<WordsListBean> list = new ArrayList<WordsListBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONObject obj = bannerObj.getJSONObject("data");
            JSONArray jsonArray = obj.getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    WordsListBean msgBean = new WordsListBean();

                    JSONObject data = jsonArray.getJSONObject(i);
                    if (data != null) {
                        msgBean.setMaterial_id(data.optInt("material_id") + "");
                        msgBean.setCate_id(data.optInt("cate_id") + "");
                        msgBean.setMaterial_type(data.optInt("material_type") + "");
                        msgBean.setEnglish_name(data.optString("english_name"));
                        msgBean.setChinese_name(data.optString("chinese_name"));
                        msgBean.setWord_url(data.optString("word_url"));
                        msgBean.setImg_url(data.optString("img_url"));
                        msgBean.setWords_note_url(data.optString("words_note_url"));
                        msgBean.setWords_attr(data.optString("words_attr"));
                        msgBean.setScore(data.optString("score"));
                        msgBean.setCatalog_name(data.optString("catalog_name"));
                        msgBean.setDubbing_text(data.getString("dubbing_text"));
                        list.add(msgBean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<WordsListBean>();
        }
        return list;
    }

    /**
     * 解析错题周列表（按周）
     * @param json 服务器返回的json串
     * @return 错题周数据列表
     */
    public static List<ErrorQuestionWeekListBean> parseErrorWeeks(String json) {
        // Maps each entry of data.list to a week bean using week, week_name and count. A missing
        // data or list throws and yields an empty list.
        List<ErrorQuestionWeekListBean> list = new ArrayList<ErrorQuestionWeekListBean>();
        try {
            JSONObject weekObj = new JSONObject(json);
            JSONObject objData = weekObj.getJSONObject("data");
            JSONArray jsonArray = objData.getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    ErrorQuestionWeekListBean bean = new ErrorQuestionWeekListBean();

                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    if (dataObj != null) {
                        bean.setWeek(dataObj.optInt("week"));
                        bean.setWeekName(dataObj.optString("week_name"));
                        bean.setCount(dataObj.optInt("count"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<ErrorQuestionWeekListBean>();
        }
        return list;
    }

    /**
     * 解析错题周列表（按课节）
     * @param json 服务器返回的json串
     * @return 错题周数据列表
     */
    public static List<ErrorQuestionWeekListBean> parseErrorLessonWeeks(String json) {
        List<ErrorQuestionWeekListBean> list = new ArrayList<ErrorQuestionWeekListBean>();
        try {
            JSONObject weekObj = new JSONObject(json);
            JSONObject objData = weekObj.getJSONObject("data");
            JSONArray jsonArray = objData.getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    ErrorQuestionWeekListBean bean = new ErrorQuestionWeekListBean();

                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    if (dataObj != null) {
                        // lesson_num goes into the week field and lesson_name into weekName. The
                        // bean keeps its week naming for this grouping, and count is read the same
                        // way as in parseErrorWeeks.
                        bean.setWeek(dataObj.optInt("lesson_num"));
                        bean.setWeekName(dataObj.optString("lesson_name"));
                        bean.setCount(dataObj.optInt("count"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<ErrorQuestionWeekListBean>();
        }
        return list;
    }

    /**
     * Reads a top-level data array of gold tasks. Each bean gets code, intro, gold, time and
     * total_time; the title is then chosen from the code.
     */
    public static List<MyGoldBean> parseMyGolds(String json) {
        List<MyGoldBean> list = new ArrayList<MyGoldBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONArray jsonArray = bannerObj.getJSONArray("data");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    MyGoldBean myGold = new MyGoldBean();

                    JSONObject json3 = jsonArray.getJSONObject(i);
                    if (json3 != null) {
                        // A missing code reads as the empty string, so the trim calls below get a
                        // non-null value and the entry matches none of the four codes.
                        String code = json3.optString("code");
                        myGold.setCode(code);
                        myGold.setIntro(json3.optString("intro"));
                        myGold.setGold(json3.optInt("gold"));
                        myGold.setTime(json3.optInt("time"));
                        myGold.setTotalTime(json3.optInt("total_time"));
                        // sign, share, continuity_online and weekly_comment each get a fixed
                        // title, compared after trimming spaces. Any other code leaves the title
                        // unset, but the entry is still added.
                        if ((code.trim()).equals("sign")) {
                            myGold.setTitle("每日签到");
                        } else if ((code.trim()).equals("share")) {
                            myGold.setTitle("每日分享");
                        } else if ((code.trim()).equals("continuity_online")) {
                            myGold.setTitle("连续使用App");
                        } else if ((code.trim()).equals("weekly_comment")) {
                            myGold.setTitle("完成拓展任务");
                        }
                        list.add(myGold);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<MyGoldBean>();
        }
        return list;
    }

    /**
     * Expects a top-level list array, not one wrapped in data. The catch does not reset the list,
     * so banners parsed before a failure are still returned; parseHomeBannerArray returns an empty
     * list in that case.
     */
    public static List<HomeBannerBean> parseHomeBanners(String json) {
        List<HomeBannerBean> list = new ArrayList<HomeBannerBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONArray jsonArray = bannerObj.getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    HomeBannerBean msgBean = new HomeBannerBean();

                    JSONObject data = jsonArray.getJSONObject(i);
                    if (data != null) {
                        msgBean.setId(data.optString("id"));
                        msgBean.setName(data.optString("name"));
                        msgBean.setImage(data.optString("image"));
                        msgBean.setUrl(data.optString("url"));
                        list.add(msgBean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析Banner json", "解析返回的json失败", ex);
        }
        return list;
    }

    /**
     * Takes the banner array itself as the input string and maps the same four keys as
     * parseHomeBanners. Invalid input gives an empty list.
     */
    public static List<HomeBannerBean> parseHomeBannerArray(String json){
        List<HomeBannerBean> list = new ArrayList<HomeBannerBean>();
        try{
            JSONArray bannerObj = new JSONArray(json);
            int len = bannerObj.length();
            for (int i = 0; i < len; i++) {
                HomeBannerBean bean = new HomeBannerBean();

                JSONObject banner = bannerObj.getJSONObject(i);
                if (banner != null) {
                    bean.setId(banner.optString("id"));
                    bean.setName(banner.optString("name"));
                    bean.setImage(banner.optString("image"));
                    bean.setUrl(banner.optString("url"));
                    list.add(bean);
                }
            }
        }catch(JSONException e){
            list = new ArrayList<HomeBannerBean>();
            Log.e("解析Banner json","解析返回的json失败",e);
        }
        return list;
    }

    /**
     * Walks data.list and builds one assignment bean per entry: its top-level counters plus
     * optional class, teacher and content sub-objects. A missing data or list throws before the
     * loop and yields an empty list. A failure in the middle of the loop keeps the beans already
     * added, because the catch does not reset result.
     */
    public static List<SchoolAssignmentListBean> parseSchoolAssignments(String json) {
        List<SchoolAssignmentListBean> result = new ArrayList<>();
        try{
            JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("list");
            SchoolAssignmentListBean schoolAssignmentListBean = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject userAnswerJson = jsonArray.getJSONObject(i);
                schoolAssignmentListBean = new SchoolAssignmentListBean();

                schoolAssignmentListBean.setQuestion_id(userAnswerJson.optInt("question_id"));
                // created_at and updated_at stay in seconds as sent; only sent_at is scaled below.
                schoolAssignmentListBean.setCreated_at(userAnswerJson.optInt("created_at"));
                schoolAssignmentListBean.setUpdated_at(userAnswerJson.optInt("updated_at"));
                schoolAssignmentListBean.setIs_sent(userAnswerJson.optBoolean("is_sent"));
                // sent_at comes in seconds and is turned into milliseconds. The 1000L makes the
                // product a long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms instead of
                // overflowing an int.
                schoolAssignmentListBean.setSent_at(userAnswerJson.optInt("sent_at")*1000L);
                LogUtils.print("show===1"+schoolAssignmentListBean.getQuestion_id()+"==="+schoolAssignmentListBean.getSent_at());
                schoolAssignmentListBean.setComments_count(userAnswerJson.optInt("comments_count"));
                schoolAssignmentListBean.setStudents_count(userAnswerJson.optInt("students_count"));
                JSONObject userclass = userAnswerJson.optJSONObject("class");
                // The class sub-object is optional; without it the class name, ids and group
                // account stay at their defaults.
                if(userclass != null){
                    schoolAssignmentListBean.setClass_name(userclass.optString("class_name"));
                    schoolAssignmentListBean.setClass_id(userclass.optInt("class_id"));
                    schoolAssignmentListBean.setLevel_id(userclass.optInt("level_id"));
                    schoolAssignmentListBean.setG_em_account(userclass.optString("g_em_account"));
                }
                // The teacher object, when present, fills the bean's poster fields. user_id and
                // sex are kept as strings here, unlike the int ids used elsewhere.
                JSONObject user = userAnswerJson.optJSONObject("teacher");
                if(user != null){
                    String name = user.optString("user_name");
                    String avatar = user.optString("avatar");
                    schoolAssignmentListBean.setUsername(name);
                    schoolAssignmentListBean.setAvatar(avatar);
                    schoolAssignmentListBean.setUser_type(user.optString("user_type"));
                    schoolAssignmentListBean.setUser_id(user.optString("user_id"));
                    schoolAssignmentListBean.setSex(user.optString("sex"));
                    schoolAssignmentListBean.setEm_account(user.optString("em_account"));
                }
                JSONObject HomeContentDataBean = userAnswerJson.optJSONObject("content");
                // content.text is the assignment text. images, audio and video are three optional
                // arrays, and each bean list is set only when its array has at least one item.
                // With no media of a kind, the bean keeps its default value instead of getting an
                // empty list.
                if(HomeContentDataBean != null){
                    String text = HomeContentDataBean.optString("text");
                    schoolAssignmentListBean.setContent(text);
                    StringUtils2.isEmpty(text);
                    List<BLUploadPicVideoBean> homeWorkBitmaps = new ArrayList<>();
                    JSONArray picArray = HomeContentDataBean.optJSONArray("images");
                    if(picArray != null && picArray.length() > 0){
                        for(int m=0;m<picArray.length();m++){
                            // getJSONObject throws when an images item is not an object, which
                            // ends parsing for all remaining assignments.
                            JSONObject photoObject = picArray.getJSONObject(m);
                            String url = photoObject.optString("url");
                            BLUploadPicVideoBean homeWorkBitmapBean = new BLUploadPicVideoBean();
                            homeWorkBitmapBean.setUrl(url);
                            homeWorkBitmaps.add(homeWorkBitmapBean);
                        }
                        schoolAssignmentListBean.setHomeWorkHeadBeanList(homeWorkBitmaps);
                    }
                    List<HomeWorkVoiceBean> homeWorkVoices = new ArrayList<>();
                    JSONArray audioArray = HomeContentDataBean.optJSONArray("audio");
                    if(audioArray != null && audioArray.length() >0){
                        for(int n=0;n<audioArray.length();n++){
                            JSONObject audioObject = audioArray.getJSONObject(n);
                            String url = audioObject.optString("url");
                            int time = audioObject.optInt("time");
                            HomeWorkVoiceBean homeWorkVoiceBean = new HomeWorkVoiceBean();
                            homeWorkVoiceBean.setVoicePath(url);
                            // The one network url is stored through both setVoicePath and
                            // setVoiceQiNiuPath, along with the duration from time.
                            homeWorkVoiceBean.setVoiceQiNiuPath(url);
                            homeWorkVoiceBean.setVoiceTime(time);
                            homeWorkVoices.add(homeWorkVoiceBean);
                        }
                        schoolAssignmentListBean.setHomeWorkVoiceBeanList(homeWorkVoices);
                    }
                    List<BLUploadPicVideoBean> homeWorkVideos = new ArrayList<>();
                    JSONArray videoArray = HomeContentDataBean.optJSONArray("video");
                    if(videoArray != null && videoArray.length() > 0){
                        for(int m=0;m<videoArray.length();m++){
                            JSONObject videoObject = videoArray.getJSONObject(m);
                            String url = videoObject.optString("url");
                            // Each video keeps its url and a thumb image url in the same bean type
                            // used for pictures.
                            String thumb = videoObject.optString("thumb");
                            BLUploadPicVideoBean homeWorkBitmapBean = new BLUploadPicVideoBean();
                            homeWorkBitmapBean.setUrl(url);
                            homeWorkBitmapBean.setThumb(thumb);
                            homeWorkVideos.add(homeWorkBitmapBean);
                        }
                        schoolAssignmentListBean.setHomeWorkVideoBeanList(homeWorkVideos);
                    }
                }
                result.add(schoolAssignmentListBean);
            }
        }catch (JSONException e){
            Log.e("解析拓展任务的头部数据失败",e.getMessage());
        }
        return result;
    }

    /**
     * 解析日历详情，获取上课时间
     *
     * @param json
     * @return
     */
    public static LessonScheduleBean parseLessonSchedule(String json) throws Exception {
        // Parses the day schedule: code (default 1), message and a required data array. It catches
        // nothing, so any JSONException, or any failure from the Gson helpers, reaches the caller
        // through the declared Exception.
        LessonScheduleBean daylyLessonBean = new LessonScheduleBean();
        JSONObject lessonDataStr = new JSONObject(json);
        daylyLessonBean.setCode(lessonDataStr.optInt("code",1));
        daylyLessonBean.setMessage(lessonDataStr.optString("message"));
        JSONArray lsOLessonData = lessonDataStr.getJSONArray("data");
        List<LessonScheduleBean.DataBeanX> dataBeanXList = new ArrayList<LessonScheduleBean.DataBeanX>();
        for (int i = 0; i < lsOLessonData.length(); i++) {
            LessonScheduleBean.DataBeanX dataBeanX = new LessonScheduleBean.DataBeanX();
            LessonScheduleBean.DataBean dataBean = new LessonScheduleBean.DataBean();
            JSONObject lsOLesson = lsOLessonData.getJSONObject(i);
            // Each item's lesson payload sits under "data" and is handed on as text. optString
            // turns a nested object into its JSON text, which Gson then maps onto the matching
            // bean. The separate "date" key holds the day itself.
            String type = lsOLesson.optString("type");
            String dateStr = lsOLesson.optString("data");
            dataBeanX.setType(type);
            dataBeanX.setDate(lsOLesson.optString("date"));
            dataBeanX.setCourse_start(lsOLesson.optLong("course_start"));
            // The type picks the Gson target: excellent, public and regular each map to their own
            // bean. Any other type keeps the plain DataBean created above, so every item still
            // gets non-null data.
            if (type.equals("excellent")) {
                dataBean = parseExcellentLessonData(dateStr);
            } else if (type.equals("public")) {
                dataBean = parsePublicLessonData(dateStr);
            } else if (type.equals("regular")) {
                dataBean = parseRegularLessonData(dateStr);
            }
            dataBeanX.setData(dataBean);
            dataBeanXList.add(dataBeanX);
        }
        daylyLessonBean.setData(dataBeanXList);
        return daylyLessonBean;
    }

    /**
     * Creates a new Gson for each call and maps the payload text onto ExcellentDataBean, logging
     * the raw text and the video url. parseLessonSchedule and parseLessonCalendar both use this
     * helper and its two siblings.
     */
    private static LessonScheduleBean.ExcellentDataBean parseExcellentLessonData(String data) throws Exception {
        Gson gson = new Gson();
        LogUtils.print("excelentresponese" + data);
        LessonScheduleBean.ExcellentDataBean excellentDataBean = gson.fromJson(data, LessonScheduleBean.ExcellentDataBean.class);
        LogUtils.print("excelentresponese" + excellentDataBean.getVideo_url());
        return excellentDataBean;
    }


    /**
     * Same mapping as the excellent helper, targeting PublicDataBean and logging its image.
     */
    private static LessonScheduleBean.PublicDataBean parsePublicLessonData(String data) throws Exception {
        Gson gson = new Gson();
        LogUtils.print("publicresponese" + data);
        LessonScheduleBean.PublicDataBean publicDataBean = gson.fromJson(data, LessonScheduleBean.PublicDataBean.class);
        LogUtils.print("publicresponese" + publicDataBean.getImage());
        return publicDataBean;
    }

    /**
     * Same mapping, targeting RegularDataBean and logging the class name.
     */
    private static LessonScheduleBean.RegularDataBean parseRegularLessonData(String data) throws Exception {
        Gson gson = new Gson();
        LogUtils.print("regularresponese" + data);
        LessonScheduleBean.RegularDataBean regularDataBean = gson.fromJson(data, LessonScheduleBean.RegularDataBean.class);
        LogUtils.print("regularresponese" + regularDataBean.getErp_class_name());
        return regularDataBean;
    }


    /**
     * Reads unread counters for each category from data into one bean. code defaults to 0 here,
     * not 1 as in parseResultCode. Any exception, including a missing data object, is logged, and
     * the bean is returned with whatever code and message were already set.
     */
    public static MessageUnReadBean parseMessageUnRead(String json){
        MessageUnReadBean messageUnReadBean = new MessageUnReadBean();
        try{
            JSONObject lesson = new JSONObject(json);
            messageUnReadBean.setCode(lesson.optInt("code"));
            messageUnReadBean.setMessage(lesson.optString("message"));
            JSONObject data = lesson.getJSONObject("data");
            if(data != null){
                messageUnReadBean.setOfficial_news(data.optInt("official_news"));
                messageUnReadBean.setWeekly(data.optInt("weekly"));
                messageUnReadBean.setWork(data.optInt("work"));
                messageUnReadBean.setWork_comment(data.optInt("work_comment"));
                messageUnReadBean.setTweet(data.optInt("tweet"));
                messageUnReadBean.setOrder(data.optInt("order"));
                messageUnReadBean.setError_book(data.optInt("error_book"));
                messageUnReadBean.setNew_work(data.optInt("new_work"));
                messageUnReadBean.setNew_work_discuss(data.optInt("new_work_discuss"));
                messageUnReadBean.setUpdate_username(data.optInt("update_username"));
            }
        }catch (Exception e){
            Log.e("解析Banner json","解析返回的json失败",e);
        }
        return messageUnReadBean;
    }

    /**
     * Returns data.count. The result is 0 when the count, the data object or the whole string
     * cannot be read.
     */
    public static int parseCount(String json){
        int count = 0;
        try{
            JSONObject lesson = new JSONObject(json);
            JSONObject jsonObject = lesson.getJSONObject("data");
            if(jsonObject != null){
                count = jsonObject.optInt("count",0);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Builds calendar days: each data item has a required date and a required list of lessons.
     * Each lesson is sent by type to the same Gson helpers as parseLessonSchedule. Errors reach
     * the caller, except date parsing, which has its own fallback.
     */
    public static LessonCalendarBean parseLessonCalendar(String json) throws Exception {
        LessonCalendarBean lessonCalendarBean = new LessonCalendarBean();
        JSONObject lessonDataStr = new JSONObject(json);
        lessonCalendarBean.setCode(lessonDataStr.optInt("code",1));
        lessonCalendarBean.setMessage(lessonDataStr.optString("message"));
        JSONArray array = lessonDataStr.getJSONArray("data");
        // Dates are read as four-digit year, month and day separated by hyphens. One
        // SimpleDateFormat instance is reused for every day in this call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<LessonCalendarBean.DataBeanX> DataBeanXList = new ArrayList<LessonCalendarBean.DataBeanX>();
        for(int i=0;i<array.length();i++){
            JSONObject bean = array.getJSONObject(i);
            LessonCalendarBean.DataBeanX dataBeanX = new LessonCalendarBean.DataBeanX();
            JSONArray listArray = bean.getJSONArray("list");
            String date = bean.getString("date");
            try {
                dataBeanX.setDate(dateFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
                // If the date does not match that pattern, the deprecated Date(String) constructor
                // tries other text forms. If that also fails, its IllegalArgumentException goes to
                // the caller.
                dataBeanX.setDate(new Date(date));
            }
            LogUtils.debug("databeanx", dataBeanX.getDate()+"__"+listArray.toString());
            List<LessonCalendarBean.DataBeanX.ListBean> ListBeanList = new ArrayList<LessonCalendarBean.DataBeanX.ListBean>();
            for(int j=0;j<listArray.length();j++){
                LessonCalendarBean.DataBeanX.ListBean listBean = new LessonCalendarBean.DataBeanX.ListBean();
                // As in parseLessonSchedule, an unknown type keeps this empty DataBean, so every
                // lesson has non-null data.
                LessonScheduleBean.DataBean dataBean = new LessonScheduleBean.DataBean();
                JSONObject bean2 = listArray.getJSONObject(j);
                String type = bean2.optString("type");
                String dateStr = bean2.optString("data");
                if (type.equals("excellent")) {
                    dataBean = parseExcellentLessonData(dateStr);
                } else if (type.equals("public")) {
                    dataBean = parsePublicLessonData(dateStr);
                } else if (type.equals("regular")) {
                    dataBean = parseRegularLessonData(dateStr);
                }
                listBean.setType(type);
                listBean.setData(dataBean);
                ListBeanList.add(listBean);
            }
            dataBeanX.setList(ListBeanList);
            DataBeanXList.add(dataBeanX);
        }
        lessonCalendarBean.setData(DataBeanXList);
        return lessonCalendarBean;
    }

    /**
     * Reads the reward for continuous use: code (default 1) and message from the envelope, then
     * add_gold, add_exp and notice from data.game. When game is absent, the NullPointerException
     * goes to the generic catch. The bean then keeps code and message, and the reward fields stay
     * at their defaults.
     */
    public static ContinuityOnlineBean parseContinuityOnline(String json) {
        ContinuityOnlineBean continuityOnlineBean = new ContinuityOnlineBean();
        try {
            JSONObject obj = new JSONObject(json);
            continuityOnlineBean.setCode(obj.optInt("code",1));
            continuityOnlineBean.setMessage(obj.optString("message"));

            JSONObject dataBean = obj.getJSONObject("data");
            JSONObject gameBean = dataBean.optJSONObject("game");
            continuityOnlineBean.setAdd_gold(gameBean.optInt("add_gold"));
            continuityOnlineBean.setAdd_exp(gameBean.optInt("add_exp"));
            continuityOnlineBean.setNotice(gameBean.optString("notice"));
        } catch (JSONException e) {
            Log.e(logTag, "解析Result json失败", e);
        } catch (Exception ex) {
            // 外界异常
            Log.e(logTag, "解析Result json失败", ex);
        }
        return continuityOnlineBean;
    }

    /**
     * Maps each entry of data.list to a picture-book bean: content id, dubbing audio url, dubbing
     * text and an int score. A missing data or list gives an empty list.
     */
    public static List<CoursePicbookBean> parsePicbooks(String json) {
        List<CoursePicbookBean> list = new ArrayList<CoursePicbookBean>();
        try {
            JSONObject lsOLessonData = new JSONObject(json).getJSONObject("data");
            lsOLessonData.optInt("group_id");
            JSONArray jsonArray = lsOLessonData.getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    CoursePicbookBean bean = new CoursePicbookBean();
                    JSONObject json3 = jsonArray.getJSONObject(i);
                    if (json3 != null) {
                        bean.setContent_id(json3.optInt("content_id"));
                        bean.setDubbing_audio(json3.optString("dubbing_audio"));
                        bean.setDubbing_text(json3.optString("dubbing_text"));
                        bean.setScore(json3.optInt("score"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<CoursePicbookBean>();
        }
        return list;
    }

    /**
     * 学生等级
     * @param json
     * @return
     */
    public static List<OpenClassBean.DataBean.LevelBean> parseOpenClassLevels(String json) {
        // question_category and question_category_name fill the generic id/name fields, so the
        // same level bean lists question categories here.
        List<OpenClassBean.DataBean.LevelBean> list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        try {
            JSONArray lsOLessonData = new JSONObject(json).getJSONObject("data").getJSONArray("list");
            if (lsOLessonData != null) {
                int len = lsOLessonData.length();
                for (int i = 0; i < len; i++) {
                    OpenClassBean.DataBean.LevelBean bean = new OpenClassBean.DataBean.LevelBean();
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    if (json3 != null) {
                        bean.setActivity_level_id(json3.optInt("question_category"));
                        bean.setActivity_level_name(json3.optString("question_category_name"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        }
        return list;
    }

    /**
     * 学生等级和数量
     * @param json
     * @return
     */
    public static List<OpenClassBean.DataBean.LevelBean> parseClassLevelsWithCount(String json) {
        // The display name joins the class name and its count: class_name "A" with count 3 becomes
        // "A(3)", and a missing count shows as "(0)". The count is also stored through
        // setIs_checked, so that field holds a number here, not a 0/1 flag.
        List<OpenClassBean.DataBean.LevelBean> list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        try {
            JSONArray lsOLessonData = new JSONObject(json).getJSONObject("data").getJSONArray("list");
            if (lsOLessonData != null) {
                int len = lsOLessonData.length();
                for (int i = 0; i < len; i++) {
                    OpenClassBean.DataBean.LevelBean bean = new OpenClassBean.DataBean.LevelBean();
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    if (json3 != null) {
                        bean.setActivity_level_id(json3.optInt("class_id"));
                        bean.setActivity_level_name(json3.optString("class_name") + "(" + json3.optInt("count") + ")");
                        bean.setIs_checked(json3.optInt("count"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        }
        return list;
    }

    /**
     * 学生等级和数量
     * @param json
     * @return
     */
    public static List<OpenClassBean.DataBean.LevelBean> parseCourseLevelsWithCount(String json) {
        // Same shape as parseClassLevelsWithCount, keyed by video_course_id and course_name:
        // course "B" with count 2 becomes "B(2)", and is_checked again holds the count.
        List<OpenClassBean.DataBean.LevelBean> list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        try {
            JSONArray lsOLessonData = new JSONObject(json).getJSONObject("data").getJSONArray("list");
            if (lsOLessonData != null) {
                int len = lsOLessonData.length();
                for (int i = 0; i < len; i++) {
                    OpenClassBean.DataBean.LevelBean bean = new OpenClassBean.DataBean.LevelBean();
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    if (json3 != null) {
                        bean.setActivity_level_id(json3.optInt("video_course_id"));
                        bean.setActivity_level_name(json3.optString("course_name") + "(" + json3.optInt("count") + ")");
                        bean.setIs_checked(json3.optInt("count"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<OpenClassBean.DataBean.LevelBean>();
        }
        return list;
    }

    /**
     * Reads a top-level data array of the student's classes. class_name goes into levelName and
     * status defaults to 0. On failure the catch returns the classes parsed so far, not an empty
     * list.
     */
    public static List<HomeListBean> parseHomeList(String json) {
        List<HomeListBean> list = new ArrayList<HomeListBean>();
        try {
            JSONObject dataObj = new JSONObject(json);
            JSONArray dataArray = dataObj.getJSONArray("data");
            if (dataArray != null) {
                int len = dataArray.length();
                for (int i = 0; i < len; i++) {
                    HomeListBean bean = new HomeListBean();
                    JSONObject data = dataArray.getJSONObject(i);
                    if (data != null) {
                        bean.setClassId(data.optString("class_id"));
                        bean.setLevelName(data.optString("class_name"));
                        bean.setLevelId(data.optString("level_id"));
                        bean.setStatus(data.optInt("status",0));
                        bean.setSchool_type(data.optString("school_type"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析Banner json", "解析返回的json失败", ex);
            return list;
        }
        return list;
    }

    /**
     * Maps question categories onto the week bean: the category id becomes week, its name becomes
     * weekName, and count is kept.
     */
    public static List<ErrorQuestionWeekListBean> parseErrorQuestionWeeks(String json) {
        List<ErrorQuestionWeekListBean> list = new ArrayList<ErrorQuestionWeekListBean>();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    ErrorQuestionWeekListBean bean = new ErrorQuestionWeekListBean();
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    if (dataObj != null) {
                        bean.setWeek(dataObj.optInt("question_category"));
                        bean.setWeekName(dataObj.optString("question_category_name"));
                        bean.setCount(dataObj.optInt("count"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<ErrorQuestionWeekListBean>();
        }
        return list;
    }

    /**
     * Parses only when the envelope code, read as text, is exactly "0". A numeric 0 reads as "0",
     * while a missing code reads as "" and gives an empty list. A failure in the middle of the
     * loop keeps the classes already added.
     */
    public static List<MyRoutineClassListBean> parseRoutineClasses(String json) {
        List<MyRoutineClassListBean> list = new ArrayList<MyRoutineClassListBean>();
        try {
            JSONObject objData = new JSONObject(json);
            String code = objData.optString("code");
            if (code.equals("0")) {
                JSONObject lsO = objData.getJSONObject("data");
                JSONArray lsOLessonData = lsO.getJSONArray("list");
                for (int i = 0; i < lsOLessonData.length(); i++) {
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    MyRoutineClassListBean bean = new MyRoutineClassListBean();
                    // erp_course_id is stored in userId and course_num through setCourseUum; the
                    // setter names do not follow the keys.
                    bean.setClassId(json3.optInt("erp_class_id"));
                    bean.setClassName(json3.optString("erp_class_name"));
                    bean.setUserId(json3.optInt("erp_course_id"));
                    bean.setLessonName(json3.optString("erp_course_name"));
                    bean.setCourseUum(json3.optInt("course_num"));
                    bean.setSurplusCourseNum(json3.optInt("surplus_course_num"));
                    bean.setSchoolName(json3.optString("school_name"));
                    // status is a sub-object holding the numeric status and its display name.
                    // Without it both keep their defaults.
                    JSONObject userObj = json3.optJSONObject("status");
                    if (userObj != null) {
                        bean.setStatus(userObj.optInt("status"));
                        bean.setStatusName(userObj.optString("status_name"));
                    }
                    bean.setImage(json3.optString("image"));
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析常规课数据失败", ex.getMessage());
        }
        return list;
    }

    /**
     * Same "0" code gate as parseRoutineClasses. zx_course_id goes into userId, course_start and
     * course_end are read as longs without scaling, and video_url is stored as h5_url.
     */
    public static List<MyBoutiqueClassDetailBean> parseBoutiqueClassDetails(String json) {
        List<MyBoutiqueClassDetailBean> list = new ArrayList<MyBoutiqueClassDetailBean>();
        try {
            JSONObject objData = new JSONObject(json);
            String code = objData.optString("code");
            if (code.equals("0")) {
                JSONObject lsO = objData.getJSONObject("data");
                JSONArray lsOLessonData = lsO.getJSONArray("list");
                for (int i = 0; i < lsOLessonData.length(); i++) {
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    MyBoutiqueClassDetailBean bean = new MyBoutiqueClassDetailBean();
                    bean.setClassId(json3.optInt("zx_class_id"));
                    bean.setUserId(json3.optInt("zx_course_id"));
                    bean.setCourseUum(json3.optInt("course_num"));
                    bean.setCourseStart(json3.optLong("course_start"));
                    bean.setCourseEnd(json3.optLong("course_end"));
                    JSONObject userObj = json3.optJSONObject("status");
                    if (userObj != null) {
                        bean.setStatus(userObj.optInt("status"));
                        bean.setStatusName(userObj.optString("status_name"));
                    }
                    bean.setH5_url(json3.optString("video_url"));
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析我的精品课数据失败", ex.getMessage());
        }
        return list;
    }

    /**
     * Same gate and status handling. zx_user_id fills userId and course_num fills the course
     * count, next to the remaining-course count.
     */
    public static List<MyBoutiqueClassListBean> parseBoutiqueClasses(String json) {
        List<MyBoutiqueClassListBean> list = new ArrayList<MyBoutiqueClassListBean>();
        try {
            JSONObject objData = new JSONObject(json);
            String code = objData.optString("code");
            if (code.equals("0")) {
                JSONObject lsO = objData.getJSONObject("data");
                JSONArray lsOLessonData = lsO.getJSONArray("list");
                for (int i = 0; i < lsOLessonData.length(); i++) {
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    MyBoutiqueClassListBean bean = new MyBoutiqueClassListBean();
                    bean.setClassId(json3.optInt("zx_class_id"));
                    bean.setUserId(json3.optInt("zx_user_id"));
                    bean.setClassName(json3.optString("zx_class_name"));
                    bean.setCourseUum(json3.optInt("course_num"));
                    bean.setSurplusCourseNum(json3.optInt("surplus_course_num"));
                    JSONObject userObj = json3.optJSONObject("status");
                    if (userObj != null) {
                        bean.setStatus(userObj.optInt("status"));
                        bean.setStatusName(userObj.optString("status_name"));
                    }
                    bean.setImage(json3.optString("image"));
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析我的精品课数据失败", ex.getMessage());
        }
        return list;
    }

    /**
     * Same gate. course_id and course_name fill the class id and name, with image, h5_url, course
     * count and the status sub-object.
     */
    public static List<MyOpenClassListBean> parseMyOpenClasses(String json) {
        List<MyOpenClassListBean> list = new ArrayList<MyOpenClassListBean>();
        try {
            JSONObject objData = new JSONObject(json);
            String code = objData.optString("code");
            if (code.equals("0")) {
                JSONObject lsO = objData.getJSONObject("data");
                JSONArray lsOLessonData = lsO.getJSONArray("list");
                for (int i = 0; i < lsOLessonData.length(); i++) {
                    JSONObject json3 = lsOLessonData.getJSONObject(i);
                    MyOpenClassListBean bean = new MyOpenClassListBean();
                    bean.setClassId(json3.optInt("course_id"));
                    bean.setClassName(json3.optString("course_name"));
                    bean.setImage(json3.optString("image"));
                    bean.setH5_url(json3.optString("h5_url"));
                    json3.optString("video_url");
                    bean.setCourseUum(json3.optInt("course_num"));
                    JSONObject userObj = json3.optJSONObject("status");
                    if (userObj != null) {
                        bean.setStatus(userObj.optInt("status"));
                        bean.setStatusName(userObj.optString("status_name"));
                    }
                    json3.optInt("course_start");
                    json3.optInt("course_end");
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析我的公开课数据失败", ex.getMessage());
        }
        return list;
    }

    /**
     * Returns up to two section beans, grammar classes first and picture books second, each with
     * its own item list. A section whose array is empty is left out, so the result has zero, one
     * or two entries. Both hidden flags go into every section. The two flags and both arrays are
     * required: if any is missing, the catch returns an empty list and drops a grammar section
     * already built.
     */
    public static List<ClassTitleBean> parseClassTitles(String json) {
        List<ClassTitleBean> list = new ArrayList<ClassTitleBean>();
        try {
            JSONObject jobjData = new JSONObject(json).getJSONObject("data");
            if (jobjData != null) {
                Boolean hiddenGrammar = jobjData.getBoolean("hidden_grammar_class");
                Boolean hiddenPicture = jobjData.getBoolean("hidden_picture_books");
                // 语法课表
                JSONArray jsonArrayGrammar = jobjData.getJSONArray("grammar_class");
                if (jsonArrayGrammar != null && jsonArrayGrammar.length() > 0) {
                    int len = jsonArrayGrammar.length();
                    ClassTitleBean bean = new ClassTitleBean();
                    bean.setHiddenGraClass(hiddenGrammar);
                    bean.setHiddenPicClass(hiddenPicture);
                    // Section titles come from string resources through the application context,
                    // so they follow the app's current locale.
                    String graTitle = AppContext.getInstance().getResources().getString(R.string.class_title_thefirst);
                    bean.setTitle(graTitle);
                    List<ClassListBean> list1 = new ArrayList<ClassListBean>();
                    for (int i = 0; i < len; i++) {
                        ClassListBean bean1 = new ClassListBean();
                        JSONObject json3 = jsonArrayGrammar.getJSONObject(i);
                        if (json3 != null) {
                            // active_id becomes the item id. activity_level_id and
                            // activity_level_name become the level fields, and h5_url is kept for
                            // opening the item.
                            bean1.setId(json3.optInt("active_id"));
                            bean1.setTitle(json3.optString("title"));
                            bean1.setRegister_start(json3.optInt("register_start"));
                            bean1.setRegister_end(json3.optInt("register_end"));
                            bean1.setLevel_id(json3.optInt("activity_level_id", 0));
                            bean1.setImage(json3.optString("image"));
                            bean1.setActivity_start(json3.optInt("activity_start", 0));
                            bean1.setActivity_end(json3.optInt("activity_end", 0));
                            bean1.setType(json3.optInt("type"));
                            bean1.setStatus(json3.optInt("status"));
                            bean1.setLevel_name(json3.optString("activity_level_name"));
                            String url = json3.optString("h5_url");
                            bean1.setH5_url(url);
                            list1.add(bean1);

                        }
                    }
                    bean.setGrammarClassList(list1);
                    list.add(bean);
                }

                // 绘本课表
                JSONArray jsonArrayPic = jobjData.getJSONArray("pictrue_books");
                if (jsonArrayPic != null && jsonArrayPic.length() > 0) {
                    int len = jsonArrayPic.length();
                    ClassTitleBean bean = new ClassTitleBean();
                    String picTitle = AppContext.getInstance().getResources().getString(R.string.class_title_thesecond);
                    bean.setTitle(picTitle);
                    bean.setHiddenGraClass(hiddenGrammar);
                    bean.setHiddenPicClass(hiddenPicture);
                    List<ClassListBean> list1 = new ArrayList<ClassListBean>();
                    for (int i = 0; i < len; i++) {
                        ClassListBean bean1 = new ClassListBean();
                        JSONObject json3 = jsonArrayPic.getJSONObject(i);
                        if (json3 != null) {
                            bean1.setId(json3.optInt("active_id"));
                            bean1.setTitle(json3.optString("title"));
                            bean1.setRegister_start(json3.optInt("register_start"));
                            bean1.setRegister_end(json3.optInt("register_end"));
                            bean1.setLevel_id(json3.optInt("activity_level_id", 0));
                            bean1.setImage(json3.optString("image"));
                            bean1.setActivity_start(json3.optInt("activity_start", 0));
                            bean1.setActivity_end(json3.optInt("activity_end", 0));
                            bean1.setType(json3.optInt("type"));
                            bean1.setStatus(json3.optInt("status"));
                            bean1.setLevel_name(json3.optString("activity_level_name"));
                            String url = json3.optString("h5_url");
                            bean1.setH5_url(url);
                            list1.add(bean1);

                        }
                    }
                    bean.setPictrueBooksList(list1);
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            list = new ArrayList<ClassTitleBean>();
            Log.e("解析Banner json", "解析返回的json失败", ex);
        }
        return list;
    }

    /**
     * 解析新单词
     *
     * @param json
     * @return
     */
    public static List<WordsListBean> parseNewWords(String json) {
        // new_material_id fills the material id, as text from optInt. A missing list gives an
        // empty list through optJSONArray, but data is required, and an entry without
        // dubbing_text, read with getString, empties the whole result.
        List<WordsListBean> list = new ArrayList<WordsListBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONObject obj = bannerObj.getJSONObject("data");
            JSONArray jsonArray = obj.optJSONArray("list");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    WordsListBean msgBean = new WordsListBean();

                    JSONObject data = jsonArray.getJSONObject(i);
                    if (data != null) {
                        msgBean.setMaterial_id(data.optInt("new_material_id") + "");
                        msgBean.setMaterial_type(data.optInt("material_type") + "");
                        msgBean.setEnglish_name(data.optString("english_name"));
                        msgBean.setChinese_name(data.optString("chinese_name"));
                        msgBean.setWord_url(data.optString("word_url"));
                        msgBean.setImg_url(data.optString("img_url"));
                        msgBean.setWords_note_url(data.optString("words_note_url"));
                        msgBean.setScore(data.optString("score"));
                        msgBean.setDubbing_text(data.getString("dubbing_text"));
                        msgBean.setShare_url(data.optString("share_url"));
                        list.add(msgBean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            list = new ArrayList<WordsListBean>();
        }
        return list;
    }

    /**
     * 单词达标弹出框
     *
     * @param json
     * @return
     */
    public static List<CommonBean> parseCommonBeans(String json) {
        // Reads a top-level data array. words_type is stored as the bean type, next to name, image
        // url and font color. An empty array gives an empty list, and either catch returns a fresh
        // one.
        List<CommonBean> list = new ArrayList<CommonBean>();
        try {
            JSONObject bannerObj = new JSONObject(json);
            JSONArray jsonArray = bannerObj.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject bannerJson = jsonArray.getJSONObject(i);
                    if (bannerJson != null) {
                        CommonBean bean = new CommonBean();
                        bean.setName(bannerJson.optString("name"));
                        bean.setType(bannerJson.optInt("words_type"));
                        bean.setImg_url(bannerJson.optString("img_url"));
                        bean.setFont_color(bannerJson.optString("font_color"));
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e(logTag, "解析Result json失败", ex);
            list = new ArrayList<CommonBean>();
        } catch (Exception ex) {
            // 外界异常
            Log.e(logTag, "解析Result json失败", ex);
            list = new ArrayList<CommonBean>();
        }
        return list;
    }

    /**
     * Returns null, not an empty bean, when data is missing or the string is not valid JSON, so
     * callers must check for null. created_at and updated_at are read as longs without scaling,
     * and original_price and level are kept as text.
     */
    public static GrammarTreasureListBean parseGrammarTreasure(String json) {
        GrammarTreasureListBean bean = null;
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                GrammarTreasureListBean treasureBean = new GrammarTreasureListBean();
                treasureBean.setVideo_course_id(dataObj.optInt("video_course_id"));
                treasureBean.setCourse_type(dataObj.optInt("course_type"));
                treasureBean.setCourse_name(dataObj.optString("course_name"));
                treasureBean.setImage(dataObj.optString("image"));
                treasureBean.setLevel(dataObj.optString("level"));
                treasureBean.setSystem_id(dataObj.optInt("system_id"));
                treasureBean.setOriginal_price(dataObj.optString("original_price"));
                treasureBean.setRelease_lesson_count(dataObj.optInt("release_lesson_count"));
                treasureBean.setFinish_lesson_count(dataObj.optInt("finish_lesson_count"));
                treasureBean.setDuration(dataObj.optInt("duration"));
                treasureBean.setOutline(dataObj.optString("outline"));
                treasureBean.setCreated_at(dataObj.optLong("created_at"));
                treasureBean.setUpdated_at(dataObj.optLong("updated_at"));
                treasureBean.setUser_process(dataObj.optInt("user_process"));
                treasureBean.setUser_type(dataObj.optInt("user_type"));
                treasureBean.setIs_buy(dataObj.optInt("is_buy"));
                treasureBean.setIs_free(dataObj.optInt("is_free"));
                treasureBean.setStatus(dataObj.optInt("status"));
                treasureBean.setSystem_name(dataObj.optString("system_name"));
                treasureBean.setId(dataObj.optInt("id"));
                treasureBean.setApple_product_id(dataObj.optString("apple_product_id"));
                treasureBean.setLesson_num(dataObj.optInt("lesson_num"));
                bean = treasureBean;
            }
        } catch (JSONException ex) {
            Log.e("解析语法宝典列表 json", "解析返回的json失败", ex);
        }
        return bean;
    }

    /**
     * Array items that are not objects are skipped through optJSONObject. part_list is read with
     * getJSONArray, so a single lesson without it makes the whole result empty.
     */
    public static List<GrammarTreasureLessonBean> parseGrammarTreasureLessons(String json) {
        List<GrammarTreasureLessonBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    GrammarTreasureLessonBean bean = new GrammarTreasureLessonBean();
                    JSONObject lessonObj = jsonArray.optJSONObject(i);
                    if (lessonObj != null) {
                        bean.setVideo_course_id(lessonObj.optInt("video_course_id"));
                        bean.setVideo_lesson_id(lessonObj.optInt("video_lesson_id"));
                        bean.setLesson_num(lessonObj.optInt("lesson_num"));
                        bean.setChinese_theme(lessonObj.optString("chinese_theme"));
                        bean.setEnglish_theme(lessonObj.optString("english_theme"));
                        bean.setIs_show_content(lessonObj.optBoolean("is_show_content"));
                        bean.setRelease_status(lessonObj.optInt("release_status"));
                        bean.setId(lessonObj.optInt("id"));
                        bean.setIs_unlock(lessonObj.optInt("is_unlock"));
                        bean.setStatus(lessonObj.optInt("status"));
                        bean.setUnlock_time(lessonObj.optLong("unlock_time"));
                        bean.setCreated_at(lessonObj.optLong("created_at"));
                        bean.setUpdated_at(lessonObj.optLong("updated_at"));
                        bean.setError_question_count(lessonObj.optInt("error_question_count"));
                        List<GrammarTreasureLessonBean.PartListBean> partList = new ArrayList<>();
                        JSONArray partArray = lessonObj.getJSONArray("part_list");
                        if (partArray != null) {
                            // Each part keeps its lock state, status and question category; parts
                            // that are not objects are skipped.
                            for (int j = 0; j < partArray.length(); j++) {
                                GrammarTreasureLessonBean.PartListBean partBean = new GrammarTreasureLessonBean.PartListBean();
                                JSONObject partObj = partArray.optJSONObject(j);
                                if (partObj != null) {
                                    partBean.setIs_unlock(partObj.optInt("is_unlock"));
                                    partBean.setStatus(partObj.optInt("status"));
                                    partBean.setQuestion_category(partObj.optInt("question_category"));
                                    partList.add(partBean);
                                }
                            }
                            bean.setPart_list(partList);
                        }
                        list.add(bean);
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e("解析语法宝典课节列表 json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Takes a top-level array and maps id, name, image and url per item. On invalid input the
     * result is an empty list.
     */
    public static List<GoodClassBean> parseGoodClasses(String json) {
        List<GoodClassBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            int len = array.length();
            for (int i = 0; i < len; i++) {
                GoodClassBean bean = new GoodClassBean();
                JSONObject dataObj = array.getJSONObject(i);
                if (dataObj != null) {
                    bean.setId(dataObj.optString("id"));
                    bean.setName(dataObj.optString("name"));
                    bean.setImage(dataObj.optString("image"));
                    bean.setUrl(dataObj.optString("url"));
                    list.add(bean);
                }
            }
            return list;
        } catch (JSONException ex) {
            ArrayList<GoodClassBean> emptyList = new ArrayList<>();
            Log.e("解析Banner json", "解析返回的json失败", ex);
            return emptyList;
        }
    }

    /**
     * Parses one answer from data: optional game rewards, then the answer's metadata, author,
     * recipient and typed content. A data object without answer still returns a reply, with at
     * most the reward fields set. A JSONException, such as a missing data object, returns a new
     * empty reply.
     */
    public static HomeworkReply parseHomeworkReply(String json) {
        // Host prefix taken from the first absolute photo url, reused for relative "Upload/Homework" paths
        String urlPrefix = "";
        HomeworkReply reply = new HomeworkReply();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                JSONObject gameObj = dataObj.optJSONObject("game");
                if (gameObj != null) {
                    // Reward values default to 0 and the notice to "" when the game object omits
                    // them.
                    int addGold = gameObj.optInt("add_gold", 0);
                    int addExp = gameObj.optInt("add_exp", 0);
                    String notice = gameObj.optString("notice", "");
                    reply.setAdd_gold(addGold);
                    reply.setAdd_exp(addExp);
                    reply.setNotice(notice);
                }
                JSONObject answerObj = dataObj.optJSONObject("answer");
                if (answerObj != null) {
                    reply.setAnswer_id(answerObj.optInt("answer_id"));
                    // created_at is in seconds and is scaled to milliseconds with a long multiply.
                    reply.setAdd_time(answerObj.optLong("created_at") * 1000L);
                    reply.setIs_secret(answerObj.optBoolean("is_secret", false));
                    reply.setQuestion_id(answerObj.optString("question_id"));
                    JSONObject userObj = answerObj.optJSONObject("user");
                    if (userObj != null) {
                        reply.setUid(userObj.optInt("user_id"));
                        reply.setUsername(userObj.optString("user_name"));
                        reply.setAvatar(userObj.optString("avatar"));
                        reply.setAnswer_type(userObj.optInt("answer_type"));
                    }
                    JSONObject toUserObj = answerObj.optJSONObject("to_user");
                    if (toUserObj != null) {
                        reply.setToUserId(toUserObj.optInt("user_id"));
                        reply.setToUserName(toUserObj.optString("user_name"));
                        reply.setToAvatar(toUserObj.optString("avatar"));
                    }
                    // handle is 1 when the author's user_name equals the logged-in student name,
                    // else 0. Only the name string is compared, so any author with the same name
                    // also gets 1.
                    if (AppContext.getInstance().getLoginUser().getStudent_name().equals(reply.getUsername())) {
                        reply.setHandle(1);
                    } else {
                        reply.setHandle(0);
                    }
                    JSONObject contentObj = answerObj.optJSONObject("content");
                    // openType starts at 9, and content is read inside a try. When content is
                    // missing, contentObj is null: the NullPointerException is caught, openType
                    // stays 9 and content becomes "". So the branches that dereference contentObj
                    // (types 1, 2 and 4) are reached only when it is non-null.
                    int openType = 9;
                    String content;
                    try {
                        openType = contentObj.optInt("open_type", 9);
                        content = contentObj.optString("content");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        content = "";
                    }
                    reply.setContent_type(openType);
                    reply.setText(contentObj == null ? "" : contentObj.optString("text"));
                    // Type 1 keeps content plus a cover image, duration and size; type 2 keeps
                    // content, duration and size; type 4 splits content into photos; type 9 keeps
                    // content as is. Any other type sets only content_type and text.
                    if (openType == 1) {
                        reply.setContent(content);
                        reply.setVideocover_url(contentObj.optString("image"));
                        reply.setTime(contentObj.optInt("time"));
                        reply.setSize(contentObj.optLong("size"));
                    } else if (openType == 2) {
                        reply.setContent(content);
                        reply.setTime(contentObj.optInt("time"));
                        reply.setSize(contentObj.optLong("size"));
                    } else if (openType == 4) {
                        // Photo urls are comma separated and may mix full and relative paths. For
                        // "Upload/Homework/a.jpg,X/Upload/Homework/b.jpg,Upload/Homework/c.jpg",
                        // the first piece stays relative because no prefix is known yet. The
                        // second sets urlPrefix to "X/", and the third becomes
                        // "X/Upload/Homework/c.jpg".
                        String[] photoUrls = content.split(",");
                        List<HomeworkReply.CommentPhoto> photos = new ArrayList<>();
                        for (int j = 0; j < photoUrls.length; j++) {
                            if (StringUtils2.isEmpty(urlPrefix)) {
                                // A piece that already starts with the relative path cannot give a
                                // prefix. indexOf finds where that path begins inside a full url,
                                // and everything before it becomes the prefix; a piece without the
                                // path leaves the prefix empty.
                                if (!photoUrls[j].startsWith("Upload/Homework")) {
                                    int index = photoUrls[j].indexOf("Upload/Homework");
                                    if (index > -1) {
                                        urlPrefix = photoUrls[j].substring(0, index);
                                    }
                                }
                            } else if (photoUrls[j].startsWith("Upload/Homework")) {
                                photoUrls[j] = urlPrefix + photoUrls[j];
                            }
                            HomeworkReply.CommentPhoto photo = new HomeworkReply.CommentPhoto();
                            // Empty pieces, such as the one between two adjacent commas, are
                            // skipped rather than added as blank photos.
                            if (!StringUtils2.isEmpty(photoUrls[j])) {
                                photo.setUrl(photoUrls[j]);
                                photos.add(photo);
                            }
                        }
                        reply.setComment_photo(photos);
                    } else if (openType == 9) {
                        reply.setContent(content);
                    }
                }
            }
            return reply;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new HomeworkReply();
        }
    }

    /**
     * Parses a page of answers from data.list. Each reply is marked answer_type 1 and may carry a
     * nested discusses array, which parseDiscussList turns into child comments. Unlike
     * parseHomeworkReply, this method sets text only when it is non-empty, and it also reads the
     * author's sex, em_account and device_token. A JSONException in this method's own reads drops
     * the page and returns an empty list.
     */
    public static List<HomeworkReply> parseHomeworkReplies(String json) {
        List<HomeworkReply> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject answerObj = jsonArray.getJSONObject(i);
                    HomeworkReply reply = new HomeworkReply();
                    reply.setAnswer_id(answerObj.optInt("answer_id"));
                    reply.setQuestion_id(answerObj.optString("question_id"));
                    reply.setIs_secret(answerObj.optBoolean("is_secret", false));
                    reply.setAdd_time(answerObj.optLong("created_at") * 1000L);
                    // Top-level answers get type 1, while parseDiscussList gives nested
                    // discussions type 2, so the two levels can be told apart by answer_type.
                    reply.setAnswer_type(1);
                    JSONObject toUserObj = answerObj.optJSONObject("to_user");
                    if (toUserObj != null) {
                        reply.setToUserId(toUserObj.optInt("user_id"));
                        reply.setToUserName(toUserObj.optString("user_name"));
                        reply.setToAvatar(toUserObj.optString("avatar"));
                    }
                    JSONObject userObj = answerObj.optJSONObject("user");
                    if (userObj != null) {
                        reply.setUid(userObj.optInt("user_id"));
                        reply.setUsername(userObj.optString("user_name"));
                        reply.setAvatar(userObj.optString("avatar"));
                        reply.setSex(userObj.optInt("sex"));
                        reply.setEm_account(userObj.optString("em_account"));
                        reply.setDevice_token(userObj.optString("device_token"));
                    }
                    if (AppContext.getInstance().getLoginUser().getStudent_name().equals(reply.getUsername())) {
                        reply.setHandle(1);
                    } else {
                        reply.setHandle(0);
                    }
                    JSONObject contentObj = answerObj.optJSONObject("content");
                    // content starts as "" so a null contentObj leaves it empty, and text falls
                    // back to "" in the catch. The same null-content fallback to type 9 applies as
                    // in parseHomeworkReply.
                    String content = "";
                    int openType = 9;
                    String text;
                    try {
                        openType = contentObj.optInt("open_type", 9);
                        content = contentObj.optString("content");
                        text = contentObj.optString("text");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        text = "";
                    }
                    reply.setContent_type(openType);
                    // An empty or missing text leaves the reply's own text untouched instead of
                    // writing "".
                    if (!StringUtils2.isEmpty(text)) {
                        reply.setText(text);
                    }
                    if (openType == 1) {
                        reply.setContent(content);
                        reply.setVideocover_url(contentObj.optString("image"));
                        reply.setTime(contentObj.optInt("time"));
                        reply.setSize(contentObj.optLong("size"));
                    } else if (openType == 2) {
                        reply.setContent(content);
                        reply.setTime(contentObj.optInt("time"));
                        reply.setSize(contentObj.optLong("size"));
                    } else if (openType == 4) {
                        // Same prefix rebuilding as parseHomeworkReply, but urlPrefix is declared
                        // for each reply, so a prefix found in one reply is never applied to
                        // another.
                        String[] photoUrls = content.split(",");
                        List<HomeworkReply.CommentPhoto> photos = new ArrayList<>();
                        // Host prefix taken from the first absolute photo url, reused for relative paths
                        String urlPrefix = "";
                        for (int j = 0; j < photoUrls.length; j++) {
                            if (StringUtils2.isEmpty(urlPrefix)) {
                                if (!photoUrls[j].startsWith("Upload/Homework")) {
                                    int index = photoUrls[j].indexOf("Upload/Homework");
                                    if (index > -1) {
                                        urlPrefix = photoUrls[j].substring(0, index);
                                    }
                                }
                            } else if (photoUrls[j].startsWith("Upload/Homework")) {
                                photoUrls[j] = urlPrefix + photoUrls[j];
                            }
                            HomeworkReply.CommentPhoto photo = new HomeworkReply.CommentPhoto();
                            if (!StringUtils2.isEmpty(photoUrls[j])) {
                                photo.setUrl(photoUrls[j]);
                                photos.add(photo);
                            }
                        }
                        reply.setComment_photo(photos);
                    } else if (openType == 9) {
                        reply.setContent(content);
                    }
                    // Discussions are parsed only when the array is present and non-empty;
                    // otherwise the child list keeps its default.
                    JSONArray discussArray = answerObj.optJSONArray("discusses");
                    if (discussArray != null && discussArray.length() > 0) {
                        reply.setChild(parseDiscussList(discussArray));
                    }
                    list.add(reply);
                }
            }
            return list;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Reads course fields once from data (last_lesson_num, default 0, plus the course introduction
     * and name) and copies them into every lesson bean, so each item carries its course context.
     * data and list are required; an empty list gives an empty result.
     */
    public static List<InteractiveLessonListBean> parseInteractiveLessons(String json) {
        List<InteractiveLessonListBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                int lastLessonNum = dataObj.optInt("last_lesson_num", 0);
                String courseIntroduction = dataObj.optString("video_course_introduction");
                String courseName = dataObj.optString("video_course_name");
                JSONArray jsonArray = dataObj.getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject lessonObj = jsonArray.getJSONObject(i);
                        InteractiveLessonListBean bean = new InteractiveLessonListBean();
                        // The response key is spelled "video_leson_id", and the lookup must match
                        // that spelling; is_unlock is read as a boolean.
                        bean.setVideo_leson_id(lessonObj.optInt("video_leson_id"));
                        bean.setVideo_course_id(lessonObj.optInt("video_course_id"));
                        bean.setLesson(lessonObj.optString("lesson"));
                        bean.setTitle(lessonObj.optString("title"));
                        bean.setStudy_report_url(lessonObj.optString("study_report_url"));
                        bean.setIs_unlock(lessonObj.optBoolean("is_unlock"));
                        bean.setVideo_course_introduction(courseIntroduction);
                        bean.setVideo_course_name(courseName);
                        bean.setLesson_num(lessonObj.optInt("lesson_num", 0));
                        bean.setLast_lesson_num(lastLessonNum);
                        list.add(bean);
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Weekly answers use flat author keys (uid, username, avatar, sex) instead of a nested user
     * object, and add weekly fields such as teach_week, weekly_title, class_name and
     * weekly_send_id. add_time is in seconds and is scaled to milliseconds. No handle flag and no
     * child discussions are set. Content follows the same open_type rules and per-reply photo
     * prefix as parseHomeworkReplies.
     */
    public static List<HomeworkReply> parseWeeklyAnswers(String json) {
        List<HomeworkReply> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArray = dataObj.getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject answerObj = jsonArray.getJSONObject(i);
                        HomeworkReply reply = new HomeworkReply();
                        reply.setAnswer_id(answerObj.optInt("answer_id"));
                        reply.setUid(answerObj.optInt("uid"));
                        reply.setUsername(answerObj.optString("username"));
                        reply.setAvatar(answerObj.optString("avatar"));
                        reply.setSex(answerObj.optInt("sex"));
                        reply.setAdd_time(answerObj.optLong("add_time") * 1000L);
                        reply.setId(answerObj.optInt("id"));
                        reply.setAnswer_type(answerObj.optInt("answer_type"));
                        reply.setTeach_week(answerObj.optString("teach_week"));
                        reply.setWeekly_title(answerObj.optString("weekly_title"));
                        reply.setClass_name(answerObj.optString("class_name"));
                        reply.setWeekly_send_id(answerObj.optInt("weekly_send_id"));
                        reply.setQuestion_id(answerObj.optString("question_id"));
                        reply.setDiscuss_id(answerObj.optInt("discuss_id"));
                        JSONObject contentObj = answerObj.optJSONObject("content");
                        int openType = 9;
                        String content;
                        try {
                            openType = contentObj.optInt("open_type", 9);
                            content = contentObj.optString("content");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            content = "";
                        }
                        reply.setContent_type(openType);
                        // text is read directly, with a null check, because the earlier try only
                        // covers open_type and content.
                        reply.setText(contentObj == null ? "" : contentObj.optString("text"));
                        if (openType == 1) {
                            reply.setContent(content);
                            reply.setVideocover_url(contentObj.optString("image"));
                            reply.setTime(contentObj.optInt("time"));
                            reply.setSize(contentObj.optLong("size"));
                        } else if (openType == 2) {
                            reply.setContent(content);
                            reply.setTime(contentObj.optInt("time"));
                            reply.setSize(contentObj.optLong("size"));
                        } else if (openType == 4) {
                            String[] photoUrls = content.split(",");
                            List<HomeworkReply.CommentPhoto> photos = new ArrayList<>();
                            // Host prefix taken from the first absolute photo url, reused for relative paths
                            String urlPrefix = "";
                            for (int j = 0; j < photoUrls.length; j++) {
                                if (StringUtils2.isEmpty(urlPrefix)) {
                                    if (!photoUrls[j].startsWith("Upload/Homework")) {
                                        int index = photoUrls[j].indexOf("Upload/Homework");
                                        if (index > -1) {
                                            urlPrefix = photoUrls[j].substring(0, index);
                                        }
                                    }
                                } else if (photoUrls[j].startsWith("Upload/Homework")) {
                                    photoUrls[j] = urlPrefix + photoUrls[j];
                                }
                                HomeworkReply.CommentPhoto photo = new HomeworkReply.CommentPhoto();
                                if (!StringUtils2.isEmpty(photoUrls[j])) {
                                    photo.setUrl(photoUrls[j]);
                                    photos.add(photo);
                                }
                            }
                            reply.setComment_photo(photos);
                        } else if (openType == 9) {
                            reply.setContent(content);
                        }
                        list.add(reply);
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Single-assignment form of parseSchoolAssignments: the same keys, read from data itself
     * instead of from list items, with sent_at scaled from seconds to milliseconds. On a
     * JSONException it returns the bean as filled so far, not an empty one.
     */
    public static SchoolAssignmentListBean parseSchoolAssignment(String json) {
        SchoolAssignmentListBean bean = new SchoolAssignmentListBean();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            bean.setQuestion_id(dataObj.optInt("question_id"));
            bean.setCreated_at(dataObj.optInt("created_at"));
            bean.setUpdated_at(dataObj.optInt("updated_at"));
            bean.setIs_sent(dataObj.optBoolean("is_sent"));
            bean.setSent_at(dataObj.optInt("sent_at") * 1000L);
            bean.setComments_count(dataObj.optInt("comments_count"));
            bean.setStudents_count(dataObj.optInt("students_count"));
            JSONObject classObj = dataObj.optJSONObject("class");
            if (classObj != null) {
                bean.setClass_name(classObj.optString("class_name"));
                bean.setClass_id(classObj.optInt("class_id"));
                bean.setLevel_id(classObj.optInt("level_id"));
                bean.setG_em_account(classObj.optString("g_em_account"));
            }
            JSONObject teacherObj = dataObj.optJSONObject("teacher");
            if (teacherObj != null) {
                String name = teacherObj.optString("user_name");
                String avatar = teacherObj.optString("avatar");
                bean.setUsername(name);
                bean.setAvatar(avatar);
                bean.setUser_type(teacherObj.optString("user_type"));
                bean.setUser_id(teacherObj.optString("user_id"));
                bean.setSex(teacherObj.optString("sex"));
                bean.setEm_account(teacherObj.optString("em_account"));
            }
            JSONObject contentObj = dataObj.optJSONObject("content");
            if (contentObj != null) {
                String text = contentObj.optString("text");
                bean.setContent(text);
                StringUtils2.isEmpty(text);
                List<BLUploadPicVideoBean> homeWorkBitmaps = new ArrayList<>();
                JSONArray picArray = contentObj.optJSONArray("images");
                // i is advanced only by the video loop below, so that loop starts at index 0 like
                // the others.
                int i = 0;
                if (picArray != null && picArray.length() > 0) {
                    for (int m = 0; m < picArray.length(); m++) {
                        // getJSONObject throws when an images entry is not an object. Parsing then
                        // stops, and the bean is returned as filled so far.
                        String url = picArray.getJSONObject(m).optString("url");
                        BLUploadPicVideoBean homeWorkBitmapBean = new BLUploadPicVideoBean();
                        homeWorkBitmapBean.setUrl(url);
                        homeWorkBitmaps.add(homeWorkBitmapBean);
                    }
                    bean.setHomeWorkHeadBeanList(homeWorkBitmaps);
                }
                List<HomeWorkVoiceBean> homeWorkVoices = new ArrayList<>();
                JSONArray audioArray = contentObj.optJSONArray("audio");
                if (audioArray != null && audioArray.length() > 0) {
                    for (int n = 0; n < audioArray.length(); n++) {
                        JSONObject audioObject = audioArray.getJSONObject(n);
                        String url = audioObject.optString("url");
                        int time = audioObject.optInt("time");
                        HomeWorkVoiceBean homeWorkVoiceBean = new HomeWorkVoiceBean();
                        homeWorkVoiceBean.setVoicePath(url);
                        homeWorkVoiceBean.setVoiceQiNiuPath(url);
                        homeWorkVoiceBean.setVoiceTime(time);
                        homeWorkVoices.add(homeWorkVoiceBean);
                    }
                    bean.setHomeWorkVoiceBeanList(homeWorkVoices);
                }
                List<BLUploadPicVideoBean> homeWorkVideos = new ArrayList<>();
                JSONArray videoArray = contentObj.optJSONArray("video");
                if (videoArray != null && videoArray.length() > 0) {
                    for (; i < videoArray.length(); i++) {
                        JSONObject videoObject = videoArray.getJSONObject(i);
                        String url = videoObject.optString("url");
                        String thumb = videoObject.optString("thumb");
                        BLUploadPicVideoBean homeWorkBitmapBean = new BLUploadPicVideoBean();
                        homeWorkBitmapBean.setUrl(url);
                        homeWorkBitmapBean.setThumb(thumb);
                        homeWorkVideos.add(homeWorkBitmapBean);
                    }
                    bean.setHomeWorkVideoBeanList(homeWorkVideos);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析拓展任务的头部数据失败", ex.getMessage());
        }
        return bean;
    }

    /**
     * Reads data.lists, the plural key. A missing lists array gives an empty list. A missing data
     * object, or any entry without dubbing_text (read with getString), makes the whole result
     * empty. Ids, add_time and update_time are stored as text from optInt, so missing values
     * become "0".
     */
    public static List<WordsListBean> parseWordLists(String json) {
        List<WordsListBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).getJSONObject("data").optJSONArray("lists");
            if (array != null) {
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    WordsListBean msgBean = new WordsListBean();
                    JSONObject data = array.getJSONObject(i);
                    if (data != null) {
                        msgBean.setMaterial_id(data.optInt("material_id") + "");
                        msgBean.setAdd_time(data.optInt("add_time") + "");
                        msgBean.setCate_id(data.optInt("cate_id") + "");
                        msgBean.setMaterial_type(data.optInt("material_type") + "");
                        msgBean.setUpdate_time(data.optInt("update_time") + "");
                        msgBean.setRelation_mark(data.optString("relation_mark"));
                        msgBean.setEnglish_name(data.optString("english_name"));
                        msgBean.setChinese_name(data.optString("chinese_name"));
                        msgBean.setWord_url(data.optString("word_url"));
                        msgBean.setImg_url(data.optString("img_url"));
                        msgBean.setWords_note_url(data.optString("words_note_url"));
                        msgBean.setWords_attr(data.optString("words_attr"));
                        msgBean.setScore(data.optString("score"));
                        msgBean.setDubbing_text(data.getString("dubbing_text"));
                        msgBean.setShare_url(data.optString("share_url"));
                        list.add(msgBean);
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Builds comment-notice rows only when code reads as "0". class, user, notice_source and
     * notice_content are each optional and fill their fields only when present. The catch keeps
     * the notices parsed before a failure.
     */
    public static List<WorkNoticeCommentListBean> parseWorkNoticeComments(String json) {
        List<WorkNoticeCommentListBean> list = new ArrayList<>();
        try {
            JSONObject objData = new JSONObject(json);
            if (objData.optString("code").equals("0")) {
                JSONArray jsonArray = objData.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject noticeObj = jsonArray.getJSONObject(i);
                    WorkNoticeCommentListBean bean = new WorkNoticeCommentListBean();
                    bean.setNotice_id(noticeObj.optInt("notice_id"));
                    bean.setNotice_type(noticeObj.optInt("notice_type"));
                    bean.setIs_read(noticeObj.optBoolean("is_read"));
                    // notice_created_at is in seconds; the 1000L multiply gives milliseconds
                    // without int overflow.
                    bean.setNotice_created_at(noticeObj.optInt("notice_created_at") * 1000L);
                    JSONObject classObj = noticeObj.optJSONObject("class");
                    if (classObj != null) {
                        bean.setClass_name(classObj.optString("class_name"));
                        bean.setClass_id(classObj.optInt("class_id"));
                        bean.setLevel_id(classObj.optInt("level_id"));
                        bean.setG_em_account(classObj.optString("g_em_account"));
                    }
                    JSONObject userObj = noticeObj.optJSONObject("user");
                    if (userObj != null) {
                        bean.setUser_type(userObj.optInt("user_type"));
                        bean.setUser_id(userObj.optInt("user_id"));
                        bean.setUser_name(userObj.optString("user_name"));
                        bean.setSex(userObj.optInt("sex"));
                        bean.setAvatar(userObj.optString("avatar"));
                    }
                    JSONObject sourceObj = noticeObj.optJSONObject("notice_source");
                    if (sourceObj != null) {
                        bean.setQuestion_id(sourceObj.optInt("question_id"));
                        bean.setAnswer_id(sourceObj.optInt("answer_id"));
                        bean.setDiscuss_id(sourceObj.optInt("discuss_id"));
                    }
                    JSONObject contentObj = noticeObj.optJSONObject("notice_content");
                    if (contentObj != null) {
                        bean.setOpen_type(contentObj.optInt("open_type"));
                        bean.setImageWidth(contentObj.optInt("imageWidth"));
                        bean.setImageHeight(contentObj.optInt("imageHeight"));
                        bean.setSize(contentObj.optInt("size"));
                        bean.setTime(contentObj.optInt("time"));
                        // The notice text is stored through setTxt, while content holds the media
                        // or body string for the given open_type.
                        bean.setTxt(contentObj.optString("text"));
                        bean.setImage(contentObj.optString("image"));
                        bean.setContent(contentObj.optString("content"));
                    }
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析拓展任务的头部数据失败", ex.getMessage());
        }
        return list;
    }

    /**
     * Reads data.list of evaluations; is_lock and is_do are kept as ints and read as 0 when
     * missing. An empty list gives an empty result, and any exception returns a fresh empty list.
     */
    public static List<LevelEvaluationlistBean> parseLevelEvaluations(String json) {
        List<LevelEvaluationlistBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArray = dataObj.getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        if (itemObj != null) {
                            LevelEvaluationlistBean bean = new LevelEvaluationlistBean();
                            bean.setEvaluation_id(itemObj.optInt("evaluation_id"));
                            bean.setTitle(itemObj.optString("title"));
                            bean.setWeek(itemObj.optInt("week"));
                            bean.setType(itemObj.optInt("type"));
                            bean.setUrl(itemObj.optString("url"));
                            bean.setImage(itemObj.optString("image"));
                            bean.setIs_lock(itemObj.optInt("is_lock"));
                            bean.setIs_do(itemObj.optInt("is_do"));
                            list.add(bean);
                        }
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e(logTag, "解析Result json失败", ex);
            return new ArrayList<>();
        } catch (Exception ex) {
            Log.e(logTag, "解析Result json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Same envelope handling as parseLevelEvaluations, reading only week, name and image for each
     * week.
     */
    public static List<LevelEvaluationWeekBean> parseLevelEvaluationWeeks(String json) {
        List<LevelEvaluationWeekBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArray = dataObj.getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        if (itemObj != null) {
                            LevelEvaluationWeekBean bean = new LevelEvaluationWeekBean();
                            bean.setWeek(itemObj.optInt("week"));
                            bean.setName(itemObj.optString("name"));
                            bean.setImage(itemObj.optString("image"));
                            list.add(bean);
                        }
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e(logTag, "解析Result json失败", ex);
            return new ArrayList<>();
        } catch (Exception ex) {
            Log.e(logTag, "解析Result json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Parses one order and its goods into a single list bean that holds both order and goods
     * fields. Returns null when data is missing or not an object, and on any exception, so callers
     * must check for null. expire_time is read as a long without scaling.
     */
    public static GarvafenCMListBean parseGarvafenCMOrder(String json) {
        try {
            JSONObject dataObj = new JSONObject(json).optJSONObject("data");
            if (dataObj != null) {
                GarvafenCMListBean bean = new GarvafenCMListBean();
                bean.setOrder_id(dataObj.optInt("order_id"));
                bean.setOrder_sn(dataObj.optString("order_sn"));
                bean.setPay_status(dataObj.optInt("pay_status"));
                bean.setTake_code(dataObj.optString("take_code"));
                bean.setTake_status(dataObj.optInt("take_status"));
                bean.setExpire_time(dataObj.optLong("expire_time"));
                bean.setBuy_price(dataObj.optInt("buy_price"));
                bean.setBuy_gold(dataObj.optInt("buy_gold"));
                bean.setIs_use(dataObj.optInt("is_use"));
                // goods is optional; without it the goods fields keep their defaults, but the
                // order is still returned.
                JSONObject goodsObj = dataObj.optJSONObject("goods");
                if (goodsObj != null) {
                    bean.setGoods_id(goodsObj.optInt("goods_id"));
                    bean.setGoods_name(goodsObj.optString("goods_name"));
                    bean.setSell_gold(goodsObj.optInt("sell_gold"));
                    bean.setSell_price(goodsObj.optInt("sell_price"));
                    bean.setCover_image(goodsObj.optString("cover_image"));
                    bean.setFlow_images(goodsObj.optString("flow_images"));
                    bean.setUse_range(goodsObj.optString("use_range"));
                    bean.setUse_explain(goodsObj.optString("use_explain"));
                    bean.setSurplus(goodsObj.optInt("surplus"));
                    bean.setUpdated_at(goodsObj.optLong("updated_at"));
                }
                return bean;
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("解析失败 json", "解析返回的json失败", ex);
            return null;
        }
    }

    /**
     * Each missing layer, data or list, yields a new empty list rather than null, and items that
     * are not objects are skipped. gold and type are kept as text, and created_at as a long
     * without scaling.
     */
    public static List<GarvafenCMDetailBean> parseGarvafenCMDetails(String json) {
        List<GarvafenCMDetailBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).optJSONObject("data");
            if (dataObj != null) {
                JSONArray array = dataObj.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObj = array.optJSONObject(i);
                        if (itemObj != null) {
                            GarvafenCMDetailBean bean = new GarvafenCMDetailBean();
                            bean.setLog_id(itemObj.optInt("log_id"));
                            bean.setGold(itemObj.optString("gold"));
                            bean.setType(itemObj.optString("type"));
                            bean.setIntro(itemObj.optString("intro"));
                            bean.setCreated_at(itemObj.optLong("created_at"));
                            list.add(bean);
                        }
                    }
                    return list;
                }
                return new ArrayList<>();
            }
            return new ArrayList<>();
        } catch (JSONException ex) {
            Log.e("解析贝乐币明细数据 json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * List form of parseGarvafenCMOrder: each object in data.list becomes one order bean with its
     * optional goods. Missing layers give an empty list.
     */
    public static List<GarvafenCMListBean> parseGarvafenCMOrders(String json) {
        List<GarvafenCMListBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).optJSONObject("data");
            if (dataObj != null) {
                JSONArray array = dataObj.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObj = array.optJSONObject(i);
                        if (itemObj != null) {
                            GarvafenCMListBean bean = new GarvafenCMListBean();
                            bean.setOrder_id(itemObj.optInt("order_id"));
                            bean.setOrder_sn(itemObj.optString("order_sn"));
                            bean.setPay_status(itemObj.optInt("pay_status"));
                            bean.setTake_code(itemObj.optString("take_code"));
                            bean.setTake_status(itemObj.optInt("take_status"));
                            bean.setExpire_time(itemObj.optLong("expire_time"));
                            bean.setBuy_price(itemObj.optInt("buy_price"));
                            bean.setBuy_gold(itemObj.optInt("buy_gold"));
                            bean.setIs_use(itemObj.optInt("is_use"));
                            JSONObject goodsObj = itemObj.optJSONObject("goods");
                            if (goodsObj != null) {
                                bean.setGoods_id(goodsObj.optInt("goods_id"));
                                bean.setGoods_name(goodsObj.optString("goods_name"));
                                bean.setSell_gold(goodsObj.optInt("sell_gold"));
                                bean.setSell_price(goodsObj.optInt("sell_price"));
                                bean.setCover_image(goodsObj.optString("cover_image"));
                                bean.setFlow_images(goodsObj.optString("flow_images"));
                                bean.setUse_range(goodsObj.optString("use_range"));
                                bean.setUse_explain(goodsObj.optString("use_explain"));
                                bean.setSurplus(goodsObj.optInt("surplus"));
                                bean.setUpdated_at(goodsObj.optLong("updated_at"));
                            }
                            list.add(bean);
                        }
                    }
                    return list;
                }
                return new ArrayList<>();
            }
            return new ArrayList<>();
        } catch (JSONException ex) {
            Log.e("解析贝乐币明细数据 json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Reads goods fields straight from data, not from a goods sub-object as the order parsers do.
     * Returns null when data is missing or on a JSONException.
     */
    public static GarvafenCMListBean parseGarvafenCMGoods(String json) {
        try {
            JSONObject dataObj = new JSONObject(json).optJSONObject("data");
            if (dataObj != null) {
                GarvafenCMListBean bean = new GarvafenCMListBean();
                bean.setGoods_id(dataObj.optInt("goods_id"));
                bean.setGoods_name(dataObj.optString("goods_name"));
                bean.setSell_gold(dataObj.optInt("sell_gold"));
                bean.setSell_price(dataObj.optInt("sell_price"));
                bean.setCover_image(dataObj.optString("cover_image"));
                bean.setFlow_images(dataObj.optString("flow_images"));
                bean.setUse_range(dataObj.optString("use_range"));
                bean.setUse_explain(dataObj.optString("use_explain"));
                bean.setSurplus(dataObj.optInt("surplus"));
                bean.setUpdated_at(dataObj.optLong("updated_at"));
                return bean;
            }
            return null;
        } catch (JSONException ex) {
            Log.e("解析贝乐币商城商品详情数据 json", "解析返回的json失败", ex);
            return null;
        }
    }

    /**
     * List items read explain, notes, is_buy, buy_num, is_use and order_id, which the order
     * parsers do not read. They skip flow_images, use_range and use_explain. Missing layers give
     * an empty list.
     */
    public static List<GarvafenCMListBean> parseGarvafenCMGoodsList(String json) {
        List<GarvafenCMListBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).optJSONObject("data");
            if (dataObj != null) {
                JSONArray array = dataObj.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObj = array.optJSONObject(i);
                        if (itemObj != null) {
                            GarvafenCMListBean bean = new GarvafenCMListBean();
                            bean.setGoods_id(itemObj.optInt("goods_id"));
                            bean.setGoods_name(itemObj.optString("goods_name"));
                            bean.setSell_gold(itemObj.optInt("sell_gold"));
                            bean.setSell_price(itemObj.optInt("sell_price"));
                            bean.setCover_image(itemObj.optString("cover_image"));
                            bean.setSurplus(itemObj.optInt("surplus"));
                            bean.setUpdated_at(itemObj.optLong("updated_at"));
                            bean.setExplain(itemObj.optString("explain"));
                            bean.setNotes(itemObj.optString("notes"));
                            bean.setIs_buy(itemObj.optInt("is_buy"));
                            bean.setBuy_num(itemObj.optInt("buy_num"));
                            bean.setIs_use(itemObj.optInt("is_use"));
                            bean.setOrder_id(itemObj.optInt("order_id"));
                            list.add(bean);
                        }
                    }
                    return list;
                }
                return new ArrayList<>();
            }
            return new ArrayList<>();
        } catch (JSONException ex) {
            Log.e("解析贝乐币明细数据 json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Parses one discussion reply from data into a ChildComment marked answer_type 2, with
     * created_at scaled to milliseconds. Returns null on a JSONException, unlike the list parsers,
     * which return empty collections, so callers must check. receiver comes from to_user.user_name
     * here, whereas parseDiscussList reads to_user.receiver.
     */
    public static HomeworkReply.ChildComment parseDiscuss(String json) {
        // Host prefix taken from the first absolute photo url, reused for relative paths
        String urlPrefix = "";
        HomeworkReply.ChildComment discuss = new HomeworkReply.ChildComment();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                discuss.setAdd_time(dataObj.optLong("created_at") * 1000L);
                discuss.setDiscuss_id(dataObj.optInt("discuss_id"));
                discuss.setAnswer_id(dataObj.optInt("answer_id"));
                JSONObject toUserObj = dataObj.optJSONObject("to_user");
                if (toUserObj != null) {
                    discuss.setReceiver(toUserObj.optString("user_name"));
                    discuss.setToUserId(toUserObj.optInt("user_id"));
                    discuss.setToUserName(toUserObj.optString("user_name"));
                    discuss.setToAvatar(toUserObj.optString("avatar"));
                }
                JSONObject userObj = dataObj.optJSONObject("user");
                if (userObj != null) {
                    discuss.setUid(userObj.optInt("user_id"));
                    discuss.setUsername(userObj.optString("user_name"));
                    discuss.setAvatar(userObj.optString("avatar"));
                    discuss.setSender(userObj.optString("user_name"));
                    discuss.setUser_type(userObj.optInt("user_type"));
                }
                discuss.setAnswer_type(2);
                // This compares the login name with the discuss username.
                if (AppContext.getInstance().getLoginUser().getStudent_name().equals(discuss.getUsername())) {
                    discuss.setHandle(1);
                } else {
                    discuss.setHandle(0);
                }
                JSONObject contentObj = dataObj.optJSONObject("content");
                // Same null-content fallback as the reply parsers: openType stays 9 and content
                // becomes "" when content is missing.
                int openType = 9;
                String content;
                try {
                    openType = contentObj.optInt("open_type", 9);
                    content = contentObj.optString("content");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    content = "";
                }
                discuss.setContent_type(openType);
                discuss.setText(contentObj == null ? "" : contentObj.optString("text"));
                if (openType == 1) {
                    discuss.setContent(content);
                    discuss.setVideocover_url(contentObj.optString("image"));
                    discuss.setTime(contentObj.optInt("time"));
                    discuss.setSize(contentObj.optLong("size"));
                } else if (openType == 2) {
                    discuss.setContent(content);
                    discuss.setTime(contentObj.optInt("time"));
                    discuss.setSize(contentObj.optLong("size"));
                } else if (openType == 4) {
                    LogUtils.debug("content", " == " + content);
                    // Photo prefix rebuilding works as in parseHomeworkReply; the raw content and
                    // the number of pieces are logged around the split.
                    String[] photoUrls = content.split(",");
                    LogUtils.debug("photoUrl.length", " == " + photoUrls.length);
                    List<HomeworkReply.CommentPhoto> photos = new ArrayList<>();
                    for (int j = 0; j < photoUrls.length; j++) {
                        if (StringUtils2.isEmpty(urlPrefix)) {
                            if (!photoUrls[j].startsWith("Upload/Homework")) {
                                int index = photoUrls[j].indexOf("Upload/Homework");
                                if (index > -1) {
                                    urlPrefix = photoUrls[j].substring(0, index);
                                }
                            }
                        } else if (photoUrls[j].startsWith("Upload/Homework")) {
                            photoUrls[j] = urlPrefix + photoUrls[j];
                        }
                        HomeworkReply.CommentPhoto photo = new HomeworkReply.CommentPhoto();
                        if (!StringUtils2.isEmpty(photoUrls[j])) {
                            photo.setUrl(photoUrls[j]);
                            photos.add(photo);
                        }
                    }
                    discuss.setComment_photo(photos);
                } else if (openType == 9) {
                    discuss.setContent(content);
                }
            }
            return discuss;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a three-level region tree from a data array: provinces, each with optional cities,
     * each with optional districts, all nested under the key "districts". A missing districts key
     * at either level is caught locally and leaves that node's child list unset. Any other
     * JSONException empties the whole result.
     */
    public static List<CityBean> parseCities(String json) {
        List<CityBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject provinceObj = jsonArray.getJSONObject(i);
                    CityBean bean = new CityBean();
                    bean.setId(provinceObj.optString("id"));
                    bean.setPid(provinceObj.optString("pid"));
                    bean.setName(provinceObj.optString("name"));
                    JSONArray cityArray = null;
                    try {
                        // getJSONArray throws when districts is absent or not an array; the local
                        // catch leaves cityArray null, so the province is added without cities.
                        cityArray = provinceObj.getJSONArray("districts");
                    } catch (Exception ex) {
                        // no sub districts
                    }
                    if (cityArray != null) {
                        int cityLen = cityArray.length();
                        List<CityBean.CityListBean> cityList = new ArrayList<>();
                        for (int j = 0; j < cityLen; j++) {
                            JSONObject cityObj = cityArray.getJSONObject(j);
                            CityBean.CityListBean cityBean = new CityBean.CityListBean();
                            cityBean.setId(cityObj.optString("id"));
                            cityBean.setPid(cityObj.optString("pid"));
                            cityBean.setName(cityObj.optString("name"));
                            JSONArray districtArray = null;
                            try {
                                districtArray = cityObj.getJSONArray("districts");
                            } catch (Exception ex) {
                                // no sub districts
                            }
                            if (districtArray != null) {
                                int districtLen = districtArray.length();
                                List<CityBean.CityListBean.DistrictsBean> districtList = new ArrayList<>();
                                for (int k = 0; k < districtLen; k++) {
                                    JSONObject districtObj = districtArray.getJSONObject(k);
                                    CityBean.CityListBean.DistrictsBean districtBean = new CityBean.CityListBean.DistrictsBean();
                                    districtBean.setId(districtObj.optString("id"));
                                    districtBean.setPid(districtObj.optString("pid"));
                                    districtBean.setName(districtObj.optString("name"));
                                    districtList.add(districtBean);
                                }
                                cityBean.setDistricts(districtList);
                            }
                            cityList.add(cityBean);
                        }
                        bean.setDistricts(cityList);
                    }
                    list.add(bean);
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Reads data.class and marks each class selected only when is_checked is exactly 1. Any other
     * value, including a missing one read as 0, is unselected. class_id and class_name fill the
     * generic id/name fields.
     */
    public static List<OpenClassBean.DataBean.LevelBean> parseCheckedClasses(String json) {
        List<OpenClassBean.DataBean.LevelBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("class");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    OpenClassBean.DataBean.LevelBean bean = new OpenClassBean.DataBean.LevelBean();
                    JSONObject classObj = jsonArray.getJSONObject(i);
                    if (classObj != null) {
                        bean.setIs_checked(classObj.optInt("is_checked"));
                        if (bean.getIs_checked() == 1) {
                            bean.setIsSelect(true);
                        } else {
                            bean.setIsSelect(false);
                        }
                        bean.setActivity_level_id(classObj.optInt("class_id"));
                        bean.setActivity_level_name(classObj.optString("class_name"));
                        list.add(bean);
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e("解析myGold json", "解析返回的json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Parses a page of class posts from data.list: post metadata with created_at scaled to
     * milliseconds, the author from tweet_user (user_mobile goes to phone), the class, typed
     * content and liked users. A JSONException returns an empty list. Any other exception, for
     * example from fastjson, returns the posts parsed before it.
     */
    public static List<DynmicListBean> parseDynamics(String json) {
        List<DynmicListBean> list = new ArrayList<>();
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArray = dataObj.getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tweetObj = jsonArray.getJSONObject(i);
                        DynmicListBean bean = new DynmicListBean();
                        bean.setTweet_id(tweetObj.optInt("tweet_id"));
                        bean.setCreated_at(tweetObj.optLong("created_at") * 1000L);
                        bean.setTop_status(tweetObj.optInt("top_status"));
                        bean.setIs_liked(tweetObj.optBoolean("is_liked", false));
                        JSONObject userObj = tweetObj.optJSONObject("tweet_user");
                        if (userObj != null) {
                            bean.setUser_type(userObj.optInt("user_type"));
                            bean.setUser_id(userObj.optInt("user_id"));
                            bean.setUser_name(userObj.optString("user_name"));
                            bean.setPhone(userObj.optString("user_mobile"));
                            bean.setSex(userObj.optInt("sex"));
                            bean.setAvatar(userObj.optString("avatar"));
                            bean.setEm_account(userObj.optString("em_account"));
                        }
                        JSONObject classObj = tweetObj.optJSONObject("class");
                        if (classObj != null) {
                            bean.setClass_id(classObj.optInt("class_id"));
                            bean.setClass_name(classObj.optString("class_name"));
                            bean.setG_em_account(classObj.optString("g_em_account"));
                        }
                        JSONObject contentObj = tweetObj.optJSONObject("content");
                        if (contentObj != null) {
                            int openType = contentObj.optInt("open_type");
                            bean.setText(contentObj.optString("text"));
                            bean.setOpen_type(openType);
                            // open_type 0 carries structured arrays, each mapped by fastjson
                            // straight to its bean class; an absent array leaves that field unset.
                            if (openType == 0) {
                                if (contentObj.optJSONArray("images") != null) {
                                    bean.setImages(JSON.parseArray(contentObj.optJSONArray("images").toString(),
                                            DynmicListBean.ImagesBean.class));
                                }
                                if (contentObj.optJSONArray("video") != null) {
                                    bean.setVideo(JSON.parseArray(contentObj.optJSONArray("video").toString(),
                                            DynmicListBean.VideoBean.class));
                                }
                                if (contentObj.optJSONArray("audio") != null) {
                                    bean.setAudio(JSON.parseArray(contentObj.optJSONArray("audio").toString(),
                                            DynmicListBean.AudioBean.class));
                                }
                            } else if (openType == 1) {
                                // Type 1 stores one video built from flat fields: content is the
                                // url, image the cover and time the duration.
                                List<DynmicListBean.VideoBean> videoList = new ArrayList<>();
                                DynmicListBean.VideoBean videoBean = new DynmicListBean.VideoBean();
                                // A missing or non-numeric time is read as 0.
                                videoBean.setTime(contentObj.optInt("time"));
                                videoBean.setImage(contentObj.optString("image"));
                                videoBean.setUrl(contentObj.optString("content"));
                                videoList.add(videoBean);
                                bean.setVideo(videoList);
                            } else if (openType == 4) {
                                // Type 4 splits content on commas into image beans: "a,b" yields
                                // two, a single url with no comma yields one, and empty content
                                // sets no images. No url prefix is rebuilt here, and empty pieces
                                // are kept.
                                String content = contentObj.optString("content");
                                if (!StringUtils2.isEmpty(content) && content.contains(",")) {
                                    List<DynmicListBean.ImagesBean> imageList = new ArrayList<>();
                                    String[] urls = content.split(",");
                                    for (int j = 0; j < urls.length; j++) {
                                        DynmicListBean.ImagesBean imageBean = new DynmicListBean.ImagesBean();
                                        imageBean.setUrl(urls[j]);
                                        imageList.add(imageBean);
                                    }
                                    bean.setImages(imageList);
                                } else if (!StringUtils2.isEmpty(content) && !content.contains(",")) {
                                    List<DynmicListBean.ImagesBean> imageList = new ArrayList<>();
                                    DynmicListBean.ImagesBean imageBean = new DynmicListBean.ImagesBean();
                                    imageBean.setUrl(content);
                                    imageList.add(imageBean);
                                    bean.setImages(imageList);
                                }
                            } else if (openType == 9) {
                                // Type 9 falls back to content when text is empty, so a post whose
                                // body sits under content still gets text.
                                bean.setText(StringUtils2.isEmpty(contentObj.optString("text"))
                                        ? contentObj.optString("content") : contentObj.optString("text"));
                            }
                        }
                        JSONArray likedArray = tweetObj.optJSONArray("liked_users");
                        // liked_users is always set, to an empty list when the array is absent or
                        // empty.
                        List<DynmicListBean.LikedUsersBean> likedList = new ArrayList<>();
                        if (likedArray != null && likedArray.length() > 0) {
                            for (int j = 0; j < likedArray.length(); j++) {
                                JSONObject likedObj = likedArray.optJSONObject(j);
                                DynmicListBean.LikedUsersBean likedBean = new DynmicListBean.LikedUsersBean();
                                likedBean.setUser_type(likedObj.optInt("user_type"));
                                likedBean.setUser_id(likedObj.optInt("user_id"));
                                likedBean.setUser_name(likedObj.optString("user_name"));
                                likedBean.setPhone(likedObj.optString("user_mobile"));
                                likedBean.setSex(likedObj.optInt("sex"));
                                likedBean.setAvatar(likedObj.optString("avatar"));
                                likedBean.setEm_account(likedObj.optString("em_account"));
                                likedList.add(likedBean);
                            }
                        }
                        bean.setLiked_users(likedList);
                        list.add(bean);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Takes an order array already pulled out by the caller. goods_type 12 orders keep only the
     * type, created_at read as a long, and goods mapped to OffLineGoodsBean. Every other type also
     * reads id, price, sn and status, maps goods to GoodsBean and reads created_at as an int.
     * order_price uses getString, so an order without it throws and ends the loop with the orders
     * added so far.
     */
    public static List<OrderListBean.DataBean.ListBean> parseOrderList(JSONArray array) {
        List<OrderListBean.DataBean.ListBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject orderObj = array.getJSONObject(i);
                int goodsType = orderObj.optInt("goods_type");
                OrderListBean.DataBean.ListBean bean;
                if (goodsType == 12) {
                    bean = new OrderListBean.DataBean.ListBean();
                    bean.setGoods_type(goodsType);
                    bean.setCreated_at(orderObj.optLong("created_at"));
                    // goods is passed to Gson as its JSON text. A missing goods key reads as "",
                    // for which Gson returns null, and the check below then leaves the order out.
                    // Gson parse errors are not JSONExceptions and reach the caller.
                    OrderListBean.DataBean.ListBean.OffLineGoodsBean goodsBean = new Gson()
                            .fromJson(orderObj.optString("goods"),
                            OrderListBean.DataBean.ListBean.OffLineGoodsBean.class);
                    if (goodsBean != null) {
                        LogUtils.debug("testprase", goodsBean.getDepict());
                    }
                    bean.setAllGoodsBean(goodsBean);
                } else {
                    bean = new OrderListBean.DataBean.ListBean();
                    bean.setOrder_id(orderObj.optInt("order_id"));
                    bean.setOrder_price(orderObj.getString("order_price"));
                    bean.setOrder_sn(orderObj.optString("order_sn"));
                    bean.setGoods_type(goodsType);
                    bean.setStatus(orderObj.optInt("status"));
                    bean.setCreated_at(orderObj.optInt("created_at"));
                    OrderListBean.DataBean.ListBean.GoodsBean goodsBean = new Gson()
                            .fromJson(orderObj.optString("goods"), OrderListBean.DataBean.ListBean.GoodsBean.class);
                    bean.setAllGoodsBean(goodsBean);
                    LogUtils.debug("testprase",
                            (goodsBean == null ? "" : goodsBean.getGoods_image()) + "__" + orderObj.optString("goods"));
                }
                // An order whose goods do not parse is left out, as the order list cannot show it.
                if (bean.getAllGoodsBean() != null) {
                    list.add(bean);
                }
            }
        } catch (JSONException ex) {
            Log.e("解析数据失败", ex.getMessage());
        }
        return list;
    }

    /**
     * Returns data[key] as text through optString, so numbers and nested values come back in
     * string form. A missing key, a missing data object or invalid JSON yields "".
     */
    public static String getDataString(String json, String key) {
        String value = "";
        try {
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                value = dataObj.optString(key);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Handles two response shapes. When isObject is true, data is an object and its timetable_id
     * is returned. Otherwise data is an array, and the method returns the teachertime_id of the
     * first item whose teacher_id equals teacherId. A missing data key, no matching teacher, or a
     * shape that does not match isObject gives "".
     */
    public static String parseAppointmentId(String json, boolean isObject, String teacherId) {
        try {
            String empty = "";
            JSONObject obj = new JSONObject(json);
            if (obj.has("data")) {
                if (isObject) {
                    JSONObject dataObj = obj.getJSONObject("data");
                    return dataObj != null ? dataObj.optString("timetable_id") : empty;
                }
                JSONArray jsonArray = obj.getJSONArray("data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        // teacher_id is compared as text, so a numeric 42 in the response matches
                        // the string "42".
                        if (itemObj != null && teacherId.equals(itemObj.optString("teacher_id"))) {
                            return itemObj.optString("teachertime_id");
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            Log.e("解析预约返回", "解析预约返回的json失败", ex);
        }
        return "";
    }

    /**
     * Turns a discusses array, as found in each answer in parseHomeworkReplies, into ChildComments
     * marked answer_type 2, with times scaled to milliseconds. Unlike parseDiscuss, receiver comes
     * from to_user.receiver, and text is set only when non-empty. A JSONException returns an empty
     * list, so the parent reply gets an empty child list.
     */
    public static List<HomeworkReply.ChildComment> parseDiscussList(JSONArray array) {
        List<HomeworkReply.ChildComment> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject discussObj = array.getJSONObject(i);
                HomeworkReply.ChildComment discuss = new HomeworkReply.ChildComment();
                discuss.setDiscuss_id(discussObj.optInt("discuss_id"));
                discuss.setAnswer_id(discussObj.optInt("answer_id"));
                discuss.setAdd_time(discussObj.optLong("created_at") * 1000L);
                discuss.setAnswer_type(2);
                JSONObject userObj = discussObj.optJSONObject("user");
                if (userObj != null) {
                    discuss.setUid(userObj.optInt("user_id"));
                    discuss.setUsername(userObj.optString("user_name"));
                    discuss.setAvatar(userObj.optString("avatar"));
                    discuss.setSender(userObj.optString("user_name"));
                    discuss.setUser_type(userObj.optInt("user_type"));
                }
                JSONObject toUserObj = discussObj.optJSONObject("to_user");
                if (toUserObj != null) {
                    discuss.setReceiver(toUserObj.optString("receiver"));
                    discuss.setToUserId(toUserObj.optInt("user_id"));
                    discuss.setToUserName(toUserObj.optString("user_name"));
                    discuss.setToAvatar(toUserObj.optString("avatar"));
                }
                // handle is 1 only when the discussion author's name equals the logged-in student
                // name, matching the rule used for top-level replies.
                if (AppContext.getInstance().getLoginUser().getStudent_name().equals(discuss.getUsername())) {
                    discuss.setHandle(1);
                } else {
                    discuss.setHandle(0);
                }
                JSONObject contentObj = discussObj.optJSONObject("content");
                String content = "";
                // A missing content object leaves openType at 9 and content at "", with text set
                // to "" in the catch.
                int openType = 9;
                String text;
                try {
                    openType = contentObj.optInt("open_type", 9);
                    content = contentObj.optString("content");
                    text = contentObj.optString("text");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    text = "";
                }
                discuss.setContent_type(openType);
                if (!StringUtils2.isEmpty(text)) {
                    discuss.setText(text);
                }
                if (openType == 1) {
                    discuss.setContent(content);
                    discuss.setVideocover_url(contentObj.optString("image"));
                    discuss.setTime(contentObj.optInt("time"));
                    discuss.setSize(contentObj.optLong("size"));
                } else if (openType == 2) {
                    discuss.setContent(content);
                    discuss.setTime(contentObj.optInt("time"));
                    discuss.setSize(contentObj.optLong("size"));
                } else if (openType == 4) {
                    LogUtils.debug("content", " == " + content);
                    // Same prefix rebuilding as the reply parsers, with urlPrefix declared per
                    // discussion, so prefixes never carry over between discussions.
                    String[] photoUrls = content.split(",");
                    LogUtils.debug("photoUrl.length", " == " + photoUrls.length);
                    List<HomeworkReply.CommentPhoto> photos = new ArrayList<>();
                    // Host prefix taken from the first absolute photo url, reused for relative paths
                    String urlPrefix = "";
                    for (int j = 0; j < photoUrls.length; j++) {
                        if (StringUtils2.isEmpty(urlPrefix)) {
                            if (!photoUrls[j].startsWith("Upload/Homework")) {
                                int index = photoUrls[j].indexOf("Upload/Homework");
                                if (index > -1) {
                                    urlPrefix = photoUrls[j].substring(0, index);
                                }
                            }
                        } else if (photoUrls[j].startsWith("Upload/Homework")) {
                            photoUrls[j] = urlPrefix + photoUrls[j];
                        }
                        HomeworkReply.CommentPhoto photo = new HomeworkReply.CommentPhoto();
                        if (!StringUtils2.isEmpty(photoUrls[j])) {
                            photo.setUrl(photoUrls[j]);
                            photos.add(photo);
                        }
                    }
                    discuss.setComment_photo(photos);
                } else if (openType == 9) {
                    discuss.setContent(content);
                }
                list.add(discuss);
            }
            return list;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Appends parsed notes to the list passed in, creating one when it is null, and returns that
     * same list, so a caller can gather pages by passing back the previous result. On any failure
     * it returns a new empty list; notes appended before the error stay in the caller's original
     * list.
     */
    public static List<ClassParentNotesBean> parseClassParentNotes(String json, List<ClassParentNotesBean> list) {
        try {
            if (list == null) {
                list = new ArrayList<>();
            }
            JSONObject dataObj = new JSONObject(json).getJSONObject("data");
            if (dataObj != null) {
                JSONArray jsonArray = dataObj.getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        if (itemObj != null) {
                            ClassParentNotesBean bean = new ClassParentNotesBean();
                            bean.setWeekly_send_id(itemObj.optInt("weekly_send_id"));
                            // weekly_sent_at is in seconds and is scaled to milliseconds;
                            // is_signed reads as false when missing.
                            bean.setWeekly_sent_at(itemObj.optLong("weekly_sent_at") * 1000L);
                            bean.setIs_signed(itemObj.optBoolean("is_signed"));
                            JSONObject weeklyObj = itemObj.optJSONObject("weekly");
                            // weekly and class are optional sub-objects; each fills its fields
                            // only when present.
                            if (weeklyObj != null) {
                                bean.setWeekly_id(weeklyObj.optInt("weekly_id"));
                                bean.setTitle(weeklyObj.optString("title"));
                                bean.setTeach_week(weeklyObj.optInt("teach_week"));
                                bean.setWeekly_web_url(weeklyObj.optString("weekly_web_url"));
                            }
                            JSONObject classObj = itemObj.optJSONObject("class");
                            if (classObj != null) {
                                bean.setClass_id(classObj.optInt("class_id"));
                                bean.setClass_name(classObj.optString("class_name"));
                                bean.setG_em_account(classObj.optString("g_em_account"));
                            }
                            list.add(bean);
                        }
                    }
                }
            }
            return list;
        } catch (JSONException ex) {
            Log.e(logTag, "解析Result json失败", ex);
            return new ArrayList<>();
        } catch (Exception ex) {
            Log.e(logTag, "解析Result json失败", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Merges three optional arrays of the given object into one list, in fixed order: diagrams,
     * then custom_picture, then system_picture. Each item is tagged with its source by
     * parseInviteCourtesyArray. A missing array adds nothing, and a null object gives an empty
     * list.
     */
    public static List<InviteCourtesyBean> parseInviteCourtesy(JSONObject dataObj) {
        List<InviteCourtesyBean> list = new ArrayList<>();
        if (dataObj != null) {
            try {
                String[] keys = {"diagrams", "custom_picture", "system_picture"};
                // The loop bound 3 equals the length of keys; adding a key means changing both.
                for (int i = 0; i < 3; i++) {
                    String key = keys[i];
                    List<InviteCourtesyBean> subList = parseInviteCourtesyArray(dataObj.optJSONArray(key), key);
                    if (subList != null) {
                        for (int j = 0; j < subList.size(); j++) {
                            list.add(subList.get(j));
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("解析邀请有礼 json", "解析返回的json失败", ex);
                return new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * The key sets the type: diagrams -1, custom_picture 1, system_picture 0, and any other key 2.
     * Each item's picture gives the url and templet id. background_words is an array of lines,
     * each an array of colored word objects. Any exception empties this key's whole list.
     */
    public static List<InviteCourtesyBean> parseInviteCourtesyArray(JSONArray array, String key) {
        List<InviteCourtesyBean> list = new ArrayList<>();
        if (array != null) {
            try {
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    InviteCourtesyBean bean = new InviteCourtesyBean();
                    if (key.equals("diagrams")) {
                        bean.setType(-1);
                    } else if (key.equals("custom_picture")) {
                        bean.setType(1);
                    } else if (key.equals("system_picture")) {
                        bean.setType(0);
                    } else {
                        bean.setType(2);
                    }
                    JSONObject itemObj = array.getJSONObject(i);
                    if (itemObj != null) {
                        JSONObject pictureObj = itemObj.optJSONObject("picture");
                        if (pictureObj != null) {
                            bean.setUrl(pictureObj.optString("url"));
                            bean.setTempletId(pictureObj.optInt("templet_id"));
                        }
                        JSONArray wordsArray = itemObj.optJSONArray("background_words");
                        if (wordsArray != null) {
                            for (int line = 0; line < wordsArray.length(); line++) {
                                JSONArray subArray = wordsArray.optJSONArray(line);
                                if (subArray != null) {
                                    LogUtils.debug("subArray.length()",
                                            " ============ " + subArray.length());
                                    for (int k = 0; k < subArray.length(); k++) {
                                        JSONObject wordObj = subArray.optJSONObject(k);
                                        if (wordObj != null) {
                                            String words = wordObj.optString("words");
                                            // Each word is wrapped in an HTML font tag and
                                            // appended to its line's current text. "Hi" with color
                                            // red becomes <font color=red>Hi</font>, and a second
                                            // word on the same line is added right after it.
                                            String htmlText = "<font color=" + wordObj.optString("color") + ">" + words
                                                    + "</font>";
                                            LogUtils.debug("htmlText", line + " ============ " + htmlText);
                                            if (line == 0) {
                                                bean.setWordDes1(bean.getWordDes1() + htmlText);
                                            } else if (line == 1) {
                                                bean.setWordDes2(bean.getWordDes2() + htmlText);
                                            } else if (line == 2) {
                                                bean.setWordDes3(bean.getWordDes3() + htmlText);
                                            } else if (line == 3) {
                                                bean.setWordDes4(bean.getWordDes4() + htmlText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The bean is added even when picture or background_words is absent, so each
                    // array element gives one entry with at least its type set.
                    list.add(bean);
                }
            } catch (Exception ex) {
                Log.e("解析邀请有礼 json", "解析返回的json失败", ex);
                return new ArrayList<>();
            }
        }
        return list;
    }
}
