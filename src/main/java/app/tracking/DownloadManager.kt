/*
 * Configures and starts a file download through RxDownload and reports its state to a callback.
 * Callers set a context with withContext and a source with withSource, which return the same
 * object for chaining, then call start. The download runs on the io scheduler. Its events arrive
 * on the main thread through DownloadSubscriber, which maps them to MissionStatus values.
 */
package app.tracking

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload2.RxDownload

@SuppressLint("StaticFieldLeak")
object DownloadManager {
    private val downSourceList: List<DownloadSource>? = null
    /**
     * Settings persist across calls on this single object: a later start reuses the last source
     * unless withSource replaces it.
     */
    var source: DownloadSource? = null
    lateinit var context: Context
    fun withContext(context: Context): DownloadManager {
        this.context = context
        return this
    }

    fun withSource(source: DownloadSource): DownloadManager {
        this.source = source
        return this
    }

    fun start(mt: (MissionStatus, progress: Int?) -> Unit) {
        // A null source is reported as INIT_ERROR with null progress and no download starts.
        if (context==null|| source==null){
            mt(MissionStatus.INIT_ERROR,null)
            return
        }
        RxDownload.getInstance(context)
            .download(source!!.readUrl(), source!!.readSourceName(), source!!.readSavePath())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadSubscriber(mt))
    }

    /**
     * START_DOWNLOAD is sent both on subscribe and with each progress update; the other values
     * carry null progress.
     */
    enum class MissionStatus {
        INIT_ERROR,
        START_DOWNLOAD,
        FINISH,
        DOWNLOAD_ERROR
    }

    data class DownloadSource(
        var url: String,
        var sourceName: String,
        var savePath: String
    ) {
        fun readSavePath(): String {
            return savePath
        }

        fun readSourceName(): String {
            return sourceName
        }

        fun readUrl(): String {
            return url
        }

        override fun toString(): String {
            return "RxDownloadSource(url=$url, sourceName=$sourceName, savePath=$savePath)"
        }
    }
}
