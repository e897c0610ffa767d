// Stand-in for the cloud device SDK (com.calverex, not available): progress of a download.
package com.calverex.smart.rnplugin.trctencryptimagedownloadmanager.download;

public interface ProgressListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
