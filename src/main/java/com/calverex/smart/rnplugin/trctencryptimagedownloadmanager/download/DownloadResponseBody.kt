/*
 * Wraps an OkHttp ResponseBody so that each read from its source reports the running byte count,
 * the total length and a done flag to a ProgressListener. Content type and length are taken from
 * the wrapped body.
 */
package com.calverex.smart.rnplugin.trctencryptimagedownloadmanager.download

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class DownloadResponseBody(private val responseBody: ResponseBody,private val listener: ProgressListener):ResponseBody() {

    private var mContentLength:Long = 0

    override fun contentLength(): Long {
        // Zero doubles as "not fetched yet", so a body whose real length is zero is asked again on
        // every call, while -1 (unknown) is cached.
        if (mContentLength == 0L){
            mContentLength = responseBody.contentLength()
        }
        return mContentLength
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // Each call builds a new counting source, so its byte count starts again at zero.
        return outputSource(responseBody.source()).buffer()
    }

    private fun outputSource(source: BufferedSource):Source{
        return object: ForwardingSource(source){

            var currentBytesRead: Long = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // A read of -1 marks end of stream and adds nothing to the count.
                currentBytesRead += if (read == -1L) 0L else read
                // Done is true once the count equals the length, e.g. after 500 of 500 bytes; with
                // an unknown length of -1 it never turns true.
                listener.onResponseProgress(currentBytesRead,contentLength(),currentBytesRead == contentLength())
                return read
            }

        }
    }

}
