package com.sylelin.testxutils.download;

import android.content.Context;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload2.RxDownload;

/**
 * The download tasks of the app and their transfers (over RxDownload). Each started task gets an
 * HttpHandler whose request callback is the task's DownloadHandler; updates reach the screen on
 * the main thread through the DownloadCallback bound to that handler. Stopping cancels the
 * transfer (the partial file is dropped), resuming fetches the file again from the start.
 */
public class DownloadManager {

    /**
     * The request callback of a task's HttpHandler: relays the transfer to a RequestCallback and
     * refreshes the DownloadCallback it is bound to (held weakly, so a row does not outlive its
     * screen).
     */
    public interface DownloadHandler {

        RequestCallback getRequestCallback();

        void setRequestCallback(RequestCallback requestCallback);

        void setCallbackReference(WeakReference<DownloadCallback> callbackReference);
    }

    private final Context context;
    private final List<DownloadTask> downloadList = new ArrayList<DownloadTask>();

    DownloadManager(Context context) {
        this.context = context;
    }

    /** The manager's own list (not a copy), newest last. */
    public List<DownloadTask> getDownloadList() {
        return downloadList;
    }

    /** Cancels the task's transfer; the task stays in the list as CANCELLED. */
    public void stopDownload(DownloadTask task) {
        HttpHandler<File> handler = task.getHandler();
        if (handler != null) {
            ((TaskHandler) handler.getRequestCallBack()).stop();
        } else {
            task.setState(HttpHandler.State.CANCELLED);
        }
    }

    /** Starts the task's transfer again (from the start of the file). */
    public void resumeDownload(DownloadTask task) {
        HttpHandler<File> handler = task.getHandler();
        if (handler == null) {
            handler = new HttpHandler<File>(new TaskHandler(task));
            task.setHandler(handler);
        }
        ((TaskHandler) handler.getRequestCallBack()).start();
    }

    /** Cancels the task if it is running and takes it off the list; a finished file is kept. */
    public void removeDownload(DownloadTask task) {
        HttpHandler.State state = task.getState();
        if (state == HttpHandler.State.WAITING || state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING) {
            stopDownload(task);
        }
        downloadList.remove(task);
    }

    private class TaskHandler implements DownloadHandler {

        private final DownloadTask task;
        private RequestCallback requestCallback;
        private WeakReference<DownloadCallback> callbackReference;
        private Disposable disposable;

        TaskHandler(DownloadTask task) {
            this.task = task;
        }

        @Override
        public RequestCallback getRequestCallback() {
            return requestCallback;
        }

        @Override
        public void setRequestCallback(RequestCallback requestCallback) {
            this.requestCallback = requestCallback;
        }

        @Override
        public void setCallbackReference(WeakReference<DownloadCallback> callbackReference) {
            this.callbackReference = callbackReference;
        }

        void start() {
            if (disposable != null && !disposable.isDisposed()) {
                return;
            }
            task.setProgress(0);
            task.setState(HttpHandler.State.STARTED);
            refresh();
            final File target = new File(task.getFileSavePath(), task.getFileName());
            disposable = RxDownload.getInstance(context)
                    .download(task.getDownloadUrl(), task.getFileName(), task.getFileSavePath())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        task.setState(HttpHandler.State.LOADING);
                        task.setProgress(status.getDownloadSize());
                        task.setFileLength(status.getTotalSize());
                        if (requestCallback != null) {
                            requestCallback.onLoading(status.getTotalSize(), status.getDownloadSize());
                        }
                        refresh();
                    }, error -> {
                        task.setState(HttpHandler.State.FAILURE);
                        if (requestCallback != null) {
                            requestCallback.onFailure(error);
                        }
                        refresh();
                    }, () -> {
                        task.setState(HttpHandler.State.SUCCESS);
                        if (requestCallback != null) {
                            requestCallback.onSuccess(target);
                        }
                        refresh();
                    });
        }

        void stop() {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            task.setState(HttpHandler.State.CANCELLED);
            refresh();
        }

        /** Only a callback still showing this task is refreshed (rows are recycled). */
        private void refresh() {
            DownloadCallback callback = callbackReference == null ? null : callbackReference.get();
            if (callback != null && callback.downloadTask == task) {
                callback.refresh();
            }
        }
    }
}
