/*
 * Logs the outcome of an ACL-aware portrait upload for userId. onNext does not inspect the result,
 * onError logs the failure, and completion does nothing.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.bean.CloudUploadResult;

import rx.Observer;

class CloudPresenter$15 implements Observer<CloudUploadResult> {
  public String val$userId;

  public void onCompleted() {
  }

  public void onError(Throwable e) {
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1005 userId=" + this.val$userId);
  }

  public void onNext(CloudUploadResult result) {
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1004 userId=" + this.val$userId);
  }
}
