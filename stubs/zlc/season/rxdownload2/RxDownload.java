// Stand-in for RxDownload2's zlc.season.rxdownload2.RxDownload (library not served): a working download over OkHttp.
// download() fetches the URL on subscription into savePath/saveName (through a ".download" file that is renamed
// when complete), emitting a DownloadStatus whenever the percent changes and a last one at 100%.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Each subscription runs its blocking OkHttp call on the io scheduler and keeps it in a weakly
 * held set until it ends, so cancelAll can stop it. A disposed or failed download deletes its
 * partial file. An error is reported only while the observer is still subscribed.
 */
public class RxDownload {
    private static RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Set<Call> running = Collections.newSetFromMap(new WeakHashMap<Call, Boolean>());

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                Call call = client.newCall(new Request.Builder().url(url).build());
                synchronized (running) {
                    running.add(call);
                }
                try {
                    fetch(call, new File(savePath, saveName), emitter);
                } finally {
                    synchronized (running) {
                        running.remove(call);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Stops every download still running; their observers get an error. */
    public void cancelAll() {
        synchronized (running) {
            for (Call call : running) {
                call.cancel();
            }
            running.clear();
        }
    }

    private static void fetch(Call call, File target, ObservableEmitter<DownloadStatus> emitter) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File partial = new File(target.getPath() + ".download");
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + call.request().url());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("no body for " + call.request().url());
            }
            long total = body.contentLength();
            long done = 0;
            long lastPercent = -1;
            // The partial file is rewritten from byte zero on every run, so an interrupted
            // download starts over, unlike RxDownload2, which resumes from where it stopped.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (emitter.isDisposed()) {
                        call.cancel();
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    DownloadStatus status = new DownloadStatus(done, total);
                    if (total > 0 && status.getPercentNumber() != lastPercent && status.getPercentNumber() < 100) {
                        lastPercent = status.getPercentNumber();
                        emitter.onNext(status);
                    }
                }
            }
            if (emitter.isDisposed()) {
                partial.delete();
                return;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
            emitter.onNext(new DownloadStatus(done, done));
            emitter.onComplete();
        } catch (IOException e) {
            partial.delete();
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
