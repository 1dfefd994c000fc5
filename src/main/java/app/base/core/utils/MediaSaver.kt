package app.base.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Copies local media files (such as a played video) into a public folder, one request at a time
 * on a background thread. The listener is called on the main thread with the status and the
 * copied percentage.
 */
class MediaSaver private constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    enum class SaveStatus {
        START,
        PROGRESS,
        FINISH,
        FAILED
    }

    /**
     * srcPath is copied to saveDir + fileName; saveDir is expected to end with a separator.
     * The listener may be set after enqueue, since the copy starts on the worker thread.
     */
    class SaveRequest(
        var srcPath: String,
        var fileName: String,
        var saveDir: String
    ) {
        var listener: ((SaveStatus, Int) -> Unit)? = null
    }

    fun enqueue(request: SaveRequest): SaveRequest {
        executor.execute { save(request) }
        return request
    }

    private fun save(request: SaveRequest) {
        post(request, SaveStatus.START, 0)
        try {
            val src = File(request.srcPath)
            val dir = File(request.saveDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val total = src.length()
            var copied = 0L
            var lastPercent = 0
            FileInputStream(src).use { input ->
                FileOutputStream(File(dir, request.fileName)).use { output ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        copied += read
                        val percent = if (total > 0) (copied * 100 / total).toInt() else 100
                        if (percent != lastPercent) {
                            lastPercent = percent
                            post(request, SaveStatus.PROGRESS, percent)
                        }
                        read = input.read(buffer)
                    }
                }
            }
            post(request, SaveStatus.FINISH, 100)
        } catch (e: Exception) {
            e.printStackTrace()
            post(request, SaveStatus.FAILED, 0)
        }
    }

    private fun post(request: SaveRequest, status: SaveStatus, percent: Int) {
        mainHandler.post { request.listener?.invoke(status, percent) }
    }

    companion object {
        @Volatile
        private var instance: MediaSaver? = null

        fun getInstance(context: Context): MediaSaver {
            return instance ?: synchronized(this) {
                instance ?: MediaSaver(context).also { instance = it }
            }
        }
    }
}
