package com.mivizo.yrpannelkit.utils

import com.dylanc.longan.application
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRFileManager as BaseFileManager
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.YRPannelKitManager
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread

/**
 * Brings a panel (a zip holding its *.jsbundle) from the app's assets or from its download url
 * into YRJSFileManager's folder for its uiid and version. Parameters: uiid, version, url
 * ("assets://<name>.zip" or http(s)), md5 (of the zip; not checked when empty).
 */
object YRLoadJSManger {
    private const val TAG = "YRLoadJSManger"
    private val client by lazy { OkHttpClient() }

    /**
     * Unpacks an assets panel and stores its config; ok gets the bundle path. Runs on the caller's
     * thread.
     */
    fun loadAssetsJS(params: Map<String, Any?>?, ok: (String) -> Unit, err: (String) -> Unit) {
        val url = DataFormatUtil.parseString(params?.get("url"))
        val assetName = url.replace("assets://", "")
        try {
            val zip = File(application.cacheDir, "YRPannel_" + File(assetName).name)
            application.assets.open(assetName).use { input -> zip.outputStream().use { input.copyTo(it) } }
            val bundlePath = installZip(zip, params)
            YRPannelKitManager.saveJsBundleConfig(bundlePath, params)
            ok(bundlePath)
        } catch (e: Exception) {
            YRLog.e(TAG, "loadAssetsJS $url failed: $e")
            err(e.message ?: e.toString())
        }
    }

    /**
     * Downloads and unpacks a panel on a worker thread; ok gets the bundle path, progress goes
     * from 0 to 1.
     */
    fun downLoadJS(
        params: Map<String, Any?>?,
        ok: (String) -> Unit,
        err: (String) -> Unit,
        progress: (Float) -> Unit
    ) {
        val url = DataFormatUtil.parseString(params?.get("url"))
        thread {
            try {
                val zip = File(application.cacheDir, "YRPannel_" + System.nanoTime() + ".zip")
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw IllegalStateException("http ${response.code}")
                    }
                    copyWithProgress(body.byteStream(), zip, body.contentLength(), progress)
                }
                ok(installZip(zip, params))
            } catch (e: Exception) {
                YRLog.e(TAG, "downLoadJS $url failed: $e")
                err(e.message ?: e.toString())
            }
        }
    }

    private fun copyWithProgress(input: InputStream, target: File, total: Long, progress: (Float) -> Unit) {
        target.outputStream().use { output ->
            val buffer = ByteArray(8192)
            var done = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                done += read
                if (total > 0) progress(done.toFloat() / total)
            }
        }
        progress(1f)
    }

    /**
     * Checks the zip's md5, unpacks it into the version folder and returns the bundle's path.
     */
    private fun installZip(zip: File, params: Map<String, Any?>?): String {
        try {
            val md5 = DataFormatUtil.parseString(params?.get("md5"))
            if (md5.isNotEmpty() && !md5.equals(BaseFileManager.getFileMD5(zip.absolutePath), true)) {
                throw IllegalStateException("md5 check failed")
            }
            val target = YRJSFileManager.getVersionPath(
                DataFormatUtil.parseString(params?.get("uiid")),
                DataFormatUtil.parseString(params?.get("version"))
            )
            YRFileManager.deleteFile(target)
            unzip(zip, target)
            val bundle = YRJSFileManager.findBundle(target) ?: throw IllegalStateException("no jsbundle in panel")
            return bundle.absolutePath
        } finally {
            zip.delete()
        }
    }

    private fun unzip(zip: File, target: File) {
        val root = target.canonicalPath + File.separator
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val file = File(target, entry.name)
                if (!file.canonicalPath.startsWith(root)) throw IllegalStateException("bad zip entry ${entry.name}")
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }
}
