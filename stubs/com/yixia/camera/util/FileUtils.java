// Stand-in for Yixia VCamera's com.yixia.camera.util.FileUtils: small file helpers.
package com.yixia.camera.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** True when the file exists and is a file. */
    public static boolean checkFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    public static boolean checkFile(String path) {
        return path != null && path.length() > 0 && checkFile(new File(path));
    }

    /** A folder of that name in the app's external cache (the internal cache when there is none), made if missing. */
    public static File getCacheDiskPath(Context context, String name) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The last segment of a path. */
    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The file's text as UTF-8, or null when it cannot be read. */
    public static String readFile(File file) {
        if (!checkFile(file)) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
