/*
 * Builds requests for pre-signed storage URLs and sends file uploads. The four presign methods
 * each pack their arguments into a fresh parameter map under fixed server keys and add an empty
 * header map. They pass both to WebApiRxHelper.requestGetSecretS3 with an endpoint name and
 * AwsFilePreSign as the result type, and return its Observable unchanged. The two upload methods
 * first fetch CloudModule through getCloudModule, which asks DorbevoServiceManager on every call,
 * and return an inert Call instead of throwing when none is registered. The class holds no request
 * state, so one lazily created instance serves all callers.
 */
package com.dorbevo.sdk.api.network.cloud;

import android.text.TextUtils;

import com.dorbevo.sdk.api.WebApiRxHelper;
import com.dorbevo.sdk.api.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.sdk.api.network.base.core.DorbevoServiceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

public class CloudService {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile CloudService instance;

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two threads racing on the first call from each creating an instance.
     */
    public static CloudService getInstance() {
        if (instance == null) {
            synchronized (CloudService.class) {
                if (instance == null) {
                    instance = new CloudService();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds new maps, so concurrent requests share no parameters; the trailing null is
     * the slot where other services pass a string-to-object converter, so here only the
     * AwsFilePreSign class describes the result.
     */
    public Observable getFilePresignUrl(String deviceId, String userId, long startTime, String fileType, int expiration, int bindType, String filePrefix) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceid", deviceId);
        params.put("userid", userId);
        params.put("bindtype", bindType);
        params.put("starttime", startTime);
        params.put("filetype", fileType);
        params.put("file_prefix", filePrefix);
        params.put("expiration", expiration);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecretS3("fileget_presignurl", params, headers, AwsFilePreSign.class, null);
    }

    /**
     * Uses the photoput_presignurl endpoint like getPhotoPresignUrlWithAcl but leaves the acl key
     * out entirely rather than sending it empty.
     */
    public Observable getPhotoPresignUrl(String userId, String userName, String fileName, int fileSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("username", userName);
        params.put("filename", fileName);
        params.put("filesize", fileSize);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecretS3("photoput_presignurl", params, headers, AwsFilePreSign.class, null);
    }

    /**
     * A null acl is still put into the HashMap as a key with a null value, unlike
     * getPhotoPresignUrl, where the key is absent.
     */
    public Observable getPhotoPresignUrlWithAcl(String userId, String userName, String fileName, int fileSize, String acl) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("username", userName);
        params.put("filename", fileName);
        params.put("acl", acl);
        params.put("filesize", fileSize);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecretS3("photoput_presignurl", params, headers, AwsFilePreSign.class, null);
    }

    /**
     * fileSize is an int here and in the photo methods, so callers cannot express sizes above
     * Integer.MAX_VALUE, about 2 GB.
     */
    public Observable getUserFilePresignUrl(String userId, String userName, int fileSize, String fileExtension, int fileNum, String uploadTarget, String fileMd5) {
        Map<String, Object> params = new HashMap<>();
        params.put("file_md5", fileMd5);
        params.put("userid", userId);
        params.put("username", userName);
        params.put("file_extension", fileExtension);
        params.put("file_num", fileNum);
        params.put("filesize", fileSize);
        params.put("upload_target", uploadTarget);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecretS3("put_userfilepresignurl", params, headers, AwsFilePreSign.class, null);
    }

    /**
     * Returns the module's Call without running it; the caller chooses between execute and
     * enqueue.
     */
    public Call uploadFile(String deviceId, String userId, String extName, File file) {
        CloudModule cloudModule = getCloudModule();
        // With no CloudModule registered the caller still gets a non-null Call, but execute()
        // yields null and enqueue() never invokes the callback, so callers must treat a null
        // Response as failure and must not wait on a callback.
        if (cloudModule == null) {
            return new Call<ResponseBody>() {
                @Override
                public Response execute() {
                    return null;
                }

                @Override
                public void enqueue(Callback callback) {

                }

                @Override
                public boolean isExecuted() {
                    return false;
                }

                @Override
                public void cancel() {

                }

                @Override
                public boolean isCanceled() {
                    return false;
                }

                @Override
                public Request request() {
                    return null;
                }

                @Override
                public Timeout timeout() {
                    return null;
                }

                // clone() returns null too, so a caller that retries by cloning has to null-check.
                @Override
                public Call clone() {
                    return null;
                }
            };
        }
        // OkHttp's file RequestBody reads the File only when the request body is written, so the
        // file must still exist when the Call is executed, not just now.
        RequestBody fileBody = RequestBody.create(MediaType.parse(userId), file);
        return cloudModule.upLoadFileToCloud(deviceId, userId, extName, fileBody);
    }

    /**
     * Behaves like uploadFile but can attach extra, choosing between the two upLoadFileToCloud
     * overloads so that an empty extra is never sent.
     */
    public Call uploadFileWithExtra(String deviceId, String userId, String extName, File file, String extra) {
        CloudModule cloudModule = getCloudModule();
        if (cloudModule == null) {
            return new Call<ResponseBody>() {
                @Override
                public Response execute() {
                    return null;
                }

                @Override
                public void enqueue(Callback callback) {

                }

                @Override
                public boolean isExecuted() {
                    return false;
                }

                @Override
                public void cancel() {

                }

                @Override
                public boolean isCanceled() {
                    return false;
                }

                @Override
                public Request request() {
                    return null;
                }

                @Override
                public Timeout timeout() {
                    return null;
                }

                @Override
                public Call clone() {
                    return null;
                }
            };
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse(userId), file);
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // four-argument upload.
        if (TextUtils.isEmpty(extra)) {
            return cloudModule.upLoadFileToCloud(deviceId, userId, extName, fileBody);
        } else {
            return cloudModule.upLoadFileToCloud(deviceId, userId, extName, fileBody, extra);
        }
    }

    /**
     * Looked up on each call rather than cached, so it reflects whatever DorbevoServiceManager holds
     * at that moment. Callers above check it for null.
     */
    public final CloudModule getCloudModule() {
        return DorbevoServiceManager.getInstance().getService(CloudModule.class);
    }
}
