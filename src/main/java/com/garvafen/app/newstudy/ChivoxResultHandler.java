/*
 * Receives speech-scoring results from the Chivox engine and turns them into a star level and a
 * video for the ToefSubjectPopup it was built with. On failure during a relisten with the mic
 * started, it restarts recording at once. Otherwise it shows a toast, resets the mic view and
 * engine state, and restarts recording after a delay. On success it stores the audio path, then
 * works on a ThreadPool thread. For question types "5", "6" and "7" it derives a match score from
 * the result JSON, and for other types it uses the engine score; from that it picks a star level,
 * resolves a local or remote video, and posts playback to the UI thread. All shared state lives in
 * the presenter's fields.
 */
package com.garvafen.app.newstudy;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ToefSubjectWindowBean;
import com.garvafen.app.chivox.util.ChivoxTextUtils;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.config.SizeConfig;
import app.tracking.FileUtils2;
import lib.core.base.util.ThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测评结果回调：处理评分成功和失败，
 * 根据回答结果计算星级、选择对应视频、
 * 控制UI行为（隐藏等待弹窗、重新录音、播放星级视频等）
 */
class ChivoxResultHandler implements ChivoxCallback {
    // ToefSubjectPopup：主控制器引用
    final ToefSubjectPopup presenter;

    /**
     * Keeps the popup so both callbacks can read and change its flags, bindings, window bean and
     * disposables.
     */
    ChivoxResultHandler(ToefSubjectPopup popup) {
        this.presenter = popup;
    }

    @Override
    public void ChivoxErrorCode(int errorCode, String errorMsg, String transId) {
        /** 评分失败回调处理 */
        LogUtils.log("testjson111ERROR", errorMsg);
        // A failure while relistening with the mic started counts as a plain retry. Both flags are
        // cleared first so the next callback is not taken as a relisten again, and recording
        // restarts at once with no toast and no delay.
        if (presenter.isRelisten && presenter.micStarted) {
            presenter.micStarted = false;
            presenter.isRelisten = false;
            presenter.startRecording();
            return;
        }
        /** 非重试模式下，提示“评分失败请重试” */
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Posting to the main looper puts the toast and view changes on the UI thread,
                // whatever thread delivered the error.
                CommonBaseApplication.showToast("评分失败请重试");
                presenter.chivoxBinding.textView.setVisibility(View.GONE);
                presenter.chivoxBinding.micPhoneView.endPushMic(null);
                // Stopping the recording, clearing compositeDisposable and resetting the chivoxing
                // flag leave the engine idle before the delayed restart below begins.
                ChivoxInstance.getInstance(presenter.activity).stopRecord();
                presenter.compositeDisposable.clear();
                ChivoxInstance.getInstance(presenter.activity).setChivoxing(false);

                /** 重置按钮点击能力： */
                presenter.subjectBinding.topLayout.setClickable(true);
                // The course activity is reached through its static instance, which can be null;
                // the check then just skips hiding the wait dialog.
                BaseAppCompatActivity newCourseVideoActivity = NewCourseVideoActivity.instance;
                if (newCourseVideoActivity != null) {
                    newCourseVideoActivity.hideWaitDialog();
                }
                // This Handler is created inside a Runnable already running on the main looper, so
                // it binds to that looper. The 1600 ms delay keeps the toast on screen before
                // recording starts again.
                final Handler handler = new Handler();
                // 延迟调用重新开始录音的方法  达到评分失败后延迟再次重新评分的效果
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.startRecording();
                    }
                }, 1600);
            }
        });
    }

    @Override
    public void ChivoxSuccess(final int score, final SpannableStringBuilder spannableStringBuilder,
                              String audioPath, final String resultJson) {
        /* 评分成功回调 */
        LogUtils.log("testjsonSUCCESS", presenter.windowBean.getChivoxDataBean().getWords_attr() + "++" + resultJson
                + "__" + score + "111" + presenter.isRelisten);
        // The audio path is saved before any branch, so even the relisten path below keeps the
        // newest recording as the answer.
        presenter.voiceAnswer = audioPath;
        // 隐藏等待弹窗：
        BaseAppCompatActivity newCourseVideoActivity = NewCourseVideoActivity.instance;
        if (newCourseVideoActivity != null) {
            newCourseVideoActivity.hideWaitDialog();
        }
        LogUtils.log("testisrelisten", presenter.isRelisten + "___3345");
        // Same relisten rule as the error path: clear both flags, make the top layout clickable
        // again and restart recording on the UI thread. This path skips scoring and does not raise
        // retryTimes.
        if (presenter.isRelisten && presenter.micStarted) {
            presenter.isRelisten = false;
            presenter.micStarted = false;
            presenter.subjectBinding.topLayout.setClickable(true);

            presenter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    presenter.startRecording();
                }
            });
            return;
        }
        //累加重试次数
        presenter.retryTimes++;
        // JSON parsing and file checks run on ThreadPool.executor rather than the UI thread.
        // Results go back through presenter fields and runOnUiThread. retryTimes, raised just
        // above, counts only successes that reach scoring.
        ThreadPool.executor.execute(new Runnable() {
            @Override
            /** 解析评分结果 */
            public void run() {
                // starLevel starts at 1 and changes only when a band or score rule below matches;
                // url stays empty unless a band or video below sets it.
                int starLevel = 1;
                /* 根据不同题型解析结果 */
                try {
                    String url = "";
                    // 题型5、6、7 先从返回结果中算出匹配得分，再按 OpenChivoxBeans 的区间评定星级
                    if (presenter.windowBean.getChivoxDataBean().getWords_attr().equals("5") ||
                            presenter.windowBean.getChivoxDataBean().getWords_attr().equals("6") ||
                            presenter.windowBean.getChivoxDataBean().getWords_attr().equals("7")) {
                        // 解析 JSON
                        JSONObject jsonObject = new JSONObject(resultJson);
                        int matchScore = 0;
                        // Type 6 matches keywords. Entries in item_info are checked in order. One
                        // with hits >= 1 whose char is in the wrong list stops the loop, and one
                        // with hits >= 1 not in the wrong list sets matchScore and presenter.score
                        // to overall. For example, entries A then B, both hit, wrong list [B],
                        // overall 80: A sets matchScore 80, then B breaks, so 80 stays. With B
                        // first, the loop stops at once and matchScore stays 0.
                        if (presenter.windowBean.getChivoxDataBean().getWords_attr().equals("6")) {
                            presenter.answerJson = jsonObject.getJSONObject("result").toString();
                            // 取出 "details" 对象中的 "keywords" 对象
                            JSONObject keywordsObject = jsonObject.getJSONObject("result").getJSONObject("details").getJSONObject("keywords");
                            // 取出 "item_info" 数组
                            String itemInfo = keywordsObject.getJSONArray("item_info").toString();
                            // 取出 "overall" 评分
                            int overall = jsonObject.getJSONObject("result").optInt("overall", 0);

                            // 解析 "item_info"，命中的关键字不在错误列表中时取 "overall" 作为得分
                            JSONArray itemInfoArray = new JSONArray(itemInfo);
                            for (int i = 0; i < itemInfoArray.length(); i++) {
                                JSONObject item = itemInfoArray.getJSONObject(i);
                                int hits = item.getInt("hits");
                                // 获取当前char值
                                String currentChar = item.getString("char");

                                // 判断命中的"char"是否存在于getWrongList中
                                int isWrong = 0;
                                // isWrong grows only when the entry was hit and its char equals a
                                // wrong-list item, so an entry with hits 0 never counts as right
                                // or wrong.
                                for (String wrongChar : presenter.windowBean.getChivoxDataBean().getWrongList()) {
                                    if (hits >= 1) {
                                        if (wrongChar.equals(currentChar)) {
                                            isWrong += 1;
                                        }
                                    }
                                }
                                if (isWrong > 0) {
                                    break;
                                } else {
                                    if (hits >= 1) {
                                        presenter.score = overall; //测评最终得分
                                        matchScore = overall;
                                    }
                                }

                            }


                        } else if (presenter.windowBean.getChivoxDataBean().getWords_attr().equals("5")) {
                            // Type 5 compares the recognised words in result.align with the right
                            // and wrong answers. If align is absent, getJSONArray throws, the
                            // catch leaves jsonArray empty, and the block below is skipped with
                            // matchScore left at 0.
                            JSONArray jsonArray = new JSONArray();
                            presenter.answerJson = jsonObject.getJSONObject("result").toString();
                            try {
                                jsonArray = jsonObject.getJSONObject("result").getJSONArray("align");
                            } catch (Exception e) {
                                if (jsonArray.length() <= 0) {
                                    JSONArray placeholderArray = new JSONArray();
                                    // 向 JSONArray 中添加一个 JSONObject
                                    JSONObject obj = new JSONObject();
                                    obj.put("txt", "null"); // 添加键值对
                                    placeholderArray.put(obj); // 添加到 JSONArray 中
                                }
                            }
                            //对比答案进行分级

                            if (jsonArray != null && jsonArray.length() > 0) {
                                List<String> rightAnswers = new ArrayList<>();
                                List<String> wrongAnswers = new ArrayList<>();

                                // Both lists are copied into local ArrayLists before matching, and
                                // each answer is read from the copy by index.
                                for (String rightAnswerStr : presenter.windowBean.getChivoxDataBean().getRightList()) {
                                    rightAnswers.add(rightAnswerStr);
                                }
                                for (String wrongAnswerStr : presenter.windowBean.getChivoxDataBean().getWrongList()) {
                                    wrongAnswers.add(wrongAnswerStr);
                                }
                                for (int i = 0; i < rightAnswers.size(); i++) {
                                    // 判断 rightList正确答案是否存在于 JSON 数组中的 txt 属性
                                    String rightAnswersTemp1 = rightAnswers.get(i);
                                    // Each answer is normalised with ChivoxTextUtils.formatText
                                    // and split on single spaces. Answers with several words take
                                    // the word-by-word path; a single word needs an exact match
                                    // with an align txt.
                                    rightAnswersTemp1 = ChivoxTextUtils.formatText(rightAnswersTemp1);
                                    LogUtils.log("testright000", rightAnswersTemp1);
                                    LogUtils.log("testright000000", rightAnswersTemp1);
                                    String[] rightAnswersTemp = rightAnswersTemp1.split(" ");
                                    LogUtils.log("testright0", rightAnswersTemp.length + "___" + rightAnswersTemp[0] + "___" + rightAnswersTemp1);
                                    if (rightAnswersTemp.length > 1) {
                                        int rightStr = 0;
                                        // Every pair of answer word and align txt where the word
                                        // contains the txt adds 1. The answer counts once the
                                        // tally reaches its word count. For example, answer "red
                                        // car" with align txts [red, car]: "red" holds "red" (1),
                                        // "car" holds "car" (2), and 2 >= 2 adds 1 to matchScore.
                                        for (String txt : rightAnswersTemp) {
                                            LogUtils.log("testright1", txt + "___");
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                String rightTxt = jsonArray.getJSONObject(j).optString("txt");
                                                LogUtils.log("testright2", txt + "___" + rightTxt);
                                                if (txt.contains(rightTxt)) {
                                                    rightStr += 1;
                                                }

                                            }
                                        }
                                        LogUtils.log("testright3", rightStr + "___" + rightAnswersTemp.length);
                                        // The tally can exceed the word count when one word
                                        // contains several txts, and >= still counts it as a
                                        // match.
                                        if (rightStr >= rightAnswersTemp.length) {
                                            matchScore += 1;
                                        }
                                    } else {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            String rightTxt = jsonArray.getJSONObject(j).optString("txt");
                                            // Each align entry equal to the single-word answer
                                            // adds 1, so a word that appears twice in align adds
                                            // 2.
                                            if (rightAnswersTemp1.equals(rightTxt)) {
                                                matchScore += 1;
                                            }
                                        }
                                    }


                                }
                                // Wrong answers are checked only after all right answers, with the
                                // same matching rules. Any match resets matchScore to 0, so one
                                // wrong answer cancels every right one found before it.
                                for (int i = 0; i < wrongAnswers.size(); i++) {
                                    // 判断 wrongList错误答案是否存在于 JSON 数组中的 txt 属性
                                    String rightAnswersTemp = wrongAnswers.get(i);
                                    rightAnswersTemp = ChivoxTextUtils.formatText(rightAnswersTemp);
                                    LogUtils.log("testright000", rightAnswersTemp);
                                    LogUtils.log("testright000000", rightAnswersTemp);
                                    String[] rightAnswersTemp1 = rightAnswersTemp.split(" ");
                                    LogUtils.log("testright0", rightAnswersTemp1.length + "___" + rightAnswersTemp1[0] + "___" + rightAnswersTemp);
                                    if (rightAnswersTemp1.length > 1) {
                                        int rightStr = 0;
                                        for (String txt : rightAnswersTemp1) {
                                            LogUtils.log("testright1", txt + "___");
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                String rightTxt = jsonArray.getJSONObject(k).optString("txt");
                                                LogUtils.log("testright2", txt + "___" + rightTxt);
                                                if (txt.contains(rightTxt)) {
                                                    rightStr += 1;
                                                }

                                            }
                                        }
                                        LogUtils.log("testright3", rightStr + "___" + rightAnswersTemp1.length);
                                        if (rightStr >= rightAnswersTemp1.length) {
                                            matchScore = 0;//只要有一个错误答案匹配成功，得分归0
                                        }
                                    } else {
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            String rightTxt = jsonArray.getJSONObject(k).optString("txt");
                                            if (rightAnswersTemp.equals(rightTxt)) {
                                                matchScore = 0;
                                            }
                                        }
                                    }
                                }

                            }

                        } else if (presenter.windowBean.getChivoxDataBean().getWords_attr().equals("7")) {
                            /*根据matched和overall取得分*/
                            presenter.answerJson = jsonObject.getJSONObject("result").toString();
                            // Type 7: a non-empty recscore.matched gives matchScore 0; otherwise
                            // overall becomes both matchScore and presenter.score. status_code is
                            // only logged. A missing recscore makes getJSONObject throw
                            // JSONException, which ends the task in the catch below.
                            int statuCode = jsonObject.getJSONObject("result").getJSONObject("recscore").getInt("status_code");
                            int overall = jsonObject.getJSONObject("result").optInt("overall", 0);
                            String matched = jsonObject.getJSONObject("result").getJSONObject("recscore").optString("matched");
                            if (!StringUtils2.isEmpty(matched)) {
                                matchScore = 0;
                            } else {
                                presenter.score = overall;
                                matchScore = overall;
                            }
                            LogUtils.log("testoverall", overall + "__" + statuCode + "__" + matchScore);
                        }
                        // 按下标对应的得分区间选出星级和视频
                        for (int i = 0; i < presenter.windowBean.getChivoxDataBean().getOpenChivoxBeans().size(); i++) {
                            // Bands are chosen by position. Index 0 applies only when matchScore
                            // is 0. Index 1 applies when the score is non-zero and within its
                            // min..max. Index 2 applies when the score is at least its min. Later
                            // indices override earlier ones, and indices past 2 are ignored. For
                            // example, with bands 0, 1..2 and min 3, a score of 2 picks index 1's
                            // star and video.
                            ToefSubjectWindowBean.OpenChivoxBean item = presenter.windowBean.getChivoxDataBean().getOpenChivoxBeans().get(i);
                            LogUtils.log("testmincount111", matchScore + "__" + item.getMin_answer());
                            // The bounds are stored as strings; non-numeric text makes
                            // Integer.parseInt throw NumberFormatException, which the
                            // JSONException handler does not catch, so it propagates out of run.
                            int minAnswer = Integer.parseInt(item.getMin_answer());
                            int maxAnswer = Integer.parseInt(item.getMax_answer());
                            LogUtils.log("testgetstar0", matchScore + "__" + minAnswer + "__" + maxAnswer);
                            if (i == 0) {
                                LogUtils.log("testgetstar01", matchScore + "__" + minAnswer + "__" + maxAnswer);
                                if (matchScore == 0) {
                                    starLevel = item.getStar();
                                    url = item.getVideo();
                                }
                            } else if (i == 1) {
                                LogUtils.log("testgetstar02", matchScore + "__" + minAnswer + "__" + maxAnswer);
                                if (matchScore >= minAnswer && matchScore <= maxAnswer && matchScore != 0) {
                                    starLevel = item.getStar();
                                    url = item.getVideo();
                                }
                            } else if (i == 2) {
                                LogUtils.log("testgetstar033", matchScore + "__" + minAnswer + "__" + maxAnswer);
                                if (matchScore >= minAnswer) {
                                    starLevel = item.getStar();
                                    url = item.getVideo();
                                }
                            }

                        }
                        // For type 5 the reported score follows the star: 1 gives 40, 2 gives 70
                        // and 3 gives 99. Any other star leaves presenter.score unchanged.
                        if (presenter.windowBean.getChivoxDataBean().getWords_attr().equals("5")) {
                            if (starLevel == 1) {
                                presenter.score = 40;
                            } else if (starLevel == 2) {
                                presenter.score = 70;
                            } else if (starLevel == 3) {
                                presenter.score = 99;
                            }
                        }

                    } else {
                        // 其他题型直接按照返回的评分进行星级评定
                        presenter.answerJson = resultJson;
                        // Other types use the engine score directly. A score at or below
                        // thirdSizeStep3 keeps star 1, a score above it up to thirdSizeStep4 gives
                        // 2, and a higher one gives 3.
                        presenter.score = score;
                        LogUtils.log("testmincount111334", score + "__");
                        if (score > SizeConfig.getInstance().thirdSizeStep3) {
                            if (score <= SizeConfig.getInstance().thirdSizeStep4) {
                                starLevel = 2;
                            } else {
                                starLevel = 3;
                            }
                        }
                        LogUtils.log("testmincount11122", starLevel + "__");
                    }
                    // Every band with a non-empty video whose star equals starLevel sets url to
                    // the md5-named file under toefDir if that file exists, or to the remote
                    // address if not. This replaces the url chosen by the bands above, and the
                    // last matching band wins.
                    for (final ToefSubjectWindowBean.OpenChivoxBean item : presenter.windowBean.getChivoxDataBean().getOpenChivoxBeans()) {
                        if (!StringUtils2.isEmpty(item.getVideo())) {
                            LogUtils.log("testlocalvideo", item.getStar() + "___" + starLevel);
                            if (item.getStar() == starLevel) {
                                //得到本地文件
                                File file = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(item.getVideo()));
                                url = file.getAbsolutePath();
                                // 检查文件是否存在
                                if (!FileUtils2.fileExists(url)) {
                                    // 本地文件不存在时使用网络地址
                                    url = item.getVideo();
                                }
                            }
                        }
                    }
                    LogUtils.log("testmincount111url", presenter.paused + "_" + starLevel + "__" + url);
                    // Star and video are stored on the presenter before the post, so they remain
                    // there when playback is deferred through needsResume instead of played now.
                    presenter.starLevel = starLevel;
                    presenter.courseId = url;
                    presenter.activity.runOnUiThread(() -> {
                        // While paused, playback is not started; needsResume records that a star
                        // video is waiting.
                        if (!presenter.paused) {
                            presenter.needsResume = false;
                            presenter.playStarSound(presenter.starLevel, presenter.courseId);
                        } else {
                            presenter.needsResume = true;
                        }
                    });
                    // The chivoxing flag is cleared on the worker right after the post. A
                    // JSONException skips this line and the UI post, leaving the flag and the
                    // previous star and video unchanged.
                    ChivoxInstance.getInstance(presenter.activity).setChivoxing(false);
                } catch (JSONException e) {
                    // A parse failure is only logged: no toast, no star video and no restart of
                    // recording.
                    e.printStackTrace();
                    LogUtils.log("testmincount111221", e.toString() + "__" + starLevel);
                }
            }
        });
    }
}
