/*
 * Resolves a presigned URL for a cloud file and downloads it through CloudFileDownloadFunc. After
 * CloudFileDownloadCallback hands back the server ETag, it verifies the saved file and records it
 * in DetectionThumbnailCache. It also rebuilds a map from thumbnail key to path by scanning a
 * folder tree, using the same CloudHelper.getThumbnailKey scheme as the cache update. Verification
 * relies on the callback passing back the same param that drove the download.
 */
package com.dorbevo.sdk.processor.cloud.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.data.DataHelper;
import com.dorbevo.common.utils.encrypt.MD5Util;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.BaseResponse;
import com.dorbevo.sdk.api.network.base.bean.StateCode;
import com.dorbevo.sdk.api.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.sdk.api.network.cloud.CloudService;
import com.dorbevo.sdk.bean.DownloadCloudFileParam;
import com.dorbevo.sdk.cache.DetectionThumbnailCache;
import com.dorbevo.sdk.processor.cloud.contract.CloudContract;
import com.dorbevo.sdk.processor.cloud.helper.CloudHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class CloudPresenter implements CloudContract.Presenter {
  public CloudContract.Callback callback;

  public CloudPresenter(CloudContract.Callback callback) {
    this.callback = callback;
  }

  /**
   * Returns silently when param, its saved file path or the ETag is missing, or when the file does
   * not exist.
   */
  public final void verifyDownloadedFile(DownloadCloudFileParam param, String etag) {
    if (param == null || TextUtils.isEmpty(param.getSaveFilePath()) || TextUtils.isEmpty(etag)) return;
    try {
      // A quoted value such as "ab12" becomes ab12, so it can be compared with the bare digest.
      String remoteETag = etag.replaceAll("\"", "");
      File file = new File(param.getSaveFilePath());
      if(file.exists()) {
        // Keep the downloaded file only if its MD5 matches the ETag sent by the server
        String localETag = MD5Util.getFileMd5(file);
        if(remoteETag.equalsIgnoreCase(localETag)) {
          updateDetectionThumbnailCache(param);
        }
        else {
          // A mismatched file is deleted and the cache is left unchanged; a failed delete is not
          // reported.
          file.delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns an observable of null for a null param. The presign lookup sits inside flatMap, so no
   * request is made until subscription.
   */
  public Observable downloadCloudFile(DownloadCloudFileParam param) {
    if(param == null) return Observable.just(null);
    return Observable.just(1)
            .flatMap(new Func1<Integer, Observable<BaseResponse<AwsFilePreSign>>>() {
              @Override
              public Observable<BaseResponse<AwsFilePreSign>> call(Integer integer) {
                if(param == null|| TextUtils.isEmpty(param.getPreSignUrl())) {
                  // Without a presigned URL, one is requested from the cloud service using the
                  // param's device, user, start time, type, expiration, bind type and prefix.
                  return CloudService.getInstance().getFilePresignUrl(param.getDeviceId(), param.getUserId(), param.getStartTime(), param.getFileType(), param.getExpiration()
                  ,param.getBindType(), param.getFilePrefix());
                }
                else {
                  // A caller-supplied presigned URL is wrapped in a synthetic SUCCESS response, so
                  // CloudFileDownloadFunc handles both paths the same way.
                  BaseResponse<AwsFilePreSign> response = new BaseResponse<>();
                  AwsFilePreSign sign = new AwsFilePreSign();
                  sign.setUrl(param.getPreSignUrl());
                  response.setCode(StateCode.SUCCESS.code);
                  response.setData(sign);
                  return Observable.just(response);
                }
              }
            }).flatMap(new CloudFileDownloadFunc(this, param)).delay(500, TimeUnit.MILLISECONDS);
  }

  /**
   * Looks one level into each subfolder of thumbnailRootPath and keys every entry by userId, the
   * subfolder name and the timestamp parsed from the entry name. Entries are not checked to be
   * files. Returns an empty map for empty arguments or a missing root, and whatever was collected
   * so far if an exception occurs.
   */
  public final Map getDetectionThumbnailMap(String thumbnailRootPath, String userId) {
    DorbevoLog.log("-->> CloudPresenter getDetectionThumbnailMap rootPath=" + thumbnailRootPath + " userId="
            + userId);
    Map<String, String> cacheMap = new HashMap<>();
    if (TextUtils.isEmpty(thumbnailRootPath) || TextUtils.isEmpty(userId)) return cacheMap;
    try {
      File thumbnailRootFile = new File(thumbnailRootPath);
      if (!thumbnailRootFile.exists() || !thumbnailRootFile.isDirectory()) {
        return cacheMap;
      }
      File[] cameraThumbnailFolders = thumbnailRootFile.listFiles();
      if (cameraThumbnailFolders == null && cameraThumbnailFolders.length == 0) {
        return cacheMap;
      }
      for (int i = 0; i < cameraThumbnailFolders.length; i++) {
        if (cameraThumbnailFolders[i] != null && cameraThumbnailFolders[i].isDirectory()) {
          File[] fileArr = cameraThumbnailFolders[i].listFiles();
          if (fileArr == null || fileArr.length <= 0) continue;
          for (int m = 0; m < fileArr.length; m++) {
            if (fileArr[m] != null) {
              // For 12345.jpg in subfolder cam1, the key is built from userId, cam1 and 12345.
              // Names without a dot give timestamp 0, so such entries share a key and the last one
              // listed wins.
              String cacheKey = CloudHelper.getThumbnailKey(userId, cameraThumbnailFolders[i].getName(), String.valueOf(parseTimestamp(fileArr[m].getName())));
              if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(fileArr[m].getPath())) {
                cacheMap.put(cacheKey, fileArr[m].getPath());
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cacheMap;
  }

  /**
   * Returns the number before the first dot: 12345.jpg gives 12345, and 1.2.jpg gives 1. Empty
   * names, names without a dot and parse exceptions give 0.
   */
  public final long parseTimestamp(String name) {
    if (TextUtils.isEmpty(name) || !name.contains(".")) return 0;
    try {
      String tempName = name.substring(0, name.indexOf("."));
      return DataHelper.parseLong(tempName);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public final void updateDetectionThumbnailCache(DownloadCloudFileParam param)
  {
    if(param == null) return;

    DorbevoLog.log("-->> CloudPresenter updateDetectionThumbnailCache " + param.toLog());

    // The key uses the same getThumbnailKey order as getDetectionThumbnailMap, with the device id
    // in the subfolder position and the start time as the timestamp. A scan of that file under
    // such names therefore yields the same key.
    String thumbnailPath = param.getSavePath() + File.separator + param.getSaveFileName();
    String thumbnailCacheKey = CloudHelper.getThumbnailKey(param.getUserId(), param.getDeviceId(), String.valueOf(param.getStartTime()));
    DetectionThumbnailCache.getInstance().updateDetectionThumbnail(thumbnailCacheKey, thumbnailPath);
  }
}
