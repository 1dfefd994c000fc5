/*
 * Builds a random alphanumeric string, drawing each character uniformly from a 62-character set
 * with SecureRandom.
 */
package com.garvafen.basemoudle.utils;

import java.security.SecureRandom;

/**
 * 随机字符串（数字和大小写字母）。
 */
public class RandomUtils {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        // Length 0 gives an empty string; a negative length makes the StringBuilder constructor
        // throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
