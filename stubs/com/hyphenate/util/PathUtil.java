// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.PathUtil: where chat files are kept (under java.io.tmpdir, the app's cache folder on Android).
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private final File root = new File(System.getProperty("java.io.tmpdir"), "hyphenate");

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    private File dir(String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
