/*
 * Logs the end result of a portrait upload for userId: onNext logs the Boolean result, onError
 * logs only that it failed, and completion does nothing.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;

import rx.Observer;

class CloudPresenter$12 implements Observer<Boolean> {
  public String val$userId;

  public void onCompleted() {
  }

  public void onError(Throwable e) {
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1005 userId=" + this.val$userId);
  }

  public void onNext(Boolean result) {
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1004 userId=" + this.val$userId + " result=" + result);
  }
}
