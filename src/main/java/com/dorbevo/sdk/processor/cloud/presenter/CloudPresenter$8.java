/*
 * Downloads a portrait from url into portraitSavePath, naming it from portraitPath through
 * FileUtil.toFileName, and tells the thumbnail cache once the download reports it finished. The
 * emitted value is always true, so subscribers learn nothing about the download outcome.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.downloader.Downloader;
import com.dorbevo.common.utils.downloader.contract.DownloadContract;
import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.cache.DetectionThumbnailCache;

import java.io.File;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class CloudPresenter$8 implements Func1<String, Observable<Boolean>> {
  public String val$portraitSavePath;
  public String val$portraitPath;

  public Observable<Boolean> call(String url) {
    // An empty url skips the download entirely.
    if (!TextUtils.isEmpty(url)) {
      Downloader.getInstance().download(url, this.val$portraitSavePath, FileUtil.toFileName(this.val$portraitPath), new DownloadContract.ProcessCallback() {
        @Override
        public void onResponse(Response response) {
        }

        @Override
        public void onDownloadFinish(boolean finished) {
          if (finished) {
            // The path is rebuilt from the same directory and file name given to download(); for
            // example, savePath /a and name b.jpg give /a/b.jpg.
            StringBuilder sb = new StringBuilder();
            sb.append(val$portraitSavePath);
            sb.append(File.separator);
            sb.append(FileUtil.toFileName(val$portraitPath));
            DorbevoLog.log("-->> CloudPresenter downloadPortrait onDownloadFinish portraitPath=" + sb.toString());
            DetectionThumbnailCache.getInstance().notifyThumbnailChanged(sb.toString());
          }
        }

        @Override
        public void onFailure(String message) {
        }
      });
    }
    // Emitted without waiting on or checking the callback, and also when url was empty.
    return Observable.just(true);
  }
}
