/*
 * Callbacks for a download: the raw response, completion and failure with a message.
 */
package com.dorbevo.common.utils.downloader.contract;

import retrofit2.Response;

public interface DownloadContract {

    interface ProcessCallback {
        void onResponse(Response response);

        void onDownloadFinish(boolean finished);

        void onFailure(String message);
    }
}
