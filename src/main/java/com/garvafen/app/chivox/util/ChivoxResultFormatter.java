/*
 * Turns Chivox scoring details into coloured text by comparing each score with a pass score. Both
 * public entry points end in the JSONArray overload of format. For word scoring it builds the text
 * from phone entries, or colours the whole reference text by the word score. Otherwise
 * collectWords flattens the details into word entries, and colorWords finds each one in the
 * reference text in order. color applies one span per range.
 */
package com.garvafen.app.chivox.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chivox.core.CoreType;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.SizeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 把驰声测评结果做成带颜色的文字：得分低于及格线的部分标红，其余标绿。
 * 单词测评（en_word_score）显示音素（结果里有 phone 时），句子/段落测评按单词给原文上色。
 * 及格线用 SizeConfig 的分数档（调用方传入，实时测评用 sizeStep2）。
 */
public class ChivoxResultFormatter {

    private static final int COLOR_GOOD = Color.parseColor("#2BB24C");
    private static final int COLOR_BAD = Color.parseColor("#F5222D");

    /**
     * 实时测评结果（含 "result"）。
     */
    public static SpannableStringBuilder format(JSONObject json, String refText, CoreType coreType, boolean cloud, int timeout) {
        // A missing json, result or details all give a null details array. The overload then
        // returns the reference text with no colouring.
        JSONObject result = json == null ? null : json.optJSONObject("result");
        JSONArray details = result == null ? null : result.optJSONArray("details");
        return format(details, refText, coreType, SizeConfig.getInstance().sizeStep2);
    }

    /**
     * 保存下来的测评明细（details 数组）。
     */
    public static SpannableStringBuilder format(JSONArray details, String refText, CoreType coreType, int passScore) {
        String text = refText == null ? "" : refText;
        // Null reference text becomes empty; with no details the text is returned with no spans at
        // all.
        if (details == null || details.length() == 0) {
            return new SpannableStringBuilder(text);
        }
        if (coreType == CoreType.en_word_score) {
            JSONObject word = details.optJSONObject(0);
            JSONArray phones = word == null ? null : word.optJSONArray("phone");
            // With phones, the output is built from the phone symbols themselves rather than from
            // refText, each coloured by its own score.
            if (phones != null && phones.length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < phones.length(); i++) {
                    JSONObject phone = phones.optJSONObject(i);
                    if (phone == null) {
                        continue;
                    }
                    int start = builder.length();
                    builder.append(phone.optString("char"));
                    color(builder, start, builder.length(), phone.optInt("score"), passScore);
                }
                return builder;
            }
            // With no phone list, the whole reference text takes the first entry's score. A
            // missing entry scores 0, which is below any positive pass score.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            color(builder, 0, builder.length(), word == null ? 0 : word.optInt("score"), passScore);
            return builder;
        }
        // Any core type other than word scoring goes through the word-by-word path.
        return colorWords(text, collectWords(details), passScore);
    }

    /**
     * Just another name for the JSONArray format overload.
     */
    public static SpannableStringBuilder buildSpannable(JSONArray details, String refText, CoreType coreType, int passScore) {
        return format(details, refText, coreType, passScore);
    }

    /**
     * 取出所有 {char, score}（段落测评的单词在每句的 snt_details 里）。
     */
    private static List<JSONObject> collectWords(JSONArray details) {
        List<JSONObject> words = new ArrayList<>();
        for (int i = 0; i < details.length(); i++) {
            JSONObject item = details.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // An entry with snt_details is a sentence, and its words are taken from there. An
            // entry without it is treated as a word itself.
            JSONArray sentence = item.optJSONArray("snt_details");
            if (sentence != null) {
                for (int j = 0; j < sentence.length(); j++) {
                    JSONObject w = sentence.optJSONObject(j);
                    if (w != null) {
                        words.add(w);
                    }
                }
            } else {
                words.add(item);
            }
        }
        return words;
    }

    /**
     * 按顺序在原文里找到每个单词并上色（找不到的跳过）。
     */
    private static SpannableStringBuilder colorWords(String text, List<JSONObject> words, int passScore) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Matching runs on a lower-cased copy so it ignores case; Locale.US keeps locale-specific
        // lower-casing rules out.
        String lower = text.toLowerCase(Locale.US);
        int from = 0;
        for (JSONObject w : words) {
            String word = w.optString("char").trim();
            if (word.isEmpty()) {
                continue;
            }
            int start = lower.indexOf(word.toLowerCase(Locale.US), from);
            // A word not found is skipped and from stays put, so later words can still match.
            if (start < 0) {
                continue;
            }
            int end = start + word.length();
            color(builder, start, end, w.optInt("score"), passScore);
            // The next search begins right after this word's end.
            from = end;
        }
        return builder;
    }

    private static void color(SpannableStringBuilder builder, int start, int end, int score, int passScore) {
        // Empty ranges, such as a phone with an empty char, get no span.
        if (end <= start) {
            return;
        }
        // A score equal to the pass score counts as good: with pass 60, a score of 59 is red and
        // 60 is green.
        builder.setSpan(new ForegroundColorSpan(score < passScore ? COLOR_BAD : COLOR_GOOD),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
