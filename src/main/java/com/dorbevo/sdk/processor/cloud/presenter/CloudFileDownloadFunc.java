/*
 * Takes the presigned-URL response for one cloud file, starts the download when that response is
 * usable, and passes a response downstream in every case. The download writes to the save path and
 * file name in param. Its callback later checks the file against the server ETag through the
 * presenter.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.downloader.Downloader;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.sdk.bean.DownloadCloudFileParam;

import rx.Observable;
import rx.functions.Func1;

class CloudFileDownloadFunc implements Func1<BaseResponse<AwsFilePreSign>, Observable<BaseResponse<AwsFilePreSign>>> {
  public final DownloadCloudFileParam param;
  public final CloudPresenter presenter;
  public CloudFileDownloadFunc(CloudPresenter presenter, DownloadCloudFileParam param) {
    this.presenter = presenter;
    this.param = param;
  }

  public Observable<BaseResponse<AwsFilePreSign>> call(BaseResponse<AwsFilePreSign> awsFilePreSignBaseResponse) {
    // All five checks must hold before downloading; a failed code, missing data, an empty URL or a
    // null param skips the download but still emits a response.
    if(awsFilePreSignBaseResponse != null && awsFilePreSignBaseResponse.getCode() == StateCode.SUCCESS.code && awsFilePreSignBaseResponse.getData() != null
            && !TextUtils.isEmpty(awsFilePreSignBaseResponse.getData().getUrl()) && this.param != null) {
      Downloader.getInstance().download(awsFilePreSignBaseResponse.getData().getUrl(), this.param.getSavePath(), this.param.getSaveFileName(), new CloudFileDownloadCallback(this));
    }
    BaseResponse<AwsFilePreSign> response = awsFilePreSignBaseResponse != null ? awsFilePreSignBaseResponse : new BaseResponse<AwsFilePreSign>();
    // A null input becomes a fresh response marked UNKNOWN, so subscribers never receive null.
    if(awsFilePreSignBaseResponse == null) {
      response.setCode(StateCode.UNKNOWN.code);
    }
    // The message is overwritten with param serialized as JSON, on the incoming response object
    // itself, so msg identifies the request rather than carrying the server message.
    response.setMsg(GsonHelper.toJson(this.param));
    return Observable.just(response);
  }
}
