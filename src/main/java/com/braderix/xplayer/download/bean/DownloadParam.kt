/*
 * Plain holder for a download's url, target folder and file name.
 */
package com.braderix.xplayer.download.bean

data class DownloadParam(
    var url: String = "",
    var savePath: String = "",
    var fileName: String = "",
)
