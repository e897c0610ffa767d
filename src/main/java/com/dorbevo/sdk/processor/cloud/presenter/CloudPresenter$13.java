/*
 * Uploads the prepared portrait JPEG at localPath to the presigned url and reports a
 * CloudUploadResult holding that url and a success flag. The ACL is sent with the upload only for
 * public-read. On success the file is copied to portraitSavePath before the temporary folder is
 * deleted.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.cloud.CloudService;
import com.dorbevo.sdk.bean.CloudUploadResult;

import java.io.File;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class CloudPresenter$13 implements Func1<String, Observable<CloudUploadResult>> {
  public String val$userName;
  public String val$userId;
  public StringBuilder val$localPath;
  public String val$aclControl;
  public String val$portraitSavePath;
  public String val$tempParentPath;

  public Observable<CloudUploadResult> call(String url) {
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1003 userId=" + this.val$userId + " url=" + url);
    CloudUploadResult result = new CloudUploadResult();
    // The url is set before any work, so even failed or throwing uploads report which URL was
    // tried.
    result.setUrl(url);
    try {
      String userNameParam = "username=" + this.val$userName;
      File file = new File(this.val$localPath.toString());
      // A missing file emits null rather than a result object.
      if (!file.exists()) return Observable.just(null);
      Response response = null;
      // The match ignores case, so PUBLIC-READ also takes the extra-field upload; any other value,
      // including null, uses the plain upload.
      if ("public-read".equalsIgnoreCase(this.val$aclControl)) {
        response = CloudService.getInstance().uploadFileWithExtra(url, "image/jpeg", userNameParam, file, this.val$aclControl).execute();
      } else {
        response = CloudService.getInstance().uploadFile(url, "image/jpeg", userNameParam, file).execute();
      }
      if (response != null && response.isSuccessful()) {
        FileUtil.copyFile(this.val$localPath.toString(), this.val$portraitSavePath);
        result.setSuccessful(true);
      }
      // The delete runs after the copy because the compressed file sits under tempParentPath when
      // the compress step built localPath.
      FileUtil.deleteFile(this.val$tempParentPath);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Observable.just(result);
  }
}
