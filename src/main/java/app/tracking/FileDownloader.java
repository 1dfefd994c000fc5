/*
 * Downloads one URL to a file on a new background thread and reports progress, success or failure
 * through an InjectCallback. startDownload stores the URL, directory and file path in fields and
 * starts a thread running download. download creates the directory when missing, streams the
 * response into the file in 1024-byte chunks and calls the listener from that worker thread.
 * setListener must come before startDownload, since download calls the listener with no null
 * check.
 */
package app.tracking;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.inject.InjectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 文件下载器
 */
public class FileDownloader {

    private String url;
    private String filePath;
    private String saveDir;
    private InjectCallback listener;

    /**
     * A 404 becomes an exception; other error statuses surface when getInputStream throws. Both
     * reach the generic catch and onFail. Exceptions from the closing calls in finally escape to
     * downloadTask, which prints them.
     */
    private void download() throws IOException {
        FileOutputStream fos = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        File file = new File(this.filePath);
        if (!FileUtils2.isExistingFile(saveDir)) {
            File savePathFile = new File(saveDir);
            LogUtils.info("创建目录===========创建目录");
            savePathFile.mkdirs();
        }

        long downloadCount = 0;
        LogUtils.info("name1===========");
        try {
            URL myFileUrl = new URL(url);

            conn = ((HttpURLConnection) myFileUrl.openConnection());
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // An uncompressed body keeps getContentLength equal to the bytes actually read, which
            // the percentage relies on.
            conn.setRequestProperty("Accept-Encoding", "identity");
            // 建立连接的超时时间，单位 ms
            conn.setConnectTimeout(10 * 1000);

            // 读取数据的超时时间，单位 ms
            conn.setReadTimeout(20 * 1000);
            int totalSize = conn.getContentLength();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            in = conn.getInputStream();
            fos = new FileOutputStream(file, false);
            byte[] buf = new byte[1024];

            int downLoadPercent = 0;
            int size = 0;

            // The loop ends when read returns -1 at end of stream, or 0.
            while ((size = in.read(buf)) > 0) {
                fos.write(buf, 0, size);
                // 更新进度
                downloadCount += size;
                LogUtils.debug("downloadCount1", " *********** " + downloadCount);
                // The first chunk always reports 10. After that the value rises by 10 only once
                // the real percentage reaches it plus 10, and by no more than 10 per chunk. A
                // 4096-byte body in 1024-byte chunks is really at 25, 50, 75 and 100 but reports
                // 10, 20, 30 and 40.
                if (downLoadPercent != 0 && (int) ((downloadCount * 100) / totalSize) - 10 < downLoadPercent) {

                } else {
                    downLoadPercent = downLoadPercent + 10;
                    LogUtils.debug("downloadCount", " *********** " + downLoadPercent);
                    listener.inProgress(downLoadPercent);
                }
            }
            listener.onSuccess();
        } catch (MalformedURLException e) {
            listener.onFail(e.getMessage());
            e.printStackTrace();
        } catch (Exception exception) {
            listener.onFail(exception.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                in.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    //下载任务
    Runnable downloadTask = () -> {
        try {
            download();
        } catch (IOException e) {
            e.printStackTrace();
        }
    };

    /**
     * 开始下载
     *
     * @param downloadUrl 下载地址
     * @param savePath 保存目录
     * @param saveDir  保存的文件路径
     */
    public void startDownload(String downloadUrl, String savePath, String saveDir) {
        // Going by the assignments, the second argument is the directory created if missing and
        // the third is the full file path written.
        this.url = downloadUrl;
        this.filePath = saveDir;
        this.saveDir = savePath;
        new Thread(downloadTask).start();
    }

    public void setListener(InjectCallback listener) {
        this.listener = listener;
    }
}
