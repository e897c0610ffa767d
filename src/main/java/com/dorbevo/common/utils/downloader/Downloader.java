/*
 * Downloads a url to a file on a new thread named "Downloader". download runs the Retrofit call
 * and passes the raw response to onResponse. It then streams the body into savePath/fileName and
 * reports onDownloadFinish(true). An HTTP error, empty body or any exception reports onFailure
 * instead. Every callback runs on that worker thread, not the main thread.
 */
package com.dorbevo.common.utils.downloader;

import com.dorbevo.common.utils.downloader.contract.DownloadContract;
import com.dorbevo.common.utils.log.DorbevoLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a url to savePath/fileName on a worker thread. The callback gets the HTTP response,
 * then onDownloadFinish(true) when the file is written, or onFailure.
 */
public class Downloader {

    public interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public static class DownloaderHolder {
        public static final Downloader instance = new Downloader();
    }

    public static Downloader getInstance() {
        return DownloaderHolder.instance;
    }

    public final DownloadService service = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .build()
            .create(DownloadService.class);

    public void download(final String url, final String savePath, final String fileName, final DownloadContract.ProcessCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute blocks, which is why the call runs on its own thread.
                    Response<ResponseBody> response = service.download(url).execute();
                    // Called before the success check, so error responses reach onResponse too; an
                    // exception thrown by execute skips it.
                    callback.onResponse(response);
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // The message carries the status code, for example "http 404".
                        callback.onFailure("http " + response.code());
                        return;
                    }
                    File dir = new File(savePath);
                    dir.mkdirs();
                    // try-with-resources closes the body stream and the file before success is
                    // reported.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // Only reached after the whole body has been written without an exception.
                    callback.onDownloadFinish(true);
                } catch (Exception e) {
                    DorbevoLog.logException(e);
                    // The message can be null for exceptions that carry none.
                    callback.onFailure(e.getMessage());
                }
            }
        }, "Downloader").start();
    }
}
