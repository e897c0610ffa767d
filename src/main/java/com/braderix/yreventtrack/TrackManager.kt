/*
 * Buffers event-tracking records in a local Room database and uploads them in batches to a report
 * endpoint. Inserts, reads and deletes all run on one single-thread executor. A main-looper
 * handler drives a repeating 30-second upload timer, which setBaseUrl and uploadSoon restart. An
 * upload reads every stored row and posts them through the middle-service network route; on a 1000
 * reply it queues deletion of exactly that batch, so rows inserted meanwhile or left after a
 * failure go out on a later pass. A companion lock and the uploading flag keep one upload in
 * flight at a time.
 */
package com.braderix.yreventtrack

import android.os.Handler
import android.os.Looper
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

internal class TrackManager private constructor() {

    private val tag: String by lazy {
        this::class.java.simpleName
    }

    /**
     * The database and DAO are created on first use, which happens on the executor thread inside
     * the insert, upload or delete tasks.
     */
    private val dbLazy = lazy {
        createTrackDatabase()
    }
    private val trackDaoLazy = lazy {
        database.trackDao()
    }

    private val database: TrackDatabase
        get() = dbLazy.value

    private val trackDao: TrackDao
        get() = trackDaoLazy.value

    companion object {
        val instance by lazy {
            TrackManager()
        }
        val handler by lazy {
            Handler(Looper.getMainLooper())
        }
        val executor by lazy {
            Executors.newSingleThreadExecutor()
        }

        /**
         * Replaced only by a non-null setBaseUrl argument, and read each time an upload builds its
         * request path.
         */
        private var baseUrl = "http://events.example:6082"

        /**
         * The executor thread takes this lock when an upload starts. The network callback calls
         * resetUploadState(false), which leaves the lock held, so the next pass on the executor
         * thread, the thread that owns it, releases it; a ReentrantLock can only be unlocked by
         * its owning thread.
         */
        private val uploadLock = ReentrantLock()
        private var uploading = false
    }

    /**
     * Any call, even with null, restarts the 30-second timer, so one call is enough to start the
     * periodic uploads.
     */
    fun setBaseUrl(baseUrl: String?) {
        if (baseUrl != null) {
            Companion.baseUrl = baseUrl
        }
        scheduleDelayedUpload()
    }

    fun insertTrack(type: Int, uuid: String?, ext: String?) {
        // The row is built when the task runs, so its timestamp is the time the executor runs it,
        // not the time of this call.
        executor.execute(TaskTrackInsertRunnable(type, uuid, ext))
    }

    /**
     * Pushes the next timed pass back 30 seconds and queues an immediate upload behind any pending
     * inserts on the executor.
     */
    fun uploadSoon() {
        scheduleDelayedUpload()
        executor.execute(uploadTracksRunnable)
    }

    private fun scheduleDelayedUpload() {
        // Removing first keeps at most one timed upload pending, however often this is called.
        handler.removeCallbacks(delayedUploadRunnable)
        handler.postDelayed(delayedUploadRunnable, 30 * 1000L)
    }

    /**
     * It calls uploadSoon, which reschedules this same runnable, so each firing both uploads and
     * arms the next 30-second timer, an endless loop on the main looper.
     */
    private val delayedUploadRunnable = Runnable {
        uploadSoon()
    }

    private val uploadTracksRunnable = Runnable {
        YRLog.run {
            debug(tag, "-->> uploadTracksRunnable start ")
            //上次上传已结束但锁仍被持有，这里释放锁
            if (!uploading && uploadLock.isLocked) {
                debug(tag, "-->> uploadTracksRunnable 01 ")
                resetUploadState(true)
            }

            //网络线程运行中，异常处理
            if (uploadLock.isLocked) {
                debug(tag, "-->> uploadTracksRunnable 02 ")
                return@Runnable
            }

            debug(tag, "-->> uploadTracksRunnable 03 ")
            uploadLock.lock()
            uploading = true

            // Every stored row is sent in one request. A read failure or an empty table releases
            // the lock at once, because no callback will come to end this pass.
            val tracks = try {
                trackDao.all
            } catch (e: Exception) {
                debug(tag, "-->> uploadTracksRunnable 04 ")
                resetUploadState(true)
                return@Runnable
            }
            if (tracks.isEmpty()) {
                debug(tag, "-->> uploadTracksRunnable 05 ")
                resetUploadState(true)
                return@Runnable
            }

            // Example body: path is baseUrl plus /app/log/report, and requestParam is {data:
            // [{typ, ts, uuid, ext}, ...]} with one entry per row, using the same keys as the
            // column names.
            val postParams = mutableMapOf<String, Any?>()
            postParams["path"] = "$baseUrl/app/log/report"
            val subParams = tracks.map {
                mapOf(
                    "typ" to it.type,
                    "ts" to it.timestamp,
                    "uuid" to it.uuid,
                    "ext" to it.ext
                )
            }
            postParams["requestParam"] = mapOf(
                "data" to subParams
            )

            debug(tag, "-->> uploadTracksRunnable 06 ")

            YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/post", postParams) {
                debug(tag, "-->> uploadTracksRunnable 07 ")
                resetUploadState(false)
                // A non-1000 middle-service code or a null body keeps the rows stored for the next
                // pass.
                if (it.code != 1000 || it.responsed == null) {
                    error(
                        tag,
                        "-->> event track trace upload failed 1, code = ${it.code} data \n ${postParams["requestParam"]}"
                    )
                    return@requestAsync
                }
                try {
                    // yrbusiness answers {httpCode, msg, data}; data is the server's reply.
                    val respJson = JSONObject(it.responsed!!.toString()).getJSONObject("data")
                    // The server status is taken from errcode, or from state when errcode is
                    // absent. Only an integer 1000 counts as success; for example, {state: 1000}
                    // with no errcode deletes the batch.
                    var code = respJson.opt("errcode")
                    if (code == null) {
                        code = respJson.opt("state")
                    }
                    if (code == 1000) {
                        debug(tag, "upload success, delete ${tracks.size} tracks")
                        // Deletion runs on the executor and removes only the rows in this batch,
                        // which Room matches by primary key.
                        executor.execute(TaskTrackDeleteRunnable(tracks))
                    } else {
                        error(
                            tag,
                            "-->> event track trace upload failed 2, code = $code data \n ${postParams["requestParam"]}"
                        )
                    }
                } catch (e: Exception) {
                    (e).printStackTrace()
                    error(
                        TrackManager.instance.tag,
                        "-->> event track trace upload failed, exception = $e data ${postParams["requestParam"]}"
                    )
                }
                XLogHelper.flush(false)
            }
        }
    }

    /**
     * needUnlock is false only when called from the network callback; every executor-thread path
     * passes true.
     */
    private fun resetUploadState(needUnlock: Boolean) {
        uploading = false
        if (needUnlock && uploadLock.isLocked) {
            uploadLock.unlock()
        }
    }

    /**
     * Runs on the executor. A missing uuid is stored as an empty string, and insert errors are
     * only printed, so that event is dropped.
     */
    private class TaskTrackInsertRunnable(
        val type: Int,
        val uuid: String?,
        val ext: String?
    ) : Runnable {
        override fun run() {
            try {
                instance.trackDao.insertAll(TrackParam(type, uuid ?: "", ext))
            } catch (e: Exception) {
                (e).printStackTrace()
            }
        }
    }

    /**
     * If deletion fails, the rows stay stored and are sent again on the next upload.
     */
    private class TaskTrackDeleteRunnable(val tracks: List<TrackParam>) : Runnable {
        override fun run() {
            try {
                instance.trackDao.delete(tracks)
            } catch (e: Exception) {
                (e).printStackTrace()
                YRLog.run {
                    error(
                        TrackManager.instance.tag,
                        "-->> event track trace TaskTrackDeleteRunnable failed, exception = $e data $tracks"
                    )
                }
            }
        }
    }
}
