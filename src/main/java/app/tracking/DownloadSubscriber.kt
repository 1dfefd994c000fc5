/*
 * Turns RxDownload status events into calls to the callback passed to DownloadManager.start.
 * Subscribing and each progress event report START_DOWNLOAD. Completion reports FINISH and an
 * error reports DOWNLOAD_ERROR, and only progress events carry a progress value.
 */
package app.tracking

import com.garvafen.basemoudle.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import zlc.season.rxdownload2.entity.DownloadStatus

class DownloadSubscriber(private val mt: (DownloadManager.MissionStatus, progress: Int?) -> Unit) :
    Observer<DownloadStatus> {
    override fun onComplete() {
        mt(DownloadManager.MissionStatus.FINISH, null)
        LogUtils.logMessage("test_download_onComplete")
    }

    override fun onSubscribe(d: Disposable) {
        mt(DownloadManager.MissionStatus.START_DOWNLOAD, null)
        LogUtils.logMessage("test_download_onSubscribe")
    }

    override fun onNext(t: DownloadStatus) {
        LogUtils.log("test_download_onNext", t.percent)
        // The callback gets percentNumber converted to Int, while the log above shows the separate
        // percent property.
        mt(DownloadManager.MissionStatus.START_DOWNLOAD, t.percentNumber.toInt())
    }

    /**
     * The throwable is not passed on; callers see only DOWNLOAD_ERROR.
     */
    override fun onError(e: Throwable) {
        mt(DownloadManager.MissionStatus.DOWNLOAD_ERROR, null)
    }

}
