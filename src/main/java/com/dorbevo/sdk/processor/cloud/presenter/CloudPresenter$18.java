/*
 * Logs the outcome of a printer file upload for userId. onNext does not inspect the
 * CloudUploadResult, onError logs the failure, and completion is ignored.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.bean.CloudUploadResult;

import rx.Observer;

class CloudPresenter$18 implements Observer<CloudUploadResult> {
  public String val$userId;

  public void onCompleted() {
  }

  public void onError(Throwable e) {
    DorbevoLog.log("-->> CloudPresenter uploadPrinterFile 1005 userId=" + this.val$userId);
  }

  public void onNext(CloudUploadResult result) {
    DorbevoLog.log("-->> CloudPresenter uploadPrinterFile 1004 userId=" + this.val$userId);
  }
}
