/*
 * Compresses the original portrait into the temporary folder through BitmapUtil.compressAndSave
 * with the 480 and 800 limits, and records the saved path in localPath. It then asks the cloud
 * service for a presigned upload URL sized to that file. The URL is emitted on success, and an
 * empty string otherwise.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.common.utils.graphics.BitmapUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.sdk.api.network.cloud.CloudService;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

class CloudPresenter$11 implements Func1<Integer, Observable<String>> {
  public String val$portraitOriginSavePath;
  public String val$tempParentPath;
  public String val$userId;
  public String val$fileType;
  public StringBuilder val$localPath;

  public Observable<String> call(Integer temp) {
    String saveFilePath = BitmapUtil.compressAndSave(this.val$portraitOriginSavePath, this.val$tempParentPath, FileUtil.toFileName(this.val$userId), 480, 800);
    // Appending assumes the builder starts empty, because the upload step reads its whole text as
    // the file path.
    this.val$localPath.append(saveFilePath);
    File file = new File(saveFilePath);
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1002 userId=" + this.val$userId);
    // The file size is narrowed to int for the request, and File.length() gives 0 if nothing was
    // saved at that path.
    return CloudService.getInstance().getPhotoPresignUrl(this.val$userId, this.val$fileType, FileUtil.toFileName(this.val$userId), (int) file.length()).flatMap(new Func1<BaseResponse<AwsFilePreSign>, Observable<String>>() {
      public Observable<String> call(BaseResponse<AwsFilePreSign> baseResponse) {
        return baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null ? Observable.just(baseResponse.getData().getUrl()) : Observable.just("");
      }
    });
  }
}
