/*
 * Computes MD5 digests and returns them as 32 lowercase hex characters. md5String and md5Chars
 * turn their text into bytes and pass them to md5Hex, and md5Hex returns null if the digest cannot
 * be computed.
 */
package com.autonavi.ae.gmap.util;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5String(final String source) {
        return md5Chars(source.toCharArray());
    }

    public static String md5Chars(final char source [])
    {
        byte bytes[] = new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            // The cast keeps only the low 8 bits of each char, so any character above U+00FF loses
            // its high byte.
            bytes[i] = (byte) source[i];
        }
        return md5Hex(bytes);
    }

    public static String md5Hex(final byte source[]) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(source);
            byte digest[] = messagedigest.digest();
            StringBuffer stringbuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int j = digest[i] & 0xff;
                // Pads to two digits: a byte 0x0A becomes "0a", not "a".
                if (j < 16) {
                    stringbuffer.append("0");
                }
                stringbuffer.append(Integer.toHexString(j));
            }
            return stringbuffer.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
