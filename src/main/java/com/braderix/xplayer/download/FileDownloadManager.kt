/*
 * Wraps OkDownload to build batch downloads into one folder and to start single-file downloads,
 * forwarding the library's listener events to optional Kotlin callbacks. The batch path filters
 * the parameters, binds one task per valid entry to a shared QueueSet and returns a
 * DownloadContext that has not been started. The single path builds a one-connection task and
 * enqueues it at once. init installs logging for the library and should run before either path if
 * the library's log output is to reach Android's Log.
 */
package com.braderix.xplayer.download

import android.content.pm.PackageManager
import android.util.Log
import com.dylanc.longan.application
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.liulishuo.okdownload.kotlin.listener.createDownloadContextListener
import com.braderix.xplayer.download.bean.DownloadParam
import java.io.File

object FileDownloadManager {

    private val TAG = this::class.java.simpleName

    /**
     * 创建批量下载任务队列
     *
     * @param params            下载的任务列表
     * @param onQueueTaskEnd    下载任务列表里有一个任务完成后，回调
     * @param onQueueEnd        下载任务列表完成后，回调
     */
    fun createDownloadCloudFileQueue(
        params: List<DownloadParam>,
        saveFolderPath: String,
        onQueueTaskEnd: ((DownloadContext?, DownloadTask, EndCause, Exception?, Int) -> Unit)? = null,
        onQueueEnd: ((DownloadContext?) -> Unit)? = null
    ): DownloadContext? {
        // An empty folder path returns null before any directory or queue is made.
        if (saveFolderPath.isEmpty()) {
            return null
        }
        var downloadContext: DownloadContext?
        try {
            val file = File(saveFolderPath)
            // The mkdirs result is ignored, so the code carries on even if the folder could not be
            // created.
            if (!file.exists()) {
                file.mkdirs()
            }

            val queueSet = DownloadContext.QueueSet().apply {
                setParentPathFile(file)
                // Sets a 200 ms minimum interval between progress callbacks for the queued tasks.
                setMinIntervalMillisCallbackProcess(200)
            }
            val downloadContextBuilder = queueSet.commit()

            // 移除无效的参数：Url或fileName为空的不下载
            val fileParams = params.filter { it.url.isNotEmpty() && it.fileName.isNotEmpty() }
            // Every task is written into saveFolderPath under the param's fileName, and each
            // param's own savePath is not read here; for example, three params where one has an
            // empty url bind two tasks.
            fileParams.forEach {
                downloadContextBuilder.apply {
                    // When the QueueSet has no directory Uri, this entry is skipped and no task is
                    // bound for it.
                    if (queueSet.dirUri == null) {
                        return@forEach
                    }
                    bind(
                        DownloadTask.Builder(it.url, saveFolderPath, it.fileName)
                    )
                }
            }

            // Bridges the library's per-task end event and whole-queue end event to the optional
            // callbacks, passing remainCount through unchanged.
            val downloadContextListener = createDownloadContextListener(
                { context, task, cause, realCause, remainCount ->
                    onQueueTaskEnd?.invoke(context, task, cause, realCause, remainCount)
                },
                { context ->
                    onQueueEnd?.invoke(context)
                }
            )
            downloadContextBuilder.setListener(downloadContextListener)
            // The context is only built here and nothing in this method starts it, so the caller
            // has to start it to begin downloading.
            downloadContext = downloadContextBuilder.build()
        } catch (e: Exception) {
            // Any exception while preparing the folder or the queue is logged and returned as null
            // rather than thrown.
            Log.e(TAG, "createDownloadCloudFileQueue failed", e)
            downloadContext = null
        }
        return downloadContext
    }

    /**
     * getApplicationInfo can throw NameNotFoundException, which is declared here for Java callers
     * and is not caught.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun init() {
        val context = application
        // 是否是debug模式
        val isDebug = context.packageManager.getApplicationInfo(context.packageName, 0).flags and 2 != 0
        // Console logging is enabled only when the flag test above is true, but the custom logger
        // below is installed in both cases.
        if (isDebug) Util.enableConsoleLog()

        // 设置自定义打印日志管理器：这会覆盖掉默认的
        Util.setLogger(object : Util.Logger {
            override fun e(tag: String?, msg: String?, e: Exception?) {
                Log.e(tag, msg, e)
            }

            override fun w(tag: String?, msg: String?) {
                Log.w(tag, msg.orEmpty())
            }

            override fun d(tag: String?, msg: String?) {
                Log.d(tag, msg.orEmpty())
            }

            override fun i(tag: String?, msg: String?) {
                Log.i(tag, msg.orEmpty())
            }
        })
    }

    /**
     * 下载单个文件
     *
     * @param param                 下载的任务参数
     * @param onTaskStartBlock      开始下载回调
     * @param onInfoReadyBlock      下载信息已知回调
     * @param onProcessBlock        下载进度回调
     * @param onTaskEndBlock        下载状态成功/错误/取消/等待等的回调
     */
    fun startDownloadCloudFile(
        param: DownloadParam,
        onTaskStartBlock: ((DownloadTask) -> Unit)? = null,
        onInfoReadyBlock: ((Long, Long) -> Unit)? = null,
        onProcessBlock: ((Long, String) -> Unit)? = null,
        onTaskEndBlock: ((DownloadTask, EndCause, Exception?) -> Unit)? = null
    ): DownloadTask? {
        // All three fields must be non-empty; otherwise null is returned and no task is created.
        if (param.url.isEmpty() || param.savePath.isEmpty() || param.fileName.isEmpty()) {
            return null
        }
        // Progress callbacks are spaced at least 16 ms apart, and passIfAlreadyCompleted false
        // means a file that was already completed is not skipped.
        val task = DownloadTask
            .Builder(param.url, param.savePath, param.fileName)
            .setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            // 单连接下载
            .setConnectionCount(1)
            .build()

        // The task is enqueued asynchronously and returned at once so the caller can keep it, for
        // example to cancel it. onInfoReady forwards totalOffset and totalLength, and the progress
        // callback forwards the Long the listener reports plus the speed text from
        // SpeedCalculator.
        task.enqueue4WithSpeed(
            onTaskStart = { startedTask -> onTaskStartBlock?.invoke(startedTask) },
            onInfoReadyWithSpeed = { _, info, _, _ ->
                onInfoReadyBlock?.invoke(info.totalOffset, info.totalLength)
            },
            onProgressWithSpeed = { _, speed, taskSpeed: SpeedCalculator ->
                onProcessBlock?.invoke(
                    speed,
                    taskSpeed.speed()
                )
            },
            onTaskEndWithSpeed = { endedTask, cause, realCause, _ ->
                onTaskEndBlock?.invoke(endedTask, cause, realCause)
            }
        )
        return task
    }
}
