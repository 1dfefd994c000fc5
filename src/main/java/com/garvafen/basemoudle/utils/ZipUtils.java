/*
 * Extracts each entry of a zip archive into a destination directory, creating the directory first.
 * Every file is copied through one shared 8 KB buffer. Each entry's path is resolved canonically
 * and must stay under the destination; the first entry that escapes aborts the run with an
 * IOException, and files already written stay in place.
 */
package com.garvafen.basemoudle.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压 zip 文件到指定目录（目录不存在时创建；条目路径跳出目标目录的会被拒绝）。
 */
public class ZipUtils {

    public static void unzipFile(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        // The trailing separator makes the prefix test exact: with dest /data/a, an entry
        // resolving to /data/ab/x does not start with /data/a/ and is rejected.
        String destCanonical = dest.getCanonicalPath() + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                // An entry such as ../x resolves outside dest and fails here before anything is
                // written for it.
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Missing parent directories are created on demand, so a file entry does not
                // depend on a directory entry coming before it.
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = new BufferedInputStream(zip.getInputStream(entry));
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    os.close();
                }
            }
        } finally {
            zip.close();
        }
    }
}
