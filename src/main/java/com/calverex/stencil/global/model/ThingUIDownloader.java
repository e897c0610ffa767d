/*
 * Fetches UI package metadata from the server, downloads the package file, checks its MD5 and
 * extracts it into a per-UI directory, reporting progress and the outcome to a listener. A Builder
 * collects the identifiers and paths, and build() creates the downloader. startDownload() begins
 * the chain. On success the server query calls downloadFile, and the OkHttpDownloader calls back
 * into the Downloader.OnDownloaderListener methods. onDownloadFinish checks the MD5 and hands
 * extraction to an IO thread, which posts the result to the UI thread. The server reply is held in
 * mUiBean for the MD5 check and logging, and after onDestroy no listener callbacks are delivered.
 */
package com.calverex.stencil.global.model;

import android.app.Application;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.download.R;
import com.calverex.smart.utils.FileUtil;
import com.calverex.smart.utils.NumberUtils;
import com.calverex.stencil.bean.UiBean;
import com.calverex.stencil.business.GwUpdateBussiness;
import com.calverex.stencil.utils.ThingRCTFileUtil;
import com.calverex.stencil.utils.WebViewUtils;
import com.calverex.utilscore.filedownloader.Downloader;
import com.calverex.utilscore.filedownloader.OkHttpDownloader;

import java.io.File;
import java.io.IOException;

/**
 * 下载ui下载类
 */
public final class ThingUIDownloader implements Downloader.OnDownloaderListener {

    private static final int SECOND_COUNT = 10;
    private static final int MILLIS_IN_SECOND = 1000;

    /**
     * 错误码，解压失败
     */
    private static final String ERROR_UNZIP_FAILURE = "1013";
    /**
     * md5不匹配
     */
    private static final String ERROR_MD5_IS_NOT_RIGHT = "1012";
    /**
     * md5计算失败
     */
    private static final String ERROR_MD5_IS_NOT_SUPPORT = "1002";

    private final GwUpdateBussiness mGwBusiness;
    private final OkHttpDownloader mDownloader;
    /**
     * Copied from the Builder at construction, so changing the Builder afterwards does not affect
     * a downloader that is already built.
     */
    private final String downloadPath, uiId, appRNVersion, uiType, unZipPath, uiPhase;
    private final Object downloadTag;
    /**
     * Passed back in every listener callback, so one listener can tell which download a callback
     * concerns.
     */
    private final ThingUIDownloader.Builder mBuilder;

    /**
     * 给外部设置监听者，查看下载情况
     */
    private IUIDownloaderListener mListener;
    /**
     * Set by onDestroy; once true, progress, error and success callbacks are dropped.
     */
    private boolean mDestroy;
    /**
     * Server metadata for the current download, set in downloadFile and read by checkUIMd5 and
     * onDownloadFinish.
     */
    private UiBean mUiBean;
    /**
     * Start of the transfer in milliseconds; onDownloadFinish subtracts it from the current time
     * to log the duration.
     */
    private long mStartTime;

    /**
     * Takes its values from the Builder; mListener is assigned only through setListener.
     */
    private ThingUIDownloader(ThingUIDownloader.Builder builder) {
        mBuilder = builder;

        downloadPath = builder.getDownloadPath();
        uiId = builder.getUiId();
        appRNVersion = builder.getAppRNVersion();
        downloadTag = builder.getTag();
        uiType = builder.getUiType();
        unZipPath = builder.getUnZipPath();
        uiPhase = builder.getUiPhase();
        mGwBusiness = new GwUpdateBussiness();
        final Application mContext = ThingSmartSdk.getApplication();
        mDownloader = new OkHttpDownloader(mContext, ThreadEnv.ioExecutor());
    }

    private static boolean unZip(String zipFilePath, String unZipFilePath) {
        return TarGz.unTargzFile(zipFilePath, unZipFilePath);
    }

    /**
     * Short-circuits: if extraction fails the archive is kept, and a failed delete also yields
     * false even though extraction succeeded.
     */
    private static boolean unZipAndDeleteSrcFile(String zipFilePath, String unZipFilePath) {
        return unZip(zipFilePath, unZipFilePath) && FileUtil.deleteFileSafely(new File(zipFilePath));
    }

    public void setListener(IUIDownloaderListener listener) {
        mListener = listener;
    }

    /**
     * 从服务从查询需要下载的信息，并进行下载
     */
    public void startDownload() {
        // The server reply decides what is fetched; on failure its error code and message go
        // straight to the listener.
        mGwBusiness.updateGWUI(uiId, uiType, uiPhase, new Business.ResultListener<UiBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, UiBean bean, String apiName) {
                resultError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, UiBean bean, String apiName) {
                // Stores the getRnBizPack() value and the file size in secure preferences under
                // keys built from uiId and uiPhase, e.g. uiId "a" and phase "b" give "absplit" and
                // "absize".
                ThingSecurityPreferenceGlobalUtil.set(uiId + uiPhase + "split", bean.getRnBizPack());
                ThingSecurityPreferenceGlobalUtil.set(uiId + uiPhase + "size", bean.getFileSize());
                downloadFile(bean);
            }
        });
    }

    /**
     * 检查文件的md5值和从服务器接收到的值是否一致
     *
     * @return 只有一致时才会返回true
     */
    private boolean checkUIMd5(File file) {
        try {
            // Compared as strings, so the server value must be in the same Base64 form that
            // md5AsBase64 produces.
            String md5 = MD5Util.md5AsBase64(file);
            if (!mUiBean.getFileMd5().equals(md5)) {
                //删除这个RNUI
                FileUtil.deleteFileSafely(file);
                return false;
            }
        } catch (IOException e) {
            // A failure to compute the digest is reported here with 1002, and the method returns
            // false.
            resultError(ERROR_MD5_IS_NOT_SUPPORT, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 下载网络文件
     */
    private void downloadFile(UiBean bean) {
        mUiBean = bean;
        // Recorded just before the transfer, so the logged duration covers the file download and
        // not the server query.
        mStartTime = System.currentTimeMillis();
        mDownloader.setListener(this);
        // The size string from the server is converted with NumberUtils.toLong and passed to the
        // downloader.
        mDownloader.download(mUiBean.getContent(), downloadPath, NumberUtils.toLong(mUiBean.getFileSize()));
    }

    private void resultError(String errorCode, String errorMsg) {
        // Shared by every failure path; nothing is reported after onDestroy or when no listener is
        // set.
        if (mDestroy) {
            return;
        }

        if (null != mListener) {
            mListener.onError(mBuilder, errorCode, errorMsg);
        }
    }

    private void resultSuccess() {
        if (mDestroy) {
            return;
        }

        if (null != mListener) {
            mListener.onSuccess(mBuilder);
        }
    }

    public void onDestroy() {
        // The flag is set before cancelling, so any callback that arrives during or after
        // cancellation is ignored.
        mDestroy = true;
        mDownloader.cancelDownload();
        mGwBusiness.onDestroy();
    }

    @Override
    public void onDownloadProgress(int retProgress) {
        if (mDestroy) {
            return;
        }
        if (null != mListener) {
            mListener.onProgress(mBuilder, retProgress);
        }
    }

    @Override
    public void onDownloadError(int errorCode, String errorMessage) {
        // Numeric downloader codes become strings, so they share the listener's error signature
        // with server codes and local codes such as 1012 and 1013.
        resultError(String.valueOf(errorCode), errorMessage);
        UIDownloadLogToServer.downloadFail(errorMessage);
    }

    private void unZipFile(final File file) {
        final String path = unZipPath + File.separator + mBuilder.getUIDirName();
        // Extracts into path plus "temp" (e.g. "/ui/abc" becomes "/ui/abctemp") and renames it to
        // path only after extraction and archive deletion succeed.
        final String tempPath = path + "temp";
        if (!unZipAndDeleteSrcFile(file.getAbsolutePath(), tempPath) || !FileUtil.renameFilePath(tempPath, path)) {
            // Results are posted to the UI thread because this method runs on the IO executor.
            ThreadEnv.ui().execute(new Runnable() {
                @Override
                public void run() {
                    resultError(ERROR_UNZIP_FAILURE, ThingSmartSdk.getApplication().getString(R.string.download_unzip_error));
                }
            });
            return;
        }
        ThreadEnv.ui().execute(new Runnable() {
            @Override
            public void run() {
                // Success also requires the final directory to exist after the rename.
                if (FileUtil.isExists(path)) {
                    resultSuccess();
                } else {
                    resultError(ERROR_UNZIP_FAILURE, ThingSmartSdk.getApplication().getString(R.string.download_unzip_error));
                }
            }
        });
    }

    @Override
    public void onDownloadFinish(String outputFile) {
        // Logged before the MD5 check, so a file that is later rejected still counts as a
        // completed transfer in the log.
        UIDownloadLogToServer.downloadSuccess((int) (System.currentTimeMillis() - mStartTime),
                NumberUtils.toLong(mUiBean.getFileSize()));
        final File file = new File(outputFile);

        // On a mismatch the listener receives 1012 and no extraction takes place.
        if (!checkUIMd5(file)) {
            resultError(ERROR_MD5_IS_NOT_RIGHT, ThingSmartSdk.getApplication().getString(R.string.download_error_with_md5_unrectify));
            FileUtil.deleteFileSafely(file);
            return;
        }

        // Extraction is handed to ThreadEnv.io(); unZipFile then reports the result on the UI
        // thread.
        ThreadEnv.io().execute(new Runnable() {
            @Override
            public void run() {
                unZipFile(file);
            }
        });
    }

    /***
     *  主动调用进行解压文件。
     * @param file 文件
     * @param uiId uiId
     * @param version 版本
     * @param appRNVersion appRNVersion
     * @return 解压并重命名成功时返回true
     */
    public static boolean unZipFileStatic(File file, String uiId, String version, String appRNVersion) {
        // Unlike unZipFile, the target is always the RN storage root with the RN directory name,
        // there are no listener callbacks, and the result is returned directly.
        String path = ThingRCTFileUtil.RNUIStoragePath() + File.separator + ThingRCTFileUtil.generateRNFileDirName(uiId, version, appRNVersion);
        String tempPath = path + "temp";
        if (!unZipAndDeleteSrcFile(file.getAbsolutePath(), tempPath) || !FileUtil.renameFilePath(tempPath, path)) {
            return false;
        }
        return true;
    }


    public interface IUIDownloaderListener {
        /**
         * 进度回调
         * @param builder 下载参数
         * @param retProgress 下载进度
         */
        void onProgress(ThingUIDownloader.Builder builder, int retProgress);

        void onError(ThingUIDownloader.Builder builder, String errorCode, String errorMsg);

        void onSuccess(ThingUIDownloader.Builder builder);
    }

    /**
     * 建造者参数
     */
    public static class Builder {

        public static final String TYPE_RN = "RN";

        //下载的临时路径
        private String downloadPath;

        //解压路径
        private String unZipPath;
        private String appRNVersion, uiId, uiVersion, uiType, uiPhase;
        private Object tag;

        //给Download设置的监听者
        private IUIDownloaderListener mIUIDownloaderListener;

        public String getUIDirName() {
            // RN packages use the RN directory name generator with the app RN version; any other
            // type joins uiId and uiVersion with an underscore, e.g. "abc" and "1.2" give
            // "abc_1.2".
            return TYPE_RN.equals(getUiType()) ? ThingRCTFileUtil.generateRNFileDirName(getUiId(), getUiVersion(), getAppRNVersion())
                    : getUiId() + "_" + getUiVersion();
        }

        public ThingUIDownloader build() {
            // Each call creates a new downloader sharing this Builder, which its callbacks hand
            // back.
            ThingUIDownloader downloader = new ThingUIDownloader(this);
            return downloader;
        }

        public String getAppRNVersion() {
            return appRNVersion;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public IUIDownloaderListener getDownloaderListener() {
            return mIUIDownloaderListener;
        }

        public Object getTag() {
            return tag;
        }

        public String getUiId() {
            return uiId;
        }

        public String getUiPhase() {
            return uiPhase;
        }

        public String getUiType() {
            return uiType;
        }

        public String getUiVersion() {
            return uiVersion;
        }

        public String getUnZipPath() {
            return unZipPath;
        }

        public Builder setAppRNVersion(String appRNVersion) {
            this.appRNVersion = appRNVersion;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setDownloaderListener(IUIDownloaderListener IUIDownloaderListener) {
            mIUIDownloaderListener = IUIDownloaderListener;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUiId(String uiId) {
            this.uiId = uiId;
            return this;
        }

        public Builder setUiPhase(String uiPhase) {
            this.uiPhase = uiPhase;
            return this;
        }

        public Builder setUiType(String uiType) {
            this.uiType = uiType;
            boolean isRN = TYPE_RN.equals(getUiType());
            // Setting the type overwrites both paths, so setDownloadPath or setUnZipPath must be
            // called after setUiType to take effect.
            this.setDownloadPath(isRN ? ThingRCTFileUtil.RNUIStoragePath("tmp/") : WebViewUtils.h5UIStoragePath("tmp/"));
            this.setUnZipPath(isRN ? ThingRCTFileUtil.RNUIStoragePath() : WebViewUtils.h5UIStoragePath());
            return this;
        }

        public Builder setUiVersion(String uiVersion) {
            this.uiVersion = uiVersion;
            return this;
        }

        public Builder setUnZipPath(String unZipPath) {
            this.unZipPath = unZipPath;
            return this;
        }
    }
}
