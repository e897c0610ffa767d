/*
 * Compresses the original portrait into the temporary folder with the 480 and 800 limits and
 * stores the saved path in localPath. It then requests a presigned upload URL that carries
 * aclControl, emitting the URL or an empty string. It differs from CloudPresenter$11 only in
 * passing the ACL to getPhotoPresignUrlWithAcl.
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

class CloudPresenter$14 implements Func1<Integer, Observable<String>> {
  public String val$portraitOriginSavePath;
  public String val$tempParentPath;
  public String val$userId;
  public String val$fileType;
  public StringBuilder val$localPath;
  public String val$aclControl;

  public Observable<String> call(Integer temp) {
    String saveFilePath = BitmapUtil.compressAndSave(this.val$portraitOriginSavePath, this.val$tempParentPath, FileUtil.toFileName(this.val$userId), 480, 800);
    // localPath must be empty beforehand, since the upload step reads its full text as the file
    // path.
    this.val$localPath.append(saveFilePath);
    File file = new File(saveFilePath);
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1002 userId=" + this.val$userId);
    return CloudService.getInstance().getPhotoPresignUrlWithAcl(this.val$userId, this.val$fileType, FileUtil.toFileName(this.val$userId), (int) file.length(), this.val$aclControl).flatMap(new Func1<BaseResponse<AwsFilePreSign>, Observable<String>>() {
      public Observable<String> call(BaseResponse<AwsFilePreSign> baseResponse) {
        // A failed code, a null response or null data all collapse to an empty string rather than
        // an error.
        return baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null ? Observable.just(baseResponse.getData().getUrl()) : Observable.just("");
      }
    });
  }
}
