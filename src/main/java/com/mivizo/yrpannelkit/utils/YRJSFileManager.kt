package com.mivizo.yrpannelkit.utils

import com.dylanc.longan.application
import com.mivizo.base.utils.YRBundleShortVersion
import java.io.File

/**
 * Local panels live under <external files>/YRPannel/<uiid>/<version>/, each version folder holding
 * the unpacked panel with its *.jsbundle file.
 */
object YRJSFileManager {

    fun getJSRootPath(): String {
        val base = application.getExternalFilesDir("") ?: application.filesDir
        return base.absolutePath + "/YRPannel"
    }

    /**
     * The folder of a panel's versions, or null when none is stored.
     */
    fun getJsFile(uiid: String): File? {
        if (uiid.isEmpty()) return null
        val uiidPath = File(getJSRootPath(), uiid)
        return if (uiidPath.isDirectory) uiidPath else null
    }

    fun getVersionPath(uiid: String, version: String): File = File(File(getJSRootPath(), uiid), version)

    /**
     * The bundle file of the newest stored version, or null when there is none.
     */
    fun getBundlePath(uiidPath: File): String? {
        val versions = uiidPath.listFiles { file -> file.isDirectory } ?: return null
        versions.sortWith { a, b -> YRBundleShortVersion.compareVersion(b.name, a.name) }
        for (versionPath in versions) {
            findBundle(versionPath)?.let { return it.absolutePath }
        }
        return null
    }

    fun findBundle(dir: File): File? =
        dir.walkTopDown().firstOrNull { it.isFile && it.name.endsWith(".jsbundle", true) }

    /**
     * The bundle to load: its path when the file holds content, else null.
     */
    fun readBundleContent(bundlePath: String?): String? {
        if (bundlePath.isNullOrEmpty()) return null
        val file = File(bundlePath)
        return if (file.isFile && file.length() > 0) bundlePath else null
    }

    /**
     * Keeps the version folder holding bundlePath and deletes the panel's other versions.
     */
    fun keepBundle(uiidPath: File, bundlePath: String) {
        val keep = File(bundlePath).absolutePath
        uiidPath.listFiles { file -> file.isDirectory }?.forEach { versionPath ->
            if (!keep.startsWith(versionPath.absolutePath + File.separator)) {
                YRFileManager.deleteFile(versionPath)
            }
        }
    }
}
