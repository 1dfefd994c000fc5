/*
 * Groups string helpers: whitespace-aware blank checks, comparison, regex validation, answer
 * normalization and URL query suffixing. It also covers dp-to-pixel conversion, text measurement,
 * timestamp formatting and parsing, and turning a list into a Base64 string of its Java-serialized
 * bytes and back. Most public methods are aliases that forward to one worker per group, so a
 * change to the worker reaches every alias. The only state is three precompiled regular
 * expressions.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具类：判空、比较、dp 转换、时间格式化、文字测量，以及列表与字符串的互转
 * （列表经 Java 序列化后 Base64 编码，存入 SharedPreferences 再读回）。
 * 很多方法名是同一功能的不同叫法（isEmpty/isBlank/isEmptyString...，dip2px/dp2px/dpToPx...）。
 */
public class StringUtils2 {

    /**
     * matches() needs the whole string to be digits, so "12a", "-5" and the empty string fail; any
     * length passes, even beyond long range.
     */
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    /**
     * Applied to trimmed input: exactly 11 digits with a leading 1, with no spaces, dashes or
     * country prefix.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Scheme http, https or ftp in any case, then at least one non-space character; a host written
     * without a scheme fails.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    // ------------------------------------------------------------ 判空

    /** null、空串或只含空白字符时返回 true */
    public static boolean isEmpty(String input) {
        if (input == null || input.length() == 0) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only space, tab, CR and LF count as blank. Other whitespace, such as the full-width
            // space U+3000 or a form feed, makes the text non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyString(String input) {
        return isEmpty(input);
    }

    public static boolean isEmptyText(String input) {
        return isEmpty(input);
    }

    public static boolean isBlank(String input) {
        return isEmpty(input);
    }

    public static boolean isBlankString(String input) {
        return isEmpty(input);
    }

    public static boolean isNullOrEmpty(String input) {
        return isEmpty(input);
    }

    /**
     * isNotEmpty and isValid negate the same whitespace-aware check, so "  " is not valid.
     */
    public static boolean isNotEmpty(String input) {
        return !isEmpty(input);
    }

    public static boolean isValid(String input) {
        return !isEmpty(input);
    }

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }

    // ------------------------------------------------------------ 比较

    /** 两个字符串内容相同（都为 null 也算相同） */
    public static boolean isEqual(String a, String b) {
        // Case-sensitive: "A" and "a" differ.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean contains(String source, String part) {
        // False when either side is null; an empty part is found in any non-null source.
        return source != null && part != null && source.contains(part);
    }

    /** 两个数组含有相同的元素（不论顺序） */
    public static boolean sameElements(String[] a, String[] b) {
        if (a == null || b == null) {
            // Both null counts as equal, one null as different.
            return a == b;
        }
        if (a.length != b.length) {
            return false;
        }
        // Sorting copies leaves the callers' arrays in their order. Duplicates count, so [a, a, b]
        // and [a, b, b] differ, and a null element makes the sort throw.
        String[] x = a.clone();
        String[] y = b.clone();
        Arrays.sort(x);
        Arrays.sort(y);
        return Arrays.equals(x, y);
    }

    /** 在数组末尾追加一个元素，返回新数组 */
    public static String[] append(String[] array, String item) {
        // A null array becomes a one-element array; otherwise a new array one longer is returned
        // and the input is not changed.
        if (array == null) {
            return new String[]{item};
        }
        String[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = item;
        return result;
    }

    // ------------------------------------------------------------ 校验

    public static boolean isNumeric(String input) {
        return input != null && DIGITS.matcher(input).matches();
    }

    public static boolean isNumber(String input) {
        return isNumeric(input);
    }

    public static boolean isDigits(String input) {
        return isNumeric(input);
    }

    /** 11 位、以 1 开头的手机号 */
    public static boolean isPhoneNumber(String input) {
        return input != null && PHONE.matcher(input.trim()).matches();
    }

    public static boolean isMobile(String input) {
        return isPhoneNumber(input);
    }

    public static boolean isUrl(String input) {
        return input != null && URL.matcher(input.trim()).matches();
    }

    public static boolean isValidUrl(String input) {
        return isUrl(input);
    }

    // ------------------------------------------------------------ 答案比较前的整理

    /** 全角字符转半角、中文标点和弯引号转英文标点，并去掉首尾空白 */
    public static String normalize(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '\u3000') {
                c = ' ';
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                c = (char) (c - 0xFEE0);
            } else if (c == '\u2018' || c == '\u2019') {
                c = '\'';
            } else if (c == '\u201C' || c == '\u201D') {
                c = '"';
            } else if (c == '\u3002') {
                c = '.';
            } else if (c == '\u3001') {
                c = ',';
            }
            sb.append(c);
        }
        // Trimming after conversion also removes leading or trailing ideographic spaces, which
        // were turned into plain spaces above.
        return sb.toString().trim();
    }

    public static String normalizeAnswer(String input) {
        return normalize(input);
    }

    /** 去掉所有空白字符 */
    public static String removeWhitespace(String input) {
        if (input == null) {
            return "";
        }
        // Java's \s matches only ASCII whitespace, so a full-width space survives unless normalize
        // runs first.
        return input.replaceAll("\\s+", "");
    }

    public static String cleanAnswer(String input) {
        return removeWhitespace(input);
    }

    public static String stripSpaces(String input) {
        return removeWhitespace(input);
    }

    public static String trimValue(String input) {
        return input == null ? "" : input.trim();
    }

    public static String substring(int start, int end, String input) {
        if (input == null) {
            return "";
        }
        // Indexes are clamped into the string, and the string is the last argument. For "hello",
        // (-2, 10) gives "hello", and (4, 2) gives "" because end is raised to start.
        start = Math.max(0, Math.min(start, input.length()));
        end = Math.max(start, Math.min(end, input.length()));
        return input.substring(start, end);
    }

    // ------------------------------------------------------------ 链接

    /** 保证链接带有查询串，调用方在后面拼接 "&xxx=..." */
    public static String buildUrl(String url) {
        // Example: "a/b" becomes "a/b?", so appending "&k=v" gives "a/b?&k=v". A URL that already
        // holds ? anywhere is returned unchanged, and null gives "?".
        if (url == null) {
            return "?";
        }
        return url.contains("?") ? url : url + "?";
    }

    public static String formatUrl(String url) {
        return buildUrl(url);
    }

    public static String normalizeUrl(String url) {
        return buildUrl(url);
    }

    // ------------------------------------------------------------ 尺寸

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5 and becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static float dp2pxFloat(Context context, float dpValue) {
        // The same product left unrounded, so 27.5 in the example above.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /** 语音条宽度：按 dp 给出，返回像素 */
    public static int calcVoiceWidth(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    // ------------------------------------------------------------ 文字测量

    /** 指定字号（像素）下文字的宽度 */
    public static float getTextWidth(String text, float textSize) {
        if (text == null) {
            return 0;
        }
        // A fresh Paint with the default typeface, so the width ignores any custom font, style or
        // letter spacing a TextView may use.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public static float measureTextWidth(String text, float textSize) {
        return getTextWidth(text, textSize);
    }

    public static float measureTextLength(String text, float textSize) {
        return getTextWidth(text, textSize);
    }

    /** 指定字号（像素）下一行文字的高度 */
    public static float getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full glyph height without extra leading,
        // rounded up to whole pixels.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    public static float measureLineHeight(float textSize) {
        return getTextHeight(textSize);
    }

    public static float lineHeightOf(float textSize) {
        return getTextHeight(textSize);
    }

    /** 给定画笔下一行文字的高度 */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    // ------------------------------------------------------------ 时间

    /** 按 pattern 格式化毫秒时间戳 */
    public static String formatTime(long millis, String pattern) {
        // Uses the device default locale, unlike DateUtil's fixed Locale.CHINA, so month and day
        // names follow the system language.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 秒级时间戳格式化为 yyyy-MM-dd HH:mm */
    public static String formatTime(long seconds) {
        // Input is in seconds and is turned into milliseconds first.
        return formatTime(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /** 按 pattern 格式化当前时间 */
    public static String formatDate(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /** 把 yyyy-MM-dd HH:mm:ss（或 yyyy-MM-dd）日期字符串转成毫秒，失败返回 0 */
    public static long toTimeMillis(String date) {
        if (isEmpty(date)) {
            return 0;
        }
        // Picks the pattern by trimmed length: "yyyy-MM-dd" has 10 characters and uses the
        // date-only pattern, while DateUtil's 19-character year bounds use the full one.
        String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            // Parsed in the default time zone; blank input and parse failures both give 0, which
            // is also the epoch itself.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 毫秒时间戳对应的星期名，如 "星期一" */
    public static String getWeekName(long millis) {
        // Locale.CHINA makes EEEE produce names such as 星期一 whatever the device language.
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(millis));
    }

    // ------------------------------------------------------------ 列表 <-> 字符串

    /** 列表序列化为 Base64 字符串（元素需实现 Serializable），失败返回 null */
    public static String serialize(Object list) {
        if (list == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(list);
            // Closing flushes the ObjectOutputStream buffer; reading the bytes before that could
            // give truncated data.
            oos.close();
            // Base64.DEFAULT inserts line breaks, which decode with the same flag accepts.
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.error("serialize failed: " + e);
            return null;
        }
    }

    /** serialize 的逆操作，失败返回 null */
    public static Object deserialize(String data) throws java.io.IOException, ClassNotFoundException {
        if (isEmpty(data)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            LogUtils.error("deserialize failed: " + e);
            return null;
        }
    }

    /**
     * Despite the name, the output is Base64 of Java serialization, not JSON; the same holds for
     * the three aliases below.
     */
    public static String toJson(List<?> list) {
        return serialize(list);
    }

    public static String listToJson(List<?> list) {
        return serialize(list);
    }

    public static String serializeList(List<?> list) {
        return serialize(list);
    }

    public static String toJsonString(List<?> list) {
        return serialize(list);
    }

    /** 读回 serialize 写出的列表；读不出时返回空列表 */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String data) {
        // Never returns null: blank data, failed decoding or a non-List object all give a new
        // empty ArrayList.
        Object obj;
        try {
            obj = deserialize(data);
        } catch (Exception e) {
            obj = null;
        }
        if (obj instanceof List) {
            // The cast is unchecked, so elements of another type only fail with ClassCastException
            // when the caller reads them as T.
            return (List<T>) obj;
        }
        return new ArrayList<T>();
    }

    /**
     * Declares checked exceptions, but jsonToList catches everything, so none are thrown.
     */
    public static <T> List<T> deserializeList(String data) throws java.io.IOException, ClassNotFoundException {
        return jsonToList(data);
    }

    public static <T> List<T> parseList(String data) {
        return jsonToList(data);
    }

    public static <T> List<T> stringToList(String data) {
        return jsonToList(data);
    }

    /**
     * The same generic list decoding; nothing here is specific to cities.
     */
    public static <T> List<T> toCityList(String data) {
        return jsonToList(data);
    }

    // ------------------------------------------------------------ 文件

    /** content:// 或 file:// Uri 对应的本地路径，取不到返回 null */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Reads the MediaStore DATA column of the first row. A failed query, an empty cursor
            // or a null column value leaves path null, and the cursor is closed in every case.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            LogUtils.error("getPathFromUri failed: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
