package com.garvafen.app.chivox.util;

/**
 * Text helpers for comparing answers with the speech engine's result, whose per-word "txt" values
 * are lower-case words without punctuation.
 */
public class ChivoxTextUtils {

    /**
     * Brings an answer into the engine's word form: lower case, punctuation other than apostrophes
     * and hyphens replaced by spaces, runs of spaces collapsed and the ends trimmed, so that
     * splitting on " " gives the words. Null gives "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        String result = text.toLowerCase();
        result = result.replaceAll("[^a-z0-9'\\-\\s]", " ");
        result = result.replaceAll("\\s+", " ");
        return result.trim();
    }

    /**
     * Cleans a picture-book page text before it is shown and scored: typographic quotes become
     * plain ones, line breaks and tabs become spaces, runs of spaces collapse and the ends are
     * trimmed. Null gives "".
     */
    public static String cleanText(String text) {
        if (text == null) {
            return "";
        }
        String result = text.replace('\u2018', '\'').replace('\u2019', '\'')
                .replace('\u201C', '"').replace('\u201D', '"');
        result = result.replaceAll("[\r\n\t]", " ");
        result = result.replaceAll(" {2,}", " ");
        return result.trim();
    }

    /** Same cleaning as cleanText, under the name the older dubbing screen uses. */
    public static String formatContent(String text) {
        return cleanText(text);
    }
}
