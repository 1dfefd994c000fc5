/*
 * Scores one speech-evaluation result and reports a star and a video to the listener's window.
 * run() branches on the data bean's words attribute. For "5", "6" and "7" it parses the JSON into
 * a count: matched right answers, or the overall score. It then matches that count against the
 * bean's open-Chivox ranges to choose a star and video. For any other attribute it places the
 * given point against the SizeConfig thresholds instead. It then prefers a locally cached video
 * for the chosen star and writes the outcome into fields of the window. The finally block posts
 * the result back on the UI thread and clears the instance's Chivoxing flag.
 */
package com.garvafen.app.widget;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ToefSubjectWindowBean;
import com.garvafen.app.chivox.util.ChivoxTextUtils;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;

import app.config.SizeConfig;
import app.tracking.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that does the scoring off the UI thread and hands the outcome to the window reached
 * through the listener.
 */
class ChivoxResultTask implements Runnable {
    /**
     * Raw evaluation JSON; it is parsed only when the words attribute is "5", "6" or "7".
     */
    final String jsonStr;
    /**
     * Score used directly, and set as the window score, for every other words attribute.
     */
    final int point;
    final ChivoxListener outer;
    ChivoxResultTask(ChivoxListener listener, String jsonStr, int point) {
        outer = listener;
        this.jsonStr = jsonStr;
        this.point = point;
    }
    @Override
    public void run() {
        // Star reported when no range matches or the method ends early; the else branch also
        // resets it to 1 explicitly.
        int finalPoint = 1;
        try {
            String finalVideoUrl = "";
            // The window reports the defaults, not the previous item's star and video, if this
            // item returns early or fails before its result is set below.
            outer.window.finalPointC = finalPoint;
            outer.window.finalVideoUrl = finalVideoUrl;
            // A return here still runs the finally block, so endChivoxLogic is posted with the
            // defaults of star 1 and an empty video URL.
            if (outer.window.dataBean == null || outer.window.dataBean.getChivoxDataBean() == null || StringUtils2.isEmpty(outer.window.dataBean.getChivoxDataBean().getWords_attr())) {
                return;
            }
            LogUtils.logMessage("BLChivoxInstance-ToefSubjectWindow ChivoxSuccess Words_attr" + outer.window.dataBean.getChivoxDataBean().getWords_attr());
            // Either a count of matched right answers (for "5") or the overall score (for "6" and
            // "7"), later compared against the answer ranges.
            int count = 0;
            if (outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("5") || outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("6") || outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("7")) {
                // A malformed jsonStr throws JSONException here, which the first catch block logs.
                JSONObject jsonLog = new JSONObject(jsonStr);
                if (outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("6")) {
                    outer.window.chivoxJson = jsonLog.getJSONObject("result").toString();
                    // Each step of the result.details.keywords.item_info path uses a get method,
                    // so a missing level throws instead of yielding an empty list.
                    String itemJson = jsonLog.getJSONObject("result").getJSONObject("details").getJSONObject("keywords").getJSONArray("item_info").toString();
                    // optInt falls back to 0 when "overall" is absent, so a hit with no overall
                    // still leaves count at 0.
                    int overall = jsonLog.getJSONObject("result").optInt("overall", 0);
                    JSONArray jsonArray = new JSONArray(itemJson);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject == null) {
                            return;
                        }
                        // getInt and getString throw if a keyword lacks "hits" or "char". That
                        // aborts scoring, and the window reports the default star.
                        int hits = jsonObject.getInt("hits");
                        String txt = jsonObject.getString("char");
                        int wrongCount = 0;
                        // Counts how often a keyword that was actually hit (hits at least 1)
                        // appears in the wrong list.
                        for (String wrong : outer.window.dataBean.getChivoxDataBean().getWrongList()) {
                            if (hits >= 1 && !StringUtils2.isEmpty(wrong) && wrong.equals(txt)) {
                                wrongCount++;
                            }
                        }
                        // a hit on a wrong keyword stops the scan
                        if (wrongCount > 0) {
                            break;
                        }
                        // Count takes the whole overall score, not the number of hits. For
                        // example, with items b (hits 0) and c (hits 2), overall 85 and wrong list
                        // ["a"], count becomes 85 at c. If a wrong keyword is hit first, count
                        // stays 0.
                        if (hits >= 1) {
                            count = overall;
                            outer.window.score = count;
                        }
                    }
                } else {
                    if (outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("5")) {
                        outer.window.chivoxJson = jsonLog.getJSONObject("result").toString();
                        // If result has no "align" array, align stays empty, the matching below is
                        // skipped, and count stays 0.
                        JSONArray align;
                        try {
                            align = jsonLog.getJSONObject("result").getJSONArray("align");
                        } catch (Exception e) {
                            align = new JSONArray();
                            if (align.length() <= 0) {
                                JSONArray placeholder = new JSONArray();
                                JSONObject json = new JSONObject();
                                json.put("txt", "null");
                                placeholder.put(json);
                            }
                        }
                        if (align != null && align.length() > 0) {
                            // Working copies of the bean's right and wrong answer lists.
                            List<String> datas = new ArrayList<>();
                            List<String> datas1 = new ArrayList<>();

                            for (String right : outer.window.dataBean.getChivoxDataBean().getRightList()) {
                                datas.add(right);
                            }
                            for (String wrong : outer.window.dataBean.getChivoxDataBean().getWrongList()) {
                                datas1.add(wrong);
                            }
                            for (int y = 0; y < datas.size(); y++) {
                                String txt2 = ChivoxTextUtils.formatText(datas.get(y));
                                LogUtils.log("testright000", txt2);
                                LogUtils.log("testright000000", txt2);
                                // Answers are split on single spaces. Repeated spaces yield empty
                                // words, which never match, so such a phrase cannot reach a full
                                // match.
                                String[] words = txt2.split(" ");
                                LogUtils.log("testright0", words.length + "___" + words[0] + "___" + txt2);
                                // A phrase counts only when every word contains some aligned
                                // token. For example, "big red" against tokens "big" and "red"
                                // gives truecount 2 out of 2, so count goes up by one.
                                if (words.length > 1) {
                                    int truecount = 0;
                                    for (String word : words) {
                                        LogUtils.log("testright1", word + "___");
                                        for (int m = 0; m < align.length(); m++) {
                                            String willTxt = align.getJSONObject(m).optString("txt");
                                            LogUtils.log("testright2", word + "___" + willTxt);
                                            // contains() does a substring test. Empty aligned
                                            // tokens are ignored, and each word adds at most one
                                            // to truecount.
                                            if (!StringUtils2.isEmpty(word) && !StringUtils2.isEmpty(willTxt) && word.contains(willTxt)) {
                                                truecount++;
                                                break;
                                            }
                                        }
                                    }
                                    LogUtils.log("testright3", truecount + "___" + words.length);
                                    // truecount cannot exceed words.length, so this test means
                                    // every word matched.
                                    if (truecount >= words.length) {
                                        ++count;
                                    }

                                } else {
                                    for (int m = 0; m < align.length(); m++) {
                                        String willTxt = align.getJSONObject(m).optString("txt");
                                        // A single-word answer must equal an aligned token
                                        // exactly, and counts once; the following right answer
                                        // is still checked in this pass.
                                        if (!StringUtils2.isEmpty(txt2) && txt2.equals(willTxt)) {
                                            ++count;
                                            break;
                                        }
                                    }
                                }
                            }
                            // any matched wrong answer resets the count
                            for (int n1 = 0; n1 < datas1.size(); n1++) {
                                // Wrong answers use the same normalisation and matching as right
                                // answers, but a match sets count to 0 instead of adding one.
                                String txt2 = ChivoxTextUtils.formatText(datas1.get(n1));
                                LogUtils.log("testright000", txt2);
                                LogUtils.log("testright000000", txt2);
                                String[] words = txt2.split(" ");
                                LogUtils.log("testright0", words.length + "___" + words[0] + "___" + txt2);
                                if (words != null && words.length > 1) {
                                    int truecount = 0;
                                    for (String word : words) {
                                        LogUtils.log("testright1", word + "___");
                                        for (int m = 0; m < align.length(); m++) {
                                            JSONObject withAlignObject = align.getJSONObject(m);
                                            if (withAlignObject == null) {
                                                return;
                                            }
                                            String willTxt = withAlignObject.optString("txt");
                                            LogUtils.log("testright2", word + "___" + willTxt);
                                            if (!StringUtils2.isEmpty(word) && !StringUtils2.isEmpty(willTxt) && word.contains(willTxt)) {
                                                truecount++;
                                                break;
                                            }
                                        }
                                    }
                                    LogUtils.log("testright3", truecount + "___" + words.length);
                                    // This runs after all right answers are counted, so a matched
                                    // wrong phrase wipes out every right match found earlier.
                                    if (truecount >= words.length) {
                                        count = 0;
                                    }
                                } else {
                                    for (int m = 0; m < align.length(); m++) {
                                        JSONObject withAlignObject = align.getJSONObject(m);
                                        if (withAlignObject == null) {
                                            return;
                                        }
                                        String willTxt = withAlignObject.optString("txt");
                                        if (!StringUtils2.isEmpty(txt2) && txt2.equals(willTxt)) {
                                            // Counted once; the next wrong answer is still checked.
                                            count = 0;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("7")) {
                        outer.window.chivoxJson = jsonLog.getJSONObject("result").toString();
                        // status_code only feeds the log line below; scoring depends on overall
                        // and matched alone.
                        int status_code = jsonLog.getJSONObject("result").getJSONObject("recscore").optInt("status_code");
                        int overall = jsonLog.getJSONObject("result").optInt("overall", 0);
                        String matched = jsonLog.getJSONObject("result").getJSONObject("recscore").optString("matched");
                        // Any non-empty "matched" value forces count to 0, and the window score is
                        // left as it was. Otherwise the overall score becomes both count and
                        // window score.
                        if (!StringUtils2.isEmpty(matched)) {
                            count = 0;
                        } else {
                            count = overall;
                            outer.window.score = count;
                        }
                        LogUtils.log("testoverall", overall + "__" + status_code + "__" + count);

                    }
                }
                // pick the star and video of the answer range the count falls into
                for (int k = 0; k < outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().size(); k++) {
                    // minStr is only logged; the bounds used for matching are parsed again just
                    // below.
                    String minStr = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(k).getMin_answer();
                    LogUtils.log("testmincount111", count + "__" + minStr);
                    // Min_answer and Max_answer must be numeric strings. Otherwise
                    // NumberFormatException aborts the method, and the window reports the default
                    // star.
                    int min = Integer.parseInt(outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(k).getMin_answer());
                    int max = Integer.parseInt(outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(k).getMax_answer());
                    LogUtils.log("testgetstar0", count + "__" + min + "__" + max);
                    // The first range is chosen only when count is 0; its parsed min and max are
                    // not compared.
                    if (k == 0) {
                        LogUtils.log("testgetstar01", count + "__" + min + "__" + max);
                        if (count == 0) {
                            finalPoint = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(0).getStar();
                            finalVideoUrl = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(0).getVideo();
                        } else {
                            continue;
                        }
                    } else if (k == 1) {
                        LogUtils.log("testgetstar02", count + "__" + min + "__" + max);
                        // The second range is inclusive at both ends and never applies to a zero
                        // count.
                        if (count >= min && count <= max && count != 0) {
                            finalPoint = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(1).getStar();
                            finalVideoUrl = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(1).getVideo();
                        }
                    } else if (k == 2) {
                        LogUtils.log("testgetstar033", count + "__" + min + "__" + max);
                        // The third range checks only its minimum and is tested after the second,
                        // so it wins on overlap. With count 5, a second range of 1 to 5 and a
                        // third min of 4, the third range's star and video are kept. Entries past
                        // index 2 are parsed but never chosen.
                        if (count >= min) {
                            finalPoint = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(2).getStar();
                            finalVideoUrl = outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans().get(2).getVideo();
                        }
                    }
                }
                // For "5" the window score comes from the star: 1 gives 40, 2 gives 70 and 3 gives
                // 99. Any other star leaves the score unchanged.
                if (outer.window.dataBean.getChivoxDataBean().getWords_attr().equals("5")) {
                    if (finalPoint == 1) {
                        outer.window.score = 40;
                    } else if (finalPoint == 2) {
                        outer.window.score = 70;
                    } else if (finalPoint == 3) {
                        outer.window.score = 99;
                    }
                }
            } else {
                // For other attributes the raw string and the given point are stored unchanged.
                outer.window.chivoxJson = jsonStr;
                outer.window.score = point;
                LogUtils.log("testmincount111334", point + "__");
                finalPoint = 1;
                // point up to thirdSizeStep3 gives star 1, above it up to thirdSizeStep4 gives 2,
                // and anything higher gives 3.
                if (point > SizeConfig.getInstance().thirdSizeStep3) {
                    if (point <= SizeConfig.getInstance().thirdSizeStep4) {
                        finalPoint = 2;
                    } else {
                        finalPoint = 3;
                    }
                }
                LogUtils.log("testmincount11122", finalPoint + "__");
            }
            // prefer a locally stored copy of the video for the chosen star
            for (ToefSubjectWindowBean.OpenChivoxBean openChivoxBean : outer.window.dataBean.getChivoxDataBean().getOpenChivoxBeans()) {
                if (!StringUtils2.isEmpty(openChivoxBean.getVideo())) {
                    LogUtils.log("testlocalvideo", openChivoxBean.getStar() + "___" + finalPoint);
                    if (openChivoxBean.getStar() == finalPoint) {
                        // Cached videos are looked up in toefDir under the md5 of their URL. The
                        // remote URL is used when no such file exists.
                        finalVideoUrl = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(openChivoxBean.getVideo())).getAbsolutePath();
                        if (!FileUtils2.fileExists(finalVideoUrl)) {
                            finalVideoUrl = openChivoxBean.getVideo();
                        }
                    }
                }
            }
            LogUtils.log("testmincount111url", outer.window.isPause + "_" + finalPoint + "__" + finalVideoUrl);
            // These fields change only on a complete pass; any exception above leaves the defaults
            // written at the start.
            outer.window.finalPointC = finalPoint;
            outer.window.finalVideoUrl = finalVideoUrl;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.log("testmincount111221", e.toString()+"__"+finalPoint);
            LogUtils.logMessage("BLChivoxInstance-ToefSubjectWindow ChivoxSuccess JSONException e" + e.getMessage() + e.getCause());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logMessage("BLChivoxInstance-ToefSubjectWindow ChivoxSuccess Exception getMessage " + e.getMessage() + "  getCause  " + e.getCause() + "  e.tostring " + e.toString());
        } finally {
            // The finally block runs after success, an early return or an exception. The lambda
            // reads finalPointC and finalVideoUrl when it runs on the UI thread, not when it is
            // posted.
            outer.window.mActivity.get().runOnUiThread(() -> {
                // While the window is paused, the result is not delivered; isNeedContinue records
                // that it is still pending.
                if (!outer.window.isPause) {
                    outer.window.isNeedContinue = false;
                    outer.window.endChivoxLogic(outer.window.finalPointC, outer.window.finalVideoUrl);
                } else {
                    outer.window.isNeedContinue = true;
                }
            });
            // Cleared on this worker thread straight after posting, so it can be false before the
            // UI-thread lambda has run.
            ChivoxInstance.getInstance(outer.window.mActivity.get()).setChivoxing(false);
        }
    }

}
