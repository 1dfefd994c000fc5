/*
 * String helpers: human-readable file sizes, filling a format string resource, and the pinyin
 * initial of text found by looking up each character's GB2312 code in a table of range starts.
 */
package app.tracking;

import android.content.Context;

import java.nio.charset.Charset;
import java.text.DecimalFormat;

public class StringUtils2 {
    private final static int GB_OFFSET = 160;
    // GB2312 row * 100 + cell of the first level-1 character of each initial in PINYIN_LETTERS
    // (啊 芭 擦 ... 匝), then the end of level 1.
    private final static int[] PINYIN_CODES = new int[]{1601, 1637, 1833, 2078, 2274,
            2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086,
            4390, 4558, 4684, 4925, 5249, 5590};
    private final static char[] PINYIN_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f',
            'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
            'w', 'x', 'y', 'z'};

    /**
     * Units step by 1024. For 1536 the KB branch gives 1536/1024 = 1.5, formatted by ###.00 as
     * 1.50KB; under 1024 the raw count with bytes is returned.
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("###.00");

        if (fileS < 0) {
            return "error";
        }

        if (fileS < 1024) {
            return fileS + "bytes";
        } else if (fileS < 1048576) {
            return df.format((float) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((float) fileS / 1024 / 1024) + "MB";
        } else {
            return df.format((float) fileS / 1024 / 1024 / 1024) + "GB";
        }
    }

    /**
     * Same steps without units; negatives fall into the first branch and come back as is, and
     * sizes of 1 GiB or more give error.
     */
    public static String formatFileSizeValue(long fileS) {
        DecimalFormat df = new DecimalFormat("###.00");

        if (fileS < 1024) {
            return fileS + "";
        } else if (fileS < 1048576) {
            return df.format((float) fileS / 1024) + "";
        } else if (fileS < 1073741824) {
            return df.format((float) fileS / 1024 / 1024) + "";
        } else {
            return "error";
        }
    }

    public static String formatString(Context context, int stringId, String changeText) {
        String stringContent = context.getText(stringId).toString();
        return String.format(stringContent, changeText);
    }

    public static String getPinyinInitial(String chinese) {
        chinese = chinese.toLowerCase();
        StringBuilder buffer = new StringBuilder();
        for (int i = 0, size = chinese.length(); i < size; i++) {
            byte[] bytes = new String(new char[]{chinese.charAt(i)}).getBytes(Charset.forName("GB2312"));
            // single-byte characters are kept as they are
            if (bytes[0] < 128 && bytes[0] > 0) {
                buffer.append(new String(new char[]{chinese.charAt(i)}));
            } else
                buffer.append(getPinyinLetter(bytes));
        }
        // Only the first character of the built string is returned, and empty input makes
        // substring throw.
        return buffer.toString().substring(0, 1);
    }

    /**
     * Subtracting 160 from the signed bytes wraps to the row and cell: 0xB0 0xA1 become 16 and 1,
     * key 1601, the first range, giving 'a'.
     */
    private static char getPinyinLetter(byte[] bytes) {
        for (int i = 0, size = bytes.length; i < size; i++)
            bytes[i] -= GB_OFFSET;

        int key = 100 * bytes[0] + bytes[1];
        // Each of the 23 letters owns the range from its code up to the next; keys outside 1601 to
        // 5589 give '-'.
        for (int i = 0; i < 23; i++) {
            if (key >= PINYIN_CODES[i] && key < PINYIN_CODES[i + 1])
                return PINYIN_LETTERS[i];
        }
        return '-';
    }




}
