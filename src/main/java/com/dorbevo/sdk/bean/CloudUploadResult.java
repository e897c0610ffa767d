package com.dorbevo.sdk.bean;

/**
 * The outcome of an upload to a presigned URL.
 */
public class CloudUploadResult {
    private String url;
    private boolean successful;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
