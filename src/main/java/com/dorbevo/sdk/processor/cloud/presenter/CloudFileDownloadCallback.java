/*
 * Bridges the downloader back to the presenter: when the download response succeeds and carries
 * headers, its ETag header goes with the original request parameters to
 * CloudPresenter.verifyDownloadedFile. Finish and failure events are ignored.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.downloader.contract.DownloadContract;

import retrofit2.Response;

class CloudFileDownloadCallback implements DownloadContract.ProcessCallback {
  public final CloudFileDownloadFunc downloadFunc;

  public CloudFileDownloadCallback(CloudFileDownloadFunc downloadFunc) {
    this.downloadFunc = downloadFunc;
  }

  @Override
  public void onResponse(Response response) {
    if(response != null && response.isSuccessful() && response.headers() != null){
      this.downloadFunc.presenter.verifyDownloadedFile(this.downloadFunc.param, response.headers().get("ETag"));
    }
  }

  @Override
  public void onDownloadFinish(boolean finished) {

  }

  @Override
  public void onFailure(String errorMessage) {

  }
}
