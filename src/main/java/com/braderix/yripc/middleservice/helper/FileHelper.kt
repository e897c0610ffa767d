/*
 * Builds per-account storage paths and creates the folders they need. The base folder is the app's
 * external files directory, or the internal files directory when that is unavailable.
 * buildRecordPath calls getAudioDir, which builds its path with getDorbevoDirPath and then calls
 * ensureDir, so the Audio folder exists before any path inside it is returned.
 */
package com.braderix.yripc.middleservice.helper

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileHelper {

    /**
     * Also creates any missing parent folders, and returns the File for the path whether or not
     * the folder already existed.
     */
    fun ensureDir(dirName: String): File  {
        val file = File(dirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun getAudioDir(context: Context?, account: String): File {
        return ensureDir(getDorbevoDirPath(context, account) + "${File.separator}Audio")
    }

    /**
     * The result is <audio dir>/<deviceId>/<timestamp in yyyyMMdd_HHmm_ss form> with no file
     * extension, and the deviceId folder itself is not created here.
     */
    fun buildRecordPath(context: Context?,
                                deviceId: String, account: String): String {
        val dirz = getAudioDir(context, account)
        val formatter = SimpleDateFormat("yyyyMMdd_HHmm_ss")
        val curDateTime = formatter.format(Date())

        return (dirz.absolutePath + File.separatorChar
                + deviceId + File.separatorChar + curDateTime)
    }

    /**
     * Returns an empty string for a null context or when any exception is thrown; otherwise
     * returns <base>/Dorbevo/<dir>.
     */
    fun getDorbevoDirPath(context: Context?, dir: String): String {
        try {
            if (context == null) {
                return ""
            }
            // getExternalFilesDir returns null when shared storage is not available, and then the
            // internal filesDir is used as the base.
            return (context.getExternalFilesDir("") ?: context.filesDir).absolutePath+ "${File.separator}Dorbevo${File.separator}".toString() + dir

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
