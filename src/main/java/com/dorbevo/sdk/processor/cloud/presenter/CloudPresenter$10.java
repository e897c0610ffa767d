/*
 * Uploads the prepared portrait JPEG at localPath to the given presigned url, sending the username
 * as a parameter, and emits whether it worked. On success the file is also copied to
 * portraitSavePath, and then the temporary folder is removed.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.cloud.CloudService;

import java.io.File;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class CloudPresenter$10 implements Func1<String, Observable<Boolean>> {
  public String val$userName;
  public String val$userId;
  public StringBuilder val$localPath;
  public String val$portraitSavePath;
  public String val$tempParentPath;

  public Observable<Boolean> call(String url) {
    DorbevoLog.log("-->> CloudPresenter uploadPortrait 1003 userId=" + this.val$userId + " url=" + url);
    boolean successful = false;
    try {
      String userNameParam = "username=" + this.val$userName;
      File file = new File(this.val$localPath.toString());
      // A missing file ends early, emitting null instead of a Boolean and leaving the temporary
      // folder in place.
      if (!file.exists()) return Observable.just(null);
      Response response = CloudService.getInstance().uploadFile(url, "image/jpeg", userNameParam, file).execute();
      if (response != null && response.isSuccessful()) {
        FileUtil.copyFile(this.val$localPath.toString(), this.val$portraitSavePath);
        successful = true;
      }
      // Copying must come before this delete whenever localPath lies under tempParentPath, as it
      // does when the compress step in CloudPresenter$11 builds it.
      FileUtil.deleteFile(this.val$tempParentPath);
    } catch (Exception e) {
      // Any exception, including one from execute(), is printed, and the emitted value stays false
      // unless the copy had already succeeded.
      e.printStackTrace();
    }
    return Observable.just(successful);
  }
}
