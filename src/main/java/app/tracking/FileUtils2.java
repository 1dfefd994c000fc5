/*
 * Static helpers for files and directories on Android. They measure, copy, list and delete trees
 * on disk, read and write app-private and external-storage files, format byte counts and register
 * media with the system gallery. Most methods stand alone and recurse over File.listFiles() or
 * File.list(); deletePath dispatches to deleteFile or deleteDirectoryRecursive, and the copy
 * aliases route through copyFile. Two static fields carry state between calls: list gathers the
 * results of listAllFilesRecursive and is emptied by clearDirectory around each use, and
 * pendingCopyName, when set, names the next file copyFile writes. Errors are mostly caught and
 * logged, then turned into false, null, empty or zero results.
 */
package app.tracking;

import com.garvafen.basemoudle.utils.StringUtils2;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileUtils2 {
    /**
     * Broadcast action that notifyMediaScanDir sends to ask the media scanner to index a whole
     * directory.
     */
    public final static String ACTION_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";
    /**
     * Shared between calls: listAllFilesRecursive appends to it and returns this same object, and
     * clearDirectory empties it before and after its own use.
     */
    static  List<File> list = new ArrayList<File>();
    /**
     * One-shot target name for copyFile; while non-empty, the next copy is written under this name
     * instead of the source's name, and the field is then reset to empty.
     */
    public static String pendingCopyName ="";

    /**
     * Sums the lengths of regular files at any depth, so directories add only their contents. A
     * null path, or a listFiles() result that is null or empty, adds nothing. Example: a.txt of 10
     * bytes plus sub/b of 5 bytes gives 15.
     */
    public static long getTotalSize(File path) {
        long result = 0;
        if (path != null) {
            File[] files = path.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        result += getTotalSize(files[i]);
                    } else {
                        result += files[i].length();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies the contents of oldPath into newPath, creating newPath first. Files are streamed in 5
     * KB chunks under the same names and subdirectories recurse. An exception anywhere ends the
     * remaining copy and is only logged.
     */
    public static void copyDirectory(String oldPath, String newPath) {
        try {
            new File(newPath).mkdirs();
            File oldDir = new File(oldPath);
            String[] file = oldDir.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Avoids a doubled separator when oldPath already ends with one.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(newPath + "/" + (temp.getName()).toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                // The recursive call builds both child paths with "/" and lets the next level
                // create the target subdirectory.
                if (temp.isDirectory()) {
                    copyDirectory(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            LogUtils.log("复制整个文件夹内容操作出错");
            e.printStackTrace();
        }
    }


    /**
     * Reads one byte at a time until end of stream and closes only the buffer, so the caller still
     * owns and must close in.
     */
    public static byte[] readStreamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) out.write(b);
        byte[] bytes = out.toByteArray();
        out.close();
        return bytes;
    }

    /**
     * Buffers the stream in 512-byte chunks, closes it, and decodes with the platform default
     * charset through ByteArrayOutputStream.toString(). Returns null when reading fails.
     */
    public static String readStreamToString(InputStream in) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            in.close();
            return baos.toString();
        } catch (IOException e) {
            LogUtils.logTag("FileTest", e.getMessage());
            return null;
        }

    }

    /**
     * Writes the text into the app-private file fileName. MODE_PRIVATE replaces any earlier
     * content rather than appending. Null text produces an empty file, the bytes use the default
     * charset, and failures are only printed.
     */
    public static void writeInternalFile(Context mContext, String fileName, String string) {
        if (string == null) {
            string = "";
        }
        try {
            String filePath = fileName;
            FileOutputStream fout = mContext.openFileOutput(filePath, Context.MODE_PRIVATE);
            byte[] bytes = string.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Makes sure dir exists, with parents, and returns a handle for fileName inside it; the file
     * itself is not created.
     */
    public static File createFileInDir(String dir, String fileName) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Counts every file and directory below dir, not counting dir itself. A missing dir gives 0.
     * Example: dir holding a.txt and sub/, where sub holds b and c, gives 2 + 2 = 4.
     */
    public static long countEntries(File dir) {
        if (!dir.exists()) {
            return 0;
        }
        long entries = 0;
        File[] files = dir.listFiles();
        entries += files.length;
        for (File file : files) {
            if (file.isDirectory()) {
                // the subdirectory itself is already counted in files.length
                entries += countEntries(file);
            }
        }
        return entries;
    }


    /**
     * Returns File.renameTo's result, so false means the move did not happen.
     */
    public static boolean renameFile(String oldName, String newName) {
        File f1 = new File(oldName);
        File f2 = new File(newName);
        return f1.renameTo(f2);
    }

    /**
     * Writes a fixed text to f.json at the external storage root, only while storage is mounted;
     * failures are logged, not thrown.
     */
    public static void writeDebugFile() {

        try {

            File saveFile = new File(Environment.getExternalStorageDirectory(), "f.json");
            LogUtils.log(" ============ 文件写入路径" + saveFile.getPath());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                FileOutputStream fos = new FileOutputStream(saveFile);
                fos.write("天气不是很好".getBytes());
                fos.close();
                LogUtils.log(" ============ 文件写入成功");
            }
        } catch (Exception e) {
            LogUtils.log(" ============ 文件写入失败");

        }
    }

    /**
     * Reads the whole file with one read() into a buffer sized by available(), then decodes it as
     * UTF-8. Returns null if opening or reading throws.
     */
    public static String readFileFromDir(String dir, String fileName) {
        String result = null;
        try {
            File readFile = new File(dir, fileName);
            LogUtils.log(" ============ 文件读取路径" + readFile.getPath());
            FileInputStream fis = new FileInputStream(readFile);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            result = new String(buffer, "utf8");
            LogUtils.log(" ============ 文件读取成功，您读取的数据为：" + result);
            return result;
        } catch (Exception e) {
            LogUtils.log(" ============ 文件读取失败");
            return result;
        }
    }

    /**
     * Opens an app-private file and hands it to readStreamToString, which closes it. A missing
     * file gives "", while a read error inside readStreamToString gives null.
     */
    public static String readInternalFile(Context mContext, String fileName) {
        try {
            FileInputStream in = mContext.openFileInput(fileName);
            return readStreamToString(in);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike getTotalSize, this adds each subdirectory's own length() on top of its contents. A
     * null argument or a non-directory gives 0.
     */
    public static long getDirectorySize(File dir) {

        long dirSize = 0;

        if (dir == null) {
            return dirSize;
        }

        if (dir.isDirectory() == false) {
            return dirSize;
        }

        for (File file : dir.listFiles()) {

            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirectorySize(file);
            }
        }
        return dirSize;
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }


    /**
     * Uses mkdir, so only the last path segment is created and a missing parent ends in ERROR. Any
     * existing path, file or directory, gives EXITS.
     */
    public static MkdirResult createDirectory(String path) {
        File newFile = new File(path);
        if (newFile.exists()) {
            return MkdirResult.EXITS;
        }
        if (newFile.mkdir()) {
            return MkdirResult.SUCCESS;
        } else {
            return MkdirResult.ERROR;
        }

    }

    /**
     * Outcome of createDirectory; EXITS means the path was already there.
     */
    public static enum MkdirResult {
        SUCCESS,
        EXITS,
        ERROR
    }

    /**
     * A file is passed to deleteFile and a directory is deleted, both by path as given. Returns
     * false when path does not exist here.
     */
    public static boolean deletePath(String path) {


        File f = new File(path);
        if (!f.exists()) {
            return false;
        }

        if (f.isFile()) {
            return deleteFile(path);
        }

        return deleteDirectoryRecursive(path);

    }

    /**
     * Returns only the regular files directly inside absolutePath; subdirectories are neither
     * listed nor entered. A missing or empty path gives an empty list.
     */
    public static List<File> listFiles(String absolutePath) {

        List<File> foundList = new ArrayList<File>();

        SecurityManager sm = new SecurityManager();
        File file = new File(absolutePath);
        String path = absolutePath;
        sm.checkRead(path);

        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File subFile : files) {
                    if (subFile.isFile()) {
                        foundList.add(subFile);
                    }
                }
            }

        }
        return foundList;
    }


    /**
     * Walks the tree depth-first and appends every regular file to the static list, which it
     * returns. Results pile up across calls unless list is cleared first, as clearDirectory does.
     * Each entry that is not a regular file is recursed into as a directory.
     */
    public static List<File> listAllFilesRecursive(String parentPath) {

        SecurityManager sm = new SecurityManager();
        File file = new File(parentPath);
        String path = parentPath;
        sm.checkRead(path);
        for (File subFile : file.listFiles()) {
            if (subFile.isFile()) {
                list.add(subFile);
            } else {
                listAllFilesRecursive(subFile.getAbsolutePath() + File.separator);
            }
        }
        return list;

    }

    /**
     * Returns absolute paths of the direct subdirectories, skipping any whose name starts with
     * "."; the local list shadows the static field. A non-directory path gives an empty list.
     */
    public static List<String> listSubdirectories(String absolutePath) {
        List<String> list = new ArrayList<String>();
        SecurityManager sm = new SecurityManager();
        File file = new File(absolutePath);
        String path = absolutePath;
        sm.checkRead(path);
        if (file.isDirectory()) {
            for (File subFile : file.listFiles()) {
                if (subFile.isDirectory()) {
                    if (subFile.getName().startsWith(".")) {
                        continue;
                    }
                    list.add(subFile.getAbsolutePath());
                }
            }
        }
        return list;
    }

    /**
     * Appends newDirectory straight to the external root string, so it needs a leading separator:
     * "/foo" becomes root + "/foo". Returns true for any non-empty name, whatever mkdir reports.
     */
    public static boolean createDirectoryInExternal(String newDirectory) {
        boolean returnValue = false;
        if (!newDirectory.equals("")) {
            File rootDirectory = Environment.getExternalStorageDirectory();
            File createDirectory = new File(rootDirectory.toString() + newDirectory);
            createDirectory.mkdir();
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Joins path to the external root the same way, so it needs a leading separator; an empty path
     * gives false.
     */
    public static boolean externalPathExists(String path) {
        boolean returnValue = false;
        if (!StringUtils2.isEmpty(path)) {
            File rooDirectory = Environment.getExternalStorageDirectory();
            File directory = new File(rooDirectory.toString() + path);
            returnValue = directory.exists();
        }
        return returnValue;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean pathExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Picks the unit by thresholds of 1024, 1 MiB and 1 GiB, always with two decimals. Example:
     * 1536 → 1536 / 1024 = 1.5 → "1.50KB", and 512 → "512.00B". Zero prints as ".00B" because the
     * "#" digit drops a zero integer part.
     */
    public static String formatFileSize(long bytes) {
        DecimalFormat decimalformat = new DecimalFormat("#.00");
        String s;
        if (bytes < 1024L)
            s = (new StringBuilder()).append(decimalformat.format(bytes)).append("B").toString();
        else if (bytes < 0x100000L)
            s = (new StringBuilder()).append(decimalformat.format((double) bytes / 1024D)).append("KB").toString();
        else if (bytes < 0x40000000L)
            s = (new StringBuilder()).append(decimalformat.format((double) bytes / 1048576D)).append("MB").toString();
        else
            s = (new StringBuilder()).append(decimalformat.format((double) bytes / 1073741824D)).append("G").toString();
        return s;
    }

    /**
     * Builds the directory external root + path + separator, creates it if missing and overwrites
     * filename inside it. Returns true once write() returns, and the finally block closes the
     * stream on every outcome.
     */
    public static boolean writeBytesToExternal(byte[] in, String path, String filename) {
        FileOutputStream out = null;
        boolean returnValue = false;

        String file = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file =
                    Environment.getExternalStorageDirectory() + File.separator + path
                            + File.separator;
        }
        File dir = new File(file);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File de = new File(file + filename);
        try {
            out = new FileOutputStream(de);
            out.write(in);
            returnValue = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return returnValue;
    }

    /**
     * Joins path and filename with no separator, so path must end in one, e.g. "/data/x/" +
     * "a.bin". Otherwise this works like writeBytesToExternal.
     */
    public static boolean writeBytesToPath(byte[] in, String path, String filename) {
        FileOutputStream out = null;
        boolean returnValue = false;

        String file = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file =
                    path;
        }
        File dir = new File(file);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File de = new File(file + filename);
        try {
            out = new FileOutputStream(de);
            out.write(in);
            returnValue = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return returnValue;
    }

    /**
     * Returns free space on external storage in KB: available blocks × block size, divided by 1024
     * in long arithmetic. Example: 1,000,000 blocks × 4096 bytes → 4,000,000 KB. Returns -1 when
     * storage is not mounted and 0 if StatFs throws.
     */
    public static long getAvailableExternalSpace() {
        long availableSpace = 0;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File pathFile = Environment.getExternalStorageDirectory();
                StatFs statfs = new StatFs(pathFile.getPath());
                long bockSize = statfs.getBlockSize();
                long avilableBlocks = statfs.getAvailableBlocks();
                availableSpace = (avilableBlocks * bockSize / 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return -1;
        }

        return availableSpace;
    }

    /**
     * Picks a directory, then reports its free space in MB. With mounted storage it uses the
     * external cache dir, falling back to the internal cache dir and then "". With a secondary
     * card it uses the fixed sdcard-ext path, or the sdcard path if that one is absent. Otherwise
     * it uses the internal cache dir.
     */
    public static double getDiskCacheAvailableMb(Context mContext) {
        String cacheDir = null;
        double allAvailableSpace = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            try {

                cacheDir = mContext.getExternalCacheDir().getPath();
            } catch (Exception e) {
                Log.e("[ImageCache]", "[getDiskCacheDir]", e);
                try {
                    cacheDir = mContext.getCacheDir().getPath();
                } catch (Exception e1) {
                    Log.e("[ImageCache]", "[getDiskCacheDir]", e1);
                    cacheDir = "";
                }

            }

        } else if (NetworkUtils.hasSdCardExt()) {
            cacheDir = "/mnt/sdcard-ext/";

            if (!(new File(cacheDir)).exists()) {
                cacheDir = "/mnt/sdcard/";
                if (!(new File(cacheDir)).exists()) {

                }
            }

        } else {
            cacheDir = mContext.getCacheDir().getPath();
        }

        try {

            // Any failure here, including an empty or missing cacheDir, makes the method return 0.
            StatFs statFs = new StatFs(cacheDir);
            long blockSize = statFs.getBlockSize();

            long availableBlocks = statFs.getAvailableBlocks();

            // The long product is divided by 1024.0 × 1024 in double. Example: 2048 blocks × 4096
            // bytes = 8,388,608 bytes → 8.0.
            allAvailableSpace = blockSize * availableBlocks
                    / (1024.0 * 1024);
        } catch (Exception e) {
            return 0;
        }
        return allAvailableSpace;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Reads the SECONDARY_STORAGE environment variable; the result is null when it is not set,
     * which hasSecondaryStorage checks.
     */
    public static String getSecondaryStoragePath() {
        Map<String, String> map = System.getenv();
        return map.get("SECONDARY_STORAGE");
    }

    public static boolean hasSecondaryStorage() {
        Map<String, String> map = System.getenv();
        return map.containsKey("SECONDARY_STORAGE");
    }

    /**
     * Appends delFile to the external root, so it needs a leading separator. Only a regular file
     * is deleted. Returns true once such a file was found and delete() was called, and false for
     * an empty name or a non-file.
     */
    public static boolean deleteExternalFile(String delFile) {
        boolean returnValue = false;
        SecurityManager sm = new SecurityManager();
        if (!delFile.equals("")) {
            File rooDirectory = Environment.getExternalStorageDirectory();
            File subFile = new File(rooDirectory.toString() + delFile);
            sm.checkDelete(subFile.toString());

            try {
                if (subFile.isFile()) {
                    LogUtils.logTag("DirectoryManager deleteFile", delFile);
                    subFile.delete();
                    returnValue = true;
                }

            } catch (SecurityException e) {
                e.printStackTrace();
            }

            return returnValue;
        }

        return returnValue;
    }

    public static void notifyMediaScanDir(Context context, String dirPath) {
        Intent intent = new Intent(ACTION_SCAN_DIR);
        // The media scanner takes only file Uris.
        Uri uri=Uri.fromFile(new File(dirPath));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Asks the media scanner to index a single file, passed as a file Uri.
     */
    public static void scanMediaFile(Context context, String photo) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri=Uri.fromFile(new File(photo));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Deletes only a regular file; directories and missing paths give false. True means delete()
     * was called, not that it succeeded.
     */
    public static boolean deleteFile(String deleteFile) {
        SecurityManager sm = new SecurityManager();
        boolean returnValue = false;
        File subFile = new File(deleteFile);
        sm.checkDelete(deleteFile);
        if (subFile.isFile()) {
            LogUtils.logTag("DirectoryManager deleteFile", deleteFile);
            subFile.delete();
            returnValue = true;
        }

        return returnValue;

    }

    /**
     * Keeps the dot: "a.mp4" → ".mp4". A name with no dot makes lastIndexOf return -1, and
     * substring(-1) throws StringIndexOutOfBoundsException.
     */
    public static String getFileExtensionWithDot(String fileName) {
        return fileName.substring(fileName.lastIndexOf("."));
    }

    /**
     * "a.mp4" → "mp4". With no dot, lastIndexOf gives -1 and + 1 gives 0, so the whole string
     * comes back: "readme" → "readme". Input that StringUtils2.isEmpty accepts gives "".
     */
    public static String getFileExtension(String fileName) {
        if (StringUtils2.isEmpty(fileName)) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1);
    }

    /**
     * Takes the part after the last separator: "/a/b/c.jpg" → "c.jpg". A string with no separator
     * comes back whole.
     */
    public static String getFileName(String path) {
        if (StringUtils2.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    /**
     * Cuts at the last dot after the name start, so "/a/b/c.tar.gz" → "c.tar".
     */
    public static String getFileNameWithoutExtension(String path) {
        if (StringUtils2.isEmpty(path)) {
            return "";
        }
        int dotIndex = path.lastIndexOf('.');
        int nameStart = path.lastIndexOf(File.separator) + 1;
        // With no dot in the file name, as in "a.b/c", the whole name is returned.
        if (dotIndex < nameStart) {
            return path.substring(nameStart);
        }
        return path.substring(nameStart, dotIndex);
    }

    /**
     * Returns the length in bytes, or 0 when the path does not exist.
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }


    /**
     * Null-tolerant existence check that gives false for a null path or any exception.
     */
    public static boolean isExistingFile(String path) {
        boolean returnValue = false;

        if (path == null) {
            return returnValue;
        }

        try {
            File checkFile = new File(path);
            if (checkFile.exists()) {
                returnValue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Copies one file into targetFolder, creating the folder if needed. The copy is named
     * pendingCopyName when that is set, else the source's own name. If the source is missing, the
     * method returns false before pendingCopyName is read, so the name stays pending for the next
     * call.
     */
    public static boolean copyFile(String sourcePath, String targetFolder) {

        try {

            File sourceFile = new File(sourcePath);

            if (!sourceFile.exists()) {
                return false;
            }

            File targetDir = new File(targetFolder);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            InputStream inStream = new FileInputStream(sourcePath);
            FileOutputStream fs;
            if(!StringUtils2.isEmpty(pendingCopyName)){
                fs = new FileOutputStream(new File(targetFolder + File.separator+pendingCopyName));
                pendingCopyName ="";
            }else{
                fs = new FileOutputStream(new File(targetFolder + File.separator + FileUtils2.getFileName(sourcePath)));
            }
            byte[] buffer = new byte[1024*2];
            int length;
            int byteSum = 0;

            // Streams in 2 KB chunks and logs the running byte total after each chunk.
            while ((length = inStream.read(buffer)) != -1) {
                byteSum += length;
                LogUtils.log(""+byteSum);
                fs.write(buffer, 0, length);
            }

            inStream.close();
            fs.flush();
            fs.close();

            return true;
        } catch (Exception e) {
            LogUtils.logTag( "复制单个文件操作出错"," ====== "+e.toString());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Mirrors an asset path into targetPath. A non-empty listing from AssetManager.list is treated
     * as a directory and recursed into entry by entry. Otherwise the path is opened as a single
     * asset and copied in 1 KB chunks. Errors are only printed.
     */
    public static void copyAssets(Context context, String assetPath, String targetPath) {
        try {
            String[] fileNames = context.getAssets().list(assetPath);
            if (fileNames.length > 0) {
                new File(targetPath).mkdirs();
                for (String fileName : fileNames) {
                    LogUtils.logTag("newPath", " ========= " + targetPath);
                    copyAssets(context, assetPath + "/" + fileName, targetPath + "/" + fileName);
                }
            } else {
                InputStream is = context.getAssets().open(assetPath);
                FileOutputStream fos = new FileOutputStream(new File(targetPath));
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                LogUtils.logTag("needCopy", " ========= 拷贝成功");
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFileUrlIfExists(String now, String fileName) {
        if (StringUtils2.isEmpty(fileName)) {
            return "";
        }

        String sdcard_file = now + getFileName(fileName);

        if (pathExists(sdcard_file)) {
            return "file://" + sdcard_file;
        }

        return "";
    }

    /**
     * Returns cacheDir/folderName/ with a trailing slash and creates it if missing, so callers can
     * append file names directly.
     */
    public static String getCacheSubDir(Context context, String folderName) {
        String cachePath = context.getCacheDir().getAbsolutePath() + "/" + folderName + "/";
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cachePath;
    }

    /**
     * Deletes depth-first, so a directory's children are gone before its own delete() runs. A
     * missing path is only logged.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        Log.i("delete_file_path", "delete file path=" + fileOrDirectory.getAbsolutePath());
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] listFiles = fileOrDirectory.listFiles();
                for (int i = 0; i < listFiles.length; i++) {
                    deleteRecursive(listFiles[i]);
                }
            }
            fileOrDirectory.delete();
        } else {
            Log.e("delete_file_no_exists", "delete file no exists " + fileOrDirectory.getAbsolutePath());
        }
    }

    /**
     * Deletes the folder and everything in it; a null path is ignored.
     */
    public static void deleteFolder(String path) {
        if (path != null) {
            deleteRecursive(new File(path));
        }
    }

    /**
     * Deletes everything inside dirPath and keeps the folder itself; a null or missing path is
     * ignored.
     */
    public static void deleteFiles(String dirPath) {
        if (dirPath != null) {
            clearFolder(new File(dirPath));
        }
    }

    /**
     * Deletes everything inside dir and keeps dir itself; null or a non-directory is ignored.
     */
    public static void clearFolder(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteRecursive(file);
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
     * leaving the rest in place. A regular file is deleted directly, and null gives false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteDir(new File(dir, children[i]))) {
                    return false;
                }
            }
            return dir.delete();
        }
        if (dir != null) {
            return dir.delete();
        }
        return false;
    }

    /**
     * Result codes: 1 when the path is not writable (a missing path also lands here, since
     * canWrite is false), 2 when it still has entries, 0 when deleted, 3 when delete() failed.
     */
    public static int deleteDirIfEmpty(String filePath) {
        File file = new File(filePath);
        if (!file.canWrite()) {
            return 1;
        } else if (file.list() != null && file.list().length > 0) {
            return 2;
        } else if (file.delete()) {
            return 0;
        } else {
            return 3;
        }
    }

    /**
     * An empty path or a non-directory gives false. Otherwise files are deleted and subdirectories
     * handled by recursion before the directory itself. True means the loop ended without an
     * exception, whatever the individual delete() calls returned.
     */
    public static boolean deleteDirectoryRecursive(String entryPath) {
        boolean returnValue = false;
        SecurityManager sm = new SecurityManager();
        if (!entryPath.equals("")) {
            File directory = new File(entryPath);
            sm.checkDelete(directory.toString());
            if (directory.isDirectory()) {
                String[] files = directory.list();
                try {
                    for (int i = 0; i < files.length; i++) {
                        File subFile = new File(directory.toString() + "/" + files[i].toString());
                        if (subFile.isDirectory()) {
                            deleteDirectoryRecursive(directory.toString() + "/" + files[i].toString() + "/");
                        } else {
                            subFile.delete();
                        }
                    }
                    directory.delete();
                    deleteDirIfEmpty(entryPath);
                    returnValue = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return returnValue;
    }

    /**
     * Clears the shared list first so listAllFilesRecursive returns only files under this path.
     * Because that list holds only regular files, this deletes every file at any depth and leaves
     * the directories in place.
     */
    public static void clearDirectory(String path) {
        FileUtils2.list.clear();
        List<File> list = FileUtils2.listAllFilesRecursive(path);
        if (list.isEmpty()) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                clearDirectory(file.getAbsolutePath());
            } else {
                file.delete();
            }
        }
        // Empties the shared list again, since the local variable refers to the same static
        // object.
        list.clear();
    }

    /**
     * Zero or negative gives "0". Below 1 MiB the value is in K, otherwise in M, computed in float
     * and shown with at most two decimals and no trailing zeros. Example: 1536 → "1.5K", and
     * 3,145,728 → "3M".
     */
    public static String formatFileSizeShort(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        DecimalFormat decimalformat = new DecimalFormat("##.##");
        if (bytes < 1024L * 1024L) {
            float fileSize = (float) bytes / (1024);
            return decimalformat.format(fileSize) + "K";
        }
        float fileSize = (float) bytes / (1024 * 1024);
        return decimalformat.format(fileSize) + "M";
    }

    /**
     * Same result as getFileName, but with no empty check, so a null path throws.
     */
    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf(File.separator) + 1, path.length());
    }

    /**
     * Splits on "/" whatever the platform separator is, so it fits URLs: the text after the last
     * slash.
     */
    public static String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Uses path + name as the full file path, so path needs a trailing separator. Inserts a
     * MediaStore image row, then broadcasts a scan of the same file. It uses the application
     * instance from CommonBaseApplication instead of a Context parameter.
     */
    public static void insertImageIntoGallery(String path, String name) {

        LogUtils.log("mySaveFileName===========" + path + name);
        LogUtils.log("name0===========" + name);
        ContentValues values = new ContentValues();
        ContentResolver cr = CommonBaseApplication.getInstance().getContentResolver();
        values.put(MediaStore.Images.Media.DATA, path + name);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        File file = new File(path + name);
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri =Uri.fromFile(file);
        intent.setData(uri);
        CommonBaseApplication.getInstance().sendBroadcast(intent);
    }

    public static void insertVideoIntoGallery(String absolutePath) {
        // The substring starts at the last '/', so the slash is kept: "/sdcard/DCIM/v.mp4" →
        // "/v.mp4", which becomes the title and display name.
        String name1 = absolutePath.substring(absolutePath.lastIndexOf('/'), absolutePath.length());
        LogUtils.log("savePath===========" + absolutePath);
        LogUtils.log("name1===========" + name1);

        ContentValues values = new ContentValues();
        String name5 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() ;
        LogUtils.log("name5===========" + name5);
        values.put(MediaStore.Video.Media.DATA, absolutePath);
        values.put(MediaStore.Video.Media.TITLE, name1);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Duration in milliseconds, read through getVideoDuration.
        values.put(MediaStore.Video.Media.DURATION, getVideoDuration(absolutePath));
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name1);
        ContentResolver cr = CommonBaseApplication.getInstance().getContentResolver();
        cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(absolutePath);
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri uri =Uri.fromFile(file);

        intent.setData(uri);
        CommonBaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Opens the file with PLMediaFile and returns its duration in milliseconds, as reported by
     * getDurationMs.
     */
    public static long getVideoDuration(String path) {
        PLMediaFile plMediaFile = new PLMediaFile(path);
        long durationMs = plMediaFile.getDurationMs();
        LogUtils.logTag("durationMs", " ========================= " + durationMs);

        return durationMs;
    }

    /**
     * Alias of fileExists.
     */
    public static boolean isFileExists(String path) {
        return fileExists(path);
    }

    /**
     * Alias of copyFile, so it also consumes pendingCopyName.
     */
    public static boolean copyFileToDir(String sourcePath, String targetFolder) {
        return copyFile(sourcePath, targetFolder);
    }

    /**
     * Same scan request as scanMediaFile, but sent through the application instance, so no Context
     * is needed.
     */
    public static void notifyMediaStore(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        CommonBaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Alias of getVideoDuration; the result is in milliseconds.
     */
    public static long getMediaDuration(String path) {
        return getVideoDuration(path);
    }
}
