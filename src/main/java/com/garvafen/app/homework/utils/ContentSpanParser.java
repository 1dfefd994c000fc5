/*
 * Wraps text in a Spannable and turns its web addresses into clickable URL spans; null content
 * gives an empty Spannable.
 */
package com.garvafen.app.homework.utils;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

/**
 * 把评论/作业的文字内容转成 Spannable，其中的网址变成可点击链接。
 */
public class ContentSpanParser {

    public static Spannable parse(Activity activity, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        // Only web URLs are linked; phone numbers and e-mail addresses stay plain.
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        return builder;
    }
}
