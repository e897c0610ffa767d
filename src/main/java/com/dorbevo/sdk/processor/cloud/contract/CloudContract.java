/*
 * Presenter turns a download param into a raw Observable; Callback declares no methods, so
 * implementing it adds nothing.
 */
package com.dorbevo.sdk.processor.cloud.contract;

import com.dorbevo.sdk.bean.DownloadCloudFileParam;

import rx.Observable;

/**
 * Cloud file transfers (thumbnails, portraits).
 */
public interface CloudContract {

    interface Presenter {
        Observable downloadCloudFile(DownloadCloudFileParam param);
    }

    interface Callback {
    }
}
