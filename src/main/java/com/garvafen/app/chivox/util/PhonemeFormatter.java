/*
 * Maps phoneme labels from scoring results to display symbols using a fixed table filled in the
 * constructor. format looks a label up after trimming and lower-casing it. When there is no match
 * it falls back to the label exactly as given. Each instance builds its own map, so a caller that
 * formats many labels can keep one instance.
 */
package com.garvafen.app.chivox.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 把驰声评测结果里的音素标注（ARPAbet 风格，如 "ih"、"th"）转成显示用的国际音标；
 * 不认识的标注原样返回。
 */
public class PhonemeFormatter {

    /**
     * Keys are lower-case labels; values are the display symbols.
     */
    private final Map<String, String> symbols = new HashMap<String, String>();

    public PhonemeFormatter() {
        // 元音
        symbols.put("aa", "ɑː");
        symbols.put("ae", "æ");
        symbols.put("ah", "ʌ");
        symbols.put("ao", "ɔː");
        symbols.put("aw", "aʊ");
        symbols.put("ax", "ə");
        symbols.put("ay", "aɪ");
        symbols.put("eh", "e");
        symbols.put("er", "ɜː");
        symbols.put("ey", "eɪ");
        symbols.put("ih", "ɪ");
        symbols.put("iy", "iː");
        symbols.put("ow", "əʊ");
        symbols.put("oy", "ɔɪ");
        symbols.put("uh", "ʊ");
        symbols.put("uw", "uː");
        // 辅音
        symbols.put("b", "b");
        symbols.put("ch", "tʃ");
        symbols.put("d", "d");
        symbols.put("dh", "ð");
        symbols.put("f", "f");
        symbols.put("g", "g");
        symbols.put("hh", "h");
        symbols.put("jh", "dʒ");
        symbols.put("k", "k");
        symbols.put("l", "l");
        symbols.put("m", "m");
        symbols.put("n", "n");
        symbols.put("ng", "ŋ");
        symbols.put("p", "p");
        symbols.put("r", "r");
        symbols.put("s", "s");
        symbols.put("sh", "ʃ");
        symbols.put("t", "t");
        symbols.put("th", "θ");
        symbols.put("v", "v");
        symbols.put("w", "w");
        symbols.put("y", "j");
        symbols.put("z", "z");
        symbols.put("zh", "ʒ");
    }

    public String format(String label) {
        if (label == null) {
            // Null gives an empty string, never null.
            return "";
        }
        // The lookup ignores case and surrounding whitespace: " TH " finds "th" and gives θ.
        String symbol = symbols.get(label.trim().toLowerCase());
        // Unknown labels come back untrimmed, exactly as passed.
        return symbol != null ? symbol : label;
    }
}
