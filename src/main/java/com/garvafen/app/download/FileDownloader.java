/*
 * Downloads remote files into local folders on a thread pool, resuming a partial file with an HTTP
 * Range request, and reports results to a StatusCallback. downloadFile and downloadNamedFile
 * either count an existing file as done or queue downloadToFile on the executor. downloadToFile
 * streams bytes into the file and posts progress and completion messages to the handler. The
 * handler makes a .jpg cover beside .mp4 files and a thumbnail_ copy of images, then counts
 * completions. Callers set the batch size with setTotalCount first; when completedCount reaches it
 * the listener gets one success call and both counters return to zero.
 */
package com.garvafen.app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garvafen.app.callback.StatusCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.VideoThumbnailUtils;

import app.tracking.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader
{

    /**
     * Lazily created shared instance returned by getInstance, so every caller shares the counters,
     * listener and executor below.
     */
    private static FileDownloader mFileDownloader;
    /**
     * A cached pool runs each queued download on its own worker thread, so several files download
     * at once.
     */
    private ExecutorService executor= Executors.newCachedThreadPool();
    /**
     * When true, the existing-file check in both download methods is skipped and the file is
     * fetched again; starting a real download sets it back to false.
     */
    private boolean stopped;
    private StatusCallback listener;
    /**
     * Bytes written so far by the running download, or 0 when none is running. While it is above
     * zero, both download methods start a download even if the target file already exists.
     */
    private long downloadedBytes;
    /**
     * Batch size set by setTotalCount; completedCount counts finished, failed or already-present
     * files against it.
     */
    private int totalCount;
    private int completedCount;
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that built the
     * instance, and the callbacks below run on that thread rather than on download threads.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                {//下载完毕
                    LogUtils.log("文件下载完毕", "文件下载完毕");
                    // Path of the finished file, put in the Bundle by downloadToFile; empty if the
                    // key is missing.
                    String filePath=msg.getData().getString("savePath","");

                    // Counted before the listener check, but the counters are reset only inside
                    // that check, when a listener is set.
                    completedCount++;
                    if(listener!=null)
                    {
                        // For a video, a frame is saved as a .jpg with the same base name in the
                        // same folder, e.g. /a/b/clip.mp4 gives /a/b/clip.jpg.
                        if(!TextUtils.isEmpty(filePath)&&filePath.endsWith(".mp4"))
                        {//生成视频封面图
                            Bitmap b =VideoThumbnailUtils.createVideoThumbnail(filePath, android.provider.MediaStore.Images.Thumbnails.MINI_KIND);
                            try
                            {
                                com.garvafen.app.util.ImageUtils.saveBitmap(b,filePath.substring(0,filePath.lastIndexOf("/"))+File.separator, FileUtils2.getFileName(filePath).replace(".mp4",".jpg"));
                            }catch(IOException e)
                            {
                                e.printStackTrace();
                            }

                        }else if(!TextUtils.isEmpty(filePath)&&(filePath.endsWith(".jpg")||filePath.endsWith(".jpeg")||filePath.endsWith(".png")))
                        {//生成图片缩略图
                            try
                            {
                                BitmapFactory.Options bfo = null;
                                // On API 19 and below the image is decoded at half size in RGB_565
                                // (2 bytes per pixel) to use less memory; newer versions pass null
                                // and decode with default options.
                                if(Build.VERSION.SDK_INT <= 19)
                                {
                                    bfo = new BitmapFactory.Options();
                                    bfo.inSampleSize = 2;
                                    bfo.inPreferredConfig = Bitmap.Config.RGB_565;
                                    bfo.inPurgeable = true;
                                    bfo.inInputShareable = true;
                                }
                                Bitmap bloaded = com.garvafen.app.util.ImageUtils.decodeFile(filePath, bfo);

                                if(bloaded != null)
                                {
                                    int orgWidth = bloaded.getWidth();
                                    int orgHeight = bloaded.getHeight();
                                    int newWidth = orgWidth;
                                    int newHeight = orgHeight;
                                    // Only images wider than 320 are scaled, keeping the aspect
                                    // ratio: 1280x720 gives 320x(720*320/1280) = 320x180. Narrower
                                    // images keep their size.
                                    if(orgWidth > 320)
                                    {
                                        //宽度超过320时按比例缩小到320
                                        newWidth = 320;
                                        newHeight = orgHeight * newWidth / orgWidth;
                                    }
                                    Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bloaded, newWidth, newHeight);
                                    // The thumbnail goes beside the original with a thumbnail_
                                    // prefix, e.g. photo.png gives thumbnail_photo.png.
                                    com.garvafen.app.util.ImageUtils.saveBitmap(thumbnail,filePath.substring(0,filePath.lastIndexOf("/"))+ File.separator,"thumbnail_"+FileUtils2.getFileName(filePath));
                                }

                            } catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        // The listener gets a success call only once the batch is full, with the
                        // path of the last file. The counts are copied before being reset so the
                        // callback still sees them.
                        if(completedCount>=totalCount)
                        {//文件下载完了
                            LogUtils.log("progress124",completedCount+"__"+totalCount);
                            int total=totalCount;
                            int current=completedCount;
                            totalCount=0;
                            completedCount=0;
                            listener.onStatusChanged(true,filePath,total,current);
                        }
                    }
                }
                break;
                case 1:
                {//下载进度
                    // Progress messages are only logged here; the listener gets progress directly
                    // from the download thread.
                    LogUtils.log("文件下载中"," == "+msg.arg1);
                }
                break;
            }

        }
    };


    /**
     * 设置下载文件总数
     * @param totalCount
     */
    public void setTotalCount(int totalCount)
    {
        // Should be set before a batch starts, since each completion compares completedCount with
        // this value.
        this.totalCount = totalCount;
        LogUtils.log("progress1245",this.totalCount+"___"+this.completedCount);
    }

    /**
     * 设置为true时，即使文件已存在也重新下载
     * @param allow
     */
    public void setStopped(boolean allow)
    {
        this.stopped=allow;
    }

    /**
     * Not synchronized; the instance is made on the first call, and its handler binds to that
     * caller's thread.
     */
    public static FileDownloader getInstance()
    {
        if(mFileDownloader==null)
        {
            mFileDownloader=new FileDownloader();
        }
        return mFileDownloader;
    }

    /**
     * 下载文件
     * @param url
     * @param dir
     */
    public void downloadFile(final String url,final String dir)
    {
        //如果文件已存在直接提示下载完毕
        if(FileUtils2.fileExists(dir + FileUtils2.getFileName(url))&&downloadedBytes<=0&&!stopped)
        {
            // An existing file counts as done only when a listener is set, and no thumbnail is
            // built for it. After the last file of the batch the listener is told and both
            // counters are reset.
            if(listener!=null)
            {
                completedCount++;
                if(completedCount>=totalCount)
                {//下载完毕了
                    LogUtils.debug( "progress===1111");
                    LogUtils.debug("progress124===111122334");
                    listener.onStatusChanged(true,dir+FileUtils2.getFileName(url),totalCount,completedCount);
                    completedCount=0;
                    totalCount=0;
                }
            }

        }else
        {
            // Cleared so a later call checks for existing files again.
            stopped=false;
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {

                    File dirFile = new File(dir);
                    if(!dirFile.exists())
                    {
                        dirFile.mkdirs();
                    }
                    //下载文件到本地
                    String saveFilePath = dir + FileUtils2.getFileName(url);
                    // The saved file name is taken from the URL by FileUtils2.getFileName.
                    File file = new File(saveFilePath);
                    try
                    {
                        downloadToFile(url, file, dir);

                    } catch(Exception e)
                    {
                        e.printStackTrace();
                        // Any error, including the 404 thrown in downloadToFile, is reported as a
                        // failure for this path.
                        notifyFailed(saveFilePath);

                    }
                }
            });
        }
    }

    /**
     * 下载文件
     * @param url       要下载的文件url
     * @param dir       将要保存的目标文件夹
     * @param fileName  下载后的文件名字
     */
    public void downloadNamedFile(final String url,final String dir,final String fileName)
    {
        //如果文件已存在直接提示下载完毕
        if(FileUtils2.fileExists(dir + fileName)&&downloadedBytes<=0&&!stopped)
        {
            // Same as downloadFile, but the caller chooses the saved file name instead of taking
            // it from the URL.
            if(listener!=null)
            {
                completedCount++;
                if(completedCount>=totalCount)
                {//下载完毕了
                    LogUtils.debug( "progress===1111");
                    LogUtils.debug("progress124===1111223346788");
                    listener.onStatusChanged(true,dir+fileName,totalCount,completedCount);
                    completedCount=0;
                    totalCount=0;
                }
            }

        }else
        {
            LogUtils.log("downloadtest111","111");
            stopped=false;
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {

                    File dirFile = new File(dir);
                    if(!dirFile.exists())
                    {
                        dirFile.mkdirs();
                    }
                    //下载文件到本地
                    String saveFilePath = dir + fileName;
                    File file = new File(saveFilePath);
                    try
                    {
                        // The file passed in is dir + fileName, so the partial-file resume in
                        // downloadToFile works on the named file.
                        downloadToFile(url, file, dir);

                    } catch(Exception e)
                    {
                        e.printStackTrace();
                        notifyFailed(saveFilePath);

                    }
                }
            });
        }
    }
    /**
     * 断点下载
     * @param urlStr        下载文件的URL
     * @param file          需要保存的本地文件
     * @param dir           保存的目标文件夹
     * @return 文件总大小
     * @throws Exception
     */
    private long downloadToFile(String urlStr, File file,String dir) throws Exception
    {
        // Overwritten below with the size of the file on disk, which is where the download
        // resumes.
        long downloadedBytes = this.downloadedBytes;

        long totalBytes = 0;
        InputStream inStr = null;
        HttpURLConnection httpConn = null;

        try {
            URL url = new URL(urlStr);
            httpConn = (HttpURLConnection) url.openConnection();

            httpConn.setRequestProperty("User-Agent", "PacificHttpClient");
            httpConn.setRequestProperty("Accept-Encoding","identity");
            // Content length of the full resource, or -1 if the server does not send it. This
            // first call connects, so a second connection is opened below for the Range header,
            // which a connected one no longer accepts.
            totalBytes = httpConn.getContentLength();

            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestProperty("User-Agent", "PacificHttpClient");
            httpConn.setRequestProperty("Accept-Encoding","identity");
            try {
                // The existing file's length is the resume point; with no file the download starts
                // at 0.
                if (file.exists() && file.isFile()) {
                    downloadedBytes = file.length();

                } else {
                    downloadedBytes = 0;
                }
            }catch (Exception e)
            {
                e.printStackTrace();
                LogUtils.log("e.getMessage()"," 计算文件大小 = "+e.getMessage());
            }
            LogUtils.log("已下载文件的大小"," HHHHHHHH "+downloadedBytes+"/"+totalBytes);

            // If the file already holds at least the full length, nothing is read: progress is
            // reported as 100 and the same completion message as a finished download is posted.
            if(totalBytes >= 0 && downloadedBytes >= totalBytes) {
                if(httpConn!=null)
                {
                    httpConn.disconnect();
                }
                if(null!= listener){
                    listener.inProgress(100);
                }
                Message msg=handler.obtainMessage();
                msg.what=0;
                Bundle bundle=new Bundle();
                bundle.putString("savePath",file.getPath());
                msg.setData(bundle);
                handler.sendMessage(msg);

                return totalBytes;
            }


            // Only a partial file asks for a range, e.g. 500 of 2000 bytes on disk sends
            // bytes=500-2000.
            if(downloadedBytes > 0) {
                try
                {
                    //断点续传的起始下载位置
                    httpConn.setRequestProperty("Range", "bytes=" + downloadedBytes + "-" + totalBytes);
                }catch (Exception e)
                {
                    LogUtils.log("e.getMessage()"," 设置断点续传的起始下载位置 = "+e.getMessage());
                }

            }

            httpConn.setConnectTimeout(10000);
            httpConn.setReadTimeout(20000);
            httpConn.getContentLength();

            // A 404 is thrown so the caller reports the file as failed.
            if(httpConn.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            // A 200 answer to a Range request carries the whole body, so it is saved from the start.
            if(downloadedBytes > 0 && httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                downloadedBytes = 0;
            }
            inStr = httpConn.getInputStream();                                  //获得连接流————>得到输入流
            // Mode "rwd" writes each block's content through to storage as it is written.
            RandomAccessFile oSavedFile = new RandomAccessFile(file, "rwd");                           //保存成一个文件
            // Cuts the file at the resume point, which empties it after the 200 case above sets
            // the start to 0.
            oSavedFile.setLength(downloadedBytes);
            oSavedFile.seek(downloadedBytes);
            byte[] buffer = new byte[1024];
            int length = -1;
            // Starting percentage, e.g. 500 of 2000 bytes gives 25.
            int progress = (int)((downloadedBytes * 100) / totalBytes);
            // Read blocks of up to 1024 bytes until the stream ends.
            while ((length = inStr.read(buffer)) > 0) {
                oSavedFile.write(buffer, 0, length);
                downloadedBytes += length;
                // Published to the field so the download methods treat this file as in progress
                // rather than already present.
                this.downloadedBytes = downloadedBytes;
                // Progress moves up 2 points at a time, only when the real percentage is at least
                // 2 points ahead. From 0 the first block reports 2 right away. With progress at
                // 25, reaching 27% reports 27.
                if(progress == 0 || ((int)((downloadedBytes * 100) / totalBytes)) - 2 >= progress){
                    progress = progress + 2;
                    Message msg=handler.obtainMessage();
                    msg.what=1;
                    msg.arg1=progress;
                    handler.sendMessage(msg);
                    if(null != listener){
                        listener.inProgress(progress);
                    }
                }
            } // end of while
            oSavedFile.close();
            // Resets the shared count so the next call can treat existing files as already
            // downloaded.
            this.downloadedBytes = 0;
            Message msg=handler.obtainMessage();
            msg.what=0;
            Bundle bundle=new Bundle();
            bundle.putString("savePath",file.getPath());
            msg.setData(bundle);
            handler.sendMessage(msg);
        } finally {
            // Runs on success and on any error, closing the connection and the input stream.
            if(httpConn!=null)
            {
                httpConn.disconnect();
            }

            if(null!=inStr) {
                inStr.close();
            }
        } // end of finally
        return totalBytes;
    }

    public void setListener(StatusCallback cb){
        listener = cb;
    }

    /**
     * Posted to the handler so the counters are changed only on the handler thread. Each failure
     * is reported to the listener with success false, unlike successes, which are reported only
     * when the batch is full.
     */
    private void notifyFailed(final String path)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                completedCount++;
                if(listener!=null)
                {
                    int total=totalCount;
                    int current=completedCount;
                    // The counts to report were copied above, so the reset here does not change
                    // what the listener receives.
                    if(completedCount>=totalCount)
                    {
                        totalCount=0;
                        completedCount=0;
                    }
                    listener.onStatusChanged(false,path,total,current);
                }
            }
        });
    }

    /**
     * 停止所有子线程
     */
    public void shutdown()
    {
        // shutdownNow interrupts running downloads and drops queued ones; a new pool is created so
        // later download calls still run.
        executor.shutdownNow();
        executor = Executors.newCachedThreadPool();
        // Drops pending completion (0) and progress (1) messages so they do not reach the listener
        // after stopping.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }


}
