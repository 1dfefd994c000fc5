// Stand-in for Matisse's MimeType (com.zhihu.matisse, not served): the kinds of media the picker offers.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    final String type;

    MimeType(String type) {
        this.type = type;
    }

    /** Whether a picked item's mime type (e.g. "image/jpeg") is of this kind. */
    public boolean matches(String mimeType) {
        return mimeType != null && mimeType.startsWith(type.substring(0, type.indexOf('/') + 1));
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
